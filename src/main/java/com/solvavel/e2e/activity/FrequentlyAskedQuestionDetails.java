/*
 * Shows one FAQ entry's question and long answer. The entry arrives as a JSON string in the
 * launching Intent's extras under the key "selectedFrequentlyAskedQuestion" and Gson turns it back
 * into a FrequentlyAskedQuestionPojo. onCreate inflates the layout, looks up the views, attaches
 * the header handlers and only then reads the extras, because both the handlers and the text
 * setters use fields filled in by the view lookup. The header logo opens a web page when the
 * device is online, the toggle logs out, and the back and dashboard buttons navigate away.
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.ensource_fe.R;

public class FrequentlyAskedQuestionDetails extends Activity implements BundleConstants {
    private String TAG = "Frequently Asked Questions";
    private TextView mFAQsQUestion;
    private TextView mFAQsAnswer;
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    /**
     * Set only when the launching Intent carries extras; otherwise it stays null and
     * setDataTOViews is never called.
     */
    private FrequentlyAskedQuestionPojo mSelectedFAQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frequently_asked_question_detail_layout);
        initializeViews();
        setEventListeners();
        // Must come after initializeViews, since setDataTOViews writes into the TextViews found
        // there.
        fetchFAQDetailsFromBundle();
    }


    private void setEventListeners() {
        // Every touch handler here follows the same pattern: ACTION_DOWN dims the view to 0.6
        // alpha as pressed feedback and returns true so the view keeps getting the gesture,
        // ACTION_UP restores full alpha and runs the action, and any other action returns false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // The browser is launched only when CommonHelper reports a connection;
                        // otherwise a custom alert titled with TAG is shown instead.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corp-portal.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(FrequentlyAskedQuestionDetails.this);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        // Home is started without finishing this activity, so this screen stays on
                        // the back stack beneath it.
                        Intent intent = new Intent(FrequentlyAskedQuestionDetails.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
    }

    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // Forward, save and reset are dimmed to 0.6 alpha and get no listeners in this class.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

        mFAQsQUestion = (TextView) findViewById(R.id.freqAskedQuestionDetail);
        mFAQsAnswer = (TextView) findViewById(R.id.freqAnswerDetail);
    }


    private void fetchFAQDetailsFromBundle() {
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the Intent was started with no extras at all; then only a toast
        // appears and the TextViews keep their layout text.
        if (bundle != null) {
            String faqString = bundle.getString("selectedFrequentlyAskedQuestion");
            Gson gson = new Gson();
            mSelectedFAQ = gson.fromJson(faqString, FrequentlyAskedQuestionPojo.class);
            setDataTOViews();
        } else {
            Toast.makeText(getApplicationContext(), "Failed to Fetch Product", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Assumes mSelectedFAQ was set by fetchFAQDetailsFromBundle.
     */
    private void setDataTOViews() {
        mFAQsQUestion.setText(mSelectedFAQ.getQuestion());
        mFAQsAnswer.setText(mSelectedFAQ.getLongAnswer());
    }
}
