/*
 * Read-only name and code string pair with no setters.
 */
package com.solvavel.e2e.pojo;

public class DispCode {

	private String name;
	private String code;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

}
