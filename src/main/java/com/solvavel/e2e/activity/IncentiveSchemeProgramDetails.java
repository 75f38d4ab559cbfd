/*
 * Shows the details of one incentive scheme, received as a JSON string under the
 * "selectedIncentiveScheme" extra. The string is parsed with Gson into an IncentiveSchemePojo, and
 * five of its fields are copied into text views. The views must be looked up before the extras are
 * read. With no extras it shows a toast and goes back, which reopens the scheme list.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.ensource_fe.R;

public class IncentiveSchemeProgramDetails extends Activity implements BundleConstants {
	
	private ImageView myBankLogo;

	private TextView mValidityFromDateTV;
	private TextView mValidityToDateTV;
	private TextView mIncentiveSchemeProgramTV;
	private TextView mProductProgramTV;
	private TextView mIncentiveDescription;
	
	private IncentiveSchemePojo mSelectedIncentiveSchemeProgram;
	private String TAG = "Incentive Scheme";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incentive_scheme_detail_layout);
		// Must run before fetchIncentiveSchemeFromBundle, because setDataTOViews writes into the
		// views found here.
		initializeViews();
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// A press dims the logo and the release restores it. The release then opens the
				// web page if online or shows an alert; returning true on ACTION_DOWN is what
				// delivers the later ACTION_UP.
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
		
		fetchIncentiveSchemeFromBundle();
	}

	private void initializeViews() {
		mIncentiveSchemeProgramTV = (TextView) findViewById(R.id.incSchemeNameTV);
		mProductProgramTV = (TextView) findViewById(R.id.incSchemeProductNameTV);	
		mIncentiveDescription = (TextView) findViewById(R.id.incschemeDescriptionTV);
		mValidityFromDateTV = (TextView) findViewById(R.id.incvalidityFromTV);
		mValidityToDateTV = (TextView) findViewById(R.id.incvalidityToTV);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		
	}

	/**
	 * Only the presence of the extras bundle is checked. The JSON is expected under the same key
	 * that IncentiveSchemesActivity writes.
	 */
	private void fetchIncentiveSchemeFromBundle() {
		Intent newIntent = getIntent();
		Bundle incentiveSchemeBundle = newIntent.getExtras();
		
		if (incentiveSchemeBundle != null) {
			String tempString = incentiveSchemeBundle.getString("selectedIncentiveScheme");
			mSelectedIncentiveSchemeProgram = new Gson().fromJson(tempString, IncentiveSchemePojo.class);
			System.out.println(mSelectedIncentiveSchemeProgram);
			
			setDataTOViews();
			
		} else {
			Toast.makeText(getApplicationContext(), "Failed to Fetch Product",
					Toast.LENGTH_SHORT).show();
			// This goes through the overridden onBackPressed below, so the list screen is brought
			// back rather than plain back navigation taking place.
			onBackPressed();
		}
	}

	/**
	 * Each text view gets the matching getter of the parsed scheme: name, product, description and
	 * the validity start and end strings.
	 */
	private void setDataTOViews() {
		System.out.println(mSelectedIncentiveSchemeProgram);
		mIncentiveSchemeProgramTV.setText(mSelectedIncentiveSchemeProgram.getIncentiveScheme());
		mProductProgramTV.setText(mSelectedIncentiveSchemeProgram.getProduct());
		mIncentiveDescription.setText(mSelectedIncentiveSchemeProgram.getIncentiveDescription());
		mValidityFromDateTV.setText(mSelectedIncentiveSchemeProgram.getValidityPeriodFrom());
		mValidityToDateTV.setText(mSelectedIncentiveSchemeProgram.getValidityPeriodTo());
		
		
	}

	/**
	 * Back starts a new IncentiveSchemesActivity in place of the one below, if any, and finishes
	 * this one. super is not called.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(IncentiveSchemeProgramDetails.this,IncentiveSchemesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}
}
