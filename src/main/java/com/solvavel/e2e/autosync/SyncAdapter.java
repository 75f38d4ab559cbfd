/*
 * Runs as an Android sync adapter that, once an agent token exists, tops up unused receipt
 * numbers, sends pending leads with their documents, replaces the allocated accounts and posts
 * receipts issued offline, in that order. Every request goes through one GET, POST or PUT helper
 * that writes the reply code into the shared static statusCode, so each caller must read
 * statusCode right after its own request, before the next call overwrites it. Files travel through
 * the listOfDocsToBeUploaded field: a caller fills it, and the next POST or PUT attaches it as
 * multipart and then empties it. Pending leads and receipts are deleted locally only after a 200
 * or 201 reply, so failed items stay for a later run.
 */
package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.enums.ReceiptStatus;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.CustomFileType;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.pojo.profileIdentificationDocs;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background sync that pushes locally stored leads, with their documents, to the server. It also
 * refills the receipt numbers and accounts allocated to the agent, and sends the receipts issued
 * offline.
 */
public class SyncAdapter  extends  AbstractThreadedSyncAdapter{
	
	/**
	 * Kept from the constructor and used on each run to fetch the DAO singletons.
	 */
	private Context context ;

	private final String TAG = "SyncAdapter";
	
	private EcollectDAO dao ;
	
	private CommonDAO commonDAO;
	
	private String SYNC_LEAD_DATA;
	
	/**
	 * Set to true by uploadDocuments when the upload reply is 200 or 201, and read back by
	 * syncLeadData after each call, because uploadDocuments returns nothing.
	 */
	private boolean isDocumentsPosted;
	
	/**
	 * Files that the next postToServer or putToServer call sends as multipart parts; both reset it
	 * to an empty list after the request, so it must be filled just before the call that should
	 * carry the files.
	 */
	private List<File> listOfDocsToBeUploaded;
	
	/**
	 * Part name for every non-PDF file in a multipart upload; PDF_FILE_KEY is used when the
	 * extension is "pdf" in any letter case.
	 */
	private static final String IMAGE_FILE_KEY = "Image/jpg";
	
	private static final String PDF_FILE_KEY = "Document/pdf";
	
	List<File> listOfFiles = null;
	
	/**
	 * Static, so all instances share it. Each helper first sets it to 0, so a request that throws
	 * before a reply arrives reads as 0 rather than the previous request's code.
	 */
	private static int statusCode;
	
	private static final String CONTENT_TYPE = "content-type";
	private static final String AUTHORIZATION = "Authorization";
	
	/**
	 * 120000 ms is 2 minutes. It bounds opening the connection and each wait for response data.
	 */
	private final int CONNECTIONTIMEOUT = 120000;
	
	/**
	 * Filled per receipt in syncUsedReceiptsWithServer and read by deleteDataStoredLocally, which
	 * deletes these files; the delete must happen within the same receipt's iteration, or another
	 * receipt's files would be removed.
	 */
	private List<ContractPaymentDocuments> documentsFromLocalDB;
	
	
	public SyncAdapter(Context context, boolean autoInitialize) {
		super(context, autoInitialize);
		this.context = context ;
	}

	/**
	 * DAOs are fetched on every run. getToken gives null only when no agent is stored, and then
	 * nothing is synced.
	 */
	@Override
	public void onPerformSync(Account account, Bundle bundle, String s,
			ContentProviderClient contentProviderClient, SyncResult syncResult) {
		
		dao = EcollectDAO.getInstance(context);
		commonDAO = CommonDAO.getInstance(context);
		
		if(getToken() == null || getToken().equals("")) {
			return;
		}
		performSync();
		
	}

