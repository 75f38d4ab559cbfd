/*
 * Confirms a change of mobile number with a one-time code. onCreate binds the views and listeners
 * and reads the new number from the intent extras. The OK button sends the typed code, the new
 * number and profile data to ServerAPIWrapper, and the resend button asks for a fresh code. Both
 * network calls report back through onTaskCompleted, which branches on the request type and HTTP
 * status. The results are a confirmation screen, a toast, a custom alert or an inline error
 * banner. The logo opens the bank website when the device is online.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMobileNumberActivity extends Activity implements
		OnTaskCompleted {

	private Button okButton;
	private Button resendOTPButton;
	private LinearLayout showMessageLayout;
	private EditText otp;
	/**
	 * This stays null when the intent has no extras, and the OK handler then refuses to send and
	 * asks for the OTP.
	 */
	private String newMobileNumber;
	private TextView showMessageView;
	private ImageView myBankLogo;

	private static final String FEATURE_NAME = "Update Mobile Number";
	private static final String ERROR_MESS = "Error code : ";	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.changemobilenumber);
		// Views are bound before listeners are attached because eventListners dereferences otp,
		// the buttons and the logo.
		intializeDispalyElements();
		eventListners();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			newMobileNumber = extras.getString("newMobileNumber");
		}
	}

	
	/**
	 * The lifecycle and interaction overrides only log, apart from calling through to super where
	 * the platform requires it.
	 */
	@Override
	public void onUserInteraction() {
		Log.d("UpdateMobileNumberActivity", "user");
	}

	@Override
	public void onResume() {

		super.onResume();

		Log.d("UpdateMobileNumberActivity", "resume");
	}

	@Override
	public void onStop() {
		super.onStop();

		Log.d("UpdateMobileNumberActivity", "stop");
	}

	@Override
	protected void onPause() {
		super.onPause();

		Log.d("UpdateMobileNumberActivity", "pause");
	}

	private void eventListners() {
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonHelper.isOnline(getApplicationContext())){
					// Both the typed OTP and newMobileNumber must be non-empty. The request sends
					// the new mobile number with the id and e-mail from HomeFragment.profileDetails,
					// so that must be set before this screen is used.
					if ((otp != null && !otp.getText().toString().equals(""))
							&& (newMobileNumber != null && !newMobileNumber
									.equals(""))) {
						ServerAPIWrapper
								.getOTPToUpdateBasicDetails(
										UpdateMobileNumberActivity.this,
										otp.getText().toString(),
										HomeFragment.profileDetails.getId(),
										newMobileNumber,
										HomeFragment.profileDetails
												.getPrimaryEMail());
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Enter OTP");
					}
				}
				else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,"Need internet connection to complete this action.");
				}	
			}
		});

		resendOTPButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonHelper.isOnline(getApplicationContext())){
					// The typed code is cleared so the user cannot resubmit the old one. The id
					// comes from the static BasicDetailsFragment.basicDetails, which must already
					// be set, unlike the OK path which reads HomeFragment.profileDetails.
					otp.setText("");
					String id = BasicDetailsFragment.basicDetails.getId();
					ServerAPIWrapper.postToResendVerificationCode(
							UpdateMobileNumberActivity.this, id);
				}
				else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,"Need internet connection to complete this action.");
				}	
			}
		});
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: 
		        	myBankLogo.setAlpha(.6f);
		            return true;
		        case MotionEvent.ACTION_UP:
		        	myBankLogo.setAlpha(1.0f);
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent myBankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
						startActivity(myBankIntent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURE_NAME,"Need internet connection to complete this action.");
					}
		            return true;
				}
				return false;
			}
		});	
	}

	private void intializeDispalyElements() {
		otp = (EditText) findViewById(R.id.verificationcode);
		okButton = (Button) findViewById(R.id.okbtn);
		resendOTPButton = (Button) findViewById(R.id.resendotpbtn);
		showMessageLayout = (LinearLayout) findViewById(R.id.showmessagelayout);
		// The message banner starts hidden, and only the generic error branch of onTaskCompleted
		// makes it visible.
		showMessageLayout.setVisibility(View.INVISIBLE);
		showMessageView = (TextView) findViewById(R.id.showMessageView);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogochangemobilenumber);
	}
	
	@Override
	public void onTaskCompleted(String requestType, String response,
			int httpCode) {

		// Request types are matched by substring against the URL constants. Each branch handles
		// only the response to its own request.
		if (requestType.contains(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP)) {
			if(httpCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,"Couldn't establish internet connection.");
			}
			else if (httpCode == 200
					|| httpCode == 201) {
				// A 2xx status alone does not mean success: the body must be the text "true",
				// ignoring case. Any other 2xx body means the code was rejected.
				if (response.equalsIgnoreCase("true")) {
					Bundle bundle = new Bundle();
					// ShowMessageActivity receives its header and body text through these two
					// extras.
					bundle.putString("headerText", "CHANGE MOBILE NUMBER");
					bundle.putString("message", "Your changes has been saved. ");
					Intent intent = new Intent(
							UpdateMobileNumberActivity.this,
							ShowMessageActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Toast.makeText(UpdateMobileNumberActivity.this,
							"Please enter valid OTP.", Toast.LENGTH_LONG)
							.show();
				}
			}else if(httpCode==401){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,"Access Denied. Un-Authorized user.");
			} else {
				// Any other status is expected to carry a JSON body with a "message" field, which
				// is shown in the banner. If parsing fails, only the stack trace is printed and
				// the banner keeps its previous state.
				try {
					JSONObject jsonObj = new JSONObject(response);
					String errorMessage = jsonObj.getString("message");
					showMessageLayout.setVisibility(View.VISIBLE);
					showMessageLayout.setBackgroundColor(Color.parseColor("#E96F5A"));
					showMessageView.setText(errorMessage);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (requestType
				.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
			// Only the listed failure codes produce an alert. For example, a 404 on resend shows
			// nothing, while 200 or 201 shows the sent-code toast.
			if (httpCode != 201
					&& httpCode != 200) {
				if (httpCode == 500
						|| httpCode == 503
						|| httpCode == 502) {
					CommonHelper.showCustomAlert(this, getLayoutInflater(),"OTP Confirmation",httpCode + " "+"Server error. Please try again later.");				
				} else if (httpCode == 400
						|| httpCode == 401) {
					CommonHelper.showCustomAlert(this, getLayoutInflater(),"OTP Confirmation",httpCode + " "+"Access Denied. Un-Authorized user.");				
				} else if (httpCode == 0) {
					CommonHelper.showCustomAlert(this, getLayoutInflater(),"OTP Confirmation",httpCode + " "+"Couldn't establish internet connection.");				
				}
			} else {
				Log.d("", "Successful got the verification code");
				Toast.makeText(getApplicationContext(),"Verification code has been sent to registered mobile number and email.", Toast.LENGTH_LONG).show();
			}

			
		}

	}

}
