/*
 * Groups a list of PreviewDocProfile entries under an id and flattens them into per-file result
 * lists. Both conversion methods walk the profiles in order and then each profile's PreviewDocPath
 * files in order. Each method emits one result object per file, copying type ids from the owning
 * profile onto every entry.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewDocMain implements Serializable{
	/**
	 * There is no accessor for this field here; it is only read by toString.
	 */
	private String id;
	private List<PreviewDocProfile> profileIdentifications;

	public List<PreviewDocProfile> getProfileIdentifications() {
		return profileIdentifications;
	}

	public void setProfileIdentifications(List<PreviewDocProfile> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}

	/** Each stored file of each profile as one entry of the preview lists. */
	public ArrayList<MyLeadPreviewDocs> toPreviewDocs() {
		// Example: a profile with 3 files followed by one with 1 file gives 4 entries, the first
		// three carrying the first profile's type ids; a profile with an empty file list adds
		// nothing. If profileIdentifications or a profile's file list is null, the for-each throws
		// NullPointerException.
		ArrayList<MyLeadPreviewDocs> docs = new ArrayList<MyLeadPreviewDocs>();
		for (PreviewDocProfile profile : profileIdentifications) {
			for (PreviewDocPath file : profile.getProfileIdentificationDocs()) {
				MyLeadPreviewDocs doc = new MyLeadPreviewDocs();
				doc.setIdentificationTypeId(profile.getProfileIdentificationTypeId());
				doc.setIdentificationDocTypeId(profile.getProfileIdentificationDocTypeId());
				doc.setFileName(file.getFileName());
				doc.setPath(file.getPath());
				docs.add(doc);
			}
		}
		return docs;
	}

	/** Each stored file of each profile as one entry of the title and valuation tabs. */
	public List<GetLeadDocumentResponse> toLeadDocuments() {
		// Unlike toPreviewDocs, this copies the file's id instead of its path and takes only the
		// doc type id from the profile, leaving out the identification type id.
		List<GetLeadDocumentResponse> docs = new ArrayList<GetLeadDocumentResponse>();
		for (PreviewDocProfile profile : profileIdentifications) {
			for (PreviewDocPath file : profile.getProfileIdentificationDocs()) {
				GetLeadDocumentResponse doc = new GetLeadDocumentResponse();
				doc.setIdentificationDocTypeId(profile.getProfileIdentificationDocTypeId());
				doc.setIdentificationDocId(file.getId());
				doc.setFileName(file.getFileName());
				docs.add(doc);
			}
		}
		return docs;
	}

	@Override
	public String toString() {
		return "PreviewDocMain [id=" + id + ", profileIdentifications=" + profileIdentifications + "]";
	}
	

}
