/*
 * Shows a list of lead recent updates. The list is first filled from a JSON array cached in shared
 * preferences and can then be replaced by server search results. onCreate binds the views, wires
 * their listeners, hides the soft keyboard and loads the cached list. The search button sends the
 * typed text to ServerAPIWrapper.searchRecentUpdates, and onTaskCompleted parses the reply element
 * by element with Gson and swaps the adapter. Reset re-shows the cached list, and the activity's
 * own onTouch opens the dialer or a map for a row's phone or map icon.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.RecentUpdatesAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyLeadsRecentUpdatesActivity extends Activity implements OnTaskCompleted, View.OnTouchListener {

    private String TAG = "RecentUpdatesActivity";
    private ListView recentUpdatesLV;
    /**
     * Holds the cached list only; search results go into a separate list, so reset can still
     * re-show this one.
     */
    private List<RecentUpdate> recentUpdatesList = new ArrayList<>();
    private EditText searchET;
    private Context context;
    private ToggleButton logOut;
    private Button backButton,saveButton,dashBoardButton;
    private Button forwardButton,resetButton;
    private Intent intent;
    private ImageView myBankLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_updates_layout);
        context = this;
        // Must run before setActionToView and gettingRecentUpdateList, because both dereference
        // the view fields it assigns.
        assignIds();
        setActionToView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        gettingRecentUpdateList();
    }

    // Loads the recent updates cached in shared preferences
    private void gettingRecentUpdateList(){
        SharedPreferences sharedPreferences = getSharedPreferences("RecentUpdates", Context.MODE_PRIVATE);
        // When nothing is cached, the empty default makes the JSONArray constructor throw, the
        // error is logged and an empty list is shown.
        String recentUpdatesJsonString = sharedPreferences.getString("RecentUpdates","");
        // A fresh list on each load, so calling this again does not append duplicates to the
        // previous entries.
        recentUpdatesList = new ArrayList<>();
        addElementsToLIst(recentUpdatesJsonString);
    }

    private void addElementsToLIst(String updatesJson){
        Gson gson = new Gson();
        try {
            JSONArray recentUpdateJSonArray =  new JSONArray(updatesJson);
            for(int i = 0; i <recentUpdateJSonArray.length(); i++){
                // Each array element is turned back into its JSON text and mapped onto a
                // RecentUpdate by Gson, one element at a time.
                RecentUpdate recentUpdate = gson.fromJson(recentUpdateJSonArray.get(i).toString(), RecentUpdate.class);
                recentUpdatesList.add(recentUpdate);
            }

        }catch (JSONException exception){
            Log.e(TAG, "Error while convert JSON to Object", exception);
        }

        // Sits outside the try, so the adapter is set even when parsing fails; the list is then
        // empty or partly filled.
        setDataToAdapter(recentUpdatesList);
    }

    private void setDataToAdapter(List<RecentUpdate> recentUpdates) {
        // A new adapter replaces the previous one on each call, so the list view shows exactly the
        // list passed in.
        RecentUpdatesAdapter adapter = new RecentUpdatesAdapter(context, recentUpdates);
        recentUpdatesLV.setAdapter(adapter);
    }

    private void setActionToView(){
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                // DOWN dims the logo as press feedback and returns true so that the matching UP is
                // delivered; UP restores full opacity and opens the site only when CommonHelper
                // reports the device online.
                switch(action){
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if(CommonHelper.isOnline(getApplicationContext())) {
                            Intent siteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-vendor.example/"));
                            startActivity(siteIntent);
                            return true;
                        }
                        else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                            return true;
                        }
                }
                // Actions other than DOWN and UP are not consumed.
                return false;
            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(context, Home.class);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(context, MyLeadsActivity.class);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only when the search field has text; it re-shows the cached list but leaves
                // the typed text in place.
                if(!searchET.getText().toString().isEmpty()){
                    setDataToAdapter(recentUpdatesList);
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String searchString = searchET.getText().toString();
                // An empty field shows an alert instead of calling the server; text of only spaces
                // is not empty and is sent as is.
                if(searchString.isEmpty()){
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter lead name/product name");
                }else{
                    ServerAPIWrapper.searchRecentUpdates(context,searchString);
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               CommonHelper.logout(MyLeadsRecentUpdatesActivity.this);
            }
        });
    }

    private void goToActivity(Context context, Class<?> cls) {
        // Each navigation overwrites the stored intent; no flags are set, so a new instance of the
        // target is started on top of this one.
        intent = new Intent(context, cls);
        startActivity(intent);
    }

    private void assignIds(){
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton =(Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // Shown dimmed at 0.6 opacity, the same level used for the pressed logo.
        forwardButton.setAlpha((float) 0.6);
        recentUpdatesLV = (ListView)findViewById(R.id.recentUpdatesLV);
        searchET = (EditText) findViewById(R.id.searchET);

    }


    @Override
    public void onTaskCompleted(String url, String helperResponse, int responseCode) {
        // Checked before the URL, so a 401 on any request logs the user out and skips all other
        // handling.
        if(responseCode == 401) {
            HomeFragment.logout401error(MyLeadsRecentUpdatesActivity.this);
            return;
        }
        if (url.contains(E2EConstants.SEARCH_RECENTUPDATES)){
            // A code of 0 is treated as no connection; the code is prefixed to the message, giving
            // "0Couldn't establish internet connection."
            if (responseCode == 0){
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode+"Couldn't establish internet connection.");
            }else if(responseCode == 200 || responseCode == 201){
                try{
                    Gson gson = new Gson();
                    List<RecentUpdate> updatesList = new ArrayList<>();
                    JSONArray recentUpdateJSonArray =  new JSONArray(helperResponse);
                    for(int i = 0; i <recentUpdateJSonArray.length(); i++){
                        RecentUpdate recentUpdate = gson.fromJson(recentUpdateJSonArray.get(i).toString(), RecentUpdate.class);
                        updatesList.add(recentUpdate);
                    }
                    // An empty result keeps whatever list is currently shown and only shows a
                    // toast.
                    if(updatesList.size() > 0) {
                        setDataToAdapter(updatesList);
                    }else{
                        Toast.makeText(getApplicationContext(), "No recent updates",Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            }else{
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode+" Unknown Error. Contact Administrator. ");
            }
        }
    }



    // Handles taps on the phone and map icons of a list row
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        int actionType = motionEvent.getAction();
        switch (actionType){
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is what makes the later UP reach this listener.
                return true;
            case MotionEvent.ACTION_UP:
                // Maps the touched icon to the position of the row that contains it; a view
                // outside the list gives INVALID_POSITION and nothing happens.
                int position = recentUpdatesLV.getPositionForView(v);

                if (position != ListView.INVALID_POSITION) {
                    RecentUpdate selectedRecentUpdate = (RecentUpdate) recentUpdatesLV.getItemAtPosition(position);
                    int viewId = v.getId();
                    switch (viewId){
                        case R.id.phoneIV:
                            if(selectedRecentUpdate.getPhoneNo() != null) {
                                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                // Only an absent SIM blocks dialling; every other SIM state still
                                // opens the dialer.
                                if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    // Dashes and plus signs are removed, so "+1-555-0100" becomes
                                    // "tel:15550100"; ACTION_DIAL only fills in the dialer and
                                    // does not place the call.
                                    callIntent.setData(Uri.parse("tel:"+selectedRecentUpdate.getPhoneNo().toString().trim().replace("-","").replace("+","")));
                                    startActivity(callIntent);
                                }else{
                                    Toast.makeText(getApplicationContext(),"Please insert the SIM",Toast.LENGTH_LONG).show();
                                }
                            }else {
                                Toast.makeText(getApplicationContext(),"Contact details are not available",Toast.LENGTH_LONG).show();
                            }
                            break;
                        case R.id.mapIV:
                            StringBuilder addressBuilder = new StringBuilder();
                            // Set when at least one address part is present, so an address with
                            // only a zip code still opens the map.
                            boolean addressFebded = false;
                            if(selectedRecentUpdate.getAddressLine1() != null) {
                                // Parts are appended with no separators. For example, "12 Main
                                // St", no second line, "Springfield" and "12345" give "12 Main
                                // StSpringfield-12345".
                                addressBuilder.append(selectedRecentUpdate.getAddressLine1());
                                addressFebded = true;
                            }
                            if(selectedRecentUpdate.getAddressLine2() != null) {
                                addressBuilder.append(selectedRecentUpdate.getAddressLine2());
                                addressFebded = true;
                            }

                            if(selectedRecentUpdate.getCity() != null) {
                                addressBuilder.append(selectedRecentUpdate.getCity());
                                addressFebded = true;
                            }

                            if(selectedRecentUpdate.getZipCode() != null) {
                                addressBuilder.append("-"+selectedRecentUpdate.getZipCode());
                                addressFebded = true;
                            }
                            if(addressFebded){
                                // The 0,0 coordinates with a q query ask the map app to search for
                                // the encoded address text instead of going to a fixed point.
                                Intent viewAddressIntent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("geo:0,0?q=" + Uri.encode(addressBuilder.toString())));
                                startActivity(viewAddressIntent);
                            }else {
                                Toast.makeText(this, "Contact details are not available", Toast.LENGTH_SHORT).show();
                            }
                            break;

                    }

                }
                // UP returns false even after an icon was handled, so the touch is not reported as
                // consumed.
                return false;
            default:
                return false;
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // Back always opens MyLeadsActivity. The default behaviour is not called, so this
            // activity is not finished here.
            goToActivity(context, MyLeadsActivity.class);
        }catch (Exception e){

        }
    }
}
