/*
 * Drives two older screens end to end against the test server after logging in: the document
 * upload and the lead search. The upload test taps the first document type and builds the upload
 * screen from the intent that tap starts. It then acts as the host's camera and crop tool, writing
 * a JPEG where the capture intent asks and answering the crop request with the bitmap. It checks
 * that the bytes the server stored match the file the app kept. The search test presses search
 * with no criteria and checks the listed application numbers.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts the older upload screens, so they are started by an intent. */
public class OlderUploadScreensTest extends AppTest {

	/**
	 * Runs before each test, so every test starts from the documents DocSteps.freshDocs leaves on
	 * the server.
	 */
	@Before
	public void freshDocs() throws Exception {
		DocSteps.freshDocs(server);
	}

	@Test
	public void olderUploadSendsTheCroppedPhotoOfTheChosenType() throws Exception {
		loginToHome(USER, PASSWORD);
		UploadDocumentsActivity types = Robolectric.buildActivity(UploadDocumentsActivity.class).setup().get();
		LinearLayout rows = types.findViewById(R.id.parentLayoutDocumentButton);
		// The type buttons appear after setup returns, so the test waits for the layout to have
		// children before tapping the first row's first button.
		await("the document type buttons", () -> rows.getChildCount() > 0);
		((LinearLayout) rows.getChildAt(0)).getChildAt(0).performClick();
		// The click records the chosen type in a static field, which the upload screen started
		// next reads.
		assertEquals("ID Proof", UploadDocumentsActivity.SELECTED_DOCUMENT.getIdentificationType());

		// The type button's click started the upload screen, and that intent is used to build it,
		// so it carries whatever the tap put in it.
		Intent next = shadowOf(types).getNextStartedActivity();
		ActivityController<UploadDocActivity> controller = Robolectric.buildActivity(UploadDocActivity.class, next)
				.setup();
		UploadDocActivity upload = controller.get();
		// A camera app must resolve for ACTION_IMAGE_CAPTURE before the save button is tapped, so
		// the capture intent finds a target.
		hostAnswers(MediaStore.ACTION_IMAGE_CAPTURE);
		upload.findViewById(R.id.savebtn).performClick();
		Intent capture = shadowOf(upload).getNextStartedActivity();
		// A 64 by 48 bitmap of one colour gives the app a real image to store and crop.
		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xFF336699);
		// The photo is written to the path the app named in EXTRA_OUTPUT, as a camera app would
		// write it.
		try (FileOutputStream out = new FileOutputStream(
				((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The screen is paused while the two results are delivered and resumed afterwards, as when
		// another app was in front.
		controller.pause();
		shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, null);
		Intent crop = shadowOf(upload).getNextStartedActivity();
		// A good camera result leads the screen to ask for a crop, and its action is checked
		// before that request is answered.
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop answer returns the bitmap in the "data" extra.
		shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		controller.resume();

		// The upload runs asynchronously, so the test waits until the shared list of lead
		// documents has its first entry.
		await("the upload's reply", () -> !E2EHelper.LIST_OF_LEAD_DOCUMENTS.isEmpty());
		IdentificationDocType sent = E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(0).getIdentificationDocTypes().get(0);
		assertEquals("ID Proof", E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(0).getIdentificationType());
		File kept = sent.getImageFile();
		// The server stores uploads keyed by the file path the app reported, so a missing key
		// means nothing arrived under that name.
		assertNotNull(server.files.get(sent.getFilePath()));
		// Byte equality shows the server received exactly the file the app kept, not a re-encoded
		// copy.
		assertArrayEquals(java.nio.file.Files.readAllBytes(kept.toPath()), server.files.get(sent.getFilePath()));
	}

	@Test
	public void olderLeadSearchListsTheAgentsLeads() {
		loginToHome(USER, PASSWORD);
		MyLeadsActivity search = Robolectric.buildActivity(MyLeadsActivity.class).setup().get();
		// With no criteria, the screen falls back to leads from the last three days and says so in
		// a toast.
		press(search.findViewById(R.id.searchButton_id));
		assertEquals("No search criteria given, leads created in the last 3 days are displayed",
				ShadowToast.getTextOfLatestToast());
		MyLeadListActivity list = next(search, "the lead list");
		android.widget.ListAdapter rows = ((android.widget.ListView) list.findViewById(R.id.leadsList_id)).getAdapter();
		java.util.Set<String> numbers = new java.util.HashSet<>();
		// Numbers go into a set and containsAll is used, so other leads in the list do not fail
		// the test.
		for (int i = 0; i < rows.getCount(); i++)
			numbers.add(((com.solvavel.e2e.pojo.SearchMyLead) rows.getItem(i)).getApplicationNumber());
		assertTrue(numbers.containsAll(java.util.Arrays.asList("APP1001", "APP1002")));
	}

	/** The host has an app for the action (a camera, a crop tool). */
	static void hostAnswers(String action) {
		// The ResolveInfo needs an ActivityInfo with a package and class name before the package
		// manager can return it for the intent.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = "host.app";
		info.activityInfo.name = "host.app.Main";
		// The entry is registered for an intent with only the action, so it matches the app's
		// intents for that action.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action),
				info);
	}
}
