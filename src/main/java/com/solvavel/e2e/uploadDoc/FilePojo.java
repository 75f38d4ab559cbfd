package com.solvavel.e2e.uploadDoc;

/**
 * One file picked for upload, queued in UploadDoc_Helper.FILES until it is turned into a
 * DocumentPojo.
 */
public class FilePojo {
	private String filePath;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
