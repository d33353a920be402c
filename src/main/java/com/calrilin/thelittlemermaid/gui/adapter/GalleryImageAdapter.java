/*
 * Feeds a Gallery one ImageView per drawable resource id in the given array, reusing views the
 * Gallery hands back.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryImageAdapter extends BaseAdapter {

	private Context context;

	private Integer[] images;

	public GalleryImageAdapter(Context context, Integer[] images) {
		this.context = context;
		this.images = images;
	}

	public int getCount() {
		return images.length;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the resource id stored there.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A new view gets its scale type and size once; a reused one keeps them and only its image
		// changes.
		if (convertView == null) {
			imageView = new ImageView(context);
			// FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView
					.setLayoutParams(new Gallery.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(images[position]);
		return imageView;
	}
}
