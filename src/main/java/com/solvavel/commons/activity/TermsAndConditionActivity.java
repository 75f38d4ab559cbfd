/*
 * Shows a terms-and-conditions screen and routes the user on from it. onCreate reads a token from
 * the launching intent, looks up the two buttons and the logo, and attaches their listeners.
 * Accepting, or confirming the back dialog, opens OTPConfirmationActivity with that token.
 * Rejecting returns to Login. Pressing the logo opens the bank website when the device is online.
 * onTaskCompleted turns the HTTP status of a verification-code request into a toast, or into the
 * success screen.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsAndConditionActivity extends Activity implements OnTaskCompleted{

	private Button acceptButton;
	private Button rejectButton;
	private String message;

	private String otpValue;
	private String token;
	private ImageView myBankLogo;
	private final String TOKEN = "token";
	private final String OTPVALUE = "OTPVALUE";
	private static final String TAG = "TermsAndConditionActivity";
	private final String ERRORCODE = "Error code :";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.terms_and_condition);

		// If the launching intent has no extras, the null Bundle throws inside this try. The error
		// is logged and token and otpValue stay null, so accept and back then forward a null
		// token.
		try {
		Bundle extras = getIntent().getExtras();
		otpValue = extras.getString(OTPVALUE);
		token = extras.getString(TOKEN);
		}catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "error during fetching token");
		}
		// The views must be looked up before the listeners are attached, because
		// setOnClickListnerForButtons dereferences the fields that getButtonView fills.
		getButtonView();
		setOnClickListnerForButtons();
	}

	private void getButtonView(){
		acceptButton = (Button) findViewById(R.id.acceptButton);
		rejectButton = (Button) findViewById(R.id.rejectButton);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogoterms);
	}

	private void setOnClickListnerForButtons(){
		acceptButton.setOnClickListener(acceptListner);
		rejectButton.setOnClickListener(rejectListner);
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			// Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered here.
			// Dimming to 0.6 alpha gives press feedback, and ACTION_UP restores full alpha before
			// acting. Other actions return false.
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
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");
				}
	            return true;
			}
			return false;
		}
	});
}
	private View.OnClickListener acceptListner=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TermsAndConditionActivity.this,
					OTPConfirmationActivity.class);
			intent.putExtra(TOKEN, token);
			startActivity(intent);
			// Each exit path starts the next screen, sends the task to the background and
			// finishes, so this screen is not left on the back stack.
			moveTaskToBack(false);
			finish();
		}
	};
	private View.OnClickListener rejectListner=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent iLogin=new Intent(getBaseContext(),Login.class);
			startActivity(iLogin);
			moveTaskToBack(false);
			finish();
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted. Returning true consumes it, so the system back
		// handling does not run unless the user confirms.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = CommonHelper.defaultDialog(this, "Are you sure you want to go to the \n previous page ?");
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// This calls the overridden onBackPressed below, so confirming goes forward to
					// OTPConfirmationActivity with the token rather than closing the activity
					// normally.
					onBackPressed();
				}
			});
			AlertDialog alert = builder.create();
			alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The window feature is requested after create() but before show(), while the dialog's
			// content has not yet been installed.
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		Intent i=new Intent(TermsAndConditionActivity.this,OTPConfirmationActivity.class);
		i.putExtra(TOKEN, token);
		startActivity(i);
		moveTaskToBack(false);
		finish();
	}
		
	@Override
	public void onTaskCompleted(String requestType, String response,
			int httpCode) {
		// The request type is matched by substring, so it only has to contain the
		// REG_VERIFICATION_CODE constant. Other request types are ignored.
		if(requestType.contains(CommonECollectURLs.REG_VERIFICATION_CODE)){
			Log.d(TAG, httpCode+"");
			 // Both 200 and 201 count as success. Status 0 is treated as no connection rather than
			 // as a server reply.
			 if (httpCode == 201 || httpCode == 200) {
				Intent intent = new Intent(TermsAndConditionActivity.this, OTPSucessActivity.class);
				startActivity(intent);
			}else if(httpCode == 500){
				Toast.makeText(TermsAndConditionActivity.this, ERRORCODE+" "+httpCode+"  Unknown Error. Contact Administrator. ", Toast.LENGTH_SHORT).show();
			}else if(httpCode == 400){
				// For a 400 response the server's "message" field is shown. If the body is not
				// JSON or lacks that field, the generic error text with the code is shown instead,
				// so message is never left stale for this toast.
				try {
					JSONObject jsonObj=new JSONObject(response);
					message=jsonObj.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
					message = ERRORCODE+" "+httpCode+"  Unknown Error. Contact Administrator. ";
				}
				Toast.makeText(TermsAndConditionActivity.this, message, Toast.LENGTH_SHORT).show();
			}else if(httpCode==401){
				Toast.makeText(TermsAndConditionActivity.this, "Access Denied. Un-Authorized user.", Toast.LENGTH_SHORT).show();
			}else if(httpCode==0){
				Toast.makeText(TermsAndConditionActivity.this, "Couldn't establish internet connection.", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(TermsAndConditionActivity.this, ERRORCODE+" "+httpCode+"  Unknown Error. Contact Administrator. ", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
