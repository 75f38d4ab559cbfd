/*
 * Checks Home's More page and the dashboard shortcuts that lead into it, each test starting from a
 * server and app state reset by HomeSteps.freshStart. Tiles are reached through tile, which
 * scrolls the More grid until the tile's view holder exists. Activity starts are read through
 * started, which takes the next started intent off the shadow so a later peek sees only what came
 * after it. Most checks read the Home ViewPager's current item: 1 is contacts, 3 is More, and 2 is
 * where tile 0 and the dashboard search both lead.
 */
package com.solvavel.e2e.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Home's "More" page: greeting, tiles, today's count, and the dashboard's shortcuts to it. */
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class HomeFragmentTest extends AppTest {

	/**
	 * The reset runs before login so the fetched home data and the app's static flags start as in
	 * a new process.
	 */
	@Before
	public void fresh() throws Exception {
		HomeSteps.freshStart(server);
	}

	@Test
	public void morePage() {
		Home home = loginToHome(USER, PASSWORD);
		home.findViewById(R.id.linearLayoutMore).performClick();
		View more = fragment(home.getSupportFragmentManager(), HomeFragment.class).getView();
		assertEquals("Welcome Asha Rao", text(more, R.id.welcomeUserNames));
		assertEquals("[ Field Officer ]", text(more, R.id.userRole));
		// The appointment count arrives after the page shows, so it is polled; tile 6 then shows
		// the same count.
		await("today's appointments counted", () -> "1".equals(text(more, R.id.appointmentsCountTV)));
		assertEquals("My Appointments 1", text(tile(home, 6), R.id.tv_text) + " " + text(tile(home, 6), R.id.countTextView));
		tile(home, 0).findViewById(R.id.layout).performClick();
		assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
		// Tile 0 moved the pager off More, so More is opened again before tile 4 can be reached.
		home.findViewById(R.id.linearLayoutMore).performClick();
		tile(home, 4).findViewById(R.id.layout).performClick();
		await("the contacts page", () -> ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem() == 1);
	}

	@Test
	public void anEarlierTileDoesNotTakeOverALaterOne() {
		Home home = loginToHome(USER, PASSWORD);
		home.findViewById(R.id.linearLayoutMore).performClick();
		tile(home, 1).findViewById(R.id.layout).performClick();
		assertEquals(AddLead.class.getName(), started(home));
		// (My Appointments marks the next product list for the appointment search: AppointmentsTest)
		tile(home, 4).findViewById(R.id.layout).performClick();
		await("the contacts page", () -> ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem() == 1);
		// started already took the Add Lead intent off the queue, so anything left here would have
		// been started by tile 4.
		assertNull(Shadows.shadowOf(home).peekNextStartedActivity());
	}

	@Test
	public void dashboardShortcuts() {
		Home home = loginToHome(USER, PASSWORD);
		View dashboard = fragment(home.getSupportFragmentManager(), DashboardFragment.class).getView();
		dashboard.findViewById(R.id.layout_search_upcoming).performClick();
		assertEquals("Coming soon", alert());
		dashboard.findViewById(R.id.layout_search).performClick();
		assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
		// "Create new lead" goes by the More page, which opens Add Lead once its lists have come
		dashboard.findViewById(R.id.layout_create_new_lead).performClick();
		assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
		assertEquals(AddLead.class.getName(), started(home));
	}

	/** Tile `position` of the More grid, scrolled into view. */
	private static View tile(Home home, int position) {
		RecyclerView grid = home.findViewById(R.id.rvNumbers);
		await("the grid", () -> grid != null && grid.getAdapter() != null);
		grid.scrollToPosition(position);
		// scrollToPosition binds the tile only at the next layout, so the holder is null until
		// then and is polled for.
		await("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
		return grid.findViewHolderForAdapterPosition(position).itemView;
	}

	/** The class of the activity started next, once one is. */
	private static String started(Home home) {
		await("an activity to start", () -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent it returns, unlike the peek above, so each
		// call sees a given start only once.
		return Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}
}
