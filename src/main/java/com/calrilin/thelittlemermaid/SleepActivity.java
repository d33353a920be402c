/*
 * Sleep screen whose layout padding and button widths are scaled to the screen size and density.
 * Its single play button toggles two players separately, each with its own paused flag: a voice
 * player that starts at defaultPage and an ambient player that loops. Touches go through a
 * GestureDetector. changeBrightness keeps its own brightness value starting from the system value,
 * so repeated steps add up. onDestroy stops and releases both players.
 */
package com.calrilin.thelittlemermaid;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;
import com.calrilin.thelittlemermaid.gui.book.helper.AdBannerView;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.calrilin.thelittlemermaid.gui.book.helper.GestureHandler;
import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.b.a.n;

/**
 * Sleep screen with a voice player and a looping ambient player, both driven by one button.
 * changeBrightness steps the window brightness.
 */
public class SleepActivity extends BaseActivity implements PageChangeListener {

	private AdBannerView audioPlayer;

	private ImageView playButton;
	private ImageView closeButton;
	private LinearLayout rootLayout;
	private LinearLayout contentLayout;
	private LinearLayout titleLayout;
	/**
	 * Page played from the first time play is pressed with nothing paused.
	 */
	private int defaultPage = 3;
	/**
	 * True only while the voice was paused by the play button; it separates a pause from never
	 * having started.
	 */
	private boolean voicePaused = false;
	/**
	 * Same role as voicePaused, for the ambient player.
	 */
	private boolean ambientPaused = false;

	private GestureHandler gestureHandler;
	private GestureDetector gestureDetector;
	private AdBannerView ambientPlayer;
	private ClickSoundPlayer clickSoundPlayer;

	/**
	 * Current brightness on a 0 to 255 scale. It starts from AppGlobals.getScreenBrightness and is
	 * updated after each change.
	 */
	private int screenBrightness;

	/**
	 * Plays the voice for the page, then asks the same player to move on with playNextPage from
	 * that page.
	 */
	private void playFromPage(int page) {
		audioPlayer.playPageVoice(page);
		audioPlayer.playNextPage(page);
	}

	@Override
	public final void turnPage(int page) {
		playFromPage(page);
	}

	@Override
	public final void changeBrightness(int amount, boolean raise) {
		// raise true raises the brightness by amount, false lowers it. Example: 200 up by 80 gives
		// 280, clamped to 255; 40 down by 30 gives 10, raised to 25.
		int brightness;
		if (raise)
			brightness = amount + screenBrightness;
		else
			brightness = screenBrightness - amount;
		// keep the brightness between 25 and 255
		if (brightness >= 25) {
			if (brightness > 255)
				brightness = 255;
		} else {
			brightness = 25;
		}

		WindowManager.LayoutParams layoutparams = getWindow()
				.getAttributes();
		// The window takes brightness as a fraction from 0 to 1, so 255 gives 1.0 and the minimum
		// of 25 gives about 0.098.
		layoutparams.screenBrightness = brightness / 255F;
		
		getWindow().setAttributes(layoutparams);
		// Keeps the clamped value so the next step starts from what was actually applied.
		screenBrightness = brightness;

	}

	@Override
	protected final void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.close_button:
			clickSoundPlayer.play(1);
			finish();
			break;

		case R.id.Play_button:
			clickSoundPlayer.play(1);

			// Voice playing pauses it, voice paused by this button resumes it, and anything else
			// starts from defaultPage.
			if (audioPlayer != null && audioPlayer.isVoicePlaying()) {
				audioPlayer.pauseVoice();
				voicePaused = true;
				playButton.setImageResource(R.drawable.btn_play_normal);
			} else if (audioPlayer != null && !audioPlayer.isVoicePlaying()
					&& voicePaused) {
				audioPlayer.resumeVoice();
				voicePaused = false;
				playButton.setImageResource(R.drawable.btn_pause_normal);
			} else {
				playFromPage(defaultPage);// default play page 3
				playButton.setImageResource(R.drawable.btn_pause_normal);
			}

