/*
 * Lets the user move a lead's application to its next workflow status, optionally reassign it, and
 * post a remark and a next-action date with the change. onCreate reads the lead id, current status
 * and application id from the intent into static fields on MyleadsSummaryActivity, fills the
 * assignee spinner from one of two fixed lists, and posts the current status to the server. The
 * reply comes back through onTaskCompleted, which fills the change-to spinner and a parallel list
 * of status ids. On submit, validate copies the widget values into string fields and maps the
 * chosen position to an id; sendFeedBack then posts the status change and a feedback record while
 * online, and a 200 or 201 reply to the status post opens Home. Several widget fields are static
 * and shared between instances, so onDestroy clears them only when this instance created them.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PostAppStatusJson;
import com.solvavel.ensource_fe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApplicationStatusActivity extends Activity implements
		OnTaskCompleted {

	/**
	 * Prefix used only in processUpdatefeedbackResponse when an error reply has an empty body,
	 * giving for example "Error code : 500 Unknown Error. Contact Administrator. ".
	 */
	private static final String ERROR_MESS = "Error code : ";
	/**
	 * Serves both as the log tag and as the title passed to every CommonHelper.showCustomAlert
	 * call in this class.
	 */
	private final String TAG = "Update Feedback";

	/**
	 * Both stay 0.0 until getGPSLocationObject finds a current or last known location, which also
	 * fills the string copies getLatitude and getLongitude.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
	/**
	 * Request code handed to startResolutionForResult when the location settings check asks the
	 * user to act; it has the same value, 101, as REQUEST_PERMISSION_SETTING.
	 */
	final int REQUEST_CHECK_SETTINGS = 101;

	/*
	 * Constants
	 */
	public static final String CLASS_NAME = "UpdateApplicationStatusActivity";
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	public static final String ACCOUNT_DETAILS = "accountDetails";

	/*
	 * Custom Widgets
	 */
	private CustomTextView toolbarText;

	/*
	 * Buttons & Toggle Button
	 */
	private Button updateFeedbackBtn, backBtn, homeBtn, nextBtn, saveBtn,
			resetBtn;
	/**
	 * Clicking it calls CommonHelper.logout with this activity.
	 */
	private ToggleButton logOut;

	/*
	 * ArrayLists and Maps
	 */
	ArrayList<String> changeToStatus;

	/**
	 * Filled in a fixed order by getDispostionCodesMasterFromServer, so an entry's index depends
	 * on its position in that method.
	 */
	private List<DispositionMaster> dispositionsCode;

	ArrayList<String> dispoString;
	ArrayList<String> AssignToList;
	/**
	 * Assignees shown in assignToSpinner; loadSpinnerDataForAssign picks the list by whether
	 * xPegaApplicationId is set.
	 */
	ArrayList<AssigneePojo> AssignToListIDs;
	ArrayList<String> userNameList;

	/**
	 * Index 0 holds the "HH" placeholder and index i the text of i, so the list runs
	 * "HH","1".."24" (25 entries); timeInmins runs "MM","1".."60" (61 entries).
	 */
	ArrayList<String> timeInHrs;
	ArrayList<String> timeInmins;
	/**
	 * These are static, so they always point at the views of the most recently created instance;
	 * initialize assigns them and onDestroy may clear them.
	 */
	public static Spinner userNameSpinner, assignToSpinner, changetoAppStatus,
			timeinhrs, timeinmins;
	/**
	 * Maps a group label to its codes, filled by loadDispositionCodeGroup; a repeated put for the
	 * same label replaces the earlier list.
	 */
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();

	String userName;

	/*
	 * Variables
	 */
	private String accountNumber, dispositionCode, dispositionCodeGroup,
			escalateTo, customerMet, getLatitude, getLongitude;

	private String nonPayStr = "";

	/*
	 * ImageView
	 */
	private ImageView back, myBankLogo;

	/*
	 * EditTexts
	 */
	public static EditText applicationStatusSpinner;
	/**
	 * Read by validate into remarksIfAnyStr and by sendFeedBack as the feedback remarks.
	 */
	private EditText remarksET, reasonforassign;
	/**
	 * Holds the date chosen in the picker as dd-MM-yyyy text; sendFeedBack reads it again when
	 * building the feedback.
	 */
	public EditText nextactiondateEt;

	/*
	 * Spinner
	 */
	private Spinner reasonforNonPayment;

	/*
	 * Objects
	 */
	private Activity activity;

	/*
	 * PERMISSIONS
	 */

	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	/**
	 * Request code used when the user is sent to the app's system settings page from
	 * checkPermission.
	 */
	private static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * checkPermission tests these six one by one; the CAMERA entry at index 0 also serves as the
	 * SharedPreferences key recording that a request has already been made.
	 */
	private String[] permissionsRequired = new String[] {
			Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private boolean sentToSettings = false; /*
											 * Track's whether the app went to
											 * Permission "Application Settings"
											 * page.
											 */
	private SharedPreferences permissionStatus;

	/*
	 * Date Picker Variables
	 */
	private Calendar datePicker;
	/**
	 * Filled by fromDatePickerTapped from today's date; month is the zero-based value Calendar
	 * returns.
	 */
	private int year, month, day, fromDay;

	/**
	 * Copy of the current status text, refreshed by validate.
	 */
	private String appstatusString = "";
	/**
	 * Some defaults are "" and some a single space; constructJsonForSubmit treats
	 * assignToSpinnerString equal to " " as no assignee, and the value changes only when an
	 * assignee at a position above 0 is chosen.
	 */
	public String changetoAppStatusString = "",
			timeinhrsString = "", timeinminsString = " ",
			assignToSpinnerString = " ", userNameSpinnerString = "",
			nextactiondateEtString = " ", remarksIfAnyStr = " ";

	/**
	 * Taken from the intent extras; when non-null loadSpinnerDataForAssign uses the field-user
	 * list, otherwise the sale list.
	 */
	private String xPegaApplicationId;
	/**
	 * The name and id lists are parallel: index i of each comes from the same next-status entry in
	 * the server reply, and validate relies on that pairing.
	 */
	private ArrayList<String> changeToCurrentFVList, changeFvArrayList,
			changeToCurrentFVIdList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: views are looked up first, then the time lists are built before
		// loadSpinners binds them, and listeners attach only after every view they touch has been
		// found.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_appstatus_main);

		changeToStatus = new ArrayList<String>();
		AssignToList = new ArrayList<String>();

		initialize();
		initializeAllViews();

		loadTimeSpinnerData();
		// If there are no extras, bundle is null and the first getString throws; the catch leaves
		// the static lead fields with whatever an earlier screen stored and xPegaApplicationId
		// null.
		try {
			Bundle bundle = getIntent().getExtras();
			// The lead id and status go into MyleadsSummaryActivity's static fields, which
			// constructJson, constructJsonForSubmit and sendFeedBack read later instead of keeping
			// their own copies.
			MyleadsSummaryActivity.myLeadID = bundle.getString("leadID");
			MyleadsSummaryActivity.myAppStatus = bundle.getString("appStatus");
			xPegaApplicationId = bundle.getString("xPegaApplicationId");
			applicationStatusSpinner.setText(MyleadsSummaryActivity.myAppStatus);
			applicationStatusSpinner.setEnabled(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the extras are read because xPegaApplicationId decides which assignee list is
		// shown.
		loadSpinnerDataForAssign();
		// Asynchronous request for the statuses the lead may move to; the reply arrives in
		// onTaskCompleted under the CURRENT_APP_STATUS URL and fills changetoAppStatus.
		ServerAPIWrapper.postCurrentStatus(this, constructJson(), null);
		clickListener();
		loadSpinners();

		// A status of "stopped" in any letter case locks every input and the submit button; any
		// other status unlocks them. When no status was passed, neither branch runs and the
		// widgets keep their layout defaults.
		if (MyleadsSummaryActivity.myAppStatus != null) {
			if (MyleadsSummaryActivity.myAppStatus.equalsIgnoreCase("stopped")) {
				applicationStatusSpinner.setEnabled(false);
				changetoAppStatus.setEnabled(false);
				nextactiondateEt.setEnabled(false);
				timeinhrs.setEnabled(false);
				// Both branches put the hour and minute spinners at position 1 after loadSpinners
				// has attached their adapters.
				timeinhrs.setSelection(1);

				timeinmins.setEnabled(false);
				assignToSpinner.setEnabled(false);
				timeinmins.setSelection(1);

				userNameSpinner.setEnabled(false);
				remarksET.setEnabled(false);
				updateFeedbackBtn.setEnabled(false);
			} else {
				applicationStatusSpinner.setEnabled(true);
				changetoAppStatus.setEnabled(true);
				nextactiondateEt.setEnabled(true);
				timeinhrs.setEnabled(true);
				timeinhrs.setSelection(1);
				timeinmins.setSelection(1);

				timeinmins.setEnabled(true);
				assignToSpinner.setEnabled(true);
				userNameSpinner.setEnabled(true);
				remarksET.setEnabled(true);
				updateFeedbackBtn.setEnabled(true);
			}
			// Called only when a status was passed in, after the enabled state of the submit
			// button has been settled by one of the branches above.
			ButtonState.checkButtonState(this, updateFeedbackBtn);
		}

	}

	/**
	 * Builds the body for the current-status request, for example
	 * {"CurrentStatus":"Open","WorkFlowStatus":"lap","AccountabilityTypeId":role}, where role is
	 * the role of the first responsibility in the profile. If reading the profile throws, the
	 * exception is printed and the object built so far is returned, so the earlier keys are still
	 * sent.
	 */
	private String constructJson() {
		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
			jsonObject.accumulate("WorkFlowStatus", "lap");
			jsonObject.accumulate("AccountabilityTypeId",
					HomeFragment.profileDetails.getResponsibilityInfos()
							.get(0).getRole());

			return jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Builds the status-change body in one of two shapes. With no assignee chosen it is a plain
	 * JSON object with ApplicationStatus, LeadId and WorkFlowName; otherwise Gson serialises a
	 * PostAppStatusJson that also carries UserIds holding the one chosen assignee id. On an
	 * exception it returns "", which sendFeedBack treats as nothing to send.
	 */
	private String constructJsonForSubmit() {
		JSONObject jsonObject = new JSONObject();
		String jsonString = "";
		// Built before the branch but read only by the Gson branch.
		ArrayList<String> userIds = new ArrayList<String>();
		userIds.add(assignToSpinnerString);
		try {
			PostAppStatusJson postStatusPojo = new PostAppStatusJson();

			if (assignToSpinnerString != null
					&& assignToSpinnerString.equalsIgnoreCase(" ")) {
				jsonObject.accumulate("ApplicationStatus",
						changetoAppStatusString);
				jsonObject.accumulate("LeadId", MyleadsSummaryActivity.myLeadID);
				jsonObject.accumulate("WorkFlowName",
						AddLeadLevel1DynamicFragment.workflowDynamic);
				jsonString = jsonObject.toString();
			} else {
				postStatusPojo.setApplicationStatus(changetoAppStatusString);
				postStatusPojo.setLeadId(MyleadsSummaryActivity.myLeadID);
				postStatusPojo
						.setWorkFlowName(AddLeadLevel1DynamicFragment.workflowDynamic);
				postStatusPojo.setUserIds(userIds);

				jsonString = new Gson().toJson(postStatusPojo);
			}
			return jsonString;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Looks up the form widgets into their static fields and sets the toolbar title. The toolbar
	 * back image calls onBackPressed directly, with no confirmation dialog, unlike the back button
	 * and the back key.
	 */
	public void initialize() {
		applicationStatusSpinner = (EditText) findViewById(R.id.currentApplicationStatusET);
		changetoAppStatus = (Spinner) findViewById(R.id.changetoapplicationcodeET);
		nextactiondateEt = (EditText) findViewById(R.id.applicationnextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.applicationtimeinhrs);
		// This runs before any adapter is attached; onCreate selects position 1 again after
		// loadSpinners.
		timeinhrs.setSelection(1);
		timeinmins = (Spinner) findViewById(R.id.applicationtimeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.applicationassignToSpinner);
		userNameSpinner = (Spinner) findViewById(R.id.applicationuserNameSpinner);

		remarksET = (EditText) findViewById(R.id.remarksifany);

		updateFeedbackBtn = (Button) findViewById(R.id.updateApplicationSubmit);
		// The back image id comes from the com.solvavel.crop R class, not this app's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Update Application Status");
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				UpdateApplicationStatusActivity.this.onBackPressed();
			}
		});

	}

	@Override
	public void onUserInteraction() {
		// The shared counter is started on resume and on pause, and restarted by any touch or key
		// event in this activity.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * The context check makes an older instance leave the statics alone when a newer instance has
	 * already reassigned them, so the newer screen keeps its views; otherwise the references to
	 * this instance's views are dropped.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (changetoAppStatus != null && changetoAppStatus.getContext() == this) {
			userNameSpinner = null;
			assignToSpinner = null;
			changetoAppStatus = null;
			timeinhrs = null;
			timeinmins = null;
			applicationStatusSpinner = null;
		}
	}

	private void clickListener() {
		// Each touch listener in this method dims its view to 0.6 on ACTION_DOWN and returns true
		// so the same gesture's ACTION_UP is delivered; ACTION_UP restores full alpha and acts,
		// and every other action returns false.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// check connectivity before opening the browser
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.vendor-site.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,

										"Need internet connection to complete this action.");
					}
					return true;

				}
				return false;
			}
		});

		// validate must run first because it fills changetoAppStatusString and the other fields
		// that sendFeedBack and constructJsonForSubmit read; any exception while sending is
		// printed and the screen stays as it is.
		updateFeedbackBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				if (validate()) {
					try {
						sendFeedBack();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UpdateApplicationStatusActivity.this);
			}
		});

		// Asks for confirmation through AlertHelper.displayAlertBackPress; any exception thrown
		// while showing the dialog is ignored.
		backBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1.0f);
					try {
						AlertHelper
								.displayAlertBackPress(
										"",
										"Are you sure you want to go to previous page ?",
										getLayoutInflater(),
										UpdateApplicationStatusActivity.this);
					} catch (Exception e) {

					}
					return true;

				}
				return false;
			}
		});

		// Shows the same confirmation text but passes Home's class name to
		// AlertHelper.displayAlert.
		homeBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					try {
						AlertHelper
								.displayAlert(
										"",
										"Are you sure you want to go to previous page ?",
										Home.class.getName(), getLayoutInflater());
					} catch (Exception e) {

					}
					return true;

				}
				return false;
			}
		});

		// Only positions above 0 are read, so returning to position 0 keeps the previously chosen
		// id in assignToSpinnerString.
		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				if (position > 0) {
					AssigneePojo assignee = (AssigneePojo) parent
							.getItemAtPosition(position);

					assignToSpinnerString = assignee.getId();
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Only changes alpha; on ACTION_UP it breaks out of the switch and returns false, and no
		// other work is done for this button.
		saveBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha(1.0f);
					break;

				}
				return false;
			}
		});

		nextactiondateEt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				fromDatePickerTapped(v);
			}
		});

	}

	/**
	 * Opens a date picker starting at today's date and writes the chosen date back into
	 * nextactiondateEt. The dialog's own year and day parameters shadow the fields, so picking a
	 * date does not change the fields.
	 */
	public void fromDatePickerTapped(View view) {
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);

		datePicker.set(year, month, fromDay);

		DatePickerDialog dialog = new DatePickerDialog(this,
				AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int monthOfYear,
							int day) {
						// DatePicker months are zero-based, so one is added; for example day 5 and
						// monthOfYear 2 give "05-03-" followed by the year, with day and month
						// padded to two digits.
						monthOfYear = monthOfYear + 1;
						nextactiondateEt.setText(new StringBuilder()
								.append(day < 10 ? "0" + day : day).append("-")
								.append(monthOfYear < 10 ? "0" + monthOfYear : monthOfYear)
								.append("-").append(year).toString());
					}
				}, year,
				month, fromDay);

		dialog.show();

	}

	/*
	 * Function to check Location Settings
	 */
	private void checkGPSLocation() {
		// If the GPS provider is off, or asking about it throws so gpsEnabled stays false, the
		// settings check runs; otherwise a location is read and then permissions are checked.
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		boolean gpsEnabled = false;
		try {

			gpsEnabled = manager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);

		} catch (Exception ex) {
		}

		if (!gpsEnabled) {
			checkLocationSettings();
		} else {
			/*
			 * If GPS is already turned On, then we also don't need to request
			 * for location updates.Just get GPS location and pass it to server
			 */
			getGPSLocationObject();
			checkPermission();

		}

	}

	/*
	 * Method to Initialize all View Objects
	 */
	private void initializeAllViews() {
		// Looks up the toolbar buttons and logo used by clickListener; nextBtn is shown at half
		// alpha.
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		nextBtn.setAlpha(.5f);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key shows the same confirmation as the back button and returns true, so the
		// default back handling that would finish the activity does not run; other keys go to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				AlertHelper
						.displayAlertBackPress(
								"",
								"Are you sure you want to go to previous page ?",
								getLayoutInflater(),
								UpdateApplicationStatusActivity.this);
			} catch (Exception e) {

			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Get current GPS Location
	 */
	private void getGPSLocationObject() {
		// Prefers the GPS service's current location, falls back to its last known location, and
		// when both are null starts checkLocationSettings, whose SUCCESS case calls this method
		// again after requesting updates.
		Location mCurrentLocation = LoginFragment.mGpsService.getLocation();
		if (mCurrentLocation != null) {

			latitude = mCurrentLocation.getLatitude();
			longitude = mCurrentLocation.getLongitude();

			// String copies kept alongside the doubles; they stay null until a location has been
			// found.
			getLatitude = String.valueOf(latitude);
			getLongitude = String.valueOf(longitude);
			Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);
			System.out.println("LOCISSUElast_latitude=" + latitude
					+ "LOCISSUELOGINlast_longitude=" + longitude);
		} else {

			mCurrentLocation = LoginFragment.mGpsService
					.getLastKnownLocation();
			if (mCurrentLocation != null) {

				latitude = mCurrentLocation.getLatitude();
				longitude = mCurrentLocation.getLongitude();
				getLatitude = String.valueOf(latitude);
				getLongitude = String.valueOf(longitude);
				Log.d(TAG, "last_latitude=" + latitude + "last_longitude="
						+ longitude);
				System.out.println("ISSUElast_latitude=" + latitude
						+ "ISSUELOGINlast_longitude=" + longitude);
			} else {

				Log.e(TAG, "GPS Last Known Location is also NULL");
				checkLocationSettings();
			}
		}
	}

	/*
	 * Method to check Location Availability and display message/lauch setting
	 */
	private void checkLocationSettings() {

		// Uses the GPS service's own location request and Google client, so the settings check is
		// made against the same request the service uses for updates.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService
						.getLocationRequest());

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(
						LoginFragment.mGpsService
								.getGoogleClient(), builder
								.build());

		// The callback runs asynchronously; status codes other than the three handled below fall
		// through the switch with no action.
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						// All location settings are satisfied. The client can initialize location
						// requests here.
						Log.i(TAG, "Location Settings Ok...requesting Location updates");
						// Updates are requested before the location is read so the service can
						// start producing a fix.
						LoginFragment.mGpsService.requestLocationUpdates();
						getGPSLocationObject();
						break;

					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						// Location settings are not satisfied, but this can be fixed
						// by showing the user a dialog.
						Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
						try {
							// Show the dialog by calling startResolutionForResult(),
							// and check the result in onActivityResult().
							status.startResolutionForResult(UpdateApplicationStatusActivity.this, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
							Log.e(TAG, "Could not send intent for settings");
							e.printStackTrace();
						}
						break;

					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						// Location settings are not satisfied. However, we have no way
						// to fix the settings so we won't show the dialog.
						Log.i(TAG, "Oops Sorry");
						break;
					}
			}

		});
	}

	/**
	 * Starts dispoString with one empty entry, replaces AssignToList with a new empty list, and
	 * creates userNameList.
	 */
	private void loaddispositionData() {
		dispoString = new ArrayList<String>();
		dispoString.add("");

		AssignToList = new ArrayList<String>();
		userNameList = new ArrayList<String>();

	}

	/**
	 * Index 0 of each list is a placeholder that validate turns into "", so index i holds the
	 * number i: hours 1 to 24 and minutes 1 to 60.
	 */
	private void loadTimeSpinnerData() {
		timeInHrs = new ArrayList<String>();
		timeInHrs.add("HH");
		timeInmins = new ArrayList<String>();
		timeInmins.add("MM");

		for (int i = 1; i < 25; i++) {
			timeInHrs.add(String.valueOf(i));
		}
		for (int i = 1; i < 61; i++) {
			timeInmins.add(String.valueOf(i));
		}
	}

	private void loadSpinners() {

		// Each adapter is wrapped in NothingSelectedSpinnerAdapter with emptylayout. The second
		// setDropDownViewResource call overrides the first, so the dropdown uses
		// simple_spinner_dropdown_item.
		ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(
				UpdateApplicationStatusActivity.this,
				android.R.layout.simple_spinner_item, timeInHrs);

		timeAdapter.setDropDownViewResource(R.layout.emptylayout);
		timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(timeAdapter,
				R.layout.emptylayout, UpdateApplicationStatusActivity.this));

		timeAdapter = new ArrayAdapter<String>(
				UpdateApplicationStatusActivity.this,
				android.R.layout.simple_spinner_item, timeInmins);

		timeAdapter.setDropDownViewResource(R.layout.emptylayout);
		timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(timeAdapter,
				R.layout.emptylayout, UpdateApplicationStatusActivity.this));

	}

	/**
	 * Builds an AccountFeedback_ with today's date, a PTP date when the date text parses, the
	 * remarks, the assignee id and the lead id, wraps it in AccountFeedback, builds the status
	 * body with constructJsonForSubmit, and sends both.
	 */
	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {

		AccountFeedback accountFeedback = new AccountFeedback();

		AccountFeedback_ feedback = new AccountFeedback_();

		Date now = new Date();
		try {
			// The disposition date is today in yyyy-MM-dd, using the device's default time zone.
			feedback.setDispositionDate(new SimpleDateFormat("yyyy-MM-dd")
					.format(now));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!nextactiondateEtString.equals("")
				|| nextactiondateEt.getText().toString() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			try {
				// The parse result is discarded; setPTPDate is reached only when parse does not
				// throw, otherwise the exception is printed and the PTP date stays unset.
				sdf.parse(nextactiondateEt.getText().toString());

				feedback.setPTPDate(IssueReceiptHelper
						.converDateFormatForTrail(nextactiondateEt.getText()
								.toString()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		feedback.setRemarks(remarksET.getText().toString());
		// Holds the single-space default when no assignee was chosen.
		feedback.setAssigneeId(assignToSpinnerString);
		feedback.setLeadId(MyleadsSummaryActivity.myLeadID);
		accountFeedback.setAccountFeedback(feedback);

		String jsonUpdate = null;
		try {
			jsonUpdate = constructJsonForSubmit();
		} catch (Exception e1) {
			Log.e(TAG, "Error while converting feedback to Json ");
		}
		// The status and the feedback (remarks and date) go out only when the device is online
		// and the body is non-empty. When offline, nothing is sent and no message is shown.
		if (CommonHelper.isOnline(this)) {
			if (jsonUpdate != null && !jsonUpdate.equals("")) {

				// The two posts are issued one after the other and each replies through
				// onTaskCompleted; a 200 or 201 reply to the status post moves to Home.
				ServerAPIWrapper
						.postAppStatus(UpdateApplicationStatusActivity.this,
								jsonUpdate);
				ServerAPIWrapper.postFeedback(UpdateApplicationStatusActivity.this,
						new Gson().toJson(accountFeedback));

			}
		}

	}

	/*
	 * Validations
	 */
	private boolean validate() {

		// Reset first so a choice made in an earlier validation cannot carry over into this one.
		changetoAppStatusString = "";
		if (changetoAppStatus.getSelectedItem() != null) {
			// If the status list is missing or empty, for example because the current-status reply
			// failed, the field stays "" and validation fails below.
			if (changeToCurrentFVIdList != null
					&& !changeToCurrentFVIdList.isEmpty()) {
				// The spinner position is shifted down by one to index the id list, which holds
				// only the server entries and none for the wrapper's leading row; choosing the
				// second status at position 2 reads id index 1.
				changetoAppStatusString = changeToCurrentFVIdList
						.get(changetoAppStatus.getSelectedItemPosition() - 1);
			}
		}
		Editable applicationStatus = applicationStatusSpinner.getText();
		if (applicationStatus != null) {
			appstatusString = applicationStatus.toString();
		}
		Object timeinhrsObject = timeinhrs.getSelectedItem();
		if (timeinhrsObject != null) {
			timeinhrsString = timeinhrsObject.toString();
			// The "HH" placeholder means no hour was chosen and is stored as ""; "MM" is handled
			// the same way below.
			if (timeinhrsString.equalsIgnoreCase("HH")) {
				timeinhrsString = "";
			}

		}
		Object timeinminsObject = timeinmins.getSelectedItem();
		if (timeinminsObject != null) {
			timeinminsString = timeinminsObject.toString();
			if (timeinminsString.equalsIgnoreCase("MM")) {
				timeinminsString = "";
			}
		}

		Editable nextactiondateEtObject = nextactiondateEt.getText();
		if (nextactiondateEtObject != null) {
			nextactiondateEtString = nextactiondateEtObject.toString();
		}

		Object userNameObject = userNameSpinner.getSelectedItem();
		if (userNameObject != null) {
			userNameSpinnerString = userNameObject.toString();
		}

		Editable remarksIfAnyObecjt = remarksET.getText();
		if (remarksIfAnyObecjt != null) {
			remarksIfAnyStr = remarksIfAnyObecjt.toString();
		}

		// The method copies the current widget values into the string fields read when
		// submitting, and returns false only when no change-to status is chosen.
		if (changetoAppStatusString == null || changetoAppStatusString.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Please select change to status.");
			return false;
		}
		return true;
	}

	/**
	 * Replies are routed by a substring match on the URL, and both checks run independently. A
	 * successful status submit opens Home; a successful current-status reply fills the change-to
	 * spinner; any other code for either shows the code with a generic error.
	 */
	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {

		if (url.contains(EcollectConstants.SUBMIT_APPSTATUS)) {
			if (statusCode == 200 || statusCode == 201) {

				try {
					Intent newActivity = new Intent(this, Home.class);
					startActivity(newActivity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								statusCode + " Unknown Error. Contact Administrator. ");
			}

		}

		if (url.contains(EcollectConstants.CURRENT_APP_STATUS)) {
			if (statusCode == 200 || statusCode == 201) {
				try {

					JSONArray jsonArray = null;
					Gson gson = new Gson();
					NextWorkFlowStatusPojo nextStatusPojo = new NextWorkFlowStatusPojo();
					// Both lists are recreated on each reply, so a second reply replaces the
					// entries instead of appending to them.
					changeToCurrentFVList = new ArrayList<String>();
					changeToCurrentFVIdList = new ArrayList<String>();
					// The reply must be a JSON array; if parsing fails the exception is printed,
					// the lists stay new and empty, the spinner keeps its previous adapter, and
					// validate then rejects any submit.
					jsonArray = new JSONArray(result);
					for (int m = 0; m < jsonArray.length(); m++) {
						nextStatusPojo = gson.fromJson(jsonArray.getJSONObject(m)
								.toString(), NextWorkFlowStatusPojo.class);
						changeToCurrentFVList.add(nextStatusPojo
								.getNextWorkFlowStatus());
						changeToCurrentFVIdList.add(nextStatusPojo.getId());
					}

					// Adds names in reply order, so spinner entry i after the wrapper's leading
					// row matches changeToCurrentFVIdList index i.
					ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(
							UpdateApplicationStatusActivity.this,
							android.R.layout.simple_spinner_item,
							changeToCurrentFVList);

					statusAdapter.setDropDownViewResource(R.layout.emptylayout);
					statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					changetoAppStatus
							.setAdapter(new NothingSelectedSpinnerAdapter(
									statusAdapter, R.layout.emptylayout,
									UpdateApplicationStatusActivity.this));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								statusCode + " Unknown Error. Contact Administrator. ");
			}

		}

	}

	/**
	 * Maps a feedback reply to a message: 0 means no connection, 200 or 201 shows a toast and goes
	 * back, 401 reports access denied, and any other code shows the body's "message" field or a
	 * generic error when the body is empty.
	 */
	private void processUpdatefeedbackResponse(String result, int statusCode) {

		if (statusCode == 0) {
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {

			Toast.makeText(getApplicationContext(),
					"Feedback posted successfully", Toast.LENGTH_LONG).show();
			UpdateApplicationStatusActivity.this.onBackPressed();

		} else if (statusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");
		} else {

			try {
				if (result == null || result.equals("")) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,

									ERROR_MESS
											+ statusCode
											+ " Unknown Error. Contact Administrator. ");
				} else {
					JSONObject jsonObject;
					// A non-empty body that is not JSON or lacks "message" throws JSONException,
					// which is printed, and no alert is shown.
					jsonObject = new JSONObject(result);

					String message = jsonObject.getString("message");

					CommonHelper
							.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), TAG,
									message);

				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	}

	/*
	 * Checking for all possible permissions
	 */

	private void checkPermission() {

		// Acts only when at least one of the six permissions is missing; when all are granted
		// nothing happens and the stored flag is not touched.
		if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED)

		{

			// When the system says a rationale should be shown for any permission, a dialog
			// explains it and Grant asks for all six again with PERMISSION_CALLBACK_CONSTANT.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
					permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[5])) {

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								ActivityCompat
										.requestPermissions(
												activity,
												permissionsRequired,
												PERMISSION_CALLBACK_CONSTANT);
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();
			} else if (permissionStatus.getBoolean(permissionsRequired[0],

			false)) {

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								sentToSettings = true;
								Intent intent = new Intent(
										Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package",
										getPackageName(), null);
								intent.setData(uri);
								startActivityForResult(intent,
										REQUEST_PERMISSION_SETTING);
								Toast.makeText(
										getBaseContext(),
										"Go to Permissions to Grant  Camera and Location",
										Toast.LENGTH_LONG).show();
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});
				builder.show();

			} else {
				// First request: ask for all six directly without a dialog.
				ActivityCompat.requestPermissions(activity,
						permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

			// The flag is written after whichever branch ran, so the next call that still finds a
			// missing permission and gets no rationale takes the settings branch.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		}

	}

	/*
	 * Get dispositionMaster code from Server
	 */
	private void getDispostionCodesMasterFromServer() {
		// Builds the master list in memory from 38 fixed entries without contacting any server;
		// each entry takes a code, a label and a description, and the description is "" for many.
		dispositionsCode = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCode1 = new DispositionMaster("ANF",
				"Address not found", "Address incorrect / incomplete");
		DispositionMaster dispositionCode2 = new DispositionMaster("CNF",
				"Customer not found",
				"Address visited but customer does not exist");
		DispositionMaster dispositionCode3 = new DispositionMaster("DL",
				"Door Locked", "");
		DispositionMaster dispositionCode4 = new DispositionMaster("PICK UP",
				"PICK-UP", "");
		DispositionMaster dispositionCode5 = new DispositionMaster("CB",
				"CALL BACK", "");
		DispositionMaster dispositionCode6 = new DispositionMaster(
				"NC",
				"NO CONTACT",
				"NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster dispositionCode7 = new DispositionMaster(
				"NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE",
				"PHONE RINGING");
		DispositionMaster dispositionCode8 = new DispositionMaster("BUSYLINE",
				"BUSY LINE", "");
		DispositionMaster dispositionCode9 = new DispositionMaster("OOS",
				"OUT OF STATION ", "");

		DispositionMaster dispositionCode10 = new DispositionMaster("LM",
				"LEFT MESSAGE", "");
		DispositionMaster dispositionCode11 = new DispositionMaster("FRCL",
				"LOAN FORECLOSED",
				"MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster dispositionCode12 = new DispositionMaster(
				"ODP",
				"OVERDUE PAID",
				"ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");

		DispositionMaster dispositionCode13 = new DispositionMaster(
				"PR",
				"PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ",
				"PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster dispositionCode14 = new DispositionMaster(
				"WCE",
				"WILL CLEAR EMI",
				"");
		DispositionMaster dispositionCode15 = new DispositionMaster(
				"UNDERSET",
				"CUSTOMER HAS ENTERED IN TO SETTLEMENT",
				"CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");


		DispositionMaster dispositionCode16 = new DispositionMaster("SI",
				"SERVICE ISSUE", "");
		DispositionMaster dispositionCode17 = new DispositionMaster("DISPUTE",
				"DISPUTE", "");
		DispositionMaster dispositionCode18 = new DispositionMaster(
				"WS",
				"WANTS SETTLEMENT",
				"CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");

		DispositionMaster dispositionCode19 = new DispositionMaster("BPTP",
				"BROKEN PROMISE TO PAY", "");
		DispositionMaster dispositionCode20 = new DispositionMaster("NCTP",
				"NO CAPACITY TO PAY", "");
		DispositionMaster dispositionCode21 = new DispositionMaster("INS",
				"INSURANCE CASE", "");
		DispositionMaster dispositionCode22 = new DispositionMaster("OTHERS",
				"OTHERS", "");
		DispositionMaster dispositionCode23 = new DispositionMaster("SHIFTED",
				"SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster dispositionCode24 = new DispositionMaster(
				"SKIP",
				"SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE",
				"CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");

		DispositionMaster dispositionCode25 = new DispositionMaster("DECEASED",
				"CUSTOMER EXPIRED", "");
		DispositionMaster dispositionCode26 = new DispositionMaster("LANCAN",
				"LOAN CANCELLED", "");
		DispositionMaster dispositionCode27 = new DispositionMaster("PTP",
				"PROMISE TO PAY", "");
		
		// Settlement disposition codes -- start ---

		DispositionMaster dispositionCode28 = new DispositionMaster("SETREQ",
				"Settlement initiated/ requested", "Settlement initiated/ requested");

		DispositionMaster dispositionCode29 = new DispositionMaster("SETAPR",
				"Settlement approved", "Settlement approved");

		DispositionMaster dispositionCode30 = new DispositionMaster("SETCLR",
				"Settlement clarification required", "Settlement clarification required");


		DispositionMaster dispositionCode31 = new DispositionMaster("SETDCL",
				"Settlement declined", "Settlement declined");

		DispositionMaster dispositionCode32 = new DispositionMaster("SETCLSD",
				"Settlement closed", "Settlement closed");

		DispositionMaster dispositionCode33 = new DispositionMaster("SETBRKN",
				"Settlement Broken", "Settlement Broken");
		// Settlement disposition codes -- end ---


		DispositionMaster dispositionCode34 = new DispositionMaster("CLMPD",
				"CLAIMS PAID", "CLAIMS PAID");

		DispositionMaster dispositionCode35 = new DispositionMaster("NFC",
				"LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");

		DispositionMaster dispositionCode36 = new DispositionMaster("WN",
				"WRONG NUMBER", "WRONG NUMBER");

		DispositionMaster dispositionCode37 = new DispositionMaster("HU",
				"Customer Hung up", "CUSTOMER HUNG UP");

		DispositionMaster dispositionCode38 = new DispositionMaster("REPO",
				"REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");



		// The add order sets each code's index in dispositionsCode; inserting or removing an entry
		// shifts every index after it.
		dispositionsCode.add(dispositionCode1);
		dispositionsCode.add(dispositionCode2);
		dispositionsCode.add(dispositionCode3);
		dispositionsCode.add(dispositionCode4);
		dispositionsCode.add(dispositionCode5);
		dispositionsCode.add(dispositionCode6);
		dispositionsCode.add(dispositionCode7);
		dispositionsCode.add(dispositionCode8);
		dispositionsCode.add(dispositionCode9);
		dispositionsCode.add(dispositionCode10);
		dispositionsCode.add(dispositionCode11);
		dispositionsCode.add(dispositionCode12);
		dispositionsCode.add(dispositionCode13);
		dispositionsCode.add(dispositionCode14);
		dispositionsCode.add(dispositionCode15);
		dispositionsCode.add(dispositionCode16);
		dispositionsCode.add(dispositionCode17);
		dispositionsCode.add(dispositionCode18);
		dispositionsCode.add(dispositionCode19);
		dispositionsCode.add(dispositionCode20);
		dispositionsCode.add(dispositionCode21);
		dispositionsCode.add(dispositionCode22);
		dispositionsCode.add(dispositionCode23);
		dispositionsCode.add(dispositionCode24);
		dispositionsCode.add(dispositionCode25);
		dispositionsCode.add(dispositionCode26);
		dispositionsCode.add(dispositionCode27);
		dispositionsCode.add(dispositionCode28);
		dispositionsCode.add(dispositionCode29);
		dispositionsCode.add(dispositionCode30);
		dispositionsCode.add(dispositionCode31);
		dispositionsCode.add(dispositionCode32);
		dispositionsCode.add(dispositionCode33);
		dispositionsCode.add(dispositionCode34);
		dispositionsCode.add(dispositionCode35);
		dispositionsCode.add(dispositionCode36);
		dispositionsCode.add(dispositionCode37);
		dispositionsCode.add(dispositionCode38);


	}

	/**
	 * Puts 13 group lists, each built fresh per call, so calling it again replaces every list. A
	 * HashMap keeps no insertion order, so anything listing its keys cannot rely on the order used
	 * here.
	 */
	private void loadDispositionCodeGroup() {
		dispositionCodeGroupList.put("Situational NC",
				getDispositionCodeGroupSituationNC());
		dispositionCodeGroupList.put("Dialer Related",
				getDispositionCodeGroupDialerRelated());
		dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
		dispositionCodeGroupList.put("Customer Will Pay",
				getDispositionCodeGroupCustomerWillPay());
		dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
		dispositionCodeGroupList.put("Call Back",
				getDispositionCodeGroupCallBack());
		dispositionCodeGroupList.put("Third Party contacted (TPC)",
				getDispositionCodeGroupTPC());
		dispositionCodeGroupList.put("Reported Paid",
				getDispositionCodeGroupReportedPaid());
		dispositionCodeGroupList.put("Refuse to Pay",
				getDispositionCodeGroupRefuseToPay());
		dispositionCodeGroupList.put("Broken PTP",
				getDispositionCodeGroupBrokenPTP());

		dispositionCodeGroupList.put("SETTLEMENT",
				getDispositionCodeGroupSettlementRequired());

		dispositionCodeGroupList.put("SKIP",
				getDispositionCodeGroupSKIP());

		dispositionCodeGroupList.put("TRACE",
				getDispositionCodeGroupBrokenTRACE());

	}

	/**
	 * Each group method returns a new list in the order its entries are added; some codes, such as
	 * PTP, WN, CB and BPTP, also appear in the master list with different labels.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code6 = new DispositionMaster(
				"NI",
				"NETWORK ISSUE",
				"");

		DispositionMaster code7 = new DispositionMaster(
				"NR",
				"NOTREACHABLE",

				"");

		DispositionMaster code8 = new DispositionMaster("BUSY",
				"NUMBER BUSY", "");

		DispositionMaster code9 = new DispositionMaster(
				"RNGN",
				"RINGING",

				"");

		DispositionMaster code10 = new DispositionMaster(
				"SOFF",
				"SWITCHOFF",

				"");

		DispositionMaster code11 = new DispositionMaster(
				"ABT",
				"Customer Aborts call",

				"");

		DispositionMaster code12 = new DispositionMaster(
				"HOLD",
				"Customer puts on hold",

				"");
		mDispositionCodes.add(code6);
		mDispositionCodes.add(code7);
		mDispositionCodes.add(code8);
		mDispositionCodes.add(code9);
		mDispositionCodes.add(code10);
		mDispositionCodes.add(code11);
		mDispositionCodes.add(code12);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code13 = new DispositionMaster(
				"ST",
				"Sit Tones",

				"");

		DispositionMaster code14 = new DispositionMaster(
				"VM",
				"Voice mail",

				"");

		DispositionMaster code15 = new DispositionMaster(
				"DROP",
				"Dialer Dropped Cust After Hold",

				"");

		DispositionMaster code16 = new DispositionMaster(
				"VC",
				"Vacant Circuit",

				"");

		DispositionMaster code17 = new DispositionMaster(
				"DR",
				"Dialer redialing",

				"");
		mDispositionCodes.add(code13);
		mDispositionCodes.add(code14);
		mDispositionCodes.add(code15);
		mDispositionCodes.add(code16);
		mDispositionCodes.add(code17);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		// Same code "WN" as the master list but with the label "WRONG NUM".
		DispositionMaster code18 = new DispositionMaster("WN", "WRONG NUM",
				"");

		DispositionMaster code19 = new DispositionMaster(
				"BADN",
				"Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)",

				"");

		DispositionMaster code20 = new DispositionMaster(
				"NPOS",
				"Number Permanently Out of Service",

				"");

		DispositionMaster code21 = new DispositionMaster(
				"NTOS",
				"Number Temporarily Out of Service",

				"");

		mDispositionCodes.add(code18);
		mDispositionCodes.add(code19);
		mDispositionCodes.add(code20);
		mDispositionCodes.add(code21);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code22 = new DispositionMaster("PTP", "PTP",
				"");

		DispositionMaster code23 = new DispositionMaster("FPTP", "FPTP",

				"");

		DispositionMaster code24 = new DispositionMaster("ONLPAY",
				"Online PU",

				"");

		DispositionMaster code25 = new DispositionMaster(
				"PUOFF",
				"Pickup At Office",

				"");

		DispositionMaster code26 = new DispositionMaster(
				"PURES",
				"Pickup At Residence",

				"");

		DispositionMaster code27 = new DispositionMaster(
				"AUTODR",
				"Debit from Linked A/C",

				"");

		mDispositionCodes.add(code22);
		mDispositionCodes.add(code23);
		mDispositionCodes.add(code24);
		mDispositionCodes.add(code25);
		mDispositionCodes.add(code26);
		mDispositionCodes.add(code27);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code28 = new DispositionMaster("ROEI", "Roe Issue",
				"");

		DispositionMaster code29 = new DispositionMaster(
				"PI",
				"Product Issue",

				"");

		DispositionMaster code30 = new DispositionMaster(
				"NP",
				"Chq/Ecs/Autodebit not presented",

				"");

		DispositionMaster code31 = new DispositionMaster(
				"IRI",
				"Insurance Related Issue",

				"");

		DispositionMaster code32 = new DispositionMaster(
				"BRI",
				"Builder Related Issue",

				"");
		DispositionMaster code33 = new DispositionMaster("WFCL", "Want to FCL",
				"");

		DispositionMaster code34 = new DispositionMaster("SD", "Subsidy Due",
				"");

		DispositionMaster code35 = new DispositionMaster("FC",
				"False Commitment", "");

		DispositionMaster code36 = new DispositionMaster("PIL",
				"Pension Linked Loan", "");

		DispositionMaster code37 = new DispositionMaster("DMP",
				"Due  before Monotration period", "");

		DispositionMaster code38 = new DispositionMaster("OC",
				"Overdue Charges", "");

		mDispositionCodes.add(code28);
		mDispositionCodes.add(code29);
		mDispositionCodes.add(code30);
		mDispositionCodes.add(code31);
		mDispositionCodes.add(code32);
		mDispositionCodes.add(code33);
		mDispositionCodes.add(code34);
		mDispositionCodes.add(code35);
		mDispositionCodes.add(code36);
		mDispositionCodes.add(code37);
		mDispositionCodes.add(code38);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code39 = new DispositionMaster(
				"SDCB",
				"Same day call (back-busy /driving/inform to call back)",

				"");

		DispositionMaster code40 = new DispositionMaster("FCB",
				"Future call back",

				"");

		DispositionMaster code41 = new DispositionMaster("CB",
				"Call back for follow up",

				"");

		mDispositionCodes.add(code39);
		mDispositionCodes.add(code40);
		mDispositionCodes.add(code41);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code42 = new DispositionMaster("LB",
				"LANGUAGEBARRIER", "");

		DispositionMaster code43 = new DispositionMaster("TPNC",
				"Third Party No contact", "");

		DispositionMaster code44 = new DispositionMaster("TPLM",
				"LEFT MESSAGE", "");

		mDispositionCodes.add(code42);
		mDispositionCodes.add(code43);
		mDispositionCodes.add(code44);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code45 = new DispositionMaster("CHQBH",
				"Cheque given to Branch", "");

		DispositionMaster code46 = new DispositionMaster("CLMSPD",
				"Claims Paid", "");

		mDispositionCodes.add(code45);
		mDispositionCodes.add(code46);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code47 = new DispositionMaster("DEC", "Deceased", "");

		DispositionMaster code48 = new DispositionMaster("HOSP",
				"Hospitalised", "");

		DispositionMaster code49 = new DispositionMaster("FINPRB",
				"Financial problem/ No capacity to pay", "");

		// The code and label both end with a space, so any exact comparison against this code must
		// include it.
		DispositionMaster code50 = new DispositionMaster("DNC BCC ",
				"DNC BCC ", "");
		DispositionMaster code51 = new DispositionMaster("JL", "Job Loss", "");

		DispositionMaster code52 = new DispositionMaster("BL", "Business Loss",
				"");

		DispositionMaster code53 = new DispositionMaster("NITP",
				"No Intention to Pay", "");

		mDispositionCodes.add(code47);
		mDispositionCodes.add(code48);
		mDispositionCodes.add(code49);
		mDispositionCodes.add(code50);
		mDispositionCodes.add(code51);
		mDispositionCodes.add(code52);
		mDispositionCodes.add(code53);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code54 = new DispositionMaster("BPTP", "Broken PTP",
				"");

		mDispositionCodes.add(code54);

		return mDispositionCodes;
	}



	/**
	 * A single entry whose description asks for the settlement amount and tranches.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code54 = new DispositionMaster("SETREQ", "Settlement Requested by customer",
				"Mention settlement amount, Tranches");

		mDispositionCodes.add(code54);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		DispositionMaster code54 = new DispositionMaster("SKIP", "SKIP",
				"");

		mDispositionCodes.add(code54);

		return mDispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
		ArrayList<DispositionMaster> mDispositionCodes = new ArrayList<DispositionMaster>();
		// The label starts with a space and has two spaces inside it, and both are kept as
		// written.
		DispositionMaster code54 = new DispositionMaster("TRC", " Once  Skip Trace Resolved",
				"");

		mDispositionCodes.add(code54);

		return mDispositionCodes;
	}

	/**
	 * Five fixed assignees, each a display name paired with a 32-character id; the id is what ends
	 * up in assignToSpinnerString and in the submitted UserIds.
	 */
	private ArrayList<AssigneePojo> getUserNameListSale() {
		ArrayList<AssigneePojo> mUserList = new ArrayList<AssigneePojo>();
		AssigneePojo user1 = new AssigneePojo("test bibp2",
				"39e69f37c29031fd2df89cc9a79e925d");

		AssigneePojo user2 = new AssigneePojo("test bibp1",
				"39e69f376b3a5ce3ffa7858b30f63cfc");

		AssigneePojo user3 = new AssigneePojo("test fos2",
				"39e69f35126f47ea2a79fe8d6f3b06b2");

		AssigneePojo user4 = new AssigneePojo("test fos1",
				"39e69f34b0d78199914677b67b80527a");

		AssigneePojo user5 = new AssigneePojo("test bihp",
				"39e69f336b9219e823ceff396fed1049");

		mUserList.add(user1);
		mUserList.add(user2);
		mUserList.add(user3);
		mUserList.add(user4);
		mUserList.add(user5);

		return mUserList;
	}

	/**
	 * Six fixed assignees used when an application id was passed in; the ids are sent as given.
	 */
	private ArrayList<AssigneePojo> getUserNameListFV() {
		ArrayList<AssigneePojo> mUserList = new ArrayList<AssigneePojo>();
		AssigneePojo user1 = new AssigneePojo("Field User One",
				"39e63bcdf57d0e1acde20c3bc8db7e97");

		// This label begins with a non-breaking space, so it displays and compares differently
		// from the other names.
		AssigneePojo user2 = new AssigneePojo("\u00a0Field User Two",
				"39e63bdcd159f7343fa5b9c1e43d2115");

		AssigneePojo user3 = new AssigneePojo("Field User Three",
				"39e63bdb2d432737e12ff5f898650b0d");

		AssigneePojo user4 = new AssigneePojo("Field User Four",
				"39e6518087300e47a4f4eff642a2bfae");

		AssigneePojo user5 = new AssigneePojo("Field User Five",
				"39e63bde475b73825ddd43943be38fa1");

		AssigneePojo user6 = new AssigneePojo("Field User Six",
				"39e65b27e5f9b29dcaf32a26f3286aa3");

		mUserList.add(user1);
		mUserList.add(user2);
		mUserList.add(user3);
		mUserList.add(user4);
		mUserList.add(user5);
		mUserList.add(user6);

		return mUserList;
	}

	/**
	 * Chooses the field-user list when xPegaApplicationId is set and the sale list otherwise, then
	 * wraps a UserAssigneeAdapter built on the application context in
	 * NothingSelectedSpinnerAdapter. The assignee listener reads AssigneePojo entries from the
	 * resulting positions above 0.
	 */
	private void loadSpinnerDataForAssign() {
		if (xPegaApplicationId != null) {
			AssignToListIDs = getUserNameListFV();
		} else {
			AssignToListIDs = getUserNameListSale();
		}

		UserAssigneeAdapter pegaUserAdapter = new UserAssigneeAdapter(
				getApplicationContext(), AssignToListIDs);
		assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				pegaUserAdapter, R.layout.emptylayout,
				UpdateApplicationStatusActivity.this));
	}
}
