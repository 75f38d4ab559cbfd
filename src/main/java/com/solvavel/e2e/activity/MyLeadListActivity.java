/*
 * Shows the user's leads and starts the lead-opening flow when one is tapped. The list comes from
 * the JSON stored under "MyLeadList", or from a list passed in the intent when the screen shows
 * search results. A tap clears several per-lead preference stores, publishes the lead through
 * MyleadsSummaryActivity.selectedLeadData and asks the server whether it is verified. Each server
 * reply re-enters onTaskCompleted, which chains the next request: verification or OTP, then the
 * lead summary, then either the summary screen or a document list request. The leadId and
 * mobileNumber fields carry the tapped lead across these asynchronous steps.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's leads. Tapping one checks that the lead is verified (asking for its OTP when
 * not), fetches the lead, resets the per-lead preference stores and opens its summary or document
 * upload screen. Server replies arrive through
 * onTaskCompleted, keyed by endpoint.
 */
public class MyLeadListActivity extends Activity implements OnTaskCompleted{
    private Button backButton, resetButton, forwardButton, saveButton, dashBoardButton;
    private ToggleButton logOut;
    /**
     * Rows shown by the adapter; filled once in onCreate and not changed after.
     */
    private List<SearchMyLead> mLeadList;
    private ListView leadsListView;
    private ImageView myBankLogo;
    private ImageView back;
    private CustomTextView toolbarText;
    private SearchMyLead selectedLead ;
    /**
     * Id of the lead tapped most recently. The reply handlers and the OTP dialog read it later, so
     * a second tap before the replies arrive changes which lead they act on.
     */
    private String leadId ;
    /**
     * Mobile number of the tapped lead, sent along with the OTP when it is confirmed or skipped.
     */
    protected String mobileNumber;
    /**
     * Reassigned each time alert_dialog builds a new dialog; the confirm and skip handlers read it
     * from the current dialog.
     */
    private EditText otpEditText;
    /**
     * Result of the last verification reply; it decides between fetching the summary and asking
     * for the OTP.
     */
    private boolean isVerified;
    private Context context;

    /**
     * Set from the intent extras. When true, a fetched lead leads to a document list request
     * instead of the summary screen.
     */
    private boolean IsFromUploadDocs;
    protected String subProductId;
    /**
     * "true" in any letter case means search-results mode, where taps are ignored and back goes to
     * PerformanceActivity. It keeps its single-space value when the intent has no extras, and
     * becomes null when the extras lack "performance".
     */
    String pereformance=" ";
    private String TAG="My Leads";

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeViews, because every findViewById there depends
        // on it.
        setContentView(R.layout.my_lead_list);
        context = this;
        initializeViews();
        setActionOnView();

        Bundle recdBundle = getIntent().getExtras();
        if(recdBundle!=null)
        {
            try
            {
                // getBoolean returns false when the key is absent, so a plain launch opens the
                // summary screen.
                IsFromUploadDocs = recdBundle.getBoolean("IsFromUploadDocs");
            }catch(Exception e)
            {}
        }

