/*
 * Shows one appointment as a single Google Maps marker whose info window is a custom view holding
 * an applicant-name button, a call button and the lead's address. onCreate reads the
 * MyAppoinmentPojo from the "appointment" intent extra, inflates and fills the info-window views,
 * attaches their touch listeners, and only then asks the map fragment for the map; onMapReady
 * installs the info-window adapter, places the marker and opens its window. Tapping the name
 * requests the lead summary when online, and onTaskCompleted turns a successful reply into stored
 * preferences and a jump to MyleadsSummaryActivity. Tapping call opens the dialer with the
 * appointment's contact number.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.MapWrapperLayout;
import com.solvavel.e2e.helper.OnInfoWindowElemTouchListener;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadAddress;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.R;

/**
 * Gets server replies through OnTaskCompleted and the map through OnMapReadyCallback; both
 * callbacks depend on pojo and the info-window views that onCreate prepares.
 */
public class MapActivity2 extends Activity implements OnTaskCompleted,OnMapReadyCallback {

    /**
     * These views live inside infoWindow, not the activity layout, and are cleared and refilled
     * each time the info window is drawn.
     */
    private TextView addline1TV, addLine2TV, areaTV, landmarkTV, cityandPincodeTV, stateTV, countryTV;
    /**
     * Inflated once without a parent and returned as the contents of every info window, so the
     * same view instance is reused for each render.
     */
    private ViewGroup infoWindow;
    private Button applicantNameBtn, callBtn;
    /**
     * Touch listeners set on the info-window buttons; each is given the current marker in
     * getInfoContents before its click can be handled.
     */
    private OnInfoWindowElemTouchListener applicantNameListener, callListener1;
    private MapWrapperLayout mapWrapperLayout;
    private MapFragment mapFragment;
    /**
     * The appointment passed in; it supplies the applicant name, contact number, address list and
     * coordinates used by every part of this screen.
     */
    private MyAppoinmentPojo pojo;
    /**
     * Assigned only when the applicant name is tapped, and written next to the summary response in
     * onTaskCompleted, so it must be set before that request is sent.
     */
    protected String leadId;



    /**
     * Order matters: views must exist before setDataToView and assignActionToView touch them, and
     * getMapAsync comes last because onMapReady uses those views and listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapwraplayout);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapWrapperLayout = (MapWrapperLayout) findViewById(R.id.map_relative_layout);
        Intent i = getIntent();
        // getExtras() is dereferenced directly, so this activity must be started with extras that
        // hold the appointment under the "appointment" key.
        pojo = (MyAppoinmentPojo)i.getExtras().get("appointment");
        initializeViews();
        setDataToView();
        assignActionToView();
        mapFragment.getMapAsync(this);

    }
    
    /**
     * The map draws an info window as a static image, so its buttons get these touch listeners
     * instead of ordinary click listeners.
     */
    private void assignActionToView() 
    {
        // The name button passes no drawables, while the call button passes the call icon for both
        // of its drawable arguments.
        applicantNameListener = new OnInfoWindowElemTouchListener(applicantNameBtn, null, null) 
        {
            @Override
            protected void onClickConfirmed(View v, Marker marker) 
            {
            		// Captured here so the response handler can save the lead id with the summary
            		// data.
            		leadId=pojo.getId();
            		// When offline only an alert is shown and no request goes out, so
            		// onTaskCompleted is not reached from this tap.
            		if (E2EHelper.isOnline(MapActivity2.this)) {
                        ServerAPIWrapper
                                .getMyLeadSummary(MapActivity2.this, leadId);
                    } else {
                        CommonHelper
                                .showCustomAlert(
                                        getApplicationContext(),
                                        getLayoutInflater(),
                                        "My Appointments",
                                        "Need internet connection to complete this action.");
                    }
            }
        };
        
        callListener1 = new OnInfoWindowElemTouchListener(callBtn,
                this.getResources().getDrawable(R.drawable.call),
                this.getResources().getDrawable(R.drawable.call)) {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {

                // Only a null contact number leads to the toast; an empty string still reaches the
                // dialer.
                if(pojo.getContactNo()!=null)
                {
	                String phoneNo=pojo.getContactNo();
	                TelephonyManager tm1 = (TelephonyManager)     getSystemService(Context.TELEPHONY_SERVICE);
	                
	                // Only an absent SIM blocks dialing; any other SIM state still opens the
	                // dialer.
	                if (tm1.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
	                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
	                    // Outer spaces, dashes and plus signs are removed, e.g. " +1-555-0100 "
	                    // becomes "tel:15550100"; inner spaces are kept.
	                    intent1.setData(Uri
	                            .parse("tel:"
	                                    + phoneNo.toString()
	                                    .trim().replace("-", "")
	                                    .replace("+", "")));
	                    // ACTION_DIAL opens the dialer with the number filled in and does not
	                    // place the call itself.
	                    startActivity(intent1);
	                } else {
	                    Toast.makeText(getApplicationContext(),
	                            "Please insert the SIM", Toast.LENGTH_LONG)
	                            .show();
	                }
                }
                else
                {
                	 Toast.makeText(MapActivity2.this, "Contact details are not available", Toast.LENGTH_SHORT).show();
                }

            }
        };
        
        applicantNameBtn.setOnTouchListener(applicantNameListener);
        callBtn.setOnTouchListener(callListener1);
    }

