/*
 * Shows a horizontal gallery of page images from BookCatalog.loadFlowPages and scrolls it to the
 * page number passed in the launching intent. PageActivity puts that number under "pageNumberText"
 * before starting this screen. Item clicks go to a GalleryItemClickListener built with this
 * activity. A click sound player is created and loaded with set 3 at startup.
 */
package com.calrilin.thelittlemermaid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Gallery;

import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.gui.adapter.GalleryImageAdapter;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.calrilin.thelittlemermaid.gui.book.helper.ClickSoundPlayer;
import com.b.a.n;

/**
 * 画廊效果对话框
 */
public class GalleryActivity extends Activity {

    private Intent intent;
    /**
     * Gallery position to show first. It stays 0 when the intent has no extras or lacks the key.
     */
    private int pageNumber;
    ClickSoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);

        intent = getIntent();
        // getExtras returns null when the launcher added no extras. The default 0 covers extras
        // that are present but lack this key.
        if (intent.getExtras() != null) {
            pageNumber = intent.getIntExtra("pageNumberText", 0);
            DebugLog.log("andy_cai", "GalleryActivity--->intent getdata pageNumberText = " + pageNumber);
        }

        Integer[] backgrounds = BookCatalog.loadFlowPages();
        GalleryImageAdapter adapter = new GalleryImageAdapter(this, backgrounds);

        Gallery flowGallery = (Gallery) findViewById(R.id.PageGallery);
        flowGallery.setAdapter(adapter);
        // Gap in pixels between neighbouring gallery items.
        flowGallery.setSpacing(20);
        flowGallery.setOnItemClickListener(new GalleryItemClickListener(this));
        // pageNumber is an adapter position. PageActivity sends its current page minus one,
        // floored at 0, so it never arrives negative from there.
        flowGallery.setSelection(pageNumber); // 显示到当前阅读到的页面
        soundPlayer = new ClickSoundPlayer(this);
        soundPlayer.load(3);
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
