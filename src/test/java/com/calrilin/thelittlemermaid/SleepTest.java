/*
 * Exercises SleepActivity. Its background follows the stored language and its padding follows the
 * screen size. Play reads pages over background music, vertical strokes step the window
 * brightness, and close finishes the screen.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class SleepTest extends AppTestBase {

	SleepActivity open() {
		return Robolectric.buildActivity(SleepActivity.class).setup().get();
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void openingDrawsTheStoredLanguageAndPadsByTheScreenSize() {
		// On a 1280 by 800 dp mdpi screen with language 2, the background is sleep_tai_bg. The
		// title is padded 96 left and 90 top, and the content 948 left and 491 top.
		AppPreferences.setLanguage("language", 2);
		SleepActivity sleep = open();
		assertEquals(R.drawable.sleep_tai_bg, background(sleep.findViewById(R.id.rootLayout)));
		View title = sleep.findViewById(R.id.titleLayout);
		View content = sleep.findViewById(R.id.contentLayout);
		assertEquals(96, title.getPaddingLeft());
		assertEquals(90, title.getPaddingTop());
		assertEquals(948, content.getPaddingLeft());
		assertEquals(491, content.getPaddingTop());
	}

	@Test
	public void playReadsOnFromPageThreeOverLoopingMusicAndPausesAndResumes() {
		// Play starts page_3_voice with sleep_bgmusic and moves to page_4_voice after a second. A
		// second tap stops both and a third resumes at page 4.
		ImageView play = open().findViewById(R.id.Play_button);
		play.performClick();
		assertEquals(Set.of("page_3_voice_en.mp3", "sleep_bgmusic.mp3"), playing());
		assertEquals(R.drawable.btn_pause_normal, shown(play));
		idle(1000);
		assertEquals(Set.of("page_4_voice_en.mp3", "sleep_bgmusic.mp3"), playing());

		play.performClick();
		assertEquals(Set.of(), playing());
		assertEquals(R.drawable.btn_play_normal, shown(play));
		play.performClick();
		assertEquals(Set.of("page_4_voice_en.mp3", "sleep_bgmusic.mp3"), playing());

		// After 24500 more of the clock, only the music is left playing.
		idle(24500);
		assertEquals(Set.of("sleep_bgmusic.mp3"), playing());
	}

	@Test
	public void flingsStepTheBrightnessWithinItsBoundsAndATapMakesItFull() {
		// From system brightness 200, a stroke from y 100 to 160 with last argument 400 lands
		// between 25/255 and 200/255. One from 100 to 400 with 50 hits the floor of 25/255, and
		// one from 400 to 100 gives 1. A stroke that does not move gives full brightness too.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
		SleepActivity sleep = open();
		View screen = sleep.getWindow().getDecorView();
		stroke(screen, 5, 100, 5, 160, 400);
		float brightness = sleep.getWindow().getAttributes().screenBrightness;
		assertTrue(brightness > 25 / 255F && brightness < 200 / 255F);
		stroke(screen, 5, 100, 5, 400, 50);
		assertEquals(25 / 255F, sleep.getWindow().getAttributes().screenBrightness, 0.001);
		stroke(screen, 5, 400, 5, 100, 50);
		assertEquals(1F, sleep.getWindow().getAttributes().screenBrightness, 0.001);
		stroke(screen, 5, 100, 5, 160, 400);
		stroke(screen, 5, 100, 5, 100, 20);
		assertEquals(1F, sleep.getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void closeClicksAndClosesTheScreen() {
		// Close plays through clickSoundPlayer and finishes the screen.
		SleepActivity sleep = open();
		sleep.findViewById(R.id.close_button).performClick();
		assertTrue(clicked(sleep, "clickSoundPlayer", 7, 1));
		assertTrue(sleep.isFinishing());
	}
}
