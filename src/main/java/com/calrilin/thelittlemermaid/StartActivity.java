/*
 * Splash screen shown full screen without a title. It runs an AlphaAnimation from 1.0 to 1.0 for
 * 4500 ms, so the logo stays fully opaque while the animation acts as a timer for
 * SplashAnimationListener. It starts a logo sound and background music on two AdBannerView
 * instances; onStop stops whichever is still playing, and onDestroy releases both. The
 * PageChangeListener methods do nothing here.
 */
package com.calrilin.thelittlemermaid;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;
import com.calrilin.thelittlemermaid.gui.book.helper.AdBannerView;
import com.b.a.n;

public class StartActivity extends Activity implements PageChangeListener {

	private ImageView splashImage;
	private Animation fadeAnimation;
	private AdBannerView introPlayer;
	private AdBannerView musicPlayer;

	@Override
	public final void turnPage(int page) {
	}

	@Override
	public final void changeBrightness(int amount, boolean raise) {
	}

	@Override
	public final void selectOption(int option) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		n.c(this);
		n.d(this);
		n.a();
		n.f(this);

		// Window features must be requested before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_start);
		splashImage = (ImageView) findViewById(R.id.logo_image);
		fadeAnimation = new AlphaAnimation(1.0F, 1.0F);
		fadeAnimation.setDuration(4500L);
		fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
		// Keeps the final state after the animation ends, which here is still full opacity.
		fadeAnimation.setFillAfter(true);
		splashImage.setAnimation(fadeAnimation);
		splashImage.startAnimation(fadeAnimation);
		introPlayer = new AdBannerView(this);
		introPlayer.playLogo();
		musicPlayer = new AdBannerView(this, this);
		musicPlayer.playBgMusic();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (introPlayer != null)
			introPlayer.releaseVoice();
		if (musicPlayer != null)
			musicPlayer.releaseBgMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		n.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		n.b(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (introPlayer != null && introPlayer.isVoicePlaying())
			introPlayer.stopVoice();
		if (musicPlayer != null && musicPlayer.isBgPlaying())
			musicPlayer.stopBgMusic();
	}
}
