/*
 * Drives a lead's documents from its summary screen against the stub server. The preview lists the
 * stored document types, shows an ID-proof image in a dialog, saves a PDF for an outside viewer
 * and opens the voice record for playback. A type row leads to the upload screen, whose back
 * button returns the picked files to the preview. Submit with confirm then sends them, which the
 * tests check by comparing the bytes the server stores. The level-1 variants reach the same flow
 * through MyLeads' level-1 fragment, and DocSteps.freshDocs resets the server's documents before
 * each test.
 */
package com.solvavel.e2e.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lead's documents, from the lead's summary. */
public class LeadDocumentsTest extends AppTest {

	@Before
	public void freshDocs() throws Exception {
		// Tests upload to and read the server's documents, so they are reset first to keep each
		// test independent of the others.
		DocSteps.freshDocs(server);
	}

	@Test
	public void previewShowsTheLeadsStoredIdProof() {
		Home home = loginToHome(USER, PASSWORD);
		MyleadsSummaryActivity summary = DocSteps.openSummary(home, "APP1001");
		summary.findViewById(R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the preview");
		ListView types = preview.findViewById(R.id.listView1);
		assertEquals(3, types.getAdapter().getCount());
		DocSteps.row(types, 0).performClick();
		await("the document shown", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView) != null);
		Dialog shown = ShadowDialog.getLatestDialog();
		// The stored ID proof is a 4 by 3 pixel image, set as the image view's background rather
		// than its source.
		BitmapDrawable image = (BitmapDrawable) shown.findViewById(R.id.documentImageView).getBackground();
		assertEquals(4, image.getBitmap().getWidth());
		assertEquals(3, image.getBitmap().getHeight());
	}

