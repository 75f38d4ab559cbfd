/*
 * Tests the product program list opened from the More page's tile 3, using the programs the test
 * server holds. Typing in the search box filters the loaded list on the device, while the search
 * button queries the server. One test checks the toast for a search with no matches. Another opens
 * a program's details and shares them by e-mail, reading the chooser's wrapped intent.
 */
package com.solvavel.e2e.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product programs from the server, searched there and filtered here; one viewed and shared. */
public class ProductProgramTest extends AppTest {

	@Test
	public void programsAreListedSearchedOnTheServerAndFilteredAsTyped() {
		ProductProgramActivity programs = openPrograms();
		ListView list = programs.findViewById(R.id.productProgramsListView);
		// The server holds three programs, and the adapter shows them all before any filtering.
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Program Name : Dream Home 2024", text(first, R.id.programNameTV));
		// Long descriptions are cut and end in "...", so only the start of the text is shown.
		assertEquals("Description : Reduced processing fee for fir...", text(first, R.id.programDiscriptionTV));
		// The validity date is shown as day/month/year.
		assertEquals("01/04/2024", text(first, R.id.validityFromTV));
		// a plain date is read too
		assertEquals("31/12/2024", text(list.getAdapter().getView(1, null, list), R.id.validityToTV));

		EditText search = programs.findViewById(R.id.searchProductProgramET);
		// Typing alone filters the loaded rows here, without a server call; "CAR" leaves only the
		// car loan program.
		search.setText("CAR");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Product Name : Secured Car Loan", text(list.getAdapter().getView(0, null, list), R.id.productNameTV));

		// The surrounding spaces and the lower case test that the server search trims the text and
		// ignores case.
		search.setText(" salaried advantage ");
		press(programs.findViewById(R.id.searchBtn));
		// The wait needs both the server log entry and the refreshed list, because the adapter may
		// still show the old rows when the reply is first logged.
		await("the server's answer", () -> server.log.contains("GET /api/mvp/product/program/search -> 200")
				&& list.getAdapter().getCount() == 1 && text(list.getAdapter().getView(0, null, list), R.id.programNameTV)
						.endsWith("Salaried Advantage"));
	}

	@Test
	public void aSearchWithoutMatchesSaysSo() {
		ProductProgramActivity programs = openPrograms();
		((EditText) programs.findViewById(R.id.searchProductProgramET)).setText("gold");
		// A search with no matches ends in a toast, not an empty list.
		press(programs.findViewById(R.id.savebtn));
		await("the toast", () -> "Sorry, No Program found".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aProgramIsShownAndSharedByMail() {
		ProductProgramActivity programs = openPrograms();
		ListView list = programs.findViewById(R.id.productProgramsListView);
		// The third row, index 2, is the "Drive Now" program whose details are checked next.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		ProductProgramDetailsShareActivity details = follow(programs);
		assertEquals("Drive Now", text(details.getWindow().getDecorView(), R.id.programNameET));
		assertEquals("New Car", text(details.getWindow().getDecorView(), R.id.subproductet));
		assertEquals("01/06/2024 to 31/12/2024", text(details.getWindow().getDecorView(), R.id.validityET));

		details.findViewById(R.id.shareViaEmailiv).performClick();
		// Sharing starts a chooser, so the mail intent is read from its EXTRA_INTENT.
		Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Product Program", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String message = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(message, message.startsWith("Program Name         : \tDrive Now\n"));
		// The message ends with the logged-in agent's name and mobile number.
		assertTrue(message, message.endsWith("Agent Name              : \tAsha Rao\nAgent Mobile No      :\t9876543210"));
	}

	private static ProductProgramActivity openPrograms() {
		Home home = loginToHome(USER, PASSWORD);
		// Tile 3 on the More page opens the program list; follow returns the screen that tap
		// started.
		moreTile(home, 3);
		ProductProgramActivity programs = follow(home);
		ListView list = programs.findViewById(R.id.productProgramsListView);
		// The list gets its adapter only when the programs arrive, so this waits for it before
		// returning.
		await("the programs", () -> list.getAdapter() != null);
		return programs;
	}
}
