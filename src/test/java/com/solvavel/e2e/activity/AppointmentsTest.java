package com.solvavel.e2e.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.activity.RouteMappingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class AppointmentsTest extends AppTest {

	/** The More page's "My Appointments" tile lists today's and the coming appointments, and the route maps them. */
	@Test
	public void todaysAppointmentsAndTheirRoute() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 6);
		MyAppointmentActivity appointments = follow(home);
		ListView today = appointments.findViewById(R.id.appointment_list_view);
		ListView upcoming = appointments.findViewById(R.id.upcoming_appointment_list_view);
		await("both lists", () -> today.getAdapter() != null && upcoming.getAdapter() != null);
		assertEquals("Application no. APP1001", text(today, 0, R.id.application_number));
		assertEquals("Application no. APP1002", text(upcoming, 0, R.id.application_number));
		appointments.findViewById(R.id.view_route_map).performClick();
		RouteMappingActivity route = follow(appointments);
		// a marker for each appointment with a position, first today's; none for APP1002, which has none
		List<String> titles = new ArrayList<>();
		for (Marker m : map(route, R.id.route_map).getMarkers())
			titles.add(m.getTitle());
		assertEquals("APP1001", titles.get(0));
		assertEquals(today.getAdapter().getCount() + upcoming.getAdapter().getCount() - 1, titles.size());
		assertFalse(titles.contains("APP1002"));
	}

	/** The applicant's name in the first row of the appointment results. */
	private static String name(ListView list) {
		return text(list, 0, R.id.name_rowid);
	}

	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** A search with no criteria finds today's appointments; the phone dials, the pin maps, the row opens the lead. */
	@Test
	public void searchAppointmentsAndActOnOne() {
		MyAppointmentResultActivity results = todaysResults();
		ListView list = results.findViewById(R.id.contactsListView);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ravi Kumar", name(list));
		row.findViewById(R.id.phoneImageappointment).performClick();
		Intent dial = Shadows.shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:919845012345", dial.getDataString());
		row.findViewById(R.id.mapImageappointment).performClick();
		MapActivity2 mapScreen = follow(results);
		Marker pin = map(mapScreen, R.id.map).getMarkers().get(0);
		assertEquals(12.9719, pin.getPosition().latitude, 1e-9);
		assertEquals("14, 100 Feet Road", ((TextView) pin.getInfoWindowView().findViewById(R.id.addline1)).getText().toString());
		list.performItemClick(row, 0, 0);
		await("the lead's summary", () -> Shadows.shadowOf(results).peekNextStartedActivity() != null);
		assertEquals(MyleadsSummaryActivity.class.getName(),
				Shadows.shadowOf(results).getNextStartedActivity().getComponent().getClassName());
		assertEquals("L-1001", results.getSharedPreferences("myleadsummary", 0).getString("leadid", null));
	}

	/** The result screen's quick search: its two input checks, then a name that matches and one that doesn't. */
	@Test
	public void quickSearchChecksItsTextAndFindsByName() {
		MyAppointmentResultActivity results = todaysResults();
		EditText text = results.findViewById(R.id.searchContactET);
		View search = results.findViewById(R.id.savebtn);
		press(search);
		assertEquals("Please enter product name/contact name", alert());
		text.setText("sh");
		press(search);
		assertEquals("Please enter minimum 3 characters to perform the action", alert());
		text.setText("shetty");
		press(search);
		ListView list = results.findViewById(R.id.contactsListView);
		await("the match", () -> list.getAdapter().getCount() == 1 && "Arun Shetty".equals(name(list)));
		text.setText("nobody");
		press(search);
		await("no match", () -> "No records found!".equals(alert()));
	}

	/** After reset empties the loan field, a search with nothing given still falls back to today's appointments. */
	@Test
	public void searchAfterResetFallsBackToToday() {
		MyAppointmentsActivity search = appointmentSearch();
		search.findViewById(R.id.resetbtn).performClick();
		search.findViewById(R.id.savebtn).performClick();
		assertEquals("No search criteria given, all appointments for today displayed", alert());
		MyAppointmentResultActivity results = next(search, "the results");
		assertEquals(1, ((ListView) results.findViewById(R.id.contactsListView)).getAdapter().getCount());
	}

	/** The appointment dates: a new start before the end keeps the end; a start after the end clears it. */
	@Test
	public void aStartAfterTheEndClearsTheAppointmentEndDate() {
		MyAppointmentsActivity search = appointmentSearch();
		pickDay(search, R.id.appointmentsFromEditText, -3);
		String end = String.format("%tF", pickDay(search, R.id.appointmentsToEditText, -1));
		pickDay(search, R.id.appointmentsFromEditText, -2);
		assertEquals(end, text(search, R.id.appointmentsToEditText));
		pickDay(search, R.id.appointmentsFromEditText, 0);
		assertEquals("", text(search, R.id.appointmentsToEditText));
	}

	/** An appointment without a position or a phone number says so instead of opening the map or the dialer. */
	@Test
	public void appointmentWithoutContactDetails() {
		MyAppointmentResultActivity results = todaysResults();
		((EditText) results.findViewById(R.id.searchContactET)).setText("meera");
		press(results.findViewById(R.id.savebtn));
		ListView list = results.findViewById(R.id.contactsListView);
		await("the match", () -> list.getAdapter().getCount() == 1 && "Meera Nair".equals(name(list)));
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.mapImageappointment).performClick();
		assertEquals("Contact details are not available", alert());
		row.findViewById(R.id.phoneImageappointment).performClick();
		assertNull(Shadows.shadowOf(results).getNextStartedActivity());
	}

	/** Nothing in the app opens the appointments map screen; opened by an intent it shows its title. */
	@Test
	public void appointmentsMapScreenTitle() {
		MyAppointmentsMapActivity screen = Robolectric.buildActivity(MyAppointmentsMapActivity.class).setup().get();
		assertEquals("Today's Appointment", ((CustomTextView) screen.findViewById(R.id.toolbarText)).getText().toString());
	}

	/**
	 * Logs in and opens the appointment search as the app does: the "My Appointments" tile, back, then the
	 * Contacts tile, whose product list opens the search.
	 */
	private static MyAppointmentsActivity appointmentSearch() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 6);
		follow(home).onBackPressed();
		moreTile(home, 4);
		return next(home, "the appointment search");
	}

	/**
	 * Searches with no criteria and returns the result screen; the search says it falls back to today.
	 */
	private static MyAppointmentResultActivity todaysResults() {
		MyAppointmentsActivity search = appointmentSearch();
		search.findViewById(R.id.savebtn).performClick();
		assertEquals("No search criteria given, all appointments for today displayed", alert());
		return next(search, "the results");
	}
}
