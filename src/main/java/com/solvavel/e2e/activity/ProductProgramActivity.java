/*
 * Shows a list of product programs fetched from the server, lets the user narrow it, and opens a
 * chosen program for sharing. onCreate binds the views, wires the listeners and then asks
 * ServerAPIWrapper for programs with an empty query, passing this activity as the callback.
 * Replies arrive in onTaskCompleted, which parses the JSON array into mProductProgramList and
 * builds a fresh ProductProgramAdapter through fillProductProgramListView. Typing in the search
 * field filters the current adapter in place, while the two search-style buttons send the trimmed,
 * encoded text back to the server and replace the list. Tapping a row serializes that program with
 * Gson and hands it to ProductProgramDetailsShareActivity.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ProductProgramAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductProgramActivity extends Activity implements BundleConstants, OnTaskCompleted {

    /**
     * Used both as the log tag and as the title of the alerts this screen shows.
     */
    private String TAG = "Product Program";

    private ListView mProductProgramListView;
    /**
     * Holds the programs from the most recent successful reply; it is rebuilt from scratch on each
     * 200 or 201 reply rather than appended to.
     */
    private List<ProductProgramPojo> mProductProgramList;
    private EditText mProductProgramSearchET;
    /**
     * Stays null until a reply with at least one program arrives, and is set back to null when a
     * reply is empty, so the search watcher can skip filtering.
     */
    private ProductProgramAdapter mProductProgramAdapter;
    private ToggleButton logOut;
    private Button resetButton;
    private Button saveButton;
    private Button backButton;
    private Button dashBoardButton;
    private Button forwardButton;
    private CustomButton searchBtn;

    private CustomTextView toolbarText;
    private ImageView back;
    private ImageView myBankLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_program_layout);
        // Views must be looked up before listeners are attached, because setEventListeners
        // dereferences the fields that initializeViews fills; reversing the two calls would throw
        // a NullPointerException.
        initializeViews();
        setEventListeners();
        // The first request uses an empty query string, so the list shown on entry comes from
        // whatever the server returns for no search text.
        ServerAPIWrapper.getViewLastFiveProgram(this, "");

    }

    private void setEventListeners() {

        // Each touch listener here dims its view to 0.6 alpha on press and restores it on release,
        // acting as pressed-state feedback.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        // Returning true on ACTION_DOWN claims the gesture; without it Android
                        // would not deliver the matching ACTION_UP to this listener and the action
                        // below would never run.
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The web page is opened only when a connection is reported; otherwise an
                        // alert explains why nothing happened.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bankportal.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        mProductProgramListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listview, View v, int pos, long arg3) {
                // The item comes from the list view's current adapter, so after a local filter the
                // position maps to the filtered rows, not the original reply order.
                ProductProgramPojo productProgramPojo = (ProductProgramPojo) mProductProgramListView.getItemAtPosition(pos);
                Gson gson = new Gson();
                // The program is passed as a JSON string rather than as an object; the receiving
                // activity must read the extra named "selectedProductProgram" and parse it back
                // with the same model class.
                String jsonObject = gson.toJson(productProgramPojo);
                Intent intent = new Intent(getApplicationContext(), ProductProgramDetailsShareActivity.class);
                intent.putExtra("selectedProductProgram", jsonObject);
                startActivity(intent);
            }
        });

        mProductProgramSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Before the first non-empty reply there is no adapter, so typed text is ignored
                // until data arrives.
                if (mProductProgramAdapter != null) {
                    // The query is lowercased with the device's default locale before filtering;
                    // for example, typing "Home" filters with "home".
                    String query = mProductProgramSearchET.getText().toString().toLowerCase(Locale.getDefault());
                    mProductProgramAdapter.filter(query);
                }


            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(ProductProgramActivity.this);

            }
        });
        // Hides the soft keyboard before leaving so it does not stay open over the Home screen.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1);
                        CommonHelper.hideKeyboard(ProductProgramActivity.this);
                        Intent intent = new Intent(ProductProgramActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }

                return false;
            }
        });
        // Same as the back button but without hiding the keyboard first.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1);
                        Intent intent = new Intent(ProductProgramActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }

                return false;
            }
        });

        // Only gives the press feedback; release triggers no further action.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1);
                        return true;
                }

                return false;
            }
        });
        // Unlike the other buttons, pressing does not change alpha here; the button stays at the
        // 0.6 set in initializeViews.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Trimming comes first so that leading or trailing spaces do not become
                        // %20. The text is URL-encoded: "home loan" is sent as "home%20loan".
                        String str = mProductProgramSearchET.getText().toString().trim();
                        str = Uri.encode(str);
                        ServerAPIWrapper.getViewLastFiveProgram(ProductProgramActivity.this, str);
                        return true;
                }

                return false;
            }
        });
        // Both this button and saveButton run the same server search, so either one refreshes the
        // list from the server.
        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        return true;
                    case MotionEvent.ACTION_UP:
                        // Same search as the save button: the trimmed text, URL-encoded,
                        // is sent as the query.
                        String str = mProductProgramSearchET.getText().toString().trim();
                        str = Uri.encode(str);
                        ServerAPIWrapper.getViewLastFiveProgram(ProductProgramActivity.this, str);
                        return true;
                }

                return false;
            }
        });


    }


    private void fillProductProgramListView() {
        // A new adapter is built on each call over the list just parsed; filter is not called
        // here, so text already in the search field is not reapplied to the new rows.
        mProductProgramAdapter = new ProductProgramAdapter(this, mProductProgramList);
        mProductProgramListView.setAdapter(mProductProgramAdapter);

    }

    private void initializeViews() {
        mProductProgramListView = (ListView) findViewById(R.id.productProgramsListView);
        mProductProgramSearchET = (EditText) findViewById(R.id.searchProductProgramET);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        // The save button is given the search image and the server search action, so to the user
        // it works as a second search button.
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // Both buttons start dimmed to 0.6 alpha; saveButton keeps that look because its touch
        // listener never changes alpha.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        searchBtn = (CustomButton) findViewById(R.id.searchBtn);

        // This id is taken from com.solvavel.crop.R, not from this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText= (CustomTextView) findViewById(R.id.toolbarText);
        // The toolbar title comes from the string resource rather than from TAG.
        toolbarText.setText(getResources().getString(R.string.ProductProgram));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back image uses the system back behaviour, which differs from
                // backButton, which starts Home as a new screen.
                onBackPressed();
            }
        });
    }

    @Override
    public void onTaskCompleted(String METHOD_NAME, String response, int statusCode) {


        // A 401 is checked before the method name, so an unauthorized reply to any request ends
        // the session through HomeFragment.logout401error.
        if (statusCode == 401) {
            HomeFragment.logout401error(ProductProgramActivity.this);
        } else if (METHOD_NAME.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {
            // A status of 0 is treated as no connection, and an alert with an empty title is
            // shown.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                mProductProgramList = new ArrayList<>();

                // The body must be a JSON array; for example, a body with two program objects
                // gives an array of length 2, the list holds 2 rows and a new adapter is set.
                ProductProgramPojo[] programs = gson.fromJson(response, ProductProgramPojo[].class);
                // Gson yields null for an empty body
                if (programs != null) {
                    for (ProductProgramPojo productProgramPojo : programs) {
                        mProductProgramList.add(productProgramPojo);
                    }
                }
                // When the reply holds no programs, the list view is cleared and a toast is shown.
                if (mProductProgramList != null && mProductProgramList.size() > 0) {
                    fillProductProgramListView();
                } else {
                    // Setting the adapter to null clears the previous rows and makes the search
                    // watcher stop filtering until the next non-empty reply.
                    mProductProgramAdapter = null;
                    mProductProgramListView.setAdapter(null);
                    Toast.makeText(getApplicationContext(), "Sorry, No Program found", Toast.LENGTH_SHORT).show();

                }
            } else if (statusCode == 500) {
                // A 500 is both logged and shown to the user as "Error Code 500".
                Log.e(TAG, "Error in GETROLES onTaskComplet() status code is 500");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode);
            } else if (statusCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "" + "Access Denied. Un-Authorized user.");
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "" + "Couldn't establish internet connection.");
            } else {
                // Any other status, for example 404, shows only "Error Code 404" and leaves the
                // current list unchanged.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode);
            }

        } else if (METHOD_NAME.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                mProductProgramList = new ArrayList<>();

                ProductProgramPojo[] programs = gson.fromJson(response, ProductProgramPojo[].class);
                // Gson yields null for an empty body
                if (programs != null) {
                    for (ProductProgramPojo productProgramPojo : programs) {
                        mProductProgramList.add(productProgramPojo);
                    }
                }
                if (mProductProgramList != null && mProductProgramList.size() > 0) {
                    fillProductProgramListView();
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry, No Program found", Toast.LENGTH_SHORT).show();

                }
            } else if (statusCode == 500) {
                Log.e(TAG, "Error in GETROLES onTaskComplet() status code is 500");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode);
            } else if (statusCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "" + "Access Denied. Un-Authorized user.");
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "" + "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode);
            }
        }
    }
}
