package com.calrilin.thelittlemermaid.gui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calrilin.thelittlemermaid.gui.adapter.BookAdapter;
import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;

/**
 * The book: one page at a time from the adapter, turned by a horizontal swipe or by
 * getController().play(). A turn slides the page away over the page beneath, and every change of
 * the page shown is reported through turnPage. The controls over the page send selectOption 1
 * (back), 2 (settings) and 3 (gallery).
 */
public class BookLayout extends FrameLayout {

	private static final String[] CONTROL_LABELS = { "Back", "Settings", "Gallery" };

	private final View underPage;
	private final FrameLayout page;
	private final GestureDetector gestureDetector;
	private final Controller controller = new Controller();

	BaseAdapter adapter;
	PageChangeListener listener;
	int currentIndex;
	boolean turning;

	public BookLayout(Context context) {
		this(context, 1, 2, 3);
	}

	BookLayout(Context context, int... options) {
		super(context);
		underPage = new View(context);
		page = new FrameLayout(context);
		addView(underPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout controls = new LinearLayout(context);
		for (int option : options) {
			Button button = new Button(context);
			button.setText(CONTROL_LABELS[option - 1]);
			button.setOnClickListener(new BookControlClickListener(this, option));
			controls.addView(button);
		}
		addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT));
		gestureDetector = new GestureDetector(context, new PageFlingListener(this));
	}

	public final void setBookAdapter(BookAdapter bookAdapter) {
		setPages(bookAdapter);
	}

	public final void setPageChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	public final void setCurrentIndex(int index) {
		showPage(index);
		listener.turnPage(index);
	}

	public final void refreshPage() {
		showPage(currentIndex);
	}

	public final Controller getController() {
		return controller;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	final void setPages(BaseAdapter adapter) {
		this.adapter = adapter;
		showPage(0);
	}

	final void showPage(int index) {
		currentIndex = index;
		page.removeAllViews();
		fillPage(page, index);
	}

	/**
	 * Slides the current page away to show the next (or previous) one. The page beneath takes the
	 * target's background meanwhile; the listener hears of the turn once the slide ends.
	 */
	final void turnTo(int target) {
		if (turning || target < 0 || target >= adapter.getCount()) {
			return;
		}
		turning = true;
		boolean forward = target > currentIndex;
		BookCatalog.setFlowBackground(forward ? 3 : 2, currentIndex, underPage);
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, forward ? -1 : 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		slide.setDuration(500L);
		slide.setAnimationListener(new PageTurnListener(this, target));
		page.startAnimation(slide);
	}

	/**
	 * A page is its background under its text animation and, on the last page, the more-books
	 * animation.
	 */
	void fillPage(FrameLayout page, int index) {
		BookAdapter bookAdapter = (BookAdapter) adapter;
		page.addView(bookAdapter.getExtraView(index));
		page.addView(bookAdapter.getView(index, null, page));
		page.addView(bookAdapter.getMoreBooksView(index));
	}

	public final class Controller {

		/**
		 * Turns to the next page as a swipe does; on the last page it does nothing.
		 */
		public final void play() {
			turnTo(currentIndex + 1);
		}
	}
}
