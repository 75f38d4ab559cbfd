package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSPDFDoc;
import com.solvavel.crop.view.DSImageStackView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DSStackImageActivity extends Activity {

	private static final String TAG = "crop:StackImageActivity";
	private DSDataHolder mDHolder = DSDataHolder.getInstance();
	private DSImageStackView mImgVwStackImg;
	private Button mBtnDelete;
	private Button mBtnDone;
	private AlertDialog mConfirmDialog;
	private EditText mEdtTxtDocName;
	private Bitmap mBitmapImage;
	private String proofType;

	private DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
	public static final String CROP_PDF_FILE_PATH = "filePath";
	/** Directory in which the PDF documents are stored **/
	public static final String PDF_DIR_NAME = "/DocCrop-PDFs/";
	private LinearLayout mStatusBarLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: proofType must be read before initializeViews puts it into the name
		// field, and the views must exist before the button listeners are attached.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_stack);

		getValuesFromPref();
		initializeViews();
		initDoneButtonListener();
		initDeleteButtonListener();
	}

	private void getValuesFromPref() {
		try {
			SharedPreferences sPrefProofTypeNameReg = getApplicationContext().getSharedPreferences("ProofType",
					Context.MODE_PRIVATE);

			if (sPrefProofTypeNameReg.contains("proofType")) {
				// If the key is absent or reading it throws, proofType stays null and the name
				// field starts empty.
				proofType = sPrefProofTypeNameReg.getString("proofType", "");
			}

		} catch (Exception e) {

		}
	}

	/*
	 * Intializes the ImageStackView Widget
	 */
	private void initDisplayImage() {
		// Only the first image is shown, while the view is told the total count so it can draw the
		// stack.
		setmBitmapImage(mDHolder.getCroppedImageParamsAppliedBitmap(0));
		mImgVwStackImg.setmBitmapImg(getmBitmapImage(), mDHolder.getNumOfImages());
	}

	public void cropLogout(View v) {

		// The holder is released before the logout callback, so no images remain afterwards.
		mDHolder.releaseAll();

		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);

	}

	/* Checks for valid file name **/
	private boolean isNotValidName(String name) {

		// Any one of ? : > < | . * " / \ rejects the name. Because a dot is rejected, "scan.v2"
		// fails and ".pdf" stays the only extension.
		Pattern p = Pattern.compile("[?:><|.*\"/\\\\]");
		Matcher m = p.matcher(name);

		return m.find();
	}

	/** Helper method to obtained the PDF document path **/
	private String getPDFDocumentPath() {
		String rootStorage = getApplicationContext().getFilesDir()
				.toString();
		File pdfDirectory = new File(rootStorage + PDF_DIR_NAME);

		// The result of mkdirs is ignored, and a failure shows up later when the PDF is written.
		if (!pdfDirectory.exists()) {
			// Make the directory if it does not exists
			pdfDirectory.mkdirs();
		}

		return pdfDirectory.getAbsolutePath();
	}

	/*
	 * Initialize the listener for Done Button
	 */
	private void initDoneButtonListener() {

		mBtnDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String fileName = mEdtTxtDocName.getText().toString().trim();

				if (fileName == null || fileName.trim().isEmpty()
						|| isNotValidName(fileName)) {
					Toast.makeText(getApplicationContext(), "Please enter a valid Name for the PDF document.",
							Toast.LENGTH_LONG).show();
					return;
				}

				// getAbsolutePath drops the trailing slash of PDF_DIR_NAME, so the separator is
				// added back. For example, name "Passport" gives
				// <filesDir>/DocCrop-PDFs/Passport.pdf.
				String fullFilePath = getPDFDocumentPath() + File.separator
						+ fileName + ".pdf";

				// PDF creation
				DSPDFDoc pdfDoc = null;
				try {
					pdfDoc = new DSPDFDoc(fullFilePath);
					mDHolder.addAllImagesToPDF(pdfDoc);
					pdfDoc.close();

				} catch (Exception e) {
					if (pdfDoc != null) {
						try {
							pdfDoc.close();
						} catch (Exception closeException) {
							Log.e(TAG, "Could not close the PDF document", closeException);
						}
					}
					Toast.makeText(getApplicationContext(), e.getMessage(),
							Toast.LENGTH_LONG).show();

					Log.e(TAG, String.valueOf(e.getMessage()), e);
					return;
				}

				// Clear the proofType prefs
				SharedPreferences prefs = getApplicationContext().getSharedPreferences("ProofType",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// This clears every key in the "ProofType" file, not only proofType, so the next
				// document starts without a default name.
				editor.clear();
				editor.commit();
				// Go to target / preview activity
				goToTargetActivity(mDHolder.getTargetActivity(), fullFilePath);

			}
		});
	}

	/*
	 * Initialize the listener for Delete Button
	 */
	private void initDeleteButtonListener() {

		// The dialog is built once and reused for every delete tap.
		if (mConfirmDialog == null) {
			initConfirmDialog();
		}

		mBtnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ask the user to confirm the deletion
				mConfirmDialog.show();

			}
		});
	}

	/*
	 * Initialize the delete confirmation dialog.
	 */

	private void initConfirmDialog() {
		/* Dialog with buttons "Yes" and "No" */
		mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
		// A transparent window background lets DialogTheme define the dialog's look.
		mConfirmDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to delete?");
		// Back or an outside tap dismisses the dialog without deleting anything.
		mConfirmDialog.setCancelable(true);

		// set the positive button "Yes" button listener
		mPositiveButtonListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Go to take picture activity to take new picture
				goToTakePictureActivity();
			}
		};
		// set the "No" button listener
		mNegativeButtonListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// just dismiss the dialog
				dialog.dismiss();
			}
		};

		// Initialize the dialog buttons
		mConfirmDialog.setButton(Dialog.BUTTON_POSITIVE, "Yes",
				mPositiveButtonListener);
		mConfirmDialog.setButton(Dialog.BUTTON_NEGATIVE, "No",
				mNegativeButtonListener);

	}

	/**
	 * Helper method to disable a button and indicate this to the user by
	 * lowering the alpha value.
	 * 
	 * @param button
	 *            The button to disable.
	 */
	private void disableButton(Button button) {
		button.setEnabled(false);
		button.setAlpha(0.5f);
	}

	/*
	 * Intialize the view elements.
	 */

	private void initializeViews() {
		mBtnDelete = (Button) findViewById(R.id.deleteDisplayCrop);
		mBtnDone = (Button) findViewById(R.id.croppedImageDoneButton);

		// Set the default document name text to the stored proof type
		mEdtTxtDocName = (EditText) findViewById(R.id.documentNameEdit);
		mEdtTxtDocName.setText(proofType);

		mImgVwStackImg = (DSImageStackView) findViewById(R.id.stackImageView);
		initDisplayImage();

		// Disable the button as it is of no use here.
		disableButton((Button) findViewById(R.id.displayDialogButton));
		disableButton((Button) findViewById(R.id.rotateButton));

		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		View v = null;
		// Status bar type 2 selects the registration layout, and any other value selects the
		// default one.
		if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
			// The view is inflated against the parent but not attached, so the parent's layout
			// params apply before addView.
			v = getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false);
		} else {
			v = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false);
		}
		mStatusBarLayout.addView(v);
	}

	/*
	 * Call back function to go to target activity
	 */
	private void goToTargetActivity(String targetActivity, String filePath) {

		try {
			// The holder is released before the class lookup, so its images are gone even when the
			// target class is not found.
			mDHolder.releaseAll(); // release the data holder objects to free
									// memory.

			Class<?> targetActivityClass = Class.forName(targetActivity);
			Intent intent = new Intent(getApplicationContext(),
					targetActivityClass);
			intent.putExtra(CROP_PDF_FILE_PATH, filePath);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			// clean up activity.
			cleanUpActivity();
			// finish the current activity.
			finish();
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "Target Activity " + targetActivity + " not found..."
					+ e.getMessage());
		}

	}

	/*
	 * Call back function to go to take picture activity
	 */

	private void goToTakePictureActivity() {

		mDHolder.releaseAll(); // release the data holder objects to free
								// memory.

		Intent intent = new Intent(getApplicationContext(),
				DSTakePictureActivity.class);
		// CLEAR_TOP returns to an existing DSTakePictureActivity and removes the activities above
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		// clean up activity
		cleanUpActivity();

		// finish the current activity.
		finish();
	}

	/*
	 * Release the resources.
	 */
	private void cleanUpActivity() {
		mImgVwStackImg.setmBitmapImg(null, 0);
		// This runs more than once on a single exit, because back and finish() both lead to
		// onDestroy. Detaching the bitmap from the view first keeps the view from drawing a
		// recycled bitmap.
		getmBitmapImage().recycle();
	}

	@Override
	protected void onDestroy() {
		cleanUpActivity();
		super.onDestroy();
	}

	public void back(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// clean up activity
		cleanUpActivity();

		super.onBackPressed();
	}

	public Bitmap getmBitmapImage() {
		return mBitmapImage;
	}

	public void setmBitmapImage(Bitmap mBitmapImage) {
		this.mBitmapImage = mBitmapImage;
	}

}
