/*
 * Read-only contact record holding the person, email, two address lines, area, city, state, pin
 * code, branch, campaign, product and sub-product, each as a string. No setter exists, so an
 * instance keeps the values it was first filled with.
 */
package com.solvavel.e2e.pojo;

public class Contact {

	private String id;
	private String name;
	private String firstName;
	private String lastName;
	private String mobileNumber;
	private String emailId;
	private String addressLine1;
	private String addressLine2;
	/**
	 * Ids and display names are stored side by side, and nothing here checks that a name matches
	 * its id.
	 */
	private String areaId;
	private String areaName;
	private String cityId;
	private String cityName;
	private String stateId;
	private String pinCode;
	private String branchId;
	private String campaignName;
	private String productId;
	private String productName;
	private String subProductId;
	private String subproductName;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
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

	public String getEmailId() {
		return emailId;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	/**
	 * Lower-case alias of getAddressLine1 that returns the same field, so renaming or retyping
	 * addressLine1 means keeping both accessors.
	 */
	public String getaddressline1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	/**
	 * Lower-case alias of getAddressLine2; both methods return addressLine2.
	 */
	public String getaddressline2() {
		return addressLine2;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getStateId() {
		return stateId;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getBranchId() {
		return branchId;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public String getSubproductName() {
		return subproductName;
	}

}
