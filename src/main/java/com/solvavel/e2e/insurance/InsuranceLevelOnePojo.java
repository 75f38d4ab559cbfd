/*
 * Holds one applicant's personal details as plain strings and is Serializable, so the whole object
 * can be passed on or stored at once. An instance is either filled at once through the long
 * constructor or built empty and filled through setters. The PDF builder then reads a subset of
 * the fields through the getters. No method validates or formats a value, so dates, numbers and
 * ZIP codes stay exactly as given, and any field may be null.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

public class InsuranceLevelOnePojo implements Serializable {
	/**
	 * Fixed so that serialized instances still match this class after compatible edits. Without
	 * it, the runtime derives a value from the class's shape, and adding or removing a field would
	 * stop older data from being read.
	 */
	private static final long serialVersionUID = -7231222140628581307L;
	private String proposedInsuredName;
	private String formerName;
	private String legalResidenceAddressStreet;
	private String legalResidenceAddressState;
	private String mailingAddressStreet;
	private String mailingAddressState;
	private String birthDate;
	private String birthPlace;
	private String socialSecurityNumber;
	/**
	 * Unlike the other fields this one starts with a capital letter. The getter, setter,
	 * constructor and toString all refer to it by this exact name.
	 */
	private String DriverLicenseNumber;
	private String stateOfIssue;
	private String occupation;
	private String duties;
	private String gender;
	/**
	 * Phone numbers and ZIP codes are held as strings, so leading zeros and punctuation are kept
	 * as entered.
	 */
	private String homeNumber;
	private String legalResidenceAddressZip;
	private String mailingAddressZip;
	private String bussinessPhoneNumber;

	public String getProposedInsuredName() {
		return proposedInsuredName;
	}

	public void setProposedInsuredName(String proposedInsuredName) {
		this.proposedInsuredName = proposedInsuredName;
	}

	public String getFormerName() {
		return formerName;
	}

	public void setFormerName(String formerName) {
		this.formerName = formerName;
	}

	public String getLegalResidenceAddressStreet() {
		return legalResidenceAddressStreet;
	}

	public void setLegalResidenceAddressStreet(
			String legalResidenceAddressStreet) {
		this.legalResidenceAddressStreet = legalResidenceAddressStreet;
	}

	public String getLegalResidenceAddressState() {
		return legalResidenceAddressState;
	}

	public void setLegalResidenceAddressState(String legalResidenceAddressState) {
		this.legalResidenceAddressState = legalResidenceAddressState;
	}

	public String getMailingAddressStreet() {
		return mailingAddressStreet;
	}

	public void setMailingAddressStreet(String mailingAddressStreet) {
		this.mailingAddressStreet = mailingAddressStreet;
	}

	public String getMailingAddressState() {
		return mailingAddressState;
	}

	public void setMailingAddressState(String mailingAddressState) {
		this.mailingAddressState = mailingAddressState;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getSocialSecurityNumber() {
		return socialSecurityNumber;
	}

	public void setSocialSecurityNumber(String socialSecurityNumber) {
		this.socialSecurityNumber = socialSecurityNumber;
	}

	public String getDriverLicenseNumber() {
		return DriverLicenseNumber;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare name
	 * on the next line refers to the field.
	 */
	public void setDriverLicenseNumber(String driverLicenseNumber) {
		DriverLicenseNumber = driverLicenseNumber;
	}

	public String getStateOfIssue() {
		return stateOfIssue;
	}

	public void setStateOfIssue(String stateOfIssue) {
		this.stateOfIssue = stateOfIssue;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getDuties() {
		return duties;
	}

	public void setDuties(String duties) {
		this.duties = duties;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHomeNumber() {
		return homeNumber;
	}

	public void setHomeNumber(String homeNumber) {
		this.homeNumber = homeNumber;
	}

	public String getLegalResidenceAddressZip() {
		return legalResidenceAddressZip;
	}

	public void setLegalResidenceAddressZip(String legalResidenceAddressZip) {
		this.legalResidenceAddressZip = legalResidenceAddressZip;
	}

	public String getMailingAddressZip() {
		return mailingAddressZip;
	}

	public void setMailingAddressZip(String mailingAddressZip) {
		this.mailingAddressZip = mailingAddressZip;
	}

	public String getBussinessPhoneNumber() {
		return bussinessPhoneNumber;
	}

	public void setBussinessPhoneNumber(String bussinessPhoneNumber) {
		this.bussinessPhoneNumber = bussinessPhoneNumber;
	}

	/**
	 * Every argument is a positional String, so swapping two of them still compiles; callers must
	 * pass them in exactly this order.
	 */
	public InsuranceLevelOnePojo(String proposedInsuredName,
			String formerName, String legalResidenceAddressStreet,
			String legalResidenceAddressState, String mailingAddressStreet,
			String mailingAddressState, String birthDate, String birthPlace,
			String socialSecurityNumber, String driverLicenseNumber,
			String stateOfIssue, String occupation, String duties,
			String gender, String homeNumber,
			String legalResidenceAddressZip,String mailingAddressZip,
			String bussinessPhoneNumber,String imagePath) {
		super();
		this.proposedInsuredName = proposedInsuredName;
		this.formerName = formerName;
		this.legalResidenceAddressStreet = legalResidenceAddressStreet;
		this.legalResidenceAddressState = legalResidenceAddressState;
		this.mailingAddressStreet = mailingAddressStreet;
		this.mailingAddressState = mailingAddressState;
		this.birthDate = birthDate;
		this.birthPlace = birthPlace;
		this.socialSecurityNumber = socialSecurityNumber;
		this.DriverLicenseNumber = driverLicenseNumber;
		this.stateOfIssue = stateOfIssue;
		this.occupation = occupation;
		this.duties = duties;
		this.gender = gender;
		this.homeNumber = homeNumber;
		this.legalResidenceAddressZip = legalResidenceAddressZip;
		this.mailingAddressZip = mailingAddressZip;
		this.bussinessPhoneNumber = bussinessPhoneNumber;
	}

	/**
	 * Leaves every field null until the setters are called.
	 */
	public InsuranceLevelOnePojo() {
		super();
	}

	/**
	 * Lists every field by name and value, including the social security and driver's license
	 * numbers; a null field prints as null.
	 */
	@Override
	public String toString() {
		return "InsuranceLevelOnePojo [proposedInsuredName="
				+ proposedInsuredName + ", formerName=" + formerName
				+ ", legalResidenceAddressStreet="
				+ legalResidenceAddressStreet + ", legalResidenceAddressState="
				+ legalResidenceAddressState + ", mailingAddressStreet="
				+ mailingAddressStreet + ", mailingAddressState="
				+ mailingAddressState + ", birthDate=" + birthDate
				+ ", birthPlace=" + birthPlace + ", socialSecurityNumber="
				+ socialSecurityNumber + ", DriverLicenseNumber="
				+ DriverLicenseNumber + ", stateOfIssue=" + stateOfIssue
				+ ", occupation=" + occupation + ", duties=" + duties
				+ ", gender=" + gender + ", homeNumber=" + homeNumber
				+ ", legalResidenceAddressZip=" + legalResidenceAddressZip
				+ ", mailingAddressZip=" + mailingAddressZip
				+ ", bussinessPhoneNumber=" + bussinessPhoneNumber + "]";
	}

}
