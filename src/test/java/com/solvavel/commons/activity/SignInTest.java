/*
 * Drives the app's sign-in flows on Robolectric against the stub server that AppTest shares. Each
 * test starts MainActivity or the login page and acts through the views. It then checks the screen
 * that comes next, the alert text, the server's request log, and what CommonDAO and the
 * TokenDetails preferences keep. The start is routed by what is stored: startApp builds
 * MainActivity and passes it to follow, and tests that seed a user with stored() decide whether
 * Home or Login comes up. The server's log is read as text, so checks search it for an agent name
 * followed by a path instead of relying on exact request order.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, log in online and offline, log out, the session end, the base-URL change, the logo link. */
public class SignInTest extends AppTest {

	/**
	 * Builds and sets up MainActivity, then hands it to follow. Callers test the result with
	 * instanceof Home or Login, so the value is the screen the start routed to, chosen by the
	 * stored user and token.
	 */
	private static Activity startApp() {
		return follow(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	@Test
	public void loginPostsTheProfileAndAttendanceAndOpensTheDashboard() {
		Home home = loginToHome(USER, PASSWORD);
		assertEquals(0, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
		// Each log entry reads as agent name, path, then the posted JSON, so these substrings also
		// require the login longitude and the latitude to be the first fields of their bodies.
		assertTrue(server.log.toString().contains("agent1 /api/mvp/add/userattendance {\"logInLongitude\":\"77.5946\""));
		assertTrue(server.log.toString().contains("agent1 /api/mvp/add/LoginFirstgeoTagDetails {\"latitude\":\"12.9716\""));
		// The profile fetched at login is read back from the local database, not from the screen,
		// so the check covers what later starts rely on.
		User stored = CommonDAO.getInstance(home).getAgentDetails();
		assertEquals("agent1", stored.getUser_name());
		assertEquals("Asha Rao", stored.getFullName());
		assertEquals("Field Officer", stored.getRole());
	}

	@Test
	public void loginRefusesBlankFieldsAWrongCaptchaAWrongPasswordAndSendsANewAgentToTheCode() {
		Login login = loginPage();
		// Blank credentials are refused before anything else is judged.
		logIn(login, "", "");
		assertEquals("Enter user name and password", alert());
		((EditText) login.findViewById(R.id.userName)).setText(USER);
		((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
		((EditText) login.findViewById(R.id.captchaet)).setText("AAAAAA");
		// Clicked directly instead of through logIn, so the wrong captcha typed just above is what
		// gets checked.
		login.findViewById(R.id.loginbtn).performClick();
		assertEquals("Enter the valid captcha", alert());
		// The captcha shown before the wrong password, kept to prove below that a refusal draws a
		// new one.
		String captcha = ((TextView) login.findViewById(R.id.customcaptchaet)).getText().toString();
		logIn(login, USER, "Wrong@123");
		await("the refusal", () -> "The user name or password is incorrect.".equals(alert()));
		assertFalse(captcha.equals(((TextView) login.findViewById(R.id.customcaptchaet)).getText().toString()));
		logIn(login, "new.agent", "Newagent@1");
		// peek leaves the started intent queued, so getNextStartedActivity below can still read
		// and remove it.
		await("the code screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(OTPConfirmationActivity.class.getName(),
				Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theStartOpensHomeWhileTheTokenIsValid() {
		// the push registration id stored at an earlier start, kept: the login page registers no new one
		Context app = RuntimeEnvironment.getApplication();
		// commit, unlike apply, writes synchronously, so the value is stored before any activity
		// starts.
		app.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE).edit().putString(LoginFragment.REG_ID, "stored-id").commit();
		loginToHome(USER, PASSWORD);
		// The login above left a valid token stored, so a fresh start skips the login page.
		assertTrue(startApp() instanceof Home);
		assertEquals("stored-id", app.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE).getString(LoginFragment.REG_ID, ""));
	}

	@Test
	public void theStartDeletesAnExpiredTokenAndShowsLogin() {
		// Expiry 60000 ms, one minute, in the past.
		stored(USER, "old", new Date(System.currentTimeMillis() - 60000));
		assertTrue(startApp() instanceof Login);
		// The expired user row is deleted, not just bypassed.
		assertNull(CommonDAO.getInstance(RuntimeEnvironment.getApplication()).getAgentDetails());
	}

	/** A stored expiry that the phone's language can't read back (Hindi) leaves no agent to check: Login opens. */
	@Test
	public void theStartShowsLoginWhenTheStoredExpiryCannotBeRead() {
		// Expiry 3600000 ms, one hour, ahead, so only the unreadable date, not the time, can send
		// the start to Login.
		stored(USER, "old", new Date(System.currentTimeMillis() + 3600000));
		Locale english = Locale.getDefault();
		Locale.setDefault(new Locale("hi", "IN"));
		try {
			assertTrue(startApp() instanceof Login);
		} finally {
			// Restored in finally so a failed assertion can't leave the Hindi locale for later
			// tests in the same JVM.
			Locale.setDefault(english);
		}
	}

	/** The start opens Home on the token an earlier run stored; the logout attendance then carries that token. */
	@Test
	public void logoutAfterTheStartOnAStoredTokenSendsThatToken() {
		// A token the stub server has just issued, so calls made with it are accepted.
		stored("ravi.k", server.issueToken("ravi.k"), new Date(System.currentTimeMillis() + 3600000));
		logout((Home) startApp());
		// Waits for LoginFragment.logoutCalled to clear before reading the log.
		await("the logout attendance answered", () -> !LoginFragment.logoutCalled);
		// The log names the user the token belongs to, so this proves the stored token was sent.
		assertTrue(server.log.toString().contains("ravi.k /api/mvp/edit/userattendance"));
		assertEquals("Logout successfully completed.", alert());
	}

	/** The user that an earlier run's login left stored (its row and its TokenDetails copy), with its token. */
	private static void stored(String name, String token, Date expiry) {
		Context app = RuntimeEnvironment.getApplication();
		// The same user object fills both stores, the database row and the Gson copy under
		// tokenDetails, so the two agree as a real login would leave them.
		User user = User.getInstance();
		user.setUser_name(name);
		user.setAccess_token(token);
		user.setToken_expiry(expiry);
		user.setRole("Field Officer");
		user.setFullName(name);
		user.setPassword(PASSWORD);
		CommonDAO.getInstance(app).insertTokenDetails(user);
		app.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit().putString("tokenDetails", new Gson().toJson(user)).commit();
	}

	@Test
	public void logoutSendsTheAttendanceAndTheStartShowsLoginUntilTheNextLogin() {
		logout(loginToHome(USER, PASSWORD));
		assertEquals("Logout successfully completed.", alert());
		// The attendance call can finish after the alert, so it is awaited.
		await("the logout attendance", () -> server.log.toString().contains("agent1 /api/mvp/edit/userattendance"));
		assertTrue(startApp() instanceof Login);
		// A new login after logout works, and the next start goes back to Home.
		assertTrue(loginToHome(USER, PASSWORD) != null);
		assertTrue(startApp() instanceof Home);
	}

	@Test
	public void a401InHomeEndsTheSession() {
		Home home = loginToHome(USER, PASSWORD);
		// Removing every token mapped to this user makes the stub server refuse the next call made
		// with the old token.
		server.tokens.values().removeIf(USER::equals);
		// Opening contacts makes a server call with the revoked token.
		home.findViewById(R.id.linearLayoutContacts).performClick();
		await("the session dialog", () -> sessionDialog() != null);
		AlertDialog dialog = sessionDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(next(home, "the logout") instanceof Login);
		assertTrue(startApp() instanceof Login);
	}

	/**
	 * Scans all dialogs shown so far for a showing AlertDialog with the session message. It
	 * returns null until that appears, which is what the await polls.
	 */
	private static AlertDialog sessionDialog() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && d.isShowing() && "Session timed out, please Re-Login to continue."
					.equals(String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage())))
				return (AlertDialog) d;
		return null;
	}

	/**
	 * Opens the More menu, taps logout and returns the screen Home starts next.
	 */
	private static Login logout(Home home) {
		more(home);
		home.findViewById(R.id.issuereceiptlogout).performClick();
		return follow(home);
	}

	@Test
	public void offlineLoginChecksTheLastUserStored() {
		// Two users log in in turn, so the second is the last one stored.
		Login login = logout(loginToHome("john.d", "John@1234"));
		logIn(login, USER, PASSWORD);
		Login again = logout(next(login, "Home"));
		Context app = RuntimeEnvironment.getApplication();
		// Neither the database row nor the JSON copy may contain the typed password as it was
		// entered.
		assertFalse(CommonDAO.getInstance(app).getAgentDetails().getPassword().contains(PASSWORD));
		assertFalse(app.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).getString("tokenDetails", "").contains(PASSWORD));
		// Successful token requests so far; the same count after the offline login proves it sent
		// none.
		long logins = AccountSteps.count(server, "POST /token -> 200");
		offline();
		logIn(again, "john.d", "John@1234");
		// Offline, the first user's correct credentials are refused, because only the last stored
		// user is checked.
		assertEquals("Username and password doesn't match, Please try once again", alert());
		// The upper-case name is still accepted offline.
		logIn(again, "AGENT1", PASSWORD);
		assertTrue(follow(again) instanceof Home);
		assertEquals(logins, AccountSteps.count(server, "POST /token -> 200"));
		assertTrue(startApp() instanceof Home);
	}

	@Test
	public void theAppLogoChangesTheBaseUrl() {
		Login login = loginPage();
		View logo = login.findViewById(R.id.ensourceChangeUrl);
		// A lone ACTION_DOWN with no ACTION_UP. Running the main looper 200 ms past the long-press
		// timeout then fires the logo's long press.
		logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && dialog.isShowing());
		// The URL field is the first child of the first child of the dialog's custom view.
		EditText url = (EditText) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
		url.setText("not a url");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("Please Enter Proper Base URL", alert());
		// An invalid URL keeps the dialog open for another try.
		assertTrue(dialog.isShowing());
		// The stub server's own address with localhost as the host, so the login below still
		// reaches it.
		String base = server.url().replace("127.0.0.1", "localhost");
		url.setText(base);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("Base Url changed successfully", alert());
		assertFalse(dialog.isShowing());
		// Both the common and the E2E URL constants are rebuilt from the new base.
		assertEquals(base + "/token", CommonECollectURLs.LOGINPOSTURL);
		assertEquals(base + "/api/mvp/lead/getleadbyid?leadId=", E2EConstants.GET_LEAD_BY_ID);
		logIn(login, USER, PASSWORD);
		await("Home", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
	}

	@Test
	public void theBankLogoOpensTheSiteWhenOnline() {
		Login login = loginPage();
		View logo = login.findViewById(R.id.mybanklogologin);
		press(logo);
		Intent site = Shadows.shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.vendor.example/", site.getDataString());
		// Offline, the same press only alerts, and no intent is queued.
		offline();
		press(logo);
		assertEquals("Need internet connection to complete this action.", alert());
		assertNull(Shadows.shadowOf(login).getNextStartedActivity());
	}
}
