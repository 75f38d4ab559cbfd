/*
 * Holds one lead's identifiers and contact details: int ids for the lead, product, sub-product,
 * status, next action and phone-contact outcome, plus name, mobile, email, application id, a
 * next-action date and a visited flag. It is filled by setters on a default instance, and toString
 * prints all thirteen fields.
 */
package com.solvavel.e2e.pojo;

public class LeadPojo {
	/**
	 * Fields start with a capital letter while setter parameters are lowercase; setters write
	 * through this so each assignment reaches the field.
	 */
	private int LeadID;
	private int ProductId;
	private int SubProductId;
	private String LeadFirstName;
	private String LeadLastName;
	private String MobileNumber;
	private String EmailId;
	private String ApplicationID;
	/**
	 * Status and action ids are ints that default to 0 when never set.
	 */
	private int LeadStatusId;
	/**
	 * The next-action date is kept as text with no parsing or format check.
	 */
	private String NextActionDate;
	private int NextActionId;
	private int LeadContactedOnPhoneId;
	
	public int getLeadID() {
		return LeadID;
	}
	public void setLeadID(int leadId) {
		this.LeadID = leadId;
	}
	public int getProductId() {
		return ProductId;
	}
	public void setProductId(int productId) {
		this.ProductId = productId;
	}
	public int getSubProductId() {
		return SubProductId;
	}
	public void setSubProductId(int subProductId) {
		this.SubProductId = subProductId;
	}

	public String getLeadFirstName() {
		return LeadFirstName;
	}
	public void setLeadFirstName(String leadFirstName) {
		this.LeadFirstName = leadFirstName;
	}
	public String getLeadLastName() {
		return LeadLastName;
	}
	public void setLeadLastName(String leadLastName) {
		this.LeadLastName = leadLastName;
	}
	public String getMobileNumber() {
		return MobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.MobileNumber = mobileNumber;
	}
	public String getEmailId() {
		return EmailId;
	}
	public void setEmailId(String emailId) {
		this.EmailId = emailId;
	}
	public String getApplicationID() {
		return ApplicationID;
	}
	public void setApplicationID(String applicationId) {
		this.ApplicationID = applicationId;
	}
	public int getLeadStatusId() {
		return LeadStatusId;
	}
	public void setLeadStatusId(int leadStatusId) {
		this.LeadStatusId = leadStatusId;
	}
	public String getNextActionDate() {
		return NextActionDate;
	}
	public void setNextActionDate(String nextActionDate) {
		this.NextActionDate = nextActionDate;
	}
	public int getNextActionId(){
		return NextActionId;
	}
	public void setNextActionId(int nextActionId) {
		this.NextActionId = nextActionId;
	}
	public int getLeadContactedOnPhoneId() {
		return LeadContactedOnPhoneId;
	}
	public void setLeadContactedOnPhoneId(int leadContactedOnPhoneId) {
		this.LeadContactedOnPhoneId = leadContactedOnPhoneId;
	}

	@Override
	public String toString() {
		// toString reads IsVisited although it is declared further down; Java instance methods see
		// every field regardless of declaration order.
		return "LeadPojo [LeadID=" + LeadID + ", ProductId=" + ProductId
				+ ", SubProductId=" + SubProductId + ", LeadFirstName="
				+ LeadFirstName + ", LeadLastName=" + LeadLastName
				+ ", MobileNumber=" + MobileNumber + ", EmailId=" + EmailId
				+ ", ApplicationID=" + ApplicationID + ", LeadStatusId="
				+ LeadStatusId + ", NextActionDate=" + NextActionDate
				+ ", NextActionId=" + NextActionId
				+ ", LeadContactedOnPhoneId=" + LeadContactedOnPhoneId
				+ ", IsVisited=" + IsVisited + "]";
	}
	/**
	 * Defaults to false until setIsVisited is called.
	 */
	private boolean IsVisited;

	/**
	 * The getter keeps the field's Is prefix, giving isIsVisited; callers must use that exact
	 * name.
	 */
	public boolean isIsVisited() {
		return IsVisited;
	}
	public void setIsVisited(boolean isVisited) {
		// Assigning without this works because names are case-sensitive: the parameter is
		// isVisited, the field IsVisited; naming the parameter IsVisited would make this line
		// assign it to itself.
		IsVisited = isVisited;
	}
}
