/*
 * Drives PageActivity under Robolectric and checks the page it draws, the sound it plays and the
 * screen it opens next. Each test builds the activity through the controller field and reaches its
 * private book layout by reflection. It then turns pages with strokes and advances the clock
 * through the base class. Settings written through AppPreferences between steps change how later
 * turns behave.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayout;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class ReadingTest extends AppTestBase {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own controller
	 * and activity.
	 */
	ActivityController<PageActivity> book = Robolectric.buildActivity(PageActivity.class);

	/**
	 * The layout is read from the private bookLayout field by reflection, so renaming that field
	 * breaks every test here.
	 */
	BookLayout layout() {
		return ReflectionHelpers.getField(book.get(), "bookLayout");
	}

	/**
	 * The visible page is the layout's child at index 1 and the controls bar is index 2. Inside a
	 * page, child 0 carries the background and child 1 the text animation.
	 */
	ViewGroup page() {
		return (ViewGroup) layout().getChildAt(1);
	}

	/**
	 * A forward swipe passes 300 then 20 as the two x positions at y 200, and a backward swipe
	 * swaps them. idle(0) follows each stroke so the caller's checks see the turn.
	 */
	void swipe(boolean forward) {
		stroke(layout(), forward ? 300 : 20, 200, forward ? 20 : 300, 200, 100);
		idle(0);
	}

	@Test
	public void openingShowsTheFirstPageAndASwipeTurnsToTheNextReadingItAloud() {
		// Right after opening, page 1 shows its English text animation and nothing plays.
		book.setup();
		assertEquals(R.drawable.page_1_bg, background(page().getChildAt(0)));
		assertEquals(R.anim.page_1_text_0_en_anim, background(page().getChildAt(1)));
		assertEquals(Set.of(), playing());

		// Turning to page 2 plays page_3_voice, so the voice file's number runs one ahead of the
		// page drawable's.
		swipe(true);
		assertEquals(R.drawable.page_2_bg, background(page().getChildAt(0)));
		assertEquals(R.anim.page_2_text_0_en_anim, background(page().getChildAt(1)));
		// The turn also goes through the activity's soundPlayer field, as checked here.
		assertTrue(clicked(book.get(), "soundPlayer", 4, 1));
		assertEquals(Set.of("page_3_voice_en.mp3"), playing());
		swipe(true);
		assertEquals(Set.of("page_4_voice_en.mp3"), playing());
		// Turning back to page 2 plays page_3_voice again, so the voice follows the page shown
		// rather than the direction of the turn.
		swipe(false);
		assertEquals(R.drawable.page_2_bg, background(page().getChildAt(0)));
		assertEquals(Set.of("page_3_voice_en.mp3"), playing());

		// With narration stored as 2, a further turn starts no voice.
		AppPreferences.setOption("narration", 2);
		swipe(true);
		assertEquals(Set.of(), playing());
	}

	@Test
	public void withPageChoiceOneTheBookTurnsWhenAPageVoiceEnds() {
		// With the default page choice of 1, the book turns from page 2 to page 3 within a second
		// and page_4_voice plays. After page is set to 2, it stays on page 3 and goes silent.
		book.setup();
		swipe(true);
		idle(1000);
		assertEquals(R.drawable.page_3_bg, background(page().getChildAt(0)));
		assertEquals(Set.of("page_4_voice_en.mp3"), playing());

		AppPreferences.setPage("page", 2);
		idle(1000);
		assertEquals(R.drawable.page_3_bg, background(page().getChildAt(0)));
		assertEquals(Set.of(), playing());
	}

	@Test
	public void lastPageOpensMoreBooksAndTurnsNoFurther() {
		book.setup();
		// Index 26 is the 27th and last page. After play() and a second of clock it still shows
		// page_27_bg, so the book does not turn past the end.
		layout().setCurrentIndex(26);
		layout().getController().play();
		idle(1000);
		assertEquals(R.drawable.page_27_bg, background(page().getChildAt(0)));
		// On the last page, the page's third child opens MoreBooksActivity.
		page().getChildAt(2).performClick();
		assertEquals(MoreBooksActivity.class.getName(), nextClass(book.get()));
	}

	@Test
	public void controlsCloseTheBookOpenSettingsAndOpenTheGalleryAtThePageBefore() {
		book.setup();
		// In this screen, controls children 0, 1 and 2 close the book, open settings and open the
		// gallery.
		ViewGroup controls = (ViewGroup) layout().getChildAt(2);
		controls.getChildAt(2).performClick();
		assertTrue(clicked(book.get(), "soundPlayer", 4, 2));
		Intent gallery = next(book.get());
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		// On the first page the gallery gets 0. After three forward swipes, on page 4, it gets 2,
		// the zero-based index of the page before.
		assertEquals(0, gallery.getIntExtra("pageNumberText", -1));
		swipe(true);
		swipe(true);
		swipe(true);
		controls.getChildAt(2).performClick();
		assertEquals(2, next(book.get()).getIntExtra("pageNumberText", -1));
		// Opening the gallery twice sends the same value, so opening it does not move the book.
		controls.getChildAt(2).performClick();
		assertEquals(2, next(book.get()).getIntExtra("pageNumberText", -1));

		controls.getChildAt(1).performClick();
		assertEquals(SettingDialogActivity.class.getName(), nextClass(book.get()));
		// Settings opens with R.anim.enter as the pending enter transition.
		assertEquals(R.anim.enter, shadowOf(book.get()).getPendingTransitionEnterAnimationResourceId());
		controls.getChildAt(0).performClick();
		assertTrue(book.get().isFinishing());
	}

	@Test
	public void settingsStoreEachChoiceAtTheTapAndTheBookRedrawsInTheNewLanguage() {
		book.setup();
		swipe(true);
		// The book is paused while the settings dialog is up and resumed after it, and that resume
		// is where the new language shows.
		book.pause();
		SettingDialogActivity settings = Robolectric.buildActivity(SettingDialogActivity.class).setup().get();
		// Language button 1 starts selected, matching the default language of 1.
		assertEquals(R.drawable.dialog_china_select, shown(settings.findViewById(R.id.language1Button)));
		// Each tap stores its choice at once, so language 3, narration 2 and page 2 can be read
		// back before the dialog closes.
		settings.findViewById(R.id.language3Button).performClick();
		settings.findViewById(R.id.narration2Button).performClick();
		settings.findViewById(R.id.page2Button).performClick();
		assertTrue(clicked(settings, "clickSoundPlayer", 2, 1));
		assertEquals(3, AppPreferences.getLanguage("language"));
		assertEquals(2, AppPreferences.getOption("narration"));
		assertEquals(2, AppPreferences.getOption("page"));
		// Language 3 switches the dialog background to dialog_bg_eng, and the selected drawable
		// moves from button 1 to button 3.
		assertEquals(R.drawable.dialog_bg_eng, background(settings.findViewById(R.id.scrollView)));
		assertEquals(R.drawable.dialog_china_normal, shown(settings.findViewById(R.id.language1Button)));
		assertEquals(R.drawable.dialog_china_select, shown(settings.findViewById(R.id.language3Button)));
		assertEquals(R.drawable.dialog_china_normal, shown(settings.findViewById(R.id.narration1Button)));
		assertEquals(R.drawable.dialog_china_select, shown(settings.findViewById(R.id.page2Button)));
		settings.findViewById(R.id.closeButton).performClick();
		assertTrue(settings.isFinishing());
		assertEquals(R.anim.fadeout, shadowOf(settings).getPendingTransitionExitAnimationResourceId());

		// A second dialog opens with the stored choices already selected, and the back key
		// finishes it.
		SettingDialogActivity again = Robolectric.buildActivity(SettingDialogActivity.class).setup().get();
		assertEquals(R.drawable.dialog_china_select, shown(again.findViewById(R.id.language3Button)));
		assertEquals(R.drawable.dialog_china_select, shown(again.findViewById(R.id.narration2Button)));
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());

		// After resume, page 2 shows the cn text animation, so language 3 selects the cn text set.
		book.resume();
		assertEquals(R.anim.page_2_text_0_cn_anim, background(page().getChildAt(1)));
	}

	@Test
	public void galleryShowsThePagesAndTheBookOpensThePagePicked() {
		book.setup();
		((ViewGroup) layout().getChildAt(2)).getChildAt(2).performClick();
		// The intent captured by next() starts the gallery, and the book is paused and stopped as
		// if it were covered.
		ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class, next(book.get()));
		book.pause().stop();
		Gallery pages = gallery.setup().get().findViewById(R.id.PageGallery);
		// The gallery has 26 items while the book has 27 pages. Item 4 shows flowpage5, so item n
		// shows page n + 1.
		assertEquals(26, pages.getCount());
		assertEquals(R.drawable.flowpage5, shown(pages.getAdapter().getView(4, null, pages)));
		// Picking item 4 stores 5 in index_page. On restart the book opens at page 6 (index 5)
		// with page_7_voice and resets index_page to 0.
		pages.performItemClick(null, 4, 4);
		assertEquals(5, AppPreferences.getIndex("index_page"));
		assertTrue(clicked(gallery.get(), "soundPlayer", 3, 1));
		assertTrue(gallery.get().isFinishing());

		book.restart().resume();
		assertEquals(R.drawable.page_6_bg, background(page().getChildAt(0)));
		assertEquals(Set.of("page_7_voice_en.mp3"), playing());
		assertEquals(0, AppPreferences.getIndex("index_page"));
	}
}
