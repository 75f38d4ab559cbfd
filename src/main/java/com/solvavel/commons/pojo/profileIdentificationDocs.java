/*
 * Has setters only, so it is filled in code and read back only through serialisation. Because it
 * implements Serializable, it can also go where Java serialisation is used, such as an Intent
 * extra.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

/**
 * One file of an ID proof in the registration request.
 */
public class profileIdentificationDocs implements Serializable {

	private String id;
	private String path;
	private String fileName;
	private String trackingState;

	public void setId(String id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}
}
