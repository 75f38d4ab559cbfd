/*
 * Pairs an int id and a receipt number with a ReceiptStatus and optional ReceiptDetails. The last
 * two fields are transient, so serializers that honour the modifier write only id and receiptNo.
 */
package com.solvavel.commons.pojo;

import com.solvavel.e2e.enums.ReceiptStatus;

public class Receipt {

	private int id;
	private String receiptNo;
	private transient ReceiptDetails receiptDetails;

	private transient ReceiptStatus status;

	/**
	 * receiptDetails is not set here and stays null until setReceiptDetails is called.
	 */
	public Receipt(int id, String receiptNo, ReceiptStatus status) {
		super();
		this.id = id;
		this.receiptNo = receiptNo;
		this.status = status;
	}

	public Receipt() {
	}

	/**
	 * Accessor names receiptID and receiptNumber differ from the fields id and receiptNo, so
	 * field-based and accessor-based mappers expose different names.
	 */
	public int getReceiptID() {
		return id;
	}

	public void setReceiptID(int id) {
		this.id = id;
	}

	public String getReceiptNumber() {
		return receiptNo;
	}

	public void setReceiptNumber(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public ReceiptStatus getStatus() {
		return status;
	}

	public void setStatus(ReceiptStatus status) {
		this.status = status;
	}

	public ReceiptDetails getReceiptDetails() {
		return receiptDetails;
	}

	public void setReceiptDetails(ReceiptDetails receiptDetails) {
		this.receiptDetails = receiptDetails;
	}

}
