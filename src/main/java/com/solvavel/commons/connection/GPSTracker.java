/*
 * Gives one-shot location reads from the GPS or network provider through the system
 * LocationManager, using itself as the listener those calls require. The constructor and the GPS
 * read both check whether GPS is enabled and, if it is not, open the system location settings
 * screen. Each read registers for updates, takes the provider's last known location and
 * unregisters at once, so it returns a cached fix or null rather than waiting for a new one. It is
 * built directly with a Context, and its binder and listener callbacks do nothing.
 */
package com.solvavel.commons.connection;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

public class GPSTracker extends Service implements LocationListener 
{
	private Context context;
	private LocationManager locationManager;
	private final String TAG = "GPSTracker";
	
	
	/**
	 * Any failure here is only logged; if locationManager stays null, later reads throw inside
	 * their own try and return null.
	 */
	public GPSTracker(Context context) 
	{
        try
        {
			this.context = context;
			this.locationManager = (LocationManager) this.context.getSystemService(LOCATION_SERVICE);
			
			turnOnLocationService();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	Log.e(TAG, "Error while Instantiating GPSTracker.");
        }
    }

	/*
	 * get location by gps provider(gps satellites) 
	 */
	public Location getLocationByGPSProvider()
	{
		Location location = null;
		try 
		{
			
			
			turnOnLocationService();
			
			// The registration uses zero minimum time and distance and is removed right after the
			// cached location is read.
			this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
	                0,
	                0, this);       
			
			location = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			this.locationManager.removeUpdates(this);
			
		}
		catch (Exception e) 
		{
			Log.e(TAG, "Error while getting location by GPS provider ");
		}

		return location;
	}
	
	/*
	 * get location by network provider(triangulation, cell tower etc)
	 */
	public Location getLocationByNetworkProvider()
	{
		Location location = null;
		
		try
		{
			// Unlike the GPS read, a disabled network provider only logs and returns null, without
			// opening settings.
			if(this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			{
				this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
						
				location = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				this.locationManager.removeUpdates(this);
			}
			else
			{
				Log.e(TAG, "No network provider found.");
			}
		}
		catch (Exception e) 
		{
			Log.e(TAG, "Error while getting location by Network provider ");
		}
		
		return location;
	}

		
	// check gps provider service is on or not and if not then open the location settings
	private void turnOnLocationService()
	{
		if(this.locationManager != null)
		{
			// Only the GPS provider's state decides whether settings open. FLAG_ACTIVITY_NEW_TASK
			// is required because the stored Context may not be an Activity.
			if(!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.context.startActivity(intent);
				Log.d(TAG, "Turned on Location Service");
			}
			else
			{
				Log.d(TAG, "Location Service is already on ");	
			}
		}
		else
		{
			Log.e(TAG, "Failed to get the Location manager.");
		}
	}
	

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	
}
