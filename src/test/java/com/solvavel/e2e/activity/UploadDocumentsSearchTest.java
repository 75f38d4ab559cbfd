/*
 * Exercises the upload-documents search against the stub server, starting it directly with
 * Robolectric. The private helpers chain a login, the search and the first lead's documents
 * screen. One test uploads a file written to external storage and compares it with the bytes the
 * server stored. Another checks that an unmatched search starts no activity, and a third checks
 * that saving a lead reopened from the list sends no request when no file was picked.
 */
package com.solvavel.e2e.activity;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts the upload-documents search, so it is started by an intent. */
public class UploadDocumentsSearchTest extends AppTest {

	@Before
	public void freshDocs() throws Exception {
		// Runs before every test, so each test starts from the documents DocSteps.freshDocs puts
		// on the stub server.
		DocSteps.freshDocs(server);
	}

	@Test
	public void searchedLeadGetsTheChosenFileAsItsIdProof() throws Exception {
		File card = new File(Environment.getExternalStorageDirectory(), "pan-card.jpg");
		// The file has to exist on external storage before pickFile chooses it by name; its bytes
		// are what the server's copy is compared with at the end.
		Files.write(card.toPath(), "a scanned PAN card".getBytes(StandardCharsets.UTF_8));
		PreviewAndUploadDocsActivity docs = documentsOfTheFirstLeadFound("APP1002");
		ListView types = docs.findViewById(R.id.listView1);
		// The lead found for APP1002 offers three document types, and row 0 is the one the card is
		// attached to.
		assertEquals(3, types.getAdapter().getCount());
		DocSteps.row(types, 0).performClick();
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(docs), "pan-card.jpg");
		upload.findViewById(R.id.backbutton).performClick();
		docs = follow(upload);

		docs.findViewById(R.id.savebtn).performClick();
		confirm();
		MyLeadListActivity back = next(docs, "the upload's end");
		assertEquals("Documents uploaded successfully..!", ShadowToast.getTextOfLatestToast());
		// Document "1" of lead L-1002 on the server holds a Path, the key under which server.files
		// keeps the uploaded bytes.
		String path = DocSteps.document(server, "L-1002", "1").get("Path").getAsString();
		assertArrayEquals(Files.readAllBytes(card.toPath()), server.files.get(path));
	}

	@Test
	public void searchWithoutAMatchSaysSo() {
		UploadDocumentsSearchActivity search = search("APP9999");
		await("the search's reply", () -> "Sorry, No data found".equals(ShadowToast.getTextOfLatestToast()));
		// No activity is queued on the search screen's shadow, so an empty result leaves the user
		// where they are.
		assertNull(shadowOf(search).peekNextStartedActivity());
	}

	@Test
	public void leadPickedAgainFromTheListHasNothingToUploadYet() {
		PreviewAndUploadDocsActivity docs = documentsOfTheFirstLeadFound("Meera");
		docs.findViewById(R.id.backbutton).performClick();
		UploadDocumentsListActivity list = follow(docs);
		ListView rows = list.findViewById(R.id.leadsList_id);
		assertEquals(1, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		docs = follow(list);
		// The request count before saving; the same count afterwards shows the save sent nothing
		// to the server.
		int sent = server.log.size();
		docs.findViewById(R.id.savebtn).performClick();
		confirm();
		assertEquals("No documents are available to upload", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.log.size());
	}

	/** Logs in, opens the search as the host would (nothing in the app opens it) and searches for the text. */
	private static UploadDocumentsSearchActivity search(String text) {
		loginToHome(USER, PASSWORD);
		UploadDocumentsSearchActivity search = Robolectric.buildActivity(UploadDocumentsSearchActivity.class).setup()
				.get();
		((EditText) search.findViewById(R.id.searchEt)).setText(text);
		search.findViewById(R.id.searchButton_id).performClick();
		return search;
	}

	/** The documents screen of the first lead that the search for the text lists. */
	private static PreviewAndUploadDocsActivity documentsOfTheFirstLeadFound(String text) {
		// search returns the search screen itself, and the lead list is the activity it starts
		// once the reply comes; position 0 of that list then opens the lead's documents.
		MyLeadListActivity leads = next(search(text), "the lead list");
		((ListView) leads.findViewById(R.id.leadsList_id)).performItemClick(null, 0, 0);
		return next(leads, "the lead's documents");
	}
}
