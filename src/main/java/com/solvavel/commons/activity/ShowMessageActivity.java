/*
 * Shows a result screen whose heading and message come from the "headerText" and "message" intent
 * extras, framed by navigation buttons. onCreate binds the views and attaches the listeners, then
 * dims save, forward and reset to half opacity; none of these three gets a listener in this class.
 * Backward opens ProfileSettingsActivity, and home and OK open Home, each after finishing this
 * activity. Logout goes through CommonHelper.logout, and the logo opens a web page when online.
 * The lifecycle overrides only log, and the hardware back key is ignored.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.R;

public class ShowMessageActivity extends Activity {

	private Button saveBtn, forwardBtn, backwardBtn, resetBtn, homeBtn, okBtn,
			logout;
	private TextView headerText, message;
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showmessagemain);

		// initialize all elements which are going to display on screen
		intializeDisplayElements();
		// initialize all event listners
		eventListners();
		// dim the unused options
		enableDisableEditing();

		// getting extras from previous intent
		Bundle extras = getIntent().getExtras();
		// Without extras, both text views keep their layout text and the message background is not
		// recolored.
		if (extras != null) {
			headerText.setText(extras.getString("headerText"));
			message.setText(extras.getString("message"));
			message.setBackgroundColor(Color.parseColor("#71b872"));
		}

	}

	/**
	 * Only logs each interaction; no other behavior changes.
	 */
	@Override
	public void onUserInteraction() {
		Log.d("ShowMessageActivity", "user");
	}

	@Override
	public void onResume() {
		super.onResume();

		Log.d("ShowMessageActivity", "resume");
	}

	@Override
	public void onStop() {
		super.onStop();

		Log.d("showMessageActivity", "stop");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("ShowMessageActivity", "pause");
	}

	/**
	 * The body is empty and does not call super, so pressing the back key does nothing on this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Only changes appearance: the dimmed buttons still render, and no handler for them is set in
	 * this class.
	 */
	private void enableDisableEditing() {
		forwardBtn.setAlpha((float) 0.5);
		resetBtn.setAlpha((float) 0.5);

		saveBtn.setAlpha((float) 0.5);
	}

	private void intializeDisplayElements() {
		// initialize all Buttons used
		saveBtn = (Button) findViewById(R.id.savebtn);
		forwardBtn = (Button) findViewById(R.id.nextbtn);
		backwardBtn = (Button) findViewById(R.id.backbutton);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		homeBtn = (Button) findViewById(R.id.homebutton);
		message = (TextView) findViewById(R.id.changepasswordresult);
		headerText = (TextView) findViewById(R.id.headingtext);
		okBtn = (Button) findViewById(R.id.messageokbtn);
		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}

	private void eventListners() {
		backwardBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming ACTION_DOWN keeps the gesture, so ACTION_UP arrives and performs the
				// navigation.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						backwardBtn.setAlpha((float) 0.6);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						backwardBtn.setAlpha((float) 1.0);

						// finish() does not end the handler, so the next activity still starts and
						// this one leaves the back stack instead of staying under it.
						finish();
						startActivity(new Intent(ShowMessageActivity.this,
								ProfileSettingsActivity.class));
						return true;
					}
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						homeBtn.setAlpha((float) 0.6);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						homeBtn.setAlpha((float) 1.0);

						finish();
						startActivity(new Intent(ShowMessageActivity.this,
								Home.class));
						return true;
					}
				}
				return false;
			}
		});

		// OK does the same as the home button, but through a click listener rather than a touch
		// listener.
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				okBtn.setAlpha((float) 1.0);
				finish();
				startActivity(new Intent(ShowMessageActivity.this, Home.class));
			}
		});

		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out is handed entirely to CommonHelper; this activity does not finish
				// itself here.
				CommonHelper.logout(ShowMessageActivity.this);

			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press-dim pattern as above; the link opens only when CommonHelper reports
				// the device online, and otherwise an alert is shown.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						myBankLogo.setAlpha((float) 0.6);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						myBankLogo.setAlpha((float) 1.0);
						if (CommonHelper
								.isOnline(getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://www.bank-portal.example/"));
							startActivity(intent);
						} else {
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											"ShowMessageActivity ",
											"Need internet connection to complete this action.");
							return true;
						}
						return true;
					}
				}
				return false;
			}
		});

	}

}
