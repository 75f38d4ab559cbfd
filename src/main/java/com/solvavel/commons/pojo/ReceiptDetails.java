/*
 * Collects the data of one receipt: amount, account and receipt numbers, payer contact fields and
 * relationship, an image name, and three nested parts for denomination details, payment documents
 * and other charges. Every field is mutable through a getter and setter, and toString prints the
 * whole tree on one line. Nothing checks consistency, such as whether amount matches the
 * denomination counts or the charges.
 */
package com.solvavel.commons.pojo;

import com.solvavel.e2e.enums.RelationWithCustomer;
import com.solvavel.e2e.pojo.ContractPaymentDoc;

import java.util.List;

public class ReceiptDetails {

	/**
	 * A fresh instance has amount 0.0 and every reference null, and toString prints those nulls as
	 * the text null.
	 */
	private double amount;
	private String accountNo;
	private String receiptNo;
	private RelationWithCustomer relationshipWithCustomer;
	private String panNo;
	private String mobileNo;
	private String eMailId;
	private String payorImageName;
	/**
	 * Setters store references, not copies, so a nested object changed after being set also
	 * changes what this receipt holds.
	 */
	private PaymentDenominationDetails paymentDenominationDetailsCreate;
	private List<ContractPaymentDoc> contractPaymentDocs;
	private PaymentOtherCharges paymentOtherCharges;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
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

	public RelationWithCustomer getRelationshipWithCustomer() {
		return relationshipWithCustomer;
	}

	public void setRelationshipWithCustomer(
			RelationWithCustomer relationshipWithCustomer) {
		this.relationshipWithCustomer = relationshipWithCustomer;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * Accessors geteMailId and seteMailId keep the lower-case e of the field name.
	 */
	public String geteMailId() {
		return eMailId;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	public String getPayorImageName() {
		return payorImageName;
	}

	public void setPayorImageName(String payorImageName) {
		this.payorImageName = payorImageName;
	}

	public PaymentDenominationDetails getPaymentDenominationDetailsCreate() {
		return paymentDenominationDetailsCreate;
	}

	public void setPaymentDenominationDetailsCreate(
			PaymentDenominationDetails paymentDenominationDetailsCreate) {
		this.paymentDenominationDetailsCreate = paymentDenominationDetailsCreate;
	}

	public List<ContractPaymentDoc> getContractPaymentDocs() {
		return contractPaymentDocs;
	}

	public void setContractPaymentDocs(
			List<ContractPaymentDoc> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public PaymentOtherCharges getPaymentOtherCharges() {
		return paymentOtherCharges;
	}

	public void setPaymentOtherCharges(
			PaymentOtherCharges paymentOtherCharges) {
		this.paymentOtherCharges = paymentOtherCharges;
	}

	@Override
	public String toString() {
		// PaymentDenominationDetails and PaymentOtherCharges do not override toString, so those
		// parts appear as the class name, @ and a hex hash code rather than their amounts; the
		// document list prints through its own toString.
		return "ReceiptDetails [amount=" + amount + ", accountNo=" + accountNo
				+ ", receiptNo=" + receiptNo + ", relationshipWithCustomer="
				+ relationshipWithCustomer + ", panNo=" + panNo
				+ ", mobileNo=" + mobileNo + ", eMailId=" + eMailId
				+ ", payorImageName=" + payorImageName
				+ ", paymentDenominationDetailsCreate="
				+ paymentDenominationDetailsCreate + ", contractPaymentDocs="
				+ contractPaymentDocs + ", paymentOtherCharges="
				+ paymentOtherCharges + "]";
	}

}
