package com.calrilin.thelittlemermaid.common;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Values shared by the screens. The home screens fill the context and display fields in onCreate;
 * BookCatalog fills the counts.
 */
public final class AppGlobals {
	public static Context AppContext;
	public static DisplayMetrics displayMetrics;
	public static float density;
	public static int heightPixels;
	public static int widthPixels;
	public static float xdpi;
	public static float ydpi;

	public static int pageCount;
	public static int pageTotal;
	public static int flowPageCount;
	public static int iconCount;

	/**
	 * The system's screen brightness, 0 to 255.
	 */
	public static int getScreenBrightness(Context context) {
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 255);
	}
}
