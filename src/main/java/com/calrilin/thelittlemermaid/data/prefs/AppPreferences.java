/*
 * Keeps the app's int settings: each public getter goes through getInt and each setter through
 * putInt, and both open the same private preferences file from the shared application context, so
 * a value set under one method name is read back under any other with the same key.
 */
package com.calrilin.thelittlemermaid.data.prefs;

import android.content.SharedPreferences;

import com.calrilin.thelittlemermaid.common.AppGlobals;

/**
 * Int settings in the SharedPreferences file "data". The getters and setters differ only in name:
 * each reads or writes the key it is given. An unset choice ("language", "page", "narration")
 * reads 1, the first choice; any other unset key reads 0, "none".
 */
public final class AppPreferences {

	/**
	 * Needs AppGlobals.AppContext to be set beforehand, which the home screens do in onCreate;
	 * mode 0 is Context.MODE_PRIVATE.
	 */
	private static SharedPreferences preferences() {
		return AppGlobals.AppContext.getSharedPreferences("data", 0);
	}

	public static int getInt(String key) {
		// The default depends on the key alone, and equals makes the comparison case-sensitive. On
		// a fresh install getInt("page") and getInt("narration") both return 1, while an unset key
		// such as "index" returns 0.
		boolean choice = key.equals("language") || key.equals("page") || key.equals("narration");
		return preferences().getInt(key, choice ? 1 : 0);
	}

	private static void putInt(String key, int value) {
		// commit finishes writing to disk before it returns, unlike apply.
		preferences().edit().putInt(key, value).commit();
	}

	public static int getLanguage(String key) { return getInt(key); }
	public static int getLanguageValue(String key) { return getInt(key); }
	public static int getPage(String key) { return getInt(key); }
	public static int getSettingValue(String key) { return getInt(key); }
	public static int getOption(String key) { return getInt(key); }
	public static int getPageState(String key) { return getInt(key); }
	public static int getIndex(String key) { return getInt(key); }
	public static int getIndexPageValue(String key) { return getInt(key); }
	public static int getLifecycle(String key) { return getInt(key); }
	public static int getLifecycleValue(String key) { return getInt(key); }

	public static void setLanguage(String key, int value) { putInt(key, value); }
	public static void putLanguageValue(String key, int value) { putInt(key, value); }
	public static void setPage(String key, int value) { putInt(key, value); }
	public static void putSettingValue(String key, int value) { putInt(key, value); }
	public static void setOption(String key, int value) { putInt(key, value); }
	public static void setIndexPage(String key, int value) { putInt(key, value); }
	public static void putIndexPageValue(String key, int value) { putInt(key, value); }
	public static void setIndex(String key, int value) { putInt(key, value); }
	public static void setLifecycle(String key, int value) { putInt(key, value); }
	public static void putLifecycleValue(String key, int value) { putInt(key, value); }
	public static void setRecorderState(String key, int value) { putInt(key, value); }
}
