/*
 * Shows, in a dialog fragment, the applications assigned to the user and lets them open one in
 * MyQueueSummaryActivity. Every server reply comes back through onTaskCompleted, which tells them
 * apart by URL and by the static isCallingFirstTime flag. The first reply fills the list and
 * caches its raw JSON under "AssignLead". The adapter reports row checks through onViewClick. The
 * View button then runs a chain: a queue search with blank filters, a match of the checked lead's
 * id against the results, a lead-by-id request, and finally the start of the summary screen. Along
 * this chain several SharedPreferences files are cleared or overwritten, and the static
 * MyQueueSummaryActivity.selectedLeadData is set.
 */
package com.solvavel.e2e.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.activity.converts.adapters.dashboard.NewApplicantsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignedApplicationFragment extends DialogFragment implements View.OnClickListener, OnTaskCompleted, CallBackListner {

    /**
     * Static, so its value is shared by every instance. hitApi sets it just before the request,
     * and the next reply of any kind clears it. That reply always takes the first-load branch,
     * even when its URL is not the assigned-program one; in that case the reply is simply dropped.
     */
    public static boolean isCallingFirstTime;
    private TextView mHeadingTxtView;
    private ListView mListView;
    private CustomTextView footerTV;
    private TextView noDataTxtView;
    private Button mBtnView, mBtnCheckLater;
    /**
     * Assigned in onAttach before onCreateView runs. It is later cast to Activity for alerts and
     * logout, so it must be an Activity.
     */
    private Context mContext;
    private NewApplicantsAdapter mAdapter;
    private List<AssignedApplicationResponse> mListOfAssignLead;
    private String TAG = "Assigned Application";
    /**
     * Set only by onViewClick and holds the state of the most recently clicked row. The View
     * button is refused while it is false.
     */
    private boolean isChecked;
    /**
     * Index into mListOfAssignLead that callGetLeadApi reads. It stays 0 until a row is clicked.
     */
    private int position;
    /**
     * Results of the queue search. callGetLeadApi scans them for the checked lead's id.
     */
    private SearchMyLead[] myLeadData;
    private boolean isLeadMatched;
    /**
     * Kept between the lead-by-id request and its reply so the reply can be saved together with
     * the id it belongs to.
     */
    private String leadId;

    public AssignedApplicationFragment() {

    }

    /**
     * Takes no arguments. All data is loaded by the request made in onCreateView.
     */
    public static AssignedApplicationFragment newInstance() {
        AssignedApplicationFragment fragment = new AssignedApplicationFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.new_assigned_application_fragment, container, false);
        initializeView(mFragmentView);
        // Fires a new request every time the view is created. The list is filled later, when
        // onTaskCompleted receives the reply.
        hitApi();
        return mFragmentView;
    }

    private void initializeView(View view) {
        mHeadingTxtView = (TextView) view.findViewById(R.id.headdingTV);
        mListView = (ListView) view.findViewById(R.id.listView);
        mBtnView = (Button) view.findViewById(R.id.btnView);
        mBtnCheckLater = (Button) view.findViewById(R.id.btnCheckLater);
        noDataTxtView = (TextView) view.findViewById(R.id.no_data_found_layout);

        mBtnView.setOnClickListener(this);
        mBtnCheckLater.setOnClickListener(this);
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,getActivity());
    }

    /**
     * Sets the static flag before sending the request so the reply is routed to the first-load
     * branch.
     */
    public void hitApi() {
        isCallingFirstTime = true;
        ServerAPIWrapper.getAllAssignApplication(mContext, this);
    }

    /**
     * Reads back the JSON just stored under "AssignLead" rather than using the reply directly, and
     * drops null elements. For example, an array of three entries with one null gives a heading
     * with the count 2. If nothing is stored, Gson returns null for "" and reading its length
     * throws. The catch swallows that, and the heading is left unchanged.
     */
    private void setListView() {
        try {
            SharedPreferences sharedPreferencesLead = mContext.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            AssignedApplicationResponse[] assignedLeadArr = gson.fromJson(sharedPreferencesLead.getString("AssignLead", ""), AssignedApplicationResponse[].class);
            mListOfAssignLead = new ArrayList<>();
            for (int i = 0; i < assignedLeadArr.length; i++) {
                if (assignedLeadArr[i] != null) {
                    mListOfAssignLead.add(assignedLeadArr[i]);
                }
            }

            if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {
                mHeadingTxtView.setText(mContext.getString(R.string.string_dear_user) + " " + mListOfAssignLead.size() + " " + mContext.getString(R.string.string_new_application));
            } else {
                mHeadingTxtView.setText(mContext.getString(R.string.string_dear_user) + " " + mContext.getString(R.string.string_no_new_application));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this fragment as the adapter's callback, so row checks reach onViewClick. It must run
     * after setListView, because it hands over the list that setListView builds.
     */
    private void setRecyclerView() {
        mAdapter = new NewApplicantsAdapter(mContext, mListOfAssignLead, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        // View needs a checked row first. Check Later switches the parent to page 0, which assumes
        // this fragment is nested in a MyLeadsParentFragment.
        switch (view.getId()) {
            case R.id.btnView:
                if (isChecked) {
                    startMyQueueActivity();
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Please select specific assigned program", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnCheckLater:
                ((MyLeadsParentFragment) getParentFragment()).setPage(0);
                break;
            default:
                break;
        }
    }

    /**
     * Starts nothing directly. It sends the queue search, and the activity is opened only after
     * two more replies arrive in onTaskCompleted.
     */
    private void startMyQueueActivity() {

        String searchMyQueueReq = createJsonObject();
        ServerAPIWrapper.getSearchMyQueue1(mContext, this, searchMyQueueReq);

    }

    /**
     * All eight filters are empty strings, so the body is an object like
     * {"applicationStatus":"",...,"dispositionCode":""}. Each key is new, so accumulate behaves
     * like put here.
     */
    private String createJsonObject() {
        JSONObject postParams = new JSONObject();
        try {
            postParams.accumulate("applicationStatus", "");
            postParams.accumulate("applicationNumber", "");
            postParams.accumulate("productName", "");
            postParams.accumulate("subproductName", "");
            postParams.accumulate("BranchId", "");
            postParams.accumulate("customerName", "");
            postParams.accumulate("nextActionDateTime", "");
            postParams.accumulate("dispositionCode", "");
        } catch (JSONException jsonex) {
            Log.e(TAG, "Error in createJsonObject");
            jsonex.printStackTrace();
        }
        return postParams.toString();
    }

    /**
     * Empties the whole "LevelData" preferences file and writes it synchronously with commit.
     */
    private void clearfieldData() {
        SharedPreferences preferences = mContext.getSharedPreferences("LevelData",
                mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Needs both a non-empty queue result and a non-empty assigned list. It uses the row at
     * position. Queue entries with an empty lead id are skipped. Ids are compared ignoring case,
     * so assigned "ab12" matches queue "AB12". The first match wins.
     */
    private void callGetLeadApi() {
        if (myLeadData != null && myLeadData.length > 0) {
            if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {
                String mAssignLeadId = mListOfAssignLead.get(position).getLeadId();
                if (!TextUtils.isEmpty(mAssignLeadId)) {
                    isLeadMatched = false;
                    for (int i = 0; i < myLeadData.length; i++) {
                        if (TextUtils.isEmpty(myLeadData[i].getLeadId())) {
                            continue;
                        } else if (mAssignLeadId.equalsIgnoreCase(myLeadData[i].getLeadId())) {

                            // Before the lead is fetched, the "LevelData" and "ListOfDocuments"
                            // files are emptied, stored documents are deleted and the upload
                            // buttons are reset.
                            SharedPreferences preferencesUploadDoc = mContext.getSharedPreferences("ListOfDocuments",
                                    mContext.MODE_PRIVATE);
                            clearfieldData();
                            SharedPreferences.Editor editorDU = preferencesUploadDoc.edit();
                            editorDU.clear();
                            editorDU.commit();
                            isLeadMatched = true;
                            SearchMyLead selectedLeadData = myLeadData[i];
                            E2EHelper.deleteDocuments();
                            CommonUploadDocActivity.makeFalseAllDocBtn();
                            leadId = mListOfAssignLead.get(position).getLeadId();
                            // The match is handed over through a static field. The lead-by-id
                            // reply later adds sub-product details to this same object.
                            MyQueueSummaryActivity.selectedLeadData = selectedLeadData;
                            try {
                                // If the call throws, the same call is made once more.
                                ServerAPIWrapper.getLeadById1(mContext, this, leadId);
                            } catch (Exception ex) {
                                ServerAPIWrapper.getLeadById1(mContext, this, leadId);
                            }
                            break;
                        }
                    }
                    // The loop ended without a break, so no queue entry carried the checked lead's
                    // id.
                    if (!isLeadMatched) {
                        Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        isLeadMatched = false;
                        return;
                    }

                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Sorry, No Lead Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A 0 response code is treated as no connection. A 401 logs the user out. Only 200 and 201 are
     * treated as success.
     */
    @Override
    public void onTaskCompleted(String url, String data, int responseCode) {
        // The first response after hitApi() fills the assigned list; later responses are handled per endpoint.
        if (isCallingFirstTime) {
            isCallingFirstTime = false;
            // Only an assigned-program reply is handled here. In this branch, codes other than 0,
            // 401, 200 and 201 are ignored without a message.
            if (url.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(mContext, getActivity().getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
                } else if (responseCode == 401) {
                    HomeFragment.logout401error((Activity) mContext);
                } else {
                    if (responseCode == 200 || responseCode == 201) {
                        try {
                            Gson gson = new Gson();
                            // Parsed only to test for emptiness. The raw text is what gets stored,
                            // and setListView parses it again.
                            AssignedApplicationResponse[] assignLeadArr = gson.fromJson(data, AssignedApplicationResponse[].class);
                            if (assignLeadArr != null && assignLeadArr.length > 0) {
                                SharedPreferences sharedPreferencesLead = mContext.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                                editor.putString("AssignLead", data);
                                editor.commit();
                                mBtnView.setVisibility(View.VISIBLE);
                                setListView();
                                setRecyclerView();
                            } else {
                                // An empty array hides both the View button and the list and shows
                                // the no-data text instead.
                                mBtnView.setVisibility(View.GONE);
                                mListView.setVisibility(View.GONE);
                                noDataTxtView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Any 401 logs out, whatever the endpoint.
            if (responseCode == 401) {
                HomeFragment.logout401error((Activity) mContext);

            } else {
                try {
                    if (url.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
                        if (responseCode == 0) {
                            CommonHelper.showCustomAlert(mContext.getApplicationContext(), ((Activity) mContext).getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
                        } else {
                            if (responseCode == 200 || responseCode == 201) {

                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<AssignedApplicationResponse>>() {
                                }.getType();
                                // A later assigned-program reply replaces the list and rebuilds
                                // the adapter. The heading is not recomputed, and an empty reply
                                // leaves the old adapter in place.
                                mListOfAssignLead = gson.fromJson(data, listType);

                                if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {
                                    setRecyclerView();
                                }

                            }
                        }
                    } else if (url.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
                        if (responseCode == 0) {
                            CommonHelper.showCustomAlert(mContext.getApplicationContext(), ((Activity) mContext).getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
                        } else {
                            if (responseCode == 200 || responseCode == 201) {
                                Gson gson = new Gson();
                                // The raw text is also stored under "MyLeadList". An empty or null
                                // result ends the chain without any message, because
                                // callGetLeadApi is not reached.
                                myLeadData = gson.fromJson(data, SearchMyLead[].class);
                                if (myLeadData != null && myLeadData.length > 0) {
                                    SharedPreferences sharedPreferencesMyLead = mContext.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesMyLead.edit();
                                    editor.putString("MyLeadList", data);
                                    editor.commit();
                                    callGetLeadApi();
                                }
                            }
                        }

                    } else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {
                        if (responseCode == 0) {
                            CommonHelper.showCustomAlert(mContext, ((Activity) mContext).getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
                        } else {
                            if (responseCode == 200 || responseCode == 201) {
                                try {
                                    // Resets the upload buttons again and ignores any failure in
                                    // doing so.
                                    CommonUploadDocActivity.makeFalseAllDocBtn();
                                } catch (Exception e) {
                                }
                                // Empties the "Files" preferences file. The following blocks do
                                // the same for "LevelData", "L1", "L2", "L3", "myleadsummary" and
                                // "DocsCheck", so no values from a previously opened lead remain.
                                SharedPreferences mPrefForFilesJSON = mContext.getSharedPreferences("Files", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForFiles = mPrefForFilesJSON.edit();
                                editorForFiles.clear();
                                editorForFiles.commit();

                                SharedPreferences mPrefForLevel = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForLevel = mPrefForLevel.edit();
                                editorForLevel.clear();
                                editorForLevel.commit();

                                SharedPreferences mPrefForL1 = mContext.getSharedPreferences("L1", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForL1 = mPrefForL1.edit();
                                editorForL1.clear();
                                editorForL1.commit();

                                SharedPreferences mPrefForL2 = mContext.getSharedPreferences("L2", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForL2 = mPrefForL2.edit();
                                editorForL2.clear();
                                editorForL2.commit();

                                SharedPreferences mPrefForL3 = mContext.getSharedPreferences("L3", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForL3 = mPrefForL3.edit();
                                editorForL3.clear();
                                editorForL3.commit();

                                SharedPreferences mPrefForMyLeadSummary = mContext.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForMyLeadSummary = mPrefForMyLeadSummary.edit();
                                editorForMyLeadSummary.clear();
                                editorForMyLeadSummary.commit();

                                // The same editor is reused after its commit to write the full
                                // lead reply and its id into the emptied "myleadsummary" file.
                                editorForMyLeadSummary.putString("myleadsummarydata", data);
                                editorForMyLeadSummary.putString("leadid", leadId);
                                editorForMyLeadSummary.commit();

                                SharedPreferences prefForDocsCheck = mContext.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorForDocsCheck = prefForDocsCheck.edit();
                                editorForDocsCheck.clear();
                                editorForDocsCheck.commit();

                                try {
                                    // Copies the sub-product name and then the sub-product id into
                                    // the shared selected lead. If "subProductName" is missing,
                                    // getString throws and neither value is set. The activity is
                                    // started either way.
                                    JSONObject jsonObj = new JSONObject(data);
                                    MyQueueSummaryActivity.selectedLeadData.setSubProductName(jsonObj.getString("subProductName"));
                                    MyQueueSummaryActivity.selectedLeadData.setSubproductId(jsonObj.getString("subproductId"));
                                } catch (Exception e) {
                                }

                                startActivity(new Intent(mContext, MyQueueSummaryActivity.class));
                            } else {
                                // Any code other than 200 or 201 from lead-by-id shows an error
                                // alert and does not open the summary.
                                CommonHelper.showCustomAlert(mContext, ((Activity) mContext).getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
                            }
                        }
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }


    /**
     * Called by the adapter on every row check or uncheck, and only the latest call is kept.
     * Checking row 2 and then unchecking row 0 leaves isChecked false and position 0.
     */
    @Override
    public void onViewClick(View view, int position, boolean isChecked) {
        this.isChecked = isChecked;
        this.position = position;
    }
}
