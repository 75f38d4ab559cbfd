/*
 * Groups an upload's numeric id and lead-details id with an identification type string and a list
 * of document-type entries. All four are filled through setters after the default constructor, and
 * toString prints them in declaration order.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class UploadDocumentPojo {
	
	/**
	 * Both int ids read 0 when unset, so a stored 0 cannot be told apart from a value that was
	 * never set.
	 */
	private int uploadDocId;
	private int leadDetailsId;
	private String identificationType;
	private List<IdentificationDocType> identificationDocTypes;
	
	public int getUploadDocId() {
		return uploadDocId;
	}
	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}
	public int getLeadDetailsId() {
		return leadDetailsId;
	}
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}
	public String getIdentificationType() {
		return identificationType;
	}
	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}
	public List<IdentificationDocType> getIdentificationDocTypes() {
		return identificationDocTypes;
	}
	public void setIdentificationDocTypes(List<IdentificationDocType> identificationDocTypes) {
		this.identificationDocTypes = identificationDocTypes;
	}
	@Override
	public String toString() {
		return "UploadDocumentPojo [uploadDocId=" + uploadDocId + ", leadDetailsId=" + leadDetailsId
				+ ", identificationType=" + identificationType + ", identificationDocTypes=" + identificationDocTypes
				+ "]";
	}
	
	

}
