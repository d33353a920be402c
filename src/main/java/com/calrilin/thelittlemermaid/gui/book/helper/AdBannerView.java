/*
 * Plays the book's audio through two MediaPlayer objects: a voice player for the logo, page
 * narration and a user's recording, and a background player for music. Which player exists depends
 * on the constructor, so an instance serves only the methods for its own player. Each loading
 * method resets its player, loads one clip, prepares it synchronously and starts it. The
 * completion listeners are package-private classes that write into currentPage, bookLayout and
 * layoutRecorder, so the end of a clip can turn a page or start a controller.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.common.RecordStorage;
import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayout;
import com.calrilin.thelittlemermaid.gui.BookLayoutRecorder;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;

import java.io.File;
import java.io.IOException;

public final class AdBannerView {

	/**
	 * NextPageListener sets this to the finished page plus one, so it reaches 28 after page 27
	 * ends.
	 */
	int currentPage = 1;

	private MediaPlayer voicePlayer;
	private MediaPlayer bgPlayer;
	/**
	 * All asset loads share this field, and each one overwrites it. Each descriptor is closed
	 * once its player holds the clip.
	 */
	private AssetFileDescriptor assetFd;

	private Context context;

	private File recordFile;

	private int playMode = 1;

	BookLayout bookLayout;
	BookLayoutRecorder layoutRecorder;
	PageChangeListener pageListener;

	/**
	 * Only voicePlayer is built, so bgPlayer stays null: the guarded pause, resume and stop calls
	 * skip it, and isBgPlaying throws.
	 */
	public AdBannerView(Context context) {

		this.context = context;

		voicePlayer = new MediaPlayer();

	}

	/**
	 * Only bgPlayer is built, so voicePlayer stays null and the voice completion setters throw
	 * NullPointerException.
	 */
	public AdBannerView(Context context, PageChangeListener pageListener) {

		this.context = context;

		bgPlayer = new MediaPlayer();
		this.pageListener = pageListener;
		playMode = 2;

	}

	/**
	 * Like the first constructor, builds only voicePlayer, but also keeps the page listener that
	 * NextPageListener calls.
	 */
	public AdBannerView(Context context, PageChangeListener pageListener,
			byte b) {

		this.context = context;

		voicePlayer = new MediaPlayer();
		this.pageListener = pageListener;

	}

	// play logo music

	public final void playLogo() {
		try {
			// reset returns the player to idle from any state, which setDataSource requires, so a
			// new clip can load after another has played or stopped.
			voicePlayer.reset();

			assetFd = context.getAssets().openFd("logovoice.mp3");

			voicePlayer.setDataSource(assetFd.getFileDescriptor(),
					assetFd.getStartOffset(), assetFd.getLength());
			assetFd.close();
			voicePlayer.prepare();

			voicePlayer.start();
		} catch (Exception e) {
			// Any failure, including a null voicePlayer, is printed and swallowed, and the caller
			// gets no signal.
			e.printStackTrace();
		}
	}

	public final void playRecording(int page) {
		// Only the three listed exception types are caught, so a NullPointerException from a null
		// voicePlayer reaches the caller.
		try {
			voicePlayer.reset();
			recordFile = RecordStorage.getRecordFile(page);

			DebugLog.log("sample_user", "-record file - path = "
					+ recordFile.getAbsolutePath());
			voicePlayer.setDataSource(recordFile.getAbsolutePath());
			voicePlayer.prepare();

			voicePlayer.start();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void setBookLayoutCompletion(BookLayout bookLayout) {
		// A MediaPlayer keeps one completion listener, so this setter, setRecorderCompletion and
		// playNextPage each replace the one set before.
		voicePlayer.setOnCompletionListener(new BookLayoutCompletionListener(
				this, bookLayout));
	}

	public final void setRecorderCompletion(BookLayoutRecorder layoutRecorder) {
		voicePlayer.setOnCompletionListener(new RecorderCompletionListener(
				this, layoutRecorder));
	}

	public final void playBgMusic() {
		try {
			bgPlayer.reset();

			assetFd = context.getAssets().openFd("logovoice_bgmusic.mp3");

			bgPlayer.setDataSource(assetFd.getFileDescriptor(),
					assetFd.getStartOffset(), assetFd.getLength());
			assetFd.close();
			bgPlayer.prepare();

			bgPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// play the voice of the given page in the selected language

	public final void playPageVoice(int page) {
		// Pages above 27 load nothing. Languages 2 and 3 both open the _cn clip, and page 4 in
		// language 1 opens page_4_voice_en.mp3.
		if (page <= 27) {
			try {
				voicePlayer.reset();

				if (AppPreferences.getInt("language") == 1) {
					assetFd = context.getAssets().openFd(
							"page_" + page + "_voice_en.mp3");
				} else if (AppPreferences.getInt("language") == 2) {
					assetFd = context.getAssets().openFd(
							"page_" + page + "_voice_cn.mp3");
				} else if (AppPreferences.getInt("language") == 3) {
					assetFd = context.getAssets().openFd(
							"page_" + page + "_voice_cn.mp3");
				}

				voicePlayer.setDataSource(assetFd.getFileDescriptor(),
						assetFd.getStartOffset(), assetFd.getLength());
				assetFd.close();
				voicePlayer.prepare();

				voicePlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public final void playPage1Music() {
		try {
			bgPlayer.reset();

			assetFd = context.getAssets().openFd(
					"page_1_voice_bgmusic.mp3");

			bgPlayer.setDataSource(assetFd.getFileDescriptor(),
					assetFd.getStartOffset(), assetFd.getLength());
			assetFd.close();
			bgPlayer.prepare();

			bgPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void playNextPage(int currentPage) {
		// Plays nothing itself; when the current voice clip ends, NextPageListener turns to
		// currentPage + 1.
		voicePlayer.setOnCompletionListener(new NextPageListener(this,
				currentPage));
	}

	public final void playSleepMusic() {
		try {
			bgPlayer.reset();

			assetFd = context.getAssets().openFd("sleep_bgmusic.mp3");

			bgPlayer.setDataSource(assetFd.getFileDescriptor(),
					assetFd.getStartOffset(), assetFd.getLength());
			assetFd.close();
			bgPlayer.prepare();

			bgPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loopSleepMusic() {
		bgPlayer.setOnCompletionListener(new SleepLoopListener(this));
	}

	public final void pauseVoice() {
		// The isPlaying guard keeps pause off an idle or stopped player, and the null check skips
		// it after release.
		if (voicePlayer != null && voicePlayer.isPlaying()) {
			voicePlayer.pause();
		}
	}

	public final void pauseBgMusic() {
		DebugLog.log("sample_user", "---pauseAudio()>>>");
		if (bgPlayer != null && bgPlayer.isPlaying()) {
			DebugLog.log("sample_user",
					"---pauseAudio()>>>---mMediaPlayerSleepBgMusic!=null");
			bgPlayer.pause();
		}
	}

	public final void resumeVoice() {
		// start works from the paused state, but after stopVoice a play method must load the clip
		// again before it can restart.
		if (voicePlayer != null && !voicePlayer.isPlaying()) {
			voicePlayer.start();
		}
	}

	public final void resumeBgMusic() {
		if (bgPlayer != null && !bgPlayer.isPlaying()) {
			bgPlayer.start();
		}
	}

	public final void stopVoice() {
		if (voicePlayer != null && voicePlayer.isPlaying()) {
			voicePlayer.stop();
		}
	}

	public final void stopBgMusic() {
		if (bgPlayer != null && bgPlayer.isPlaying()) {
			bgPlayer.stop();
		}
	}

	public final void releaseVoice() {
		if (voicePlayer != null) {
			voicePlayer.release();
			// Nulling the field makes the guarded pause, resume and stop calls skip it, but the
			// play methods and isVoicePlaying do not check for null.
			voicePlayer = null;
		}
	}

	public final void releaseBgMusic() {
		if (bgPlayer != null) {
			bgPlayer.release();
			bgPlayer = null;
		}
	}

	public final boolean isVoicePlaying() {
		return voicePlayer.isPlaying();
	}

	public final boolean isBgPlaying() {
		return bgPlayer.isPlaying();
	}

}