        try {
            Gson gson = new Gson();
            // Stored leads are read even in search mode, because the fallback in the catch block
            // below needs them.
            SharedPreferences sp = getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
            String myLeadData = sp.getString("MyLeadList", "");
            SearchMyLead[] mSerachLead = gson.fromJson(myLeadData, SearchMyLead[].class);



            try {
                // With no extras at all, recdBundle is null and this call throws, so control goes
                // to the catch block, which builds the list from the stored leads.
                pereformance=recdBundle.getString("performance");

                mLeadList = new ArrayList<SearchMyLead>();

                // Search mode takes the ready-made list from the "values" extra instead of the
                // stored JSON.
                if ((pereformance != null)&& pereformance.equalsIgnoreCase("true")) {
                    mLeadList= (List<SearchMyLead>) recdBundle.getSerializable("values");

                    TextView header=(TextView)findViewById(R.id.mlheaddingTV);
                    header.setText("Search Results");
                }
                else{
                    mLeadList = new ArrayList<SearchMyLead>();
                    for (SearchMyLead lead : mSerachLead) {
                        // Null entries in the stored array are skipped, so the adapter never
                        // receives a null row.
                        if (lead != null) {
                            mLeadList.add(lead);
                        }
                    }

                }
            }catch(Exception e)
            {
                // Same as the else branch above: copy the non-null stored leads. If that also
                // fails, the list stays empty and the screen shows no rows.
                e.printStackTrace();
                try{
                mLeadList = new ArrayList<SearchMyLead>();
                for (SearchMyLead lead : mSerachLead) {
                    if (lead != null) {
                        mLeadList.add(lead);
                    }
                }

                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            // Runs after whichever branch filled mLeadList; any error before this point skips it
            // and leaves the list without an adapter.
            setDataToAdapter();
        } catch (Exception e) {
            Log.e("", "error");
        }
    }

    private void setDataToAdapter() {
        // The adapter gets the application context rather than the activity and wraps the same
        // list instance.
        MyLeadListViewAdapter myLeadListAdapter = new MyLeadListViewAdapter(getApplicationContext(),mLeadList);
        leadsListView.setAdapter(myLeadListAdapter);
    }

    private void setActionOnView() {
        // ACTION_DOWN returns true so that the view keeps receiving the gesture and ACTION_UP
        // arrives; the alpha change gives press feedback.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float)0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float)1.0);

                        // The web page is opened only when CommonHelper reports a connection;
                        // otherwise a custom alert explains why nothing happened.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent solvavelCube = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.company.example/"));
                            startActivity(solvavelCube);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // Taps do nothing in search-results mode; the whole flow below runs only for the
                // user's own list.
                if((pereformance==null) || (!pereformance.equalsIgnoreCase("true"))){
                // The document list and level data of the previous lead are wiped before the new
                // lead is loaded, so later screens don't show stale entries.
                SharedPreferences spFiles = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                clearfieldData();
                SharedPreferences.Editor documentsEditor=spFiles.edit();
                documentsEditor.clear();
                documentsEditor.commit();


                    SearchMyLead lead = (SearchMyLead) arg0.getItemAtPosition(position);

                    // This is for automatically make false all the doc booleans
                    E2EHelper.deleteDocuments();
                    CommonUploadDocActivity.makeFalseAllDocBtn();

                    leadId = lead.getLeadId();
                    mobileNumber = lead.getMobileNumber();
                    // Later screens read this static field; onTaskCompleted also writes the
                    // sub-product fields into it once the lead is fetched.
                    MyleadsSummaryActivity.selectedLeadData = lead;
                    // The verification reply arrives in onTaskCompleted under IS_LEAD_VERIFIED. If
                    // the call throws, the lead is fetched directly and the OTP step is bypassed.
                    try {
                        ServerAPIWrapper.isLeadVerified(MyLeadListActivity.this, leadId);
                    } catch (Exception e) {
                        ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId, null);
                    }

                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyLeadListActivity.this);
            }
        });
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha((float) 1.0);
                        // Back returns to the performance screen in search mode; otherwise it
                        // clears the stored summary and opens Home with page 1, subPage 0.
                        if ((pereformance != null) && (pereformance.equalsIgnoreCase("true"))) {
                            startActivity(new Intent(MyLeadListActivity.this, PerformanceActivity.class));
                        } else {
                            // Clearing "myleadsummary" here means no summary of the last opened
                            // lead survives leaving the list.
                            SharedPreferences spr = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                            SharedPreferences.Editor summarydata = spr.edit();
                            summarydata.clear();
                            summarydata.commit();
                            Intent newIntent = new Intent(MyLeadListActivity.this, Home.class);
                            newIntent.putExtra("page", 1);
                            newIntent.putExtra("subPage", 0);
                            startActivity(newIntent);
                        }
                        return true;
                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha((float) 1.0);
                        // Navigation to the dashboard waits for the user to confirm in a dialog.
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Wipes the whole "LevelData" store. The same store is cleared again when a lead fetch
     * succeeds in onTaskCompleted.
     */
    private void clearfieldData() {
        SharedPreferences sp;

        sp = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }


    private void confirmationAlertBox() {
        // Only a positive button is added; no negative action is set on this builder.
        AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(this,"Are you sure you want to go to dashboard ?");

        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(MyLeadListActivity.this,Home.class);
                startActivity(intent);
            }
        });

        AlertDialog dialog = alertDialog.create();
		   // The dialog must exist before its window can be styled, which is why create() comes
		   // first; the transparent background lets the custom layout's shape show.
		   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		   // Requested after create() and before show(), while the dialog's content is still
		   // unshown.
		   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.show();

    }
    private void initializeViews() {

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        leadsListView = (ListView) findViewById(R.id.leadsList_id);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // Save, reset and forward are drawn at 0.6 alpha, the same value the touch handlers use
        // for a pressed button.
        forwardButton.setAlpha((float)0.6);
        saveButton.setAlpha((float)0.6);
        resetButton.setAlpha((float)0.6);
        // The back arrow and its id come from the crop module's R class, not this app's.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onTaskCompleted(String endpoint, String response,int responseCode) {
        // A 401 is handled first for every endpoint, so none of the branches below run for an
        // expired session.
        if(responseCode==401){
            HomeFragment.logout401error(this);
        }

        else {

        // Endpoints are matched with contains, and the first matching branch wins. Lead fetches
        // from either endpoint share this handling.
        if (endpoint.contains(E2EConstants.GET_LEAD_BY_ID) || endpoint.contains(E2EConstants.GET_VIEW_MYLEAD)) {
            // Code 0 is the connection-failure case: the message is shown and nothing is stored.
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
            } else if (responseCode == 201 || responseCode == 200) {

                try
                {
                  // Resets the upload screen's document flags; any exception is swallowed so that
                  // the stores below are still reset.
                  CommonUploadDocActivity.makeFalseAllDocBtn();
                }
                catch(Exception e)
                {

                }
                // Every per-lead store (Files, LevelData, L1–L3, myleadsummary, DocsCheck) is
                // cleared, so no data from the previous lead mixes with the new one.
                SharedPreferences spFiles = getSharedPreferences("Files", Context.MODE_PRIVATE);
                SharedPreferences.Editor filesEditor = spFiles.edit();
                filesEditor.clear();
                filesEditor.commit();


                SharedPreferences spLevel = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLevelData = spLevel.edit();
                editorLevelData.clear();
                editorLevelData.commit();

                SharedPreferences spLevel1 = getSharedPreferences("L1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorL1 = spLevel1.edit();
                editorL1.clear();
                editorL1.commit();

                SharedPreferences spLevel2 = getSharedPreferences("L2", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorL2 = spLevel2.edit();
                editorL2.clear();
                editorL2.commit();

                SharedPreferences spLevel3 = getSharedPreferences("L3", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorL3 = spLevel3.edit();
                editorL3.clear();
                editorL3.commit();


                SharedPreferences spSummarydata = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLeadSummary = spSummarydata.edit();
                editorLeadSummary.clear();
                editorLeadSummary.commit();


                // The summary is written after the clear above, so the store holds only this
                // lead's response and its id.
                editorLeadSummary.putString("myleadsummarydata", response);
                editorLeadSummary.putString("leadid", leadId);
                editorLeadSummary.commit();


                SharedPreferences docs = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor docsEditor= docs.edit();
                docsEditor.clear();
                docsEditor.commit();
                try
                {
                    // Only subProductName and subproductId are copied onto the shared lead. If
                    // either key is missing, the exception is logged and the old values remain.
                    JSONObject obj = new JSONObject(response);
                    MyleadsSummaryActivity.selectedLeadData.setSubProductName(obj.getString("subProductName"));
                    MyleadsSummaryActivity.selectedLeadData.setSubproductId(obj.getString("subproductId"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // In upload mode the sub-product id just parsed is needed for the document
                // request, which is why this call comes after the parse. Its reply arrives under
                // GET_LIST_OF_DOCUMENTS.
                if(IsFromUploadDocs) {
                    ServerAPIWrapper.getListOfDocuments(this, MyleadsSummaryActivity.selectedLeadData.getSubproductId());
                }
                else
                {
                    Intent intent = new Intent(MyLeadListActivity.this,
                            MyleadsSummaryActivity.class);
                    startActivity(intent);
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
            }
        }
        else if (endpoint.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
            } else if (responseCode == 201
                    || responseCode == 200) {
                // The raw JSON array is stored under "listOfDocuments" before the preview screen
                // is opened.
                SharedPreferences spFiles = getSharedPreferences("ListOfDocuments",
                        Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor documentsEditor = spFiles.edit();
                documentsEditor.putString("listOfDocuments", response);
                documentsEditor.commit();

                List<DocumentPojo> listOfDocuments = new ArrayList<DocumentPojo>();

                try {
                    // Each array element is converted back to a string and mapped by Gson into a
                    // DocumentPojo; a malformed array stops the loop, but the preview still opens.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        String jsonstring = array.get(i).toString();
                        DocumentPojo document = gson.fromJson(jsonstring,
                                DocumentPojo.class);
                        listOfDocuments.add(document);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(MyLeadListActivity.this,
                        PreviewAndUploadDocsActivity.class);
                startActivity(intent);
            } else {

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");

            }
        } else if (endpoint.contains(E2EConstants.IS_LEAD_VERIFIED)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
            } else if (responseCode == 201
                    || responseCode == 200) {
                try{
                    // Boolean.valueOf gives true only for the text "true" in any letter case; any
                    // other body, including null, counts as not verified.
                    isVerified=Boolean.valueOf(response);
                }catch(Exception e){

                }


                Log.d(TAG,"isVerified="+isVerified);

                // A verified lead is fetched straight away; otherwise the OTP dialog opens, and
                // its confirm or skip starts a new request.
                if(isVerified){
                    ServerAPIWrapper.getMyLeadSummary(this, leadId);
                }else{
                    alert_dialog();
                }
            }else{

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");

            }

        } else if (endpoint.contains(E2EConstants.GET_OTP)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
            } else if (responseCode == 201
                    || responseCode == 200) {
                // A successful OTP reply continues exactly like a verified lead, fetching the
                // summary for the same leadId.
                ServerAPIWrapper.getMyLeadSummary(this, leadId);
            } else {
                    // Code 400 reopens the OTP dialog and also toasts the "message" field of the
                    // error body. If the body is not JSON with that key, only the dialog appears.
                    if (responseCode == 400) {
                        // Invalid OTP: ask again and show the server's message
                        alert_dialog();

                        try {
                            JSONObject obj = new JSONObject(response);
                            String result = obj.getString("message");
                            Toast.makeText(context, result,
                                    Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
                    }
            }

        }
      }
    }

    private void alert_dialog() {


        // Not cancelable, so only the confirm, cancel or skip actions close it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);

        otpEditText = (EditText)dialog.findViewById(R.id.optEditText);
        Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        TextView resendOtp = (TextView) dialog.findViewById(R.id.resendOpt);
        TextView skipOTP = (TextView) dialog.findViewById(R.id.skipOtp);
        skipOTP.setVisibility(View.VISIBLE);

        TextView title = (TextView) dialog.findViewById(com.solvavel.crop.R.id.title);
        title.setText("Enter the OTP number sent to your lead's phone");

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean enterData = false;
                // An empty OTP keeps the dialog open and shows a toast; any non-empty text is sent
                // and closes the dialog.
                if (!otpEditText.getText().toString().equals("")) {
                    enterData = true;
                    otpEditText.getText().toString();
                    // The false flag marks a real OTP entry; the skip handler below sends the same
                    // call with true.
                    ServerAPIWrapper.postOTPSkipped(context,otpEditText.getText().toString(),mobileNumber,leadId,false,null);
                } else {
                    Toast t = Toast.makeText(context, "Enter the OTP",
                            Toast.LENGTH_LONG);
                    t.show();
                }
                if (enterData) {
                    dialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        skipOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sends whatever the field holds, even empty text, with the skip flag
                // true, and then closes the dialog.
                ServerAPIWrapper.postOTPSkipped(context, otpEditText
                        .getText().toString(), mobileNumber, leadId, true, null);
                dialog.dismiss();
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend leaves the dialog open so that the user can type the new code.
                ServerAPIWrapper.resendOTP(context,leadId,null);
            }
        });
        dialog.show();
    }
}
