/*
 * Opens MoreBooksActivity with an explicit intent when the last page's more-books view is tapped.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.content.Intent;
import android.view.View;

import com.calrilin.thelittlemermaid.MoreBooksActivity;

final class BookMoreBooksClickListener implements View.OnClickListener {

	private BookAdapter bookAdapter;

	BookMoreBooksClickListener(BookAdapter bookAdapter) {
		this.bookAdapter = bookAdapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(bookAdapter.context, MoreBooksActivity.class);
		// The adapter's context both resolves the target class and starts it.
		bookAdapter.context.startActivity(intent);
	}
}
