/*
 * Walks adding a lead through levels 1, 2 and 3 on the AddLead screen, and checks the pin-code and
 * machine lookups in both AddLead and MyLeads forms. LeadSteps helpers choose the product, fill
 * tagged form fields and submit. The tests read saved leads back from the stub server by mobile
 * number. They also read its request log from a saved index with logSince, so only requests made
 * after that point count. FIR scores are checked by the report view's background colour: green or
 * red from the server on level 1, and amber or red computed locally on level 2.
 */
package com.solvavel.e2e.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.StubServer;

import static com.solvavel.e2e.activity.LeadSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding a lead, level by level, and the lookups inside the lead forms. */
public class AddLeadTest extends AppTest {

	/**
	 * Exposes AppTest's shared server at package level.
	 */
	static StubServer server() {
		return server;
	}

	@Rule
	public final TestRule spinners = deviceSpinners();

	/** Level 1 from the product and its template, with a photo and the location; the lead's OTP goes out. */
	@Test
	public void levelOneKeepsTheLeadWithItsPhotoAndLocation() throws Exception {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		ViewGroup form = chooseProduct(add, 1, 1);
		fillPerson(form, "Kiran", "9812345601");

		// the camera app is the host's: it writes the photo where the intent says
		Shadows.shadowOf(add.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
		add.findViewById(R.id.level1_profile_image).performClick();
		// The camera intent is queued as a start-for-result, which receiveResult answers below.
		Intent camera = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The app picks the photo's path in EXTRA_OUTPUT. The parent folders are created because
		// the host camera would write the file there.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		// The bytes written as the photo; the server's uploaded files are later searched for
		// exactly these.
		byte[] jpeg = { (byte) 0xff, (byte) 0xd8, (byte) 0xff, 1, 2, 3 };
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(jpeg);
		}
		// The result intent is empty, so the app must read the photo from the path it chose.
		Shadows.shadowOf(add).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
		add.findViewById(R.id.geotaggingButton).performClick();

		// Log index before submitting, so the geo-tag check sees only this submit's requests.
		int before = server.log.size();
		JsonObject lead = submitLevelOne(add, "9812345601");
		assertEquals("Level1Submitted", text(lead, "ApplicationStatus"));
		// Several saved fields joined into one string, so a single assertion shows every mismatch
		// together.
		assertEquals("Home Loan/New Purchase/Kiran/kiran.desai@example.com/Male/501/lap",
				text(lead, "productName") + "/" + text(lead, "subproductName") + "/" + text(lead, "firstName") + "/"
						+ text(lead, "emailID") + "/" + text(lead, "gender") + "/" + text(lead, "branch(Hub)") + "/"
						+ text(lead, "WorkFlowName"));
		// startsWith accepts whatever follows the date.
		assertTrue(text(lead, "dateOfBirth").startsWith("1988-05-20"));
		assertEquals("12.9716,77.5946", text(lead, "Latitude") + "," + text(lead, "Longitude"));
		await("the add-lead geo tag", () -> logSince(before).contains("POST /api/mvp/add/geoTagDetails -> 200"));
		// The upload sent the photo's bytes unchanged.
		assertTrue(server.files.values().stream().anyMatch(f -> Arrays.equals(f, jpeg)));
		await("the application number", () -> ShadowToast.showedToast("Application Number is : " + text(lead, "ApplicationNumber")));
		assertTrue(otpOf(text(lead, "id")) != null);
		// Submit is disabled once level 1 is saved.
		assertFalse(add.findViewById(R.id.SubmitButton).isEnabled());
	}

