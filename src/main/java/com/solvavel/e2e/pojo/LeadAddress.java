/*
 * Serializable, read-only postal address: two address lines, area, landmark, city, zip code, state
 * and country.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LeadAddress implements Serializable {

	/**
	 * Every field is a string, so Java serialization of an address needs no extra handling for its
	 * field types.
	 */
	private String addressLine1;
	private String addressLine2;
	private String area;
	private String landMark;
	private String city;
	private String zipCode;
	private String state;
	private String country;

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getArea() {
		return area;
	}

	public String getLandMark() {
		return landMark;
	}

	public String getCity() {
		return city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getState() {
		return state;
	}

	public String getCountry() {
		return country;
	}

}
