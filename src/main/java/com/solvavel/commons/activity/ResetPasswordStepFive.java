/*
 * Final screen of the password reset flow, reached after the new password is accepted. It offers
 * an OK button that opens the Login activity and a bank logo that opens the bank website in a
 * browser when online. The back key is disabled, so the way out is the OK button.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.R;

public class ResetPasswordStepFive extends Activity{
	private Button resetPasswordOkFive;
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_five);
		initializeView();
		onClickListners();
	}

/**
*  Initialising view components.
*/
	private void initializeView()
	{
		resetPasswordOkFive = (Button)findViewById(R.id.resetPasswordOkFive);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogoresetpwdfive);
	}

/**
*  On click listners.
*  OnTouchListner to redirect mybank site .
*  Onclick to navigate loginActivity.
*/	
	private void onClickListners() {
		//redirect to mybank website
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN is what lets ACTION_UP reach this listener; the
				// logo dims to 0.6 while held and the website opens on release.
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
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", 
								"Need internet connection to complete this action.");
					return true; 
				} }
				return false; 
			}
		});
		/**
		 * to login screen
		 */
		resetPasswordOkFive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts Login without finishing this activity or setting intent flags, so this
				// screen stays on the back stack.
				Intent intent = new Intent(ResetPasswordStepFive.this,Login.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * The empty body swallows the back key instead of returning to the earlier reset steps.
	 */
	@Override
	public void onBackPressed() {
	}
}
