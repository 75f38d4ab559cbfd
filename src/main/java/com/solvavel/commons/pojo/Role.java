/*
 * An id and a name with getters only, filled through field access.
 */
package com.solvavel.commons.pojo;

public class Role {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
