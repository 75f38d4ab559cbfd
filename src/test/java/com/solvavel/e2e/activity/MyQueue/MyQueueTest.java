/*
 * Drives My Queue end to end against the stub server: the search and lead list, the lead summary,
 * the personal discussion, title verification, valuation and field verification screens, the three
 * level pages, and document upload. Each test begins from HomeSteps.freshStart and
 * DocSteps.freshDocs. Navigation helpers chain together: myQueue opens the main screen,
 * openSummary searches it and opens the first found lead, and level opens a level page and waits
 * for its form to load. Results are checked in the server's records through kept(), lead() and
 * DocSteps.document. Log sizes taken before an action show whether any request went out.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.DocSteps;
import com.solvavel.e2e.activity.FieldVerificationActivity;
import com.solvavel.e2e.activity.HomeSteps;
import com.solvavel.e2e.activity.PersonalDiscussionActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.TitleVerificationActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateValuationTabActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.solvavel.e2e.activity.HomeSteps.pick;
import static com.solvavel.e2e.activity.MyLeadsTest.lead;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My queue and verification. */
@Config(qualifiers = "w360dp-h780dp")
public class MyQueueTest extends AppTest {

	@Before
	public void fresh() throws Exception {
		HomeSteps.freshStart(server);
		// The documents' stubs are reset as well, since several tests upload files or read the
		// stored documents.
		DocSteps.freshDocs(server);
	}

	/** My Queue from the More page's tile. */
	static MyQueueMainActivity myQueue(Home home) {
		// Tile index 2 of the More page is the one that opens My Queue.
		moreTile(home, 2);
		return next(home, "My Queue");
	}

	/** Searches My Queue for the application number and opens the lead's summary. */
	static MyQueueSummaryActivity openSummary(Home home, String applicationNumber) {
		MyQueueMainActivity main = myQueue(home);
		type(main.getWindow().getDecorView(), R.id.application_number, applicationNumber);
		// The search uses only the application number. The first row of the results is then
		// opened, so the number should match a single lead.
		press(main.findViewById(R.id.searchButton_id));
		MyQueueListActivity list = next(main, "the leads found");
		((ListView) list.findViewById(R.id.leadsList_id)).performItemClick(null, 0, 0);
		return next(list, "the lead's summary");
	}

	/** The record the server keeps under that key for the lead. */
	static JsonObject kept(String key, String leadId) {
		for (JsonElement e : server.list(key))
			if (e.getAsJsonObject().get("leadId").getAsString().equals(leadId))
				return e.getAsJsonObject();
		// Returns null when no record matches. Callers that read fields from the result will fail
		// with a NullPointerException.
		return null;
	}

