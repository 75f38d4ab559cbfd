/*
 * Holds three strings (an application status, a lead id and a workflow name) behind getters and
 * setters. With only the default constructor, each one stays null until its setter is called.
 */
package com.solvavel.e2e.pojo.request;

public class UpdateLeadStatusRequest {
	private String ApplicationStatus;
	private String LeadId;
	private String WorkFlowName;

	public String getApplicationStatus() {
		return ApplicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		ApplicationStatus = applicationStatus;
	}

	public String getWorkFlowName() {
		return WorkFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		WorkFlowName = workFlowName;
	}

	public String getLeadId() {
		return LeadId;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

}
