/*
 * Ties the profile, lead-details and item ids to a list of UploadField entries.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class LeadData {

	/**
	 * The three ids are primitive ints, so an unset id reads as 0 rather than null.
	 */
	private int profileId;
	private int leadDetailsId;
	private int itemId;
	private List<UploadField> fields;

	public int getProfileId() {
		return profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	/**
	 * Returns the stored list itself, without copying it.
	 */
	public List<UploadField> getFields() {
		return fields;
	}

	public void setFields(List<UploadField> fields) {
		this.fields = fields;
	}

}
