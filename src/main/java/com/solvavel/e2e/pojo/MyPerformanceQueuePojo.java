/*
 * One queue entry: the days since the last update as text, a lead count, and the matching list of
 * SearchMyLead rows.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class MyPerformanceQueuePojo {

	private String noUpdateSinceDays;
	/**
	 * A boxed Integer, so it can be null; unboxing a null to int throws NullPointerException.
	 */
	private Integer leadCount;
	private List<SearchMyLead> leadsOutPut;

	public String getNoUpdateSinceDays() {
		return noUpdateSinceDays;
	}

	public void setNoUpdateSinceDays(String noUpdateSinceDays) {
		this.noUpdateSinceDays = noUpdateSinceDays;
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

}
