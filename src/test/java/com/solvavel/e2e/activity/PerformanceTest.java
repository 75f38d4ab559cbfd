package com.solvavel.e2e.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J72: my performance per status (till date, this month) and per queue age, and the leads behind a row. */
public class PerformanceTest extends AppTest {

	@Test
	public void figuresAreListedAndARowOpensItsLeads() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 5);
		PerformanceActivity performance = follow(home);
		ListView byStatus = performance.findViewById(R.id.applicant_list_view);
		ListView byAge = performance.findViewById(R.id.queue_list_view);
		await("the three replies", () -> byStatus.getAdapter() != null && byAge.getAdapter() != null);
		assertEquals("Submitted 7 2|Sanctioned 3 1|Disbursed 2 0", rows(byStatus, R.id.status, R.id.tillDate, R.id.month));
		assertEquals("0-7 days 2|8-15 days 1|Over 15 days 0|Total 3", rows(byAge, R.id.status, R.id.month));

		// the summary row has no leads behind it
		byAge.performItemClick(null, 3, 3);
		assertNull(shadowOf(performance).getNextStartedActivity());
		byStatus.performItemClick(null, 0, 0);
		MyLeadListActivity leads = follow(performance);
		ListView list = leads.findViewById(R.id.leadsList_id);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Search Results", ((TextView) leads.findViewById(R.id.mlheaddingTV)).getText().toString());
	}

	@Test
	public void myPerformanceScreenLeadsBackHome() {
		// nothing in the app starts MyPerformanceActivity: started by an intent, as the host would
		MyPerformanceActivity screen = Robolectric.buildActivity(MyPerformanceActivity.class).setup().get();
		press(screen.findViewById(R.id.backbutton));
		assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	private static String rows(ListView list, int... ids) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (int id : ids)
				b.append(b.length() == 0 || b.charAt(b.length() - 1) == '|' ? "" : " ")
						.append(((TextView) row.findViewById(id)).getText());
			b.append('|');
		}
		return b.substring(0, b.length() - 1);
	}
}
