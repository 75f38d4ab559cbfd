/*
 * Drives agent registration from the login screen against the stub server: fillIn completes the
 * whole form, including a photo from a simulated camera and an ID proof picked through the upload
 * screen's file chooser, and each test then submits it. The tests check the refusals the form or
 * server shows, the account the server stores with its uploaded files, and the code and terms
 * screens that finish registration. Registrations are found on the server by the e-mail typed,
 * through AccountApi.user.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AccountApi;

import static com.solvavel.commons.activity.AccountSteps.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registering as an agent, then the registration code and the terms. */
public class RegistrationTest extends AppTest {

	/**
	 * Waits until the spinner has more than one entry, then selects position 1, the entry after
	 * the first.
	 */
	private static void choose(Activity screen, int id) {
		Spinner spinner = screen.findViewById(id);
		await("the choices of " + spinner, () -> spinner.getCount() > 1);
		spinner.setSelection(1);
		await("the choice", () -> true);
	}

	/** The agency name field, tapped: it looks the typed agency code up. */
	private static void lookUpAgency(Activity form) {
		// Focus goes to the code field first so that focusing the name field is a real focus
		// change even when it already had focus.
		form.findViewById(R.id.acencyCodeET).requestFocus();
		form.findViewById(R.id.acencyNameET).requestFocus();
	}

