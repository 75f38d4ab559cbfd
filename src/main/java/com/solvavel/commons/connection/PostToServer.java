/*
 * Sends an HTTP POST on a background thread, carrying a JSON string, a list of files as a
 * multipart body, or neither, and returns the response body as text. onPreExecute shows a
 * non-cancelable wait dialog, doInBackground builds and runs the request and records statusCode,
 * and onPostExecute dismisses the dialog and calls OnTaskCompleted with the original URL, the body
 * and the status code. The constructors pick the listener: a Context or Fragment cast to
 * OnTaskCompleted, or a named fragment type assigned directly. A file list, when given, is copied
 * at construction and read in doInBackground.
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
import com.solvavel.e2e.helper.E2EHelper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class PostToServer extends AsyncTask<String, String, String> {

    private static final String progressDaialgMessage = "Please wait..";
    private static final String TAG = "Post to server";

    private static final String CONTENT_TYPE = "content-type";
    private static final String PDF_FILE_KEY = "file";
    /**
     * Holds the same part name as PDF_FILE_KEY, so every uploaded file goes under "file" whatever
     * its extension.
     */
    private static final String IMAGE_FILE_KEY = "file";
    private static final String AUTHORIZATION = "Authorization";

    // Timeout data
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;

    private int statusCode;
    private ProgressDialog progressDialog;
    /**
     * Kept for onPostExecute, which casts it to Activity to check whether it is finishing.
     */
    private Context activityContext;
    private OnTaskCompleted callBackListener;
    private String connectionURI;

    /**
     * Null unless a list constructor ran; when null or empty, no multipart body is built.
     */
    private List<File> listOfDocsToBeUploaded;

    /**
     * Copies the caller's list into a new ArrayList so later changes to that list do not alter
     * what is uploaded; filesArray must not be null.
     */
    public PostToServer(Context context, List<File> filesArray) {
        this.callBackListener =  (OnTaskCompleted) context;
        listOfDocsToBeUploaded = new ArrayList<File>();
        listOfDocsToBeUploaded.addAll(filesArray);
        progressDialog = new ProgressDialog(context);
        activityContext = context;
    }

    /**
     * Unlike the Context constructors, the fragment itself is the listener; if getContext returns
     * null, the file list, dialog and context all stay null.
     */
    public PostToServer(Fragment fragment, List<File> filesArray) {
        Context context = fragment.getContext();
        this.callBackListener = (OnTaskCompleted) fragment;
        if (context != null) {
            this.listOfDocsToBeUploaded = new ArrayList<File>();
            listOfDocsToBeUploaded.addAll(filesArray);
            this.progressDialog = new ProgressDialog(context);
            activityContext = context;
        }
    }

    /**
     * This and the next constructor take the listener as a concrete fragment type assigned to the
     * OnTaskCompleted field, while the given context supplies the dialog and the finishing check.
     */
    public PostToServer(Context activityContext, AssignedApplicationFragment callBackListener) {
        this.activityContext = activityContext;
        this.callBackListener = callBackListener;
        progressDialog = new ProgressDialog(activityContext);
    }

    public PostToServer(Context activityContext, DashboardFragment callBackListener) {
        this.activityContext = activityContext;
        this.callBackListener = callBackListener;
        progressDialog = new ProgressDialog(activityContext);
    }

    public PostToServer(Context context) {
        this.callBackListener = (OnTaskCompleted) context;
        this.progressDialog = new ProgressDialog(context);
        activityContext = context;
    }

    public PostToServer(Fragment fragment) {
        Context context = fragment.getContext();
        this.callBackListener = (OnTaskCompleted) fragment;
        if (context != null) {
            this.progressDialog = new ProgressDialog(context);
            activityContext = context;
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
     * Reads resourcesURL[0] as the URL, [1] as a content-type or null, [2] as an Authorization
     * value or null, and [3] as a JSON body or null; an array shorter than four throws inside the
     * try and is logged by the generic catch.
     */
    @Override
    protected String doInBackground(String... resourcesURL) {

        String serverResponse = "";
        DefaultHttpClient httpClient = null;
        // Together with the empty serverResponse, a request that never gets a response reports ""
        // and 0, e.g. after a connect timeout.
        statusCode = 0;
        connectionURI = resourcesURL[0];
        // Only spaces are encoded for the request; connectionURI keeps the original for the
        // listener.
        resourcesURL[0] = resourcesURL[0].replaceAll(" ", "%20");

        try {
            Log.i(TAG, "Posting to server started");
            Log.i(TAG, "Posting to the API " + connectionURI);

            httpClient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);

            HttpPost request = new HttpPost(resourcesURL[0]);

            if (null != resourcesURL[1]) {
                // setHeader replaces any content-type already on the request, whereas the
                // Authorization header below is appended with addHeader.
                request.setHeader(CONTENT_TYPE, resourcesURL[1]);
            }

            if (null != resourcesURL[2]) {
                request.addHeader(AUTHORIZATION, resourcesURL[2]);
            }

            if (null != resourcesURL[3]) {
            /* This is JSON String to be posted to Server. */
                Log.i(TAG, "Posting Json body");
                request.setEntity(new StringEntity(resourcesURL[3], "UTF-8"));
            }

            // When files are present, this multipart entity replaces any JSON entity set above,
            // since setEntity keeps only the last one.
            if (null != listOfDocsToBeUploaded && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for(File file : listOfDocsToBeUploaded){
                    Log.i(TAG, "Posting file " + file.getPath());
                    String extension = E2EHelper.getFileExtension(file);
                    // Compared ignoring case, so "PDF" and "pdf" both take the first branch.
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
            // Reads the whole body as a string; if this throws, serverResponse stays "" while
            // statusCode already holds the server's code.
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
            Log.e(TAG, " Error while posting to server", e);
        } finally {
            if (httpClient != null) {
                // Each run creates its own client, so shutting its manager here releases the
                // connection on every path.
                httpClient.getConnectionManager().shutdown();
            }
        }

        Log.i(TAG, " Posting to server ended..");

        return serverResponse;

    }

    // On completion
    @Override
    protected void onPostExecute(String result) {

        // The callback runs only if the context is set, its activity is not finishing and the
        // dialog is showing; otherwise the result is dropped. The cast requires activityContext to
        // be an Activity.
        if (activityContext != null) {
            if (!((Activity) activityContext).isFinishing()) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        callBackListener.onTaskCompleted(connectionURI, result, statusCode);
                    }
                }
            }
        }
    }
}
