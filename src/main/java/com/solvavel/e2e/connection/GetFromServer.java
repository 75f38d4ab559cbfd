/*
 * Performs an HTTP GET with an optional Authorization header on a background thread and passes the
 * URL, body and status code to the creating context through OnTaskCompleted. A wait dialog that
 * cannot be cancelled is shown before the request; onPostExecute dismisses it and fires the
 * callback. The client runs with no timeout parameters of its own, unlike the lookup tasks beside
 * it.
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
import org.apache.http.util.EntityUtils;

public class GetFromServer extends AsyncTask<String, String, String> {

	/**
	 * Held per instance, and each run resets it to 0.
	 */
	private int statusCode ;
	private static final String TAG = "Get From Server";
	private static final String AUTHORIZATION = "Authorization";
	private final  String progressDaialgMessage = "Please wait..";

	private OnTaskCompleted callBackListener;
	private ProgressDialog progressDialog;
	private String connectionURI;

	public GetFromServer(Context _context) {

		// The context must implement OnTaskCompleted, otherwise the cast throws ClassCastException
		// during construction.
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
		String response = "";
		connectionURI = data[0];
		statusCode = 0;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			Log.i(TAG, "Getting from server started");
			Log.i(TAG, "Got url for get " + data[0]);

			HttpGet httpGet = new HttpGet(data[0]);
			// Callers must pass at least two strings, since data[1] is read unconditionally; a
			// null second entry only leaves the header out.
			if (data[1] != null) {
				httpGet.addHeader(AUTHORIZATION, data[1]);
			}

			HttpResponse httpResponse = httpClient.execute(httpGet);
			// The status is stored before the body is read. If reading the entity fails, the
			// callback still gets the server's code together with an empty body.
			statusCode = httpResponse.getStatusLine().getStatusCode();
			Log.d(TAG, "Response Code " + httpResponse.getStatusLine().getStatusCode());
			response = EntityUtils.toString(httpResponse.getEntity());
			Log.i(TAG, " Response received after posting " + httpResponse);

			httpClient.clearRequestInterceptors();
			httpClient.clearResponseInterceptors();
			// Reached only after EntityUtils has consumed the whole entity; the finally block
			// shuts the connection manager down on every path.
			httpGet.abort();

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
			// Without a showing dialog the callback is skipped, so the listener hears nothing if
			// the dialog was dismissed elsewhere.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				callBackListener.onTaskCompleted(connectionURI, result, statusCode);
			}
		}
	}
}
