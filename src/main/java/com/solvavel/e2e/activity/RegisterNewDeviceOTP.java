/*
 * Screen where the user enters a one-time code to register the current device, after arriving with
 * the account email in the intent extras. onCreate reads that email, binds the views and then
 * installs the listeners, which dereference the bound views. Resend posts the email as JSON, and
 * submit posts the code with the device ID. ServerAPIWrapper sends both requests with this
 * activity as the callback, so onTaskCompleted tells them apart by URL suffix and then branches on
 * the HTTP status. A successful code submission opens the Login screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ensource_fe.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewDeviceOTP extends Activity implements
		OnTaskCompleted {
	private EditText otpEditText;
	private TextView otpTextView;
	private TextView reSendOTP;
	private Button submitOTP;
	private Bundle bundle;
	private Context context;
	private String username;
	private String imeiNumber;
	private TelephonyManager tel;
	private ImageView myBankLogo;
	/**
	 * Used as the log tag and also as the title of the logo's offline alert.
	 */
	private final String TAG = "RegisterNewDevice";
	
	/**
	 * Title shown on the alerts raised by this screen.
	 */
	protected static final String FEATURE_NAME = "Register New Device";

	protected void onCreate(final Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.register_new_device_otp);
		context = this.getLayoutInflater().getContext();
		// get the user name passed in the intent extras
		try {
			// If the intent has no extras, the null bundle throws here, the catch logs it, and
			// username stays null for later resend requests.
			bundle = getIntent().getExtras();
			username = bundle.getString("userEmail");
			Log.d(TAG, "token  " + username);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "error during fetching token from register new device page");
		}
		// The layout must already be set so findViewById can resolve the views, and views must be
		// bound before onClickListners uses them.
		initializeView();
		onClickListners();
	}

	/* initialize the layout element and styles */
	private void initializeView() {
		submitOTP = (Button) findViewById(R.id.submitOTP);
		otpEditText = (EditText) findViewById(R.id.otpEditTextRegister);
		otpTextView = (TextView) findViewById(R.id.otpTextViewRegister);
		otpTextView.setTextColor(Color.BLACK);
		reSendOTP = (TextView) findViewById(R.id.resendOTPTextView);
		myBankLogo = (ImageView) findViewById(R.id.myBankLogo2);
	}


	/* on click listeners for diffrent elements on the page */
	private void onClickListners() {
		// Returning true on ACTION_DOWN keeps the touch stream, so ACTION_UP arrives to restore
		// the alpha and open the browser; other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1.0f);
					if(CommonHelper.isOnline(getApplicationContext())){
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.mybank.example/"));
					startActivity(intent);
					}
					else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});
		reSendOTP.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				if (CommonHelper.isOnline(RegisterNewDeviceOTP.this)) {
					// Resend reuses the email from the intent extras, so no input is read from the
					// screen.
					String jsonToSendUsername = createJson(username);
					ServerAPIWrapper.sendUserNameToServerToRegisterDevice(RegisterNewDeviceOTP.this,
							jsonToSendUsername, null);
				} else {
					CommonHelper.showCustomAlert(context,
							getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
				}
			}
		});
	
		submitOTP.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				String OTPnumber = otpEditText.getText().toString();
				// Both conditions only hold for an empty field, so whitespace such as " " is not
				// caught and is sent as the code.
				if (OTPnumber.equals("")
						&& otpEditText.getText().length() <= 0) {
					otpTextView.setTextColor(Color.RED);
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME, "Enter OTP");
					CommonHelper.focusEditText(otpEditText);
				} else {
					// The device ID is read before the connectivity check, so it is fetched even
					// when the request is not sent.
					String imei = getIMEINumber();
					String json = createJsonOTP(OTPnumber, imei);
					if (CommonHelper.isOnline(getApplicationContext())) {
						ServerAPIWrapper.sendOTPAndIMEINUmberTOServer(RegisterNewDeviceOTP.this, json, null);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME, "Need internet connection to complete this action.");
					}
				}
			}
		});
	}

	/* Create JSON object */
	private String createJson(String username) {
		// If put throws, the object is serialized as it stands, giving "{}" here.
		JSONObject postJSON = new JSONObject();
		try {
			postJSON.put("userName", username);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postJSON.toString();
	}

	/* Create JSON object */
	private String createJsonOTP(String otp, String imei) {
		// For code "4821" this yields {"otp":"4821","imei":<device ID>}; if the second put throws,
		// only the otp key is sent.
		JSONObject postJSON = new JSONObject();
		try {
			postJSON.put("otp", otp);
			postJSON.put("imei", imei);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postJSON.toString();
	}
	/* get the IMEI number of the device */
	private String getIMEINumber() {
		// Each call overwrites the tel and imeiNumber fields with fresh values.
		tel = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		imeiNumber = tel.getDeviceId();
		return imeiNumber;
	}
	/* Handle the responses from the server */
	public void onTaskCompleted(String url, String response, int responseCode) {
		// One callback serves both requests, so the URL suffix selects the handler and the status
		// code selects the message.
		if (url.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE)) {
			if (responseCode == 200) {
				CommonHelper.showCustomAlertSuccess(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME, "OTP send successfully");
			} else if (responseCode == 400
					|| responseCode == 401) {
				try {
					JSONObject postJSON = new JSONObject(response);
					// The first attempt reads the error array under the first key inside
					// modelState. A JSONException, such as a missing key, falls to the catch,
					// which retries under "model.Email". Each array element appears as its own
					// alert.
					JSONArray jsonArrayErrors = postJSON.getJSONObject(
							"modelState").getJSONArray("");
					for (int i = 0; i < jsonArrayErrors.length(); i++) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME, jsonArrayErrors
										.get(i).toString());
					}
				} catch (JSONException e) {
					Log.e(TAG, "Json parsing error");
					try {
						JSONObject postJSON = new JSONObject(response);
						JSONArray jsonArrayErrors = postJSON.getJSONObject(
								"modelState").getJSONArray("model.Email");
						for (int i = 0; i < jsonArrayErrors.length(); i++) {
							CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURE_NAME,
									jsonArrayErrors.get(i).toString());
						}
					} catch (Exception ex) {
						Log.e(TAG, "Json parsing error");
					}
					Log.e(TAG, "Json parsing error");
				}
			} else if (responseCode == 0) {
				// A status of 0 is treated as the request never reaching the server.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME, "Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME, "Error Code : "
								+ responseCode
								+ "  Unknown Error. Contact Administrator. ");
			}
		} else if (url.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI)) {
			// Either 200 or 201 counts as a registered device: a toast is shown and Login is
			// started.
			if (responseCode == 201
					|| responseCode == 200) {
					Log.d(TAG, "Successful got the verification code");
					Toast.makeText(this, "New Device Registered Successfully", Toast.LENGTH_LONG).show();
					startActivity(new Intent(context,
							Login.class));
			} else if (responseCode == 500
					|| responseCode == 503
					|| responseCode == 502) {
				CommonHelper.showCustomAlert(context,
						getLayoutInflater(), FEATURE_NAME, responseCode + " Server error. Contact Administrator."
								);
			} else if (responseCode == 400
					|| responseCode == 401) {
				CommonHelper.showCustomAlert(context,
						getLayoutInflater(), FEATURE_NAME, responseCode + " Please enter valid OTP"
								);
			} else if (responseCode == 0) {
				// Any status not listed in this branch, for example 404, produces no message.
				CommonHelper.showCustomAlert(context,
						getLayoutInflater(), FEATURE_NAME, responseCode
								+ " Couldn't establish internet connection.");
			}
		}
	}
}
