/*
 * Shows one product program passed in as JSON and lets the agent share a plain-text summary of it.
 * onCreate finds the views first, then reads the intent extras, because filling the views needs
 * them in place. Gson turns the extra into a ProductProgramPojo, setDataTOViews writes it into the
 * edit texts and builds mShareMessage, and only then are the listeners attached. The WhatsApp,
 * email and SMS handlers read mShareMessage when tapped, so they send whatever was last built.
 * Other controls go back, open Home, log out, or open a web page when online.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.ErrorMessagesConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

/**
 * @description This class depicts the methods which is used to share the product program details to customers like email,WhatsApp & through message
 */
public class ProductProgramDetailsShareActivity extends Activity implements ErrorMessagesConstants,BundleConstants {

    /**
     * Used as the title of the offline alert shown by the bank-logo handler.
     */
    private String TAG = "Product Program Activity";
    private EditText mProgramNameET,mProductET,mSubProductET,mProductDiscriptionET,mValidityFromDateET,mIntererstRateET;
    private ImageView mShareViaWhatsAppIV,mShareViaEmailIV,mShareViaMessageIV,back;
    private ImageView myBankLogo;
    private Button backButton,saveButton,resetButton,forwardButton,dashBoardButton;
    /**
     * Stays null until a program is loaded; the share handlers treat null as nothing to send.
     */
    private StringBuilder mShareMessage;
    /**
     * Set only from the intent JSON; setDataTOViews assumes it is non-null.
     */
    private ProductProgramPojo mSelectedProductProgram;
    private LinearLayout linearLayout_items;
    private CustomTextView toolbarText;
    private ToggleButton logOut;
    private CustomTextView footerTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_program_share_layout);
        // Views are found before the bundle is read, because fetchProgramDetailsFromBundle fills
        // them through setDataTOViews.
        initializeViews();
        fetchProgramDetailsFromBundle();
        setEventListeners();
    }

    /**
     * Overwrites mShareMessage with fixed placeholder text in the same labelled layout as
     * setDataTOViews, including an Interest Rate line, and drops any message already built.
     */
    private void dummyShareMsg() {
        mShareMessage = new StringBuilder("");
        mShareMessage.append("Program Name         : \t"+"Test Product Name"+"");
        mShareMessage.append("\n");
        mShareMessage.append("Product                   :\t"+"Test Product "+"");
        mShareMessage.append("\n");
        mShareMessage.append("Sub Product          :\t"+"Test Sub Product Name");
        mShareMessage.append("\n");
        mShareMessage.append("Interest Rate            :\t"+"Test Interest Rate");
        mShareMessage.append("\n");
        mShareMessage.append("Validity                  :\t");
        mShareMessage.append("Dummy date");
        mShareMessage.append("\n");
        mShareMessage.append("Description              : \t"+"Dummy Description");
        mShareMessage.append("\n");
        mShareMessage.append("Agent Name              : \t"+"test user");
        mShareMessage.append("\n");
        mShareMessage.append("Agent Mobile No      :\t"+"5550100000");
    }
    /**
     * @description This method is used to apply listen on all buttons
     */
    private void setEventListeners(){

        // ACTION_DOWN dims the logo to 0.6 alpha and returns true so the view also gets the
        // matching ACTION_UP. ACTION_UP restores full alpha and acts; any other action returns
        // false and does nothing.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1.0f);
                        // The web page opens only when CommonHelper reports a connection;
                        // otherwise an alert titled with TAG is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        }else{
                            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),
                                    TAG,"Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        mShareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing at all when no program was loaded.
                if (mShareMessage != null) {

                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // the catch turns that into the install prompt.
                    PackageManager packageManager = getPackageManager();

                    try{
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String shareBody = mShareMessage.toString();

                        // Throws NameNotFoundException when WhatsApp is not installed
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        // setPackage limits the send intent to that one app, so the chooser offers
                        // no other targets.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(intent, "Share with"));
                    }
                    catch(PackageManager.NameNotFoundException e)
                    {
                        Toast.makeText(getApplicationContext(), "Please Install What's App in your mobile", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        mShareViaEmailIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String SUBJECT = "Product Program";
                // TEXT is null when no program was loaded, and the email intent is then skipped.
                String TEXT = mShareMessage != null ? mShareMessage.toString() : null;
                String SEND_TO = "";
                if (TEXT != null)
                    try{
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{SEND_TO});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, TEXT);
                        // The message/rfc822 type asks the system for apps that handle email
                        // rather than every text-sharing app.
                        emailIntent.setType("message/rfc822");
                        startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));
                    }
                    catch (Exception e){
                        // Any exception while starting the chooser is reported with this toast
                        // instead of crashing the activity.
                        Toast.makeText(getApplicationContext(),"No app found to send email",Toast.LENGTH_SHORT).show();
                    }
            }
        });


        mShareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mShareViaMessageIV.setAlpha(.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        mShareViaMessageIV.setAlpha(1.0f);
                        try {

                            // If no program was loaded, mShareMessage is null and this call
                            // throws; the catch below turns that into the failure toast.
                            String SMSTEXT = mShareMessage.toString();
                            if (SMSTEXT != null) {
                                TelephonyManager telMgr = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                                // Only SIM_STATE_ABSENT stops the send. Every other state,
                                // including unknown or locked, falls to the default branch and
                                // opens the SMS app.
                                int simState = telMgr.getSimState();
                                switch (simState) {
                                    case TelephonyManager.SIM_STATE_ABSENT:
                                        //If Found to be absent alert User
                                        Toast.makeText(getApplicationContext(), "No Sim Card!", Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        // Else open the SMS app with the message filled in
                                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                                        // An "sms:" URI with no number opens the messaging app
                                        // with the recipient left for the user. The sms_body extra
                                        // pre-fills the text.
                                        sendIntent.setData(Uri.parse("sms:"));
                                        sendIntent.putExtra("sms_body", SMSTEXT);
                                        startActivity(sendIntent);
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "SMS faild, please try again later!", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is delegated to CommonHelper with this activity as the context.
                CommonHelper.logout(ProductProgramDetailsShareActivity.this);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha(.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backButton.setAlpha(1.0f);
                        // Same as the system back key, so this activity finishes and the previous
                        // screen shows.
                        onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1.0f);
                        // Home is started with no intent flags, so it is pushed on top of this
                        // activity rather than replacing it.
                        Intent h = new Intent(ProductProgramDetailsShareActivity.this, Home.class);
                        startActivity(h);
                        return true;
                    }
                }
                return false;
            }
        });



    }


    /**
     * @description This method is used to initialize the activity views
     */
    private void initializeViews(){

        // Each id is looked up in this activity's layout. Later calls on a missing view would
        // throw NullPointerException.
        myBankLogo=(ImageView) findViewById(R.id.mybanklogo);
        mProgramNameET = (EditText)findViewById(R.id.programNameET);
        mProductET = (EditText)findViewById(R.id.productet);
        mSubProductET = (EditText)findViewById(R.id.subproductet);
        mProductDiscriptionET = (EditText)findViewById(R.id.programdescriptionet);
        mValidityFromDateET = (EditText)findViewById(R.id.validityET);
        mIntererstRateET = (EditText)findViewById(R.id.interersterateet);
        mShareViaWhatsAppIV = (ImageView)findViewById(R.id.shareViaWhatsAppiv);
        mShareViaEmailIV = (ImageView)findViewById(R.id.shareViaEmailiv);
        mShareViaMessageIV = (ImageView)findViewById(R.id.shareviamsgiv);
        logOut=(ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton =(Button) findViewById(R.id.savebtn);
        dashBoardButton =(Button) findViewById(R.id.homebutton);
        resetButton = (Button)  findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        // These three buttons are dimmed here and given no listeners anywhere in this class.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

        // This id comes from the com.solvavel.crop resource class, not the app's own R.
        back =(ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.ProductProgram));
        linearLayout_items = (LinearLayout) findViewById(R.id.linearLayout_items);
        // The items row is forced visible for this screen.
        linearLayout_items.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        // AppUtils writes the current date and time into the footer view.
        AppUtils.setDateandTime(footerTV,this);

    }

    /**
     * @description This method is used to fetch product program details from bundle
     */
    private void fetchProgramDetailsFromBundle() {

        // getExtras returns null when the launching intent carried no extras.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // A missing "selectedProductProgram" key gives a null string, which Gson turns into a
            // null object. The views then stay empty and mShareMessage stays null.
            String selectedProductProgramStringJson = bundle.getString("selectedProductProgram");
            mSelectedProductProgram = new Gson().fromJson(selectedProductProgramStringJson, ProductProgramPojo.class);
            if(mSelectedProductProgram != null){

             setDataTOViews();
            }
        } else {
            // Shown only when the intent has no extras at all. A present bundle with bad or
            // missing JSON fails silently.
            Toast.makeText(getApplicationContext(), "Failed to Fetch Product", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * @description  This method fills the views and builds the share message from the selected program
     */
    private void setDataTOViews() {

        // Requires mSelectedProductProgram to be set; it is called only after the null check in
        // fetchProgramDetailsFromBundle.
        mProductET.setText(mSelectedProductProgram.getProductName());
        mProgramNameET.setText(mSelectedProductProgram.getProgramName());
        mSubProductET.setText(mSelectedProductProgram.getSubProductName());
        mProductDiscriptionET.setText(mSelectedProductProgram.getDescription());
        // Both dates are formatted by DateHelper and joined with " to ", for example "<from> to
        // <to>" in a single field.
        mValidityFromDateET.setText(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidFrom()) + " to " + DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidTo()));

     // Share Message
        mShareMessage = new StringBuilder("");
        // Labels are padded with spaces and followed by a tab so the values roughly line up in a
        // monospaced view. The empty-string concatenations add nothing.
        mShareMessage.append("Program Name         : \t"+mSelectedProductProgram.getProgramName()+"");
        mShareMessage.append("\n");
        mShareMessage.append("Product                   :\t"+mSelectedProductProgram.getProductName()+"");
        mShareMessage.append("\n");
        mShareMessage.append("Sub Product          :\t"+mSelectedProductProgram.getSubProductName());
        mShareMessage.append("\n");
        // The second newline leaves a blank line between Sub Product and Validity.
        mShareMessage.append("\n");
        mShareMessage.append("Validity                  :\t");
        mShareMessage.append(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidFrom())+ " To "+DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidTo()));
        mShareMessage.append("\n");
        mShareMessage.append("Description              : \t"+mSelectedProductProgram.getDescription());
        mShareMessage.append("\n");
        // Agent name and mobile are read from static fields on HomeFragment. Those must be
        // populated before this screen opens, or this line throws NullPointerException.
        mShareMessage.append("Agent Name              : \t"+HomeFragment.agentObj.getFullName());
        mShareMessage.append("\n");
        mShareMessage.append("Agent Mobile No      :\t"+HomeFragment.profileDetails.getPrimaryMobileNumber());


    }

}
