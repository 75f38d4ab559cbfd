/*
 * One lead row from a search: ids, name, mobile number, coordinates, product and sub-product,
 * application status and number, created date and xPegaApplicationId. Only the sub-product name
 * and id can be changed after creation.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * Extending the empty MyLeadList lets these rows be held wherever a MyLeadList is expected.
 */
public class SearchMyLead extends MyLeadList implements Serializable {

	private String leadId;
	private String firstName;
	private String lastName;
	private String mobileNumber;
	/**
	 * Boxed Doubles can be null; unboxing one to double without a check throws
	 * NullPointerException.
	 */
	private Double latitude;
	private Double longitude;
	private String productName;
	private String subProductName;
	private String subproductId;
	private String applicationStatus;
	private String applicationNumber;
	/**
	 * Kept as a string; no date parsing happens here.
	 */
	private String createdDate;
	private String xPegaApplicationId;

	public String getLeadId() {
		return leadId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}

	public String getSubproductId() {
		return subproductId;
	}

	public void setSubproductId(String subproductId) {
		this.subproductId = subproductId;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getxPegaApplicationId() {
		return xPegaApplicationId;
	}

}
