/*
 * Runs a screen titled "Trail" on which the user moves a lead to its next workflow status and may
 * pick an assignee, a next action date and a time. onCreate sends the current status, read from
 * MyQueueSummaryActivity.myAppStatus, to the server and fills the fixed time and user-name
 * spinners. Server replies reach onTaskCompleted, which tells them apart by request key: the
 * status reply fills the change-to spinner and then asks for assignees, whose reply fills the
 * assign-to spinner. The update button runs validate, which copies the inputs into string fields
 * and maps spinner positions to server IDs, then sends postJson; a successful reply opens Home.
 * The class also holds location and runtime-permission helpers and builds fixed tables of
 * disposition codes in memory.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.AdapterView;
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
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.ensource_fe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted, and onTaskCompleted handles each reply by checking its request key.
 * The public static view fields below are assigned again by initialize on every onCreate, so they
 * hold the views of the most recently created instance.
 */
public class FieldVerificationActivity extends Activity implements OnTaskCompleted {

	/**
	 * Prefix for the alert that processUpdatefeedbackResponse shows when an error reply has an
	 * empty body, for example "Error code : 500 Unknown Error. Contact Administrator. ".
	 */
	private static final String ERROR_MESS = "Error code : ";
	/**
	 * Request code passed to startActivityForResult when checkPermission opens the app details
	 * settings screen.
	 */
	private static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * Request code passed to ActivityCompat.requestPermissions in checkPermission.
	 */
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;

	private final String TAG = "Update Feedback";
	public static final String CLASS_NAME = "FieldVerificationActivity";
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	private Button saveBtn;
	private Button updateFeedbackBtn;


	private Activity activity;
	private Button backBtn, resetBtn, homeBtn, nextBtn;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	/**
	 * Both stay 0.0 until getGPSLocationObject gets a fix, and getLatitude and getLongitude stay
	 * null until then.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
	/**
	 * Request code passed to startResolutionForResult when the location settings dialog is shown.
	 */
	final int REQUEST_CHECK_SETTINGS = 101;
	/**
	 * These are set again from the current date on every tap of the date field, so the picker
	 * always opens on today.
	 */
	private Calendar datePicker;
	private int fromDay;
	private int year, month, day;

	/**
	 * Static view references that initialize assigns on each onCreate.
	 */
	public static EditText currentFieldStatus;
	public static Spinner changetoCurrentField;

	public static Spinner timeinhrs;
	public static Spinner timeinmins;
	public static Spinner assignToSpinner;
	public static Spinner userNameSpinner;
	public EditText nextactiondateEt;
	private EditText remarksET;
	private EditText reasonforassign;
	private Spinner reasonforNonPayment;

	private String accountNumber;
	private String getLatitude, getLongitude;
	/**
	 * Filled by getDispostionCodesMasterFromServer, and each call replaces the list with a new
	 * one.
	 */
	private List<DispositionMaster> dispositionsCode;
	private String customerMet;
	private String escalateTo;
	private String dispositionCode;
	private String dispositionCodeGroup;
	/**
	 * Maps a group title to its codes. loadDispositionCodeGroup puts each title once, so calling
	 * it again replaces the lists instead of adding duplicates.
	 */
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();

