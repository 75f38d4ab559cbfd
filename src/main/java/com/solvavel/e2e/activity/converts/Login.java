/*
 * Drives the pre-login screen: a three-page ViewPager under a three-tab bar. Tab taps repaint the
 * bar themselves and call setPage, which only moves the pager. The page-change listener repaints
 * the bar again whenever the selected page changes, which also covers swipes. The start page is
 * set before that listener is added, so the bar first appears as the layout defines it. Back
 * presses only show a hint, while a long press of back opens the device home screen.
 */
package com.solvavel.e2e.activity.converts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvavel.e2e.activity.converts.adapters.LoginAdapter;
import com.solvavel.ensource_fe.R;

public class Login extends FragmentActivity implements View.OnClickListener {

	private LinearLayout linearLayoutRegister, linearLayoutForgot, linearLayoutBank;
	private View view_1, view_2, view_3;
	private ViewPager viewPager;
	private LoginAdapter adapter;
	private ImageView imgRestore, imgSamertphone;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_new);
		init();
		adapter = new LoginAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		// Keeps up to three pages on each side of the current one alive, so neighbouring pages are
		// not destroyed while switching.
		viewPager.setOffscreenPageLimit(3);
		// Uses the intent's page extra when present, otherwise page 0.
		if (getIntent() != null) {
			if (getIntent().hasExtra("page"))
				setPage(getIntent().getIntExtra("page", 0));
			else
				setPage(0);
		} else
			setPage(0);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Page 0 is the bank tab, 1 the forgot tab and 2 the register tab; view_N is
				// hidden for the tab at page N-1.
				switch (position) {
				case 0:
					linearLayoutBank.setBackgroundResource(R.drawable.tab_background);
					linearLayoutForgot.setBackgroundResource(0);
					linearLayoutRegister.setBackgroundResource(0);
					view_1.setVisibility(View.GONE);
					view_2.setVisibility(View.VISIBLE);
					view_3.setVisibility(View.VISIBLE);
					// The bank tab has no icon, so page 0 resets both icons to their default
					// drawables.
					imgRestore.setImageDrawable(getResources().getDrawable(R.drawable.ic_restore));
					imgSamertphone.setImageDrawable(getResources().getDrawable(R.drawable.ic_smartphone));
					break;

				case 1:
					linearLayoutForgot.setBackgroundResource(R.drawable.tab_background);
					linearLayoutBank.setBackgroundResource(0);
					linearLayoutRegister.setBackgroundResource(0);
					view_1.setVisibility(View.VISIBLE);
					view_2.setVisibility(View.GONE);
					view_3.setVisibility(View.VISIBLE);
					imgRestore.setImageDrawable(getResources().getDrawable(R.drawable.orange_ic_restore));
					imgSamertphone.setImageDrawable(getResources().getDrawable(R.drawable.ic_smartphone));
					break;

				case 2:
					linearLayoutRegister.setBackgroundResource(R.drawable.tab_background);
					linearLayoutBank.setBackgroundResource(0);
					linearLayoutForgot.setBackgroundResource(0);
					view_1.setVisibility(View.VISIBLE);
					view_2.setVisibility(View.VISIBLE);
					view_3.setVisibility(View.GONE);
					imgRestore.setImageDrawable(getResources().getDrawable(R.drawable.ic_restore));
					imgSamertphone.setImageDrawable(getResources().getDrawable(R.drawable.orange_smartphone));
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

	private void init() {
		linearLayoutBank = (LinearLayout) findViewById(R.id.linearLayoutBank);
		linearLayoutForgot = (LinearLayout) findViewById(R.id.linearLayoutForgot);
		linearLayoutRegister = (LinearLayout) findViewById(R.id.linearLayoutRegister);
		view_1 = findViewById(R.id.view_1);
		view_2 = findViewById(R.id.view_2);
		view_3 = findViewById(R.id.view_3);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		imgRestore = (ImageView) findViewById(R.id.imgStore);
		imgSamertphone = (ImageView) findViewById(R.id.imgSmartphone);
		// A disabled view does not perform clicks on touch, so tapping never reaches the register
		// case in onClick; page 2 is still reachable by swiping.
		linearLayoutRegister.setEnabled(false);
		

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are attached on resume and cleared in onPause, so taps count only while
		// resumed.
		linearLayoutBank.setOnClickListener(this);
		linearLayoutForgot.setOnClickListener(this);
		linearLayoutRegister.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearLayoutBank:
			linearLayoutBank.setBackgroundResource(R.drawable.tab_background);
			linearLayoutForgot.setBackgroundResource(0);
			linearLayoutRegister.setBackgroundResource(0);
			// INVISIBLE keeps the separator's space; the listener later switches it to GONE, but
			// only if the page actually changes.
			view_1.setVisibility(View.INVISIBLE);
			view_2.setVisibility(View.VISIBLE);
			view_3.setVisibility(View.VISIBLE);

			setPage(0);
			break;

		case R.id.linearLayoutForgot:
			linearLayoutForgot.setBackgroundResource(R.drawable.tab_background);
			linearLayoutBank.setBackgroundResource(0);
			linearLayoutRegister.setBackgroundResource(0);
			view_1.setVisibility(View.VISIBLE);
			view_2.setVisibility(View.INVISIBLE);
			view_3.setVisibility(View.VISIBLE);
			setPage(1);
			break;

		case R.id.linearLayoutRegister:
			linearLayoutRegister.setBackgroundResource(R.drawable.tab_background);
			linearLayoutBank.setBackgroundResource(0);
			linearLayoutForgot.setBackgroundResource(0);
			view_1.setVisibility(View.VISIBLE);
			view_2.setVisibility(View.VISIBLE);
			view_3.setVisibility(View.INVISIBLE);
			setPage(2);

			break;
		}

	}

	private int getItem(int i) {
		// Offset from the current page, not clamped to the page count; e.g. on page 1, getItem(1)
		// returns 2.
		return viewPager.getCurrentItem() + i;
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

	}

	@Override
	protected void onPause() {
		super.onPause();
		linearLayoutBank.setOnClickListener(null);
		linearLayoutForgot.setOnClickListener(null);
		linearLayoutRegister.setOnClickListener(null);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back never closes this screen.
		Toast.makeText(this, "LongPress to exit application", Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Long-pressing back goes home, and the event is still handed to super, whose result is
		// returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitAppMethod();
		}
		return super.onKeyLongPress(keyCode, event);
	}

	/** Sends the user to the device home screen */
	public void exitAppMethod() {
		// An ACTION_MAIN intent in CATEGORY_HOME shows the launcher and leaves this activity in
		// the background rather than finishing it.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public void setPage(int i) {
		// Only moves the pager with smooth scrolling; the bar is repainted by onClick or the
		// page-change listener.
		viewPager.setCurrentItem(i, true);
	}

}
