/*
 * Asks about a page that already has a recording. Yes stores recorder_ok 1 and no stores 0, and
 * both then close the screen with a fade, where RecorderActivity.onResume reads the stored value.
 * The background image follows language 1, 2 or 3, and any other value keeps the layout's own
 * background.
 */
package com.calrilin.thelittlemermaid;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.b.a.n;

public class RecorderDialogActivity extends BaseActivity {

	private ImageView yesButton;
	private ImageView noButton;
	private ScrollView scrollView;
	private ClickSoundPlayer clickSoundPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		yesButton = (ImageView) findViewById(R.id.yesButton);
		noButton = (ImageView) findViewById(R.id.noButton);

		bindClickListener(yesButton);
		bindClickListener(noButton);

		if (AppPreferences.getLanguage("language") == 1) {
			scrollView.setBackgroundResource(R.drawable.dialog_china);
		} else if (AppPreferences.getLanguage("language") == 2) {
			scrollView.setBackgroundResource(R.drawable.dialog_tai);
		} else if (AppPreferences.getLanguage("language") == 3) {
			scrollView.setBackgroundResource(R.drawable.dialog_eng);
		}
		clickSoundPlayer = new ClickSoundPlayer(this);
		clickSoundPlayer.load(6);
	}

	@Override
	protected void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.yesButton:

			clickSoundPlayer.play(1);
			// The 1 makes RecorderActivity start a new recording when it resumes, and it is reset
			// there to 0.
			AppPreferences.setRecorderState("recorder_ok", 1);
			finish();
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;

		case R.id.noButton:

			clickSoundPlayer.play(1);
			AppPreferences.setRecorderState("recorder_ok", 0);
			finish();
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;

		default:
			break;
		}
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
}
