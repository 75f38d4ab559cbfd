/*
 * Holds one instalment's principal, interest, total payment and outstanding amount as doubles,
 * each 0.0 until set.
 */
package com.solvavel.e2e.pojo;

public class EmiPojo {

	/**
	 * These are binary doubles, so sums can be inexact: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double monthlyPrincipal;
	private double monthlyInterest;
	/**
	 * Not derived from the principal and interest fields; after changing either one, the caller
	 * must set this total as well.
	 */
	private double totalMonthlyPayment;
	private double outstandingAmount;

	public double getMonthlyPrincipal() {
		return monthlyPrincipal;
	}

	public void setMonthlyPrincipal(double monthlyPrincipal) {
		this.monthlyPrincipal = monthlyPrincipal;
	}

	public double getMonthlyInterest() {
		return monthlyInterest;
	}

	public void setMonthlyInterest(double monthlyInterest) {
		this.monthlyInterest = monthlyInterest;
	}

	public double getTotalMonthlyPayment() {
		return totalMonthlyPayment;
	}

	public void setTotalMonthlyPayment(double totalMonthlyPayment) {
		this.totalMonthlyPayment = totalMonthlyPayment;
	}

	public double getOutstandingAmount() {
		return outstandingAmount;
	}

	public void setOutstandingAmount(double outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

}
