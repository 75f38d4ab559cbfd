/*
 * Exercises the EMI calculator without the server: its input checks, the payment screen with EMI,
 * chart and monthly table, and the pie-chart screen. The first test reaches the calculator from
 * the More page after login. The others build the input activity directly with Robolectric. Values
 * go in through enter, and row flattens one table row into a string for comparison.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The EMI calculator, its repayment table and its pie charts (local, no server). */
public class EmiCalculatorTest extends AppTest {

	@Test
	public void emiTileComputesTheRepaymentTableAndCharts() {
		Home home = loginToHome(USER, PASSWORD);
		// Tile 9 of the More page opens the calculator's input screen.
		moreTile(home, 9);
		EMICalculatorScreenActivity input = follow(home);
		// 12 % a year is 1 % a month. The EMI is 100000 × 0.01 / (1 − 1.01^−12) ≈ 8884.88.
		enter(input, "100000", "12", "12");
		input.findViewById(R.id.calculateEmiButton).performClick();

		EMICalculatorPaymentScreen payment = follow(input);
		// A tolerance of 0.005 allows only the EMI's rounding to two decimals.
		assertEquals(8884.88, Double.parseDouble(text(payment, R.id.emi_val)), 0.005);
		assertTrue(((LinearLayout) payment.findViewById(R.id.chart)).getChildAt(0) instanceof GraphicalView);
		ListView table = payment.findViewById(R.id.monthlyBreakup);
		assertEquals(12, table.getAdapter().getCount());
		View first = table.getAdapter().getView(0, null, table);
		// First month: interest is 1 % of 100000 = 1000, principal 8885 − 1000 = 7885, and 100000
		// − 7885 = 92115 remains.
		assertEquals("7885 1000 8885 92115", row(first));
		// In the last month the interest is about 1 % of the remaining 8797, and the outstanding
		// amount reaches zero.
		assertEquals("8797 88 8885 0", row(table.getAdapter().getView(11, null, table)));

		payment.findViewById(R.id.showGraphId).performClick();
		Intent graph = shadowOf(payment).peekNextStartedActivity();
		// the total interest is the fifth slice of the graph screen's pie
		assertEquals(12 * 8884.88 - 100000, graph.getDoubleExtra("interestPayable", 0), 0.05);
		EMIGraphDisplayActivity pie = follow(payment);
		assertTrue(((LinearLayout) pie.findViewById(R.id.chart)).getChildAt(0) instanceof GraphicalView);
		// The graph screen still has the table's view but keeps it hidden.
		assertEquals(View.GONE, pie.findViewById(R.id.monthlyBreakup).getVisibility());
	}

	@Test
	public void aZeroRateSpreadsTheAmountOverTheMonths() {
		EMICalculatorScreenActivity input = Robolectric.buildActivity(EMICalculatorScreenActivity.class).setup().get();
		enter(input, "120000", "0", "12");
		input.findViewById(R.id.calculateEmiButton).performClick();
		// With no interest the amount is simply divided: 120000 / 12 = 10000, carried as the
		// started intent's emiVal extra.
		assertEquals(10000, shadowOf(input).getNextStartedActivity().getExtras().getDouble("emiVal"), 0.005);
	}

	@Test
	public void blankOrNonNumericInputsAreRefusedInOrder() {
		EMICalculatorScreenActivity input = Robolectric.buildActivity(EMICalculatorScreenActivity.class).setup().get();
		// Each of the first three cases blanks one field, and the fourth gives an amount with
		// separators, which is refused. The rate message is matched exactly, including its leading
		// curly quote.
		String[][] cases = { { "100000", "", "12", "\u201cPlease enter Rate of Interest" },
				{ "", "12", "12", "Please enter Loan amount" }, { "100000", "12", "", "Please enter loan period" },
				{ "1,00,000", "12", "12", "Please enter mandatory fields" } };
		for (String[] c : cases) {
			enter(input, c[0], c[1], c[2]);
			input.findViewById(R.id.calculateEmiButton).performClick();
			assertEquals(c[3], alert());
			// Taking the next started activity also clears it. One activity serves every case,
			// since enter rewrites all three fields each time.
			assertNull(shadowOf(input).getNextStartedActivity());
		}
	}

	@Test
	public void dashboardButtonAsksThenOpensHome() {
		EMICalculatorScreenActivity input = Robolectric.buildActivity(EMICalculatorScreenActivity.class).setup().get();
		press(input.findViewById(R.id.homebutton));
		// The home button asks first; only the dialog's yes starts Home.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
		assertEquals(Home.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
	}

	private static void enter(Activity input, String amount, String rate, String months) {
		((EditText) input.findViewById(R.id.net_loan)).setText(amount);
		((EditText) input.findViewById(R.id.rate_of_interest_screen)).setText(rate);
		((EditText) input.findViewById(R.id.loan_period)).setText(months);
	}

	/** principal, interest, total and outstanding of one table row */
	private static String row(View r) {
		// The ids' order fixes the order of the four values in the returned string.
		int[] ids = { R.id.monthlhprincipal, R.id.monthlyinterest, R.id.totalmonthlypay, R.id.monthlyOutstanding };
		StringBuilder b = new StringBuilder();
		for (int id : ids)
			b.append(b.length() == 0 ? "" : " ").append(((TextView) r.findViewById(id)).getText());
		return b.toString();
	}
}
