package com.solvavel.commons.notification;

import android.content.Context;
import android.util.Log;

import com.solvavel.commons.constants.CommonECollectURLs;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Shares the GCM registration id of this device with the app server, with the same body that
 * LoginFragment's sendDeviceId posts to SEND_DEVICE_ID. The call blocks, so it must run off the
 * main thread.
 */
public class ShareExternalServer {

	private static final String TAG = "ShareExternalServer";
	private static final int CONNECTIONTIMEOUT = 60000;
	private static final int SOCKETTIMEOUT = 60000;

	/**
	 * Returns the server's reply on 200 or 201, otherwise a message with the status code or the
	 * error.
	 */
	public String shareRegIdWithAppServer(final Context context, final String regId) {
		String result;
		DefaultHttpClient httpClient = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", "");
			jsonObject.put("deviceId", regId);
			jsonObject.put("deviceType", "Android");

			httpClient = new DefaultHttpClient();
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
			httpClient.setParams(httpParameters);

			HttpPost request = new HttpPost(CommonECollectURLs.SEND_DEVICE_ID);
			request.setHeader("content-type", "application/json; charset=UTF-8");
			request.setEntity(new StringEntity(jsonObject.toString()));

			HttpResponse response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			String body = EntityUtils.toString(response.getEntity());
			if (statusCode == 200 || statusCode == 201) {
				result = body;
			} else {
				result = "Sharing the registration id failed. Status: " + statusCode;
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while sharing the registration id", e);
			result = "Sharing the registration id failed: " + e.getMessage();
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		Log.d(TAG, result);
		return result;
	}

}
