/*
 * Edits lead L-1003, a draft home loan that setup copies from L-1001, through its three level
 * pages and their document screens. The tests then check what the server keeps: field values, the
 * status each save moves to, uploaded bytes, and how many /upload/file requests were made. A phone
 * file, arjun-pan.png, is written from the server's uploads/ravi-pan.png so the picker has
 * something to choose. Log marks taken before a save limit each request count to that save.
 */
package com.solvavel.e2e.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.solvavel.e2e.activity.DocSteps.openSummary;
import static com.solvavel.e2e.activity.MyLeadsTest.lead;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** A saved lead edited at levels 1 to 3 from its summary. */
@Config(qualifiers = "w360dp-h780dp")
public class MyLeadLevelsTest extends AppTest {

	@Before
	public void draftLead() throws Exception {
		// Runs before each test. Besides the leads and documents, it adds L-1003 as a draft with a
		// bank account for level 3 to show.
		MyLeadsTest.freshLeads();
		DocSteps.freshDocs(server);
		// a home loan, whose level 2 scores the FIR
		JsonObject draft = lead("L-1001").deepCopy();
		// The copy is deep, so changing it leaves L-1001 as it was. The new id goes under all
		// three id keys the lead uses.
		for (String id : new String[] { "id", "LeadId", "leadId" })
			draft.addProperty(id, "L-1003");
		draft.addProperty("ApplicationNumber", "APP1003");
		// SavedAsDraft is set under every status key. The level saves then move it to
		// Level1Submitted, Level2Submitted and finally Loggedin.
		for (String status : new String[] { "ApplicationStatus", "LAPLeadWorkflowState", "applicationStatus" })
			draft.addProperty(status, "SavedAsDraft");
		draft.addProperty("firstName", "Arjun");
		draft.addProperty("bankAccountNumber", "001234567890");
		for (String email : new String[] { "emailID", "email" })
			draft.addProperty(email, "arjun@example.com");
		draft.addProperty("addressLine1", "7, MG Road");
		server.list("leads").add(draft);
	}

	@Test
	public void levelsOneToThreeSaveTheLeadAndMoveItsStatusOn() throws Exception {
		// The phone file holds the bytes the server stores as uploads/ravi-pan.png, so the upload
		// can be compared byte for byte.
		File proof = new File(Environment.getExternalStorageDirectory(), "arjun-pan.png");
		Files.write(proof.toPath(), server.files.get("uploads/ravi-pan.png"));
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1003");
		summary.findViewById(R.id.level1_button_id).performClick();
		MyLeads levels = next(summary, "the lead's levels");
		// an ID proof attached on level 1 goes up with the level's save
		levels = attachOnLevelOne(levels);
		FragmentManager pages = levels.getSupportFragmentManager();
		View one = fragment(pages, MyLeadLevel1Fragment.class).getView();
		// text returns null until the form has a firstName field, so this wait holds until level 1
		// is filled.
		await("level 1 filled", () -> "Arjun".equals(text(one, "firstName")));
		((EditText) one.findViewWithTag("loanAmountRequired")).setText("750000");
		one.findViewById(R.id.level2Btn).performClick();
		// level2Btn both saves level 1 and pages to level 2 at page index 1, and both must have
		// happened.
		await("level 1 saved", () -> "Level1Submitted".equals(status()) && MyLeads.viewPager.getCurrentItem() == 1);
		assertEquals("750000", lead("L-1003").get("loanAmountRequired").getAsString());
		// The bytes the server kept under the document's Path must equal the phone file's.
		assertArrayEquals(Files.readAllBytes(proof.toPath()),
				server.files.get(DocSteps.document(server, "L-1003", "1").get("Path").getAsString()));
		assertEquals("Lead(Level-1) details saved successfully.", alert());

		View two = fragment(pages, MyLeadLevel2Fragment.class).getView();
		// the FIR scores the family income by the options' own texts: the top band is green
		((Spinner) two.findViewWithTag("monthlyFamilyIncome")).setSelection(4);
		// Index 4 is "INR 50,000 & above", the value asserted once level 2 is saved. Generating
		// the FIR asks for a yes in a dialog before the report is coloured.
		press(two.findViewById(R.id.generateFIRButton));
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertEquals(Color.GREEN, ((ColorDrawable) two.findViewById(R.id.firReport).getBackground()).getColor());
		two.findViewById(R.id.level3Btn).performClick();
		await("level 2 saved", () -> "Level2Submitted".equals(status()) && MyLeads.viewPager.getCurrentItem() == 2);
		assertEquals("INR 50,000 & above", lead("L-1003").get("monthlyFamilyIncome").getAsString());

		View three = fragment(pages, MyLeadLevel3Fragment.class).getView();
		await("level 3 filled", () -> "001234567890".equals(text(three, "bankAccountNumber")));
		((EditText) three.findViewWithTag("bankAccountNumber")).setText("009988776655");
		// Submitting level 3 returns to the summary and moves the lead to Loggedin.
		three.findViewById(R.id.sbtButton).performClick();
		next(levels, "the lead's summary");
		await("level 3 saved", () -> "Loggedin".equals(status()));
		assertEquals("009988776655", lead("L-1003").get("bankAccountNumber").getAsString());
		assertEquals("Lead(Level-3) details saved successfully.", alert());
	}

