/*
 * Drives RecorderActivity, which turns pages like the reading screen. It plays a page's stored
 * recording instead of its voice track and records over a page when asked. Tests give pages a
 * recording by creating files through RecordStorage before setup. They reach the MediaRecorder
 * through two reflected fields and read its state from the Robolectric shadow. On a page, child 2
 * is the record button and child 3 is shown only while recording.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaRecorder.STATE_INITIAL;
import static org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.common.RecordStorage;
import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayoutRecorder;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class RecordingTest extends AppTestBase {

	/**
	 * The swipe helper only ever strokes forward, from x 300 to x 20.
	 */
	ActivityController<RecorderActivity> screen = Robolectric.buildActivity(RecorderActivity.class);

	BookLayoutRecorder layout() {
		return ReflectionHelpers.getField(screen.get(), "bookLayout");
	}

	ViewGroup page() {
		return (ViewGroup) layout().getChildAt(1);
	}

	void swipe() {
		stroke(layout(), 300, 200, 20, 200, 100);
		idle(0);
	}

	/**
	 * The recorder is the recorder field inside the activity's audioRecorder object, and both
	 * names are matched by reflection.
	 */
	MediaRecorder recorder() {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(screen.get(), "audioRecorder"), "recorder");
	}

	/**
	 * Creates the file RecordStorage uses for that number and returns its path, which is how
	 * playing() names that recording.
	 */
	static String recording(int pageNumber) throws Exception {
		return RecordStorage.createRecordFile(pageNumber).getAbsolutePath();
	}

	@Test
	public void openingPlaysTheCoverAndATurnedPagePlaysItsRecordingIfItHasOne() throws Exception {
		screen.setup();
		// On opening, the cover plays page_2_voice even though no recording exists.
		assertEquals(Set.of("page_2_voice_en.mp3"), playing());
		// Only recording 4 exists, so the first swipe (recording 3) plays nothing and the second
		// plays the file for 4.
		String page4 = recording(4);
		swipe();
		assertTrue(clicked(screen.get(), "clickSoundPlayer", 5, 1));
		assertEquals(Set.of(), playing());
		swipe();
		assertEquals(Set.of(page4), playing());
	}

	@Test
	public void aTapRecordsThePageAndASecondTapStopsAndPlaysItBack() throws Exception {
		screen.setup();
		swipe();
		ImageView button = (ImageView) page().getChildAt(2);
		// The first tap records into the file for 3, swaps the button image and shows the
		// indicator. The second tap stops, restores the image, hides the indicator and plays the
		// new file back.
		button.performClick();
		assertEquals(STATE_RECORDING, shadowOf(recorder()).getState());
		assertEquals(RecordStorage.getRecordFile(3).getAbsolutePath(), shadowOf(recorder()).getOutputPath());
		assertEquals(R.drawable.recorder_sound_img, shown(button));
		assertEquals(View.VISIBLE, page().getChildAt(3).getVisibility());

		button.performClick();
		assertEquals(STATE_INITIAL, shadowOf(recorder()).getState());
		assertEquals(R.drawable.recorder_start_btn, shown(button));
		assertEquals(View.INVISIBLE, page().getChildAt(3).getVisibility());
		assertEquals(Set.of(recording(3)), playing());
	}

	@Test
	public void withoutStorageATapAsksForTheCardAndRecordsNothing() {
		// With storage reported removed, a tap shows the insert-card toast, the recorder stays
		// idle and no file for 3 is made.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		screen.setup();
		swipe();
		page().getChildAt(2).performClick();
		assertEquals(app.getString(R.string.toast_insert_sdcard), ShadowToast.getTextOfLatestToast());
		assertEquals(STATE_INITIAL, shadowOf(recorder()).getState());
		assertFalse(RecordStorage.hasRecordFile(3));
	}

	@Test
	public void aPageWithARecordingAsksFirstAndOnlyYesRecordsAgain() throws Exception {
		// Because recording 3 exists, the tap opens RecorderDialogActivity with a fade-in instead
		// of recording.
		recording(3);
		screen.setup();
		swipe();
		page().getChildAt(2).performClick();
		assertTrue(clicked(screen.get(), "clickSoundPlayer", 5, 2));
		assertEquals(R.anim.fadein, shadowOf(screen.get()).getPendingTransitionEnterAnimationResourceId());
		screen.pause();
		RecorderDialogActivity no = Robolectric.buildActivity(RecorderDialogActivity.class, next(screen.get())).setup().get();
		assertEquals(R.drawable.dialog_china, background(no.findViewById(R.id.scrollView)));
		// No closes the dialog and leaves the recorder idle once the screen resumes.
		no.findViewById(R.id.noButton).performClick();
		assertTrue(no.isFinishing());
		screen.resume();
		assertEquals(STATE_INITIAL, shadowOf(recorder()).getState());

		page().getChildAt(2).performClick();
		screen.pause();
		RecorderDialogActivity yes = Robolectric.buildActivity(RecorderDialogActivity.class, next(screen.get())).setup().get();
		// Yes starts recording once the screen resumes, after which recorder_ok reads 0.
		yes.findViewById(R.id.yesButton).performClick();
		assertTrue(clicked(yes, "clickSoundPlayer", 6, 1));
		screen.resume();
		assertEquals(STATE_RECORDING, shadowOf(recorder()).getState());
		assertEquals(0, AppPreferences.getInt("recorder_ok"));
	}

	@Test
	public void withPageChoiceOneTheBookTurnsWhenARecordingEnds() throws Exception {
		// With recordings 3 and 4 present and page choice 1, the end of recording 3 turns the book
		// to page_3_bg. With page set to 2 it stays there.
		recording(3);
		recording(4);
		screen.setup();
		swipe();
		idle(1000);
		assertEquals(R.drawable.page_3_bg, background(page().getChildAt(0)));

		AppPreferences.setPage("page", 2);
		idle(1000);
		assertEquals(R.drawable.page_3_bg, background(page().getChildAt(0)));
	}

	@Test
	public void turningThePageOrLeavingTheScreenStopsTheRecording() {
		// Turning the page while recording returns the recorder to its initial state, and pausing
		// and stopping the screen does the same.
		screen.setup();
		swipe();
		page().getChildAt(2).performClick();
		swipe();
		assertEquals(STATE_INITIAL, shadowOf(recorder()).getState());
		page().getChildAt(2).performClick();
		assertEquals(STATE_RECORDING, shadowOf(recorder()).getState());
		screen.pause().stop();
		assertEquals(STATE_INITIAL, shadowOf(recorder()).getState());
	}

	@Test
	public void backClosesAndTheGalleryOpensAtThePageBeforeWhosePickIsShownOnReturn() {
		screen.setup();
		swipe();
		swipe();
		ViewGroup controls = (ViewGroup) layout().getChildAt(2);
		// Here controls child 1 opens the gallery and child 0 closes. After two swipes the gallery
		// gets 1, which it shows as the selected item.
		controls.getChildAt(1).performClick();
		Intent gallery = next(screen.get());
		assertEquals(1, gallery.getIntExtra("pageNumberText", -1));
		controls.getChildAt(1).performClick();
		assertEquals(1, next(screen.get()).getIntExtra("pageNumberText", -1));
		screen.pause().stop();
		Gallery pages = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get().findViewById(R.id.PageGallery);
		assertEquals(1, pages.getSelectedItemPosition());
		// Picking item 9 brings the screen back on page 11 after restart, two ahead of the item
		// index.
		pages.performItemClick(null, 9, 9);
		screen.restart().resume();
		assertEquals(R.drawable.page_11_bg, background(page().getChildAt(0)));

		controls.getChildAt(0).performClick();
		assertTrue(screen.get().isFinishing());
	}
}
