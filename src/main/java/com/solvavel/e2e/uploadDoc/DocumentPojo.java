/*
 * Holds one document's thumbnail, last-modified text, name and path, along with a delete-icon
 * bitmap and a flag that says whether its delete icon shows. Equality and hashing use only the
 * file name and the last-modified text, so lists of these objects match entries by those two
 * fields alone.
 */
package com.solvavel.e2e.uploadDoc;

import android.graphics.Bitmap;

public class DocumentPojo {
	private Bitmap docImage;
	private String dateLastModified;
	private String fileName;
	private String filePath;
	private Bitmap delIcon;
	/**
	 * Flipped by a long press in ImageAdapter; it decides whether that tile's delete icon is
	 * visible.
	 */
	private boolean delDoc;
	
	
	
	public boolean isDelDoc() {
		return delDoc;
	}
	public void setDelDoc(boolean delDoc) {
		this.delDoc = delDoc;
	}
	public Bitmap getDelIcon() {
		return delIcon;
	}
	public void setDelIcon(Bitmap delIcon) {
		this.delIcon = delIcon;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public Bitmap getDocImage() {
		return docImage;
	}
	public void setDocImage(Bitmap docImage) {
		this.docImage = docImage;
	}
	public String getDateLastModified() {
		return dateLastModified;
	}
	public void setDateLastModified(String dateLastModified) {
		this.dateLastModified = dateLastModified;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * The delete fields are left at their defaults: delIcon is null and delDoc is false.
	 */
	public DocumentPojo(Bitmap docImage, String dateLastModified,
			String fileName,String filePath) {
		this.docImage=docImage;
		this.dateLastModified=dateLastModified;
		this.fileName=fileName;
		this.filePath=filePath;
	}
	/**
	 * Uses the same two fields as equals, counting null as 0, so equal objects hash alike; with
	 * both fields null the result is 31*(31*1+0)+0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((dateLastModified == null) ? 0 : dateLastModified.hashCode());
		result = prime * result
				+ ((fileName == null) ? 0 : fileName.hashCode());
		return result;
	}
	/**
	 * Path and images are ignored, so two entries with the same name and date are equal, and
	 * remove or removeAll on a list drops each such match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DocumentPojo other = (DocumentPojo) obj;
		if (dateLastModified == null) {
			if (other.dateLastModified != null)
				return false;
		} else if (!dateLastModified.equals(other.dateLastModified))
			return false;
		if (fileName == null) {
			if (other.fileName != null)
				return false;
		} else if (!fileName.equals(other.fileName))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "DocumentPojo [docImage=" + docImage + ", dateLastModified="
				+ dateLastModified + ", fileName=" + fileName + "]";
	}
	
}
