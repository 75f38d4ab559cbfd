/*
 * Performs an HTTP GET on a background thread and passes the response body as a string to an
 * OnTaskCompleted listener, along with the original URI and the status code. The constructors take
 * an implementing Context, a Fragment that implements the listener, or a Context paired with one
 * of two specific fragments. Each sets the listener and, when a Context is available, the progress
 * dialog. onPreExecute shows a non-cancelable dialog, doInBackground fetches, and onPostExecute
 * dismisses the dialog and calls back only if it is still showing. Errors are logged and yield an
 * empty body, with status 0 when no response arrived.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;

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
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class GetFromServer extends AsyncTask<String, String, String> 
{
	private static final String TAG = "Get From Server";
	private static final int SOCKETTIMEOUT = 60000;
	private static final int CONNECTIONTIMEOUT = 60000;
	private static final String progressDaialgMessage = "Please wait..";
	private static final String progressDialogMsgAfter30Sec = "Server seems to be slow. "+
			"Please wait up to next 30sec..";
	private static final String AUTHORIZATION = "Authorization";
	private ProgressDialog progressDialog;
	private OnTaskCompleted callBackListener;
	private String connectionURI;
	private int statusCode;
	private Context activityContext;

	public GetFromServer(Context context) //context has CallBack
	{
		// The cast throws ClassCastException at construction if the Context does not implement
		// OnTaskCompleted.
		this.callBackListener =  (OnTaskCompleted) context;
		this.progressDialog = new ProgressDialog(context);
		activityContext = context;
	}


	public GetFromServer(Fragment f) {
		// A detached fragment has a null Context, which leaves both the dialog and activityContext
		// null. onPreExecute then catches the failed show, and onPostExecute makes no callback
		// because there is no dialog to check.
		Context context = f.getContext();
		this.callBackListener =  (OnTaskCompleted) f;
		if(context != null){
			this.progressDialog = new ProgressDialog(context);
			activityContext = context;
		}
	}

	public GetFromServer(Context context, AssignedApplicationFragment f) {
		activityContext = context;
		this.callBackListener = f;
		progressDialog = new ProgressDialog(context);
	}
	public GetFromServer(Context context, DashboardFragment f) {
		activityContext = context;
		this.callBackListener = f;
		progressDialog = new ProgressDialog(context);
	}

	@Override
	protected void onPreExecute() {
		try{
			progressDialog.setMessage(progressDaialgMessage);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) 
	{
		// Starts empty, so any failure below returns an empty string rather than null.
		String responseString = "";
		this.connectionURI = params[0];

		// URI Space cant be handled therefore replacing it with %20
		params[0] = this.connectionURI.replaceAll(" ", "%20");
		statusCode = 0;
		DefaultHttpClient httpClient = null;
		try
		{
			Log.i(TAG,"Getting from server started");
			Log.i(TAG, "Getting from the API " + connectionURI);

			httpClient = new DefaultHttpClient();

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SOCKETTIMEOUT);
			httpClient.setParams(httpParams);
			HttpGet httpget = new HttpGet(params[0]);

			// params[1] must be present even when no header is wanted; pass null to omit
			// Authorization. A one-element array throws here, inside the try, and produces an
			// empty result.
			if(params[1] != null)
			{
				httpget.addHeader(AUTHORIZATION, params[1]);
			}

			HttpResponse response = httpClient.execute(httpget);
			statusCode = response.getStatusLine().getStatusCode();
			Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());
			// EntityUtils.toString reads the whole body into one string, using the charset the
			// response declares or the library default.
			responseString = EntityUtils.toString(response.getEntity());
			Log.i(TAG, " Response received after posting " + response);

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
			Log.e(TAG, " Error while posting to server");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}

		Log.d(TAG, " Response received " + responseString);
		Log.i(TAG, " Getting from server ended..");

		return responseString;
	}

	@Override
	protected void onPostExecute(String result) 
	{
		// A non-null context is cast to Activity, so the Context-based constructors need an
		// Activity. A finishing Activity gets neither dismissal nor callback.
		if(activityContext != null){
			if(!((Activity)activityContext).isFinishing()){
				if(this.progressDialog != null)
				{
					if(this.progressDialog.isShowing())
					{
						this.progressDialog.dismiss();
						this.callBackListener.onTaskCompleted(connectionURI, result, statusCode);
					}
				}
			}
		}else {
			if(this.progressDialog != null)
			{
				if(this.progressDialog.isShowing())
				{
					this.progressDialog.dismiss();
					this.callBackListener.onTaskCompleted(connectionURI, result, statusCode);
				}
			}
		}
	}


	/**
	 * Replaces the dialog text with the first published value. Errors, such as a missing dialog,
	 * are printed and otherwise ignored.
	 */
	@Override
	protected void onProgressUpdate(String... value) {
		super.onProgressUpdate(value);
		try{
			progressDialog.setMessage(value[0]);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
}
