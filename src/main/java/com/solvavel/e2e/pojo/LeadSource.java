/*
 * Read-only source id and source name, with no setters.
 */
package com.solvavel.e2e.pojo;

public class LeadSource {

	private String id;
	private String sourceName;

	public String getId() {
		return id;
	}

	public String getSourceName() {
		return sourceName;
	}

}
