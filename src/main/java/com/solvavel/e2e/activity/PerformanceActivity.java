/*
 * Shows performance as two collapsible lists, one of applicants and one of lead queues, filled by
 * three server requests chained through onTaskCompleted. onCreate wires the views and sends the
 * till-date request. Its response sends the month request, and the month response sends the queue
 * request, so each list is built only after the earlier responses are handled. The applicant
 * adapter receives both the till-date and month lists. Tapping an applicant or queue row opens
 * MyLeadListActivity with that row's leads. The arrow images toggle each section, and the other
 * controls go to Home, go back or log out.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ApplicantAdapter;
import com.solvavel.e2e.adaptors.PerformanceQueueAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.ensource_fe.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class PerformanceActivity extends Activity implements View.OnClickListener, OnTaskCompleted {
    public static String details="details";
    private ListView mApplicantListView, mQueueListView;
    /**
     * Holds the queue rows from the GET_MYPERFORMANCE_QUEUE response plus a trailing Total row.
     * Queue-list click positions index straight into this list.
     */
    private ArrayList<MyPerformanceQueuePojo> applicantQueueDetailsListMonth;
    /**
     * Holds the parsed till-date records. It is set before the month response arrives and is then
     * handed, together with the month list, to ApplicantAdapter.
     */
    private ArrayList<ApplicantDetails> applicantDetailsList;
    /**
     * Holds the parsed month records, sorted by status. Applicant-list click positions index into
     * this list, so a row's leads come from the month record at the same position.
     */
    private ArrayList<ApplicantMonthDetails> applicantDetailsListMonth;
    private ImageView mApplicantImageView, mQueueImageView,back;
    private LinearLayout mApplicantLyt, mQueueLyt;
    private Button backButton,dashBoardButton;
    private ToggleButton logOut;
    private CustomTextView toolbarText;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.performance_activity);
        initialiseViews();
        // Only the till-date request is sent here. The month and queue requests are sent from
        // onTaskCompleted as each earlier response comes back.
        ServerAPIWrapper.getperformanceDetails(this, null);
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(PerformanceActivity.this);
            }
        });
        mApplicantListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ApplicantDetails item1 = (ApplicantDetails) mApplicantListView.getItemAtPosition(position);
                    try {

                        applicantDetailsListMonth.get(position).getLeadsOutPut();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // A row opens the lead list only when its month record has at least one lead.
                    // If that record's leads list is null or the position exceeds the month list,
                    // the exception is caught below and the tap does nothing.
                    if (item1 != null && applicantDetailsListMonth != null && applicantDetailsListMonth.get(position).getLeadsOutPut().size() > 0) {
                        Intent i = new Intent(PerformanceActivity.this, MyLeadListActivity.class);
                        Bundle b = new Bundle();
                        // The flag is the string "true", not a boolean. The leads list is cast to
                        // Serializable under the key "values"; if the returned list is not
                        // Serializable the cast throws, and the outer catch absorbs it.
                        i.putExtra("performance", "true");
                        b.putSerializable("values", (Serializable) applicantDetailsListMonth.get(position).getLeadsOutPut());
                        i.putExtras(b);
                        startActivity(i);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Pressing dims the button and returns true so ACTION_UP is delivered. Release
                // restores opacity and starts Home without finishing this activity.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        dashBoardButton.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:

                        dashBoardButton.setAlpha(1.0f);
                        Intent i = new Intent(PerformanceActivity.this, Home.class);
                        startActivity(i);
                        return true;
                }
                return false;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button starts a new Home rather than popping the back stack. The toolbar
                // back image calls onBackPressed instead.
                Intent i = new Intent(PerformanceActivity.this, Home.class);
                startActivity(i);

            }
        });
        mQueueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    MyPerformanceQueuePojo item1 = (MyPerformanceQueuePojo) mQueueListView.getItemAtPosition(position);
                    try {
                        applicantQueueDetailsListMonth.get(position).getLeadsOutPut();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Applies the same rule as the applicant list, but against the queue list. The
                    // appended Total row sits at the last position and goes through the same
                    // check, using whatever leads value a fresh MyPerformanceQueuePojo holds.
                    if (item1 != null && applicantQueueDetailsListMonth != null && applicantQueueDetailsListMonth.get(position).getLeadsOutPut().size() > 0) {
                        Intent i = new Intent(PerformanceActivity.this, MyLeadListActivity.class);
                        Bundle b = new Bundle();
                        i.putExtra("performance", "true");
                        b.putSerializable("values", (Serializable) applicantQueueDetailsListMonth.get(position).getLeadsOutPut());
                        i.putExtras(b);
                        startActivity(i);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAdapter() {

        ArrayList<ApplicantDetails> sampleApplicants=new ArrayList<ApplicantDetails>();
        ApplicantDetails obj1 = new ApplicantDetails();
        obj1.setStatus("FV submitted ");
        obj1.setDate("22");
        sampleApplicants.add(obj1);
        ApplicantDetails obj = new ApplicantDetails();
        obj.setStatus("FV verified positive");
        obj.setDate("22");
        sampleApplicants.add(obj);
        ApplicantDetails obj3 = new ApplicantDetails();
        obj3.setStatus("Fv Verified negative ");
        obj3.setDate("22");
        sampleApplicants.add(obj3);



    }

    /**
     * Must run before any listener or text call in onCreate, because it fills the view fields.
     * Both arrow images route their clicks to this activity's onClick.
     */
    private void initialiseViews() {
        mApplicantListView = (ListView) findViewById(R.id.applicant_list_view);
        mQueueListView = (ListView) findViewById(R.id.queue_list_view);
        mApplicantImageView = (ImageView) findViewById(R.id.image_applicant);
        mQueueImageView = (ImageView) findViewById(R.id.image_queue);
        mApplicantLyt = (LinearLayout) findViewById(R.id.applicant_layout);
        mQueueLyt = (LinearLayout) findViewById(R.id.queue_layout);
        logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
        mQueueImageView.setOnClickListener(this);
        mApplicantImageView.setOnClickListener(this);

        backButton=(Button)findViewById(R.id.backbutton);
        dashBoardButton=(Button)findViewById(R.id.homebutton);
        // This id is taken from the com.solvavel.crop R class, not from this module's R.
        back =(ImageView)findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string
                .my_performance));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Each arrow image toggles its own section. The current drawable is identified by comparing
     * its ConstantState with that of a freshly loaded down-arrow resource. A down arrow means the
     * section is expanded, so a tap swaps in the right arrow and hides the layout with GONE. Any
     * other drawable is treated as collapsed, and the tap expands the section again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_applicant:
                Log.d("ONCLICK", "image click");
                // The comparison works because drawables loaded from the same resource share one
                // ConstantState, while different resources do not.
                if (mApplicantImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                    Log.d("ONCLICK", "is down--");
                    mApplicantImageView.setImageDrawable((getResources().getDrawable(R.drawable.double_right_arrow)));
                    mApplicantLyt.setVisibility(View.GONE);
                }  else {
                    Log.d("ONCLICK", "is right--");
                    mApplicantImageView.setImageDrawable((getResources().getDrawable(R.drawable.double_down_arrow)));
                    mApplicantLyt.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_queue:
                Log.d("ONCLICK", "QUEUE click");
                if (mQueueImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                    Log.d("ONCLICK", "is down--");
                    mQueueImageView.setImageDrawable((getResources().getDrawable(R.drawable.double_right_arrow)));
                    mQueueLyt.setVisibility(View.GONE);
                }  else {
                    Log.d("ONCLICK", "is right--");
                    mQueueImageView.setImageDrawable((getResources().getDrawable(R.drawable.double_down_arrow)));
                    mQueueLyt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Dispatches on the request URL. Each known URL's block sends the next request before parsing,
     * so a parse failure is printed but does not stop the chain. For example, a queue response
     * with lead counts 3 and 5 yields two rows plus a Total row of 8.
     */
    @Override
    public void onTaskCompleted(String url, String response, int result) {
        int totalLeads=0;
        if(url.equals(EcollectConstants.GET_MYPERFORMANCE_TILLDATE)){
            ServerAPIWrapper.getperformanceDetailsMonth(this,null);
            try{
                // The list is replaced before parsing, so a malformed response leaves it empty
                // instead of keeping earlier data.
                applicantDetailsList=new ArrayList<ApplicantDetails>();
                Gson gson = new Gson();
                JSONArray output = new JSONArray(response);
                if (output.length() != 0) {

                    // put data into bean
                    for (int i = 0; i < output.length(); i++) {
                        ApplicantDetails applicantDetails = new ApplicantDetails();
                        // Each array element is turned back into a JSON string and mapped onto
                        // ApplicantDetails by Gson.
                        applicantDetails = gson.fromJson(output.getJSONObject(i).toString(), ApplicantDetails.class);
                        applicantDetailsList.add(applicantDetails);

                    }
                    // Sorted by application status in descending order, null statuses last.
                    Collections.sort(applicantDetailsList, new ptpComparatorbyAreadesc());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        if(url.equals(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH)){
            ServerAPIWrapper.getperformanceQueueDetailsMonth(this);
            try{
                applicantDetailsListMonth=new ArrayList<ApplicantMonthDetails>();
                Gson gson = new Gson();
                JSONArray output = new JSONArray(response);
                // The raw month response is appended to perform1.txt through WriteFile before the
                // array is read.
                WriteFile.appendLog(response,"perform1.txt");

                if (output.length() != 0) {

                    // put data into bean
                    for (int i = 0; i < output.length(); i++) {
                        ApplicantMonthDetails monthDetails = new ApplicantMonthDetails();

                        monthDetails = gson.fromJson(output.getJSONObject(i).toString(), ApplicantMonthDetails.class);
                        applicantDetailsListMonth.add(monthDetails);

                    }
                    // Uses the same ordering as the till-date list: descending status, with
                    // records that have no status moved to the end.
                    Collections.sort(applicantDetailsListMonth, new ptpComparatorbyappStatusdesc());
                }

                // The adapter is built here, not in the till-date block, because it needs both
                // lists. If the till-date response failed to parse, applicantDetailsList is empty.
                // If that block never ran, applicantDetailsList is null.
                ApplicantAdapter applicantAdapter = new ApplicantAdapter(this,applicantDetailsList,applicantDetailsListMonth);

                mApplicantListView.setAdapter(applicantAdapter);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        if(url.equals(EcollectConstants.GET_MYPERFORMANCE_QUEUE)){
            try{
                applicantQueueDetailsListMonth=new ArrayList<MyPerformanceQueuePojo>();
                Gson gson = new Gson();
                JSONArray output = new JSONArray(response);
                WriteFile.appendLog(response,"perform3.txt");
                if (output.length() != 0) {

                    // put data into bean
                    for (int i = 0; i < output.length(); i++) {
                        MyPerformanceQueuePojo queueDetails = new MyPerformanceQueuePojo();

                        queueDetails = gson.fromJson(output.getJSONObject(i).toString(), MyPerformanceQueuePojo.class);
                        applicantQueueDetailsListMonth.add(queueDetails);
                        // totalLeads is local and starts at zero on every callback, so the total
                        // reflects only this response.
                        totalLeads+=queueDetails.getLeadCount();


                    }

                }
                // summary row with the lead count over all queues
                MyPerformanceQueuePojo totalpojo=new MyPerformanceQueuePojo();
                totalpojo.setNoUpdateSinceDays("Total");
                totalpojo.setLeadCount(totalLeads);
                // The Total row is added even when the array is empty, which gives a single Total
                // row with count 0. An exception before this point leaves the earlier adapter, if
                // any, in place.
                applicantQueueDetailsListMonth.add(totalpojo);
                PerformanceQueueAdapter applicantAdapter = new PerformanceQueueAdapter(this,applicantQueueDetailsListMonth);

                mQueueListView.setAdapter(applicantAdapter);

            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
    /**
     * Orders month records by applicationStatus, descending, with nulls last. If o1 is null and o2
     * is "Approved", the null branch returns 1 - 0 = 1, placing o1 after. Two nulls return 0. Two
     * non-null statuses compare reversed, so "Rejected" comes before "Approved".
     */
    class ptpComparatorbyappStatusdesc implements Comparator<ApplicantMonthDetails> {
        @Override
        public int compare(ApplicantMonthDetails o1, ApplicantMonthDetails o2) {
            if (o1.getApplicationStatus() == null || o2.getApplicationStatus() == null) {
                return (o1.getApplicationStatus() == null ? 1 : 0) - (o2.getApplicationStatus() == null ? 1 : 0);
            }
            return (o2.getApplicationStatus().compareTo(o1.getApplicationStatus()));
        }}
    /**
     * Applies the same null-last, descending rule to till-date records. It compares
     * applicationStatus, the same field the month comparator uses.
     */
    class ptpComparatorbyAreadesc implements Comparator<ApplicantDetails> {
        @Override
        public int compare(ApplicantDetails o1, ApplicantDetails o2) {
            if (o1.getApplicationStatus() == null || o2.getApplicationStatus() == null) {
                return (o1.getApplicationStatus() == null ? 1 : 0) - (o2.getApplicationStatus() == null ? 1 : 0);
            }
            return (o2.getApplicationStatus().compareTo(o1.getApplicationStatus()));
        }}
}
