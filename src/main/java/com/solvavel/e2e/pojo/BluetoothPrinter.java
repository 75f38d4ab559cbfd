package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class BluetoothPrinter implements Serializable {

	private String accNumber;
	private String modeOfPayment;
	private String receiptNo;
	private String totalAmount;

	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

}
