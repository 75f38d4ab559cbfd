/*
 * Fetches the user's leads from the server, shows them in a list and opens the summary of the lead
 * the user taps. onCreateView inflates the layout, wires the listeners, builds a filter JSON whose
 * fields are all empty and posts it through ServerAPIWrapper, naming this fragment as the
 * receiver. onTaskCompleted routes each reply by API name. A lead search reply is cached as raw
 * JSON under "MyLeadList"/"MyLeadList1", and setDataInListView reads that cache back, or takes a
 * list from the arguments, before binding it to the ListView. Tapping a lead clears several
 * preference files and requests that lead by id. The reply is stored under "myleadsummary" before
 * the summary screen opens or a document list is requested.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PerformanceActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.dashboard.MyDashboardLeadListAdapter;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAssignedApplicationFragment extends Fragment implements OnTaskCompleted {
    /**
     * Read from the "performance" argument in setDataInListView. When it equals "true" (case
     * ignored), item taps do nothing and the back button opens PerformanceActivity. The initial "
     * " matches neither null nor "true", so the normal branches run until the arguments are read.
     */
    String pereformance = " ";
    private ListView leadsListView;
    /**
     * Set in onAttach by casting the attached Context. Every preferences, dialog, adapter and API
     * call here goes through it, so the host must be an Activity.
     */
    private Activity activity;
    private Context context;
    /**
     * Rebuilt on each setDataInListView call with null entries dropped, then handed to a fresh
     * adapter.
     */
    private List<SearchMyLead> mLeadList;
    private CustomTextView footerTV;
    private String TAG = "My Leads";
    private LinearLayout titleBar;
    private ImageView myBankLogo;
    /**
     * Id of the most recently tapped lead. It is written under "leadid" into "myleadsummary" when
     * the get-by-id reply arrives, so the stored summary is paired with the last tap.
     */
    private String leadId;
    private Button forwardButton, dashBoardButton, saveButton, resetButton;
    private ToggleButton logOut;
    private Button backButton;
    private boolean isVerified;
    private EditText otpEditText;
    /**
     * subProductId is updated from the lead reply's "subproductId" and keeps its previous value
     * when that key is absent. It is then passed to getListOfDocuments.
     */
    protected String mobileNumber, subProductId;
    private Product[] productList;
    private DispositionCodePojo[] dispositionCodePojos;
    private SearchMyLead selectedLead;
    /**
     * Read from the arguments in setDataInListView and false until then. It decides whether a
     * lead-by-id reply requests the document list instead of opening MyleadsSummaryActivity.
     */
    private boolean IsFromUploadDocs;
    /**
     * Assigned to this fragment in onCreateView and passed to ServerAPIWrapper as the callback
     * target, so replies come back to onTaskCompleted.
     */
    Fragment currentFragmentContext;

    /**
     * Sets no arguments, so getArguments() returns null for an instance made here.
     * setDataInListView then skips the IsFromUploadDocs read, throws on getString, and falls back
     * to the cached lead list.
     */
    public static NewAssignedApplicationFragment newInstance() {
        NewAssignedApplicationFragment fragment = new NewAssignedApplicationFragment();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_lead_recent_list, container, false);
        // Must be assigned before hitApi below, which hands it to ServerAPIWrapper as the reply
        // receiver.
        currentFragmentContext = this;
        // Views are looked up before setActionOnView attaches listeners to them. The reverse order
        // would dereference null fields.
        initializeViews(view);
        setActionOnView();
        String json = createJsonObject();
        hitApi(json);
        return view;
    }

    /**
     * Builds the search filter with every field set to an empty string. accumulate on a new key
     * behaves like put, so the output is a flat object such as
     * {"applicationStatus":"","applicationNumber":"",...}. On JSONException it logs and returns
     * whatever keys were added so far.
     */
    private String createJsonObject()
    {
        String date = DateHelper.dateFormater_My_Lead("");
        String branchID = "";
        String ProductID = "";
        String SubproductID = "";
        String appNumber = "";
        String customerName = "";
        String justfDispostionCode = "";
        String nextActionDateTimeFrom = "";
        String xSalesStageTSA = "";
        String xLeadStatusTSA = "";
        String performance = "";

        JSONObject object = new JSONObject();
        try
        {
            object.accumulate("applicationStatus", performance);
            object.accumulate("applicationNumber", appNumber);
            object.accumulate("ProductId", ProductID);
            object.accumulate("SubproductId", SubproductID);
            object.accumulate("BranchId", branchID);
            object.accumulate("customerName", customerName);
            object.accumulate("nextActionDateTime", nextActionDateTimeFrom);
            object.accumulate("dispositionCode", justfDispostionCode);

            object.accumulate("xSalesStageTSA", xSalesStageTSA);
            object.accumulate("xLeadStatusTSA", xLeadStatusTSA);
        }
        catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Creates a new adapter on every call, replacing the previous one. Needs leadsListView from
     * initializeViews and mLeadList from setDataInListView.
     */
    private void setDataToAdapter()
    {
        MyDashboardLeadListAdapter myLeadListAdapter = new MyDashboardLeadListAdapter(activity, mLeadList);
        leadsListView.setAdapter(myLeadListAdapter);
    }

    private void setActionOnView()
    {
        // Dims the logo on press and restores it on release. It then opens a web page in a browser
        // only when CommonHelper reports a connection, and shows an alert otherwise. Returning
        // true on ACTION_DOWN is what lets this listener receive the following ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity.getApplicationContext())) {

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender-portal.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(activity.getApplicationContext(), activity.getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }

                return false;
            }
        });

        leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // In performance mode the list shows values passed in the arguments, so a tap does
                // nothing.
                if(pereformance!=null && pereformance.equalsIgnoreCase("true")){

                }else {
                    // Before loading a new lead, the cached document list, the "LevelData" file,
                    // stored documents and the upload-button states are all reset. This stops data
                    // from the previously opened lead from carrying over.
                    SharedPreferences preferencesDoc = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);

                    clearfieldData();
                    SharedPreferences.Editor e = preferencesDoc.edit();
                    e.clear();
                    e.commit();

                    SearchMyLead searchMyLead = (SearchMyLead) parent.getItemAtPosition(position);
                    E2EHelper.deleteDocuments();
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                    leadId = searchMyLead.getLeadId();
                    mobileNumber = searchMyLead.getMobileNumber();

                    // Shared through a static field, and set before the request because the
                    // lead-by-id reply writes the subproduct name and id into this same object.
                    MyleadsSummaryActivity.selectedLeadData = searchMyLead;

                    try
                    {
                        // The reply arrives in onTaskCompleted's GET_LEAD_BY_ID branch, which uses
                        // leadId as set just above.
                        ServerAPIWrapper.getLeadById(activity, leadId, currentFragmentContext);
                    }
                    catch (Exception v)
                    {
                        ServerAPIWrapper.getLeadById(activity, leadId, currentFragmentContext);
                    }
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        // Dims the button on press. On release it goes to PerformanceActivity in performance mode.
        // Otherwise it clears the "myleadsummary" cache and opens Home with page 1 and subPage 0.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:
                        if(pereformance!=null && pereformance.equalsIgnoreCase("true")){

                            Intent performance = new Intent(activity, PerformanceActivity.class);
                            startActivity(performance);
                        }else {
                            SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);

                            SharedPreferences.Editor editor = preferences.edit();
                            editor.clear();
                            editor.commit();

                            Intent home = new Intent(activity, Home.class);
                            home.putExtra("page", 1);
                            home.putExtra("subPage", 0);
                            startActivity(home);
                        }
                        return true;
                }

                return false;
            }
        });

        // Restores the button's alpha on release and asks for confirmation before leaving for the
        // dashboard.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        confirmationAlertBox();
                        return true;
                }

                return false;
            }
        });
    }

    /**
     * Empties the "LevelData" preferences file. The lead-by-id reply handler clears the same file
     * again.
     */
    private void clearfieldData()
    {
        SharedPreferences sharedPreference = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreference.edit();
        ed.clear();
        ed.commit();
    }

    /**
     * Only a "Yes" button is added, and it starts Home without the page extras the back button
     * passes. ColorDrawable(0) is a fully transparent color, so only the dialog's own layout is
     * visible, with no title bar.
     */
    private void confirmationAlertBox()
    {
        AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(activity, "Are you sure you want to go to dashboard ?");

                // Positive button
        alertDialog.setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {
                    public void
                    onClick(DialogInterface dialog,
                            int which) {
                        Intent home = new Intent(activity,
                                Home.class);
                        startActivity(home);
                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    private void initializeViews(View view)
    {
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);

        leadsListView = (ListView) view.findViewById(R.id.leadsList_id);

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        titleBar = (LinearLayout) view.findViewById(R.id.top_title_bar);
        // The title bar is hidden. Forward, save and reset are dimmed to 0.6 alpha and get no
        // listeners in this fragment.
        titleBar.setVisibility(View.GONE);
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // Fills the footer with the current date and time through AppUtils.
        AppUtils.setDateandTime(footerTV, activity);
    }

    @Override
    public void onTaskCompleted(String APIName, String response, int statusCode) {
        // A 401 is handled first for every API, before the name checks. The branches below match
        // with contains, so the first branch whose constant occurs in APIName wins.
        if(statusCode==401)
        {
            HomeFragment.logout401error(activity);
        }
        else if (APIName.contains(E2EConstants.GET_SEARCH_MY_LEADS))
        {
            // Status 0 is treated as no connection. The status is prefixed to the message, so the
            // alert reads "0Couldn't establish internet connection."
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            }
            else {
                // Only 200 and 201 are acted on here; any other status in this branch produces no
                // message.
                switch (statusCode) {
                    case 200:
                    case 201:
                        try {
                            Gson gson = new Gson();
                            // The reply is parsed once only to check that it is non-empty. The raw
                            // text is then cached and setDataInListView parses it again from
                            // preferences. An empty array or a parse error shows a toast and
                            // leaves the current list unchanged.
                            final SearchMyLead[] list = gson.fromJson(response, SearchMyLead[].class);
                            if (list != null && list.length > 0) {
                                activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).edit().putString("MyLeadList1", response).commit();
                                setDataInListView();
                            } else {
                                Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
        else if (APIName.contains(E2EConstants.GET_PRODUCTS+1)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else {
                switch (statusCode) {
                    case 200:
                    case 201:
                        Gson gson = new Gson();
                        productList = gson.fromJson(response, Product[].class);
                        loadProductSpinnerData(productList);
                        break;
                    default:
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                statusCode + " Unknown Error. Contact Administrator. ");
                        break;
                }
            }
        }
        else if (APIName.contains(E2EConstants.GET_PRODUCTS + 4)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else {
                switch (statusCode) {
                    case 200:
                    case 201:
                        Gson gson = new Gson();
                        dispositionCodePojos = gson.fromJson(response, DispositionCodePojo[].class);
                        loadDispostionSpinnerData(dispositionCodePojos);
                        break;
                    default:
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                statusCode + " Unknown Error. Contact Administrator. ");
                        break;

                }
            }
        }
        else if (APIName.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else {
                SharedPreferences performance;
                SharedPreferences.Editor editor;
                switch (statusCode) {
                    case 200:
                    case 201:
                        try {
                            Gson gson = new Gson();
                            final SearchMyLead[] list = gson.fromJson(response, SearchMyLead[].class);
                            if (list != null && list.length > 0) {

                                performance = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                                editor = performance.edit();
                                editor.putString("MyLeadList1", response);

                                editor.commit();
                            } else {
                                performance = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                                editor = performance.edit();
                                editor.putString("MyLeadList1", response);
                                editor.commit();
                            }
                        }
                        catch (Exception e)
                        {
                            performance = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                            editor = performance.edit();
                            editor.putString("MyLeadList1", "[]");
                            editor.commit();
                        }
                        break;
                    default:
                        performance = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        editor = performance.edit();
                        editor.putString("MyLeadList1", "[]");
                        editor.commit();
                        break;

                }
            }
        }
        else if(APIName.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else {
                switch (statusCode) {
                    case 200:
                    case 201: {
                        try
                        {
                            CommonUploadDocActivity.makeFalseAllDocBtn();
                        }
                        catch (Exception v)
                        {

                        }
                        SharedPreferences preferenceFiles = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                        SharedPreferences.Editor e = preferenceFiles.edit();

                        e.clear();
                        e.commit();

                        SharedPreferences preference = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor e2 = preference.edit();

                        e2.clear();
                        e2.commit();

                        SharedPreferences preference1 = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
                        SharedPreferences.Editor e3 = preference1.edit();

                        e3.clear();
                        e3.commit();

                        SharedPreferences preference2 = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor e4 = preference2.edit();

                        e4.clear();
                        e4.commit();

                        SharedPreferences preference3 = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                        SharedPreferences.Editor e5 = preference3.edit();

                        e5.clear();
                        e5.commit();

                        SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.commit();

                        editor.putString("myleadsummarydata", response);

                        editor.putString("leadid", leadId);
                        editor.commit();

                        SharedPreferences alredyCheck = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ce = alredyCheck.edit();
                        ce.clear();
                        ce.commit();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If "subproductId" is missing, optString keeps the previous
                            // subProductId, setSubProductName still runs, and getString on the id
                            // throws. That exception is caught here, so the shared lead data can
                            // end up with a new name and an old id.
                            subProductId = jsonObject.optString("subproductId", subProductId);
                            MyleadsSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
                            MyleadsSummaryActivity.selectedLeadData.setSubproductId(jsonObject.getString("subproductId"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // When the fragment was opened from document upload, only the document
                        // list for the lead's subproduct is requested. Otherwise the summary
                        // screen opens and reads the cached "myleadsummary" data.
                        if (IsFromUploadDocs) {
                            ServerAPIWrapper.getListOfDocuments(activity, subProductId);
                        } else {

                            Intent myintent = new Intent(activity, MyleadsSummaryActivity.class);
                            startActivity(myintent);
                        }

                    }
                    break;

                    default:
                        CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                statusCode + " Unknown Error. Contact Administrator. ");
                        break;
                }
            }
        }
    }

    /**
     * Puts a "Please Select" entry with an empty id at index 0 ahead of the codes. A null array
     * makes the for-each throw, which is caught and logged, leaving only that placeholder.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] dispositionCodePojos)
    {
        List<DispositionCodePojo> list = new ArrayList<DispositionCodePojo>();
        DispositionCodePojo code = new DispositionCodePojo();
        code.setName("Please Select");
        code.setId("");
        list.add(code);
        try
        {
            for (DispositionCodePojo pojo : dispositionCodePojos)
            {
                list.add(pojo);
            }

        }
        catch (Exception e) {
            Log.e("", "error", e);
        }

        final DispostionCodeAdapter locationAdapter = new DispostionCodeAdapter(activity, list);

    }

    /**
     * Puts a "Please Select" placeholder with an empty id ahead of the products, and handles a
     * null array the same way as the disposition loader. The adapter goes onto
     * EditContactDetailsFragment's static spinner outside the try, so that field must already be
     * set.
     */
    private void loadProductSpinnerData(Product[] productList)
    {
        List<Product> list = new ArrayList<Product>();
        final Product code = new Product();
        code.setProductName("Please Select");
        code.setName("Please Select");
        code.setId("");
        list.add(code);
        try
        {
            for(Product pojo:productList)
            {
                list.add(pojo);
            }

        }
        catch (Exception e) {
            Log.e("", "error", e);
        }

        final ProductSpinnerAdapter locationAdapter = new ProductSpinnerAdapter(activity, list);
        EditContactDetailsFragment.productSpinner.setAdapter(locationAdapter);
    }

    private void setDataInListView() {
        try
        {
            // IsFromUploadDocs keeps its default false when no arguments were supplied.
            if(getArguments()!=null)
            {
                IsFromUploadDocs = getArguments().getBoolean("IsFromUploadDocs");
            }
        }
        catch (Exception b)
        {

        }

        try {
            Gson gson = new Gson();
            SharedPreferences preferencesList = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
            // The lead list is read back from the cache written in onTaskCompleted. If nothing is
            // cached, Gson returns null for the empty default and the loops below throw. mLeadList
            // then stays empty, so an empty list is shown.
            final SearchMyLead[] list = gson.fromJson(preferencesList.getString("MyLeadList1", ""), SearchMyLead[].class);
            try
            {
                // With "performance" equal to "true", the list comes from the serializable
                // "values" argument and the cache is ignored. Otherwise the cached array is copied
                // with null entries skipped.
                pereformance = getArguments().getString("performance");
                mLeadList = new ArrayList<>();
                if(pereformance!=null && pereformance.equalsIgnoreCase("true")){

                    mLeadList = (List<SearchMyLead>) getArguments().getSerializable("values");

                }else {
                    mLeadList = new ArrayList<>();
                    for (SearchMyLead leadData : list) {
                        if (leadData != null)
                            mLeadList.add(leadData);

                    }
                }

            }catch (Exception w){
                w.printStackTrace();
                // Without arguments, fall back to the stored lead list
                try {
                    // The list is recreated before the fallback copy so that entries added before
                    // the first attempt failed are not duplicated.
                    mLeadList = new ArrayList<>();
                    for (SearchMyLead leadData : list) {
                    if (leadData != null)
                        mLeadList.add(leadData);

                    }


            }catch (Exception b){
            b.printStackTrace();
        }
            }

            // Binding runs whichever path filled mLeadList, including the empty-list outcome.
            setDataToAdapter();

        }
        catch (Exception e)
        {
            Log.e("", "error");
        }
    }

    /**
     * Builds a non-cancelable OTP dialog, so only its buttons close it. Confirm sends the typed
     * OTP with the skip flag false. Skip sends whatever text is present with the flag true. Resend
     * asks the server to send a new OTP for leadId. All three use mobileNumber and leadId from the
     * last tapped lead.
     */
    private void alert_dialog(){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);

        otpEditText  = (EditText) dialog.findViewById(R.id.optEditText);
        Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
        Button cancelButton  = (Button) dialog.findViewById(R.id.cancelButton);
        TextView resendOtpView = (TextView) dialog.findViewById(R.id.resendOpt);
        TextView skipOtpView = (TextView) dialog.findViewById(R.id.skipOtp);

        skipOtpView.setVisibility(View.VISIBLE);

        TextView title = (TextView) dialog.findViewById(com.solvavel.crop.R.id.title);
        title.setText("Enter the OTP number sent to your lead's phone");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean b;
                Boolean result = false;

                // The dialog is dismissed only after a non-empty OTP has been sent. An empty field
                // shows a toast and leaves the dialog open.
                if(!otpEditText.getText().toString().equals(""))
                {
                    result = true;
                    ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, false, null);

                }
                else
                    Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();

                    b = result;
                if(b){
                    dialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        skipOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, true, null);
                dialog.dismiss();
            }
        });
        resendOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServerAPIWrapper.resendOTP(context, leadId, null);
            }
        });
        dialog.show();
    }

    public void hitApi(String apiParam)
    {
        // Posts the filter JSON built by createJsonObject. The reply reaches onTaskCompleted's
        // GET_SEARCH_MY_LEADS branch, which caches and displays it. currentFragmentContext must
        // already be set by onCreateView.
        ServerAPIWrapper.getSearchMyLeads(activity, apiParam, currentFragmentContext);
    }
}
