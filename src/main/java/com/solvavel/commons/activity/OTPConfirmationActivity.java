/*
 * Runs the screen where a user enters the one-time code that finishes registration. onCreate reads
 * a token from the intent extras, binds the views, wires the listeners and refills the code field
 * from the "OTP" preferences. The complete button posts the code with the stored mobile number
 * through ServerAPIWrapper, and the resend button posts the stored agent ID. Both replies come
 * back through onTaskCompleted, which branches first on the request URL and then on the HTTP
 * status. The terms link saves the typed code before leaving, so onCreate can restore it when this
 * screen is opened again.
 */
package com.solvavel.commons.activity;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnTaskCompleted lets the ServerAPIWrapper calls report back to onTaskCompleted with
 * the request URL, the response body and the status code.
 */
public class OTPConfirmationActivity extends Activity implements OnTaskCompleted{
    private static final String TAG = "OTPConfirmationActivity";
    private Bundle bundle;
    private Button completeRegistrationButton;
    private Button resendVerificationCodeButton;
    private CheckBox acceptTandCbox;
    private CustomTextView termsAndConditionTextView;
    private CustomTextView invalidVerificationTextView;
    private CustomEditText otpEditText;
    private ImageView myBankLogo,back;
    private String otpValue;
    private String token;
    private Context context;
    private CustomTextView toolbarText;
    private int wrongOtpCount = 0;
    /**
     * Extra keys shared with the terms screen: TOKEN is read in onCreate, and both keys are put on
     * the intent that opens TermsAndConditionActivity.
     */
    private final String TOKEN = "token";
    private final String OTPVALUE = "OTPVALUE";
    private final String ERRORCODE = "Error code :";
    /**
     * Holds the server text from the last 400 reply to a verification request, or a generic
     * fallback when that body cannot be parsed.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_dialog);

        // Kept as a field so the listeners and onTaskCompleted can pass it to alerts and toasts.
        context = getLayoutInflater().getContext();

       // If the activity starts without extras, getExtras returns null and getString throws; the
       // catch leaves token null instead of ending the activity.
       try{
           bundle = getIntent().getExtras();
           this.token = bundle.getString(TOKEN);
           Log.d(TAG,"token received");
       }catch(Exception e){
           e.printStackTrace();
           Log.e(TAG,"error during fetching token from registration page");
       }

        getButtonView();
        setOnClickListnerForButtons();
        // Refills the field with the code saved by the terms listener; on a first visit nothing is
        // stored, so the field is set to an empty string.
        SharedPreferences prefs = getSharedPreferences("OTP", Context.MODE_PRIVATE);
        otpEditText.setText(prefs.getString("otp", ""));
    }

    /**
     * Must run before setOnClickListnerForButtons, because that method dereferences the fields
     * assigned here. The back arrow id comes from a different R class than the other views.
     */
    private void getButtonView(){
        completeRegistrationButton = (Button)findViewById(R.id.completeRegistrationButton);
        resendVerificationCodeButton = (Button)findViewById(R.id.resendVerificationCodeButton);
        acceptTandCbox = (CheckBox)findViewById(R.id.acceptTandCbox);
        otpEditText = (CustomEditText)findViewById(R.id.otpEditText);
        termsAndConditionTextView = (CustomTextView) findViewById(R.id.termsAndConditionTextView);
        invalidVerificationTextView = (CustomTextView) findViewById(R.id.invalidVerificationTextView);
        myBankLogo = (ImageView)findViewById(R.id.mybanklogootpcomfirmatiom);
        otpEditText.requestFocus();
        back=(ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);

        // The arrow goes through onBackPressed, which opens Login rather than the previous screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbarText.setText(getResources().getString(R.string.REGISTRATION));
    }

    private void setOnClickListnerForButtons(){
        completeRegistrationButton.setOnClickListener(registrationCompleteListner);
        resendVerificationCodeButton.setOnClickListener(resendVerificationCodeListner);
        termsAndConditionTextView.setOnClickListener(termsAndConditionListner);

        // ACTION_DOWN dims the logo and returns true so that the view goes on receiving the
        // gesture. ACTION_UP restores full opacity and opens the web page in a browser when the
        // device is online. Other actions return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getAction())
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
                            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "OTPConfirmationActivity", "Need internet connection to complete this action.");
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * This activity is finished here, so the typed code is saved under "otp" in the "OTP"
     * preferences first; onCreate reads that key back. commit writes synchronously, so the value
     * is stored before the terms screen starts.
     */
    private View.OnClickListener termsAndConditionListner = new View.OnClickListener() {
        public void onClick(View v) {
            SharedPreferences.Editor editor = getSharedPreferences("OTP", Context.MODE_PRIVATE).edit();
            otpValue = otpEditText.getText().toString();
            editor.putString("otp", otpValue);
            editor.commit();

            // moveTaskToBack(false) only has an effect when this is the task's root activity.
            // finish closes this screen before the terms screen is launched.
            moveTaskToBack(false);
            finish();
            Intent intent = new Intent(OTPConfirmationActivity.this,TermsAndConditionActivity.class);
            intent.putExtra(OTPVALUE, otpValue);
            intent.putExtra(TOKEN, token);
            startActivity(intent);
        }
    };

