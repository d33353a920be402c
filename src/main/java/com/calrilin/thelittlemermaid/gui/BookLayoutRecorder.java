package com.calrilin.thelittlemermaid.gui;

import android.content.Context;
import android.widget.FrameLayout;

import com.calrilin.thelittlemermaid.gui.adapter.RecorderAdapter;

/**
 * The book of the recorder screen: BookLayout's pages and turns over a RecorderAdapter, with the
 * back (1) and gallery (3) controls.
 */
public class BookLayoutRecorder extends BookLayout {

	public BookLayoutRecorder(Context context) {
		super(context, 1, 3);
	}

	public final void setAdapter(RecorderAdapter recorderAdapter) {
		setPages(recorderAdapter);
	}

	/**
	 * A page is its background under its text animation, the record button and the recording
	 * animation (middle pages only) and, on the last page, the more-books animation.
	 */
	@Override
	final void fillPage(FrameLayout page, int index) {
		RecorderAdapter recorderAdapter = (RecorderAdapter) adapter;
		page.addView(recorderAdapter.getRecordedView(index));
		page.addView(recorderAdapter.getView(index, null, page));
		page.addView(recorderAdapter.getRecordButtonView(index));
		page.addView(recorderAdapter.getRecordAnimationView(index));
		page.addView(recorderAdapter.getMoreBooksView(index));
	}
}
