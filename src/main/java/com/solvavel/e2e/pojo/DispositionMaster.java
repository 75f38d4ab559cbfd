/*
 * Stores a code, name and description given to its only constructor, and has no getters.
 */
package com.solvavel.e2e.pojo;

public class DispositionMaster {

	private String code;
	private String name;
	private String description;

	public DispositionMaster(String code, String name, String description) {
		this.code = code;
		this.name = name;
		this.description = description;
	}

}
