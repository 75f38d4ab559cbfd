/*
 * Checks the validation and branch rules of adding a lead through the AddLead screen. LeadSteps
 * helpers fill the dynamic forms, and the stub server's lead records show what was saved. Each
 * test logs in, opens AddLead, and checks an alert's text or a saved lead's fields. The last test
 * cuts the network before the sub-product is picked. It checks that the form is still built and
 * that no /dfb/ request was logged.
 */
package com.solvavel.e2e.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowDialog;

import static com.solvavel.e2e.activity.LeadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules, branches and error paths that adding a lead rests on. */
public class AddLeadRulesTest extends AppTest {

	@Rule
	public final TestRule spinners = deviceSpinners();

	/** Level 1 stops at the first mistake: product, sub-product, a required field, the e-mail, the mobile. */
	@Test
	public void levelOneChecksItsFieldsInOrder() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		View submit = add.findViewById(R.id.SubmitButton);
		press(submit);
		assertEquals("Please select the Product name", alert());
		((Spinner) add.findViewById(R.id.levelOneProductSpinner)).setSelection(1);
		// Sub-products are awaited so the refusal below is the sub-product check, not a list still
		// loading.
		await("the sub-products", () -> ((Spinner) add.findViewById(R.id.levelOneSubProductSpinner)).getCount() > 1);
		press(submit);
		assertEquals("Please select the Sub Product name", alert());

		// Product and sub-product now chosen, but the form is empty, so the first required field
		// is reported.
		ViewGroup form = chooseProduct(add, 1, 1);
		press(submit);
		assertEquals("Please enter first name.", alert());
		fillPerson(form, "Kiran", "9812345611");
		// A first address that the app refuses, then one it accepts.
		type(form, "emailID", "kiran@mail.test");
		press(submit);
		assertEquals("Enter Valid E-mail ID", alert());
		type(form, "emailID", "kiran.desai@example.com");
		type(form, "mobileNumber", "0812345611");
		press(submit);
		assertEquals("Mobile number should not start with zero.", alert());
		// Neither number reached the server: each refusal stops before the lead is saved.
		assertNull(lead("0812345611"));
		assertNull(lead("9812345611"));
	}

	/**
	 * An incomplete FIR is refused, which asks for the OTP sent to the saved lead's phone; the OTP
	 * verifies the lead. The lowest options then score red.
	 */
	@Test
	public void anIncompleteFirAsksForTheLeadsOtpAndALowOneIsRed() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		ViewGroup form = chooseProduct(add, 1, 1);
		fillPerson(form, "Kiran", "9812345612");
		// Level 1 is saved first, so the lead has an id whose OTP can be looked up.
		String leadId = text(submitLevelOne(add, "9812345612"), "id");
		assertFalse(text(lead("9812345612"), "IsVerified").equals("true"));

		press(add.findViewById(R.id.generateFIRButton));
		confirm();
		await("the OTP dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.optEditText) != null);
		// The FIR refusal and the OTP dialog appear from the same press.
		assertEquals("Please select all the FIR fields.", alert());
		android.app.Dialog otp = ShadowDialog.getLatestDialog();
		((EditText) otp.findViewById(R.id.optEditText)).setText(otpOf(leadId));
		otp.findViewById(R.id.confirmButton).performClick();
		await("the lead verified", () -> text(lead("9812345612"), "IsVerified").equals("true"));
		// Verifying the lead does not lift the FIR refusal; the criteria are still unscored.
		assertEquals("Please select all the FIR fields.", alert());

		scoreFir(form, 1);
		press(add.findViewById(R.id.generateFIRButton));
		confirm();
		View report = add.findViewById(R.id.firReport);
		// the first options score 19 points over 12 criteria: 1.58, red
		await("the FIR result", () -> report.getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) report.getBackground()).getColor() == Color.RED);
	}

	/** Level 2 goes on only with a FIR score above the bar; the lowest income is red. */
	@Test
	public void levelTwoNeedsAFirScoreAboveTheBar() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		fillPerson(chooseProduct(add, 1, 1), "Kiran", "9812345613");
		submitLevelOne(add, "9812345613");
		ViewGroup form = toLevelTwo(add);
		View level2 = page(add, AddLeadLevel2DynamicFragment.class);
		type(form, "addressLine1", "12, Residency Road");
		level2.findViewById(R.id.level3Btn).performClick();
		// Level 3 is refused while there is no FIR score yet.
		assertEquals("FIR score is required or score is less", alert());

		choose(form, "monthlyFamilyIncome", 1);
		press(level2.findViewById(R.id.generateFIRButton));
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		// The lowest income scores red, and Submit stays disabled.
		assertEquals(Color.RED, ((ColorDrawable) level2.findViewById(R.id.firReport).getBackground()).getColor());
		assertFalse(level2.findViewById(R.id.SubmitButton).isEnabled());
		level2.findViewById(R.id.level3Btn).performClick();
		assertEquals("FIR score is required or score is less", alert());
		// Still on page index 1, level 2.
		assertEquals(1, add.viewPager.getCurrentItem());
		// The saved lead never moved past level 1.
		assertEquals("Level1Submitted", text(lead("9812345613"), "ApplicationStatus"));
	}

	/** With the network gone when the sub-product is picked, the form comes from the template shipped with the app. */
	@Test
	public void offlineTheFormComesFromTheShippedTemplate() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		((Spinner) add.findViewById(R.id.levelOneProductSpinner)).setSelection(2);
		Spinner sub = add.findViewById(R.id.levelOneSubProductSpinner);
		await("the sub-products", () -> sub.getCount() > 1);
		offline();
		// Log size before the sub-product is picked, so logSince covers only the form's load.
		int before = server.log.size();
		sub.setSelection(1);
		ViewGroup form = add.findViewById(R.id.level1Layout);
		await("the level-1 form", () -> form.findViewWithTag("firstName") != null);
		// The shipped template has loanAmountRequired but not ageOfBorrowers.
		assertTrue(form.findViewWithTag("loanAmountRequired").isShown());
		assertNull(form.findViewWithTag("ageOfBorrowers"));
		assertTrue(logSince(before).stream().noneMatch(l -> l.contains("/dfb/")));
	}
}
