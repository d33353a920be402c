/*
 * Base screen that sends clicks from each bound view to the subclass's onViewClicked, using one
 * ViewClickListener per view.
 */
package com.calrilin.thelittlemermaid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

abstract class BaseActivity extends Activity {
	
	/**
	 * Null views, such as ids missing from the layout, are skipped.
	 */
	protected final void bindClickListener(View view){
		if(view != null) {
			view.setOnClickListener(new ViewClickListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
	}
	
	protected abstract void onViewClicked(View view);
}
