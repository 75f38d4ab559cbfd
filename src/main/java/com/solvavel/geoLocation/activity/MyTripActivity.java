/*
 * Lets a user pick a trip date from the last three months, and optionally another agent from a
 * spinner, then requests that agent's geotagged points for that day and hands them to a route map
 * screen. onCreate binds views, fills the spinner from a JSON list in shared preferences and wires
 * listeners. The search button builds a request through createJson and sends it. The response
 * comes back through onTaskCompleted into getFOSTrackerDetails, which labels the points and sums
 * their distances. sendLocationListToActivity then stores the coordinates and starts the map
 * activity. The spinner sets userId and the response parsing sets geoLocationLeadPojoList; later
 * steps read both fields.
 */
package com.solvavel.geoLocation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.adapters.UserAgentAdaptor;
import com.solvavel.geoLocation.connection.DistanceCalculateAPICall;
import com.solvavel.geoLocation.pojo.GeoLocationPojo;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;
import com.solvavel.geoLocation.pojo.TripDetails;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTripActivity extends Activity implements OnTaskCompleted{

    /**
     * Static so that it can be reached without an activity reference; a message whose what is 0
     * finishes this screen. It is nulled in onDestroy so a finished activity is not kept reachable
     * through it.
     */
    private static Handler exitHandler;
    private ToggleButton logOut;
    private CustomTextView footerTV;
    private ProgressDialog progressDialog;

    private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn, searchBtn;
    private ImageView back, myBankLogo;
    private CustomTextView toolbarText;

    private Spinner tripdetailsspinner,Userspinner;
    private EditText dateEditText;

    private List<GeotagBranchdetails> branchmainList;
    private List<TripDetails> tripdetailsmainlist;
    private final String FEATURENAME = "My Trip";
    private static final String progressDaialgMessage = "Please wait..";
    private final String ERROR_MESS = "Error Code: ";
    private final String TAG = "My Trip Activity";
    private static final String FEATURE_MYTRIP = "My Trip Activity";
    /**
     * Empty until an agent is picked in the spinner; createJson treats the empty string as "use
     * the logged-in profile's id".
     */
    private String userId = "";

    private GeoLocationPojo geoLocationPojoData;
    /**
     * Points from the last successful response, with label, date and time filled in, in the order
     * the server sent them; the map intent and the coordinate lists are built from it.
     */
    private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
    private UserAgent userAgent;
    private ArrayList<UserAgent> userAgentList;

    /**
     * Parsed coordinates as com.google.maps LatLng, index-aligned with geoLocationLeadPojoList;
     * null entries stand for points whose latitude or longitude text failed to parse.
     */
    private  LatLng[] DATA_DYNAMIC ;
    GeoApiContext mContext;
    private TripDetails tripDetails;
    /**
     * Same points as DATA_DYNAMIC but as Android maps LatLng; this list, not DATA_DYNAMIC, is what
     * gets written to shared preferences for the map screen.
     */
    private  ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
    private GeoLocationResultPojo geoLocationResultPojo;

    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_trip_activity);
        // The handler is created on the main thread, so finish() runs there even if the message is
        // posted from another thread.
        exitHandler = new Handler(){
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                if(msg.what == 0){
                    MyTripActivity.this.finish();
                }
            }
        };

        // To initialize all the UI View object. (Like Button, TextView etc.)
        initializeAllView();

        //Read Data from sharedprefs
        getDataFromPrefs();

        // To Add Click Listeners. (Like OnTouchListener, OnClickListener etc.).
        clickListeners();

        try{
            // Agents with this role, compared case-insensitively against the first responsibility,
            // cannot pick another agent, so userId stays empty and the request falls back to their
            // own profile id. Any failure here, such as a missing profile or an empty
            // responsibility list, is caught and leaves the spinner as the layout set it.
            if(HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().equalsIgnoreCase("BankToFrontEndInternalFOS")) {
                Userspinner.setEnabled(false);
            }else {
                Userspinner.setEnabled(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Rebuilds userAgentList from the JSON array stored under "userAgentList". A missing key
     * yields an empty string, which JSONArray rejects; the catch then leaves the list empty. An
     * empty list clears the spinner adapter, so no agent can be picked. Otherwise the agent
     * adapter is wrapped so that the spinner starts with an empty row rather than the first agent.
     */
    private void getDataFromPrefs() {
        SharedPreferences userAgentPrefs = getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
        String userAgentJson = userAgentPrefs.getString("userAgentList", "");
        userAgentList = new ArrayList<>();
        UserAgent userAgent = new UserAgent();
        Gson gson = new Gson();
        try {
            // Each element is converted back to a string and run through Gson separately, so one
            // element's shape decides only its own UserAgent. A failure part way through keeps the
            // agents already added.
            JSONArray jsonArray = new JSONArray(userAgentJson);
            for(int i = 0 ; i < jsonArray.length() ; i++){
                String jsonObject = jsonArray.get(i).toString();
                userAgent = gson.fromJson(jsonObject ,UserAgent.class);
                userAgentList.add(userAgent);
            }
        }catch(Exception e){
            Log.e("" ,"Error while convert JSON to Object", e);
        }

        if(userAgentList.size()>0) {
            UserAgentAdaptor userAgentAdaptor = new UserAgentAdaptor(this, userAgentList);
            Userspinner.setAdapter(new NothingSelectedSpinnerAdapter(userAgentAdaptor, R.layout.emptylayout, this));
        }else{
            Userspinner.setAdapter(null);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitHandler = null;
    }

    /**
     * Shows a non-cancelable "Please wait.." dialog and dismisses it after a fixed 5000 ms,
     * whatever is happening meanwhile.
     */
    private void progressDialogCall()
    {
        progressDialog = ProgressDialog.show(this, "", progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The Handler is bound to the calling thread's looper, so this must run on the main
        // thread; the dismiss targets whichever dialog progressDialog holds at that moment.
        new Handler().postDelayed(new  Runnable() {
            public void run() {
                MyTripActivity.this.progressDialog.dismiss();
            }
        }, 5000);
    }

    // Clears the selected trip date.
    private void resetData(){

        dateEditText.setText("");
    }

    /**
     * Must run before getDataFromPrefs and clickListeners, since both dereference the views bound
     * here. The back arrow id comes from a different module's R class than the rest of the layout.
     */
    private void initializeAllView(){

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backBtn = (Button) findViewById(R.id.backbutton);

        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        searchBtn = (Button) findViewById(R.id.searchButton);
        dateEditText = (EditText) findViewById(R.id.dateEditText);
        Userspinner = (Spinner) findViewById(R.id.branchspinner);

        // Half alpha only dims these buttons; nothing here disables them or attaches a listener to
        // them.
        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);

        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView)findViewById(R.id.toolbarText);

        toolbarText.setText("My Trips");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, this);
    }

    /**
     * Both the toolbar back arrow and the confirmed back button end here. It starts Home, sends
     * the task to the background and finishes this screen, rather than popping the back stack.
     */
    @Override
    public void onBackPressed(){
        startActivity(new Intent(this, Home.class));
        moveTaskToBack(false);
        finish();
    }

    @Override
    public void onUserInteraction() {

    }

    /**
     * Builds a Distance Matrix client context with the given key into mContext; getDistance needs
     * that context as input.
     */
    private void initApi(String apiKey) {

        new ArrayList<>();
        mContext = new GeoApiContext().setApiKey(apiKey);

    }
    /**
     * Pairs the origin and destination arrays produced by getSourceDest so they can be returned
     * together.
     */
    class Holder{
        public LatLng[] mOrigins;
        public LatLng[] mDestinations;

        public Holder(LatLng[] origins,LatLng[] destinations)
        {
            mOrigins=origins;
            mDestinations=destinations;
        }
    }
    /**
     * Splits an ordered route into consecutive legs. With points P0, P1, P2, origins are [P0, P1]
     * and destinations are [P1, P2], so leg k goes from origins[k] to destinations[k]. An empty
     * array makes copyOfRange(0, -1) throw IllegalArgumentException; a single point gives two
     * empty arrays.
     */
    private Holder getSourceDest(LatLng[] DATA){
        LatLng[] origins = Arrays.copyOfRange(DATA, 0, DATA.length - 1);
        LatLng[] destinations = Arrays.copyOfRange(DATA, 1, DATA.length);
        return new Holder(origins,destinations);
    }

    /**
     * Serialises mapLatLongList with Gson under key "latLngList" in the "TripDetails_Map"
     * preferences. commit() writes synchronously, so the data is on disk before
     * sendLocationListToActivity starts the map screen. Each call overwrites the previous trip's
     * list.
     */
    private void storeGeoLocationInShrepref() {

        SharedPreferences tripDetailsData = getSharedPreferences("TripDetails_Map", Context.MODE_PRIVATE);
        Gson gson =new Gson();
        // Store the map coordinates as JSON
        System.out.println("mapstoredlistsize2:" +mapLatLongList.size());
        try{
            SharedPreferences.Editor editor = tripDetailsData.edit();
            editor.putString("latLngList", gson.toJson(mapLatLongList));
            editor.commit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates and starts the distance AsyncTask for the given origin and destination arrays and
     * returns the running task; execute() returns immediately, so the result is not ready when
     * this method returns.
     */
    public static DistanceCalculateAPICall getDistance(Context context, GeoApiContext mContext, LatLng[] arrorigins, LatLng[] arrdestinations) {

        //setting origins and destinations
        @SuppressWarnings("unchecked")
        DistanceCalculateAPICall task = (DistanceCalculateAPICall) new DistanceCalculateAPICall(context, mContext, arrorigins, arrdestinations).execute();
        return task;
    }

    private void clickListeners(){

        dateEditText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // process the date picker dialog
                                                Calendar c = Calendar.getInstance();
                                                int mYear = c.get(Calendar.YEAR);
                                                int mMonth = c.get(Calendar.MONTH);
                                                int mDay = c.get(Calendar.DAY_OF_MONTH);

                                                DatePickerDialog datePickerDialog = new DatePickerDialog(MyTripActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                        // DatePicker months are 0-based, so the index is
                                                        // shifted up by one before formatting.
                                                        monthOfYear=monthOfYear+1;
                                                        String changemonth = "";
                                                        // Day and month are zero-padded to two digits,
                                                        // giving dd-MM-yyyy; day 5 of month index 2 becomes
                                                        // "05-03-" followed by the year. createJson later
                                                        // passes this text to DateHelper.dateFormater.
                                                        if(monthOfYear<10)
                                                            changemonth = "0";
                                                        String changeDay = "";
                                                        if(dayOfMonth<10)
                                                            changeDay = "0";
                                                        dateEditText.setText(changeDay + dayOfMonth + "-" + changemonth+monthOfYear + "-" + year);
                                                    }
                                                }, mYear, mMonth, mDay);
                                                try {
                                                    // Max date is the current moment, since setting the
                                                    // day to its own value changes nothing. Min date is
                                                    // the same moment three months earlier; Calendar is
                                                    // lenient, so subtracting 3 from an early month
                                                    // rolls back into the previous year. Any exception
                                                    // while setting the limits is swallowed, and the
                                                    // picker then opens without them.
                                                    Calendar maxDate = Calendar.getInstance();
                                                    maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH));
                                                    Calendar minDate = Calendar.getInstance();
                                                    minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) - 3);
                                                    datePickerDialog.getDatePicker().setMaxDate((maxDate.getTimeInMillis()));
                                                    datePickerDialog.getDatePicker().setMinDate((minDate.getTimeInMillis()));
                                                } catch(Exception e){}
                                                datePickerDialog.show();
                                            }
                                        }
        );
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(MyTripActivity.this);
            }
        });
        // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP. The
        // logo dims while pressed and acts only on release. The same pattern is used for the back,
        // home and reset buttons below.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if(CommonHelper.isOnline(getApplicationContext())){
                            Intent bankURL =new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(bankURL);
                        }
                        else{
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_MYTRIP, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        // BackButton Click Listener. To go to previous screen. (Means Previous Activity Screen)
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1.0f);

                        AlertDialog.Builder alertBuilder = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the previous page ?");
                        alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface alert, int which) {
                                onBackPressed();
                            }
                        });
                        AlertDialog alertDialog = alertBuilder.create();
                        // A color of 0 is fully transparent, so only the dialog's own layout
                        // shows. The no-title feature is requested after create() but before
                        // show(), while the window is still unattached.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.show();

                        return true;
                }
                return false;
            }
        });

        //HomeButton Click Listener. To go to the Home Page.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1.0f);
                        AlertDialog.Builder alertBuilder = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the home page ?");
                        alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface alert, int which) {
                                Intent intent = new Intent(MyTripActivity.this, Home.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.show();
                        return true;
                }
                return false;
            }
        });

        // Reset only clears the date field. The selected agent and userId stay as they were.
        resetBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        resetBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetBtn.setAlpha(1.0f);
                        resetData();
                        return true;
                }
                return false;
            }
        });


        // Sends the request only when a date has been picked. The response is not read here; it
        // arrives later in onTaskCompleted.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String date = dateEditText.getText().toString();
                    System.out.println("Getselecteddate:=>"+date);
                    // getText().toString() never returns null, so the empty-string test is the
                    // check that matters.
                    if(date==null || date.equals(""))
                    {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Trip", "Please select Date.");
                    }
                    else {
                        try{
                            // This activity is passed as the OnTaskCompleted implementation.
                            // Failures while building or sending the request are only printed, and
                            // no alert is shown.
                            String json = createJson(userId, date);
                            ServerAPIWrapper.getGeoLocationDetails(MyTripActivity.this, json);

                        }catch (Exception e){
                            e.printStackTrace();

                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, "error during loading the data");
                }
            }
        });

        // Each selection overwrites userId. The leading empty row yields a null selected item,
        // which leaves the previous userId in place.
        Userspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                userAgent = (UserAgent) Userspinner.getSelectedItem();
                if(userAgent!= null) {
                    userId = userAgent.getUserId();
                    System.out.println("userId:=>"+userId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the request body, for example {"userId":"42","tripDate":<formatted date>}. accumulate
     * on a key not yet present behaves like put, so each key holds a single value. On
     * JSONException the partly built object is still returned.
     */
    private String createJson(String userId, String date) {

        JSONObject jsonObj = new JSONObject();

        try {
            // An empty userId means nobody was picked, so the profile's numeric id is used after
            // being converted to a string.
            if(!userId.equalsIgnoreCase(""))
            {
                jsonObj.accumulate("userId", userId);
            }
            else{
                jsonObj.accumulate("userId", HomeFragment.profileDetails.getId() + "");
            }

            jsonObj.accumulate("tripDate", DateHelper.dateFormater(date));
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }
        return jsonObj.toString();
    }


    /**
     * Callback for finished server calls. Only responses whose URL contains the tracker-list path
     * are handled; all others are ignored. Status 0 is treated as no connection, and 200 or 201 is
     * parsed. Any other code shows an alert carrying that code.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {


        if (url.contains(EcollectConstants.VIEW_GETFOSTRACKERLIST)) {

            if(statusCode==0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            }
            else if(statusCode == 200 || statusCode == 201) {

                getFOSTrackerDetails(response, statusCode);

            }
            else if(statusCode == 401)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            }
            else
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }

    }

/**
 * Builds the two index-aligned coordinate lists from the labelled points, in list order.
 * mapLatLongList is replaced rather than appended to, so coordinates from an earlier search never
 * leak in. Points with unparsable coordinates add null to both lists instead of being skipped.
 */
private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList) {

    ArrayList<LatLng> myListOfPoints = new ArrayList<>();
    mapLatLongList = new ArrayList<>();

    System.out.println("mapstoredlistsize1:" +mapLatLongList.size());

    for ( GeoLocationResultPojo myClass : geoLocationLeadPojoList) {

        LatLng gooleLatLongObj = convertStringtoLatLngObject(myClass.getLatitude() ,myClass.getLongitude());
        com.google.android.gms.maps.model.LatLng mapLatLong = convertStringtoLatLngObject1(myClass.getLatitude() ,myClass.getLongitude());
        myListOfPoints.add(gooleLatLongObj);
        mapLatLongList.add(mapLatLong);
    }
    // The presized array is filled and returned by toArray, so DATA_DYNAMIC ends up with exactly
    // one slot per point.
    DATA_DYNAMIC = new LatLng[myListOfPoints.size()];
    DATA_DYNAMIC = myListOfPoints.toArray(DATA_DYNAMIC);

}
    /**
     * Parses the two strings into an Android maps LatLng. A null or non-numeric string makes
     * parseDouble throw; the exception is logged and null is returned.
     */
    private com.google.android.gms.maps.model.LatLng convertStringtoLatLngObject1(String latitude, String longitude) {

        com.google.android.gms.maps.model.LatLng latLongObj = null;

        try{
            Double mLatitude = Double.parseDouble(latitude);
            Double mLogitude = Double.parseDouble(longitude);
            latLongObj=new com.google.android.gms.maps.model.LatLng(mLatitude,mLogitude);
        }
        catch(Exception e){
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }
        return latLongObj;
    }
    /**
     * Same parsing as convertStringtoLatLngObject1, but it builds the com.google.maps LatLng used
     * by the distance code.
     */
    private LatLng convertStringtoLatLngObject(String latitude, String longitude) {

        LatLng latLongObj = null;

        try{
            Double mLatitude = Double.parseDouble(latitude);
            Double mLogitude = Double.parseDouble(longitude);

            latLongObj=new LatLng(mLatitude,mLogitude);

        }
        catch(Exception e){
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }
        return latLongObj;
    }


    /**
     * Takes the summed trip distance, prepares the coordinate data and starts
     * RouteMapMyTripActivity with the labelled points and the rounded total.
     */
    private void sendLocationListToActivity(double total1) {

        // Rounds to two decimals: 12.3456 becomes 1234.56, then Math.round gives 1235, and
        // dividing by 100 gives 12.35. The total is passed on as that string.
        double total0 = Math.round(total1 * 100);
        double total = total0 / 100;
        String total_si = String.valueOf(total);

        // For an empty list the alert is shown, but storing and starting the map screen still
        // follow.
        if (geoLocationLeadPojoList.size()>=1) {

            createLatitudeLongutiduData(geoLocationLeadPojoList);

        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Trip Activity", "No Data found");
        }
        // Must come after createLatitudeLongutiduData, which replaces mapLatLongList with this
        // response's coordinates.
        storeGeoLocationInShrepref();

        Intent locationListIntent = new Intent(this,
                RouteMapMyTripActivity.class);
        // The "GetFOSGeotag" extra tells the map screen which screen opened it. The point list is
        // sent as an extra as well, so the map receives both the full records and, through
        // preferences, their coordinates.
        locationListIntent.putExtra("GetFOSGeotag","MyTripActivity");
        locationListIntent.putExtra("geotagResultsList", geoLocationLeadPojoList);
        locationListIntent.putExtra("total", total_si);
        startActivity(locationListIntent);
    }
    /**
     * Parses the response with Gson and stamps each point with its date, time and a letter label.
     * It then sums the per-point distance fields and passes the total to
     * sendLocationListToActivity. A parse failure in the outer block, such as a null result list,
     * shows "No data found".
     */
    private void getFOSTrackerDetails (String response, int statusCode) {

        if(statusCode==0)
        {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
        }
        else if(statusCode == 200 || statusCode == 201) {
            try {

                // Create  JSON object from String class and convert into java pojo class object
                Gson gson = new Gson();
                geoLocationPojoData = gson.fromJson(response, GeoLocationPojo.class);

                ArrayList<GeoLocationResultPojo> geoLocationResultsList = geoLocationPojoData.getGeoTagDetails();

                // GetFOSDetails Data converted into List.
                geoLocationLeadPojoList = new ArrayList<>();
                new GeoLocationResultPojo();
                // ch is the running letter; c is the leading letter used from the 27th point on.
                char ch = 'A';
                char c = 'A';
                try {
                    for(int i=0;i<geoLocationResultsList.size();i++)
                    {
                        GeoLocationResultPojo geoLocationResultPojoObjectTemp = geoLocationResultsList.get(i);
                        String date = DateHelper.dateForTrip(geoLocationResultPojoObjectTemp.getCreatedDate());
                        String time = DateHelper.dateForTripTime(geoLocationResultPojoObjectTemp.getCreatedDate());
                        geoLocationResultPojoObjectTemp.setDate(date);
                        geoLocationResultPojoObjectTemp.setTimeOfGeoTagging(time);
                        // Points 0 to 25 get "A" to "Z". At 26, ch resets to 'A' and labels run
                        // "AA" to "AZ" up to index 51.
                        if(i<26){
                            geoLocationResultPojoObjectTemp.setLocationName(ch + "");
                        }
                        else if(i>=26){
                            if(i==26){
                                ch = 65;
                            }
                            if(i<52){
                                geoLocationResultPojoObjectTemp.setLocationName("" + c + ch);
                            }
                            else if(i>=52){
                                // At 52 the leading letter moves to 'B', giving "BA" to "BZ" up to
                                // index 77.
                                if(i==52){
                                    ch = 65;
                                    c = (char)(c+1);
                                }
                                if(i<78){
                                    geoLocationResultPojoObjectTemp.setLocationName("" + c + ch);
                                }
                                else if(i>=78){
                                    // From 78 on, every index divisible by 26 resets ch and
                                    // advances c. Index 78 gives "CA", and index 104 gives "DA".
                                    if(i%26==0){
                                        ch = 65;
                                        c = (char)(c+1);
                                    }
                                    geoLocationResultPojoObjectTemp.setLocationName("" + c + ch);
                                }
                            }
                        }
                        // Incremented after every point. After index 25 it becomes the character
                        // after 'Z', but the reset at 26 runs before it is used.
                        ch=(char)(ch+1);
                        geoLocationLeadPojoList.add(geoLocationResultPojoObjectTemp);
                    }
                } catch (Exception e) {
                    Log.e("", "Error while convert JSON to Object", e);
                    e.printStackTrace();
                }

                try {
                    // The loop sums every point's distance field, including point 0. Each value is
                    // read as the distance stored with that point. A non-numeric or missing value
                    // throws, and the catch shows "No data found" without opening the map.
                    if (geoLocationLeadPojoList.size() > 0) {

                        double distanceResult, total =0;
                        for (int i=0;i< geoLocationLeadPojoList.size();i++)
                        {
                            // Special case for the second point only. When the first point's
                            // coordinates are the literal text "0.0" for both latitude and
                            // longitude, the second point's distance is forced to "0.0" and counts
                            // as zero. Otherwise its own value is added.
                            if(i==1)
                            {

                                Log.d("My Trip Activity", "Inside first one");
                                Log.e("My Trip Activity", "Lat : " + geoLocationLeadPojoList.get(0).getLatitude() + " Long : " +
                                        geoLocationLeadPojoList.get(0).getLongitude());

                                if(geoLocationLeadPojoList.get(0).getLatitude().equalsIgnoreCase("0.0") &&
                                        geoLocationLeadPojoList.get(0).getLongitude().equalsIgnoreCase("0.0")){
                                    geoLocationLeadPojoList.get(1).setDistance("0.0");
                                    distanceResult = 0;
                                } else {
                                    distanceResult = Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
                                }

                            }else {
                                distanceResult = Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
                            }
                            total = total + distanceResult;
                        }

                        sendLocationListToActivity(total);
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Geo FOSTrack Details not found.");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json GeoTarckFOS details object to java object");
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while converting json FOSTRRACKER details object to java object");
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
            }
        }
        else if(statusCode == 401)
        {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
        }
        else if(statusCode == 400) {

            // A 400 shows the body's "message" field. If the body is not JSON or has no message,
            // a generic error is shown.
            String errMess = response;
            // For a 400, the body's "message" field is shown. A body that is not JSON, or that has
            // no message key, falls back to the generic error with the status code.
            try {
                errMess = new JSONObject(response).getString("message");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, errMess);
            } catch (JSONException e) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
        else
        {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

}