	private void performSync() {
		// Any exception is caught and logged so a failing step ends this sync run instead of
		// escaping onPerformSync.
		try {
			syncReceiptAllocations();
			// EcollectDAO.leadIds holds ids of leads with local changes; sendLeadData removes an
			// id once the server accepts it.
			if (EcollectDAO.leadIds.size() > 0) {
				syncLeadData();
			}
			syncAccountAllocations();
			syncOfflineReceipts();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error while syncing with server");
		}
	}
	
	
/**
 * Refills only when fewer than 10 unused receipts remain for this agent: with 9 the allocation is
 * fetched again, with 10 nothing is requested, and a null list also skips the fetch.
 */
private void syncReceiptAllocations() {
	Log.d(TAG, "Syncing Receipt allocation started.");
		
	List<Receipt> receiptsAllocated = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED , getAgent().getUser_name());
	if(receiptsAllocated != null && receiptsAllocated.size() < 10) {
		updateReceiptsInDB();	
	}
	
}

private void syncLeadData() {
	Log.d(TAG, "Syncing leads started.");
	if(EcollectDAO.leadIds != null && EcollectDAO.leadIds.size() > 0) {
		// Iterates a copy because sendLeadData removes ids from EcollectDAO.leadIds during this
		// loop, which would break iteration over the live collection.
		for (String leadId : new ArrayList<>(EcollectDAO.leadIds)) {
			boolean isLeadIdAutoGeneratedId = commonDAO.isAutoGeneratedId(leadId);
			boolean isOfflineLead = isLeadIdAutoGeneratedId;
			JSONObject mainJsonObject;
			if(isOfflineLead ) {
				mainJsonObject = new JSONObject();
			} else {
				// Null when the fetch fails or the reply is not JSON; the lead is then skipped and
				// keeps its id in leadIds for the next run.
				mainJsonObject = getLeadDetails(leadId);
				if(mainJsonObject != null) {
					try {
						mainJsonObject.put("trackingState", "Modified");
					} catch (JSONException e) {
						
					}
				}
				
			}
			Log.d(TAG, "URL="+SYNC_LEAD_DATA);
			if(mainJsonObject != null) {
				
				List<DocumentPojo> listOfModifiedDocuments =  commonDAO.getLeadDocs(leadId);
				// Starts true so a lead with no documents is still sent. Each document sets it
				// false and a successful upload sets it true again, and the results are combined
				// so it ends up true only when every document uploaded. For example, if A uploads
				// and B fails, the lead is not sent this round.
				isDocumentsPosted = true;
				if(listOfModifiedDocuments != null && listOfModifiedDocuments.size() > 0) {
					Log.d(TAG, "Syncing leads documents.");
					List<ProfileIdentifications> profileIdentificationList = new ArrayList<ProfileIdentifications>();
					JSONArray jsonArrayDoc =  new JSONArray();
					boolean allDocumentsPosted = true;
					for (DocumentPojo documentPojo : listOfModifiedDocuments) {
						isDocumentsPosted = false;
						// A fresh list per document, so one document's files are never sent again
						// with the next document's upload.
						listOfDocsToBeUploaded = new ArrayList<>();
						listOfDocsToBeUploaded.addAll(documentPojo.getFile());
						Log.d("listOfDocsToBeUploaded", "Syncing leads documents." + listOfDocsToBeUploaded);
						uploadDocuments(documentPojo, profileIdentificationList);
						allDocumentsPosted = allDocumentsPosted && isDocumentsPosted;
					}
					isDocumentsPosted = allDocumentsPosted;
					
				  // Only documents whose upload succeeded and whose reply was read have an entry
				  // here.
				  if(profileIdentificationList.size()>0){
					try {
						convertToJsonForUploadDocument(profileIdentificationList,jsonArrayDoc);
						// accumulate stores the array when the key is absent; when the fetched
						// lead already holds a JSONArray under this key, the new array is appended
						// to it as one element rather than merged.
						mainJsonObject.accumulate("ProfileIdentifications", jsonArrayDoc);
						Log.d(TAG, "Syncing leads documents." + jsonArrayDoc);
					} catch (JSONException e) {
						Log.e(TAG, "error while creating json",e);
					}

				  }
				}
				
				
				if(isDocumentsPosted) {
					List<Field> listOfModifiedFields;
					
					// Local field values for this lead; SaveDataHelper writes each into
					// mainJsonObject, guided by the field's group id and collection flag.
					listOfModifiedFields = commonDAO.getLeadDetails(leadId);
					

					for (Field field : listOfModifiedFields) {
						
						CustomField customField = new CustomField();
						customField.setGroupId(field.getFieldGroupId());
						// The stored flag is an int: 1 maps to true, any other value to false.
						customField.setHasCollectionId(field.getFieldHasCollectionId() == 1);
						
						try {
							SaveDataHelper.createJsonObject(field.getFieldName(), field.getFieldValue(), customField, mainJsonObject);
						} catch (Exception e) {
							Log.e(TAG, "error while creating json",e);
						}
					}
					
					// The full payload is appended to SyncLead.txt before sending.
					WriteFile.appendLog(mainJsonObject.toString(),"SyncLead.txt");
					sendLeadData(mainJsonObject, leadId ,isLeadIdAutoGeneratedId);
				}
			} else {
				Log.e(TAG,"Lead Details Not Found");
			}
		}
	}
}

