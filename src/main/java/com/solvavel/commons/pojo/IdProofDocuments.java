package com.solvavel.commons.pojo;

import java.util.List;

/**
 * One ID proof type with the document types that can prove it.
 */
public class IdProofDocuments {

	private String id;
	private String customId;
	private List<ViewIdentificationDocTypes> viewIdentificationDocTypes;

	public String getId() {
		return id;
	}

	public String getCustomId() {
		return customId;
	}

	public List<ViewIdentificationDocTypes> getViewIdentificationDocTypes() {
		return viewIdentificationDocTypes;
	}
}
