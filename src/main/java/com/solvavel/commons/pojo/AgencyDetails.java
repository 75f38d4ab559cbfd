package com.solvavel.commons.pojo;

/**
 * One agency found for an agency code. firstName holds the agency's name.
 */
public class AgencyDetails {

	private String id;
	private String firstName;
	private String agencyType;
	private String city;

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getAgencyType() {
		return agencyType;
	}

	public String getCity() {
		return city;
	}
}
