/*
 * Serializable file entry with a name, a path and an int size; the size has a setter but no
 * getter, so it can only be written through this class.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class ContractPaymentDoc implements Serializable {

	private String fileName;
	private String path;
	private int fileSize;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

}
