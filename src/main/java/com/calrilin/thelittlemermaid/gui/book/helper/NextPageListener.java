/*
 * When a voice clip ends, turns to the next page through the owner's listener. After page 27 the
 * count becomes 28 and no page turns.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.media.MediaPlayer;

final class NextPageListener implements MediaPlayer.OnCompletionListener {
	
	private AdBannerView owner;
	private final int page;
	
	NextPageListener(AdBannerView owner, int currentPage) {
		this.owner = owner;
		this.page = currentPage;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		
		owner.currentPage = page+1;
		if(owner.currentPage<=27){
			owner.pageListener.turnPage(owner.currentPage);
		}
	}

}
