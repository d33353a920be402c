/*
 * Lets the user draw on a PaintingView with one shared Paint that the options menu reconfigures.
 * The paint starts as a red, round-capped 12-pixel stroke. Menu items pick a color through
 * ColorPickerDialog, toggle emboss or blur, or switch the paint to clearing or to half-transparent
 * SRC_ATOP. The picked color returns through selectColor from PageSelector.
 */
package com.calrilin.thelittlemermaid;

import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.calrilin.thelittlemermaid.gui.ColorPickerDialog;
import com.calrilin.thelittlemermaid.gui.controller.PageSelector;

/**
 * Activity to show off touch rendering
 * 手写画笔Activity
 */
public class PaintingActivity extends GraphicActivity implements PageSelector{

	/**
	 * Shared paint: menu actions and selectColor change it in place, and each change applies
	 * wherever it is next used.
	 */
	Paint mPaint;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new PaintingView(this, this));
		// Set up a default TouchPaint object
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		// Opaque red in ARGB: alpha 0xFF and red 0xFF.
		mPaint.setColor(0xFFFF0000);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(12);

		// Light direction (1,1,1), ambient 0.4, specular 6 and blur radius 3.5.
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 },
				0.4f, 6, 3.5f);

		mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		menu.add(0, MENU_COLOR, 0, "Color").setShortcut('3', 'c');
		menu.add(0, MENU_EMBOSS, 0, "Emboss").setShortcut('4', 's');
		menu.add(0, MENU_BLUR, 0, "Blur").setShortcut('5', 'z');
		menu.add(0, MENU_ERASE, 0, "Erase").setShortcut('5', 'z');
		menu.add(0, MENU_SRCATOP, 0, "SrcATop").setShortcut('5', 'z');

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
		return true;
	}

	/**
	 * Consecutive item ids starting at Menu.FIRST, matched in onOptionsItemSelected.
	 */
	private static final int MENU_COLOR = Menu.FIRST;
	private static final int MENU_EMBOSS = Menu.FIRST + 1;
	private static final int MENU_BLUR = Menu.FIRST + 2;
	private static final int MENU_ERASE = Menu.FIRST + 3;
	private static final int MENU_SRCATOP = Menu.FIRST + 4;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every selection first resets the transfer mode and alpha, so erase and SRC_ATOP last
		// only until the next menu choice. The mask filter is not reset, so emboss and blur
		// persist until toggled.
		mPaint.setXfermode(null);
		mPaint.setAlpha(0xFF);
		
		switch (item.getItemId()) {
		case MENU_COLOR:
			// This Activity is the listener and the current color is the starting value; the
			// picked color comes back through selectColor.
			new ColorPickerDialog(this, 
					this, 
			        mPaint.getColor()).show();
			return true;
		case MENU_EMBOSS:
			// Choosing emboss while it is active removes it. Choosing it while blur is active
			// replaces blur, because the paint holds only one mask filter.
			if (mPaint.getMaskFilter() != mEmboss) {
				mPaint.setMaskFilter(mEmboss);
			} else {
				mPaint.setMaskFilter(null);
			}
			return true;
		case MENU_BLUR:
			if (mPaint.getMaskFilter() != mBlur) {
				mPaint.setMaskFilter(mBlur);
			} else {
				mPaint.setMaskFilter(null);
			}
			return true;
		case MENU_ERASE:
			// CLEAR erases the pixels under the stroke whatever the paint color.
			mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			return true;
		case MENU_SRCATOP:
			mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
			// SRC_ATOP draws only over existing pixels, and alpha 0x80 of 0xFF makes those strokes
			// about half transparent.
			mPaint.setAlpha(0x80);
			return true;
		default:
		    return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void selectColor(int color) {
		mPaint.setColor(color);
	}

}
