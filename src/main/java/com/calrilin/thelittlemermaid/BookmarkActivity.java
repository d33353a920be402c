/*
 * Shows the bookmark dialog screen with two image buttons, handled by view id in onViewClicked.
 * The page button starts PageActivity and then also closes this dialog. The close button only
 * closes it.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.b.a.n;

/**
 * 
 *   class name：BookmarkActivity
 *   class description：书签说明对话框Activity
 */
public class BookmarkActivity extends BaseActivity {
	    
    private ImageView pageButton;
    private ImageView closeButton;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark);
        pageButton = (ImageView) findViewById(R.id.PageButton);
        closeButton = (ImageView) findViewById(R.id.CloseButton);
        // Both image buttons are bound, so their clicks are handled by onViewClicked below.
        bindClickListener(pageButton);
        bindClickListener(closeButton);
    }


	@Override
	protected final void onViewClicked(View v) {
	    // Clicks from views with any other id match no case and are ignored.
	    switch (v.getId()) {
        case R.id.PageButton:
            Intent intent = new Intent();
            intent.setClass(BookmarkActivity.this, PageActivity.class);
            startActivity(intent);
            // 打开页面后继续执行关闭
        case R.id.CloseButton:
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
