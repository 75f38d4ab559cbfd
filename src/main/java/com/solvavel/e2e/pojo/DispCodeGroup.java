/*
 * Holds one read-only name string, which is null until populated.
 */
package com.solvavel.e2e.pojo;

public class DispCodeGroup {

	private String name;

	public String getName() {
		return name;
	}

}
