/*
 * Runs a bound location service that connects a Google Play services location client and receives
 * fused location fixes. Each fix is passed to an optional listener, cached, and posted as JSON to
 * a server with a bearer token. Binding builds the client and the location request, then starts an
 * asynchronous connect. onConnected starts nothing, so a bound caller must call
 * requestLocationUpdates() once the client is connected. Each post runs on its own AsyncTask so no
 * network call blocks the main thread. onDestroy removes updates and disconnects.
 */
package com.solvavel.geoLocation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solvavel.e2e.constants.E2EConstants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GPSService2
        extends Service
        implements GoogleApiClient
        .OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-type";
    public static final String JSON_CONTENT_TYPE = "application/json";
    /**
     * 60000 ms is a 60 second read timeout, applied to each post in putToServer.
     */
    private static final int SOCKETTIMEOUT = 60000;
    /**
     * Static, so it is shared by every instance. It is reset to 0 at the start of each post and
     * stays 0 when no response arrives.
     */
    private static int statusCode;
    private static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
    /**
     * 1000 * 60 * 10 = 600000 ms, so the preferred update interval is 10 minutes.
     */
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 10;
    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    /**
     * Returned from onBind so that clients in the same process can reach this service instance.
     */
    private final IBinder mBinder = new GPSLocalBinder();
    private final String LOG_TAG = GPSService2.class.getSimpleName();
    /**
     * Stays null until the first update arrives or getLastKnownLocation is called.
     */
    private Location mCurentLocation;
    /**
     * Optional listener that receives each fix before it is cached and posted.
     */
    private LocationListener locationListenerActivity;
    private GoogleApiClient mLocationClient;
    private String connectionURI;
    private LocationRequest mLocationRequest;

    /**
     * Only stores the listener; it does not register with the provider, which the no-argument
     * overload does.
     */
    public void requestLocationUpdates(LocationListener locationListenerActivity) {
        this.locationListenerActivity = locationListenerActivity;
    }

    /**
     * mLocationClient and mLocationRequest are only set in onBind, and the fused API needs a
     * connected client, so call this after connection.
     */
    public void requestLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);
    }

    /**
     * Prefers the cached fix. Otherwise it falls back to the provider's last location, which may
     * itself be null.
     */
    public Location getLocation() {
        if (mCurentLocation == null) {
            return getLastKnownLocation();
        }
        return mCurentLocation;
    }

    public Location getLastKnownLocation() {
        // Overwrites the cache even when the provider returns null.
        mCurentLocation = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        return mCurentLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.i(LOG_TAG, location.toString());
        // The listener is notified before the cache is updated.
        if (locationListenerActivity != null) {
            locationListenerActivity.onLocationChanged(location);
        }
        mCurentLocation = location;

        JSONObject jObj = new JSONObject();
        try {
            // The values are stored as strings through concatenation: latitude 12.5 becomes
            // "12.5", giving {"Latitude":"12.5",...}.
            jObj.put("Latitude", "" + mCurentLocation.getLatitude());
            jObj.put("Longitude", "" + mCurentLocation.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The token is reread on every update. A missing key yields "", which skips the post.
            // An exception keeps the previous token.
            SharedPreferences pref = getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
            token = pref.getString("token", "");
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(token)) {
            // A new task is created per update. It takes no parameters and captures jObj and the
            // token field.
            AsyncTask<String, String, String> putAsyncTask = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    // Argument order is URL, content type, Authorization value, body.
                    return putToServer(E2EConstants.SEND_USER_LOCATIONS, JSON_CONTENT_TYPE, "Bearer " + token, jObj.toString());
                }
            };
            putAsyncTask.execute();
        }
    }

    private String token = "";

    /**
     * 120000 ms is a 2 minute connect timeout.
     */
    private final int CONNECTIONTIMEOUT = 120000;

    /**
     * Arguments are positional: 0 URL, 1 content type, 2 Authorization, 3 body. A null at 1 to 3
     * skips that part. Returns the response body, or "" on any failure.
     */
    private String putToServer(String... args) {

        statusCode = 0;
        String responseBody = "";
        connectionURI = args[0];

        // Replace the space with %20, if the connection URL contains space in between the URL
        String convertedURI = connectionURI.replaceAll(" ", "%20");
        // args[0] is overwritten in the caller's array. The request uses the encoded URL, while
        // the logs show the raw connectionURI.
        args[0] = convertedURI;
        DefaultHttpClient httpClient = null;

        try {
            // Sequentially event logging
            Log.i(LOG_TAG, "Posting to server started");
            Log.i(LOG_TAG, "Posting to the API " + connectionURI);

            // Create HttpParam instance to set the connection timeout and data timeout
            httpClient = new DefaultHttpClient();
            HttpParams httpParams = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams, SOCKETTIMEOUT);
            // Replaces the client's parameters as a whole with this timeout-only set.
            httpClient.setParams(httpParams);

            HttpPost httpPost = new HttpPost(args[0]);
            if (args[1] != null) {
                httpPost.setHeader(CONTENT_TYPE, args[1]);
            }
            if (args[2] != null) {
                httpPost.addHeader(AUTHORIZATION, args[2]);
            }
            if (args[3] != null) {
                Log.i(LOG_TAG, "Posting Json " + args[3]);
                httpPost.setEntity(new StringEntity(args[3]));
            }
            HttpResponse httpResponse = httpClient.execute(httpPost);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.d(LOG_TAG, "Response Code " + httpResponse.getStatusLine().getStatusCode());
            responseBody = EntityUtils.toString(httpResponse.getEntity());
            Log.i(LOG_TAG, " Response received after posting " + responseBody);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            Log.e(LOG_TAG, " Unsupported encoding error.");
        } catch (ClientProtocolException clientProtocolException) {
            Log.e(LOG_TAG, " Client protocol error.");
        } catch (SocketTimeoutException socketTimeoutException) {
            Log.e(LOG_TAG, " Sorry, socket timeout.");
        } catch (ConnectTimeoutException connectTimeoutException) {
            Log.e(LOG_TAG, " Sorry, connection timeout.");
        } catch (IOException ioException) {
            Log.e(LOG_TAG, " I/O error(May be server down).");
        } catch (Exception exception) {
            Log.e(LOG_TAG, " Error while posting to server", exception);
        } finally {
            // Runs on success and failure alike, so the connection manager of this per-call client
            // is always released.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        Log.i(LOG_TAG, " Posting to server ended..");
        return responseBody;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(LOG_TAG, "STARTING LOCATION SERVICE!!!");
        // connect() is asynchronous; the outcome arrives at onConnected or onConnectionFailed.
        mLocationClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        createLocationRequest();
        mLocationClient.connect();
        return mBinder;
    }

    public class GPSLocalBinder extends Binder {
        public GPSService2 getService() {
            return GPSService2.this;
        }
    }

    /**
     * Left empty, so connecting does not start updates by itself.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }


    /**
     * Only logs; there is no retry.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(LOG_TAG, "GoogleApiConnection has FAILED !!!");
    }

    public GoogleApiClient getGoogleClient() {
        return mLocationClient;
    }

    public LocationRequest getLocationRequest() {
        return mLocationRequest;
    }

    private final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100;

    /**
     * Sets a preferred interval of 10 minutes and a fastest interval of 1000 ms, at high accuracy.
     * Fixes requested by other clients can therefore arrive as often as once per second.
     */
    private void createLocationRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(MIN_TIME_FOR_UPDATE);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private final long FASTEST_UPDATE_INTERVAL = 1000;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onDestroy() {
        // removeLocationUpdates needs a connected client, so it is skipped when not connected.
        // Disconnect runs either way.
        if (mLocationClient != null) {
            if (mLocationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
            }
            mLocationClient.disconnect();
        }
        super.onDestroy();
        Log.e("e", "onDestroy");
    }

}
