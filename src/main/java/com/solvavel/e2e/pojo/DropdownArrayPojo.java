/*
 * Groups a key with its list of Options; the getter returns the ArrayList itself, without copying
 * it.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class DropdownArrayPojo {

	private String key;
	private ArrayList<Options> data;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public ArrayList<Options> getData() {
		return data;
	}

	public void setData(ArrayList<Options> data) {
		this.data = data;
	}

}
