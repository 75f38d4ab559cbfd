/*
 * Extends the title verification field set with valuation results. The first eleven fields repeat
 * AddTitleVeri's names and types; the rest add a valuation reference, built-up area and vertical
 * deviation figures in actual and permissible pairs, observations, and a separate valuation
 * result, submitter and land projection remarks. The class does not inherit from AddTitleVeri, so
 * values must be copied field by field to move between the two. All twenty fields are Strings,
 * null until set, with setters that store without checks and no toString.
 */
package com.solvavel.e2e.pojo;

public class AddValuationJsonPojo {
	/**
	 * Same name, type and accessors as in AddTitleVeri, so code copying between the two classes
	 * can pair matching getters and setters.
	 */
	private String RelationshipOfficer;
	private String MobileNumber;
	private String ReferenceNo;
	private String PropertyDescription;
	private String PropertyEvidenceTitle;
	private String BeforeDisbursementDocuments;
	private String PostDisbursementDocuments;
	private String Result;
	private String SubmittedBy;
	private String LeadId;
	private String propertyAddress;
	/**
	 * Kept apart from ReferenceNo, so the title reference and the valuation reference can differ;
	 * setting one leaves the other as it was.
	 */
	private String ValuationReferenceNo;
	
	/**
	 * Each actual figure sits beside its permissible limit as text; comparing "1200" against
	 * "1000" requires parsing both, because a String comparison goes by characters and would rank
	 * "900" above "1000".
	 */
	private String BuildUpAreaActual;
	private String BuildUpAreaPermissible;
	private String VerticalDeviationActual;
	private String VerticalDeviationPermissible;
	private String Observations;
	
	/**
	 * These three are separate from Result and SubmittedBy above, so one record can hold both a
	 * title outcome and a valuation outcome with different submitters.
	 */
	private String ValuationResult;
	private String ValuationSubmittedBy;
	private String LandProjectionRemarks;
	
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
		// this. is required because the parameter shares the lowercase field name; every other
		// setter assigns to a capitalized field and needs no qualifier.
		this.propertyAddress = propertyAddress;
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
	public void setBeforeDisbursementDocuments(
			String beforeDisbursementDocuments) {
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
	 * @return the valuationReferenceNo
	 */
	public String getValuationReferenceNo() {
		return ValuationReferenceNo;
	}
	public void setValuationReferenceNo(String valuationReferenceNo) {
		ValuationReferenceNo = valuationReferenceNo;
	}
	/**
	 * @return the buildUpAreaActual
	 */
	public String getBuildUpAreaActual() {
		return BuildUpAreaActual;
	}
	public void setBuildUpAreaActual(String buildUpAreaActual) {
		BuildUpAreaActual = buildUpAreaActual;
	}
	/**
	 * @return the buildUpAreaPermissible
	 */
	public String getBuildUpAreaPermissible() {
		return BuildUpAreaPermissible;
	}
	public void setBuildUpAreaPermissible(String buildUpAreaPermissible) {
		BuildUpAreaPermissible = buildUpAreaPermissible;
	}
	/**
	 * @return the verticalDeviationActual
	 */
	public String getVerticalDeviationActual() {
		return VerticalDeviationActual;
	}
	public void setVerticalDeviationActual(String verticalDeviationActual) {
		VerticalDeviationActual = verticalDeviationActual;
	}
	/**
	 * @return the verticalDeviationPermissible
	 */
	public String getVerticalDeviationPermissible() {
		return VerticalDeviationPermissible;
	}
	public void setVerticalDeviationPermissible(String verticalDeviationPermissible) {
		VerticalDeviationPermissible = verticalDeviationPermissible;
	}
	/**
	 * @return the observations
	 */
	public String getObservations() {
		return Observations;
	}
	public void setObservations(String observations) {
		Observations = observations;
	}
	/**
	 * @return the landProjectionRemarks
	 */
	public String getLandProjectionRemarks() {
		// Free text with no length limit or format imposed here.
		return LandProjectionRemarks;
	}
	public void setLandProjectionRemarks(String landProjectionRemarks) {
		LandProjectionRemarks = landProjectionRemarks;
	}
	/**
	 * @return the valuationResult
	 */
	public String getValuationResult() {
		return ValuationResult;
	}
	public void setValuationResult(String valuationResult) {
		ValuationResult = valuationResult;
	}
	/**
	 * @return the valuationSubmittedBy
	 */
	public String getValuationSubmittedBy() {
		return ValuationSubmittedBy;
	}
	public void setValuationSubmittedBy(String valuationSubmittedBy) {
		ValuationSubmittedBy = valuationSubmittedBy;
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
