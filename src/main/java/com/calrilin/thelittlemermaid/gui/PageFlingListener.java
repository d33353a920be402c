package com.calrilin.thelittlemermaid.gui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A horizontal swipe turns the book: to the left the next page, to the right the previous one.
 */
final class PageFlingListener extends GestureDetector.SimpleOnGestureListener {

	private BookLayout bookLayout;

	PageFlingListener(BookLayout bookLayout) {
		this.bookLayout = bookLayout;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (Math.abs(velocityX) <= Math.abs(velocityY)) {
			return false;
		}
		bookLayout.turnTo(bookLayout.currentIndex + (velocityX < 0 ? 1 : -1));
		return true;
	}
}
