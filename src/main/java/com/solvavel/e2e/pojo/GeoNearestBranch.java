/*
 * A status string and an array of results; getResults returns the array without copying it.
 */
package com.solvavel.e2e.pojo;

public class GeoNearestBranch {

	private String status;
	private GeoNearestBranchResults[] results;

	public String getStatus() {
		return status;
	}

	public GeoNearestBranchResults[] getResults() {
		return results;
	}

}