	@Test
	public void previewSavesAPdfForTheViewerAndPlaysAVoiceRecord() throws Exception {
		Home home = loginToHome(USER, PASSWORD);
		MyleadsSummaryActivity summary = DocSteps.openSummary(home, "APP1001");
		summary.findViewById(R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the preview");
		ListView types = preview.findViewById(R.id.listView1);

		DocSteps.row(types, 1).performClick();
		await("the pdf viewer", () -> shadowOf(preview).peekNextStartedActivity() != null);
		Intent view = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		// The PDF is written to ecollectpdf under external storage before the viewer intent, whose
		// data points at that file; its bytes must equal the server's copy.
		File pdf = new File(Environment.getExternalStorageDirectory(), "ecollectpdf/ravi-address.pdf");
		assertEquals(pdf.getAbsolutePath(), view.getData().getPath());
		assertArrayEquals(server.files.get("uploads/ravi-address.pdf"), Files.readAllBytes(pdf.toPath()));

		DocSteps.row(types, 2).performClick();
		AudioRecordActivity player = next(preview, "the voice record");
		assertEquals("ravi-voice.3gp", ((android.widget.TextView) player.findViewById(R.id.recordStatus)).getText());
		// The record screen is opened for playback only: it names the file and keeps the record
		// button hidden.
		assertTrue(!player.findViewById(R.id.record).isShown());
	}

	@Test
	public void chosenFileIsUploadedForTheLeadFromThePreview() throws Exception {
		File proof = new File(Environment.getExternalStorageDirectory(), "meera-address.pdf");
		Files.write(proof.toPath(), server.files.get("uploads/ravi-address.pdf"));
		Home home = loginToHome(USER, PASSWORD);
		MyleadsSummaryActivity summary = DocSteps.openSummary(home, "APP1002");
		summary.findViewById(R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the preview");
		DocSteps.row(preview.findViewById(R.id.listView1), 1).performClick();
		// The row asks for a choice first; option 0 leads on to the upload screen.
		DocSteps.choose(0);
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(preview), "meera-address.pdf");
		upload.findViewById(R.id.backbutton).performClick();
		// Back from the upload screen starts the preview again rather than returning, so follow
		// takes the new preview activity.
		preview = follow(upload);

		preview.findViewById(R.id.geotagginglogoutbutton).performClick();
		preview.findViewById(R.id.submitDocs).performClick();
		confirm();
		await("the upload's end", () -> "Documents uploaded Successfully...".equals(alert()));
		assertFalse(ShadowToast.showedToast("No documents are available to upload"));
		// APP1002 is lead L-1002 on the server; type "2" is the row-1 document, and its stored
		// Path must name the uploaded file's bytes.
		String path = DocSteps.document(server, "L-1002", "2").get("Path").getAsString();
		assertArrayEquals(Files.readAllBytes(proof.toPath()), server.files.get(path));
	}

	@Test
	public void previewSubmitWithNothingChosenSendsNothing() {
		MyleadsSummaryActivity summary = DocSteps.openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the preview");
		// The server's request count before submit; an unchanged count afterwards means submit
		// sent no request.
		int sent = server.log.size();
		preview.findViewById(R.id.submitDocs).performClick();
		confirm();
		assertEquals("No documents are available to upload", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.log.size());
	}

	@Test
	public void uploadScreenTakesOneFileOfAtMost2MbPerType() throws Exception {
		// 2 × 1024 × 1024 + 1 = 2,097,153 bytes, one byte over the 2 MB limit, so the pick is
		// refused.
		Files.write(new File(Environment.getExternalStorageDirectory(), "big-scan.pdf").toPath(), new byte[2 * 1024 * 1024 + 1]);
		CommonUploadDocActivity upload = DocSteps.pickFile(idProofUpload(), "big-scan.pdf");
		assertEquals("File should not exceed 2MB", alert());
		// The refused file is not added to the shared list of files to upload.
		assertEquals(0, UploadDoc_Helper.UPLOAD_DOCS.size());

		// Two small files for one type are accepted when picked; the one-per-type rule is applied
		// only on back, which then starts nothing.
		upload = DocSteps.pickFile(DocSteps.pickFile(upload, "page-a.pdf"), "page-b.pdf");
		upload.findViewById(R.id.backbutton).performClick();
		assertEquals("Please upload only 1 document for ID Proof", alert());
		assertNull(shadowOf(upload).peekNextStartedActivity());
	}

	@Test
	public void twoLongPressedFilesAreDeletedTogether() throws Exception {
		CommonUploadDocActivity upload = DocSteps.pickFile(DocSteps.pickFile(idProofUpload(), "page-a.pdf"), "page-b.pdf");
		GridView grid = upload.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			// Grid children exist only after layout, so each long press first lets pending work
			// settle.
			settle();
			grid.getChildAt(i).findViewById(R.id.parentLayoutGridLayout).performLongClick();
		}
		// The long presses mark both files; reset, once confirmed, deletes all marked files
		// together.
		upload.findViewById(R.id.resetbtn).performClick();
		confirm();
		assertEquals(0, grid.getAdapter().getCount());
	}

