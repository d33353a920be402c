package com.b.a;

import android.content.Context;

/**
 * Stand-in for an outside analytics SDK, which is not part of this project. The app reports its
 * start and every screen's pause and resume here; this stand-in records nothing.
 */
public final class n {

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}

	public static void a() {
	}

	public static void f(Context context) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