    /**
     * Writes the applicant name and the first LeadAddress into the info-window views. A null or
     * empty address list is caught, leaving la null and the address fields as they were.
     */
    private void setDataToView() {
        applicantNameBtn.setText(pojo.getApplicantName());
        LeadAddress la = null;
        try {
            la = pojo.getLeadAddresses().get(0);
        }catch (Exception e){
            Log.e("", "LeadAddress="+la);
        }
        if(la != null) {
            addline1TV.setText(la.getAddressLine1());
            addLine2TV.setText(la.getAddressLine2());
            areaTV.setText(la.getArea());
            landmarkTV.setText(la.getLandMark());
            // Resolves the stored city id to a display name; entries with an empty id never match,
            // and if several match the last one wins. Example: city "12", entry {id "12", name
            // "CityA"}, zip "411001" gives "CityA-411001".
            for (GenericSpinnerData spinnerData : ValidationHelper
                    .cityListWithId) {
                if ((spinnerData.getId()).equals(la.getCity())
                        && !(spinnerData.getId()).equals("")) {
                    cityandPincodeTV.setText(spinnerData.getName() + "-"
                            + la.getZipCode());
                }
            }
            // Same lookup for the state, without a zip code; no match leaves the field unchanged.
            for (GenericSpinnerData spinnerData : ValidationHelper.stateListWithId) {
                if ((spinnerData.getId()).equals(la.getState())
                        && !(spinnerData.getId()).equals("")) {
                    stateTV.setText(spinnerData.getName());
                }
            }
            // Country is shown exactly as stored, with no lookup.
            countryTV.setText(la.getCountry());
        }

    }

    /**
     * Every view is found inside the inflated info window, so this must run before any method that
     * sets their text.
     */
    private void initializeViews()
	{
        infoWindow = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        applicantNameBtn = ((Button) infoWindow.findViewById(R.id.applicantName));
        callBtn = ((Button) infoWindow.findViewById(R.id.call));
        addline1TV = (TextView) infoWindow.findViewById(R.id.addline1);
        addLine2TV= (TextView) infoWindow.findViewById(R.id.addline2);
        areaTV= (TextView) infoWindow.findViewById(R.id.area);
        landmarkTV= (TextView) infoWindow.findViewById(R.id.landmark);
        cityandPincodeTV= (TextView) infoWindow.findViewById(R.id.cityandPincode);
        stateTV= (TextView) infoWindow.findViewById(R.id.state);
        countryTV= (TextView) infoWindow.findViewById(R.id.country);
    }

