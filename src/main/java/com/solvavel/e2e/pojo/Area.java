/*
 * Pairs an id with a description; both strings are read-only here.
 */
package com.solvavel.e2e.pojo;

public class Area {

	private String id;
	private String description;

	public String getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

}
