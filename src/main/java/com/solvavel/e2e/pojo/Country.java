/*
 * Read-only country id and name, both strings without setters.
 */
package com.solvavel.e2e.pojo;

public class Country {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
