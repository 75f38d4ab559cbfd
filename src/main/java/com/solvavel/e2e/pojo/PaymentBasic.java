/*
 * Holds the basic fields of one payment entry as a mutable Serializable bean: a long id, a
 * RelationWithCustomer value, eighteen String fields and two boolean flags. Callers fill it
 * through one of the two field-by-field constructors, or through the no-argument constructor
 * followed by setters, and read it back through the matching getters. No method validates, trims
 * or derives anything. isFrontEndStaff and isSavedAsDraft are Strings while isNewMobileNo and
 * isNewPrimaryEmail are booleans, so each caller must use the representation that field actually
 * has.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.e2e.enums.RelationWithCustomer;

import java.io.Serializable;

public class PaymentBasic implements Serializable{

	private long id;
	/**
	 * Enum value that stays null until a constructor or setter supplies one; string concatenation
	 * in toString prints a null here as "null" rather than throwing.
	 */
	private RelationWithCustomer relationshipWithCustomer;
	private String panNo;
	private String mobileNo;
	/**
	 * The accessors keep the lowercase "e" straight after get/set (geteMailId, seteMailId), so
	 * renaming this field means renaming both methods in step.
	 */
	private String eMailId;
	private String payorImageName;
	private String agreementno;
	private String customername;
	private String contributionSubHeadId;
	private String transactionRemarks;
	private String contributionHead;
	private String contributionSubHead;
	private String donorType;
	private String employeeID;
	private String finOneID;
	private String isFrontEndStaff;
	private String isSavedAsDraft;
	private String singlePointReportingManager;
	private String receiptCode;
	private String reason;
	/**
	 * Like isNewPrimaryEmail below, this starts as false and is not touched by the 20-argument
	 * constructor, so it is only true after the 22-argument constructor or a setter sets it.
	 */
	private boolean isNewMobileNo;
	private boolean isNewPrimaryEmail;

	/**
	 * Leaves id at 0, both booleans false and every reference field null; callers are expected to
	 * fill the object through the setters afterwards.
	 */
	public PaymentBasic() {

	}

	/**
	 * Assigns each argument to the field of the same name with no checks or copying; because most
	 * parameters are adjacent Strings, passing two in the wrong order still compiles and silently
	 * stores them in swapped fields.
	 */
	public PaymentBasic(long id, RelationWithCustomer relationshipWithCustomer, String panNo, String mobileNo,
			String eMailId, String payorImageName, String agreementno, String customername,
			String contributionSubHeadId, String transactionRemarks, String contributionHead,
			String contributionSubHead, String donorType, String employeeID, String finOneID, String isFrontEndStaff,
			String isSavedAsDraft, String singlePointReportingManager, String receiptCode, String reason,
			boolean isNewMobileNo, boolean isNewPrimaryEmail) {
		this.id = id;
		this.relationshipWithCustomer = relationshipWithCustomer;
		this.panNo = panNo;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payorImageName = payorImageName;
		this.agreementno = agreementno;
		this.customername = customername;
		this.contributionSubHeadId = contributionSubHeadId;
		this.transactionRemarks = transactionRemarks;
		this.contributionHead = contributionHead;
		this.contributionSubHead = contributionSubHead;
		this.donorType = donorType;
		this.employeeID = employeeID;
		this.finOneID = finOneID;
		this.isFrontEndStaff = isFrontEndStaff;
		this.isSavedAsDraft = isSavedAsDraft;
		this.singlePointReportingManager = singlePointReportingManager;
		this.receiptCode = receiptCode;
		this.reason = reason;
		this.isNewMobileNo = isNewMobileNo;
		this.isNewPrimaryEmail = isNewPrimaryEmail;
	}

	/**
	 * Same assignments as the 22-argument constructor minus the two booleans, which keep their
	 * default false; for example, an object built here reports isNewMobileNo() as false whatever
	 * the mobile number is.
	 */
	public PaymentBasic(long id, RelationWithCustomer relationshipWithCustomer, String panNo, String mobileNo,
			String eMailId, String payorImageName, String agreementno, String customername,
			String contributionSubHeadId, String transactionRemarks, String contributionHead,
			String contributionSubHead, String donorType, String employeeID, String finOneID, String isFrontEndStaff,
			String isSavedAsDraft, String singlePointReportingManager, String receiptCode, String reason) {
		this.id = id;
		this.relationshipWithCustomer = relationshipWithCustomer;
		this.panNo = panNo;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payorImageName = payorImageName;
		this.agreementno = agreementno;
		this.customername = customername;
		this.contributionSubHeadId = contributionSubHeadId;
		this.transactionRemarks = transactionRemarks;
		this.contributionHead = contributionHead;
		this.contributionSubHead = contributionSubHead;
		this.donorType = donorType;
		this.employeeID = employeeID;
		this.finOneID = finOneID;
		this.isFrontEndStaff = isFrontEndStaff;
		this.isSavedAsDraft = isSavedAsDraft;
		this.singlePointReportingManager = singlePointReportingManager;
		this.receiptCode = receiptCode;
		this.reason = reason;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public RelationWithCustomer getRelationshipWithCustomer() {
		return relationshipWithCustomer;
	}

	public void setRelationshipWithCustomer(RelationWithCustomer relationshipWithCustomer) {
		this.relationshipWithCustomer = relationshipWithCustomer;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String geteMailId() {
		return eMailId;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	public String getPayorImageName() {
		return payorImageName;
	}

	public void setPayorImageName(String payorImageName) {
		this.payorImageName = payorImageName;
	}

	public String getAgreementno() {
		return agreementno;
	}

	public void setAgreementno(String agreementno) {
		this.agreementno = agreementno;
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public String getContributionSubHeadId() {
		return contributionSubHeadId;
	}

	public void setContributionSubHeadId(String contributionSubHeadId) {
		this.contributionSubHeadId = contributionSubHeadId;
	}

	public String getTransactionRemarks() {
		return transactionRemarks;
	}

	public void setTransactionRemarks(String transactionRemarks) {
		this.transactionRemarks = transactionRemarks;
	}

	public String getContributionHead() {
		return contributionHead;
	}

	public void setContributionHead(String contributionHead) {
		this.contributionHead = contributionHead;
	}

	public String getContributionSubHead() {
		return contributionSubHead;
	}

	public void setContributionSubHead(String contributionSubHead) {
		this.contributionSubHead = contributionSubHead;
	}

	public String getDonorType() {
		return donorType;
	}

	public void setDonorType(String donorType) {
		this.donorType = donorType;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getFinOneID() {
		return finOneID;
	}

	public void setFinOneID(String finOneID) {
		this.finOneID = finOneID;
	}

	public String getIsFrontEndStaff() {
		return isFrontEndStaff;
	}

	public void setIsFrontEndStaff(String isFrontEndStaff) {
		this.isFrontEndStaff = isFrontEndStaff;
	}

	public String getIsSavedAsDraft() {
		return isSavedAsDraft;
	}

	public void setIsSavedAsDraft(String isSavedAsDraft) {
		this.isSavedAsDraft = isSavedAsDraft;
	}

	public String getSinglePointReportingManager() {
		return singlePointReportingManager;
	}

	public void setSinglePointReportingManager(String singlePointReportingManager) {
		this.singlePointReportingManager = singlePointReportingManager;
	}

	public String getReceiptCode() {
		return receiptCode;
	}

	public void setReceiptCode(String receiptCode) {
		this.receiptCode = receiptCode;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Boolean getter named after the field; it is written by both setIsNewMobileNo and
	 * setNewMobileNo below, so bean mappers using either setter name reach the same field.
	 */
	public boolean isNewMobileNo() {
		return isNewMobileNo;
	}

	/**
	 * One of two setters that both write isNewMobileNo; if one is changed, the other has to change
	 * with it or the two names will stop agreeing.
	 */
	public void setIsNewMobileNo(boolean isNewMobileNo) {
		this.isNewMobileNo = isNewMobileNo;
	}

	public void setNewMobileNo(boolean isNewMobileNo) {
		this.isNewMobileNo = isNewMobileNo;
	}

	/**
	 * Read by this getter and written by both setIsNewPrimaryEmail and setNewPrimaryEmail, which
	 * are interchangeable.
	 */
	public boolean isNewPrimaryEmail() {
		return isNewPrimaryEmail;
	}

	public void setIsNewPrimaryEmail(boolean isNewPrimaryEmail) {
		this.isNewPrimaryEmail = isNewPrimaryEmail;
	}

	public void setNewPrimaryEmail(boolean isNewPrimaryEmail) {
		this.isNewPrimaryEmail = isNewPrimaryEmail;
	}

	/**
	 * Prints every field in declaration order, including panNo, mobileNo and eMailId in full, so
	 * anything that logs the object writes those values out as stored.
	 */
	@Override
	public String toString() {
		return "PaymentBasic [id=" + id + ", relationshipWithCustomer=" + relationshipWithCustomer + ", panNo=" + panNo
				+ ", mobileNo=" + mobileNo + ", eMailId=" + eMailId + ", payorImageName=" + payorImageName
				+ ", agreementno=" + agreementno + ", customername=" + customername + ", contributionSubHeadId="
				+ contributionSubHeadId + ", transactionRemarks=" + transactionRemarks + ", contributionHead="
				+ contributionHead + ", contributionSubHead=" + contributionSubHead + ", donorType=" + donorType
				+ ", employeeID=" + employeeID + ", finOneID=" + finOneID + ", isFrontEndStaff=" + isFrontEndStaff
				+ ", isSavedAsDraft=" + isSavedAsDraft + ", singlePointReportingManager=" + singlePointReportingManager
				+ ", receiptCode=" + receiptCode + ", reason=" + reason + ", isNewMobileNo=" + isNewMobileNo
				+ ", isNewPrimaryEmail=" + isNewPrimaryEmail + "]";
	}

}
