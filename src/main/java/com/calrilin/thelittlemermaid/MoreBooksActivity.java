/*
 * Lists other books from BookCatalog's icons, titles and descriptions in a ListView, with an extra
 * footer row below them. Item clicks go to a MarketDetailClickListener and footer clicks to a
 * MarketSearchClickListener, both built with this activity. The close image finishes the screen.
 */
package com.calrilin.thelittlemermaid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrilin.thelittlemermaid.gui.adapter.TextImageAdapter;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.b.a.n;

/**
 *   class name：MoreBooksActivity
 *   class description：更多图书推广页面类
 */
public class MoreBooksActivity extends BaseActivity {
    
    private ImageView closeButton;
    /**
     * List of catalog entries; its rows come from bookAdapter, with footerView appended.
     */
    private ListView bookList;
    
    // 显示市场列表
    private TextImageAdapter bookAdapter;
    /**
     * The inflater and footer are used only while setting up in onCreate.
     */
    private LayoutInflater layoutInflater;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketlist);
        closeButton = (ImageView) findViewById(R.id.MarketCloseButton);
        bookList = (ListView) findViewById(R.id.MarketList);
        bindClickListener(closeButton);
        
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the ListView lays the footer out once it is added.
        footerView = layoutInflater.inflate(R.layout.marketexplorebutton, null);
        // Added before setAdapter, which older Android versions require. isSelectable false keeps
        // the footer out of the item click listener, so it needs its own listener, set
        // below.
        bookList.addFooterView(footerView, null, false);
        // The three catalog sources are passed together to build one row per book.
        bookAdapter = new TextImageAdapter(this, BookCatalog.loadIcons(),
                BookCatalog.titles, BookCatalog.descriptions);
        bookList.setAdapter(bookAdapter);
        bookList.setOnItemClickListener(new MarketDetailClickListener(this));
        // The footer is not selectable, so its clicks come only through this listener, not the
        // list's item listener.
        footerView.setOnClickListener(new MarketSearchClickListener(this));
    }
    
    @Override
    protected final void onViewClicked(View v) {
        // Only the close image is bound here; clicks from other ids are ignored.
        switch(v.getId()) {
        case R.id.MarketCloseButton:
            finish();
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
