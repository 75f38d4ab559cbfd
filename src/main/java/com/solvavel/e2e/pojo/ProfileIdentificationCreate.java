/*
 * Wraps a lead id, a document status and a list of ProfileIdentifications records into one
 * Serializable object with plain getters and setters.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class ProfileIdentificationCreate implements Serializable {
	private String leadId;
	private String documentStatus;

	public String getLeadId() {
		return leadId;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public String getDocumentStatus() {
		return documentStatus;
	}

	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}

	private List<ProfileIdentifications> profileIdentifications;

	public List<ProfileIdentifications> getProfileIdentifications() {
		return profileIdentifications;
	}

	/**
	 * Keeps the given list reference rather than a copy, so later changes by the caller show up
	 * here.
	 */
	public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}

	/**
	 * Prints only the list, so leadId and documentStatus do not appear in logged output.
	 */
	@Override
	public String toString() {
		return "ProfileIdentificationCreate [profileIdentifications=" + profileIdentifications + "]";
	}
}
