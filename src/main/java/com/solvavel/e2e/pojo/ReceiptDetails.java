/*
 * Holds one receipt's values as mutable fields: a whole-number amount, several identifier strings,
 * a list of contract payment documents, and nested objects for denomination details, other
 * charges, basic payment data, location and donor address. Callers either create it empty and fill
 * it through the setters, or pass all eleven values at once to the full constructor. No field is
 * checked or defaulted, so anything not set stays null, or 0 for amount. toString joins every
 * field in declaration order.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class ReceiptDetails {
	
	/**
	 * Stored as an int, so it holds whole units only and reads 0 when never set.
	 */
	private int amount;
	private String accountNo;
	private String receiptNo;
	private String physcicalReceiptNo;
	/**
	 * The list reference is stored exactly as given by the constructor or setter, so later changes
	 * the caller makes to that list also show up here and in toString.
	 */
	private List<ContractPaymentDocuments> contractPaymentDocs;
	private PaymentDenominationDetails paymentDenominationDetails;
	private PaymentOtherCharges paymentOtherCharges;
	private PaymentBasic paymentBasic;
	private LocationDetails location;
	private String payerType; 
	private DonorAddress donarAddress;

	public ReceiptDetails() {
		super();
	}

	/**
	 * Each argument is assigned straight to its field with no null checks, so a null list stays
	 * null rather than becoming empty.
	 */
	public ReceiptDetails(int amount, String accountNo, String receiptNo, String physcicalReceiptNo,
			List<ContractPaymentDocuments> contractPaymentDocs,
			PaymentDenominationDetails paymentDenominationDetails, PaymentOtherCharges paymentOtherCharges,
			PaymentBasic paymentBasic, LocationDetails location, String payerType, DonorAddress donarAddress) {
		super();
		this.amount = amount;
		this.accountNo = accountNo;
		this.receiptNo = receiptNo;
		this.physcicalReceiptNo = physcicalReceiptNo;
		this.contractPaymentDocs = contractPaymentDocs;
		this.paymentDenominationDetails = paymentDenominationDetails;
		this.paymentOtherCharges = paymentOtherCharges;
		this.paymentBasic = paymentBasic;
		this.location = location;
		this.payerType = payerType;
		this.donarAddress = donarAddress;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) { 
		this.accountNo = accountNo;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getPhyscicalReceiptNo() {
		return physcicalReceiptNo;
	}

	public void setPhyscicalReceiptNo(String physcicalReceiptNo) {
		this.physcicalReceiptNo = physcicalReceiptNo;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to or removes from it changes this
	 * object's contents.
	 */
	public List<ContractPaymentDocuments> getContractPaymentDocs() {
		return contractPaymentDocs;
	}

	public void setContractPaymentDocs(List<ContractPaymentDocuments> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public PaymentDenominationDetails getPaymentDenominationDetails() {
		return paymentDenominationDetails;
	}

	public void setPaymentDenominationDetails(PaymentDenominationDetails paymentDenominationDetails) {
		this.paymentDenominationDetails = paymentDenominationDetails;
	}

	public PaymentOtherCharges getPaymentOtherCharges() {
		return paymentOtherCharges;
	}

	public void setPaymentOtherCharges(PaymentOtherCharges paymentOtherCharges) {
		this.paymentOtherCharges = paymentOtherCharges;
	}

	public PaymentBasic getPaymentBasic() {
		return paymentBasic;
	}

	public void setPaymentBasic(PaymentBasic paymentBasic) {
		this.paymentBasic = paymentBasic;
	}

	public LocationDetails getLocation() {
		return location;
	}

	public void setLocation(LocationDetails location) {
		this.location = location;
	}

	public String getPayerType() {
		return payerType;
	}

	public void setPayerType(String payerType) {
		this.payerType = payerType;
	}

	public DonorAddress getDonarAddress() {
		return donarAddress;
	}

	public void setDonarAddress(DonorAddress donarAddress) {
		this.donarAddress = donarAddress;
	}

	/**
	 * Nested objects and the list print through their own toString, and any null field prints as
	 * the text null.
	 */
	@Override
	public String toString() {
		return "ReceiptDetails [amount=" + amount + ", accountNo=" + accountNo + ", receiptNo=" + receiptNo
				+ ", physcicalReceiptNo=" + physcicalReceiptNo + ", contractPaymentDocs=" + contractPaymentDocs
				+ ", paymentDenominationDetails=" + paymentDenominationDetails + ", paymentOtherCharges="
				+ paymentOtherCharges + ", paymentBasic=" + paymentBasic + ", location=" + location + ", payerType="
				+ payerType + ", donarAddress=" + donarAddress + "]";
	}

}
