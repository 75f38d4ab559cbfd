/*
 * One dropdown option with an id, a label and a value; label is set-only, with no getter.
 */
package com.solvavel.e2e.pojo;

public class Options {

	private String id;
	private String label;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
