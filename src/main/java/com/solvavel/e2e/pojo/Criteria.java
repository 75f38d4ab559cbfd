/*
 * One filter condition made of a field, the data to match and an operation name, all set-only
 * strings.
 */
package com.solvavel.e2e.pojo;

public class Criteria {

	private String field;
	private String fieldData;
	private String operation;

	public void setField(String field) {
		this.field = field;
	}

	public void setFieldData(String fieldData) {
		this.fieldData = fieldData;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

}