/**
 * GETs the lead by id and parses the body. It returns the object only for 200 or 201; any other
 * code, including 0 from a failed request, gives null.
 */
private JSONObject getLeadDetails(String leadId) {
	String responseFromServer = getFromServer(E2EConstants.GET_VIEW_MYLEAD + leadId, getToken());
	if(statusCode == 200 || statusCode == 201) {
		try {
			return new JSONObject(responseFromServer);
		} catch (Exception e) {
			Log.e("", e.getMessage());
		}
	} else {
		Log.d("Get Lead Details", statusCode+"");
	}
	return null;
}
private void sendLeadData(JSONObject obj, final String leadId, boolean isLeadIdAutoGeneratedId) {
	
	Log.e("JSONObject", obj.toString());
	
	String resultString;
	if(isLeadIdAutoGeneratedId) {
		resultString = postToServer(E2EConstants.POST_ADDLEAD_DATA+"true&level=L1",
				"application/json; charset=UTF-8", getToken(), obj.toString());	
	} else {
		resultString = putToServer(E2EConstants.UPDATE_LEAD+"L3", "application/json; charset=UTF-8", getToken(), obj.toString());
	}
	
	if(statusCode == 200 || statusCode == 201) {
		commonDAO.deleteLeadDetails(leadId);
		EcollectDAO.leadIds.remove(leadId);
		Log.d("updating lead data", "StatusCode=" +statusCode+ " Result="+resultString);
	} else {
		Log.d("updating lead data", statusCode+"");
	}
}

/**
 * Sends the files that syncLeadData just put in listOfDocsToBeUploaded. Content type and body are
 * null, so the request carries only the multipart entity. The reply's name, size and path become a
 * ProfileIdentifications entry.
 */
private void uploadDocuments(DocumentPojo documentPojo ,List<ProfileIdentifications> profileIdentificationList){
	ContractPaymentDoc contractPaymentDoc = null;
	String response = postToServer(E2EConstants.UPLOAD_DOCUMENT,
			null, getToken(), null);

	if (statusCode == 200 || statusCode == 201) {
		isDocumentsPosted = true;
		Log.d(TAG, "Syncing leads status." + statusCode);

		try {
			JSONArray jsonArray = new JSONArray().put(new JSONObject(response));
			// The reply is one object, read here as a one-element array.
			for (int i = 0; i < jsonArray.length(); i++) {

				contractPaymentDoc = new ContractPaymentDoc();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				contractPaymentDoc.setFileName(jsonObject.getString("name"));
				contractPaymentDoc.setFileSize(jsonObject.getInt("size"));
				contractPaymentDoc.setPath(jsonObject.getString("path"));

			}
		} catch (Exception e) {
			Log.e(TAG,
					"Error while converting json contract doc object to java object");
		}

		// Stays null when the status was not 2xx or the reply could not be read, and then no
		// ProfileIdentifications entry is added.
		if (contractPaymentDoc != null) {
	         
			try {
				// The document's identification type id goes with the uploaded file's name and
				// path, so the server can tell which identification the file belongs to.
				setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(),
						(documentPojo.getProfileIdentificationTypeId()), 1 , profileIdentificationList );
				
			} catch (Exception e) {
				Log.e("SyncAdapter","error while creating json object for id doc", e);
			}
			
		}

		
	} else {
		Log.e("Syn documents status", statusCode+"");
		
	}
	
}

