/*
 * Caches the four child views of one grid row so TextImageAdapter can refill a reused row through
 * its tag without searching for them.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	public ImageView image;
	public TextView title;
	public TextView subtitle;

	public ImageView icon;
	private TextImageAdapter adapter;

	public ViewHolder(TextImageAdapter adapter) {
		this.adapter = adapter;
	}

}
