/*
 * Opens a market: search for com.calrilin through the activity when the attached view is clicked.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MarketSearchClickListener implements View.OnClickListener {
	private MoreBooksActivity activity;
	
	MarketSearchClickListener(MoreBooksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("market://search?q=com.calrilin");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
	}
	
}
