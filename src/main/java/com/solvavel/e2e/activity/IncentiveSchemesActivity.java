/*
 * Lists incentive schemes in a ListView through IncentiveSchemeAdapter, lets a search field filter
 * them, and opens IncentiveSchemeProgramDetails for a tapped entry. onCreate runs in a fixed
 * order: find the views, build the list, create the adapter, then attach listeners. That order
 * matters because the search listener calls the adapter and the adapter is given the filled list.
 * A selected scheme is passed on as a JSON string, and the details screen parses it back.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.IncentiveSchemeAdapter;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveSchemesActivity extends Activity implements BundleConstants{

	private ToggleButton mLogoutToggleButton;
	private ListView mIncentiveSchemeListView;
	private EditText mIncentiveSchemeSearchET;
	
	
	/**
	 * Filled by constructDummyData and then handed to the adapter, so it must be filled before
	 * fillIncentiveSchemeListView runs.
	 */
	private List<IncentiveSchemePojo> mIncentiveSchemeProgramList = new ArrayList<IncentiveSchemePojo>();
	private IncentiveSchemeAdapter mIncentiveSchemeAdapter;
	private String TAG = "Incentive Scheme";
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incentive_schemes_layout);
		initializeViews();
		constructDummyData();
		fillIncentiveSchemeListView();
		setEventListeners();
	}

	private void initializeViews() {
		mIncentiveSchemeListView = (ListView) findViewById(R.id.incentiveSchemeListView);
		mLogoutToggleButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		mIncentiveSchemeSearchET = (EditText) findViewById(R.id.searchIncentiveProgramET);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
	}

	/**
	 * Builds ten entries numbered 1 to 10. For i = 3 it produces "Incentive Scheme 3", "Product3",
	 * a start date with day and month parts 3/3 and an end date of 3/5 in the same fixed year,
	 * plus a description ending in 3.
	 */
	private void constructDummyData() {
		IncentiveSchemePojo incentiveSchemePojo;
		for (int i = 1; i <= 10; i++) {
			incentiveSchemePojo = new IncentiveSchemePojo();
			incentiveSchemePojo.setIncentiveScheme("Incentive Scheme "+i);
			incentiveSchemePojo.setProduct("Product"+i);
			incentiveSchemePojo.setValidityPeriodFrom(""+i+"/"+i+"/2015");
			incentiveSchemePojo.setValidityPeriodTo(""+i+"/"+(i+2)+"/2015");
			incentiveSchemePojo.setIncentiveDescription("This is an dummy description for incentive program module,this is description for object "+ i);

			mIncentiveSchemeProgramList.add(incentiveSchemePojo);
		}
	}

	private void setEventListeners() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// A press dims the logo and the release restores it, then opens the web page when
				// online or shows an alert; other actions return false.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					break;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent viewIntent = new Intent(
								"android.intent.action.VIEW",
								Uri.parse("http://www.vendor-site.example/"));
						startActivity(viewIntent);
					} else {
						CommonHelper
								.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), TAG,
										"Need internet connection to complete this action.");
					}
					break;

				default:
					return false;
				}
				return true;
			}
		});
		
		mIncentiveSchemeListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The row's scheme is turned into JSON because intent extras carry it as a
						// string. The key "selectedIncentiveScheme" must match the one
						// IncentiveSchemeProgramDetails reads.
						IncentiveSchemePojo selectedIncentiveProgram = (IncentiveSchemePojo) mIncentiveSchemeListView
								.getItemAtPosition(position);
						Gson tempGson = new Gson();
						String selectedIncentiveProgramJSON = tempGson.toJson(selectedIncentiveProgram);
						Intent newIntent = new Intent(getApplicationContext(), IncentiveSchemeProgramDetails.class);
						newIntent.putExtra("selectedIncentiveScheme", selectedIncentiveProgramJSON);
						startActivity(newIntent);

					}
				});
		mIncentiveSchemeSearchET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The search reads the whole field text rather than the changed part, lowercases
				// it with the default locale, and passes it to the adapter's filter on every
				// keystroke. The adapter must already exist, which the call order in onCreate
				// guarantees.
				String text = mIncentiveSchemeSearchET.getText().toString()
						.toLowerCase(Locale.getDefault());
				mIncentiveSchemeAdapter.filter(text);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	private void fillIncentiveSchemeListView() {
		// The adapter is built over the list filled in constructDummyData, and the ListView
		// displays whatever that adapter holds.
		mIncentiveSchemeAdapter = new IncentiveSchemeAdapter(this,
				mIncentiveSchemeProgramList);
		if (mIncentiveSchemeAdapter != null)
			mIncentiveSchemeListView.setAdapter(mIncentiveSchemeAdapter);

	}

	/**
	 * Back starts Home and finishes this screen; super is not called.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(IncentiveSchemesActivity.this,Home.class));
		finish();
	}

}
