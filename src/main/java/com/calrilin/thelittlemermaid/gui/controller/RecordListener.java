/*
 * Two callbacks with no arguments, one to play and one to stop.
 */
package com.calrilin.thelittlemermaid.gui.controller;

public interface RecordListener {
	public void play();
	public void stop();
}
