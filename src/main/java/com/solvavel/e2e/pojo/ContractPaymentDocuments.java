/*
 * File entry with a name, a path and an int size, plus a CustomFileType tag; every field has a
 * getter and a setter.
 */
package com.solvavel.e2e.pojo;

public class ContractPaymentDocuments {

	private String fileName;
	private int fileSize;
	private String path;
	/**
	 * Null until set, so callers that branch on the type must handle a missing tag.
	 */
	private CustomFileType customType;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public CustomFileType getCustomType() {
		return customType;
	}

	public void setCustomType(CustomFileType customType) {
		this.customType = customType;
	}

}
