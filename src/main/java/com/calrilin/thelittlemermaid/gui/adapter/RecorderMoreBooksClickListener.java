package com.calrilin.thelittlemermaid.gui.adapter;

import android.content.Intent;
import android.view.View;

import com.calrilin.thelittlemermaid.MoreBooksActivity;

/**
 * Starts MoreBooksActivity from the adapter's context without a new-task flag, so an Activity
 * context is expected.
 */
final class RecorderMoreBooksClickListener implements View.OnClickListener {

	private RecorderAdapter recorderAdapter;

	RecorderMoreBooksClickListener(RecorderAdapter recorderAdapter) {
		this.recorderAdapter = recorderAdapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(recorderAdapter.context, MoreBooksActivity.class);
		recorderAdapter.context.startActivity(intent);
	}
}