	@Test
	public void aFileAttachedOnLevelOneGoesUpOnceAfterPagingAwayAndBack() throws Exception {
		Files.write(new File(Environment.getExternalStorageDirectory(), "arjun-pan.png").toPath(),
				server.files.get("uploads/ravi-pan.png"));
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1003");
		summary.findViewById(R.id.level1_button_id).performClick();
		MyLeads levels = next(summary, "the lead's levels");
		levels = attachOnLevelOne(levels);
		// The pager visits level 2, then 3, then 2, and returns to 1 before the save. The attached
		// file must still go up exactly once.
		for (int tab : new int[] { R.id.level2, R.id.level3, R.id.level2, R.id.level1 })
			levels.findViewById(tab).performClick();
		View one = fragment(levels.getSupportFragmentManager(), MyLeadLevel1Fragment.class).getView();
		await("level 1 filled", () -> "Arjun".equals(text(one, "firstName")));
		// The log mark limits the count to requests made by this save.
		int mark = server.log.size();
		one.findViewById(R.id.level2Btn).performClick();
		await("level 1 saved", () -> MyLeads.viewPager.getCurrentItem() == 1);
		assertEquals(1, logSince(mark).stream().filter(line -> line.contains("/upload/file")).count());
	}

	@Test
	public void aFileAttachedOnLevelThreeGoesUpOnceAfterPagingAwayAndBack() throws Exception {
		MyLeads levels = levelThree();
		PreviewDocumentActivity preview = attachOnLevelThree(levels);
		preview.findViewById(R.id.backbutton).performClick();
		// Back from the preview returns to the levels, whose tabs are then walked before saving.
		levels = follow(preview);
		for (int tab : new int[] { R.id.level2, R.id.level1, R.id.level3 })
			levels.findViewById(tab).performClick();
		View three = fragment(levels.getSupportFragmentManager(), MyLeadLevel3Fragment.class).getView();
		await("level 3 filled", () -> "001234567890".equals(text(three, "bankAccountNumber")));
		int mark = server.log.size();
		three.findViewById(R.id.sbtButton).performClick();
		next(levels, "the lead's summary");
		// The server must hold one upload request and one document record for L-1003, not one per
		// page visit.
		await("the file recorded", () -> DocSteps.document(server, "L-1003", "1") != null);
		assertEquals(1, logSince(mark).stream().filter(line -> line.contains("/upload/file")).count());
		int kept = 0;
		for (JsonElement e : server.list("docLeadDocuments"))
			if (e.getAsJsonObject().get("leadId").getAsString().equals("L-1003"))
				kept++;
		assertEquals(1, kept);
	}

