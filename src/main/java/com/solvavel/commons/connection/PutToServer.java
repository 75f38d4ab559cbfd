/*
 * Sends an HTTP PUT on a background thread with an optional JSON body or a multipart upload of
 * files, and returns the response body as a string. It follows the same sequence as the POST task:
 * a non-cancelable dialog in onPreExecute, the request and statusCode in doInBackground, then
 * dismissal and an OnTaskCompleted callback with the original URL, body and status in
 * onPostExecute. The listener is the given context or the fragment's host activity, cast to
 * OnTaskCompleted.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class PutToServer extends AsyncTask<String, String, String> {

    private static final String progressDaialgMessage = "Please wait..";
    private static final String TAG = "Post to server";

    private static final String CONTENT_TYPE = "content-type";
    /**
     * Used as multipart part names, so pdf files are sent under "Document/pdf" and all other files
     * under "Image/jpg".
     */
    private static final String PDF_FILE_KEY = "Document/pdf";
    private static final String IMAGE_FILE_KEY = "Image/jpg";
    private static final String AUTHORIZATION = "Authorization";

    // Timeout data
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;

    private int statusCode;
    private ProgressDialog progressDialog;
    private OnTaskCompleted callBackListener;
    private String connectionURI;

    /**
     * Set only by the list constructor; otherwise null and no multipart body is built.
     */
    private List<File> listOfDocsToBeUploaded;

    /**
     * Copies filesArray so the upload list is fixed at construction; the context must implement
     * OnTaskCompleted.
     */
    public PutToServer(Context context, List<File> filesArray) {
        this.callBackListener =  (OnTaskCompleted) context;
        listOfDocsToBeUploaded = new ArrayList<File>();
        listOfDocsToBeUploaded.addAll(filesArray);
        progressDialog = new ProgressDialog(context);
    }

    public PutToServer(Context context) {
        this.callBackListener =  (OnTaskCompleted) context;
        this.progressDialog = new ProgressDialog(context);
    }

    /**
     * Uses the host activity, not the fragment, as listener; if the fragment has no activity,
     * progressDialog stays null.
     */
    public PutToServer(Fragment fragment) {
        FragmentActivity context = fragment.getActivity();
        this.callBackListener = (OnTaskCompleted) context;
        if (context != null) {
            this.progressDialog = new ProgressDialog(context);
        }
    }

    @Override
    protected void onPreExecute() {
        // Set the wait dialog message
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Takes the same arguments as the POST task: [0] URL, [1] content-type or null, [2]
     * Authorization or null, [3] JSON body or null.
     */
    @Override
    protected String doInBackground(String... resourcesURL) {

        String serverResponse = "";
        DefaultHttpClient httpClient = null;
        // Reset so that failures before a response leave status 0 with an empty body.
        statusCode = 0;
        connectionURI = resourcesURL[0];
        // Spaces become %20 in the request URL only; connectionURI keeps the original for the
        // callback.
        resourcesURL[0] = resourcesURL[0].replaceAll(" ", "%20");

        try {
            Log.i(TAG, "Posting to server started");
            Log.i(TAG, "Posting to the API " + connectionURI);

            httpClient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);

            HttpPut request = new HttpPut(resourcesURL[0]);

            if (null != resourcesURL[1]) {
                request.setHeader(CONTENT_TYPE, resourcesURL[1]);
            }

            if (null != resourcesURL[2]) {
                request.addHeader(AUTHORIZATION, resourcesURL[2]);
            }

            if (null != resourcesURL[3]) {
            /* This is JSON String to be posted to Server. */
                Log.i(TAG, "Posting Json " + resourcesURL[3]);
                request.setEntity(new StringEntity(resourcesURL[3], "UTF-8"));
            }

            // A non-empty file list overrides the JSON entity, since setEntity keeps only the last
            // entity.
            if (null != listOfDocsToBeUploaded && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for(File file : listOfDocsToBeUploaded){
                    Log.i(TAG, "Posting file " + file.getPath());
                    // The extension is compared ignoring case to choose the part name.
                    String extension = EcollectHelper.getFileExtension(file);
                    if(extension.equalsIgnoreCase("pdf")) {
                        multipartEntityBuilder.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        multipartEntityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);
                    }
                }
                request.setEntity(multipartEntityBuilder.build());
            }

            HttpResponse response = httpClient.execute(request);
            statusCode = response.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());
            HttpEntity responseEntity = response.getEntity();
            // If reading the body fails, the result stays "" but statusCode keeps the code already
            // read.
            serverResponse = EntityUtils.toString(responseEntity);
            Log.i(TAG, " Response received after posting " + serverResponse);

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
                // Each run owns its client, so shutting it down here frees the connection on
                // success and failure alike.
                httpClient.getConnectionManager().shutdown();
            }
        }

        Log.i(TAG, " Posting to server ended..");

        return serverResponse;

    }

    // On completion
    @Override
    protected void onPostExecute(String result) {

        // There is no activity finishing check here; the callback runs whenever the dialog is
        // still showing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                callBackListener.onTaskCompleted(connectionURI, result, statusCode);
            }
        }
    }
}
