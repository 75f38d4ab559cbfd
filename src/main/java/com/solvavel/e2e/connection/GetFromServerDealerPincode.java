/*
 * Issues an HTTP GET on a background thread after stripping every occurrence of the text
 * "dealerPinCode" from the given URL. The body and status code go to the creating context through
 * OnTaskCompleted, together with the unstripped string. Connect and read limits of one minute each
 * are applied through BasicHttpParams. A dialog that cannot be cancelled is shown in onPreExecute
 * and removed in onPostExecute, just before the callback; onProgressUpdate can change its text.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class GetFromServerDealerPincode extends AsyncTask<String, String, String> {

	private static final String TAG = "Get From Server";
	private static final String AUTHORIZATION = "Authorization";
	private static final String progressDaialgMessage = "Please wait..";
	private static final String progressDialogMsgAfter30Sec = "Server seems to be slow. Please wait up to next 30sec..";

	/**
	 * 1 × 60000 = 60000 ms, so both the connect wait and each read wait are capped at one minute.
	 */
	private static final int CONNECTIONTIMEOUT = 1 * 60000;
	private static final int SOCKETTIMEOUT = 1 * 60000;

	private OnTaskCompleted callBackListener;
	private ProgressDialog progressDialog;
	private String connectionURI;
	private String connectionURLPost;

	private int statusCode;

	public GetFromServerDealerPincode(Context _context) {

		// A context that does not implement OnTaskCompleted makes this cast throw
		// ClassCastException.
		callBackListener = (OnTaskCompleted) _context;
		progressDialog = new ProgressDialog(_context);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... data) {

		connectionURI = data[0];
		String response = "";
		// Every occurrence is removed, so "12dealerPinCode34" becomes "1234". The request uses the
		// stripped form, while connectionURI keeps the marker for the callback.
		connectionURLPost = connectionURI.toString().replace("dealerPinCode","");

		data[0] = connectionURLPost;

		// 0 is what the callback receives whenever no response body was read to completion.
		statusCode = 0;
		// Created before the try, so the finally block can shut it down without a null check.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			Log.i(TAG, "Getting from server started");
			Log.i(TAG, "Getting from the API " + connectionURI);

			BasicHttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);

			httpClient.setParams(httpParameters);

			HttpGet httpGet = new HttpGet(data[0]);
			// data[1] is read unconditionally, so at least two strings are required; a null second
			// entry omits the Authorization header.
			if (data[1] != null) {
				httpGet.addHeader(AUTHORIZATION, data[1]);
			}

			HttpResponse httpResponse = httpClient.execute(httpGet);
			Log.d(TAG, "Response Code " + httpResponse.getStatusLine().getStatusCode());
			response = EntityUtils.toString(httpResponse.getEntity());
			// Set after the body is read, so a failure in EntityUtils leaves the status at 0 with
			// an empty response.
			statusCode = httpResponse.getStatusLine().getStatusCode();
			Log.i(TAG, " Response received after posting " + httpResponse);

		} catch (UnsupportedEncodingException e1) {
			Log.e(TAG, " Unsupported encoding error.");
		} catch (ClientProtocolException e1) {
			Log.e(TAG, " Client protocol error.");
		} catch (SocketTimeoutException e2) {
			Log.e(TAG, " Sorry, socket timeout.");
		} catch (ConnectTimeoutException e3) {
			Log.e(TAG, " Sorry, connection timeout.");
		} catch (IOException e7) {
			Log.e(TAG, " I/O error(May be server down).");
		} catch (Exception e) {
			Log.e(TAG, " Error while posting to server");
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		Log.d(TAG, " Response received " + response);
		Log.i(TAG, " Getting from server ended..");
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null) {
			// The callback depends on the dialog still showing; if it was dismissed elsewhere, the
			// listener is not told.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				callBackListener.onTaskCompleted(connectionURI, result, statusCode);
			}
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		// Called on the UI thread after publishProgress; the first value replaces the dialog
		// message.
		progressDialog.setMessage(values[0]);
	}
}
