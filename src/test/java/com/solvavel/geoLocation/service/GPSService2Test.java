package com.solvavel.geoLocation.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.solvavel.commons.connection.GPSTracker;
import com.solvavel.e2e.activity.SelectUserLocationActivity;
import com.solvavel.e2e.activity.UserLocationActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GPSService2Test extends AppTest {

	private final LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.LOCATION_SERVICE);

	/** The bound service, asked for updates at the login, follows the device as it moves and posts where it is. */
	@Test
	public void serviceFollowsTheDevice() {
		Home home = loginToHome(USER, PASSWORD);
		Shadows.shadowOf(locations).simulateLocation(fix(12.2958, 76.6394));
		moreTile(home, 12);
		SelectUserLocationActivity select = follow(home);
		((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(3);
		await("location mode", () -> select.findViewById(R.id.etxUserLocation).isEnabled());
		select.findViewById(R.id.btnSearch).performClick();
		UserLocationActivity near = next(select, "the users near");
		GoogleMap map = map(near, R.id.map);
		// near the device's new place: the user there and the agent, whose service posted the place;
		// not the two near the login
		assertEquals(2, map.getMarkers().size());
		assertEquals("Test fos2", map.getMarkers().get(0).getTitle());
		assertEquals("Asha Rao", map.getMarkers().get(1).getTitle());
	}

	/** GPSTracker reads the GPS provider's fix; with the network provider off it has none from there. */
	@Test
	public void trackerReadsTheGpsFix() {
		Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		GPSTracker tracker = new GPSTracker(RuntimeEnvironment.getApplication());
		assertEquals(12.9716, tracker.getLocationByGPSProvider().getLatitude(), 1e-9);
		assertNull(tracker.getLocationByNetworkProvider());
	}

	private static Location fix(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		return fix;
	}
}
