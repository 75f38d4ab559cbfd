/*
 * Describes one document attached to a lead for preview. It holds identifiers, a file name and
 * path, a deferral date and three status flags, all as Strings behind plain getters and setters,
 * plus a toString for logging. No field is set by a constructor, so every value starts as null
 * until a setter assigns it.
 */
package com.solvavel.e2e.pojo;

public class MyLeadPreviewDocs {
	/**
	 * isDelete, isDeferred and isWavedOff are Strings rather than booleans. Whatever text is set
	 * is kept exactly, and an unset flag is null rather than false.
	 */
	private String isDelete;
	private String id;
	private String tflexId;
	private String identificationTypeId;
	private String identificationDocTypeId;
	/**
	 * The deferral date is unparsed text; nothing here checks its format or ties it to isDeferred.
	 */
	private String deferredTillDate;
	private String identificationDocId;
	private String fileName;
	/**
	 * path and fileName are stored separately and never joined here, so callers must combine them
	 * themselves if they need a full location.
	 */
	private String path;
	private String isDeferred;
	private String isWavedOff;

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTflexId() {
		return tflexId;
	}

	public void setTflexId(String tflexId) {
		this.tflexId = tflexId;
	}

	public String getIdentificationTypeId() {
		return identificationTypeId;
	}

	public void setIdentificationTypeId(String identificationTypeId) {
		this.identificationTypeId = identificationTypeId;
	}

	public String getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}

	public void setIdentificationDocTypeId(String identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}

	public String getDeferredTillDate() {
		return deferredTillDate;
	}

	public void setDeferredTillDate(String deferredTillDate) {
		this.deferredTillDate = deferredTillDate;
	}

	public String getIdentificationDocId() {
		return identificationDocId;
	}

	public void setIdentificationDocId(String identificationDocId) {
		this.identificationDocId = identificationDocId;
	}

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

	public String getIsDeferred() {
		return isDeferred;
	}

	public void setIsDeferred(String isDeferred) {
		this.isDeferred = isDeferred;
	}

	public String getIsWavedOff() {
		return isWavedOff;
	}

	public void setIsWavedOff(String isWavedOff) {
		this.isWavedOff = isWavedOff;
	}

	@Override
	public String toString() {
		// The output is labelled ClassPojo rather than with this class's name, and unset fields
		// print as the word null. For example, a fresh instance starts ClassPojo [isDelete = null,
		// id = null, tflexId = null, and continues the same way for the remaining fields.
		return "ClassPojo [isDelete = " + isDelete + ", id = " + id + ", tflexId = " + tflexId
				+ ", identificationTypeId = " + identificationTypeId + ", identificationDocTypeId = "
				+ identificationDocTypeId + ", deferredTillDate = " + deferredTillDate + ", identificationDocId = "
				+ identificationDocId + ", fileName = " + fileName + ", path = " + path + ", isDeferred = " + isDeferred
				+ ", isWavedOff = " + isWavedOff + "]";
	}
}
