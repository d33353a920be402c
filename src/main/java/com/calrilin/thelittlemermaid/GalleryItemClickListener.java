/*
 * Handles a tap on a gallery item by saving the chosen page, closing the gallery and playing click
 * sound 1.
 */
package com.calrilin.thelittlemermaid;

import android.view.View;
import android.widget.AdapterView;

import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	private GalleryActivity activity;
	
	GalleryItemClickListener(GalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Positions start at 0 and pages at 1, so pos 0 stores page 1.
		AppPreferences.setIndexPage("index_page", pos+1);
		activity.finish();
		activity.soundPlayer.play(1);
	}

}
