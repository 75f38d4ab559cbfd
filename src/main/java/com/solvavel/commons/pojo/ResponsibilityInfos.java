/*
 * One role the user holds, with its description; BasicDetailsFragment shows the description of the
 * first entry.
 */
package com.solvavel.commons.pojo;

public class ResponsibilityInfos {

	private String role;
	private String description;

	public String getRole() {
		return role;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return "ResponsibilityInfos [role=" + role + ", description="
				+ description + "]";
	}
}
