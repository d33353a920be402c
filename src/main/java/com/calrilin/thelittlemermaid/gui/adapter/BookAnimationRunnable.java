/*
 * Starts whichever of the book adapter's page, next and more-books animations are set, in that
 * order, reading the fields when it runs so it uses the most recently built ones.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import com.calrilin.thelittlemermaid.common.DebugLog;

final class BookAnimationRunnable implements Runnable {

	private BookAdapter bookAdapter;

	BookAnimationRunnable(BookAdapter bookAdapter) {
		this.bookAdapter = bookAdapter;
	}

	@Override
	public final void run() {
		// Each null check skips an animation that has not been built.
		if (bookAdapter.frameAnimation != null) {
			bookAdapter.frameAnimation.start();
		}
	
		if (bookAdapter.nextAnimation != null) {
			DebugLog.log("mermaid_debug", "BookAdapter--handler----mMyFrameAnimationNext---");
			bookAdapter.nextAnimation.start();
		}
	
		if (bookAdapter.moreBooksAnimation != null) {
			DebugLog.log("mermaid_debug", "BookAdapter--handler----mMyFrameAnimationMoreBooks---");
			bookAdapter.moreBooksAnimation.start();
		}
	}
}
