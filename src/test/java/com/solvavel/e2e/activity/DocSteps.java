package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.MainActivityFileChooser;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The user's steps that the lead-document tests share (issue 11). */
public final class DocSteps {

	private DocSteps() {
	}

	/**
	 * A fresh start for these tests: the lead documents that stubs/data/docs.json holds, and no
	 * documents picked, as a new process starts.
	 */
	public static void freshDocs(StubServer server) throws Exception {
		JsonObject fresh = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/docs.json")),
				StandardCharsets.UTF_8)).getAsJsonObject();
		server.data.add("docLeadDocuments", fresh.get("docLeadDocuments"));
		UploadDoc_Helper.clearAllStaticData();
		UploadDoc_Helper.TARGET_LOCATION = null;
		UploadDoc_Helper.DOCUMENT_TITLE = null;
		AudioRecordActivity.recordFile = null;
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
	}

	/** Searches the Leads tab for the application number and opens the lead's summary. */
	public static MyleadsSummaryActivity openSummary(Home home, String applicationNumber) {
		home.findViewById(R.id.linearLayoutLeads).performClick();
		MyLeadsSearchFragment search = fragment(home.getSupportFragmentManager(), MyLeadsSearchFragment.class);
		((TextView) search.getView().findViewById(R.id.application_number)).setText(applicationNumber);
		tap(search.getView().findViewById(R.id.searchButton_id));
		NewAssignedApplicationFragment found = fragment(home.getSupportFragmentManager(),
				NewAssignedApplicationFragment.class);
		ListView leads = found.getView().findViewById(R.id.leadsList_id);
		AppTest.await("the lead found", () -> leads.getAdapter() != null && leads.getAdapter().getCount() == 1);
		leads.performItemClick(null, 0, 0);
		AppTest.await("the summary", () -> shadowOf(home).peekNextStartedActivity() != null);
		return AppTest.follow(home);
	}

	/** The fragment of that type, at any depth, once its view is made. */
	public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
		AppTest.await(type.getSimpleName(), () -> find(fm, type) != null && find(fm, type).getView() != null);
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

	/** Presses and releases a view, for the buttons that act on touch. */
	public static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** The button of a documents list row. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list).findViewById(R.id.buttonId);
	}

	/** Picks an item of the single-choice dialog that shows last. */
	public static void choose(int item) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, item, item);
	}

	/** Answers the confirmation that shows last. */
	public static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the latest toast: the message of a CommonHelper alert, or a plain toast's text. */
	public static String alert() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.message) != null)
			return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
		return ShadowToast.getTextOfLatestToast();
	}

	/** On the upload screen, picks the file of external storage's root with the file chooser. */
	public static CommonUploadDocActivity pickFile(CommonUploadDocActivity upload, String name) {
		upload.findViewById(R.id.imgGallery).performClick();
		MainActivityFileChooser chooser = AppTest.follow(upload);
		ListView files = chooser.findViewById(R.id.fileListView);
		for (int i = 0; i < files.getAdapter().getCount(); i++)
			if (files.getAdapter().getItem(i).equals(name))
				files.performItemClick(null, i, 0);
		return AppTest.follow(chooser);
	}

	/** The document that the server keeps for the lead and type (the last one), or null. */
	public static JsonObject document(StubServer server, String leadId, String typeId) {
		JsonObject found = null;
		for (JsonElement e : server.list("docLeadDocuments"))
			if (e.getAsJsonObject().get("leadId").getAsString().equals(leadId)
					&& e.getAsJsonObject().get("IdentificationTypeId").getAsString().equals(typeId))
				found = e.getAsJsonObject();
		return found;
	}

	/** Waits until the activity has started another one, and starts it. */
	public static <T extends Activity> T next(Activity from, String what) {
		AppTest.await(what, () -> shadowOf(from).peekNextStartedActivity() != null);
		return AppTest.follow(from);
	}
}
