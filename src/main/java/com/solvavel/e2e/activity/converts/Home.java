/*
 * Hosts a four-page ViewPager with a bottom tab bar. Tab taps, header image taps, swipes and the
 * launching intent all end in setPage, which moves the pager and repaints tab backgrounds,
 * separator views and icons for that position. The second page is reached indirectly: selecting it
 * sets isFromContacts and requests the product list, and onTaskCompleted saves the response and
 * only then calls setPage(1). Every other handled outcome of that request ends on page 3. Click
 * listeners exist only between onResume and onPause.
 */
package com.solvavel.e2e.activity.converts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.converts.adapters.HomeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.ensource_fe.R;

public class Home extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

	private LinearLayout linearLayoutDashboard, linearLayoutContacts, linearLayoutLeads, linearLayoutMore;
	private ImageView imgEn, imgLead, imgContacts, imgMore;
	private CustomTextView imgBankName;
	private View view_1, view_2, view_3, view_4;
	private ViewPager viewPager;
	private HomeAdapter adapter;
	/**
	 * Read by onTaskCompleted in the order add-lead, appointments, contacts, so the first true
	 * flag decides where a successful product fetch leads.
	 */
	private boolean isFromAddLead = false, isFromMyAppointments = false, isFromContacts = false;
	/**
	 * Holds the Product array parsed from the latest successful fetch; the raw JSON goes to the
	 * productArray key of the productList preferences.
	 */
	private Product productList[];
	/**
	 * Opened from the header logo, and URL_BANK_NAME from the bank-name text, only while page 0 is
	 * showing.
	 */
	private String URL_EN = "http://www.vendor-site.example/";
	private String URL_BANK_NAME = "https://www.partner-bank.example/";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_new);
		init();
		adapter = new HomeAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		// Start page is the intent's page extra when present, otherwise page 3; e.g. page=2 gives
		// setPage(2).
		if (getIntent() != null) {
			if (getIntent().hasExtra("page"))
				setPage(getIntent().getIntExtra("page", 3));
			else
				setPage(3);
		} else
			setPage(3);

		// Added after the start page is set, so that first setPage is not reported here and a
		// start page of 1 does not fetch products.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					setPage(position);
					break;

				// Swiping to page 1 leaves the tab bar unrepainted until onTaskCompleted answers;
				// a failed fetch then moves the pager to page 3.
				case 1:
					isFromContacts = true;
					ServerAPIWrapper.getProductList(Home.this, "1", null);
					break;

				case 2:
					setPage(position);
					break;

				case 3:
					setPage(position);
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

	/** Function to initialise the Views */
	private void init() {
		linearLayoutDashboard = (LinearLayout) findViewById(R.id.linearLayoutDashboard);
		linearLayoutContacts = (LinearLayout) findViewById(R.id.linearLayoutContacts);
		linearLayoutLeads = (LinearLayout) findViewById(R.id.linearLayoutLeads);
		linearLayoutMore = (LinearLayout) findViewById(R.id.linearLayoutMore);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		imgEn = (ImageView) findViewById(R.id.img_en);
		imgBankName = (CustomTextView) findViewById(R.id.img_bank_name);
		imgBankName.setTypeface(imgBankName.getTypeface(), Typeface.BOLD);
		view_1 = findViewById(R.id.view_1);
		view_2 = findViewById(R.id.view_2);
		view_3 = findViewById(R.id.view_3);
		view_4 = findViewById(R.id.view_4);

		imgLead = (ImageView) findViewById(R.id.imgLead);
		imgContacts = (ImageView) findViewById(R.id.imgContact);
		imgMore = (ImageView) findViewById(R.id.imgMore);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause, which sets every listener back to null, so taps are handled only
		// while the activity is resumed.
		linearLayoutDashboard.setOnClickListener(this);
		linearLayoutContacts.setOnClickListener(this);
		linearLayoutLeads.setOnClickListener(this);
		linearLayoutMore.setOnClickListener(this);
		imgEn.setOnClickListener(this);
		imgBankName.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.linearLayoutDashboard:
			setPage(0);
			break;
		case R.id.linearLayoutContacts:
			// Same path as swiping to page 1: wait for the product list instead of calling setPage
			// here.
			isFromContacts = true;
			ServerAPIWrapper.getProductList(Home.this, "1", null);
			break;
		case R.id.linearLayoutLeads:
			setPage(2);
			break;
		case R.id.linearLayoutMore:
			setPage(3);
			break;

		// From any other page the first tap returns to page 0; only a tap on page 0 opens the
		// site. E.g. on page 2, tap once to reach page 0, then tap again to open URL_EN.
		case R.id.img_en:
			if (viewPager.getCurrentItem() != 0)
				setPage(0);
			else
				openWebPage(URL_EN);
			break;

		case R.id.img_bank_name:
			if (viewPager.getCurrentItem() != 0)
				setPage(0);
			else
				openWebPage(URL_BANK_NAME);
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		linearLayoutDashboard.setOnClickListener(null);
		linearLayoutContacts.setOnClickListener(null);
		linearLayoutLeads.setOnClickListener(null);
		linearLayoutMore.setOnClickListener(null);
		imgEn.setOnClickListener(null);
		imgBankName.setOnClickListener(null);

	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// Responses for other URLs are ignored entirely, including the setPage(3) at the end.
		if (url.contains(E2EConstants.GET_PRODUCTS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// For 200 or 201 the body is parsed to Product[] and stored raw with commit, which
				// writes synchronously before any navigation below.
				Gson gson = new Gson();
				productList = gson.fromJson(response, Product[].class);
				SharedPreferences preference = getSharedPreferences("productList", MODE_PRIVATE);
				SharedPreferences.Editor editor = preference.edit();
				editor.putString("productArray", response);
				editor.commit();
				if (isFromAddLead) {
					startActivity(new Intent(Home.this, AddLead.class));
				} else if (isFromMyAppointments) {
					startActivity(new Intent(Home.this, MyAppointmentsActivity.class));
				} else if (isFromContacts) {
					setPage(1);
					// Returning here skips the trailing setPage(3), so a successful contacts fetch
					// is the only case that lands on page 1.
					return;
				}
			} else if (statusCode == 401) {
				HomeFragment.logout401error(this);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
			}

			// Reached after no connection, 401, other errors, and any success that did not return
			// above, so all of them leave the pager on page 3.
			setPage(3);
		}

	}

	/**
	 * Function to set the current page of Viewpager on the corresponding position and changing the drawables and visibility of buttons of bottom bar
	 */
	public void setPage(int position) {
		// Scrolls smoothly to the position, then gives only that tab the tab_background drawable,
		// hides its own separator and shows the rest; positions outside 0 to 3 move the pager but
		// leave the bar unchanged.
		viewPager.setCurrentItem(position, true);

		switch (position) {
		// The dashboard tab has no icon field, so on page 0 all three icons take their default
		// drawables, while pages 1 to 3 turn their own icon orange.
		case 0:
			linearLayoutDashboard.setBackgroundResource(R.drawable.tab_background);
			linearLayoutContacts.setBackgroundResource(0);
			linearLayoutLeads.setBackgroundResource(0);
			linearLayoutMore.setBackgroundResource(0);
			// Separator view_N is hidden when tab N-1 is selected; e.g. position 2 hides view_3.
			view_1.setVisibility(View.GONE);
			view_2.setVisibility(View.VISIBLE);
			view_3.setVisibility(View.VISIBLE);
			view_4.setVisibility(View.VISIBLE);

			imgLead.setImageDrawable(getResources().getDrawable(R.drawable.ic_book));
			imgContacts.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_box));
			imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_horiz));
			break;

		case 1:
			linearLayoutDashboard.setBackgroundResource(0);
			linearLayoutContacts.setBackgroundResource(R.drawable.tab_background);
			linearLayoutLeads.setBackgroundResource(0);
			linearLayoutMore.setBackgroundResource(0);
			view_1.setVisibility(View.VISIBLE);
			view_2.setVisibility(View.GONE);
			view_3.setVisibility(View.VISIBLE);
			view_4.setVisibility(View.VISIBLE);
			imgLead.setImageDrawable(getResources().getDrawable(R.drawable.ic_book));
			imgContacts.setImageDrawable(getResources().getDrawable(R.drawable.orange_account_box));
			imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_horiz));
			break;

		case 2:
			linearLayoutDashboard.setBackgroundResource(0);
			linearLayoutContacts.setBackgroundResource(0);
			linearLayoutLeads.setBackgroundResource(R.drawable.tab_background);
			linearLayoutMore.setBackgroundResource(0);
			view_1.setVisibility(View.VISIBLE);
			view_2.setVisibility(View.VISIBLE);
			view_3.setVisibility(View.GONE);
			view_4.setVisibility(View.VISIBLE);
			imgLead.setImageDrawable(getResources().getDrawable(R.drawable.orange_ic_book));
			imgContacts.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_box));
			imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_horiz));
			break;

		case 3:
			linearLayoutDashboard.setBackgroundResource(0);
			linearLayoutContacts.setBackgroundResource(0);
			linearLayoutLeads.setBackgroundResource(0);
			linearLayoutMore.setBackgroundResource(R.drawable.tab_background);
			view_1.setVisibility(View.VISIBLE);
			view_2.setVisibility(View.VISIBLE);
			view_3.setVisibility(View.VISIBLE);
			view_4.setVisibility(View.GONE);
			imgLead.setImageDrawable(getResources().getDrawable(R.drawable.ic_book));
			imgContacts.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_box));
			imgMore.setImageDrawable(getResources().getDrawable(R.drawable.orange_more_horiz));
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back never leaves this activity: pages 1 to 3 return to page 0, and on page 0 the press
		// is swallowed because super.onBackPressed is not called.
		switch (viewPager.getCurrentItem()) {
		case 0:
			break;

		case 1:
			setPage(0);
			break;

		case 2:
			setPage(0);
			break;

		case 3:
			setPage(0);
			break;
		}
	}

	/**
	 * Function to open the web page on the basis of URL Passed
	 * 
	 * @param url
	 */
	private void openWebPage(String url) {
		// Without a connection, as judged by CommonHelper.isOnline, the tap does nothing;
		// otherwise an ACTION_VIEW intent lets another app show the URL.
		if (CommonHelper.isOnline(Home.this)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}

	public void setPageAndOpenAddLead() {
		setPage(3);
		HomeFragment.openAddLead = true;

	}

}
