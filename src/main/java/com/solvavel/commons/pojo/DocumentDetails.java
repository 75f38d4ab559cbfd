package com.solvavel.commons.pojo;

/**
 * One uploaded file as the upload reply describes it.
 */
public class DocumentDetails {

	private String name;
	private String path;

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}
