package com.calrilin.thelittlemermaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device under the tests: every clip plays for a second, clips are named by their asset, and
 * external storage is mounted. The home screen is created first, as the splash opens it, so the
 * shared values are set.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	final Application app = RuntimeEnvironment.getApplication();
	final List<MediaPlayer> players = new ArrayList<>();
	/** Each clip's place in the resource package, which is the same for every test. */
	static final Map<Long, String> clips = new HashMap<>();

	@Before
	public void setUpDevice() throws Exception {
		if (clips.isEmpty()) {
			for (String name : app.getAssets().list("")) {
				if (name.endsWith(".mp3")) {
					try (AssetFileDescriptor clip = app.getAssets().openFd(name)) {
						clips.put(clip.getStartOffset(), name);
					}
				}
			}
		}
		DataSource.setFileDescriptorTransform((fd, offset) -> clips.get(offset));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(TheLittleMermaidActivity.class).create();
	}

	/** The clips playing now: asset names, or the paths of recordings. */
	Set<String> playing() {
		Set<String> names = new HashSet<>();
		for (MediaPlayer player : players) {
			if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
				names.add(ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource"));
			}
		}
		return names;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static String nextClass(Activity activity) {
		return next(activity).getComponent().getClassName();
	}

	static int shown(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Whether the owner's ClickSoundPlayer, in the given field, played sound k of the set. */
	boolean clicked(Object owner, String field, int set, int k) {
		SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(owner, field), "soundPool");
		int sound = app.getResources().getIdentifier("click_" + set + "_" + k, "raw", app.getPackageName());
		return shadowOf(pool).wasResourcePlayed(sound);
	}

	/** A finger's stroke from one point to another. */
	static void stroke(View view, float x1, float y1, float x2, float y2, long millis) {
		long start = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + millis * i / 4, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + millis, MotionEvent.ACTION_UP, x2, y2, 0));
	}
}
