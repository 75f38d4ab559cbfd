/*
 * Read-mostly record of one applicant: names, mobile number, application number and status,
 * appointment date, and a position held as latitude and longitude strings.
 */
package com.solvavel.e2e.pojo;

public class ApplicantDetails {

	private String firstName;
	private String lastName;
	private String mobileNumber;
	private String applicationNumber;
	private String appointmentDate;
	private String latitude;
	private String longitude;
	private String applicationStatus;
	/**
	 * Kept separate from applicationStatus. Only status and date have setters, so they are the
	 * only values a caller can change on an existing instance.
	 */
	private String status;
	private String date;

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
