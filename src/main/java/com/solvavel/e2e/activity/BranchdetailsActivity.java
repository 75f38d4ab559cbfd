/*
 * Shows a list of bank branches found through the Places web service, using one of three search
 * modes named in the launching intent: a pincode, a chosen area, city and state, or the device's
 * current position. onCreate reads the mode, tries to get coordinates from the GPS service shared
 * through HomeFragment, builds a request URI and passes it to ServerAPIWrapper, which answers
 * through onTaskCompleted. That callback parses the JSON with Gson into BranchDetails objects,
 * keeps the results whose name matches the bank and is not an ATM, and binds them to the list
 * view. When GPS is off or gives no fix, checkLocationSettings asks Play services asynchronously
 * and either prompts the user or, on success, sends the near-me request itself.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.BranchdetailsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.BranchDetails;
import com.solvavel.e2e.pojo.GeoNearestBranch;
import com.solvavel.e2e.pojo.GeoNearestBranchResults;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLatLongPojo;

import java.util.ArrayList;
import java.util.List;

public class BranchdetailsActivity extends Activity implements OnTaskCompleted {
    /**
     * Used as the log tag and as the alert title for the logo action.
     */
    private final String TAG = "Branchdetails Activity";

    private Button homeBtn, nextBtn, saveBtn, resetBtn, backBtn;
    private ListView branchdetailsListView;
    private ToggleButton logOut;
    private ImageView myBankLogo, back;
    String area;
    String city;
    String state;
    private String branch;
    private ArrayList<GeoLatLongPojo> arrayList;
    private ArrayList<GeoLatLongPojo> geoLatLongPojoList;
    private GeoLatLongPojo geoLatLongPojo;
    private List<BranchDetails> branchdetailList = new ArrayList<BranchDetails>();
    private GeoLatLongPojo minDistLoc;
    private final String BRANCHDETAILLIST = "BranchdetailResultsList";
    private final String BRANCHDETAIL = "BranchDetails";
    /**
     * Used as the title of every alert shown from onTaskCompleted.
     */
    private String FEATURENAME = "Branch details";
    /**
     * Holds the search mode. It stays empty when the intent has no extras, because the getString
     * call then throws and is caught, so no later equalsIgnoreCase check matches a mode.
     */
    private String extrasStr = "";
    /**
     * Stay 0.0 until getGPSLocationObject reads a fix.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * String forms of the coordinates that nearMeUri concatenates. They stay null until a fix is
     * read, which is what the null checks in onCreate and in the settings callback test for.
     */
    private String getLatitude;
    private String getLongitude;
    /**
     * Request code given to startResolutionForResult, so the result of the settings dialog comes
     * back tagged with it.
     */
    final int REQUEST_CHECK_SETTINGS = 101 ;
    private CustomTextView toolbarText;

    /**
     * Static, so it keeps the handler of the instance that most recently ran onCreate. Sending a
     * message with what == 0 to it finishes that activity.
     */
    private static Handler exitHandler;
    /**
     * @desc start of activity
     * (non-Javadoc)
     * @see Activity#onCreate(Bundle)
     */

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must be called before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bylocationbranchdetailsmain);
        super.onCreate(savedInstanceState);

        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }
        };

        // This must run before the URI is built, because the "nearme" branch reads
        // getLatitude/getLongitude, which only the synchronous path of getGPSLocationObject fills.
        // A fix that arrives later through the settings callback makes the near-me request there.
        checkGPSLocation();
        // If no mode matches, or near-me has no usable coordinates, uri stays empty and is still
        // passed to getBranchesAPi below.
        Bundle extras = null;
        String uri = "";
        try {

            extras = getIntent().getExtras();
            // what kind of option is clicked
            extrasStr = extras.getString("pincode");
            // Copies the mode into the static type field so it can be read without an instance.
            type=extrasStr;


        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Mode names are compared ignoring case. The pincode and byLocation modes use the
        // text-search endpoint, and near-me uses nearby search.
        if (extras != null) {
            if (extrasStr.equalsIgnoreCase("pincode")) {
                String location = extras.getString("areapin");
                uri = "https://maps.googleapis.com/maps/api/place/textsearch/json?query=northwind branches with pincode " + location+
                        "&key=YOUR_PLACES_API_KEY";

            }
            else if (extrasStr.equalsIgnoreCase("nearme")) {

                // coordinates stay null when no location could be obtained
                if (getLatitude != null && getLongitude != null &&
                        ((!getLatitude.equalsIgnoreCase("0") && !getLongitude.equalsIgnoreCase("0")) ||
                        (!getLatitude.equalsIgnoreCase("") && !getLongitude.equals("")))) {
                    uri = nearMeUri();

                }
            }
            else  if (extrasStr.equalsIgnoreCase("byLocation")) {
                // These locals shadow the area, city and state fields, so the fields stay null.
                String state = extras.getString("stateSelect");
                String city = extras.getString("citySelect");
                String area = extras.getString("areaSelect");
                uri = "https://maps.googleapis.com/maps/api/place/textsearch/json?query=northwind bank branches in " + area+" "+city+" "+state +
                        "&key=YOUR_PLACES_API_KEY_2";
            }
        }

        // Views are looked up before the request is sent and before listeners are attached,
        // because clickListener and fillDataInAdapter both use the view fields.
        initializeAllViews();
        ServerAPIWrapper.getBranchesAPi(BranchdetailsActivity.this, uri);
        clickListener();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from keeping the destroyed activity reachable through
        // the anonymous handler's outer reference.
        exitHandler = null;
    }

    /**
     * @desc collecting data and filling it in the adapter to display
     */
    private void fillDataInAdapter(ArrayList<BranchDetails> branchdetailList) {
        try {
            BranchdetailsAdapter branchdetailsAdapter = new BranchdetailsAdapter(this, branchdetailList);
            branchdetailsListView.setAdapter(branchdetailsAdapter);
        } catch (Exception e) {
            Log.e(TAG, "error during calling the adapter");
        }
    }


    /**
     * Searches within a 10000 metre radius of the current coordinates for places of type bank that
     * carry the bank name. Both callers check that the coordinates are non-null first, so the text
     * "null" never enters the query from them.
     */
    private String nearMeUri() {
        return "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" +
                getLatitude + "," + getLongitude+"&radius=10000&types=bank&name=northwind&key=YOUR_PLACES_API_KEY";
    }

    /**
     * An exception from isProviderEnabled leaves gps_enabled false, so it is handled like disabled
     * GPS. Both branches can end in the asynchronous settings check.
     */
    private void checkGPSLocation() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if(!gps_enabled){

            checkLocationSettings();
        }
        else{

            getGPSLocationObject();
        }
    }



    /**
     * Tries the current location first, then the last known one, and fills both the double and
     * String coordinate fields from whichever is non-null. If both are null it starts a settings
     * check. Any exception is swallowed and leaves the coordinates unchanged.
     */
    private void getGPSLocationObject(){
        Location loc= null;
        try {
            loc=HomeFragment.mGpsService.getLocation();

            if(loc!=null){
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
                getLatitude=String.valueOf(latitude);
                getLongitude=String.valueOf(longitude);
                Log.d(TAG,"latitude="+latitude+" longitude="+longitude);
                System.out.println("LOCISSUE"+"last_latitude="+latitude+"LOCISSUE"+"LOGIN"+"last_longitude="+longitude);
            }

            else {
                loc=HomeFragment.mGpsService.getLastKnownLocation();

                if(loc!=null)
                {
                    latitude = loc.getLatitude();
                    longitude = loc.getLongitude();
                    getLatitude=String.valueOf(latitude);
                    getLongitude=String.valueOf(longitude);
                    Log.d(TAG,"last_latitude="+latitude+"last_longitude="+longitude);
                    System.out.println("ISSUE"+"last_latitude="+latitude+"ISSUE"+"LOGIN"+"last_longitude="+longitude);
                }else {
                    Log.e(TAG, "GPS Last Known Location is also NULL");
                    // Because the SUCCESS branch of the settings callback calls this method again,
                    // a successful check that still finds no fix starts another check.
                    checkLocationSettings();
                }

            }

        } catch (Exception e) {

        }
    }
    /**
     * Builds the settings request from the GPS service's own LocationRequest and Google client.
     * The result arrives later in the callback, after onCreate has already sent its request.
     */
    private void checkLocationSettings(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        HomeFragment.mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();

                // Status codes other than these three are ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        // Updates are started and the location is read at once, so this read may
                        // still fall back to the last known location or find none.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        // The near-me request that onCreate had to send without coordinates is
                        // made now that a fix has arrived.
                        if (extrasStr.equalsIgnoreCase("nearme") && getLatitude != null) {
                            ServerAPIWrapper.getBranchesAPi(BranchdetailsActivity.this, nearMeUri());
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(BranchdetailsActivity.this , REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;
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
     * Each touch listener dims its view to 0.6 alpha on ACTION_DOWN and restores it on ACTION_UP.
     * Both return true so the up event is delivered. Any other action, such as a cancel, returns
     * false and leaves the view dimmed.
     */
    private void clickListener() {

        myBankLogo.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // The logo opens a web page only when CommonHelper reports the device
                        // online. Otherwise it shows an alert.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }

                return false;
            }
        });
        logOut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(BranchdetailsActivity.this);
            }
        });


        homeBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1f);
                        // Starts Home, sends this task to the back and finishes this activity.
                        Intent callHomeAct = new Intent(BranchdetailsActivity.this, Home.class);
                        startActivity(callHomeAct);
                        moveTaskToBack(false);
                        finish();
                        return true;
                }

                return false;
            }
        });
        backBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1f);
                        // Opens the branch-locator screen without finishing this activity, the
                        // same as the hardware back key in onKeyDown.
                        Intent branchDetailsActivityIntent = new Intent(BranchdetailsActivity.this, LocatebranchMainActivity.class);
                        startActivity(branchDetailsActivityIntent);
                        return true;
                }

                return false;
            }
        });
    }

    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        branchdetailsListView = (ListView) findViewById(R.id.branchdetailslist);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // Next, reset and save are dimmed to 0.5 alpha and get no listeners here.
        nextBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        // The arrow's ID comes from another module's R class, not this app's.
        back=(ImageView)findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
        toolbarText.setText("Branch Details");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed finishes this activity by default. The hardware back key is
                // handled separately in onKeyDown.
                onBackPressed();

            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default back handling never finishes this
        // activity. It stays on the stack under the new screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent branchDetailsActivityIntent = new Intent(this, LocatebranchMainActivity.class);
            startActivity(branchDetailsActivityIntent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTaskCompleted(String last_uri_forActivity, String response, int responseCode) {
        // Only responses whose URI contains the Maps API prefix are handled. Any other response is
        // ignored.
        if (last_uri_forActivity.contains("https://maps.googleapis.com/maps/api/")) {
            // A code of 0 is treated as a connection failure.
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                // Successful response
                try {
                    Log.d("Google api", response);
                    // The raw response body is appended to branch.txt through WriteFile.
                    WriteFile.appendLog(response, "branch.txt");

                    // An empty body shows the "No record found!" alert.
                    if (!response.equalsIgnoreCase(null) && !response.equalsIgnoreCase("")) {
                        Gson gson = new Gson();
                        GeoNearestBranch geoNearestBranch = gson.fromJson(response,
                                GeoNearestBranch.class);
                        GeoNearestBranchResults[] geoNearestBranchResults = geoNearestBranch.getResults();
                        ArrayList<BranchDetails> branchList = new ArrayList<>();

                        // Text-search results (pincode and byLocation) provide formatted_address,
                        // and nearby-search results provide vicinity. The chosen field fills both
                        // the name and the address.
                        for (int i = 0; i < geoNearestBranchResults.length; i++) {

                            BranchDetails  branchDetails=new BranchDetails ();

                            if (extrasStr.equalsIgnoreCase("pincode")||extrasStr.equalsIgnoreCase("byLocation")) {
                                branchDetails.setBranchName(geoNearestBranchResults[i].getFormatted_address());
                                branchDetails.setAddress(geoNearestBranchResults[i].getFormatted_address());
                            }
                            else
                            {
                                branchDetails.setBranchName(geoNearestBranchResults[i].getVicinity());
                                branchDetails.setAddress(geoNearestBranchResults[i].getVicinity());
                            }
                            branchDetails.setId(geoNearestBranchResults[i].getId());

                            branchDetails.setLat(geoNearestBranchResults[i].getGeometry().getLocation().getLat());
                            branchDetails.setLng(geoNearestBranchResults[i].getGeometry().getLocation().getLng());
                            String name = geoNearestBranchResults[i].getName();
                            // Keeps a result only if its name contains the bank name in lower,
                            // title or upper case and does not contain "ATM". For example, a name
                            // ending in "Bank ATM" is dropped, and a mixed-case spelling of the
                            // bank name does not match.
                            if (name.contains("northwind") || name.contains("Northwind") || name.contains("NORTHWIND")) {
                                if (!name.contains("ATM"))
                                    branchList.add(branchDetails);
                            }
                        }
                        // The list is built before the status is checked. With a status other than
                        // "ok" it is discarded. An "ok" status whose results were all filtered out
                        // shows an empty list.
                        if (geoNearestBranch.getStatus().equalsIgnoreCase("ok"))
                            fillDataInAdapter(branchList);
                        else
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No record found!");
                    } else
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No record found!");
                } catch (Exception e) {
                    Log.e(TAG, "Error in onTaskCompletion", e);
                    e.printStackTrace();
                }


            } else if (responseCode == 401) {
                // Response codes other than 0, 200, 201 and 401 show nothing.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            }

        }



    }

    /**
     * Spherical law of cosines. The angle in degrees times 60 gives nautical miles, and times
     * 1.1515 gives statute miles. For example, two points one degree of latitude apart on the same
     * meridian give acos(cos 1°) = 1°, so 60 × 1.1515 = 69.09 miles.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;

        return dist;
    }

    /**
     * Converts degrees to radians for Math.sin and Math.cos.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Converts the acos result back to degrees so the factor of 60 gives nautical miles.
     */
    private double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }

    @Override
    public void onUserInteraction() {
    }

    /**
     * Set in onCreate to the search mode, and stays "" until then.
     */
    static public String type = "";

}
