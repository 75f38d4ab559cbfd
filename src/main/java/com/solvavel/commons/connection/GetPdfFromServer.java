/*
 * Downloads a file over HTTP GET on a background thread and saves it under an ecollectpdf folder
 * on external storage, showing a non-cancelable wait dialog meanwhile. onPreExecute shows the
 * dialog on the UI thread, doInBackground fetches and writes the file and records statusCode, and
 * onPostExecute dismisses the dialog and hands the request URI, the saved file and the status code
 * to the listener. The listener is the given context or the fragment's host activity, cast to
 * OnFileRequestCompleted. An AsyncTask instance runs once, so its fields carry one request's
 * results from the background step to onPostExecute.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;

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

public class GetPdfFromServer extends AsyncTask<String, File, File> {

    private static final String progressDaialgMessage = "Please wait..";
    private static final String TAG = "Get From Server";

    private static final String AUTHORIZATION = "Authorization";

    // Timeout data
    private static final int CONNECTIONTIMEOUT = 60000;
    /**
     * Both timeouts are in milliseconds, so 60000 allows 60 seconds to connect and 60 seconds
     * without data while reading.
     */
    private static final int SOCKETTIMEOUT = 60000;

    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Holds the URL exactly as passed in, before spaces are encoded, so the listener can match the
     * result to the string it supplied.
     */
    private String connectionURI;
    private OnFileRequestCompleted callBackListener;
    /**
     * Held per instance. Each run resets it to 0 and sets it from the response, and
     * onPostExecute reads it.
     */
    private int statusCode;

    /**
     * Stays null unless the copy step is reached; doInBackground returns it and onPostExecute
     * passes it on as the result.
     */
    private File rootFile = null;

    /**
     * The context must implement OnFileRequestCompleted, or the cast throws ClassCastException at
     * construction time.
     */
    public GetPdfFromServer(Context context) {

        this.callBackListener = (OnFileRequestCompleted) context;
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * The fragment's host activity serves as both the dialog context and the listener; when the
     * fragment has no activity yet, context and progressDialog stay null.
     */
    public GetPdfFromServer(Fragment fragment) {
        FragmentActivity context = fragment.getActivity();
        callBackListener = (OnFileRequestCompleted) context;
        if (context != null) {
            this.context = context;
            progressDialog = new ProgressDialog(context);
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
     * Expects resourcesURL[0] as the URL, [1] as an Authorization value or null, and [2] as the
     * URL-encoded name to save under. Every failure inside the try is logged and swallowed, so the
     * caller only sees a null file and whatever statusCode was reached.
     */
    @Override
    protected File doInBackground(String... resourcesURL) {

        connectionURI = resourcesURL[0];
        // Only spaces are encoded, so "a b.pdf" becomes "a%20b.pdf" for the request while
        // connectionURI keeps the original.
        resourcesURL[0] = resourcesURL[0].replaceAll(" ", "%20");
        DefaultHttpClient httpClient = null;
        // Reset so a failure before any response arrives reports 0 to the listener.
        statusCode = 0;

        try {

            Log.i(TAG, "Getting file from server started");
            Log.i(TAG, "Getting file from the API " + connectionURI);

            // Takes the last three characters of the URL, e.g. "pdf" for ".../report.pdf"; the
            // value is only logged, and a URL shorter than three characters throws into the
            // generic catch.
            String fileExtenstion = connectionURI.charAt(connectionURI.length() - 3) + "" +
                    connectionURI.charAt(connectionURI.length() - 2) + "" +
                    connectionURI.charAt(connectionURI.length() - 1);

            Log.i(TAG, "Getting file extension " + fileExtenstion);

            // A new client per run, with both timeouts applied before the request is executed.
            httpClient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);

            HttpGet request = new HttpGet(resourcesURL[0]);

            if (null != resourcesURL[1]) {
                request.addHeader(AUTHORIZATION, resourcesURL[1]);
            }

            HttpResponse response = httpClient.execute(request);
            // The body is saved whatever this code is, so a listener must check the status to tell
            // a real file from an error response.
            statusCode = response.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());

            HttpEntity entity = response.getEntity();
            // BufferedHttpEntity reads a streaming entity fully into memory before its content is
            // handed back.
            InputStream is = new BufferedHttpEntity(entity).getContent();
            File dir = new File(Environment.getExternalStorageDirectory() + "/ecollectpdf/");
            if(!dir.exists()) {
                dir.mkdirs();
            }
            // Decodes the name, so "my%20file.pdf" is saved as "my file.pdf", and "..%2Fx.pdf"
            // becomes "../x.pdf".
            String fileName = URLDecoder.decode(resourcesURL[2], "UTF-8");
            File outputFile = new File(dir, fileName);
            // The trailing separator makes the prefix test exact: a path inside a sibling
            // directory named ecollectpdf2 does not pass. "../x.pdf" resolves to the parent of
            // dir, fails the test, and the IOException catch leaves rootFile null.
            String dirPath = dir.getCanonicalPath() + File.separator;
            if (!outputFile.getCanonicalPath().startsWith(dirPath)) {
                throw new IOException("File name outside download directory: " + fileName);
            }
            // createNewFile leaves an existing file in place and FileOutputStream then truncates
            // it, so downloading the same name again overwrites the old copy.
            outputFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                // Copies in 32 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[32768];
                int read;
                while ((read = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, read);
                }
            /* Close Stream */
                is.close();
                Log.i(TAG, "*****got sb***");
                fos.close();
                Log.i(TAG, "stored @ " + outputFile.getAbsolutePath());
                Log.i(TAG, "stored @ :- " + outputFile.getCanonicalPath());
                rootFile = outputFile;
            } catch (Exception e) {
                Log.e(TAG, " file i/o excp.");
                e.printStackTrace();
                try {
                    is.close();
                } catch (IOException ignored) {
                }
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                rootFile = outputFile;
            }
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
            // Shuts down this run's connection manager on every path, releasing its connections.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        Log.i(TAG, " Getting from server ended..");

        return rootFile;
    }

    // On completion
    @Override
    protected void onPostExecute(File result) {

        // The listener is called only while the dialog is showing, on the UI thread, right after
        // the dialog is dismissed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                callBackListener.onFileRequestCompleted(connectionURI, result, statusCode);
            }
        }
    }
}