	@Test
	public void aFileAttachedOnLevelThreeAfterASaveGoesUpWithTheNextSave() throws Exception {
		MyLeads levels = levelThree();
		View three = fragment(levels.getSupportFragmentManager(), MyLeadLevel3Fragment.class).getView();
		await("level 3 filled", () -> "001234567890".equals(text(three, "bankAccountNumber")));
		// Saves level 3 first through level2Btn, which pages back to level 2. The file is attached
		// only after that save.
		three.findViewById(R.id.level2Btn).performClick();
		await("level 3 saved", () -> MyLeads.viewPager.getCurrentItem() == 1);
		levels.findViewById(R.id.level3).performClick();
		// Leaves the preview through its back control, whose id comes from the crop library's
		// resources.
		attachOnLevelThree(levels).findViewById(com.solvavel.crop.R.id.back).performClick();
		three.findViewById(R.id.sbtButton).performClick();
		next(levels, "the lead's summary");
		JsonObject kept = DocSteps.document(server, "L-1003", "1");
		assertNotNull("the file recorded", kept);
		// The file attached after the first save is the one recorded by the second save.
		assertArrayEquals(server.files.get("uploads/ravi-pan.png"), server.files.get(kept.get("Path").getAsString()));
	}

	@Test
	public void levelThreeSavedTwiceSendsItsFileOnce() throws Exception {
		MyLeads levels = levelThree();
		View three = fragment(levels.getSupportFragmentManager(), MyLeadLevel3Fragment.class).getView();
		await("level 3 filled", () -> "001234567890".equals(text(three, "bankAccountNumber")));
		// Attached before the first save here, so the second save must not send the file again.
		attachOnLevelThree(levels).findViewById(com.solvavel.crop.R.id.back).performClick();
		int mark = server.log.size();
		three.findViewById(R.id.level2Btn).performClick();
		await("level 3 saved", () -> MyLeads.viewPager.getCurrentItem() == 1);
		levels.findViewById(R.id.level3).performClick();
		three.findViewById(R.id.sbtButton).performClick();
		next(levels, "the lead's summary");
		assertEquals(1, logSince(mark).stream().filter(line -> line.contains("/upload/file")).count());
	}

