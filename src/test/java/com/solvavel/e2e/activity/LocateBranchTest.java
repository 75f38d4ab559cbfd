/*
 * Tests the branch search by state, city, branch and area, and by the device's location, and reads
 * each result screen's list as "name: address" rows. The tests vary where the simulated device is,
 * whether GPS is on, and whether Home was reached through login or straight from a saved token.
 * openLocateBranch logs in and opens tile 11 of Home's more menu, and follow yields the activity
 * each press starts.
 */
package com.solvavel.e2e.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The branch searches ask Google's Places web service, which the host reaches through the
 * server replacement's proxy (AppTest); its answers come from the branches in stubs/data/places.json.
 */
public class LocateBranchTest extends AppTest {

	@Test
	public void byStateCityBranchAndAreaListsTheBranchesFoundThere() {
		LocatebranchMainActivity main = openLocateBranch();
		press(main.findViewById(R.id.bylocationRel));
		LocatebranchByLocationActivity byLocation = follow(main);
		// The picks go state, city, branch, area. choose waits until each entry is offered, so a
		// spinner filled after the previous pick still finds its entry.
		choose(byLocation, R.id.statespinner, "Karnataka");
		choose(byLocation, R.id.cityspinner, "Bengaluru");
		choose(byLocation, R.id.branchspinner, "MG Road");
		choose(byLocation, R.id.areaspinner, "Bengaluru Urban");
		byLocation.findViewById(R.id.btn_locate).performClick();

		BranchdetailsActivity found = follow(byLocation);
		// Each name carries a leading space as the screen shows it. All three branches come back,
		// Whitefield included, unlike the near-me search.
		assertEquals(List.of(" MG Road: 12, MG Road, Bengaluru, Karnataka 560001, India",
				" Jayanagar: 30, 11th Main Road, 4th Block, Jayanagar, Bengaluru, Karnataka 560011, India",
				" Whitefield: 5, ITPL Main Road, Whitefield, Bengaluru, Karnataka 560066, India"), rows(found));
	}

	@Test
	public void nearMeListsTheBranchesAroundTheDevice() {
		LocatebranchMainActivity main = openLocateBranch();
		press(main.findViewById(R.id.nearmeRel));
		// the device is at 12.9716, 77.5946 (AppTest): Whitefield is 17 km away, Contoso Bank is another bank
		assertEquals(List.of(" MG Road: 12, MG Road, Bengaluru", " Jayanagar: 30, 11th Main Road, Jayanagar, Bengaluru"),
				rows(follow(main)));
	}

	@Test
	public void nearMeFarFromEveryBranchFindsNone() {
		// Places the device in Hubballi, far from every branch in the stub data. The fix is timed
		// one second ahead of now, so it is newer than any earlier simulated fix.
		Location hubballi = new Location(LocationManager.GPS_PROVIDER);
		hubballi.setLatitude(15.3647);
		hubballi.setLongitude(75.1240);
		hubballi.setTime(System.currentTimeMillis() + 1000);
		Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(hubballi);
		LocatebranchMainActivity main = openLocateBranch();
		press(main.findViewById(R.id.nearmeRel));
		follow(main);
		// The alert follows the search answer, so it is awaited rather than asserted at once.
		await("the answer", () -> "No record found!".equals(alert()));
	}

	@Test
	public void nearMeWithGpsOffListsTheBranchesOnceTheLocationArrives() {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The network fix has the same coordinates as the default device position, and it is set
		// up before the screen opens.
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(12.9716);
		here.setLongitude(77.5946);
		here.setTime(System.currentTimeMillis() + 1000);
		Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Shadows.shadowOf(locations).simulateLocation(here);
		LocatebranchMainActivity main = openLocateBranch();
		// the user has switched GPS off: the location comes from the settings check's answer
		Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		press(main.findViewById(R.id.nearmeRel));
		// Gives the same two rows as with GPS on, because the network fix has the same
		// coordinates.
		assertEquals(List.of(" MG Road: 12, MG Road, Bengaluru", " Jayanagar: 30, 11th Main Road, Jayanagar, Bengaluru"),
				rows(follow(main)));
	}

	@Test
	public void nearMeAlsoWorksWhenTheAppOpensStraightOnHome() {
		loginToHome(USER, PASSWORD);
		// a new process with the token saved: the app opens on Home and the login screen never runs
		LoginFragment.mGpsService = null;
		HomeFragment.mGpsService = null;
		// Builds MainActivity afresh. follow returns the Home it starts because the token is
		// already saved.
		Home home = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
		moreTile(home, 11);
		LocatebranchMainActivity main = follow(home);
		press(main.findViewById(R.id.nearmeRel));
		// Only the first row is checked here.
		assertEquals(" MG Road: 12, MG Road, Bengaluru", rows(follow(main)).get(0));
	}

	@Test
	public void aCityIsNeededToLocate() {
		// Built directly, with no login before it.
		LocatebranchByLocationActivity byLocation = Robolectric.buildActivity(LocatebranchByLocationActivity.class)
				.setup().get();
		byLocation.findViewById(R.id.btn_locate).performClick();
		// With nothing chosen, both state and city are asked for. With a state chosen, only the
		// city is.
		assertEquals("Please select State and City to continue.", alert());
		choose(byLocation, R.id.statespinner, "Maharashtra");
		byLocation.findViewById(R.id.btn_locate).performClick();
		assertEquals("Please select City.", alert());
	}

	/**
	 * Logs in and opens tile 11 of Home's more menu, which starts the branch locator's main
	 * screen.
	 */
	private static LocatebranchMainActivity openLocateBranch() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 11);
		return follow(home);
	}

	/** Picks the entry with that text in one of the screen's spinners (row 0 is the empty hint). */
	private static void choose(LocatebranchByLocationActivity screen, int spinnerId, String entry) {
		Spinner spinner = screen.findViewById(spinnerId);
		await(entry + " offered", () -> position(spinner, entry) > 0);
		spinner.setSelection(position(spinner, entry));
		await(entry + " chosen", () -> true);
	}

	/** The rows that the screen lists once the Places answer is in, as "name: address". */
	private static List<String> rows(BranchdetailsActivity screen) {
		ListView list = screen.findViewById(R.id.branchdetailslist);
		await("the branches listed", () -> list.getAdapter() != null);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built anew with no recycled view, so its texts are those of position i.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.branchnametextview1) + ": " + text(row, R.id.addresstextview1));
		}
		return rows;
	}

	/**
	 * Starts at 1 to skip the hint row, and compares the item itself with equals, so the entries
	 * must be the shown strings. Returns -1 while the adapter is null or lacks the entry.
	 */
	private static int position(Spinner spinner, String entry) {
		for (int i = 1; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
			if (entry.equals(spinner.getAdapter().getItem(i)))
				return i;
		return -1;
	}
}
