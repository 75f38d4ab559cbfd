/*
 * Holds one read-only int id, which is 0 until populated.
 */
package com.solvavel.e2e.pojo;

public class SelectedProductItemType {

	private int id;

	public int getId() {
		return id;
	}

}
