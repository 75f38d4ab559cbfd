package com.solvavel.geoLocation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

/**
 * Map of the route through today's and the coming appointments. MyAppointmentActivity stores the
 * points in the "TripDetails" preferences (JSON under "latLngList") and passes the same entries,
 * in the same order, as "geotagResultsList". Each point gets a marker titled with its entry's
 * location name (the application number). The trip map (RouteMapMyTripActivity) builds on it.
 */
public class RouteMappingActivity extends Activity implements OnMapReadyCallback {

    private final String GEO_TAG_RESULT_LIST = "geotagResultsList";
    /** The screen's layout, toolbar title and the preferences that hold its points. */
    protected int layout = R.layout.route_mapping;
    protected String toolbarTitle = "Route Map";
    protected String prefsName = "TripDetails";
    private GoogleMap mMap;
    private MapFragment mapFragment;
    private Button backButton;
    private Button dashBoardButton;
    private ToggleButton logOut;
    private ImageView back;
    private CustomTextView toolbarText;
    private LatLng[] latLngList = new LatLng[0];
    protected ArrayList<GeoLocationResultPojo> geoLocationResultList = new ArrayList<GeoLocationResultPojo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.route_map);
        backButton = (Button) findViewById(R.id.backbutton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(toolbarTitle);

        // Both back controls return to the screen the map was opened from.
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
                CommonHelper.logout(RouteMappingActivity.this);
            }
        });

        ArrayList<GeoLocationResultPojo> passedList = (ArrayList<GeoLocationResultPojo>) getIntent().getSerializableExtra(GEO_TAG_RESULT_LIST);
        if (passedList != null) {
            geoLocationResultList = passedList;
        }
        getLatLngDetails();
        mapFragment.getMapAsync(this);
    }

    /**
     * Reads the points stored by the screen that opened the map. Coordinates it could not parse were
     * stored as null, so the points still line up with the passed entries by index.
     */
    private void getLatLngDetails() {
        try {
            SharedPreferences latlngPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            LatLng[] storedList = new Gson().fromJson(latlngPrefs.getString("latLngList", ""), LatLng[].class);
            if (storedList != null) {
                latLngList = storedList;
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error while reading the stored points", e);
        }
    }

    /**
     * A marker per point in route order; null points and unset points at 0.0, 0.0 are skipped.
     * The camera centres on the first marked point.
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
            mMap.addMarker(marker(point, i));
            if (firstPoint == null) {
                firstPoint = point;
            }
        }
        if (firstPoint != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPoint, 12.5f));
        }
    }

    /** The marker of the point at index i, titled with its entry's location name. */
    protected MarkerOptions marker(LatLng point, int i) {
        String title = "";
        if (i < geoLocationResultList.size() && geoLocationResultList.get(i).getLocationName() != null) {
            title = geoLocationResultList.get(i).getLocationName();
        }
        return new MarkerOptions().position(point).title(title);
    }
}
