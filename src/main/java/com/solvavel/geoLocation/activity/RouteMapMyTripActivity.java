package com.solvavel.geoLocation.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.adapters.GeoLocationDistanceAdapter;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

/**
 * Map of one field user's trip on one day. MyTripActivity stores the geotagged points in the
 * "TripDetails_Map" preferences (JSON under "latLngList") and passes the same entries, labelled
 * A, B, ... in trip order, as "geotagResultsList", with the summed distance as "total". The map
 * marks each point, and the list below it shows each point's date, time and distance.
 */
public class RouteMapMyTripActivity extends RouteMappingActivity {

    public RouteMapMyTripActivity() {
        layout = R.layout.route_map_my_trip;
        toolbarTitle = "My Trip";
        prefsName = "TripDetails_Map";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The total arrives as text, already rounded to two decimals.
        String total = getIntent().getStringExtra("total");
        ((TextView) findViewById(R.id.totalDistanceText)).setText("Total Distance : " + (total == null ? "0.0" : total));
        ((ListView) findViewById(R.id.geoLocationListView)).setAdapter(new GeoLocationDistanceAdapter(this, geoLocationResultList));
    }

    /** Titled "Point A", "Point B", ... with its date and time. */
    @Override
    protected MarkerOptions marker(LatLng point, int i) {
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
        return new MarkerOptions().position(point).title(title).snippet(snippet);
    }
}
