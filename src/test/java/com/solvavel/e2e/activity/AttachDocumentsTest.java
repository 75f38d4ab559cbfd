/*
 * Checks that documents attached while a lead is being added reach the stub server under that
 * lead's id once its next level is saved, and that the upload screen cannot open before a
 * sub-product is chosen. Each test first runs freshStart, which turns on real spinner selection
 * and resets the lead documents through DocSteps.freshDocs. The main test saves a car lead's first
 * level with savedNewCarLead. It then goes through the upload list's video, file and voice rows,
 * returning to the list after each one. Finally it saves the next level and compares what the
 * server stored.
 */
package com.solvavel.e2e.activity;

import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Documents attached while a lead is added go up with the lead's next save. */
public class AttachDocumentsTest extends AppTest {

	@Before
	public void freshStart() throws Exception {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		// Reloads the server's lead documents and clears the upload helpers' static fields, which
		// would otherwise carry one test's picks into the next in the same process.
		DocSteps.freshDocs(server);
	}

	@Test
	public void fileVoiceAndVideoAttachedToANewLeadAreKeptForIt() throws Exception {
		// The file goes in external storage's root, where DocSteps.pickFile lists files. It holds
		// the bytes of a document the server already has, so the stored upload can later be
		// compared byte for byte.
		File id = new File(Environment.getExternalStorageDirectory(), "kiran-id.pdf");
		Files.write(id.toPath(), server.files.get("uploads/ravi-address.pdf"));
		AddLead add = savedNewCarLead();
		add.findViewById(R.id.uploadDocumentsButton).performClick();
		UploadDocumentsE2EActivity docs = follow(add);
		ListView types = docs.findViewById(R.id.listView1);

		// Row 2 with dialog item 2 opens video recording; the two clicks on record start one clip
		// and stop it before going back.
		DocSteps.row(types, 2).performClick();
		DocSteps.choose(2);
		VideoRecordingActivity video = follow(docs);
		video.findViewById(R.id.record).performClick();
		video.findViewById(R.id.record).performClick();
		video.findViewById(R.id.backbutton).performClick();
		// Each return to the list is a newly started activity, so the list is looked up again on
		// the new one rather than reusing types.
		docs = follow(video);

		DocSteps.row(docs.findViewById(R.id.listView1), 0).performClick();
		DocSteps.choose(0);
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(docs), "kiran-id.pdf");
		upload.findViewById(R.id.backbutton).performClick();
		docs = follow(upload);

		DocSteps.row(docs.findViewById(R.id.listView1), 1).performClick();
		DocSteps.choose(1);
		AudioRecordActivity voice = follow(docs);
		voice.findViewById(R.id.record).performClick();
		voice.findViewById(R.id.record).performClick();
		voice.findViewById(R.id.backbutton).performClick();
		docs = follow(voice);

		docs.findViewById(R.id.backbutton).performClick();
		add = follow(docs);
		// The id that the first-level save left in the fragment's static field keys every server
		// lookup below.
		String lead = AddLeadLevel1DynamicFragment.leadIDStatic;
		add.findViewById(R.id.level2Btn).performClick();
		// The type-4 document is awaited as the sign that the save has sent the documents. Then
		// the type-1 document must hold exactly the chosen PDF's bytes, while types 2 and 4 only
		// need stored content.
		await("the documents kept", () -> DocSteps.document(server, lead, "4") != null);
		assertArrayEquals(Files.readAllBytes(id.toPath()),
				server.files.get(DocSteps.document(server, lead, "1").get("Path").getAsString()));
		assertNotNull(server.files.get(DocSteps.document(server, lead, "2").get("Path").getAsString()));
		assertNotNull(server.files.get(DocSteps.document(server, lead, "4").get("Path").getAsString()));
	}

	@Test
	public void uploadDocumentsNeedsASubProduct() {
		Home home = loginToHome(USER, PASSWORD);
		AddLead add = addLead(home);
		add.findViewById(R.id.uploadDocumentsButton).performClick();
		assertEquals("Please select sub product.", alert());
		// A null peek shows that the alert replaced the upload screen rather than appearing
		// alongside it.
		assertNull(shadowOf(add).peekNextStartedActivity());
	}

	/** Add Lead from the More page: a car loan's first level, saved. */
	static AddLead savedNewCarLead() {
		AddLead add = addLead(loginToHome(USER, PASSWORD));
		Spinner product = add.findViewById(R.id.levelOneProductSpinner);
		// The spinners fill after the screen opens, so each is awaited until it has the position
		// about to be selected.
		await("the products", () -> product.getCount() > 2);
		product.setSelection(2);
		Spinner sub = add.findViewById(R.id.levelOneSubProductSpinner);
		await("the sub-products", () -> sub.getCount() > 1);
		sub.setSelection(1);
		ViewGroup form = add.findViewById(R.id.level1Layout);
		// The first-level fields are built for the chosen sub-product and found by tag, so the
		// test waits until the first of them exists.
		await("the form", () -> form.findViewWithTag("firstName") != null);
		((EditText) form.findViewWithTag("firstName")).setText("Kiran");
		((EditText) form.findViewWithTag("lastName")).setText("Desai");
		((EditText) form.findViewWithTag("mobileNumber")).setText("9812345670");
		((EditText) form.findViewWithTag("loanAmountRequired")).setText("600000");
		pickDate(form.findViewWithTag("dateOfBirth"), 1988, 4, 20);
		((RadioGroup) form.findViewWithTag("gender")).getChildAt(0).performClick();
		((Spinner) form.findViewWithTag("branch(Hub)")).setSelection(1);
		press(add.findViewById(R.id.SubmitButton));
		// leadIDStatic turns non-empty only after the save is answered, so a returned AddLead
		// always has a lead id.
		await("the lead saved", () -> !AddLeadLevel1DynamicFragment.leadIDStatic.isEmpty());
		return add;
	}

	/** The More page's Add Lead tile. */
	private static AddLead addLead(Home home) {
		moreTile(home, 1);
		return next(home, "Add Lead");
	}
}