			// Ambient music is toggled on its own after the voice, using its own state and flag,
			// so the two players can drift out of step.
			if (ambientPlayer != null && ambientPlayer.isBgPlaying()) {
				ambientPlayer.pauseBgMusic();
				ambientPaused = true;
			} else if (ambientPlayer != null && !ambientPlayer.isBgPlaying()
					&& ambientPaused) {
				ambientPlayer.resumeBgMusic();
				ambientPaused = false;
			} else {
				// playSleepMusic starts the music and loopSleepMusic keeps it repeating.
				ambientPlayer.playSleepMusic();
				ambientPlayer.loopSleepMusic();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public final void selectOption(int option) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sleep_star);
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		playButton = (ImageView) findViewById(R.id.Play_button);
		closeButton = (ImageView) findViewById(R.id.close_button);
		
		playButton.setAdjustViewBounds(true);
		closeButton.setAdjustViewBounds(true);

		int screenHeight;
		int screenWidth;
		float dpi;

		screenHeight = AppGlobals.heightPixels;
		screenWidth = AppGlobals.widthPixels;
		dpi = AppGlobals.xdpi;

		// Tall screens (at least 600 px) only set the padding. Shorter screens also cap the button
		// widths. Example for 800x480 at 160 dpi: title padding is 58 left and 52 top, and the
		// play button is capped at 112 px.
		if (screenHeight >= 600) {
			titleLayout.setPadding((int) (screenWidth * 7.5 / 100),
					(int) (screenHeight * 11.3 / 100), 0, 0);
			contentLayout.setPadding((int) (screenWidth * 74.1 / 100),
					(int) (screenHeight * 61.4 / 100), 0, 0);
		} else if (dpi <= 250.0F && dpi >= 159.0F) {
			titleLayout.setPadding((int) (screenWidth * 7.35 / 100),
					screenHeight * 11 / 100, 0, 0);
			contentLayout.setPadding((int) (screenWidth * 74.2 / 100),
					(int) (screenHeight * 61.2 / 100), 0, 0);

			playButton.setMaxWidth(screenWidth * 14 / 100);
			closeButton.setMaxWidth((int) (screenWidth * 10.8 / 100));
		} else {
			titleLayout.setPadding((int) (screenWidth * 7.4 / 100),
					(int) (screenHeight * 11.3 / 100), 0, 0);
			contentLayout.setPadding((int) (screenWidth * 74.1 / 100),
					(int) (screenHeight * 61.5 / 100), 0, 0);
			playButton.setMaxWidth(screenWidth * 14 / 100);
			closeButton.setMaxWidth((int) (screenWidth * 10.8 / 100));
		}

		if (AppPreferences.getLanguage("language") == 1) {
			rootLayout.setBackgroundResource(R.drawable.sleep_zh_bg);
		} else if (AppPreferences.getLanguage("language") == 2) {
			rootLayout.setBackgroundResource(R.drawable.sleep_tai_bg);
		} else if (AppPreferences.getLanguage("language") == 3) {
			rootLayout.setBackgroundResource(R.drawable.sleep_en_bg);
		}
		screenBrightness = AppGlobals.getScreenBrightness(this);
		// Both the voice player and the ambient player get this activity as listener; the extra
		// byte 0 separates the voice player's constructor.
		audioPlayer = new AdBannerView(this, this, (byte) 0);
		ambientPlayer = new AdBannerView(this, this);

		bindClickListener(playButton);
		bindClickListener(closeButton);
		gestureHandler = new GestureHandler(this);
		// Fed only from onTouchEvent, which hands every touch to it before the default handling.
		gestureDetector = new GestureDetector(gestureHandler);

		clickSoundPlayer = new ClickSoundPlayer(this);
		clickSoundPlayer.load(7);

		// keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Each player is stopped before it is released.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (audioPlayer != null) {
			audioPlayer.stopVoice();
			audioPlayer.releaseVoice();
		}
		if (ambientPlayer != null) {
			ambientPlayer.stopBgMusic();
			ambientPlayer.releaseBgMusic();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		n.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		n.b(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
