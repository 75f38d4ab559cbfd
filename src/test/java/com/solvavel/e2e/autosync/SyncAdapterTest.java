/*
 * Exercises the app's offline-lead sync against the stub server. Leads and their documents are
 * stored on the device and their ids are added to the static EcollectDAO.leadIds; AppTest.sync
 * then runs the sync adapter as the system would, and the tests check which leads reach the server
 * and which stay on the device. The first test reaches that state through the real add-lead
 * screens with the network switched off. The other two store leads directly through storeLead and
 * CommonDAO.
 */
package com.solvavel.e2e.autosync;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.DocSteps;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.solvavel.e2e.activity.LeadSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SyncAdapterTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void noLeadsLeftToSync() throws Exception {
		// leadIds is a static set, and AppTest.freshDatabase does not reset it when it drops the
		// database holders. Clearing it here keeps the later checks meaningful: that the set ends
		// empty, or that it holds exactly one id.
		EcollectDAO.leadIds.clear();
		DocSteps.freshDocs(server);
	}

	@Rule
	public final TestRule spinners = deviceSpinners();

	/**
	 * Level 3 of a lead saved with the network gone, and the document attached to it, go to the server when
	 * the system next syncs the app's account; the document is then among the lead's documents.
	 */
	@Test
	public void leadSavedOfflineOnLevelThreeIsSentBySync() throws Exception {
		// The local proof file gets the bytes of a file the stub server already holds, so the
		// previewed document can be compared with it byte for byte at the end.
		File proof = new File(Environment.getExternalStorageDirectory(), "kiran-proof.pdf");
		Files.write(proof.toPath(), server.files.get("uploads/ravi-address.pdf"));
		Home home = loginToHome(USER, PASSWORD);
		AddLead add = openAddLead(home);
		// The check requires that automatic sync is on for the account made at login, under the
		// provider authority that AppTest.sync also uses.
		assertTrue(ContentResolver.getSyncAutomatically(AccountManager.get(app).getAccountsByType("com.solvavel.ensource_fe")[0],
				"com.solvavel.ensource_fe.provider"));
		fillPerson(chooseProduct(add, 2, 1), "Kiran", "9812345621");
		JsonObject saved = submitLevelOne(add, "9812345621");
		// This is the id the server gave at level one. After the sync, the device must hold no
		// fields under it.
		String leadId = text(saved, "id");
		type(toLevelTwo(add), "addressLine1", "12, Residency Road");
		toLevelThree(add);
		page(add, AddLeadLevel3DynamicFragment.class).findViewById(R.id.uploadDocumentsButton).performClick();
		UploadDocumentsE2EActivity docs = follow(add);
		DocSteps.row(docs.findViewById(R.id.listView1), 0).performClick();
		DocSteps.choose(0);
		// pickFile returns the upload screen once the file is chosen. Pressing back twice returns
		// through the document list to the add-lead screen.
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(docs), "kiran-proof.pdf");
		upload.findViewById(R.id.backbutton).performClick();
		docs = follow(upload);
		docs.findViewById(R.id.backbutton).performClick();
		add = follow(docs);
		// the screen picks its page 2.5 s after it opens
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		ViewGroup form = page(add, AddLeadLevel3DynamicFragment.class).findViewById(R.id.level3Layout);
		// The level-3 form is built at run time, so its fields exist only once the field tagged
		// typeOfVehicle has appeared.
		await("the level-3 form", () -> form.findViewWithTag("typeOfVehicle") != null);
		type(form, "typeOfVehicle", "Hatchback");
		type(form, "bankAccountNumber", "001234567890");
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored before the sync. Setting the active
		// network to null makes the app see no connection, so the submit is saved on the device.
		NetworkInfo online = network.getActiveNetworkInfo();
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		page(add, AddLeadLevel3DynamicFragment.class).findViewById(R.id.submit).performClick();
		confirm();
		assertEquals("Lead details saved successfully.", alert());
		// Home opens as after a normal save. The server's copy of the lead still has an empty
		// typeOfVehicle, which shows that nothing was sent.
		assertEquals(Home.class.getName(), Shadows.shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", text(lead("9812345621"), "typeOfVehicle"));

		// The network is restored before the sync, so the run sees the network the test started
		// with.
		Shadows.shadowOf(network).setActiveNetworkInfo(online);
		sync();
		// Both level-3 values are joined, so a single check expects "Hatchback/001234567890" when
		// both arrived.
		assertEquals("Hatchback/001234567890", text(lead("9812345621"), "typeOfVehicle") + "/" + text(lead("9812345621"), "bankAccountNumber"));
		// After a successful send, the lead's local fields are gone and its id has left the
		// pending set.
		assertTrue(CommonDAO.getInstance(app).getLeadDetails(leadId).isEmpty());
		assertTrue(EcollectDAO.leadIds.isEmpty());

		// The lead is opened by its application number. The first previewed document must open as
		// a PDF whose bytes equal the proof file, which shows the upload became the lead's
		// document.
		MyleadsSummaryActivity summary = DocSteps.openSummary(home, text(saved, "ApplicationNumber"));
		summary.findViewById(R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the documents");
		DocSteps.row(preview.findViewById(R.id.listView1), 0).performClick();
		await("the document shown", () -> Shadows.shadowOf(preview).peekNextStartedActivity() != null);
		Intent view = Shadows.shadowOf(preview).getNextStartedActivity();
		assertEquals("application/pdf", view.getType());
		assertArrayEquals(Files.readAllBytes(proof.toPath()), Files.readAllBytes(new File(view.getData().getPath()).toPath()));
	}

	/**
	 * A run sends a lead made offline with its document, which becomes the lead's, and keeps the one the server refuses
	 * for the next run. Sent again as the lead that the server has, the lead keeps its one document.
	 */
	@Test
	public void eachLeadOfARunIsSentOrKept() throws Exception {
		loginToHome(USER, PASSWORD);
		File pan = new File(app.getFilesDir(), "pan-offline.jpg");
		// The file is three bytes long, so the upload can be recognised on the server by its
		// length of 3.
		Files.write(pan.toPath(), new byte[] { 1, 2, 3 });
		storeLead("offline-1", true, "firstName", "Sunil", "productId", "1", "subProductId", "11");
		DocumentPojo document = new DocumentPojo();
		document.setProfileIdentificationTypeId("3");
		document.setFile(List.of(pan));
		// The document is stored under the local id with identification type "3", the same type
		// used to find it on the server.
		CommonDAO.getInstance(app).storeLeadDocuments(document, "offline-1");
		// This lead has no product ids and is the one the run keeps.
		storeLead("offline-2", true, "firstName", "Nobody");
		sync();
		// The server gives the sent lead its own id, so the lead is found by first name rather
		// than by "offline-1".
		String sunil = text(serverLead("Sunil"), "id");
		assertEquals(3, server.files.get(DocSteps.document(server, sunil, "3").get("Path").getAsString()).length);
		assertTrue(CommonDAO.getInstance(app).getLeadDetails("offline-1").isEmpty());
		// Only the refused lead is still pending. Copying the set into a list lets it be compared
		// with List.of.
		assertEquals(List.of("offline-2"), new ArrayList<>(EcollectDAO.leadIds));
		assertEquals("Nobody", CommonDAO.getInstance(app).getLeadDetails("offline-2").get(0).getFieldValue());

		// The lead is stored again under the server's id with offline false, so the second run
		// sends it as the lead the server already has. The count below shows that its document was
		// not uploaded a second time.
		storeLead(sunil, false, "lastName", "Rao");
		sync();
		assertEquals("Rao", text(serverLead("Sunil"), "lastName"));
		assertEquals(1, server.list("docLeadDocuments").asList().stream()
				.filter(d -> text(d.getAsJsonObject(), "leadId").equals(sunil)).count());
	}

	/**
	 * A lead made offline with two documents, of which the first cannot be uploaded (its file is gone) and the second
	 * can, stays on the device for the next run, with both documents, and is not sent without the first.
	 */
	@Test
	public void leadWhoseFirstDocumentFailsIsKept() throws Exception {
		loginToHome(USER, PASSWORD);
		// This file is never written, so its upload cannot succeed.
		File gone = new File(app.getFilesDir(), "pan-gone.jpg");
		File photo = new File(app.getFilesDir(), "photo-offline.jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		storeLead("offline-3", true, "firstName", "Lata", "productId", "1", "subProductId", "11");
		// The missing file is stored first, so the failure comes before the good document.
		for (File file : List.of(gone, photo)) {
			DocumentPojo document = new DocumentPojo();
			document.setProfileIdentificationTypeId("3");
			document.setFile(List.of(file));
			CommonDAO.getInstance(app).storeLeadDocuments(document, "offline-3");
		}
		sync();
		assertEquals(List.of("offline-3"), new ArrayList<>(EcollectDAO.leadIds));
		assertEquals("Lata", CommonDAO.getInstance(app).getLeadDetails("offline-3").get(0).getFieldValue());
		// Both document rows stay on the device; a failure does not drop the one that could have
		// been sent.
		assertEquals(2, CommonDAO.getInstance(app).getLeadDocs("offline-3").size());
		assertTrue(server.list("leads").asList().stream().noneMatch(e -> "Lata".equals(text(e.getAsJsonObject(), "firstName"))));
	}

	/**
	 * Stores a lead's fields, of a lead made offline as AddLeadLevel1DynamicFragment.saveDataInLocalDb does (nothing in
	 * the app calls it) or of one the server has, and marks it for the sync.
	 */
	private void storeLead(String leadId, boolean offline, String... nameValues) {
		List<Field> fields = new ArrayList<>();
		// Arguments are read as name/value pairs. For example, ("firstName","Ann","productId","1")
		// gives two fields. An odd count would throw at nameValues[i + 1].
		for (int i = 0; i < nameValues.length; i += 2) {
			Field field = new Field();
			field.setLeadId(leadId);
			field.setFieldName(nameValues[i]);
			field.setFieldValue(nameValues[i + 1]);
			// 1 marks an id made on the device; 0 marks an id the server gave.
			field.setIsAutoGeneratedId(offline ? 1 : 0);
			fields.add(field);
		}
		CommonDAO.getInstance(app).storeLeadDetails(fields, leadId);
		// The id is added to the pending set only after the fields are stored, so the sync finds
		// the fields for every id it reads.
		EcollectDAO.leadIds.add(leadId);
	}

	/** The server's lead of that first name. */
	private static JsonObject serverLead(String firstName) {
		// The first lead whose first name matches is returned. When none matches, an
		// AssertionError fails the test with the name that was sought.
		for (JsonElement e : server.list("leads"))
			if (firstName.equals(text(e.getAsJsonObject(), "firstName")))
				return e.getAsJsonObject();
		throw new AssertionError("no lead " + firstName);
	}
}
