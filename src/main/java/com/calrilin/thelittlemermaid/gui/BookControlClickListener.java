package com.calrilin.thelittlemermaid.gui;

import android.view.View;

/**
 * Sends a control's command (1 back, 2 settings, 3 gallery) to the book's listener.
 */
final class BookControlClickListener implements View.OnClickListener {

	private BookLayout bookLayout;
	private final int option;

	BookControlClickListener(BookLayout bookLayout, int option) {
		this.bookLayout = bookLayout;
		this.option = option;
	}

	@Override
	public final void onClick(View view) {
		bookLayout.listener.selectOption(option);
	}
}
