package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;

final class MarketDetailClickListener implements AdapterView.OnItemClickListener {
	private MoreBooksActivity activity;
	
	MarketDetailClickListener(MoreBooksActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// position indexes BookCatalog.bookNames directly, so the list must use that array's
		// order. Each name is appended to the com.calrilin. prefix.
		Uri uri = Uri.parse("market://details?id=com.calrilin." + BookCatalog.bookNames[position]);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);			
		activity.startActivity(it);
	}

}
