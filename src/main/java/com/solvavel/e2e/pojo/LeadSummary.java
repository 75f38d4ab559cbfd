/*
 * Holds ten display strings summarising one lead: ids, application status and age, loan value,
 * product, lead and document status, next action and phone-contact state. It can be built empty
 * and filled by setters, or filled at once by the ten-argument constructor; toString prints every
 * field.
 */
package com.solvavel.e2e.pojo;

public class LeadSummary {
	
	/**
	 * The ten-argument constructor removes Java's implicit no-arg one, so this empty constructor
	 * keeps new LeadSummary() available.
	 */
	public LeadSummary(){
		
	}
	/**
	 * All ten parameters are Strings bound by position, so passing loanValue and applicationAge in
	 * swapped order still compiles and silently stores each in the other's field.
	 */
	public LeadSummary(String id, String applicationId,
			String applicationStatus, String applicationAge, String loanValue,
			String product, String leadStatus, String leadDocumentStaus,
			String nextActionNeeded, String leadContactedOnPhone) {
		// Calls Object's constructor explicitly, exactly as Java would do implicitly.
		super();
		this.id = id;
		this.applicationId = applicationId;
		this.applicationStatus = applicationStatus;
		this.applicationAge = applicationAge;
		this.loanValue = loanValue;
		this.product = product;
		this.leadStatus = leadStatus;
		this.leadDocumentStaus = leadDocumentStaus;
		this.nextActionNeeded = nextActionNeeded;
		this.leadContactedOnPhone = leadContactedOnPhone;
	}

	/**
	 * Fields sit after the constructors, which Java allows; they already hold null before any
	 * constructor body runs.
	 */
	private String id;
	private String applicationId;
	private String applicationStatus;
	private String applicationAge;
	/**
	 * Loan value and application age are text, so sorting or summing them needs the caller to
	 * parse them.
	 */
	private String loanValue;
	private String product;
	private String leadStatus;
	private String leadDocumentStaus;
	private String nextActionNeeded;
	private String leadContactedOnPhone;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
	public String getApplicationStatus() {
		return applicationStatus;
	}
	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}
	public String getApplicationAge() {
		return applicationAge;
	}
	public void setApplicationAge(String applicationAge) {
		this.applicationAge = applicationAge;
	}
	public String getLoanValue() {
		return loanValue;
	}
	public void setLoanValue(String loanValue) {
		this.loanValue = loanValue;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getLeadStatus() {
		return leadStatus;
	}
	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}
	public String getLeadDocumentStaus() {
		return leadDocumentStaus;
	}
	public void setLeadDocumentStaus(String leadDocumentStaus) {
		this.leadDocumentStaus = leadDocumentStaus;
	}
	public String getNextActionNeeded() {
		return nextActionNeeded;
	}
	public void setNextActionNeeded(String nextActionNeeded) {
		this.nextActionNeeded = nextActionNeeded;
	}
	public String getLeadContactedOnPhone() {
		return leadContactedOnPhone;
	}
	public void setLeadContactedOnPhone(String leadContactedOnPhone) {
		this.leadContactedOnPhone = leadContactedOnPhone;
	}
	@Override
	public String toString() {
		// Nulls print as "null", so an unset field is visible in the log output.
		return "LeadSummary [id=" + id + ", applicationId=" + applicationId + ", applicationStatus=" + applicationStatus + ", applicationAge=" + applicationAge + ", loanValue=" + loanValue + ", product=" + product + ", leadStatus=" + leadStatus + ", leadDocumentStaus=" + leadDocumentStaus + ", nextActionNeeded=" + nextActionNeeded + ", leadContactedOnPhone=" + leadContactedOnPhone + "]";
	}
	
	
	
}
