/*
 * Holds one identification entry of a profile as string fields plus a list of
 * profileIdentificationDocs items, with getters, setters and a toString covering every field.
 * Flags such as isDeleted, isDeferred and isWavedOff are strings rather than booleans, so callers
 * compare text, and deferredTillDate is text as well.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, Java serialization writes every field here, and it succeeds only if the list
 * and each of its elements are serializable too; otherwise NotSerializableException is thrown.
 */
public class ProfileIdentifications implements Serializable{

	private String profileIdentificationDocTypeId;
	private String id;
	private String trackingState;
	private String status;
	private String deferredTillDate;
	private String profileIdentificationTypeId;
	private String value;
	private String tFlexId;
	/**
	 * Nothing here constrains the values of these three flags, so callers must agree on the exact
	 * text that means true.
	 */
	private String isDeleted;
	private String isDeferred;
	private String isWavedOff;
	
	/**
	 * The element type is the class profileIdentificationDocs, whose name starts lower-case; the
	 * field stays null until set, and the setter stores the given list reference, so later changes
	 * to that list show here.
	 */
	private List<profileIdentificationDocs> profileIdentificationDocs;
	
	

	
	public String getProfileIdentificationDocTypeId() {
		return profileIdentificationDocTypeId;
	}
	public void setProfileIdentificationDocTypeId(
			String profileIdentificationDocTypeId) {
		this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTrackingState() {
		return trackingState;
	}
	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getDeferredTillDate() {
		return deferredTillDate;
	}
	public void setDeferredTillDate(String deferredTillDate) {
		this.deferredTillDate = deferredTillDate;
	}
	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}
	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * Accessors gettFlexId and settFlexId keep the lower-case t of the field name.
	 */
	public String gettFlexId() {
		return tFlexId;
	}
	public void settFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}
	public String getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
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
	
	
	public List<profileIdentificationDocs> getProfileIdentificationDocs() {
		return profileIdentificationDocs;
	}
	public void setProfileIdentificationDocs(
			List<profileIdentificationDocs> profileIdentificationDocs) {
		this.profileIdentificationDocs = profileIdentificationDocs;
	}
	@Override
	public String toString() {
		// The list is rendered through its own toString, or as null when unset, so the output
		// grows with the number of documents.
		return "ProfileIdentifications [profileIdentificationDocTypeId="
				+ profileIdentificationDocTypeId + ", id=" + id
				+ ", trackingState=" + trackingState + ", status=" + status
				+ ", deferredTillDate=" + deferredTillDate
				+ ", profileIdentificationTypeId="
				+ profileIdentificationTypeId + ", value=" + value
				+ ", tFlexId=" + tFlexId + ", isDeleted=" + isDeleted
				+ ", isDeferred=" + isDeferred + ", isWavedOff=" + isWavedOff
				+ ", profileIdentificationDocs=" + profileIdentificationDocs
				+ "]";
	}

	
}
