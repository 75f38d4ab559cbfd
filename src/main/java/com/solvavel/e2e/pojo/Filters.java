/*
 * A group operation applied to a list of Criteria; both fields are set-only.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class Filters {

	private String groupOperation;
	private List<Criteria> criteria;

	public void setGroupOperation(String groupOperation) {
		this.groupOperation = groupOperation;
	}

	public void setCriteria(List<Criteria> criteria) {
		this.criteria = criteria;
	}

}
