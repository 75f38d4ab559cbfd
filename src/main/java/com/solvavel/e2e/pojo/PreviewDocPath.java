package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * Serializable document reference with a read-only id, path and file name, plus a tracking state
 * that can also be set.
 */
public class PreviewDocPath implements Serializable {

	private String id;
	private String path;
	private String fileName;
	private String trackingState;

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTrackingState() {
		return trackingState;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

}
