/*
 * Holds four values behind plain getters and setters: a lead-details id, an observation text, and
 * two int ids for a selected custom field and its type. There is no constructor and no toString,
 * so a new instance has its three ints at 0 and its observation null.
 */
package com.solvavel.e2e.pojo;

public class UploadField {

	private int leadDetailsId;
	private String observation;
	private int profileCustomFiledSelectedId;
	private int profileCustomFiledTypeId;

	public int getProfileCustomFiledTypeId() {
		return profileCustomFiledTypeId;
	}

	public void setProfileCustomFiledTypeId(int profileCustomFiledTypeId) {
		this.profileCustomFiledTypeId = profileCustomFiledTypeId;
	}

	public int getProfileCustomFiledSelectedId() {
		return profileCustomFiledSelectedId;
	}

	public void setProfileCustomFiledSelectedId(int profileCustomFiledSelectedId) {
		this.profileCustomFiledSelectedId = profileCustomFiledSelectedId;
	}

	public String getObservation() {
		return observation;
	}

	public void setObservation(String observation) {
		this.observation = observation;
	}

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

}
