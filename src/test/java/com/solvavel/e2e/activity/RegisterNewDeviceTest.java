/*
 * Drives the register-new-device flow end to end against the stub server. On the login screen's
 * user-name form, an empty name and an unknown name are each refused before a known user reaches
 * the code screen. There, the test tries an empty code, a resend and the superseded first code
 * before the latest code registers the device. It then checks that the server's record of the user
 * lists the device id set on the telephony shadow.
 */
package com.solvavel.e2e.activity;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.solvavel.commons.activity.AccountSteps;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Shadows;

import stubserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registering a new device: the user name, then the code with the device's IMEI. */
public class RegisterNewDeviceTest extends AppTest {

	@Test
	public void theServerKeepsTheNewDeviceOfTheUser() {
		Login login = loginPage();
		login.findViewById(R.id.registerNewDevice).performClick();
		EditText user = login.findViewById(R.id.usernameEmail);
		login.findViewById(R.id.submitBTN).performClick();
		assertEquals("Enter user name", alert());
		user.setText("nobody");
		login.findViewById(R.id.submitBTN).performClick();
		await("the refusal", () -> "The user does not exist.".equals(alert()));
		user.setText(USER);
		login.findViewById(R.id.submitBTN).performClick();
		RegisterNewDeviceOTP otp = next(login, "the code screen");
		// the host's part: the phone's IMEI
		Shadows.shadowOf((TelephonyManager) otp.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		EditText code = otp.findViewById(R.id.otpEditTextRegister);
		otp.findViewById(R.id.submitOTP).performClick();
		assertEquals("Enter OTP", alert());
		// The code is read before the resend, so once a new one is sent it is the stale code that
		// must be refused with a 400.
		String first = AccountSteps.code(server, "new device of agent1");
		otp.findViewById(R.id.resendOTPTextView).performClick();
		await("a new code", () -> "OTP send successfully".equals(alert()));
		code.setText(first);
		otp.findViewById(R.id.submitOTP).performClick();
		await("the refusal", () -> "400 Please enter valid OTP".equals(alert()));
		// Read again after the resend, this is the code the server now accepts.
		code.setText(AccountSteps.code(server, "new device of agent1"));
		otp.findViewById(R.id.submitOTP).performClick();
		await("the registration", () -> "New Device Registered Successfully".equals(alert()));
		assertTrue(follow(otp) instanceof Login);
		assertTrue(AccountApi.user(server, USER).getAsJsonArray("devices").toString().contains("356938035643809"));
	}
}
