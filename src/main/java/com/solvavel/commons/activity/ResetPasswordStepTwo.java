/*
 * Runs the second step of a password reset as its own activity: it reads the address passed in the
 * "userEmail" extra, shows it in a label and takes an OTP. The submit button builds a query string
 * with createURLParameter and sends it through ServerAPIWrapper.sendOTPToServer, passing this
 * activity as the OnTaskCompleted listener. onTaskCompleted then either opens
 * ResetPasswordStepFour with the address and the code or reports the error. The code field keeps
 * the last submitted OTP so the success branch can forward it. The toolbar back icon calls
 * onBackPressed, and the logo opens a web page when online.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordStepTwo extends Activity implements OnTaskCompleted {

	private Button resetPasswordOtpbtn;
	private TextView userNameForgotPassword, enterOtpForgotPass;
	private EditText otpForgotPass;
	/**
	 * userEmail is set once in onCreate before initializeView reads it; code is overwritten on
	 * each submit and read again when the reply arrives.
	 */
	private String userEmail, code;
	private ImageView myBankLogo, back;
	private CustomTextView toolbarText;
	private static final String FEATURE_NAME = "Forgot Password";
	private final String TAG = "ResetPasswordStepTwo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_two);

		Bundle newData = getIntent().getExtras();
		// If the intent has no extras, newData is null, so the resulting NullPointerException is
		// caught and printed; userEmail stays null and the label then reads "UserName : null".
		try {
			userEmail = newData.getString("userEmail");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initialize all views
		initializeView();
		// initialize all event listners
		onClickListners();

	}

	/**
	 * Must run after userEmail is assigned, because the label text below is built from it.
	 */
	private void initializeView() {
		resetPasswordOtpbtn = (Button) findViewById(R.id.resetPasswordOtpbtn);
		enterOtpForgotPass = (TextView) findViewById(R.id.enterOtpForgotPass);
		otpForgotPass = (EditText) findViewById(R.id.otpForgotPass);
		userNameForgotPassword = (TextView) findViewById(R.id.userNameForgotPassword);
		userNameForgotPassword.setText("UserName : " + userEmail);
		enterOtpForgotPass.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdtwo);
		// This id is looked up through com.solvavel.crop.R rather than this module's R class; if
		// the layout does not contain such a view, setOnClickListener throws NullPointerException.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
		toolbarText.setText(getResources().getString(R.string.resetPassword));
	}

	private void onClickListners() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// As in step one, consuming ACTION_DOWN is what lets ACTION_UP arrive and trigger
				// the link.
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
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"ResetPasswordStepTwo",
									"Need internet connection to complete this action.");
							return true;
						}
						return true;
					}
				}
				return false;
			}
		});

		resetPasswordOtpbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(otpForgotPass.getWindowToken(), 0);
				// Unlike the e-mail in step one, the OTP is not trimmed, so " 12" is sent with its
				// space and whitespace-only input counts as non-empty.
				code = otpForgotPass.getText().toString();

				if (code.equals("")) {
					enterOtpForgotPass.setTextColor(Color.RED);
					CommonHelper.focusEditText(otpForgotPass);
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),
							FEATURE_NAME, "Enter OTP");
				} else {
					enterOtpForgotPass.setTextColor(Color.BLACK);
					// The parameter string is built before the connectivity check but is sent only
					// when online.
					String urlParameter = createURLParameter(userEmail, code);

					// check for internet connection
					if (CommonHelper.isOnline(
							getApplicationContext())) {
						ServerAPIWrapper.sendOTPToServer(
								ResetPasswordStepTwo.this, urlParameter);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Need internet connection to complete this action.");
					}
				}
		}
		});

	}

	/**
	 * For code "1234" and user "jdoe" this builds "?OTP=1234&email=jdoe". The values are URL-encoded.
	 */
	private String createURLParameter(String userEmail, String otp) {
		StringBuilder completeURL = new StringBuilder();
		completeURL.append("?");

		completeURL.append("OTP=");
		completeURL.append(ServerAPIWrapper.encodeQueryValue(otp));

		completeURL.append("&email=");
		completeURL.append(ServerAPIWrapper.encodeQueryValue(userEmail));

		return completeURL.toString();
	}

	@Override
	public void onTaskCompleted(String serviceName, String response,
								int httpStatus) {

		// A 200 reply whose body is "false", in any letter case such as "FALSE", means the OTP was
		// rejected; any other 200 body, including an empty one, moves on to the next step.
		if (httpStatus == 200) {
			// everything fine go for new password

			if (response.equalsIgnoreCase("false")) {
				// Both outcomes clear the OTP field, so a rejected code has to be typed again.
				otpForgotPass.setText("");
				Toast.makeText(ResetPasswordStepTwo.this, "Please Enter valid OTP",
						Toast.LENGTH_LONG).show();
			} else {
				otpForgotPass.setText("");
				Intent nextActivity = new Intent(ResetPasswordStepTwo.this,
						ResetPasswordStepFour.class);
				Bundle dataToSend = new Bundle();
				dataToSend.putString("userEmail", userEmail);
				// ResetPasswordStepFour receives both values under these keys; code holds the
				// value submitted last.
				dataToSend.putString("code", code);
				nextActivity.putExtras(dataToSend);
				startActivity(nextActivity);

			}
		} else if ((httpStatus == 400) || (httpStatus == 401)) {
			// Only the "message" field is shown. A body without it is logged and a general alert appears.
			try {
				JSONObject jsonObject = new JSONObject(response);
				String resMessage = jsonObject.getString("message");
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(),
						FEATURE_NAME, resMessage);
			} catch (JSONException e1) {
				Log.e(TAG, "Json parsing error");
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(),
						FEATURE_NAME, "Couldn't verify OTP. Please try again.");
			}
		} else if (httpStatus == 0) {
			// A status of 0 gets a connection-failure alert instead of an error code.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		}
		// any other status: show the error code
		else {
			// For example, a status of 503 produces "Error Code : 503  Unknown Error. Contact
			// Administrator. ".
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME,
					"Error Code : " + httpStatus
							+ "  Unknown Error. Contact Administrator. ");
		}

	}
}
