package com.solvavel.commons.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.EncryptorDecryptor;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.pojo.DocumentPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This DAO class used to manage CRUD Operations in Offline
 */

public class CommonDAO extends BaseDAO {

    private final String TAG = "CommonDAO";// Tag for logging purpose
    /**
     * Where clause for deleteToken; the ? is bound to the agent user name.
     */
    private final String DELETE_TOKEN = "AgentUserName=?;";
    private final String FETCH_TOKEN = "SELECT  * FROM UserInfo";
    private final String FETCH_LEAD_DETAILS_BY_LEAD_ID = "SELECT * FROM FieldsData where leadId =? ";
    private final String FETCH_LEAD_DOCS_BY_LEAD_ID = "SELECT * FROM LeadDocuments where leadId =? ";
    private static CommonDAO commonDAO;// CommonDAO Instance

    /**
	 * To make CommonDAO as singelton
	 * 
	 * @param context
	 * @return CommonDAO
	 */
	public static CommonDAO getInstance(Context context) {// return Common DAO
														// instance
		if (commonDAO == null)
			commonDAO = new CommonDAO(context);
		// Later calls return the same instance and ignore their context; the first caller's
		// context is the one kept.
		return commonDAO;
	}

	/**
	 * Constructor to make DAO Instance
	 * 
	 * @param context
	 */
	private CommonDAO(Context context) {
		super(context);
	}

	/**
	 * Common method to insert records
	 * 
	 * @param tableName
	 * @param values
	 * @return true/false
	 */
	private boolean insertData(String tableName, ContentValues values) {// insert
																		// data
		try {
			// insert reports a failed row by returning -1 rather than throwing.
			return getDB().insert(tableName, null, values) != -1;
		} catch (Exception exception) {
			Log.e(TAG, " Error During Insertion to table " + tableName);
			return false;
		}
	}

	private boolean updateData(String tableName, ContentValues value,
			String column, String[] args) {// Update data
		try {
			// column is the where clause; args are bound to its ? placeholders in order.
			getDB().update(tableName, value, column, args);
			return true;
		} catch (Exception exception) {
			Log.e(TAG, " Error During updation to table " + tableName);
			return false;
		}
	}

	/**
	 * Common method to delete details from table
	 * 
	 * @param tableName
	 *            ,whereClause ,where args
	 * @return true/false
	 */
	private boolean deleteData(String tableName, String whereClause,
			String[] whereArgs) {// delete data

		try {
			// Deleting zero matching rows still returns true.
			getDB().delete(tableName, whereClause, whereArgs);
			return true;
		} catch (Exception exception) {
			Log.e(TAG, " Error During Deletion from table  " + tableName);
			return false;
		}

	}

	/**
	 * Common method to delete details from table
	 * 
	 * @param tableName
	 * @return true/false
	 */
	private boolean deleteAllDataFromTable(String tableName) {// delete all
																// data from
																// table
		try {
			// The table name is placed directly into the statement text, so it must be a plain
			// table name.
			getDB().execSQL("DELETE FROM " + tableName);
			return true;
		} catch (Exception e) {
			Log.e(TAG, " Error During Deletion from table  " + tableName);
			return false;
		}

	}

	/**
	 * Insert user Details into DB, in place of the ones stored before.
	 * 
	 * @param user
	 * @return true/false
	 */
	public boolean insertTokenDetails(User user) {// insert token

		deleteAllDataFromTable("UserInfo");
		ContentValues values = new ContentValues();
		values.put("AgentUserName", user.getUser_name());
		// Every column except AgentUserName is stored encrypted; getAgentDetails decrypts columns
		// 1 to 5 by position, so the column order of UserInfo must match what it reads.
		values.put("Token", EncryptorDecryptor.encryptorMethod(user.getAccess_token().getBytes()));
		// The expiry is stored as its toString() text and parsed back through
		// EcollectHelper.sqlDateToJavaDate, so the two formats must agree.
		values.put("Token_Expiry", EncryptorDecryptor.encryptorMethod(user.getToken_expiry().toString().getBytes()));
		values.put("role", EncryptorDecryptor.encryptorMethod(user.getRole().getBytes()));
		values.put("fullName", EncryptorDecryptor.encryptorMethod(user.getFullName().getBytes()));
		values.put("password", EncryptorDecryptor.encryptorMethod(user.getPassword().getBytes()));
		System.out.println(user);
		return insertData("UserInfo", values);
	}