	@Test
	public void searchMyQueueAndOpenALead() {
		MyQueueMainActivity main = myQueue(loginToHome(USER, PASSWORD));
		View form = main.getWindow().getDecorView();
		type(form, R.id.customer_name, "Nobody");
		press(main.findViewById(R.id.searchButton_id));
		// A customer name matching no lead ends in the "no data" alert and leaves the main screen
		// in place.
		await("the answer", () -> "Sorry, No data found".equals(alert()));
		pick(form, R.id.product_id, "Home Loan");
		pick(form, R.id.subproductidspinner, "New Purchase");
		type(form, R.id.customer_name, "ravi");
		press(main.findViewById(R.id.searchButton_id));
		MyQueueListActivity list = next(main, "the leads found");
		ListView rows = list.findViewById(R.id.leadsList_id);
		// Product, sub-product and the partial name "ravi" together narrow the results to one row.
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Ravi Kumar APP1001", text(row, R.id.nametv) + " " + text(row, R.id.lastNameTv) + " "
				+ text(row, R.id.appnumberrowItem));
		rows.performItemClick(null, 0, 0);
		MyQueueSummaryActivity summary = next(list, "the lead's summary");
		View screen = summary.getWindow().getDecorView();
		// The summary fields are joined with "|" so that one assertion checks all four.
		assertEquals("APP1001|Level1Submitted|Home Loan|9845012345",
				text(screen, R.id.applicationId_id) + "|" + text(screen, R.id.applicationstatuset) + "|"
						+ text(screen, R.id.product_id) + "|" + text(screen, R.id.leadContacted_id));
	}

	@Test
	public void summaryAsksForTheMissingFieldsBeforeLevelTwo() {
		lead("L-1001").addProperty("dateOfBirth", "");
		lead("L-1001").addProperty("gender", "");
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		summary.findViewById(R.id.level2_button_id).performClick();
		assertEquals("Please enter all the mentioned fields below : \nDate Of Birth\nGender", alert());
		assertNull(shadowOf(summary).getNextStartedActivity());
	}

	@Test
	public void personalDiscussionIsKeptAndShownAgain() {
		Home home = loginToHome(USER, PASSWORD);
		MyQueueSummaryActivity summary = openSummary(home, "APP1002");
		summary.findViewById(R.id.queuePersonalDiscussinButton).performClick();
		PersonalDiscussionActivity pd = next(summary, "the personal discussion");
		// Fields are found by their hint inside block 0 of each part.
		field(pd, R.id.salariedLayout, 0, "Company Name").setText("Acme Textiles");
		field(pd, R.id.salariedLayout, 0, "Net Salary").setText("42000");
		// The dependent section has no blocks until this button adds one, which becomes block 0.
		pd.findViewById(R.id.addDependentButton).performClick();
		field(pd, R.id.dependentDetailsLayout, 0, "First Name").setText("Asha");
		field(pd, R.id.dependentDetailsLayout, 0, "Relationship").setText("Mother");
		pd.findViewById(R.id.updatePDBtn).performClick();
		next(pd, "the summary again");
		JsonObject kept = kept("queuePersonalDiscussions", "L-1002");
		// The salaried details are kept nested under getLeadPDSalariedEmployee, with the company
		// under the key compnayName.
		assertEquals("Acme Textiles", kept.getAsJsonObject("getLeadPDSalariedEmployee").get("compnayName").getAsString());

		summary.findViewById(R.id.queuePersonalDiscussinButton).performClick();
		PersonalDiscussionActivity again = next(summary, "the personal discussion again");
		// Reopening rebuilds the form from the kept record. One dependent block means the saved
		// dependent came back.
		await("the saved discussion", () -> ((LinearLayout) again.findViewById(R.id.dependentDetailsLayout)).getChildCount() == 1);
		assertEquals("Acme Textiles|42000|Asha|Mother", field(again, R.id.salariedLayout, 0, "Company Name").getText() + "|"
				+ field(again, R.id.salariedLayout, 0, "Net Salary").getText() + "|"
				+ field(again, R.id.dependentDetailsLayout, 0, "First Name").getText() + "|"
				+ field(again, R.id.dependentDetailsLayout, 0, "Relationship").getText());
	}

	/** The field of that label in block `block` of a part of the personal discussion form. */
	private static EditText field(Activity pd, int part, int block, String label) {
		// `part` is a LinearLayout whose children are the blocks. Each block's EditTexts are told
		// apart only by their hint.
		LinearLayout row = (LinearLayout) ((LinearLayout) pd.findViewById(part)).getChildAt(block);
		for (int i = 0; i < row.getChildCount(); i++)
			if (row.getChildAt(i) instanceof EditText && label.equals(((EditText) row.getChildAt(i)).getHint().toString()))
				return (EditText) row.getChildAt(i);
		// A label not found in the block fails the test instead of returning null.
		throw new AssertionError("no field " + label);
	}

	@Test
	public void titleVerificationWithAPhotoIsKept() throws Exception {
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		summary.findViewById(R.id.titleVerificationButtonQueue).performClick();
		TitleVerificationActivity title = next(summary, "the title verification");
		// Saving the empty form is rejected with the mandatory-fields alert.
		title.findViewById(R.id.updatevalidationbtn).performClick();
		assertEquals("Please enter the mandatory values marked in red below.", alert());
		View form = title.getWindow().getDecorView();
		type(form, R.id.propertyaddressID, "12, Residency Road");
		type(form, R.id.refnoid, "TR-77");
		type(form, R.id.evidencetitleprop, "Sale deed 2011");
		pick(form, R.id.relationshipOfficerSpinner, "Relationship Officer 2");
		pick(form, R.id.titleverificationresult, "Approved");
		takePhoto(title, R.id.uploadmediabutton);
		title.findViewById(R.id.updatevalidationbtn).performClick();
		next(title, "the summary again");
		assertEquals("Title verification added successfully", alert());
		JsonObject kept = kept("queueTitleVerifications", "L-1001");
		assertEquals("TR-77|Approved|Relationship Officer 2", kept.get("referenceNo").getAsString() + "|"
				+ kept.get("result").getAsString() + "|" + kept.get("relationshipOfficer").getAsString());
		JsonObject photo = DocSteps.document(server, "L-1001", "TitleVerificationDocument");
		// The bytes kept under the document's Path must equal the file saved in the app's imageDir
		// under the document's FileName.
		assertArrayEquals(Files.readAllBytes(new File(title.getDir("imageDir", 0), photo.get("FileName").getAsString()).toPath()),
				server.files.get(photo.get("Path").getAsString()));

		summary.findViewById(R.id.titleVerificationButtonQueue).performClick();
		TitleVerificationActivity again = next(summary, "the title verification again");
		// The reopened screen fills its fields later, so the reference number is awaited before
		// the other fields are checked.
		await("the kept verification", () -> "TR-77".equals(text(again.getWindow().getDecorView(), R.id.refnoid)));
		assertEquals("Approved", HomeSteps.selected(again.getWindow().getDecorView(), R.id.titleverificationresult));
		viewKeptPhoto(again);
	}

	/** Takes a 4 x 3 photo with the tab's camera button. */
	private static void takePhoto(Activity tab, int button) {
		tab.findViewById(button).performClick();
		// The camera button must start an image-capture intent. Its result is then fed back by
		// hand.
		Intent camera = shadowOf(tab).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// RESULT_OK with a 4 x 3 bitmap in the "data" extra stands in for the camera's thumbnail.
		shadowOf(tab).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
	}

	/** The reopened tab offers its kept photo, and "View document" shows it. */
	private static void viewKeptPhoto(Activity tab) {
		View view = tab.findViewById(R.id.viewDocument);
		// The button only becomes visible once the reopened tab has loaded its kept photo.
		await("View document", () -> view.getVisibility() == View.VISIBLE);
		view.performClick();
		await("the photo shown", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView) != null);
		BitmapDrawable photo = (BitmapDrawable) ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView).getBackground();
		// "4x3" shows that the kept and redisplayed photo is the bitmap from takePhoto.
		assertEquals("4x3", photo.getBitmap().getWidth() + "x" + photo.getBitmap().getHeight());
	}

	@Test
	public void valuationIsKeptWithTheTypedDeviationAndAPhoto() {
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.queueValuationTab).performClick();
		UpdateValuationTabActivity valuation = next(summary, "the valuation");
		// The first save has nothing typed, so it is rejected.
		valuation.findViewById(R.id.updateFIBtnId).performClick();
		assertEquals("Please enter the mandatory values marked in red below.", alert());
		View form = valuation.getWindow().getDecorView();
		type(form, R.id.valuationrefNoId, "VR-5");
		type(form, R.id.actualEditId, "1200");
		// An actual height of 31 against a permissible height of 30 gives a vertical deviation.
		type(form, R.id.actualhtinft, "31");
		type(form, R.id.permissiblehtinft, "30");
		pick(form, R.id.valResultId, "Approved");
		takePhoto(valuation, R.id.valuationmediabutton);
		valuation.findViewById(R.id.updateFIBtnId).performClick();
		next(valuation, "the summary again");
		assertEquals("Valuation added successfully", alert());
		JsonObject kept = kept("queueValuations", "L-1002");
		// The typed values come back as strings from the kept record: reference, built-up area,
		// then the two heights.
		assertEquals("VR-5|1200|31|30", kept.get("valuationReferenceNo").getAsString() + "|"
				+ kept.get("buildUpAreaActual").getAsString() + "|" + kept.get("verticalDeviationActual").getAsString()
				+ "|" + kept.get("verticalDeviationPermissible").getAsString());
		summary.findViewById(R.id.queueValuationTab).performClick();
		viewKeptPhoto(next(summary, "the valuation again"));
	}

	@Test
	public void verificationStatusIsChanged() {
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		// nothing in the app starts this screen (its buttons are hidden): started by an intent, as the host would
		FieldVerificationActivity fv = Robolectric.buildActivity(FieldVerificationActivity.class,
				new Intent(summary, FieldVerificationActivity.class)).setup().get();
		Spinner status = fv.findViewById(R.id.fvchangetodispositioncodeET);
		Spinner assignee = fv.findViewById(R.id.fvassignToSpinner);
		// Both spinners fill in later. More than one entry means their lists have arrived.
		await("the statuses and assignees", () -> status.getCount() > 1 && assignee.getCount() > 1);
		assertEquals("Level1Submitted", text(fv.getWindow().getDecorView(), R.id.currentFieldVerificationStatusET));
		fv.findViewById(R.id.updateFieldVerification).performClick();
		assertEquals("Please select Verification status", alert());
		// Entries are searched from position 1 for "Level2Submitted". The assignee is the last
		// entry.
		for (int i = 1; i < status.getCount(); i++)
			if ("Level2Submitted".equals(status.getItemAtPosition(i)))
				status.setSelection(i);
		assignee.setSelection(assignee.getCount() - 1);
		fv.findViewById(R.id.updateFieldVerification).performClick();
		// A successful update leads to Home, and the lead's status on the server changes.
		next(fv, "Home");
		assertEquals("Level2Submitted", lead("L-1001").get("ApplicationStatus").getAsString());
	}

	/** The level page of the lead's queue edit screen that the summary's button opens. */
	static <T extends android.support.v4.app.Fragment> View level(MyQueueSummaryActivity summary, int button, Class<T> page) {
		// The button opens the MyQueue activity, whose pager holds the level fragments. The
		// fragment of the given class is then looked up.
		summary.findViewById(button).performClick();
		MyQueue levels = next(summary, "the level pages");
		View view = fragment(levels.getSupportFragmentManager(), page).getView();
		ViewGroup form = view.findViewById(R.id.levelLayout);
		// The form counts as loaded once it has children and no progress dialog owned by this
		// activity is showing.
		await("the lead's form", () -> form.getChildCount() > 0 && ShadowDialog.getShownDialogs().stream()
				.noneMatch(d -> d instanceof ProgressDialog && d.isShowing() && d.getOwnerActivity() == levels));
		return view;
	}

	@Test
	public void levelOneIsSavedAndLevelTwoOpens() {
		// the app takes only addresses ending .com, .org, ... (the stored one ends .test)
		lead("L-1001").addProperty("email", "ravi.kumar@example.com");
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		View one = level(summary, R.id.level1_button_id, MyQueueLevel1Fragment.class);
		ViewGroup form = one.findViewById(R.id.levelLayout);
		assertEquals("Ravi|12/06/1985", shown(form, "firstName") + "|" + shown(form, "dateOfBirth"));
		((EditText) form.findViewWithTag("firstName")).setText("");
		// The log size before the press lets the test check that a rejected save sends nothing.
		int sent = server.log.size();
		one.findViewById(R.id.level2Btn).performClick();
		assertEquals("Please fill all mandatory fields", alert());
		assertEquals(sent, server.log.size());
		((EditText) form.findViewWithTag("firstName")).setText("Ravi");
		((EditText) form.findViewWithTag("loanAmountRequired")).setText("2750000");
		one.findViewById(R.id.level2Btn).performClick();
		ViewPager pages = ((Activity) one.getContext()).findViewById(R.id.viewpager);
		await("the level 2 page", () -> pages.getCurrentItem() == 1);
		assertTrue(ShadowToast.showedToast("Lead(Level-1) details saved successfully."));
		JsonObject lead = lead("L-1001");
		// The date shown as 12/06/1985 is stored as 1985-06-12.
		assertEquals("2750000|1985-06-12", lead.get("loanAmountRequired").getAsString() + "|" + lead.get("dateOfBirth").getAsString());
		// Saving level one also moves the lead's status away from Level1Submitted.
		assertNotEquals("Level1Submitted", lead.get("ApplicationStatus").getAsString());
	}

	@Test
	public void levelOneOfALeadWithNoNextStatusMovesNoStatus() {
		lead("L-1001").addProperty("email", "ravi.kumar@example.com");
		// All three status fields are set to CreditRejected, so the lead's status reads
		// CreditRejected whichever field the app uses.
		for (String status : new String[] { "ApplicationStatus", "LAPLeadWorkflowState", "applicationStatus" })
			lead("L-1001").addProperty(status, "CreditRejected");
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		View one = level(summary, R.id.level1_button_id, MyQueueLevel1Fragment.class);
		int sent = server.log.size();
		one.findViewById(R.id.level2Btn).performClick();
		// The save is followed by a request for the next workflow statuses, which the test waits
		// to see in the log.
		await("the next statuses", () -> String.join("\n", logSince(sent)).contains("getNextWorkFlowStatus"));
		assertEquals("200 Unknown Error. Contact Administrator. ", alert());
		// No status update is sent, and the lead keeps CreditRejected.
		assertFalse(String.join("\n", logSince(sent)).contains("UpdateLeadStatus"));
		assertEquals("CreditRejected", lead("L-1001").get("ApplicationStatus").getAsString());
	}

	@Test
	public void levelTwoScoresTheFirAndIsSaved() {
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		View two = level(summary, R.id.level2_button_id, MyQueueLevel2Fragment.class);
		ViewGroup form = two.findViewById(R.id.levelLayout);
		View fir = two.findViewById(R.id.generateFIRButton);
		press(fir);
		assertEquals("Please fill all mandatory fields", alert());
		Spinner income = form.findViewWithTag("monthlyFamilyIncome");
		// Position 4 is the income the lead keeps as "INR 50,000 & above". The FIR cannot be
		// generated without it.
		income.setSelection(4);
		press(fir);
		confirm();
		// A green report background and a disabled button show that the FIR was scored once.
		assertEquals(Color.GREEN, ((ColorDrawable) two.findViewById(R.id.firReport).getBackground()).getColor());
		assertFalse(fir.isEnabled());
		EditText pin = form.findViewWithTag("zipCode");
		// The pin is typed while its field is focused. Focus then moves to landMark, after which
		// the area list is awaited.
		pin.requestFocus();
		pin.setText("560038");
		form.findViewWithTag("landMark").requestFocus();
		Spinner areas = form.findViewWithTag("area");
		// Three entries, with Indiranagar at position 1, show that the areas for 560038 have
		// arrived.
		await("the pin code's areas", () -> areas.getCount() == 3
				&& "Indiranagar".equals(((com.solvavel.e2e.pojo.Options) areas.getItemAtPosition(1)).getValue()));
		((EditText) form.findViewWithTag("addressLine1")).setText("12, Residency Road");
		two.findViewById(R.id.level3Btn).performClick();
		ViewPager pages = ((Activity) two.getContext()).findViewById(R.id.viewpager);
		await("the level 3 page", () -> pages.getCurrentItem() == 2);
		assertEquals("Lead(Level-2) details saved successfully.", ShadowToast.getTextOfLatestToast());
		await("the status", () -> "Level2Submitted".equals(lead("L-1001").get("ApplicationStatus").getAsString()));
		JsonObject lead = lead("L-1001");
		assertEquals("INR 50,000 & above|12, Residency Road", lead.get("monthlyFamilyIncome").getAsString() + "|"
				+ lead.get("addressLine1").getAsString());
	}

	@Test
	public void aFileAttachedAfterLevelTwoWasSavedGoesUpWithTheNextSave() throws Exception {
		// no documents kept yet, so the preview offers to add one
		server.data.add("docLeadDocuments", new JsonArray());
		File proof = new File(Environment.getExternalStorageDirectory(), "ravi-id.png");
		// The file to attach reuses the stub's PAN image bytes under a new name.
		Files.write(proof.toPath(), server.files.get("uploads/ravi-pan.png"));
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		View two = level(summary, R.id.level2_button_id, MyQueueLevel2Fragment.class);
		ViewGroup form = two.findViewById(R.id.levelLayout);
		((Spinner) form.findViewWithTag("monthlyFamilyIncome")).setSelection(4);
		((EditText) form.findViewWithTag("addressLine1")).setText("12, Residency Road");
		int sent = server.log.size();
		// This button's press sends an editLead request, which the test awaits in the log. The
		// attachment is only made after that save.
		two.findViewById(R.id.trailHistoryButton).performClick();
		await("level 2 saved", () -> String.join("\n", logSince(sent)).contains("editLead"));
		two.findViewById(R.id.previewDocumentsBtn).performClick();
		PreviewDocumentActivity preview = next((Activity) two.getContext(), "the lead's documents");
		DocSteps.row(preview.findViewById(R.id.listView1), 0).performClick();
		DocSteps.choose(0);
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(preview), "ravi-id.png");
		upload.findViewById(R.id.backbutton).performClick();
		// Backing out of the upload and then the crop screen returns to the level pages.
		follow(upload).findViewById(com.solvavel.crop.R.id.back).performClick();
		two.findViewById(R.id.level3Btn).performClick();
		ViewPager pages = ((Activity) two.getContext()).findViewById(R.id.viewpager);
		await("the level 3 page", () -> pages.getCurrentItem() == 2);
		// The attached file must be recorded under document "1" by the next level save, with the
		// same bytes.
		JsonObject kept = DocSteps.document(server, "L-1001", "1");
		assertNotNull("the file recorded", kept);
		assertArrayEquals(Files.readAllBytes(proof.toPath()), server.files.get(kept.get("Path").getAsString()));
	}

	@Test
	public void levelThreeIsSavedAndTheLeadIsLoggedIn() {
		// The lead is put at Level2Submitted before its level three page is opened.
		lead("L-1001").addProperty("ApplicationStatus", "Level2Submitted");
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		View three = level(summary, R.id.level3_button_id, MyQueueLevel3Fragment.class);
		ViewGroup form = three.findViewById(R.id.levelLayout);
		int sent = server.log.size();
		three.findViewById(R.id.leadSummaryBtn).performClick();
		assertEquals("Please fill all mandatory fields", alert());
		// Missing account number and area block the save without any request.
		assertEquals(sent, server.log.size());
		((EditText) form.findViewWithTag("bankAccountNumber")).setText("001234567890");
		((EditText) form.findViewWithTag("mortgagePropertyAreaSqft")).setText("1200");
		three.findViewById(R.id.leadSummaryBtn).performClick();
		next((Activity) three.getContext(), "the summary");
		assertEquals("Lead(Level-3) details saved successfully.", ShadowToast.getTextOfLatestToast());
		// After the save the lead's status becomes Loggedin.
		await("the status", () -> "Loggedin".equals(lead("L-1001").get("ApplicationStatus").getAsString()));
		assertEquals("001234567890|1200", lead("L-1001").get("bankAccountNumber").getAsString() + "|"
				+ lead("L-1001").get("mortgagePropertyAreaSqft").getAsString());
	}

	@Test
	public void levelThreeHandsTheQueuedLeadToTheStatusScreen() {
		lead("L-1001").addProperty("ApplicationStatus", "Level2Submitted");
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1001");
		View three = level(summary, R.id.level3_button_id, MyQueueLevel3Fragment.class);
		((EditText) ((ViewGroup) three.findViewById(R.id.levelLayout)).findViewWithTag("bankAccountNumber")).setText("001234567890");
		three.findViewById(R.id.updateapplicationStatus).performClick();
		UpdateApplicationStatusActivity status = next((Activity) three.getContext(), "the status screen");
		// The status screen receives the lead id and the lead's current status as extras.
		assertEquals("L-1001|Level2Submitted", status.getIntent().getStringExtra("leadID") + "|"
				+ status.getIntent().getStringExtra("appStatus"));
	}

	@Test
	public void documentsAreShownAndUploadedWithTheirPlace() throws Exception {
		File proof = new File(Environment.getExternalStorageDirectory(), "meera-pan.png");
		Files.write(proof.toPath(), server.files.get("uploads/ravi-pan.png"));
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.preview_id).performClick();
		MyQueuePreviewDocumentsActivity docs = next(summary, "the lead's documents");
		ListView rows = docs.findViewById(R.id.listView1);
		// The three rows' button texts are joined with "|".
		assertEquals("ID Proof|Address Proof|Vehicle Quotation", ((Button) DocSteps.row(rows, 0)).getText() + "|"
				+ ((Button) DocSteps.row(rows, 1)).getText() + "|" + ((Button) DocSteps.row(rows, 2)).getText());
		// Row 2 already has a stored quotation, so pressing it shows the image instead of starting
		// an upload.
		DocSteps.row(rows, 2).performClick();
		await("the quotation shown", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView) != null);
		// The image dialog is closed so that later dialog checks do not match it.
		ShadowDialog.getLatestDialog().dismiss();
		DocSteps.row(rows, 0).performClick();
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(docs), "meera-pan.png");
		upload.findViewById(R.id.backbutton).performClick();
		docs = follow(upload);
		// The tag count is taken before submitting, so the new geotag sits at index `tags` in the
		// list.
		docs.findViewById(R.id.geotagginglogoutbutton).performClick();
		int tags = server.list("locationGeoTags").size();
		docs.findViewById(R.id.submitDocs).performClick();
		confirm();
		await("the upload's end", () -> "Documents uploaded Successfully...".equals(alert()));
		String path = DocSteps.document(server, "L-1002", "1").get("Path").getAsString();
		assertArrayEquals(Files.readAllBytes(proof.toPath()), server.files.get(path));
		JsonObject tag = server.list("locationGeoTags").get(tags).getAsJsonObject();
		// The new geotag's latitude and longitude are joined with ",".
		assertEquals("12.9716,77.5946", tag.get("latitude").getAsString() + "," + tag.get("longitude").getAsString());
	}

	@Test
	public void documentsSubmittedWithNothingChosenSendNothing() {
		MyQueueSummaryActivity summary = openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.preview_id).performClick();
		MyQueuePreviewDocumentsActivity docs = next(summary, "the lead's documents");
		int sent = server.log.size();
		docs.findViewById(R.id.submitDocs).performClick();
		confirm();
		// Submitting with no file chosen only shows a toast, and the log size shows that no
		// request went out.
		assertEquals("No documents are available to upload", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.log.size());
	}

	/** The text of the form's field with that tag. */
	private static String shown(ViewGroup form, String tag) {
		// Works for EditTexts as well, since EditText is a TextView.
		return ((TextView) form.findViewWithTag(tag)).getText().toString();
	}
}
