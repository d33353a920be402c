/*
 * Hosts the book. It loads page images from BookCatalog into a BookAdapter shown by a BookLayout
 * and registers itself to receive page turns and option taps. A page turn plays a click and, when
 * the "narration" setting is 1, that page's voice. The "activity_lifecycle" preference is set to 1
 * on pause and 2 on stop. onResume uses it with "index_page" to jump to a saved nonzero page
 * index, and onDestroy resets "index_page" to 0.
 */
package com.calrilin.thelittlemermaid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;
import com.calrilin.thelittlemermaid.gui.BookLayout;
import com.calrilin.thelittlemermaid.gui.adapter.BookAdapter;
import com.calrilin.thelittlemermaid.gui.book.helper.AdBannerView;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;
import com.b.a.n;

import java.util.ArrayList;

/**
 *   class name：PageActivity
 *   class description：图书页面类
 */
public class PageActivity extends Activity implements PageChangeListener {

    private BookLayout bookLayout ; // 图书适配器布局
    private BookAdapter pageAdapter ; // 图书适配器
    /**
     * Raw list of page image resources from loadBackgrounds, handed to the adapter in onCreate.
     */
    private ArrayList pageList; // 图片资源列表

    private ClickSoundPlayer soundPlayer; // 自定义播放类
    private AdBannerView narrationPlayer; // 自定义解说播放类

    /**
     * Narration track number, two above the layout's page index. It stays 0 until the first turn,
     * so onResume refreshes only after a turn.
     */
    private int pageNumber = 0;
    /**
     * Last page index reported by turnPage, used to choose the gallery's start position.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageList = BookCatalog.loadBackgrounds(); // 装载图片资源

        bookLayout = new BookLayout(this);
        pageAdapter = new BookAdapter(this);
        pageAdapter.addExtraImages(pageList);
        bookLayout.setBookAdapter(pageAdapter);
        setContentView(bookLayout);

        // Registers this activity so the layout can deliver page turns and option taps to the
        // PageChangeListener methods below.
        bookLayout.setPageChangeListener(this);
        narrationPlayer = new AdBannerView(this);
        soundPlayer = new ClickSoundPlayer(this);
        // 防止屏幕休眠
        getWindow().addFlags(
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.log("andy_cai", "PageActivity---->onDestroy()");
        if (narrationPlayer != null) {
            narrationPlayer.releaseVoice();
        }
        // Clears the saved index so a later instance does not start with a pending jump.
        AppPreferences.putIndexPageValue("index_page", 0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        n.a(this);
        DebugLog.log("andy_cai", "PageActivity---->onPause()");
        if (narrationPlayer != null) {
            narrationPlayer.stopVoice();
        }
        // 1 marks paused, and onStop overwrites it with 2 once the screen is no longer visible.
        AppPreferences.putLifecycleValue("activity_lifecycle", 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        n.b(this);
        if (soundPlayer != null) {
            // Click sounds are loaded as set 4 on each resume, before any turn or option plays
            // one.
            soundPlayer.load(4);
        }
        DebugLog.log("andy_cai", "PageActivity---->onResume()");
        // Jumps only after a stop (value 2) with a nonzero saved index. For example, lifecycle 2
        // and index_page 5 set the layout to index 5, refresh it and clear the index to 0, so the
        // jump happens once. Index 0 cannot be requested this way, because 0 means no jump.
        if (AppPreferences.getLifecycleValue("activity_lifecycle") == 2
                && AppPreferences.getIndexPageValue("index_page") != 0) {
            DebugLog.log("andy_cai", "PageActivity---->----gallery---");
            bookLayout.setCurrentIndex(AppPreferences
                    .getIndexPageValue("index_page"));
            bookLayout.refreshPage();
            AppPreferences.putIndexPageValue("index_page", 0);
        } else if (pageNumber > 0) {
            DebugLog.log("andy_cai",
                    "PageActivity---->----not gallery pageNumber > 0 ---");

            bookLayout.refreshPage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.log("andy_cai", "PageActivity---->onStop()");
        if (narrationPlayer != null) {
            narrationPlayer.stopVoice();
        }
        AppPreferences.putLifecycleValue("activity_lifecycle", 2);

    }

    /**
     * Option 1 closes the book, 2 opens the settings dialog with custom enter and exit animations,
     * and 3 opens the gallery; any other value does nothing. Each handled option first plays click
     * sound 2.
     */
    @Override
    public final void selectOption(int option) {
        Intent intent = new Intent();
        if (1 == option) { // 点击back返回
            soundPlayer.play(2);
            finish();
        } else if (2 == option) {
            soundPlayer.play(2);
            intent.setClass(PageActivity.this, SettingDialogActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (3 == option) {
            soundPlayer.play(2);
            DebugLog.log("andy_cai",
                    "PageActivity---->intent--gallery-pageNumberText="
                            + currentPage);
            // The gallery position is one below currentPage, floored at 0. currentPage 3 opens
            // position 2, and currentPage 0 opens position 0.
            int galleryPage = currentPage - 1;
            if (galleryPage < 0) {
                galleryPage = 0;
            }
            intent.putExtra("pageNumberText", galleryPage);
            intent.setClass(PageActivity.this, GalleryActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public final void turnPage(int page) {

        // Stops the previous page's voice first, so two tracks do not overlap.
        if (narrationPlayer != null && narrationPlayer.isVoicePlaying()) {
            DebugLog.log("andy_cai",
                    "PageActivity---->playAuto()--->stop pre audio");
            narrationPlayer.stopVoice();
        }
        soundPlayer.play(1);
        currentPage = page;

        // Narration tracks are numbered two above the layout index: page 0 plays track 2, and page
        // 3 plays track 5.
        pageNumber = page + 2;
        DebugLog.log("andy_cai", "---pageNumber2 = " + page);
        DebugLog.log("andy_cai", "---pageNumber 3= " + pageNumber);
        // Narration runs only when the "narration" setting is exactly 1. After starting the track,
        // the player is given the layout each time.
        if (AppPreferences.getSettingValue("narration") == 1) {
            narrationPlayer.playPageVoice(pageNumber);
            narrationPlayer.setBookLayoutCompletion(bookLayout);
        }

    }

    @Override
    public final void changeBrightness(int amount, boolean raise) {
    }

}
