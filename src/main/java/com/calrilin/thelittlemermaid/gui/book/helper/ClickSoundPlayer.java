package com.calrilin.thelittlemermaid.gui.book.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Click sounds. Each screen loads its own set (1 home, 2 settings, 3 gallery, 4 book, 5 recorder,
 * 6 yes/no dialog, 7 sleep); set s holds res/raw click_s_1 and click_s_2.
 */
public final class ClickSoundPlayer {

	private Context context;
	private SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	private int[] soundIds = new int[3];

	public ClickSoundPlayer(Context context) {
		this.context = context;
	}

	public final void load(int set) {
		for (int k = 1; k < soundIds.length; k++) {
			int resId = context.getResources().getIdentifier("click_" + set + "_" + k, "raw",
					context.getPackageName());
			soundIds[k] = soundPool.load(context, resId, 1);
		}
	}

	public final void play(int k) {
		soundPool.play(soundIds[k], 1.0F, 1.0F, 1, 0, 1.0F);
	}
}
