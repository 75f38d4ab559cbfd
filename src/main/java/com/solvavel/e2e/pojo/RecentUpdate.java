/*
 * Read-only summary of a recently updated record: first name, product, phone number, two address
 * lines, city and zip code, all strings with no setters.
 */
package com.solvavel.e2e.pojo;

public class RecentUpdate {

	private String firstName;
	private String product;
	private String phoneNo;
	private String addressLine1;
	private String addressLine2;
	private String city;
	private String zipCode;

	public String getFirstName() {
		return firstName;
	}

	public String getProduct() {
		return product;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getCity() {
		return city;
	}

	public String getZipCode() {
		return zipCode;
	}

}
