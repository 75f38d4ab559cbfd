/*
 * Records a follow-up on a lead: the user picks a disposition group and code, a next action date
 * with an optional hour and minute, and an assignee, adds remarks, and sends them with the current
 * GPS position. On create it stores the lead ID from the intent extras in a static field, fills
 * the assignee spinner from a fixed in-memory list, and requests the disposition codes; the
 * replies, handled in onTaskCompleted, then request the groups and finally bind every spinner.
 * Submitting runs validate, then the location lookup, then sendFeedBack. A successful trail reply
 * triggers a second post of the coordinates, and only that post's success returns to Home. Form
 * values, coordinates and the lead ID live in fields that these steps read and write in turn.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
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
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispCode;
import com.solvavel.e2e.pojo.DispCodeGroup;
import com.solvavel.e2e.pojo.DispositionMaster;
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
 * Acts as the OnTaskCompleted sink for each ServerAPIWrapper call it makes, so every server reply
 * comes back through onTaskCompleted and is routed there by task name.
 */
public class UpdateTrail extends Activity implements OnTaskCompleted {

    /**
     * Request code passed to startResolutionForResult when the location settings check needs the
     * user to change a setting.
     */
    final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * Static, so each new instance of this screen replaces the references held by the previous
     * one. onCreate disables the two time spinners until a next action date is chosen, and the
     * user spinner until an assignee row is picked.
     */
    public static Spinner dispositiongroup, changetodispositioncodeET,  timeinhrs, timeinmins, assignToSpinner, userNameSpinner;
    public EditText nextactiondateEt;
    public static final String ACNT_NO = "ACCOUNT_NUMBER";
    public static final String CLASS_NAME = "UpdateTrail";
    public static final String ACCOUNT_DETAILS = "accountDetails";
    private Activity activity;
    private String getLatitude;
    private String getLongitude;
    String userName;
    private String dispositionCodeGroup;

    private Calendar datePicker;
    private int year;
    private int month;
    private int day;
    private int fromDay;

    private EditText remarksET, reasonforassign;
    private Spinner reasonforNonPayment;
    private ImageView myBankLogo, back;
    private Button nextBtn, saveBtn, resetBtn, updateFeedbackBtn;
    private Button homeBtn, backBtn;
    private ToggleButton logOut;
    private String accountNumber, escalateTo, dispositionCode;

    ArrayList<String> timeInHrs;
    ArrayList<String> timeInmins;
    ArrayList<String> userNameList;
    private static final String ERROR_MESS = "Error code : ";
    private String xPegaApplicationId;

    private CustomTextView toolbarText;
    private String customerMet;

    private List<DispositionMaster> dispositionsCode;
    private final String TAG = "Update Feedback";
    /**
     * Filled by validate and the spinner listeners, then read by sendFeedBack. Several start as a
     * single space rather than empty; every check trims first, so either form counts as not
     * chosen, and that is what disables the time and user spinners when the screen opens.
     */
    public String changetodispositioncodeETString="",  timeinhrsString="", timeinminsString=" ", assignToSpinnerString=" ", userNameSpinnerString="", nextactiondateEtString =" ";
    public String remarksIfAnyStr=" ";
    /**
     * Zero in either coordinate means no usable fix. The submit handler resets both to 0 before
     * each lookup and refuses to send while either is still 0.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Group name to its list of codes, filled by loadDispositionCodeGroup; a second put under the
     * same key replaces the earlier list.
     */
    private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();
    private String nonPayStr="";

    /**
     * checkPermission tests these by index, 0 to 5, so the array and that method's six checks must
     * change together.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds a flag, stored under the first permission's name, that checkPermission reads to choose
     * between asking again and sending the user to the app settings screen.
     */
    private SharedPreferences permissionStatus;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private boolean sentToSettings = false;
    /**
     * Text of the selected group spinner row. Both the group listener and validate write it, and
     * validate rejects the form while it is blank.
     */
    private String dispositionString = "";

    /**
     * dispArrayList holds the code names shown in the code spinner and dispCodeArrayList the group
     * names shown in the group spinner; onTaskCompleted rebuilds each from a fresh server reply.
     */
    private ArrayList<String> dispArrayList, dispCodeArrayList;
    ArrayList<String> AssignToList;
    ArrayList<String> AssignIdToList;
    /**
     * Code values kept parallel to dispArrayList: index i here is the code for the name at index i
     * there, which validate relies on when it maps the spinner position back to a code.
     */
    private ArrayList<String> dispArrayListID;
    /**
     * Bound to the assign spinner by loadSpinnerDataForAssign; the spinner listener casts the
     * chosen row to AssigneePojo and keeps only its ID.
     */
    ArrayList<AssigneePojo> AssignToListIDs;
    ArrayList<String> dispoString;

    // Days elapsed from the given dd-MM-yyyy date until now; 0 if the date can't be parsed.
    @SuppressLint("SimpleDateFormat")
    public static int getNumberOfDays(String dt) {
        int days = 0;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing, and the parsed Date is local midnight of the given day.
            Date curDate = new SimpleDateFormat("dd-MM-yyyy").parse(dt);
            DateTime dateTime1 = new DateTime(curDate);
            DateTime dateTime2 = new DateTime();
            // daysBetween counts whole 24-hour spans and truncates toward zero. With the date
            // parsed at midnight and now at 10:00, a date three days ago gives 3, today gives 0,
            // and tomorrow also gives 0 because only 14 hours lie between the two instants.
            days = Days.daysBetween(dateTime1.toDateTime(), dateTime2.toDateTime()).getDays();

        } catch (Exception e) {
            // Parse failures only log here; the caller gets the same 0 it would get for today's
            // date and cannot tell the two apart.
            Log.e("IssueReceiptHelper", "error while calculating number of days", e);
        }
        return days;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The calls below run in a fixed order: both initialize methods must come before
        // clickListener, since it sets listeners on views they look up, such as myBankLogo,
        // backBtn and updateFeedbackBtn, and a view not yet found would make that throw a
        // NullPointerException.
        setContentView(R.layout.update_trail_main);

        initialize();
        initializeAllViews();

        // Starts the server chain. Its reply arrives in onTaskCompleted under DISP_CODE, which
        // then asks for the groups; the disposition spinners have no data until both replies have
        // arrived.
        ServerAPIWrapper.getDispCode(this);


