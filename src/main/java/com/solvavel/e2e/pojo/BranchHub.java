/*
 * Read-only branch id and nickname; both are null until populated.
 */
package com.solvavel.e2e.pojo;

public class BranchHub {

	private String id;
	private String nickName;

	public String getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

}