	/**
	 * Holds one boolean flag, keyed by the name of the first permission in permissionsRequired,
	 * which checkPermission sets after it has asked once.
	 */
	private SharedPreferences permissionStatus;
	/**
	 * checkPermission tests indices 0 to 5 by hand, so an entry added here also needs its own
	 * check there.
	 */
	private String[] permissionsRequired = new String[]{"android.permission.CAMERA",
			"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
			"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Set to true only when checkPermission sends the user to the app settings screen.
	 */
	private boolean sentToSettings = false;

	String userName;
	/**
	 * Built by loadTimeSpinnerData with a single fixed entry.
	 */
	ArrayList<String> userNameList;
	private ArrayList<String> changeFvArrayList;
	ArrayList<String> dispoString;
	/**
	 * AssignToList and AssignIdToList are parallel, so index i in each describes the same
	 * assignee. validate relies on this when it turns a spinner position into an ID.
	 */
	ArrayList<String> AssignToList;
	ArrayList<String> AssignIdToList;
	/**
	 * Hour entries "1" to "24" and minute entries "1" to "60", built as strings by
	 * loadTimeSpinnerData.
	 */
	ArrayList<String> timeInHrs;
	ArrayList<String> timeInmins;


	/**
	 * Status labels shown in the change-to spinner. They are parallel to changeToCurrentFVListID,
	 * so label i goes with ID i.
	 */
	private ArrayList<String> changeToCurrentFVList;

	private CustomTextView toolbarText;
	private ImageView back;
	private ArrayList<String> changeToCurrentFVListID;


	/**
	 * The order matters. setContentView must come before any findViewById. initialize and
	 * initializeAllViews must run before clickListener, which calls methods on every view field
	 * they set. loadTimeSpinnerData must run before loadSpinners, because the adapters wrap its
	 * lists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fieldverificationmain);
		initialize();
		initializeAllViews();
		// Sends the current-status request with the body from constructJson. The change-to spinner
		// stays empty until onTaskCompleted receives the CURRENT_APP_STATUS reply.
		ServerAPIWrapper.postCurrentStatus(FieldVerificationActivity.this, constructJson(), null);
		clickListener();

		loadTimeSpinnerData();
		loadSpinners();

		// nextactiondateEtString starts as a single space, which trims to "", so the hour and
		// minute spinners begin disabled. onDateSet turns them on once a date is picked.
		String nextactiondateString = nextactiondateEtString;
		if (nextactiondateString != null && !nextactiondateString.trim().equals("")) {
			timeinhrs.setEnabled(true);
			timeinmins.setEnabled(true);
		} else {
			timeinhrs.setEnabled(false);
			timeinmins.setEnabled(false);
		}

		// assignToSpinnerString also starts as " ", so the user-name spinner begins disabled until
		// the assign-to listener picks a real row.
		String userNameString = assignToSpinnerString;
		if (userNameString != null && !userNameString.trim().equals("")) {
			userNameSpinner.setEnabled(true);
		} else {
			userNameSpinner.setEnabled(false);
		}
		// When the queue status is "stop" or "stopped", ignoring case, every input and the update
		// button are disabled so nothing can be posted. The status text is filled in either way.
		if (MyQueueSummaryActivity.myAppStatus != null) {
			if (MyQueueSummaryActivity.myAppStatus.equalsIgnoreCase("stop") || MyQueueSummaryActivity.myAppStatus.equalsIgnoreCase("stopped")) {
				currentFieldStatus.setEnabled(false);
				changetoCurrentField.setEnabled(false);
				timeinhrs.setEnabled(false);
				timeinmins.setEnabled(false);
				assignToSpinner.setEnabled(false);
				userNameSpinner.setEnabled(false);
				nextactiondateEt.setEnabled(false);
				remarksET.setEnabled(false);
				updateFeedbackBtn.setEnabled(false);

			}
			currentFieldStatus.setText(MyQueueSummaryActivity.myAppStatus);
		}
	}

	/**
	 * Builds the current-status request body from three keys: the queue status, a fixed workflow
	 * literal and the role of the first responsibility in the profile. Any exception is caught and
	 * printed, for example when the responsibility list is empty. The keys already added stay in
	 * the body, so AccountabilityTypeId can be missing.
	 */
	private String constructJson() {
		JSONObject currentStatusJson = new JSONObject();


		try {

			// accumulate acts like put here, because each key is added to a new object only once.
			currentStatusJson.accumulate("CurrentStatus", MyQueueSummaryActivity.myAppStatus);
			currentStatusJson.accumulate("WorkFlowStatus", "CreditPoc");
			currentStatusJson.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());


		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentStatusJson.toString();
	}

	/**
	 * Finds the form views and sets the toolbar title. The back icon calls onBackPressed directly,
	 * so unlike the hardware back key in onKeyDown it shows no confirmation.
	 */
	public void initialize() {

        //Initialize Views
		currentFieldStatus = (EditText) findViewById(R.id.currentFieldVerificationStatusET);
		changetoCurrentField = (Spinner) findViewById(R.id.fvchangetodispositioncodeET);
		nextactiondateEt = (EditText) findViewById(R.id.FvnextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.fvtimeinhrs);

		timeinmins = (Spinner) findViewById(R.id.fvtimeinmins);

		assignToSpinner = (Spinner) findViewById(R.id.fvassignToSpinner);

		userNameSpinner = (Spinner) findViewById(R.id.fvuserNameSpinner);

		remarksET = (EditText) findViewById(R.id.fvremarksifany);

		updateFeedbackBtn = (Button) findViewById(R.id.updateFieldVerification);

		// This view ID comes from a different R class than the other views on this screen.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Trail");

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onUserInteraction() {
		// Called for every touch, key or trackball event sent to this activity, so any interaction
		// restarts the counter. onResume and onPause start it again.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// start is called without cancel first, unlike in onUserInteraction.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Calls start, just as onResume does.
		EcollectHelper.COUNTER_CLASS.start();

	}

	/**
	 * Registers every listener on the screen. It must run after initialize and initializeAllViews,
	 * because each field it uses is set there.
	 */
	private void clickListener() {

		// The touch listeners here share one pattern. Returning true on ACTION_DOWN tells Android
		// to send the rest of the gesture to this listener. The alpha drops to 0.6 to look
		// pressed, and ACTION_UP puts it back to 1.0 and acts. Any other action returns false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// Open Web Site
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent myWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company-portal.example/"));
							startActivity(myWeb);
						} else
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet" + " connection to complete this action.");
						return true;
				}
				return false;
			}
		});

		// validate must run before postJson, because it writes the status ID into
		// changetoFieldverificationStr, which postJson then reads. When validate fails, nothing is
		// sent.
		updateFeedbackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (validate()) {
					try {
						// Any exception while building or posting is only printed, so the user
						// sees no message.
						String params = postJson();
						ServerAPIWrapper.postAppStatus(FieldVerificationActivity.this, params);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(FieldVerificationActivity.this);
			}
		});

		// Asks for confirmation through AlertHelper before leaving. Exceptions from the dialog are
		// ignored.
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha(1.0f);
						try {
							AlertHelper.displayAlertBackPress("",
									"Are you sure you want to go to previous page ?",
									getLayoutInflater(), FieldVerificationActivity.this);
						} catch (Exception e) {
						}
						return true;
				}
				return false;
			}
		});

		// Asks for confirmation. "Yes" starts Home and finishes this activity, so it leaves the
		// back stack.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1.0f);
						AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(
								FieldVerificationActivity.this,
								"Are you sure you want to go to the home page ?");
						dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(FieldVerificationActivity.this, Home.class));
								finish();
							}
						});
						AlertDialog alert = dialog.create();
						// A transparent background means only the dialog's own layout is
						// drawn. requestWindowFeature must stay before show(), because window
						// features cannot be requested once the content is added.
						alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
						alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alert.show();
						return true;
				}
				return false;
			}
		});
		// Position 0 is the placeholder row, so only pos greater than 0 stores a choice. The label
		// stored here is replaced by the matching ID in validate.
		changetoCurrentField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				if (pos > 0)
					changetoFieldverificationStr = (String) parent.getItemAtPosition(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// Besides storing the label, which validate later replaces with an assignee ID, this
		// enables the user-name spinner that onCreate disabled.
		assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				if (pos > 0) {
					assignToSpinnerString = (String) parent.getItemAtPosition(pos);
					userNameSpinner.setEnabled(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Only changes the pressed look. ACTION_UP returns false and no action is attached to the
		// save button here.
		saveBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						saveBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						saveBtn.setAlpha(1.0f);
						return false;
				}
				return false;
			}
		});
		// Tapping the next action date field opens the date picker, and the chosen date becomes
		// the field's text.
		nextactiondateEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fromDatePickerTapped(view);
			}
		});
	}

	/**
	 * Opens a Holo light date picker set to today. The dialog is created on every tap, and its
	 * listener writes the result into nextactiondateEt.
	 */
	public void fromDatePickerTapped(View view) {
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		datePicker.set(year, month, fromDay);
		new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
						timeinhrs.setEnabled(true);
						timeinmins.setEnabled(true);

						// DatePicker months are zero-based, so one is added. For example, day 5
						// and month 2 become "05-03-" followed by the year. This dd-MM-yyyy form
						// matches the pattern that getNumberOfDays parses.
						selectedMonth++;
						String dt = (selectedDay < 10 ? ("0" + selectedDay) : selectedDay) + "-"
								+ (selectedMonth < 10 ? ("0" + selectedMonth) : selectedMonth)
								+ "-" + selectedYear;
						nextactiondateEt.setText(dt);
					}
				}, year, month, fromDay).show();
	}

	/**
	 * An exception from isProviderEnabled leaves enabled false, so that case also goes to the
	 * settings check. Only when GPS is on does it read a location and then check permissions.
	 */
	private void checkGPSLocation() {
		LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
		boolean enabled = false;

		try {
			enabled = service
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
		}
		if (!enabled) { // No GPS found in phone settings

			checkLocationSettings();
			
		} else { // GPS found in location settings
			getGPSLocationObject();
			checkPermission();
		}
	}
	/**
	 * Finds the toolbar buttons. The next button is drawn at half alpha, and no listener is
	 * attached to it or to the reset button in this class.
	 */
	private void initializeAllViews() {

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		nextBtn.setAlpha(0.5f);


	}

	/**
	 * The back key is consumed by returning true, and a confirmation dialog is shown instead, so
	 * pressing back never leaves the screen at once.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				AlertHelper.displayAlertBackPress("",
						"Are you sure you want to go to previous page ?",
						getLayoutInflater(), FieldVerificationActivity.this);
			} catch (Exception e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Tries a live fix from the shared GPS service, then the last known location, and otherwise
	 * starts the settings check. On SUCCESS, that check requests updates and calls this method
	 * again.
	 */
	private void getGPSLocationObject() {
		Location location = LoginFragment.mGpsService.getLocation();
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			getLatitude = String.valueOf(latitude);
			getLongitude = String.valueOf(longitude);
			Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);
			System.out.println("LOCISSUElast_latitude=" + latitude
					+ "LOCISSUELOGINlast_longitude=" + longitude);
			
		} else {
			Location lastLoc = LoginFragment.mGpsService.getLastKnownLocation();

			if (lastLoc != null) {
				latitude = lastLoc.getLatitude();
				longitude = lastLoc.getLongitude();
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
	/**
	 * Builds a settings request from the shared GPS service's location request. The outcome
	 * arrives later in onResult, not when this method returns.
	 */
	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService.getLocationRequest());

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(LoginFragment.mGpsService.getGoogleClient(), builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					Log.i(TAG, "Location Settings Ok...requesting Location updates");
					// All location settings are satisfied. The client can
					// initialize location
					// requests here.
					LoginFragment.mGpsService.requestLocationUpdates();
					getGPSLocationObject();
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
					// Location settings are not satisfied. But could be
					// fixed by showing the user
					// a dialog.
					try {
						// Show the dialog by calling
						// startResolutionForResult().
						status.startResolutionForResult(FieldVerificationActivity.this,
								REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException e) {
						// If the resolution intent cannot be sent, the error is only logged and
						// printed, and no location is read.
						Log.e(TAG, "Could not send intent for settings");
						// Ignore the error.
						e.printStackTrace();
					}
					break;
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					Log.i(TAG, "Oops Sorry");
					// Location settings are not satisfied. However, we have no
					// way to fix the
					// settings so we won't show the dialog.
					break;
				}
			}
		});
	}
	/**
	 * The loops run from 1 while i is below 25 and below 61. That gives 24 hour entries, "1" to
	 * "24", and 60 minute entries, "1" to "60", with no "0" entry.
	 */
	private void loadTimeSpinnerData() {

		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();

		for (int i = 1; i < 25; i++) {
			String hour = String.valueOf(i);

			timeInHrs.add(hour);
		}
		for (int i = 1; i < 61; i++) {
			String minute = String.valueOf(i);

			timeInmins.add(minute);
		}

		// The user-name spinner gets only this one fixed entry.
		userNameList = new ArrayList<String>();

		userNameList.add("username data");

	}


	/**
	 * Returns the whole days from midnight of a dd-MM-yyyy date to now, with partial days dropped.
	 * For example, yesterday gives 1 and today gives 0. Tomorrow also gives 0, because less than
	 * 24 hours separate now from tomorrow's midnight.
	 */
	@SuppressLint("SimpleDateFormat")
	public static int getNumberOfDays(String dateString) {
		try {
			// SimpleDateFormat is lenient by default, so a day like "32-01-" rolls into the next
			// month. parse also stops after a matching prefix and ignores any trailing text.
			final Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
			final DateTime dateTime = new DateTime(date);
			final DateTime nowTime = new DateTime();
			Days days = Days.daysBetween(dateTime.toDateTime(), nowTime.toDateTime());
			int numberOfDays = days.getDays();

			return numberOfDays;
		} catch (Exception e) {
			// Any failure, including a null or badly formed string, is logged and falls through to
			// 0. Because of this, 0 cannot tell "today" apart from "invalid".
			Log.e("IssueReceiptHelper", "error while calculating number of days", e);
		}
		return 0;
	}


	/**
	 * Wraps each list in a NothingSelectedSpinnerAdapter, which adds an empty first row. Every
	 * real item therefore sits one position later than its index in the list. Of the two
	 * setDropDownViewResource calls, only the second one takes effect.
	 */
	private void loadSpinners() {
		ArrayAdapter<String> spinnerAdapter;
		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInHrs);
		spinnerAdapter.setDropDownViewResource(R.layout.emptylayout);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        /*Setting the ArrayAdapter data on the Spinner*/
		timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.emptylayout, this));


		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInmins);
		spinnerAdapter.setDropDownViewResource(R.layout.emptylayout);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        /*Setting the ArrayAdapter data on the Spinner*/
		timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.emptylayout, this));

		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, userNameList);
		spinnerAdapter.setDropDownViewResource(R.layout.emptylayout);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        /*Setting the ArrayAdapter data on the Spinner*/
		userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.emptylayout, this));

	}
	/**
	 * These fields are defaults until validate writes them. Some start as "" and some as " ", and
	 * the trim checks in onCreate and validate treat both as empty.
	 */
	private String nonPayStr = "";
	private String currentFielStatusStr = "";
	public String changetoFieldverificationStr = "";
	public String timeinhrsString = "";
	public String timeinminsString = " ";
	public String assignToSpinnerString = " ";
	public String userNameSpinnerString = "";
	public String nextactiondateEtString = " ";
	public String remarksIfAnyStr = " ";

	/**
	 * The body has only two keys. ApplicationStatus holds the status ID that validate just wrote,
	 * and LeadId comes from the queue screen. The other values that validate collects are not
	 * sent.
	 */
	private String postJson() {
		JSONObject jsonObjectFieldverification = new JSONObject();

		try {
			
			jsonObjectFieldverification.accumulate("ApplicationStatus", changetoFieldverificationStr);

			jsonObjectFieldverification.accumulate("LeadId", MyQueueSummaryActivity.myLeadID);

		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  jsonObjectFieldverification.toString();
	}

	/**
	 * Copies every input into its string field and maps spinner positions to server IDs. The only
	 * required value is the new status, and when it is blank an alert is shown and false is
	 * returned.
	 */
	private boolean validate() {
		Editable currentStatusText = currentFieldStatus.getText();
		if (currentStatusText != null) {
			currentFielStatusStr = currentStatusText.toString();
		}
		try {
			// An exception here is caught and printed, leaving the previous value in place. This
			// happens, for example, when the status list has not arrived yet and
			// changeToCurrentFVListID is still null.
			if (changetoCurrentField.getSelectedItem() != null) {
				// first spinner row is the empty "nothing selected" entry
				changetoFieldverificationStr = changeToCurrentFVListID.get(changetoCurrentField.getSelectedItemPosition() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Object selectedHrs = timeinhrs.getSelectedItem();
		if (selectedHrs != null) {
			timeinhrsString = selectedHrs.toString();
		}
		Object selectedMins = timeinmins.getSelectedItem();
		if (selectedMins != null) {
			timeinminsString = selectedMins.toString();
		}
		Editable nextActionDateText = nextactiondateEt.getText();
		if (nextActionDateText != null) {
			nextactiondateEtString = nextActionDateText.toString();
		}
		// The one-row shift works the same way as for the status spinner. For example, position 1
		// reads AssignIdToList index 0, the first assignee the server returned.
		if (assignToSpinner.getSelectedItem() != null) {
			assignToSpinnerString = AssignIdToList.get(assignToSpinner.getSelectedItemPosition() - 1);
		}
		Object selectedUserName = userNameSpinner.getSelectedItem();
		if (selectedUserName != null) {
			userNameSpinnerString = selectedUserName.toString();
		}
		Editable remarksText = remarksET.getText();
		if (remarksText != null) {
			remarksIfAnyStr = remarksText.toString();
		}
		// Only the new status is checked. With nothing picked, the field keeps its initial "" and
		// validation fails.
		String changetoString = changetoFieldverificationStr;
		if (changetoString != null && !changetoString.trim().equals("")) {
			return true;
		}
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
				"Please select Verification status");
		return false;
	}

	/*-------------- OnTaskCompleted start --------------*/

	@Override
	public void onTaskCompleted(String requestKey, String responseJson, int statusCode) {

		// Matches by substring, and the three checks are separate ifs rather than else-ifs. A key
		// that contains several of these constants therefore runs several branches.
		if (requestKey.contains(EcollectConstants.CURRENT_APP_STATUS)) {
			// The assignee request is sent before the status code is checked, so assignees are
			// requested even when this reply failed.
			ServerAPIWrapper.getAssignee(this);
			if (statusCode == 200 || statusCode == 201) {
				try {
					Gson gson = new Gson();
					NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();

					changeToCurrentFVList = new ArrayList<String>();
					changeToCurrentFVListID = new ArrayList<String>();
					// Both lists are rebuilt on each reply. Item i of the JSON array gives label i
					// and ID i, and validate depends on that pairing.
					JSONArray jsonArray = new JSONArray(responseJson);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						nextWorkFlowStatusPojo = gson.fromJson(jsonObject.toString(), NextWorkFlowStatusPojo.class);
						changeToCurrentFVList.add(nextWorkFlowStatusPojo.getNextWorkFlowStatus());
						changeToCurrentFVListID.add(nextWorkFlowStatusPojo.getId());
					}
					// The adapter is set after the loop, so an empty array leaves the spinner with
					// only its placeholder row.
					ArrayAdapter spinnerAdapter;
					spinnerAdapter = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, changeToCurrentFVList);
					spinnerAdapter.setDropDownViewResource(R.layout.emptylayout);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		             /*Setting the ArrayAdapter data on the Spinner*/
					changetoCurrentField.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.emptylayout, this));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}

		}
		// A successful submit opens Home, and any other code shows the code in an alert.
		if (requestKey.contains(EcollectConstants.SUBMIT_APPSTATUS)) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					startActivity(new Intent(this, Home.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}

		}
		if (requestKey.contains(EcollectConstants.ASSIGNEE_VALUES)) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					Gson gson = new Gson();
					AssignToList = new ArrayList<String>();
					AssignIdToList = new ArrayList<String>();
					// Each element is parsed with Gson into an AssigneePojo, and its name and ID
					// are appended to the two parallel lists.
					JSONArray jsonArray = new JSONArray(responseJson);
					for (int i = 0; i < jsonArray.length(); i++) {
						AssigneePojo assigneePojo = new AssigneePojo();
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						assigneePojo = gson.fromJson(jsonObject.toString(), AssigneePojo.class);
						AssignToList.add(assigneePojo.getAssigneeName());
						try {
							AssignIdToList.add(assigneePojo.getId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The adapter is rebuilt and set on every pass, so after the loop it holds
						// the full list. An empty array never sets an adapter.
						ArrayAdapter spinnerAdapter;
						spinnerAdapter = new ArrayAdapter<String>(this,
								android.R.layout.simple_spinner_item, AssignToList);
						spinnerAdapter.setDropDownViewResource(R.layout.emptylayout);
						spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					/*Setting the ArrayAdapter data on the Spinner*/
						assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.emptylayout, this));
					}


				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}

		}
	}

	/**
	 * Turns a status code into feedback. A status of 0 means no connection, 200 or 201 shows a
	 * toast and goes back, and 401 means access denied. Any other code shows a message from the
	 * body.
	 */
	private void processUpdatefeedbackResponse(String rec_obj, int status) {
		// Check for internet connection
		if (status == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");

		} else if (status == 200
				|| status == 201) {
			Toast.makeText(getApplicationContext(),
					"Feedback posted successfully", Toast.LENGTH_LONG).show();
			onBackPressed();
		} else if (status == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");
		} else { // Any other error
			// With a body of {"message":"X"}, the alert shows X. A body that is not JSON, or that
			// has no "message" key, throws JSONException, which is only printed, so no alert
			// appears.
			try {
				if (rec_obj == null || rec_obj.equals("")) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, ERROR_MESS + status
									+ " Unknown Error. Contact Administrator. ");
				} else {
					JSONObject obj = new JSONObject(rec_obj);
					String errorMessage = obj.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, errorMessage);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/*-------------- OnTaskCompleted end --------------*/

	// For Runtime permission
	private void checkPermission() {
		// Does anything only when at least one of the six permissions is missing. If all of them
		// are granted, the method returns without changing the stored flag.
		if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {
			//Check if user has denied the permission
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) {
				// The rationale case: the system reports a reason to explain, so the dialog asks
				// first and "Grant" makes the normal permission request.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();


			} else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
				// No rationale, but the flag shows that an earlier call has already asked. This is
				// treated as a lasting denial, so "Grant" opens the app details settings instead
				// of requesting again.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
						Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();

					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();
			} else {
				//just request the permission
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

			// The flag is written after every prompt, so the next call without a rationale takes
			// the settings branch. commit writes it synchronously.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();

		}

	}

	private void getDispostionCodesMasterFromServer() {
		// Builds 38 fixed entries in memory, with no network call. Each is made from three
		// strings, the first a short code such as "ANF". The third string is empty for many
		// entries.
		dispositionsCode = new ArrayList<>();
	
		DispositionMaster anf = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
		DispositionMaster cnf = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");
		DispositionMaster dl = new DispositionMaster("DL", "Door Locked", "");
		DispositionMaster pickup = new DispositionMaster("PICK UP", "PICK-UP", "");
		DispositionMaster cb = new DispositionMaster("CB", "CALL BACK", "");

		/*nc disposition code*/
		DispositionMaster nc = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster noreply = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
		DispositionMaster busyline = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
		DispositionMaster oos = new DispositionMaster("OOS", "OUT OF STATION ", "");
		DispositionMaster lm = new DispositionMaster("LM", "LEFT MESSAGE", "");

		DispositionMaster frcl = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster odp = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster emi1 = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster wce = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
		DispositionMaster underset = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster si = new DispositionMaster("SI", "SERVICE ISSUE", "");
		DispositionMaster dispute = new DispositionMaster("DISPUTE", "DISPUTE", "");
		DispositionMaster ws = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster bptp = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
		DispositionMaster nctp = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
		DispositionMaster ins = new DispositionMaster("INS", "INSURANCE CASE", "");
		DispositionMaster oth = new DispositionMaster("OTHERS", "OTHERS", "");
		DispositionMaster shifted = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster skip = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
		DispositionMaster deceased = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
		DispositionMaster lancan = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
		DispositionMaster ptp = new DispositionMaster("PTP", "PROMISE TO PAY", "");

		DispositionMaster setreq = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
		DispositionMaster setapr = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
		DispositionMaster setclr = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
		DispositionMaster setdcl = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
		DispositionMaster setclsd = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
		DispositionMaster setbrkn = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
		DispositionMaster clmpd = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
		DispositionMaster nfc = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
		DispositionMaster wn = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
		DispositionMaster hu = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
		DispositionMaster repo = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");

		// List order follows the order of these add calls, so any list built from it shows the
		// codes in this order.
		dispositionsCode.add(anf);

		dispositionsCode.add(cnf);

		dispositionsCode.add(dl);

		dispositionsCode.add(pickup);

		dispositionsCode.add(cb);

		// nc
		dispositionsCode.add(nc);

		dispositionsCode.add(noreply);

		dispositionsCode.add(busyline);

		dispositionsCode.add(oos);

		dispositionsCode.add(lm);

		dispositionsCode.add(frcl);

		dispositionsCode.add(odp);

		dispositionsCode.add(emi1);

		dispositionsCode.add(wce);

		dispositionsCode.add(underset);

		dispositionsCode.add(si);

		dispositionsCode.add(dispute);

		dispositionsCode.add(ws);

		dispositionsCode.add(bptp);

		dispositionsCode.add(nctp);

		dispositionsCode.add(ins);

		dispositionsCode.add(oth);

		dispositionsCode.add(shifted);

		dispositionsCode.add(skip);

		dispositionsCode.add(deceased);

		dispositionsCode.add(lancan);

		dispositionsCode.add(ptp);

		dispositionsCode.add(setreq);

		dispositionsCode.add(setapr);

		dispositionsCode.add(setclr);

		dispositionsCode.add(setdcl);

		dispositionsCode.add(setclsd);

		dispositionsCode.add(setbrkn);

		dispositionsCode.add(clmpd);

		dispositionsCode.add(nfc);

		dispositionsCode.add(wn);
		dispositionsCode.add(hu);
		dispositionsCode.add(repo);
	}
	/**
	 * Fills the map with 13 titled groups, and each getter below returns a newly built list. The
	 * map is a HashMap, so iterating it does not keep this insertion order.
	 */
	private void loadDispositionCodeGroup() {
		dispositionCodeGroupList.put("Situational NC",
				getDispositionCodeGroupSituationNC());
		dispositionCodeGroupList.put("Dialer Related",
				getDispositionCodeGroupDialerRelated());
		dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
		dispositionCodeGroupList.put("Customer Will Pay",
				getDispositionCodeGroupCustomerWillPay());
		dispositionCodeGroupList.put("Dispute",
				getDispositionCodeGroupDispute());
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
	 * Seven codes, from NI to HOLD, in the order they are added.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster ni = new DispositionMaster("NI", "NETWORK ISSUE", "");
		DispositionMaster nr = new DispositionMaster("NR", "NOTREACHABLE", "");
		DispositionMaster busy = new DispositionMaster("BUSY", "NUMBER BUSY", "");
		DispositionMaster ring = new DispositionMaster("RNGN", "RINGING", "");
		DispositionMaster off = new DispositionMaster("SOFF", "SWITCHOFF", "");
		DispositionMaster abort = new DispositionMaster("ABT", "Customer Aborts call", "");
		DispositionMaster hold = new DispositionMaster("HOLD", "Customer puts on hold", "");

		DispositionMasters.add(ni);
		DispositionMasters.add(nr);

		DispositionMasters.add(busy);

		DispositionMasters.add(ring);

		DispositionMasters.add(off);

		DispositionMasters.add(abort);
		DispositionMasters.add(hold);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Dialer Related
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		// Five dialer codes, from ST to DR.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster st = new DispositionMaster("ST", "Sit Tones", "");
		DispositionMaster vm = new DispositionMaster("VM", "Voice mail", "");
		DispositionMaster drop = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
		DispositionMaster vc = new DispositionMaster("VC", "Vacant Circuit", "");
		DispositionMaster dr = new DispositionMaster("DR", "Dialer redialing", "");

		DispositionMasters.add(st);
		DispositionMasters.add(vm);
		DispositionMasters.add(drop);
		DispositionMasters.add(vc);
		DispositionMasters.add(dr);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Pure NC
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
		// Four codes. "WN" here has different text than the "WN" entry in the master list built by
		// getDispostionCodesMasterFromServer.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster wn = new DispositionMaster("WN", "WRONG NUM", "");
		DispositionMaster badn = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)","");
		DispositionMaster npos = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
		DispositionMaster ntos = new DispositionMaster("NTOS", "Number Temporarily Out of Service", "");

		DispositionMasters.add(wn);
		DispositionMasters.add(badn);
		DispositionMasters.add(npos);
		DispositionMasters.add(ntos);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Customer Will Pay
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
		// Six codes, from PTP to AUTODR.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster ptp = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster fptp = new DispositionMaster("FPTP", "FPTP", "");
		DispositionMaster online = new DispositionMaster("ONLPAY", "Online PU", "");
		DispositionMaster pick = new DispositionMaster("PUOFF", "Pickup At Office", "");
		DispositionMaster pires = new DispositionMaster("PURES", "Pickup At Residence", "");
		DispositionMaster auto = new DispositionMaster("AUTODR", "Debit from Linked A/C", "");

		DispositionMasters.add(ptp);
		DispositionMasters.add(fptp);
		DispositionMasters.add(online);
		DispositionMasters.add(pick);
		DispositionMasters.add(pires);
		DispositionMasters.add(auto);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Dispute
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
		// Eleven codes, from ROEI to OC.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster roe = new DispositionMaster("ROEI", "Roe Issue", "");
		DispositionMaster pi = new DispositionMaster("PI", "Product Issue", "");
		DispositionMaster np = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
		DispositionMaster iri = new DispositionMaster("IRI", "Insurance Related Issue", "");
		DispositionMaster bri = new DispositionMaster("BRI", "Builder Related Issue", "");
		DispositionMaster fcl = new DispositionMaster("WFCL", "Want to FCL", "");
		DispositionMaster sd = new DispositionMaster("SD", "Subsidy Due", "");
		DispositionMaster fc = new DispositionMaster("FC", "False Commitment", "");
		DispositionMaster pil = new DispositionMaster("PIL", "Pension Linked Loan", "");
		DispositionMaster dmp = new DispositionMaster("DMP", "Due  before Monotration period", "");
		DispositionMaster oc = new DispositionMaster("OC", "Overdue Charges", "");

		DispositionMasters.add(roe);

		DispositionMasters.add(pi);

		DispositionMasters.add(np);

		DispositionMasters.add(iri);

		DispositionMasters.add(bri);

		DispositionMasters.add(fcl);
		DispositionMasters.add(sd);
		DispositionMasters.add(fc);
		DispositionMasters.add(pil);
		DispositionMasters.add(dmp);
		DispositionMasters.add(oc);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Call Back
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
		// Three codes. "CB" also appears in the master list, with other text.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster sdcb = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster fcb = new DispositionMaster("FCB", "Future call back", "");
		DispositionMaster cb = new DispositionMaster("CB", "Call back for follow up", "");

		DispositionMasters.add(sdcb);
		DispositionMasters.add(fcb);
		DispositionMasters.add(cb);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Third Party contacted (TPC)
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
		// Three codes, from LB to TPLM.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster lb = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
		DispositionMaster tpnc = new DispositionMaster("TPNC", "Third Party No contact", "");
		DispositionMaster tplm = new DispositionMaster("TPLM", "LEFT MESSAGE", "");

		DispositionMasters.add(lb);
		DispositionMasters.add(tpnc);
		DispositionMasters.add(tplm);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Reported Paid
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
		// Two codes, CHQBH and CLMSPD.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster chq = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
		DispositionMaster clm = new DispositionMaster("CLMSPD", "Claims Paid", "");

		DispositionMasters.add(chq);
		DispositionMasters.add(clm);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Refuse To Pay
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
		// Seven codes, from DEC to NITP.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster dec = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster hosp = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster finance = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
		// Both strings end with a space, so an exact string comparison has to include that space.
		DispositionMaster dnc = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
		DispositionMaster jobloss = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster bl = new DispositionMaster("BL", "Business Loss", "");
		DispositionMaster nitp = new DispositionMaster("NITP", "No Intention to Pay", "");

		DispositionMasters.add(dec);
		DispositionMasters.add(hosp);
		DispositionMasters.add(finance);
		DispositionMasters.add(dnc);
		DispositionMasters.add(jobloss);
		DispositionMasters.add(bl);
		DispositionMasters.add(nitp);

		return DispositionMasters;
	}

	/**
	 * @return the ArrayList<DispositionMaster> of Broken PTP
	 **/

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
		// A single BPTP entry. The master list also has BPTP, with other text.
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster bptp = new DispositionMaster("BPTP", "Broken PTP", "");

		DispositionMasters.add(bptp);

		return DispositionMasters;
	}

	/**
	 * A single SETREQ entry, stored under the "SETTLEMENT" key.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster setreq = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");

		DispositionMasters.add(setreq);

		return DispositionMasters;
	}

	/**
	 * A single SKIP entry, stored under the "SKIP" key.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
		ArrayList<DispositionMaster> DispositionMasters = new ArrayList<>();
		DispositionMaster skip = new DispositionMaster("SKIP", "SKIP", "");

		DispositionMasters.add(skip);

		return DispositionMasters;
	}

	/**
	 * A single TRC entry under the "TRACE" key. Its second string begins with a space.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<>();
		DispositionMaster trace = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");


		dispositionMasters.add(trace);

		return dispositionMasters;
	}


}