	/** The FIR score of level 1, from the server, colours the result and locks the criteria. */
	@Test
	public void firScoreOnLevelOneColoursTheResult() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		ViewGroup form = chooseProduct(add, 1, 1);
		scoreFir(form, 2);
		int before = server.log.size();
		press(add.findViewById(R.id.generateFIRButton));
		confirm();
		View report = add.findViewById(R.id.firReport);
		await("the FIR result", () -> report.getVisibility() == View.VISIBLE);
		// Level 1's score comes from the server's GetFIRResult, not from the device.
		assertTrue(logSince(before).contains("POST /api/mvp/Lead/GetFIRResult -> 200"));
		// all second options score 38 points over 12 criteria: 3.17, green
		assertEquals(0xff00ff00, ((ColorDrawable) report.getBackground()).getColor());
		// A passing score enables Submit and locks the criteria and the FIR button.
		assertTrue(add.findViewById(R.id.SubmitButton).isEnabled());
		assertFalse(form.findViewWithTag("ageOfBorrowers").isEnabled());
		assertFalse(add.findViewById(R.id.generateFIRButton).isEnabled());
	}

	/** Level 2 of the saved lead, past its local FIR score, on to level 3. */
	@Test
	public void levelTwoSavesAfterItsLocalFirScore() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		fillPerson(chooseProduct(add, 1, 1), "Kiran", "9812345602");
		submitLevelOne(add, "9812345602");
		ViewGroup form = toLevelTwo(add);
		type(form, "addressLine1", "12, Residency Road");
		type(form, "landMark", "Near the park");
		choose(form, "monthlyFamilyIncome", 3);
		View level2 = page(add, AddLeadLevel2DynamicFragment.class);
		press(level2.findViewById(R.id.generateFIRButton));
		// Answers yes in the FIR confirmation dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		// "INR 30,000 - INR 50,000" is amber
		assertEquals(ContextCompat.getColor(add, R.color.fir_amber_color),
				((ColorDrawable) level2.findViewById(R.id.firReport).getBackground()).getColor());

		ViewGroup level3 = toLevelThree(add);
		JsonObject lead = lead("9812345602");
		// Moving to level 3 saved level 2 with the typed address.
		assertEquals("Level2Submitted", text(lead, "ApplicationStatus"));
		assertEquals("12, Residency Road/Near the park", text(lead, "addressLine1") + "/" + text(lead, "landMark"));
		assertTrue(level3.findViewWithTag("bankAccountNumber").isShown());
	}

	/** Level 3 and the final submit; the lead is logged in and the app goes home. */
	@Test
	public void levelThreeSubmitLogsTheLeadIn() {
		AddLead add = openAddLead(loginToHome(USER, PASSWORD));
		// Product 2, whose level-3 form has typeOfVehicle.
		fillPerson(chooseProduct(add, 2, 1), "Kiran", "9812345603");
		submitLevelOne(add, "9812345603");
		type(toLevelTwo(add), "addressLine1", "12, Residency Road");
		ViewGroup form = toLevelThree(add);
		type(form, "typeOfVehicle", "Hatchback");
		type(form, "bankAccountNumber", "001234567890");
		page(add, AddLeadLevel3DynamicFragment.class).findViewById(R.id.submit).performClick();
		confirm();
		// The final submit changes the saved status to Loggedin, awaited since it arrives later.
		await("the lead logged in", () -> "Loggedin".equals(text(lead("9812345603"), "ApplicationStatus")));
		JsonObject lead = lead("9812345603");
		assertEquals("Hatchback/001234567890/Mobile", text(lead, "typeOfVehicle") + "/" + text(lead, "bankAccountNumber")
				+ "/" + text(lead, "leadOriginator"));
		// After the submit the screen starts Home.
		await("home", () -> started(add) != null && started(add).getComponent().getClassName().equals(Home.class.getName()));
	}

	/**
	 * In a new lead's level-2 form (Add Lead) and in a lead's (My Leads), leaving the pin code
	 * fills the areas of that pin code, and a machine type and a manufacturer fill the manufacturers
	 * and dealers.
	 */
	@Test
	public void lookupsFillTheAreaAndMachineLists() {
		Home home = loginToHome(USER, PASSWORD);
		AddLead add = openAddLead(home);
		fillPerson(chooseProduct(add, 2, 1), "Kiran", "9812345604");
		submitLevelOne(add, "9812345604");
		lookups(toLevelTwo(add), "560041", 2, new String[] { "Select", "Jayanagar" },
				new String[] { "Select", "Mahindra" }, new String[] { "Select", "Kisan Tractors" });

		ListView recent = home.findViewById(R.id.recycler_recentLeads);
		await("the recent leads", () -> recent.getAdapter() != null && recent.getAdapter().getCount() > 0);
		// L-1002, the car loan of leads.json
		int row = 0;
		// Scans the recent leads until the row for L-1002.
		while (!"L-1002".equals(((SearchMyLead) recent.getAdapter().getItem(row)).getLeadId()))
			row++;
		// The row view comes from the adapter's getView, and clicking its listData child acts as
		// the row tap.
		recent.getAdapter().getView(row, null, recent).findViewById(R.id.listData).performClick();
		MyleadsSummaryActivity summary = next(home, "the lead summary");
		summary.findViewById(R.id.level2_button_id).performClick();
		MyLeads leads = next(summary, "the lead's levels");
		ViewGroup level2 = (ViewGroup) page(leads, MyLeadLevel2Fragment.class);
		// The My Leads form builds after the page shows, so its zipCode field is awaited.
		await("the level-2 form", () -> level2.findViewWithTag("zipCode") != null);
		lookups(level2, "560038", 1, new String[] { "Select", "Indiranagar", "HAL 2nd Stage" },
				new String[] { "Select", "Maruti Suzuki", "Hyundai" }, new String[] { "Select", "Bengaluru Motors", "City Wheels" });
	}

	/** Leaves the form's pin code and picks its machine type and first manufacturer; each list shows what the server found. */
	private static void lookups(ViewGroup form, String pinCode, int machineType, String[] areas, String[] makers, String[] dealers) {
		EditText pin = form.findViewWithTag("zipCode");
		// Focus moves from the pin field to landMark; leaving the pin field starts the area
		// lookup.
		pin.requestFocus();
		pin.setText(pinCode);
		form.findViewWithTag("landMark").requestFocus();
		Spinner area = form.findViewWithTag("area");
		// The expected count includes the leading Select entry, so awaiting it means the server's
		// answer has arrived.
		await("the areas", () -> area.getCount() == areas.length);
		assertArrayEquals(areas, values(area));

		choose(form, "machineType", machineType);
		Spinner maker = form.findViewWithTag("manufacturer");
		await("the manufacturers", () -> maker.getCount() == makers.length);
		assertArrayEquals(makers, values(maker));
		// Picking the first manufacturer loads its dealers.
		maker.setSelection(1);
		Spinner dealer = form.findViewWithTag("dealerName");
		await("the dealers", () -> dealer.getCount() == dealers.length);
		assertArrayEquals(dealers, values(dealer));
	}

	/**
	 * Reads each spinner item as Options and takes getValue, so lists compare by their values.
	 */
	private static String[] values(Spinner spinner) {
		String[] out = new String[spinner.getCount()];
		for (int i = 0; i < out.length; i++)
			out[i] = ((com.solvavel.e2e.pojo.Options) spinner.getItemAtPosition(i)).getValue();
		return out;
	}
}
