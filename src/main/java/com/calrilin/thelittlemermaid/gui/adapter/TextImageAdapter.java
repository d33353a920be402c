/*
 * Fills grid rows from three parallel arrays: each row shows the image, title and subtitle at its
 * position and a fixed comments icon. Rows are inflated once from R.layout.grid_item. A ViewHolder
 * stored in the row's tag keeps the row's child views, so a reused row is refilled without
 * searching for them.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrilin.thelittlemermaid.R;

public final class TextImageAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private Integer[] images;
	private String[] titles;
	private String[] subtitles;
	private ViewHolder holder;

	public TextImageAdapter(Context context, Integer[] images, String[] titles,
			String[] subtitles) {
		this.context = context;
		this.images = images;
		this.titles = titles;
		this.subtitles = subtitles;
		// The inflater is fetched once from the context and used for every new row.
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return this.images.length;
	}

	public Object getItem(int pos) {
		return this.images[pos];
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		// Only a new row is inflated and scanned for children; a reused row brings its holder in
		// its tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.grid_item, null);
			holder = new ViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.item_subtitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			// The tag is what lets the else branch recover this row's views.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The count comes from images, so titles and subtitles need at least as many entries or
		// indexing them fails.
		holder.image.setImageResource(images[pos]);
		holder.title.setText(titles[pos]);
		holder.subtitle.setText(subtitles[pos]);
		// Every row gets the same icon, whatever its position.
		holder.icon.setImageResource(R.drawable.comments);

		return convertView;
	}

}
