// Stand-in for Google Play services' LocationServices (a device service); not the real library.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Location hands on to Android's LocationManager (the last fix, and the fixes as they come). The
 * settings check always answers that location is on.
 */
public class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocation FusedLocationApi = new FusedLocation();

    public static final Settings SettingsApi = new Settings();

    public static class FusedLocation {

        /**
         * The newest last-known fix of the enabled providers, or null when none has one.
         */
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<LocationListener, android.location.LocationListener>();

        /**
         * Each fix of the enabled providers goes to the listener on the main thread; a listener asked
         * for again keeps its one registration.
         */
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (!listeners.containsKey(listener)) {
                listeners.put(listener, new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        listener.onLocationChanged(location);
                    }
                });
            }
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, listeners.get(listener), Looper.getMainLooper());
            }
            return new PendingResult<Status>(new Status(CommonStatusCodes.SUCCESS));
        }

        /**
         * The listener gets no more fixes.
         */
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener registered = listeners.remove(listener);
            if (registered != null) {
                ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(registered);
            }
            return new PendingResult<Status>(new Status(CommonStatusCodes.SUCCESS));
        }
    }

    public static class Settings {

        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return new PendingResult<LocationSettingsResult>(new LocationSettingsResult(new Status(CommonStatusCodes.SUCCESS)));
        }
    }
}
