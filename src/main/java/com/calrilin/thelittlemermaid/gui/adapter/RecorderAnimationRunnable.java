package com.calrilin.thelittlemermaid.gui.adapter;

/**
 * Posted on RecorderAdapter's handler; starts the item, end and more-books animations that are
 * assigned, skipping null ones.
 */
final class RecorderAnimationRunnable implements Runnable {

	private RecorderAdapter recorderAdapter;

	RecorderAnimationRunnable(RecorderAdapter recorderAdapter) {
		this.recorderAdapter = recorderAdapter;
	}

	@Override
	public final void run() {
		if (recorderAdapter.itemAnimation != null) {
			recorderAdapter.itemAnimation.start();
		}
	
		if (recorderAdapter.endAnimation != null) {
			recorderAdapter.endAnimation.start();
		}
	
		if (recorderAdapter.moreBooksAnimation != null) {
			recorderAdapter.moreBooksAnimation.start();
		}
	}
}
