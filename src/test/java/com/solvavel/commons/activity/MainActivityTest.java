/*
 * Checks that the app opens on the login screen with every sign-in field shown and a captcha of
 * five characters.
 */
package com.solvavel.commons.activity;

import android.view.View;

import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

	@Test
	public void startShowsTheLoginScreen() {
		Login login = loginPage();
		for (int id : new int[] { R.id.userName, R.id.password, R.id.customcaptchaet, R.id.captchaet, R.id.loginbtn })
			assertTrue(login.findViewById(id).isShown());
		String captcha = ((android.widget.TextView) login.findViewById(R.id.customcaptchaet)).getText().toString();
		// Spaces are removed before counting, so a captcha displayed as "A 3 k 9 Z" still counts
		// as 5.
		assertEquals(5, captcha.replace(" ", "").length());
	}
}
