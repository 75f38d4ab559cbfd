/*
 * Lets the user search for leads that need documents uploaded and routes the results to the lead
 * list screen. The search button trims the text in searchEt into searchString and passes it to
 * ServerAPIWrapper.getLeadDeatilsToUploadDocs, and onTaskCompleted handles the replies. A
 * successful non-empty reply resets all upload-document button flags and stores the raw JSON under
 * the same "MyLeadList" preferences key that UploadDocumentsListActivity reads. It then opens
 * MyLeadListActivity. The back button, the hardware back key and the confirmed dashboard dialog
 * all lead to Home.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyLeadList;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.R;

public class UploadDocumentsSearchActivity extends Activity implements
		OnTaskCompleted {

	private ToggleButton logOut;
	private Button backButton, resetButton, saveButton, dashBoardButton,
			forwardButton, searchBtn;
	private Context context;
	private ImageView myBankLogo;
	private Intent intent;
	/**
	 * Protected, and updated only when the search button is pressed.
	 */
	protected String searchString = "";
	private EditText searchEt;

	/**
	 * Passed to every CommonHelper.showCustomAlert call in this class.
	 */
	private String TAG = "Upload Documents";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_document_search);
		context = this;
		// Views must be found before setActionsToViews attaches listeners to them.
		initializeviews();
		setActionsToViews();
	}

	private void initializeviews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		searchEt = (EditText) findViewById(R.id.searchEt);
		searchBtn = (Button) findViewById(R.id.searchButton_id);

		// Forward and save are dimmed to 0.6 and get no listeners here; reset stays at full
		// opacity because it clears the search field.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);

	}

	private void setActionsToViews() {
		// Each touch listener dims its view on ACTION_DOWN and returns true so the ACTION_UP also
		// arrives here; other actions return false.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);

					// The browser opens only when CommonHelper.isOnline reports connectivity;
					// otherwise a custom alert asks for a connection.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}

					return true;

				}
				return false;
			}
		});
		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsSearchActivity.this);
			}
		});

		backButton.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					// The back button goes to Home, the same target as the hardware back key
					// below.
					goToActivity(context, Home.class);

					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);

					// Only a Yes button is set, and it opens Home; the dialog gets a transparent
					// background and no title before it is shown.
					AlertDialog.Builder alertDialogBuilder = E2EHelper
							.defaultDialog(context,
									"Are you sure you want to go to dashboard ?");
					alertDialogBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									goToActivity(context, Home.class);

								}
							});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();

					return true;
				}
				return false;
			}
		});

		resetButton.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					resetButton.setAlpha(1f);

					// Only the field is cleared; searchString keeps the last submitted term.
					searchEt.setText("");

					return true;
				}
				return false;
			}
		});

		searchBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leading and trailing spaces are removed before the term is sent, and the request
				// goes out whatever the trimmed text is.
				searchString = searchEt.getText().toString().trim();
				ServerAPIWrapper.getLeadDeatilsToUploadDocs(context, searchString);
			}
		});
	}

	private void goToActivity(Context context, Class<?> cls) {
		intent = new Intent(context, cls);
		startActivity(intent);
	}

	/**
	 * A 401 logs the user out whatever the request was. Other replies are handled only when url
	 * contains SEARCH_LEAD_UPLOADDOCS and are otherwise ignored. Status 0 means no connection, 200
	 * and 201 mean success, and any other code is shown alongside the error text.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {

		if (statusCode == 401) {
			com.solvavel.e2e.activity.HomeFragment.logout401error(this);
		} else {

			if (url.contains(E2EConstants.SEARCH_LEAD_UPLOADDOCS)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {

					// Any exception from resetting the flags is ignored, so the reply is still
					// parsed and shown.
					try {
						// To off All Check Uploaded....
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {
					}

					Gson gson = new Gson();
					// The reply is parsed only to check for rows; for example, a reply of [] gives
					// length 0, so nothing is stored, no screen opens and the toast appears.
					MyLeadList[] mLBArray = gson.fromJson(response,
							MyLeadList[].class);
					if (mLBArray != null && mLBArray.length > 0) {

						SharedPreferences sharedPrefs = getSharedPreferences(
								"MyLeadList", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPrefs.edit();
						// The raw response string is stored, not the parsed array, and commit
						// writes it synchronously before MyLeadListActivity is started.
						editor.putString("MyLeadList", response);
						editor.commit();

						Intent i = new Intent(context,
								MyLeadListActivity.class);
						// The boolean extra IsFromUploadDocs is set to true for this launch.
						i.putExtra("IsFromUploadDocs", true);
						startActivity(i);
					}

					else {
						Toast.makeText(getApplicationContext(),
								"Sorry, No data found", Toast.LENGTH_SHORT)
								.show();
					}
					// Printed to standard error for every 200 or 201 reply, whether or not rows
					// were found.
					System.err.println(response);
				}

				else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							statusCode + " Unknown Error. Contact Administrator. ");
				}

			}

		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity before Home is started, so the search screen
		// is not left underneath; exceptions from starting Home are swallowed.
		super.onBackPressed();
		try {
			goToActivity(context, Home.class);
		} catch (Exception e) {

		}
	}

}
