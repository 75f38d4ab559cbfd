/*
 * Holds one image document: a long id, a document name, file name and path, an optional Bitmap and
 * File, and a size in a long. It can be built empty and filled by setters, or filled at once
 * through the seven-argument constructor; toString lists every field.
 */
package com.solvavel.e2e.pojo;

import android.graphics.Bitmap;

import java.io.File;

public class ImagePojo {
 
	/**
	 * The field is spelled Id; setId and getId map to it, and it is 0 until set.
	 */
	private long Id;
	private String documentName;
	private String fileName;
	private String filePath;
	private Bitmap bitmapDocument;
	private File imageFile;
	private long size;
	
	
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	/**
	 * Declaring the seven-argument constructor removes the implicit one, so this empty constructor
	 * keeps new ImagePojo() compiling.
	 */
	public ImagePojo(){
		
	}
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		this.Id = id;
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

	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}

	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}
	public String getDocumentName() {
		return documentName;
	}
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}
	
	public File getImageFile() {
		return imageFile;
	}
	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}
	
	/**
	 * Arguments bind by position; fileName and filePath are adjacent Strings, so swapping them
	 * compiles silently. size is stored as passed and is not read from imageFile.
	 */
	public ImagePojo(long id, String documentName, String fileName,
			String filePath, Bitmap bitmapDocument, File imageFile,long size) {
		super();
		this.Id = id;
		this.documentName = documentName;
		this.fileName = fileName;
		this.filePath = filePath;
		this.bitmapDocument = bitmapDocument;
		this.imageFile = imageFile;
		this.size=size;
	}
	@Override
	public String toString() {
		return "ImagePojo [Id=" + Id + ", documentName=" + documentName + ", fileName=" + fileName + ", filePath=" + filePath
				+ ", bitmapDocument=" + bitmapDocument + ", imageFile=" + imageFile + ", size=" + size + "]";
	}
	
	
	 
}
