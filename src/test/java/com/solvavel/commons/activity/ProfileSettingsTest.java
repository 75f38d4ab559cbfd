/*
 * Drives the profile settings screen against the stub server: each test logs a known user in,
 * opens the screen from the More page and checks both what is shown and what the server stores.
 * The password and mobile-number changes are checked on screen and in the server's stored account
 * through AccountApi.user. Two tests put an edited account value back in a finally block. Two
 * tests recreate the screen right after a request is sent, to check that its result still reaches
 * the user.
 */
package com.solvavel.commons.activity;

import android.view.View;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Shadows;

import stubserver.AccountApi;

import static com.solvavel.commons.activity.AccountSteps.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Profile settings: the basic details, the password change, the mobile-number change by code. */
public class ProfileSettingsTest extends AppTest {

	/** Logs in and opens Profile settings from its tile on the More page. */
	private static ProfileSettingsActivity profileSettings(String user, String password) {
		return profileSettings(loginToHome(user, password));
	}

	/**
	 * Overload for a Home screen already open, used again after a finished change returns to Home.
	 */
	private static ProfileSettingsActivity profileSettings(Home home) {
		moreTile(home, 10);
		return next(home, "the next screen");
	}

	@Test
	public void basicDetailsShowTheServersProfile() {
		ProfileSettingsActivity settings = profileSettings(USER, PASSWORD);
		// The details are awaited because they come from the server after the screen opens, not
		// from the login.
		await("the basic details", () -> "Asha Rao".equals(text(settings, R.id.basicdetailsfullname)));
		assertEquals("Field Officer", text(settings, R.id.basicdetailsrole));
		assertEquals("9876543210", text(settings, R.id.basicdetailsmobile));
		assertEquals("asha.rao@mail.test", text(settings, R.id.basicdetailsemail));
		// With the network off, tapping the basic details must give the internet alert rather than
		// open anything.
		offline();
		settings.findViewById(R.id.basicdetails).performClick();
		assertEquals("Need internet connection to complete this action.", alert());
	}

	@Test
	public void thePasswordChangeIsKeptAndShownAsDone() {
		ProfileSettingsActivity settings = profileSettings("meena.s", "Meena@123");
		settings.findViewById(R.id.changepassword).performClick();
		type(settings, R.id.oldpassword, "Meena@000");
		type(settings, R.id.newpassword, "Meena@456");
		// The confirmation differs from the new password by one character (Meena@456 against
		// Meena@457), so the form refuses it; the old password Meena@000 is also wrong, for the
		// next step.
		type(settings, R.id.confirmpassword, "Meena@457");
		settings.findViewById(R.id.changepasswordbtn).performClick();
		assertEquals("Confirm password must match with New password.", alert());
		type(settings, R.id.confirmpassword, "Meena@456");
		settings.findViewById(R.id.changepasswordbtn).performClick();
		// Only now does the request go out, and the server refuses Meena@000 as the old password.
		await("the refusal", () -> "Incorrect Password.".equals(alert()));
		type(settings, R.id.oldpassword, "Meena@123");
		settings.findViewById(R.id.changepasswordbtn).performClick();
		ShowMessageActivity done = next(settings, "the next screen");
		assertEquals("CHANGE PASSWORD", text(done, R.id.headingtext));
		assertEquals("Your password has been changed !", text(done, R.id.changepasswordresult));
		// The server's stored password, not only the message, must be the new one.
		assertEquals("Meena@456", AccountApi.user(server, "meena.s").get("password").getAsString());
		done.findViewById(R.id.messageokbtn).performClick();
		assertTrue(follow(done) instanceof Home);
	}

	/** The screen is turned while the new password is on its way: the change is still shown as done. */
	@Test
	public void thePasswordChangeIsShownDoneWhenTheScreenTurnsMeanwhile() {
		ProfileSettingsActivity settings = profileSettings("john.d", "John@1234");
		try {
			settings.findViewById(R.id.changepassword).performClick();
			type(settings, R.id.oldpassword, "John@1234");
			type(settings, R.id.newpassword, "John@5678");
			type(settings, R.id.confirmpassword, "John@5678");
			settings.findViewById(R.id.changepasswordbtn).performClick();
			// recreate destroys and rebuilds the activity right after the change is sent; the done
			// screen must still follow.
			settings.recreate();
			ShowMessageActivity done = next(settings, "the next screen");
			assertEquals("Your password has been changed !", text(done, R.id.changepasswordresult));
		} finally {
			// Restores john.d's password so the other tests here that log in as john.d with
			// John@1234 still can.
			AccountApi.user(server, "john.d").addProperty("password", "John@1234");
		}
	}

