/*
 * Reads and writes lead records in SQLite, spread over five tables joined by a shared
 * leadDetailsId: staticFieldTable, LeadData, uploadField, UploadDocument and
 * IdentificationDocType. storeLeadData inserts the details row first and copies the new row id
 * into both objects. That id is then passed to saveUploadFields and carried on the upload-document
 * objects, so it must exist before those writes. Reads rebuild the objects from cursors, and
 * deleteFields clears all five tables for one id. Every call goes through BaseDAO.getDB, so all of
 * them share the one writable connection kept by DBHolder.
 */
package com.solvavel.e2e.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.util.ArrayList;
import java.util.List;

public class DBLeadDao extends BaseDAO {

  /**
   * Lazily created instance returned by getInstance. It lives for the rest of the process once
   * set.
   */
  private static DBLeadDao dbSaveDao;

  /**
   * Instantiates a new dBLead dao.
   * 
   * @param context
   *          the context
   */
  DBLeadDao(Context context) {
    super(context);
  }

  /**
   * Gets the single instance of DBLeadDao.
   * 
   * @param context
   *          the context
   * @return single instance of DBLeadDao
   */
  public static DBLeadDao getInstance(Context context) {
    // Not synchronized, unlike DBHolder.getDBHolder. Only the context of the first call is passed
    // to BaseDAO; later contexts are ignored.
    if (dbSaveDao == null) {
      dbSaveDao = new DBLeadDao(context);
    }
    return dbSaveDao;
  }

  /**
   * Gets the stored lead details for the given id.
   * 
   * @param leadDetailsId
   * @return {@link LeadDetails}
   */
  public LeadDetails getAllLeadDetailsFields(long leadDetailsId) {
    LeadDetails leadDetails = null;
    Cursor leadDetailsCursor = null;
    try {
      // The id is concatenated into the SQL, which works because it is a long and cannot carry
      // quotes. Only the first matching row is read, and null is returned when no row matches.
      leadDetailsCursor =
          getDB().rawQuery(
              " SELECT * FROM staticFieldTable  WHERE leadDetailsId = " + leadDetailsId + " ;",
              null);
      // Parsing errors in getLeadDetails, such as a null leadDetailsId column, are not caught here
      // and reach the caller; the finally block still closes the cursor.
      if (leadDetailsCursor.moveToFirst()) {
        leadDetails = getLeadDetails(leadDetailsCursor);
      }
    } finally {
      if (leadDetailsCursor != null) {
        leadDetailsCursor.close();
      }
    }
    return leadDetails;
  }

  /**
   * Gets the stored lead data and its upload fields for the given id.
   * 
   * @param leadDetailsId
   * @return {@link LeadData}
   */
  public LeadData getAllLeadDataFields(long leadDetailsId) {
    Cursor leadDataCursor = null;
    Cursor uploadFieldCursor = null;
    LeadData leadData = null;
    List<UploadField> uploadFields = new ArrayList<UploadField>();
    try {
      // The LeadData row and the uploadField rows are read with two separate queries on the same
      // id.
      leadDataCursor =
          getDB().rawQuery(
              " SELECT * FROM LeadData  WHERE leadDetailsId = " + leadDetailsId + " ;", null);
      // When no LeadData row exists, leadData stays null and the later setFields call throws. The
      // catch block logs it and the method returns null, even if upload fields were found.
      if (leadDataCursor.moveToFirst()) {
        leadData = getLeadData(leadDataCursor);
      }
      uploadFieldCursor =
          getDB().rawQuery(
              " SELECT * FROM uploadField  WHERE leadDetailsId = " + leadDetailsId + " ;", null);
      // Every uploadField row is read, so the list holds one entry per stored row.
      if (uploadFieldCursor.moveToFirst()) {
        do {
          uploadFields.add(getUploadDetails(uploadFieldCursor));
        } while (uploadFieldCursor.moveToNext());
      }
      // The list is attached even when empty, so a found LeadData always has non-null fields.
      leadData.setFields(uploadFields);
    } catch (Exception exception) {
      E2EHelper.printDebugLog("Error while fetching leadData", Thread.currentThread()
          .getStackTrace()[2]);
    } finally {
      if (uploadFieldCursor != null) {
        uploadFieldCursor.close();
      }
      if (leadDataCursor != null) {
        leadDataCursor.close();
      }
    }
    // Null is returned either when no row exists or when any read failed.
    return leadData;
  }

