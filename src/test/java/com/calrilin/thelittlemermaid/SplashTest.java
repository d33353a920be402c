/*
 * Checks that StartActivity shows the logo with two sounds as soon as it is created. Once shown,
 * it opens TheLittleMermaidActivity and finishes after at least 4500 ms of uptime.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTestBase {

	@Test
	public void splashShowsLogoWithItsSoundsThenOpensHomeAfterFourAndAHalfSeconds() {
		long start = SystemClock.uptimeMillis();
		ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).create();
		assertEquals(R.drawable.logo, shown(splash.get().findViewById(R.id.logo_image)));
		assertEquals(Set.of("logovoice.mp3", "logovoice_bgmusic.mp3"), playing());
		// While the splash is only created, nothing is launched.
		assertNull(next(splash.get()));

		// Robolectric runs the splash's timer out on its clock as soon as the screen is shown.
		splash.start().resume().visible();
		assertTrue(SystemClock.uptimeMillis() - start >= 4500);
		assertEquals(TheLittleMermaidActivity.class.getName(), nextClass(splash.get()));
		assertTrue(splash.get().isFinishing());
	}
}
