/*
 * Runs one HTTP GET off the UI thread and hands the body and status code to the context that
 * created it. onPreExecute shows a wait dialog that cannot be cancelled. doInBackground encodes
 * spaces in the URL and calls downloadUrl, which stores statusCode in a field while it reads.
 * onPostExecute then dismisses the dialog and reports the unencoded URL, the body and the status.
 * The fields data, connectionURI and statusCode carry results from the background thread to
 * onPostExecute, so each instance serves one execution.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetBranchLocationFromServer extends AsyncTask<String, String, String> {

    /**
     * Stays null if anything throws before downloadUrl returns; downloadUrl itself returns ""
     * rather than null after a failure it catches.
     */
    String data = null;
    private static final String TAG = "Get From Server";
    private static final String AUTHORIZATION = "Authorization";
    private static final String progressDaialgMessage = "Please wait..";

    /**
     * 3 × 60000 = 180000 ms, a three-minute limit for connecting; SOCKETTIMEOUT gives 120000 ms
     * for each read.
     */
    private static final int CONNECTIONTIMEOUT = 3 * 60000;
    private static final int SOCKETTIMEOUT = 2 * 60000;

    private OnTaskCompleted callBackListener;
    private ProgressDialog progressDialog;
    private String connectionURI;

    private int statusCode;

    public GetBranchLocationFromServer(Context _context) {

        // The context must implement OnTaskCompleted, otherwise this cast throws
        // ClassCastException when the task is built.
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
    protected String doInBackground(String... url) {

        try {
            connectionURI = url[0];
            // Only spaces are encoded, so "a b" becomes "a%20b". The caller's array slot is
            // overwritten, while connectionURI keeps the unencoded text for the callback.
            url[0] = connectionURI.replaceAll(" ", "%20");
            // Fetching the data from web service
            data = downloadUrl(url[0]);
        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }
        return data;
    }

    @Override
    protected void onPostExecute(String result) {
        // The listener is called only while the dialog is still showing, so a dialog dismissed
        // elsewhere means no callback.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                callBackListener.onTaskCompleted(connectionURI, result, statusCode);
            }
        }
    }

    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(CONNECTIONTIMEOUT);
            urlConnection.setReadTimeout(SOCKETTIMEOUT);
            urlConnection.connect();
            statusCode = urlConnection.getResponseCode();
            // getInputStream throws for 4xx/5xx responses, so the body stays "" while statusCode
            // keeps the error status.
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            // readLine strips line terminators, so lines are joined with no separator: a body of
            // "a\nb" comes back as "ab".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            // Get the response status code e.g. 200 (OK) for success.
            statusCode = urlConnection.getResponseCode();
            data = sb.toString();

            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            // Runs after both success and a caught failure. A failing close here is the only
            // IOException that leaves this method.
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }
}
