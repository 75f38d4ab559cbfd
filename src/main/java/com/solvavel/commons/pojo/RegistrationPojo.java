/*
 * Has a setter for each field and no getters, so values are only put in and then serialised. A
 * field that is never set stays null; whether it is left out of the JSON or written as null
 * depends on the Gson settings used.
 */
package com.solvavel.commons.pojo;

import java.util.List;

/**
 * Body of the agent self-registration request. Gson writes it by field name.
 */
public class RegistrationPojo {

	private String id;
	private String firstName;
	private String lastName;
	/**
	 * Kept as a String, so the date format is whatever the caller passes in.
	 */
	private String dateOfBirth;
	private String mobileNumber;
	private List<String> agentRole;
	/**
	 * The field name with a small e is the key Gson writes, even though the setter is named
	 * setEMailID.
	 */
	private String eMailID;
	private String accountPassword;
	/**
	 * Sent together with accountPassword; nothing in this class compares the two.
	 */
	private String confirmPassword;
	private String secondaryContactNumber;
	private String remarks;
	private String agencyId;
	private String photograph;
	private List<ProfileIdentifications> profileIdentifications;

	public void setId(String id) {
		this.id = id;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list still show up in the request.
	 */
	public void setAgentRole(List<String> agentRole) {
		this.agentRole = agentRole;
	}

	public void setEMailID(String eMailID) {
		this.eMailID = eMailID;
	}

	public void setAccountPassword(String accountPassword) {
		this.accountPassword = accountPassword;
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	public void setSecondaryContactNumber(String secondaryContactNumber) {
		this.secondaryContactNumber = secondaryContactNumber;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setPhotograph(String photograph) {
		this.photograph = photograph;
	}

	/**
	 * Also stores the list itself rather than a copy.
	 */
	public void setProfileIdentifications(
			List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}
}
