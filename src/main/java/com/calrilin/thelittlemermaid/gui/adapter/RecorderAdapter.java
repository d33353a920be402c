/*
 * Supplies book pages for recording: each page is an ImageView whose background id comes from
 * BookCatalog.loadAnimations(5), rebuilt on every getView call. Inner pages can also get a record
 * button and a record-animation view, and the last page a more-books view that opens
 * MoreBooksActivity. Built animations go into shared fields. animationTask, posted 300 ms after
 * each page or more-books view, starts the item, end and more-books animations.
 * RecordButtonClickListener reads recordAnimation, the recorder, isRecord and the playback
 * listener from here.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.R;
import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.calrilin.thelittlemermaid.gui.book.helper.FrameAnimation;
import com.calrilin.thelittlemermaid.gui.controller.PlaybackListener;
import com.calrilin.thelittlemermaid.gui.controller.RecordListener;

import java.util.ArrayList;

public final class RecorderAdapter extends BaseAdapter {

	/**
	 * Page background resource ids, replaced by reloadItems before each getView indexes them.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * Resource ids appended by addImages and read by index in getRecordedView.
	 */
	private ArrayList recordedImages = new ArrayList();

	/**
	 * Read by getRecordAnimationView and RecordButtonClickListener; nothing in this class changes
	 * it.
	 */
	public boolean isRecord = false;

	Context context;

	FrameAnimation itemAnimation;
	FrameAnimation endAnimation;
	public RecordListener recorder;

	/**
	 * Posts to the constructing thread's Looper, and each post of animationTask runs it once more.
	 */
	private final Handler handler = new Handler();
	private Runnable animationTask = new RecorderAnimationRunnable(this);

	public RecorderAdapter(Context context, RecordListener recorder) {

		DebugLog.log("mermaid_debug",
				"--bookAdapterRecorder construct---");
		this.context = context;
		this.recorder = recorder;
		reloadItems();
	}

	private void reloadItems() {
		if (!items.isEmpty()) {
			items.clear();
		}
		this.items = BookCatalog
				.loadAnimations(5);
	}
	
	public final View getRecordedView(int pos) {
		ImageView imageView = new ImageView(context);
		// pos must be below the number of ids added so far.
		imageView.setBackgroundResource((Integer) this.recordedImages.get(pos));
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		return imageView;
	}

	/**
	 * Holds the animation of the most recently built record-animation view, which the record
	 * button hands to the playback listener.
	 */
	FrameAnimation recordAnimation;
	FrameAnimation moreBooksAnimation;
	PlaybackListener listener;
	public final void setListener(PlaybackListener listener){
		this.listener = listener;
	}
	public final void addImages(ArrayList imgs){
		this.recordedImages.addAll(imgs);
	}
 
	public final View getRecordButtonView(int pos) {

		ImageView recordButton = new ImageView(context);
		// Only inner pages get a button: with pageCount 6, positions 1 to 4. Position 0 and the
		// last page get an empty ImageView.
		if (pos > 0 && pos < getCount() - 1) {
			recordButton.setImageResource(R.drawable.recorder_start_btn);
			recordButton.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			recordButton
					.setOnClickListener(new RecordButtonClickListener(this,recordButton));

		}
		return recordButton;
	}

	public final View getRecordAnimationView(int pos) {
		ImageView recordAnimation = new ImageView(context);
		if (pos > 0 && pos < (getCount() - 1)) {
			recordAnimation.setBackgroundResource(R.anim.recorder_anim_1);
			recordAnimation.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Visibility follows isRecord at build time, and a later change of the flag does not
			// update an existing view.
			if (isRecord) {
				DebugLog.log("mermaid_debug", "BookAdapterRecorder--getViewRecordAnimation-->isRecord=True-image-->Visible");
				recordAnimation.setVisibility(View.VISIBLE);
			} else {
				DebugLog.log("mermaid_debug", "BookAdapterRecorder--getViewRecordAnimation-->isRecord=False-image-->Invisible");
				recordAnimation.setVisibility(View.INVISIBLE);
			}

			// Only inner pages replace this field, so it keeps the last inner page built.
			this.recordAnimation = new FrameAnimation(context,recordAnimation);

		}
		return recordAnimation;
	}

	public final View getMoreBooksView(int pos) {
		ImageView moreBooks = new ImageView(context);

		// Only the last page gets the more-books content; for pageCount 6 that is pos 5.
		if (pos == getCount() - 1) {
			moreBooks.setBackgroundResource(R.anim.anim_my_books);
			moreBooks.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

					moreBooksAnimation = new FrameAnimation(context,moreBooks);

			handler.postDelayed(animationTask,
					300L);
			moreBooks
					.setOnClickListener(new RecorderMoreBooksClickListener(this));
		}
		return moreBooks;
	}

	public int getCount() {
		// Comes from global state, so items must hold at least this many ids for getView and
		// getItem.
		return AppGlobals.pageCount;
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup group) {
		// Rebuilds the list on every page request before indexing it.
		reloadItems();
		ImageView imageView = new ImageView(context);
		// Page 0 shows at once, and later pages fade in.
		if (pos > 0) {
			imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fadein));
		}

		imageView.setBackgroundResource((Integer) items.get(pos));
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// Overwrites the shared field, so the posted runnable starts this newest page.
		itemAnimation = new FrameAnimation(context,imageView);

		handler.postDelayed(animationTask,
				300L);

		return imageView;
	}
}
