/*
 * A name, a required flag and a tFlexFieldGroupId, all read-only; the flag defaults to false.
 */
package com.solvavel.e2e.pojo;

public class Master {

	private String name;
	private boolean isRequired;
	private String tFlexFieldGroupId;

	public String getName() {
		return name;
	}

	public boolean isRequired() {
		return isRequired;
	}

	public String gettFlexFieldGroupId() {
		return tFlexFieldGroupId;
	}

}
