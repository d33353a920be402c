package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;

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
}
