/*
 * Holds an id and three double charge amounts (overdue amount, bounce charges and penal interest)
 * as a Serializable bean with getters and setters. No totals or checks are computed.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class PaymentOtherCharges implements Serializable{
	private long id;
	private double overdueAmount;
	private double bounceCharges;
	private double penalInterest;

	/**
	 * Leaves id at 0, so if callers need an id they must call setId afterwards; the amounts are
	 * stored as given, with no sign or rounding check.
	 */
	public PaymentOtherCharges(double overdueAmount, double bounceCharges, double penalInterest) {
		this.overdueAmount = overdueAmount;
		this.bounceCharges = bounceCharges;
		this.penalInterest = penalInterest;
	}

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

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Includes id, which prints as 0 for objects built with the three-argument constructor unless
	 * setId was called.
	 */
	@Override
	public String toString() {
		return "PaymentOtherCharges [id=" + id + ", overdueAmount=" + overdueAmount + ", bounceCharges=" + bounceCharges
				+ ", penalInterest=" + penalInterest + "]";
	}

}
