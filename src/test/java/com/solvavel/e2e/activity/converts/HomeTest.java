/*
 * Tests the Home activity after login against stub data set up before each test. It covers the
 * pager driven by the bottom bar and its back behaviour, the dashboard fragment's three lists, and
 * the activities and intents that tapping their rows starts. Views are reached through fragments
 * found in the support fragment managers, and rows through HomeSteps.row. Started intents are read
 * off Home's Robolectric shadow, and the local next folds each one into an "action data" string so
 * that a single equality check covers both parts.
 */
package com.solvavel.e2e.activity.converts;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.HomeSteps;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static com.solvavel.e2e.activity.HomeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home pager and bottom bar, and the dashboard with what it opens. */
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the dashboard lists need the height
public class HomeTest extends AppTest {

	@Before
	public void fresh() throws Exception {
		// Runs before every test, ahead of each test's login, so the Home screens load from the
		// state HomeSteps.freshStart puts on the stub server.
		HomeSteps.freshStart(server);
	}

	@Test
	public void pagerAndBottomBar() {
		Home home = loginToHome(USER, PASSWORD);
		ViewPager pager = home.findViewById(R.id.viewpager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.GONE, home.findViewById(R.id.view_1).getVisibility());
		assertEquals("Welcome, Asha Rao!", text(dashboard(home), R.id.tv_username));
		home.findViewById(R.id.linearLayoutLeads).performClick();
		// The bottom bar maps Leads to page 2, More to 3 and Contacts to 1, with Home on page 0.
		assertEquals(2, pager.getCurrentItem());
		View leads = fragment(home.getSupportFragmentManager(), MyLeadsParentFragment.class).getView();
		// level2 switches the leads fragment's own nested pager, separate from Home's pager, to
		// its page 1.
		leads.findViewById(R.id.level2).performClick();
		assertEquals(1, ((ViewPager) leads.findViewById(R.id.viewpager)).getCurrentItem());
		home.findViewById(R.id.linearLayoutMore).performClick();
		assertEquals(3, pager.getCurrentItem());
		assertEquals(View.GONE, home.findViewById(R.id.view_4).getVisibility());
		fragment(home.getSupportFragmentManager(), HomeFragment.class);
		// Contacts opens only once the products have come
		home.findViewById(R.id.linearLayoutContacts).performClick();
		await("the contacts page", () -> pager.getCurrentItem() == 1);
		// The products Contacts waits for are kept in the productList preferences under
		// productArray, so finding Home Loan there shows they arrived.
		assertTrue(home.getSharedPreferences("productList", 0).getString("productArray", "").contains("Home Loan"));
		// Back from a page other than 0 returns the pager to page 0.
		home.onBackPressed();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void dashboard() {
		View dashboard = dashboard(loginToHome(USER, PASSWORD));
		ListView assigned = dashboard.findViewById(R.id.recycler_newApplicants);
		ListView recent = dashboard.findViewById(R.id.recycler_recentLeads);
		ListView upcoming = dashboard.findViewById(R.id.recycler_upcomingAppointments);
		// The upcoming list having child views is taken as the sign that all three lists have
		// loaded.
		await("the three lists", () -> upcoming.getAdapter() != null && upcoming.getChildCount() > 0);
		assertEquals("2", text(dashboard, R.id.count));
		assertEquals("APP1001", text(row(assigned, 0), R.id.appNumber));
		// Both recent rows are joined with "|" so a single assertion checks their names and their
		// order.
		assertEquals("Meera Nair|Ravi Kumar", text(row(recent, 0), R.id.nametv) + "|" + text(row(recent, 1), R.id.nametv));
		// today's appointment and the one in 45 days are not in the coming month's list
		assertEquals(1, upcoming.getCount());
		assertEquals("Application no. APP1002", text(row(upcoming, 0), R.id.application_number));
	}

	@Test
	public void recentLeadShowsItsLastNameOnce() {
		ListView recent = dashboard(loginToHome(USER, PASSWORD)).findViewById(R.id.recycler_recentLeads);
		await("the recent leads", () -> recent.getAdapter() != null && recent.getCount() > 0);
		// Row 0's nametv alone already reads "Meera Nair" in the dashboard test, so this joined
		// check holds only while lastNameTv adds nothing and the last name appears once.
		assertEquals("Meera Nair", text(row(recent, 0), R.id.nametv) + text(row(recent, 0), R.id.lastNameTv));
	}

	@Test
	public void dashboardWithoutAssignedApplications() {
		// Index 1 is removed before index 0 so each removal hits an original entry; removing 0
		// first would shift the second entry down, and remove(1) on the one remaining entry would
		// throw.
		server.list("homeAssigned").remove(1);
		server.list("homeAssigned").remove(0);
		View dashboard = dashboard(loginToHome(USER, PASSWORD));
		ListView recent = dashboard.findViewById(R.id.recycler_recentLeads);
		// The recent list reaching its two rows marks the dashboard as loaded before its empty
		// assigned section is checked.
		await("the recent leads", () -> recent.getAdapter() != null && recent.getCount() == 2);
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.no_record_1).getVisibility());
		assertEquals(View.GONE, dashboard.findViewById(R.id.layout_applications_assigned).getVisibility());
	}

	@Test
	public void openAssignedApplication() {
		Home home = loginToHome(USER, PASSWORD);
		View dashboard = dashboard(home);
		ListView assigned = dashboard.findViewById(R.id.recycler_newApplicants);
		await("the assigned applications", () -> assigned.getCount() == 2);
		dashboard.findViewById(R.id.layout_view).performClick();
		// Viewing with no row checked is refused with an alert.
		assertEquals("Please select specific assigned program", alert());
		row(assigned, 0).findViewById(R.id.select_checkbox).performClick();
		dashboard.findViewById(R.id.layout_view).performClick();
		MyQueueSummaryActivity summary = next(home, "the lead to open");
		// The summary's application id is awaited, since it may not be shown yet when the activity
		// starts.
		await("its lead", () -> "APP1001".equals(text(summary.getWindow().getDecorView(), R.id.applicationId_id)));
		// the second notice's lead has left the queue
		row(assigned, 1).findViewById(R.id.select_checkbox).performClick();
		dashboard.findViewById(R.id.layout_view).performClick();
		await("the answer", () -> "Sorry, No data found".equals(alert()));
	}

	@Test
	public void assignedApplicationsDialog() {
		Home home = loginToHome(USER, PASSWORD);
		home.findViewById(R.id.linearLayoutLeads).performClick();
		MyLeadsParentFragment leads = fragment(home.getSupportFragmentManager(), MyLeadsParentFragment.class);
		// nothing in the app shows this dialog: it is shown as MyLeadsAdapter builds it, in the leads page
		AssignedApplicationFragment.newInstance().show(leads.getChildFragmentManager(), "assigned");
		// The dialog is found through the same child fragment manager it was shown with.
		View dialog = fragment(leads.getChildFragmentManager(), AssignedApplicationFragment.class).getView();
		ListView list = dialog.findViewById(R.id.listView);
		await("the assigned applications", () -> list.getCount() == 2);
		// The heading must contain the count with spaces around it, " 2 ", matching the list's two
		// rows.
		assertTrue(text(dialog, R.id.headdingTV).contains(" 2 "));
		row(list, 0).findViewById(R.id.select_checkbox).performClick();
		dialog.findViewById(R.id.btnView).performClick();
		// Peeking leaves the intent in place, so getNextStartedActivity below still returns it for
		// the class check.
		await("the lead to open", () -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
		assertEquals(MyQueueSummaryActivity.class.getName(),
				Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		dialog.findViewById(R.id.btnCheckLater).performClick();
		// After Check later, the leads page's own pager is on page 0.
		assertEquals(0, ((ViewPager) leads.getView().findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void openRecentLead() {
		Home home = loginToHome(USER, PASSWORD);
		ListView recent = dashboard(home).findViewById(R.id.recycler_recentLeads);
		// Row 1 of the recent leads is Ravi Kumar's, whose lead is APP1001.
		row(recent, 1).findViewById(R.id.listData).performClick();
		MyleadsSummaryActivity summary = next(home, "the lead to open");
		await("its lead", () -> "APP1001".equals(text(summary.getWindow().getDecorView(), R.id.applicationId_id)));
	}

	@Test
	public void callMessageOrMapALead() {
		Home home = loginToHome(USER, PASSWORD);
		View dashboard = dashboard(home);
		ListView recent = dashboard.findViewById(R.id.recycler_recentLeads);
		ListView upcoming = dashboard.findViewById(R.id.recycler_upcomingAppointments);
		View ravi = row(recent, 1);
		ravi.findViewById(R.id.mobiletv).performClick();
		// Each call to next takes the intent it reads, so every tap is checked against the intent
		// it started, in order.
		assertEquals(Intent.ACTION_DIAL + " tel:9845012345", next(home));
		ravi.findViewById(R.id.msgIV).performClick();
		// The SMS intent is peeked first so its extras can be read after next has taken it.
		Intent sms = Shadows.shadowOf(home).peekNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO + " sms:9845012345", next(home));
		assertEquals("Message Body", sms.getStringExtra("sms_body"));
		ravi.findViewById(R.id.locIV).performClick();
		assertEquals(Intent.ACTION_VIEW + " http://maps.google.com/maps?q=loc:12.9719,77.6412", next(home));
		// Upcoming row 0 is the APP1002 appointment, and its call button dials that contact's
		// number.
		row(upcoming, 0).findViewById(R.id.my_app_call).performClick();
		assertEquals(Intent.ACTION_DIAL + " tel:9845022222", next(home));
		// the Leads tab's recently assigned rows map from Home too
		home.findViewById(R.id.linearLayoutLeads).performClick();
		fragment(home.getSupportFragmentManager(), MyLeadsParentFragment.class).getView().findViewById(R.id.level2)
				.performClick();
		ListView assigned = fragment(home.getSupportFragmentManager(), NewAssignedApplicationFragment.class).getView()
				.findViewById(R.id.leadsList_id);
		// Row 1 of the Leads tab's recently assigned list maps to the same coordinates as Ravi's
		// recent-lead row.
		row(assigned, 1).findViewById(R.id.locIV).performClick();
		assertEquals(Intent.ACTION_VIEW + " http://maps.google.com/maps?q=loc:12.9719,77.6412", next(home));
	}

	private static View dashboard(Home home) {
		// The view of Home's DashboardFragment is the root the dashboard's ids are looked up from.
		return fragment(home.getSupportFragmentManager(), DashboardFragment.class).getView();
	}

	private static String next(Home home) {
		// getNextStartedActivity removes the intent it returns, so successive calls walk the
		// started intents in order, and it returns null when none is left.
		Intent i = Shadows.shadowOf(home).getNextStartedActivity();
		// Action and data joined by a space give a string such as "android.intent.action.DIAL
		// tel:9845012345".
		return i.getAction() + " " + i.getDataString();
	}
}