	/**
	 * To get user Details from DB.
	 */
	public User getAgentDetails() {// getting agent details

		// Returns null when UserInfo is empty or reading fails; with several rows stored, only the
		// first returned row is used.
		User user = null;
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_TOKEN, null);
			if (cursor != null && cursor.moveToFirst()) {
				user = User.getInstance();
				// Columns are read by position: 0 name, 1 token, 2 expiry, 3 role, 4 full name, 5
				// password.
				user.setUser_name(cursor.getString(0));
				user.setAccess_token(new String(
						EncryptorDecryptor.decryptorMethod(cursor.getBlob(1))));
				user.setToken_expiry(EcollectHelper.sqlDateToJavaDate(new String(
						EncryptorDecryptor.decryptorMethod(cursor.getBlob(2)))));
				user.setRole(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(3))));
				user.setFullName(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(4))));
				user.setPassword(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(5))));

			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error while getting agent details ");
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return user;
	}

	/**
	 * To delete the token details from DB
	 * 
	 * @param user
	 */
	public boolean deleteToken(User user) {// delete token

		try {
			// False here comes from a null user or from a failed delete in deleteData.
			return deleteData("UserInfo", DELETE_TOKEN,
					new String[] { user.getUser_name() });
		} catch (Exception e) {
			Log.e(TAG, "Error while deleting token");
			return false;
		}
	}

	/**
	 * To store GCM device registration details
	 * 
	 * @param token
	 */
	public boolean storeGCMDeviceId(String token) {// store gcm token
		try {
			ContentValues values = new ContentValues();
			values.put("RegistationId", token);
			// Stored as 0 until updateGCMDeviceId sets it to 1; getGCMDeviceId reports only 1 as
			// registered.
			values.put("RegistationStatus", 0);
			// Each call adds a new row rather than replacing one.
			getDB().insert("GcmDeviceRegistation", null, values);
			return true;
		} catch (Exception e) {
			E2EHelper.printErrorLog("Error while inserting GCM device id",
					Thread.currentThread().getStackTrace()[2]);
			return false;
		}
	}

	/**
	 * Common method to update device registration status
	 * 
	 * @param id
	 */
	public boolean updateGCMDeviceId(String id) {// update gcm id
		try {
			ContentValues values = new ContentValues();
			values.put("RegistationStatus", 1);
			// Every row holding this id is marked, earlier duplicates included.
			getDB().update("GcmDeviceRegistation", values,
					"RegistationId = ?",
					new String[] { id });
			return true;
		} catch (Exception e) {
			E2EHelper.printErrorLog("Error while updating GCM device status",
					Thread.currentThread().getStackTrace()[2]);
			return false;
		}
	}

	/**
	 * To get device token details.
	 */
	public DeviceGCMRegistration getGCMDeviceId() {// GET REGISTRATION STATUS
		// With no rows the returned object keeps its default id and status; errors here are not
		// caught and reach the caller.
		DeviceGCMRegistration gcmRegistration = new DeviceGCMRegistration();
		Cursor cursor = null;
		try {
			String query = " SELECT * FROM GcmDeviceRegistation ;";
			cursor = getDB().rawQuery(query, null);
			// The last row returned is taken as the current registration.
			if (cursor != null && cursor.moveToLast()) {
				gcmRegistration
						.setRegistrationId(cursor.getString(cursor
								.getColumnIndex("RegistationId")));
				// The status is read as text and parsed, so a missing or non-numeric value throws
				// NumberFormatException.
				int status = Integer
						.valueOf(cursor.getString(cursor
								.getColumnIndex("RegistationStatus")));
				if (status == 1) {
					gcmRegistration.setRegistrationStatus(true);
				} else {
					gcmRegistration.setRegistrationStatus(false);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return gcmRegistration;
	}

	/**
	 * To store field details into db.
	 * 
	 * @param fieldDetails
	 * @param leadId
	 */
	public boolean storeLeadDetails(List<Field> fieldDetails, String leadId) {// save
																				// details
		try {

			if (fieldDetails != null && fieldDetails.size() >= 0) {
				// status holds only the result of the last insert, and an empty list leaves it
				// false.
				boolean status = false;
				for (Field field : fieldDetails) {
					ContentValues values = new ContentValues();
					values.put("leadId", leadId);
					values.put("fieldName",
							field.getFieldName());
					values.put("fieldValue",
							field.getFieldValue());
					values.put("fieldGroupId",
							field.getFieldGroupId());
					values.put("fieldHasCollectionId",
							field.getFieldHasCollectionId());
					// isAutoGenerated is read back by isAutoGeneratedId, not by getLeadDetails.
					values.put("isAutoGenerated",
							field.getIsAutoGeneratedId());
					status = insertData("FieldsData",
							values);
				}
				return status;
			}

		} catch (Exception e) {
			Log.e(TAG, "ERROR WHILE SAVING DATA FROM DB BASED ON LEAD ID ");
			return false;
		}
		return false;
	}

	/**
	 * To store lead documents into DB.
	 * 
	 * @param documentPojo
	 * @param leadId
	 */
	public boolean storeLeadDocuments(DocumentPojo documentPojo, String leadId) {// save
																					// lead
																					// docuemtns
		try {
			if (documentPojo != null) {
				ContentValues values = new ContentValues();
				values.put("leadId", leadId);
				values.put("profileIdentificationTypeName",
						documentPojo.getProfileIdentificationTypeName());
				values.put("profileIdentificationTypeId",
						documentPojo.getProfileIdentificationTypeId());
				List<File> files = documentPojo.getFile();
				// Only the first file is stored; an empty or null list throws and the method
				// returns false.
				values.put("path", files.get(0).getAbsolutePath());
				values.put("fileName", files.get(0).getName());
				return insertData("LeadDocuments",
						values);
			}

		} catch (Exception e) {
			Log.e(TAG, "ERROR WHILE SAVING DOCUMENTS TO DB BASED ON LEAD ID ");
			return false;
		}
		return false;
	}

	/**
	 * To get lead Docs from DB.
	 * 
	 * @param leadId
	 */
	public List<DocumentPojo> getLeadDocs(String leadId) {// getting lead docs
		List<DocumentPojo> docList = new ArrayList<DocumentPojo>();
		Cursor cursor = null;
		try {
			// On an error the list keeps the documents read so far.
			cursor = getDB().rawQuery(FETCH_LEAD_DOCS_BY_LEAD_ID,
					new String[] { leadId });
			if (cursor.moveToFirst()) {
				do {
					DocumentPojo docPojo = new DocumentPojo();
					// setId receives the leadId column, so every returned document carries the
					// lead id.
					docPojo.setId(cursor.getString(cursor
							.getColumnIndex("leadId")));
					docPojo.setProfileIdentificationTypeName(cursor
							.getString(cursor
									.getColumnIndex("profileIdentificationTypeName")));
					docPojo.setProfileIdentificationTypeId(cursor.getString(cursor
							.getColumnIndex("profileIdentificationTypeId")));
					String path = cursor.getString(cursor
							.getColumnIndex("path"));
					// The fileName column is not read; the name comes from the stored path.
					File file = new File(path);
					List<File> fileNames = new ArrayList<File>();
					fileNames.add(file);
					docPojo.setFile(fileNames);
					docList.add(docPojo);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "ERROR WHILE FETCHING DOCUMENTS FROM DB BASED ON LEAD ID ");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return docList;
	}

	/**
	 * To get lead details from db
	 * 
	 * @param leadId
	 */
	public List<Field> getLeadDetails(String leadId) {// getting details
		List<Field> fieldList = new ArrayList<Field>();
		Cursor cursor = null;
		try {
			// On an error the list keeps the fields read so far.
			cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID,
					new String[] { leadId });
			if (cursor.moveToFirst()) {
				do {
					Field field = new Field();
					field.setLeadId(cursor.getString(cursor
							.getColumnIndex("leadId")));
					field.setFieldName(cursor.getString(cursor
							.getColumnIndex("fieldName")));
					field.setFieldValue(cursor.getString(cursor
							.getColumnIndex("fieldValue")));
					field.setFieldGroupId(cursor.getString(cursor
							.getColumnIndex("fieldGroupId")));
					field.setFieldHasCollectionId(cursor.getInt(cursor
							.getColumnIndex("fieldHasCollectionId")));
					fieldList.add(field);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "ERROR WHILE FETCHING DATA FROM DB BASED ON LEAD ID");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return fieldList;
	}

	/**
	 * To delete lead details form db
	 * 
	 * @param leadId
	 */
	public boolean deleteLeadDetails(String leadId) {// delete lead details
		// Only the FieldsData result is returned; the LeadDocuments delete does not affect it.
		boolean isFieldTableDeleted = deleteData(
				"FieldsData",
				"leadId=?;", new String[] { leadId });
		deleteData(
				"LeadDocuments", "leadId=?;", new String[] { leadId });
		return isFieldTableDeleted;
	}

	/**
	 * To check whether this collection is auto generated id or not
	 * 
	 * @param leadId
	 */
	public boolean isAutoGeneratedId(String leadId) {// is auto generated
		Cursor cursor = null;
		try {
			boolean flag = false;
			// Only the first stored row for the lead decides the result; no rows gives false.
			cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID,
					new String[] { leadId });
			if (cursor.moveToFirst()) {
				int res = cursor.getInt(cursor
						.getColumnIndex("isAutoGenerated"));
				if (res == 1) {
					flag = true;
				}

			}
			return flag;
		} catch (Exception e) {
			Log.e(TAG, "ERROR WHILE CHECKING AUTO GENERATED ID");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return false;
	}

}
