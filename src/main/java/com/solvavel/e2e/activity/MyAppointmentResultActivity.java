/*
 * Shows a list of appointments. The list is first read from a JSON array stored in the
 * "MyAppoinments" preferences, and server search results can replace it later. onCreate finds the
 * views, attaches listeners, parses the stored JSON into appointmentList and hands that list to
 * TodaysAppointmentsAdapter. Searches and lead lookups go out through ServerAPIWrapper with this
 * activity as the callback, and both answers come back to onTaskCompleted, which tells them apart
 * by URL. Tapping a row keeps its id in leadId, so that when the lead summary arrives the response
 * and the id can be saved together to "myleadsummary" before MyleadsSummaryActivity opens.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.TodaysAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.R;

import java.util.Arrays;
import java.util.List;

public class MyAppointmentResultActivity extends Activity implements OnTaskCompleted {

    private Gson gson;
    /**
     * Backing list for the adapter. Arrays.asList gives a fixed-size view over the parsed array,
     * so elements cannot be added or removed through this list.
     */
    private List<MyAppoinmentPojo> appointmentList;
    private TodaysAppointmentsAdapter appointmentAdapter;
    private ListView appointmentListView;
    private String TAG = "My Appointments";
    private ToggleButton logOut;
    /**
     * Despite its name, this button starts the search: it gets the search drawable in
     * initializeViews and runs the query in its touch listener.
     */
    private Button saveButton;
    private EditText mSearchContactET;
    private Button backButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    private ImageView myBankLogo;
    private ImageView back;
    private CustomTextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_appointments_result_layout);
        // Order matters here: views must be found before listeners are attached to them, and
        // appointmentList must be filled by getDataFromPrefs before setAppointmentAdapter passes
        // it to the adapter.
        initializeViews();
        //actions to views performs here
        setActionsToViews();

        //get data from shared prefs
        getDataFromPrefs();

        //attach data to adapter
        setAppointmentAdapter();
    }

    private void setActionsToViews() {

        // Returning true on ACTION_DOWN claims the gesture so that ACTION_UP is delivered here.
        // The alpha drop to 0.6 gives press feedback and is restored on release, and the external
        // page opens only when CommonHelper reports the device online.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        // Any other action, such as ACTION_MOVE, is left unhandled by returning
                        // false.
                        return false;
                }
            }

        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyAppointmentResultActivity.this);
            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive "Yes" button is set. It starts Home without finishing this
                // activity.
                AlertDialog.Builder builder = E2EHelper.defaultDialog(MyAppointmentResultActivity.this, "Are you sure you want to go to dashboard ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent i1 = new Intent(MyAppointmentResultActivity.this, Home.class);
                        startActivity(i1);
                    }
                });
                AlertDialog alert = builder.create();
                // Window styling is applied after create(), once getWindow() is available, and
                // before show().
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert.show();
            }
        });

        //back button click
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so this button also leads to
                // MyAppointmentsActivity.
                onBackPressed();
            }
        });

        // Search button
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:

                        saveButton.setAlpha((float) 1.0);
                        // validate input, check internet connection and call server api
                        searchString = mSearchContactET.getText().toString();
                        // Checks run in order: empty text, then fewer than 3 characters, then
                        // connectivity. For example, "ab" has length 2 and is refused, so only
                        // text of 3 or more characters on an online device reaches the server.
                        if (searchString.isEmpty()) {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter product name/contact name");
                        } else if (searchString.length() < 3) {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter minimum 3 characters to perform the action");
                        } else if (E2EHelper.isOnline(MyAppointmentResultActivity.this)) {
                            // The search string is URL-encoded, so "john doe" is sent as "john%20doe". The
                            // search result comes back through onTaskCompleted.
                            ServerAPIWrapper.searchAppoinments(MyAppointmentResultActivity.this, Uri.encode(searchString));
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        // on list item click
        appointmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //calls api for this
                MyAppoinmentPojo mMyAppoinmentPojo = (MyAppoinmentPojo) adapterView.getItemAtPosition(i);
                // Documents and document-button state from any earlier lead are cleared before the
                // new lead is requested.
                E2EHelper.deleteDocuments();
                CommonUploadDocActivity.makeFalseAllDocBtn();
                // leadId is kept in a field because onTaskCompleted stores it alongside the
                // summary response. It is set even when offline and no request is sent.
                leadId = mMyAppoinmentPojo.getId();
                if (E2EHelper.isOnline(MyAppointmentResultActivity.this))
                    ServerAPIWrapper.getMyLeadSummary(MyAppointmentResultActivity.this, mMyAppoinmentPojo.getId());
                else
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
            }
        });
    }

    private void initializeViews() {
        appointmentListView = (ListView) findViewById(R.id.contactsListView);
        mSearchContactET = (EditText) findViewById(R.id.searchContactET);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // Forward and reset get no listeners in this class and are shown dimmed at 0.6 alpha.
        forwardButton.setAlpha((float) 0.6);
        resetButton.setAlpha((float) 0.6);

        // This id comes from the com.solvavel.crop module's R class, not this app's.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.my_app_title));

        // The toolbar back image also routes through the overridden onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getDataFromPrefs() {
        // deserialize the stored result object
        try {
            // A missing key yields an empty string. Any failure in reading or parsing is only
            // logged and leaves appointmentList unchanged, which is null on first load.
            String appointmentsJson = getSharedPreferences("MyAppoinments", Context.MODE_PRIVATE).getString("myAppoinments", "");
            gson = new Gson();
            MyAppoinmentPojo[] myAppoinmentPojosArray = gson.fromJson(appointmentsJson, MyAppoinmentPojo[].class);
            appointmentList = Arrays.asList(myAppoinmentPojosArray);
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

    }

    /**
     * set appointments adapter
     */
    private void setAppointmentAdapter() {
        // A new adapter is built on each call, so a search result replaces the whole displayed
        // list rather than merging into it.
        appointmentAdapter = new TodaysAppointmentsAdapter(this, appointmentList);
        appointmentListView.setAdapter(appointmentAdapter);
    }


    protected String leadId;
    protected String searchString = "";

    @Override
    public void onTaskCompleted(String URL, String response, int statusCode) {
        // A 401 is handled first for any URL and skips every other branch.
        if (statusCode == 401) {
            HomeFragment.logout401error(this);
        } else {
            // The two URL checks are separate ifs, so each is tested on its own against the same
            // URL.
            if (URL.contains(E2EConstants.SEARCH_MY_APPOINMENTS)) {
                // Status 0 is treated as no connection, 200 and 201 count as success, and any
                // other code is shown with its number, for example "500 Unknown Error. Contact
                // Administrator.".
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // deserialize the result object
                    try {
                        gson = new Gson();
                        MyAppoinmentPojo[] appointmentsArray = gson.fromJson(response, MyAppoinmentPojo[].class);
                        appointmentList = Arrays.asList(appointmentsArray);
                        // An empty result only shows a toast and leaves the previous list on
                        // screen. The adapter is rebuilt only for a non-empty result.
                        if (appointmentList.isEmpty()) {
                            Toast.makeText(this, "No records found!", Toast.LENGTH_LONG).show();
                        } else
                            setAppointmentAdapter();
                    } catch (Exception e) {
                        Log.e(TAG, "Error while convert JSON to Object", e);
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Unable to read search results. Please try again.");
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
                }

            }
            if (URL.contains(E2EConstants.GET_VIEW_MYLEAD)) {
                if (statusCode == 0)
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                else if (statusCode == 200 || statusCode == 201) {

                    ////////////// code to clear all cached files and level data //////////////
                    try{
                        // Exceptions here are swallowed so that the preference clearing below
                        // still runs.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e){
                    }
                    SharedPreferences sharedpreferences;
                    // Five preference files ("Files", "LevelData", "L1", "L2", "L3") are each
                    // cleared and committed synchronously, one after another, before the new
                    // lead's data is written.
                    sharedpreferences = getSharedPreferences("Files", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    sharedpreferences = getSharedPreferences("L1", Context.MODE_PRIVATE);
                    editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    sharedpreferences = getSharedPreferences("L2", Context.MODE_PRIVATE);
                    editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    sharedpreferences = getSharedPreferences("L3", Context.MODE_PRIVATE);
                    editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    ////////////// code to clear all cached files and level data ends //////////////

                    SharedPreferences sharedPreferences = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    // The clear is committed on its own first. The puts below then go into an
                    // emptied file, and the second commit leaves only the response and leadId.
                    editor1.clear().commit();

                    //myleadsummary
                    editor1.putString("myleadsummarydata", response);
                    editor1.putString("leadid", leadId);

                    editor1.commit();

                    Intent i = new Intent(this, MyleadsSummaryActivity.class);
                    startActivity(i);
                    // Sets the static E2EConstants flag after the summary screen is started. This
                    // activity is not finished.
                    E2EConstants.ON_BACK_PRESSED = 1;

                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }

            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back is redirected to MyAppointmentsActivity instead of calling super, so this activity
        // is not finished and stays on the back stack. A failure to start the activity is only
        // logged.
        try {
            Intent i = new Intent(this, MyAppointmentsActivity.class);
            startActivity(i);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }
}
