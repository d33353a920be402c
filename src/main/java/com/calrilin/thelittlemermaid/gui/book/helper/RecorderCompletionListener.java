/*
 * When a voice clip ends and the stored page state is 1, stores the recorder layout in the owner
 * and starts its controller. Other states do nothing.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.media.MediaPlayer;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayoutRecorder;

final class RecorderCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private AdBannerView owner;
	private final BookLayoutRecorder recorder;
	
	RecorderCompletionListener(AdBannerView owner, BookLayoutRecorder recorder) {
		this.owner = owner;
		this.recorder = recorder;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if(AppPreferences.getPageState("page") == 1 ) {
			owner.layoutRecorder = recorder;
			owner.layoutRecorder.getController().play();
		}
	}

}
