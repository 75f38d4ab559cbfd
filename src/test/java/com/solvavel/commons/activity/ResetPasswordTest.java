/*
 * Walks the forgot-password screens from login against the stub server, checking each step's
 * refusal before its success, then logs in with the new password.
 */
package com.solvavel.commons.activity;

import android.widget.TextView;

import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;

import static com.solvavel.commons.activity.AccountSteps.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Forgot password: the user name, the code, the new password, then a login with it. */
public class ResetPasswordTest extends AppTest {

	@Test
	public void theNewPasswordIsKeptAndOpensTheNextLogin() {
		Login login = loginPage();
		login.findViewById(R.id.resetPasswordLinkbtn).performClick();
		login.findViewById(R.id.resetPasswordOkbtn).performClick();
		assertEquals("Enter user name", alert());
		type(login, R.id.userEmailId, "nobody");
		login.findViewById(R.id.resetPasswordOkbtn).performClick();
		// An unknown user name is refused by the server.
		await("the refusal", () -> "The user either does not exist or is not confirmed.".equals(alert()));
		type(login, R.id.userEmailId, "ravi.k");
		login.findViewById(R.id.resetPasswordOkbtn).performClick();
		ResetPasswordStepTwo stepTwo = next(login, "the next screen");
		assertEquals("UserName : ravi.k", ((TextView) stepTwo.findViewById(R.id.userNameForgotPassword)).getText().toString());
		// Reset codes are logged under "password reset of" and the user name, not under a phone
		// number.
		String code = code(server, "password reset of ravi.k");
		// The first digit is swapped, 1 for 9 and else 9, to make a wrong code of the same length.
		type(stepTwo, R.id.otpForgotPass, (code.startsWith("9") ? "1" : "9") + code.substring(1));
		stepTwo.findViewById(R.id.resetPasswordOtpbtn).performClick();
		await("the refusal", () -> "Please Enter valid OTP".equals(alert()));
		type(stepTwo, R.id.otpForgotPass, code);
		stepTwo.findViewById(R.id.resetPasswordOtpbtn).performClick();
		ResetPasswordStepFour stepFour = next(stepTwo, "the next screen");
		type(stepFour, R.id.newPasswordbtn, "Ravi@5678");
		type(stepFour, R.id.confNewPasswordbtn, "Ravi@5679");
		stepFour.findViewById(R.id.resetPasswordSubmitFour).performClick();
		assertEquals("Password and confirm password were not same", alert());
		type(stepFour, R.id.confNewPasswordbtn, "Ravi@5678");
		stepFour.findViewById(R.id.resetPasswordSubmitFour).performClick();
		ResetPasswordStepFive stepFive = next(stepFour, "the next screen");
		stepFive.findViewById(R.id.resetPasswordOkFive).performClick();
		assertTrue(follow(stepFive) instanceof Login);
		// Logging in with Ravi@5678 must reach Home, showing the server kept the new password.
		assertNotNull(loginToHome("ravi.k", "Ravi@5678"));
	}
}
