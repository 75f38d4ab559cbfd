package com.solvavel.e2e.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static com.solvavel.e2e.activity.LeadSteps.chooseProduct;
import static com.solvavel.e2e.activity.LeadSteps.deviceSpinners;
import static com.solvavel.e2e.activity.LeadSteps.fillPerson;
import static com.solvavel.e2e.activity.LeadSteps.lead;
import static com.solvavel.e2e.activity.LeadSteps.openAddLead;
import static com.solvavel.e2e.activity.LeadSteps.submitLevelOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My performance per status (till date, this month) and per age of the lead, counted from the
 * user's leads, and the leads behind a row.
 */
public class PerformanceTest extends AppTest {

	@Rule
	public final TestRule spinners = deviceSpinners();

	@Test
	public void figuresCountTheLeadsAndARowOpensItsOwnLeads() {
		Home home = loginToHome(USER, PASSWORD);
		// an old lead, of a status that no lead of this month has
		JsonObject old = lead("9845022222");
		String status = text(old, "ApplicationStatus");
		old.addProperty("ApplicationStatus", "Sanctioned");
		try {
			PerformanceActivity performance = performance(home);
			Map<String, String> byStatus = rows(performance.findViewById(R.id.applicant_list_view), R.id.tillDate, R.id.month);
			Map<String, String> byAge = rows(performance.findViewById(R.id.queue_list_view), R.id.month);
			assertEquals("1 0", byStatus.get("Sanctioned"));

			// a lead of its own, added in the app: level 1 submitted this month, 0-7 days old
			AddLead add = openAddLead(home);
			fillPerson(chooseProduct(add, 1, 1), "Kiran", "9812345631");
			submitLevelOne(add, "9812345631");
			byStatus.merge("Level1Submitted", "1 1", PerformanceTest::plus);
			byAge.merge("0-7 days", "1", PerformanceTest::plus);
			byAge.merge("Total", "1", PerformanceTest::plus);
			performance = performance(home);
			ListView statuses = performance.findViewById(R.id.applicant_list_view);
			ListView ages = performance.findViewById(R.id.queue_list_view);
			assertEquals(byStatus, rows(statuses, R.id.tillDate, R.id.month));
			assertEquals(byAge, rows(ages, R.id.month));

			// the summary row has no leads behind it
			ages.performItemClick(null, ages.getCount() - 1, 0);
			assertNull(shadowOf(performance).getNextStartedActivity());
			// a status with no leads this month opens its own leads, and so does the new lead's
			assertEquals("APP1002", leads(performance, statuses, "Sanctioned"));
			String listed = leads(performance, statuses, "Level1Submitted");
			assertEquals(byStatus.get("Level1Submitted").split(" ")[0], String.valueOf(listed.split(" ").length));
			assertTrue(listed.contains(text(lead("9812345631"), "ApplicationNumber")));
		} finally {
			old.addProperty("ApplicationStatus", status);
		}
	}

	@Test
	public void myPerformanceScreenLeadsBackHome() {
		// nothing in the app starts MyPerformanceActivity: started by an intent, as the host would
		MyPerformanceActivity screen = Robolectric.buildActivity(MyPerformanceActivity.class).setup().get();
		press(screen.findViewById(R.id.backbutton));
		assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/** The More page's "My performance" tile; returns the screen once its three replies are shown. */
	private static PerformanceActivity performance(Home home) {
		moreTile(home, 5);
		PerformanceActivity performance = follow(home);
		ListView byStatus = performance.findViewById(R.id.applicant_list_view);
		ListView byAge = performance.findViewById(R.id.queue_list_view);
		await("the three replies", () -> byStatus.getAdapter() != null && byAge.getAdapter() != null);
		return performance;
	}

	/** Each row's label, with its figures separated by spaces. */
	private static Map<String, String> rows(ListView list, int... ids) {
		Map<String, String> rows = new HashMap<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder figures = new StringBuilder();
			for (int id : ids)
				figures.append(figures.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
			rows.put(((TextView) row.findViewById(R.id.status)).getText().toString(), figures.toString());
		}
		return rows;
	}

	/** Taps the status's row; returns the application numbers of the leads listed, separated by spaces. */
	private static String leads(PerformanceActivity performance, ListView statuses, String status) {
		int place = 0;
		while (!((TextView) statuses.getAdapter().getView(place, null, statuses).findViewById(R.id.status)).getText()
				.toString().equals(status))
			place++;
		statuses.performItemClick(null, place, place);
		MyLeadListActivity leads = follow(performance);
		assertEquals("Search Results", ((TextView) leads.findViewById(R.id.mlheaddingTV)).getText().toString());
		ListView list = leads.findViewById(R.id.leadsList_id);
		StringBuilder numbers = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			SearchMyLead lead = (SearchMyLead) list.getAdapter().getItem(i);
			assertEquals(status, lead.getApplicationStatus());
			numbers.append(i == 0 ? "" : " ").append(lead.getApplicationNumber());
		}
		return numbers.toString();
	}

	/** The figures added place by place: "2 1" plus "1 1" is "3 2". */
	private static String plus(String a, String b) {
		String[] x = a.split(" "), y = b.split(" ");
		StringBuilder sum = new StringBuilder();
		for (int i = 0; i < x.length; i++)
			sum.append(i == 0 ? "" : " ").append(Integer.parseInt(x[i]) + Integer.parseInt(y[i]));
		return sum.toString();
	}
}
