/*
 * Read-only account record with getters but no setters or constructor, so its fields keep Java
 * defaults (null, 0 and 0.0) unless they are set by reflection.
 */
package com.solvavel.e2e.pojo;

public class AccountDetails {

	private String accountNo;
	private int contractId;
	private String customerName;
	private String eMailId;
	private double emiAmount;
	private String mobileNo;
	private double ptpAmount;

	public String getAccountNo() {
		return accountNo;
	}

	public int getContractId() {
		return contractId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String geteMailId() {
		return eMailId;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public double getPtpAmount() {
		return ptpAmount;
	}

}
