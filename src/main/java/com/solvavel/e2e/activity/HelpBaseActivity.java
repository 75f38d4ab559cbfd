/*
 * Shows a help screen whose pages come from HelpAdapter in a ViewPager, opening at the page given
 * by the "page" intent extra or at page 0. Header buttons lead to the EMI calculator, the Home
 * screen or logout, and tapping the bank logo opens a web page when the device is online. The
 * pager and view1 are shared by setPage and the page-change listener, and both only ever make
 * view1 visible. As an OnTaskCompleted callback it handles product-list results: it saves the raw
 * JSON to preferences and opens LoanEligibilityActivity when the list is non-empty.
 */
package com.solvavel.e2e.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.HelpAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.ensource_fe.R;

public class HelpBaseActivity extends FragmentActivity implements OnTaskCompleted {

	private Button FrequentlyAQs, loanEligibilityButton;
	private ViewPager viewPager;
	private HelpAdapter adapter;
	private Button backButton, dashBoardButton, saveButton, resetButton,
			forwardButton;
	private View view1;
	private static final String FEATURE_NAME = "Help";
	private static final String ERROR_MESS = "Error code : ";
	private static final String TAG = "Help";
	private ImageView myBankLogo, back;
	private CustomTextView toolbarText;
	private ToggleButton logOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_dashboard);
		initializeViews();
		setActionOnView();
	}

	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		// The forward, save and reset buttons are drawn at 60% opacity, and this class attaches no
		// handlers to them.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		loanEligibilityButton = (Button) findViewById(R.id.loaneligibility);
		FrequentlyAQs = (Button) findViewById(R.id.helpFAQs);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// This id comes from the crop module's R class, so the help_dashboard layout must contain
		// a view with that id for the click listener to attach.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.help));
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
		view1 = findViewById(R.id.view1);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new HelpAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);

		// Picks the start page: an extra of 2 opens the third page, and a missing extra or a null
		// intent falls back to page 0.
		if (getIntent() != null) {
			if (getIntent().hasExtra("page")) {
				setPage(getIntent().getIntExtra("page", 0));
			} else {
				setPage(0);
			}

		} else {

			setPage(0);
		}

		// Registered after the first setPage call, so it does not see the initial selection; it
		// only reacts when page 0 is later selected.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					view1.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});

	}

	private void setActionOnView() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, MotionEvent event) {

				// Returning true on ACTION_DOWN is what lets the view receive the matching
				// ACTION_UP; the press dims the logo and the release restores it and acts, while
				// other actions return false.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					break;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The browser intent is sent only when CommonHelper reports a connection;
					// otherwise the user gets an alert instead.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent viewIntent = new Intent(
								"android.intent.action.VIEW",
								Uri.parse("http://www.vendor-site.example/"));
						startActivity(viewIntent);
					} else {
						CommonHelper
								.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), FEATURE_NAME,
										"Need internet connection to complete this action.");
					}

					break;

				default:
					return false;
				}
				return true;
			}
		});

		loanEligibilityButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent loan = new Intent(HelpBaseActivity.this,
						EMICalculatorScreenActivity.class);
				startActivity(loan);
			}

		});

		FrequentlyAQs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The FAQ button moves the pager back to page 0, but only while online.
				if (CommonHelper.isOnline(getApplicationContext()))
					setPage(0);
				else
					CommonHelper
							.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURE_NAME,
									"Need internet connection to complete this action.");

			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(HelpBaseActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, MotionEvent event) {

				// Release starts a new Home activity without finishing this one, so this screen
				// stays on the back stack; the dashboard button below does the same.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);

					break;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					Intent homeIntent = new Intent(HelpBaseActivity.this, Home.class);
					startActivity(homeIntent);
					break;
				default:
					return false;
				}
				return true;
			}
		});
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					break;

				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					Intent dashboard = new Intent(HelpBaseActivity.this,
							Home.class);
					startActivity(dashboard);
					break;

				default:
					return false;
				}
				return true;
			}
		});

	}

	/**
	 * Scrolls to the page with animation. View1 is set here for page 0 because ViewPager raises
	 * onPageSelected only when the item changes, and at startup the pager already sits on page 0.
	 */
	private void setPage(int position) {
		viewPager.setCurrentItem(position, true);
		if (position == 0) {
			view1.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTaskCompleted(String task, String response, int status) {

		// A 401 status is checked before the task name, so it logs out for any task; other tasks
		// are ignored.
		if (status == 401) {
			HomeFragment.logout401error(HelpBaseActivity.this);

		} else if (task.equals(E2EConstants.GET_PRODUCTS)) {

			Product[] productList;

			// status 0 means no connection could be made
			if (status == 0)
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "",
						"Couldn't establish internet connection.");
			else {
				// Only 200 and 201 count as success; any other status such as 500 shows "500
				// Unknown Error. Contact Administrator.".
				if (status == 200
						|| status == 201) {

					Gson gson = new Gson();
					// The array is parsed only to test its length, while the raw response string
					// is what gets stored.
					productList = gson.fromJson(response, Product[].class);

					SharedPreferences preferences = getSharedPreferences(
							"productList", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();

					editor.putString("productArray", response);
					// commit writes synchronously, so the stored product JSON is in place before
					// LoanEligibilityActivity is started; an empty array is still stored but opens
					// nothing.
					editor.commit();

					if (productList.length > 0) {
						Intent loanEligibleIntent = new Intent(
								HelpBaseActivity.this,
								LoanEligibilityActivity.class);
						startActivity(loanEligibleIntent);
					}
				} else
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "", status
									+ " Unknown Error. Contact Administrator. ");
			}
		}
	}

}
