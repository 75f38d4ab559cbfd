/*
 * Runs the My Leads screens end to end against the stub server: the Leads tab search, the recently
 * assigned list, the lead summary and its level-two guard, the one-time-code check on the lead
 * list, the recent updates search, and the log viewer. Each test starts from freshLeads(), which
 * resets the app and loads the lead stubs into server.data. Tests then change a lead through
 * lead() before logging in. The screens read that edited record. Server log sizes taken as marks
 * separate the requests and codes that one step produced from earlier ones.
 */
package com.solvavel.e2e.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.solvavel.e2e.activity.DocSteps.openSummary;
import static com.solvavel.e2e.activity.HomeSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My leads: the Leads tab and the lead summary, the lead list, the recent updates and the log viewer. */
@Config(qualifiers = "w360dp-h780dp")
public class MyLeadsTest extends AppTest {

	@Before
	public void fresh() throws Exception {
		// Runs before each test, so edits that one test makes to a lead through lead() do not
		// reach the next test.
		freshLeads();
	}

	/** A fresh start: the app's statics, and the leads and their trails as stubs/data has them. */
	static void freshLeads() throws Exception {
		// The fresh start runs first. The lead stubs are then added on top of the data it leaves.
		HomeSteps.freshStart(server);
		// Each top-level key of leads.json and then of myleads.json is added to the server's data,
		// in that order.
		for (String file : new String[] { "leads.json", "myleads.json" }) {
			JsonObject fresh = json(file);
			for (String key : fresh.keySet())
				server.data.add(key, fresh.get(key));
		}
	}

	/** The lead that the server keeps under that id. */
	public static JsonObject lead(String id) {
		// This is a linear scan of the server's "leads" list, and the first record whose "id"
		// matches wins. The object is returned as it is stored, so addProperty on the result
		// changes what the server later serves.
		for (com.google.gson.JsonElement e : server.list("leads"))
			if (e.getAsJsonObject().get("id").getAsString().equals(id))
				return e.getAsJsonObject();
		// An unknown id fails the test here instead of returning null.
		throw new AssertionError("no lead " + id);
	}

