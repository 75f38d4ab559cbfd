/*
 * Drives the two-level insurance proposal screens under Robolectric with native graphics, so
 * bitmaps are really drawn and compressed, and the cover-note PDF can embed an image. Tests either
 * start level one and go through the policy choice, a photo taken through camera and crop
 * activities the test registers, the form and the move to level two, or start level two directly
 * with a level-one pojo in its intent. The full run reads the cover-note PDF from the app's files
 * folder. The other tests check validation messages, label colours and the values carried back
 * from level two.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts InsuranceLevelOne, so it is started by an intent, as the host would. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceTest extends AppTest {

	@Test
	public void proposalWritesItsCoverNotePdf() throws Exception {
		InsuranceLevelOne one = Robolectric.buildActivity(InsuranceLevelOne.class).setup().get();
		choosePolicy(one);
		takeProfilePhoto(one);
		type(one, R.id.proposedInsuredNameET, "Asha Rao");
		type(one, R.id.homeNumberET, "0801234567");
		type(one, R.id.legalResidenceAddressStreetET, "12 MG Road");
		type(one, R.id.legalResidenceAddressStateET, "Bengaluru, KA");
		type(one, R.id.legalResidenceAddressZipET, "560001");
		type(one, R.id.mailingAddressStreetET, "12 MG Road");
		type(one, R.id.mailingAddressStateET, "Bengaluru, KA");
		type(one, R.id.mailingAddressZipET, "560001");
		type(one, R.id.ssnET, "123-45-6789");
		type(one, R.id.dlnET, "KA0120190001");
		// The picker month is zero-based: 2 is March, which is why the note is expected to show
		// "5-3-1990".
		pickDate(one.findViewById(R.id.dobET), 1990, 2, 5);
		((Spinner) one.findViewById(R.id.gender)).setSelection(2);
		one.findViewById(R.id.nextbtn).performClick();

		InsuranceLevelTwo two = follow(one);
		fillLevelTwo(two);
		two.findViewById(R.id.nextbtn).performClick();
		// Main-looper work posted up to three seconds ahead runs here, before the toast is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Policy details submitted Successfully", ShadowToast.getTextOfLatestToast());
		// follow also waits for the app's background tasks, so the PDF exists before the folder is
		// listed.
		follow(two);

		File[] notes = new File(two.getFilesDir(), "ecollectpdf")
				.listFiles((d, n) -> n.startsWith("CoverNote") && n.endsWith(".pdf"));
		// Exactly one CoverNote*.pdf is expected for one submitted proposal.
		assertEquals(1, notes.length);
		try (PDDocument pdf = Loader.loadPDF(notes[0])) {
			String text = new PDFTextStripper().getText(pdf);
			// "1-6-2024" comes from pickDate(2024, 5, 1), again a zero-based month. "170.0" is the
			// height typed as "170", shown as a decimal.
			for (String s : new String[] { "Asha Rao", "5-3-1990", "123-45-6789", "Female", "Dr. Iyer", "9845012345",
					"1-6-2024", "170.0", "72.5" })
				assertTrue(s + " in the cover note", text.contains(s));
			// An image is drawn into a page as an XObject, so a named XObject on page one shows
			// the photo was placed.
			assertTrue("the profile photo", pdf.getPage(0).getResources().getXObjectNames().iterator().hasNext());
		}
	}

	@Test
	public void levelOneAsksForThePhotoAgainAfterAReset() throws Exception {
		InsuranceLevelOne one = Robolectric.buildActivity(InsuranceLevelOne.class).setup().get();
		choosePolicy(one);
		takeProfilePhoto(one);
		// After the reset is confirmed, the photo must be cleared, so Next stops at the
		// mandatory-image message and level one stays open.
		one.findViewById(R.id.resetbtn).performClick();
		confirm();
		one.findViewById(R.id.nextbtn).performClick();
		assertEquals("Profile Image is mandatory", alert());
		assertFalse(one.isFinishing());
	}

	@Test
	public void levelTwoNamesTheFirstEmptyFieldAndMarksAll() {
		// An empty level-one pojo is enough, because only level two's own checks are tested.
		InsuranceLevelTwo two = levelTwo(new InsuranceLevelOnePojo());
		type(two, R.id.physicianAddress, "4 Park Street");
		two.findViewById(R.id.nextbtn).performClick();
		// Only the address was filled. The message names the first empty field, every empty
		// field's label turns red, and the filled one stays black.
		assertEquals("Physician Name cannot be empty", alert());
		assertEquals(Color.RED, ((TextView) two.findViewById(R.id.physicianNameTV)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) two.findViewById(R.id.physicianAddressTV)).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) two.findViewById(R.id.weightTV)).getCurrentTextColor());
		assertFalse(two.isFinishing());
	}

	@Test
	public void levelTwoAsksForDigitsInThePhysiciansPhone() {
		InsuranceLevelTwo two = levelTwo(new InsuranceLevelOnePojo());
		fillLevelTwo(two);
		// The hyphen makes the number fail the digits-only rule, although every other field is
		// valid.
		type(two, R.id.physicianTelephoneNum, "98450-12345");
		two.findViewById(R.id.nextbtn).performClick();
		assertEquals("Physician Telephone Number must contain digits only", alert());
		assertFalse(two.isFinishing());
	}

	@Test
	public void backFromLevelTwoKeepsBothLevels() {
		InsuranceLevelOnePojo saved = new InsuranceLevelOnePojo();
		saved.setProposedInsuredName("Asha Rao");
		saved.setGender("Female");
		InsuranceLevelTwo two = levelTwo(saved);
		fillLevelTwo(two);
		two.findViewById(R.id.backbutton).performClick();
		InsuranceLevelOne one = follow(two);
		assertTrue(one.findViewById(R.id.proposedInsuredNameET).isShown());
		assertEquals("Asha Rao", ((EditText) one.findViewById(R.id.proposedInsuredNameET)).getText().toString());
		assertEquals("Female", ((Spinner) one.findViewById(R.id.gender)).getSelectedItem());
		// Level two's answers come back to level one in the "PART_TWO" extra. The typed
		// "9845012345" is carried as the Long 9845012345.
		InsuranceLevelTwoPojo carried = (InsuranceLevelTwoPojo) one.getIntent().getSerializableExtra("PART_TWO");
		assertEquals(Long.valueOf(9845012345L), carried.getPhysicianTelephoneNum());
	}

	private static void choosePolicy(InsuranceLevelOne one) {
		// The wait ends once the app's replies are handled and Next is disabled. The form only
		// shows after a policy is selected, which is why there is a second wait.
		await("the policy list", () -> !one.findViewById(R.id.nextbtn).isEnabled());
		((Spinner) one.findViewById(R.id.part1_policy_type)).setSelection(4);
		await("the form", () -> one.findViewById(R.id.insuranceLayout).isShown());
	}

	/** The host's part: a camera app takes the photo into the file asked for, then a crop app answers. */
	private static void takeProfilePhoto(InsuranceLevelOne one) throws Exception {
		PackageManager pm = one.getPackageManager();
		// The camera feature and a resolvable ACTION_IMAGE_CAPTURE entry give the app's capture
		// intent an activity to go to.
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "host.camera";
		camera.activityInfo.name = "host.camera.Capture";
		shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		one.findViewById(R.id.level1_profile_image).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(one).getNextStartedActivityForResult();
		// The app names the output file in EXTRA_OUTPUT. A 640x480 grey JPEG is written there
		// before the result is returned, as a camera app would do.
		Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GRAY);
		try (FileOutputStream os = new FileOutputStream(out.getPath())) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
		}
		shadowOf(one).receiveResult(capture.intent, Activity.RESULT_OK, null);
		// After the capture result, the app asks for a crop. The crop answer carries a 256x256
		// bitmap under "data".
		ShadowActivity.IntentForResult crop = shadowOf(one).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadowOf(one).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createScaledBitmap(photo, 256, 256, true)));
	}

	/** Level two as level one opens it, with level one's answers. */
	private static InsuranceLevelTwo levelTwo(InsuranceLevelOnePojo levelOne) {
		// The pojo travels under InsuranceLevelOne.PART_ONE_KEY, the key level two reads it from.
		return Robolectric.buildActivity(InsuranceLevelTwo.class,
				new Intent(RuntimeEnvironment.getApplication(), InsuranceLevelTwo.class)
						.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOne))
				.setup().get();
	}

	/**
	 * Every field gets a value that passes level two's checks, including an all-digit phone
	 * number. The date is 1 June 2024, since the picker month is zero-based.
	 */
	private static void fillLevelTwo(InsuranceLevelTwo two) {
		type(two, R.id.physicianName, "Dr. Iyer");
		type(two, R.id.physicianAddress, "4 Park Street");
		type(two, R.id.physicianTelephoneNum, "9845012345");
		type(two, R.id.physicianSeenReason, "Annual check-up");
		type(two, R.id.physiciansFinding, "Normal");
		type(two, R.id.physiciansTreatment, "None");
		type(two, R.id.height, "170");
		type(two, R.id.weight, "72.5");
		pickDate(two.findViewById(R.id.physicianLastSeen), 2024, 5, 1);
	}
}
