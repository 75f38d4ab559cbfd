/*
 * Fetches an image with an HTTP GET on a background thread, decodes it into a Bitmap and passes it
 * to an OnFileRequestCompleted listener with the original URI and the status code. It is built
 * from a Context, or from a Fragment whose host activity is the listener. onPreExecute shows a
 * non-cancelable dialog, and onPostExecute dismisses it and calls back only if it is still
 * showing. Failures are logged and give a null bitmap, with status 0 when no response arrived.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class GetImageFromServer extends AsyncTask<String, Bitmap, Bitmap> 
{
	private static final String TAG = "Get From Server";
	private static final int SOCKETTIMEOUT = 60000;
	private static final int CONNECTIONTIMEOUT = 60000;

	private static final String progressDaialgMessage = "Please wait..";
	private static final String AUTHORIZATION = "Authorization";
	private OnFileRequestCompleted callBackListener;

	private ProgressDialog progressDialog;
	private Context context;
	private String connectionURI;
	/**
	 * Stays null until a decode succeeds and is returned as the task result.
	 */
	private Bitmap bitmap;
	/**
	 * This belongs to this instance, and each run resets it to 0.
	 */
	private int statusCode;





	public GetImageFromServer(Context context)
	{
		// The cast throws ClassCastException at construction if the Context does not implement
		// OnFileRequestCompleted.
		this.callBackListener = (OnFileRequestCompleted) context;
		this.context = context;
		this.progressDialog = new ProgressDialog(context);

	}

	public GetImageFromServer(Fragment f) {
		// The listener is the fragment's activity, not the fragment itself. A detached fragment
		// leaves both context and dialog null, so onPreExecute's dialog calls throw a
		// NullPointerException on the UI thread.
		FragmentActivity activity = f.getActivity();
		this.callBackListener =  (OnFileRequestCompleted) activity;
		if(activity != null){
			this.context = activity;
			this.progressDialog = new ProgressDialog(context);
		}
	}

	@Override
	protected void onPreExecute()
	{
		this.progressDialog.setMessage(progressDaialgMessage);
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params)
	{
		// The URI is kept exactly as given, so the callback receives it unchanged.
		this.connectionURI = params[0];
		statusCode = 0;
		DefaultHttpClient httpClient = null;

		try
		{
			Log.i(TAG,"Getting file from server started");
			Log.i(TAG, "Getting file from the API " + connectionURI);
			httpClient = new DefaultHttpClient();

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SOCKETTIMEOUT);
			httpClient.setParams(httpParams);
			// Spaces are encoded only for the request, e.g. a/b c.png is fetched as a/b%20c.png
			// while the callback still gets a/b c.png. params[1] must be present and may be null
			// to skip Authorization.
			HttpGet httpget = new HttpGet(params[0].replace(" ","%20"));

			if(params[1] != null)
			{
				httpget.addHeader(AUTHORIZATION, params[1]);
			}

			//Server call for image
			HttpResponse response = httpClient.execute(httpget);
			statusCode = response.getStatusLine().getStatusCode();
			Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);

			//decode the returned InputStream into bitmap
			bitmap = BitmapFactory.decodeStream(bufferedEntity.getContent());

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
			Log.e(TAG, " Error while getting file from server");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}

		Log.i(TAG, " Getting from server ended..");
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		// The callback fires only while the dialog is still showing; a dialog dismissed elsewhere
		// means the listener is never told.
		if(this.progressDialog != null)
		{
			if(this.progressDialog.isShowing())
			{
				this.progressDialog.dismiss();
				this.callBackListener.onFileRequestCompleted(connectionURI, result, statusCode);
			}
		}
	}
}
