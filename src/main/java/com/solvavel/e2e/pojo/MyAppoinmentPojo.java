/*
 * Serializable, read-only appointment entry: id, applicant, product, contact number, lattitude and
 * longitude strings, and the lead's addresses.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class MyAppoinmentPojo implements Serializable {

	private String id;
	private String applicantName;
	private String productName;
	private String contactNo;
	private String lattitude;
	private String longitude;
	/**
	 * Java serialization of this list works only if the list object itself is serializable, as
	 * ArrayList is.
	 */
	private List<LeadAddress> leadAddresses;

	public String getId() {
		return id;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public String getProductName() {
		return productName;
	}

	public String getContactNo() {
		return contactNo;
	}

	public String getLattitude() {
		return lattitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public List<LeadAddress> getLeadAddresses() {
		return leadAddresses;
	}

}
