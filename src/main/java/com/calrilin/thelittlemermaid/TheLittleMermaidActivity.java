/*
 * Main menu screen: it stores display metrics in AppGlobals, wires its buttons, and either opens
 * other screens or switches the stored language and page selection. The code handles language
 * values 1, 2 and 3 and page values 1 and 2, all kept in AppPreferences. Language and page clicks
 * write the new value and repaint the affected images. onResume repaints every image from the
 * stored values, so the screen matches the preferences whenever it comes back. Two AdBannerView
 * instances are started in onResume, stopped in onStop and released in onDestroy, and a
 * ClickSoundPlayer gives click feedback.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.book.helper.AdBannerView;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;
import com.b.a.n;

public class TheLittleMermaidActivity extends BaseActivity implements PageChangeListener{
	/**
	 * Created in onCreate; sound 1 is loaded in onResume and played at the start of every handled
	 * click.
	 */
	private ClickSoundPlayer soundPlayer;
	/**
	 * Every one of these views is repainted per language. All except titleImage, labelImage and
	 * frameImage are bound to clicks in onCreate.
	 */
	private ImageView titleImage, readButton, recordButton, sleepButton;
	private ImageView moreBooksButton, languageOneButton, languageTwoButton, languageThreeButton;
	private ImageView pageOneButton, pageTwoButton, labelImage, frameImage;
	
	/**
	 * Both have the same type but are split by use: narrationPlayer only receives voice calls, and
	 * musicPlayer only receives background-music calls.
	 */
	private AdBannerView narrationPlayer,musicPlayer;
	
	/**
	 * Dispatches on the view id. Every handled case plays sound 1 first; ids not listed match no
	 * case and have no effect. The Intent is built up front, but only the four navigation cases
	 * launch it.
	 */
	@Override
	protected void onViewClicked(View view) {
		
		Intent intent = new Intent();
		switch (view.getId()) {
		// The navigation cases start a new screen on top of this one without finishing it, so Back
		// returns here.
		case R.id.moreBooksButton:
			soundPlayer.play(1);
			intent.setClass(this, MoreBooksActivity.class);
			startActivity(intent);	
			break;

		case R.id.readButton:
			soundPlayer.play(1);
			intent.setClass(this, PageActivity.class);
			startActivity(intent);
			break;
		case R.id.recordButton:
			soundPlayer.play(1);
			intent.setClass(this, RecorderActivity.class);
			startActivity(intent);
			break;
		case R.id.sleepButton:
			soundPlayer.play(1);
			intent.setClass(this, SleepActivity.class);
			startActivity(intent);
			break;
			
		// Language buttons store the new language, then repaint every language-dependent image
		// exactly as onResume does for that value. The page buttons are repainted from the stored
		// page; a stored page other than 1 or 2 leaves them as they are. Each language case ends
		// by calling narrationPlayer.playPageVoice(1).
		case R.id.bulgaria_button:
			soundPlayer.play(1);
			AppPreferences.setLanguage("language", 1);
			titleImage.setImageResource(R.drawable.name_bg);
			readButton.setImageResource(R.drawable.read);
			recordButton.setImageResource(R.drawable.record);
			sleepButton.setImageResource(R.drawable.sleep);
			moreBooksButton.setImageResource(R.drawable.more);
			languageOneButton.setImageResource(R.drawable.classic_selected);
			languageTwoButton.setImageResource(R.drawable.turkish);
			languageThreeButton.setImageResource(R.drawable.american);
			labelImage.setImageResource(R.drawable.classic);
			frameImage.setImageResource(R.drawable.label_one_frame);
			// Example: with stored page 2, the pair is one_button and two_button_selected, which
			// highlights the second button.
			if(AppPreferences.getPage("page") == 1) {
				pageOneButton.setImageResource(R.drawable.one_button_selected);
				pageTwoButton.setImageResource(R.drawable.two);
			} 
			else if(AppPreferences.getPage("page") == 2){
				pageOneButton.setImageResource(R.drawable.one_button);
				pageTwoButton.setImageResource(R.drawable.two_button_selected);
			}
			narrationPlayer.playPageVoice(1);
			break;
			
		// Same steps for language 2, with the drawables suffixed 1.
		case R.id.turkish_button:
			soundPlayer.play(1);
			AppPreferences.setLanguage("language", 2);
			titleImage.setImageResource(R.drawable.name_bg1);
			readButton.setImageResource(R.drawable.read1);
			recordButton.setImageResource(R.drawable.record1);
			sleepButton.setImageResource(R.drawable.sleep1);
			moreBooksButton.setImageResource(R.drawable.more1);
			languageOneButton.setImageResource(R.drawable.classic_selected1);
			languageTwoButton.setImageResource(R.drawable.turkish1);
			languageThreeButton.setImageResource(R.drawable.american1);
			labelImage.setImageResource(R.drawable.classic1);
			frameImage.setImageResource(R.drawable.label_one_frame1);
			if(AppPreferences.getPage("page") == 1) {
				pageOneButton.setImageResource(R.drawable.one_button_selected1);
				pageTwoButton.setImageResource(R.drawable.two1);
			} 
			else if(AppPreferences.getPage("page") == 2){
				pageOneButton.setImageResource(R.drawable.one_button1);
				pageTwoButton.setImageResource(R.drawable.two_button_selected1);
			}
			narrationPlayer.playPageVoice(1);
			break;
			
		// Same steps for language 3, with its own drawable set.
		case R.id.american_button:
			soundPlayer.play(1);
			AppPreferences.setLanguage("language", 3);
			titleImage.setImageResource(R.drawable.name_bg2);
			readButton.setImageResource(R.drawable.read2);
			recordButton.setImageResource(R.drawable.record2);
			sleepButton.setImageResource(R.drawable.sleep2);
			moreBooksButton.setImageResource(R.drawable.more2);
			languageOneButton.setImageResource(R.drawable.classic_selected1);
			languageTwoButton.setImageResource(R.drawable.turkish2);
			languageThreeButton.setImageResource(R.drawable.american2);
			labelImage.setImageResource(R.drawable.classic2);
			frameImage.setImageResource(R.drawable.label_one_frame2);
			if(AppPreferences.getPage("page") == 1) {
				pageOneButton.setImageResource(R.drawable.one_button_selected2);
				pageTwoButton.setImageResource(R.drawable.two2);
			} 
			else if(AppPreferences.getPage("page") == 2){
				pageOneButton.setImageResource(R.drawable.one_button2);
				pageTwoButton.setImageResource(R.drawable.two_button_selected2);
			}
			narrationPlayer.playPageVoice(1);
			break;
			
		// Page buttons store the page first, then pick the highlighted pair for the stored
		// language. A language outside 1 to 3 changes only the preference, not the images. Unlike
		// the language cases, no voice is played.
		case R.id.page_one_button:
			soundPlayer.play(1);
			AppPreferences.setPage("page", 1);
			if(AppPreferences.getLanguage("language") == 1){
				pageOneButton.setImageResource(R.drawable.one_button_selected);
				pageTwoButton.setImageResource(R.drawable.two);
			} 
			else if(AppPreferences.getLanguage("language") == 2){
				pageOneButton.setImageResource(R.drawable.one_button_selected1);
				pageTwoButton.setImageResource(R.drawable.two1);
			}
			else if(AppPreferences.getLanguage("language") == 3) {
				pageOneButton.setImageResource(R.drawable.one_button_selected2);
				pageTwoButton.setImageResource(R.drawable.two2);
			}
			break;
			
		// Mirror of the page one case, with the second button shown selected.
		case R.id.page_two_button:
			soundPlayer.play(1);
			AppPreferences.setPage("page", 2);
			if(AppPreferences.getLanguage("language") == 1){
				pageOneButton.setImageResource(R.drawable.one_button);
				pageTwoButton.setImageResource(R.drawable.two_button_selected);
			} 
			else if(AppPreferences.getLanguage("language") == 2){
				pageOneButton.setImageResource(R.drawable.one_button1);
				pageTwoButton.setImageResource(R.drawable.two_button_selected1);
			}
			else if(AppPreferences.getLanguage("language") == 3) {
				pageOneButton.setImageResource(R.drawable.one_button2);
				pageTwoButton.setImageResource(R.drawable.two_button_selected2);
			}
			
			break;
		}
		
	}

	/**
	 * super.onCreate sets the base layout, and setContentView(R.layout.main) then replaces it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// The application context and display metrics in AppGlobals are filled in here, so they
		// are set only once this screen has been created.
		AppGlobals.AppContext = getApplicationContext();
		DisplayMetrics displayMetrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AppGlobals.displayMetrics = displayMetrics;
        AppGlobals.density = displayMetrics.density;
        AppGlobals.heightPixels = displayMetrics.heightPixels;
        AppGlobals.widthPixels = displayMetrics.widthPixels;
        AppGlobals.xdpi = displayMetrics.xdpi;
        AppGlobals.ydpi = displayMetrics.ydpi;
        DebugLog.log("dev_user", "TheLittleMermaidActivity---->" + AppGlobals.displayMetrics.toString());
        
		// Views are looked up before binding. bindClickListener skips any id missing from
		// R.layout.main, but the onResume repaint calls each of these views directly.
		titleImage = (ImageView)findViewById(R.id.title_name);
		readButton = (ImageView)findViewById(R.id.readButton);
		recordButton = (ImageView)findViewById(R.id.recordButton);
		sleepButton = (ImageView)findViewById(R.id.sleepButton);
		moreBooksButton = (ImageView)findViewById(R.id.moreBooksButton);
		languageOneButton = (ImageView)findViewById(R.id.bulgaria_button);
		languageTwoButton = (ImageView)findViewById(R.id.turkish_button);
		languageThreeButton = (ImageView)findViewById(R.id.american_button);
		pageOneButton = (ImageView)findViewById(R.id.page_one_button);
		pageTwoButton = (ImageView)findViewById(R.id.page_two_button);
		labelImage = (ImageView)findViewById(R.id.label);
		frameImage = (ImageView)findViewById(R.id.lable_one_frame);
		
		bindClickListener(readButton);
		bindClickListener(recordButton);
		bindClickListener(sleepButton);
		bindClickListener(moreBooksButton);
		bindClickListener(languageOneButton);
		bindClickListener(languageTwoButton);
		bindClickListener(languageThreeButton);
		bindClickListener(pageOneButton);
		bindClickListener(pageTwoButton);
		
		// The players and sound player exist only after onCreate. onResume and onStop null-check
		// them before use.
		narrationPlayer = new AdBannerView(this);
		musicPlayer = new AdBannerView(this,this);
		soundPlayer = new ClickSoundPlayer(this);
		
		// Keeps the screen on while this activity's window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * One menu entry, with item id 0, which onOptionsItemSelected matches.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, R.string.feedback);
		return true;
	}
	
	/**
	 * The result of the super call is returned for every item, including the handled one.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			com.feedback.a_2.a(this);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		n.a(this);
	}
	 
	/**
	 * Runs after onCreate and on each return to the screen. It calls playPageVoice(1) and
	 * playBgMusic, loads click sound 1, then repaints every language-dependent image from the
	 * stored language and page. A stored language other than 1, 2 or 3 keeps the images from the
	 * layout or from the last repaint.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		n.b(this);
		
		DebugLog.log("dev_user", "---onResume----");
		if(narrationPlayer != null) {
			narrationPlayer.playPageVoice(1);
		}
		if(musicPlayer != null) {
			musicPlayer.playBgMusic();
		}
		if(soundPlayer != null)
			soundPlayer.load(1);
		// These three branches must stay in step with the language cases of onViewClicked, which
		// set the same drawables for the same values.
		if (AppPreferences.getLanguage("language") == 1){
			titleImage.setImageResource(R.drawable.name_bg);
			readButton.setImageResource(R.drawable.read);
			recordButton.setImageResource(R.drawable.record);
			sleepButton.setImageResource(R.drawable.sleep);
			moreBooksButton.setImageResource(R.drawable.more);
			languageOneButton.setImageResource(R.drawable.classic_selected);
			languageTwoButton.setImageResource(R.drawable.turkish);
			languageThreeButton.setImageResource(R.drawable.american);
			labelImage.setImageResource(R.drawable.classic);
			frameImage.setImageResource(R.drawable.label_one_frame);
			if(AppPreferences.getPage("page") == 1) {
				pageOneButton.setImageResource(R.drawable.one_button_selected);
				pageTwoButton.setImageResource(R.drawable.two);
			} 
			else if(AppPreferences.getPage("page") == 2){
				pageOneButton.setImageResource(R.drawable.one_button);
				pageTwoButton.setImageResource(R.drawable.two_button_selected);
			}
		}
		else if (AppPreferences.getLanguage("language") == 2){
			titleImage.setImageResource(R.drawable.name_bg1);
			readButton.setImageResource(R.drawable.read1);
			recordButton.setImageResource(R.drawable.record1);
			sleepButton.setImageResource(R.drawable.sleep1);
			moreBooksButton.setImageResource(R.drawable.more1);
			languageOneButton.setImageResource(R.drawable.classic_selected1);
			languageTwoButton.setImageResource(R.drawable.turkish1);
			languageThreeButton.setImageResource(R.drawable.american1);
			labelImage.setImageResource(R.drawable.classic1);
			frameImage.setImageResource(R.drawable.label_one_frame1);
			if(AppPreferences.getPage("page") == 1) {
				pageOneButton.setImageResource(R.drawable.one_button_selected1);
				pageTwoButton.setImageResource(R.drawable.two1);
			} 
			else if(AppPreferences.getPage("page") == 2){
				pageOneButton.setImageResource(R.drawable.one_button1);
				pageTwoButton.setImageResource(R.drawable.two_button_selected1);
			}
		} 
		else if (AppPreferences.getLanguage("language") == 3){
			titleImage.setImageResource(R.drawable.name_bg2);
			readButton.setImageResource(R.drawable.read2);
			recordButton.setImageResource(R.drawable.record2);
			sleepButton.setImageResource(R.drawable.sleep2);
			moreBooksButton.setImageResource(R.drawable.more2);
			languageOneButton.setImageResource(R.drawable.classic_selected1);
			languageTwoButton.setImageResource(R.drawable.turkish2);
			languageThreeButton.setImageResource(R.drawable.american2);
			labelImage.setImageResource(R.drawable.classic2);
			frameImage.setImageResource(R.drawable.label_one_frame2);
			if(AppPreferences.getPage("page") == 1) {
				pageOneButton.setImageResource(R.drawable.one_button_selected2);
				pageTwoButton.setImageResource(R.drawable.two2);
			} 
			else if(AppPreferences.getPage("page") == 2){
				pageOneButton.setImageResource(R.drawable.one_button2);
				pageTwoButton.setImageResource(R.drawable.two_button_selected2);
			}
		}
		
	}
	
	/**
	 * Voice and music are stopped only when they report that they are playing. onResume starts
	 * them again, since it also runs when the screen is restarted.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(narrationPlayer != null && narrationPlayer.isVoicePlaying()) {
			narrationPlayer.stopVoice();
		}
		if(musicPlayer != null && musicPlayer.isBgPlaying()) {
			musicPlayer.stopBgMusic();
		}
	}

	/**
	 * Releases the voice and the music; onStop has normally stopped them already.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(narrationPlayer != null) {
			narrationPlayer.releaseVoice();
		}
		if(musicPlayer != null) {
			musicPlayer.releaseBgMusic();
		}
	}

	/**
	 * The PageChangeListener callbacks are empty, so any call through them has no effect on this
	 * screen.
	 */
	@Override
	public void selectOption(int option) {
		
	}

	@Override
	public void turnPage(int position) {
		
	}

	@Override
	public void changeBrightness(int amount, boolean raise) {
		
	}
}