  /**
   * Deletes all rows stored for the given lead.
   * 
   * @param leadDetailsId
   * @return true if every delete ran without error
   */
  public boolean deleteFields(long leadDetailsId) {
    boolean deleted = false;
    try {

      // The five deletes run outside a transaction. If one throws, the earlier tables stay
      // cleared, the rest are untouched, and false is returned. Deleting zero rows is not an
      // error, so an unknown id still yields true.
      getDB()
          .delete("staticFieldTable",
              "leadDetailsId=? ;", new String[] {String.valueOf(leadDetailsId)});
      getDB().delete("LeadData", "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetailsId)});
      getDB().delete("uploadField", "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetailsId)});
      getDB().delete("UploadDocument", "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetailsId)});
      getDB().delete("IdentificationDocType", "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetailsId)});
      deleted = true;
    } catch (Exception exception) {
      E2EHelper.printDebugLog("Error while Delete", Thread.currentThread().getStackTrace()[2]);
    }
    // This message is logged whether or not the deletes succeeded.
    E2EHelper.printDebugLog("Deleted records successfully", Thread.currentThread().getStackTrace()[2]);
    return deleted;
  }

  /**
   * Updates existing rows only and inserts nothing. The details and LeadData rows are matched by
   * leadDetails' id, while each upload field row is matched by that field's own leadDetailsId and
   * type id. A field with no stored row is silently skipped, and an update matching no rows still
   * counts as success.
   */
  public boolean updateLeadData(LeadDetails leadDetails, LeadData leadData) {
    boolean updated = true;
    try {
      ContentValues leadDetailsContentValues =
          fillFieldsForLeadDetails(new ContentValues(), leadDetails);
      getDB().update("staticFieldTable", leadDetailsContentValues,
          "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetails.getLeadDetailsId())});
      ContentValues leadDataContentValues = fillFieldsFromLeadData(new ContentValues(), leadData);
      getDB().update("LeadData", leadDataContentValues,
          "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetails.getLeadDetailsId())});
      // A null list from getFields throws here and is reported as false. By then the details and
      // LeadData updates have already been applied.
      for (UploadField uploadFields : leadData.getFields()) {
        getDB().update("uploadField", fillFieldsFromUploadField(new ContentValues(), uploadFields),
            "leadDetailsId=? AND profileCustomFieldTypeId=? ;",
            new String[] {String.valueOf(uploadFields.getLeadDetailsId()),String.valueOf(uploadFields.getProfileCustomFiledTypeId())});
      }
    } catch (Exception exception) {
      E2EHelper
          .printErrorLog(" error while updating ", Thread.currentThread().getStackTrace()[2]);
      updated = false;
    }
    E2EHelper.printDebugLog("update successfull " + leadDetails.toString(), Thread.currentThread()
        .getStackTrace()[2]);
    return updated;
  }

  /**
   * Stores new lead details and lead data.
   * 
   * @param leadDetails
   * @param leadData
   * @return the id of the inserted lead details row
   */
  public int storeLeadData(LeadDetails leadDetails, LeadData leadData) {
    // The result is 0 if an exception occurs before the insert returns, -1 if the insert fails,
    // and otherwise the row id from insert, narrowed to int.
    int leadDetailsId = 0;
    try {
      ContentValues leadDetailsContentValues =
          fillFieldsForLeadDetails(new ContentValues(), leadDetails);
      leadDetailsId =
          (int) getDB().insert("staticFieldTable", null, leadDetailsContentValues);
      // On -1 the ids on both objects are left unchanged, and the LeadData row below is still
      // inserted with whatever leadDetailsId leadData already held.
      if (leadDetailsId != -1) {
        leadDetails.setLeadDetailsId(leadDetailsId);
        leadData.setLeadDetailsId(leadDetailsId);
      }
      ContentValues leadDataContentValues = fillFieldsFromLeadData(new ContentValues(), leadData);
      // Upload fields are not written here; callers store them afterwards with saveUploadFields,
      // passing the returned id.
      getDB().insert("LeadData", null, leadDataContentValues);
    } catch (Exception exception) {
      E2EHelper.printErrorLog(" error while Storing ", Thread.currentThread().getStackTrace()[2]);
    }
    E2EHelper.printDebugLog("Successfully stored LeadDetails " + leadData.toString(),
        Thread.currentThread().getStackTrace()[2]);
    return leadDetailsId;
  }

  /**
   * The keys match the columns read back by getLeadDetails. leadDetailsId is not put, so updates
   * keep the row's id and inserts leave it to the table.
   */
  private ContentValues fillFieldsForLeadDetails(ContentValues contentValues,
      LeadDetails leadDetails) {
    contentValues.put("firstName", leadDetails.getFirstName());
    contentValues.put("lastName", leadDetails.getLastName());
    contentValues.put("phoneNumber", leadDetails.getPhoneNumber());
    contentValues.put("emailId", leadDetails.getEmailId());
    contentValues.put("employement", leadDetails.getEmployement());
    contentValues.put("dob", leadDetails.getDob());
    contentValues.put("loanRequired", leadDetails.getLoanRequired());
    contentValues.put("monthlyIncome", leadDetails.getMonthlyIncome());
    contentValues.put("profileImagePath", leadDetails.getProfileImagePath());
    contentValues.put("budgetInstallment", leadDetails.getBudgetInstallment());
    return contentValues;
  }

  /**
   * Inserts one UploadDocument row, then one IdentificationDocType row for each entry in the pojo.
   * It has no transaction of its own. When called from updateUploadDocuments it runs inside that
   * transaction; otherwise rows inserted before a failure remain.
   */
  public boolean storeUploadDocs(UploadDocumentPojo uploadDocumentPojo) {
    ContentValues uploadDockLead = new ContentValues();
    try {
      uploadDockLead = fillFieldsFromUploadDoc(uploadDockLead, uploadDocumentPojo);
      getDB().insert("UploadDocument", null, uploadDockLead);
      // A null identification list throws here, so false is returned after the UploadDocument row
      // has already been inserted.
      for (IdentificationDocType identificationDocType : uploadDocumentPojo.getIdentificationDocTypes()) {
        ContentValues IdentiDocTypContentValues =
            fillFieldsFromIdentificationDoc(new ContentValues(), identificationDocType);
        getDB().insert("IdentificationDocType", null, IdentiDocTypContentValues);
      }
    } catch (Exception e) {
      E2EHelper.printDebugLog("Successfully stored Upload Documents " + uploadDocumentPojo.toString(),
          Thread.currentThread().getStackTrace()[2]);
      return false;
    }
    return true;
  }

  /**
   * Numeric ids are stored as their decimal strings, and getUploadDocuments parses them back with
   * Integer.valueOf.
   */
  private ContentValues fillFieldsFromUploadDoc(ContentValues contentValues,
      UploadDocumentPojo upLoadDocumentPojo) {
    contentValues.put("uploadDocId", String.valueOf(upLoadDocumentPojo.getUploadDocId()));
    contentValues.put("leadDetailsId",
        String.valueOf(upLoadDocumentPojo.getLeadDetailsId()));
    contentValues.put("identificationType",
        upLoadDocumentPojo.getIdentificationType());
    return contentValues;
  }

  /**
   * The leadDetailsId and uploadDocId put here are what getAllUploadDocuments filters on when it
   * reattaches these rows to their document.
   */
  private ContentValues fillFieldsFromIdentificationDoc(ContentValues contentValues,
      IdentificationDocType identificationDocType) {
    contentValues.put("identificationDocTypeId",
        String.valueOf(identificationDocType.getIdentificationDocTypeId()));
    contentValues.put("leadDetailsId",
        String.valueOf(identificationDocType.getLeadDetailsId()));
    contentValues.put("uploadDocId",
        String.valueOf(identificationDocType.getUploadDocId()));
    contentValues.put("identificationDoc",
        identificationDocType.getIdentificationDoc());
    contentValues.put("fileName", identificationDocType.getFileName());
    contentValues.put("filePath", identificationDocType.getFilePath());
    contentValues.put("size", String.valueOf(identificationDocType.getSize()));
    return contentValues;
  }

  /**
   * leadDetailsId comes from the LeadData object itself. After a successful insert in
   * storeLeadData it equals the details row id.
   */
  private ContentValues fillFieldsFromLeadData(ContentValues contentValues, LeadData leadData) {
    contentValues.put("profileId", String.valueOf(leadData.getProfileId()));
    contentValues.put("leadDetailsId", String.valueOf(leadData.getLeadDetailsId()));
    contentValues.put("itemId", String.valueOf(leadData.getItemId()));
    return contentValues;
  }

  /**
   * The observation column is written here, but getUploadDetails does not read it back, so fields
   * loaded through getAllLeadDataFields carry no observation.
   */
  private ContentValues fillFieldsFromUploadField(ContentValues contentValues,
      UploadField uploadField) {
    contentValues.put("leadDetailsId", String.valueOf(uploadField.getLeadDetailsId()));
    contentValues.put("profileCustomFieldTypeId",
        String.valueOf(uploadField.getProfileCustomFiledTypeId()));
    contentValues.put("profileCustomFiledSelectedId",
        String.valueOf(uploadField.getProfileCustomFiledSelectedId()));
    contentValues.put("observation", uploadField.getObservation());
    return contentValues;
  }

  /**
   * Each value is looked up by column name. The id column is parsed with Integer.valueOf, which
   * throws for a null or non-numeric value.
   */
  private LeadDetails getLeadDetails(Cursor cursor) {
    LeadDetails leadDetails = new LeadDetails();
    leadDetails.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("leadDetailsId"))));
    leadDetails.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
    leadDetails.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
    leadDetails.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));
    leadDetails.setEmailId(cursor.getString(cursor.getColumnIndex("emailId")));
    leadDetails.setEmployement(cursor.getString(cursor.getColumnIndex("employement")));
    leadDetails.setDob(cursor.getString(cursor.getColumnIndex("dob")));
    leadDetails.setLoanRequired(cursor.getString(cursor.getColumnIndex("loanRequired")));
    leadDetails.setMonthlyIncome(cursor.getString(cursor.getColumnIndex("monthlyIncome")));
    leadDetails.setProfileImagePath(cursor
        .getString(cursor.getColumnIndex("profileImagePath")));
    leadDetails.setBudgetInstallment(cursor.getString(cursor
        .getColumnIndex("budgetInstallment")));
    return leadDetails;
  }

  /**
   * All three columns are parsed as integers, so a LeadData row with any of them null makes
   * getAllLeadDataFields return null through its catch block.
   */
  private LeadData getLeadData(Cursor cursor) {
    LeadData leadData = new LeadData();
    leadData.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("leadDetailsId"))));
    leadData.setProfileId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("profileId"))));
    leadData.setItemId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("itemId"))));
    return leadData;
  }

  private UploadField getUploadDetails(Cursor cursor) {
    UploadField uplodeDetails = new UploadField();
    uplodeDetails.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("leadDetailsId"))));
    uplodeDetails.setProfileCustomFiledTypeId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("profileCustomFieldTypeId"))));
    uplodeDetails.setProfileCustomFiledSelectedId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("profileCustomFiledSelectedId"))));
    return uplodeDetails;
  }

  /**
   * Replaces every uploadField row for the lead: all existing rows are deleted, then one row is
   * inserted per list entry. An empty list simply clears the rows and returns true.
   */
  public boolean saveUploadFields(List<UploadField> uploadFields, int leadDetailsId) {
    try {
      ContentValues dynamicFields = new ContentValues();
      // This delete and the following inserts are not in a transaction. A failure partway leaves
      // the old rows deleted and only some new ones stored, and false is returned.
      getDB().delete("uploadField", "leadDetailsId=? ;",
          new String[] {String.valueOf(leadDetailsId)});

      for (UploadField uploadField : uploadFields) {
        dynamicFields = new ContentValues();
        // With -1, for example from a failed storeLeadData, each field keeps its own
        // leadDetailsId. The delete above then targets leadDetailsId -1 rather than the fields'
        // own ids.
        if (leadDetailsId != -1) {
          uploadField.setLeadDetailsId(leadDetailsId);
        }
        dynamicFields = fillFieldsFromUploadField(dynamicFields, uploadField);
        getDB().insert("uploadField", null, dynamicFields);
      }
      return true;
    } catch (Exception exception) {
      E2EHelper
          .printErrorLog(" error while Storing dynamic fields", Thread.currentThread().getStackTrace()[2]);
    }
    return false;
  }

  /**
   * Returns one pojo per UploadDocument row of the lead, each carrying its IdentificationDocType
   * rows. The result is never null: it is empty when nothing matches, and partial when an error
   * stops the loop.
   */
  public List<UploadDocumentPojo> getAllUploadDocuments(long leadDetailsId) {
    Cursor uploadDocumentCursor = null;
    Cursor identificationDocTypeCursor = null;
    List<UploadDocumentPojo> uploadDocuments = new ArrayList<UploadDocumentPojo>();
    List<IdentificationDocType> identificationDocTypes = new ArrayList<IdentificationDocType>();
    UploadDocumentPojo uploadDocumentPojo = null;
    try {
      uploadDocumentCursor =
          getDB().rawQuery(
              " SELECT * FROM UploadDocument  WHERE leadDetailsId = " + leadDetailsId + " ;",
              null);
      if (uploadDocumentCursor != null) {
        if (uploadDocumentCursor.moveToFirst()) {
          do {
            // A fresh list is made for each document so that documents never share a list.
            identificationDocTypes = new ArrayList<IdentificationDocType>();
            // i.e, first set the identification doc type for every row
            uploadDocumentPojo = getUploadDocuments(uploadDocumentCursor);

            // The cursor from the previous document is closed before being replaced, so at most
            // one inner cursor is open at a time. The finally block closes the last one.
            if (identificationDocTypeCursor != null) {
              identificationDocTypeCursor.close();
            }
            // Rows are matched on both lead id and uploadDocId. For example, lead 7 with documents
            // 1 and 2 runs two queries, and each document gets only the rows carrying its own
            // uploadDocId.
            identificationDocTypeCursor =
                getDB().rawQuery(
                    " SELECT * FROM IdentificationDocType  WHERE leadDetailsId = "
                        + leadDetailsId + " AND uploadDocId = "
                        + uploadDocumentPojo.getUploadDocId() + " ;", null);
            if (identificationDocTypeCursor != null && identificationDocTypeCursor.moveToFirst()) {
              do {
                identificationDocTypes.add(getIdentificationDoc(identificationDocTypeCursor));
              } while (identificationDocTypeCursor.moveToNext());
            }
            uploadDocumentPojo.setIdentificationDocTypes(identificationDocTypes);
            uploadDocuments.add(uploadDocumentPojo);
          } while (uploadDocumentCursor.moveToNext());
        }
      }
    } catch (Exception exception) {
      E2EHelper.printDebugLog("Error while fetching Upload Document", Thread.currentThread()
          .getStackTrace()[2]);
    } finally {
      if (uploadDocumentCursor != null) {
        uploadDocumentCursor.close();
      }
      if (identificationDocTypeCursor != null) {
        identificationDocTypeCursor.close();
      }
    }
    return uploadDocuments;
  }

  /**
   * The two ids are parsed from their stored strings, and identificationType is read as text.
   */
  private UploadDocumentPojo getUploadDocuments(Cursor cursor) {
    UploadDocumentPojo doc = new UploadDocumentPojo();
    doc.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("leadDetailsId"))));
    doc.setUploadDocId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("uploadDocId"))));
    doc.setIdentificationType(cursor.getString(cursor.getColumnIndex("identificationType")));
    return doc;
  }

  /**
   * size is stored by fillFieldsFromIdentificationDoc as a string and parsed back to an int here.
   * A null or non-numeric value throws, and getAllUploadDocuments catches it.
   */
  private IdentificationDocType getIdentificationDoc(Cursor cursor) {
    IdentificationDocType identificationDocType = new IdentificationDocType();
    identificationDocType.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("leadDetailsId"))));
    identificationDocType.setIdentificationDocTypeId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("identificationDocTypeId"))));
    identificationDocType.setUploadDocId(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("uploadDocId"))));
    identificationDocType.setIdentificationDoc(cursor.getString(cursor
        .getColumnIndex("identificationDoc")));
    identificationDocType.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
    identificationDocType.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
    identificationDocType.setSize(Integer.valueOf(cursor.getString(cursor
        .getColumnIndex("size"))));
    return identificationDocType;
  }

  /**
   * The deletes match only on leadDetailsId, so every UploadDocument and IdentificationDocType row
   * of the lead is removed, not just the rows for this pojo's uploadDocId. After a commit, the
   * lead holds only this document's rows.
   */
  public boolean updateUploadDocuments(UploadDocumentPojo uploadDocumentPojo) {
    boolean doc_uploaded = false;
    getDB().beginTransaction();
    try {
      // Delete-then-insert replace, keyed on the pojo's leadDetailsId, in one transaction.
      // storeUploadDocs catches its own exceptions, so a failed insert returns false and the old
      // rows are kept.
      getDB().delete("UploadDocument", "leadDetailsId=? ;",
          new String[] {String.valueOf(uploadDocumentPojo.getLeadDetailsId())});
      getDB().delete("IdentificationDocType", "leadDetailsId=? ;",
          new String[] {String.valueOf(uploadDocumentPojo.getLeadDetailsId())});
      doc_uploaded = storeUploadDocs(uploadDocumentPojo);
      if (doc_uploaded) {
        // setTransactionSuccessful is called only when the inserts succeeded. Otherwise
        // endTransaction in the finally block rolls back the deletes together with any partial
        // inserts.
        getDB().setTransactionSuccessful();
      }
    } catch (Exception e) {
      E2EHelper.printDebugLog("Error while udating upload documents",Thread.currentThread().getStackTrace()[2]);
    } finally {
      getDB().endTransaction();
    }
    return doc_uploaded;
  }
}
