package com.solvavel.e2e.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.solvavel.ensource_fe.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The user's steps that the home, dashboard and contacts tests share. */
public final class HomeSteps {

	private HomeSteps() {
	}

	/**
	 * A fresh start for these tests: the server's home data and leads as stubs/data has them (earlier
	 * tests add contacts and leads), and the app's statics that a new process starts with (the master
	 * lists not fetched yet, no contacts found yet).
	 */
	public static void freshStart(StubServer server) throws Exception {
		JsonObject fresh = AppTest.json("home.json");
		for (String key : fresh.keySet())
			server.data.add(key, fresh.get(key));
		server.data.add("leads", AppTest.json("leads.json").get("leads"));
		HomeFragment.isAPICalled = false;
		SearchContactFragment.contactstaticList = null;
	}

	/** The messages of all the CommonHelper alerts shown so far. */
	public static List<String> alerts() {
		List<String> out = new ArrayList<>();
		for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			out.add(AppTest.message(t));
		return out;
	}

	/** Row `position` of the list, scrolled into view. */
	public static View row(ListView list, int position) {
		AppTest.await("row " + position, () -> list.getCount() > position);
		list.setSelection(position);
		AppTest.await("row " + position + " shown",
				() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
		return list.getChildAt(position - list.getFirstVisiblePosition());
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
