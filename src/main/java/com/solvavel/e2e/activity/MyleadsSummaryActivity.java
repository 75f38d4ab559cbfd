/*
 * Shows a summary of one selected lead and routes the user from it to the lead's level screens,
 * history, status-update and document-preview screens. onCreate reads the cached lead JSON from
 * the "myleadsummary" preference file and fills the fields from the static selectedLeadData. It
 * then sends server requests for the template ID and property usage. Every text reply comes back
 * through onTaskCompleted, which dispatches on the API name to helpers that store results in
 * preference files or in static lists shared with other screens. A template-ID reply triggers a
 * template request, and the template reply is saved under "L1" and turned into views. Static
 * fields such as selectedLeadData, leadPojo, jsonObjectResult, myAppStatus, myLeadID and
 * masterListLevel1 carry state between this activity and other screens, so selectedLeadData must
 * be set before the activity starts.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles text replies in onTaskCompleted and bitmap replies in the bitmap overload of
 * onFileRequestCompleted.
 */
@SuppressLint("NewApi")
public class MyleadsSummaryActivity extends Activity implements
		OnTaskCompleted, OnFileRequestCompleted {
	private final String TAG = "MyLeadSummaryActivity";
	private EditText applicationIdEt, productEt, leadStatusEt, nextActionEt,
			leadContactedEt, leadDocumentStatusEt, applicationStatusEt,
			applicationAgeEt, loanValueEt;
	private Button backButton, saveButton, dashBoardButton, level1Btn,
			previewDocumentBtn, updateActionBtn, level2Btn, level3Btn,
			resetButton, forwardButton;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	/**
	 * Lead ID sent in the preview-document request and saved next to each cached reply. It is
	 * taken from the cached summary, or from the "leadid" preference entry when the summary has
	 * none.
	 */
	private String leadID;
	/**
	 * Holds the product name of the cached summary. Together with subproductId it is checked in
	 * onCreate to decide whether any lead data is available.
	 */
	private String productId;
	private String subproductId;
	/**
	 * File name of the lead's profile image. When it is non-null, onCreate requests the image, and
	 * onFileRequestCompleted matches the reply against a URL rebuilt from this name.
	 */
	private String profileImage;
	private ImageView leadProfileImage;
	/**
	 * Reused by the back-button handler for whichever screen it opens.
	 */
	protected Intent intent;
	/**
	 * These are shared with other screens and are read by the update-trail and update-status
	 * buttons. They are set each time a lead's data is shown.
	 */
	public static String myAppStatus,myLeadID;
	public Button trailHistoryButton, workflowHistoryButton,
			fieldVerificationButton;
	public Button UpdateTrailButton, updateappstatusButton,
			updatedocumentStatusButton;
	/**
	 * Raw JSON of the cached lead summary, parsed in onCreate. validateMandatoryFields reads the
	 * date-of-birth, gender and branch keys from it.
	 */
	public static JSONObject jsonObjectResult;
	private ImageView back;
	private CustomTextView toolbarText;
	/**
	 * Lead summary parsed from the cached JSON, with its sub-product name and ID replaced by those
	 * of selectedLeadData.
	 */
	public static MyLeadSummary leadPojo;

	/**
	 * Summary parsed from a fresh GET_MYLEAD_SUMMARY reply.
	 */
	private MyLeadSummary leadSummary;

	/**
	 * The lead picked on an earlier screen. onCreate and several button handlers read it without a
	 * null check, so it must be set before this activity starts.
	 */
	public static SearchMyLead selectedLeadData;

	/**
	 * Builds the screen in a fixed order. Views are bound first so setDataToView can fill them,
	 * then cached data is read, then server requests are sent, and listeners are attached last.
	 * Failures inside each try block are logged and skipped, so the screen still opens with
	 * whatever fields were filled.
	 */
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.myleads_summary);

		initializeViews();

		try {
			// The summary JSON is expected under "myleadsummarydata", where the GET_VIEW_MYLEAD
			// reply handler stores it. If it is missing, the empty default makes Gson return null,
			// and the next line throws, which skips the rest of this block.
			SharedPreferences myLeadDataPref = getSharedPreferences(
					"myleadsummary", Context.MODE_PRIVATE);

			String myLeadData = myLeadDataPref.getString(
					"myleadsummarydata", "");

			Gson gson = new Gson();

			leadPojo = gson.fromJson(myLeadData, MyLeadSummary.class);

			// Sub-product values come from the selected lead rather than from the cached summary.
			leadPojo.setSubProductName(selectedLeadData.getSubProductName());
			leadPojo.setSubProductId(selectedLeadData.getSubproductId());

			// The visible fields are filled from the selected lead, not from leadPojo.
			setDataToView(selectedLeadData);

			// Clears the document list that the preview-document reply stores, so it is rebuilt
			// for this lead.
			SharedPreferences.Editor documentsEditor = this.getSharedPreferences(
					"ListOfDocuments", Context.MODE_PRIVATE)
					.edit();
			documentsEditor.clear();
			documentsEditor.commit();

			try {
				// Parsed again as a raw JSONObject for the key lookups in validateMandatoryFields.
				jsonObjectResult = new JSONObject(myLeadData);

				leadID = leadPojo.getLeadId();

				// Falls back to the "leadid" entry saved beside the summary JSON when the parsed
				// summary has no lead ID. The result is the empty string if that entry is absent
				// too.
				if (leadID == null) {
					leadID = myLeadDataPref.getString(
							"leadid", "");
				}

				productId = leadPojo.getProductName();
				subproductId = leadPojo.getSubProductName();

				// finish() only schedules the activity to close and does not return from onCreate,
				// so the lines below still run.
				if (productId == null && subproductId == null) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							"MyLeadSummaryActivity",
							"Data not available");
					this.finish();
				}

				// Hands the applicant number and name to the level-3 fragment through its static
				// fields.
				MyLeadLevel3Fragment.applicantNumber = selectedLeadData
						.getApplicationNumber();

				// First and last names are joined with a space, e.g. "John" and "Doe" give
				// "John Doe".
				MyLeadLevel3Fragment.applicantName = selectedLeadData
						.getFirstName() + " " + selectedLeadData.getLastName();

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		} catch (Exception e) {
			Log.e("", "error");
		}

		try {

			// The image reply is handled by the bitmap overload of onFileRequestCompleted. That
			// overload matches the reply by the same file name and an empty path.
			if (profileImage != null) {
				ServerAPIWrapper
						.getImage(MyleadsSummaryActivity.this, profileImage, "");
			}

		} catch (Exception e) {
			Log.e(TAG, "", e);
		}

		try {
			// Starts the template chain. The template-ID reply leads to a template request, and
			// the template reply is stored under "L1" and turned into views.
			ServerAPIWrapper.getTempleteID(this,
					selectedLeadData.getProductName(),
					selectedLeadData.getSubProductName(), null);

			// Property usage for "3" is always requested
			ServerAPIWrapper.getPropertUsage(MyleadsSummaryActivity.this, "3",
					null);

			// Sends a second property-usage request chosen by product name: "3" for "Home Loan"
			// (case ignored) and "4" otherwise. A null product name throws here, and the empty
			// catch skips this request.
			if (leadPojo.getProductName().equalsIgnoreCase(
					"Home Loan")) {
				ServerAPIWrapper.getPropertUsage(MyleadsSummaryActivity.this,
						"3", null);
			} else {

				ServerAPIWrapper.getPropertUsage(MyleadsSummaryActivity.this,
						"4", null);

			}

		} catch (Exception ex) {

		}

		// Listeners can only be attached after initializeViews has bound the views.
		setActionOnView();

	}

	/**
	 * Fills the fields from a server summary reply. The age field gets the raw age value. This
	 * overload also fills the next-action, document-status and loan fields, which the SearchMyLead
	 * overload leaves alone.
	 */
	private void setDataToView(MyLeadSummary leadSummary2) {
		applicationIdEt.setText(leadSummary2.getApplicationId());
		applicationStatusEt.setText(leadSummary2.getApplicationStatus());
		applicationAgeEt.setText(leadSummary2.getAge());
		productEt.setText(leadSummary2.getProductName());
		nextActionEt.setText(leadSummary2.getActionNeeded());
		leadContactedEt.setText(leadSummary2.getLeadContactedOnPhone());
		leadDocumentStatusEt.setText(leadSummary2.getDocumentStatus());
		loanValueEt.setText(leadSummary2.getLoanAmount());
	}

	/**
	 * Fills the fields from a lead chosen in a list and records its status and lead ID in the
	 * static fields. Any exception is printed, and fields not yet set keep their previous text.
	 */
	private void setDataToView(SearchMyLead leadSummary2) {

		try {
			applicationIdEt.setText(leadSummary2.getApplicationNumber());

			myAppStatus = leadSummary2.getApplicationStatus();
			myLeadID = leadSummary2.getLeadId();

			// When the status is null, the text field keeps its previous value, which may belong
			// to an earlier lead.
			if (leadSummary2.getApplicationStatus() != null) {
				// Each status, whether one of the three named values or any other, is shown
				// exactly as received.
				if (leadSummary2.getApplicationStatus().equalsIgnoreCase(
						"Level1Submitted")) {
					applicationStatusEt.setText(leadSummary2
							.getApplicationStatus());
				} else if (leadSummary2.getApplicationStatus()
						.equalsIgnoreCase("Level2Submitted")) {
					applicationStatusEt.setText(leadSummary2
							.getApplicationStatus());
				} else if (leadSummary2.getApplicationStatus()
						.equalsIgnoreCase("LeadSavedAsDraft")) {
					applicationStatusEt.setText(leadSummary2
							.getApplicationStatus());
				} else {
					applicationStatusEt.setText(leadSummary2
							.getApplicationStatus());
				}

			}

			try {
				// The created date is formatted by DateHelper and shown in the age field. A
				// formatting failure leaves the field unchanged and does not stop the remaining
				// fields.
				applicationAgeEt.setText(DateHelper.dateFormaterInClinet(leadSummary2.getCreatedDate()));
			} catch (Exception e) {
			}
		
			
			productEt.setText(leadSummary2.getProductName());
			
			// The contacted field shows the lead's mobile number.
			leadContactedEt.setText(leadSummary2.getMobileNumber());

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Attaches one listener per active control. The logo, back and dashboard buttons use touch
	 * listeners that dim the view to 60% on press and act on release. Returning true for
	 * ACTION_DOWN is what makes Android deliver the later ACTION_UP to the same listener.
	 */
	private void setActionOnView() {
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0F);
					// Opens the bank site in a browser only when a connection is available;
					// otherwise it shows an alert.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank-portal.example/"));
						startActivity(intent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										"MyLeadSummaryActivity",
										"Need internet connection to complete this action.");
					}

					return true;
				}
				// Moves, cancels and other actions are not consumed and fall through to the view's
				// default handling.
				return false;
			}
		});

		level1Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Opens the lead screens with no page extra after clearing the stored level data.
				clearPrefrences();

				Intent intent = new Intent(MyleadsSummaryActivity.this, MyLeads.class);

				startActivity(intent);

			}
		});

		trailHistoryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Go to activity
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						TrailHistoryActivity.class);

				startActivity(intent);

			}
		});

		workflowHistoryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Go to WorkFlow activity
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						WorkFLowHistoryActivity.class);

				startActivity(intent);

			}
		});

		UpdateTrailButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Go to Update Trail activity
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						UpdateTrail.class);

				// Passes the lead ID and status from the static fields filled by setDataToView, so
				// they reflect the last lead shown. The selected lead's getxPegaApplicationId
				// value is passed as well.
				Bundle bundle = new Bundle();
				bundle.putString("leadID",myLeadID);
				bundle.putString("appStatus",myAppStatus);
				bundle.putString("xPegaApplicationId",selectedLeadData.getxPegaApplicationId());
				intent.putExtras(bundle);
				
				
				startActivity(intent);

			}

		});

		updateappstatusButton.setOnClickListener	(new OnClickListener() 
		{

			@Override
			public void onClick(View v) {

				// Go to Update Application Status activity

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						UpdateApplicationStatusActivity.class);

				// Sends the same three extras as the update-trail button.
				Bundle bundle = new Bundle();
				bundle.putString("leadID",myLeadID);
				bundle.putString("appStatus",myAppStatus);
				bundle.putString("xPegaApplicationId",selectedLeadData.getxPegaApplicationId());
				intent.putExtras(bundle);
				
				startActivity(intent);
			}

			
		});

		updatedocumentStatusButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Go to UpdateDocumentStatusActivity
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						UpdateDocumentStatusActivity.class);

				startActivity(intent);
			}
		});

		fieldVerificationButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				clearPrefrences();

				// Go to MyLeads
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						MyLeads.class);

				Bundle bundle = new Bundle();

				// "applicantName" carries the full name, and "applicantNumber" the application
				// number.
				bundle.putString("applicantName", selectedLeadData
						.getFirstName()
						+ " " + selectedLeadData.getLastName());
				bundle.putString("applicantNumber", selectedLeadData
						.getApplicationNumber());

				intent.putExtras(bundle);

				// Requests page 2, the same page the level-3 button opens.
				intent.putExtra("page", 2);

				startActivity(intent);

			}

		});

		level2Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens page 1 only when date of birth, gender and branch are all present in the
				// cached summary. Otherwise nothing opens, and an alert may list the missing
				// fields.
				if (validateMandatoryFields()) {

					clearPrefrences();
					// Go to MyLeads
					Intent intent = new Intent(MyleadsSummaryActivity.this,
							MyLeads.class);

					intent.putExtra("page", 1);

					startActivity(intent);

				}

			}
		});

		level3Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				clearPrefrences();
				// Go to MyLeads
				Intent intent = new Intent(MyleadsSummaryActivity.this, MyLeads.class);

				intent.putExtra("page", 2);

				startActivity(intent);

			}
		});

		previewDocumentBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (CommonHelper
						.isOnline(MyleadsSummaryActivity.this)) {
					// The request body holds only the lead ID, for example {"LeadId":"123"}.
					// Putting a null leadID removes the key, which leaves an empty object.
					JSONObject jsonObject = new JSONObject();

					try {
						jsonObject.put("LeadId", leadID);

					} catch (JSONException e) {

						e.printStackTrace();
					}

					// The reply arrives in onTaskCompleted under GET_PREVIEW_DOC, which stores the
					// list and opens the preview screen.
					ServerAPIWrapper.getPreviewDoc(
							MyleadsSummaryActivity.this,
							jsonObject.toString(), null);
				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"MyLeadSummaryActivity",
									"Need internet connection to complete this action.");
				}

			}

		});

		updateActionBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						MyLeadUpdateActionActivity.class);
				startActivity(intent);

			}

		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				CommonHelper.logout(MyleadsSummaryActivity.this);

			}
		});

		backButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6F);

					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1.0F);

					// The screen opened on back depends on the global ON_BACK_PRESSED value: 1
					// opens appointment results, and any other value opens the lead list.
					switch (E2EConstants.ON_BACK_PRESSED) {
					case 1:
						intent = new Intent(MyleadsSummaryActivity.this,
								MyAppointmentResultActivity.class);
						startActivity(intent);
						break;

					default:
						intent = new Intent(MyleadsSummaryActivity.this,
								MyLeadListActivity.class);
						startActivity(intent);
						break;
					}

					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					dashBoardButton.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1.0F);

					// Navigation to the home screen waits for the user to confirm.
					confirmationAlertBox();

					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Checks three keys in a copy of jsonObjectResult and shows one alert listing every missing
	 * field. For example, an empty gender and an empty branch give a count of 2 and the lines
	 * "Gender" and "Branch". Returns false on any exception: getString throws when a key is
	 * absent, and a null jsonObjectResult throws on toString.
	 */
	private boolean validateMandatoryFields() {

		try {
			Gson gson = new Gson();

			try {
				JSONObject jsonObj = new JSONObject(
						jsonObjectResult.toString());

				String dateOfBirth = jsonObj.getString("dateOfBirth");
				String gender = jsonObj.getString("gender");
				// The key name includes the literal text "(Hub)".
				String branch = jsonObj.getString("branch(Hub)");

				int count = 0;
				String MissedMandatoryFields = "";

				if (dateOfBirth.equalsIgnoreCase("") || dateOfBirth == null) {
					MissedMandatoryFields += "" + "\nDate Of Birth";

					count++;
				}

				if (gender.equalsIgnoreCase("")) {
					MissedMandatoryFields += "" + "\nGender";
					count++;
				}

				if (branch.equalsIgnoreCase("")) {
					MissedMandatoryFields += "" + "\nBranch";
					count++;
				}

				System.out.println("Count " + count);

				if (count != 0) {
					CommonHelper
							.showCustomAlert(
									this,
									getLayoutInflater(),
									"MyLeadSummaryActivity",
									"Please enter all the mentioned fields below : "
											+ MissedMandatoryFields);

					return false;
				} else {

					return true;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Clears the per-level preference files LevelData, L2 and L3. L1 is not cleared:
	 * getTemplateFromServer stores there the template that the level screens build from.
	 */
	protected void clearPrefrences() {

		SharedPreferences preferences = this.getSharedPreferences(
				"LevelData", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the files are already empty when the next screen
		// starts.
		preferences.edit().clear().commit();

		preferences = this.getSharedPreferences("L1",
				Context.MODE_PRIVATE);
		preferences.edit().clear();
		preferences.edit().commit();

		preferences = this.getSharedPreferences("L2",
				Context.MODE_PRIVATE);
		preferences.edit().clear().commit();

		preferences = this.getSharedPreferences("L3",
				Context.MODE_PRIVATE);
		preferences.edit().clear().commit();

	}

	/**
	 * Binds every view field and sets the initial button states. It must run before
	 * setActionOnView and setDataToView, which use these fields. It also resets static level-2
	 * fragment state for the new lead.
	 */
	private void initializeViews() {

		applicationIdEt = (EditText) findViewById(R.id.applicationId_id);
		productEt = (EditText) findViewById(R.id.product_id);
		leadStatusEt = (EditText) findViewById(R.id.leadStatus_id);
		nextActionEt = (EditText) findViewById(R.id.nextAction_id);
		leadContactedEt = (EditText) findViewById(R.id.leadContacted_id);
		applicationStatusEt = (EditText) findViewById(R.id.applicationstatuset);
		applicationAgeEt = (EditText) findViewById(R.id.applicationageet);
		loanValueEt = (EditText) findViewById(R.id.loanvalueet);
		leadDocumentStatusEt = (EditText) findViewById(R.id.leaddocumentet);

		level1Btn = (Button) findViewById(R.id.level1_button_id);
		level2Btn = (Button) findViewById(R.id.level2_button_id);
		level3Btn = (Button) findViewById(R.id.level3_button_id);

		previewDocumentBtn = (Button) findViewById(R.id.preview_id);
		updateActionBtn = (Button) findViewById(R.id.update_action_id);

		// Top Branding Items
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);

		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);

		leadProfileImage = (ImageView) findViewById(R.id.leadProfileImage);

		trailHistoryButton = (Button) findViewById(R.id.trailHistoryButton);
		workflowHistoryButton = (Button) findViewById(R.id.workFlowHistoryId);

		UpdateTrailButton = (Button) findViewById(R.id.updateTrailBtn);
		updateappstatusButton = (Button) findViewById(R.id.updateapplicationStatus);
		updatedocumentStatusButton = (Button) findViewById(R.id.updatedocumentStatus);

		fieldVerificationButton = (Button) findViewById(R.id.fieldVerification);

		// Save, reset and forward are dimmed to 60% and get no listeners in setActionOnView.
		forwardButton.setAlpha(0.6F);
		saveButton.setAlpha(0.6F);
		resetButton.setAlpha(0.6F);

		// Resets the level-2 fragment's static flag, counter and lists so that values from a
		// previous lead are not carried over.
		MyLeadLevel2Fragment.enableFirBtn = false;
		MyLeadLevel2Fragment.countAdd = 0;
		MyLeadLevel2Fragment.firstatus = new ArrayList<>();
		MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();

		// ### DocumentStatus Button always disabled
		updatedocumentStatusButton.setEnabled(false);
		// Called after setEnabled, passing the button whose enabled state was just set.
		ButtonState.checkButtonState(MyleadsSummaryActivity.this,
				updatedocumentStatusButton);

		// ### Field Verification Button disabled for the FOS role
		if (!HomeFragment.profileDetails.getResponsibilityInfos().get(0)
				.getRole().equalsIgnoreCase("BankToBackEndInternalFOS")) {
			// The role comes from the first responsibility entry of HomeFragment's profile. A null
			// profile or an empty list throws here, and onCreate calls this method outside any try
			// block.
			fieldVerificationButton.setEnabled(true);
		} else {
			fieldVerificationButton.setEnabled(false);
		}

		ButtonState.checkButtonState(MyleadsSummaryActivity.this,
				fieldVerificationButton);

		// ### WorkFlow History Button always false
		workflowHistoryButton.setEnabled(false);
		ButtonState.checkButtonState(MyleadsSummaryActivity.this,
				workflowHistoryButton);

		// ### Back Button on ToolBar

		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);

		// Sets the toolbar title to "My Leads".
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

		toolbarText.setText("My Leads");

		// The toolbar back icon uses the system back behaviour. The branded back button instead
		// opens a screen chosen by ON_BACK_PRESSED.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

	}

	/**
	 * Adds only a positive button here; the message and any other dialog settings come from
	 * E2EHelper.defaultDialog.
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder builder = E2EHelper
				.defaultDialog(
						this,
						"Are you sure you want to go to dashboard ?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(MyleadsSummaryActivity.this, Home.class);
				startActivity(intent);
			}
		});
		AlertDialog alert = builder.create();
		// ColorDrawable(0) is fully transparent, so the window draws no background of its own
		// behind the dialog.
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// A window feature has to be requested before the dialog builds its content, which is why
		// this call comes before show().
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

		alert.show();

	}

	/**
	 * Matches the reply by rebuilding the image URL from GET_IMAGE, using profileImage as the file
	 * name and an empty path. Only a reply whose API name equals that string is handled. A 200 or
	 * 201 code shows the bitmap, and any other code shows an alert and logs the failure.
	 */
	@Override
	public void onFileRequestCompleted(String apiName, Bitmap bitmapImage,
			int code) {

		if (apiName
				.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}",
						profileImage).replace("{path}", ""))) {
			if (code == 200 || code == 201) {

				leadProfileImage.setImageBitmap(bitmapImage);

			} else {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Failed to fetch profile image from server.");
				Log.e(TAG, "Failed to get the user Image from server ");
			}

		}

	}

	/**
	 * Downloaded-file replies are ignored.
	 */
	@Override
	public void onFileRequestCompleted(String apiName, File downloadedFile,
			int code) {

	}

	/**
	 * Central dispatcher for all text replies. A 401 logs the user out before any API name is
	 * checked. Other replies are routed by testing whether the API name contains each constant in
	 * turn. The first matching branch wins, so an API name that contains two constants goes to the
	 * earlier branch.
	 */
	@Override
	public void onTaskCompleted(String apiName, String result, int code) {
		if (code == HttpsURLConnection.HTTP_UNAUTHORIZED) {
			HomeFragment.logout401error(MyleadsSummaryActivity.this);

		} else {

			if (apiName.contains(E2EConstants.GET_PREVIEW_DOC)) {

				// Code 0 is treated as a connection failure. The code is prefixed to the message,
				// giving for example "0Couldn't establish internet connection.".
				if (code == 0) {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ "Couldn't establish internet connection.");

				} else if (code == 200
						|| code == 201) {

					
					System.out.println("Inside  : ");
				
					// Stores the raw reply and the lead ID in "ListOfDocuments", then sets the
					// shared LEVEL_INDICATOR to 8 before starting the preview screen.
					SharedPreferences preferences = this
							.getSharedPreferences(
									"ListOfDocuments",
									Context.MODE_PRIVATE);
					
					Editor mEditor = preferences.edit();
					mEditor.putString("listOfDocuments", result);
					
					mEditor.putString("leadid", leadID);
					mEditor.commit();
					Gson gson = new Gson();

					Intent myIntent = new Intent(this,
							PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 8;
					startActivity(myIntent);

				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ " Unknown Error. Contact Administrator. ");

				}

			} else if (apiName.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

				if (code == 0) {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ "Couldn't establish internet connection.");

				} else if (code == 200
						|| code == 201) {

					// Stores the reply the same way as the preview reply but without the lead ID.
					// Each array element is also parsed into a DocumentPojo. A parse error is
					// logged and does not stop the switch to the preview screen.
					SharedPreferences preferences = this
							.getSharedPreferences(
									"ListOfDocuments",
									Context.MODE_PRIVATE);
					Gson gson = new Gson();

					Editor mEditor = preferences.edit();
					mEditor.putString("listOfDocuments", result);
					mEditor.commit();

					List<DocumentPojo> listOfDocuments = new ArrayList<DocumentPojo>();

					JSONArray jsonArray;
					try {
						jsonArray = new JSONArray(result);

						for (int index = 0; index < jsonArray.length(); index++) {
							listOfDocuments
									.add(gson.fromJson(jsonArray.get(index)
											.toString(), DocumentPojo.class));
						}

					} catch (JSONException e) {
						Log.e("", "", e);
					}

					Intent myIntent = new Intent(this,
							PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 8;
					startActivity(myIntent);
				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ " Unknown Error. Contact Administrator. ");

				}

			}

			else if (apiName.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {

				if (code == 0) {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ "Couldn't establish internet connection.");

				} else if (code == 200
						|| code == 201) {

					System.out.println(result);

					Gson gson = new Gson();

					// The fresh summary replaces the displayed fields and the static status, and
					// the raw reply is cached under "LeadSummaryPref".
					leadSummary = gson
							.fromJson(result, MyLeadSummary.class);

					setDataToView(leadSummary);
					myAppStatus=leadSummary.getApplicationStatus();
					// Storing in SharedPrefrence

					try {
						SharedPreferences pref = this.getSharedPreferences(
								"LeadSummaryPref",
								Context.MODE_PRIVATE);
						Editor editor = pref.edit();

						// clear() followed by commit() empties the file first, so keys from a
						// previous lead do not survive next to the new ones.
						editor.clear();
						editor.commit();

						editor.putString("LeadSummary", result);

						editor.putString("leadid", leadID);

						editor.commit();

					} catch (Exception e) {
					}

				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ " Unknown Error. Contact Administrator. ");

				}

			}

			else if (apiName.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {

				getValuesForConfortableLoantenure(apiName, result, code);

			}

			else if (apiName.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {

				getDataForBusinessType(apiName, result, code);

			}

			else if (apiName.contains(E2EConstants.GET_VIEW_MYLEAD)) {

				if (code == 0) {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ "Couldn't establish internet connection.");

				} else if (code == 200
						|| code == 201) {

					try {
						// Resets the upload screen's document buttons. A failure there is ignored
						// so that the caching below still happens.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception ex) {
					}

					SharedPreferences pref = this.getSharedPreferences(
							"myleadsummary",
							Context.MODE_PRIVATE);

					Editor editor = pref.edit();

					// Replaces the cached summary that onCreate reads the next time this activity
					// starts.
					editor.clear();
					editor.commit();

					editor.putString("myleadsummarydata", result);
					editor.putString("leadid", leadID);

					editor.commit();

					// ****** Clearing the Docs Check Pref ***************** //
					SharedPreferences pref1 = this.getSharedPreferences(
							"DocsCheck",
							Context.MODE_PRIVATE);

					Editor editor1 = pref1.edit();

					// Empties DocsCheck so that document checks start fresh for this lead.
					editor1.clear();
					editor1.commit();

				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									code
											+ " Unknown Error. Contact Administrator. ");

				}

			}

			else if (apiName.contains(E2EConstants.GET_TEMPLATE_ID)) {

				getTempletIdFromServer(apiName, result, code);

			}

			else if (apiName.contains(E2EConstants.GET_TEMPLATE)) {

				getTemplateFromServer(apiName, result, code);

			}

			else if (apiName.contains(E2EConstants.GET_PROPERTY_USAGE)) {

				getPropertyUsage(apiName, result, code);
			}
		}
	}

	/**
	 * Both property-usage requests sent from onCreate land here. A successful reply goes to
	 * FetchDropdownValuesFromServerJson, and any other code, including 0, shows an alert
	 * containing only the code.
	 */
	private void getPropertyUsage(String apiName, String result, int code) {

		if (code == 200 || code == 201) {

			System.out.print(result);
			FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(result);

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "\n" + code);
		}

	}

	/**
	 * Requests the template only when the reply carries a non-empty template ID. A parse failure
	 * triggers back navigation, prints the error and shows an alert. Non-success codes are only
	 * logged.
	 */
	private void getTempletIdFromServer(String apiName, String result, int code) {
		if (code == 200 || code == 201) {

			try {

				TemplateData templateData = new Gson().fromJson(result,
						TemplateData.class);
				Log.e("---------tempate data", result);

				if (templateData.getTemplateId() != null
						&& !templateData.getTemplateId().equalsIgnoreCase("")) {
					ServerAPIWrapper.getTemplete(MyleadsSummaryActivity.this,
							templateData.getTemplateId(), null);
				}

			} catch (Exception exception) {
				this.onBackPressed();
				exception.printStackTrace();
				CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,
						"Issue with tempalte data");
			}
		} else {
			Log.e("Home activity", "" + code);
		}

	}

	/**
	 * Saves the template JSON under key "L1" in the "L1" file, which clearPrefrences leaves
	 * intact, then builds views from it.
	 */
	private void getTemplateFromServer(String apiName, String result, int code) {

		if (code == 0) {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					code + "Couldn't establish internet connection.");

		} else if (code == 200 || code == 201) {

			SharedPreferences pref = this.getSharedPreferences(
					"L1", Context.MODE_PRIVATE);

			Editor editor = pref.edit();
			if (result != null) {
				editor.putString("L1", result);
			}
			// commit() is synchronous, so creatingViewsInLayout reads the new value immediately
			// afterwards.
			editor.commit();

			creatingViewsInLayout();

		} else {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					code + "\n Unknown Error. Contact Administrator. ");

		}

	}

	/**
	 * Flat list of level-1 template entries. It is rebuilt on each template reply and shared
	 * statically.
	 */
	public static ArrayList<TemplateData> masterListLevel1;

	/**
	 * Reads the stored template back, converts it to LevelTemplateData and copies its array into
	 * masterListLevel1 before handing it to UmeedLevelSeparateHelper.createViews.
	 */
	private void creatingViewsInLayout() {

		SharedPreferences pref4 = this.getSharedPreferences(
				"L1", Context.MODE_PRIVATE);

		String level1Template = pref4.getString("L1",
				"");

		masterListLevel1 = new ArrayList<TemplateData>();

		LevelTemplateData level1TemplateData = new LevelTemplateData();

		try {
			Log.i(TAG, "L1");
			Gson gson = new Gson();

			// The regex "\\\\" matches a single backslash, so an escaped quote \" becomes a plain
			// quote. new JSONObject then throws JSONException for text that is not a JSON object,
			// which leaves the list empty.
			level1Template = level1Template.replaceAll("\\\\", "");
			new JSONObject(level1Template);

			level1TemplateData = gson.fromJson(level1Template, LevelTemplateData.class);

			for (int i = 0; i < level1TemplateData.getTemplateData().length; i++) {
				masterListLevel1.add(level1TemplateData.getTemplateData()[i]);

			}

		} catch (JSONException error) {
			Log.e(TAG, "Error while convert Object to JSON", error);
		}

		// Runs even when parsing failed, in which case it receives an empty list.
		UmeedLevelSeparateHelper.createViews(masterListLevel1,
				MyleadsSummaryActivity.this);

	}

	/**
	 * Rebuilds the shared tenure list with a "Select" entry first, then one entry per array
	 * element named by its "loanPeriod" value. For example, a reply with two periods gives three
	 * entries. On a parse failure the list is replaced by a new one holding only the placeholder.
	 */
	private void getValuesForConfortableLoantenure(String apiName,
			String result, int code) {

		if (code == 200 || code == 201) {

			try {

				if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
					ValidationHelper.comfortableTenureOfLoanList.clear();
				}
			} catch (Exception e) {
				Log.e("", e.getMessage());
			}

			GenericSpinnerData genericPojo = new GenericSpinnerData();

			genericPojo.setId("");
			genericPojo.setName("Select");

			ValidationHelper.comfortableTenureOfLoanList.add(genericPojo);

			try {

				JSONArray resultArray = new JSONArray(result);

				for (int i = 0; i < resultArray.length(); i++) {

					JSONObject jsonObject = resultArray.getJSONObject(i);

					genericPojo = new GenericSpinnerData();
					// Every ID is left empty; only the names are filled.
					genericPojo.setId("");

					genericPojo.setName(jsonObject.getString("loanPeriod"));

					ValidationHelper.comfortableTenureOfLoanList
							.add(genericPojo);          

				}

			} catch (Exception ex) {
                 
				// A new list replaces any partly filled one, keeping only the placeholder.
				ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
				
				GenericSpinnerData genericPojo1 = new GenericSpinnerData();

				genericPojo1.setId("");
				genericPojo1.setName("Select");

				ValidationHelper.comfortableTenureOfLoanList.add(genericPojo1);

				Log.e(TAG,ex.getMessage());
			}

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "\n" + code);
		}
	}

	/**
	 * Builds the shared business-type list the same way, with a "Select" placeholder and then one
	 * entry per "name" value. The placeholder is added only inside the loop at index 0, so an
	 * empty array leaves the list empty. For example, ["A","B"] gives Select, A, B, while [] gives
	 * nothing.
	 */
	private void getDataForBusinessType(String apiName, String result, int code) {

		if (code == 200 || code == 201) {

			try {

				try {

					if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
						ValidationHelper.natureOfBusinessOfList.clear();
					}
				} catch (Exception e) {
					Log.e("", e.getMessage());
				}

				JSONArray businessArray = new JSONArray(result);

				for (int index = 0; index < businessArray.length(); index++) {

					if (index == 0) {

						GenericSpinnerData genericPojo = new GenericSpinnerData();

						genericPojo.setId("");
						genericPojo.setName("Select");

						ValidationHelper.natureOfBusinessOfList
								.add(genericPojo);
					}

					JSONObject jsonObjectOfbusiness = businessArray
							.getJSONObject(index);

					String businessName = jsonObjectOfbusiness
							.getString("name");

					GenericSpinnerData genericPojo = new GenericSpinnerData();

					genericPojo.setId("");

					genericPojo.setName(businessName);

					ValidationHelper.natureOfBusinessOfList.add(genericPojo);
				}

			} catch (Exception ex) {
				// On a bad reply a new list replaces the partial one, keeping only the
				// placeholder.
				ValidationHelper.natureOfBusinessOfList = new ArrayList<>();
				
				GenericSpinnerData genericPojo = new GenericSpinnerData();

				genericPojo.setId("");
				genericPojo.setName("Select");

				ValidationHelper.natureOfBusinessOfList.add(genericPojo);
				Log.e(TAG,ex.getMessage());
			}
		} else {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					code + " Unknown Error. Contact Administrator. ");

		}

	}

}
