/*
 * Settings dialog for three stored choices: language (1 to 3), narration (1 or 2) and page (1 or
 * 2), each held in AppPreferences. onCreate paints the stored choices, marking the chosen button
 * with the select image and the others with the normal image. Each click plays the click sound,
 * writes the new value at once and repaints only its own group, so no separate save step exists.
 * The close button and the back key both finish with a fade.
 */
package com.calrilin.thelittlemermaid;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.b.a.n;

public class SettingDialogActivity extends BaseActivity {

	/**
	 * Three button groups: language1-3, narration1-2 and page1-2. Within a group exactly one
	 * button shows the select image once a valid value is stored.
	 */
	private ImageView closeButton, language1Button, language2Button,
			language3Button, narration1Button, narration2Button, page1Button,
			page2Button;
	private ScrollView scrollView;
	private ClickSoundPlayer clickSoundPlayer;
	private FrameLayout rootLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_dialog);

		rootLayout = (FrameLayout) findViewById(R.id.rootLayout);
		closeButton = (ImageView) findViewById(R.id.closeButton);
		language1Button = (ImageView) findViewById(R.id.language1Button);
		language2Button = (ImageView) findViewById(R.id.language2Button);
		language3Button = (ImageView) findViewById(R.id.language3Button);
		narration1Button = (ImageView) findViewById(R.id.narration1Button);
		narration2Button = (ImageView) findViewById(R.id.narration2Button);
		page1Button = (ImageView) findViewById(R.id.page1Button);
		page2Button = (ImageView) findViewById(R.id.page2Button);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		// The language value also picks the dialog background. A value outside 1 to 3 leaves the
		// background and the button images as the layout defines them.
		if (AppPreferences.getLanguage("language") == 1) {
			scrollView.setBackgroundResource(R.drawable.dialog_bg_china);
			language1Button.setImageResource(R.drawable.dialog_china_select);
			language2Button.setImageResource(R.drawable.dialog_china_normal);
			language3Button.setImageResource(R.drawable.dialog_china_normal);
		} else if (AppPreferences.getLanguage("language") == 2) {
			scrollView.setBackgroundResource(R.drawable.dialog_bg_tai);
			language1Button.setImageResource(R.drawable.dialog_china_normal);
			language2Button.setImageResource(R.drawable.dialog_china_select);
			language3Button.setImageResource(R.drawable.dialog_china_normal);
		} else if (AppPreferences.getLanguage("language") == 3) {
			scrollView.setBackgroundResource(R.drawable.dialog_bg_eng);
			language1Button.setImageResource(R.drawable.dialog_china_normal);
			language2Button.setImageResource(R.drawable.dialog_china_normal);
			language3Button.setImageResource(R.drawable.dialog_china_select);
		}

		// For each pair, value 1 selects the first button and value 2 the second. onViewClicked uses
		// the same mapping, and any other value leaves the images untouched.
		if (AppPreferences.getOption("page") == 1) {
			page1Button.setImageResource(R.drawable.dialog_china_select);
			page2Button.setImageResource(R.drawable.dialog_china_normal);
		} else if (AppPreferences.getOption("page") == 2) {
			page1Button.setImageResource(R.drawable.dialog_china_normal);
			page2Button.setImageResource(R.drawable.dialog_china_select);
		}

		if (AppPreferences.getOption("narration") == 1) {
			narration1Button.setImageResource(R.drawable.dialog_china_select);
			narration2Button.setImageResource(R.drawable.dialog_china_normal);
		} else if (AppPreferences.getOption("narration") == 2) {
			narration1Button.setImageResource(R.drawable.dialog_china_normal);
			narration2Button.setImageResource(R.drawable.dialog_china_select);
		}
		bindClickListener(closeButton);
		bindClickListener(language1Button);
		bindClickListener(language2Button);
		bindClickListener(language3Button);
		bindClickListener(narration1Button);
		bindClickListener(narration2Button);
		bindClickListener(page1Button);
		bindClickListener(page2Button);

		clickSoundPlayer = new ClickSoundPlayer(this);
		// Loaded before any click can reach onViewClicked, which plays sound 1.
		clickSoundPlayer.load(2);
	}

	@Override
	protected void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.closeButton:
			clickSoundPlayer.play(1);
			finish();
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;
		// Language clicks store the value and swap the background at once, so the dialog shows the
		// new language while it is still open.
		case R.id.language1Button:
			clickSoundPlayer.play(1);
			AppPreferences.setLanguage("language", 1);
			scrollView.setBackgroundResource(R.drawable.dialog_bg_china);
			language1Button.setImageResource(R.drawable.dialog_china_select);
			language2Button.setImageResource(R.drawable.dialog_china_normal);
			language3Button.setImageResource(R.drawable.dialog_china_normal);
			break;
		case R.id.language2Button:
			clickSoundPlayer.play(1);
			AppPreferences.setLanguage("language", 2);
			scrollView.setBackgroundResource(R.drawable.dialog_bg_tai);
			language1Button.setImageResource(R.drawable.dialog_china_normal);
			language2Button.setImageResource(R.drawable.dialog_china_select);
			language3Button.setImageResource(R.drawable.dialog_china_normal);
			break;

		case R.id.language3Button:
			clickSoundPlayer.play(1);
			AppPreferences.setLanguage("language", 3);
			scrollView.setBackgroundResource(R.drawable.dialog_bg_eng);
			language1Button.setImageResource(R.drawable.dialog_china_normal);
			language2Button.setImageResource(R.drawable.dialog_china_normal);
			language3Button.setImageResource(R.drawable.dialog_china_select);
			break;
		// Each option click writes its value before repainting, so the stored value and the
		// highlighted button always match.
		case R.id.narration1Button:
			clickSoundPlayer.play(1);
			AppPreferences.setOption("narration", 1);
			narration1Button.setImageResource(R.drawable.dialog_china_select);
			narration2Button.setImageResource(R.drawable.dialog_china_normal);

			break;
		case R.id.narration2Button:
			clickSoundPlayer.play(1);
			AppPreferences.setOption("narration", 2);
			narration1Button.setImageResource(R.drawable.dialog_china_normal);
			narration2Button.setImageResource(R.drawable.dialog_china_select);

			break;
		case R.id.page1Button:
			clickSoundPlayer.play(1);
			AppPreferences.setOption("page", 1);
			page1Button.setImageResource(R.drawable.dialog_china_select);
			page2Button.setImageResource(R.drawable.dialog_china_normal);
			break;
		case R.id.page2Button:
			clickSoundPlayer.play(1);
			AppPreferences.setOption("page", 2);
			page1Button.setImageResource(R.drawable.dialog_china_normal);
			page2Button.setImageResource(R.drawable.dialog_china_select);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Closes with the fade for the back key, then still passes the key on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		return super.onKeyDown(keyCode, event);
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
