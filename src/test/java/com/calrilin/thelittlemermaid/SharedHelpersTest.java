/*
 * Checks AppPreferences defaults and storage and BookCatalog loading with no activity running. A
 * new install reads 1 for language, page and narration and 0 for the other keys. Typed setters
 * store plain ints in the preferences file named data.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;

import java.util.ArrayList;

import org.junit.Test;

public class SharedHelpersTest extends AppTestBase {

	@Test
	public void newInstallReadsTheFirstChoicesAndNoneForTheRest() {
		assertEquals(1, AppPreferences.getLanguage("language"));
		assertEquals(1, AppPreferences.getPage("page"));
		assertEquals(1, AppPreferences.getSettingValue("narration"));
		assertEquals(0, AppPreferences.getIndex("index_page"));
		assertEquals(0, AppPreferences.getLifecycle("activity_recorder_lifecycle"));
	}

	@Test
	public void settingsAreIntsInTheDataFile() {
		AppPreferences.setRecorderState("recorder_ok", 1);
		AppPreferences.putLanguageValue("language", 3);
		assertEquals(1, app.getSharedPreferences("data", 0).getInt("recorder_ok", 0));
		assertEquals(3, AppPreferences.getInt("language"));
	}

	@Test
	public void aSecondReadOfTheCatalogReplacesTheFirst() {
		// Loading twice still returns 27 entries, so a load replaces the list rather than
		// appending to it. With language 2, page 1's text is the sn animation.
		BookCatalog.loadBackgrounds();
		assertEquals(27, BookCatalog.loadBackgrounds().size());
		BookCatalog.loadAnimations(4);
		AppPreferences.setLanguage("language", 2);
		ArrayList texts = BookCatalog.loadAnimations(4);
		assertEquals(27, texts.size());
		assertEquals(R.anim.page_1_text_0_sn_anim, texts.get(0));
	}
}
