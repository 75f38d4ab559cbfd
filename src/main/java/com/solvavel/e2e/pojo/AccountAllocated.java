/*
 * Mutable holder of an account's id, account number and full name, each a String that stays null
 * until its setter is called.
 */
package com.solvavel.e2e.pojo;

public class AccountAllocated {

	private String id;
	private String accountNo;
	private String fullName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

}
