/*
 * Shows, as a list, the trail history of the lead whose id is held in
 * MyleadsSummaryActivity.myLeadID. onCreate builds a one-key JSON request from that id and passes
 * it to ServerAPIWrapper.getTrailHistory with this activity as the OnTaskCompleted callback.
 * onTaskCompleted parses the JSON array reply, keeps the first three entries, or every entry once
 * the view-more link has been tapped, and hands them to a new TrailHistoryAdapter. The
 * viewmoreBool flag links the view-more click handler to the reply handler: it is set before the
 * second request so that reply is shown in full.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.TrailHistoryAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrailHistoryActivity extends Activity implements OnTaskCompleted {
    private ToggleButton logOut;
    /**
     * Static so it can be reached without an activity reference. It is assigned in onCreate and
     * cleared in onDestroy, and it finishes the activity only for messages whose what is 0.
     */
    private static Handler exitHandler;
    private Button backBtn, nextBtn, saveBtn, resetBtn, homeBtn;
    private ListView trailHistoryListView;
    private ImageView myBankLogo;
    private final String TAG = TrailHistoryActivity.class.getSimpleName();
    private String leadId;
    private ImageView back;


    private TextView viewMore;

    TrailHistoryAdapter trailHistoryAdapter;
    private List<TrialHistory> trailHistoryListViewData = new ArrayList<>();

    // true once the user asked to see all records
    private boolean viewmoreBool = false;

    @SuppressWarnings("HandlerLeak")
    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, because Android throws once the
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trail_history_main);
        super.onCreate(savedInstanceState);
        // Messages with any other what value are ignored.
        exitHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }

        };
        initializeAllViews();

        // The lead is whichever id the static field held when this activity was created. A later
        // change to that field still affects the view-more request, which reads leadId again.
        leadId = MyleadsSummaryActivity.myLeadID;
        // The reply comes back through onTaskCompleted, because this activity is passed as the
        // callback.
        ServerAPIWrapper.getTrailHistory(TrailHistoryActivity.this, inputJson(leadId));

        // The listeners use fields that initializeAllViews assigns, so this call must come after
        // it.
        clickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops the destroyed activity from staying reachable
        // through the handler.
        exitHandler = null;
    }

    /**
     * to prepare input Json for the trail history API
     */
    private String inputJson(String leadID) {
        // A fresh object given one accumulate call holds a single value, for example
        // {"leadId":"L42"}. If that call throws, the error is only printed and the method still
        // returns the object's string.
        JSONObject input = new JSONObject();
        try {
            input.accumulate("leadId", leadID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return input.toString();
    }

    /*
     * filling data in adapter
     */
    private void fillDataInAdapter(ArrayList<TrialHistory> trailHistory) {
        try {
            // A new adapter is built on every reply, so the full list after view-more replaces the
            // three-row list instead of being added to it.
            trailHistoryAdapter = new TrailHistoryAdapter(this, trailHistory);
            trailHistoryListView.setAdapter(trailHistoryAdapter);
        } catch (Exception e) {

            Log.e(TAG, "error during calling the adapter");
        }
    }

    private void clickListener() {
        // Returning true on ACTION_DOWN is needed to receive the matching ACTION_UP. The logo is
        // dimmed to 0.6 while pressed and restored on release. On release it opens a web page in
        // the browser if the device is online, or shows an alert otherwise.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int eventId = event.getAction();
                switch (eventId) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(i2);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                    }
                    return true;
                    default: {
                        return false;
                    }
                }
            }
        });

        // Logout itself is handled by CommonHelper.logout, which is given this activity.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(TrailHistoryActivity.this);
            }
        });

        // On release it starts Home, sends this task to the back and finishes this screen. Like
        // the logo, it dims on press and returns true on down so that it gets the up event.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int eventId = motionEvent.getAction();
                switch (eventId) {
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha((float) 0.6);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha((float) 1.0);
                        Intent i = new Intent(TrailHistoryActivity.this, Home.class);
                        startActivity(i);
                        moveTaskToBack(false);
                        finish();
                    }
                    return true;
                    default: {
                        return false;
                    }
                }
            }
        });

        // Same press and release pattern, ending in onBackPressed, which the toolbar back image
        // and the hardware back key also use.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int eventId = motionEvent.getAction();
                switch (eventId) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha((float) 0.6);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha((float) 1.0);
                        onBackPressed();
                    }
                    return true;
                    default: {
                        return false;
                    }
                }
            }
        });

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before the request so that onTaskCompleted keeps every
                // entry and hides the link.
                viewmoreBool = true;
                // The whole history is fetched again rather than reusing the first response, for
                // the same lead id that was used in onCreate.
                ServerAPIWrapper.getTrailHistory(TrailHistoryActivity.this, inputJson(leadId));
            }
        });
    }

    /*
     * intialize all views
     */
    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);

        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        trailHistoryListView = (ListView) findViewById(R.id.feedbacklist);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        //get reference to view more View
        viewMore = (TextView) findViewById(R.id.viewMoreId);

        // Next, reset and save are only dimmed to half alpha. No listeners are attached to them in
        // this class.
        nextBtn.setAlpha((float) .5);
        resetBtn.setAlpha((float) .5);
        saveBtn.setAlpha((float) .5);

        // This id comes from the com.solvavel.crop R class, not the app's own R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);

        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        toolbarText.setText("Trail History");


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }

        });
    }

    private CustomTextView toolbarText;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed by returning true, so the default
        // key handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTaskCompleted(String fromServer, String response, int statusCode) {

        try {

            // The reply must be a JSON array. Any other text throws here and is caught below, so
            // the list stays as it was. fromServer and statusCode are not examined.
            JSONArray jsonArray = new JSONArray(response);
            TrialHistory trialHistory = new TrialHistory();
            ArrayList<TrialHistory> trialHistoryList = new ArrayList<TrialHistory>();
            List<TrialHistory> trialHistoryData = new ArrayList<TrialHistory>();
            Gson gson = new Gson();

            /**
             * with 3 entries or fewer there is no need to show the view more button
             */
            if (jsonArray.length() > 3) {
                // The link is shown only when there are more than three entries and the full list
                // has not yet been asked for. For example, five entries on first load show it, the
                // reply after the tap hides it, and three entries hide it.
                if (viewmoreBool == false) {
                    /**
                     * show view more in activity
                     */
                    viewMore.setVisibility(View.VISIBLE);
                } else {
                    /**
                     * hide view more in activity
                     */
                    viewMore.setVisibility(View.GONE);
                }
            } else {
                /**
                 * hide view more in activity
                 */
                viewMore.setVisibility(View.GONE);
            }

            // Each element is turned back into a string and parsed by Gson into a TrialHistory.
            // With five entries and the flag false, i = 0, 1 and 2 are added and i = 3 breaks the
            // loop, giving three rows. With the flag true, all five are added.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);
                trialHistory = gson.fromJson(jObj.toString(), TrialHistory.class);
                /**
                 * Adding data to list
                 */
                // onload initially show 3 records only

                if (viewmoreBool == false && i < 3) {
                    trialHistoryList.add(trialHistory);
                }
                // on click of view more show remaining records
                else if (viewmoreBool == true) {
                    trialHistoryList.add(trialHistory);
                } else {
                    break;
                }
            }

            // An empty array reaches this point and gives an empty list.
            fillDataInAdapter(trialHistoryList);

        } catch (Exception e) {
            // Any parse or view error is only logged. The user sees no message.
            Log.e(TAG, "error to display list");
        }

    }

}
