/*
 * Checks what the Bugme crash handler and log calls send to the test server `server`, and what it
 * keeps. Before each test the networks get type names and the phone stats are gathered. crash()
 * lets a worker thread die under a BugmeExceptionHandler that wraps a recording handler, and
 * kept() looks up what the server stored. Online, a report should reach the server and the
 * throwable be passed on. Offline, a file under Bugme/crashes is expected instead, and the log and
 * version tests wait for the server's answer.
 */
package core;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.ensource_fe.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nothing in the app installs the Bugme handler or sends its logs or version check (its
 * entry class is not in the code), so each test starts from the call its user makes; the payloads are
 * built from the stats that PhoneInspector gathers first.
 */
public class BugmeTest extends AppTest {

	/**
	 * Passed as both package and key, so the crash report's appPackage and appKey are both
	 * expected to equal it.
	 */
	private static final String APP = "com.solvavel.ensource_fe";
	private final Application app = RuntimeEnvironment.getApplication();

	/** The host's part: its networks name their type ("MOBILE", "WIFI"), as a device's do. */
	@Before
	public void inspect() {
		// The names must be set before performInspection runs, because the stats it gathers are
		// read once and then reused for the payloads.
		for (NetworkInfo network : connectivity().getAllNetworkInfo())
			ReflectionHelpers.setField(network, "mTypeName", ConnectivityManager.getNetworkTypeName(network.getType()));
		PhoneInspector.performInspection(app);
	}

	private ConnectivityManager connectivity() {
		return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** A thread dies of an uncaught exception: the JVM hands it to the installed handler. */
	private List<Throwable> crash(String message) throws InterruptedException {
		// Filled on the worker thread and read only after join(), which makes the handler's writes
		// visible here.
		List<Throwable> passedOn = new ArrayList<>();
		Thread worker = new Thread(() -> {
			throw new IllegalStateException(message);
		});
		// The lambda is the handler that Bugme passes the throwable on to, so each passed-on
		// throwable lands in passedOn.
		worker.setUncaughtExceptionHandler(new BugmeExceptionHandler((t, e) -> passedOn.add(e), app, APP));
		worker.start();
		worker.join();
		// The task's last step (ending the process) waits on the main looper: the host ends no process here.
		((Handler) ReflectionHelpers.callStaticMethod(AsyncTask.class, "getMainHandler")).removeCallbacksAndMessages(null);
		return passedOn;
	}

	/**
	 * Scans from the end, so the newest matching entry wins. The match is by containment, so
	 * "ledger broke" finds the full error dump. It gives null when nothing matches, which the
	 * offline test relies on.
	 */
	private static JsonObject kept(String key, String field, String value) {
		JsonArray list = server.list(key);
		synchronized (server) {
			for (int i = list.size() - 1; i >= 0; i--)
				if (list.get(i).getAsJsonObject().get(field).getAsString().contains(value))
					return list.get(i).getAsJsonObject();
		}
		return null;
	}

	@Test
	public void crashIsReportedToTheServerThenPassedOn() throws Exception {
		List<Throwable> passedOn = crash("ledger broke");
		JsonObject report = kept("bugmeCrashReports", "errorDump", "ledger broke");
		// Crash reports carry flag "1", while error logs carry "2".
		assertEquals("1", report.get("flag").getAsString());
		assertEquals("java.lang.IllegalStateException", report.get("causedBy").getAsString());
		assertEquals(APP, report.get("appPackage").getAsString());
		assertEquals(APP, report.get("appKey").getAsString());
		assertEquals("1.0.7", report.get("appVersion").getAsString());
		assertEquals(1, passedOn.size());
		assertEquals("ledger broke", passedOn.get(0).getMessage());
	}

	@Test
	public void offlineCrashIsWrittenToTheBugmeFolderInstead() throws Exception {
		// With no active network the handler finds the device offline and writes the report to a
		// file instead of posting it.
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		List<Throwable> passedOn = crash("offline ledger");
		assertNull(kept("bugmeCrashReports", "errorDump", "offline ledger"));
		File[] files = new File(Environment.getExternalStorageDirectory(), "Bugme/crashes").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().startsWith("crash_"));
		assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("offline ledger"));
		// Offline, the throwable is still passed on once.
		assertEquals(1, passedOn.size());
	}

	@Test
	public void errorLogIsKeptByTheServer() {
		new InitiateStealthLogSequence(Payload.getELogData("receipt 42 unsent", "sync", APP, app).toString(), app)
				.execute();
		// execute() runs on a background thread, so the test polls the server until the log shows
		// up.
		await("the error log", () -> kept("bugmeErrorLogs", "logKey", "sync") != null);
		JsonObject log = kept("bugmeErrorLogs", "logKey", "sync");
		assertEquals("2", log.get("flag").getAsString());
		assertEquals("receipt 42 unsent", log.get("logValue").getAsString());
	}

	@Test
	public void supportedVersionIsAnsweredFromTheServerData() {
		AtomicReference<String> answer = new AtomicReference<>();
		// answer::set receives the raw JSON body, which is parsed below.
		new InitiateGetSupportedAppVersion(Payload.getSupportedAppVersion(APP, "Android"), answer::set, app).execute();
		await("the version", () -> answer.get() != null);
		GetSupportedAppVersionPojo version = new Gson().fromJson(answer.get(), GetSupportedAppVersionPojo.class);
		assertEquals("1.0", version.getAppversion());
		assertEquals("false", version.getForceUpdate());
		assertEquals("16", version.getMinOsVersion());
	}

	@Test
	public void unknownAppGetsNoVersion() {
		// Starts non-null, so the await can tell "no answer yet" apart from the null that the
		// callback delivers.
		AtomicReference<String> answer = new AtomicReference<>("none yet");
		new InitiateGetSupportedAppVersion(Payload.getSupportedAppVersion("other.app", "Android"), answer::set, app)
				.execute();
		await("the answer", () -> answer.get() == null);
		// The 404 is what leaves the answer null.
		assertTrue(server.log.contains("POST /api/mvp/bugme/supportedappversion -> 404"));
	}
}
