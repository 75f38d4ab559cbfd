/*
 * Holds one summary row for a lead: applicant names, several identifiers, product and sub-product
 * ids and names, loan amount, age and contact, document, application and lead status. Every field
 * is a String behind a getter and setter, with nothing converted or checked. The class implements
 * Serializable without declaring a serialVersionUID, so the JVM computes one from the class shape.
 * Adding or removing members then changes that value and can stop older serialized instances from
 * loading.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadSummary implements Serializable {
	private String firstName;
	private String lastName;
	private String id;
	private String customId;
	/**
	 * The date of birth is kept as unparsed text, and age is stored separately; nothing here keeps
	 * the two in step.
	 */
	private String dateOfBirth;
	private String applicationId;
	/**
	 * LeadId and ApplicationNumber have capitalised field names, but their accessors getLeadId,
	 * setLeadId, getApplicationNumber and setApplicationNumber still give the bean properties
	 * leadId and applicationNumber.
	 */
	private String LeadId;
	private String productName;
	private String age;
	private String productId;
	private String subProductId;
	/**
	 * The loan amount is text, so comparing or summing amounts requires parsing by the caller.
	 */
	private String loanAmount;
	private String actionNeeded;
	/**
	 * Whether the lead was contacted by phone is a String rather than a boolean, so any value set
	 * here is kept as given.
	 */
	private String leadContactedOnPhone;
	private String documentStatus;
	private String applicationStatus;
	private String leadStatus;
	private String subProductName;
	private String ApplicationNumber;

	public String getApplicationNumber() {
		return ApplicationNumber;
	}

	public void setApplicationNumber(String applicationNumber) {
		ApplicationNumber = applicationNumber;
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

	public String getLeadId() {
		return LeadId;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		// This text leaves out firstName, lastName, LeadId, subProductName and ApplicationNumber.
		// Two summaries that differ only in those fields therefore print identically in logs.
		return "MyLeadSummary [id=" + id + ", customId=" + customId + ", dateOfBirth=" + dateOfBirth
				+ ", applicationId=" + applicationId + ", productName=" + productName + ", age=" + age + ", productId="
				+ productId + ", subProductId=" + subProductId + ", loanAmount=" + loanAmount + ", actionNeeded="
				+ actionNeeded + ", leadContactedOnPhone=" + leadContactedOnPhone + ", documentStatus=" + documentStatus
				+ ", applicationStatus=" + applicationStatus + ", leadStatus=" + leadStatus + "]";
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomId() {
		return customId;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getActionNeeded() {
		return actionNeeded;
	}

	public void setActionNeeded(String actionNeeded) {
		this.actionNeeded = actionNeeded;
	}

	public String getLeadContactedOnPhone() {
		return leadContactedOnPhone;
	}

	public void setLeadContactedOnPhone(String leadContactedOnPhone) {
		this.leadContactedOnPhone = leadContactedOnPhone;
	}

	public String getDocumentStatus() {
		return documentStatus;
	}

	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public String getLeadStatus() {
		return leadStatus;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

}
