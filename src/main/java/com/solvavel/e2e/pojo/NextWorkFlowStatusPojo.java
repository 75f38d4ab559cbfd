/*
 * Pairs an id with the name of the next workflow status; both fields are public, so code can
 * bypass the accessors.
 */
package com.solvavel.e2e.pojo;

public class NextWorkFlowStatusPojo {
	public String id;
	public String nextWorkFlowStatus;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNextWorkFlowStatus() {
		return nextWorkFlowStatus;
	}
	public void setNextWorkFlowStatus(String nextWorkFlowStatus) {
		this.nextWorkFlowStatus = nextWorkFlowStatus;
	}
}
