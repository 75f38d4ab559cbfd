/*
 * Tracks the device's last GPS position in static fields for the rest of the app to read.
 * startLocationService builds one listener on its first call and registers it with the system
 * location service; each later call only swaps the stored callback. onLocationChanged then
 * overwrites latitude and longitude, which constructJSON and the getters read, so both read 0.0
 * before the first fix.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;

import org.json.JSONObject;

public class LocationHelper implements LocationListener{
	
	private String TAG = "LocationHelper";
	private static LocationHelper helper;
	private LocationManager locationManager;
	private EcollectDAO dao;
	static OnFetchUserLocation mFetchLocation ; 
	public static  double latitude ;     
	public static  double longitude ;
	private static Context context;
	
	private LocationHelper() {  
		  
	}
	
	private LocationHelper(Context context){
		this.context = context;
		mFetchLocation = mFetchLocation;
		// Asks for GPS updates at most every 1000 ms with no minimum distance, so each fix reaches
		// onLocationChanged.
		locationManager = (LocationManager) this.context
				.getSystemService(Context.LOCATION_SERVICE);
		// Register the listener with the Location Manager to receive location
		// updates

		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				1000, 00, this);

	}

	@Override
	public void onLocationChanged(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.d(TAG, provider+" Disabled");
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.d(TAG, provider+" Enabled");
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
		
	public static LocationHelper startLocationService(Context context,
			OnFetchUserLocation fetchLocation) {
		mFetchLocation = fetchLocation;
		// Only the first call's context is kept; contexts passed on later calls are ignored.
		if(helper == null){
			helper = new LocationHelper(context);
		}
		return helper;
	}
	
	/**
	 * Writes the current fix under the keys "lattitude" and "longitude"; a failing put is logged
	 * rather than thrown.
	 */
	public static void constructJSON(JSONObject jsonObject){
		try{
			jsonObject.put(
					"lattitude",latitude);
			jsonObject.put(
					"longitude",longitude);
		}				
				catch (Exception e) {
					Log.e("LocationHelper", e.getMessage());
				}
	}
	
	public static Double getLatitude(){
		return latitude;
	}
	
	public static Double getLongitude(){
		return longitude;
	}

}
