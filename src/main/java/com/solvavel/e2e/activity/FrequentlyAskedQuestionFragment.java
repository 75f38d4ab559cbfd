/*
 * Lists FAQs fetched from the server and lets the user search them, reset the search, and open one
 * entry in FrequentlyAskedQuestionDetails. onCreateView inflates the layout, binds the views,
 * attaches an adapter over the current list, wires the listeners and then requests the full list
 * through ServerAPIWrapper.getViewFaqs when online. Replies arrive asynchronously in
 * onTaskCompleted, which picks a branch by the endpoint constant contained in the request URL,
 * rebuilds mFrequentlyAskedQuestionList and binds a new adapter. The activity field set in
 * onAttach is the context for every call, which relies on the framework calling onAttach before
 * onCreateView.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.FrequentlyAskedQuestionAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.ensource_fe.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class FrequentlyAskedQuestionFragment extends Fragment implements BundleConstants, OnTaskCompleted {

    private ListView mFrequentlyAskedQuestionListView;
    private EditText mFrequentlyAskedQuestionSearchET;
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private FrequentlyAskedQuestionAdapter mFAQAdapter;
    /**
     * onTaskCompleted replaces this list with a new object instead of refilling it, so the adapter
     * has to be rebuilt after each reply to see the new list.
     */
    private List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
    private Activity activity;
    /**
     * Holds this fragment and is passed to ServerAPIWrapper with each request; it is set in
     * initializeViews, so anything that uses it must run after that.
     */
    private Fragment currentFragmentContext;
    private CustomTextView toolbarText;
    private ImageView back;
    private String TAG = "FAQ's";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the hosting context is an Activity; any other Context would make this cast
        // throw.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frequently_asked_question_layout, container, false);
        initializeViews(view);
        // Binds the list, still empty at this point, so the ListView has an adapter before any
        // reply arrives.
        fillFrequentlyAskedQuestionListView();
        setEventListeners();
        if (E2EHelper.isOnline(activity)) {
            // currentFragmentContext was assigned in initializeViews just above, so the request
            // never receives null here.
            ServerAPIWrapper.getViewFaqs(activity, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }
        return view;
    }

    private void initializeViews(View view) {
        // Assigned first so the listeners and the request set up later in onCreateView can all use
        // it.
        currentFragmentContext = this;
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        // The save button gets the search drawable and acts as the search trigger in
        // setEventListeners.
        saveButton.setBackgroundResource(R.drawable.search);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        mFrequentlyAskedQuestionListView = (ListView) view.findViewById(R.id.frequentlyaskedquestionList);
        mFrequentlyAskedQuestionSearchET = (EditText) view.findViewById(R.id.searchFAQs);
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        // This id comes from the com.solvavel.crop resource class, not this app's R.
        back = (ImageView) view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.faqs));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    private void setEventListeners() {
        // Each touch handler here uses the same pattern: ACTION_DOWN dims the view to 0.6 alpha
        // and returns true to keep the gesture, ACTION_UP restores full alpha and runs the action,
        // and any other action returns false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corp-portal.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        mFrequentlyAskedQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the current adapter; the cast holds because
                // FrequentlyAskedQuestionAdapter is built over FrequentlyAskedQuestionPojo items.
                FrequentlyAskedQuestionPojo selectedItem = (FrequentlyAskedQuestionPojo) mFrequentlyAskedQuestionListView.getItemAtPosition(position);
                Gson gson = new Gson();
                // The item travels as JSON in a String extra, and this key must match the one
                // FrequentlyAskedQuestionDetails reads.
                String strSelectedItem = gson.toJson(selectedItem);
                Intent intent = new Intent(activity, FrequentlyAskedQuestionDetails.class);
                intent.putExtra("selectedFrequentlyAskedQuestion", strSelectedItem);
                startActivity(intent);
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        //back button functionality
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        return true;
                }
                return false;
            }
        });
        //search button functionality
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is trimmed before it is sent, so "  loan " is searched as "loan"; the
                // reply is handled in the POST_SEARCH_FAQS branch of onTaskCompleted.
                ServerAPIWrapper.postSearchFaqs(currentFragmentContext, mFrequentlyAskedQuestionSearchET.getText().toString().trim());
            }
        });
        //reset button functionality
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1f);
                        // Reset clears the query and empties the list, then rebinds so the
                        // ListView shows no rows until the fresh full list comes back from
                        // getViewFaqs.
                        mFrequentlyAskedQuestionSearchET.setText("");
                        mFrequentlyAskedQuestionList.clear();
                        fillFrequentlyAskedQuestionListView();
                        if (E2EHelper.isOnline(activity)) {
                            ServerAPIWrapper.getViewFaqs(activity, currentFragmentContext);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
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
                        Intent intent = new Intent(activity, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
    }

    private void fillFrequentlyAskedQuestionListView() {
        mFAQAdapter = new FrequentlyAskedQuestionAdapter(activity, mFrequentlyAskedQuestionList);
        mFrequentlyAskedQuestionListView.setAdapter(mFAQAdapter);
    }

    @Override
    public void onTaskCompleted(String requestUrl, String response, int responseCode) {
        // A 401 is checked before the URL, so it ends the session whichever endpoint replied.
        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            HomeFragment.logout401error(activity);
        } else {
            Gson gson = new Gson();
            // The branches are tested in order with contains, so a URL that contains more than one
            // constant is handled by the first branch that matches.
            if (requestUrl.contains(E2EConstants.GET_VIEW_FAQS)) {
                // A response code of 0 is treated as the request never reaching the server.
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                    mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    // Gson parses the body as a JSON array and each element is copied into a fresh
                    // list; an empty array "[]" leaves an empty list and an empty ListView.
                    FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojos[] = gson.fromJson(response, FrequentlyAskedQuestionPojo[].class);
                    for (FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojo : frequentlyAskedQuestionPojos) {
                        mFrequentlyAskedQuestionList.add(frequentlyAskedQuestionPojo);
                    }
                    fillFrequentlyAskedQuestionListView();
                } else {
                    // Any other code is shown as a number in the message; for example, 500 shows
                    // "500 Unknown Error. Contact Administrator. ".
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (requestUrl.contains(E2EConstants.GET_VIEW_FAQS_BY_ID)) {
                // For this endpoint only failures produce output: code 0 and codes other than 200
                // and 201 raise the same alerts as the other branches.
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (requestUrl.contains(E2EConstants.POST_SEARCH_FAQS)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                    mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojos[] = gson.fromJson(response, FrequentlyAskedQuestionPojo[].class);
                    for (FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojo : frequentlyAskedQuestionPojos) {
                        mFrequentlyAskedQuestionList.add(frequentlyAskedQuestionPojo);
                    }
                    // The list was just created, so it is never null here; both branches rebind
                    // the adapter, and an empty result also shows a "no FAQs" toast.
                    if (mFrequentlyAskedQuestionList != null && mFrequentlyAskedQuestionList.size() > 0) {
                        fillFrequentlyAskedQuestionListView();
                    } else {
                        fillFrequentlyAskedQuestionListView();
                        Toast.makeText(activity, "Sorry, No FAQs found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            }
        }
    }


    /**
     * Takes no arguments and sets no arguments Bundle; all data is loaded from the server once the
     * view is created.
     */
    public static FrequentlyAskedQuestionFragment newInstance() {
        FrequentlyAskedQuestionFragment fragment = new FrequentlyAskedQuestionFragment();
        return fragment;
    }
}
