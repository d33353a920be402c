/*
 * Drives PaintingActivity's menu and its PaintingView with synthetic finger strokes, then reads
 * the view's backing bitmap and the activity's paint to check what was drawn and how each menu
 * item changes the paint.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.PorterDuffXfermode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics mode makes the canvas actually draw, so the pixels read back reflect the
 * strokes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTest extends AppTestBase {

	PaintingActivity painting = Robolectric.buildActivity(PaintingActivity.class).setup().get();
	/**
	 * The painting view is the first child of the content frame.
	 */
	PaintingView view = (PaintingView) ((android.view.ViewGroup) painting.findViewById(android.R.id.content)).getChildAt(0);

	int pixel(int x, int y) {
		return ((Bitmap) ReflectionHelpers.getField(view, "bitmap")).getPixel(x, y);
	}

	@Test
	public void aFingerStrokeIsPaintedRed() {
		stroke(view, 20, 50, 120, 50, 100);
		// A stroke along y=50 from x=20 to x=120 turns its midpoint red, while the point 40 pixels
		// below stays transparent (0).
		assertEquals(0xFFFF0000, pixel(70, 50));
		assertEquals(0, pixel(70, 90));
	}

	@Test
	public void aColourPickedFromTheMenuPaintsTheNextStroke() {
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// The picker opens with red, the default colour, checked at index 0; item 4 is blue,
		// 0xFF0000FF.
		assertEquals(0, picker.getListView().getCheckedItemPosition());
		shadowOf(picker).clickOnItem(4);
		assertTrue(!picker.isShowing());
		stroke(view, 20, 50, 120, 50, 100);
		assertEquals(0xFF0000FF, pixel(70, 50));
	}

	@Test
	public void effectsToggleMaskFiltersEraseClearsSrcATopHalvesAndAnyItemResets() {
		// Each effect item toggles: its first click sets the mask filter and a second click on the
		// same item removes it.
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 1);
		assertTrue(painting.mPaint.getMaskFilter() instanceof EmbossMaskFilter);
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 1);
		assertNull(painting.mPaint.getMaskFilter());
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 2);
		assertTrue(painting.mPaint.getMaskFilter() instanceof BlurMaskFilter);
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 2);

		stroke(view, 20, 50, 120, 50, 100);
		// After the erase item is chosen, a stroke over the earlier one clears those pixels back
		// to 0.
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 3);
		stroke(view, 20, 50, 120, 50, 100);
		assertEquals(0, pixel(70, 50));

		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 4);
		// The SrcATop item halves the alpha from 0xFF to 0x80 and sets a PorterDuff transfer mode;
		// choosing any other item afterwards restores full alpha and removes the transfer mode.
		assertEquals(0x80, painting.mPaint.getAlpha());
		assertTrue(painting.mPaint.getXfermode() instanceof PorterDuffXfermode);
		shadowOf(painting).clickMenuItem(android.view.Menu.FIRST + 1);
		assertEquals(0xFF, painting.mPaint.getAlpha());
		assertNull(painting.mPaint.getXfermode());
	}
}