	/** A picture the host's camera or file store holds. */
	private static void picture(File file) throws Exception {
		// Creates missing folders, since FileOutputStream fails when the parent directory does not
		// exist.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank 40 by 40 bitmap saved as JPEG at quality 90 gives a small, readable picture
			// file.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * From the login screen's Register button: fills the form, takes the photo, attaches the ID
	 * proof through the upload screen and its file chooser. Returns the form, ready to submit.
	 */
	private RegistrationActivity fillIn(String mobile, String email) throws Exception {
		Login login = loginPage();
		login.findViewById(R.id.regButton).performClick();
		RegistrationActivity form = follow(login);
		// The shadow package manager is told the device has a camera.
		Shadows.shadowOf(form.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		type(form, R.id.acencyCodeET, "AG001");
		lookUpAgency(form);
		await("the agency", () -> "Sunrise Agencies".equals(text(form, R.id.acencyNameET)));
		choose(form, R.id.citySpinner);
		type(form, R.id.firstNameET, "Kiran");
		type(form, R.id.lastNameET, "Naik");
		// Months are passed from 0 here: 2 gives March, so the field reads 5-3-1990 and the server
		// later holds 1990-03-05.
		pickDate(form.findViewById(R.id.dobET), 1990, 2, 5);
		await("the date of birth", () -> text(form, R.id.dobET).equals("5-3-1990"));
		choose(form, R.id.role);
		type(form, R.id.mobileNumberOneET, mobile);
		type(form, R.id.emailET, email);
		type(form, R.id.passwordOneET, "Kiran@1234");
		type(form, R.id.passwordTwoET, "Kiran@1234");
		// the photo: the host's camera writes the picture where the form asked
		form.findViewById(R.id.payeeImage).performClick();
		// The photo tap must start the image capture intent; its EXTRA_OUTPUT uri tells where the
		// picture is expected.
		Intent camera = Shadows.shadowOf(form).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The test plays the camera: it writes the picture at that path, then returns RESULT_OK to
		// the form.
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// the ID proof: a document picked from the phone's files on the upload screen
		choose(form, R.id.IdProof);
		choose(form, R.id.IdProofDocument);
		// Written to the external storage root; the chooser's list is then searched for this file
		// name.
		File proof = new File(Environment.getExternalStorageDirectory(), "pan-card.jpg");
		picture(proof);
		form.findViewById(R.id.uploadIdProofDocuments).performClick();
		CommonUploadDocActivity upload = follow(form);
		upload.findViewById(R.id.imgGallery).performClick();
		Activity chooser = follow(upload);
		ListView files = chooser.findViewById(R.id.fileListView);
		for (int i = 0; i < files.getCount(); i++)
			if (files.getItemAtPosition(i).equals(proof.getName()))
				files.performItemClick(null, i, i);
		CommonUploadDocActivity withProof = follow(chooser);
		withProof.findViewById(R.id.backbutton).performClick();
		// The back button on the upload screen starts an intent for the form, which is delivered
		// to the existing form as a new intent instead of opening a new one.
		InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(form,
				Shadows.shadowOf(withProof).getNextStartedActivity());
		assertEquals("Document Saved", alert());
		return form;
	}

	@Test
	public void registrationKeepsTheNewAgentWithPhotoAndProofAndAsksForTheCode() throws Exception {
		// A five-digit mobile number is filled in on purpose so the first submit is refused.
		RegistrationActivity form = fillIn("98765", "kiran.naik@mail.test");
		form.findViewById(R.id.registerButton).performClick();
		assertEquals("Mobile number should be 10 digits only", alert());
		type(form, R.id.mobileNumberOneET, "9988776655");
		form.findViewById(R.id.registerButton).performClick();
		await("the code screen", () -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
		assertEquals(OTPConfirmationActivity.class.getName(),
				Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		JsonObject agent = AccountApi.user(server, "kiran.naik@mail.test");
		// The account is stored with status unverified at this point.
		assertEquals("unverified", agent.get("status").getAsString());
		JsonObject registration = agent.getAsJsonObject("registration");
		assertEquals("501", registration.get("agencyId").getAsString());
		assertEquals("R1", registration.getAsJsonArray("agentRole").get(0).getAsString());
		// Only the first 10 characters, the date part, are compared, so any time part the server
		// adds is ignored.
		assertEquals("1990-03-05", registration.get("dateOfBirth").getAsString().substring(0, 10));
		// The photograph's stored name must match a file under uploads/ on the stub server.
		assertTrue(server.files.containsKey("uploads/" + registration.get("photograph").getAsString()));
		JsonObject proof = registration.getAsJsonArray("profileIdentifications").get(0).getAsJsonObject();
		assertEquals("11", proof.get("profileIdentificationDocTypeId").getAsString());
		// The proof's document path must name an uploaded file too.
		assertTrue(server.files.containsKey(proof.getAsJsonArray("profileIdentificationDocs").get(0)
				.getAsJsonObject().get("path").getAsString()));
	}

	@Test
	public void aRefusedRegistrationSentAgainKeepsNoAgentIdAndOneProof() throws Exception {
		// 9876500102 is ravi.k's number in the other tests, so the server refuses it as already
		// registered.
		RegistrationActivity form = fillIn("9876500102", "kiran.rao@mail.test");
		form.findViewById(R.id.registerButton).performClick();
		await("the refusal", () -> "Mobile number 9876500102 is already registered.".equals(alert()));
		// No agent id may be kept in the AgentId preferences after the refusal; mode 0 is
		// MODE_PRIVATE.
		assertEquals("", form.getSharedPreferences("AgentId", 0).getString("ID", ""));
		type(form, R.id.mobileNumberOneET, "9988770033");
		form.findViewById(R.id.registerButton).performClick();
		await("the code screen", () -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
		JsonObject proof = AccountApi.user(server, "kiran.rao@mail.test").getAsJsonObject("registration")
				.getAsJsonArray("profileIdentifications").get(0).getAsJsonObject();
		// The resubmission must leave exactly one proof document, not one per attempt.
		assertEquals(1, proof.getAsJsonArray("profileIdentificationDocs").size());
	}

	@Test
	public void anUnknownAgencyCodeIsRefused() {
		Login login = loginPage();
		login.findViewById(R.id.regButton).performClick();
		RegistrationActivity form = follow(login);
		lookUpAgency(form);
		// An empty agency code gives this alert.
		assertEquals("Please provide the agency code given by the bank", alert());
		type(form, R.id.acencyCodeET, "AG404");
		lookUpAgency(form);
		await("the refusal", () -> "Agent code doesn't exists.".equals(alert()));
		// The name field stays empty for the unknown code.
		assertEquals("", text(form, R.id.acencyNameET));
	}

	@Test
	public void theCodeAndTheTermsCompleteTheRegistration() throws Exception {
		RegistrationActivity form = fillIn("9988770011", "asha.k@mail.test");
		form.findViewById(R.id.registerButton).performClick();
		OTPConfirmationActivity otp = next(form, "the code screen");
		otp.findViewById(R.id.completeRegistrationButton).performClick();
		// With neither the code nor the terms given, the terms alert is the one shown.
		assertEquals("Please agree to Terms and Conditions.", alert());
		String first = code(server, "9988770011");
		// Same first-digit swap as in the other tests: 734021 becomes 934021.
		String wrong = (first.startsWith("9") ? "1" : "9") + first.substring(1);
		type(otp, R.id.otpEditText, wrong);
		otp.findViewById(R.id.acceptTandCbox).performClick();
		otp.findViewById(R.id.completeRegistrationButton).performClick();
		await("the refusal", () -> otp.findViewById(R.id.invalidVerificationTextView).getVisibility() == View.VISIBLE);
		// The server's status, 400, is shown before its message.
		assertEquals("400 Invalid OTP.", alert());
		// the terms, read and accepted, bring back the code typed so far
		otp.findViewById(R.id.termsAndConditionTextView).performClick();
		Activity terms = follow(otp);
		terms.findViewById(R.id.acceptButton).performClick();
		OTPConfirmationActivity again = follow(terms);
		// Accepting the terms returns an OTP screen that still holds the wrong code typed before.
		assertEquals(wrong, text(again, R.id.otpEditText));
		again.findViewById(R.id.resendVerificationCodeButton).performClick();
		// code reads the last logged code for the number, so the wait ends once the resend logs a
		// different one.
		await("a new code", () -> !first.equals(code(server, "9988770011")));
		type(again, R.id.otpEditText, code(server, "9988770011"));
		again.findViewById(R.id.acceptTandCbox).performClick();
		again.findViewById(R.id.completeRegistrationButton).performClick();
		Activity success = next(again, "the success screen");
		assertTrue(success instanceof OTPSucessActivity);
		success.findViewById(R.id.otpOkButton).performClick();
		Login login = follow(success);
		await("the login page", () -> login.findViewById(R.id.loginbtn) != null);
		logIn(login, "asha.k@mail.test", "Kiran@1234");
		// A finished registration still cannot log in: the login is refused as awaiting approval.
		await("the bank's approval", () -> "The user is awaiting approval.".equals(alert()));
	}
}
