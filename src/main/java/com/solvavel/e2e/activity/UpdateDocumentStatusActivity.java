/*
 * Runs one screen where the user picks a new document status, an optional next-action date, time,
 * assignee and remarks, and posts them to the server as JSON. onCreate finds the views, fills the
 * spinner lists and attaches listeners, and these steps must run in that order. The submit button
 * first validates the form, which also copies every widget value into a string field. It then
 * checks GPS and permissions, and sendFeedBack builds the payload from those fields and hands it
 * to ServerAPIWrapper. The server's reply returns through onTaskCompleted, which picks a message
 * or closes the screen based on the response code.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.e2e.helper.IssueReceiptHelper.converDateFormat1;
import static com.solvavel.e2e.helper.IssueReceiptHelper.defaultDialog;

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
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDocumentStatusActivity extends Activity implements
		OnTaskCompleted {
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String CLASS_NAME = "UpdateDocumentStatusActivity";
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	/**
	 * Prefix for the fallback error text. For example, response code 500 with an empty body shows
	 * "Error code : 500 Unknown Error. Contact Administrator. ".
	 */
	private static final String ERROR_MESS = "Error code : ";
	private final String TAG = "Update Feedback";
	private ToggleButton logOut;
	private ImageView myBankLogo;
	/**
	 * Both coordinates stay 0 until getGPSLocationObject reads a current or last-known fix.
	 * getLatitude and getLongitude hold the same values as text, so 12.5 becomes "12.5".
	 */
	private double latitude = 0;
	private double longitude = 0;
	private String getLongitude;
	private String getLatitude;
	private String accountNumber;
	/**
	 * Request code passed to startResolutionForResult when Play services asks the user to change
	 * location settings.
	 */
	final int REQUEST_CHECK_SETTINGS = 101;
	private Button backBtn;
	private Button homeBtn;
	private ImageView back;

	private CustomTextView toolbarText;
	private CustomTextView footerTV;
	/**
	 * Item lists for the spinners. They are created in loaddispositionData and must exist before
	 * loadSpinners wraps them in adapters.
	 */
	ArrayList<String> dispoString;
	ArrayList<String> AssignToList;
	ArrayList<String> userNameList;
	/**
	 * dispositionCode and escalateTo are written only by the item-selected listeners in
	 * clickListener, and only for positions above zero.
	 */
	private String dispositionCodeGroup;
	private String dispositionCode;
	private String escalateTo;
	/**
	 * Keyed by group title. It is filled only by loadDispositionCodeGroup, and each call replaces
	 * the list stored under each title.
	 */
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();
	private List<DispositionMaster> dispositionsCode;

	private Button resetBtn, nextBtn, saveBtn, updateFeedbackBtn;

	private Spinner reasonforNonPayment;
	private EditText reasonforassign;
	private String customerMet;
	private String nonPayStr = "";

	/**
	 * Request code for the runtime permission request made from checkPermission.
	 */
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	private static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * checkPermission reads this array by index 0 to 5 in two hand-written chains. Adding or
	 * reordering entries means updating both chains. The string at index 0 is also the
	 * SharedPreferences key that records that a request was already made.
	 */
	private String[] permissionsRequired = new String[] {
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	/**
	 * Private preferences file "permissionStatus", opened in onCreate before any call to
	 * checkPermission can read it.
	 */
	private SharedPreferences permissionStatus;
	/**
	 * Set to true when the user is sent to the app's system settings page to grant permissions.
	 */
	private boolean sentToSettings = false;
	private Activity activity;

	// Fields of View
	public static EditText currentDocStatusSpinner;
	private String currentDocString = "";
	/**
	 * These widget references are static, so other classes can reach them through the class. Each
	 * new instance of this screen overwrites them in initialize.
	 */
	public static Spinner changetoCurrentDocSpinner;
	public String changetoCurrentDocString = "";
	public static Spinner timeinhrs;
	public String timeinhrsString = "";
	public static Spinner timeinmins;
	public String timeinminsString = " ";
	ArrayList<String> timeInHrs;
	ArrayList<String> timeInmins;
	public static Spinner assignToSpinner;
	/**
	 * Initial values are "" or a single space. validate overwrites each one only when its widget
	 * returns a non-null value. assignToSpinnerString is sent as the assignee, so it stays " " if
	 * nothing was ever read.
	 */
	public String assignToSpinnerString = " ";
	public static Spinner userNameSpinner;
	public String userNameSpinnerString = "";
	String userName;
	public EditText nextactiondateEt;
	public String nextactiondateEtString = " ";
	private EditText remarksET;
	public String remarksIfAnyStr = " ";

	private int day;

	/**
	 * Scratch state for fromDatePickerTapped. It is refilled with today's date on every tap.
	 */
	private Calendar datePicker;
	private int year;
	private int month;
	private int fromDay;

	private LinearLayout ll_hide_content_1;
	private LinearLayout ll_hide_content_2;
	/**
	 * Both collapsible sections start expanded. Each flag must match its section's visibility,
	 * because the toggle in clickListener reads the flag rather than the view.
	 */
	private boolean isDetailsShowing1=true;
	private boolean isDetailsShowing2=true;

	private ImageView img_hide_1;
	private ImageView img_hide_2;

	/**
	 * The order matters. Views must be found before spinners get adapters, the lists must exist
	 * before loadSpinners uses them, and clickListener needs the views from both initialize
	 * methods.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Must be opened before any permission check, because checkPermission reads and writes
		// this file without checking for null.
		permissionStatus = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
		setContentView(R.layout.update_documentstatus_main);
		initialize();
		initializeAllViews();
		loaddispositionData();
		loadTimeSpinnerData();
		// loadSpinners would fail if the lists from the two previous calls were still null.
		loadSpinners();
		// Runs last, because it attaches listeners to views found by initialize and
		// initializeAllViews.
		clickListener();

	}

	/**
	 * The back image is looked up through com.solvavel.crop.R. If this layout has no view with that
	 * id, findViewById returns null and the setOnClickListener call below throws.
	 */
	public void initialize() {
		// Looks up the form fields and collapsible sections from the current layout and stores
		// them in fields, including the static ones. Then it sets the toolbar title and footer.
		ll_hide_content_1 = (LinearLayout) findViewById(R.id.ll_hide_content_1);
		ll_hide_content_2 = (LinearLayout) findViewById(R.id.ll_hide_content_2);
		img_hide_1 = (ImageView) findViewById(R.id.img_hide_1);
		img_hide_2 = (ImageView) findViewById(R.id.img_hide_2);

		currentDocStatusSpinner = (EditText) findViewById(R.id.currentDocumentSatusId);
		changetoCurrentDocSpinner = (Spinner) findViewById(R.id.changetodocumentStatusID);
		nextactiondateEt = (EditText) findViewById(R.id.nextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.timeinhrs);
		timeinmins = (Spinner) findViewById(R.id.timeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
		userNameSpinner = (Spinner) findViewById(R.id.userNameSpinner);
		remarksET = (EditText) findViewById(R.id.remarksifany);
		updateFeedbackBtn = (Button) findViewById(R.id.updateDocSubmit);

		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Update Document Status");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		footerTV = (CustomTextView) findViewById(R.id.footerTV);

		// Writes the date and time text into the footer once, when the screen is created.
		AppUtils.setDateandTime(footerTV, this);

	}

	/**
	 * Any touch or key press restarts the shared timer. onResume and onPause start it too.
	 */
	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the shared timer each time the screen comes to the front.
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onStop() {
		super.onStop();

	}
	@Override
	protected void onPause() {
		super.onPause();
		// The shared timer is started again when the screen pauses.
		EcollectHelper.COUNTER_CLASS.start();
	}
	/**
	 * Wires every control. The logo, back, home and save buttons use raw touch listeners for press
	 * feedback. Submit, logout, the collapse arrows and the date field use click listeners. The
	 * two spinner listeners capture the selected codes.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void clickListener() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					// Returning true on ACTION_DOWN is what makes the view deliver the matching
					// ACTION_UP to this listener. The alpha drop gives press feedback until the
					// finger lifts.
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// The site opens in a browser only when CommonHelper reports the device
						// online. Otherwise a custom alert is shown and nothing is launched.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent i = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://www.vendor-site.example/"));
							startActivity(i);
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
		/************************ BUTTON LISTENER ********************************/

		updateFeedbackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The form must pass validate before anything else runs, because validate fills
				// the string fields that sendFeedBack reads. checkGPSLocation does not block,
				// since its settings check answers through a callback, so the post is sent right
				// after it returns.
				if (validate()) {
					checkGPSLocation();
					sendFeedBack();
				}
			}

		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// CommonHelper handles the logout, given this activity.
				CommonHelper.logout(UpdateDocumentStatusActivity.this);

			}
		});
		@SuppressLint("ClickableViewAccessibility")
		View.OnTouchListener btnTouchBackButtonListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha(1.0f);
						// Any exception from showing the confirmation is swallowed, so the touch
						// still counts as handled.
						try {
							AlertHelper
									.displayAlertBackPress(
											"",
											"Are you sure you want to go to previous page ?",
											getLayoutInflater(),
											UpdateDocumentStatusActivity.this);
						} catch (Exception e) {
						}
						return true;
				}
				return false;
			}
		};
		backBtn.setOnTouchListener(btnTouchBackButtonListener);
		@SuppressLint("ClickableViewAccessibility")
		View.OnTouchListener btnTouchHomeButtonListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1.0f);
						AlertDialog.Builder homeconfirmDialog = defaultDialog(
								UpdateDocumentStatusActivity.this,
								"Are you sure you want to go to the home page ?");
						homeconfirmDialog.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										Intent intent = new Intent(
												UpdateDocumentStatusActivity.this,
												Home.class);
										startActivity(intent);
										// finish removes this screen so Home is not stacked on top
										// of it.
										finish();
									}
								});
						AlertDialog alertDialog = homeconfirmDialog.create();
						// requestWindowFeature has to run before show, because the dialog's
						// content view is installed when it is first shown.
						alertDialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.show();
						return true;
				}
				return false;
			}
		};
		homeBtn.setOnTouchListener(btnTouchHomeButtonListener);

		changetoCurrentDocSpinner.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
									   long arg3) {
				// Position 0 is skipped, so going back to it keeps the last code picked.
				if(position>0){
					dispositionCode=(String)arg0.getItemAtPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
									   long arg3) {
				if(position>0){
					escalateTo=(String)arg0.getItemAtPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		@SuppressLint("ClickableViewAccessibility") View.OnTouchListener saveClickListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						saveBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						saveBtn.setAlpha(1.0f);
						// Unlike the other buttons, ACTION_UP returns false here. Only the alpha
						// changes, and this class gives saveBtn no other action.
						return false;
				}
				return false;
			}
		};
		saveBtn.setOnTouchListener(saveClickListener);

		img_hide_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap flips the flag, swaps the chevron icon and hides or shows the section:
				// expanded shows chevron_right, collapsed shows chevron_top.
				if (isDetailsShowing1) {
					isDetailsShowing1 = false;
					img_hide_1.setImageResource(R.drawable.ic_chevron_top);
					ll_hide_content_1.setVisibility(View.GONE);
				}else{
					isDetailsShowing1 = true;
					img_hide_1.setImageResource(R.drawable.ic_chevron_right);
					ll_hide_content_1.setVisibility(View.VISIBLE);
				}
			}
		});
		img_hide_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isDetailsShowing2) {
					isDetailsShowing2 = false;
					img_hide_2.setImageResource(R.drawable.ic_chevron_top);
					ll_hide_content_2.setVisibility(View.GONE);
				}else{
					isDetailsShowing2 = true;
					img_hide_2.setImageResource(R.drawable.ic_chevron_right);
					ll_hide_content_2.setVisibility(View.VISIBLE);
				}
			}
		});


		// Tapping the date field opens a date picker instead of taking typed text. The chosen date
		// is written back into the field.
		nextactiondateEt.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				fromDatePickerTapped(v);

			}

		});
	}



	/**
	 * Opens a Holo light date picker on today's date. The listener writes the chosen date into
	 * nextactiondateEt as dd-MM-yyyy with zero-padded day and month.
	 */
	@SuppressWarnings("deprecation")
	public void fromDatePickerTapped(View v) {

		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		// This sets the calendar back to the values just read from it, so the dialog opens on
		// today.
		datePicker.set(year, month, fromDay);
		DatePickerDialog dpDialog1 = new DatePickerDialog(this,
				AlertDialog.THEME_HOLO_LIGHT,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {

						// DatePicker months start at zero. An index of 8 becomes 9 and is padded
						// to "09", and day 7 is padded to "07".
						monthOfYear = monthOfYear + 1;
						String monthInString = monthOfYear < 10 ? "0"
								+ monthOfYear
								: String.valueOf(monthOfYear);
						String dayInString = dayOfMonth < 10 ? "0" + dayOfMonth
								: String.valueOf(dayOfMonth);

						// With the example above the text becomes "07-09-" followed by the
						// four-digit year. sendFeedBack passes this text to converDateFormat1.
						nextactiondateEt.setText(dayInString + "-" + monthInString + "-"
								+ year);

					}
				}, year, month, fromDay);

		dpDialog1.show();
	}

	/**
	 * Chooses between two paths. If GPS is off, it asks Play services about location settings. If
	 * GPS is on, it reads the current fix and then checks runtime permissions.
	 */
	private void checkGPSLocation() {

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		boolean gps_enabled = false;

		// If isProviderEnabled throws, gps_enabled stays false and the settings path is taken.
		try {
			gps_enabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
		}

		if (!gps_enabled) {

			// notify user
			checkLocationSettings();

		} else {
			getGPSLocationObject();
			checkPermission();

		}
	}

	/**
	 * Finds the header and footer buttons that clickListener needs. It must run before
	 * clickListener, or the listener calls would hit null views.
	 */
	private void initializeAllViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		// nextBtn is only dimmed. This class attaches no listener to it.
		nextBtn.setAlpha(0.5f);

	}

	/**
	 * The hardware back key shows the same confirmation as the back button. Returning true
	 * consumes the key, so the default back behaviour never runs. Direct calls to onBackPressed,
	 * from the back image and after a successful post, are not caught here, so those paths close
	 * the screen without asking.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				AlertHelper
						.displayAlertBackPress("",
								"Are you sure you want to go to previous page ?",
								getLayoutInflater(),
								UpdateDocumentStatusActivity.this);
			} catch (Exception e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reads a position from the GPS service shared with LoginFragment through a static field, so
	 * that service must already be set up. It tries the current fix first, then the last known
	 * one. If both are null, it falls back to the location settings check.
	 */
	private void getGPSLocationObject() {

		Location mLoc = LoginFragment.mGpsService.getLocation();

		if (mLoc != null) {
			latitude = mLoc.getLatitude();
			longitude = mLoc.getLongitude();

			getLatitude = String.valueOf(latitude);
			getLongitude = String.valueOf(longitude);

			Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);
			System.out.println("LOCISSUElast_latitude=" + latitude
					+ "LOCISSUELOGINlast_longitude=" + longitude);

		} else {
			// The last known fix may be older than the current one, but it still fills latitude,
			// longitude and their text copies.
			mLoc = LoginFragment.mGpsService.getLastKnownLocation();
			if (mLoc != null) {
				latitude = mLoc.getLatitude();
				longitude = mLoc.getLongitude();
				getLatitude = String.valueOf(latitude);

				getLongitude = String.valueOf(longitude);
				Log.d(TAG, "last_latitude=" + latitude + "last_longitude="
						+ longitude);
				System.out.println("ISSUElast_latitude=" + latitude
						+ "ISSUELOGINlast_longitude=" + longitude);
			} else {
				Log.e(TAG, "GPS Last Known Location is also NULL");
				// With no fix at all, it starts the settings check. On success that check calls
				// this method again.
				checkLocationSettings();
			}
		}

	}

	/**
	 * Builds a settings request from the shared GPS service's location request and Google API
	 * client and asks Play services about it. The answer arrives later in the callback, not before
	 * this method returns.
	 */
	private void checkLocationSettings() {

		LocationSettingsRequest request = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService
						.getLocationRequest()).build();
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(
						LoginFragment.mGpsService.getGoogleClient(), request);
		// Runs after the settings check finishes. SUCCESS starts location updates and rereads the
		// position. RESOLUTION_REQUIRED shows the system dialog. Any other status is only logged
		// or ignored.
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						Log.i(TAG,
								"Location Settings Ok...requesting Location updates");
						// Updates are requested before the position is read again, so the service
						// has a chance to produce a fix.
						LoginFragment.mGpsService.requestLocationUpdates();
						getGPSLocationObject();

						break;
					// Play services can fix this with user consent. The answer returns to this
					// activity under request code 101.
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						Log.i(TAG,
								"Location Settings NOT Ok...requesting user intervention");
						try {

							// Show the under mentioned screen to user to
							// enable location services settings.
							status.startResolutionForResult(
									UpdateDocumentStatusActivity.this,
									REQUEST_CHECK_SETTINGS);

						} catch (IntentSender.SendIntentException e) {
							Log.e(TAG, "Could not send intent for settings");
							e.printStackTrace();
						}

						break;
					// The settings cannot be changed from here, so only a log line is written.
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						Log.i(TAG, "Oops Sorry");
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Load disposition and assignee lists
	 **/

	private void loaddispositionData() {

		// The status list starts with one blank entry and nothing else, so picking it fails the
		// blank check in validate. The assignee and user-name lists start empty.
		dispoString = new ArrayList<String>();
		dispoString.add("");

		AssignToList = new ArrayList<String>();
		userNameList = new ArrayList<String>();
	}
	
	/*Load time spinner data
	 * 
	 * */
	private void loadTimeSpinnerData(){
		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();
		// Hours run from "1" to "24", which is 24 entries, because the loop stops before 25.
		for(int i=1;i<25;i++){
			timeInHrs.add(String.valueOf(i));
		}
		// Minutes run from "1" to "60", which is 60 entries, because the loop stops before 61.
		for(int i=1;i<61;i++){
			timeInmins.add(String.valueOf(i));
		}
	}
	/**
	 * Builds five spinners the same way. Each list goes into an ArrayAdapter with the standard
	 * item layout, and the adapter is wrapped in NothingSelectedSpinnerAdapter with
	 * R.layout.emptylayout.
	 */
	private void loadSpinners() {
		ArrayAdapter<String> dispostionCodeName = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, dispoString);
		dispostionCodeName
				.setDropDownViewResource(R.layout.emptylayout);
		// The second setDropDownViewResource replaces the first, so the standard dropdown item
		// layout is the one used. The same pair appears for every adapter below.
		dispostionCodeName
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The wrapper takes the inner adapter, the empty layout and this activity. The item
		// listeners in clickListener then treat position 0 specially.
		changetoCurrentDocSpinner
				.setAdapter(new NothingSelectedSpinnerAdapter(
						dispostionCodeName,R.layout.emptylayout,
						UpdateDocumentStatusActivity.this));
		ArrayAdapter<String> timeInHoursData = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, timeInHrs);
		timeInHoursData.setDropDownViewResource(R.layout.emptylayout);
		timeInHoursData
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinhrs
				.setAdapter(new NothingSelectedSpinnerAdapter(
						timeInHoursData,R.layout.emptylayout,
						UpdateDocumentStatusActivity.this));
		ArrayAdapter<String> timeInMinsData = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, timeInmins);
		timeInMinsData.setDropDownViewResource(R.layout.emptylayout);
		timeInMinsData
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinmins
				.setAdapter(new NothingSelectedSpinnerAdapter(
						timeInMinsData,R.layout.emptylayout,
						UpdateDocumentStatusActivity.this));
		ArrayAdapter<String> escalateToData = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, AssignToList);
		escalateToData.setDropDownViewResource(R.layout.emptylayout);
		escalateToData
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(escalateToData,
				R.layout.emptylayout,
				UpdateDocumentStatusActivity.this));
		ArrayAdapter<String> userNameEscData = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, userNameList);
		userNameEscData.setDropDownViewResource(R.layout.emptylayout);
		userNameEscData
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(userNameEscData,
				R.layout.emptylayout,
				UpdateDocumentStatusActivity.this));
	}

	/**
	 * Builds an AccountFeedback that wraps an AccountFeedback_. It sets today's date, the
	 * next-action date if one is set, the remarks and the assignee, then posts the JSON only when
	 * the device is online. It relies on validate having run first, because the assignee comes
	 * from a field that validate fills.
	 */
	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {

		AccountFeedback postFeedback = new AccountFeedback();
		AccountFeedback_ account_Feedback = new AccountFeedback_();
		String dispositionDate = null;
		Date followDate;
		Date presDate = new Date();
		try {
			// The disposition date is always today, formatted as yyyy-MM-dd.
			dispositionDate = new SimpleDateFormat("yyyy-MM-dd")
					.format(presDate);
			account_Feedback.setDispositionDate(dispositionDate);

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!nextactiondateEtString.equals("")
				|| nextactiondateEt.getText().toString() != null) {
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			try {
				followDate = sdf.parse(nextactiondateEt.getText().toString());
				// The field text, in dd-MM-yyyy form from the date picker, goes through
				// converDateFormat1 before it is stored as the PTP date. Any exception from this
				// block is printed and the date is left unset.
				account_Feedback.setPTPDate(converDateFormat1(nextactiondateEt
						.getText().toString()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		account_Feedback.setRemarks(remarksET.getText().toString());
		// The assignee is the string validate copied from assignToSpinner, not escalateTo from the
		// item listener.
		account_Feedback.setAssigneeId(assignToSpinnerString);
		postFeedback.setAccountFeedback(account_Feedback);
		String feedbackString = null;
		try {
			// If Gson throws, feedbackString stays null and the check below skips the post.
			feedbackString = new Gson().toJson(postFeedback);
		} catch (Exception e) {
			Log.e(TAG, "Error while converting feedback to Json ");
		}

		// When offline, or when the JSON is null or empty, nothing is sent and no message is
		// shown.
		if (CommonHelper.isOnline(UpdateDocumentStatusActivity.this)
				&& !(feedbackString == null) && !(feedbackString.equals(""))) {
			ServerAPIWrapper.postFeedback(UpdateDocumentStatusActivity.this,
					feedbackString);
		}

	}

	/**
	 * Copies the current value of each form widget into its string field, and keeps the old value
	 * whenever a widget returns null. Only the change-to status is required: it returns false and
	 * shows an alert when that value is null or blank after trimming.
	 */
	private boolean validate() {

		Object SelectedItem = changetoCurrentDocSpinner.getSelectedItem();
		if (SelectedItem != null) {
			// Leaves changetoCurrentDocString at its previous value when the spinner has no
			// selected item.
			changetoCurrentDocString = SelectedItem.toString();
		}
		Editable editableText = currentDocStatusSpinner.getText();
		if (editableText != null) {
			currentDocString = editableText.toString();
		}
		  Object SelectedItem1 = timeinhrs.getSelectedItem();
		  if (SelectedItem1 != null) {
			  timeinhrsString = SelectedItem1.toString();
		   }
		  Object SelectedItem2 = timeinmins.getSelectedItem();
		  if (SelectedItem2 != null) {
			  timeinminsString = SelectedItem2.toString();
		   }
		  Editable editableText1 = nextactiondateEt
				.getText();
		  if (editableText1 != null) {
			  nextactiondateEtString = editableText1
					.toString();
		   } 
		  Object SelectedItem3 = assignToSpinner.getSelectedItem();
		  if (SelectedItem3 != null) {
			  assignToSpinnerString = SelectedItem3.toString();
		   } 
		  Object SelectedItem4 = userNameSpinner.getSelectedItem();
		  if (SelectedItem4 != null) {
			  userNameSpinnerString = SelectedItem4.toString();
		   } 
		  Editable editableText2 = remarksET
				.getText();
		  if (editableText2 != null) {
			  remarksIfAnyStr = editableText2
					.toString();
		   } 

		// A value made only of spaces also fails here, because it is trimmed before the
		// comparison.
		if (changetoCurrentDocString == null
				|| changetoCurrentDocString.trim().equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Please select Document Status");
			return false;
		}

		return true;

	}

	/**
	 * Chooses the user message from the response code. Code 0 means no connection. 200 and 201
	 * mean success: a toast is shown and the screen closes. 401 means unauthorized. For any other
	 * code, the "message" field of a JSON body is shown, or the generic error text when the body
	 * is empty.
	 */
	private void processUpdatefeedbackResponse(String result, int responseCode) {

		if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");

		} else if (responseCode == 200 || responseCode == 201) {

			Toast.makeText(getApplicationContext(),
					"Feedback posted successfully",
					Toast.LENGTH_LONG).show();
			// Closes the screen through the default back action, which skips the confirmation
			// shown by onKeyDown.
			onBackPressed();

		} else if (responseCode == 401) {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");

		} else {
			try {
				// For a body such as {"message":"Invalid account"}, the alert shows "Invalid
				// account".
				if (!result.equals("") && result != null) {
					JSONObject jObject = new JSONObject(result);
					String err_message = jObject.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, err_message);
				} else {
					// Used when the body is empty; the code is appended after ERROR_MESS.
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									ERROR_MESS + responseCode
											+ " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
				// If the body is not JSON or has no "message" field, the exception is only printed
				// and no alert appears.
				e.printStackTrace();
			}
		}

	}

	/*
	 * CHECK PERMISSION
	 */
	private void checkPermission() {
		// Does nothing when all six permissions are granted. Otherwise it picks one of three
		// paths. If the system says a rationale should be shown, it opens a dialog that requests
		// permissions on Grant. If a request was already recorded, it opens a dialog that leads to
		// the app's settings page. Otherwise it requests the permissions directly.
		if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity,
				permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity,
				permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity,
				permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity,
				permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity,
				permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {
			// True for the first permission that the system says needs an explanation, such as
			// after an earlier denial.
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
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
						activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.cancel();
								ActivityCompat.requestPermissions(activity,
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
				// Previously Permission Request was cancelled with 'Dont Ask
				// Again',
				// Redirect to Settings after showing Information about why you
				// need the permission
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
						activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.cancel();
								// Marks that the user was sent to the settings page before the
								// settings intent starts.
								sentToSettings = true;
								Intent intent = new Intent(
										Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package",
										getPackageName(), null);
								intent.setData(uri);
								// Opens this app's details page in system settings, identified by
								// its package name, under request code 101.
								startActivityForResult(intent,
										REQUEST_PERMISSION_SETTING);
								Toast.makeText(getBaseContext(),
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
				// just request the permission
				ActivityCompat.requestPermissions(activity,
						permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}
			// Runs after any of the three paths, so the next check with no rationale takes the
			// settings route. commit writes the flag synchronously.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		}
	}

	/*
	 * GET DISPOSTION CODE FROM MASTER
	 */
	private void getDispostionCodesMasterFromServer() {

		
		// Despite its name, this method builds the list locally from constants and fetches
		// nothing. Each entry holds three strings: a short uppercase code, a label and a
		// description that may be empty.
		dispositionsCode = new ArrayList<DispositionMaster>();
		
		DispositionMaster d25 = new DispositionMaster("ANF",
				"Address not found","Address incorrect / incomplete");
		DispositionMaster d24 = new DispositionMaster("CNF",
				"Customer not found","Address visited but customer does not exist");
		DispositionMaster d23 = new DispositionMaster("DL",
				"Door Locked","");
		DispositionMaster d22 = new DispositionMaster("PICK UP",
				"PICK-UP","");
		DispositionMaster d21 = new DispositionMaster("CB",
				"CALL BACK","");
		DispositionMaster d20 = new DispositionMaster("NC",
				"NO CONTACT","NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster d19 = new DispositionMaster("NORESPONSE",
				"NO ANSWER / NO REPLY / NO RESPONSE","PHONE RINGING");
		DispositionMaster d18 = new DispositionMaster("BUSYLINE",
				"BUSY LINE","");
		DispositionMaster d17 = new DispositionMaster("OOS",
				"OUT OF STATION ","");
		DispositionMaster d16 = new DispositionMaster("LM",
				"LEFT MESSAGE","");
		DispositionMaster d15 = new DispositionMaster("FRCL",
				"LOAN FORECLOSED","MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster d14 = new DispositionMaster("ODP",
				"OVERDUE PAID","ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster d13 = new DispositionMaster("PR",
				"PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ","PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster d12 = new DispositionMaster("WCE",
				"WILL CLEAR EMI","");
		DispositionMaster d11 = new DispositionMaster("UNDERSET",
				"CUSTOMER HAS ENTERED IN TO SETTLEMENT","CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster d10 = new DispositionMaster("SI",
				"SERVICE ISSUE","");
		DispositionMaster d9 = new DispositionMaster("DISPUTE",
				"DISPUTE","");
		DispositionMaster d8 = new DispositionMaster("WS",
				"WANTS SETTLEMENT","CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster d7 = new DispositionMaster("BPTP",
				"BROKEN PROMISE TO PAY","");
		DispositionMaster d6 = new DispositionMaster("NCTP",
				"NO CAPACITY TO PAY","");
		DispositionMaster d5 = new DispositionMaster("INS",
				"INSURANCE CASE","");
		DispositionMaster d4 = new DispositionMaster("OTHERS",
				"OTHERS","");
		DispositionMaster d3 = new DispositionMaster("SHIFTED",
				"SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED","");
		DispositionMaster d2 = new DispositionMaster("SKIP",
				"SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE","CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
		DispositionMaster d1 = new DispositionMaster("DECEASED",
				"CUSTOMER EXPIRED","");
		DispositionMaster d0 = new DispositionMaster("LANCAN",
				"LOAN CANCELLED","");
		DispositionMaster d26 = new DispositionMaster("PTP",
				"PROMISE TO PAY","");
		DispositionMaster d27 = new DispositionMaster("SETREQ",
				"Settlement initiated/ requested","Settlement initiated/ requested");
		DispositionMaster d28 = new DispositionMaster("SETAPR",
				"Settlement approved","Settlement approved");
		DispositionMaster d29 = new DispositionMaster("SETCLR",
				"Settlement clarification required","Settlement clarification required");
		DispositionMaster d30 = new DispositionMaster("SETDCL",
				"Settlement declined","Settlement declined");
		DispositionMaster d31 = new DispositionMaster("SETCLSD",
				"Settlement closed","Settlement closed");
		DispositionMaster d32 = new DispositionMaster("SETBRKN",
				"Settlement Broken","Settlement Broken");
		DispositionMaster d33 = new DispositionMaster("CLMPD",
				"CLAIMS PAID","CLAIMS PAID");
		DispositionMaster d34 = new DispositionMaster("NFC",
				"LOAN NEED TO FORECLOSED","LOAN NEED TO FORECLOSED");
		DispositionMaster d35 = new DispositionMaster("WN",
				"WRONG NUMBER","WRONG NUMBER");
		DispositionMaster d36 = new DispositionMaster("HU",
				"Customer Hung up","CUSTOMER HUNG UP");
		DispositionMaster d37 = new DispositionMaster("REPO",
				"REPO INITIATED","Repossession of the vehicle has been initiated for the particular account. ");

		// Entries are added from d25 down to d0, then d26 to d37, which makes 38 in total. List
		// order is this add order, not the numbering of the variable names.
		dispositionsCode.add(d25);
		dispositionsCode.add(d24);
		dispositionsCode.add(d23);
		dispositionsCode.add(d22);
		dispositionsCode.add(d21);
		dispositionsCode.add(d20);
		dispositionsCode.add(d19);
		dispositionsCode.add(d18);
		dispositionsCode.add(d17);
		dispositionsCode.add(d16);
		dispositionsCode.add(d15);
		dispositionsCode.add(d14);
		dispositionsCode.add(d13);
		dispositionsCode.add(d12);
		dispositionsCode.add(d11);
		dispositionsCode.add(d10);
		dispositionsCode.add(d9);
		dispositionsCode.add(d8);
		dispositionsCode.add(d7);
		dispositionsCode.add(d6);
		dispositionsCode.add(d5);
		dispositionsCode.add(d4);
		dispositionsCode.add(d3);
		dispositionsCode.add(d2);
		dispositionsCode.add(d1);
		dispositionsCode.add(d0);
		dispositionsCode.add(d26);
		dispositionsCode.add(d27);
		dispositionsCode.add(d28);
		dispositionsCode.add(d29);
		dispositionsCode.add(d30);
		dispositionsCode.add(d31);
		dispositionsCode.add(d32);
		dispositionsCode.add(d33);
		dispositionsCode.add(d34);
		dispositionsCode.add(d35);
		dispositionsCode.add(d36);
		dispositionsCode.add(d37);
		

	}

	/**
	 * Maps 13 group titles to their code lists, each built fresh by its helper method. The map is
	 * a HashMap, so iterating over it does not follow this insertion order.
	 */
	private void loadDispositionCodeGroup() {

		// Each helper method below returns a new list, so lists stored earlier are never shared or
		// changed through the map.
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

		dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());

		dispositionCodeGroupList.put("TRACE", getDispositionCodeGroupBrokenTRACE());

	}

	/**
	 * Seven codes for calls that could not go through for situational reasons, in a fixed order.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("NI",
				"NETWORK ISSUE", "");
		DispositionMaster d2 = new DispositionMaster("NR",
				"NOTREACHABLE", "");
		DispositionMaster d3 = new DispositionMaster("BUSY",
				"NUMBER BUSY", "");
		DispositionMaster d4 = new DispositionMaster("RNGN",
				"RINGING", "");
		DispositionMaster d5 = new DispositionMaster("SOFF",
				"SWITCHOFF", "");
		DispositionMaster d6 = new DispositionMaster("ABT",
				"Customer Aborts call", "");
		DispositionMaster d7 = new DispositionMaster("HOLD",
				"Customer puts on hold", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		disList.add(d4);
		disList.add(d5);
		disList.add(d6);
		disList.add(d7);

		return disList;

	}

	/**
	 * Five codes for dialer-side outcomes.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("ST",
				"Sit Tones", "");
		DispositionMaster d2 = new DispositionMaster("VM",
				"Voice mail", "");
		DispositionMaster d3 = new DispositionMaster("DROP",
				"Dialer Dropped Cust After Hold", "");
		DispositionMaster d4 = new DispositionMaster("VC",
				"Vacant Circuit", "");
		DispositionMaster d5 = new DispositionMaster("DR",
				"Dialer redialing", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		disList.add(d4);
		disList.add(d5);
		return disList;

	}

	/**
	 * Four codes for numbers that cannot be reached at all. "WN" also appears in the master list,
	 * with a different label.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("WN",
				"WRONG NUM", "");
		DispositionMaster d2 = new DispositionMaster("BADN",
				"Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)",
				"");
		DispositionMaster d3 = new DispositionMaster("NPOS",
				"Number Permanently Out of Service", "");
		DispositionMaster d4 = new DispositionMaster("NTOS",
				"Number Temporarily Out of Service", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		disList.add(d4);
		return disList;
	}

	/**
	 * Six codes for a customer who will pay. "PTP" also appears in the master list.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster d2 = new DispositionMaster("FPTP", "FPTP", "");
		DispositionMaster d3 = new DispositionMaster("ONLPAY",
				"Online PU", "");
		DispositionMaster d4 = new DispositionMaster("PUOFF",
				"Pickup At Office", "");
		DispositionMaster d5 = new DispositionMaster("PURES",
				"Pickup At Residence", "");
		DispositionMaster d6 = new DispositionMaster("AUTODR",
				"Debit from Linked A/C", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		disList.add(d4);
		disList.add(d5);
		disList.add(d6);
		return disList;
	}

	/**
	 * Eleven dispute codes, returned in the order they are added.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("ROEI",
				"Roe Issue", "");
		DispositionMaster d2 = new DispositionMaster("PI",
				"Product Issue", "");
		DispositionMaster d3 = new DispositionMaster("NP",
				"Chq/Ecs/Autodebit not presented", "");
		DispositionMaster d4 = new DispositionMaster("IRI",
				"Insurance Related Issue", "");
		DispositionMaster d5 = new DispositionMaster("BRI",
				"Builder Related Issue", "");
		DispositionMaster d6 = new DispositionMaster("WFCL",
				"Want to FCL", "");
		DispositionMaster d7 = new DispositionMaster("SD",
				"Subsidy Due", "");
		DispositionMaster d8 = new DispositionMaster("FC",
				"False Commitment", "");
		DispositionMaster d9 = new DispositionMaster("PIL",
				"Pension Linked Loan", "");
		DispositionMaster d10 = new DispositionMaster("DMP",
				"Due  before Monotration period", "");
		DispositionMaster d11 = new DispositionMaster("OC",
				"Overdue Charges", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		disList.add(d4);
		disList.add(d5);
		disList.add(d6);
		disList.add(d7);
		disList.add(d8);
		disList.add(d9);
		disList.add(d10);
		disList.add(d11);

		return disList;
	}

	/**
	 * Three call-back codes. "CB" also appears in the master list, with a different label.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("SDCB",
				"Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster d2 = new DispositionMaster("FCB",
				"Future call back", "");
		DispositionMaster d3 = new DispositionMaster("CB",
				"Call back for follow up", "");
		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		return disList;
	}

	/**
	 * Three codes for third-party contact.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("LB",
				"LANGUAGEBARRIER", "");
		DispositionMaster d2 = new DispositionMaster("TPNC",
				"Third Party No contact", "");
		DispositionMaster d3 = new DispositionMaster("TPLM",
				"LEFT MESSAGE", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);

		return disList;
	}

	/**
	 * Two codes for payments the customer reports as made.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("CHQBH",
				"Cheque given to Branch", "");
		DispositionMaster d2 = new DispositionMaster("CLMSPD",
				"Claims Paid", "");
		disList.add(d1);
		disList.add(d2);

		return disList;
	}

	/**
	 * Seven refusal codes, returned in the order they are added.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("DEC", "Deceased",
				"");
		DispositionMaster d2 = new DispositionMaster("HOSP",
				"Hospitalised", "");
		DispositionMaster d3 = new DispositionMaster("FINPRB",
				"Financial problem/ No capacity to pay", "");
		// This code and its label keep a trailing space, so an exact string comparison must
		// include that space.
		DispositionMaster d4 = new DispositionMaster("DNC BCC ",
				"DNC BCC ", "");
		DispositionMaster d5 = new DispositionMaster("JL", "Job Loss",
				"");
		DispositionMaster d6 = new DispositionMaster("BL",
				"Business Loss", "");
		DispositionMaster d7 = new DispositionMaster("NITP",
				"No Intention to Pay", "");

		disList.add(d1);
		disList.add(d2);
		disList.add(d3);
		disList.add(d4);
		disList.add(d5);
		disList.add(d6);
		disList.add(d7);
		return disList;
	}

	/**
	 * Single-entry group; the same "BPTP" code also appears in the master list.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("BPTP",
				"Broken PTP", "");

		disList.add(d1);
		return disList;
	}

	/**
	 * Single entry. Its description differs from the master list's "SETREQ" entry.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster(
				"SETREQ",
				"Settlement Requested by customer",
				"Mention settlement amount, Tranches");

		disList.add(d1);
		return disList;
	}

	/**
	 * Single entry whose code and label are both "SKIP".
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		DispositionMaster d1 = new DispositionMaster("SKIP", "SKIP",
				"");
		disList.add(d1);
		return disList;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {

		ArrayList<DispositionMaster> disList = new ArrayList<DispositionMaster>();

		// The label starts with a space and has a double space inside, and both are kept as
		// written.
		DispositionMaster d1 = new DispositionMaster("TRC",
				" Once  Skip Trace Resolved", "");

		disList.add(d1);
		return disList;
	}
	
	/**
	 * The feedback post is the only request this screen sends; its reply body is the second
	 * argument.
	 */
	@Override
	public void onTaskCompleted(String result, String mode, int responseCode) {
		// Every response code, including 0, is passed on to processUpdatefeedbackResponse.
		processUpdatefeedbackResponse(mode, responseCode);
	}

}
