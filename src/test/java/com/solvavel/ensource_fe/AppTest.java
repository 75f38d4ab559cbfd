package com.solvavel.ensource_fe;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import android.widget.EditText;
import android.widget.TextView;

import com.solvavel.commons.activity.MainActivity;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.autosync.SyncService;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.geoLocation.service.GPSService2;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBinder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: one server replacement per sandbox, and the app pointed at it through its
 * own base-URL change before each test, as LoginFragment's change-URL dialog does it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static StubServer server;

	@Before
	public void pointAppAtServer() throws Exception {
		if (server == null)
			server = StubServer.start();
		E2EConstants.SERVER_URL = server.url();
		E2EConstants.changeBaseUrl();
		CommonECollectURLs.changeBaseURl();
		// The host's part: the permissions granted, and the location service bound for real.
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.RECORD_AUDIO);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(12.9716);
		here.setLongitude(77.5946);
		here.setTime(System.currentTimeMillis());
		Shadows.shadowOf(locations).simulateLocation(here);
		Intent gps = new Intent(app, GPSService2.class);
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gps,
				new ComponentName(app, GPSService2.class),
				Robolectric.buildService(GPSService2.class, gps).create().get().onBind(gps));
	}

	/**
	 * Each test is a fresh install: the app keeps its database in static holders, which would carry
	 * the last test's database (and its stored user with a valid token) into the next test.
	 */
	@Before
	public void freshDatabase() throws Exception {
		for (String[] holder : new String[][] { { "com.solvavel.commons.dao.DBHolder", "holder" },
				{ "com.solvavel.e2e.dao.DBHolder", "holder" }, { "com.solvavel.commons.dao.CommonDAO", "commonDAO" },
				{ "com.solvavel.e2e.dao.EcollectDAO", "ecollectDAO" } }) {
			java.lang.reflect.Field field = Class.forName(holder[0]).getDeclaredField(holder[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	/** Runs the main looper and lets background tasks finish until the condition holds (15 s at most). */
	public static void await(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The user that stubs/data/account.json holds. */
	public static final String USER = "agent1", PASSWORD = "Agent@123";

	/**
	 * Starts the app as the launcher does, logs in on the login screen with the given user (user name,
	 * password and the captcha shown) and returns the Home screen that the login opens.
	 */
	public static Home loginToHome(String user, String password) {
		Login login = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
		await("the login page", () -> login.findViewById(R.id.loginbtn) != null);
		((EditText) login.findViewById(R.id.userName)).setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		String captcha = ((TextView) login.findViewById(R.id.customcaptchaet)).getText().toString();
		((EditText) login.findViewById(R.id.captchaet)).setText(captcha.replace(" ", ""));
		login.findViewById(R.id.loginbtn).performClick();
		await("Home to open", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
		return follow(login);
	}

	/**
	 * The host's sync manager: binds the app's sync service and runs a sync of the app's account (made at
	 * login), as the system, whose calls alone the adapter takes, does; returns when the run has ended.
	 */
	public static void sync() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent bind = new Intent("android.content.SyncAdapter").setClass(app, SyncService.class);
		AtomicBoolean ended = new AtomicBoolean();
		ShadowBinder.setCallingUid(Process.SYSTEM_UID);
		ISyncAdapter.Stub.asInterface(Robolectric.buildService(SyncService.class, bind).create().get().onBind(bind))
				.startSync(new ISyncContext.Stub() {
					public void sendHeartbeat() {
					}

					public void onFinished(SyncResult result) {
						ended.set(true);
					}
				}, "com.solvavel.ensource_fe.provider",
						AccountManager.get(app).getAccountsByType("com.solvavel.ensource_fe")[0], new Bundle());
		await("the sync", ended::get);
	}

	/** Starts the activity of the intent that the given activity started last, as the host would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) {
		Intent next = Shadows.shadowOf(from).getNextStartedActivity();
		if (next == null)
			return null;
		try {
			Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
			return Robolectric.buildActivity(type, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
