/*
 * Tests the Know Your Neighbourhood tile, More tile 13, which maps the leads near where the agent
 * logged in plus the agent's own position. When no lead is near, it shows "No Data found" and
 * starts nothing.
 */
package com.solvavel.e2e.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class KnowYourNeighbourhoodTest extends AppTest {

	/** The tile maps the leads around where the agent logged in, and the agent's own position. */
	@Test
	public void leadsAroundTheLoginPosition() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 13);
		KnowYourNeighbourhoodActivity kyn = next(home, "the map");
		GoogleMap map = map(kyn, R.id.Kyn_map);
		List<String> titles = new ArrayList<>();
		for (Marker m : map.getMarkers())
			titles.add(m.getTitle());
		assertEquals(List.of("Point L-1001", "Point L-5003", "Point current position"), titles);
		// The third marker is the agent's own position, taken at login from the emulated location.
		assertEquals(12.9716, map.getMarkers().get(2).getPosition().latitude, 1e-9);
	}

	/** Logged in far from every lead, the tile says there is nothing and opens no map. */
	@Test
	public void noLeadsNearby() {
		Location mumbai = new Location(LocationManager.GPS_PROVIDER);
		mumbai.setLatitude(19.0760);
		mumbai.setLongitude(72.8777);
		mumbai.setTime(System.currentTimeMillis() + 1000);
		// The simulated fix is set before login, so it is the position the tile searches around.
		Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(mumbai);
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 13);
		await("the answer", () -> "No Data found".equals(alert()));
		assertNull(Shadows.shadowOf(home).peekNextStartedActivity());
	}
}
