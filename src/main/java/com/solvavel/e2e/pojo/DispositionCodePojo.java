/*
 * Id, name and code; id and name can be set, but code can only be read here.
 */
package com.solvavel.e2e.pojo;

public class DispositionCodePojo {

	private String id;
	private String name;
	private String code;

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

	public String getCode() {
		return code;
	}

}
