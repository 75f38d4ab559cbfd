/*
 * Covers the user-location search reached from a Home tile. openSearch logs in and follows the
 * tile to the selection screen, whose search-by spinner decides which input field is enabled. Each
 * test picks a spinner position and waits for the matching field to be enabled before pressing
 * search. It then reads either the markers and list rows on the results screen that opens, or the
 * alert or no-result text when the input is missing or matches nobody.
 */
package com.solvavel.e2e.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserLocationTest extends AppTest {

	/** The "Geo Location" tile finds an assignee's last location and shows it on the map and in the list. */
	@Test
	public void findAFieldUsersLocation() {
		SelectUserLocationActivity select = openSearch();
		((Spinner) select.findViewById(R.id.assignToSpinner)).setSelection(1);
		((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(1);
		// The search is pressed only once assignToSpinnerString holds 7007, the assignee chosen at
		// position 1, so the request carries it.
		await("the assignee", () -> "7007".equals(select.assignToSpinnerString));
		select.findViewById(R.id.btnSearch).performClick();
		UserLocationActivity found = next(select, "the users found");
		GoogleMap map = map(found, R.id.map);
		assertEquals(1, map.getMarkers().size());
		assertEquals("Test fos1", map.getMarkers().get(0).getTitle());
		// The 1e-9 delta makes this an exact check of the stored longitude, not a rounded one.
		assertEquals(77.6011, map.getMarkers().get(0).getPosition().longitude, 1e-9);
		ListView list = found.findViewById(R.id.userdetail);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("9000070070", ((TextView) row.findViewById(R.id.mobilenNumber)).getText().toString());
	}

	/** "Location" searches around the device's own fix (the host's), "Mobile Number" by the number typed. */
	@Test
	public void searchByLocationAndByMobileNumber() {
		SelectUserLocationActivity select = openSearch();
		((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(3);
		// Position 3 is location mode; the location field becoming enabled shows the mode has
		// taken effect before the search is pressed.
		await("location mode", () -> select.findViewById(R.id.etxUserLocation).isEnabled());
		select.findViewById(R.id.btnSearch).performClick();
		UserLocationActivity near = next(select, "the users found");
		// the two users within reach of 12.9716, 77.5946, not the one in Mysuru
		assertEquals(2, map(near, R.id.map).getMarkers().size());
		((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(2);
		await("mobile mode", () -> select.findViewById(R.id.etxMobileNumber).isEnabled());
		select.findViewById(R.id.btnSearch).performClick();
		// An empty number in mobile mode is refused with an alert before any search is made.
		assertEquals("Please add mobile number", alert());
		((EditText) select.findViewById(R.id.etxMobileNumber)).setText("9000070080");
		select.findViewById(R.id.btnSearch).performClick();
		assertEquals("Test fos2", map(next(select, "the users found"), R.id.map).getMarkers().get(0).getTitle());
	}

	/** The input checks: no search type, and "User id" without an assignee; an unknown number finds nobody. */
	@Test
	public void searchChecks() {
		SelectUserLocationActivity select = openSearch();
		select.findViewById(R.id.btnSearch).performClick();
		assertEquals("Please select atleast one from dropdown", alert());
		((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(1);
		await("user id mode", () -> select.findViewById(R.id.etxUserId).isEnabled());
		select.findViewById(R.id.btnSearch).performClick();
		assertEquals("Please add user Id", alert());
		((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(2);
		await("mobile mode", () -> select.findViewById(R.id.etxMobileNumber).isEnabled());
		((EditText) select.findViewById(R.id.etxMobileNumber)).setText("9999999999");
		select.findViewById(R.id.btnSearch).performClick();
		TextView none = select.findViewById(R.id.tvNoResult);
		// An unknown number opens no results screen, so the selection screen's own no-result text
		// is awaited instead.
		await("no result", () -> none.getVisibility() == View.VISIBLE);
		assertEquals("Sorry! No Location details for the searched user", none.getText().toString());
	}

	private static SelectUserLocationActivity openSearch() {
		// Every test reaches the search through a full login and the Home tile, the way a user
		// would.
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 12);
		return follow(home);
	}
}
