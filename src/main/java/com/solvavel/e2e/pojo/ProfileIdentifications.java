/*
 * Holds one identification document record entirely as Strings: its own id, document id, doc type
 * id, identification type id, file name, path, deferral date, three flag-like values and a
 * TflexId. Nothing is parsed or checked, so the flags and the date keep whatever text the caller
 * sets, including null or empty.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class ProfileIdentifications implements Serializable{


	/**
	 * Fields start with a capital letter, so each setter assigns without "this." because its
	 * lowercase parameter name differs from the field.
	 */
	private String DeferredTillDate;

	private String FileName;

	private String Id;

	private String IdentificationDocId;

	private String IdentificationDocTypeId;

	private String IdentificationTypeId;

	/**
	 * IsWavedOff, IsDelete and IsDeferred are Strings rather than booleans, so callers must
	 * compare their text; any value is accepted.
	 */
	private String IsWavedOff;

	private String IsDelete;

	private String IsDeferred;

	private String Path;
	
	private String TflexId;

	
	
	public String getIsDeferred() {
		return IsDeferred;
	}

	public void setIsDeferred(String isDeferred) {
		IsDeferred = isDeferred;
	}

	public String getTflexId() {
		return TflexId;
	}

	public void setTflexId(String tflexId) {
		TflexId = tflexId;
	}

	public String getIdentificationDocTypeId() {
		return IdentificationDocTypeId;
	}

	public void setIdentificationDocTypeId(String identificationDocTypeId) {
		IdentificationDocTypeId = identificationDocTypeId;
	}

	public String getIdentificationTypeId() {
		return IdentificationTypeId;
	}

	public void setIdentificationTypeId(String identificationTypeId) {
		IdentificationTypeId = identificationTypeId;
	}

	public String getIdentificationDocId() {
		return IdentificationDocId;
	}

	public void setIdentificationDocId(String identificationDocId) {
		IdentificationDocId = identificationDocId;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getIsDelete() {
		return IsDelete;
	}

	public void setIsDelete(String isDelete) {
		IsDelete = isDelete;
	}

	public String getDeferredTillDate() {
		return DeferredTillDate;
	}

	public void setDeferredTillDate(String deferredTillDate) {
		DeferredTillDate = deferredTillDate;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getIsWavedOff() {
		return IsWavedOff;
	}

	public void setIsWavedOff(String isWavedOff) {
		IsWavedOff = isWavedOff;
	}

	/**
	 * The label at the start of the output is "ClassPojo" rather than the class name; the output
	 * lists all eleven fields.
	 */
	@Override
	public String toString() {
		return "ClassPojo [IsDeferred = " + IsDeferred + ", TflexId = " + TflexId + ", IdentificationDocTypeId = "
				+ IdentificationDocTypeId + ", IdentificationTypeId = " + IdentificationTypeId
				+ ", IdentificationDocId = " + IdentificationDocId + ", FileName = " + FileName + ", IsDelete = "
				+ IsDelete + ", DeferredTillDate = " + DeferredTillDate + ", Id = " + Id + ", Path = " + Path
				+ ", IsWavedOff = " + IsWavedOff + "]";
	}
}
