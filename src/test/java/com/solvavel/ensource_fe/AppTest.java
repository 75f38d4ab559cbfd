package com.solvavel.ensource_fe;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.autosync.SyncService;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.geoLocation.service.GPSService2;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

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
		// The host's network setting, as a device's proxy: Google's Places host goes through the server
		// replacement's tunnel, whose certificate is trusted; every other address stays direct.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return Collections.singletonList("maps.googleapis.com".equalsIgnoreCase(uri.getHost())
						? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.proxyPort))
						: Proxy.NO_PROXY);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
		trusted.load(null, null);
		trusted.setCertificateEntry("maps.googleapis.com", server.tlsCertificate);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(trusted);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(null, trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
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

	/** The app's background tasks (AsyncTask) that the host has been handed and that have not ended yet. */
	private static final AtomicInteger running = new AtomicInteger();

	/**
	 * The host runs the app's background tasks as Android does, one after another, and counts them, so
	 * that a test can tell when the app has handled every reply of a step.
	 */
	@Before
	public void countBackgroundTasks() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			running.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					task.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
	}

	/** Waits until no background task of the app is running and the main looper has nothing left to do now. */
	public static void settle() {
		await("the app's replies handled", () -> true);
	}

	/** A test ends once the app has handled the replies that it asked for, so that none reaches the next test. */
	@After
	public void settleBeforeTheNextTest() {
		settle();
	}

	/**
	 * Runs the main looper and lets the app's background tasks finish until the condition holds once the app
	 * has handled every reply that it was waiting for (the step's end state); the limit is long enough for
	 * a slow, shared machine.
	 */
	public static void await(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 120000;
		while (true) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (running.get() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle() && condition.getAsBoolean())
				return;
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A copy of what the server logged since the given size of its log, taken while nothing is added. */
	public static java.util.List<String> logSince(int mark) {
		synchronized (server.log) {
			return new java.util.ArrayList<>(server.log.subList(mark, server.log.size()));
		}
	}

	/** The user that stubs/data/account.json holds. */
	public static final String USER = "agent1", PASSWORD = "Agent@123";

	/**
	 * Starts the app as the launcher does, logs in on the login screen with the given user (user name,
	 * password and the captcha shown) and returns the Home screen that the login opens.
	 */
	public static Home loginToHome(String user, String password) {
		Login login = loginPage();
		logIn(login, user, password);
		return next(login, "Home to open");
	}

	/** Starts the app as the launcher does and returns the login screen that it opens. */
	public static Login loginPage() {
		Login login = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
		await("the login page", () -> login.findViewById(R.id.loginbtn) != null);
		return login;
	}

	/** Types the user name, the password and the captcha shown, and presses Login. */
	public static void logIn(Login login, String user, String password) {
		((EditText) login.findViewById(R.id.userName)).setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		String captcha = ((TextView) login.findViewById(R.id.customcaptchaet)).getText().toString();
		((EditText) login.findViewById(R.id.captchaet)).setText(captcha.replace(" ", ""));
		login.findViewById(R.id.loginbtn).performClick();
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

	/** Waits until the activity has started another one, and starts it. */
	public static <T extends Activity> T next(Activity from, String what) {
		await(what, () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
		return follow(from);
	}

	/** Opens Home's "More" page (HomeFragment) through the bottom bar. */
	public static void more(Home home) {
		home.findViewById(R.id.linearLayoutMore).performClick();
		await("the More grid", () -> home.findViewById(R.id.rvNumbers) != null);
	}

	/** Taps tile `position` of Home's "More" page. */
	public static void moreTile(Home home, int position) {
		more(home);
		RecyclerView grid = home.findViewById(R.id.rvNumbers);
		grid.scrollToPosition(position);
		await("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
		grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
	}

	/** The fragment of that type, at any depth, once its view is made. */
	public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
		await(type.getSimpleName(), () -> find(fm, type) != null && find(fm, type).getView() != null);
		return find(fm, type);
	}

	private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
		for (Fragment f : fm.getFragments()) {
			if (type.isInstance(f))
				return type.cast(f);
			T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	/** Presses and releases a view, for the app's buttons that act on touch rather than on click. */
	public static void press(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Answers the dialog that shows last with its positive button. */
	public static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** Opens the field's date picker, sets the date there and presses OK, as the user would. */
	public static void pickDate(View field, int year, int month, int day) {
		field.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** Picks the day `days` from today in the screen's date field, until the field shows it; returns that day. */
	public static Calendar pickDay(Activity in, int fieldId, int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		pickDate(in.findViewById(fieldId), day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		await("the date set", () -> ((TextView) in.findViewById(fieldId)).length() > 0);
		return day;
	}

	/** The text of the latest toast: the message of a CommonHelper alert, or a plain toast's text. */
	public static String alert() {
		String message = message(ShadowToast.getLatestToast());
		return message != null ? message : ShadowToast.getTextOfLatestToast();
	}

	/** The message of a CommonHelper alert toast; null for a plain toast or none. */
	public static String message(Toast toast) {
		if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.message) != null)
			return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
		return null;
	}

	/** Types into the screen's field of that id. */
	public static void type(Activity in, int id, String text) {
		((TextView) in.findViewById(id)).setText(text);
	}

	/** Types into the field of that id inside the view. */
	public static void type(View in, int id, String text) {
		((TextView) in.findViewById(id)).setText(text);
	}

	/** Types into the form's field of that tag. */
	public static void type(ViewGroup form, String tag, String text) {
		((EditText) form.findViewWithTag(tag)).setText(text);
	}

	/** The text that the screen's view of that id shows. */
	public static String text(Activity in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	/** The text that the view of that id inside the view shows. */
	public static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	/** The value under the key as text; empty when there is none. */
	public static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	/** The host reports no network from now on; returns the network it had. */
	public static NetworkInfo offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		return network;
	}

	/** A data file of the server replacement (stubs/data), as it is on disk. */
	public static JsonObject json(String file) throws Exception {
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	/** The map that the activity's MapFragment hands over once its markers are set. */
	public static GoogleMap map(Activity activity, int fragmentId) {
		GoogleMap[] map = new GoogleMap[1];
		((MapFragment) activity.getFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
		await("the map", () -> map[0] != null && !map[0].getMarkers().isEmpty());
		return map[0];
	}

	/**
	 * Starts the activity of the intent that the given activity started last, as the host would, and returns it
	 * once it has handled the replies that it asked for on opening.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) {
		Intent next = Shadows.shadowOf(from).getNextStartedActivity();
		if (next == null)
			return null;
		try {
			Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
			T started = Robolectric.buildActivity(type, next).setup().get();
			settle();
			return started;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
