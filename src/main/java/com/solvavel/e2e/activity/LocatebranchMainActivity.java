/*
 * Entry screen for branch lookup, offering two paths. The by-location layout opens
 * LocatebranchByLocationActivity and finishes this screen. The near-me layout opens
 * BranchdetailsActivity with "nearme" under the "pincode" key and leaves this screen running. Both
 * paths first check CommonHelper.isOnline and show an alert when offline. initializeAllViews must
 * run before clickListener because the listeners use the fields it fills.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.R;

public class LocatebranchMainActivity extends Activity {

	private static final String FEATURENAME = "Locate Branch";
	private static final String ERROR_MESS = "Error code : ";
	private RelativeLayout ByLocationLayout, NearMeLayout;
	private Button back, next, save, dashboard, reset;
	private ToggleButton logOut;
	private ImageView myBankLogo, previousScreen;
	/**
	 * Static handler: a message whose what is 0 finishes this screen, and onDestroy sets it back
	 * to null.
	 */
	private static Handler exitHandler;
	private CustomTextView toolbarText;
	private final String TAG = LocatebranchMainActivity.class.getSimpleName();


	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locatebranchmain);
		exitHandler =new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				//handle the logic while exiting the application
				if(msg.what == 0){
					LocatebranchMainActivity.this.finish();
				}
			}
		};

		initializeAllViews();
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
	 * All listeners are set in one try, so a null view stops every listener after it from being
	 * attached, and the error is only logged.
	 */
	private void clickListener() {
		try {

			logOut.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					CommonHelper.logout(LocatebranchMainActivity.this);
				}
			});

			back.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// ACTION_DOWN dims the button and returns true so this listener also receives
					// ACTION_UP, which restores opacity, opens Home and finishes this screen.
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha(1f);
						Intent homeIntent = new Intent(LocatebranchMainActivity.this, Home.class);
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
						Intent homeIntent = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(homeIntent);
						finish();
						return true;
					}
					return false;
				}
			});


			// These three buttons are only dimmed; no listener is attached to them.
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
						if(CommonHelper.isOnline(getApplicationContext())){
							Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
							startActivity(in);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "LocatebranchMainActivity",
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
				}
			});


			// The layout gives no pressed feedback. Returning true on ACTION_DOWN is what lets
			// ACTION_UP arrive here and trigger navigation. The by-location screen's back action
			// starts a new instance of this one.
			ByLocationLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						return true;
					case MotionEvent.ACTION_UP:
						if(CommonHelper.isOnline(getApplicationContext())){
							Intent ill = new Intent(LocatebranchMainActivity.this, LocatebranchByLocationActivity.class);
							startActivity(ill);
							finish();
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "LocatebranchMainActivity",
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
				}
			});


			// Unlike the by-location path, this path does not finish this screen.
			NearMeLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						return true;
					case MotionEvent.ACTION_UP:
						if(CommonHelper.isOnline(getApplicationContext())){
							Intent ill = new Intent(LocatebranchMainActivity.this, BranchdetailsActivity.class);
							Bundle bl = new Bundle();
							bl.putString("pincode", "nearme");
							ill.putExtras(bl);
							startActivity(ill);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "LocatebranchMainActivity",
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
				}
			});

		} catch (Exception e) {
			Log.e(TAG, "error while listener event", e);
		}
	}

	/**
	 * Here the toolbar and back-arrow lookups are inside the try, so a failure is logged and the
	 * rest of this setup is skipped rather than escaping onCreate. previousScreen's id comes from
	 * com.solvavel.crop.R.
	 */
	private void initializeAllViews() {
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			ByLocationLayout = (RelativeLayout) findViewById(R.id.bylocationRel);
			NearMeLayout = (RelativeLayout) findViewById(R.id.nearmeRel);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

			previousScreen = (ImageView) findViewById(com.solvavel.crop.R.id.back);
			toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
			toolbarText.setText("Locate Branch");
			previousScreen.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "error while initialising view", e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key and sends it to onBackPressed, so default handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Home.class));
		moveTaskToBack(false);
		finish();
	}

}
