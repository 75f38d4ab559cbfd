/*
 * Describes one uploaded identification document, pairing three int ids with the file's name,
 * path, size and, optionally, an in-memory Bitmap and a File handle. All values are set
 * independently through setters on a default-constructed instance, and toString dumps every field
 * for logging.
 */
package com.solvavel.e2e.pojo;

import android.graphics.Bitmap;

import java.io.File;

public class IdentificationDocType{
	
	/**
	 * The int ids default to 0 when never set, so an id of 0 cannot be told apart from an unset
	 * one.
	 */
	private int uploadDocId;
	private int identificationDocTypeId;
	private int leadDetailsId;
	private String identificationDoc;
	private String fileName; 
	private String filePath;
	/**
	 * size is not derived from imageFile or filePath; setting the file does not update the size or
	 * the path, so callers keep them consistent.
	 */
	private long size;
	/**
	 * Holding the Bitmap here keeps it reachable for as long as this object is.
	 */
	private Bitmap bitmapDocument;
	private File imageFile;
		
	public int getUploadDocId() {
		return uploadDocId;
	}
	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}
	public int getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}
	public void setIdentificationDocTypeId(int identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}
	public int getLeadDetailsId() {
		return leadDetailsId;
	}
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}
	public String getIdentificationDoc() {
		return identificationDoc;
	}
	public void setIdentificationDoc(String identificationDoc) {
		this.identificationDoc = identificationDoc;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
		
	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}
	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}
	
	public File getImageFile() {
		return imageFile;
	}
	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}
	
	@Override
	public String toString() {
		// Nulls print as "null", and the Bitmap and File print through their own toString, which
		// for File is its path.
		return "IdentificationDocType [uploadDocId=" + uploadDocId + ", identificationDocTypeId=" + identificationDocTypeId + ", leadDetailsId=" + leadDetailsId + ", identificationDoc=" + identificationDoc + ", fileName=" + fileName + ", filePath=" + filePath + ", size=" + size + ", bitmapDocument=" + bitmapDocument + ", imageFile=" + imageFile + "]";
	}
	
		
}
