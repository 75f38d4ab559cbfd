/*
 * Holds three double charge amounts, set together through the three-argument constructor or one at
 * a time through setters.
 */
package com.solvavel.commons.pojo;

public class PaymentOtherCharges {

	private double overdueAmount;
	private double bounceCharges;
	private double penalInterest;

	/**
	 * Argument order is overdue, bounce, penal; swapping two of these doubles still compiles
	 * without warning.
	 */
	public PaymentOtherCharges(double overdueAmount, double bounceCharges,
			double penalInterest) {
		super();
		this.overdueAmount = overdueAmount;
		this.bounceCharges = bounceCharges;
		this.penalInterest = penalInterest;
	}

	/**
	 * Leaves all three amounts at 0.0, which reads the same as an explicit zero charge.
	 */
	public PaymentOtherCharges() {
	}

	public double getOverdueAmount() {
		return overdueAmount;
	}

	public void setOverdueAmount(double overdueAmount) {
		this.overdueAmount = overdueAmount;
	}

	public double getBounceCharges() {
		return bounceCharges;
	}

	public void setBounceCharges(double bounceCharges) {
		this.bounceCharges = bounceCharges;
	}

	public double getPenalInterest() {
		return penalInterest;
	}

	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}

}
