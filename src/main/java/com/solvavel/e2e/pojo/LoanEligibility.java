/*
 * Groups the inputs for a loan eligibility calculation: product and sub-product, gross monthly
 * income, current EMIs, interest rate, loan term, employment status and applicant age. It
 * implements Serializable, and every field is a primitive or a String, so an instance can pass
 * through Java serialization whole.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LoanEligibility implements Serializable {
	private String Product;
	private String SubProduct;
	/**
	 * The doubles default to 0.0 and the setters accept any value, including negatives, NaN and
	 * infinity.
	 */
	private double GrossMonthlyIncome;
	private double TotalCurrentEMIs;
	private double InterestRate;
	/**
	 * Loan term and age are ints defaulting to 0, with no range check.
	 */
	private int LoanTerm;
	private String EmploymentStatus;
	private int ApplicantsAge;
	
	public String getProduct() {
		return Product;
	}
	public void setProduct(String product) {
		this.Product = product;
	}
	public String getSubProduct() {
		return SubProduct;
	}
	public void setSubProduct(String subProduct) {
		this.SubProduct = subProduct;
	}
	public double getGrossMonthlyIncome() {
		return GrossMonthlyIncome;
	}
	public void setGrossMonthlyIncome(double grossMonthlyIncome) {
		this.GrossMonthlyIncome = grossMonthlyIncome;
	}
	public double getTotalCurrentEMIs() {
		return TotalCurrentEMIs;
	}
	public void setTotalCurrentEMIs(double totalCurrentEMIs) {
		this.TotalCurrentEMIs = totalCurrentEMIs;
	}
	public double getInterestRate() {
		return InterestRate;
	}
	public void setInterestRate(double interestRate) {
		this.InterestRate = interestRate;
	}
	public int getLoanTerm() {
		return LoanTerm;
	}
	public void setLoanTerm(int loanTerm) {
		this.LoanTerm = loanTerm;
	}
	public String getEmploymentStatus() {
		return EmploymentStatus;
	}
	public void setEmploymentStatus(String employmentStatus) {
		this.EmploymentStatus = employmentStatus;
	}
	public int getApplicantsAge() {
		return ApplicantsAge;
	}
	public void setApplicantsAge(int applicantsAge) {
		this.ApplicantsAge = applicantsAge;
	}
	
	@Override
	public String toString() {
		// Doubles print through Double.toString, so 50000 appears as 50000.0.
		return "LoanEligibility [Product=" + Product + ", SubProduct=" + SubProduct + ", GrossMonthlyIncome=" + GrossMonthlyIncome + ", TotalCurrentEMIs=" + TotalCurrentEMIs + ", InterestRate=" + InterestRate + ", LoanTerm=" + LoanTerm + ", EmploymentStatus=" + EmploymentStatus + ", ApplicantsAge=" + ApplicantsAge + "]";
	}
	
	
	
}
