/*
 * Builds the path of each page's .3gp recording under a thelittlemermaid folder on external
 * storage, and checks or creates that file; isSdCardMounted reports whether the storage can be
 * used at all.
 */
package com.calrilin.thelittlemermaid.common;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * One recording per page, in a folder on external storage.
 */
public final class RecordStorage {

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static File getRecordFile(int page) {
		return new File(new File(Environment.getExternalStorageDirectory(), "thelittlemermaid"),
				"record_" + page + ".3gp");
	}

	public static boolean hasRecordFile(int page) {
		return getRecordFile(page).exists();
	}

	public static File createRecordFile(int page) throws IOException {
		File file = getRecordFile(page);
		// mkdirs creates the folder on first use, and createNewFile leaves a file that already
		// exists as it is.
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}
}
