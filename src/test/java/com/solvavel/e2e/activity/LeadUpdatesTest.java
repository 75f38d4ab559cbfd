/*
 * Drives the lead follow-up screens reached from a lead's summary or from the dashboard's queue
 * summary, end to end against the server AppTest provides. Each test logs in and opens a screen
 * through fromSummary or queueSummary. It fills the screen with choose and pickDay and submits. It
 * then checks the alert, the next activity, and what the server kept in its leads or myleadsTrails
 * lists. Spinner entries can arrive after a screen opens, so choose waits for an entry's text
 * before selecting it. Trail counts are read before a submit, so the new trail is found at that
 * index afterwards.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static com.solvavel.e2e.activity.DocSteps.openSummary;
import static com.solvavel.e2e.activity.MyLeadsTest.lead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work on an opened lead: next action, trail, history, statuses. */
@Config(qualifiers = "w360dp-h780dp")
public class LeadUpdatesTest extends AppTest {

	/**
	 * Runs before every test, so each test reads and changes leads L-1001 and L-1002 as
	 * MyLeadsTest.freshLeads leaves them, not as another test left them.
	 */
	@Before
	public void fresh() throws Exception {
		MyLeadsTest.freshLeads();
	}

	/** Opens the screen that the summary's button starts. */
	private static <T extends Activity> T fromSummary(String applicationNumber, int button) {
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), applicationNumber);
		summary.findViewById(button).performClick();
		// The result type is inferred from the caller's assignment, so a button that starts a
		// different activity fails there with a ClassCastException.
		return next(summary, "the screen");
	}

	/** Picks the spinner's entry shown as that text, once the spinner has it. */
	private static void choose(Activity in, int spinnerId, String entry) {
		Spinner spinner = in.findViewById(spinnerId);
		// Waits until the adapter holds the entry, because the entries may arrive after the screen
		// opens and selecting earlier would find no position.
		await(entry, () -> position(spinner, entry) >= 0);
		spinner.setSelection(position(spinner, entry));
		await("the choice", () -> true);
	}

	/**
	 * Returns the index of the first entry whose text equals the given one, or -1 while the
	 * adapter is null or lacks it. AssigneePojo items match by assignee name and any other item by
	 * String.valueOf, so one lookup serves string and assignee spinners. Index 0 counts here,
	 * unlike the lookup in LocateBranchTest.
	 */
	private static int position(Spinner spinner, String entry) {
		for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
			Object item = spinner.getAdapter().getItem(i);
			if (entry.equals(item instanceof AssigneePojo ? ((AssigneePojo) item).getAssigneeName() : String.valueOf(item)))
				return i;
		}
		return -1;
	}

	/**
	 * Formats the day as zero-padded year-month-day, with %<t reusing the same Calendar for each
	 * part. Callers append "T" and a time to compare it with the server's date-time strings.
	 */
	private static String iso(Calendar day) {
		return String.format("%tY-%<tm-%<td", day);
	}

	@Test
	public void nextActionIsKeptForTheLead() {
		// APP1001 is the application of lead L-1001, which the assertions below read back from the
		// server.
		MyLeadUpdateActionActivity action = fromSummary("APP1001", R.id.update_action_id);
		((EditText) action.findViewById(R.id.remarkset)).setText("Wants a site visit");
		choose(action, R.id.assigntospinner, "Branch");
		action.findViewById(R.id.update_action_id).performClick();
		// A remark and an assignee alone are refused, because the next action and its date are
		// still empty.
		assertEquals("Please enter all mandatory fields", alert());

		choose(action, R.id.nextactionspinner, "Send Field Agent to complete application");
		// Keeps the Calendar that pickDay returns, so the saved date can be compared with the day
		// picked.
		Calendar day = pickDay(action, R.id.nextactiondateet, 3);
		action.findViewById(R.id.update_action_id).performClick();
		confirm();
		assertEquals(Home.class, next(action, "Home").getClass());
		assertEquals("Successfully updated", alert());
		JsonObject lead = lead("L-1001");
		// Joining the four fields lets one assertion show every mismatch at once. The update is
		// also expected to leave the status at Level1Submitted.
		assertEquals("Wants a site visit|Branch|Send Field Agent to complete application|Level1Submitted",
				lead.get("remarks").getAsString() + "|" + lead.get("assignTo").getAsString() + "|"
						+ lead.get("actionNeeded").getAsString() + "|" + lead.get("leadStatus").getAsString());
		// Only the date part is compared, and any time after the "T" goes unchecked.
		assertTrue(lead.get("nextActionDate").getAsString().startsWith(iso(day) + "T"));
	}

	@Test
	public void trailIsPostedWithItsDispositionAndPlace() {
		UpdateTrail trail = fromSummary("APP1001", R.id.updateTrailBtn);
		choose(trail, R.id.dispositiongroup, "Contacted");
		choose(trail, R.id.changetodispositioncodeET, "Call Back Later");
		Calendar day = pickDay(trail, R.id.nextactiondateEt, 1);
		choose(trail, R.id.timeinhrs, "18");
		choose(trail, R.id.timeinmins, "30");
		choose(trail, R.id.assignToSpinner, "Taylor Quinn");
		((EditText) trail.findViewById(R.id.remarksifany)).setText("Call after six");
		// Counting the trails before submitting makes get(trails) below the entry this submit
		// appends.
		int trails = server.list("myleadsTrails").size();
		trail.findViewById(R.id.updateTrailSubmit).performClick();
		assertEquals(Home.class, next(trail, "Home").getClass());
		assertEquals("Trail updated Successfully!", alert());
		// The expected ptpDate joins the picked day with the 18 and 30 chosen in the hour and
		// minute spinners, giving ...T18:30:00.
		JsonObject kept = server.list("myleadsTrails").get(trails).getAsJsonObject();
		// the screen sends the group as the code and the code as the group; the history shows them back
		assertEquals("L-1001|Contacted|CB|" + iso(day) + "T18:30:00|Call after six|39e63bdb2d432737e12ff5f898650b0d",
				kept.get("leadId").getAsString() + "|" + kept.get("dispositionCode").getAsString() + "|"
						+ kept.get("dispositionGroup").getAsString() + "|" + kept.get("ptpDate").getAsString() + "|"
						+ kept.get("remarks").getAsString() + "|" + kept.get("assigneeId").getAsString());
		// The trail carries the latitude of the device position AppTest simulates.
		assertEquals("12.9716", kept.get("latitude").getAsString());
	}

	@Test
	public void trailNeedsItsDispositionAndARecentDate() {
		UpdateTrail trail = fromSummary("APP1001", R.id.updateTrailBtn);
		View submit = trail.findViewById(R.id.updateTrailSubmit);
		// Waits until "Contacted" sits past index 0, so the first click meets a loaded list with
		// nothing chosen yet.
		await("the dispositions", () -> position(trail.findViewById(R.id.dispositiongroup), "Contacted") > 0);
		// Each click meets the next missing item in turn: group, then code, then date, then the
		// 30-day limit.
		submit.performClick();
		assertEquals("“Please select Disposition code group", alert());
		choose(trail, R.id.dispositiongroup, "Not Contacted");
		submit.performClick();
		assertEquals("Please select Disposition code", alert());
		choose(trail, R.id.changetodispositioncodeET, "Switched Off");
		submit.performClick();
		assertEquals("“Please select Next Action Date", alert());
		// 31 days ahead is one day past the limit that the alert names.
		pickDay(trail, R.id.nextactiondateEt, 31);
		submit.performClick();
		assertEquals("Next action date cannot be more than 30 days.", alert());
		int trails = server.list("myleadsTrails").size();
		// A date 30 days back passes every check, so this submit must append exactly one trail.
		pickDay(trail, R.id.nextactiondateEt, -30);
		submit.performClick();
		await("the trail kept", () -> server.list("myleadsTrails").size() == trails + 1);
	}

	@Test
	public void trailHistoryShowsThreeThenAll() {
		TrailHistoryActivity history = fromSummary("APP1001", R.id.trailHistoryButton);
		ListView list = history.findViewById(R.id.feedbacklist);
		// Waits for the adapter before reading rows, since the history is listed only after the
		// screen opens.
		await("the history", () -> list.getAdapter() != null);
		// Only three rows show at first. The first row has no date, so only the joining spaces
		// stand between its group and its remarks.
		assertEquals("CI Contacted   Site visit done|CI Contacted 20-Jan-2025 11:00:00 Documents ready|"
				+ "CB Contacted 17-Jan-2025 18:30:00 Asked to call in the evening", rows(list));
		assertEquals(View.VISIBLE, history.findViewById(R.id.viewMoreId).getVisibility());
		history.findViewById(R.id.viewMoreId).performClick();
		// View more loads the rest, four rows in all, and the oldest "NR" row comes last.
		await("the whole history", () -> list.getAdapter().getCount() == 4);
		assertTrue(rows(list).endsWith("|NR Not Contacted 16-Jan-2025 10:00:00 No answer"));
		assertEquals(View.GONE, history.findViewById(R.id.viewMoreId).getVisibility());
	}

	/**
	 * Builds each row through the adapter with no recycled view, and joins code, group, date and
	 * remarks with spaces and rows with "|", giving the strings the history test compares.
	 */
	private static String rows(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			b.append(i == 0 ? "" : "|").append(text(row, R.id.dispositionCodeTV)).append(' ')
					.append(text(row, R.id.dispositionCodeGroupTV)).append(' ').append(text(row, R.id.ptpdatetextview1))
					.append(' ').append(text(row, R.id.remarkstextview1));
		}
		return b.toString();
	}

	@Test
	public void applicationMovesToAStatusTheServerOffers() {
		UpdateApplicationStatusActivity status = fromSummary("APP1001", R.id.updateapplicationStatus);
		// The screen opens showing the lead's current status, Level1Submitted.
		assertEquals("Level1Submitted", ((EditText) status.findViewById(R.id.currentApplicationStatusET)).getText().toString());
		choose(status, R.id.changetoapplicationcodeET, "LeadDropped");
		// For a lead at Level1Submitted the spinner holds exactly three entries.
		assertEquals(3, ((Spinner) status.findViewById(R.id.changetoapplicationcodeET)).getAdapter().getCount());
		status.findViewById(R.id.updateApplicationSubmit).performClick();
		assertEquals(Home.class, next(status, "Home").getClass());
		// The new status is read from the server's copy of the lead, not from the screen.
		assertEquals("LeadDropped", lead("L-1001").get("ApplicationStatus").getAsString());
	}

	@Test
	public void statusChangeKeepsItsRemarksAndDate() {
		UpdateApplicationStatusActivity status = fromSummary("APP1001", R.id.updateapplicationStatus);
		choose(status, R.id.changetoapplicationcodeET, "LeadDropped");
		Calendar day = pickDay(status, R.id.applicationnextactiondateEt, 2);
		((EditText) status.findViewById(R.id.remarksifany)).setText("Customer withdrew");
		int trails = server.list("myleadsTrails").size();
		status.findViewById(R.id.updateApplicationSubmit).performClick();
		assertEquals(Home.class, next(status, "Home").getClass());
		// The trail for the remarks may be stored after Home opens, hence the wait on the count.
		await("the remarks kept", () -> server.list("myleadsTrails").size() == trails + 1);
		JsonObject kept = server.list("myleadsTrails").get(trails).getAsJsonObject();
		// The date goes up with no time of day, so ptpDate ends in T00:00:00.
		assertEquals("L-1001|Customer withdrew|" + iso(day) + "T00:00:00", kept.get("leadId").getAsString() + "|"
				+ kept.get("remarks").getAsString() + "|" + kept.get("ptpDate").getAsString());
	}

	@Test
	public void stoppedApplicationCannotBeChanged() {
		// Marks L-1002 as Stopped under all three status keys the lead carries, so whichever key
		// the screen reads shows the stop.
		for (String key : new String[] { "ApplicationStatus", "LAPLeadWorkflowState", "applicationStatus" })
			lead("L-1002").addProperty(key, "Stopped");
		UpdateApplicationStatusActivity status = fromSummary("APP1002", R.id.updateapplicationStatus);
		// The spinner's adapter being set signals that the screen has handled the status reply
		// before the controls are checked.
		await("the answer", () -> ((Spinner) status.findViewById(R.id.changetoapplicationcodeET)).getAdapter() != null);
		assertFalse(status.findViewById(R.id.updateApplicationSubmit).isEnabled());
		assertFalse(status.findViewById(R.id.changetoapplicationcodeET).isEnabled());
		assertFalse(status.findViewById(R.id.remarksifany).isEnabled());
	}

	/** The dashboard's assigned application opens the queue's summary, which starts these two screens. */
	private static MyQueueSummaryActivity queueSummary() {
		Home home = loginToHome(USER, PASSWORD);
		View dashboard = fragment(home.getSupportFragmentManager(), DashboardFragment.class).getView();
		ListView assigned = dashboard.findViewById(R.id.recycler_newApplicants);
		// Waits until both assigned applications are shown as rows, so the first row exists to
		// tick.
		await("the assigned applications", () -> assigned.getChildCount() == 2);
		// Ticks the first application and opens it through layout_view. The queue summary is
		// started from Home.
		assigned.getChildAt(0).findViewById(R.id.select_checkbox).performClick();
		dashboard.findViewById(R.id.layout_view).performClick();
		return next(home, "the queue's summary");
	}

	@Test
	public void documentStatusNeedsAStatusToChangeTo() {
		MyQueueSummaryActivity summary = queueSummary();
		summary.findViewById(R.id.updatedocumentStatus).performClick();
		UpdateDocumentStatusActivity status = next(summary, "the document status");
		status.findViewById(R.id.updateDocSubmit).performClick();
		assertEquals("Please select Document Status", alert());
	}

	@Test
	public void documentStatusFillsItsPickers() {
		MyQueueSummaryActivity summary = queueSummary();
		summary.findViewById(R.id.updatedocumentStatus).performClick();
		UpdateDocumentStatusActivity status = next(summary, "the document status");
		Spinner hours = status.findViewById(R.id.timeinhrs);
		Spinner minutes = status.findViewById(R.id.timeinmins);
		// Index 24 holds "24" and index 60 holds "60", so the hour list has at least 25 entries
		// and the minute list at least 61.
		assertEquals("24", hours.getAdapter().getItem(24));
		assertEquals("60", minutes.getAdapter().getItem(60));
		// The user spinner only needs an adapter, and its entries are not checked.
		assertNotNull(((Spinner) status.findViewById(R.id.userNameSpinner)).getAdapter());
	}

	@Test
	public void workflowHistoryOpensEmpty() {
		MyQueueSummaryActivity summary = queueSummary();
		summary.findViewById(R.id.workFlowHistoryId).performClick();
		WorkFLowHistoryActivity history = next(summary, "the workflow history");
		ListView list = history.findViewById(R.id.workflowList);
		// No wait here: the workflow list's adapter is already set, and it is empty when the
		// screen opens.
		assertEquals(0, list.getAdapter().getCount());
		press(history.findViewById(R.id.homebutton));
		// Checks the intent that the home button started, not a running Home.
		assertEquals(Home.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
	}

}
