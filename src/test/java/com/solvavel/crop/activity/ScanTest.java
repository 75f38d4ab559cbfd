/*
 * Scans a paper document through the crop module's screens, from a lead's upload screen to a PDF
 * listed in UploadDoc_Helper.UPLOAD_DOCS. PlayCamera replaces Camera.takePicture so each shot
 * delivers the same synthetic photo. The @Before method registers a back camera and the camera
 * feature so the capture screen can open one. Tests walk from DSTakePictureActivity through
 * confirm or multi-shot, DSCropActivity and DSDisplayCroppedImageActivity to DSStackImageActivity,
 * each step built from the intent the previous screen started. They then open the resulting PDF
 * with PDFBox and count its pages.
 */
package com.solvavel.crop.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solvavel.crop.R;
import com.solvavel.e2e.activity.DocSteps;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.AppTest;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A paper document scanned to a PDF, from a lead's upload screen. */
@Config(shadows = ScanTest.PlayCamera.class)
public class ScanTest extends AppTest {

	/** The host's camera: it takes a picture of a light page on a dark desk. */
	@Implements(Camera.class)
	public static class PlayCamera extends ShadowCamera {
		/**
		 * Only the jpeg callback is called, with a null Camera, so shutter and raw callbacks never
		 * fire.
		 */
		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			// An 800×600 dark frame with a light rectangle from (150,100) to (650,520), a 500×420
			// page whose contrasting edges the crop screen can find.
			Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
			new Canvas(photo).drawColor(Color.rgb(40, 40, 40));
			Paint page = new Paint();
			page.setColor(Color.rgb(240, 240, 235));
			new Canvas(photo).drawRect(150, 100, 650, 520, page);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Compressed at quality 90, so the callback receives encoded bytes as from a real
			// camera.
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
			jpeg.onPictureTaken(out.toByteArray(), null);
		}
	}

	@Before
	public void hostHasACamera() throws Exception {
		// Each test starts from the document data DocSteps.freshDocs sets up on the shared server.
		DocSteps.freshDocs(server);
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// Camera id 0 is registered as back-facing; with FEATURE_CAMERA set, the app sees a usable
		// camera.
		ShadowCamera.addCameraInfo(0, back);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
	}

	@Test
	public void scannedPageBecomesThePdfOfTheIdProof() throws Exception {
		DSStackImageActivity stack = onePageScanned();
		// The PDF name is prefilled from the document chosen on the upload screen.
		assertEquals("IDProof", ((EditText) stack.findViewById(R.id.documentNameEdit)).getText().toString());
		stack.findViewById(R.id.croppedImageDoneButton).performClick();

		follow(stack);
		assertEquals(1, UploadDoc_Helper.UPLOAD_DOCS.size());
		File pdf = new File(UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath());
		// The file takes the edited name plus .pdf.
		assertEquals("IDProof.pdf", pdf.getName());
		// try-with-resources closes the PDDocument even when an assertion fails.
		try (PDDocument document = Loader.loadPDF(pdf)) {
			assertEquals(1, document.getNumberOfPages());
		}
	}

	@Test
	public void pdfNameWithADotIsRefused() throws Exception {
		DSStackImageActivity stack = onePageScanned();
		((EditText) stack.findViewById(R.id.documentNameEdit)).setText("id.proof");
		stack.findViewById(R.id.croppedImageDoneButton).performClick();
		assertEquals("Please enter a valid Name for the PDF document.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(stack).peekNextStartedActivity());
		assertFalse(new File(stack.getFilesDir(), "DocCrop-PDFs/id.proof.pdf").exists());
	}

	@Test
	public void multiShotStacksEveryPageIntoOnePdf() throws Exception {
		DSTakePictureActivity camera = cameraOfTheIdProof();
		// Multi-shot keeps the camera open between shots, so imageCount reaches 2.
		camera.findViewById(R.id.multiShot).performClick();
		shoot(camera);
		shoot(camera);
		assertEquals("2", ((android.widget.TextView) camera.findViewById(R.id.imageCount)).getText().toString());
		// Done after the shots goes straight to the crop screen, skipping the confirm screen.
		press(camera.findViewById(R.id.cameraDoneButton));
		// A controller is kept so the crop screen's lifecycle can be driven: stopped while the
		// first page shows, restarted for the second.
		ActivityController<DSCropActivity> crop = Robolectric
				.buildActivity(DSCropActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
		ViewGroup page = crop.get().findViewById(R.id.resize);
		await("the first page's edges", () -> page.getChildCount() > 0);
		press(crop.get().findViewById(R.id.cropActivityDoneButton));
		crop.pause().stop();
		DSDisplayCroppedImageActivity shown = follow(crop.get());
		press(shown.findViewById(R.id.croppedImageDoneButton));
		// Accepting the first cropped page finishes the display screen, back to the crop screen
		// for the next page.
		assertTrue(shown.isFinishing());
		// Clearing the first page's edge views makes cropAndShow's await wait for the second
		// page's edges.
		page.removeAllViews();
		crop.restart().resume();
		DSStackImageActivity stack = cropAndShow(crop.get());
		stack.findViewById(R.id.croppedImageDoneButton).performClick();

		follow(stack);
		try (PDDocument document = Loader.loadPDF(new File(UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath()))) {
			// Both shots end up as pages of one PDF.
			assertEquals(2, document.getNumberOfPages());
		}
	}

	/** Summary of a lead, its documents, the ID proof that has no file yet, "file or photo", the camera. */
	private static DSTakePictureActivity cameraOfTheIdProof() {
		MyleadsSummaryActivity summary = DocSteps.openSummary(loginToHome(USER, PASSWORD), "APP1002");
		summary.findViewById(com.solvavel.ensource_fe.R.id.preview_id).performClick();
		PreviewDocumentActivity preview = next(summary, "the documents");
		DocSteps.row(preview.findViewById(com.solvavel.ensource_fe.R.id.listView1), 0).performClick();
		DocSteps.choose(0);
		CommonUploadDocActivity upload = follow(preview);
		upload.findViewById(com.solvavel.ensource_fe.R.id.imgCamera).performClick();
		return follow(upload);
	}

	/** One page shot with the ID proof's camera, accepted and cropped: the screen that stacks the pages. */
	private static DSStackImageActivity onePageScanned() throws Exception {
		DSTakePictureActivity camera = cameraOfTheIdProof();
		shoot(camera);
		DSConfirmCapturedImage confirm = follow(camera);
		press(confirm.findViewById(R.id.cameraDoneButton));
		return cropAndShow(follow(confirm));
	}

	/** Presses the shutter; the host focuses and hands the picture over. */
	private static void shoot(DSTakePictureActivity camera) throws Exception {
		camera.findViewById(R.id.cameraShutter).performClick();
		// mCamera is private, so reflection fetches the opened device to fire its autofocus
		// callback.
		java.lang.reflect.Field opened = DSTakePictureActivity.class.getDeclaredField("mCamera");
		opened.setAccessible(true);
		Camera device = (Camera) opened.get(camera);
		shadowOf(device).invokeAutoFocusCallback(true, device);
		// Idling the main looper runs the work the callbacks posted, including the next activity
		// start.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the page's edges, crops it and accepts the cropped page. */
	private static DSStackImageActivity cropAndShow(DSCropActivity crop) {
		// Drops intents queued earlier, so follow reads the one this crop starts, which matters on
		// the restarted multi-shot crop.
		shadowOf(crop).clearNextStartedActivities();
		ViewGroup page = crop.findViewById(R.id.resize);
		await("the page's edges", () -> page.getChildCount() > 0);
		press(crop.findViewById(R.id.cropActivityDoneButton));
		DSDisplayCroppedImageActivity shown = follow(crop);
		press(shown.findViewById(R.id.croppedImageDoneButton));
		return follow(shown);
	}
}
