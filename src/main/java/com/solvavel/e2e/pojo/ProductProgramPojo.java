/*
 * Read-only program description: program, product and sub-product names, a description, and
 * validFrom and validTo as strings.
 */
package com.solvavel.e2e.pojo;

public class ProductProgramPojo {

	private String programName;
	private String productName;
	private String subProductName;
	private String description;
	/**
	 * Stored as text, so nothing here checks that validFrom comes before validTo or parses either
	 * date.
	 */
	private String validFrom;
	private String validTo;

	public String getProgramName() {
		return programName;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public String getDescription() {
		return description;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

}
