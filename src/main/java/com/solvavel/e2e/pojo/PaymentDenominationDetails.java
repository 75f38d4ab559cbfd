/*
 * Carries the instrument side of a payment: payment mode, bank, branch, instrument number and
 * date, MICR and IFSC codes, bank transaction id and transaction type as Strings, plus a double
 * foreclosureAmount, six int fields d1000x through d10x and a double dOther. It is a plain
 * Serializable bean that is filled by the 17-argument constructor or by setters after the
 * no-argument constructor. No method sums the int fields, compares them with foreclosureAmount or
 * parses instrumentDate, so any consistency among them has to be kept by callers.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class PaymentDenominationDetails implements Serializable {
	private String paymentMode;
	private String bankName;
	private String branchName;
	private String instrumentNo;
	/**
	 * Binary floating point, so decimal amounts are not always exact (0.1 + 0.2 is not exactly
	 * 0.3); nothing here rounds the value.
	 */
	private double foreclosureAmount;
	/**
	 * Kept as a String, so any text is accepted, including an empty one, and no date format is
	 * enforced.
	 */
	private String instrumentDate;
	/**
	 * These int fields default to 0 and nothing rejects negative values or guards against overflow
	 * in code that later multiplies or adds them.
	 */
	private int d1000x;
	private int d500x;
	private int d100x;
	private int d50x;
	private int d20x;
	private int d10x;
	/**
	 * Unlike the six int fields beside it, this one is a double, so it can hold fractional values.
	 */
	private double dOther;
	private String micrCode;
	private String ifscCode;
	private String bankTransactionId;
	private String transactionType;

	/**
	 * Leaves the six ints and both doubles at 0 and every String null until setters run.
	 */
	public PaymentDenominationDetails() {

	}

	/**
	 * transactionType accessors come before the constructor, but the field is also set by that
	 * constructor's last argument.
	 */
	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * The six int parameters follow each other with the same type, so swapping two of them
	 * compiles and stores the counts under the wrong fields.
	 */
	public PaymentDenominationDetails(String paymentMode, String bankName, String branchName, String instrumentNo,
			double foreclosureAmount, String instrumentDate, int d1000x, int d500x, int d100x, int d50x, int d20x,
			int d10x, double dOther, String micrCode, String ifscCode, String bankTransactionId,
			String transactionType) {
		this.paymentMode = paymentMode;
		this.bankName = bankName;
		this.branchName = branchName;
		this.instrumentNo = instrumentNo;
		this.foreclosureAmount = foreclosureAmount;
		this.instrumentDate = instrumentDate;
		this.d1000x = d1000x;
		this.d500x = d500x;
		this.d100x = d100x;
		this.d50x = d50x;
		this.d20x = d20x;
		this.d10x = d10x;
		this.dOther = dOther;
		this.micrCode = micrCode;
		this.ifscCode = ifscCode;
		this.bankTransactionId = bankTransactionId;
		this.transactionType = transactionType;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public double getForeclosureAmount() {
		return foreclosureAmount;
	}

	public void setForeclosureAmount(double foreclosureAmount) {
		this.foreclosureAmount = foreclosureAmount;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public int getD1000x() {
		return d1000x;
	}

	public void setD1000x(int d1000x) {
		this.d1000x = d1000x;
	}

	public int getD500x() {
		return d500x;
	}

	public void setD500x(int d500x) {
		this.d500x = d500x;
	}

	public int getD100x() {
		return d100x;
	}

	public void setD100x(int d100x) {
		this.d100x = d100x;
	}

	public int getD50x() {
		return d50x;
	}

	public void setD50x(int d50x) {
		this.d50x = d50x;
	}

	public int getD20x() {
		return d20x;
	}

	public void setD20x(int d20x) {
		this.d20x = d20x;
	}

	public int getD10x() {
		return d10x;
	}

	public void setD10x(int d10x) {
		this.d10x = d10x;
	}

	/**
	 * Accessors keep the lowercase "d" after get/set, matching the field's own spelling.
	 */
	public double getdOther() {
		return dOther;
	}

	public void setdOther(double dOther) {
		this.dOther = dOther;
	}

	public String getMicrCode() {
		return micrCode;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public String getBankTransactionId() {
		return bankTransactionId;
	}

	public void setBankTransactionId(String bankTransactionId) {
		this.bankTransactionId = bankTransactionId;
	}

	/**
	 * Lists all seventeen fields, including transactionType, which comes last.
	 */
	@Override
	public String toString() {
		return "PaymentDenominationDetails [paymentMode=" + paymentMode + ", bankName=" + bankName + ", branchName="
				+ branchName + ", instrumentNo=" + instrumentNo + ", foreclosureAmount=" + foreclosureAmount
				+ ", instrumentDate=" + instrumentDate + ", d1000x=" + d1000x + ", d500x=" + d500x + ", d100x=" + d100x
				+ ", d50x=" + d50x + ", d20x=" + d20x + ", d10x=" + d10x + ", dOther=" + dOther + ", micrCode="
				+ micrCode + ", ifscCode=" + ifscCode + ", bankTransactionId=" + bankTransactionId + ", transactionType="
				+ transactionType + "]";
	}

}
