/*
 * Holds profile fields that have getters and no setters, so their values come only through field
 * access such as Gson's. BasicDetailsFragment shows the full name, mobile number, e-mail and the
 * first responsibility's description.
 */
package com.solvavel.commons.pojo;

import java.util.List;

/**
 * First element of the logged-in user's profile reply. Gson reads and writes it by field name.
 */
public class ProfileDetails {

	private String id;
	private String firstName;
	private String lastName;
	private String fullName;
	private String primaryEMail;
	private String primaryMobileNumber;
	/**
	 * Null when the JSON has no such array, so callers check for both null and empty.
	 */
	private List<ResponsibilityInfos> responsibilityInfos;

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getFullName() {
		return fullName;
	}

	public String getPrimaryEMail() {
		return primaryEMail;
	}

	public String getPrimaryMobileNumber() {
		return primaryMobileNumber;
	}

	public List<ResponsibilityInfos> getResponsibilityInfos() {
		return responsibilityInfos;
	}

	/**
	 * Lists every field; the responsibility list appears through each entry's own toString.
	 */
	@Override
	public String toString() {
		return "ProfileDetails [id=" + id + ", firstName=" + firstName
				+ ", lastName=" + lastName + ", fullName=" + fullName
				+ ", primaryEMail=" + primaryEMail + ", primaryMobileNumber="
				+ primaryMobileNumber + ", responsibilityInfos="
				+ responsibilityInfos + "]";
	}
}
