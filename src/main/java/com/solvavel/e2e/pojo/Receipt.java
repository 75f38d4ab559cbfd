/*
 * Pairs a receipt id and number with a ReceiptStatus and a ReceiptDetails object. The last two
 * fields are transient, so serializers that honour that modifier carry only id and receiptNo.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.e2e.enums.ReceiptStatus;

public class Receipt{
	private String id;
	private String receiptNo;
	private transient ReceiptStatus status;
	private transient ReceiptDetails receiptDetails;
	
	/**
	 * Leaves status and receiptDetails null.
	 */
	public Receipt(String id, String receiptNo) {
		this.id = id;
		this.receiptNo = receiptNo;
	}
	
	public Receipt(String id, String receiptNo, ReceiptStatus status) {
		this.id = id;
		this.receiptNo = receiptNo;
		this.status = status;
	}
	
	public Receipt() {
		
	}
	
	/**
	 * The accessors are named ReceiptID and ReceiptNumber rather than after the fields, so
	 * bean-property mappers see properties receiptID and receiptNumber.
	 */
	public String getReceiptID() {
		return id;
	}
	public void setReceiptID(String id) {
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

	/**
	 * Prints only id and receiptNo; status and details are left out, as they are from
	 * transient-aware serialization.
	 */
	@Override
	public String toString() {
		return "Receipt [id=" + id + ", receiptNo=" + receiptNo + "]";
	}

}
