/*
 * Drawing surface for finger strokes. The live stroke is a Path drawn over a bitmap of finished
 * strokes, and when the finger lifts the Path is painted into that bitmap. The stroke paint is the
 * activity's mPaint, read on each draw and on each commit.
 */
package com.calrilin.thelittlemermaid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

public final class PaintingView extends View
{
	private Canvas canvas;
	private Path path = new Path();
	private Paint paint;
	private Bitmap bitmap;
	private float lastX, lastY;
	
	private PaintingActivity activity;

	public PaintingView(PaintingActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		this.paint = new Paint(Paint.DITHER_FLAG);
	}

	protected final void onDraw(Canvas canvas)
	{
		canvas.drawColor(0xffaaaaaa);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.drawPath(path, activity.mPaint);
	}
	
	protected final void onSizeChanged(int width, int height, int oldWidth,
			int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// A size change replaces the bitmap with a blank one of the new size.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}
	
	public final boolean onTouchEvent(MotionEvent event)
	{
		float eventX = event.getX();
		float eventY = event.getY();
		
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			path.reset();
			path.moveTo(eventX, eventY);
			lastX = eventX;
			lastY = eventY;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: with last point (10,10), an event at (12,13) gives distances 2 and 3, both
			// under 4, so nothing is added. An event at (20,10) adds a curve with control point
			// (10,10) that ends at the midpoint (15,10).
			float distX = Math.abs(eventX - lastX);
			float distY = Math.abs(eventY - lastY);
			// Extend the curve only once the finger has moved far enough
			if(distX < 4 && distY < 4) {}
			else {
				path.quadTo(lastX, lastY, (lastX + eventX) / 2.0f, (lastY + eventY) / 2.0f);
				lastX = eventX;
				lastY = eventY;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// The stroke ends at the last accepted point, not at this event's position.
			path.lineTo(lastX, lastY);
			canvas.drawPath(path, activity.mPaint);
			path.reset();
			invalidate();
			break;
		}
		
		return true;
	}
}
