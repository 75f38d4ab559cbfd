package com.solvavel.e2e.service;

import android.content.Context;

import com.solvavel.e2e.dao.DBLeadDao;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.util.List;

/**
 * Saves a lead made offline to the local database through DBLeadDao: its details and data, its
 * upload fields and its documents, and reads the documents back.
 */
public class DBsaveService {

	private static DBsaveService dbsaveService;

	/**
	 * One shared instance.
	 */
	public static DBsaveService getInstance() {
		if (dbsaveService == null) {
			dbsaveService = new DBsaveService();
		}
		return dbsaveService;
	}

	/**
	 * Stores new lead details and lead data.
	 *
	 * @return the id of the new lead details row
	 */
	public int storeLead(Context context, LeadDetails leadDetails, LeadData leadData) {
		return DBLeadDao.getInstance(context).storeLeadData(leadDetails, leadData);
	}

	/**
	 * Replaces the upload fields stored for the lead.
	 */
	public boolean saveUploadFields(Context context, List<UploadField> uploadFields, int leadDetailsId) {
		return DBLeadDao.getInstance(context).saveUploadFields(uploadFields, leadDetailsId);
	}

	/**
	 * Stores one document with its identification document types.
	 */
	public boolean storeUploadDocuments(Context context, UploadDocumentPojo uploadDocumentPojo) {
		return DBLeadDao.getInstance(context).storeUploadDocs(uploadDocumentPojo);
	}

	/**
	 * Gets the documents stored for the lead.
	 */
	public List<UploadDocumentPojo> getUploadDocuments(Context context, int leadDetailsId) {
		return DBLeadDao.getInstance(context).getAllUploadDocuments(leadDetailsId);
	}
}
