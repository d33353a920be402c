package com.calrilin.thelittlemermaid.gui.controller;

/**
 * GestureHandler sends a light value from 25 to 255 to changeBrightness, and NextPageListener
 * sends pages 2 to 27 to turnPage.
 */
public interface PageChangeListener {
	public void turnPage(int pageIndex);
	public void changeBrightness(int amount, boolean raise);
	public void selectOption(int option);
}
