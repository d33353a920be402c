/*
 * Runs the app's first screen the way a launcher would. The first screen's class is read from the
 * launch intent, and that screen is built and set up. The clock then runs, and the intent that
 * screen started is built as a second activity. That second activity's content view tree is
 * printed, one line per view.
 */
package com.calrilin.thelittlemermaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in Robolectric as a launcher does: the manifest's MAIN/LAUNCHER activity, then
 * 4.5 s on Robolectric's clock, then prints the screen in front and its controls. Run it with
 * mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Robolectric's MediaPlayer stands in for the device's: every clip plays for a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so the first screen is found without naming
		// its class here.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("launched: " + activity.getClass().getSimpleName());
		// Idling the main looper for 4.5 s runs every message posted to run within that time;
		// getNextStartedActivity then returns the intent the first screen started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? " finished" : " still open"));
		// Robolectric records startActivity calls instead of starting the activities, so the
		// started intent is built and set up here to get the screen in front.
		Activity front = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println("in front: " + front.getClass().getSimpleName());
		print(front.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	/**
	 * Walks the tree depth first, indenting each child two more spaces. Each line gives the class,
	 * then the id's entry name, the image's resource name and the quoted text where they exist,
	 * then "(clickable)" when a click listener is set.
	 */
	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() != View.NO_ID) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
		// getCreatedFromResId is 0 for a drawable not loaded from a resource, so such images print
		// no name.
		if (image != null && shadowOf(image).getCreatedFromResId() != 0) {
			line += " shows " + view.getResources().getResourceEntryName(shadowOf(image).getCreatedFromResId());
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view.hasOnClickListeners()) {
			line += " (clickable)";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
