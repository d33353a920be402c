package com.calrilin.thelittlemermaid.gui.controller;

/**
 * Single callback taking the colour that was picked.
 */
public interface PageSelector {
	public void selectColor(int color);
}
