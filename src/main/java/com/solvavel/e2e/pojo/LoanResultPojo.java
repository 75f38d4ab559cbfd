/*
 * Carries the result of a loan calculation: a message, total interest payable, monthly repayment
 * and an eligibility amount. It is Serializable with only String and double fields, so it can pass
 * through Java serialization whole.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LoanResultPojo implements Serializable {
	/**
	 * The message is stored independently of the numbers; nothing ties it to them or checks that
	 * they agree.
	 */
	private String message;
	private double totalInterestPayable;
	private double monthlyRepayment;
	/**
	 * This double field shares its name with the LoanEligibility class in the same package but is
	 * unrelated to it.
	 */
	private double loanEligibility;
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public double getTotalInterestPayable() {
		return totalInterestPayable;
	}
	public void setTotalInterestPayable(double totalInterestPayable) {
		this.totalInterestPayable = totalInterestPayable;
	}
	public double getMonthlyRepayment() {
		return monthlyRepayment;
	}
	public void setMonthlyRepayment(double monthlyRepayment) {
		this.monthlyRepayment = monthlyRepayment;
	}
	public double getLoanEligibility() {
		return loanEligibility;
	}
	public void setLoanEligibility(double loanEligibility) {
		this.loanEligibility = loanEligibility;
	}
	
	@Override
	public String toString() {
		return "LoanResultPojo [message=" + message + ", totalInterestPayable=" + totalInterestPayable + ", monthlyRepayment=" + monthlyRepayment + ", loanEligibility=" + loanEligibility + "]";
	}
	
	
	
}
