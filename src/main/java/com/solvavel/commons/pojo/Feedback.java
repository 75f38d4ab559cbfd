/*
 * Carries six text fields in a mutable bean with one getter and setter per field. Nothing is
 * checked or converted, so values such as feedbackDate, ptpDate and contactNum stay in whatever
 * string form the caller supplies.
 */
package com.solvavel.commons.pojo;

/**
 * No toString is overridden, so printing an instance shows only the class name and hash code, and
 * unset fields stay null.
 */
public class Feedback {
	private String feedbackDate;
	private String dispositionCode;
	private String collectorName;
	private String ptpDate;
	private String contactNum;
	private String remarks;
	
	
	public String getFeedbackDate() {
		return feedbackDate;
	}
	public void setFeedbackDate(String feedbackDate) {
		this.feedbackDate = feedbackDate;
	}
	public String getDispositionCode() {
		return dispositionCode;
	}
	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}
	public String getCollectorName() {
		return collectorName;
	}
	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}
	public String getPtpDate() {
		return ptpDate;
	}
	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}
	public String getContactNum() {
		return contactNum;
	}
	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	

}
