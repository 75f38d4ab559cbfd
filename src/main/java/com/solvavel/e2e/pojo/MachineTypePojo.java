/*
 * Read-only id and machine type strings, with no setters.
 */
package com.solvavel.e2e.pojo;

public class MachineTypePojo {

	private String id;
	private String machineType;

	public String getId() {
		return id;
	}

	public String getMachineType() {
		return machineType;
	}

}
