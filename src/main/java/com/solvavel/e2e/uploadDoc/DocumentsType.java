/*
 * Pairs an identification id with the documents picked for it. The list is stored by reference in
 * both the constructor and the setter.
 */
package com.solvavel.e2e.uploadDoc;

import java.util.List;

public class DocumentsType {
	
	private String IdentificationId;
	private List<DocumentPojo> listOfFiles;
	
	
	public String getIdentificationId() {
		return IdentificationId;
	}
	public void setIdentificationId(String identificationId) {
		IdentificationId = identificationId;
	}
	public List<DocumentPojo> getListOfFiles() {
		return listOfFiles;
	}
	public void setListOfFiles(List<DocumentPojo> listOfFiles) {
		this.listOfFiles = listOfFiles;
	}
	
	public DocumentsType(String identificationId,List<DocumentPojo> listOfFiles){
		this.IdentificationId=identificationId;
		this.listOfFiles=listOfFiles;
	}
	/**
	 * Leaves both fields null until the setters run.
	 */
	public DocumentsType() {
	}
	@Override
	public String toString() {
		return "DocumentsType [IdentificationId=" + IdentificationId
				+ ", listOfFiles=" + listOfFiles + "]";
	} 
	
	

}
