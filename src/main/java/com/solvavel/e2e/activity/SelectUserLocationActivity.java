/*
 * Lets the user look up other users' current location in one of three ways: by a user chosen from
 * a fixed assignee list, by mobile number, or by this device's own GPS position. The "Search by"
 * spinner sets selectedPostion and decides which input fields are enabled. The search button sends
 * a JSON body through ServerAPIWrapper.searchUserCurrentLocation, and the reply arrives in
 * onTaskCompleted, which parses a UserDetail list and opens UserLocationActivity when the list is
 * not empty. For a location search the device position comes from a bound GPSService2; if no fix
 * exists yet, location updates are requested and the search is sent from onLocationChanged. The
 * searchClicked flag links the button click to that deferred callback.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the server callback (onTaskCompleted), the receiver of service location pushes
 * (onFetchUserLocation) and the listener for location updates requested from GPSService2
 * (onLocationChanged).
 */
public class SelectUserLocationActivity extends Activity implements OnTaskCompleted, OnFetchUserLocation, LocationListener {
    private ToggleButton logOut;

    /**
     * Backing list for assignToSpinner, filled once in loadSpinnerDataForAssign.
     */
    ArrayList<AssigneePojo> AssignToListIDs;

    public static Spinner assignToSpinner;

    private Spinner searchBySpinner;

    private CustomEditText etxUserId;

    private CustomEditText etxMobileNumber;

    private CustomEditText etxDeviceIMEI;

    private CustomEditText etxUserLocation;

    private CustomButton btnSearch;

    private ImageView back;

    private CustomTextView toolbarText;

    private TextView tvNoResult;

    private List<ProductPojo> productList;

    private ProductPojo product;

    /**
     * Last position picked in searchBySpinner: 0 means nothing chosen, 1 user, 2 mobile number, 3
     * location, matching the order of searchByType.
     */
    private int selectedPostion;

    private Location mLocation;

    private OnFetchUserLocation mFetchUserLocation;

    /**
     * Last known device position, written by constructJson(3), getLocation and onLocationChanged.
     */
    private LatLng latLong;

    private Intent userLocation;

    /**
     * Set only in onServiceConnected; it stays null until the bind completes, so the location
     * search checks it before use.
     */
    public static GPSService2 mGpsService;

    /**
     * Request code passed to startResolutionForResult when the location settings need user action.
     */
    final int REQUEST_CHECK_SETTINGS = 101;

    private final String TAG = "Select User Location";

    boolean mBound = false;

    private double latitude;

    private double longitude;

    private ProgressDialog progressDialog;

    /**
     * Set when a location search is started and cleared in hitApi, so only the first location
     * update after a click triggers a server call.
     */
    private boolean searchClicked;

    private boolean serviceRunning;

    /**
     * Static, so setList can hand the last parsed search result to other classes without an
     * instance.
     */
    private static List<UserDetail> userDetail;

    /**
     * Order matters: each index here is the position value that setAllDisabled and constructJson
     * switch on.
     */
    private String[] searchByType = {"Please Select", "User id", "Mobile Number", "Location"};

    /**
     * Value from getId() of the chosen assignee; sent as "UserId" for search type 1. It stays
     * empty until a real item is chosen.
     */
    public String assignToSpinnerString = "";

    /**
     * Returns the same list object, cast unchecked to ArrayList; it is null before the first
     * successful search.
     */
    public static ArrayList<UserDetail> setList() {
        return (ArrayList) userDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_location);

        // Views must be bound before listeners and adapters are attached to them in the next two
        // calls.
        initializeViews();

        setActionToViews();

        loadSpinnerDataForAssign();

