/*
 * Carries one record as seventeen private strings, each with a getter and setter. Only the
 * implicit no-argument constructor exists, so an instance starts with every field null and is
 * filled one setter at a time. Nothing validates or formats the values. With no toString override,
 * printing an instance shows only the default class name and hash code.
 */
package com.solvavel.e2e.pojo;

public class TitleVeriPojo {
	
	private String propertyAddress;
	
	public String getPropertyAddress() {
		return propertyAddress;
	}
	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}
	/**
	 * Identifiers such as this one and leadId are strings, so no numeric range or format is
	 * enforced, and both null and an empty string are accepted as they are.
	 */
	private String titleVerificationId; 
	private String leadId;
	private String relationshipOfficer;
	/**
	 * This and the two agency number fields are plain strings, so leading zeros or a leading plus
	 * sign are kept, which an int or long would lose.
	 */
	private String mobileNumber;
	private String agencyId;
	private String agencyName;
	private String agencyOwner;
	private String agencyOwnerMobileNo;
	private String agencySupervisorMobileNo; 
	private String referenceNo; 
	private String propertyDescription;
	private String propertyEvidenceTitle;
	/**
	 * Each document field holds a single string rather than a list, so more than one document can
	 * only be held inside that one value.
	 */
	private String beforeDisbursementDocuments;
	private String postDisbursementDocuments; 
	/**
	 * Free text with no fixed set of allowed values, so any check against it depends on the exact
	 * spelling and case the setter received.
	 */
	private String result;
	private String submittedBy; 
	public String getTitleVerificationId() {
		return titleVerificationId;
	}
	public void setTitleVerificationId(String titleVerificationId) {
		this.titleVerificationId = titleVerificationId;
	}
	public String getLeadId() {
		return leadId;
	}
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}
	public String getRelationshipOfficer() {
		return relationshipOfficer;
	}
	public void setRelationshipOfficer(String relationshipOfficer) {
		this.relationshipOfficer = relationshipOfficer;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public String getAgencyId() {
		return agencyId;
	}
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}
	public String getAgencyName() {
		return agencyName;
	}
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	public String getAgencyOwner() {
		return agencyOwner;
	}
	public void setAgencyOwner(String agencyOwner) {
		this.agencyOwner = agencyOwner;
	}
	public String getAgencyOwnerMobileNo() {
		return agencyOwnerMobileNo;
	}
	public void setAgencyOwnerMobileNo(String agencyOwnerMobileNo) {
		this.agencyOwnerMobileNo = agencyOwnerMobileNo;
	}
	public String getAgencySupervisorMobileNo() {
		return agencySupervisorMobileNo;
	}
	public void setAgencySupervisorMobileNo(String agencySupervisorMobileNo) {
		this.agencySupervisorMobileNo = agencySupervisorMobileNo;
	}
	public String getReferenceNo() {
		return referenceNo;
	}
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
	public String getPropertyDescription() {
		return propertyDescription;
	}
	public void setPropertyDescription(String propertyDescription) {
		this.propertyDescription = propertyDescription;
	}
	public String getPropertyEvidenceTitle() {
		return propertyEvidenceTitle;
	}
	public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
		this.propertyEvidenceTitle = propertyEvidenceTitle;
	}
	public String getBeforeDisbursementDocuments() {
		return beforeDisbursementDocuments;
	}
	public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
		this.beforeDisbursementDocuments = beforeDisbursementDocuments;
	}
	public String getPostDisbursementDocuments() {
		return postDisbursementDocuments;
	}
	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		this.postDisbursementDocuments = postDisbursementDocuments;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getSubmittedBy() {
		return submittedBy;
	}
	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}
	
}
