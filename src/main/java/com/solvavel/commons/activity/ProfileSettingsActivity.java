/*
 * Shows a profile settings screen with two tabs in a ViewPager, plus logout, back and a bank logo
 * that opens the bank website. Tab changes from taps go through setPage, which first checks
 * connectivity. Tab 0 sends a ServerAPIWrapper profile request, and its reply arrives in
 * onTaskCompleted, which saves the profile to SharedPreferences before moving the pager to page 0.
 * Tab 1 moves the pager directly. The indicator views view1 and view2 are toggled so that one of
 * them is visible for the current tab, both on taps and on swipes.
 */
package com.solvavel.commons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.converts.adapters.ProfileSettingsAdapter;
import com.solvavel.ensource_fe.R;

import org.json.JSONArray;

public class ProfileSettingsActivity extends  FragmentActivity implements OnTaskCompleted{

	final private static String TAG = "ProfileSettings";
	private static final String FEATURE_NAME = "Profile Settings";

	private Button basicDetailsImageView;
	private Button changePassword;
	private Button logout;
	private ImageView myBankLogo, back;
	private CustomTextView toolbarText;
	private static final String ERROR_MESS = "Error code : ";
	private LinearLayout level1, level2;
	private View view1, view2;
	private ViewPager viewPager;
	private ProfileSettingsAdapter adapter;
	/**
	 * Static, so it is shared by every instance of this activity and outlives any one of them;
	 * while it is true, setPage does nothing but clear it.
	 */
	private static boolean isBackCalled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profilesettings_dashboard);

		try {
			// Any exception here is only logged, so the screen stays up with listeners set only up
			// to the step that failed.
			intializeDisplayElements();
		} catch(Exception e){
			Log.e(TAG,"Error while instialising display elements");
		}

	}

	@Override
	public void onUserInteraction() {
		Log.d(TAG,"user");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG,"resume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "stop");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG,"pause");
	}

	private void intializeDisplayElements() {
		basicDetailsImageView = (Button)findViewById(R.id.basicdetails);
		changePassword = (Button)findViewById(R.id.changepassword);
		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);

		// This id comes from the com.solvavel.crop R class, so the layout must contain that id for
		// back to be found.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(FEATURE_NAME);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		basicDetailsImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same path as setPage(0): the pager only moves once onTaskCompleted gets a 200
				// reply.
				if(CommonHelper.isOnline(getApplicationContext()))
					ServerAPIWrapper.getProfileNameAndRole(ProfileSettingsActivity.this);
				else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,   
							"Need internet connection to complete this action.");
			}
		});
		changePassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same steps as setPage(1), but this button does not consult isBackCalled.
				if(CommonHelper.isOnline(getApplicationContext())) {
					viewPager.setCurrentItem(1, true);
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
				} else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,   
							"Need internet connection to complete this action.");

			}
		});
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ProfileSettingsActivity.this);
			}
		}); 
		/**
		 * Will redirect to mybank to web site 
		 * myBankUrl website  
		 */
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN must return true, or the view gets no later events of the gesture
				// and the ACTION_UP branch never runs; the logo dims to 0.6 alpha while held.
				int action = event.getAction(); 
				switch (action) { 
				case MotionEvent.ACTION_DOWN: { 
					myBankLogo.setAlpha(0.6f);
					return true; 
				} 


				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1.0f);
					if(CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mybank.example/"));
						startActivity(intent);
					} else
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,   
								"Need internet connection to complete this action.");
					return true; 
				} }
				// Other actions, such as move or cancel, are not consumed here.
				return false; 
			}
		});
		
		/*tab bar */
		level1 = (LinearLayout)findViewById(R.id.level1);
		level2 = (LinearLayout)findViewById(R.id.level2);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new ProfileSettingsAdapter(getSupportFragmentManager(),ProfileSettingsActivity.this);
		viewPager.setAdapter(adapter);
		// Keeps fragments within two positions of the current page alive, so switching tabs does
		// not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		// The optional int extra "page" picks the starting tab; a missing extra means 0, and a
		// value other than 0 or 1 matches no case in setPage and leaves the pager on its first
		// page.
		if(getIntent()!=null) {
			if(getIntent().hasExtra("page"))
				setPage(getIntent().getIntExtra("page", 0));
			else
				setPage(0);
		} else
			setPage(0);

		level1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPage(0);
			}
		});

		level2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPage(1);
			}
		});

		// Swipes update the indicators here, while taps on level1 and level2 go through setPage,
		// which for page 0 waits for the server reply before moving.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				switch(position) {
				case 0:
					view1.setVisibility(View.VISIBLE);
					view2.setVisibility(View.GONE);
					break;
				case 1 :
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
					break;
				}
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Needs viewPager, view1 and view2 to be set by intializeDisplayElements first. For example,
	 * setPage(1) while online smooth-scrolls to page 1 and shows view2, but setPage(0) only sends
	 * the request and the pager changes later in onTaskCompleted. When isBackCalled is true,
	 * exactly one call is swallowed and the flag is cleared.
	 */
	public void  setPage(int number) {
		if(!isBackCalled) {
			switch(number) {
			case 0 :
				if(CommonHelper.isOnline(getApplicationContext()))
					ServerAPIWrapper.getProfileNameAndRole(this);
				else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,   
							"Need internet connection to complete this action.");
				break;
			case 1:
				if(CommonHelper.isOnline(getApplicationContext())) { 
					viewPager.setCurrentItem(1, true);
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
				} else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,   
							"Need internet connection to complete this action.");
				break;
			}
		} else
			isBackCalled = false;
	}
	
	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {

		// Replies for other URLs are ignored; only the basic details request started by setPage(0)
		// or the basic details button is handled.
		if(url.endsWith(CommonECollectURLs.GET_BASICDETAILS)) {
			Log.i(TAG,"result sss profile "+result);
			if(statusCode == 200) {				
				try {
				Gson mGson = new Gson();
				// The body must be a JSON array whose first element maps to ProfileDetails. An
				// empty array, a non-array body or a bad element throws into the catch below,
				// which shows the generic error instead of switching tabs.
				ProfileDetails profileDetails = mGson.fromJson(new JSONArray(result).get(0).toString(), ProfileDetails.class);
				SharedPreferences profileSettings = getSharedPreferences("BasicDetails",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = profileSettings.edit();
				// Saved re-serialized by Gson under key basicDetails in the private BasicDetails
				// file; commit writes synchronously, so the data is stored before page 0 is shown.
				editor.putString("basicDetails", mGson.toJson(profileDetails));
				editor.commit();
				viewPager.setCurrentItem(0, true);
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.GONE);
				} catch(Exception e) { 
					e.printStackTrace();
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Unknown Error. Contact Administrator. ");
				}

			} else if(statusCode == 400 || statusCode == 401) {
				// For 400 and 401, and also for any code other than 200 and 0 in the last branch,
				// the same text is shown with the code; 0 is treated as no connection.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Error Code : "+statusCode + "  Unknown Error. Contact Administrator. ");
			} else if(statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Error Code : "+statusCode + "  Unknown Error. Contact Administrator. ");
			}
		}
	}


	@Override
	public void onBackPressed() {
		// Finishes without calling super; the toolbar back image also ends up here.
		finish();
	}
}
