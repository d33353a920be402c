/*
 * Each time the background clip ends, reloads and restarts the sleep music through the owner.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.media.MediaPlayer;

final class SleepLoopListener implements MediaPlayer.OnCompletionListener {
	
	private AdBannerView owner;
	
	SleepLoopListener(AdBannerView owner) {
		
		this.owner = owner;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		
		owner.playSleepMusic();
	}

}