        clickListener();
        // Fills timeInHrs, timeInmins and userNameList, which loadSpinners binds later, when the
        // group reply arrives.
        loadTimeSpinnerData();

        try {
            // With no extras, getExtras returns null and the first getString throws; the catch
            // then skips loadSpinnerDataForAssign, so the assign spinner gets no adapter and the
            // lead ID keeps whatever value the static field already held.
            Bundle bundle = getIntent().getExtras();
            // Kept in a static field of another activity; sendFeedBack reads it back as the lead
            // ID of the posted feedback.
            MyleadsSummaryActivity.myLeadID = bundle.getString("leadID");
            xPegaApplicationId = bundle.getString("xPegaApplicationId");
            loadSpinnerDataForAssign();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // nextactiondateEtString starts as a single space, so on a fresh screen this branch runs
        // and the time spinners stay disabled until a date chosen in fromDatePickerTapped enables
        // them.
        if (nextactiondateEtString == null || nextactiondateEtString.trim().equals("")) {

            timeinhrs.setEnabled(false);
            timeinhrs.setSelection(1);
            timeinmins.setSelection(1);
            timeinmins.setEnabled(false);
        } else {
            timeinhrs.setEnabled(true);
            timeinhrs.setSelection(1);
            timeinmins.setSelection(1);
            timeinmins.setEnabled(true);
        }

        // assignToSpinnerString also starts as a space, so the user spinner begins disabled; the
        // assign spinner listener enables it once a real row is picked.
        if (assignToSpinnerString == null || assignToSpinnerString.trim().equals("")) {

            userNameSpinner.setEnabled(false);
        } else {
            userNameSpinner.setEnabled(true);
        }
    }

