package com.solvavel.geoLocation.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.solvavel.commons.activity.AccountSteps.alert;
import static com.solvavel.commons.activity.AccountSteps.moreTile;
import static org.junit.Assert.assertEquals;

public class MyTripTest extends AppTest {

	/** J61: the "My Trip" tile shows the agent's geo tags of a day as points A, B, C with the distance travelled. */
	@Test
	public void yesterdaysTripWithItsDistance() {
		MyTripActivity trip = openTrip();
		pickDay(trip, -1);
		trip.findViewById(R.id.searchButton).performClick();
		await("the route", () -> Shadows.shadowOf(trip).peekNextStartedActivity() != null);
		RouteMapMyTripActivity route = follow(trip);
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
		pickDay(trip, -2);
		trip.findViewById(R.id.searchButton).performClick();
		await("the answer", () -> "Geo FOSTrack Details not found.".equals(alert()));
	}

	private static MyTripActivity openTrip() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 8);
		return follow(home);
	}

	/** Picks the day `days` from today in the date field's picker and presses OK. */
	private static void pickDay(MyTripActivity trip, int days) {
		trip.findViewById(R.id.dateEditText).performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await("the date", () -> ((TextView) trip.findViewById(R.id.dateEditText)).length() > 0);
	}
}
