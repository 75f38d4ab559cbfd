/*
 * Gson-mapped summary of one application status, holding the number of leads and the list of
 * SearchMyLead entries, each under the JSON key named in its annotation.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplicantMonthDetails implements Serializable {

	@Expose
	@SerializedName("applicationStatus")
	private String applicationStatus;
	@Expose
	@SerializedName("leadCount")
	private Integer leadCount;
	/**
	 * Starts as null, so when the JSON has no leadsOutPut key the getter returns null rather than
	 * an empty list.
	 */
	@Expose
	@SerializedName("leadsOutPut")
	private List<SearchMyLead> leadsOutPut = null;

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public Integer getLeadCount() {
		return leadCount;
	}

	public void setLeadCount(Integer leadCount) {
		this.leadCount = leadCount;
	}

	public List<SearchMyLead> getLeadsOutPut() {
		return leadsOutPut;
	}

	public void setLeadsOutPut(List<SearchMyLead> leadsOutPut) {
		this.leadsOutPut = leadsOutPut;
	}

}
