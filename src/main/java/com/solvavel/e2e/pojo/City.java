/*
 * City id, name and description; id and name can be set, but description can only be read.
 */
package com.solvavel.e2e.pojo;

public class City {

	private String id;
	private String name;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

}
