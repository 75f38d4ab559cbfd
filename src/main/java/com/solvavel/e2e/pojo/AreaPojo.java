/*
 * Read-only id and value pair; both stay null until populated.
 */
package com.solvavel.e2e.pojo;

public class AreaPojo {

	private String id;
	private String value;

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

}