/**
 * Appends one ProfileIdentifications, holding the file name, path and identification type id, to
 * the caller's list.
 */
public void setDataForUploadDoucment(String fileName,String path,String profileIdentificationTypeId,int trackingState, List<ProfileIdentifications> profileIdentificationList){
	profileIdentificationDocs profileIdentificationDocs = new profileIdentificationDocs();
    profileIdentificationDocs.setFileName(fileName);
    profileIdentificationDocs.setPath(path);
    profileIdentificationDocs.setTrackingState(1);
    profileIdentificationDocs.setId("");
    List<profileIdentificationDocs> profileIdentificationDocsList = new ArrayList<>();
    profileIdentificationDocsList.add(profileIdentificationDocs);
	ProfileIdentifications profileIdentifications = new ProfileIdentifications();
	profileIdentifications.setFileName(fileName);
	profileIdentifications.setPath(path);
	profileIdentifications.setIdentificationTypeId(profileIdentificationTypeId);
	profileIdentificationList.add(profileIdentifications);
}

/**
 * Each entry is serialized with Gson and parsed back into a JSONObject so it can go into the
 * org.json array; the keys follow Gson's mapping of the object's fields.
 */
private void convertToJsonForUploadDocument(List<ProfileIdentifications> profileIdentificationList, JSONArray jsonArrayDoc) throws JSONException {
	for (ProfileIdentifications profileIdentifications : profileIdentificationList) {
		jsonArrayDoc.put(new JSONObject(new Gson().toJson(profileIdentifications)));
	}
}
/**
 * Only a 200 reply is stored, and 201 does not count. The body is parsed as a JSON array of
 * receipts and saved under the agent's user name.
 */
private void updateReceiptsInDB() {
	String resultString =  getFromServer(EcollectConstants.GETRECEIPTSALLOCATIONS, getToken());
	if (statusCode == 200) {

		Gson gson = new Gson();
		List<Receipt> receiptNumbers = gson.fromJson(resultString, new TypeToken<List<Receipt>>(){}.getType());
		dao.storeReceiptNumbersAllocated(receiptNumbers ,getAgent().getUser_name() );
		
	} else {
		Log.e(TAG, "Failed to update receipts allocation");
	}
}
/**
 * The body is parsed before the status check. After a failed request the body is "" and Gson
 * returns null for empty input, so the else branch runs and the stored accounts stay as they were.
 */
private void syncAccountAllocations() {
	
	String resultString = getFromServer(EcollectConstants.GETACCOUNTSALLOCATIONS, getToken());
	try {
		Gson gson = new Gson();
		List<AccountAllocated> accountAllocateds = gson.fromJson(resultString, new TypeToken<List<AccountAllocated>>(){}.getType());
		if (statusCode == 200 && accountAllocateds != null) {
			// Deleting first makes the stored list a replacement rather than a merge, and it
			// happens only after a 200 with a parsed list.
			dao.deleteAccountNumbers();
			dao.storeAccountNumbersAllocated(accountAllocateds , getAgent().getUser_name());
		} else {
			Log.e(TAG, "Failed to update accounts allocation");
		}
		
	} catch (Exception e) {
		Log.e(TAG, "Error while converting from Json list of accounts to java objects");
	}

}

/**
 * Receipts marked USED for this agent are the ones issued offline and not yet on the server.
 */
