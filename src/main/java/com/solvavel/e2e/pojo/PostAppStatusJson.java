/*
 * Holds an application status, a lead id, a workflow name and a list of user ids as a mutable
 * bean; unlike its neighbours in this package it does not implement Serializable.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class PostAppStatusJson {
	/**
	 * Field names start with a capital letter, so the setters can assign them without "this."
	 * because their lowercase parameter names are distinct.
	 */
	private String ApplicationStatus;
	private String LeadId;
	private ArrayList<String> UserIds;
	private String WorkFlowName;

	public String getWorkFlowName() {
		return WorkFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		WorkFlowName = workFlowName;
	}

	public String getApplicationStatus() {
		return ApplicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		ApplicationStatus = applicationStatus;
	}

	public String getLeadId() {
		return LeadId;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

	public ArrayList<String> getUserIds() {
		return UserIds;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list are seen through getUserIds.
	 */
	public void setUserIds(ArrayList<String> userIds) {
		UserIds = userIds;
	}

}