        // Binding is asynchronous; mGpsService stays null until onServiceConnected runs.
        startGPSService();
    }

    /**
     * Wraps the assignee adapter in NothingSelectedSpinnerAdapter so that the spinner's selection
     * listener sees position 0 for the layout passed as R.layout.emptylayout.
     */
    private void loadSpinnerDataForAssign() {

        AssignToListIDs = getUserNameListSale();
        UserAssigneeAdapter assigneeAdapter = new UserAssigneeAdapter(getApplicationContext(), AssignToListIDs);

        assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                assigneeAdapter, R.layout.emptylayout,
                this));
    }

    /**
     * Builds a fixed, in-code list of assignees; nothing is fetched from the server.
     */
    private ArrayList<AssigneePojo> getUserNameListSale() {
        ArrayList<AssigneePojo> list = new ArrayList<>();
        list.add(new AssigneePojo("Test fos1", "7007"));
        list.add(new AssigneePojo("Test fos2", "7008"));
        list.add(new AssigneePojo("Test bibp1", "7009"));
        list.add(new AssigneePojo("Test bibp2", "7010"));
        list.add(new AssigneePojo("CO BranchCreditBE", "7020"));
        list.add(new AssigneePojo("CO BranchCreditFE", "7021"));
        list.add(new AssigneePojo("BranchManager BIBP", "7022"));
        list.add(new AssigneePojo("NationalCreditManager", "7023"));
        list.add(new AssigneePojo("PDAgencyManager BIBP", "7025"));
        list.add(new AssigneePojo("TVAgencyFos", "7028"));
        list.add(new AssigneePojo("ValuationAgencyFos", "7029"));
        list.add(new AssigneePojo("National CM", "7035"));
        list.add(new AssigneePojo("CFL FOS", "7036"));
        list.add(new AssigneePojo("FOS APAC1", "7037"));
        list.add(new AssigneePojo("FOS APAC2", "7038"));
        list.add(new AssigneePojo("FOS APAC3", "7039"));
        list.add(new AssigneePojo("FOS APAC4", "7040"));
        list.add(new AssigneePojo("FOS EMEA1", "7041"));
        list.add(new AssigneePojo("FOS EMEA2", "7042"));
        list.add(new AssigneePojo("FOS EMEA3", "7043"));
        list.add(new AssigneePojo("FOS AMERICAS1", "7044"));
        list.add(new AssigneePojo("FOS AMERICAS2", "7045"));
        list.add(new AssigneePojo("FOS AMERICAS3", "7046"));
        list.add(new AssigneePojo("FOS PROD1", "7047"));
        list.add(new AssigneePojo("FOS PROD2", "7048"));
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Enables only the field that belongs to the chosen search type and clears the others. For
     * example, position 2 (Mobile Number) enables etxMobileNumber, empties user id, IMEI and
     * location, and moves focus to the mobile field. Any other position only updates
     * selectedPostion.
     */
    private void setAllDisabled(int selectedPosititon) {
        selectedPostion = selectedPosititon;
        if (selectedPosititon == 0){
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(false);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxUserId.setText("");
            etxMobileNumber.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
        }else if (selectedPosititon == 1){
            etxUserId.setEnabled(true);
            etxMobileNumber.setEnabled(false);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxMobileNumber.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
            etxUserId.requestFocus();
        }else if (selectedPosititon == 2){
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(true);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxUserId.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
            etxMobileNumber.requestFocus();
        }else if (selectedPosititon == 3){
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(false);
            etxUserLocation.setEnabled(true);
            etxUserId.setText("");
            etxMobileNumber.setText("");
            etxUserLocation.requestFocus();
        }
    }

    private void initializeViews() {
        logOut = findViewById(R.id.issuereceiptlogout);
        assignToSpinner = findViewById(R.id.assignToSpinner);
        searchBySpinner = findViewById(R.id.searchBySpinner);
        etxUserId = findViewById(R.id.etxUserId);
        etxMobileNumber = findViewById(R.id.etxMobileNumber);
        etxDeviceIMEI = findViewById(R.id.etxdeviceImei);
        etxUserLocation = findViewById(R.id.etxUserLocation);
        btnSearch = findViewById(R.id.btnSearch);
        tvNoResult = findViewById(R.id.tvNoResult);

        // Each search type becomes a ProductPojo with empty ids, so the shared
        // PojoProductSpinnerAdapter can show them by name.
        productList = new ArrayList<>();
        for (int i=0; i<searchByType.length; i++) {
            product = new ProductPojo();
            product.set$id("");
            product.setId("");
            product.setName(searchByType[i]);
            productList.add(product);
        }

        PojoProductSpinnerAdapter spinnerAdapter = new PojoProductSpinnerAdapter(this, productList);
        searchBySpinner.setAdapter(spinnerAdapter);
        searchBySpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        // The back button id comes from the com.solvavel.crop resource class, not this module's R.
        back = findViewById(com.solvavel.crop.R.id.back);
        toolbarText = findViewById(R.id.toolbarText);

        toolbarText.setText(getResources().getString(R.string.tv_geolocation));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setActionToViews() {

        assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so assignToSpinnerString keeps its previous value.
                if (position > 0) {

                    AssigneePojo selectedLeadUser = (AssigneePojo) parent.getItemAtPosition(position);
                    assignToSpinnerString = selectedLeadUser.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(SelectUserLocationActivity.this);
            }
        });

        searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setAllDisabled(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search chosen in searchBySpinner; for "Location" (position 3) it is the
                // location search below.
                constructJson(selectedPostion);
                // constructJson(3) only refreshes latLong; the actual location request is sent
                // from here or from onLocationChanged.
                if (selectedPostion == 3) {
                    searchClicked = true;
                    try {
                        // A null location means updates were requested; the search runs in onLocationChanged.
                        LatLng latLong = mGpsService != null ? getLocation() : null;
                        if (latLong!=null){
                        // A current fix exists, so the search is sent at once and hitApi clears
                        // searchClicked.
                        hitApi(latLong);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Handles every server reply for this screen. A 401 logs the user out before the path is
     * checked. Otherwise only replies whose path contains SEARCH_USER_CURRENT_LOCATION are
     * processed: code 0 means no connection, 200 or 201 is parsed as a UserDetail list, and any
     * other code is reported with its number.
     */
    @Override
    public void onTaskCompleted(String path, String result, int responseCode) {
        if (responseCode == 401) {
            HomeFragment.logout401error(this);
        } else if (path.contains(E2EConstants.SEARCH_USER_CURRENT_LOCATION)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater() ,TAG, "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                Log.e("resultt", "fgfg" + result);

                // Replaces the static list that setList exposes, even when the new result is
                // empty.
                userDetail = new Gson().fromJson(result, new TypeToken<List<UserDetail>>() {
                }.getType());
                if (userDetail.size() >= 1) {
                    userLocation = new Intent(this, UserLocationActivity.class);
                    // The extra holds the list's string form (its toString), not serialised JSON.
                    userLocation.putExtra("userDetail", "" + userDetail);
                    startActivity(userLocation);
                }else{
                    tvNoResult.setVisibility(View.VISIBLE);
                    // The "no result" text depends on how the search was made: user search gets a
                    // generic message, and every other type gets the location-specific one.
                    if (selectedPostion == 1) {
                        tvNoResult.setText("Sorry! No result Found");
                    } else {
                        tvNoResult.setText("Sorry! No Location details for the searched user");
                    }
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater() ,TAG, responseCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Stores the pushed location in the field; the search flow itself reads positions from
     * mGpsService or latLong.
     */
    @Override
    public void onFetchUserLocation(Location location) {
        Log.e("fetch", "" + location.getLatitude());
        mLocation = location;
    }

    /**
     * Validates input for the chosen search type and, for types 1 and 2, sends the request
     * directly. Type 0 shows only a toast. Type 1 uses the assignee spinner's id rather than the
     * user-id text field; for example, choosing an assignee makes the body {"UserId": "<its id>"}.
     * Any exception is caught and printed, so the caller never sees a failure here.
     */
    void constructJson(int type) {
        JSONObject searchJson = new JSONObject();
        try {
            if (type == 0) {
                Toast.makeText(this, "Please select atleast one from dropdown", Toast.LENGTH_LONG).show();
            } else if (type == 1) {
                if (TextUtils.isEmpty(assignToSpinnerString)){
                    Toast.makeText(this, "Please add user Id", Toast.LENGTH_LONG).show();
                } else{
                    searchJson.put("UserId", assignToSpinnerString);
                    ServerAPIWrapper.searchUserCurrentLocation(SelectUserLocationActivity.this , searchJson.toString());
                }
            } else if (type == 2) {
                if (TextUtils.isEmpty(etxMobileNumber.getText().toString())){
                    Toast.makeText(this, "Please add mobile number", Toast.LENGTH_LONG).show();
                } else{
                    searchJson.put("MobileNumber", etxMobileNumber.getText().toString());
                    ServerAPIWrapper.searchUserCurrentLocation(SelectUserLocationActivity.this , searchJson.toString());
                }
            } else if (type == 3) {// get location details from geolocation service.
                // When this throws, the catch below handles it, so the button handler still goes
                // on to getLocation.
                Location location = mGpsService.getLocation();
                latLong = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BIND_AUTO_CREATE starts GPSService2 if needed; the binding is released in onDestroy.
     */
    private void startGPSService() {

        Intent intent = new Intent(this, GPSService2.class);
        try {
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On connect, takes the service instance from the local binder and then checks the device's
     * location settings.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();
            // Needs mGpsService, so it must follow the assignment above.
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };

    /**
     * Asks Play Services whether the device settings meet the service's LocationRequest; the reply
     * comes back asynchronously in onResult.
     */
    private void checkLocationSettings() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        // Prefetches a position. If none is available, this starts updates and
                        // shows the wait dialog, but searchClicked is false, so no search follows.
                        getLocation();
                        break;

                    case CommonStatusCodes.RESOLUTION_REQUIRED:

                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");

                        try {
                            // Shows the system dialog to change location settings; the result
                            // returns to this activity under REQUEST_CHECK_SETTINGS.
                            status.startResolutionForResult(SelectUserLocationActivity.this, REQUEST_CHECK_SETTINGS);

                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Oops Sorry");
                        break;
                }
            }
        });
    }

    /**
     * Returns the service's current location as a LatLng and caches it in latLong. When the
     * service has no location yet, it shows a non-cancelable wait dialog, registers this activity
     * for updates and returns null; onLocationChanged then closes the dialog.
     */
    private LatLng getLocation() {

        Location mLocation = mGpsService.getLocation();
        if (mLocation != null) {
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();
            latLong = new LatLng(latitude, longitude);
            return latLong;
        } else {
            waitingForLocaionDialog(true);
            mGpsService.requestLocationUpdates(this);
            return null;
        }
    }

    void getLatLong() {
    }

    /**
     * true always creates and shows a new dialog; false dismisses the current one only if it is
     * showing.
     */
    private void waitingForLocaionDialog(boolean state) {
        if (progressDialog != null && progressDialog.isShowing() && !state) {
            progressDialog.dismiss();
        } else if (state) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Scans running services for GPSService2 by its full class name.
     */
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.solvavel.geoLocation.service.GPSService2".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs with the bindService call in startGPSService.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);
    }

    /**
     * Every update refreshes latLong and closes the wait dialog; a search is sent only when the
     * button set searchClicked.
     */
    @Override
    public void onLocationChanged(Location location) {
        latLong = new LatLng(location.getLatitude(), location.getLongitude());
        waitingForLocaionDialog(false);
        if (searchClicked) {
            try {
                hitApi(latLong);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears searchClicked first, so later location updates do not send the same search again.
     */
    private void hitApi(LatLng latLng) throws JSONException {
        searchClicked = false;
        JSONObject locationJson = new JSONObject();

        locationJson.put("IsSearchByLocation", true);

        // Coordinates are sent as strings, for example latitude 12.5 becomes "12.5".
        locationJson.put("Latitude", ""+latLng.latitude);
        locationJson.put("Longitude", ""+latLng.longitude);
        ServerAPIWrapper.searchUserCurrentLocation(SelectUserLocationActivity.this , locationJson.toString());

    }
}