private void syncOfflineReceipts() {
	List<Receipt> receiptsUsed = dao .getReceiptNumbersAllocated(ReceiptStatus.USED , getAgent().getUser_name());
	if(receiptsUsed != null && receiptsUsed.size() >= 1) {
		syncUsedReceiptsWithServer(receiptsUsed);
	}
}

/**
 * For each receipt, uploads the payer image and then the payer documents, each in its own POST,
 * and posts the receipt details only when both steps count as done. The image is put in the list
 * alone, and the documents are added only after postToServer has emptied it, so each request
 * carries only its own files.
 */
private void syncUsedReceiptsWithServer(List<Receipt> receiptsUsed ) {

	for (Receipt allocatedReceipt : receiptsUsed) {

		listOfDocsToBeUploaded = new ArrayList<>();

		documentsFromLocalDB = dao.getPaymentDocs(allocatedReceipt
				.getReceiptNumber());

		File imageFile = getPayerImgFromLocalDB(documentsFromLocalDB);

		List<File> listOfDocsFromDb = getPayerDocsToUpload(documentsFromLocalDB);

		listOfDocsToBeUploaded.add(imageFile);
		String payerImageName = postPayerImage();
		// A receipt without an image counts as done; otherwise the image upload needs 200. This is
		// read right after postPayerImage, before the document upload overwrites statusCode.
		boolean isPayerImagePosted = imageFile == null || statusCode == 200;
		listOfDocsToBeUploaded.addAll(listOfDocsFromDb);
		List<ContractPaymentDocuments> contractPaymentDocuments = postPayerDocuments();
		// With no payer documents the step counts as done; otherwise it needs a 200 from the
		// document upload.
		boolean isPayerDocsPosted = listOfDocsFromDb.isEmpty() || statusCode == 200;

		if (isPayerImagePosted && isPayerDocsPosted) {
			postReceiptDetails(allocatedReceipt, payerImageName,
					contractPaymentDocuments);
		} else {
			Log.e(TAG, "Failed to upload receipt documents.");
		}
	}

}

/**
 * Collects the paths of entries typed PAYERDOCUMENT. If an entry throws, the files gathered before
 * it are still returned.
 */
private List<File> getPayerDocsToUpload(List<ContractPaymentDocuments> contractPaymentDocuments) {
	List<File> payerDocumentFilesExcludingImage = new ArrayList<>();
	try {
		for (ContractPaymentDocuments contractPaymentDocument : contractPaymentDocuments) {
			if (contractPaymentDocument.getCustomType() != null
					&& contractPaymentDocument.getCustomType().equals(CustomFileType.PAYERDOCUMENT)) {
				payerDocumentFilesExcludingImage.add(new File(
						contractPaymentDocument.getPath()));
			}
		}
	} catch (Exception e) {
		Log.e(TAG, "Error while getting docs to upload ");
	}
    return payerDocumentFilesExcludingImage;
}

/**
 * Returns the file of the first entry typed PAYERIMAGE, or null when there is none.
 */
private File getPayerImgFromLocalDB(
		List<ContractPaymentDocuments> contractPaymentDocuments) {
	File imageFile = null;
	for (ContractPaymentDocuments contractPaymentDocument : contractPaymentDocuments) {
		try {
			if (contractPaymentDocument.getCustomType() != null
					&& contractPaymentDocument.getCustomType()
							.equals(CustomFileType.PAYERIMAGE)) {

				imageFile = new File(
						contractPaymentDocument.getPath());
				break;
			}
		} catch (Exception e) {
			Log.e(TAG,
					"Error while getting payer image to upload ");
		}
	}
	return imageFile;
}

/**
 * Posts the pending files to the upload URL and reads the reply as a JSON array. It keeps the name
 * of the last element, so a two-element reply gives the second name, and returns null on a non-200
 * code or an unreadable reply.
 */
