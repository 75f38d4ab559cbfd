/*
 * Runs one Google Maps Distance Matrix request off the main thread between arrays of origin and
 * destination coordinates, while a non-cancelable progress dialog blocks the screen. The calls
 * follow the AsyncTask order: onPreExecute shows the dialog, doInBackground makes the request and
 * stores the matrix, and onPostExecute dismisses the dialog and passes the matrix plus an error
 * text to the listener. The listener is the Context given to the constructor, which must implement
 * OnTaskDistanceAPICompleted.
 */
package com.solvavel.geoLocation.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.maps.DirectionsApi;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.geoLocation.interfaces.OnTaskDistanceAPICompleted;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class DistanceCalculateAPICall extends AsyncTask<String, String, String> implements HelperInterface{
    private Context context;
    private OnTaskDistanceAPICompleted callBackListener;
    private ProgressDialog progressDialog;
    private static final String TAG = "Post to server";

    private static final String progressDaialgMessage = "Please wait..";
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;
    /**
     * Assigned only when the request returns normally, so it stays null after any exception. The
     * callback receives this field.
     */
    private DistanceMatrix mat;

    private String connectionURI;
    private int statusCode;

    private GeoApiContext mContext;
    private LatLng[] mOrigins ;
    private LatLng[] mDestinations ;



    /**
     * The cast throws ClassCastException here if the context does not implement the callback
     * interface. That same context also owns the progress dialog.
     */
    public DistanceCalculateAPICall(Context context,GeoApiContext mContext, LatLng[] mOrigins, LatLng[] mDestinations) {
        System.out.println("Inside constructor");
        callBackListener = (OnTaskDistanceAPICompleted) context;
        progressDialog = new ProgressDialog(context);
        this.mContext = mContext;
        this.mOrigins = mOrigins;
        this.mDestinations = mDestinations;
        this.context = context;
    }

    /**
     * Sets only the listener and the dialog. The geo context, origins and destinations stay null.
     */
    public DistanceCalculateAPICall(Context context) {
        System.out.println("Inside constructor");
        callBackListener = (OnTaskDistanceAPICompleted) context;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        // A failure to show the dialog is swallowed, and the task still goes on to doInBackground.
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(String... uri) {
        // Stays empty when no exception occurs, so an empty result means the request finished
        // without throwing.
        String responseString = "";
        statusCode = 0;
        try {
            // Builds one driving request that avoids highways and covers every origin–destination
            // pair. For example, 2 origins and 3 destinations give 2 rows of 3 elements. await
            // blocks this background thread until the response arrives or an exception is thrown.
            DistanceMatrix distanceMatrix = DistanceMatrixApi.newRequest(mContext)
                    .origins(this.mOrigins)
                    .destinations(this.mDestinations)
                    .mode(TravelMode.DRIVING)
                    .avoid(DirectionsApi.RouteRestriction.HIGHWAYS)
                    .await();
            Log.d("DISTANCE MATRIX","All Data.....");
            this.mat=distanceMatrix;
        } catch (ApiException e) {
            Log.e(TAG, " ApiException.");
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            responseString = errors.toString();
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            responseString = errors.toString();
            Log.e(TAG, " Client protocol error.");
        } catch (SocketTimeoutException e) {
            Log.e(TAG, " Sorry, socket timeout.");
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            responseString = errors.toString();
        } catch (ConnectTimeoutException e) {
            Log.e(TAG, " Sorry, connection timeout.");
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            responseString = errors.toString();
        } catch (IOException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            responseString = errors.toString();
            Log.e(TAG, " I/O error(May be server down).");
        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            responseString = errors.toString();
            Log.e(TAG, " Error while posting to server", e);
        }

        Log.i(TAG, " Posting to server ended..");
        return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        // The callback fires only while the dialog exists and is still showing. If the dialog
        // never appeared or was dismissed elsewhere, the listener is not called.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

            // Passes the matrix, which is null on failure, and the text, which is empty on
            // success.
            callBackListener.OnTaskDistanceAPICompleted(this.mat,result);
        }
    }

}