	/** The names in the leads list of the Leads tab's second page, once it shows n rows. */
	private static String names(Home home, int n) {
		ListView list = fragment(home.getSupportFragmentManager(), NewAssignedApplicationFragment.class).getView()
				.findViewById(R.id.leadsList_id);
		// The names are read only once the adapter exists and holds exactly n rows.
		await(n + " leads listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == n);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++)
			b.append(i == 0 ? "" : "|").append(text(list.getAdapter().getView(i, null, list), R.id.nametv));
		return b.toString();
	}

	@Test
	public void searchMyLeadsByProductAndName() {
		Home home = loginToHome(USER, PASSWORD);
		home.findViewById(R.id.linearLayoutLeads).performClick();
		View search = fragment(home.getSupportFragmentManager(), MyLeadsSearchFragment.class).getView();
		pick(search, R.id.product_id, "Home Loan");
		pick(search, R.id.subproductidspinner, "New Purchase");
		((EditText) search.findViewById(R.id.customer_name)).setText("kumar");
		press(search.findViewById(R.id.searchButton_id));
		ViewPager pages = fragment(home.getSupportFragmentManager(), MyLeadsParentFragment.class).getView()
				.findViewById(R.id.viewpager);
		// A successful search moves the pager to page 1, the found leads' page.
		await("the found leads' page", () -> pages.getCurrentItem() == 1);
		assertEquals("Ravi Kumar", names(home, 1));

		((EditText) search.findViewById(R.id.customer_name)).setText("Meera");
		press(search.findViewById(R.id.searchButton_id));
		await("the answer", () -> "Sorry, No data found".equals(alert()));
	}

	@Test
	public void recentlyAssignedLeadsOpenTheirSummary() {
		Home home = loginToHome(USER, PASSWORD);
		home.findViewById(R.id.linearLayoutLeads).performClick();
		fragment(home.getSupportFragmentManager(), MyLeadsParentFragment.class).getView().findViewById(R.id.level2)
				.performClick();
		assertEquals("Meera Nair|Ravi Kumar", names(home, 2));
		ListView list = fragment(home.getSupportFragmentManager(), NewAssignedApplicationFragment.class).getView()
				.findViewById(R.id.leadsList_id);
		// Position 1 is the second row, Ravi Kumar, whose summary shows APP1001.
		list.performItemClick(null, 1, 1);
		MyleadsSummaryActivity summary = next(home, "the lead's summary");
		assertEquals("APP1001", text(summary.getWindow().getDecorView(), R.id.applicationId_id));
	}

	@Test
	public void leadSummaryShowsTheLeadAndGuardsLevelTwo() {
		// Blanking the date of birth is what makes the level-two button list "Date Of Birth" as
		// missing.
		lead("L-1002").addProperty("dateOfBirth", "");
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1002");
		View screen = summary.getWindow().getDecorView();
		assertEquals("APP1002|Loggedin|03/02/2025|Secured Car Loan|9845022222",
				text(screen, R.id.applicationId_id) + "|" + text(screen, R.id.applicationstatuset) + "|"
						+ text(screen, R.id.applicationageet) + "|" + text(screen, R.id.product_id) + "|"
						+ text(screen, R.id.leadContacted_id));
		summary.findViewById(R.id.level2_button_id).performClick();
		assertEquals("Please enter all the mentioned fields below : \nDate Of Birth", alert());
		// No activity is started, so the missing field keeps the user on the summary.
		assertEquals(null, shadowOf(summary).getNextStartedActivity());
	}

	@Test
	public void leadListAsksForTheLeadsCodeBeforeOpeningIt() {
		// Marking the lead unverified makes tapping its row ask for a code instead of opening it.
		lead("L-1001").addProperty("IsVerified", false);
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		press(summary.findViewById(R.id.backbutton));
		MyLeadListActivity list = next(summary, "the lead list");
		ListView leads = list.findViewById(R.id.leadsList_id);
		assertEquals("Application no. APP1001", text(leads.getAdapter().getView(0, null, leads), R.id.appnumberrowItem));
		leads.performItemClick(null, 0, 0);
		Dialog dialog = codeDialog(null);
		// Confirming with an empty code is turned down, and the dialog stays open.
		dialog.findViewById(R.id.confirmButton).performClick();
		assertEquals("Enter the OTP", alert());
		assertTrue(dialog.isShowing());
		// no code was sent for this lead yet: the resend sends one, a wrong one is turned down
		int mark = server.log.size();
		dialog.findViewById(R.id.resendOpt).performClick();
		await("the code", () -> code(mark) != null);
		((EditText) dialog.findViewById(R.id.optEditText)).setText("000000".equals(code(mark)) ? "111111" : "000000");
		dialog.findViewById(R.id.confirmButton).performClick();
		await("the answer", () -> "The OTP is not valid.".equals(alert()));
		// Passing the old dialog makes the wait hold out for a different dialog with a code field,
		// the one shown after the rejection.
		Dialog again = codeDialog(dialog);
		((EditText) again.findViewById(R.id.optEditText)).setText(code(mark));
		again.findViewById(R.id.confirmButton).performClick();
		MyleadsSummaryActivity opened = next(list, "the lead's summary");
		assertEquals("APP1001", text(opened.getWindow().getDecorView(), R.id.applicationId_id));
		// The right code also marks the lead verified on the server.
		assertTrue(lead("L-1001").get("IsVerified").getAsBoolean());
	}

	/** The lead's code dialog that shows, once it is not the given one. */
	private static Dialog codeDialog(Dialog not) {
		// The wait needs the latest dialog to be showing, to differ from `not`, and to contain the
		// code field. With null, any such dialog matches.
		await("the code's dialog", () -> ShadowDialog.getLatestDialog() != not && ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.optEditText) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** The one-time code that the server logged after the mark, or null. */
	private static String code(int mark) {
		for (String line : logSince(mark))
			if (line.startsWith("one-time code for lead L-1001"))
				return line.substring(line.lastIndexOf(' ') + 1);
		return null;
	}

	@Test
	public void recentUpdatesAreSearchedAndDialled() {
		lead("L-1002").addProperty("addressLine1", "7, MG Road");
		lead("L-1002").addProperty("zipCode", "560038");
		loginToHome(USER, PASSWORD);
		// nothing in the app starts the recent updates: started by an intent, as the host would
		MyLeadsRecentUpdatesActivity updates = Robolectric.buildActivity(MyLeadsRecentUpdatesActivity.class).setup()
				.get();
		updates.findViewById(R.id.savebtn).performClick();
		assertEquals("Please enter lead name/product name", alert());
		((EditText) updates.findViewById(R.id.searchET)).setText("loan");
		updates.findViewById(R.id.savebtn).performClick();
		ListView list = updates.findViewById(R.id.recentUpdatesLV);
		// Both the adapter count and the child count must reach 2, so that getChildAt(0) returns a
		// laid-out row.
		await("the updates", () -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
		View meera = list.getChildAt(0);
		assertEquals("Meera Nair", text(meera, R.id.leadNameTV));
		press(meera.findViewById(R.id.phoneIV));
		Intent dial = shadowOf(updates).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:9845022222", dial.getAction() + " " + dial.getDataString());
		press(meera.findViewById(R.id.mapIV));
		// The address line and the zip code are joined with "-" and URL-encoded: "7, MG Road"
		// gives 7%2C%20MG%20Road, then -560038.
		assertEquals("geo:0,0?q=7%2C%20MG%20Road-560038", shadowOf(updates).getNextStartedActivity().getDataString());
		((EditText) updates.findViewById(R.id.searchET)).setText("tractor");
		updates.findViewById(R.id.savebtn).performClick();
		await("the answer", () -> "No recent updates".equals(alert()));
	}

	@Test
	public void logViewerListsTheAppsLogAndLeadsHome() {
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.preview_id).performClick();
		next(summary, "the lead's documents"); // a screen that writes to the app's log
		// nothing in the app starts the log viewer: started by an intent, as the host would
		LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
		ListView list = log.findViewById(R.id.logListView);
		// The viewer lists exactly as many rows as E2EHelper.logs holds, and its last row is an
		// info entry.
		assertEquals(E2EHelper.logs.size(), list.getAdapter().getCount());
		assertTrue(list.getAdapter().getItem(list.getAdapter().getCount() - 1).toString().startsWith("Info log"));
		// Going back from the viewer starts Home and finishes the viewer.
		log.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
		assertTrue(log.isFinishing());
	}
}
