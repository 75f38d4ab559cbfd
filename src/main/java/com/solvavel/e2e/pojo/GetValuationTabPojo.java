/*
 * A plain mutable holder of twenty-seven String properties about a property, its title check, the
 * lead and the valuing agency, each reached through its own getter and setter. No constructor is
 * declared, so the implicit no-arg one leaves every field null until its setter runs. Nothing here
 * computes, checks or links values: each setter stores exactly what it is given, and each getter
 * returns that same reference. There is no toString, equals or hashCode, so logging prints only
 * the default identity form, and two instances with identical values are still distinct as map
 * keys.
 */
package com.solvavel.e2e.pojo;

public class GetValuationTabPojo {

	private String propertyAddress;
	private String titleVerificationId;
	private String referenceNo;
	private String propertyDescription;
	private String propertyEvidenceTitle;
	/**
	 * Each document field is a single String rather than a list, so more than one document has to
	 * be packed into one string by whoever fills it.
	 */
	private String beforeDisbursementDocuments;
	private String postDisbursementDocuments;
	/**
	 * result and submittedBy are separate from valuationResult and valuationSubmittedBy below;
	 * setting one pair never updates the other, so a reader must know which pair its writer
	 * filled.
	 */
	private String result;
	private String submittedBy;
	private String valuationId;
	private String leadId;
	private String relationshipOfficer;
	/**
	 * mobileNumber is independent of the agency owner and supervisor numbers further down; nothing
	 * copies one into another.
	 */
	private String mobileNumber;
	private String agencyId;
	private String agencyName;
	private String agencyOwner;
	private String agencyOwnerMobileNo;
	private String agencySupervisorMobileNo;
	/**
	 * valuationReferenceNo is stored apart from referenceNo above, and the two can hold different
	 * values.
	 */
	private String valuationReferenceNo;
	/**
	 * Areas and deviations are kept as text, so no numeric check happens here; comparing actual
	 * against permissible needs the caller to parse both, and a blank or non-numeric value such as
	 * "" passes through unchanged.
	 */
	private String buildUpAreaActual;
	private String buildUpAreaPermissible;
	private String verticalDeviationActual;
	private String verticalDeviationPermissible;
	private String observations;
	private String landProjectionRemarks;
	private String valuationResult;
	private String valuationSubmittedBy;
	
	
	public String getPropertyAddress() {
		return propertyAddress;
	}
	/**
	 * Setters assign the argument as given: null and empty strings are accepted, and no trimming
	 * or validation is done.
	 */
	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}
	public String getTitleVerificationId() {
		return titleVerificationId;
	}
	public void setTitleVerificationId(String titleVerificationId) {
		this.titleVerificationId = titleVerificationId;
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
	public String getValuationId() {
		return valuationId;
	}
	public void setValuationId(String valuationId) {
		this.valuationId = valuationId;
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
	public String getValuationReferenceNo() {
		return valuationReferenceNo;
	}
	public void setValuationReferenceNo(String valuationReferenceNo) {
		this.valuationReferenceNo = valuationReferenceNo;
	}
	/**
	 * Returns the stored text unchanged, e.g. "1200.50" comes back as "1200.50", not as a number.
	 */
	public String getBuildUpAreaActual() {
		return buildUpAreaActual;
	}
	public void setBuildUpAreaActual(String buildUpAreaActual) {
		this.buildUpAreaActual = buildUpAreaActual;
	}
	public String getBuildUpAreaPermissible() {
		return buildUpAreaPermissible;
	}
	public void setBuildUpAreaPermissible(String buildUpAreaPermissible) {
		this.buildUpAreaPermissible = buildUpAreaPermissible;
	}
	public String getVerticalDeviationActual() {
		return verticalDeviationActual;
	}
	public void setVerticalDeviationActual(String verticalDeviationActual) {
		this.verticalDeviationActual = verticalDeviationActual;
	}
	public String getVerticalDeviationPermissible() {
		return verticalDeviationPermissible;
	}
	public void setVerticalDeviationPermissible(String verticalDeviationPermissible) {
		this.verticalDeviationPermissible = verticalDeviationPermissible;
	}
	public String getObservations() {
		return observations;
	}
	public void setObservations(String observations) {
		this.observations = observations;
	}
	public String getLandProjectionRemarks() {
		return landProjectionRemarks;
	}
	public void setLandProjectionRemarks(String landProjectionRemarks) {
		this.landProjectionRemarks = landProjectionRemarks;
	}
	public String getValuationResult() {
		return valuationResult;
	}
	public void setValuationResult(String valuationResult) {
		this.valuationResult = valuationResult;
	}
	public String getValuationSubmittedBy() {
		return valuationSubmittedBy;
	}
	public void setValuationSubmittedBy(String valuationSubmittedBy) {
		this.valuationSubmittedBy = valuationSubmittedBy;
	}
	
	
	
	
}
