package core;

import android.content.Context;
import android.util.Log;

import com.solvavel.e2e.constants.E2EConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts Bugme payloads as JSON to the app's server: crash reports, eLogs and the supported app
 * version request. Callers run it off the main thread.
 */
public class WebEngine {

	private static final String TAG = "Bugme";

	/**
	 * 120000 ms is 2 minutes to connect, and 60000 ms is 60 s to wait for data.
	 */
	private static final int CONNECTIONTIMEOUT = 120000;
	private static final int SOCKETTIMEOUT = 60000;

	// Built from SERVER_URL when the engine is made, so they follow a base URL change.
	private final String CRASH_REPORT = E2EConstants.SERVER_URL + "/api/mvp/bugme/crashreport";
	private final String ERROR_LOG = E2EConstants.SERVER_URL + "/api/mvp/bugme/errorlog";
	private final String GET_SUPPORTED_APP_VERSION = E2EConstants.SERVER_URL + "/api/mvp/bugme/supportedappversion";

	private Context context;

	public WebEngine(Context context) {
		this.context = context;
	}

	public void crashFire(String crashData) {
		post(CRASH_REPORT, crashData);
	}

	public void stealthLog(String fuel) {
		post(ERROR_LOG, fuel);
	}

	/**
	 * Returns the server's answer as it is sent, or null when the request fails.
	 */
	public String getSupportedAppVersion(String fuel) {
		return post(GET_SUPPORTED_APP_VERSION, fuel);
	}

	/**
	 * Returns the response body, or null when the request fails or the status is 400 or more
	 * (getInputStream throws for those).
	 */
	private String post(String resourceURL, String payload) {
		HttpURLConnection urlConnection = null;
		try {
			Log.i(TAG, "Posting to the API " + resourceURL);
			urlConnection = (HttpURLConnection) new URL(resourceURL).openConnection();
			urlConnection.setConnectTimeout(CONNECTIONTIMEOUT);
			urlConnection.setReadTimeout(SOCKETTIMEOUT);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Content-Type", E2EConstants.JSON_CONTENT_TYPE);

			OutputStream outputStream = urlConnection.getOutputStream();
			outputStream.write(payload.getBytes("UTF-8"));
			outputStream.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
			reader.close();
			Log.d(TAG, "Response Code " + urlConnection.getResponseCode());
			return response.toString();
		} catch (IOException e) {
			Log.e(TAG, "Posting to " + resourceURL + " failed: " + e.toString());
			return null;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}
}
