/*
 * Runs an HTTP GET on a background thread while a non-cancelable progress dialog covers the
 * screen, then passes the request URI, the response body and the status code to the context, which
 * must implement OnTaskCompleted. The caller builds the task with a context and calls execute(uri,
 * authorization): onPreExecute shows the dialog, doInBackground fetches, and onPostExecute
 * dismisses it and fires the callback. The connectionURI and statusCode fields carry results from
 * the background thread to onPostExecute.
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * The type parameters are the request strings (URI, authorization), a progress message string and
 * the response body string returned to onPostExecute.
 */
public class GetFromServerZipCode extends AsyncTask<String, String, String>
{
    /**
     * Both timeouts are in milliseconds, so connecting and each socket read may each wait up to 60
     * seconds.
     */
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;
    private static final String AUTHORIZATION = "Authorization";
    private static final String progressDaialgMessage="Please wait..";
    private static final String progressDialogMsgAfter30Sec="Server seems to be slow. Please wait up to next 30sec..";

    private String connectionURI;

    private String connectionURLPost;

    private OnTaskCompleted callBackListener;

    private int statusCode;

    private ProgressDialog progressDialog;

    private static final String TAG="Get From Server";

    public GetFromServerZipCode(Context context)
    {
        // The cast fails with ClassCastException at construction if the context does not implement
        // OnTaskCompleted.
        callBackListener=(OnTaskCompleted)context;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... uri)
    {
        // The unmodified URI is kept so the callback receives the value the caller passed in and
        // can tell which request finished.
        connectionURI = uri[0];

        // Every "zipCode" occurrence is removed from the URL, e.g. ".../zipCode12345" becomes
        // ".../12345"; writing it back into uri[0] is what makes the GET below use the stripped
        // form.
        connectionURLPost = connectionURI.replace("zipCode", "");
        uri[0] = connectionURLPost;

        // On any caught exception statusCode stays 0 and the body stays "", which is how the
        // caller sees a failure.
        statusCode=0;
        String responseString = "";
        DefaultHttpClient client = null;

        try
        {

            Log.i(TAG, "Getting from server started");
            Log.i(TAG, "Getting from the API "+connectionURI);
            client=new DefaultHttpClient();
            HttpParams params=new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(params, SOCKETTIMEOUT);
            client.setParams(params);

            HttpGet get = new HttpGet(uri[0]);
            // A second argument is required; with only one element the index error is caught by
            // the generic handler and the task returns "" with status 0.
            if (uri[1] != null) {
                get.addHeader(AUTHORIZATION, uri[1]);
            }
            HttpResponse response = client.execute(get);

            Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());
            HttpEntity entity = response.getEntity();
            // The body is read before the status is stored, so if reading fails the status remains
            // 0 even though the server answered.
            responseString = EntityUtils.toString(entity);
            statusCode = response.getStatusLine().getStatusCode();

            Log.i(TAG, " Response received after posting " + response);

        }
        catch (UnsupportedEncodingException e)
        {
            Log.e(TAG, " Unsupported encoding error.");
        }
        catch (ClientProtocolException e)
        {
            Log.e(TAG, " Client protocol error.");
        }
        catch (SocketTimeoutException e)
        {
            Log.e(TAG, " Sorry, socket timeout.");
        }
        catch (ConnectTimeoutException e)
        {
            Log.e(TAG, " Sorry, connection timeout.");
        }
        catch (IOException e)
        {
            Log.e(TAG, " I/O error(May be server down).");
        }
        catch (Exception e)
        {
            Log.e(TAG, " Error while posting to server");
        }
        finally
        {
            // The client is null only when its construction failed; shutting down the connection
            // manager releases the socket after success or failure.
            if (client != null)
            {
                client.getConnectionManager().shutdown();
            }
        }

        Log.d(TAG, " Response received " + responseString);
        Log.i(TAG, " Getting from server ended..");

        return responseString;
    }
    @Override
    protected void onPostExecute(String result)
    {
        // The callback fires only while the dialog is still showing, so if it was dismissed
        // elsewhere the listener is never told the result.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, result,statusCode);
        }

    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // The dialog text is replaced with the first value passed to publishProgress.
        progressDialog.setMessage(values[0]);
    }
}