	/** APP1002's ID-proof upload screen, opened from its preview, with two small PDFs on the phone. */
	private CommonUploadDocActivity idProofUpload() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		Files.write(new File(root, "page-a.pdf").toPath(), new byte[10]);
		Files.write(new File(root, "page-b.pdf").toPath(), new byte[10]);
		MyleadsSummaryActivity summary = DocSteps.openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the preview");
		DocSteps.row(preview.findViewById(R.id.listView1), 0).performClick();
		DocSteps.choose(0);
		// The ID-proof row with option 0 opens the upload screen, which is returned as the next
		// activity.
		return follow(preview);
	}

	@Test
	public void levelOnePreviewRefusesADocumentTheUserMayNotRead() {
		PreviewDocumentActivityNew preview = levelOnePreview("APP1002");
		DocSteps.row(preview.findViewById(R.id.listView1), 2).performClick();
		// The level-1 preview checks read access per document; the row-2 document is refused with
		// this alert and nothing starts.
		assertEquals("The user is doesn't have access to read the document", alert());
		assertEquals(null, shadowOf(preview).peekNextStartedActivity());
	}

	@Test
	public void levelOnePreviewUploadsTheChosenFileForTheLead() throws Exception {
		File proof = new File(Environment.getExternalStorageDirectory(), "meera-bill.pdf");
		Files.write(proof.toPath(), server.files.get("uploads/ravi-address.pdf"));
		PreviewDocumentActivityNew preview = levelOnePreview("APP1002");
		DocSteps.row(preview.findViewById(R.id.listView1), 1).performClick();
		// Unlike the summary's preview, the level-1 preview opens the upload screen straight from
		// the row, with no choice step.
		CommonUploadDocActivity upload = DocSteps.pickFile(follow(preview), "meera-bill.pdf");
		upload.findViewById(R.id.backbutton).performClick();
		preview = follow(upload);
		preview.findViewById(R.id.submitDocs).performClick();
		confirm();
		await("the upload's end", () -> "Documents uploaded Successfully...".equals(alert()));
		String path = DocSteps.document(server, "L-1002", "2").get("Path").getAsString();
		assertArrayEquals(Files.readAllBytes(proof.toPath()), server.files.get(path));
	}

	@Test
	public void levelOnePreviewUploadsTwoFilesAndLeavesOnceBothAreIn() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		Files.write(new File(root, "meera-pan.pdf").toPath(), server.files.get("uploads/ravi-address.pdf"));
		Files.write(new File(root, "meera-bill.pdf").toPath(), server.files.get("uploads/ravi-address.pdf"));
		PreviewDocumentActivityNew preview = levelOnePreview("APP1002");
		for (int row = 0; row < 2; row++) {
			DocSteps.row(preview.findViewById(R.id.listView1), row).performClick();
			CommonUploadDocActivity upload = DocSteps.pickFile(follow(preview), row == 0 ? "meera-pan.pdf" : "meera-bill.pdf");
			upload.findViewById(R.id.backbutton).performClick();
			preview = follow(upload);
		}
		preview.findViewById(R.id.submitDocs).performClick();
		confirm();
		await("the upload's end", () -> "Documents uploaded Successfully...".equals(alert()));
		assertNotNull(DocSteps.document(server, "L-1002", "1"));
		assertNotNull(DocSteps.document(server, "L-1002", "2"));
		// Once both uploads are in, the preview starts exactly one activity: the get takes it off
		// the queue and the peek after finds none.
		assertNotNull(shadowOf(preview).getNextStartedActivity());
		assertNull(shadowOf(preview).peekNextStartedActivity());
	}

	@Test
	public void levelOneUploadRefusesATypeAlreadySubmitted() {
		MyLeadsUploadDocsActivityNew upload = levelOne("APP1001", R.id.uploadDocsBtn);
		DocSteps.row(upload.findViewById(R.id.listView1), 0).performClick();
		// Type row 0 already has a document on the server for APP1001, so the upload screen is not
		// opened.
		assertEquals("Document is already submitted", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(upload).peekNextStartedActivity());
	}

	private static PreviewDocumentActivityNew levelOnePreview(String applicationNumber) {
		return levelOne(applicationNumber, R.id.previewDocumentsBtn);
	}

	/** The lead's level 1 page, and one of its document buttons. */
	private static <T extends android.app.Activity> T levelOne(String applicationNumber, int button) {
		MyleadsSummaryActivity summary = DocSteps.openSummary(loginToHome(USER, PASSWORD), applicationNumber);
		summary.findViewById(R.id.level1_button_id).performClick();
		MyLeads levels = follow(summary);
		MyLeadLevel1Fragment one = fragment(levels.getSupportFragmentManager(), MyLeadLevel1Fragment.class);
		one.getView().findViewById(button).performClick();
		// next waits for the activity the pressed button starts and returns it as the caller's
		// type.
		return next(levels, "the documents");
	}
}
