/*
 * Pairs a String id with a machine model name, buildable empty or from both values at once, with
 * toString for logging.
 */
package com.solvavel.e2e.pojo;

public class MachineModelName {
	
	private String id;
	private String machineModelName;
	
	
	public MachineModelName(){
		
	}
	/**
	 * Both parameters are Strings bound by position, so reversed arguments are stored without
	 * error.
	 */
	public MachineModelName(String id, String machineModelName) {
		super();
		this.id = id;
		this.machineModelName = machineModelName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMachineModelName() {
		return machineModelName;
	}
	public void setMachineModelName(String machineModelName) {
		this.machineModelName = machineModelName;
	}
	@Override
	public String toString() {
		return "MachineModelName [id=" + id + ", machineModelName=" + machineModelName + "]";
	}
	
	
}
