/*
 * Shows three lead levels in a CustomViewPager with one tab per level. Tab taps and swipes both
 * end in setPage, which moves the pager and highlights only the selected level's tab, text and
 * indicator view. Swipes reach setPage through the page-change listener after the pager has
 * already moved. Results arriving through OnTaskCompleted are forwarded to the fragment at the
 * current pager position. The pager is kept in a static field that onCreate, setPage and the
 * forwarding code all read.
 */
package com.solvavel.e2e.activity.converts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyLeadLevel1Fragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.activity.converts.adapters.MyLeadsLevelAdapter;
import com.solvavel.ensource_fe.R;

public class MyLeads extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

	private LinearLayout level1, level2, level3;
	private View view1, view2, view3;
	/**
	 * Static field, reassigned in init, so it refers to the pager of the most recently created
	 * MyLeads; that activity clears it in onDestroy.
	 */
	public static CustomViewPager viewPager;
	private ImageView back;
	private CustomTextView toolbarText, level1TV, level2TV, level3TV;

	private MyLeadsLevelAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_leads_levels_new);
		init();
		adapter = new MyLeadsLevelAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		// Start page is the intent's page extra when present, otherwise 0.
		if (getIntent() != null) {
			if (getIntent().hasExtra("page"))
				setPage(getIntent().getIntExtra("page", 0));
			else
				setPage(0);
		} else
			setPage(0);

		// Added after the start page is set, so that initial setPage is not reported here.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					// These casts require the adapter to supply level 1, 2 and 3 fragments at
					// positions 0, 1 and 2; any other order throws ClassCastException on
					// selection.
					MyLeadLevel1Fragment fragment1 = (MyLeadLevel1Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
					break;
				case 1:
					MyLeadLevel2Fragment fragment2 = (MyLeadLevel2Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
					break;
				case 2:
					MyLeadLevel3Fragment fragment3 = (MyLeadLevel3Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
					break;
				}

				// The pager already holds this position, so setCurrentItem returns without
				// reporting a new selection and the call only repaints the tab bar.
				setPage(position);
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

		level1 = (LinearLayout) findViewById(R.id.level1);
		level2 = (LinearLayout) findViewById(R.id.level2);
		level3 = (LinearLayout) findViewById(R.id.level3);
		level1TV = (CustomTextView) findViewById(R.id.level1TV);
		level2TV = (CustomTextView) findViewById(R.id.level2TV);
		level3TV = (CustomTextView) findViewById(R.id.level3TV);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		// Reassigns the static pager before onCreate sets the adapter and listener on it, so init
		// must run first.
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);

		// The back button's id comes from com.solvavel.crop.R, so this layout must contain that id.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Leads");
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The toolbar back image acts exactly like the system back key.
				onBackPressed();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Attached here and cleared in onPause, so level taps are handled only while resumed.
		level1.setOnClickListener(this);
		level2.setOnClickListener(this);
		level3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.level1:
			setPage(0);
			break;

		case R.id.level2:
			setPage(1);
			break;

		case R.id.level3:
			setPage(2);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		level1.setOnClickListener(null);
		level2.setOnClickListener(null);
		level3.setOnClickListener(null);
	}

	@Override
	protected void onDestroy() {
		// Compares identity with this activity's own pager, so a newer MyLeads that already
		// reassigned the static field in its init keeps its pager.
		if (viewPager == findViewById(R.id.viewpager))
			viewPager = null;
		super.onDestroy();
	}

	/**
	 * Function to set the current page of Viewpager on the corresponding position and changing the visibility of buttons on the basis of page selected
	 * 
	 * @param position
	 */
	public void setPage(int position) {
		// Scrolls smoothly to the position, then styles the selected level with
		// color_tab_background and color_button text and the others with color_tab_disabled and
		// text_level_color; positions other than 0 to 2 move the pager but leave the tabs
		// unchanged.
		viewPager.setCurrentItem(position, true);

		switch (position) {
		case 0:
			manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
			// Colour resources loaded through getDrawable yield ColorDrawable instances, so each
			// tab background is a plain fill.
			level1.setBackground(getResources().getDrawable(R.color.color_tab_background));
			level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
			level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
			level1TV.setTextColor(getResources().getColor(R.color.color_button));
			level2TV.setTextColor(getResources().getColor(R.color.text_level_color));
			level3TV.setTextColor(getResources().getColor(R.color.text_level_color));
			break;

		case 1:
			// Shows only the indicator under the selected level; e.g. position 1 passes GONE,
			// VISIBLE, GONE.
			manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
			level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
			level2.setBackground(getResources().getDrawable(R.color.color_tab_background));
			level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
			level2TV.setTextColor(getResources().getColor(R.color.color_button));
			level3TV.setTextColor(getResources().getColor(R.color.text_level_color));
			level1TV.setTextColor(getResources().getColor(R.color.text_level_color));
			break;

		case 2:
			manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
			level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
			level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
			level3.setBackground(getResources().getDrawable(R.color.color_tab_background));
			level3TV.setTextColor(getResources().getColor(R.color.color_button));
			level2TV.setTextColor(getResources().getColor(R.color.text_level_color));
			level1TV.setTextColor(getResources().getColor(R.color.text_level_color));
			break;
		}
	}

	/**
	 * Function to handle the visibility of Views
	 * 
	 * @param visibility1
	 * @param visibility2
	 * @param visibility3
	 */
	private void manageVisibilty(int visibility1, int visibility2, int visibility3) {
		// Arguments map in order to view1, view2 and view3; setPage always passes one VISIBLE and
		// two GONE.
		view1.setVisibility(visibility1);
		view2.setVisibility(visibility2);
		view3.setVisibility(visibility3);
	}

	/**
	 * The forms' pin-code and machine lookups answer here; results go to the level page showing.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		((OnTaskCompleted) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onTaskCompleted(url, response, statusCode);
	}

}
