/*
 * Handles a tap on a recording page's button by branching on the adapter's isRecord flag, which it
 * only reads. When set, it shows the start image and stops the recorder; otherwise it shows the
 * sound image, passes the latest record animation to the playback listener if one exists, and
 * calls play.
 */
package com.calrilin.thelittlemermaid.gui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calrilin.thelittlemermaid.R;
import com.calrilin.thelittlemermaid.common.DebugLog;

final class RecordButtonClickListener implements View.OnClickListener {
	private RecorderAdapter recorderAdapter;

	private final ImageView recordButton;

	RecordButtonClickListener(RecorderAdapter recorderAdapter,
			ImageView recordButton) {
		this.recorderAdapter = recorderAdapter;
		this.recordButton = recordButton;
	}

	@Override
	public final void onClick(View v) {
		DebugLog.log("mermaid_debug",
				"---ontouch--isRecord()= " + recorderAdapter.isRecord);
		if (recorderAdapter.isRecord) {
			recordButton.setImageResource(R.drawable.recorder_start_btn);
			recorderAdapter.recorder.stop();
		} else {
			recordButton.setImageResource(R.drawable.recorder_sound_img);

			if (recorderAdapter.recordAnimation != null) {
				// setListener must have been called before a tap reaches here while
				// recordAnimation is set.
				recorderAdapter.listener
						.showAnimation(recorderAdapter.recordAnimation);

				DebugLog.log(
						"mermaid_debug",
						"BookAdapterRecorder---mMyFrameAnimation != null --mHandler.sendMessage(msg)-->");
			}
			recorderAdapter.recorder.play();
		}
	}
}
