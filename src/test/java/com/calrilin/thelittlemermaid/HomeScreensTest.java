/*
 * Checks the two home screens, TheLittleMermaidActivity and HouYiShotTheSunsActivity, on the
 * device that AppTestBase sets up. The stored language and page choices decide which voice plays
 * and which drawables are drawn. The language and page buttons store new choices and redraw. The
 * navigation buttons open the book, recorder, sleep and more-books screens, and menu item 0 opens
 * a dialog. Preferences carry over between the activities built within one test, so a choice made
 * on one screen is read by the next.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreensTest extends AppTestBase {

	@Test
	public void comingToTheFrontPlaysPageOneInTheStoredLanguageAndDrawsTheStoredChoices() {
		// Language 2 and page 2 are stored before setup runs create, start and resume, so the
		// screens come up with these choices already made.
		AppPreferences.setLanguage("language", 2);
		AppPreferences.setPage("page", 2);
		ActivityController<TheLittleMermaidActivity> home = Robolectric.buildActivity(TheLittleMermaidActivity.class).setup();
		// Under language 2, page 1's _cn voice plays, along with the home screen's own music clip;
		// clips are named through AppTestBase's offset map.
		assertEquals(Set.of("page_1_voice_cn.mp3", "logovoice_bgmusic.mp3"), playing());
		assertEquals(R.drawable.name_bg1, shown(home.get().findViewById(R.id.title_name)));
		assertEquals(R.drawable.one_button1, shown(home.get().findViewById(R.id.page_one_button)));
		assertEquals(R.drawable.two_button_selected1, shown(home.get().findViewById(R.id.page_two_button)));
		// Pausing and stopping must stop both clips, which playing() sees as no player left in the
		// STARTED state.
		home.pause().stop();
		assertEquals(Set.of(), playing());

		ActivityController<HouYiShotTheSunsActivity> houYi = Robolectric.buildActivity(HouYiShotTheSunsActivity.class).setup();
		assertEquals(Set.of("page_1_voice_cn.mp3", "page_1_voice_bgmusic.mp3"), playing());
		assertEquals(R.drawable.background_lang2, background(houYi.get().findViewById(R.id.BackgroundLayout)));
		assertEquals(R.drawable.second_language_lang2, shown(houYi.get().findViewById(R.id.SecondLanguageButton)));
		assertEquals(R.drawable.page2_text_active_lang2, shown(houYi.get().findViewById(R.id.PageTwoButton)));
		houYi.pause().stop();
		assertEquals(Set.of(), playing());
	}

	@Test
	public void languageButtonStoresTheLanguageRedrawsAndRestartsTheVoiceInIt() {
		TheLittleMermaidActivity home = Robolectric.buildActivity(TheLittleMermaidActivity.class).setup().get();
		home.findViewById(R.id.american_button).performClick();
		assertTrue(clicked(home, "soundPlayer", 1, 1));
		// The american button stores language 3 and draws the read and page-one buttons with their
		// suffix-2 drawables; the voice expected afterwards is still the _cn clip.
		assertEquals(3, AppPreferences.getLanguage("language"));
		assertEquals(R.drawable.read2, shown(home.findViewById(R.id.readButton)));
		assertEquals(R.drawable.one_button_selected2, shown(home.findViewById(R.id.page_one_button)));
		assertEquals(Set.of("page_1_voice_cn.mp3", "logovoice_bgmusic.mp3"), playing());

		HouYiShotTheSunsActivity houYi = Robolectric.buildActivity(HouYiShotTheSunsActivity.class).setup().get();
		// Back on language 1, the second screen draws its _lang1 background and the active
		// first-language button, and an _en voice is among the clips playing.
		houYi.findViewById(R.id.FirstLanguageButton).performClick();
		assertTrue(clicked(houYi, "soundPlayer", 1, 1));
		assertEquals(1, AppPreferences.getLanguage("language"));
		assertEquals(R.drawable.background_lang1, background(houYi.findViewById(R.id.BackgroundLayout)));
		assertEquals(R.drawable.first_language_active, shown(houYi.findViewById(R.id.FirstLanguageButton)));
		assertTrue(playing().contains("page_1_voice_en.mp3"));
	}

	@Test
	public void pageButtonStoresTheChoiceAndRedrawsBothButtons() {
		// The page starts unset, which reads 1; choosing page 2 swaps the drawables of both page
		// buttons.
		TheLittleMermaidActivity home = Robolectric.buildActivity(TheLittleMermaidActivity.class).setup().get();
		home.findViewById(R.id.page_two_button).performClick();
		assertTrue(clicked(home, "soundPlayer", 1, 1));
		assertEquals(2, AppPreferences.getPage("page"));
		assertEquals(R.drawable.one_button, shown(home.findViewById(R.id.page_one_button)));
		assertEquals(R.drawable.two_button_selected, shown(home.findViewById(R.id.page_two_button)));

		HouYiShotTheSunsActivity houYi = Robolectric.buildActivity(HouYiShotTheSunsActivity.class).setup().get();
		houYi.findViewById(R.id.PageOneButton).performClick();
		assertEquals(1, AppPreferences.getPage("page"));
		assertEquals(R.drawable.page1_text_active_lang1, shown(houYi.findViewById(R.id.PageOneButton)));
		assertEquals(R.drawable.page2_text_up_lang1, shown(houYi.findViewById(R.id.PageTwoButton)));
	}

	@Test
	public void navigationButtonsOpenTheirScreensWithAFingerTap() {
		// Each row gives the home screen, the button's id and the screen that button must open.
		Object[][] buttons = { { TheLittleMermaidActivity.class, R.id.readButton, PageActivity.class },
				{ TheLittleMermaidActivity.class, R.id.recordButton, RecorderActivity.class },
				{ TheLittleMermaidActivity.class, R.id.sleepButton, SleepActivity.class },
				{ TheLittleMermaidActivity.class, R.id.moreBooksButton, MoreBooksActivity.class },
				{ HouYiShotTheSunsActivity.class, R.id.PageMenuIcon, PageActivity.class },
				{ HouYiShotTheSunsActivity.class, R.id.RecorderIcon, RecorderActivity.class },
				{ HouYiShotTheSunsActivity.class, R.id.SleepIcon, SleepActivity.class },
				{ HouYiShotTheSunsActivity.class, R.id.MoreBooksIcon, MoreBooksActivity.class } };
		for (Object[] button : buttons) {
			Activity home = Robolectric.buildActivity(((Class<?>) button[0]).asSubclass(Activity.class)).setup().get();
			View view = home.findViewById((Integer) button[1]);
			int[] at = new int[2];
			view.getLocationInWindow(at);
			// The tap is aimed at the button's centre in window coordinates and sent to the decor
			// view, so it takes the real touch path instead of performClick.
			float x = at[0] + view.getWidth() / 2F, y = at[1] + view.getHeight() / 2F;
			stroke(home.getWindow().getDecorView(), x, y, x, y, 50);
			// idle(0) runs the messages already due, so any click work posted during the tap has
			// finished before the started intent is checked.
			idle(0);
			assertEquals(((Class<?>) button[2]).getName(), nextClass(home));
			assertTrue(clicked(home, "soundPlayer", 1, 1));
		}
	}

	@Test
	public void feedbackMenuItemOpensTheFeedbackDialog() {
		for (Class<? extends Activity> screen : Set.of(TheLittleMermaidActivity.class, HouYiShotTheSunsActivity.class)) {
			Activity home = Robolectric.buildActivity(screen).setup().get();
			// reset clears earlier dialogs, so getLatestDialog returns the one this menu item
			// opened.
			ShadowDialog.reset();
			shadowOf(home).clickMenuItem(0);
			assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
		}
	}
}
