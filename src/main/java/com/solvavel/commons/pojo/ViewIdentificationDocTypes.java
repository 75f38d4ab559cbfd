/*
 * One document type, given as an id and a custom id.
 */
package com.solvavel.commons.pojo;

public class ViewIdentificationDocTypes {

	private String id;
	private String customId;

	public String getId() {
		return id;
	}

	public String getCustomId() {
		return customId;
	}
}
