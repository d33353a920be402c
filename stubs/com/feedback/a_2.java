package com.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * Stand-in for an outside feedback service, which is not part of this project. It asks for the
 * feedback in a dialog; there is no feedback server here, so Send writes the text to the log.
 */
public final class a_2 {

	public static void a(Context context) {
		final EditText text = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("Feedback")
				.setView(text)
				.setPositiveButton("Send", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("feedback", text.getText().toString());
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}
}
