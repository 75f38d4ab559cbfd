/*
 * Describes one document type: its ids, type name, a required marker, tFlexId and a tracking
 * state, plus the device files attached to it.
 */
package com.solvavel.e2e.pojo;

import java.io.File;
import java.util.List;

public class DocumentPojo {

	private String id;
	private String profileIdentificationTypeId;
	private String profileIdentificationTypeName;
	/**
	 * This is a string, not a boolean, so callers compare its text rather than test a flag.
	 */
	private String isRequired;
	private String tFlexId;
	private String trackingState;
	/**
	 * Files picked on the device for this document type; not in the JSON, so Gson skips it.
	 */
	private transient List<File> file;

	/**
	 * id, isRequired, tFlexId and trackingState have setters only, so they cannot be read back
	 * through this class.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}

	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}

	public String getProfileIdentificationTypeName() {
		return profileIdentificationTypeName;
	}

	public void setProfileIdentificationTypeName(String profileIdentificationTypeName) {
		this.profileIdentificationTypeName = profileIdentificationTypeName;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public void setTFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	/**
	 * Returns the stored list itself, so anything the caller adds changes this object's files.
	 */
	public List<File> getFile() {
		return file;
	}

	public void setFile(List<File> file) {
		this.file = file;
	}

}
