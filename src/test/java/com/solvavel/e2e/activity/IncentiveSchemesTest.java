/*
 * Tests the incentive schemes list on its own, built by Robolectric without a login: ten schemes,
 * a search box that filters them as text is typed, and a details screen opened by a row click.
 * Back from the details finishes that screen and starts a fresh list; back from the list starts
 * Home.
 */
package com.solvavel.e2e.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nothing in the app starts IncentiveSchemesActivity, so it is started by an intent, as the host would. */
public class IncentiveSchemesTest extends AppTest {

	@Test
	public void schemesAreFilteredByNameOrProductAndOneIsShown() {
		IncentiveSchemesActivity schemes = Robolectric.buildActivity(IncentiveSchemesActivity.class).setup().get();
		ListView list = schemes.findViewById(R.id.incentiveSchemeListView);
		// setup has run the activity through create, start and resume, so the ten schemes are
		// listed without waiting.
		assertEquals(10, list.getAdapter().getCount());
		EditText search = schemes.findViewById(R.id.searchIncentiveProgramET);
		search.setText("PRODUCT7");
		assertEquals(1, list.getAdapter().getCount());
		// "scheme 1" matches both Incentive Scheme 1 and Incentive Scheme 10, and the details
		// opened from row 1 below show Scheme 10 second; the filter runs on each text change, with
		// no button.
		search.setText("scheme 1");
		assertEquals(2, list.getAdapter().getCount());

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		IncentiveSchemeProgramDetails details = follow(schemes);
		View shown = details.getWindow().getDecorView();
		assertEquals("Incentive Scheme 10 Product10 10/10/2015 10/12/2015", text(shown, R.id.incSchemeNameTV) + " "
				+ text(shown, R.id.incSchemeProductNameTV) + " " + text(shown, R.id.incvalidityFromTV) + " "
				+ text(shown, R.id.incvalidityToTV));
	}

	@Test
	public void backFromASchemeLeavesOneListAndBackFromTheListLeavesForHome() {
		IncentiveSchemesActivity schemes = Robolectric.buildActivity(IncentiveSchemesActivity.class).setup().get();
		ListView list = schemes.findViewById(R.id.incentiveSchemeListView);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		IncentiveSchemeProgramDetails details = follow(schemes);
		details.onBackPressed();
		assertTrue(details.isFinishing());
		// Back does not simply return: the details screen starts a new list activity, which follow
		// picks up.
		IncentiveSchemesActivity again = follow(details);
		again.onBackPressed();
		assertTrue(again.isFinishing());
		assertEquals(Home.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