	@Test
	public void levelOneKeepsALaterStatusAndNeedsItsMandatoryFields() {
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.level1_button_id).performClick();
		MyLeads levels = next(summary, "the lead's levels");
		View one = fragment(levels.getSupportFragmentManager(), MyLeadLevel1Fragment.class).getView();
		// L-1002 belongs to APP1002 and is at Loggedin. Its mobile number shows once level 1 is
		// filled.
		await("level 1 filled", () -> "9845022222".equals(text(one, "mobileNumber")));
		((EditText) one.findViewWithTag("mobileNumber")).setText("");
		one.findViewById(R.id.leadSummaryBtn).performClick();
		// Clearing a mandatory field makes leadSummaryBtn raise an alert instead of saving.
		assertEquals("Please fill all mandatory fields", alert());
		((EditText) one.findViewWithTag("mobileNumber")).setText("9845033333");
		// The (?s) pattern below lets . span lines, so it needs an editLead request followed,
		// anywhere later, by a getleadbyid fetch.
		int mark = server.log.size();
		one.findViewById(R.id.leadSummaryBtn).performClick();
		next(levels, "the lead's summary");
		// the lead is fetched again after its save (and after a status change, had one been sent)
		await("the saved lead fetched", () -> String.join("\n", logSince(mark))
				.matches("(?s).*editLead.*GET /api/mvp/lead/getleadbyid.*"));
		// The save kept the new number without moving L-1002 back from Loggedin.
		assertEquals("9845033333", lead("L-1002").get("mobileNumber").getAsString());
		assertEquals("Loggedin", lead("L-1002").get("ApplicationStatus").getAsString());
	}

	@Test
	public void levelThreeMovesNoStatusWhenTheLeadHasNoNextOne() {
		// Sets CreditRejected under every status key, a status for which this test expects no next
		// status.
		for (String status : new String[] { "ApplicationStatus", "LAPLeadWorkflowState", "applicationStatus" })
			lead("L-1003").addProperty(status, "CreditRejected");
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1003");
		summary.findViewById(R.id.level3_button_id).performClick();
		MyLeads levels = next(summary, "the lead's levels");
		View three = fragment(levels.getSupportFragmentManager(), MyLeadLevel3Fragment.class).getView();
		int mark = server.log.size();
		three.findViewById(R.id.updateapplicationStatus).performClick();
		await("the next statuses", () -> String.join("\n", logSince(mark)).contains("getNextWorkFlowStatus"));
		// The alert shown once the next-status request is answered.
		assertEquals("200 Unknown Error. Contact Administrator. ", alert());
		// No status update request is sent, and the lead keeps CreditRejected.
		assertFalse(String.join("\n", logSince(mark)).contains("UpdateLeadStatus"));
		assertEquals("CreditRejected", status());
	}

	/** Picks arjun-pan.png for level 1's first document type, and returns the levels it comes back to. */
	private static MyLeads attachOnLevelOne(MyLeads levels) {
		// Each backbutton click ends at an activity that follow yields: from upload back to
		// documents, then from documents back to the levels.
		fragment(levels.getSupportFragmentManager(), MyLeadLevel1Fragment.class).getView().findViewById(R.id.uploadDocsBtn).performClick();
		MyLeadsUploadDocsActivityNew docs = next(levels, "the lead's documents");
		DocSteps.row(docs.findViewById(R.id.listView1), 0).performClick();
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(docs), "arjun-pan.png");
		upload.findViewById(R.id.backbutton).performClick();
		docs = follow(upload);
		docs.findViewById(R.id.backbutton).performClick();
		return follow(docs);
	}

	/** APP1003's level 3, with arjun-pan.png on the phone. */
	private static MyLeads levelThree() throws Exception {
		// Writes the phone file, then opens APP1003 straight at level 3 through level3_button_id.
		Files.write(new File(Environment.getExternalStorageDirectory(), "arjun-pan.png").toPath(),
				server.files.get("uploads/ravi-pan.png"));
		MyleadsSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1003");
		summary.findViewById(R.id.level3_button_id).performClick();
		return next(summary, "the lead's levels");
	}

	/** Picks arjun-pan.png for level 3's first document type, and returns the preview it comes back to. */
	private static PreviewDocumentActivity attachOnLevelThree(MyLeads levels) {
		fragment(levels.getSupportFragmentManager(), MyLeadLevel3Fragment.class).getView()
				.findViewById(R.id.previewDocumentsBtn).performClick();
		PreviewDocumentActivity preview = next(levels, "the lead's documents");
		DocSteps.row(preview.findViewById(R.id.listView1), 0).performClick();
		DocSteps.choose(0);
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(preview), "arjun-pan.png");
		upload.findViewById(R.id.backbutton).performClick();
		// Unlike the level 1 helper, this stops at the preview and leaves the caller to go back or
		// stay.
		return follow(upload);
	}

	/**
	 * Read from the server's lead, not from any screen.
	 */
	private static String status() {
		return lead("L-1003").get("ApplicationStatus").getAsString();
	}

	/**
	 * Returns null while no view carries the tag, so waits such as "Arjun".equals(text(...)) stay
	 * false instead of throwing before the form is built.
	 */
	private static String text(View form, String tag) {
		View field = form.findViewWithTag(tag);
		return field == null ? null : ((EditText) field).getText().toString();
	}
}
