/*
 * Holds the text fields of a title verification record for a lead: the relationship officer and
 * submitter, the property and its title evidence, the document lists before and after
 * disbursement, and the result. Every value is a String passed straight through its setter and
 * getter, with no checks, and stays null until set. Unlike the lead classes in this package it
 * defines no toString, so printing one shows only the default class-and-hash form.
 */
package com.solvavel.e2e.pojo;

public class AddTitleVeri {
	private String RelationshipOfficer;
	private String MobileNumber;
	private String ReferenceNo;
	private String PropertyDescription;
	private String PropertyEvidenceTitle;
	private String BeforeDisbursementDocuments;
	private String PostDisbursementDocuments;
	private String Result;
	private String SubmittedBy;
	/**
	 * LeadId is a String here, so a value such as 00123 keeps its leading zeros.
	 */
	private String LeadId;
	/**
	 * The only field with a lowercase first letter; its accessors are still getPropertyAddress and
	 * setPropertyAddress, like the others.
	 */
	private String propertyAddress;
	/**
	 * @return the propertyAddress
	 */
	public String getPropertyAddress() {
		return propertyAddress;
	}
	/**
	 * @param propertyAddress the propertyAddress to set
	 */
	public void setPropertyAddress(String propertyAddress) {
		// The parameter has the same name as this field, so this. is needed; without it the
		// assignment would write the parameter to itself and the field would stay null.
		this.propertyAddress = propertyAddress;
	}
	/**
	 * @return the relationshipOfficer
	 */
	public String getRelationshipOfficer() {
		return RelationshipOfficer;
	}
	public void setRelationshipOfficer(String relationshipOfficer) {
		RelationshipOfficer = relationshipOfficer;
	}
	/**
	 * @return the mobileNumber
	 */
	public String getMobileNumber() {
		return MobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}
	/**
	 * @return the referenceNo
	 */
	public String getReferenceNo() {
		return ReferenceNo;
	}
	public void setReferenceNo(String referenceNo) {
		ReferenceNo = referenceNo;
	}
	/**
	 * @return the propertyDescription
	 */
	public String getPropertyDescription() {
		return PropertyDescription;
	}
	public void setPropertyDescription(String propertyDescription) {
		PropertyDescription = propertyDescription;
	}
	/**
	 * @return the propertyEvidenceTitle
	 */
	public String getPropertyEvidenceTitle() {
		return PropertyEvidenceTitle;
	}
	public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
		PropertyEvidenceTitle = propertyEvidenceTitle;
	}
	/**
	 * @return the beforeDisbursementDocuments
	 */
	public String getBeforeDisbursementDocuments() {
		return BeforeDisbursementDocuments;
	}
	public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
		BeforeDisbursementDocuments = beforeDisbursementDocuments;
	}
	/**
	 * @return the postDisbursementDocuments
	 */
	public String getPostDisbursementDocuments() {
		return PostDisbursementDocuments;
	}
	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		PostDisbursementDocuments = postDisbursementDocuments;
	}
	/**
	 * @return the result
	 */
	public String getResult() {
		return Result;
	}
	public void setResult(String result) {
		Result = result;
	}
	/**
	 * @return the submittedBy
	 */
	public String getSubmittedBy() {
		return SubmittedBy;
	}
	public void setSubmittedBy(String submittedBy) {
		SubmittedBy = submittedBy;
	}
	/**
	 * @return the leadId
	 */
	public String getLeadId() {
		return LeadId;
	}
	public void setLeadId(String leadId) {
		LeadId = leadId;
	}
	
}
