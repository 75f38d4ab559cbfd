package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the new password for the email passed from the previous step. A 200 reply opens step five.
 */
public class ResetPasswordStepFour extends Activity implements OnTaskCompleted{
	private Button resetPasswordSubmitFour,cancelPasswordbtnFour ;
	private EditText newPasswordbtn, confNewPasswordbtn; 
	private TextView newForgotPasswordlab, conNewForgotPasswordlab;
	private ImageView myBankLogo;
	private String userEmail,code;

	private static final String FEATURE_NAME = "Forgot Password";
	private final String TAG = "ResetPasswordStrpFour";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_four);
		// If the intent has no extras, the exception is swallowed and userEmail and code stay
		// null.
		Bundle extras = getIntent().getExtras();
		try {
			userEmail = extras.getString("userEmail");
			code = extras.getString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		initializeView();
		onClickListners();
	}

	
	/**
	*  Initialising view components.
	*/
	private void initializeView()
	{
		resetPasswordSubmitFour = (Button)findViewById(R.id.resetPasswordSubmitFour);
		cancelPasswordbtnFour = (Button)findViewById(R.id.cancelPasswordbtnFour);
		newPasswordbtn = (EditText)findViewById(R.id.newPasswordbtn);
		confNewPasswordbtn = (EditText)findViewById(R.id.confNewPasswordbtn);

		newForgotPasswordlab = (TextView)findViewById(R.id.newForgotPasswordlab);
		conNewForgotPasswordlab = (TextView)findViewById(R.id.conNewForgotPasswordlab);

		// Labels start black. validateUserFields turns a label red when its field is empty and
		// back to black once it is filled.
		newForgotPasswordlab.setTextColor(Color.BLACK);
		conNewForgotPasswordlab.setTextColor(Color.BLACK);

		myBankLogo = (ImageView)findViewById(R.id.mybanklogoresetpwdfour);
	}

	/**
	*  On click listners.
	*  OnTouchListner to redirect mybank site .
	*  Onclick to navigate loginActivity.
	*  On click on submit button to submit new password and confirm password.
	*/
	private void onClickListners() {
		//redirect to mybank website
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction(); 
				switch (action) { 
				case MotionEvent.ACTION_DOWN: { 
					myBankLogo.setAlpha(0.6f); 
					return true; 
				} 


				case MotionEvent.ACTION_UP: { 
					myBankLogo.setAlpha(1.0f); 
					if(CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mybank.example/"));
						startActivity(intent);
					} else
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					return true; 
				} }
				return false; 
			}
		});
		/**
		 * to login screen
		 */
		cancelPasswordbtnFour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only "Yes" navigates; any other way of closing the dialog leaves the user on
				// this screen.
				AlertDialog.Builder dialog = CommonHelper.defaultDialog(ResetPasswordStepFour.this, "Are you sure you want to go to the login page ?");
				dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int which) {
						Intent closeActivity  = new Intent(ResetPasswordStepFour.this, Login.class);
						startActivity(closeActivity);
					}
				});
				AlertDialog alert = dialog.create();
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				// Must be called before show(), because the dialog installs its content when it is
				// first shown.
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
			}
		});

		/**
		 * Password and confirm password are submitted for change
		 */
		resetPasswordSubmitFour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// hides virtual keyboard 
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(newPasswordbtn.getWindowToken(), 0); 
				imm.hideSoftInputFromWindow(confNewPasswordbtn.getWindowToken(), 0); 

				String password = newPasswordbtn.getText().toString();
				String confirmPassword = confNewPasswordbtn.getText().toString();

				// Checks run in order: empty fields, match, format, then connectivity. The first
				// failure shows one alert and stops the submit.
				if(validateUserFields(password, confirmPassword)) {	// checks for empty password fields
					if(password.equals(confirmPassword)) { // password and confirm password check
						if(RegistrationFormValidation.isValidPassword(password)){	// checks criteria for password formatting. 
							// confirmPassword is always equal to password here, yet both are sent.
							String resetPasswordData = createJson(password, confirmPassword);
							if(CommonHelper.isOnline(getApplicationContext())) {
								ServerAPIWrapper.sendResetPassword(ResetPasswordStepFour.this, resetPasswordData);
							} else {
								CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
							}
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,  "Password should contain atleast 8 characters that includes" +
									" one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
						} 
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,  "Password and confirm password were not same");
					}
				}
			}
		});
	}

	/**
	*  Creating Json with userEmail ,password, confirmPassword and the code checked at step two.
	*  ret->returns Json String 
	*/
	private String createJson(String password, String confirmPassword) {
		// A JSONException is only logged, and the object built so far is still returned. With a
		// null userEmail, put() leaves out the "email" key.
		JSONObject object = new JSONObject();
		try {
			object.put("email",userEmail);
			object.put("password", password);
			object.put("confirmPassword", confirmPassword);
			object.put("code", code);
		} catch (JSONException e) {
			Log.e(TAG,"Json creation error");
		}
		return object.toString();
	}

	/**
	*  Checks for empty fields in create password page.
	*  password--> new password
	*  confirmPassword--> confirm password
	*  ret -> returns Boolean
	*/
	private boolean validateUserFields(String password, String confirmPassword) {	// checks for empty password fields
		//Check from the most basic to the least basic conditions
		boolean flag = true;
		// Only the empty string counts as empty; spaces pass. When both fields are empty, only the
		// focus moves and the labels keep their colours.
		if(password.equals("") && confirmPassword.equals(""))
		{
			flag = false;
			CommonHelper.focusEditText(newPasswordbtn); //If all fields are empty, put focus on first edit text to begin with
		}
		else
		{
			//If the fields are not empty, check the other fields one by one. Keep checking if the validation checks for subsequent fields have failed
			flag = true;
			// Each field is checked on its own, so one call can mark one label red and reset the
			// other to black.
			if(password.equals("")) { //validation check on new password edit text field
				CommonHelper.focusEditText(newPasswordbtn);
				newForgotPasswordlab.setTextColor(Color.RED);
				flag = false;				
			} else newForgotPasswordlab.setTextColor(Color.BLACK);
			if(confirmPassword.equals("")) { //validation check on confirm password edit text field
				CommonHelper.focusEditText(confNewPasswordbtn);
				conNewForgotPasswordlab.setTextColor(Color.RED);
				flag = false;
			} else conNewForgotPasswordlab.setTextColor(Color.BLACK);
		}

		// One shared alert, whichever field was empty.
		if(!flag) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,"New Password and Confirm Password are required");
		}
		return flag;
	}

	/**
	*  Api call backs and its results.
	*  url ->String
	*  result->response body of the api
	*  statusCode-> status code of the api
	*/
	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		// Every reply is handled alike, whatever the url. This activity stays on the stack under
		// step five.
		if(statusCode == 200) {
			Intent intent = new Intent(ResetPasswordStepFour.this, ResetPasswordStepFive.class);
			startActivity(intent);
		} else if(statusCode == 400 || statusCode == 401) {
			try {
				// The body must be a JSON object with "message". Otherwise the error is only
				// logged and no alert appears.
				String message = new JSONObject(result).getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, message);
			} catch (JSONException e) {
				Log.e(TAG,"Json parsing error");
			}
		} else if(statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Error Code : "+statusCode + "  Unknown Error. Contact Administrator. ");
		}
	}

	@Override
	public void onBackPressed() {
	}
}
