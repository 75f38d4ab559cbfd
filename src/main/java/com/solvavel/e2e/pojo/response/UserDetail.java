/*
 * Read-only record of one user and a location fix: id, name, mobile number, IMEI and the time of
 * the fix as text. Nothing here assigns the fields.
 */
package com.solvavel.e2e.pojo.response;

public class UserDetail {

	private String userId;
	private String userName;
	private String mobileNumber;
	private String imei;
	private String locationDateTime;
	/**
	 * Unset coordinates read as 0.0.
	 */
	private double latitude;
	private double longitude;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getImei() {
		return imei;
	}

	public String getLocationDateTime() {
		return locationDateTime;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

}
