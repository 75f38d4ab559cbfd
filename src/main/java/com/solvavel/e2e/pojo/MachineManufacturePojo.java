/*
 * Read-only id and manufacturer strings, both null until populated.
 */
package com.solvavel.e2e.pojo;

public class MachineManufacturePojo {

	private String id;
	private String manufacturer;

	public String getId() {
		return id;
	}

	public String getManufacturer() {
		return manufacturer;
	}

}
