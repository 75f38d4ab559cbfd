/*
 * Lets the user narrow down a bank branch with four linked spinners (state, city, branch and
 * area), then opens BranchdetailsActivity with the chosen values. onCreate loads the location data
 * through StateDistrictCityHelper.readJson, fills the state spinner and attaches the listeners.
 * Each selection clears the choices below it and fills the next spinner from the helper's maps,
 * which are keyed by an integer id. The choices live in instance fields, and validate reads them
 * before the Locate button starts the detail screen. Back, from the hardware key or the toolbar
 * arrow, starts LocatebranchMainActivity instead of popping the stack.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.StateDistrictCityHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocatebranchByLocationActivity extends Activity {

	private static final String FEATURENAME = "Locate Branch By Location";
	private static final String ERROR_MESS = "Error code : ";
	private Button back, next, save, dashboard, reset, Locate;
	private ToggleButton logOut;
	private ImageView myBankLogo, previousScreen;
	private Spinner bylocationstatespinner, bylocationcityspinner, bybranchspinner, byareaspinner;
	private List<String> districtList, branchList, areaList;
	private Map<Integer, String> stateMap;
	private String selectedStateData,selectedArea, selectedCity= null;
	/**
	 * Static handler: a message whose what is 0 finishes the current instance, and onDestroy sets
	 * it back to null.
	 */
	private static Handler exitHandler;
	/**
	 * Public and static, so these lists are shared by every instance and are replaced or rewritten
	 * each time autoPopulateState or autoPopulateCity runs.
	 */
	public static List<String> stateList, cityList;
	private CustomTextView toolbarText;
	/**
	 * These three, together with selectedArea above, hold the current spinner choices. Null means
	 * never chosen or reset by a higher spinner, and an empty string means the spinner reported
	 * nothing selected.
	 */
	private String SelectedState, SelectedCity, SelectedBranch;
	private final String TAG = LocatebranchByLocationActivity.class.getSimpleName();

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locatebranchbylocation);
		exitHandler =new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				//handle the logic while exiting the application
				if(msg.what == 0){
					LocatebranchByLocationActivity.this.finish();
				}
			}
		};

		initializeAllViews();
		// readJson must run before autoPopulateState and before any listener fires, because every
		// populate method reads the helper's static maps.
		StateDistrictCityHelper.readJson(this);
		autoPopulateState();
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
		exitHandler = null;
	}

	@Override
	public void onUserInteraction() {

	}

	/**
	 * All listeners are attached inside one try block, so if any view is null the exception is
	 * logged and none of the listeners after it are attached.
	 */
	private void clickListener() {
		try {

			logOut.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					CommonHelper.logout(LocatebranchByLocationActivity.this);
				}
			});

			back.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// ACTION_DOWN dims the button and returns true so the same gesture's ACTION_UP
					// is delivered here. ACTION_UP restores full opacity, opens Home and finishes
					// this screen.
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha(1f);
						Intent homeIntent = new Intent(LocatebranchByLocationActivity.this, Home.class);
						startActivity(homeIntent);
						finish();
						return true;
					}
					return false;
				}
			});

			dashboard.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						dashboard.setAlpha(1f);
						Intent homeIntent = new Intent(LocatebranchByLocationActivity.this, Home.class);
						startActivity(homeIntent);
						finish();
						return true;
					}
					return false;
				}
			});


			// Save, next and reset get no listener; they are only shown at 60% opacity.
			save.setAlpha(0.6f);

			next.setAlpha(0.6f);

			reset.setAlpha(0.6f);

			myBankLogo.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						// The portal link opens in an external viewer only when
						// CommonHelper.isOnline reports a connection; otherwise a custom alert is
						// shown.
						if(CommonHelper.isOnline(getApplicationContext())){
							Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
							startActivity(in);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "LocatebranchByLocationActivity",
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
				}
			});

			Locate.setOnClickListener(new View.OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {

					// validate shows its own alert when it fails, so a false result simply stops
					// here.
					if(validate()){
						Intent ill = new Intent(LocatebranchByLocationActivity.this, BranchdetailsActivity.class);
						Bundle bl = new Bundle();
						// The "pincode" key carries the mode string "byLocation", while the main
						// screen sends "nearme" under the same key. The area and branch values may
						// be null if those spinners were never picked.
						bl.putString("pincode", "byLocation");
						bl.putString("stateSelect", SelectedState);
						bl.putString("citySelect", SelectedCity);
						bl.putString("areaSelect", selectedArea);
						bl.putString("branchSelect", SelectedBranch);
						ill.putExtras(bl);
						startActivity(ill);
					}
				}
			});


			bylocationstatespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView,
						View selectedItemView, int position, long id) {
					
					// Position 0 is treated as no choice and ignored. A real state clears the
					// city, branch and area before the city spinner is refilled, so values left
					// from the previous state cannot reach validate or the Bundle. Example:
					// picking a second state after choosing a city leaves SelectedCity null until
					// a new city is picked.
					if(position > 0){
						SelectedState = (String) parentView.getItemAtPosition(position);
						SelectedCity = null;
						SelectedBranch = null;
						selectedArea = null;
						autoPopulateCity(SelectedState);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					SelectedState = "";
				}
			});

			bylocationcityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView,
						View selectedItemView, int position, long id) {
					
					// Unlike the state listener, position 0 does not clear SelectedCity. The
					// branch spinner is refilled from whatever city is still stored, and this is
					// skipped only while SelectedCity is null, as it is right after a state
					// change.
					if(position > 0){
						SelectedCity = (String) parentView.getItemAtPosition(position);
					}
					if(SelectedCity != null){
						autoPopulateBranch(SelectedCity);	
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					SelectedCity = "";
				}
			});

			bybranchspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView,
						View selectedItemView, int position, long id) {
					
					// A real branch resets the area choice. The area spinner is refilled for the
					// stored branch even at position 0, as long as a branch has been chosen.
					if(position > 0){
						SelectedBranch = (String) parentView.getItemAtPosition(position);
						selectedArea = null;
					}
					if(SelectedBranch != null){
						autoPopulateArea(SelectedBranch);	
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					SelectedBranch = "";
				}
			});

			byareaspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView,
						View selectedItemView, int position, long id) {
					
					// Area is the last level, so a selection only records the value.
					if(position > 0){
						selectedArea = (String) parentView.getItemAtPosition(position);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					selectedArea = "";
				}
			});

		} catch (Exception e) {
			Log.e(TAG, "error while listener event", e);
		}
	}

	private void initializeAllViews() {
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			Locate = (Button) findViewById(R.id.btn_locate);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			bylocationstatespinner = (Spinner) findViewById(R.id.statespinner);
			bylocationcityspinner = (Spinner) findViewById(R.id.cityspinner);
			bybranchspinner = (Spinner) findViewById(R.id.branchspinner);
			byareaspinner = (Spinner) findViewById(R.id.areaspinner);
		} catch (Exception e) {
			Log.e(TAG, "error while initialising view", e);
		}

		// These lookups sit outside the try, so a missing view here throws out of onCreate. The
		// back id comes from com.solvavel.crop.R, not this module's R.
		previousScreen = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Locate Branch");
		previousScreen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is sent to onBackPressed and consumed by returning true, so the framework's
		// default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, LocatebranchMainActivity.class));
		moveTaskToBack(false);
		finish();
	}

	/**
	 * Looks up the branch name case-insensitively in branchMap, takes the first matching id and
	 * uses that id's list from ifscAndBranchMap as the area entries. With no match the list stays
	 * empty. The list is sorted in place and wrapped in NothingSelectedSpinnerAdapter with
	 * emptylayout, and the listeners treat position 0 as no choice.
	 */
	private void autoPopulateArea(String branch) {

		areaList = new ArrayList<String>();
		for (Map.Entry<Integer,String> entry : StateDistrictCityHelper.branchMap.entrySet()) {
			String val = entry.getValue();
			if (val.equalsIgnoreCase(branch)) {
				areaList = StateDistrictCityHelper.ifscAndBranchMap.get(entry.getKey());
				break;
			}
		}

		Collections.sort(areaList);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, areaList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		byareaspinner.setAdapter(dataAdapter);
		byareaspinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,
				R.layout.emptylayout, this));
	}



	private void autoPopulateBranch(String city) {
		branchList = new ArrayList<String>();
		for (Map.Entry<Integer, String> entry : StateDistrictCityHelper.cityMap.entrySet()) {
			String val = entry.getValue();
			if (val.equalsIgnoreCase(city)) {
				branchList = StateDistrictCityHelper.branchAndCityMap.get(entry.getKey());
				break;
			}
		}

		// A HashSet drops duplicates but loses order, so the sort after it restores alphabetical
		// order. Example: ["B","A","B"] becomes {"A","B"} and then ["A","B"].
		Set<String> uniquebranch = new HashSet<String>();
		uniquebranch.addAll(branchList);
		branchList.clear();
		branchList.addAll(uniquebranch);

		Collections.sort(branchList);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, branchList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bybranchspinner.setAdapter(dataAdapter);
		bybranchspinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,
				R.layout.emptylayout, this));
	}

	/**
	 * Copies the values of StateDistrictCityHelper.stateMap in the map's iteration order. Unlike
	 * cities and branches, states are neither deduplicated nor sorted.
	 */
	private void autoPopulateState() {
		stateMap = StateDistrictCityHelper.stateMap;
		stateList = new ArrayList<String>();
		for (String value : stateMap.values()) {
			stateList.add(value);
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, stateList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bylocationstatespinner.setAdapter(dataAdapter);
		bylocationstatespinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,
				R.layout.emptylayout, this));
	}

	/**
	 * cityList is reassigned only when a state name matches, so with no match it keeps its
	 * previous value. The matched list is then deduplicated and sorted in the same way as the
	 * branch list.
	 */
	private void autoPopulateCity(String state) {

		for (Map.Entry<Integer, String> entry : StateDistrictCityHelper.stateMap.entrySet()) {
			String val = entry.getValue();
			if (val.equalsIgnoreCase(state)) {
				cityList = StateDistrictCityHelper.stateAndCityMap.get(entry.getKey());
				break;
			}
		}

		Set<String> uniquecity = new HashSet<String>();
		uniquecity.addAll(cityList);
		cityList.clear();
		cityList.addAll(uniquecity);

		Collections.sort(cityList);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, cityList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bylocationcityspinner.setAdapter(dataAdapter);
		bylocationcityspinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,
				R.layout.emptylayout, this));
	}

	/**
	 * Returns false only when the city is null or empty. With both state and city missing it asks
	 * for both; with only the city missing it asks for the city. Branch and area are never
	 * checked. Example: SelectedState "X" with SelectedCity "" shows "Please select City." and
	 * returns false.
	 */
	protected boolean validate() {
		if((SelectedState == null || SelectedState.equals("")) && (SelectedCity == null || SelectedCity.equals(""))){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					"Please select State and City to continue.");
			return false;
		}else if((SelectedState != null && !SelectedState.equals("")) && (SelectedCity == null || SelectedCity.equals(""))){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					"Please select City.");
			return false;
		}
		return true;
	}
}
