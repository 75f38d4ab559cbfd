package com.solvavel.e2e.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J67, J68: the branch searches go to Google's Places web service, which can't be reached here. The
 * host's network setting points every https request at a closed port of this machine, so the request
 * never leaves 127.0.0.1 and the app takes its own no-connection path; the test keeps the addresses
 * asked for.
 */
public class LocateBranchTest extends AppTest {

	private static final String PLACES = "https://maps.googleapis.com/maps/api/place/";
	private final List<URI> asked = new CopyOnWriteArrayList<>();
	private ProxySelector hostSetting;

	@Before
	public void pointHttpsAtAClosedLocalPort() throws IOException {
		int closed;
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed = s.getLocalPort();
		}
		hostSetting = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				if (!"https".equalsIgnoreCase(uri.getScheme()))
					return Collections.singletonList(Proxy.NO_PROXY);
				asked.add(uri);
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
			}
		});
	}

	@After
	public void restoreHostSetting() {
		ProxySelector.setDefault(hostSetting);
	}

	@Test
	public void byStateCityBranchAndAreaAsksPlacesForThatArea() {
		LocatebranchMainActivity main = openLocateBranch();
		press(main.findViewById(R.id.bylocationRel));
		LocatebranchByLocationActivity byLocation = follow(main);
		choose(byLocation, R.id.statespinner, "Karnataka");
		choose(byLocation, R.id.cityspinner, "Bengaluru");
		choose(byLocation, R.id.branchspinner, "MG Road");
		choose(byLocation, R.id.areaspinner, "Bengaluru Urban");
		byLocation.findViewById(R.id.btn_locate).performClick();

		follow(byLocation);
		await("the Places request to fail", () -> "Couldn't establish internet connection.".equals(alert()));
		assertEquals(PLACES + "textsearch/json?query=northwind%20bank%20branches%20inBengaluru%20Urban%20Bengaluru%20Karnataka"
				+ "&key=YOUR_PLACES_API_KEY_2", asked.get(0).toString());
	}

	@Test
	public void nearMeAsksPlacesAroundTheDevicesFix() {
		LocatebranchMainActivity main = openLocateBranch();
		press(main.findViewById(R.id.nearmeRel));
		follow(main);
		await("the Places request to fail", () -> "Couldn't establish internet connection.".equals(alert()));
		assertEquals(PLACES + "nearbysearch/json?location=12.9716,77.5946&radius=10000&types=bank&name=northwind"
				+ "&key=YOUR_PLACES_API_KEY", asked.get(0).toString());
	}

	@Test
	public void nearMeAlsoWorksWhenTheAppOpensStraightOnHome() {
		loginToHome(USER, PASSWORD);
		// a new process with the token saved: the app opens on Home and the login screen never runs
		LoginFragment.mGpsService = null;
		HomeFragment.mGpsService = null;
		Home home = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
		moreTile(home, 11);
		LocatebranchMainActivity main = follow(home);
		press(main.findViewById(R.id.nearmeRel));
		follow(main);
		await("the Places request", () -> !asked.isEmpty());
		assertTrue(asked.get(0).toString(), asked.get(0).toString().contains("location=12.9716,77.5946&"));
	}

	@Test
	public void aCityIsNeededToLocate() {
		LocatebranchByLocationActivity byLocation = Robolectric.buildActivity(LocatebranchByLocationActivity.class)
				.setup().get();
		byLocation.findViewById(R.id.btn_locate).performClick();
		assertEquals("Please select State and City to continue.", alert());
		choose(byLocation, R.id.statespinner, "Maharashtra");
		byLocation.findViewById(R.id.btn_locate).performClick();
		assertEquals("Please select City.", alert());
	}

	@Test
	public void placesRepliesAreListedByModeOrReportedEmpty() {
		// the host's part: the web service's answers, as they would reach the screen
		BranchdetailsActivity nearMe = Robolectric
				.buildActivity(BranchdetailsActivity.class, new Intent().putExtra("pincode", "nearme")).setup().get();
		nearMe.onTaskCompleted(PLACES + "nearbysearch/json", "{\"status\":\"OK\",\"results\":[{\"id\":\"a1\","
				+ "\"name\":\"Northwind Bank\",\"vicinity\":\"12, MG Road, Bengaluru\",\"formatted_address\":\"x\","
				+ "\"geometry\":{\"location\":{\"lat\":12.975,\"lng\":77.606}}}]}", 200);
		ListView list = nearMe.findViewById(R.id.branchdetailslist);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("12, MG Road, Bengaluru", ((TextView) row.findViewById(R.id.addresstextview1)).getText().toString());

		nearMe.onTaskCompleted(PLACES + "nearbysearch/json", "{\"status\":\"ZERO_RESULTS\",\"results\":[]}", 200);
		assertEquals("No record found!", alert());
	}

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

	private static int position(Spinner spinner, String entry) {
		for (int i = 1; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
			if (entry.equals(spinner.getAdapter().getItem(i)))
				return i;
		return -1;
	}
}
