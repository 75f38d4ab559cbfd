/*
 * Holds five text fields for one incentive scheme: its name, the product, a description and a
 * validity start and end. Values are set and read through getters and setters only, and toString
 * joins them for logging.
 */
package com.solvavel.e2e.pojo;

public class IncentiveSchemePojo {

	private String incentiveScheme;
	private String product;
	private String incentiveDescription;
	/**
	 * The validity bounds are plain Strings with no date parsing, so a From later than To, or an
	 * unparseable date, is stored without complaint.
	 */
	private String validityPeriodFrom;
	private String validityPeriodTo;
	public String getIncentiveScheme() {
		return incentiveScheme;
	}
	public void setIncentiveScheme(String incentiveScheme) {
		this.incentiveScheme = incentiveScheme;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getIncentiveDescription() {
		return incentiveDescription;
	}
	public void setIncentiveDescription(String incentiveDescription) {
		this.incentiveDescription = incentiveDescription;
	}
	public String getValidityPeriodFrom() {
		return validityPeriodFrom;
	}
	public void setValidityPeriodFrom(String validityPeriodFrom) {
		this.validityPeriodFrom = validityPeriodFrom;
	}
	public String getValidityPeriodTo() {
		return validityPeriodTo;
	}
	public void setValidityPeriodTo(String validityPeriodTo) {
		this.validityPeriodTo = validityPeriodTo;
	}
	@Override
	public String toString() {
		// Null fields appear as "null" in the output.
		return "IncentiveSchemePojo [incentiveScheme=" + incentiveScheme
				+ ", product=" + product + ", incentiveDescription="
				+ incentiveDescription + ", validityPeriodFrom="
				+ validityPeriodFrom + ", validityPeriodTo=" + validityPeriodTo
				+ "]";
	}
	
}
