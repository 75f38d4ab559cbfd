package com.solvavel.geoLocation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.adapters.GeoLocationDistanceAdapter;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

/**
 * Map of one field user's trip on one day. MyTripActivity stores the geotagged points in the
 * "TripDetails_Map" preferences (JSON under "latLngList") and passes the same entries, labelled
 * A, B, ... in trip order, as "geotagResultsList", with the summed distance as "total". The map
 * marks each point, and the list below it shows each point's date, time and distance.
 */
public class RouteMapMyTripActivity extends Activity implements OnMapReadyCallback {

    private final String GEO_TAG_RESULT_LIST = "geotagResultsList";
    private GoogleMap mMap;
    private MapFragment mapFragment;
    private Button backButton;
    private Button dashBoardButton;
    private ToggleButton logOut;
    private ImageView back;
    private CustomTextView toolbarText;
    private TextView totalDistanceText;
    private ListView geoLocationListView;
    private LatLng[] latLngList = new LatLng[0];
    private ArrayList<GeoLocationResultPojo> geoLocationResultList = new ArrayList<GeoLocationResultPojo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_map_my_trip);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.route_map);
        backButton = (Button) findViewById(R.id.backbutton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Trip");
        totalDistanceText = (TextView) findViewById(R.id.totalDistanceText);
        geoLocationListView = (ListView) findViewById(R.id.geoLocationListView);

        // Both back controls return to the trip search the map was opened from.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?",
                        "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(RouteMapMyTripActivity.this);
            }
        });

        ArrayList<GeoLocationResultPojo> passedList = (ArrayList<GeoLocationResultPojo>) getIntent().getSerializableExtra(GEO_TAG_RESULT_LIST);
        if (passedList != null) {
            geoLocationResultList = passedList;
        }
        // The total arrives as text, already rounded to two decimals.
        String total = getIntent().getStringExtra("total");
        totalDistanceText.setText("Total Distance : " + (total == null ? "0.0" : total));
        geoLocationListView.setAdapter(new GeoLocationDistanceAdapter(this, geoLocationResultList));
        getLatLngDetails();
        mapFragment.getMapAsync(this);
    }

    /**
     * Reads the points stored by MyTripActivity. Coordinates it could not parse were stored as
     * null, so the points still line up with the passed entries by index.
     */
    private void getLatLngDetails() {
        try {
            SharedPreferences latlngPrefs = getSharedPreferences("TripDetails_Map", Context.MODE_PRIVATE);
            LatLng[] storedList = new Gson().fromJson(latlngPrefs.getString("latLngList", ""), LatLng[].class);
            if (storedList != null) {
                latLngList = storedList;
            }
        } catch (Exception e) {
            Log.e("RouteMapMyTripActivity", "Error while reading the stored trip points", e);
        }
    }

    /**
     * A marker per point in trip order, titled "Point A", "Point B", ... with its date and time;
     * null points and unset points at 0.0, 0.0 are skipped. The camera centres on the first marked
     * point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        LatLng firstPoint = null;
        for (int i = 0; i < latLngList.length; i++) {
            LatLng point = latLngList[i];
            if (point == null || (point.latitude == 0.0 && point.longitude == 0.0)) {
                continue;
            }
            String title = "Point";
            String snippet = "";
            if (i < geoLocationResultList.size()) {
                GeoLocationResultPojo result = geoLocationResultList.get(i);
                if (result.getLocationName() != null) {
                    title = "Point " + result.getLocationName();
                }
                if (result.getDate() != null) {
                    snippet = result.getDate() + " " + (result.getTimeOfGeoTagging() == null ? "" : result.getTimeOfGeoTagging());
                }
            }
            mMap.addMarker(new MarkerOptions().position(point).title(title).snippet(snippet));
            if (firstPoint == null) {
                firstPoint = point;
            }
        }
        if (firstPoint != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPoint, 12.5f));
        }
    }
}
