/*
 * Holds four text values for one reference entry (first name, last name, mobile number and
 * feedback) behind plain getters and setters that store whatever they are given without checks.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDReferenceChecks {
	private String FirstName;
	private String Feedback;
	private String LastName;
	private String MobileNo;
	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	/**
	 * @return the feedback
	 */
	public String getFeedback() {
		return Feedback;
	}
	public void setFeedback(String feedback) {
		Feedback = feedback;
	}
	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return LastName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	/**
	 * @return the mobileNo
	 */
	public String getMobileNo() {
		return MobileNo;
	}
	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}
	@Override
	public String toString() {
		// Unset fields print as null, and the label reads ClassPojo rather than this class's name.
		return "ClassPojo [FirstName = " + FirstName + ", Feedback = "
				+ Feedback + ", LastName = " + LastName + ", MobileNo = "
				+ MobileNo + "]";
	}
}
