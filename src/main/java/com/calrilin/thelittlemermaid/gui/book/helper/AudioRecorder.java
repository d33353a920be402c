package com.calrilin.thelittlemermaid.gui.book.helper;

import android.content.Context;
import android.media.MediaRecorder;

import com.calrilin.thelittlemermaid.common.DebugLog;
import com.calrilin.thelittlemermaid.common.RecordStorage;

import java.io.File;

public final class AudioRecorder {
	private File recordFile;
	private MediaRecorder recorder;
	private Context context;
	
	public AudioRecorder(Context context) {
		this.context = context;		
		recorder = new MediaRecorder();
	}
	
	
	public final void stopRecording() {
		// recordFile is set only while a recording runs: a failed start and a stop clear it.
		if(recordFile != null && recorder != null) {
			recorder.stop();
			recordFile = null;
			DebugLog.log("sample_user","--- record stop----");
		}
	}
	
	public final void startRecording(int currentPage) {
		
		try {	
			DebugLog.log("sample_user","---record start----");
			// MediaRecorder needs this order: source, format, encoder, output file, prepare,
			// start.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			DebugLog.log("sample_user","---record start--AudioSource.MIC--");
			recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			DebugLog.log("sample_user","---record start---OutputFormat.DEFAULT-");
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			DebugLog.log("sample_user","---record start---AudioEncoder.DEFAULT-");
		
			recordFile = RecordStorage.createRecordFile(currentPage);
			
			DebugLog.log("sample_user","---record start--createMyNewFile--");
			recorder.setOutputFile(recordFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();  
			DebugLog.log("sample_user","--- recording----");
		}
		catch(Exception e) {
			// Any failure is printed and swallowed, so the caller gets no signal. The recorder
			// goes back to its first state, so nothing is stopped and the next start can run.
			e.printStackTrace();
			recorder.reset();
			recordFile = null;
		} 

	}

	public final void release() {
		recorder.release();
	}

}
