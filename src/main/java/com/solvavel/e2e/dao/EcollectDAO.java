/*
 * Stores and reads back field-collection data in a local SQLite database reached through getDB().
 * The data covers leads and their documents, receipt numbers allocated to an agent, accounts,
 * receipt details with their payment parts, the agent's login record, and per-user limits and
 * daily receipt totals. A single instance is created lazily by getInstance. Writes and deletes go
 * through the private insertData, updateData, deleteData and deleteAllDataFromTable helpers, and
 * most methods catch exceptions and turn them into false, empty or default results. Sensitive
 * columns are written through EcncryptorDecryptor-style encryptorMethod calls and read back with
 * getBlob and decryptorMethod, while the columns matched in WHERE clauses stay plain. On read, a
 * receipt is assembled from ReceiptDetails plus the PaymentDocs, PaymentDenominations,
 * PaymentBasic and OtherCharges rows that share its receipt number.
 */
package com.solvavel.e2e.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.enums.ReceiptStatus;
import com.solvavel.e2e.enums.RelationWithCustomer;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.EncryptorDecryptor;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.AccountDetails;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.pojo.CustomFileType;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MaxLimit;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.pojo.ReceiptPerDay;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EcollectDAO extends BaseDAO {
	private final String TAG = "EcollectDAO";
	/**
	 * Cached single instance, created on the first getInstance call and returned unchanged
	 * afterwards.
	 */
	private static EcollectDAO ecollectDAO;

	public static Set<String> leadIds = new HashSet<String>();

	/**
	 * The query strings take their values as ? arguments to rawQuery, so the account number,
	 * receipt number, lead id or user name passed in is bound as a value and not spliced into the
	 * SQL text.
	 */
	private final String FETCH_ACCOUNT_NUMBERS = "SELECT * FROM ApplicationDetails WHERE AccountNumber =? ";

	private final String FETCH_RECEIPT_NUMBERS_BY_STATUS = "SELECT * FROM ReceiptsAllocated where status =?  AND AgentUserName =? ";

	private final String FETCH_RECEIPT_DETAILS_BY_RECEIPTNO = "SELECT * FROM ReceiptDetails where ReceiptNumber =? ";

	private final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM PaymentDocs where ReceiptNumber =? ";

	private final String FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO = "SELECT * FROM PaymentDenominations where ReceiptNumber =? ";

	private final String FETCH_PAYMENT_BASIC_BY_RECEIPTNO = "SELECT * FROM PaymentBasic where ReceiptNumber =? ";

	private final String FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO = "SELECT * FROM OtherCharges where ReceiptNumber =? ";

	/**
	 * The DELETE_ constants are only WHERE fragments handed to SQLiteDatabase.delete; the caller
	 * supplies the table name separately.
	 */
	private final String DELETE_RECEIPTDETAILS_BY_RECEIPTNO = "ReceiptNumber =?;";

	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS = "AgentUserName= ? AND status=?";
	
	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM = "AgentUserName= ? AND ReceiptNumber=?";

	@SuppressWarnings("unused")
	private final String DELETE_FEEDBACKS_BY_ACCOUNTNO = "AccountNumber =?;";

	private final String FETCH_LEAD_DETAILS_BY_LEAD_ID = "SELECT * FROM LeadData where leadId =? ";

	private final String FETCH_LEAD_DOCS_BY_LEAD_ID = "SELECT * FROM LeadDocuments where leadId =? ";

	private final String FETCH_ACCOUNTS_ALLOCATED = "SELECT * FROM AccountsAllocated WHERE AgentUserName =? ";

	@SuppressWarnings("unused")
	private final String DELETE_ACCOUNT_APPLICATION_DETAILS = "AccountNumber =?;";

	@SuppressLint("SimpleDateFormat")
	private final static DateFormat formatter=new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
	private final String DELETE_TOKEN = "AgentUserName=?;";

	/**
	 * This query has no filter, so getAgentDetails takes whichever UserInfo row the cursor returns
	 * first.
	 */
	private final String FETCH_TOKEN = "SELECT  * FROM UserInfo";

	private final String FETCH_MAX_LIMITS_BY_USER_ID = "SELECT * FROM MaxLimits where userId =? ";

	/**
	 * Both userId and date must match exactly, and date is compared as text, so the caller must
	 * pass the same string form that storeReceiptsPerDayDetails stored.
	 */
	private final String FETCH_RECEIPTS_PER_DAY_BY_USER_ID = "SELECT * FROM IssuedReceiptsPerDay where userId =? AND date =? ";

	private EcollectDAO(Context context) {
		super(context);
	}

	/**
	 * Later calls return the first instance and ignore the context passed to them.
	 */
	public static EcollectDAO getInstance(Context context) {
		if (ecollectDAO == null) {
			ecollectDAO = new EcollectDAO(context);
		}
		return ecollectDAO;
	}

	/**
	 * SQLiteDatabase.insert signals failure by returning -1 rather than throwing, so both that
	 * value and any exception map to false here.
	 */
	private boolean insertData(String tableName, ContentValues initialValues) {
		try {
			if (getDB().insert(tableName, null, initialValues) == -1) {
				Log.e(TAG, " Error During Insertion to table ");
				return false;
			}
			Log.d(TAG, "Insertion successfull to table " + tableName + " " + initialValues);
			return true;
		} catch (Exception ex) {
			Log.e(TAG, " Error During Insertion to table ");
			return false;
		}
	}

	/**
	 * Returns true whenever update does not throw, even when no row matched the where clause,
	 * because the count that update returns is not examined.
	 */
	private boolean updateData(String tableName, ContentValues initialValues, String whereClause, String[] whereArgs) {
		try {
			getDB().update(tableName, initialValues, whereClause, whereArgs);
			return true;
		} catch (Exception ex) {
			Log.e(TAG, " Error During updation to table ");
			return false;
		}
	}

	/**
	 * Like updateData, this reports true whenever delete does not throw, whether or not any row
	 * matched.
	 */
	private boolean deleteData(String tableName, String deleteClause, String[] deleteArgs) {
		try {
			getDB().delete(tableName, deleteClause, deleteArgs);
			return true;
		} catch (Exception ex) {
			Log.e(TAG, " Error During Deletion from table  ");
			return false;
		}
	}

	/**
	 * Removes every row of the table, for all agents, in one statement.
	 */
	private boolean deleteAllDataFromTable(String table) {
		try {
			getDB().execSQL("DELETE FROM " + table);
			return true;
		} catch (Exception ex) {
			Log.e(TAG, " Error During Deletion from table  ");
			return false;
		}
	}

	/**
	 * Writes one LeadData row per payload entry, keyed by leadId, with the entry's key as labelId.
	 * The result reflects only the last insert: with entries A and B, a failed A followed by a
	 * stored B still returns true. An empty map returns false because no insert runs.
	 */
	public boolean storeLeadDetails(Map<String, String> payload, String leadId) {
		boolean isSuccess = false;
		try {
			if (payload != null && payload.size() >= 0) {
				Iterator<String> iterator = payload.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					ContentValues values = new ContentValues();
					values.put("leadId", leadId);
					values.put("labelId", key);
					values.put("value", payload.get(key));
					isSuccess = insertData("LeadData", values);
				}

			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing account details ");
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Stores one row using only the first file of the document's list. An empty or null list
	 * throws, which is caught and leaves the result false.
	 */
	public boolean storeLeadDocuments(DocumentPojo documentPojo, String leadId) {
		boolean isSuccess = false;
		try {
			if (documentPojo != null) {

				ContentValues values = new ContentValues();
				values.put("leadId", leadId);

				values.put("profileIdentificationTypeName",
						documentPojo.getProfileIdentificationTypeName());

				values.put("profileIdentificationTypeId",
						documentPojo.getProfileIdentificationTypeId());

				List<File> fileList = documentPojo.getFile();

				values.put("path", fileList.get(0).getAbsolutePath());

				values.put("fileName", fileList.get(0).getName());

				isSuccess = insertData("LeadDocuments", values);

			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing account details ");
		}
		return isSuccess;
	}

	/**
	 * Builds one DocumentPojo per LeadDocuments row, with a one-element file list rebuilt from the
	 * stored path; the fileName column is not read back. The lead id is placed in the document's
	 * id field.
	 */
	public List<DocumentPojo> getLeadDocs(String leadId) {
		Cursor cursor = null;
		List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
		try {
			cursor = getDB().rawQuery(FETCH_LEAD_DOCS_BY_LEAD_ID, new String[] { leadId });
			if (cursor.moveToFirst()) {
				do {
					DocumentPojo documentPojo = new DocumentPojo();
					documentPojo.setId(cursor.getString(cursor.getColumnIndex("leadId")));
					documentPojo.setProfileIdentificationTypeName(cursor.getString(cursor.getColumnIndex("profileIdentificationTypeName")));
					documentPojo.setProfileIdentificationTypeId(cursor.getString(cursor.getColumnIndex("profileIdentificationTypeId")));
					String path=cursor.getString(cursor.getColumnIndex("path"));
					File file=new File(path);
					List<File> files=new ArrayList<>();
					files.add(file);
					documentPojo.setFile(files);
					documentPojos.add(documentPojo);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading payment docs for receipt number " + e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return documentPojos;
	}


	/**
	 * Rebuilds the label-to-value map written by storeLeadDetails. If two rows share a labelId,
	 * the later one in cursor order wins. A failure partway through returns the entries read so
	 * far.
	 */
	public Map<String, String> getLeadDetails(String leadId ) {
		Cursor cursor = null;
		Map<String, String> leadDetails = new HashMap<String, String>();
		try {
			cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID, new String[] { leadId });
			if (cursor.moveToFirst()) {
				do {
					leadDetails.put(cursor.getString(cursor.getColumnIndex("labelId")),
							cursor.getString(cursor.getColumnIndex("value")));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading receipt details for receipt number ");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return leadDetails;
	}

	/**
	 * Removes every LeadData row for the lead; LeadDocuments rows for the same lead are not
	 * touched.
	 */
	public boolean deleteLeadDetails(String leadId){
		return deleteData("LeadData", "leadId=?;", new String[] { leadId });

	}

	/**
	 * Inserts one ReceiptsAllocated row per receipt for the agent. A missing status defaults to
	 * NOT_USED, so getReceiptNumbersAllocated with NOT_USED and deleteReceiptNumber can find the
	 * row. As with the other list stores, the result is that of the last insert, and an empty list
	 * gives false.
	 */
	public boolean storeReceiptNumbersAllocated(List<Receipt> receiptNumbersAllocated, String agentUserName) {
		boolean isSuccess = false;
		try {
			if (receiptNumbersAllocated != null && receiptNumbersAllocated.size() >= 0) {
				Iterator<Receipt> iterator = receiptNumbersAllocated.iterator();
				while (iterator.hasNext()) {
					Receipt receipt = iterator.next();
					ContentValues values = new ContentValues();
					values.put("ReceiptID", receipt.getReceiptID());
					values.put("ReceiptNumber", receipt.getReceiptNumber());
					if (receipt.getStatus() != null) {
						values.put("status", receipt.getStatus().toString());
					} else {
						values.put("status", ReceiptStatus.NOT_USED.toString());
					}
					values.put("AgentUserName", agentUserName);
					isSuccess = insertData("ReceiptsAllocated", values);
				}

			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing receipt numbers allocated ");
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Account number and customer name are encrypted before insert, and convertCursorToAccountObj
	 * reverses this when getAccountsAllocated reads them. AccountID and the agent user name stay
	 * plain, and the agent name is the filter used by FETCH_ACCOUNTS_ALLOCATED.
	 */
	public boolean storeAccountNumbersAllocated(List<AccountAllocated> accountAllocated, String agentUserName) {

		boolean isSuccess = false;
		try {
			if (accountAllocated != null && accountAllocated.size() >= 0) {
				Iterator<AccountAllocated> iterator = accountAllocated.iterator();
				while (iterator.hasNext()) {
					AccountAllocated account = iterator.next();
					ContentValues values = new ContentValues();
					values.put("AccountID", account.getId());
					values.put("AccountNumber", EncryptorDecryptor.encryptorMethod(account.getAccountNo().getBytes()));
					values.put("CustomerName", EncryptorDecryptor.encryptorMethod(account.getFullName().getBytes()));
					values.put("AgentUserName", agentUserName);
					isSuccess = insertData("AccountsAllocated", values);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing account numbers allocated ");
			isSuccess = false;
		}
		return isSuccess;

	}

	/**
	 * Writes the AccountDetails columns without encryption, one row per list element; the result
	 * is that of the last insert.
	 */
	public boolean storeAccountDetails(List<AccountDetails> accountDetailsList) {
		boolean isSuccess = false;
		try {
			if (accountDetailsList != null && accountDetailsList.size() >= 0) {
				Iterator<AccountDetails> iterator = accountDetailsList.iterator();
				while (iterator.hasNext()) {
					AccountDetails accountDetails = iterator.next();
					ContentValues values = new ContentValues();
					values.put("AccountNumber", accountDetails.getAccountNo());
					values.put("ContractID", accountDetails.getContractId());
					values.put("CustomerName", accountDetails.getCustomerName());
					values.put("Email", accountDetails.geteMailId());
					values.put("EMIAmount", accountDetails.getEmiAmount());
					values.put("MobileNumber", accountDetails.getMobileNo());
					values.put("PTPAmount", accountDetails.getPtpAmount());
					isSuccess = insertData("AccountDetails", values);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing account details ");
			isSuccess = false;
		}
		return isSuccess;

	}

	/**
	 * The details' id is stored in the AccountNumber column. That is the column
	 * getAccountsIDDetails searches and convertCusrsorToApplicationIDDetails maps back to the id.
	 */
	public boolean storeApplicationIDDetails(ApplicationIDDetails applicationIDDetails) {
		boolean isSuccess = false;
		try {
			if (applicationIDDetails != null) {
				ContentValues values = new ContentValues();
				values.put("AccountNumber", applicationIDDetails.getId());
				values.put("CustomerName", applicationIDDetails.getCustomerName());
				values.put("EmailID", applicationIDDetails.getEmailID());
				values.put("MobileNumber", applicationIDDetails.getMobileNo());
				isSuccess = insertData("ApplicationDetails", values);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing receipt details ");
		}
		return isSuccess;
	}

	/**
	 * ReceiptNumber and AccountNumber stay plain so the lookups by receipt number can match them;
	 * the amount and payer fields are encrypted. The amount goes through convertingToString, so an
	 * amount of 2500 is stored as the encrypted text 2500 and parsed back with Integer.valueOf on
	 * read. The relationship column is written only when it is set, and the reader checks for a
	 * null blob before decoding it.
	 */
	public boolean storeReceiptDetails(ReceiptDetails receiptDetails) {
		boolean isSuccess = false;
		try {
			if (receiptDetails != null) {
				ContentValues values = new ContentValues();
				values.put("ReceiptNumber", receiptDetails.getReceiptNo());
				values.put("AmountPaid", EncryptorDecryptor.encryptorMethod(convertingToString(receiptDetails.getAmount()).getBytes()));
				if (receiptDetails.getPaymentBasic().getRelationshipWithCustomer() != null) {
					values.put("RelationWithCustomer",
							EncryptorDecryptor.encryptorMethod(receiptDetails.getPaymentBasic().getRelationshipWithCustomer().toString().getBytes()));
				}
				values.put("PanCardNumber", EncryptorDecryptor.encryptorMethod(receiptDetails.getPaymentBasic().getPanNo().getBytes()));
				values.put("MobileNo", EncryptorDecryptor.encryptorMethod(receiptDetails.getPaymentBasic().getMobileNo().getBytes()));
				values.put("EmailID", EncryptorDecryptor.encryptorMethod(receiptDetails.getPaymentBasic().geteMailId().getBytes()));
				values.put("PayorImageName", EncryptorDecryptor.encryptorMethod(receiptDetails.getPaymentBasic().getPayorImageName()
						.getBytes()));
				values.put("AccountNumber", receiptDetails.getAccountNo());
				isSuccess = insertData("ReceiptDetails", values);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing receipt details ");
		}
		return isSuccess;

	}

	/**
	 * Each note count is turned into text before encryption. For example, three 500 notes become
	 * the string 3 in the Fivehundreds column and come back as the integer 3 from
	 * convertCursorToPaymentDenomianionObj, while the Others amount comes back as a Double.
	 * PaymentMode is written only when present.
	 */
	public boolean storePaymentDenomiantions(PaymentDenominationDetails paymentDenominationDetails, String receiptNumber) {
		boolean isSuccess = false;
		try {
			if (paymentDenominationDetails != null) {
				ContentValues values = new ContentValues();
				values.put("BankName", EncryptorDecryptor.encryptorMethod(paymentDenominationDetails.getBankName().getBytes()));
				values.put("BranchName", EncryptorDecryptor.encryptorMethod(paymentDenominationDetails.getBranchName().getBytes()));
				values.put("InstrumentNumber", EncryptorDecryptor.encryptorMethod(paymentDenominationDetails.getInstrumentNo().getBytes()));
				if (paymentDenominationDetails.getPaymentMode() != null) {
					values.put("PaymentMode", EncryptorDecryptor.encryptorMethod(paymentDenominationDetails.getPaymentMode().toString()
							.getBytes()));
				}
				values.put("Thousands", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getD1000x()).getBytes()));
				values.put("Fivehundreds", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getD500x()).getBytes()));
				values.put("Hundreds", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getD100x()).getBytes()));
				values.put("Fifties", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getD50x()).getBytes()));
				values.put("Twenties", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getD20x()).getBytes()));
				values.put("Tens", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getD10x()).getBytes()));
				values.put("Others", EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetails.getdOther()).getBytes()));
				values.put("ReceiptNumber", receiptNumber);
				System.out.println(paymentDenominationDetails);
				isSuccess = insertData("PaymentDenominations", values);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing payment denominations ");
		}
		return isSuccess;

	}

	/**
	 * The two new-contact flags are stored as 1 for true and 0 for false, which is the encoding
	 * convertCursorToPaymentBasic reads back.
	 */
	public boolean storePaymentBasic(PaymentBasic basic, String receiptNumber) {
		boolean isSuccess = false;
		try {
			if (basic != null) {
				ContentValues values = new ContentValues();
				values.put("Customername", EncryptorDecryptor.encryptorMethod(basic.getCustomername().getBytes()));
				values.put("panNO", EncryptorDecryptor.encryptorMethod(basic.getPanNo().getBytes()));
				values.put("emailId", EncryptorDecryptor.encryptorMethod(basic.geteMailId().getBytes()));
				values.put("mobileNo", EncryptorDecryptor.encryptorMethod(basic.getMobileNo().getBytes()));
				values.put("isNEWMobile", basic.isNewMobileNo() ? 1 : 0);
				values.put("isNewEmail", basic.isNewPrimaryEmail() ? 1 : 0);
				values.put("ReceiptNumber", receiptNumber);
				isSuccess = insertData("PaymentBasic", values);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing payment denominations ");
		}
		return isSuccess;

	}

	/**
	 * FileName is written plain and only when present. Path, size and custom type are encrypted,
	 * the custom type only when present. The size is written as text and read back with
	 * Integer.valueOf.
	 */
	public boolean storePaymentDocs(ContractPaymentDocuments contractPaymentDocuments, String receiptNumber) {
		boolean isSuccess = false;
		try {
				ContentValues values = new ContentValues();
				values.put("Path", EncryptorDecryptor.encryptorMethod(contractPaymentDocuments.getPath().getBytes()));
				if (contractPaymentDocuments.getFileName() != null) {
					values.put("FileName", contractPaymentDocuments.getFileName());
				}
				values.put("FileSize", EncryptorDecryptor.encryptorMethod(convertingToString(contractPaymentDocuments.getFileSize()).getBytes()));
				if (contractPaymentDocuments.getCustomType() != null) {
					values.put("CustomType", EncryptorDecryptor.encryptorMethod(contractPaymentDocuments.getCustomType().toString().getBytes()));
				}
				values.put("ReceiptNumber", receiptNumber);
				isSuccess = insertData("PaymentDocs", values);
		} catch (Exception e) {
			Log.e(TAG, " Error while storing payment docs ");
		}
		return isSuccess;
	}

	/**
	 * The charges are stored unencrypted as passed; convertCursorToOtherChargesObj reads them as
	 * text and parses each one with Double.valueOf.
	 */
	public boolean storeOtherCharges(PaymentOtherCharges paymentOtherCharges, String receiptNumber) {
		boolean isSuccess = false;
		try {
			if (paymentOtherCharges != null) {
				ContentValues values = new ContentValues();
				values.put("OverDueAmount", paymentOtherCharges.getOverdueAmount());
				values.put("BounceCharges", paymentOtherCharges.getBounceCharges());
				values.put("PenalCharges", paymentOtherCharges.getPenalInterest());
				values.put("ReceiptNumber", receiptNumber);
				isSuccess = insertData("OtherCharges", values);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing payment other charges ");
		}
		return isSuccess;
	}

	/**
	 * Returns one AccountAllocated per row for the agent, decrypted by convertCursorToAccountObj.
	 * An error stops the loop and returns the accounts read so far.
	 */
	public List<AccountAllocated> getAccountsAllocated(String agentUserName) {
		Cursor cursor = null;
		List<AccountAllocated> accountAllocateds = new ArrayList<AccountAllocated>();
		try {
			cursor = getDB().rawQuery(FETCH_ACCOUNTS_ALLOCATED, new String[] { agentUserName });
			if (cursor.moveToFirst()) {
				do {
					AccountAllocated accountAllocated = new AccountAllocated();
					accountAllocateds.add(convertCursorToAccountObj(cursor, accountAllocated));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading accounts allocated.");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return accountAllocateds;
	}

	/**
	 * Every matching row is written into the same object, so with several rows for the account the
	 * last one's values remain. With no row, a new empty ApplicationIDDetails is returned.
	 */
	public ApplicationIDDetails getAccountsIDDetails(String accountNo) {
		Cursor cursor = null;
		ApplicationIDDetails applicationIDDetails = new ApplicationIDDetails();
		try {
			cursor = getDB().rawQuery(FETCH_ACCOUNT_NUMBERS, new String[] { accountNo });
			if (cursor.moveToFirst()) {
				do {
					applicationIDDetails = convertCusrsorToApplicationIDDetails(cursor, applicationIDDetails);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading accounts allocated.");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return applicationIDDetails;
	}

	/**
	 * Fills the given object and returns it. If a column fails to decrypt, the fields set before
	 * the failure are kept and the rest are left as they were.
	 */
	private AccountAllocated convertCursorToAccountObj(Cursor cursor, AccountAllocated accountAllocated) {
		try {
			accountAllocated.setAccountNo(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("AccountNumber")))));
			accountAllocated.setId(cursor.getString(cursor.getColumnIndex("AccountID")));
			accountAllocated
					.setFullName(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("CustomerName")))));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to account object");
		}
		return accountAllocated;
	}

	/**
	 * A null status skips the query and returns an empty list.
	 */
	public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus status, String agentUserName) {
		Cursor cursor = null;
		List<Receipt> receipts = new ArrayList<Receipt>();
		try {
			if (status != null) {
				cursor = getDB().rawQuery(FETCH_RECEIPT_NUMBERS_BY_STATUS, new String[] { status.toString(), agentUserName });
				if (cursor.moveToFirst()) {
					do {
						Receipt receipt = new Receipt();
						receipts.add(convertCursorToReceiptObj(cursor, receipt));
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while fetching receipt numbers allocated to agent.");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receipts;
	}

	/**
	 * The status text is turned back into a ReceiptStatus with valueOf. This expects the stored
	 * value to be a constant name, as written through toString by storeReceiptNumbersAllocated or
	 * updateReceiptStatus. An unknown value throws, is logged, and leaves setStatus uncalled.
	 */
	private Receipt convertCursorToReceiptObj(Cursor cursor, Receipt receipt) {
		try {
			receipt.setReceiptID(cursor.getString(cursor.getColumnIndex("ReceiptID")));
			receipt.setReceiptNumber(cursor.getString(cursor.getColumnIndex("ReceiptNumber")));
			receipt.setStatus(ReceiptStatus.valueOf(cursor.getString(cursor.getColumnIndex("status"))));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to receipt object");
		}
		return receipt;
	}

	/**
	 * Reads the ReceiptDetails row and, through convertCursorToReceiptDetailsObj, the matching
	 * documents, denominations, basic payment data and other charges. With several rows for the
	 * receipt number, the last one wins.
	 */
	public ReceiptDetails getReceiptDetails(String receiptNo) {
		Cursor cursor = null;
		ReceiptDetails rceiptDetails = new ReceiptDetails();
		try {
			cursor = getDB().rawQuery(FETCH_RECEIPT_DETAILS_BY_RECEIPTNO, new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					rceiptDetails = convertCursorToReceiptDetailsObj(cursor, rceiptDetails);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading receipt details for receipt number ");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return rceiptDetails;
	}

	/**
	 * These columns were stored unencrypted by storeApplicationIDDetails, so they are read
	 * directly with getString.
	 */
	private ApplicationIDDetails convertCusrsorToApplicationIDDetails(Cursor cursor, ApplicationIDDetails applicationIDDetails) {
		try {
			applicationIDDetails.setId(cursor.getString(cursor.getColumnIndex("AccountNumber")));
			applicationIDDetails.setCustomerName(cursor.getString(cursor.getColumnIndex("CustomerName")));
			applicationIDDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNumber")));
			applicationIDDetails.setEmailID(cursor.getString(cursor.getColumnIndex("EmailID")));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to receipt details object");
		}
		return applicationIDDetails;
	}

	/**
	 * Assembles a full ReceiptDetails: its own columns first, then four more lookups keyed by the
	 * receipt number just read. A failure at any step skips the remaining steps, so the returned
	 * object may be only partly filled.
	 */
	private ReceiptDetails convertCursorToReceiptDetailsObj(Cursor cursor, ReceiptDetails rceiptDetails) {
		// Gives the receipt a fresh PaymentBasic so that the getPaymentBasic setters below have an
		// object to write into.
		rceiptDetails.setPaymentBasic(new PaymentBasic());
		try {
			rceiptDetails.setAccountNo(cursor.getString(cursor.getColumnIndex("AccountNumber")));
			// The amount was written as text by convertingToString, so a stored null amount comes
			// back as the text null and makes Integer.valueOf throw here.
			rceiptDetails.setAmount(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("AmountPaid"))))));
			rceiptDetails.getPaymentBasic().seteMailId(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("EmailID")))));
			rceiptDetails.getPaymentBasic().setMobileNo(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("MobileNo")))));
			rceiptDetails.getPaymentBasic().setPanNo(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("PanCardNumber")))));
			rceiptDetails.getPaymentBasic().setPayorImageName(
					new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("PayorImageName")))));
			// The receipt number must be set before the lookups below, because they all use
			// getReceiptNo as their key.
			rceiptDetails.setReceiptNo(cursor.getString(cursor.getColumnIndex("ReceiptNumber")));
			byte[] relationship = cursor.getBlob(cursor.getColumnIndex("RelationWithCustomer"));
			if (relationship != null) {
				rceiptDetails.getPaymentBasic().setRelationshipWithCustomer(
						RelationWithCustomer.valueOf(new String(EncryptorDecryptor.decryptorMethod(relationship))));
			}
			rceiptDetails.setContractPaymentDocs(getPaymentDocs(rceiptDetails.getReceiptNo()));
			rceiptDetails.setPaymentDenominationDetails(getPaymentDenominations(rceiptDetails.getReceiptNo()));
			// This replaces the PaymentBasic built from the ReceiptDetails columns above with the
			// object read from the PaymentBasic table for the same receipt number, keeping the
			// relationship and payor image name that only ReceiptDetails holds.
			PaymentBasic receiptBasic = rceiptDetails.getPaymentBasic();
			rceiptDetails.setPaymentBasic(getPaymentBasicFromDataBase(rceiptDetails.getReceiptNo()));
			rceiptDetails.getPaymentBasic().setRelationshipWithCustomer(receiptBasic.getRelationshipWithCustomer());
			rceiptDetails.getPaymentBasic().setPayorImageName(receiptBasic.getPayorImageName());
			rceiptDetails.setPaymentOtherCharges(getPaymentOtherCharges(rceiptDetails.getReceiptNo()));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to receipt details object");
		}
		System.out.println(rceiptDetails);
		return rceiptDetails;
	}

	/**
	 * Returns a default-valued PaymentOtherCharges when no row matches. With several rows, the
	 * last one's values remain.
	 */
	public PaymentOtherCharges getPaymentOtherCharges(String receiptNo) {
		Cursor cursor = null;
		PaymentOtherCharges paymentOtherCharges = new PaymentOtherCharges();
		try {
			cursor = getDB().rawQuery(FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO, new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					paymentOtherCharges = convertCursorToOtherChargesObj(cursor, paymentOtherCharges);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading payment other charges for receipt number " + e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return paymentOtherCharges;
	}

	/**
	 * Each column is read as text and parsed, so a null column makes Double.valueOf throw and the
	 * charges after it are left unset.
	 */
	private PaymentOtherCharges convertCursorToOtherChargesObj(Cursor cursor, PaymentOtherCharges paymentOtherCharges) {
		try {
			paymentOtherCharges.setBounceCharges(Double.valueOf(cursor.getString(cursor.getColumnIndex("BounceCharges"))));
			paymentOtherCharges.setOverdueAmount(Double.valueOf(cursor.getString(cursor.getColumnIndex("OverDueAmount"))));
			paymentOtherCharges.setPenalInterest(Double.valueOf(cursor.getString(cursor.getColumnIndex("PenalCharges"))));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to payment other charges object");
		}
		return paymentOtherCharges;
	}

	/**
	 * Returns a newly constructed PaymentDenominationDetails when the receipt has no denomination
	 * row. With several rows, the last one's values remain.
	 */
	public PaymentDenominationDetails getPaymentDenominations(String receiptNo) {
		Cursor cursor = null;
		PaymentDenominationDetails paymentDenominationDetails = new PaymentDenominationDetails();
		try {
			cursor = getDB().rawQuery(FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO, new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					paymentDenominationDetails = convertCursorToPaymentDenomianionObj(cursor, paymentDenominationDetails);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading payment denominations for receipt number " + e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return paymentDenominationDetails;
	}

	/**
	 * Returns a new, empty PaymentBasic when no PaymentBasic row exists for the receipt.
	 * convertCursorToReceiptDetailsObj then uses that object in place of the one it built.
	 */
	public PaymentBasic getPaymentBasicFromDataBase(String receiptNo) {
		Cursor cursor = null;
		PaymentBasic paymentBasic = new PaymentBasic();
		try {
			cursor = getDB().rawQuery(FETCH_PAYMENT_BASIC_BY_RECEIPTNO, new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					paymentBasic = convertCursorToPaymentBasic(cursor, paymentBasic);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading payment basic for receipt number " + e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return paymentBasic;
	}

	/**
	 * Fields are decoded in order, and a failure stops at that field while keeping those already
	 * set.
	 */
	private PaymentDenominationDetails convertCursorToPaymentDenomianionObj(Cursor cursor,
			PaymentDenominationDetails paymentDenominationDetails) {
		try {
			paymentDenominationDetails.setBankName(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("BankName")))));
			paymentDenominationDetails.setBranchName(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("BranchName")))));
			paymentDenominationDetails.setInstrumentNo(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("InstrumentNumber")))));
			paymentDenominationDetails.setPaymentMode(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("PaymentMode")))));

			paymentDenominationDetails.setD1000x(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Thousands"))))));
			paymentDenominationDetails.setD500x(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Fivehundreds"))))));
			paymentDenominationDetails.setD100x(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Hundreds"))))));
			paymentDenominationDetails.setD50x(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Fifties"))))));
			paymentDenominationDetails.setD20x(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Twenties"))))));
			paymentDenominationDetails.setD10x(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Tens"))))));
			paymentDenominationDetails.setdOther(Double.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Others"))))));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to denomination details object");
		}
		return paymentDenominationDetails;
	}

	/**
	 * Any stored flag value other than 1 gives false, matching the 1 or 0 that storePaymentBasic
	 * writes.
	 */
	private PaymentBasic convertCursorToPaymentBasic(Cursor cursor, PaymentBasic paymentBasic) {
		try {
			paymentBasic.setCustomername(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Customername")))));
			paymentBasic.setPanNo((new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("panNO"))))));
			paymentBasic.seteMailId(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("emailId")))));
			paymentBasic.setMobileNo((new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("mobileNo"))))));
			
		int	newEmailFlag = cursor.getInt(cursor.getColumnIndex("isNewEmail"));
		int	newMobileFlag = cursor.getInt(cursor.getColumnIndex("isNEWMobile"));
		if(newEmailFlag ==1)
			paymentBasic.setIsNewPrimaryEmail(true);
		else
			paymentBasic.setIsNewPrimaryEmail(false);
		if(newMobileFlag ==1)
			paymentBasic.setIsNewMobileNo(true);
		else
			paymentBasic.setIsNewMobileNo(false);
			
			
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to denomination details object");
			e.printStackTrace();
		}
		return paymentBasic;
	}

	/**
	 * Returns one document per PaymentDocs row, each converted into a fresh object; with no rows
	 * the list is empty.
	 */
	public List<ContractPaymentDocuments> getPaymentDocs(String receiptNo) {
		Cursor cursor = null;
		List<ContractPaymentDocuments> contractPaymentDocuments = new ArrayList<ContractPaymentDocuments>();
		try {
			cursor = getDB().rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO, new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					contractPaymentDocuments.add(convertCursorToPaymentDoc(cursor, new ContractPaymentDocuments()));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading payment docs for receipt number " + e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return contractPaymentDocuments;
	}

	/**
	 * CustomType is decoded with CustomFileType.valueOf, so the stored text must be a constant
	 * name, as written from getCustomType().toString() by storePaymentDocs.
	 */
	private ContractPaymentDocuments convertCursorToPaymentDoc(Cursor cursor, ContractPaymentDocuments contractPaymentDocuments) {
		try {
			contractPaymentDocuments.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
			contractPaymentDocuments.setFileSize(Integer.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("FileSize"))))));
			contractPaymentDocuments.setPath(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Path")))));
			contractPaymentDocuments.setCustomType(CustomFileType.valueOf(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("CustomType"))))));
		} catch (Exception e) {
			Log.e(TAG, "Error while converting cursor to contract payment doc object");
		}
		return contractPaymentDocuments;
	}

	/**
	 * The ReceiptDetails row is deleted only when the first delete did not throw. Because
	 * deleteData reports true even when no ReceiptsAllocated row matched, the details are removed
	 * in that case too. PaymentDocs, PaymentDenominations, PaymentBasic and OtherCharges rows are
	 * not touched here.
	 */
	public boolean deleteReceiptNumbersAllocated(String receiptNumber){
		boolean deleted=deleteData("ReceiptsAllocated", "ReceiptNumber =?;", new String[] { receiptNumber });
		if(deleted){
			deleteReceiptDetailsAfterSync(receiptNumber);
		}
		return deleted;
	}

	/**
	 * Deletes by the plain AccountNumber column of ApplicationDetails, which
	 * storeApplicationIDDetails fills from the id.
	 */
	public boolean deleteAccountNumberDetails(String accountNumber) {
		System.out.println(accountNumber);
		return deleteData("ApplicationDetails", "AccountNumber =?;", new String[] { accountNumber });
	}

	/**
	 * Removes only the ReceiptDetails row for the receipt; the other per-receipt tables keep their
	 * rows.
	 */
	public boolean deleteReceiptDetailsAfterSync(String receiptNumber) {
		return deleteData("ReceiptDetails", DELETE_RECEIPTDETAILS_BY_RECEIPTNO, new String[] { receiptNumber });
	}

	/**
	 * Clears AccountsAllocated for every agent, not just one.
	 */
	public boolean deleteAccountNumbers() {
		return deleteAllDataFromTable("AccountsAllocated");
	}

	/**
	 * With a null status the ContentValues stay empty. SQLiteDatabase.update rejects empty values
	 * with an exception, which updateData turns into false.
	 */
	public boolean updateReceiptStatus(ReceiptStatus status, String receiptNumber) {
		ContentValues values = new ContentValues();
		if (status != null) {
			values.put("status", status.toString());
		}
		return updateData("ReceiptsAllocated", values, "ReceiptNumber=?", new String[] { receiptNumber });
	}


	/**
	 * Uses String.valueOf, so null becomes the text null and numbers take their usual decimal
	 * form; for example, 12.5 becomes 12.5.
	 */
	private static String convertingToString(Object o) {
		return String.valueOf(o);
	}

	/**
	 * Removes only this agent's receipts still in NOT_USED; rows with any other status stay.
	 */
	public boolean deleteReceiptNumber(String agentUserName) {
		return deleteData("ReceiptsAllocated", DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS, new String[] {agentUserName,ReceiptStatus.NOT_USED.toString()});
	}

	/**
	 * Issues one delete per number. A failure inside deleteData is logged there and the loop moves
	 * on, while a null list throws here and is logged once.
	 */
	public void deleteReceiptNumberByNum(String agentUserName, List<String> receiptNumber) {
		try{
			Iterator<String> itr=receiptNumber.iterator();
			while(itr.hasNext()){			
				deleteData("ReceiptsAllocated", DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM, new String[] {agentUserName,itr.next()});
			}
		}
		catch(Exception e){
			Log.e(TAG, "error while deleting receipt number", e);
		}
	}

	/**
	 * Writes the agent row with every field except the user name encrypted. The expiry is stored
	 * as its toString text, which getAgentDetails passes to EcollectHelper.sqlDateToJavaDate. A
	 * null field on the user throws from getBytes, since this method has no try block of its own.
	 */
	public boolean insertTokenDetails(User user) {
		ContentValues values = new ContentValues();
		values.put("AgentUserName", user.getUser_name());
		values.put("Token", EncryptorDecryptor.encryptorMethod(user.getAccess_token().getBytes()));
		values.put("Token_Expiry", EncryptorDecryptor.encryptorMethod(user.getToken_expiry().toString().getBytes()));
		values.put("role", EncryptorDecryptor.encryptorMethod(user.getRole().getBytes()));
		values.put("fullName", EncryptorDecryptor.encryptorMethod(user.getFullName().getBytes()));
		values.put("password", EncryptorDecryptor.encryptorMethod(user.getPassword().getBytes()));
		System.out.println(user);
		return insertData("UserInfo", values);
	}

	/**
	 * Reads columns by position 0 to 5, so it relies on UserInfo's columns being in the order
	 * AgentUserName, Token, Token_Expiry, role, fullName, password, the order insertTokenDetails
	 * writes. The fields go into the object User.getInstance returns. The result is null when the
	 * table is empty or when reading fails before that call.
	 */
	public User getAgentDetails() {
		Cursor cursor = null;
		User user=null;
		try{
			cursor = getDB().rawQuery(FETCH_TOKEN, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					user =  User.getInstance();
					user.setUser_name(cursor.getString(0));
					user.setAccess_token(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(1))));
                    user.setToken_expiry(EcollectHelper.sqlDateToJavaDate(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(2)))));
					user.setRole(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(3))));
					user.setFullName(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(4))));
					user.setPassword(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(5))));
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error while getting agent details ");
		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		return user;
	}

	/**
	 * Inserts a MaxLimits row for a new user and updates the existing one otherwise, keeping one
	 * row per user while the check succeeds. maxLimitDataExistsForUser answers false on error,
	 * which leads to an insert.
	 */
	public boolean storeMaxLimitsDetails(MaxLimit maxLimit) {
		boolean isSuccess = false;
		try {
			boolean userExists = maxLimitDataExistsForUser(maxLimit.getUserId());
			if (!userExists) {
				Log.e(TAG, "false");
				ContentValues values = new ContentValues();
				values.put("userId", maxLimit.getUserId());
				values.put("maxReceipts", maxLimit.getMaxReceipts());
				values.put("maxAmount", maxLimit.getMaxAmount());
				isSuccess = insertData("MaxLimits", values);
			}
			else{
				Log.e(TAG, "true");
				isSuccess = updateMaxLimitByUser(maxLimit);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing payment denominations ");
		}
		return isSuccess;
	}

	/**
	 * Only inserts, with no check for an existing row for the same user and date, so
	 * getReceiptsForUser keeps the last matching row if several exist.
	 */
	public boolean storeReceiptsPerDayDetails(ReceiptPerDay receiptPerDay) {
		boolean isSuccess = false;
		try {
			if (receiptPerDay != null) {
				ContentValues values = new ContentValues();
				values.put("userId", receiptPerDay.getUserId());
				values.put("date", receiptPerDay.getDate());
				values.put("totalReceipts", receiptPerDay.getTotalReceipts());
				values.put("totalAmount", receiptPerDay.getTotalAmount());
				isSuccess = insertData("IssuedReceiptsPerDay", values);
			}
		} catch (Exception e) {
			Log.e(TAG, " Error while storing payment denominations ");
		}
		return isSuccess;
	}

	/**
	 * Counts the matching rows rather than reading them. Zero rows or any error returns false; one
	 * or more rows returns true.
	 */
	public boolean maxLimitDataExistsForUser(String userId) {
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID, new String[]{userId});
			Log.e("maxLimitDataExistsForUser", cursor.getCount()+"");
			if (cursor.getCount()==0) {
				return false;
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while checking maxLimitDataExistsForUser" + e);
			return false;
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return true;
	}

	/**
	 * With no matching row, the ReceiptPerDay comes back as newly constructed. With several rows,
	 * the last row's values remain.
	 */
	public ReceiptPerDay getReceiptsForUser(String userId, String date) {
		Cursor cursor = null;
		ReceiptPerDay receiptPerDay = new ReceiptPerDay();
		try {
			cursor = getDB().rawQuery(FETCH_RECEIPTS_PER_DAY_BY_USER_ID, new String[]{userId, date});
			if (cursor.moveToFirst()) {
				do {
					receiptPerDay.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					receiptPerDay.setDate(cursor.getString(cursor.getColumnIndex("date")));
					receiptPerDay.setTotalAmount(cursor.getDouble(cursor.getColumnIndex("totalAmount")));
					receiptPerDay.setTotalReceipts(cursor.getInt(cursor.getColumnIndex("totalReceipts")));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading receipt details for receipt number ");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptPerDay;
	}

	/**
	 * The same MaxLimit object receives each row's values, so the last row wins. With no row, a
	 * default-valued MaxLimit is returned.
	 */
	public MaxLimit getMaxLimitForUser(String userId) {
		Cursor cursor = null;
		MaxLimit maxLimit = new MaxLimit();
		try {
			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID, new String[]{userId});
			if (cursor.moveToFirst()) {
				do {
					maxLimit.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					maxLimit.setMaxAmount(cursor.getDouble(cursor.getColumnIndex("maxAmount")));
					maxLimit.setMaxReceipts(cursor.getInt(cursor.getColumnIndex("maxReceipts")));
					Log.e("MaxLimit get", maxLimit.toString());
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading receipt details for receipt number ");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return maxLimit;
	}

	/**
	 * Removes every daily-total row for the user, across all dates.
	 */
	public boolean deleteReceiptsForUser(String userId) {
		return deleteData("IssuedReceiptsPerDay", "userId=?;", new String[]{userId});
	}

	public boolean deleteMaxLimitsForUser(String userId) {
		return deleteData("MaxLimits", "userId=?;", new String[]{userId});
	}

	/**
	 * Updates only the amount and receipt count of the user's row. If no row exists, nothing
	 * changes and the method still returns true, because updateData ignores the affected-row
	 * count.
	 */
	public boolean updateMaxLimitByUser(MaxLimit maxLimit){
		try {
			ContentValues values = new ContentValues();
			values.put("maxAmount", maxLimit.getMaxAmount());
			values.put("maxReceipts", maxLimit.getMaxReceipts());
			Log.e("MaximitsUpdate", maxLimit.toString());
			return updateData("MaxLimits", values, "userId = ?", new String[]{String.valueOf(maxLimit.getUserId())});
		} catch (Exception e) {
			Log.e(TAG, "Error while loading receipt details for receipt number ");
			return false;
		}
	}
}
