/*
 * Runs the frame animation set as an ImageView's background and shows the view while it runs,
 * hiding it again when stopped.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.common.DebugLog;

public final class FrameAnimation{

	private AnimationDrawable animation;
	private ImageView imageView;
	private Context context;
	private boolean visible = true;
	
	public FrameAnimation(Context context, ImageView imageView) {
		this.context = context;
		this.imageView = imageView;
		
		// The background must be an AnimationDrawable or this cast throws. A null background
		// leaves animation null, so start and stop do nothing.
		animation = (AnimationDrawable) imageView.getBackground();
	}
	
	public final void start() {
		if(animation != null) {
			DebugLog.log("sample_user","MyFrameAnimation ------>>>>>startAnimation--２２２２２-->>\t");
			animation.start();
			imageView.setVisibility(View.VISIBLE);
		}
		
	}
	
	public final void stop() {
		
		if(animation != null && animation.isRunning()) {
			animation.stop();
			imageView.setVisibility(View.INVISIBLE);
		}
	}

}
