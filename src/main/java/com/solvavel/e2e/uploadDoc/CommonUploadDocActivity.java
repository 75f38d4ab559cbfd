/*
 * Collects the documents for one document title, taken with the camera or picked through a file
 * chooser, and returns at most one file path to the screen named by
 * UploadDoc_Helper.TARGET_LOCATION. onCreate reads the intent extras, then moves files queued in
 * UploadDoc_Helper.FILES into UPLOAD_DOCS, then pulls back any files saved earlier for the same
 * title, and only then builds the grid. All document state lives in static lists of
 * UploadDoc_Helper and in ImageAdapter's static selection, so it outlives each instance of this
 * activity. On leaving, backToPreviousActivity saves the list under the title before
 * cleanUpBeforeLeave empties UPLOAD_DOCS.
 */
package com.solvavel.e2e.uploadDoc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.interfaces.DeleteDocumentCallBack;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("WorldReadableFiles")
public class CommonUploadDocActivity extends Activity implements OnClickListener {
	/**
	 * Key of the extra that processbundle copies into UploadDoc_Helper.DOCUMENT_TITLE; that title
	 * picks which saved DocumentsType entry is restored and under which title files are saved
	 * again.
	 */
	public static String DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE";
	private Button backButton, cameraButton, dashboardButton,
			fileManagerButton, deleteDocumentButton;
	private CustomButton discardBtn;
	private LinearLayout linearLayoutDocumet, uploadFileFromPhoneLayout,
			uploadfilefrommobile, imgCamera, imgGallery;;
	private LinearLayout linearLayout_doc, parentLayout;
	private ImageView docImg, imgDelete;
	private GridView gridViewForDocuments;
	private String targetActivity, proofType;
	private Context context;
	/**
	 * Static, so they keep their values across instances: backToPreviousActivity sets the flag for
	 * the matching title to true when leaving with one document and to false when leaving with
	 * none, and makeFalseAllDocBtn resets all four.
	 */
	public static boolean isIdProofDoc = false, isResidenceDoc = false,
			isBankStmtDoc = false, isIncomeDoc = false;
	private ImageView back;
	private CustomTextView documentTitle, documentTextView, toolbarText,
			selectedText, footerTV;
	private ToggleButton logOut;
	/**
	 * Stays null until loadDocumentsInView finds at least one document, which is why most callers
	 * check for null before updateToDelete.
	 */
	private ImageAdapter imageAdapter;
	/**
	 * Handed to ImageAdapter so the adapter can start the same delete flow as the delete button.
	 */
	private DeleteDocumentCallBack callBack;
	private String toolbarTitle;


