/*
 * Holds a name and a base URL; offers setters only, with no getters.
 */
package com.solvavel.e2e.pojo;

public class CommonBaseURLFile {

	private String name;
	private String baseURL;

	public void setName(String name) {
		this.name = name;
	}

	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}

}
