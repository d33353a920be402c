package com.calrilin.thelittlemermaid.gui.controller;

import com.calrilin.thelittlemermaid.gui.book.helper.FrameAnimation;

//The Interface For Animation Playback

public interface PlaybackListener {
	/**
	 * Receives a FrameAnimation, whose start shows its view and whose stop hides it.
	 */
	public void showAnimation(FrameAnimation animation);
}
