/*
 * Carries the display values of one lead as nine String fields, each read and written through a
 * matching getter and setter with no validation or conversion. With no toString override, printing
 * an instance gives Object's default class-and-hash text rather than the field values.
 */
package com.solvavel.e2e.pojo;

public class MyLead {
	private String actionNeeded;
	private String product;
	private String subProduct;
	private String applicationStatus;
	/**
	 * The misspelling leadContcated is used consistently in the field, getter and setter, so the
	 * JavaBeans property name is leadContcated; renaming only some of them would break that match.
	 */
	private String leadContcated;
	/**
	 * The loan value is kept as text, so any parsing, formatting or arithmetic on it is left to
	 * the code that reads it.
	 */
	private String loanValue;
	private String leadStatus;
	private String leadDocumentStatus;
	/**
	 * The application age is also text; nothing here computes it or checks that it is numeric.
	 */
	private String applicationAge;

	public String getActionNeeded() {
		return actionNeeded;
	}

	public void setActionNeeded(String actionNeeded) {
		this.actionNeeded = actionNeeded;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getSubProduct() {
		return subProduct;
	}

	public void setSubProduct(String subProduct) {
		this.subProduct = subProduct;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public String getLeadContcated() {
		return leadContcated;
	}

	public void setLeadContcated(String leadContcated) {
		this.leadContcated = leadContcated;
	}

	public String getLoanValue() {
		return loanValue;
	}

	public void setLoanValue(String loanValue) {
		this.loanValue = loanValue;
	}

	public String getLeadStatus() {
		return leadStatus;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

	public String getLeadDocumentStatus() {
		return leadDocumentStatus;
	}

	public void setLeadDocumentStatus(String leadDocumentStatus) {
		this.leadDocumentStatus = leadDocumentStatus;
	}

	public String getApplicationAge() {
		return applicationAge;
	}

	public void setApplicationAge(String applicationAge) {
		this.applicationAge = applicationAge;
	}

}
