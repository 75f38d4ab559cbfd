/*
 * Search filter holding product and sub-product ids, two from/to date ranges, an application
 * status and a loan amount, all as set-only strings.
 */
package com.solvavel.e2e.pojo;

public class MyAppointmnetSearchPojo {

	private String productId;
	private String subProductId;
	/**
	 * Nothing here compares a From value with its To value, so a reversed range is stored
	 * unchanged.
	 */
	private String doaFrom;
	private String doaTo;
	private String appointmentFrom;
	private String appointmentTo;
	private String applicationStatus;
	/**
	 * Kept as text, so no numeric check happens when it is set.
	 */
	private String loanAmount;

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public void setDoaFrom(String doaFrom) {
		this.doaFrom = doaFrom;
	}

	public void setDoaTo(String doaTo) {
		this.doaTo = doaTo;
	}

	public void setAppointmentFrom(String appointmentFrom) {
		this.appointmentFrom = appointmentFrom;
	}

	public void setAppointmentTo(String appointmentTo) {
		this.appointmentTo = appointmentTo;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

}
