package com.calrilin.thelittlemermaid.gui.book.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.gui.controller.PageChangeListener;

/**
 * Turns vertical flings and single taps into a light value sent through changeBrightness.
 */
public final class GestureHandler implements GestureDetector.OnGestureListener {
	private PageChangeListener listener;
	private int brightness;
	private boolean raise;
	
	public GestureHandler(PageChangeListener listener) {
		this.listener = listener;
	}
	
	// clamp the fling distance and map it to a light value between 25 and 255
	private void applyBrightness() {
		if(brightness > 1000) {
			brightness = 1000;
		}
		else if(brightness <= 0) {
			if(brightness < -1000) {
				brightness = 999;
			}
			else {
				brightness = -brightness;
			}
			
		}
		
		DebugLog.log("sample_user","---light()-distanceOnFling = "+brightness);
		// The result ranges from 25 to 255, for example 500*230/1000+25 = 140.
		int light = brightness*230/1000+25;
		DebugLog.log("sample_user","--light = "+light);
		listener.changeBrightness(light, raise);
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		DebugLog.log("sample_user","-----------------onDown = ");
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		// A zero velocityY keeps the previous brightness and raise.
		if(velocityY>0) {
			// The cast truncates velocityY before the integer math, and heightPixels must be
			// nonzero. For example, 1200*1000/1920 = 625.
			brightness = (int)velocityY*1000/AppGlobals.heightPixels;
			raise = false;
		}
		else if(velocityY <0) {
			brightness = (int)velocityY*1000/AppGlobals.heightPixels;
			raise = true;
			DebugLog.log("sample_user","--velocityY <0 = "+brightness);
		}
		
		applyBrightness();
		
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		DebugLog.log("sample_user","-----------------onSingleTapUp = ");
		
		// This gives the top light value, 255.
		brightness = 1000;
		raise = true;
		applyBrightness();
		
		return false;
	}

}
