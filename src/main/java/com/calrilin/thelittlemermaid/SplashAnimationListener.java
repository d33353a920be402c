/*
 * Leaves the splash screen for TheLittleMermaidActivity once its animation ends; start and repeat
 * events are ignored.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {

	private StartActivity activity;

	SplashAnimationListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		Intent intent = new Intent();
		intent.setClass(activity, TheLittleMermaidActivity.class);
		activity.startActivity(intent);
		// Finishing removes the splash from the back stack, so Back from the next screen does not
		// return to it.
		activity.finish();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
