/*
 * Carries one receipt's account number, payment mode, receipt number and total amount, each as a
 * string with a getter and a setter.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class BluetoothPrinter implements Serializable {

	private String accNumber;
	private String modeOfPayment;
	private String receiptNo;
	/**
	 * The amount is kept as text, so its formatting or rounding is whatever the caller stored; it
	 * is never parsed here.
	 */
	private String totalAmount;

	public String getAccNumber() {
		return accNumber;
	}

	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}

	public String getModeOfPayment() {
		return modeOfPayment;
	}

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

}
