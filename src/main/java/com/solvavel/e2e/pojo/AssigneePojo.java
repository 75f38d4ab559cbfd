/*
 * Assignee name and id; the no-argument constructor leaves both null, while the other constructor
 * sets both.
 */
package com.solvavel.e2e.pojo;

public class AssigneePojo {

	private String assigneeName;
	private String id;

	public AssigneePojo() {

	}

	public AssigneePojo(String assigneeName, String id) {
		this.assigneeName = assigneeName;
		this.id = id;
	}

	public String getAssigneeName() {
		return assigneeName;
	}

	public String getId() {
		return id;
	}

}
