/*
 * lattitude and longitude strings, both set-only, with no getters and no parsing.
 */
package com.solvavel.e2e.pojo;

public class LocationDetails {

	private String lattitude;
	private String longitude;

	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

}
