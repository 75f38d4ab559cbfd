package com.solvavel.e2e.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.MainActivityFileChooser;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The user's steps that the lead-document tests share. */
public final class DocSteps {

	private DocSteps() {
	}

	/**
	 * A fresh start for these tests: the lead documents that stubs/data/docs.json holds, and no
	 * documents picked, as a new process starts.
	 */
	public static void freshDocs(StubServer server) throws Exception {
		server.data.add("docLeadDocuments", AppTest.json("docs.json").get("docLeadDocuments"));
		UploadDoc_Helper.clearAllStaticData();
		UploadDoc_Helper.TARGET_LOCATION = null;
		UploadDoc_Helper.DOCUMENT_TITLE = null;
		AudioRecordActivity.recordFile = null;
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
	}

	/** Searches the Leads tab for the application number and opens the lead's summary. */
	public static MyleadsSummaryActivity openSummary(Home home, String applicationNumber) {
		home.findViewById(R.id.linearLayoutLeads).performClick();
		MyLeadsSearchFragment search = AppTest.fragment(home.getSupportFragmentManager(), MyLeadsSearchFragment.class);
		((TextView) search.getView().findViewById(R.id.application_number)).setText(applicationNumber);
		AppTest.press(search.getView().findViewById(R.id.searchButton_id));
		NewAssignedApplicationFragment found = AppTest.fragment(home.getSupportFragmentManager(),
				NewAssignedApplicationFragment.class);
		ListView leads = found.getView().findViewById(R.id.leadsList_id);
		AppTest.await("the lead found", () -> leads.getAdapter() != null && leads.getAdapter().getCount() == 1);
		leads.performItemClick(null, 0, 0);
		return AppTest.next(home, "the summary");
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
}
