/*
 * Confirmation screen shown after a code is accepted. onCreate sets the layout, binds the views,
 * and then wires the OK button and the logo. OK closes this screen and opens Login. onBackPressed
 * is overridden to do nothing, so neither the back key nor the toolbar arrow leaves this screen.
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
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.R;

public class OTPSucessActivity extends Activity{
	private Button otpOkButton;
	private ImageView myBankLogo,back;
	private CustomTextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otp_confirmation);
        getButtonView();
        setOnClickListnerForButtons();
    }
	
	/**
	 * Must run before setOnClickListnerForButtons, because that method dereferences otpOkButton
	 * and myBankLogo.
	 */
	private void getButtonView(){
		otpOkButton = (Button)findViewById(R.id.otpOkButton);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogootpsuccess);
		back=(ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);

		// Because onBackPressed is empty in this class, tapping the arrow has no visible effect.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.REGISTRATION));
	}
	
	private void setOnClickListnerForButtons(){
		otpOkButton.setOnClickListener(otpCompleteListner);

	// Same gesture handling as the confirmation screen: dim on press, restore and open the web
	// page on release when online, and show an alert otherwise.
	myBankLogo.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha(1.0f);
					if(CommonHelper.isOnline(getApplicationContext()))
					{
						Intent in= new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank.example/"));
						startActivity(in);
					}
					else
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "OTP Success ", "Need internet connection to complete this action.");
					return true;
			}
			return false;
		}
	});
	}

	/**
	 * finish is called before Login is started, so this screen is removed and Login is not stacked
	 * on top of it.
	 */
	private View.OnClickListener otpCompleteListner = new View.OnClickListener() {
	    public void onClick(View v) {
			moveTaskToBack(false);
			finish();
		Intent in = new Intent(OTPSucessActivity.this, Login.class);
		startActivity(in);
	    }
	};

// Back navigation is disabled on this screen.
@Override
public void onBackPressed()
{
	return;
}

}
