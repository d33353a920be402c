/*
 * Forwards each click on a bound view to the owning BaseActivity's onViewClicked.
 */
package com.calrilin.thelittlemermaid;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	
	ViewClickListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.onViewClicked(view);
	}
	
}
