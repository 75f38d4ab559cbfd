/*
 * Holds one child's name, age and occupation details as strings, with plain getters and setters.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDChildernDetils {

	private String Name;

	/**
	 * Age is kept as text; nothing here parses or range-checks it.
	 */
	private String Age;

	private String OccupationPlace;

	private String Occupation;

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String Age) {
		this.Age = Age;
	}

	public String getOccupationPlace() {
		return OccupationPlace;
	}

	public void setOccupationPlace(String OccupationPlace) {
		this.OccupationPlace = OccupationPlace;
	}

	public String getOccupation() {
		return Occupation;
	}

	public void setOccupation(String Occupation) {
		this.Occupation = Occupation;
	}

	/**
	 * Labels its output ClassPojo rather than the class name, and prints null for any field never
	 * set.
	 */
	@Override
	public String toString() {
		return "ClassPojo [Name = " + Name + ", Age = " + Age
				+ ", OccupationPlace = " + OccupationPlace + ", Occupation = "
				+ Occupation + "]";
	}
}