    /**
     * Converts dp to whole pixels by scaling with the screen density and rounding half up: 59 dp
     * at density 1.5 gives 88.5 + 0.5 = 89.
     */
    public static int getPixelsFromDp(Context context, float dp) 
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }

    /**
     * A 401 logs out whatever URL it came from; otherwise only lead-summary replies are handled
     * and any other URL is ignored.
     */
    @Override
    public void onTaskCompleted(String onUrl, String result, int statusCode) {

        if (statusCode == 401) {

            HomeFragment.logout401error(MapActivity2.this);

        } else {

            if (onUrl.contains(E2EConstants.GET_VIEW_MYLEAD)) 
            {


                // A status of 0 is treated as a failed connection.
                if (statusCode == 0) {

                    CommonHelper.showCustomAlert(
                            getApplicationContext(),
                            getLayoutInflater(),
                            "",
                            "Couldn't establish internet connection."
                    );

                } else if (statusCode == 200 || statusCode == 201) {

                    // Any failure while resetting the upload-document buttons is swallowed so that
                    // navigation still goes on.
                    try {
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e) {

                    }

                    // The "Files", "LevelData", "L1", "L2" and "L3" preference files are each
                    // cleared with a synchronous commit before the new summary is stored.
                    SharedPreferences prev_settings;
                    SharedPreferences.Editor editor;

                    prev_settings = getSharedPreferences("Files",
                            Activity.MODE_PRIVATE);
                    editor = prev_settings.edit();
                    editor.clear();
                    editor.commit();

                    SharedPreferences prev_settings1;
                    SharedPreferences.Editor editor1;

                    prev_settings1 = getSharedPreferences("LevelData",
                            Activity.MODE_PRIVATE);
                    editor1 = prev_settings1.edit();
                    editor1.clear();
                    editor1.commit();

                    SharedPreferences prev_settings11;
                    SharedPreferences.Editor editor11;

                    prev_settings11 = getSharedPreferences("L1",
                            Activity.MODE_PRIVATE);
                    editor11 = prev_settings11.edit();
                    editor11.clear();
                    editor11.commit();

                    SharedPreferences prev_settings111;
                    SharedPreferences.Editor editor111;

                    prev_settings111 = getSharedPreferences("L2",
                            Activity.MODE_PRIVATE);
                    editor111 = prev_settings111.edit();
                    editor111.clear();
                    editor111.commit();

                    SharedPreferences prev_settings1111;
                    SharedPreferences.Editor editor1111;

                    prev_settings1111 = getSharedPreferences("L3",
                            Activity.MODE_PRIVATE);
                    editor1111 = prev_settings1111.edit();
                    editor1111.clear();
                    editor1111.commit();

                    SharedPreferences prev_settingsvps;
                    SharedPreferences.Editor editorvps;

                    // "myleadsummary" is cleared and committed first, then refilled with the raw
                    // response and lead id in a second commit; the intent below carries no extras,
                    // so this file is the only place they are kept.
                    prev_settingsvps = getSharedPreferences("myleadsummary",
                            Activity.MODE_PRIVATE);
                    editorvps = prev_settingsvps.edit();
                    editorvps.clear();
                    editorvps.commit();
                    editorvps.putString("myleadsummarydata", result);
                    editorvps.putString("leadid", leadId);
                    editorvps.commit();

                    Intent vpsintent = new Intent(MapActivity2.this, MyleadsSummaryActivity.class);
                    startActivity(vpsintent);
                    E2EConstants.ON_BACK_PRESSED = 1;



                } else {
                    // Any other status is shown with its code, e.g. 500 becomes "500 Unknown
                    // Error. Contact Administrator. ".
                    CommonHelper.showCustomAlert(
                            getApplicationContext(),
                            getLayoutInflater(),
                            "My Appointments",

                            statusCode
                                    + " Unknown Error. Contact Administrator. ");

                }
            }

        }

    }

	/**
	 * The wrapper layout gets the map and a pixel value derived from 59 dp before the adapter and
	 * marker are set up.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap)
	{
        // MapWrapperLayout initialization
		mapWrapperLayout.init(googleMap, getPixelsFromDp(this, 59));

		googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
	
	
        // Returning null keeps the default window frame and takes the inner content from
        // getInfoContents.
        @Override
        public View getInfoWindow(Marker marker) {
            
        	return null;
            
        }
        
        // Runs on each render: it clears the address fields and refills them from pojo, so a
        // missing address shows blanks instead of stale text, then ties both listeners and the
        // wrapper to this marker before returning the shared view.
        @Override
        public View getInfoContents(Marker marker) {
        	
            addline1TV.setText("");
            addLine2TV.setText("");
            areaTV.setText("");
            landmarkTV.setText("");
            cityandPincodeTV.setText("");
            stateTV.setText("");
            countryTV.setText("");
            setDataToView();
            
            
            applicantNameListener.setMarker(marker);
            callListener1.setMarker(marker);
            mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);
            return infoWindow;
        }
    });

			    // Coordinates come from strings; a null or non-numeric value throws, is caught,
			    // and shows a toast with no marker added.
			    try{


			    		double lattitude= Double.valueOf(pojo.getLattitude());
			    		double longitude= Double.valueOf(pojo.getLongitude());
				       
				            LatLng appointmentPosition=new LatLng(lattitude,longitude);
				            Marker m1 = googleMap.addMarker(new MarkerOptions()
				                    .title("Prague")
				                    .snippet("Czech Republic")
				                    .position(appointmentPosition));
				            // The camera is centred on the appointment first, then animated to
				            // zoom level 10.
				            googleMap.moveCamera(CameraUpdateFactory.newLatLng(appointmentPosition));
				            googleMap.animateCamera( CameraUpdateFactory.zoomTo( 10.0f ) );
				            // Opens the info window at once, so its content is built without the
				            // user tapping the marker.
				            m1.showInfoWindow();
			    }catch (Exception e) {
			    	Toast.makeText(MapActivity2.this, "Location details are not available", Toast.LENGTH_SHORT).show();
				}
	}
}