	/**
	 * Used as the title of every alert shown from this screen.
	 */
	private String TAG_FEATURE = "Upload Document";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = CommonUploadDocActivity.this;
		processbundle(getIntent().getExtras());
		setContentView(R.layout.upload_doc_layout);
		getAllUiComponents();
		loadLogoutForNonRegistrationPages();
		setActions();
		setControlBarImages();
		loadUploadedDataToView();
		// load data if user have captured images
		callBack = new DeleteDocumentCallBack() {

			@Override
			public void deleteDocument() {
				deleteImage();

			}
		};
		// callBack is assigned just above because this call passes it into the new ImageAdapter;
		// moving the assignment later would give the adapter null.
		loadDocumentsInView();
		setActions();
		if (UploadDoc_Helper.DOCUMENT_TITLE != null)
			documentTitle.setText(UploadDoc_Helper.DOCUMENT_TITLE);
		// Runs last so the empty-state layouts reflect the list after both the intent file and the
		// restored files were added.
		checkSizeOfDocs();
	}

	// load the images if already uploaded.
	private void loadUploadedDataToView() {

		// newType starts as a fresh placeholder so remove always has an argument. Example: with
		// entries "ID Proof" (1 file) and "Bank Statement" (2 files) and the title "id proof",
		// UPLOAD_DOCS gains 1 file and the ID Proof entry is removed, leaving Bank Statement. If
		// several entries match, all their files are added but only the last match is removed.
		DocumentsType newType = new DocumentsType();
		if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
			for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
				if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
					if (documentsType.getIdentificationId().equalsIgnoreCase(
							UploadDoc_Helper.DOCUMENT_TITLE)) {
						UploadDoc_Helper.UPLOAD_DOCS
								.addAll(documentsType.getListOfFiles());
						newType = documentsType;
					}
				}
			}

		}

		// The removed entry is written back by saveDataForDocumentType only when the user leaves
		// with exactly one document; leaving with none keeps it removed.
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(newType);

	}

	/**
	 * Extras are optional; with no bundle, only the queued FILES step below runs.
	 */
	private void processbundle(Bundle bundle) {
		if (bundle != null) {
			if (bundle.containsKey(DOCUMENT_TITLE_KEY)) {
				UploadDoc_Helper.DOCUMENT_TITLE = bundle
						.getString(DOCUMENT_TITLE_KEY);
			}

			if (bundle.containsKey("targetActivity")) {
				targetActivity = bundle.getString("targetActivity");
				UploadDoc_Helper.TARGET_LOCATION = targetActivity;
			}
			if (bundle.containsKey("filePath")) {
				getFileNAddToTheList(bundle.getString("filePath"));
			}
			if (bundle.containsKey("proofType")) {
				proofType = bundle.getString("proofType");
			}
		}
		// doInBackground is a plain method, so the queued files are checked and added on this
		// thread before the layout is set.
		if (UploadDoc_Helper.FILES.size() > 0) {
			new ConvertPdfToBitmap(context, getLayoutInflater())
					.doInBackground();
		}
	}

	/**
	 * Adds the file only if it exists, is a regular file and passes
	 * UploadDoc_Helper.checkForFileSize; otherwise the corrupted-file alert is shown. The date is
	 * lastModified formatted day first (dd-MM-yyyy). Unlike ConvertPdfToBitmap there is no
	 * contains check, so the same path can be added twice.
	 */
	private void getFileNAddToTheList(String filepath) {
		File doc = new File(filepath);
		if (doc.exists() && doc.isFile()
				&& UploadDoc_Helper.checkForFileSize(context, getLayoutInflater(),
						doc)) {
			DocumentPojo fPojo = new DocumentPojo(null, new SimpleDateFormat(
					"dd-MM-yyyy").format(new Date(doc.lastModified()))
					.toString(), doc.getName(), doc.getPath());
			UploadDoc_Helper.UPLOAD_DOCS.add(fPojo);
		} else {
			CommonHelper.showCustomAlert(context, getLayoutInflater(),
					TAG_FEATURE, "Pdf file is corrupted, "
							+ "Please Try again to capture the document");
		}

	}

	private void getAllUiComponents() {
		// File chooser component
		uploadFileFromPhoneLayout = (LinearLayout) findViewById(R.id.upload_file_from_phone);

		backButton = (Button) findViewById(R.id.backbutton);
		cameraButton = (Button) findViewById(R.id.savebtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		discardBtn = (CustomButton) findViewById(R.id.btnDiscard);

		// two buttons after camera button
		deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
		// Both buttons start dimmed; deleteImage reads an alpha below 1 on the delete button as
		// "not in selection mode", so alpha doubles as state here.
		deleteDocumentButton.setAlpha(0.5f);
		fileManagerButton = (Button) findViewById(R.id.nextbtn);
		fileManagerButton.setAlpha(0.5f);

		linearLayout_doc = (LinearLayout) findViewById(R.id.linearLayout_doc);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
		documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
		// TARGET_LOCATION must be non-null here. Under the registration flow the dashboard button
		// is dimmed, and its listener in setActions does nothing in that case.
		if (UploadDoc_Helper.TARGET_LOCATION
				.equalsIgnoreCase(RegistrationActivity.class
						.getCanonicalName())) {
			dashboardButton.setAlpha(0.5f);
		}
		// This id comes from the crop module's resources, not this module's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		Bundle bundle = getIntent().getExtras();
		// The toolbar text is set only when extras exist; without a "title" extra toolbarTitle
		// stays null, so selectedText below gets null.
		if (bundle != null) {
			if (bundle.containsKey("title")) {
				toolbarTitle = bundle.getString("title");
				toolbarText.setText(toolbarTitle);
			} else {
				toolbarText.setText("Upload Documents");
			}
		}
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		selectedText = (CustomTextView) findViewById(R.id.txt_item_selected);
		imgCamera = (LinearLayout) findViewById(R.id.imgCamera);
		imgGallery = (LinearLayout) findViewById(R.id.imgGallery);
		imgDelete = (ImageView) findViewById(R.id.imgDelete);
		docImg = (ImageView) findViewById(R.id.docImg);
		imgCamera.setOnClickListener(this);
		imgGallery.setOnClickListener(this);
		imgDelete.setOnClickListener(this);
		linearLayoutDocumet = (LinearLayout) findViewById(R.id.linearLayoutDocumet);
		uploadfilefrommobile = (LinearLayout) findViewById(R.id.upload_file_from_mobile);
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		AppUtils.setDateandTime(footerTV, CommonUploadDocActivity.this);
		selectedText.setText(toolbarTitle);
	}

	private void setControlBarImages() {
		cameraButton
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.camera_shutter_default));
		deleteDocumentButton
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
		fileManagerButton
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.folder));
	}

	private void setActions() {
		// consumes clicks on the file chooser area
		uploadFileFromPhoneLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View paramView) {

			}
		});

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				backToPreviousActivity();

			}

		});

		cameraButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getImageFromCamera();

			}

		});

		// The dashboard and discard buttons behave the same: outside the registration flow they
		// ask for confirmation, then drop every saved document type and go Home.
		dashboardButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UploadDoc_Helper.TARGET_LOCATION
						.equalsIgnoreCase(RegistrationActivity.class
								.getCanonicalName())) {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							CommonUploadDocActivity.this, R.style.DialogTheme);

					alert.setMessage("All Data will be discarded ?")
							.setCancelable(false)
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									})
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
													.clear();
											Intent intent = new Intent(
													CommonUploadDocActivity.this,
													Home.class);
											// NEW_TASK with CLEAR_TASK starts Home as the root of
											// a fresh task, so this activity and the screens under
											// it are removed.
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
											intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
											// cleanUpBeforeLeave also empties UPLOAD_DOCS, so
											// together with the clear above nothing collected
											// survives.
											cleanUpBeforeLeave(intent);
										}
									});
					AlertDialog alert11 = alert.create();

					alert11.getWindow().setBackgroundDrawable(
							new ColorDrawable(android.graphics.Color.TRANSPARENT));

					alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert11.show();
				}
			}
		});

		deleteDocumentButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteImage();
			}
		});

		fileManagerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectImageFromGallery();
			}
		});

		discardBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UploadDoc_Helper.TARGET_LOCATION
						.equalsIgnoreCase(RegistrationActivity.class
								.getCanonicalName())) {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							CommonUploadDocActivity.this, R.style.DialogTheme);

					alert.setMessage("All Data will be discarded ?")
							.setCancelable(false)
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									})
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
													.clear();
											Intent intent = new Intent(
													CommonUploadDocActivity.this,
													Home.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
											intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
											cleanUpBeforeLeave(intent);
										}
									});
					AlertDialog alert11 = alert.create();

					alert11.getWindow().setBackgroundDrawable(
							new ColorDrawable(android.graphics.Color.TRANSPARENT));

					alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert11.show();
				}
			}
		});
	}

	/**
	 * Returns false for a null or empty list and true otherwise, even when a delete fails. It
	 * loops over the given list and removes entries from UPLOAD_DOCS; an entry whose file is
	 * already missing stays in UPLOAD_DOCS.
	 */
	private boolean deleteFiles(List<DocumentPojo> filesToDelete) {
		if (filesToDelete == null)
			return false;
		if (filesToDelete.size() <= 0)
			return false;
		for (DocumentPojo fp : filesToDelete) {
			File file = new File(fp.getFilePath());
			if (file.exists() && file.isFile()) {
				file.delete();
				UploadDoc_Helper.UPLOAD_DOCS.remove(fp);
			}
		}
		return true;
	}

	private void loadDocumentsInView() {
		// Re-dimming here keeps a fresh grid out of selection mode until ImageAdapter, which
		// receives this button, acts on it.
		deleteDocumentButton.setAlpha(0.5f);
		if (UploadDoc_Helper.UPLOAD_DOCS.size() > 0) {
			// The grid is inflated only when documents exist; with none, the empty-state layouts
			// shown by checkSizeOfDocs are all the user sees.
			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int resouce = R.layout.activity_main_grid;
			View view = inflater.inflate(resouce, parentLayout, false);
			parentLayout.addView(view);
			// Getting reference to the GridView
			gridViewForDocuments = (GridView) findViewById(R.id.gridView1);
			// The adapter gets the shared UPLOAD_DOCS list itself, not a copy, so later removals
			// in deleteFiles act on the list it displays.
			imageAdapter = new ImageAdapter(CommonUploadDocActivity.this,
					getUploadDocs(), deleteDocumentButton, callBack);
			gridViewForDocuments.setAdapter(imageAdapter);
			cameraButton.setAlpha(0.6f);

		}
	}

	private List<DocumentPojo> getUploadDocs() {
		return UploadDoc_Helper.UPLOAD_DOCS;
	}


	@Override
	public void onBackPressed() {
		// While documents are selected, back only clears the selection and dims the delete button;
		// a second press leaves the screen.
		if (ImageAdapter.flagSelectedDoc) {
			imageAdapter.updateToDelete(null);
			deleteDocumentButton.setAlpha(0.5f);
		} else {
			backToPreviousActivity();
		}
	}

	/**
	 * Empties UPLOAD_DOCS before starting the next screen, so callers must read or save the list
	 * first, as backToPreviousActivity does.
	 */
	private void cleanUpBeforeLeave(Intent intent) {
		if (imageAdapter != null) {
			imageAdapter.updateToDelete(null);
		}
		UploadDoc_Helper.UPLOAD_DOCS.clear();
		startActivity(intent);
		finish();
	}

	/**
	 * Outside the registration flow, logout clears all static upload data before signing out.
	 */
	private void loadLogoutForNonRegistrationPages() {
		if (!UploadDoc_Helper.TARGET_LOCATION
				.equalsIgnoreCase(RegistrationActivity.class
						.getCanonicalName())) {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

			logOut.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					UploadDoc_Helper.clearAllStaticData();
					CommonHelper.logout(CommonUploadDocActivity.this);
				}
			});
		}
	}

	/**
	 * Exactly one document: set the flag for its title, save the list and return its path as
	 * "filePath". No documents: clear the flag and return an empty path. More than one: alert and
	 * stay. Example: title "Bank Statement" with one file at path P sets isBankStmtDoc and starts
	 * the target with filePath P. Titles outside the four known ones set no flag but are still
	 * saved. DOCUMENT_TITLE must be non-null. If TARGET_LOCATION names no class, only the stack
	 * trace is printed and the screen stays.
	 */
	private void backToPreviousActivity() {
		try {
			if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
				// The path is read before cleanUpBeforeLeave clears the list.
				String filePath = UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath();
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("ID Proof"))
					isIdProofDoc = true;
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("Residence Proof"))
					isResidenceDoc = true;
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("Bank Statement"))
					isBankStmtDoc = true;
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("Income Proof"))
					isIncomeDoc = true;
				saveDataForDocumentType();
				cleanUpBeforeLeave(new Intent(CommonUploadDocActivity.this, Class
						.forName(UploadDoc_Helper.TARGET_LOCATION)).putExtra("filePath", filePath));
			} else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("ID Proof"))
					isIdProofDoc = false;
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("Residence Proof"))
					isResidenceDoc = false;
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("Bank Statement"))
					isBankStmtDoc = false;
				if (UploadDoc_Helper.DOCUMENT_TITLE
						.equalsIgnoreCase("Income Proof"))
					isIncomeDoc = false;

				Intent intent = new Intent(CommonUploadDocActivity.this, Class
						.forName(UploadDoc_Helper.TARGET_LOCATION));
				intent.putExtra("filePath", "");
				cleanUpBeforeLeave(intent);
			} else {
				CommonHelper
						.showCustomAlert(
								CommonUploadDocActivity.this,
								getLayoutInflater(),
								TAG_FEATURE,
								"Please upload only 1 document for "
										+ UploadDoc_Helper.DOCUMENT_TITLE);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces any entry for the current title with a new one holding a copy of UPLOAD_DOCS; the
	 * copy keeps the saved files when cleanUpBeforeLeave clears UPLOAD_DOCS. The whole
	 * LIST_OF_DOCUMENT_TYPE, not just this entry, is then stored in uploadFile under the title.
	 */
	public static void saveDataForDocumentType() {

		DocumentsType newType = new DocumentsType();
		if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
			for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
				if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
					if (documentsType.getIdentificationId().equalsIgnoreCase(
							UploadDoc_Helper.DOCUMENT_TITLE)) {
						newType = documentsType;
					}
				}
			}
		}

		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(newType);

		DocumentsType saveDocType = new DocumentsType();
		saveDocType.setIdentificationId(UploadDoc_Helper.DOCUMENT_TITLE);
		saveDocType.setListOfFiles(new ArrayList<DocumentPojo>(
				UploadDoc_Helper.UPLOAD_DOCS));

		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(saveDocType);
		UploadDocumentsE2EActivity.uploadFile.put(
				UploadDoc_Helper.DOCUMENT_TITLE,
				UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);

	}

	/**
	 * Resets the four static title flags together.
	 */
	public static void makeFalseAllDocBtn() {
		isIdProofDoc = false;
		isResidenceDoc = false;
		isBankStmtDoc = false;
		isIncomeDoc = false;
	}

	@Override
	public void onClick(View v) {
		// Handles the three views registered in getAllUiComponents; camera and gallery lead to the
		// same actions as the control-bar buttons.
		switch (v.getId()) {
			case R.id.imgCamera:
				getImageFromCamera();
				break;
			case R.id.imgGallery:
				selectImageFromGallery();
				break;
			case R.id.imgDelete:
				deleteImage();
				break;
		}
	}

	private void selectImageFromGallery() {
		// Clears any selection first, so returning from the chooser does not leave the screen in
		// delete mode; this activity is not finished.
		if (imageAdapter != null) {
			imageAdapter.updateToDelete(null);
		}
		startActivity(new Intent(CommonUploadDocActivity.this,
				MainActivityFileChooser.class));
	}

	private void getImageFromCamera() {
		try {
			// Opens the crop module's camera screen by class name and names this class as its
			// targetActivity. The "logout" extra carries a CommonHelper instance. statusBarType is
			// 2 under the registration flow and 1 otherwise. On a device without a camera an alert
			// is shown instead, and any other exception is only logged.
			if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
				try {
					if (imageAdapter != null) {
						imageAdapter.updateToDelete(null);
					}

					// commit writes synchronously, so the proof type is stored before the camera
					// screen starts.
					SharedPreferences.Editor editor = getApplicationContext()
							.getSharedPreferences("ProofType", Context.MODE_PRIVATE).edit();
					editor.putString("proofType", proofType);
					editor.commit();
					Intent intent = new Intent(
							getApplicationContext(),
							Class.forName("com.solvavel.crop.activity.DSTakePictureActivity"));
					intent.putExtra("targetActivity",
							CommonUploadDocActivity.class.getCanonicalName());
					intent.putExtra("logout", new CommonHelper());
					if (UploadDoc_Helper.TARGET_LOCATION
							.equalsIgnoreCase(RegistrationActivity.class
									.getCanonicalName())) {
						intent.putExtra("statusBarType", 2);
					} else {
						intent.putExtra("statusBarType", 1);
					}
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEATURE,
						"Device doesn't support camera");
			}
		} catch (Exception e) {
			Log.e("Error", "While Capturing Image");
			e.printStackTrace();
		}
	}

	public void deleteImage() {
		// Three stages: a dimmed button means selection mode was never entered, an empty selection
		// gets a hint, and otherwise the user confirms. On "Yes" the flag and size are checked
		// again before the files are deleted and the adapter is updated.
		if (deleteDocumentButton.getAlpha() < 1f) {
			CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG_FEATURE,
					"Long Press on the document to select");
		} else if (ImageAdapter.selectedDocuments.size() <= 0) {
			CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG_FEATURE,
					"Select document to delete or Press mobile back button to come out of delete mode");
		} else if (ImageAdapter.selectedDocuments.size() > 0) {
			AlertDialog.Builder alert = CommonHelper.defaultDialog(getLayoutInflater().getContext(), "Are you sure you want to delete ?");
			alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (ImageAdapter.flagSelectedDoc) {
						if (ImageAdapter.selectedDocuments.size() > 0) {
							deleteFiles(ImageAdapter.selectedDocuments);
							imageAdapter.updateToDelete(ImageAdapter.selectedDocuments);
							// Matches checkSizeOfDocs, but also toggles uploadfilefrommobile.
							if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {
								linearLayout_doc.setVisibility(View.VISIBLE);
								linearLayoutDocumet.setVisibility(View.VISIBLE);
								uploadfilefrommobile.setVisibility(View.VISIBLE);
							} else {
								linearLayout_doc.setVisibility(View.GONE);
								linearLayoutDocumet.setVisibility(View.GONE);
								uploadfilefrommobile.setVisibility(View.GONE);
							}
						}
					}
				}
			});
			AlertDialog alert11 = alert.create();
			alert11.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert11.show();
		}

	}

	/**
	 * The empty-state prompt is visible only when UPLOAD_DOCS is empty.
	 */
	private void checkSizeOfDocs() {
		if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {
			linearLayout_doc.setVisibility(View.VISIBLE);
			linearLayoutDocumet.setVisibility(View.VISIBLE);
		} else {
			linearLayout_doc.setVisibility(View.GONE);
			linearLayoutDocumet.setVisibility(View.GONE);
		}
	}
}
