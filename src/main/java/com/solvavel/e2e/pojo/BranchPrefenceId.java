/*
 * Read-only id with a branch name; neither field has a setter.
 */
package com.solvavel.e2e.pojo;

public class BranchPrefenceId {

	private String id;
	private String branchName;

	public String getId() {
		return id;
	}

	public String getBranchName() {
		return branchName;
	}

}
