/*
 * Runs the story's home screen. At creation it copies the display metrics into AppGlobals, finds
 * the menu icons, the three language buttons and the two page-mode buttons, and creates players
 * for narration, background music and click sounds. The saved "language" value (1 to 3) and "page"
 * setting (1 or 2) in AppPreferences decide which drawable set each control shows. onResume
 * redraws every control from those values, and each language or page button saves its value and
 * redraws at once. The menu icons start the page, recorder, sleep and more-books screens, and the
 * players are stopped in onStop and released in onDestroy.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.book.helper.AdBannerView;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;
import com.b.a.n;

/**
 * 故事首页Activity
 */
public class HouYiShotTheSunsActivity extends BaseActivity implements PageChangeListener {

    /**
     * backgroundLayout carries the per-language background image.
     */
    private LinearLayout rootLayout, backgroundLayout;
    private ImageView pageMenuIcon, recorderIcon, sleepIcon, moreBooksIcon;
    /**
     * Language and page buttons switch between "_active" and "_up" drawables to mark the current
     * choice.
     */
    private ImageView firstLanguageButton, secondLanguageButton, thirdLanguageButton, pageOneButton,
            pageTwoButton, homeButton, titleImage;

    /**
     * Both are AdBannerView instances. narrationPlayer plays per-page voice, and musicPlayer also
     * receives this activity, which implements PageChangeListener, and plays background music.
     */
    private AdBannerView narrationPlayer, musicPlayer;
    /**
     * Click sound player: set 1 is loaded on every resume, and sound 1 is played at the start of
     * every click case.
     */
    private ClickSoundPlayer soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.application);
        // The application context is stored, not this activity, so AppGlobals does not hold a
        // reference to this screen.
        AppGlobals.AppContext = getApplicationContext();
        // Metrics are read once at creation and copied into separate AppGlobals fields, so other
        // code can use them without a Context. They are not refreshed here if the display changes
        // later.
        DisplayMetrics dm = new DisplayMetrics();
        HouYiShotTheSunsActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppGlobals.displayMetrics = dm;
        AppGlobals.density = dm.density;
        AppGlobals.heightPixels = dm.heightPixels;
        AppGlobals.widthPixels = dm.widthPixels;
        AppGlobals.xdpi = dm.xdpi;
        AppGlobals.ydpi = dm.ydpi;
        DebugLog.log("andy_cai", "HouYiShotTheSunsActivity---->" + AppGlobals.displayMetrics.toString());

        // 获取页面中的基础控件
        rootLayout = (LinearLayout) findViewById(R.id.RootLayout);
        // rootLayout is fetched here but is not otherwise used in this class.
        backgroundLayout = (LinearLayout) findViewById(R.id.BackgroundLayout);
        pageMenuIcon = (ImageView) findViewById(R.id.PageMenuIcon);
        recorderIcon = (ImageView) findViewById(R.id.RecorderIcon);
        sleepIcon = (ImageView) findViewById(R.id.SleepIcon);
        moreBooksIcon = (ImageView) findViewById(R.id.MoreBooksIcon);
        firstLanguageButton = (ImageView) findViewById(R.id.FirstLanguageButton);
        secondLanguageButton = (ImageView) findViewById(R.id.SecondLanguageButton);
        thirdLanguageButton = (ImageView) findViewById(R.id.ThirdLanguageButton);
        pageOneButton = (ImageView) findViewById(R.id.PageOneButton);
        pageTwoButton = (ImageView) findViewById(R.id.PageTwoButton);
        homeButton = (ImageView) findViewById(R.id.HomeView);
        titleImage = (ImageView) findViewById(R.id.TitleImage);
        // 为控件设置点击监听器
        bindClickListener(pageMenuIcon);
        bindClickListener(recorderIcon);
        bindClickListener(sleepIcon);
        bindClickListener(moreBooksIcon);
        bindClickListener(firstLanguageButton);
        bindClickListener(secondLanguageButton);
        bindClickListener(thirdLanguageButton);
        bindClickListener(pageOneButton);
        bindClickListener(pageTwoButton);

        narrationPlayer = new AdBannerView(this); // 解说
        // The second constructor argument is this activity as a PageChangeListener. Its three
        // callbacks are empty here.
        musicPlayer = new AdBannerView(this, this); // 音乐
        soundPlayer = new ClickSoundPlayer(this); // click sound

        // 防止屏幕休眠
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /*** 重载Activity menu返回函数 */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single feedback item with id 0, matched by case 0 in onOptionsItemSelected.
        menu.add(0, 0, 0, R.string.menu_feedback);
        return true;
    }

    /*** 重载Activity menu点击事件 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
        case 0:
            com.feedback.a_2.a(HouYiShotTheSunsActivity.this);
            break;
        }
        // Every item, including the handled feedback item, is also passed to the superclass, and
        // its result is returned.
        return super.onOptionsItemSelected(item);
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
        DebugLog.log("andy_cai", "---onResume----");

        // Each resume, including a return from a child screen, replays page 1 narration and music
        // and reloads click sound set 1.
        if (narrationPlayer != null) {
            narrationPlayer.playPageVoice(1);
        }
        if (musicPlayer != null) {
            musicPlayer.playPage1Music();
        }
        if (soundPlayer != null) {
            soundPlayer.load(1);
        }

        // Redraws every control from the saved language. Values 1, 2 and 3 pick the _lang1, _lang2
        // or _lang3 drawables, and any other value leaves the current images unchanged. Only
        // language 1 shows first_language_active. These branches must stay in step with the
        // language cases in onViewClicked, which draw the same sets.
        if (AppPreferences.getLanguageValue("language") == 1) {
            backgroundLayout.setBackgroundResource(R.drawable.background_lang1);
            pageMenuIcon.setImageResource(R.drawable.pagemenuicon_lang1);
            recorderIcon.setImageResource(R.drawable.recordericon_lang1);
            sleepIcon.setImageResource(R.drawable.sleepicon_lang1);
            moreBooksIcon.setImageResource(R.drawable.morebooksicon_lang1);
            firstLanguageButton.setImageResource(R.drawable.first_language_active);
            secondLanguageButton.setImageResource(R.drawable.second_language_lang1);
            thirdLanguageButton.setImageResource(R.drawable.third_language_lang1);
            homeButton.setImageResource(R.drawable.homeicon_lang1);
            titleImage.setImageResource(R.drawable.title_lang1);
            // Within a language, page setting 1 highlights the page-one image and 2 highlights the
            // page-two image. Any other value keeps both images as they are.
            if (AppPreferences.getSettingValue("page") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang1);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang1);
            } else if (AppPreferences.getSettingValue("page") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang1);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang1);
            }
        } else if (AppPreferences.getLanguageValue("language") == 2) {
            // Language 2 uses the up image for the first language button, like language 3.
            backgroundLayout.setBackgroundResource(R.drawable.background_lang2);
            pageMenuIcon.setImageResource(R.drawable.pagemenuicon_lang2);
            recorderIcon.setImageResource(R.drawable.recordericon_lang2);
            sleepIcon.setImageResource(R.drawable.sleepicon_lang2);
            moreBooksIcon.setImageResource(R.drawable.morebooksicon_lang2);
            firstLanguageButton.setImageResource(R.drawable.first_language_up);
            secondLanguageButton.setImageResource(R.drawable.second_language_lang2);
            thirdLanguageButton.setImageResource(R.drawable.third_language_lang2);
            homeButton.setImageResource(R.drawable.homeicon_lang2);
            titleImage.setImageResource(R.drawable.title_lang2);
            if (AppPreferences.getSettingValue("page") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang2);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang2);
            } else if (AppPreferences.getSettingValue("page") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang2);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang2);
            }
        } else if (AppPreferences.getLanguageValue("language") == 3) {
            // Same layout as language 2, with the _lang3 drawables.
            backgroundLayout.setBackgroundResource(R.drawable.background_lang3);
            pageMenuIcon.setImageResource(R.drawable.pagemenuicon_lang3);
            recorderIcon.setImageResource(R.drawable.recordericon_lang3);
            sleepIcon.setImageResource(R.drawable.sleepicon_lang3);
            moreBooksIcon.setImageResource(R.drawable.morebooksicon_lang3);
            firstLanguageButton.setImageResource(R.drawable.first_language_up);
            secondLanguageButton.setImageResource(R.drawable.second_language_lang3);
            thirdLanguageButton.setImageResource(R.drawable.third_language_lang3);
            homeButton.setImageResource(R.drawable.homeicon_lang3);
            titleImage.setImageResource(R.drawable.title_lang3);
            if (AppPreferences.getSettingValue("page") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang3);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang3);
            } else if (AppPreferences.getSettingValue("page") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang3);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang3);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio is stopped only while it is playing. The players stay allocated, so onResume can
        // start them again; releasing waits for onDestroy.
        if (narrationPlayer != null && narrationPlayer.isVoicePlaying()) {
            narrationPlayer.stopVoice();
        }
        if (musicPlayer != null && musicPlayer.isBgPlaying()) {
            musicPlayer.stopBgMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing both players after super.onDestroy; nothing uses them after this point.
        if (narrationPlayer != null) {
            narrationPlayer.releaseVoice();
        }
        if (musicPlayer != null) {
            musicPlayer.releaseBgMusic();
        }
    }

    @Override
    protected final void onViewClicked(View v) {
        // One Intent is created per click, but only the four navigation cases use it.
        Intent intent = new Intent();
        switch (v.getId()) {
        // Each language case plays the click sound, saves the choice, redraws every control for it
        // and restarts page 1 narration in the new language.
        case R.id.FirstLanguageButton:
            soundPlayer.play(1);
            // Saved before redrawing, so the next onResume redraws with this language.
            AppPreferences.putLanguageValue("language", 1);
            backgroundLayout.setBackgroundResource(R.drawable.background_lang1);
            pageMenuIcon.setImageResource(R.drawable.pagemenuicon_lang1);
            recorderIcon.setImageResource(R.drawable.recordericon_lang1);
            sleepIcon.setImageResource(R.drawable.sleepicon_lang1);
            moreBooksIcon.setImageResource(R.drawable.morebooksicon_lang1);
            firstLanguageButton.setImageResource(R.drawable.first_language_active);
            secondLanguageButton.setImageResource(R.drawable.second_language_lang1);
            thirdLanguageButton.setImageResource(R.drawable.third_language_lang1);
            homeButton.setImageResource(R.drawable.homeicon_lang1);
            titleImage.setImageResource(R.drawable.title_lang1);
            if (AppPreferences.getSettingValue("page") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang1);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang1);
            } else if (AppPreferences.getSettingValue("page") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang1);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang1);
            }
            // Restarts narration at page 1 after the switch.
            narrationPlayer.playPageVoice(1);
            break;
        // Same steps as the first language, with value 2 and the _lang2 drawables.
        case R.id.SecondLanguageButton:
            soundPlayer.play(1);
            AppPreferences.putLanguageValue("language", 2);
            backgroundLayout.setBackgroundResource(R.drawable.background_lang2);
            pageMenuIcon.setImageResource(R.drawable.pagemenuicon_lang2);
            recorderIcon.setImageResource(R.drawable.recordericon_lang2);
            sleepIcon.setImageResource(R.drawable.sleepicon_lang2);
            moreBooksIcon.setImageResource(R.drawable.morebooksicon_lang2);
            firstLanguageButton.setImageResource(R.drawable.first_language_up);
            secondLanguageButton.setImageResource(R.drawable.second_language_lang2);
            thirdLanguageButton.setImageResource(R.drawable.third_language_lang2);
            homeButton.setImageResource(R.drawable.homeicon_lang2);
            titleImage.setImageResource(R.drawable.title_lang2);
            if (AppPreferences.getSettingValue("page") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang2);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang2);
            } else if (AppPreferences.getSettingValue("page") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang2);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang2);
            }
            narrationPlayer.playPageVoice(1);
            break;
        // Same steps, with value 3 and the _lang3 drawables.
        case R.id.ThirdLanguageButton:
            soundPlayer.play(1);
            AppPreferences.putLanguageValue("language", 3);
            backgroundLayout.setBackgroundResource(R.drawable.background_lang3);
            pageMenuIcon.setImageResource(R.drawable.pagemenuicon_lang3);
            recorderIcon.setImageResource(R.drawable.recordericon_lang3);
            sleepIcon.setImageResource(R.drawable.sleepicon_lang3);
            moreBooksIcon.setImageResource(R.drawable.morebooksicon_lang3);
            firstLanguageButton.setImageResource(R.drawable.first_language_up);
            secondLanguageButton.setImageResource(R.drawable.second_language_lang3);
            thirdLanguageButton.setImageResource(R.drawable.third_language_lang3);
            homeButton.setImageResource(R.drawable.homeicon_lang3);
            titleImage.setImageResource(R.drawable.title_lang3);
            if (AppPreferences.getSettingValue("page") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang3);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang3);
            } else if (AppPreferences.getSettingValue("page") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang3);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang3);
            }
            narrationPlayer.playPageVoice(1);
            break;

        case R.id.PageMenuIcon: // 图书页面
            soundPlayer.play(1);
            // Starts the book screen without finishing this one, so going back returns here and
            // onResume replays page 1 audio.
            intent.setClass(HouYiShotTheSunsActivity.this, PageActivity.class);
            startActivity(intent);
            break;

        // Each navigation case plays the click sound and then starts its screen on top of this
        // one.
        case R.id.RecorderIcon: // 录音功能
            soundPlayer.play(1);
            intent.setClass(HouYiShotTheSunsActivity.this, RecorderActivity.class);
            startActivity(intent);
            break;

        case R.id.SleepIcon: // 睡眠功能
            soundPlayer.play(1);
            intent.setClass(HouYiShotTheSunsActivity.this, SleepActivity.class);
            startActivity(intent);
            break;

        case R.id.MoreBooksIcon: // 更多的APP功能
            soundPlayer.play(1);
            intent.setClass(HouYiShotTheSunsActivity.this, MoreBooksActivity.class);
            startActivity(intent);
            break;

        // The page cases save "page" as 1 or 2 and swap only the two page images for the current
        // language. onResume and the language cases read this value again.
        case R.id.PageOneButton:
            soundPlayer.play(1);
            AppPreferences.putSettingValue("page", 1);
            // If the saved language is none of 1 to 3, the setting is still saved but no images
            // change.
            if (AppPreferences.getLanguageValue("language") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang1);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang1);
            } else if (AppPreferences.getLanguageValue("language") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang2);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang2);
            } else if (AppPreferences.getLanguageValue("language") == 3) {
                pageOneButton.setImageResource(R.drawable.page1_text_active_lang3);
                pageTwoButton.setImageResource(R.drawable.page2_text_up_lang3);
            }
            break;
        // Mirror of the page-one case, highlighting page two instead.
        case R.id.PageTwoButton:
            soundPlayer.play(1);
            AppPreferences.putSettingValue("page", 2);
            if (AppPreferences.getLanguageValue("language") == 1) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang1);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang1);
            } else if (AppPreferences.getLanguageValue("language") == 2) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang2);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang2);
            } else if (AppPreferences.getLanguageValue("language") == 3) {
                pageOneButton.setImageResource(R.drawable.page1_text_up_lang3);
                pageTwoButton.setImageResource(R.drawable.page2_text_active_lang3);
            }
            break;
        }
    }

    /**
     * Required by PageChangeListener. Page turns, option taps and brightness changes have empty
     * handlers here.
     */
    @Override
    public final void turnPage(int page) {
    }

    @Override
    public final void selectOption(int option) {
    }

    @Override
    public final void changeBrightness(int amount, boolean raise) {
    }

}
