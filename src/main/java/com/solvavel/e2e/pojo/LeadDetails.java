/*
 * One lead's personal and loan data: id, names, phone, email, employment, date of birth, required
 * loan, monthly income, profile image path and budgeted instalment, each with a getter and a
 * setter.
 */
package com.solvavel.e2e.pojo;

public class LeadDetails {

	/**
	 * This is an int, so an unset id reads as 0.
	 */
	private int leadDetailsId;
	private String firstName;
	private String lastName;
	private String phoneNumber;
	private String emailId;
	private String employement;
	/**
	 * Stored as text; nothing here parses or checks its format, so any string is kept exactly as
	 * given.
	 */
	private String dob;
	private String loanRequired;
	private String monthlyIncome;
	/**
	 * Holds only a path string; the image itself is not held in this object.
	 */
	private String profileImagePath;
	/**
	 * Like loanRequired and monthlyIncome, this is kept as a string, so callers must parse it
	 * before any arithmetic.
	 */
	private String budgetInstallment;

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getEmployement() {
		return employement;
	}

	public void setEmployement(String employement) {
		this.employement = employement;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getLoanRequired() {
		return loanRequired;
	}

	public void setLoanRequired(String loanRequired) {
		this.loanRequired = loanRequired;
	}

	public String getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(String monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public String getProfileImagePath() {
		return profileImagePath;
	}

	public void setProfileImagePath(String profileImagePath) {
		this.profileImagePath = profileImagePath;
	}

	public String getBudgetInstallment() {
		return budgetInstallment;
	}

	public void setBudgetInstallment(String budgetInstallment) {
		this.budgetInstallment = budgetInstallment;
	}

}
