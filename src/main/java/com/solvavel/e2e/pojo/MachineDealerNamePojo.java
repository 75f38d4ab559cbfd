/*
 * Pairs a String id with a machine dealer name, buildable empty or from both values at once, with
 * toString for logging.
 */
package com.solvavel.e2e.pojo;

public class MachineDealerNamePojo {
	
	private String id;
	private String machineDealerName;
	
	
	public MachineDealerNamePojo(){
		
	}
	/**
	 * Arguments bind by position and both are Strings, so swapping id and name compiles silently.
	 */
	public MachineDealerNamePojo(String id, String machineDealerName) {
		super();
		this.id = id;
		this.machineDealerName = machineDealerName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMachineDealerName() {
		return machineDealerName;
	}
	public void setMachineDealerName(String machineDealerName) {
		this.machineDealerName = machineDealerName;
	}
	@Override
	public String toString() {
		return "MachineDealerNamePojo [id=" + id + ", machineDealerName=" + machineDealerName + "]";
	}
	
	
	
}
