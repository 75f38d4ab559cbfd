/*
 * Shows one notification's text, passed in the launching Intent, on a screen where four
 * control-bar buttons are dimmed and the dashboard button stays at full opacity. onCreate inflates
 * the layout and looks up the views into fields. Only then does it write the message into the body
 * view, dim the buttons and attach listeners, because those fields stay null until the lookup
 * runs. Touching the logo opens an external web page when the device is online and shows an alert
 * otherwise. The dashboard button leaves this screen for Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.R;

public class NotificationResultActivity extends Activity {

    private CustomTextView notificationHeading,notificationTimeDate,agentNameAndRole,notificationBody;
    private String notificationMessage;
    private LinearLayout notificationContentLayout;
    private Button backButton,saveButton,dashboardButton,cancelButton,nextButton;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private String TAG="Notificatin result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_description);
        Intent intentValues=getIntent();
        // A missing extra yields null, and that null is what gets passed to setText below.
        notificationMessage=intentValues.getStringExtra("notificationMessage");
        getAllUiElements();
        notificationBody.setText(notificationMessage);
        disableControlBarButtons();
        setActions();
    }

    /**
     * This only lowers opacity to half. No listener is attached to these four buttons anywhere in
     * this class.
     */
    private void disableControlBarButtons() {
        backButton.setAlpha(0.5f);
        saveButton.setAlpha(0.5f);
        cancelButton.setAlpha(0.5f);
        nextButton.setAlpha(0.5f);
    }

    private void setActions() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN must return true so the view keeps receiving the gesture and the
                // ACTION_UP branch can run. Any other action returns false.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:

                        myBankLogo.setAlpha(1.0f);
                        // Connectivity is checked on release. A tap while offline shows the custom
                        // alert, with TAG passed alongside the message, instead of starting the
                        // view intent.
                        if(CommonHelper.isOnline(getApplicationContext())) {
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
                            startActivity(myIntent);
                        }else{
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NotificationResultActivity.this.getApplicationContext(), Home.class);
                // With false, moveTaskToBack moves the task only when this activity is its root.
                // finish then closes this screen before Home is started from the application
                // context.
                moveTaskToBack(false);
                finish();
                startActivity(intent);
            }
        });
    }

    private void getAllUiElements() {

        //control bar
        backButton=(Button)findViewById(R.id.backbutton);
        saveButton=(Button)findViewById(R.id.savebtn);
        dashboardButton=(Button)findViewById(R.id.homebutton);
        cancelButton=(Button)findViewById(R.id.resetbtn);
        nextButton=(Button)findViewById(R.id.nextbtn);

        logOut=(ToggleButton)findViewById(R.id.loginbtn);
        myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
        notificationHeading=(CustomTextView)findViewById(R.id.notification_heading);
        notificationTimeDate=(CustomTextView)findViewById(R.id.notification_timedate);
        agentNameAndRole=(CustomTextView)findViewById(R.id.notified_agent);
        notificationBody=(CustomTextView)findViewById(R.id.notification_body);
        notificationContentLayout=(LinearLayout)findViewById(R.id.notification_body_layout);

    }
}
