/*
 * Shows a page book built from the BookCatalog backgrounds, where each page can hold its own voice
 * recording. turnPage moves to a page and plays that page's recording or the cover voice. play
 * starts a recording, or opens RecorderDialogActivity when the page already has one, and stop ends
 * the recording and plays it back. The recording flag and pageAdapter.isRecord are always changed
 * together. onPause writes lifecycle marker 1 and onStop writes marker 2, and onResume reads that
 * marker together with "index_page" and "recorder_ok" to choose how to resume.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayoutRecorder;
import com.calrilin.thelittlemermaid.gui.adapter.RecorderAdapter;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;
import com.calrilin.thelittlemermaid.gui.controller.PlaybackListener;
import com.calrilin.thelittlemermaid.gui.controller.RecordListener;
import com.calrilin.thelittlemermaid.gui.book.helper.AdBannerView;
import com.calrilin.thelittlemermaid.gui.book.helper.AudioRecorder;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.calrilin.thelittlemermaid.gui.book.helper.FrameAnimation;
import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.common.RecordStorage;
import com.b.a.n;

import java.io.File;
import java.util.ArrayList;

public class RecorderActivity extends BaseActivity implements RecordListener,
		PlaybackListener, PageChangeListener {

	/**
	 * Set only through showAnimation and may still be null, so every use checks it first.
	 */
	private FrameAnimation frameAnimation;
	private AdBannerView audioPlayer;
	private AudioRecorder audioRecorder;
	/**
	 * Holds the last file that RecordStorage resolved for pageNumber.
	 */
	private File recordFile;

	private BookLayoutRecorder bookLayout;
	private RecorderAdapter pageAdapter;
	private ArrayList pageList;
	private ClickSoundPlayer clickSoundPlayer;
	/**
	 * Number used for recordings and page voices, equal to page + 2 once turnPage has run. It
	 * stays 0 until then, and onResume treats 0 as the cover.
	 */
	private int pageNumber = 0;

	/**
	 * Raw page index from the last turnPage, used to work out the gallery page.
	 */
	private int currentPage = 0;
	private boolean recording;

	/**
	 * Needs a mounted SD card; without one it only shows a toast. An existing recording leads to
	 * the confirm dialog instead of a new recording.
	 */
	@Override
	public final void play() {

		DebugLog.log("dev_log", "---recordStart---");

		if (!RecordStorage.isSdCardMounted()) {
			Toast.makeText(this, R.string.toast_insert_sdcard, Toast.LENGTH_SHORT)
					.show();
		} else {
			boolean haveRecorderFile = RecordStorage.hasRecordFile(pageNumber);

			if (haveRecorderFile) {
				DebugLog.log("dev_log", "---haveRecorderFile = true-");
				clickSoundPlayer.play(2);

				// No recording starts here. If the dialog stores recorder_ok 1, onResume starts
				// the recording for the same pageNumber.
				Intent intent = new Intent();
				intent.setClass(RecorderActivity.this,
						RecorderDialogActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			} else {
				// 如果本页无录音，则开始录音
				DebugLog.log("dev_log", "---have not RecorderFile --");
				audioRecorder.startRecording(pageNumber);
				clickSoundPlayer.play(2);

				if (frameAnimation != null) {
					DebugLog.log("dev_log",
							"RecorderActivity -------->---mMyFrameAnimation != null -- pre startAnimation--１１１１１１１");
					frameAnimation.start();
				}
				// turnPage and onStop use this flag to decide whether the recorder must be
				// stopped, so it is set together with pageAdapter.isRecord.
				this.recording = true;
				pageAdapter.isRecord = true;
			}
		}
	}

	/**
	 * Stops any playing voice and any recording in progress before switching, so a recording never
	 * carries over onto another page.
	 */
	@Override
	public final void turnPage(int page) {
		DebugLog.log("dev_log", "---playAudio--");
		if (audioPlayer != null && audioPlayer.isVoicePlaying()) {
			audioPlayer.stopVoice();
		}

		if (audioRecorder != null && recording) {
			audioRecorder.stopRecording();
			recording = false;
			pageAdapter.isRecord = false;
			// Redraws the page after isRecord has been cleared.
			bookLayout.refreshPage();
		}
		clickSoundPlayer.play(1);
		this.currentPage = page;
		// Example: page 0 gives 2, which plays the cover voice; page 3 gives 5, and the recording
		// for 5 plays only if its file exists.
		pageNumber = (page + 2);
		DebugLog.log("dev_log", "---pageNumber2 = " + page);
		DebugLog.log("dev_log", "---pageNumber 3= " + pageNumber);
		if (pageNumber == 2) {
			// first page
			if (audioPlayer != null && !audioPlayer.isVoicePlaying()) {
				audioPlayer.playPageVoice(2);
			}
		} else {
			recordFile = RecordStorage.getRecordFile(pageNumber);

			if (recordFile.exists()) {
				if (audioPlayer != null) {
					DebugLog.log("dev_log", "---request playRecorder pageNumber = "
							+ page);
					audioPlayer.playRecording(pageNumber);
					// Called after playRecording, with bookLayout as the completion target.
					audioPlayer.setRecorderCompletion(bookLayout);
				}
			}
		}
	}

	/**
	 * Brightness requests are ignored on this screen.
	 */
	@Override
	public final void changeBrightness(int amount, boolean raise) {

	}

	@Override
	protected final void onViewClicked(View view) {
	}

	@Override
	public final void showAnimation(FrameAnimation animation) {
		this.frameAnimation = animation;
	}

	/**
	 * Every step is skipped while audioRecorder is null. Once stopped, the page's recording is
	 * played back at once.
	 */
	@Override
	public final void stop() {

		if (audioRecorder != null) {
			audioRecorder.stopRecording();
			clickSoundPlayer.play(2);
			if (frameAnimation != null) {
				frameAnimation.stop();
			}
			pageAdapter.isRecord = false;
			recording = false;
			recordFile = RecordStorage.getRecordFile(pageNumber);
			if (recordFile != null && audioPlayer != null) {
				audioPlayer.playRecording(pageNumber);
				audioPlayer.setRecorderCompletion(bookLayout);
			}
		}
	}

	@Override
	public final void selectOption(int option) {
		Intent intent = new Intent();
		// Option 1 closes the screen and option 3 opens the gallery; any other option does nothing.
		if (1 == option) {
			clickSoundPlayer.play(2);
			finish();
		} else if (3 == option) {
			clickSoundPlayer.play(2);
			// gallery
			int galleryPage = currentPage - 1;
			if (galleryPage < 0) {
				galleryPage = 0;
			}
			intent.putExtra("pageNumberText", galleryPage);
			intent.setClass(RecorderActivity.this, GalleryActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * The adapter is filled with the backgrounds before bookLayout gets it. Registering this
	 * activity as listener routes turnPage, play, stop and selectOption back here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageList = BookCatalog.loadBackgrounds();

		bookLayout = new BookLayoutRecorder(this);
		pageAdapter = new RecorderAdapter(this, this);
		pageAdapter.addImages(pageList);
		bookLayout.setAdapter(pageAdapter);
		setContentView(bookLayout);
		bookLayout.setPageChangeListener(this);
		pageAdapter.setListener(this);
		audioPlayer = new AdBannerView(this);
		audioRecorder = new AudioRecorder(this);

		clickSoundPlayer = new ClickSoundPlayer(this);

		// keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (audioPlayer != null) {
			audioPlayer.releaseVoice();
		}
		if (audioRecorder != null) {
			audioRecorder.release();
		}
	}

	/**
	 * Marker 1 means the activity has been paused but not yet stopped.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		n.a(this);
		DebugLog.log("dev_log", "----onPause----");
		if (audioPlayer != null) {
			audioPlayer.stopVoice();
		}
		AppPreferences.setLifecycle("activity_recorder_lifecycle", 1);// mark Lifecycle
	}

	@Override
	protected void onResume() {
		super.onResume();
		n.b(this);
		DebugLog.log("dev_log", "----onresume---");
		DebugLog.log("dev_log", "--onResume() ---activity-lifecycle ="
				+ (AppPreferences.getLifecycle("activity_recorder_lifecycle")));

		DebugLog.log("dev_log", "--onResume() ---indexpage = "
				+ (AppPreferences.getIndex("index_page")));

		DebugLog.log("dev_log", "--onResume() ---pageNumber = " + (pageNumber));

		if (clickSoundPlayer != null) {
			clickSoundPlayer.load(5);
		}
		// Case one: after a stop (marker 2) with a nonzero stored index, jump to that index. The
		// index is then reset to 0 so a later resume does not jump again.
		if ((AppPreferences.getLifecycle("activity_recorder_lifecycle") == 2)
				&& (AppPreferences.getIndex("index_page") != 0)) {
			// from gallery
			DebugLog.log("dev_log", "----gallery---");
			bookLayout.setCurrentIndex(AppPreferences.getIndex("index_page"));
			bookLayout.refreshPage();

			AppPreferences.setIndex("index_page", 0);// clear
		} else if ((AppPreferences.getLifecycle("activity_recorder_lifecycle") == 1)
				&& AppGlobals.AppContext.getSharedPreferences("data", 0)
						.getInt("recorder_ok", 0) == 1) {
			// from recorder
			DebugLog.log("dev_log", "--onResume() -222 recorder---pageNumber = "
					+ pageNumber);
			// Case two: only paused (marker 1) and the dialog answered yes. Recording restarts for
			// the same pageNumber, and recorder_ok is reset to 0 so this runs once per answer.
			audioRecorder.startRecording(pageNumber);

			if (frameAnimation != null) {
				DebugLog.log("dev_log",
						"RecorderActivity -------->---mMyFrameAnimation != null -- pre startAnimation--１１１１１１１");
				frameAnimation.start();
				pageAdapter.isRecord = true;
			}
			this.recording = true;
			pageAdapter.isRecord = true;

			AppPreferences.setRecorderState("recorder_ok", 0);
		} else {
			// Case three: refresh only when turnPage has already set a page number.
			if (pageNumber > 0) {
				DebugLog.log("dev_log", "----not gallery pageNumber > 0 ---");
				bookLayout.refreshPage();
			}
		}

		// recorder book's cover page play voice.
		if (pageNumber == 0) {
			// first page
			if (audioPlayer != null && !audioPlayer.isVoicePlaying()) {
				// A pageNumber of 0 means no page has been turned yet, so the cover voice plays,
				// the same voice turnPage plays for page 0.
				audioPlayer.playPageVoice(2);
			}
		}

	}

	/**
	 * Marker 2 lets onResume tell a full stop from a pause. A recording in progress is ended here
	 * so it cannot keep running while the screen is hidden.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		DebugLog.log("dev_log", "----onStop----");
		if (audioPlayer != null) {
			audioPlayer.stopVoice();
		}

		AppPreferences.setLifecycle("activity_recorder_lifecycle", 2);// mark Lifecycle

		if (this.recording) {
			this.recording = false;
			pageAdapter.isRecord = false;
			if (this.audioRecorder != null) {
				this.audioRecorder.stopRecording();
			}
		}
	}
}
