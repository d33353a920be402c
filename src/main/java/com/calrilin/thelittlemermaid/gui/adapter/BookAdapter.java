/*
 * Supplies the pages of a book to an adapter-backed view, each page an ImageView whose background
 * is a resource id from a list that BookCatalog.loadAnimations(4) rebuilds on every getView call.
 * Building a page wraps it in a FrameAnimation kept in a shared field and posts animationTask to a
 * Handler, so BookAnimationRunnable starts it 300 ms later. The last page can also get a separate
 * more-books view whose tap opens MoreBooksActivity. Callers may append extra image ids and show
 * them by index through getExtraView.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.R;
import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.calrilin.thelittlemermaid.gui.book.helper.FrameAnimation;

import java.util.ArrayList;

public final class BookAdapter extends BaseAdapter {

	/**
	 * Page background resource ids as Integers; reloadTextImages replaces the whole list.
	 */
	private ArrayList textImageList = new ArrayList();

	/**
	 * Filled only by addExtraImages, kept across reloads, and may hold duplicates.
	 */
	private ArrayList extraImages = new ArrayList();

	Context context;

	/**
	 * getView overwrites this with the latest page's animation; the posted runnable reads it when
	 * it fires, not when it was posted.
	 */
	FrameAnimation frameAnimation;
	FrameAnimation nextAnimation;
	FrameAnimation moreBooksAnimation;

	/**
	 * A Handler built without a Looper posts to the thread that constructs the adapter.
	 */
	private final Handler handler = new Handler();
	private Runnable animationTask = new BookAnimationRunnable(this);

	public BookAdapter(Context context) {
		this.context = context;
		reloadTextImages();
	}

	private void reloadTextImages() {
		if (!textImageList.isEmpty()) {
			textImageList.clear();
		}
		DebugLog.log("mermaid_debug", "BookAdapter--settingChangeResource----textImageList size = " + textImageList.size());
		this.textImageList = BookCatalog
				.loadAnimations(4);
		
		DebugLog.log("mermaid_debug", "BookAdapter--settingChangeResource----textImageList size = " + textImageList.size());
	}

	public final View getExtraView(int pos) {
		ImageView imageView = new ImageView(context);
		// pos indexes the accumulated extraImages list, so it must be below its size.
		imageView.setBackgroundResource((Integer) this.extraImages.get(pos));
		imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return imageView;
	}

	public final void addExtraImages(ArrayList extraImages) {
		this.extraImages.addAll(extraImages);
	}

	public final View getMoreBooksView(int pos) {
		ImageView moreBooks = new ImageView(context);

		// Only the last page gets content: with pageCount 10 that is pos 9, and any other pos
		// returns an empty ImageView without layout params.
		if (pos == getCount() - 1) {
			DebugLog.log("mermaid_debug", "BookAdapter--position == getCount() - 1----getViewMoreBooksAnimation---");
			moreBooks.setBackgroundResource(R.anim.anim_my_books);
			moreBooks.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			moreBooksAnimation = new FrameAnimation(context, moreBooks);

			handler.postDelayed(animationTask, 300L);
			moreBooks
					.setOnClickListener(new BookMoreBooksClickListener(this));
		}
		return moreBooks;
	}

	public int getCount() {
		// The count comes from global state rather than textImageList, so getView and getItem
		// expect the list to hold at least this many entries.
		return AppGlobals.pageCount;
	}

	public Object getItem(int pos) {
		return textImageList.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup group) {
		// Runs on every page request, so the list is rebuilt before it is indexed.
		reloadTextImages();
		ImageView imageView = new ImageView(context);
		// Page 0 appears at once, while later pages fade in.
		if (pos > 0) {
			imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fadein));
		}

		imageView.setBackgroundResource((Integer) textImageList.get(pos));
		imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		frameAnimation = new FrameAnimation(context, imageView);

		// Each call queues another run of the same runnable, which starts whatever animations the
		// fields hold 300 ms later.
		handler.postDelayed(animationTask, 300L);

		return imageView;
	}
}