private String postPayerImage() {
	String payorImageName = null;
	String response = postToServer(E2EConstants.UPLOAD_DOCUMENT, null, getToken(), null);
	
	if(statusCode == 200) {
		try {
			JSONArray jsonArray = new JSONArray(response);
			
			for (int i = 0;i < jsonArray.length(); i++) {
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				payorImageName = jsonObject.getString("name");
			}
		} catch (Exception e) {
			Log.e(TAG , "Error while converting from Json image posting response to objects");
		}
	} else {
		Log.e(TAG, " Failed Uploading payer image which was captured in off-line mode started");
	}
	return payorImageName;
	
}

/**
 * Returns one entry per element of the reply array, with name, size and path. The result is null
 * on a non-200 code; if parsing fails partway, the entries read so far are returned.
 */
private List<ContractPaymentDocuments> postPayerDocuments() {

	List<ContractPaymentDocuments> contractDocuments = null;
	String response = postToServer(EcollectConstants.UPLOADPAYEEDOCUMENT, null, getToken(), null);
	
	if(statusCode == 200) {
		try {
			JSONArray jsonArray = new JSONArray(response);
			ContractPaymentDocuments contractPaymentDocuments = null;
			contractDocuments = new ArrayList<>();
			
			for (int i = 0;i < jsonArray.length(); i++) {
				contractPaymentDocuments = new ContractPaymentDocuments();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				contractPaymentDocuments.setFileName(jsonObject.getString("name"));
				contractPaymentDocuments.setFileSize(jsonObject.getInt("size"));
				contractPaymentDocuments.setPath(jsonObject.getString("path"));
				contractDocuments.add(contractPaymentDocuments);
				
				
			}
		} catch (Exception e) {
			Log.e(TAG , "Error while converting from documents posting response to objects");
		}
	} else {
		Log.e(TAG, " Failed Uploading payer documents which was captured in off-line mode started");
	}
	return contractDocuments;
}

/**
 * On 200 or 201 the receipt row and its files are deleted; otherwise the receipt stays USED and is
 * sent again on a later run.
 */
private void postReceiptDetails(Receipt receiptAllocated,
		String payerImageName,
		List<ContractPaymentDocuments> contractPaymentDocuments) {
	
	String jsonToPost = getJsonReceiptDetailsToPost(receiptAllocated,
			payerImageName, contractPaymentDocuments);
	
	postToServer(EcollectConstants.POSTRECEIPT,
			"application/json; charset=UTF-8", getToken(), jsonToPost);
	
	if (statusCode == 200 || statusCode == 201 ) {
		
		deleteDataStoredLocally(receiptAllocated.getReceiptNumber());
		
	} else {
		Log.e(TAG, "Failed to post receipt to server.");
	}

	Log.i(TAG, " Posting receipt details ended captured in off-line mode ");

}

/**
 * Builds the receipt payload from four local lookups by receipt number. A missing denomination,
 * other-charges or document part is replaced by an empty object or list, denominations present are
 * marked "Debit", and a null payer image name becomes "". The result is serialized with Gson.
 */
private String getJsonReceiptDetailsToPost(Receipt allocatedReceipt,
		String payerImageName,
		List<ContractPaymentDocuments> contractPaymentDocuments) {

	ReceiptDetails receiptDetails = dao
			.getReceiptDetails(allocatedReceipt.getReceiptNumber());

	PaymentDenominationDetails paymentDenominationDetails = dao
			.getPaymentDenominations(allocatedReceipt.getReceiptNumber());
	
	PaymentOtherCharges paymentOtherCharges = dao
			.getPaymentOtherCharges(allocatedReceipt.getReceiptNumber());

	PaymentBasic paymentBasic = dao
			.getPaymentBasicFromDataBase(allocatedReceipt.getReceiptNumber());

	if (paymentDenominationDetails != null) {
		paymentDenominationDetails.setTransactionType("Debit");
		receiptDetails.setPaymentDenominationDetails(paymentDenominationDetails);
	} else {
		receiptDetails.setPaymentDenominationDetails(new PaymentDenominationDetails());
	}
	if (paymentOtherCharges != null) {
		receiptDetails.setPaymentOtherCharges(paymentOtherCharges);
	} else {
		receiptDetails.setPaymentOtherCharges(new PaymentOtherCharges());
	}
	if(contractPaymentDocuments != null) {
		receiptDetails.setContractPaymentDocs(contractPaymentDocuments);
	} else {
		receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDocuments>());
	}
	if (payerImageName != null) {
		paymentBasic.setPayorImageName(payerImageName);
	} else {
		paymentBasic.setPayorImageName("");
	}
	receiptDetails.setPaymentBasic(paymentBasic);

	Gson gson = new Gson();
	return gson.toJson(receiptDetails);

}

