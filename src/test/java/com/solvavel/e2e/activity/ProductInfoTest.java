/*
 * Checks the product information screen, started directly from an intent: its text starts with the
 * personal loan terms, and both the home and back buttons first ask for confirmation before going
 * to Home.
 */
package com.solvavel.e2e.activity;

import android.widget.TextView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts ProductInfoActivity, so it is started by an intent, as the host would. */
public class ProductInfoTest extends AppTest {

	@Test
	public void productTextIsShownAndLeavingAsksFirst() {
		// setup() runs the screen through create, start and resume, so its text view is filled
		// before it is read.
		ProductInfoActivity info = Robolectric.buildActivity(ProductInfoActivity.class).setup().get();
		String text = ((TextView) info.findViewById(R.id.prodInfoId)).getText().toString();
		assertTrue(text, text.startsWith("Personal Loans: \n\n1. Loan amount from 30 Mn VND to 100 Mn VND\n"));

		// Each button is tried on the same screen, so the second press also has to show a fresh
		// dialog.
		for (int button : new int[] { R.id.homebutton, R.id.backbutton }) {
			press(info.findViewById(button));
			// The latest dialog is the one the press just opened; tapping its yes button is what
			// sends the screen to Home.
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
			assertEquals(Home.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
