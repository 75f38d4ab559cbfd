/*
 * Shows a set of neighbourhood points as markers on a Google Map. onCreate reads the entries
 * passed in the intent and drops those with a "0.0" coordinate. getLatLngDetails loads the stored
 * marker positions from SharedPreferences as JSON and drops zero points. The map request is posted
 * to a Handler, and onMapReady pairs each filtered entry with the stored point at the same index
 * to place a marker, then centres the camera on the first point. The back, cancel and dashboard
 * controls open a confirmation alert through AlertHelper, and logout goes through CommonHelper.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements OnMapReadyCallback so that mapFragment.getMapAsync can hand the map back to this
 * instance.
 */
public class KnowYourNeighbourhoodActivity extends Activity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private MapFragment mapFragment;
    private Button cancelButton;
    private Button dashBoardButton;
    private ToggleButton logOut;
    private ImageView back;
    /**
     * Stored marker positions. getLatLngDetails replaces this with a zero-free copy; if parsing
     * fails it keeps its previous value, which is null before the first successful load.
     */
    private List<LatLng> latLngList;
    /**
     * Rebuilt by each createLatitudeLongutiduData call; it holds null where a coordinate string
     * fails to parse.
     */
    private ArrayList<LatLng> mapLatLongList;
    private Bundle bundle;
    private final String GEO_TAG_RESULT_LIST = "geotagResultsList";
    /**
     * Raw entries cast from the intent extra; this is replaced wholesale, so the initial empty
     * list only remains if the cast line throws first.
     */
    private ArrayList<KynGeoLocPojo> geoLocationLeadPojoList = new ArrayList<KynGeoLocPojo>();
    private CustomTextView toolbarText;
    /**
     * Entries whose coordinates are both non-"0.0"; its size sets how many markers onMapReady
     * tries to draw.
     */
    private ArrayList<KynGeoLocPojo> geoLocationLeadPojoListMain = new ArrayList<KynGeoLocPojo>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyn_main);
        // This lookup must follow setContentView, because the fragment is declared in the kyn_main
        // layout.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.Kyn_map);
        cancelButton = (Button) findViewById(R.id.backbutton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {//back button
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bundle = getIntent().getExtras();
        try {
            // A missing extra yields null, so size() throws below. The catch then leaves
            // geoLocationLeadPojoListMain empty, and no markers are drawn.
            geoLocationLeadPojoList = (ArrayList<KynGeoLocPojo>) getIntent().getSerializableExtra(GEO_TAG_RESULT_LIST);
            for (int i = 0; i < geoLocationLeadPojoList.size(); i++) {
                // An entry is dropped when either coordinate is the string "0.0". A null
                // coordinate throws, which leaves the list holding only the entries added so far.
                if ((!geoLocationLeadPojoList.get(i).getLatitude().equalsIgnoreCase("0.0")) && !geoLocationLeadPojoList.get(i).getLongitude().equalsIgnoreCase("0.0"))
                    geoLocationLeadPojoListMain.add(geoLocationLeadPojoList.get(i));
            }
            getLatLngDetails();

        } catch (Exception e) {
        }
        // This runs even when the try block above fails, so the stored points still load. On the
        // normal path it is a second load that rebuilds latLngList from the same preferences.
        getLatLngDetails();
        Handler handler = new Handler();
        // Posting defers the map request until after onCreate returns, so every listener and list
        // above is set before onMapReady can run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mapFragment.getMapAsync(KnowYourNeighbourhoodActivity.this);
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what lets this listener receive the matching
                // ACTION_UP. The button is dimmed to 60% alpha while pressed and restored on
                // release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        // The dashboard target is passed to AlertHelper as a fully qualified
                        // class-name string along with this activity's layout inflater.
                        AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?",
                                "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
                        return true;
                }
                return false;
            }
        });


        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        cancelButton.setAlpha(1.0f);
                        // This goes through the overridden onBackPressed, so cancel shows the same
                        // confirmation alert instead of closing the screen.
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });

        //Click listner for Logout button
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(KnowYourNeighbourhoodActivity.this);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A final copy is needed so the anonymous Runnable below can capture the map.
        final GoogleMap googleMap1 = googleMap;
        Handler handler = new Handler();
        // The marker work is posted as a separate message, so it runs on the main thread after
        // onMapReady returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mMap = googleMap1;
                mMap.getUiSettings().setZoomControlsEnabled(true);
                mMap.getUiSettings().setZoomGesturesEnabled(true);
                String customId = null;
                // The loop bound comes from the filtered entries and not from latLngList, so the
                // two lists must be the same length for every marker to be drawn.
                int geoLocationLeadPojoListsize = geoLocationLeadPojoListMain.size();
                Log.d("", "geoLocationLeadPojoListsize:" + geoLocationLeadPojoListsize);
                try {
                    for (int i = 0; i < geoLocationLeadPojoListsize; i++) {
                        customId = geoLocationLeadPojoListMain.get(i).getCustomId();
                        // A null customId throws here. The catch below then skips the rest of the
                        // markers and the whole duplicate pass, while the camera block still runs.
                        if (customId.equalsIgnoreCase("current position")) {
                            // Marker i takes its title from the i-th filtered entry but its
                            // position from the i-th stored point. The two lists are filtered
                            // separately, so this relies on them still lining up by index. If
                            // latLngList is shorter, the exception is caught below and the
                            // remaining markers are skipped.
                            mMap.addMarker(new MarkerOptions().position(latLngList.get(i)).title("Point " + customId).snippet("").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
                        } else {
                            mMap.addMarker(new MarkerOptions().position(latLngList.get(i)).title("Point " + customId).snippet("").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

                        }
                        if (latLngList.size() >= 1) {
                            LatLng source = latLngList.get(i);
                            LatLng destination = latLngList.get(i);

                        }
                    }

                    // Second pass: for each index, the duplicates of the whole latLngList are
                    // recomputed. An extra centre-anchored red marker is added when point i equals
                    // one of them. For example, with points A, B, A the duplicate set is {A}, and
                    // indexes 0 and 2 each add an extra marker at A.
                    for (int i = 0; i < geoLocationLeadPojoListsize; i++) {
                        System.out.println("\n" + "Marker" + "Here are the duplicate elements from list : " + findDuplicates(latLngList));
                        LatLng pos = null;
                        for (LatLng duplicate : findDuplicates(latLngList)) {
                            Double latitude = duplicate.latitude;
                            Double longitude = duplicate.longitude;
                            pos = latLngList.get(i);
                            // Here latitude and longitude are boxed Doubles compared with
                            // primitive doubles, so they are unboxed and compared by numeric
                            // value.
                            if (pos.latitude == latitude && pos.longitude == longitude)  {
                                mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title("Point ").snippet("").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).anchor(0.5f, 0.5f));
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error while getting map list binding", e.toString() + e.getMessage());
                }
                // This is a separate try, so a failure while adding markers does not stop the
                // camera move. An empty or null latLngList throws here, the error is logged, and
                // the camera stays where it was.
                try {
                    // Jumps to the first stored point at zoom 12.5, then animates to the same zoom
                    // level.
                    mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 12.5f));
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(12.5f);
                    mMap.animateCamera(zoom);
                } catch (Exception e) {
                    Log.e("Error while getting map movecamera", e.toString() + e.getMessage());
                }
            }
        });
    }

    /**
     * Returns each point that occurs more than once, listed once. HashSet.add returns false on a
     * repeat, and LatLng compares by its latitude and longitude. For example, [A, B, A, A] gives
     * {A}, and an empty list gives an empty set.
     */
    public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates) {
        final Set<LatLng> setToReturn = new HashSet<LatLng>();
        final Set<LatLng> seen = new HashSet<LatLng>();

        for (LatLng point : listContainingDuplicates) {
            if (!seen.add(point)) {
                setToReturn.add(new LatLng(point.latitude, point.longitude));
                System.out.println("duplicateinside:=>" + new LatLng(point.latitude, point.longitude));
            }
            System.out.println("duplicateoutside:=>" + new LatLng(point.latitude, point.longitude));
        }
        return setToReturn;
    }

    /*
    *Here we are getting latitude and longitude sharedpreference
    */
    private void getLatLngDetails() {
        try {
            SharedPreferences latlngPrefs = this.getSharedPreferences("TripDetails_KYN", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            LatLng[] LatLngList = gson.fromJson(latlngPrefs.getString("latLngList", ""), LatLng[].class);
            // Arrays.asList gives a fixed-size view of the array, so it is copied into an
            // ArrayList before it is filtered.
            latLngList = Arrays.asList(LatLngList);
            latLngList = new ArrayList<LatLng>(latLngList);
            ArrayList<LatLng> latlngList1 = new ArrayList<LatLng>();
            for (LatLng latLng : latLngList) {
                // Like the entry filter in onCreate, a point is dropped when either coordinate
                // is exactly 0.0. For example, (12.9, 0.0) is removed here.
                if ((latLng.latitude != 0.00) && (latLng.longitude != 0.00)) {
                    latlngList1.add(latLng);
                }
            }
            latLngList = latlngList1;

        } catch (Exception e) {
            // Any failure to parse or copy lands here. The error is only logged, and latLngList is
            // left unchanged.
            Log.e("Error getting while shared prefernce data ", e.toString() + e.getMessage());
        }


    }

    /*
      * Map function for creating latitude longitude data..
      */
    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList) {
        // Builds both coordinate types for each entry: the Maps client type goes into a local
        // list, and the Android type goes into mapLatLongList.
        final ArrayList<com.google.maps.model.LatLng> ltLnglListResult = new ArrayList<com.google.maps.model.LatLng>();
        com.google.maps.model.LatLng latLng = null;
        mapLatLongList = new ArrayList<LatLng>();
        LatLng latLng1;
        System.out.println("mapstoredlistsize1:" + mapLatLongList.size());
        for (GeoLocationResultPojo geoLocationLeadPojo : geoLocationLeadPojoList) {
            latLng = convertStringtoLatLngObject(geoLocationLeadPojo.getLatitude(), geoLocationLeadPojo.getLongitude());
            latLng1 = convertStringtoLatLngObject1(geoLocationLeadPojo.getLatitude(), geoLocationLeadPojo.getLongitude());
            ltLnglListResult.add(latLng);
            mapLatLongList.add(latLng1);
        }
    }


    /*
    * Map function for converting string to googlemaps latitude longitude type
    */
    private com.google.maps.model.LatLng convertStringtoLatLngObject(String Latitude, String Longitude) {
        com.google.maps.model.LatLng latLng = null;
        try {
            latLng = new com.google.maps.model.LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        } catch (Exception e) {
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }
        return latLng;
    }

    /**
     * This convert string to android geolocation latitude longitude object
     */
    private LatLng convertStringtoLatLngObject1(String Latitude, String Longitude) {
        LatLng latLng = null;
        try {
            latLng = new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        } catch (Exception e) {
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }
        return latLng;
    }

    @Override
    public void onBackPressed() {
        try {
            AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?",
                    "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
        } catch (Exception e) {
        }
    }
}