/**
 * Removes the receipt row first and then each file still on disk; an exception stops the remaining
 * deletions and is only logged.
 */
private void deleteDataStoredLocally(String receiptNumber ) {
	
	try {
	
		dao.deleteReceiptNumbersAllocated(receiptNumber);
		
		for (ContractPaymentDocuments contractPaymentDocuments : documentsFromLocalDB) {
			File file = new File(contractPaymentDocuments.getPath());
			if(file.exists()) {
				file.delete();
			}
		}
	} catch( Exception e) {
		Log.e(TAG,"Error in deleting data stored locally ");
	}
	
}

	/**
	 * params[0] is the URL and params[1] the Authorization header, skipped when null. Each call
	 * builds its own client and shuts it down in finally. On any exception the body is ""; if
	 * reading the body fails after the reply arrived, statusCode keeps the reply's code.
	 */
	private String getFromServer(String... params) {
		String responseString = "";
		HttpResponse response;
		statusCode = 0;
		DefaultHttpClient httpClient = null;
		
		try {
			httpClient = new DefaultHttpClient();

			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, CONNECTIONTIMEOUT);
			httpClient.setParams(httpParameters);
			HttpGet httpGet = new HttpGet(params[0]);
			
			if(params[1] != null) {
				httpGet.addHeader(AUTHORIZATION , params[1]);
			}

			response = httpClient.execute(httpGet);
			statusCode = response.getStatusLine().getStatusCode();
			responseString = EntityUtils.toString(response.getEntity());

		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, " Unsupported encoding error.");
		} catch (ClientProtocolException e) {
			Log.e(TAG, " Client protocol error.");
		} catch (SocketTimeoutException e) {
			Log.e(TAG, " Sorry, socket timeout.");
		} catch (ConnectTimeoutException e) {
			Log.e(TAG, " Sorry, connection timeout.");
		} catch (IOException e) {
			Log.e(TAG, " I/O error(May be server down).");
		} catch (Exception e) {
			Log.e(TAG , " Error while posting to server");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return responseString;
	}
	
	/**
	 * params are the URL, content type, Authorization header and string body, each skipped when
	 * null. A new client is built per call and shut down in finally, and on failure the body is
	 * "".
	 */
	private String postToServer(String... params) {
		String responseString = "";

		HttpResponse response;
		statusCode = 0;
		DefaultHttpClient httpClient = null;
		
		try {
			Log.i(TAG, "Posting to server started");
			Log.i(TAG, "Posting to the API " + params[0]);
			httpClient = new DefaultHttpClient();
			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, CONNECTIONTIMEOUT);
			httpClient.setParams(httpParameters);
			HttpPost httpPost = new HttpPost(params[0]);

			if(params[1] != null) {
				httpPost.setHeader(CONTENT_TYPE , params[1]);
			}
			if(params[2] != null) {
				httpPost.addHeader(AUTHORIZATION, params[2]);
			}
			if(params[3] != null) {
				httpPost.setEntity(new StringEntity(params[3], "UTF-8"));
			}
			// Pending files replace any string body set above, so a request carries either JSON or
			// files, and files take precedence.
			if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
				
				MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
				multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

				for (File file : listOfDocsToBeUploaded) {
					Log.i(TAG, "Posting file " + file.getPath());
					Log.i(TAG, "path " + file.getPath());
					// The part name is chosen by extension: "report.PDF" goes under PDF_FILE_KEY,
					// while "photo.jpg" or a file without an extension goes under IMAGE_FILE_KEY.
					if (EcollectHelper.getFileExtension(file).equalsIgnoreCase("pdf")) {
						multipartEntityBuilder.addBinaryBody(PDF_FILE_KEY, file);
					} else {
						multipartEntityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);
					}

				}
				httpPost.setEntity(multipartEntityBuilder.build());
					
			} 
			response = httpClient.execute(httpPost);
			statusCode = response.getStatusLine().getStatusCode();
			responseString = EntityUtils.toString(response.getEntity());
			
			Log.i(TAG, " Response received after posting "+ response);

		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, " Unsupported encoding error.");
		} catch (ClientProtocolException e) {
			Log.e(TAG, " Client protocol error.");
		} catch (SocketTimeoutException e) {
			Log.e(TAG, " Sorry, socket timeout.");
		} catch (ConnectTimeoutException e) {
			Log.e(TAG, " Sorry, connection timeout.");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, " I/O error(May be server down).");
		} catch (Exception e) {
			Log.e(TAG , " Error while posting to server");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		// Emptied after every call, including failed ones, so the files are never attached to the
		// next request.
		listOfDocsToBeUploaded = new ArrayList<File>();
		return responseString;
	}
	
	/**
	 * Same parameters and handling as postToServer, sent as a PUT.
	 */
	private String putToServer(String... params) {
		String responseString = "";

		HttpResponse response;
		statusCode = 0;
		DefaultHttpClient httpClient = null;
		
		try {
			
			httpClient = new DefaultHttpClient();
			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, CONNECTIONTIMEOUT);
			httpClient.setParams(httpParameters);
			HttpPut httpPut = new HttpPut(params[0]);

			if(params[1] != null) {
				httpPut.setHeader(CONTENT_TYPE , params[1]);
			}
			if(params[2] != null) {
				httpPut.addHeader(AUTHORIZATION, params[2]);
			}
			if(params[3] != null) {
				httpPut.setEntity(new StringEntity(params[3], "UTF-8"));
			}
			if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
				
				MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
				multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
				
				for (File file : listOfDocsToBeUploaded) {
					if (EcollectHelper.getFileExtension(file).equalsIgnoreCase("pdf")) {
						multipartEntityBuilder.addBinaryBody(PDF_FILE_KEY, file);
					} else {
						multipartEntityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);
					}
				}
				
				httpPut.setEntity(multipartEntityBuilder.build());
				
			}
			response = httpClient.execute(httpPut);
			statusCode = response.getStatusLine().getStatusCode();
			responseString = EntityUtils.toString(response.getEntity());

		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, " Unsupported encoding error.");
		} catch (ClientProtocolException e) {
			Log.e(TAG, " Client protocol error.");
		} catch (SocketTimeoutException e) {
			Log.e(TAG, " Sorry, socket timeout.");
		} catch (ConnectTimeoutException e) {
			Log.e(TAG, " Sorry, connection timeout.");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, " I/O error(May be server down).");
		} catch (Exception e) {
			Log.e(TAG , " Error while posting to server");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		listOfDocsToBeUploaded = new ArrayList<File>();
		return responseString;
	}
	
	/**
	 * The stored agent's user name keys the receipt and account allocations in the DAO.
	 */
	private User getAgent() {
		User.getInstance();
		return dao.getAgentDetails();
	}
	
	/**
	 * Builds "Bearer " plus the stored access token, and returns null when no agent is stored.
	 */
	private String getToken() {
		User agent = dao.getAgentDetails();
		String token = null;
			if(agent != null) {
				token = "Bearer " + agent.getAccess_token();
			} 
		return token;
	}

}
