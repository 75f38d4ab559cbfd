/*
 * Callback for a file request, with its url, a bitmap or a file, and the status code.
 */
package com.solvavel.commons.interfaces;

import android.graphics.Bitmap;

import java.io.File;

public interface OnFileRequestCompleted {
	void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode);

	void onFileRequestCompleted(String url, File file, int statusCode);
}
