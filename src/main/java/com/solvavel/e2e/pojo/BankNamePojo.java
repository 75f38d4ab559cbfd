/*
 * Wraps a single bank name string, read and written through getBankName and setBankName even
 * though the field itself, declared last, is spelled bankname.
 */
package com.solvavel.e2e.pojo;

public class BankNamePojo {
	public BankNamePojo()
	{}
	/**
	 * @param bankname
	 */
	public BankNamePojo(String bankname) {
		super();
		this.bankname = bankname;
	}
	

	public String getBankName() {
		return bankname;
	}

	public void setBankName(String bankname) {
		this.bankname = bankname;
	}

	@Override
	public String toString() {
		return "BankNamePojo [bankName=" + bankname + "]";
	}

	private String bankname;

}
