package com.solvavel.e2e.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The user's steps that the home, dashboard and contacts tests share (issue 8). */
public final class HomeSteps {

	private HomeSteps() {
	}

	/**
	 * A fresh start for these tests: the server's home data and leads as stubs/data has them (earlier
	 * tests add contacts and leads), and the app's statics that a new process starts with (the master
	 * lists not fetched yet, no contacts found yet).
	 */
	public static void freshStart(StubServer server) throws Exception {
		JsonObject fresh = json("home.json");
		for (String key : fresh.keySet())
			server.data.add(key, fresh.get(key));
		server.data.add("leads", json("leads.json").get("leads"));
		HomeFragment.isAPICalled = false;
		SearchContactFragment.contactstaticList = null;
	}

	private static JsonObject json(String file) throws Exception {
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	/** The fragment of that type in the manager, once its view is made. */
	public static <T extends Fragment> T child(FragmentManager fm, Class<T> type) {
		AppTest.await(type.getSimpleName(), () -> find(fm, type) != null && find(fm, type).getView() != null);
		return find(fm, type);
	}

	private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
		for (Fragment f : fm.getFragments())
			if (type.isInstance(f))
				return type.cast(f);
		return null;
	}

	/** Presses and releases a view, for the app's buttons that act on touch rather than on click. */
	public static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** The text of the latest toast: the message of a CommonHelper alert, or a plain toast's text. */
	public static String alert() {
		String message = message(ShadowToast.getLatestToast());
		return message != null ? message : ShadowToast.getTextOfLatestToast();
	}

	/** The messages of all the CommonHelper alerts shown so far. */
	public static List<String> alerts() {
		List<String> out = new ArrayList<>();
		for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			out.add(message(t));
		return out;
	}

	private static String message(Toast toast) {
		if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.message) != null)
			return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
		return null;
	}

	/** Row `position` of the list, scrolled into view. */
	public static View row(ListView list, int position) {
		AppTest.await("row " + position, () -> list.getCount() > position);
		list.setSelection(position);
		AppTest.await("row " + position + " shown",
				() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	public static void type(View in, int id, String text) {
		((TextView) in.findViewById(id)).setText(text);
	}

	public static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	/** Picks the spinner entry of that name (getName or getNickName), once the spinner has it. */
	public static void pick(View in, int spinnerId, String name) {
		Spinner spinner = in.findViewById(spinnerId);
		AppTest.await(name + " in the list", () -> position(spinner, name) >= 0);
		spinner.setSelection(position(spinner, name));
		AppTest.await(name + " picked", () -> name.equals(selected(in, spinnerId)));
	}

	public static String selected(View in, int spinnerId) {
		return name(((Spinner) in.findViewById(spinnerId)).getSelectedItem());
	}

	private static int position(Spinner spinner, String name) {
		for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
			if (name.equals(name(spinner.getAdapter().getItem(i))))
				return i;
		return -1;
	}

	private static String name(Object item) {
		for (String getter : new String[] { "getName", "getNickName" })
			try {
				return (String) item.getClass().getMethod(getter).invoke(item);
			} catch (Exception e) {
				// a null item, or the other getter
			}
		return null;
	}
}