    /**
     * Checks run in order: terms accepted, then a non-empty code, then connectivity. Only when all
     * three pass is the code posted, together with the mobile number from the "MobileNumber"
     * preferences (an empty string if none is stored). The result arrives in onTaskCompleted.
     */
    private View.OnClickListener registrationCompleteListner = new View.OnClickListener() {
        public void onClick(View v) {
            if (!acceptTandCbox.isChecked()) {
                acceptTandCbox.setFocusable(true);
                CommonHelper.showCustomAlert(context,getLayoutInflater(), "OTP Confirmation", "Please agree to Terms and Conditions." );
                return;
            }

            // Length counts raw characters, so a single space (length 1) passes this check and is
            // sent as the code.
            int length = otpEditText.getText().length();
            if (length > 0){
                otpValue=otpEditText.getText().toString();
                invalidVerificationTextView.setVisibility(View.GONE);
                SharedPreferences mobileNumberPrefs= getSharedPreferences("MobileNumber", Context.MODE_PRIVATE);
                String enterdMobileNo=mobileNumberPrefs.getString("mobileNo", "");

                if(CommonHelper.isOnline(OTPConfirmationActivity.this))
                    ServerAPIWrapper.postVerificationCodeToServer(OTPConfirmationActivity.this, otpValue,enterdMobileNo);
                else
                    CommonHelper.showCustomAlert(context,getLayoutInflater(), "OTP Confirmation", "Need internet connection to complete this action." );

            }else{
                countWrongOtp();
            }
        }
    };

    /**
     * When online, hides the error text, clears the field and requests a new code for the agent ID
     * from the "AgentId" preferences (empty if none is stored). When offline, only an alert is
     * shown.
     */
    private View.OnClickListener resendVerificationCodeListner = new View.OnClickListener() {
        public void onClick(View v) {
            if(CommonHelper.isOnline(OTPConfirmationActivity.this))
            {
                invalidVerificationTextView.setVisibility(View.GONE);

                otpEditText.setText("");
                SharedPreferences AgentIdDetails= getSharedPreferences("AgentId", Context.MODE_PRIVATE);
                String agentId=AgentIdDetails.getString("ID", "");

                ServerAPIWrapper.postToResendVerificationCode(OTPConfirmationActivity.this,agentId);
            } else
                CommonHelper.showCustomAlert(context,getLayoutInflater(), "OTP Confirmation", "Need internet connection to complete this action." );
        }
    };

    /**
     * Reached only when the code field is empty: prompts for a value and increments the counter.
     */
    private void countWrongOtp(){
        CommonHelper.showCustomAlert(context,getLayoutInflater(),"OTP Confirmation","enter OTP value");
        wrongOtpCount ++;
    }

    /**
     * Routes by a substring match on the request URL. A URL that matches neither constant is
     * ignored.
     */
    public void onTaskCompleted(String url, String jsonResponse,int statusCode) {
        if(url.contains(CommonECollectURLs.REG_VERIFICATION_CODE)) {
            Log.d(TAG,""+statusCode);
            // A 200 or 201 only means the request succeeded. The code is accepted only when the
            // body is exactly the string "true"; any other body, such as "false", shows a toast
            // and leaves the user on this screen.
            if (statusCode == 201 || statusCode == 200) {
            if(jsonResponse.equals("true"))
            {
                startActivity(new Intent(this,OTPSucessActivity.class));
            }
            else
                Toast.makeText(context, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
            } else if (statusCode == 500) {
                CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", statusCode + " Unknown Error. Contact Administrator. ");
            } else if (statusCode == 400) {
                // If the 400 body is not JSON or lacks "message", a generic error text is shown.
                try {
                    JSONObject jObject = new JSONObject(jsonResponse);
                    message=jObject.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    message = "Unknown Error. Contact Administrator.";
                }
                // The inline invalid-code text appears only on a 400. The next submission that has
                // a non-empty code hides it again.
                invalidVerificationTextView.setVisibility(View.VISIBLE);
                CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", statusCode + " " + message);
            } else if (statusCode == 401) {
                CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", statusCode + " Access Denied. Un-Authorized user.");
            } else if(statusCode == 0) {
                // A status of 0 is treated as the request never reaching the server.
                CommonHelper.showCustomAlert( context,getLayoutInflater(), "OTP Confirmation", statusCode + " Couldn't establish internet connection." );
            }else {
                // Catches every other status, for example 403 or 404.
                CommonHelper.showCustomAlert(context,getLayoutInflater(), "OTP Confirmation", statusCode + "  Unknown Error. Contact Administrator. " );
            }
        }
        else if(url.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
            // Success is only logged, because the new code arrives outside this screen. Statuses
            // not listed here, such as 404, show no message.
            if(statusCode == 201 || statusCode == 200) {
                Log.d(TAG, "Successful got the verification code");
            }else if( statusCode == 500 || statusCode == 503 || statusCode == 502) {
                CommonHelper.showCustomAlert( context,getLayoutInflater(), "OTP Confirmation", statusCode + " Server error. Please try again later." );
            }else if( statusCode == 400 || statusCode == 401) {
                CommonHelper.showCustomAlert( context,getLayoutInflater(), "OTP Confirmation", statusCode+ " Access Denied. Un-Authorized user." );
            }else if(statusCode == 0) {
                CommonHelper.showCustomAlert( context,getLayoutInflater(), "OTP Confirmation", statusCode+ " Couldn't establish internet connection." );
            }
        }
    }

   /**
    * Catches the hardware back key to ask for confirmation. Returning true consumes the key, so
    * the default handling does not run. Only the "Yes" button set here navigates, through
    * onBackPressed.
    */
   @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){

        if ( keyCode == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog.Builder alertDialogBuilder = CommonHelper.defaultDialog(this,"Are you sure you want to go to the \n previous page ?");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });

            AlertDialog ad = alertDialogBuilder.create();
            // The transparent background lets the dialog's own layout show without the default
            // window frame. The title feature is requested before show, while window features can
            // still be changed.
            ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ad.show();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the default back handling: it opens Login and closes this screen. As a result, the
     * confirmed back key and the toolbar arrow both end on Login.
     */
    @Override
    public void onBackPressed()
    {

        startActivity(new Intent(this,Login.class));
        moveTaskToBack(false);
        finish();
    }

}
