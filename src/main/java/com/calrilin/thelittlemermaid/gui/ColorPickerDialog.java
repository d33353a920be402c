package com.calrilin.thelittlemermaid.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calrilin.thelittlemermaid.gui.controller.PageSelector;

/**
 * Lets the user pick a paint colour from a list, with the given colour checked. The picked colour
 * goes to selectColor and the dialog closes.
 */
public class ColorPickerDialog implements DialogInterface.OnClickListener {

	private static final int[] COLORS = { 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00C000,
			0xFF0000FF, 0xFF800080, 0xFF000000, 0xFFFFFFFF };
	private static final String[] NAMES = { "Red", "Orange", "Yellow", "Green", "Blue", "Purple",
			"Black", "White" };

	private final PageSelector listener;
	private final AlertDialog dialog;

	public ColorPickerDialog(Context context, PageSelector listener, int initialColor) {
		this.listener = listener;
		int checked = -1;
		for (int i = 0; i < COLORS.length; i++) {
			if (COLORS[i] == initialColor) {
				checked = i;
			}
		}
		dialog = new AlertDialog.Builder(context).setTitle("Color")
				.setSingleChoiceItems(NAMES, checked, this).create();
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		listener.selectColor(COLORS[which]);
		dialogInterface.dismiss();
	}
}
