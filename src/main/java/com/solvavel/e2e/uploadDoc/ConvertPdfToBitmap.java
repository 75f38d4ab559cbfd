/*
 * Turns the file paths queued in UploadDoc_Helper.FILES into dated DocumentPojo entries in
 * UPLOAD_DOCS, then empties the queue. doInBackground is a plain method, so it runs on the calling
 * thread.
 */
package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertPdfToBitmap {
	private static final String TAG = "convert Pdf to Bitmap";

	private Context context;
	private LayoutInflater inflator;

	public ConvertPdfToBitmap(Context context, LayoutInflater layoutInflater) {
		this.context = context;
		this.inflator = layoutInflater;
	}

	/**
	 * Skips paths that are missing, are not regular files or fail checkForFileSize, and skips
	 * entries UPLOAD_DOCS already contains by equals.
	 */
	public void doInBackground() {
		try {
			if (UploadDoc_Helper.FILES.size() > 0) {
				for (FilePojo file : UploadDoc_Helper.FILES) {
					File doc = new File(file.getFilePath());
					if (doc.exists() && doc.isFile()) {
						if (UploadDoc_Helper.checkForFileSize(context,
								inflator, doc)) {
							DocumentPojo fPojo = new DocumentPojo(
									null,
									new SimpleDateFormat("dd-MM-yyyy")
											.format(new Date(doc.lastModified()))
											.toString(), doc.getName(),
									doc.getPath());
							if (!UploadDoc_Helper.UPLOAD_DOCS.contains(fPojo))
								UploadDoc_Helper.UPLOAD_DOCS.add(fPojo);
						}
					}
				}
			} else {
				Log.e(TAG, "Error occured, No file found to convert into pdf preview");
			}
			// Skipped files are dropped with the rest, not retried; if an exception is thrown
			// first, this clear is skipped and FILES keeps its entries.
			UploadDoc_Helper.FILES.clear();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " Error while Converting the document");
		}
		Log.i(TAG, " Convertion ended..");
	}
}
