/*
 * Holds one requirement entry tied to a sub-product: its id, a name, a classification and a
 * required flag, set and read through accessors.
 */
package com.solvavel.e2e.pojo;

public class LevelData {
		
	/**
	 * SubProductId is a String here while LeadPojo holds an int of the same name, so matching the
	 * two needs a conversion.
	 */
	private String SubProductId;
	private String Name;
	private String Classification;
	/**
	 * Defaults to false, so an entry whose flag is never set counts as not required.
	 */
	private boolean IsRequired;
	public String getSubProductId() {
		return SubProductId;
	}
	public void setSubProductId(String subProductId) {
		this.SubProductId = subProductId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public String getClassification() {
		return Classification;
	}
	public void setClassification(String classification) {
		this.Classification = classification;
	}
	public boolean isIsRequired() {
		return IsRequired;
	}
	public void setIsRequired(boolean isRequired) {
		this.IsRequired = isRequired;
	}
	@Override
	public String toString() {
		return "LevelData [SubProductId=" + SubProductId + ", Name=" + Name + ", Classification=" + Classification + ", IsRequired=" + IsRequired + "]";
	}
	
	
}
