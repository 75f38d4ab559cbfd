package com.solvavel.geoLocation.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyTripTest extends AppTest {

	/** The "My Trip" tile shows the agent's geo tags of a day as points A, B, C with the distance travelled. */
	@Test
	public void yesterdaysTripWithItsDistance() {
		MyTripActivity trip = openTrip();
		pickDay(trip, R.id.dateEditText, -1);
		trip.findViewById(R.id.searchButton).performClick();
		RouteMapMyTripActivity route = next(trip, "the route");
		// 1.98 km from the first tag to the second and 2.61 km on to the third
		assertEquals("Total Distance : 4.59", ((TextView) route.findViewById(R.id.totalDistanceText)).getText().toString());
		GoogleMap[] map = new GoogleMap[1];
		((MapFragment) route.getFragmentManager().findFragmentById(R.id.route_map)).getMapAsync(m -> map[0] = m);
		await("the points", () -> map[0] != null && map[0].getMarkers().size() == 3);
		assertEquals("Point C", map[0].getMarkers().get(2).getTitle());
		ListView list = route.findViewById(R.id.geoLocationListView);
		assertEquals("2.61", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.geoDistanceTv)).getText().toString());
	}

	/** The search needs a date, and a day without geo tags has no trip. */
	@Test
	public void dateIsNeededAndAnEmptyDayHasNoTrip() {
		MyTripActivity trip = openTrip();
		trip.findViewById(R.id.searchButton).performClick();
		assertEquals("Please select Date.", alert());
		pickDay(trip, R.id.dateEditText, -2);
		trip.findViewById(R.id.searchButton).performClick();
		await("the answer", () -> "Geo FOSTrack Details not found.".equals(alert()));
	}

	private static MyTripActivity openTrip() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 8);
		return follow(home);
	}
}
