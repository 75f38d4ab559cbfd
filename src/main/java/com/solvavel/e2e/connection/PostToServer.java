/*
 * Sends HTTP POST requests on a background thread behind a non-cancelable progress dialog and
 * reports the original URL, response body and status code to the context's OnTaskCompleted.
 * doInBackground takes five strings (URL, content type, authorization, JSON body, route name) and
 * args[4] chooses the route: the login route and "LEAD UPLOAD DOC" post the caller's headers, body
 * and files, while the two level routes build JSON from static data in E2EHelper and send it with
 * a bearer token. statusCode and connectionURI are written on the background thread and read in
 * onPostExecute. Files are attached only when the constructor that takes a list was used.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostToServer extends AsyncTask<String,String,String> implements HelperInterface
{
	/**
	 * Set by each level route so its debug log lines carry a route label.
	 */
	private String FUNCTION_TAG;
	private static final String TAG = "Post to server";
	private static final String CONTENT_TYPE = "content-type";
	private static final String AUTHORIZATION = "Authorization";
	/**
	 * Both keys are "file", so PDF and image parts are sent under the same form field name
	 * whichever branch is taken.
	 */
	private static final String PDF_FILE_KEY = "file";
	private static final String IMAGE_FILE_KEY = "file";

	private String connectionURI;
	private List<File> listOfDocsToBeUploaded;

	private OnTaskCompleted callBackListener;
	private final String progressDaialgMessage="Please wait connecting to Server..";
	private int statusCode;
	private ProgressDialog progressDialog;

	/**
	 * The files are copied into a new list, so later changes to the caller's list do not affect
	 * the upload; a null list fails here with NullPointerException.
	 */
	public PostToServer(Context context,List<File> docsToBeUploaded)
	{
		callBackListener = (OnTaskCompleted) context;

		listOfDocsToBeUploaded=new ArrayList<File>();
		listOfDocsToBeUploaded.addAll(docsToBeUploaded);

		progressDialog =new ProgressDialog(context);
	}
        
    /**
     * Without files listOfDocsToBeUploaded stays null, which the null checks before building a
     * multipart body rely on.
     */
    public PostToServer(Context context)
    {
    	callBackListener = (OnTaskCompleted) context;
    	
    	progressDialog =new ProgressDialog(context);
    }
    
    @Override
    protected void onPreExecute()
    {
    	progressDialog.setMessage(progressDaialgMessage);
    	progressDialog.setCancelable(false);
    	progressDialog.show();
    }

    @Override
    protected String doInBackground(String... args)
    {
        System.out.println("inside background process");
        // Reset so a failed request reports 0 rather than a stale code.
        statusCode=0;
        // Spaces are not allowed in the URL, encode them as %20
        connectionURI = args[0];
        // Only spaces are encoded, e.g. "a b" becomes "a%20b"; connectionURI keeps the unencoded
        // form for the callback.
        args[0] = connectionURI.replaceAll(" ", "%20");

        // Fewer than five arguments or a null route name throws here, outside any try block, so
        // the task fails on the background thread.
        String formName = args[4];

        String responseString = "";
        // The first three routes match case-insensitively, the last only exactly; an unmatched
        // name returns "" with status 0.
        if(formName.equalsIgnoreCase(E2EHelper.LOGIN_MODULE))
        {
        	E2EHelper.printDebugLog("Starting post for "+formName, Thread.currentThread().getStackTrace()[2]);
	        DefaultHttpClient client = null;
	        try
	        {

	            Log.i(TAG, "Posting to server started");
	            client = new DefaultHttpClient();

	            HttpPost httpPost = new HttpPost(args[0]);

	            if(args[1]  != null)
	            	httpPost.setHeader(CONTENT_TYPE, args[1]);

	            if(args[2]  != null)
	            	httpPost.addHeader(AUTHORIZATION, args[2]);

	            if(args[3]  != null)
	            {
	            	Log.i(TAG, "Posting Json body");

					httpPost.setEntity(new StringEntity(args[3], HTTP.UTF_8));
	            }        
	            
	            // setEntity replaces the JSON entity set above, so when files are present only the
	            // multipart body is sent.
	            if(listOfDocsToBeUploaded!=null && listOfDocsToBeUploaded.size() > 0)
	            {
	            	MultipartEntityBuilder multiEntityBuilder = MultipartEntityBuilder.create();
	    	        multiEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                    // Each file becomes one binary part; the extension test only chooses between
                    // two keys that currently hold the same name.
                    for(File fileToBeUploaded : listOfDocsToBeUploaded) {
                        Log.i(TAG, "Posting file " + fileToBeUploaded.getPath());
                        if (E2EHelper.getFileExtension(fileToBeUploaded).equalsIgnoreCase("pdf")) {
                            multiEntityBuilder.addBinaryBody(PDF_FILE_KEY, fileToBeUploaded);
                        } else {
                            multiEntityBuilder.addBinaryBody(IMAGE_FILE_KEY, fileToBeUploaded);
                        }
					}
					httpPost.setEntity(multiEntityBuilder.build());

	            }        
	            
	            // This client gets no explicit timeouts, unlike the level routes, so the library
	            // defaults apply.
	            HttpResponse response = client.execute(httpPost);

	            // The status is stored before the body is read, so a failure while reading still
	            // leaves the real code for the callback.
	            statusCode = response.getStatusLine().getStatusCode();

	            Log.d(TAG, "Response Code "+response.getStatusLine().getStatusCode());
	            responseString = EntityUtils.toString(response.getEntity());

	            Log.i(TAG, " Response received after posting " + response);

	        }
	        catch (UnsupportedEncodingException e)
	        {
	            Log.e(TAG, " Unsupported encoding error.");
	        }
	        catch (ClientProtocolException e)
	        {
	            Log.e(TAG, " Client protocol error.");
	        }
	        catch (SocketTimeoutException e)
	        {
	            Log.e(TAG, " Sorry, socket timeout.");
	        }
	        catch (ConnectTimeoutException e)
	        {
	            Log.e(TAG, " Sorry, connection timeout.");
	        }
	        catch (IOException e)
	        {
	            // Only these checked exceptions are caught; a runtime exception propagates out of
	            // doInBackground.
	            Log.e(TAG, " I/O error(May be server down).");
	        }
	        finally
	        {
	            if(client != null)
	            	client.getConnectionManager().shutdown();
	        }

	        Log.d(TAG, " Response received " + responseString);
	        Log.i(TAG, " Posting to server ended..");
        }

        else if(formName.equalsIgnoreCase(E2EHelper.POST_LEVEL_1)){
			E2EHelper.printDebugLog("Starting post for "+formName, Thread.currentThread().getStackTrace()[2]);
			System.out.println("posting for level 1");
			responseString =  PostLevel1(args);
        }

		else if(formName.equalsIgnoreCase(E2EHelper.POST_LEVEL_2)){
			E2EHelper.printDebugLog("Starting post for "+formName, Thread.currentThread().getStackTrace()[2]);
			System.out.println("posting for level 2");

        	responseString =  PostLevel2(args);
        }

		else if(formName.equals("LEAD UPLOAD DOC")){
			E2EHelper.printDebugLog("Starting post for "+formName, Thread.currentThread().getStackTrace()[2]);
			responseString =  uploadLeadDocuments(args);
		}
        return responseString;
    }
    
    @Override
    protected void onPostExecute(String result)
    {
    	// The result is delivered only if the dialog is still showing, and delivery happens on the
    	// UI thread after dismissal.
    	if (progressDialog != null && progressDialog.isShowing()) 
    	{
    		progressDialog.dismiss();
    		callBackListener.onTaskCompleted(connectionURI, result,statusCode);
    	}
    }

	/**
	 * Same request flow as the login route, except that the JSON body text is written to the log.
	 */
	private String uploadLeadDocuments(String args[]) {
		String responseString = "";
		DefaultHttpClient client = null;
		try
		{

			Log.i(TAG, "Posting to server started");
			client = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(args[0]);

			if(args[1]  != null)
				httpPost.setHeader(CONTENT_TYPE, args[1]);

			if(args[2]  != null)
				httpPost.addHeader(AUTHORIZATION, args[2]);

			if(args[3]  != null)
			{
				Log.i(TAG, "Posting Json "+args[3]);

				httpPost.setEntity(new StringEntity(args[3], HTTP.UTF_8));
			}

			// Multipart upload replaces any JSON body set just above, because setEntity keeps only
			// the last entity.
			if(listOfDocsToBeUploaded!=null && listOfDocsToBeUploaded.size() > 0)
			{
				MultipartEntityBuilder multiEntityBuilder = MultipartEntityBuilder.create();
				multiEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

				for(File fileToBeUploaded : listOfDocsToBeUploaded) {
					Log.i(TAG, "Posting file " + fileToBeUploaded.getPath());
					if (E2EHelper.getFileExtension(fileToBeUploaded).equalsIgnoreCase("pdf")) {
						multiEntityBuilder.addBinaryBody(PDF_FILE_KEY, fileToBeUploaded);
					} else {
						multiEntityBuilder.addBinaryBody(IMAGE_FILE_KEY, fileToBeUploaded);
					}
				}
				httpPost.setEntity(multiEntityBuilder.build());

			}

			HttpResponse response = client.execute(httpPost);

			statusCode = response.getStatusLine().getStatusCode();

			Log.d(TAG, "Response Code "+response.getStatusLine().getStatusCode());
			responseString = EntityUtils.toString(response.getEntity());

			Log.i(TAG, " Response received after posting " + response);

		}
		catch (UnsupportedEncodingException e)
		{
			Log.e(TAG, " Unsupported encoding error.");
		}
		catch (ClientProtocolException e)
		{
			Log.e(TAG, " Client protocol error.");
		}
		catch (SocketTimeoutException e)
		{
			Log.e(TAG, " Sorry, socket timeout.");
		}
		catch (ConnectTimeoutException e)
		{
			Log.e(TAG, " Sorry, connection timeout.");
		}
		catch (IOException e)
		{
			Log.e(TAG, " I/O error(May be server down).");
		}
		finally
		{
			if(client != null)
				client.getConnectionManager().shutdown();
		}
		Log.d(TAG, " Response received " + responseString);
		Log.i(TAG, " Posting to server ended..");

		return responseString;
    }
    
	/**
	 * Only args[0] is used; headers are fixed to JSON and a bearer token taken from
	 * E2EHelper.TOKEN, and the body comes from static level-one data.
	 */
	private String PostLevel1(String args[])
	{
		String responseString = "";
		HttpPost httpPost;
		DefaultHttpClient client = null;
		try 
		{
			
			FUNCTION_TAG="POST_ADD_LEAD_LEVEL_1";
			String url= args[0];

			E2EHelper.printDebugLog("Posting to server started for "+FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("URL for "+FUNCTION_TAG+" is "+url, Thread.currentThread().getStackTrace()[2]);
			
			//CONNECTING TO THE SERVER
			HttpParams httpParamsToConnectToServer = new BasicHttpParams();
	        // Connecting may take up to 10 seconds and each socket read up to 60 seconds.
	        HttpConnectionParams.setConnectionTimeout(httpParamsToConnectToServer, 10000);
	        HttpConnectionParams.setSoTimeout(httpParamsToConnectToServer, 60000);
			
			client = new DefaultHttpClient(httpParamsToConnectToServer);
			httpPost = new HttpPost(url);
			
			httpPost.setHeader("content-type", "application/json");
			httpPost.setHeader("Authorization", "Bearer " + E2EHelper.TOKEN);
			
			StringEntity entity =  new StringEntity(buidRequestAddLevelOne().toString(), HTTP.UTF_8);
			entity.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
			
			httpPost.setEntity(entity);
			HttpResponse response = client.execute(httpPost);
			
			statusCode = response.getStatusLine().getStatusCode();
			
			E2EHelper.printDebugLog("Response Status Code for  "+FUNCTION_TAG+" is "+response.getStatusLine().getStatusCode(), Thread.currentThread().getStackTrace()[2]);
			
			// The body is decoded as UTF-8, whereas the login route uses the entity's own charset.
			responseString = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
			
			E2EHelper.printDebugLog("Response for  "+FUNCTION_TAG+" is "+responseString, Thread.currentThread().getStackTrace()[2]);

		} 
		
		
		catch (UnsupportedEncodingException e)
		{
			// After any failure the method returns "" and statusCode keeps the 0 set in
			// doInBackground.
			e.printStackTrace();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(client != null)
				client.getConnectionManager().shutdown();
		}
		return responseString;
	}

	
	/**
	 * Builds the level-one body from E2EHelper.LEVEL1DATA plus fixed values; a JSONException
	 * leaves the object with only the keys put before it.
	 */
	private static JSONObject buidRequestAddLevelOne(){
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonIdentificationDocs;
		
		try {
				jsonObject.put("firstName", E2EHelper.LEVEL1DATA.getFirstName());	
				jsonObject.put("middleName", "sample string 2");
				jsonObject.put("lastName", E2EHelper.LEVEL1DATA.getLastName());	
				jsonObject.put("primaryMobileNumber",E2EHelper.LEVEL1DATA.getPhoneNumber());	
				jsonObject.put("primaryEMail", E2EHelper.LEVEL1DATA.getEmailId());	
				jsonObject.put("dateOfBirth","1970-08-14T06:00:35.5271441+00:00");	
				jsonObject.put("profileImage", "sample string 7");	 
				jsonObject.put("locationId", 1);
				// The identification documents come from E2EHelper.LIST_OF_LEAD_DOCUMENTS and are
				// nested as an array under profileIdentifications.
				jsonIdentificationDocs = getUploadDocToUpload();
				jsonObject.put("profileIdentifications", jsonIdentificationDocs);
			   
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		E2EHelper.printDebugLog("passing lead "+jsonObject.toString(), Thread.currentThread().getStackTrace()[2]);
		
		return jsonObject;
	}
	
	
	
	/*LEVEL 2*/
	private String PostLevel2(String uri[])
	{
		String responseString = "";
		HttpPost httpPost;
		DefaultHttpClient client = null;
		try
		{
			// Written to the shared field, so log labels reflect whichever level route ran last on
			// this instance.
			FUNCTION_TAG="POST_ADD_LEAD_LEVEL_2";
			String url= uri[0];
			E2EHelper.printDebugLog("got post for"+" "+FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("Posting to server started for "+FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("level 2 URL "+url, Thread.currentThread().getStackTrace()[2]);
			
			//CONNECTING TO THE SERVER
			HttpParams httpParamsToConnectToServer = new BasicHttpParams();
	        HttpConnectionParams.setConnectionTimeout(httpParamsToConnectToServer, 10000);
	        HttpConnectionParams.setSoTimeout(httpParamsToConnectToServer, 60000);
			
			client = new DefaultHttpClient(httpParamsToConnectToServer);
			httpPost = new HttpPost(url);
			
			httpPost.setHeader("content-type", "application/json");
			// The bearer token is read at call time, so it must already be set in E2EHelper before
			// this task runs.
			httpPost.setHeader("Authorization", "Bearer " + E2EHelper.TOKEN);
			
			StringEntity entity =  new StringEntity(buidRequestAddLevelTwo().toString(), HTTP.UTF_8);
			entity.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
			
			httpPost.setEntity(entity);
			HttpResponse response = client.execute(httpPost);
			
			statusCode = response.getStatusLine().getStatusCode();
			E2EHelper.printDebugLog("level 2 status code "+statusCode, Thread.currentThread().getStackTrace()[2]);
			responseString = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
			E2EHelper.printDebugLog("level 2 response "+responseString, Thread.currentThread().getStackTrace()[2]);
			
			E2EHelper.printDebugLog("level 2 post end ", Thread.currentThread().getStackTrace()[2]);
			
			
		} 
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(client != null)
				client.getConnectionManager().shutdown();
		}
		
		
		return responseString;
	}
	
	/**
	 * Builds the level-two body from the profile id returned by level one, the selected product id
	 * and the custom fields of both levels.
	 */
	private JSONObject buidRequestAddLevelTwo(){
		JSONObject jsonObject = new JSONObject();
		JSONObject jsonObject1;
		try {
				
			E2EHelper.printDebugLog("level 2 Profile id  "+E2EHelper.PROFILE_ID_FROM_LEAD_1, Thread.currentThread().getStackTrace()[2]);
			
			jsonObject.put("profileId", E2EHelper.PROFILE_ID_FROM_LEAD_1);
			jsonObject.put("itemId", E2EHelper.SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER.getId());
			JSONArray array = new JSONArray();
			
			E2EHelper.printDebugLog("got filed "+E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS.toString(), Thread.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("got filed "+E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS.toString(), Thread.currentThread().getStackTrace()[2]);
			
			// Level-one fields come first, then level-two fields, and each becomes one object in
			// ContractCustomFields in that order.
			List<UploadField> arrlist = new ArrayList<UploadField>();
			arrlist.addAll(E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS);
			arrlist.addAll(E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS);
			
			for(UploadField field : arrlist)
			{
				E2EHelper.printDebugLog("got filed "+field.getObservation(), Thread.currentThread().getStackTrace()[2]);
				
				jsonObject1 = new JSONObject();
				
				jsonObject1.put("profileCustomFieldTypeId", field.getProfileCustomFiledTypeId());
				jsonObject1.put("profileCustomFieldSelectionId", field.getProfileCustomFiledSelectedId());
				jsonObject1.put("observation", field.getObservation());
				
				array.put(jsonObject1);
			}
			jsonObject.put("ContractCustomFields", array);
			// Only this logged copy is reformatted by inserting line breaks and tabs around braces
			// and brackets, e.g. {"a":[1]} gains newlines around each brace; the returned object
			// is unchanged.
			String str = jsonObject.toString().replace("{", " \n{\n ");
			str = str.replace("}", " \n}\n ");
			str = str.replace("[", " \t[");
			str = str.replace("]", " \t] ");
			E2EHelper.printDebugLog("jsonobj str "+str, Thread.currentThread().getStackTrace()[2]);	
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return jsonObject;
	}

	//Return the jsonArray that containes all docs upload for a lead
	private static JSONArray getUploadDocToUpload(){
		// A null document list throws NullPointerException at size(), which the JSONException
		// handler does not catch.
		List<UploadDocumentPojo> docsToBeUploaded = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
		JSONArray array = null;
		try {
			int docsSize = docsToBeUploaded.size();
			array = new JSONArray();
			for (int i = 0; i < docsSize; i++) {
				JSONObject docDetails = new JSONObject();
				docDetails.put("profileIdentificationTypeId", docsToBeUploaded.get(i).getUploadDocId());
				List<IdentificationDocType> typeDocs = docsToBeUploaded.get(i).getIdentificationDocTypes();
				// The document type id is taken from the first entry, so each document needs at
				// least one IdentificationDocType or an IndexOutOfBoundsException escapes.
				docDetails.put("profileIdentificationDocTypeId", typeDocs.get(0).getIdentificationDocTypeId());
				JSONArray docTypeProperties = new JSONArray();
				// Each type entry contributes one path and file name pair to
				// profileIdentificationDocs.
				for (int j = 0; j < typeDocs.size(); j++) {
					JSONObject docTypeObj = new JSONObject();
					docTypeObj.put("path", typeDocs.get(j).getFilePath());
					docTypeObj.put("fileName", typeDocs.get(j).getFileName());
					docTypeProperties.put(docTypeObj);
				}
				docDetails.put("profileIdentificationDocs", docTypeProperties);
				docDetails.put("value", docsToBeUploaded.get(i).getIdentificationType());

				array.put(docDetails);
			}
		} catch (JSONException je) {
			// On a JSONException the array returned holds only the documents added before the
			// failure.
			E2EHelper.printErrorLog("Error during creation of upload doc json for Lead", Thread.currentThread().getStackTrace()[2]);
		}
		return array;
	}


}
