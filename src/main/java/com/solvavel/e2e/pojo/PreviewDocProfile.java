/*
 * Describes one identification entry: its type id, doc type id and doc type name, a list of
 * PreviewDocPath files, a tracking state string, a deleted flag, four has* booleans and a tFlexId.
 * It is a Serializable bean whose type ids and file list are read by PreviewDocMain when it
 * flattens profiles into per-file lists.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class PreviewDocProfile implements Serializable{

	private String id;
	private String profileIdentificationTypeId;
	private String profileIdentificationDocTypeId;
	/**
	 * PreviewDocMain iterates this list directly, so leaving it null makes both of its conversion
	 * methods throw NullPointerException.
	 */
	private List<PreviewDocPath> profileIdentificationDocs;
	private String profileIdentificationDocTypeName;
	private String trackingState;
	/**
	 * The accessors are isDeleted() and setDeleted, which follow the JavaBeans boolean pattern, so
	 * bean tools see a property called "deleted".
	 */
	private boolean isDeleted;
	/**
	 * All four has* flags default to false, and their getters take the isHas* form (isHasCreate
	 * and so on).
	 */
	private boolean hasCreate;
	private boolean hasDelete;
	private boolean hasRead;
	private boolean hasUpdate;
	/**
	 * The accessors keep the lowercase "t" (gettFlexId, settFlexId); this field is the only one
	 * that toString leaves out.
	 */
	private String tFlexId;

	public String getTrackingState() {
		return trackingState;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String gettFlexId() {
		return tFlexId;
	}

	public void settFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}

	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}

	public String getProfileIdentificationDocTypeId() {
		return profileIdentificationDocTypeId;
	}

	public void setProfileIdentificationDocTypeId(String profileIdentificationDocTypeId) {
		this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to or removes from it changes this
	 * profile's files.
	 */
	public List<PreviewDocPath> getProfileIdentificationDocs() {
		return profileIdentificationDocs;
	}

	public void setProfileIdentificationDocs(List<PreviewDocPath> profileIdentificationDocs) {
		this.profileIdentificationDocs = profileIdentificationDocs;
	}

	public boolean isHasCreate() {
		return hasCreate;
	}

	public void setHasCreate(boolean hasCreate) {
		this.hasCreate = hasCreate;
	}

	public boolean isHasUpdate() {
		return hasUpdate;
	}

	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public boolean isHasDelete() {
		return hasDelete;
	}

	public void setHasDelete(boolean hasDelete) {
		this.hasDelete = hasDelete;
	}

	public String getProfileIdentificationDocTypeName() {
		return profileIdentificationDocTypeName;
	}

	public void setProfileIdentificationDocTypeName(String profileIdentificationDocTypeName) {
		this.profileIdentificationDocTypeName = profileIdentificationDocTypeName;
	}

	/**
	 * Prints every field except tFlexId; the file list is rendered through each element's own
	 * toString.
	 */
	@Override
	public String toString() {
		return "PreviewDocProfile [id=" + id + ", profileIdentificationTypeId=" + profileIdentificationTypeId
				+ ", profileIdentificationDocTypeId=" + profileIdentificationDocTypeId + ", profileIdentificationDocs="
				+ profileIdentificationDocs + ", profileIdentificationDocTypeName=" + profileIdentificationDocTypeName
				+ ", trackingState=" + trackingState + ", isDeleted=" + isDeleted + ", hasCreate=" + hasCreate
				+ ", hasDelete=" + hasDelete + ", hasRead=" + hasRead + ", hasUpdate=" + hasUpdate + "]";
	}

}