    /**
     * Looks up the form fields and the toolbar. It must run after setContentView, because
     * findViewById searches the layout set there.
     */
    public void initialize()
    {
        dispositiongroup = (Spinner) findViewById(R.id.dispositiongroup);
        changetodispositioncodeET = (Spinner) findViewById(R.id.changetodispositioncodeET);
        nextactiondateEt = (EditText) findViewById(R.id.nextactiondateEt);
        timeinhrs = (Spinner) findViewById(R.id.timeinhrs);
        timeinmins = (Spinner) findViewById(R.id.timeinmins);
        assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
        userNameSpinner = (Spinner) findViewById(R.id.userNameSpinner);
        remarksET = (EditText) findViewById(R.id.remarksifany);
        updateFeedbackBtn = (Button) findViewById(R.id.updateTrailSubmit);

        timeinhrs.setSelection(1);
        timeinmins.setSelection(1);

        // The back image's ID comes from a different R class. Its click calls onBackPressed
        // directly, so it leaves without the confirmation dialog that the back key and the back
        // button show.
        back = (ImageView)findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView)findViewById(R.id.toolbarText) ;
        toolbarText.setText("Trail");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    /**
     * Chooses between reading a fix now and checking the location settings first. If the GPS
     * provider is off, or asking about it throws, which leaves gps_enabled false, the settings
     * check runs instead and its callback reads the fix later.
     */
    private void checkGPSLocation() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();// gps is enabled..get last known location
        }

    }

    /**
     * Fills latitude and longitude from the GPS service's current fix, falling back to its last
     * known one. If both are null it starts the settings check and returns with the coordinates
     * untouched, so a caller that reset them to 0 still sees 0.
     */
    private void getGPSLocationObject() {

        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);
            // A latitude of exactly 0 is taken as no fix and ends the method early; the submit
            // handler then refuses to send.
            if (latitude == 0)
                return;
        } else {
            location = HomeFragment.mGpsService.getLastKnownLocation();
            if (location == null) {
                Log.e(TAG, "GPS Last Known Location is also NULL");
                checkLocationSettings();
                return;
            } else {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.d(TAG, "last_latitude=" + latitude + "last_longitude=" + longitude);
                if (latitude == 0)
                    return;
            }
        }

        if (longitude > 0) {

        } else if (longitude == 0) {

        } else {

        }
    }

    @Override
    public void onUserInteraction() {
        // Any touch on this screen restarts the shared counter from the beginning.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared counter is started again whenever this screen returns to the front.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing makes the same start call as onResume rather than a cancel.
        EcollectHelper.COUNTER_CLASS.start();
    }

    /**
     * Wires every listener on the screen. Each touch listener dims its view to 0.6 alpha on
     * ACTION_DOWN and restores full alpha on ACTION_UP; returning true on ACTION_DOWN is what
     * makes the later events of that gesture reach the same listener, and any other action returns
     * false.
     */
    private void clickListener() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // The page opens only when online; offline, an alert is shown and nothing
                        // is started.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(browserIntent);

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        updateFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // validate copies the form into fields before anything else. When it returns
                    // false it has already shown the reason, and nothing more happens on this tap.
                    if (validate()) {
                        try {
                            // Resetting first means a fix left from an earlier submit can never be
                            // sent with this one; the check below can only pass if
                            // checkGPSLocation filled both during this call.
                            latitude = 0;
                            longitude = 0;
                            checkGPSLocation();
                            // checkGPSLocation may return before any fix arrives, because the
                            // settings check answers through a callback. Until a fix is held,
                            // nothing is sent and the user is asked to submit again.
                            if (latitude == 0 || longitude == 0) {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                        "Fetching location. Please try again in a moment.");
                                return;
                            }
                            sendFeedBack();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each click hands this activity to the shared logout helper; the toggle's checked state
        // is not read here.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(UpdateTrail.this);
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha((float) 1);
                        try {
                            // Any exception from the dialog helper is swallowed, so a failure here
                            // just leaves the user on this screen.
                            AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?",
                                    getLayoutInflater(), UpdateTrail.this);
                        } catch (Exception e) {
                        }
                        return true;
                }

                return false;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha((float) 1);
                        // Only a Yes button is added here. Yes starts Home and finishes this
                        // screen, so going back from Home does not return to the half-filled form.
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateTrail.this,
                                "Are you sure you want to go to the home page ?");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(UpdateTrail.this, Home.class));
                                finish();

                            }
                        });

                        AlertDialog dialogYes = builder.create();
                        // The window background is made transparent and the title feature removed
                        // before show is called.
                        dialogYes.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogYes.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogYes.show();

                        return true;
                }

                return false;
            }
        });


        // Position 0 is the hint row, so only a real choice overwrites dispositionString;
        // selecting the hint again leaves the previous value in place until validate rereads the
        // spinner.
        dispositiongroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    String str = (String) parent.getItemAtPosition(position);

                    dispositionString = str;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Keeps the shown name of the chosen code, but validate later replaces it with the entry
        // from dispArrayListID at the matching index, so the name stored here is not what gets
        // sent.
        changetodispositioncodeET.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    String str = (String) parent.getItemAtPosition(position);
                    changetodispositioncodeETString = str;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the chosen assignee's ID, not its name, and enables the user spinner; returning
        // to the hint row leaves both unchanged.
        assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    AssigneePojo assignee = (AssigneePojo) parent.getItemAtPosition(position);
                    assignToSpinnerString = assignee.getId();
                    userNameSpinner.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });





        // The save button only gets the press dimming; no action is attached to it in this class.
        saveBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveBtn.setAlpha((float) 1);
                        return false;
                }

                return false;
            }
        });

        // Every tap opens a new date picker through fromDatePickerTapped.
        nextactiondateEt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fromDatePickerTapped(v);
            }
        });

    }

    /**
     * Opens a date picker that starts on today and writes the choice as dd-MM-yyyy, the format
     * that getNumberOfDays and sendFeedBack parse. No minimum or maximum date is set on the
     * picker, so the 30-day limit is enforced only later, by validate.
     */
    public void fromDatePickerTapped(View v) {
        datePicker = Calendar.getInstance();
        year = datePicker.get(Calendar.YEAR);
        month = datePicker.get(Calendar.MONTH);
        fromDay = datePicker.get(Calendar.DAY_OF_MONTH);

        datePicker.set(year, month, fromDay);

        DatePickerDialog dpd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // Choosing a date is what enables the hour and minute spinners, each aimed back at
                // row 1.
                timeinhrs.setEnabled(true);
                timeinhrs.setSelection(1);
                timeinmins.setSelection(1);
                timeinmins.setEnabled(true);
                // DatePicker months count from 0, hence the + 1. Day and month are zero-padded, so
                // day 5 with month index 2 becomes "05-03-" followed by the four-digit year.
                nextactiondateEt.setText(new StringBuilder().append(selectedDay < 10 ? "0" + selectedDay : selectedDay).append("-").
                        append((selectedMonth + 1) < 10 ? "0" + (selectedMonth + 1) : (selectedMonth + 1)).append("-").
                        append(selectedYear));

            }
        }, year, month, fromDay);

        dpd.show();
    }

    /**
     * Finds the header controls. The next button is dimmed to half opacity and gets no listener in
     * this class.
     */
    private void initializeAllViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        nextBtn.setAlpha((float) (0.5));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key asks for confirmation through the same helper as the back button.
        // Returning true consumes the key, so the screen stays open unless the dialog itself
        // navigates.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?",
                        getLayoutInflater(), UpdateTrail.this);
            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the location settings API whether the GPS service's location request can be met. The
     * answer arrives later on the callback, so callers have already returned by then; only the
     * SUCCESS case reads a fix, and the user must submit again to use it.
     */
    private void checkLocationSettings() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(LoginFragment.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(LoginFragment.mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {

                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        LoginFragment.mGpsService.requestLocationUpdates();
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(UpdateTrail.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;
                    // Nothing is done here, so the coordinates stay 0 and the submit handler keeps
                    // showing its location alert while this state lasts.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Oops Sorry");
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }

            }
        });

    }

    /**
     * Builds the time and user lists. Each time list starts with a placeholder row, "HH" or "MM",
     * that validate turns back into an empty string, giving 25 hour entries and 61 minute entries
     * in all.
     */
    private void loadTimeSpinnerData() {

        timeInHrs = new ArrayList<String>();
        timeInHrs.add("HH");
        timeInmins = new ArrayList<String>();
        timeInmins.add("MM");
        // Hours run 0 to 23 and minutes 0 to 59. The values are sent without zero
        // padding, so 7 hours and 5 minutes becomes "7:5" in the PTP date.
        for (int i = 0; i < 24; i++) {
            timeInHrs.add(String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            timeInmins.add(String.valueOf(i));
        }

        userNameList = new ArrayList<String>();
        // The user list holds a single fixed entry.
        userNameList.add("sample username data");

    }

    /**
     * Picks a fixed assignee list by whether the intent carried xPegaApplicationId: present gives
     * getUserNameListFV, absent gives getUserNameListSale. The list is wrapped in
     * NothingSelectedSpinnerAdapter, so position 0 is the hint row that the assign listener skips.
     */
    private void loadSpinnerDataForAssign() {

        if (xPegaApplicationId != null) {
            AssignToListIDs = getUserNameListFV();
        } else {
            AssignToListIDs = getUserNameListSale();
        }

        UserAssigneeAdapter dataAdapter = new UserAssigneeAdapter(getApplicationContext(), AssignToListIDs);

        NothingSelectedSpinnerAdapter adapter = new NothingSelectedSpinnerAdapter(
                dataAdapter, R.layout.emptylayout, UpdateTrail.this);

        assignToSpinner.setAdapter(adapter);


    }

    /**
     * Binds the five spinners fed by loadTimeSpinnerData and the server replies. Each list goes
     * through an ArrayAdapter and then NothingSelectedSpinnerAdapter, which puts a hint row at
     * position 0; this is why the listeners skip position 0 and validate subtracts one. In each
     * block the second setDropDownViewResource call replaces the first.
     */
    private void loadSpinners() {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dispCodeArrayList);

        dataAdapter.setDropDownViewResource(R.layout.emptylayout);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        NothingSelectedSpinnerAdapter adapter = new NothingSelectedSpinnerAdapter(
                dataAdapter, R.layout.emptylayout, UpdateTrail.this);
        // attaching data adapter to spinner
        dispositiongroup.setAdapter(adapter);


        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dispArrayList);

        dataAdapter1.setDropDownViewResource(R.layout.emptylayout);

        // Drop down layout style - list view with radio button
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        NothingSelectedSpinnerAdapter adapter1 = new NothingSelectedSpinnerAdapter(
                dataAdapter1, R.layout.emptylayout, UpdateTrail.this);
        // attaching data adapter to spinner
        changetodispositioncodeET.setAdapter(adapter1);

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeInHrs);

        dataAdapter3.setDropDownViewResource(R.layout.emptylayout);

        // Drop down layout style - list view with radio button
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        NothingSelectedSpinnerAdapter adapter3 = new NothingSelectedSpinnerAdapter(
                dataAdapter3, R.layout.emptylayout, UpdateTrail.this);

        // attaching data adapter to spinner
        timeinhrs.setAdapter(adapter3);

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeInmins);

        dataAdapter4.setDropDownViewResource(R.layout.emptylayout);

        // Drop down layout style - list view with radio button
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        NothingSelectedSpinnerAdapter adapter4 = new NothingSelectedSpinnerAdapter(
                dataAdapter4, R.layout.emptylayout, UpdateTrail.this);
        // attaching data adapter to spinner
        timeinmins.setAdapter(adapter4);

        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, userNameList);

        dataAdapter5.setDropDownViewResource(R.layout.emptylayout);

        // Drop down layout style - list view with radio button
        dataAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        NothingSelectedSpinnerAdapter adapter5 = new NothingSelectedSpinnerAdapter(
                dataAdapter5, R.layout.emptylayout, UpdateTrail.this);

        // attaching data adapter to spinner
        userNameSpinner.setAdapter(adapter5);
    }

    /**
     * Builds the AccountFeedback body from the fields validate filled plus the current
     * coordinates, turns it into JSON with Gson and posts it. The reply comes back to
     * onTaskCompleted under TRAIL_SUBMIT.
     */
    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack() {

        AccountFeedback accountFeedback = new AccountFeedback();
        AccountFeedback_ feedbackDetails = new AccountFeedback_();

        if(!nextactiondateEtString.equals("") || nextactiondateEt.getText().toString() !=null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            try {
                // The parse result is thrown away; the call is there so that text not in
                // dd-MM-yyyy throws, jumping to the catch and leaving the PTP date unset.
                sdf.parse(nextactiondateEt.getText().toString());
                // Both parts must be present to be used: with hours "7" and minutes "", the time
                // sent is "0:0", not "7:0".
                if(!timeinminsString.trim().equals("") && !timeinhrsString.trim().equals("")) {
                    feedbackDetails.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString()) + " " + timeinhrsString + ":" + timeinminsString);
                }else{
                    feedbackDetails.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString())+" 0:0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The rest comes from the fields as validate and the listeners left them; if no assignee
        // row was ever picked, the assignee ID is still the initial single space.
        feedbackDetails.setRemarks(remarksET.getText().toString());
        feedbackDetails.setAssigneeId(assignToSpinnerString);
        feedbackDetails.setDispositionCode(dispositionString);
        feedbackDetails.setDispositionGroup(changetodispositioncodeETString);
        feedbackDetails.setLeadId(MyleadsSummaryActivity.myLeadID);
        // These are the coordinates the submit handler has just checked are both nonzero.
        feedbackDetails.setLatitude(latitude);
        feedbackDetails.setLongitude(longitude);
        accountFeedback.setAccountFeedback(feedbackDetails);

        String jsonInput = null;
        try {
            Gson gson = new Gson();
            jsonInput = gson.toJson(accountFeedback);
        } catch (Exception e) {
            Log.e(TAG, "Error while converting feedback to Json ");
        }

        // Offline, or when Gson failed, nothing is posted and no message is shown, so the tap
        // appears to do nothing.
        if (CommonHelper.isOnline(UpdateTrail.this)) {
            if (jsonInput != null && !jsonInput.equals("")) {
                ServerAPIWrapper.postFeedback(UpdateTrail.this, jsonInput);
            }
        }


    }

    /**
     * Copies every form control into its string field, then checks group, code, date and date
     * range in that order, showing an alert for the first failure and returning false.
     * sendFeedBack depends on the strings this leaves behind, so it must run first.
     */
    private boolean validate() {

        Object spinnerTempObj1 = dispositiongroup.getSelectedItem();
        if (spinnerTempObj1 != null) {
            dispositionString = spinnerTempObj1.toString();
        }

        // With no code chosen the position is 0, the index becomes -1 and get throws; the catch
        // clears the string, so the code check below reports the missing choice.
        try{
            // position 0 of the spinner is the empty hint row
            Object spinnerTempObj2 = dispArrayListID.get(changetodispositioncodeET.getSelectedItemPosition()-1);
            if (spinnerTempObj2 != null) {
                changetodispositioncodeETString = spinnerTempObj2.toString();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            changetodispositioncodeETString="";
        }

        Object spinnerTempObj3 = timeinhrs.getSelectedItem();
        if (spinnerTempObj3 != null) {
            timeinhrsString = spinnerTempObj3.toString();
            // Placeholder rows become empty strings, which sendFeedBack reads as no time chosen.
            if(timeinhrsString.equalsIgnoreCase("HH")){
                timeinhrsString = "";
            }
        }
        Object spinnerTempObj4 = timeinmins.getSelectedItem();
        if (spinnerTempObj4 != null) {
            timeinminsString = spinnerTempObj4.toString();
            if(timeinminsString.equalsIgnoreCase("MM")){
                timeinminsString="";
            }
        }
        Editable spinnerTempObj5 = nextactiondateEt.getText();
        if (spinnerTempObj5 != null) {
            nextactiondateEtString = spinnerTempObj5.toString();
        }

        // The user spinner value is stored but takes no part in the checks below.
        Object spinnerTempObj6 = userNameSpinner.getSelectedItem();
        if (spinnerTempObj6 != null) {
            userNameSpinnerString = spinnerTempObj6.toString();
        }

        Editable spinnerTempObj7 = remarksET.getText();
        if (spinnerTempObj7 != null) {
            remarksIfAnyStr = spinnerTempObj7.toString();
        }

        if (dispositionString == null || dispositionString.trim().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    "“Please select Disposition code group");
            return false;
        } else if (changetodispositioncodeETString == null
                || changetodispositioncodeETString.trim().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    "Please select Disposition code");
            return false;
        } else if (nextactiondateEtString == null
                || nextactiondateEtString.trim().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    "“Please select Next Action Date");
            return false;
        }
        else if(getNumberOfDays(nextactiondateEtString) <= -30)
        {
            // Because the count runs from the chosen date forward to now, a date N days ahead
            // gives 1 - N, so only dates more than 30 days ahead reach this branch. For example,
            // 31 days ahead gives -30 and is rejected. Past dates pass, and so does an unparseable
            // date, which getNumberOfDays turns into 0.
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    "Next action date cannot be more than 30 days.");
            return false;
        }

        return true;
    }

    /**
     * Single callback for every server task this screen starts. Branches are tried in order and
     * most match with contains, so a task name that contains more than one constant goes to the
     * first branch it matches. Each branch treats 200 and 201 as success.
     */
    @Override
    public void onTaskCompleted(String taskName, String jsonResponse,
        int responseCode) {
        if (taskName.contains(EcollectConstants.DISP_CODE)) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    // Names and codes are added in the same loop, so index i in each list refers
                    // to the same server entry.
                    dispArrayList = new ArrayList<>();
                    dispArrayListID = new ArrayList<>();
                    JSONArray jArray = new JSONArray(jsonResponse);
                    for (int i = 0; i < jArray.length(); i++) {
                        DispCode dispCode = new DispCode();
                        dispCode = gson.fromJson(jArray.getJSONObject(i).toString(), DispCode.class);
                        dispArrayList.add(dispCode.getName());
                        dispArrayListID.add(dispCode.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The group request is sent after the codes whether or not parsing succeeded,
                // because only the group reply binds the spinners.
                ServerAPIWrapper.getDispCodeGroup(UpdateTrail.this);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        (responseCode + " Unknown Error. Contact Administrator. "));
            }

        }

        else if (taskName.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {
            // Reply to the coordinate post sent after a successful trail submit. Only its success
            // shows the confirmation toast and opens Home; this screen is not finished, so it
            // stays on the back stack.
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        (responseCode + "Couldn't establish internet connection."));
            } else if (responseCode == 200 || responseCode == 201) {
                Toast.makeText(this, "Trail updated Successfully!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(UpdateTrail.this, Home.class));
            } else {
                if (responseCode == 400) {
                    // A 400 shows the raw response body as the alert text.
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,(""+jsonResponse));
                } else if (responseCode == 404) {
                    try {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,("\n" + responseCode + "File/URL not found. Contact Administrator. "));
                    } catch (Exception e) {
                        Log.e(TAG, "Error while convert JSON to Object", e);
                    }

                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                            (responseCode + " Unknown Error. Contact Administrator. "));
                }
            }
        }

        else if (taskName.contains(EcollectConstants.TRAIL_SUBMIT)) {
            if (responseCode == 200 || responseCode == 201) {
                try {

                    // Coordinates are posted only when both are nonzero. If either were 0, the
                    // trail would be saved but no toast or navigation would follow, since those
                    // wait for the POSTGEOLOCATION reply.
                    if (latitude != 0 && longitude != 0)
                        ServerAPIWrapper.sendGeoLocationToServer(UpdateTrail.this, createGeoLocationJsonAddLead(), null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        (responseCode + " Unknown Error. Contact Administrator. "));
            }
        }
        else if (taskName.contains(EcollectConstants.ASSIGNEE_VALUES)) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    AssignToList = new ArrayList<>();
                    AssignIdToList = new ArrayList<>();
                    JSONArray jArray = new JSONArray(jsonResponse);
                    // Row 0 of the rebuilt list is always "Self" paired with the user's own
                    // profile ID, so server assignees start at row 1.
                    AssignToList.add("Self");
                    AssignIdToList.add(HomeFragment.profileDetails.getId());
                    for (int i = 0; i < jArray.length(); i++) {
                        AssigneePojo assignee = new AssigneePojo();
                        assignee = gson.fromJson(jArray.getJSONObject(i).toString(), AssigneePojo.class);
                        AssignToList.add(assignee.getAssigneeName());
                        try {
                            AssignIdToList.add(assignee.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, AssignToList);

                dataAdapter3.setDropDownViewResource(R.layout.emptylayout);

                // Drop down layout style - list view with radio button
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                NothingSelectedSpinnerAdapter adapter3 = new NothingSelectedSpinnerAdapter(
                        dataAdapter3, R.layout.emptylayout, UpdateTrail.this);
                // This adapter replaces the one set by loadSpinnerDataForAssign.
                assignToSpinner.setAdapter(adapter3);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        (responseCode + " Unknown Error. Contact Administrator. "));
            }

        }

        else if (taskName.contains(EcollectConstants.DISP_CODE_GROUP)) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    // Only group names are kept; nothing ties codes to a group, so the code
                    // spinner lists every code whatever group is chosen.
                    dispCodeArrayList = new ArrayList<>();
                    JSONArray jArray = new JSONArray(jsonResponse);
                    for (int i = 0; i < jArray.length(); i++) {
                        DispCodeGroup dispCodeGroup = new DispCodeGroup();
                        dispCodeGroup = gson.fromJson(jArray.getJSONObject(i).toString(), DispCodeGroup.class);
                        dispCodeArrayList.add(dispCodeGroup.getName());

                        loadSpinners();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        (responseCode + " Unknown Error. Contact Administrator. "));
            }

        }
    }

    /**
     * Builds the body for the coordinate post. accumulate on a fresh object acts like put, so the
     * result is one flat object with the two coordinates, the fixed location name "Update Trail",
     * and empty createdBy and createdDate.
     */
    private String createGeoLocationJsonAddLead() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("Latitude", latitude);
            jsonObject.accumulate("Longitude", longitude);
            jsonObject.accumulate("locationName", "Update Trail");
            jsonObject.accumulate("createdBy", "");
            jsonObject.accumulate("createdDate", "");
        } catch (JSONException e) {
            Log.e("Update Feedback", "Error in createJsonObject");
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Maps a feedback reply to a message: 0 means no connection, 200 or 201 shows a toast and goes
     * back, 401 reports access denied, and any other code shows the body's "message" field, or a
     * generic error with the code when the body is empty.
     */
    private void processUpdatefeedbackResponse(String response, int code) {
        if (code == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    TAG, "Couldn't establish internet connection.");
        } else if (code == 200 || code == 201) {
            Toast.makeText(getApplicationContext(), "Feedback posted successfully", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else if (code == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    TAG, "Access Denied. Un-Authorized user.");
        } else {
            try {
                if (response != null && !response.equals("")) {
                    // A body that isn't JSON or has no "message" key throws JSONException, which
                    // is only printed, so no alert appears for it.
                    JSONObject jObj = new JSONObject(response);
                    String message = jObj.getString("message");
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            TAG, message);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            TAG, (ERROR_MESS + code + " Unknown Error. Contact Administrator. "));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Asks for the six permissions in permissionsRequired when any is missing. It explains first
     * when the system says a rationale is due, sends the user to the app settings screen when the
     * stored flag shows an earlier request, and otherwise requests directly. Whichever path runs,
     * the flag is then set, so a later call can take the settings path.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) {
                //Show Information about why you need the permission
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
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // sentToSettings is set before leaving for the app details screen, whose
                        // result returns under REQUEST_PERMISSION_SETTING.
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

            // Written on every call that finds a permission missing, including the first, so the
            // settings branch above can only be reached from the second such call on.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }
    }


    /**
     * Builds a fixed list of 38 disposition entries in memory and stores it in dispositionsCode;
     * no network call is made. Each entry is built from three strings, the last of which is empty
     * for many entries.
     */
    private void getDispostionCodesMasterFromServer() {
        dispositionsCode = new ArrayList<>();

        DispositionMaster dispositionMaster0 = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
        DispositionMaster dispositionMaster1 = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");
        DispositionMaster dispositionMaster2 = new DispositionMaster("DL", "Door Locked", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("PICK UP", "PICK-UP", "");
        DispositionMaster dispositionMaster4 = new DispositionMaster("CB", "CALL BACK", "");
        DispositionMaster dispositionMaster5 = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
        DispositionMaster dispositionMaster6 = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
        DispositionMaster dispositionMaster7 = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
        DispositionMaster dispositionMaster8 = new DispositionMaster("OOS", "OUT OF STATION ", "");
        DispositionMaster dispositionMaster9 = new DispositionMaster("LM", "LEFT MESSAGE", "");
        DispositionMaster dispositionMaster10 = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
        DispositionMaster dispositionMaster11 = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
        DispositionMaster dispositionMaster12 = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
        DispositionMaster dispositionMaster13 = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
        DispositionMaster dispositionMaster14 = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
        DispositionMaster dispositionMaster15 = new DispositionMaster("SI", "SERVICE ISSUE", "");
        DispositionMaster dispositionMaster16 = new DispositionMaster("DISPUTE", "DISPUTE", "");
        DispositionMaster dispositionMaster17 = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
        DispositionMaster dispositionMaster18 = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
        DispositionMaster dispositionMaster19 = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
        DispositionMaster dispositionMaster20 = new DispositionMaster("INS", "INSURANCE CASE", "");
        DispositionMaster dispositionMaster21 = new DispositionMaster("OTHERS", "OTHERS", "");

        DispositionMaster dispositionMaster22 = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
        DispositionMaster dispositionMaster23 = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
        DispositionMaster dispositionMaster24 = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
        DispositionMaster dispositionMaster25 = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
        DispositionMaster dispositionMaster26 = new DispositionMaster("PTP", "PROMISE TO PAY", "");
        DispositionMaster dispositionMaster27 = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
        DispositionMaster dispositionMaster28 = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
        DispositionMaster dispositionMaster29 = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
        DispositionMaster dispositionMaster30 = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
        DispositionMaster dispositionMaster31 = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
        DispositionMaster dispositionMaster32 = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
        DispositionMaster dispositionMaster33 = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
        DispositionMaster dispositionMaster34 = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
        DispositionMaster dispositionMaster35 = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
        DispositionMaster dispositionMaster36 = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
        DispositionMaster dispositionMaster37 = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");


        // Entries are added in index order, so the list order matches the numbering of the
        // variables above.
        dispositionsCode.add(dispositionMaster0);
        dispositionsCode.add(dispositionMaster1);
        dispositionsCode.add(dispositionMaster2);
        dispositionsCode.add(dispositionMaster3);
        dispositionsCode.add(dispositionMaster4);
        dispositionsCode.add(dispositionMaster5);
        dispositionsCode.add(dispositionMaster6);
        dispositionsCode.add(dispositionMaster7);
        dispositionsCode.add(dispositionMaster8);
        dispositionsCode.add(dispositionMaster9);
        dispositionsCode.add(dispositionMaster10);
        dispositionsCode.add(dispositionMaster11);
        dispositionsCode.add(dispositionMaster12);
        dispositionsCode.add(dispositionMaster13);
        dispositionsCode.add(dispositionMaster14);
        dispositionsCode.add(dispositionMaster15);
        dispositionsCode.add(dispositionMaster16);
        dispositionsCode.add(dispositionMaster17);
        dispositionsCode.add(dispositionMaster18);
        dispositionsCode.add(dispositionMaster19);
        dispositionsCode.add(dispositionMaster20);
        dispositionsCode.add(dispositionMaster21);
        dispositionsCode.add(dispositionMaster22);
        dispositionsCode.add(dispositionMaster23);
        dispositionsCode.add(dispositionMaster24);
        dispositionsCode.add(dispositionMaster25);
        dispositionsCode.add(dispositionMaster26);
        dispositionsCode.add(dispositionMaster27);
        dispositionsCode.add(dispositionMaster28);
        dispositionsCode.add(dispositionMaster29);
        dispositionsCode.add(dispositionMaster30);
        dispositionsCode.add(dispositionMaster31);
        dispositionsCode.add(dispositionMaster32);
        dispositionsCode.add(dispositionMaster33);
        dispositionsCode.add(dispositionMaster34);
        dispositionsCode.add(dispositionMaster35);
        dispositionsCode.add(dispositionMaster36);
        dispositionsCode.add(dispositionMaster37);
    }

    /**
     * Maps 13 group names to their code lists. The map is a HashMap, so iterating it won't follow
     * this order. Some codes, such as "WN", "PTP", "BPTP" and "SKIP", appear both in a group and
     * in the master list built above.
     */
    private void loadDispositionCodeGroup() {
        dispositionCodeGroupList.put("Situational NC", getDispositionCodeGroupSituationNC());
        dispositionCodeGroupList.put("Dialer Related", getDispositionCodeGroupDialerRelated());
        dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
        dispositionCodeGroupList.put("Customer Will Pay", getDispositionCodeGroupCustomerWillPay());
        dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
        dispositionCodeGroupList.put("Call Back", getDispositionCodeGroupCallBack());
        dispositionCodeGroupList.put("Third Party contacted (TPC)", getDispositionCodeGroupTPC());
        dispositionCodeGroupList.put("Reported Paid", getDispositionCodeGroupReportedPaid());
        dispositionCodeGroupList.put("Refuse to Pay", getDispositionCodeGroupRefuseToPay());
        dispositionCodeGroupList.put("Broken PTP", getDispositionCodeGroupBrokenPTP());
        dispositionCodeGroupList.put("SETTLEMENT", getDispositionCodeGroupSettlementRequired());
        dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());
        dispositionCodeGroupList.put("TRACE", getDispositionCodeGroupBrokenTRACE());
    }

    /**
     * Returns a new list on every call, like each group method below, so changing one result never
     * affects another. This one holds the seven codes for "Situational NC".
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("NI", "NETWORK ISSUE", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("NR", "NOTREACHABLE", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("BUSY", "NUMBER BUSY", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("RNGN", "RINGING", "");
        DispositionMaster dispositionMaster4 = new DispositionMaster("SOFF", "SWITCHOFF", "");
        DispositionMaster dispositionMaster5 = new DispositionMaster("ABT", "Customer Aborts call", "");
        DispositionMaster dispositionMaster6 = new DispositionMaster("HOLD", "Customer puts on hold", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        list.add(dispositionMaster3);
        list.add(dispositionMaster4);
        list.add(dispositionMaster5);
        list.add(dispositionMaster6);
        return list;
    }

    /**
     * Five codes for the "Dialer Related" key.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("ST", "Sit Tones", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("VM", "Voice mail", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("VC", "Vacant Circuit", "");
        DispositionMaster dispositionMaster4 = new DispositionMaster("DR", "Dialer redialing", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        list.add(dispositionMaster3);
        list.add(dispositionMaster4);
        return list;
    }

    /**
     * Four codes for "Pure NC"; its "WN" code also appears in the master list with a different
     * label.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("WN", "WRONG NUM", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("NTOS", "Number Temporarily Out of Service", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        list.add(dispositionMaster3);
        return list;
    }

    /**
     * Six codes for "Customer Will Pay", starting with "PTP".
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("PTP", "PTP", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("FPTP", "FPTP", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("ONLPAY", "Online PU", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("PUOFF", "Pickup At Office", "");
        DispositionMaster dispositionMaster4 = new DispositionMaster("PURES", "Pickup At Residence", "");
        DispositionMaster dispositionMaster5 = new DispositionMaster("AUTODR", "Debit from Linked A/C", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        list.add(dispositionMaster3);
        list.add(dispositionMaster4);
        list.add(dispositionMaster5);
        return list;
    }

    /**
     * Eleven codes for the "Dispute" key, the largest group.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("ROEI", "Roe Issue", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("PI", "Product Issue", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("IRI", "Insurance Related Issue", "");
        DispositionMaster dispositionMaster4 = new DispositionMaster("BRI", "Builder Related Issue", "");
        DispositionMaster dispositionMaster5 = new DispositionMaster("WFCL", "Want to FCL", "");
        DispositionMaster dispositionMaster6 = new DispositionMaster("SD", "Subsidy Due", "");
        DispositionMaster dispositionMaster7 = new DispositionMaster("FC", "False Commitment", "");
        DispositionMaster dispositionMaster8 = new DispositionMaster("PIL", "Pension Linked Loan", "");
        DispositionMaster dispositionMaster9 = new DispositionMaster("DMP", "Due  before Monotration period", "");
        DispositionMaster dispositionMaster10 = new DispositionMaster("OC", "Overdue Charges", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        list.add(dispositionMaster3);
        list.add(dispositionMaster4);
        list.add(dispositionMaster5);
        list.add(dispositionMaster6);
        list.add(dispositionMaster7);
        list.add(dispositionMaster8);
        list.add(dispositionMaster9);
        list.add(dispositionMaster10);
        return list;
    }

    /**
     * Three codes for the "Call Back" key; "CB" also appears in the master list.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("FCB", "Future call back", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("CB", "Call back for follow up", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        return list;
    }

    /**
     * Three codes for the "Third Party contacted (TPC)" key.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("TPNC", "Third Party No contact", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("TPLM", "LEFT MESSAGE", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        return list;
    }

    /**
     * Two codes for the "Reported Paid" key.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("CLMSPD", "Claims Paid", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        return list;
    }

    /**
     * Seven codes for "Refuse to Pay"; the "DNC BCC " code and label both keep a trailing space,
     * so any lookup must use the same text.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("DEC", "Deceased", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("HOSP", "Hospitalised", "");
        DispositionMaster dispositionMaster2 = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
        DispositionMaster dispositionMaster3 = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
        DispositionMaster dispositionMaster4 = new DispositionMaster("JL", "Job Loss", "");
        DispositionMaster dispositionMaster5 = new DispositionMaster("BL", "Business Loss", "");
        DispositionMaster dispositionMaster6 = new DispositionMaster("NITP", "No Intention to Pay", "");

        list.add(dispositionMaster0);
        list.add(dispositionMaster1);
        list.add(dispositionMaster2);
        list.add(dispositionMaster3);
        list.add(dispositionMaster4);
        list.add(dispositionMaster5);
        list.add(dispositionMaster6);
        return list;
    }

    /**
     * This group and the three after it each hold a single code.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("BPTP", "Broken PTP", "");

        list.add(dispositionMaster0);
        return list;
    }

    /**
     * The only group entry whose third string is not empty.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");

        list.add(dispositionMaster0);
        return list;
    }

    private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("SKIP", "SKIP", "");

        list.add(dispositionMaster0);
        return list;
    }

    private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
        ArrayList<DispositionMaster> list = new ArrayList<>();
        DispositionMaster dispositionMaster0 = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");

        list.add(dispositionMaster0);
        return list;
    }

    /**
     * Fixed list of 25 assignees, each built from a display name and an ID string, used when the
     * intent has no xPegaApplicationId. The assign spinner listener keeps only the ID of the
     * chosen entry.
     */
    private ArrayList<AssigneePojo> getUserNameListSale() {
        ArrayList<AssigneePojo> list = new ArrayList<>();
        AssigneePojo assigneePojo0 = new AssigneePojo("Test fos1", "39e69f34b0d78199914677b67b80527a");
        AssigneePojo assigneePojo1 = new AssigneePojo("Test fos2", "39e69f35126f47ea2a79fe8d6f3b06b2");
        AssigneePojo assigneePojo2 = new AssigneePojo("Test bibp1", "39e69f376b3a5ce3ffa7858b30f63cfc");
        AssigneePojo assigneePojo3 = new AssigneePojo("Test bibp2", "39e69f37c29031fd2df89cc9a79e925d");
        AssigneePojo assigneePojo4 = new AssigneePojo("CO BranchCreditBE", "39e812eaeb6c3d6991ff1016a498f8f2");
        AssigneePojo assigneePojo5 = new AssigneePojo("CO BranchCreditFE", "39e812ebcf42c7a679d0cea138f632a4");
        AssigneePojo assigneePojo6 = new AssigneePojo("BranchManager BIBP", "39e812ed715e072ef7ec3eb9fd8281b0");
        AssigneePojo assigneePojo7 = new AssigneePojo("NationalCreditManager BIHP", "39e812ee7d6f61e542b077b50b4459f2");
        AssigneePojo assigneePojo8 = new AssigneePojo("PDAgencyManager BIBP", "39e87ce8cb7723f5ba5b47bfe5f56508");
        AssigneePojo assigneePojo9 = new AssigneePojo("TVAgencyFos BranchCreditFE", "39e88d828ff0990afe4637832c5d3a29");
        AssigneePojo assigneePojo10 = new AssigneePojo("ValuationAgencyFos  BranchCreditFE", "39e88d846ddc31933ca137dd401e8993");
        AssigneePojo assigneePojo11 = new AssigneePojo("National CM", "39e91d6478be27649d21705bf14bb34e");
        AssigneePojo assigneePojo12 = new AssigneePojo("CFL FOS", "39e96f5a1dbea53af64ee5d57d4c7771");
        AssigneePojo assigneePojo13 = new AssigneePojo("FOS APAC1", "39e98d4b010f09e3de1069738313e0e8");
        AssigneePojo assigneePojo14 = new AssigneePojo("FOS APAC2", "39e98d4bec7b77dc4ba21ae907f3689d");
        AssigneePojo assigneePojo15 = new AssigneePojo("FOS APAC3", "39e98d4c829d4909eda89b9f98c94465");
        AssigneePojo assigneePojo16 = new AssigneePojo("FOS APAC4", "39e98d4d0dedcaa23e10c2b7e2fb7ddb");
        AssigneePojo assigneePojo17 = new AssigneePojo("FOS EMEA1", "39e98d4e10f7bea87ff42759ed1c79d0");
        AssigneePojo assigneePojo18 = new AssigneePojo("FOS EMEA2", "39e98d4ebfbf5b441affe06640a4eb1a");
        AssigneePojo assigneePojo19 = new AssigneePojo("FOS EMEA3", "39e98d4fb959b3495f6f1ec02709cb47");
        AssigneePojo assigneePojo20 = new AssigneePojo("FOS AMERICAS1", "39e98d50afd69ac3687e70647d04c500");
        AssigneePojo assigneePojo21 = new AssigneePojo("FOS AMERICAS2", "39e98d51a8c144196aba851f8fe2ebb5");
        AssigneePojo assigneePojo22 = new AssigneePojo("FOS AMERICAS3", "39e98d5219f8287aca68ef41485bc29f");
        AssigneePojo assigneePojo23 = new AssigneePojo("FOS PROD1", "39e98d52d2bc90a9901f8a1731fd5428");
        AssigneePojo assigneePojo24 = new AssigneePojo("FOS PROD2", "39e98d5392de93a09fdfdf239aaa6248");

        list.add(assigneePojo0);
        list.add(assigneePojo1);
        list.add(assigneePojo2);
        list.add(assigneePojo3);
        list.add(assigneePojo4);
        list.add(assigneePojo5);
        list.add(assigneePojo6);
        list.add(assigneePojo7);
        list.add(assigneePojo8);
        list.add(assigneePojo9);
        list.add(assigneePojo10);
        list.add(assigneePojo11);
        list.add(assigneePojo12);
        list.add(assigneePojo13);
        list.add(assigneePojo14);
        list.add(assigneePojo15);
        list.add(assigneePojo16);
        list.add(assigneePojo17);
        list.add(assigneePojo18);
        list.add(assigneePojo19);
        list.add(assigneePojo20);
        list.add(assigneePojo21);
        list.add(assigneePojo22);
        list.add(assigneePojo23);
        list.add(assigneePojo24);

        return list;
    }

    /**
     * Fixed list of six assignees, used when xPegaApplicationId is present. The second name begins
     * with a non-breaking space, which String.trim does not remove.
     */
    private ArrayList<AssigneePojo> getUserNameListFV() {
        ArrayList<AssigneePojo> list = new ArrayList<>();
        AssigneePojo assigneePojo0 = new AssigneePojo("Jordan Blake", "39e63bcdf57d0e1acde20c3bc8db7e97");
        AssigneePojo assigneePojo1 = new AssigneePojo("\u00a0Casey Reed", "39e63bdcd159f7343fa5b9c1e43d2115");
        AssigneePojo assigneePojo2 = new AssigneePojo("Taylor Quinn", "39e63bdb2d432737e12ff5f898650b0d");
        AssigneePojo assigneePojo3 = new AssigneePojo("Morgan Ellis", "39e6518087300e47a4f4eff642a2bfae");
        AssigneePojo assigneePojo4 = new AssigneePojo("Riley Hart", "39e63bde475b73825ddd43943be38fa1");
        AssigneePojo assigneePojo5 = new AssigneePojo("Sam Porter", "39e65b27e5f9b29dcaf32a26f3286aa3");

        list.add(assigneePojo0);
        list.add(assigneePojo1);
        list.add(assigneePojo2);
        list.add(assigneePojo3);
        list.add(assigneePojo4);
        list.add(assigneePojo5);

        return list;
    }
}
