package com.solvavel.commons.activity;

import android.content.Intent;
import android.view.View;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.AccountApi;

import static com.solvavel.commons.activity.AccountSteps.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile settings: the basic details, the password change, the mobile-number change by code. */
public class ProfileSettingsTest extends AppTest {

	/** Logs in and opens Profile settings from its tile on the More page. */
	private static ProfileSettingsActivity profileSettings(String user, String password) {
		Home home = loginToHome(user, password);
		moreTile(home, 10);
		return next(home, "the next screen");
	}

	@Test
	public void basicDetailsShowTheServersProfile() {
		ProfileSettingsActivity settings = profileSettings(USER, PASSWORD);
		await("the basic details", () -> "Asha Rao".equals(text(settings, R.id.basicdetailsfullname)));
		assertEquals("Field Officer", text(settings, R.id.basicdetailsrole));
		assertEquals("9876543210", text(settings, R.id.basicdetailsmobile));
		assertEquals("asha.rao@mail.test", text(settings, R.id.basicdetailsemail));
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
		type(settings, R.id.confirmpassword, "Meena@457");
		settings.findViewById(R.id.changepasswordbtn).performClick();
		assertEquals("Confirm password must match with New password.", alert());
		type(settings, R.id.confirmpassword, "Meena@456");
		settings.findViewById(R.id.changepasswordbtn).performClick();
		await("the refusal", () -> "Incorrect Password.".equals(alert()));
		type(settings, R.id.oldpassword, "Meena@123");
		settings.findViewById(R.id.changepasswordbtn).performClick();
		ShowMessageActivity done = next(settings, "the next screen");
		assertEquals("CHANGE PASSWORD", text(done, R.id.headingtext));
		assertEquals("Your password has been changed !", text(done, R.id.changepasswordresult));
		assertEquals("Meena@456", AccountApi.user(server, "meena.s").get("password").getAsString());
		done.findViewById(R.id.messageokbtn).performClick();
		assertTrue(follow(done) instanceof Home);
	}

	@Test
	public void theCodeConfirmsTheNewMobileNumber() {
		ProfileSettingsActivity settings = profileSettings("john.d", "John@1234");
		await("the basic details", () -> "John Dsouza".equals(text(settings, R.id.basicdetailsfullname)));
		// nothing in the app opens this screen: the intent that its starter would send
		UpdateMobileNumberActivity change = Robolectric.buildActivity(UpdateMobileNumberActivity.class,
				new Intent(settings, UpdateMobileNumberActivity.class).putExtra("newMobileNumber", "9123456780")).setup().get();
		change.findViewById(R.id.okbtn).performClick();
		assertEquals("Enter OTP", alert());
		change.findViewById(R.id.resendotpbtn).performClick();
		await("the code", () -> "Verification code has been sent to registered mobile number and email.".equals(alert()));
		String code = code(server, "9876500104");
		type(change, R.id.verificationcode, (code.startsWith("9") ? "1" : "9") + code.substring(1));
		change.findViewById(R.id.okbtn).performClick();
		await("the refusal", () -> change.findViewById(R.id.showmessagelayout).getVisibility() == View.VISIBLE);
		assertEquals("Invalid OTP.", text(change, R.id.showMessageView));
		type(change, R.id.verificationcode, code);
		change.findViewById(R.id.okbtn).performClick();
		ShowMessageActivity done = next(change, "the next screen");
		assertEquals("CHANGE MOBILE NUMBER", text(done, R.id.headingtext));
		assertEquals("9123456780", AccountApi.user(server, "john.d").getAsJsonObject("profile")
				.get("primaryMobileNumber").getAsString());
	}
}
