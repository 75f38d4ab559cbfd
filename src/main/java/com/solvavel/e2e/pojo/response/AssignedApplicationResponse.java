/*
 * Read-only text record of one assigned application: lead id, name, number and status. Nothing
 * here assigns the fields, so any field left unfilled reads as null.
 */
package com.solvavel.e2e.pojo.response;

public class AssignedApplicationResponse {

	private String leadId;
	private String applicationName;
	private String applicationNumber;
	private String applicationStatus;

	public String getLeadId() {
		return leadId;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

}
