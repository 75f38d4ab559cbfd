/*
 * Tests the loan eligibility screen. With products cached, a valid form posts and opens the
 * result. Each invalid field is refused with its own alert before any request. Income is clamped
 * to its cap, and a refused condition shows only a toast. fill sets every input in a fixed order,
 * and setup gives each test a screen built only after Home has filled the product cache.
 */
package com.solvavel.e2e.activity;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nothing in the app starts LoanEligibilityActivity, so it is started by an intent, as the host
 * would, once the app itself has cached the products (Home's Contacts tab fetches them).
 */
public class LoanEligibilityActivityTest extends AppTest {

	/**
	 * The screen under test. eachRuleIsCheckedInTurn rebuilds it per case, so no earlier case's
	 * input carries over.
	 */
	private LoanEligibilityActivity loan;

	@Before
	public void openWithTheProductsCached() {
		Home home = loginToHome(USER, PASSWORD);
		home.findViewById(R.id.linearLayoutContacts).performClick();
		// Waits until Home has written a non-empty productArray under productList, since the
		// screen is built only after that.
		await("the products cached", () -> !home.getSharedPreferences("productList", Context.MODE_PRIVATE)
				.getString("productArray", "").isEmpty());
		loan = Robolectric.buildActivity(LoanEligibilityActivity.class).setup().get();
	}

	@Test
	public void eligibleLoanOpensTheResult() {
		fill(1, 1, "60000", "5000", "10", "120", true, "30");
		loan.findViewById(R.id.savebtn).performClick();
		LoanEligibilityResultActivity result = next(loan, "the result");
		assertEquals(":\tHome Loan", text(result, R.id.productNameTV));
		assertEquals(":\tNew Purchase", text(result, R.id.subProductNameTV));
		// half the salaried income less the current EMIs, over 120 months at 10%
		assertEquals(":\t25000.0", text(result, R.id.monthlyrepaymentTV));
		// 120 monthly payments of 25000 at 10%/12 a month are worth 25000 × (1 − 1.00833^−120) /
		// 0.00833 ≈ 25000 × 75.67 ≈ 1,891,700, hence the prefix.
		assertTrue(text(result, R.id.loanEligibilityAmountTV).startsWith(":\t18917"));
	}

	@Test
	public void eachRuleIsCheckedInTurn() {
		// Columns are product, sub-product, income, rate, months, salaried, age and expected
		// alert, with EMIs fixed at "0". Each row keeps its earlier fields valid and breaks the
		// next rule, so the rows follow the order in which the screen checks them.
		String[][] cases = { { "0", "0", "60000", "10", "120", "y", "30", "Please select the Product name" },
				{ "1", "0", "60000", "10", "120", "y", "30", "Please select the Sub Product name" },
				{ "1", "1", "24000", "10", "120", "y", "30", "Gross monthly income should be between 25,000 and 10,00,000." },
				{ "1", "1", "60000", "0", "120", "y", "30", "Interest rate should not be  0." },
				{ "1", "1", "60000", "10", "5", "y", "30", "Loan Term should be between 0 and 240." },
				{ "1", "1", "60000", "10", "120", "n", "30", "Employment status is mandatory" },
				{ "1", "1", "60000", "10", "120", "y", "20", "Applicants Age should be between 21 and 60." } };
		// Marks the log so the final check counts only requests made by these cases.
		int before = server.log.size();
		for (String[] c : cases) {
			loan = Robolectric.buildActivity(LoanEligibilityActivity.class).setup().get();
			fill(Integer.parseInt(c[0]), Integer.parseInt(c[1]), c[2], "0", c[3], c[4], c[5].equals("y"), c[6]);
			loan.findViewById(R.id.savebtn).performClick();
			assertEquals(c[7], alert());
		}
		// No eligibility POST may have gone out, since every case stops at validation.
		assertEquals(0, logSince(before).stream()
				.filter(l -> l.startsWith("POST /api/mvp/loaneligibility")).count());
	}

	@Test
	public void incomeAboveTheCapIsClampedWithAnAlert() {
		((TextView) loan.findViewById(R.id.seek_loan1_value)).setText("2000000");
		// Typing 2000000 sets the field back to the 1000000 cap at once and raises the alert.
		assertEquals("1000000", text(loan, R.id.seek_loan1_value));
		assertEquals("Gross monthly income should be between 25,000 and 10,00,000.", alert());
	}

	@Test
	public void anUnsatisfiedConditionIsOnlyToasted() {
		// By the rule in the first test, half of 30000 less 20000 of EMIs is −5000, so no
		// repayment is left.
		fill(1, 1, "30000", "20000", "10", "120", true, "30");
		loan.findViewById(R.id.savebtn).performClick();
		await("the reply", () -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Condition not satisfied"));
		// No activity is started when the answer is a refusal.
		assertNull(shadowOf(loan).getNextStartedActivity());
	}

	/**
	 * Sets the product, then the sub-product, then the four amounts, then employment and age.
	 * Product 0 leaves no product chosen, so the sub-product wait is skipped. subProduct 0 leaves
	 * that spinner untouched.
	 */
	private void fill(int product, int subProduct, String income, String emis, String rate, String months,
			boolean salaried, String age) {
		((Spinner) loan.findViewById(R.id.levelOneProductSpinner)).setSelection(product);
		await("the sub-products", () -> ((Spinner) loan.findViewById(R.id.levelOneSubProductSpinner)).getAdapter() != null
				|| product == 0);
		if (subProduct > 0)
			((Spinner) loan.findViewById(R.id.levelOneSubProductSpinner)).setSelection(subProduct);
		((TextView) loan.findViewById(R.id.seek_loan1_value)).setText(income);
		((TextView) loan.findViewById(R.id.seek_loan2_vlaue)).setText(emis);
		((TextView) loan.findViewById(R.id.seek_loan3_value)).setText(rate);
		((TextView) loan.findViewById(R.id.seek_loan4_value)).setText(months);
		RadioGroup status = loan.findViewById(R.id.radio_emp_status);
		// Only a salaried case clicks the first radio button. Otherwise none is checked, which the
		// employment rule refuses.
		if (salaried)
			status.getChildAt(0).performClick();
		((TextView) loan.findViewById(R.id.seek_appAge_value)).setText(age);
		await("the choices", () -> true);
	}
}
