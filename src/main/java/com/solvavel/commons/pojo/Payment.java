/*
 * Groups eight string fields of a payment record in a mutable bean with one getter and setter per
 * field. Nothing is parsed or validated: paymentDate and paymentReceiptAmount are strings, so any
 * arithmetic or date comparison needs the caller to convert them first, and a malformed value goes
 * unnoticed here.
 */
package com.solvavel.commons.pojo;

/**
 * With no explicit constructor or toString, an instance starts with all eight fields null and
 * prints as class name plus hash code.
 */
public class Payment {

	private String paymentDate;
	private String paymentReceiptNumber;
	/**
	 * The amount is text, unlike the double amount in ReceiptDetails, so it must be parsed before
	 * summing.
	 */
	private String paymentReceiptAmount;
	private String paymentCollectorName;
	private String paymentModeofPayment;
	private String paymentInstrumentNum;
	private String paymentDraweeBankName;
	private String paymentDraweeBranchName;

	
	
	public String getPaymentDate() {
		return paymentDate;
	}
	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
	public String getPaymentReceiptNumber() {
		return paymentReceiptNumber;
	}
	public void setPaymentReceiptNumber(String paymentReceiptNumber) {
		this.paymentReceiptNumber = paymentReceiptNumber;
	}
	public String getPaymentReceiptAmount() {
		return paymentReceiptAmount;
	}
	public void setPaymentReceiptAmount(String paymentReceiptAmount) {
		this.paymentReceiptAmount = paymentReceiptAmount;
	}
	public String getPaymentCollectorName() {
		return paymentCollectorName;
	}
	public void setPaymentCollectorName(String paymentCollectorName) {
		this.paymentCollectorName = paymentCollectorName;
	}
	/**
	 * The accessor keeps the field's spelling, ModeofPayment, so bean-based mappers derive the
	 * property name paymentModeofPayment.
	 */
	public String getPaymentModeofPayment() {
		return paymentModeofPayment;
	}
	public void setPaymentModeofPayment(String paymentModeofPayment) {
		this.paymentModeofPayment = paymentModeofPayment;
	}
	public String getPaymentInstrumentNum() {
		return paymentInstrumentNum;
	}
	public void setPaymentInstrumentNum(String paymentInstrumentNum) {
		this.paymentInstrumentNum = paymentInstrumentNum;
	}
	public String getPaymentDraweeBankName() {
		return paymentDraweeBankName;
	}
	public void setPaymentDraweeBankName(String paymentDraweeBankName) {
		this.paymentDraweeBankName = paymentDraweeBankName;
	}
	public String getPaymentDraweeBranchName() {
		return paymentDraweeBranchName;
	}
	public void setPaymentDraweeBranchName(String paymentDraweeBranchName) {
		this.paymentDraweeBranchName = paymentDraweeBranchName;
	}
	

}
