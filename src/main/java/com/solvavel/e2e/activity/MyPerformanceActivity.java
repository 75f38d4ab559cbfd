/*
 * Shows the performance screen and wires its header controls: onCreate inflates the layout,
 * initializeViews looks up the views and dims some of them, and setEventListeners attaches
 * handlers to them. The logo, back and home controls use raw touch listeners that dim the view
 * while it is pressed and act when the finger lifts. The logo opens a fixed web address in a
 * browser when CommonHelper reports connectivity, and otherwise shows an alert. The back and home
 * controls both start Home, and the logout toggle hands off to CommonHelper.logout.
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
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.R;

public class MyPerformanceActivity extends Activity {
    /**
     * Passed to CommonHelper.showCustomAlert together with the offline message.
     */
    private String TAG = "My Performance Activity";

    private Button backButton;
    private Button dashBoardButton;
    private Button forwardButton;
    private Button saveButton;
    private Button resetButton;

    private ImageView myBankLogo;

    private ToggleButton logOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_performance_activity);

        // initializeViews must run before setEventListeners, because the listeners are attached to
        // fields it assigns; swapping the two calls would throw NullPointerException.
        initializeViews();
        setEventListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initializeViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        // The save button's background is set to the search drawable at runtime, overriding any
        // background the layout gives it.
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);

        // Forward, save and reset start at 0.6 alpha, the same value the touch handlers use to
        // show a pressed control.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
    }

    private void setEventListeners() {
        //mybanklogo
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN claims the gesture so the later ACTION_UP is
                // delivered here; every other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);

                        // The application context is used both for the connectivity check and for
                        // the alert.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }

                        return true;
                }
                return false;
            }
        });

        //Logout
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity itself is passed here, not the application context.
                CommonHelper.logout(MyPerformanceActivity.this);
            }
        });

        //Back button
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        // Starts a new Home activity instead of finishing this one, so this screen
                        // stays on the back stack.
                        Intent intent = new Intent(MyPerformanceActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });

        //dashboard button
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        Intent intent = new Intent(MyPerformanceActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
    }
}
