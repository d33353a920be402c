package com.calrilin.thelittlemermaid.gui.controller;

/**
 * Single callback taking the index of the page to select.
 */
public interface PageSelector {
	public void selectPage(int pageIndex);
}