	@Test
	public void theCodeConfirmsTheNewMobileNumber() {
		ProfileSettingsActivity settings = profileSettings("john.d", "John@1234");
		// The new-number field is filled only after john.d's details have loaded.
		await("the basic details", () -> "John Dsouza".equals(text(settings, R.id.basicdetailsfullname)));
		type(settings, R.id.basicdetailsnewmobile, "9123456780");
		settings.findViewById(R.id.basicdetailsupdatemobilebtn).performClick();
		UpdateMobileNumberActivity change = next(settings, "the code screen");
		change.findViewById(R.id.okbtn).performClick();
		// Submitting with no code typed gives this alert.
		assertEquals("Enter OTP", alert());
		// code returns the last one-time code the server logged for the new number.
		String code = code(server, "9123456780");
		// A wrong code of the same length: the first digit becomes 1 when it is 9, else 9, so
		// 482913 becomes 982913 and 912345 becomes 112345.
		type(change, R.id.verificationcode, (code.startsWith("9") ? "1" : "9") + code.substring(1));
		change.findViewById(R.id.okbtn).performClick();
		await("the refusal", () -> change.findViewById(R.id.showmessagelayout).getVisibility() == View.VISIBLE);
		assertEquals("Invalid OTP.", text(change, R.id.showMessageView));
		type(change, R.id.verificationcode, code);
		change.findViewById(R.id.okbtn).performClick();
		ShowMessageActivity done = next(change, "the next screen");
		assertEquals("CHANGE MOBILE NUMBER", text(done, R.id.headingtext));
		done.findViewById(R.id.messageokbtn).performClick();
		// Reopening profile settings from Home checks that the server now reports the new number.
		ProfileSettingsActivity again = profileSettings((Home) follow(done));
		await("the new number", () -> "9123456780".equals(text(again, R.id.basicdetailsmobile)));
	}

	/** The code's confirmation sends the agent's e-mail back as it is, a plus sign and all. */
	@Test
	public void theMobileChangeKeepsAnEmailWithAPlus() {
		// The stored profile is edited before login so the app loads the plus-sign address.
		com.google.gson.JsonObject profile = AccountApi.user(server, "john.d").getAsJsonObject("profile");
		String email = profile.get("primaryEMail").getAsString();
		profile.addProperty("primaryEMail", "john+d@mail.test");
		try {
			ProfileSettingsActivity settings = profileSettings("john.d", "John@1234");
			await("the basic details", () -> "john+d@mail.test".equals(text(settings, R.id.basicdetailsemail)));
			type(settings, R.id.basicdetailsnewmobile, "9123456782");
			settings.findViewById(R.id.basicdetailsupdatemobilebtn).performClick();
			UpdateMobileNumberActivity change = next(settings, "the code screen");
			type(change, R.id.verificationcode, code(server, "9123456782"));
			change.findViewById(R.id.okbtn).performClick();
			next(change, "the next screen");
			// The server's copy must still hold the plus; a '+' sent unencoded in a URL query or
			// form body is decoded as a space.
			assertEquals("john+d@mail.test", profile.get("primaryEMail").getAsString());
		} finally {
			// Puts the original address back even when an assertion above fails.
			profile.addProperty("primaryEMail", email);
		}
	}

	/** A mistake in the new number is shown and nothing is sent; the code screen can send a new code. */
	@Test
	public void aWrongNumberIsRefusedAndTheCodeCanBeResent() {
		ProfileSettingsActivity settings = profileSettings("ravi.k", "Ravi@1234");
		// Waiting for ravi.k's current number makes sure the screen is loaded before the empty
		// field is submitted.
		await("the basic details", () -> "9876500102".equals(text(settings, R.id.basicdetailsmobile)));
		settings.findViewById(R.id.basicdetailsupdatemobilebtn).performClick();
		assertEquals("Please enter mobile number", alert());
		// Five digits pass the empty check but fail the ten-digit rule.
		type(settings, R.id.basicdetailsnewmobile, "98765");
		settings.findViewById(R.id.basicdetailsupdatemobilebtn).performClick();
		assertEquals("Mobile number should be 10 digits only", alert());
		settle();
		// No screen may open after either refusal.
		assertNull(Shadows.shadowOf(settings).peekNextStartedActivity());
		String log = server.log.toString();
		// Neither an empty nor the five-digit number may reach the edit path; the trailing space
		// keeps a longer number such as 9876500102 from matching.
		assertFalse(log.contains("/member/edit/ ") || log.contains("/member/edit/98765 "));
		type(settings, R.id.basicdetailsnewmobile, "9123456781");
		settings.findViewById(R.id.basicdetailsupdatemobilebtn).performClick();
		UpdateMobileNumberActivity change = next(settings, "the code screen");
		type(change, R.id.verificationcode, code(server, "9123456781"));
		change.findViewById(R.id.resendotpbtn).performClick();
		// Resending clears the code already typed.
		assertEquals("", text(change, R.id.verificationcode));
		await("the code", () -> "Verification code has been sent to registered mobile number and email.".equals(alert()));
		// The resent code is logged for ravi.k's registered number 9876500102, not for the new
		// one.
		assertNotNull(code(server, "9876500102"));
	}

	/** The screen is turned while the new number is on its way: the code screen still opens. */
	@Test
	public void theCodeScreenOpensWhenTheScreenTurnsMeanwhile() {
		ProfileSettingsActivity settings = profileSettings(USER, PASSWORD);
		await("the basic details", () -> "Asha Rao".equals(text(settings, R.id.basicdetailsfullname)));
		type(settings, R.id.basicdetailsnewmobile, "9123456783");
		settings.findViewById(R.id.basicdetailsupdatemobilebtn).performClick();
		// The activity is rebuilt right after the new number is sent, and the code screen must
		// still open.
		settings.recreate();
		assertTrue(next(settings, "the code screen") instanceof UpdateMobileNumberActivity);
	}
}
