/*
 * BookLayout.turnTo creates one of these for each slide animation, holding the index of the target
 * page. Only the end callback acts; the repeat and start callbacks are empty.
 */
package com.calrilin.thelittlemermaid.gui;

import android.view.animation.Animation;

/**
 * Ends a page turn: shows the target page and reports it.
 */
final class PageTurnListener implements Animation.AnimationListener {

	private BookLayout bookLayout;
	private final int target;

	PageTurnListener(BookLayout bookLayout, int target) {
		this.bookLayout = bookLayout;
		this.target = target;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		bookLayout.showPage(target);
		// turning is cleared only after showPage has run, so turnTo rejects new swipes until the
		// target page is in place.
		bookLayout.turning = false;
		bookLayout.listener.turnPage(target);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
