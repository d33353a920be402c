/*
 * When a voice clip ends and the stored page state is 1, stores the layout in the owner and starts
 * its controller. Any other state ignores the completion.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.media.MediaPlayer;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayout;

final class BookLayoutCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private AdBannerView owner;
	private final BookLayout layout;
	
	BookLayoutCompletionListener(AdBannerView owner, BookLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if(AppPreferences.getPageState("page") == 1 ) {
			owner.bookLayout = layout;
			owner.bookLayout.getController().play();
		}
	}

}
