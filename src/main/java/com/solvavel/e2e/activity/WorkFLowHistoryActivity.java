/*
 * Shows trial-history entries in a ListView through WorkflowHistoryAdapter, behind a header with
 * logout, home, back and logo controls. The adapter is bound to workflowListViewData, an empty
 * list when created, and this class adds nothing to it. Each touch-handled control dims on press
 * and acts on release. The next, save and reset buttons are dimmed and get no listeners. A static
 * Handler finishes the current instance when it receives message 0, and it is cleared in
 * onDestroy.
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.WorkflowHistoryAdapter;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description This is the class in which user can get the trial history of the
 *              cases which they are proceeding with e2e process.
 */
public class WorkFLowHistoryActivity extends Activity {

	private List<TrialHistory> workflowList;
	private List<TrialHistory> workflowListViewData = new ArrayList<TrialHistory>();
	private ListView workflowListView;
	private ToggleButton logOut;
	private Button backBtn;
	private Button nextBtn;
	private Button saveBtn;
	private Button resetBtn;
	private Button homeBtn;
	private ImageView myBankLogo;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.trail_history_main);
		super.onCreate(savedInstanceState);

		// Each onCreate replaces the static handler. A message whose what is 0 finishes this
		// instance, and any other message is ignored.
		exitHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);

				if (msg.what == 0) {

					finish();
				}
			}

		};

		// initialize View
		initializeAllViews();
		// A failure while binding the adapter is only logged, and the screen stays up without a
		// list.
		try {
			fillDataInAdapter();
		} catch (Exception error) {
			Log.e(TAG, "error to display list");
		}
		// click listener

		clickListener();

	}

	/**
	 * Instance field initialisers run before onCreate, so TAG is already set there even though it
	 * is declared below.
	 */
	private final String			TAG					= "WorkFlowHistory";
	private static Handler			exitHandler;

	/**
	 * This method used to filter the list and show the list in adapter through
	 * putting the value in it
	 */

	private void fillDataInAdapter() {

		try {
			// The adapter receives the list itself rather than a copy made here.
			WorkflowHistoryAdapter workflowListViewAdapter = new WorkflowHistoryAdapter(
					WorkFLowHistoryActivity.this, workflowListViewData);
			workflowListView.setAdapter(workflowListViewAdapter);
		} catch (Exception error) {
			Log.e(TAG, "error during calling the adapter");

		}

	}

	/**
	 * This method used to initialize all the views of the XML.
	 */
	private void initializeAllViews() {
		// toggle Button
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		// Button
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);

		// List View
		workflowListView = (ListView) findViewById(R.id.workflowList);
		// Image View
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// set transparency
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	/**
	 * This method used to put the click listener over the views.
	 */
	private void clickListener() {
		// Returning true on ACTION_DOWN is what lets the view receive the matching ACTION_UP;
		// every other action returns false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// Changing the opacity of the button on clicking
					myBankLogo.setAlpha(0.6f);

					return true;

				case MotionEvent.ACTION_UP:

					// Restoring the opacity of the button after opening new
					// activity.
					myBankLogo.setAlpha(1f);
					// The web page opens in a viewer only when CommonHelper reports the device is
					// online; otherwise an alert explains that a connection is needed.
					if (CommonHelper
							.isOnline(WorkFLowHistoryActivity.this
									.getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.vendor.example/"));
						WorkFLowHistoryActivity.this.startActivity(intent);

					} else {

						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");
					}

					return true;
				}
				return false;
			}

		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CommonHelper.logout(WorkFLowHistoryActivity.this);

			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					homeBtn.setAlpha(0.6f);

					return true;

				case MotionEvent.ACTION_UP:

					homeBtn.setAlpha(1f);
					Intent homeActivity = new Intent(
							WorkFLowHistoryActivity.this, Home.class);

					startActivity(homeActivity);
					// moveTaskToBack(false) moves the task only when this activity is the task
					// root, and finish then removes the screen.
					WorkFLowHistoryActivity.this.moveTaskToBack(false);
					finish();
					return true;
				}
				return false;
			}
		});
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					backBtn.setAlpha(0.6f);

					return true;

				case MotionEvent.ACTION_UP:

					backBtn.setAlpha(1f);

					onBackPressed();
					return true;
				}
				return false;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the static reference keeps the handler from holding this destroyed activity.
		exitHandler = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is routed to onBackPressed and consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
