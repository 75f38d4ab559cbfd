/*
 * Shows a list of user details and places one red map marker at each user's coordinates. onCreate
 * fetches the users from SelectUserLocationActivity.setList before the views are built, because
 * initializeViews hands that list to a UserDetailAdapter and requests the map asynchronously. When
 * the map is ready, onMapReady stores it and setMarkers adds the markers and moves the camera.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.adaptors.UserDetailAdapter;
import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

public class UserLocationActivity extends Activity implements OnMapReadyCallback {

	private MapFragment mapFragment;
	private ToggleButton logOut;
	private GoogleMap mgoogleMap;
	private CameraUpdate cameraUpdate;
	private ListView userdetailListView;
	private UserDetailAdapter adapter;
	private String[] data = { "Sdf", "df" };
	private ImageView back;
	private CustomTextView toolbarText;
	ArrayList<UserDetail> userDetails;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_location);
		try {
			// If setList throws, the stack trace is printed and startup continues.
			userDetails = SelectUserLocationActivity.setList();
		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeViews();
		setActionToViews();

	}

	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(
				R.id.map);
		adapter = new UserDetailAdapter(this, userDetails);
		userdetailListView = (ListView) findViewById(R.id.userdetail);
		userdetailListView.setAdapter(adapter);
		// onMapReady runs later, once the map is available, so markers are added only after the
		// views and list adapter are set up.
		mapFragment.getMapAsync(this);
		// The back image comes from the crop module's R class; its click runs the default back
		// handling.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("User Location");
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void setActionToViews() {
		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UserLocationActivity.this);
			}
		});
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.mgoogleMap = googleMap;
		setMarkers();
	}

	void setMarkers() {
        for(int i=0; i< userDetails.size();i++)
        {
        	// Each user's latitude and longitude become a marker titled with the user name and
        	// anchored at its centre (0.5, 0.5) instead of the default bottom tip.
        	LatLng userCurrentposition = new LatLng(userDetails.get(i).getLatitude(), userDetails.get(i).getLongitude());
        	mgoogleMap.addMarker(new MarkerOptions().position(userCurrentposition).title(userDetails.get(i).getUserName())
					.anchor(0.5f, 0.5f)
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
			
			// The camera is re-aimed at zoom 18 for each user, so it ends on the last user in the
			// list; with three users, the final animation targets the third.
			cameraUpdate = CameraUpdateFactory.newLatLngZoom(userCurrentposition,18);
			mgoogleMap.animateCamera(cameraUpdate);
        }
		
	}
}
