/*
 * Describes how a payment was tendered: a PaymentMode, instrument, bank and branch strings, five
 * whole-number counts and one fractional amount, all as mutable bean fields. The class computes no
 * total from the counts.
 */
package com.solvavel.commons.pojo;

import com.solvavel.e2e.enums.PaymentMode;

public class PaymentDenominationDetails {

	private String instrumentNo;
	private String bankName;
	private String branchName;
	/**
	 * These counts are int and start at 0, and nothing rejects negative values.
	 */
	private int d1000x;
	private int d500x;
	private int d100x;
	private int d50x;
	private int d20x;
	/**
	 * Unlike the int fields, dOther is a double and can hold a fraction; its accessors getdOther
	 * and setdOther keep the lower-case d.
	 */
	private double dOther;
	/**
	 * Stays null until set, and no default mode is chosen.
	 */
	private PaymentMode paymentMode;

	public PaymentMode getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(PaymentMode paymentMode) {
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

	public double getdOther() {
		return dOther;
	}

	public void setdOther(double dOther) {
		this.dOther = dOther;
	}

}
