/*
 * Lists today's and upcoming-month appointments in two collapsible sections and can open a route
 * map of their locations. onCreate requests today's appointments, and onTaskCompleted sends the
 * upcoming request when that reply arrives, so the two calls run one after the other. Each reply
 * is parsed into ApplicantDetails for a list adapter, and every entry with usable coordinates is
 * also added to geoLocationLeadPojoList, which both replies share. The view-route click turns that
 * list into two LatLng forms, saves the Android map form as JSON in the "TripDetails" preferences
 * and starts RouteMappingActivity with the list as an extra.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.adapters.dashboard.UpcomingAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.activity.RouteMappingActivity;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

import org.json.JSONArray;

public class MyAppointmentActivity extends Activity implements View.OnClickListener, OnTaskCompleted {

	private ImageView mMyAppointmentImageView;
	private ImageView mUpcomingAppointmentView;
	private ListView mMyAppointmentListView;
	private ListView mUpcomingAppointmentListView;
	private TextView mNoAppointmentView;
	private TextView mNoUpcomingAppointmentView;
	/**
	 * Rebuilt from scratch on each reply and handed to that section's adapter.
	 */
	private ArrayList<ApplicantDetails> applicantList;
	private ArrayList<ApplicantDetails> upcomingApplicantList;
	private LinearLayout mMyAppointmentLyt;
	private LinearLayout mUpcomingAppointmentLyt;
	private TextView mAppointmentViewRoute;
    /**
     * Created once in onCreate and only ever added to, so it collects points from both replies,
     * and a repeated reply adds its points again.
     */
    private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;


    private GoogleApiClient client;
    private Button backButton, saveButton, dashBoardButton,home;
    private ToggleButton logOut;
    private ImageView back;
    private CustomTextView toolbarText;


    /**
     * initialiseViews and the shared list must be ready before the request, because its callback
     * writes to both.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_appointment_activity_layout);

        initialiseViews();
        geoLocationLeadPojoList = new ArrayList<>();

        // The second argument is passed as null.
        ServerAPIWrapper.getTodaysAppointment(MyAppointmentActivity.this, null);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        mAppointmentViewRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (geoLocationLeadPojoList != null || !geoLocationLeadPojoList.isEmpty()) {

                        // createLatitudeLongutiduData builds mapLatLongList, which
                        // storeGeoLocationInShrepref then writes, so the conversion has to come
                        // before storing.
                        if (geoLocationLeadPojoList.size() >= 1) {

                            createLatitudeLongutiduData(geoLocationLeadPojoList);

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "No Data found");
                        }

                        storeGeoLocationInShrepref();
                        Intent geotagIntent = new Intent(MyAppointmentActivity.this, RouteMappingActivity.class);
                        // The list is passed as a Serializable extra, since ArrayList resolves to
                        // putExtra(String, Serializable); its GeoLocationResultPojo items must
                        // therefore be serializable.
                        geotagIntent.putExtra("GetFOSGeotag", "MyTripActivity");
                        geotagIntent.putExtra("geotagResultsList", geoLocationLeadPojoList);
                        startActivity(geotagIntent);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finds the views and wires the toolbar controls; dashBoardButton and home both hold the same
     * R.id.homebutton view.
     */
    private void initialiseViews() {

        mMyAppointmentListView = (ListView) findViewById(R.id.appointment_list_view);
        mUpcomingAppointmentListView = (ListView) findViewById(R.id.upcoming_appointment_list_view);

        mMyAppointmentImageView = (ImageView) findViewById(R.id.image_appointment);
        mUpcomingAppointmentView = (ImageView) findViewById(R.id.image_upcoming);
        mMyAppointmentLyt =(LinearLayout)findViewById(R.id.today_appointment_lyt);
        mUpcomingAppointmentLyt=(LinearLayout)findViewById(R.id.upcoming_lyt);
        mAppointmentViewRoute = (TextView)findViewById(R.id.view_route_map);
        mNoAppointmentView = (TextView)findViewById(R.id.no_appointment_layout);
        mNoUpcomingAppointmentView = (TextView)findViewById(R.id.no_upcoming_appointment_layout);

        mMyAppointmentImageView.setOnClickListener(this);
        mUpcomingAppointmentView.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        home = (Button) findViewById(R.id.homebutton);

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        // This id comes from another module's R class, not from this app's own resources.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.my_appointment));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();

            }
        });


        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                CommonHelper.logout(MyAppointmentActivity.this);

            }
        });


        // On press the button dims to 0.6 alpha and returns true so that the release event is
        // delivered; on release it restores full alpha and goes back. Other actions return false.
        home.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press
                        home.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:
                        // UNPRESS:



                        home.setAlpha(1f);
                        onBackPressed();
                        return true;

                }

                return false;
            }
        });




        // Same dim-then-go-back touch handling as the home button.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press


                        backButton.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:
                        // UNPRESS:

                        backButton.setAlpha(1f);
                        onBackPressed();

                        return true;

                }

                return false;
            }
        });

    }

    /**
     * Builds two parallel sets of points from the same pojos: Maps Services LatLng values in
     * DATA_DYNAMIC and Android map LatLng values in a new mapLatLongList. An entry that does not
     * parse becomes null in both and keeps its position.
     */
    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geotaggedPhotos) {

        LatLng latlng = null;
        ArrayList<LatLng> arrayLatLngWayPoints = new ArrayList<>();
        mapLatLongList = new ArrayList<>();
        com.google.android.gms.maps.model.LatLng latLng = null;
        System.out.println("mapstoredlistsize1:" + mapLatLongList.size());

        for (GeoLocationResultPojo geoLoc : geotaggedPhotos) {

            latlng = convertStringtoLatLngObject(geoLoc.getLatitude(), geoLoc.getLongitude());

            latLng = convertStringtoLatLngObject1(geoLoc.getLatitude(), geoLoc.getLongitude());


            arrayLatLngWayPoints.add(latlng);
            mapLatLongList.add(latLng);
        }

        DATA_DYNAMIC = arrayLatLngWayPoints.toArray(new LatLng[arrayLatLngWayPoints.size()]);


    }

    /**
     * Parses into the Maps Services LatLng, e.g. "18.52" and "73.85" give LatLng(18.52, 73.85); a
     * null or malformed string is logged and null is returned.
     */
    private LatLng convertStringtoLatLngObject(String latitudeText, String longitudeText) {

        LatLng locData = null;

        try {

            double latitude = Double.parseDouble(latitudeText);
            double longitude = Double.parseDouble(longitudeText);
            locData = new LatLng(latitude, longitude);

        } catch (Exception e) {
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }

        return locData;
    }

    /**
     * Same parsing into the Android map LatLng type, which is the form saved to preferences.
     */
    private com.google.android.gms.maps.model.LatLng convertStringtoLatLngObject1(String latitudeText, String longitudeText) {

        com.google.android.gms.maps.model.LatLng locData = null;

        try {

            double latitude = Double.parseDouble(latitudeText);
            double longitude = Double.parseDouble(longitudeText);
            locData = new com.google.android.gms.maps.model.LatLng(latitude, longitude);

        } catch (Exception e) {
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }

        return locData;
    }

    GeoApiContext mContext;

    /**
     * Array form of the points from the most recent conversion.
     */
    private LatLng[] DATA_DYNAMIC;

    /**
     * Null until the first conversion, and replaced by each later conversion.
     */
    private ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;

    /**
     * Overwrites "latLngList" in "TripDetails" with the Gson form of mapLatLongList, e.g.
     * [{"latitude":18.52,"longitude":73.85}]; null entries are written as null.
     */
    private void storeGeoLocationInShrepref() {

        SharedPreferences preferences = getSharedPreferences("TripDetails", MODE_PRIVATE);

        Gson gson1 = new Gson();

        System.out.println("mapstoredlistsize2:" + mapLatLongList.size());
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("latLngList", gson1.toJson(mapLatLongList));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Each arrow toggles its section by comparing the current drawable's ConstantState with that
     * of double_down_arrow. A down arrow means expanded, so it switches to the right arrow and
     * hides the section; any other state expands it.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.image_appointment:
                Log.d("ONCLICK", "image click");
                if (mMyAppointmentImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {

                    Log.d("ONCLICK", "is down--");

                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mMyAppointmentLyt.setVisibility(View.GONE);
                } else {

                    Log.d("ONCLICK", "is right--");
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.image_upcoming:
                Log.d("ONCLICK", "QUEUE click");
                if (mUpcomingAppointmentView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {

                    Log.d("ONCLICK", "is down--");

                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.GONE);
                } else {

                    Log.d("ONCLICK", "is right--");
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * statusCode is not checked. A body that is not a JSON array throws, is caught and printed,
     * and that section's adapter is left unset.
     */
    @Override
    public void onTaskCompleted(String onUrl, String result, int statusCode) {

        Log.d("Result", "API CALL---" + result);
        if (onUrl.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {

            // Sent before parsing, so the upcoming request goes out even when today's body fails
            // to parse.
            ServerAPIWrapper.getUpcomingMonthsAppointment(MyAppointmentActivity.this, null);
            try {
                applicantList = new ArrayList<ApplicantDetails>();

                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(result);
                // When there are no appointments, the placeholder text is shown and the section is
                // expanded with a down arrow, so onClick treats it as open.
                if (jsonArray.length() == 0) {

                    mNoAppointmentView.setVisibility(View.VISIBLE);
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                }else
                {
                    mNoAppointmentView.setVisibility(View.GONE);
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        ApplicantDetails applicantDetails = new ApplicantDetails();
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantDetails.class);
                        applicantList.add(applicantDetails);
                        GeoLocationResultPojo geoLocationResultPojo = new GeoLocationResultPojo();
                        // A point is kept only when both coordinates are non-null and the
                        // longitude is not "0", "0.0" or "null"; the latitude is not checked
                        // against those values. For example, longitude "73.85" is kept and "0.0"
                        // is skipped.
                        if (applicantDetails.getLatitude() != null && applicantDetails.getLongitude() != null) {

                            if (!applicantDetails.getLongitude().equals("0") && !applicantDetails.getLongitude().equals("0.0") && !applicantDetails.getLongitude().equals("null")) {
                                geoLocationResultPojo.setLatitude(applicantDetails.getLatitude());
                                geoLocationResultPojo.setLongitude(applicantDetails.getLongitude());
                                // The appointment date, first name and application number are
                                // stored in the date, creator and location-name fields of the
                                // point.
                                geoLocationResultPojo.setCreatedDate(applicantDetails.getAppointmentDate());
                                geoLocationResultPojo.setCreatedBy(applicantDetails.getFirstName());
                                geoLocationResultPojo.setLocationName(applicantDetails.getApplicationNumber());
                                geoLocationLeadPojoList.add(geoLocationResultPojo);

                            }

                        }
                    }
                }


                // The adapter is set even for an empty list, which replaces any earlier contents.
                UpcomingAppointmentsAdapter appointmentAdapter = new UpcomingAppointmentsAdapter(MyAppointmentActivity.this, applicantList);
                mMyAppointmentListView.setAdapter(appointmentAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(onUrl.equalsIgnoreCase(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT))
        {

            try{
                upcomingApplicantList = new ArrayList<ApplicantDetails>();

                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() == 0)
                {
                    mNoUpcomingAppointmentView.setVisibility(View.VISIBLE);
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                }else
                {
                    mNoUpcomingAppointmentView.setVisibility(View.GONE);
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        ApplicantDetails applicantDetails = new ApplicantDetails();
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantDetails.class);
                        upcomingApplicantList.add(applicantDetails);
                        GeoLocationResultPojo geoLocationResultPojo = new GeoLocationResultPojo();
                        if (applicantDetails.getLatitude() != null && applicantDetails.getLongitude() != null) {
                            // Same coordinate filter as for today's appointments; these points are
                            // added to the same shared list.
                            if (!applicantDetails.getLongitude().equals("0") && !applicantDetails.getLongitude().equals("0.0") && !applicantDetails.getLongitude().equals("null")) {
                                geoLocationResultPojo.setLatitude(applicantDetails.getLatitude());
                                geoLocationResultPojo.setLongitude(applicantDetails.getLongitude());
                                geoLocationResultPojo.setCreatedDate(applicantDetails.getAppointmentDate());
                                geoLocationResultPojo.setCreatedBy(applicantDetails.getFirstName());
                                geoLocationResultPojo.setLocationName(applicantDetails.getApplicationNumber());
                                geoLocationLeadPojoList.add(geoLocationResultPojo);

                            }

                        }

                    }
                }


                // Shown in the upcoming list, which has its own adapter instance.
                UpcomingAppointmentsAdapter appointmentAdapter = new UpcomingAppointmentsAdapter(MyAppointmentActivity.this, upcomingApplicantList);
                mUpcomingAppointmentListView.setAdapter(appointmentAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
