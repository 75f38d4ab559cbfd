/*
 * Runs the dashboard screen, which fills three lists through a chain of server requests: assigned
 * applications, then recent leads, then upcoming appointments. Every reply comes back through
 * onTaskCompleted, which tells replies apart by tag. A list reply is cached in shared preferences,
 * read back by a fillData method, and handed to an adapter, whose init method then sends the next
 * request. Creating the view also starts master-data requests (countries, states, areas,
 * dropdowns, branch hubs), whose replies fill static holders on HomeFragment, ValidationHelper and
 * FetchDropdownValuesFromServerJson. Tapping a lead clears per-lead preferences, fetches that lead
 * and opens a summary activity. The fragment also binds GPSService2 and checks location settings.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.converts.adapters.dashboard.NewApplicantsAdapter;
import com.solvavel.e2e.activity.converts.adapters.dashboard.RecentLeadsAdapterRecycler;
import com.solvavel.e2e.activity.converts.adapters.dashboard.UpcomingAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.interfaces.RecyclerItemClicked;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.Country;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.FIRINputJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.service.GPSService2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements the callback interfaces itself, so it can pass this to adapters and
 * ServerAPIWrapper calls, and their callbacks land in onTaskCompleted, onViewClick, itemClicked
 * and onFetchUserLocation below.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, OnTaskCompleted,
        CallBackListner, RecyclerItemClicked, OnFetchUserLocation
{
    /**
     * Used as the log tag, and also passed as the third argument of every
     * CommonHelper.showCustomAlert call made with TAG.
     */
    private static final String TAG = "UploadDocumentsE2EActivity";

    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLayoutManager_2;
    private LinearLayoutManager mLayoutManager_3;
    /**
     * Each adapter is rebuilt from scratch when its list's data arrives; none is updated in place.
     */
    private UpcomingAppointmentsAdapter appointmentsAdapter;
    private NewApplicantsAdapter newApplicantsAdapter;
    private RecentLeadsAdapterRecycler recentLeadsAdapter;

    /**
     * Set in onAttach and used for every preferences lookup, service binding and API call; it is
     * null before onAttach runs.
     */
    private Activity activity;

    /**
     * Rebuilt on each upcoming-appointments reply and holds only appointments whose longitude
     * passed the check in that handler.
     */
    private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
    /**
     * Request code given to startResolutionForResult, so the location-settings dialog result comes
     * back to the host activity under this code.
     */
    final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * Set to this in init and handed to most ServerAPIWrapper requests; anything sent before init
     * runs would carry null.
     */
    private Fragment currentFragmentContext;
    private CustomTextView username, branch;
    private CustomTextView footerTV;
    private LinearLayout layout_view, layout_applications_assigned, layout_search, layout_create_new_lead, layout_search_upcoming, layout_create_new_upcoming;
    private OnFetchUserLocation mFetchUserLocation;
    private TextView count, no_record_1, no_record_2, no_record_3;

    /**
     * Built by fillData1 from the cached AssignLead JSON, with null entries dropped;
     * callGetLeadApi picks from it by the position stored in onViewClick.
     */
    private List<AssignedApplicationResponse> mListOfAssignLead;
    /**
     * Built by fillData2 from the cached MyLeadList JSON; itemClicked indexes it by the tapped
     * row's position.
     */
    private List<SearchMyLead> mLeadList;
    /**
     * Replaced on each area reply; the spinner and autocomplete lists in getDataForArea are built
     * from it.
     */
    private List<Area> areas;
    String pereformance = " ";
    /**
     * Replaced at the start of each upcoming-appointments reply and passed to
     * UpcomingAppointmentsAdapter by initAdapter3.
     */
    private ArrayList<ApplicantDetails> upcomingApplicantList;
    /**
     * Latest checkbox state reported by onViewClick; the layout_view click only proceeds while it
     * is true.
     */
    private boolean isChecked;
    /**
     * Latest row position reported by onViewClick, used as the index into mListOfAssignLead in
     * callGetLeadApi.
     */
    private int position;
    /**
     * Filled by the GET_SEARCH_MY_QUEUE reply and scanned by callGetLeadApi. fillData2 uses a
     * local of the same name, which hides this field there.
     */
    private SearchMyLead[] myLeadData;
    /**
     * Set true by callGetLeadApi only when a queue entry matches the selected assigned lead's id.
     */
    private boolean isLeadMatched;
    /**
     * Mobile number of the most recently tapped recent lead, set in itemClicked.
     */
    protected String mobileNumber;
    /**
     * True between onServiceConnected and onServiceDisconnected of the GPSService2 connection.
     */
    boolean mBound = false;
    /**
     * flag use for know which list item has been clicked.
     */
    private boolean recentLeadSelected = false;
    private TextView mHeadingTxtView;

    /**
     * Application Lead ID to used make diffrent api call.
     */
    private String leadId;
    /**
     * The three list views are ListViews even though their layout ids carry a recycler prefix;
     * each receives one adapter from its initAdapter method.
     */
    private ListView recentLeads;
    private ListView upcomingAppointments;
    private ListView newApplicants;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance simply calls it.
     */
    public DashboardFragment() {
    }

    public static DashboardFragment newInstance()
    {
        return new DashboardFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // Views must be bound by init before anything else, because initilizeUserDetails and the
        // request chain's handlers write to these fields.
        View view = inflater.inflate(R.layout.dashboard_new, container, false);
        init(view);

        // Loads user data, binds the GPS service and sends the master-data requests before the
        // list chain starts.
        initilizeUserDetails();

        // The profile JSON is read again here, separately from the copy initilizeUserDetails
        // stores on HomeFragment.
        SharedPreferences pref = activity.getSharedPreferences(
                "ProfileDetails", Context.MODE_PRIVATE);
        String profileString = pref.getString("profileDetails", "");
        Gson gson = new Gson();
        // With no stored profile the default "" is parsed, Gson returns null for empty input, and
        // the greeting falls back to plain "Welcome".
        ProfileDetails mProfileDetails = gson.fromJson(profileString, ProfileDetails.class);
        if (mProfileDetails != null)
        {
            // Both names must be present. A profile with a first name but no last name also gets
            // just "Welcome".
            if (mProfileDetails.getFirstName() != null && mProfileDetails.getLastName() != null)
            {
                username.setText("Welcome, " + mProfileDetails.getFirstName() + " " + mProfileDetails
                        .getLastName() + "!");
            }
            else
                username.setText("Welcome");
        }
        else
            username.setText("Welcome");

        // Starts the chain: assigned applications, then recent leads, then upcoming appointments,
        // each sent from the previous step's handler.
        hitApi1();
        return view;
    }

    private void init(View view)
    {
        currentFragmentContext = this;
        username = (CustomTextView) view.findViewById(R.id.tv_username);
        branch = (CustomTextView) view.findViewById(R.id.tv_branch);
        layout_view = (LinearLayout) view.findViewById(R.id.layout_view);
        layout_applications_assigned = (LinearLayout) view.findViewById(
                R.id.layout_applications_assigned);
        count = (TextView) view.findViewById(R.id.count);
        mHeadingTxtView = (TextView) view.findViewById(R.id.headdingTV);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
        layout_create_new_lead = (LinearLayout) view.findViewById(R.id.layout_create_new_lead);
        layout_search_upcoming = (LinearLayout) view.findViewById(R.id.layout_search_upcoming);
        layout_create_new_upcoming = (LinearLayout) view.findViewById(
                R.id.layout_create_new_upcoming);

        no_record_1 = (TextView) view.findViewById(R.id.no_record_1);
        no_record_2 = (TextView) view.findViewById(R.id.no_record_2);
        no_record_3 = (TextView) view.findViewById(R.id.no_record_3);

        newApplicants = (ListView) view.findViewById(R.id.recycler_newApplicants);
        recentLeads = (ListView) view.findViewById(R.id.recycler_recentLeads);
        upcomingAppointments = (ListView) view.findViewById(R.id.recycler_upcomingAppointments);

        // The three layout managers are created with the activity as their context; the ListViews
        // above manage their own layout.
        mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager_2 = new LinearLayoutManager(activity);
        mLayoutManager_3 = new LinearLayoutManager(activity);

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // Fills the footer with the date and time through AppUtils when the view is built.
        AppUtils.setDateandTime(footerTV, activity);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Click listeners are attached on every resume and removed in onPause, so taps while
        // paused are ignored.
        layout_view.setOnClickListener(this);
        layout_search.setOnClickListener(this);
        layout_create_new_lead.setOnClickListener(this);
        layout_search_upcoming.setOnClickListener(this);
        layout_create_new_upcoming.setOnClickListener(this);

    }

    private void hitApi1()
    {
        // The reply arrives in onTaskCompleted under a tag containing GET_ALL_ASSIGN_PROGRAM.
        ServerAPIWrapper.getAllAssignApplication(this.activity, currentFragmentContext);
    }

    /**
     * Reads the assigned-applications JSON back from the AssignLead preferences instead of taking
     * it as an argument, so onTaskCompleted must commit the reply before calling here.
     */
    private void fillData1()
    {
            try
        {
            Gson gson = new Gson();
            SharedPreferences pref = this.activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
            String assignedLeadString = pref.getString("AssignLead", ""); /* Lead Json Response */
            // Gson returns null for the "" default, so with nothing cached the else branch runs
            // and the chain still moves on to hitApi2.
            AssignedApplicationResponse[] assignedLeadData = gson.fromJson(assignedLeadString,
                                                                           AssignedApplicationResponse[].class);
            if (assignedLeadData != null && assignedLeadData.length > 0) {
                mListOfAssignLead = new ArrayList<>();
                for (AssignedApplicationResponse lead : assignedLeadData) {
                    if (lead != null)
                        mListOfAssignLead.add(lead);
                }
                // The count shows only non-null entries; for example a cached array of three items
                // where one is null shows "2".
                count.setText(String.valueOf(mListOfAssignLead.size()));
                initAdapter1();
            }
            else {
                count.setText("0");
                hitApi2();
            }

        } catch (Exception e) {
            e.printStackTrace();
            hitApi2();
        }

    }

    private void initAdapter1()
    {
        // The fragment is passed as the adapter's listener; onViewClick keeps the checkbox state
        // and position it reports.
        newApplicantsAdapter = new NewApplicantsAdapter(activity, mListOfAssignLead, this);
        newApplicants.setAdapter(newApplicantsAdapter);
        // Placing hitApi2 here, after the adapter is set, is what makes recent leads load only
        // after assigned applications.
        hitApi2();
    }

    private void hitApi2()
    {
        // Offline, an alert is shown and nothing is sent, so on this path neither recent leads nor
        // the chained upcoming-appointments request is made.
        if(E2EHelper.isOnline(activity)) {
            // The search body has every filter set to the empty string.
            String myLeadJson = createJsonObject();
            ServerAPIWrapper.getSearchMyLeads(activity, myLeadJson, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),"UploadDocumentsE2EActivity","Need internet connection to complete this action.");
        }
    }

    /**
     * Mirrors fillData1 for recent leads. It relies on the GET_SEARCH_MY_LEADS handler having
     * committed the reply to the MyLeadList preferences first.
     */
    private void fillData2()
    {
        try {
            Gson gson = new Gson();
            SharedPreferences pref = this.activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
            String myLeadString = pref.getString("MyLeadList", ""); /* Lead Json Response */
            SearchMyLead[] myLeadData = gson.fromJson(myLeadString, SearchMyLead[].class);
            // A null or empty parse result skips the adapter and goes straight to hitApi3, so
            // upcoming appointments are still requested.
            if (myLeadData != null && myLeadData.length > 0) {
                try {
                    mLeadList = new ArrayList<>();
                    mLeadList = new ArrayList<>();
                    for (SearchMyLead lead : myLeadData) {
                        if (lead != null)
                            mLeadList.add(lead);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        mLeadList = new ArrayList<>();
                        for (SearchMyLead lead : myLeadData) {
                            if (lead != null)
                                mLeadList.add(lead);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // Runs even when every parsed entry was null, which leaves the adapter with an
                // empty list.
                initAdapter2();

            } else {
                hitApi3();
            }

        } catch (Exception e) {
            e.printStackTrace();
            hitApi3();
        }
    }

    private void initAdapter2()
    {
        // The fragment is passed as the adapter's listener; row taps come back through
        // itemClicked.
        recentLeadsAdapter = new RecentLeadsAdapterRecycler(activity, mLeadList, this);
        recentLeads.setAdapter(recentLeadsAdapter);
        hitApi3();

    }

    private void hitApi3()
    {
        // Unlike hitApi2 there is no online check here. The reply is handled by the
        // GET_UPCOMING_MONTHS_APPOINTMENT block of onTaskCompleted.
        ServerAPIWrapper.getUpcomingMonthsAppointment(activity, currentFragmentContext);
    }

    private void fillData3()
    {
        initAdapter3();
    }

    private void initAdapter3()
    {
        // Uses whatever upcomingApplicantList the last upcoming-appointments reply built, which
        // may be empty.
        appointmentsAdapter = new UpcomingAppointmentsAdapter(activity, upcomingApplicantList);
        upcomingAppointments.setAdapter(appointmentsAdapter);
    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.layout_view:
                // Opening an assigned application needs a checkbox selected through onViewClick.
                // The lead itself is opened later by callGetLeadApi, after the queue search reply.
                if (isChecked)
                {
                    startMyQueueActivity();
                } else
                {
                    Toast.makeText(activity, "Please select specific assigned program", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_search:
                ((Home) this.getActivity()).setPage(2);
                break;
            case R.id.layout_create_new_lead:
                ((Home) this.getActivity()).setPageAndOpenAddLead();
                break;
            case R.id.layout_search_upcoming:
                Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_create_new_upcoming:
                Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Turns a country array reply into dropdown options keyed "country" in the shared master
     * dropdown map, using the name as both label and value.
     */
    private void extractDataFromCountyJson(String tag, String jsonResult, int errorCode) {

        if (errorCode == 200
                || errorCode == 201) {
            try {
                Gson gson = new Gson();
                List<Country> country = new ArrayList<>();
                Country obj_country = new Country();
                JSONArray itemArray = null;
                try {
                    // The array is parsed one element at a time; a bad element throws into the
                    // inner catch, and nothing is stored for that reply.
                    itemArray = new JSONArray(jsonResult);
                    for (int i = 0; i < itemArray.length(); i++) {
                        obj_country = gson.fromJson(itemArray.get(i).toString(), Country.class);
                        country.add(obj_country);
                    }
                    // An empty array stores nothing, so any "country" entry already in the map
                    // stays as it was.
                    if (country.size() > 0) {
                        DropdownArrayPojo country_pojo = new DropdownArrayPojo();
                        country_pojo.setKey("country");
                        ArrayList<Options> arrIteo = new ArrayList<>();
                        for (Country iteo : country) {
                            Options item = new Options();
                            item.setId(iteo.getId());
                            item.setLabel(iteo.getName());
                            item.setValue(iteo.getName());
                            arrIteo.add(item);
                        }
                        country_pojo.setData(arrIteo);
                        // This put replaces any earlier "country" entry; for example a two-country
                        // reply leaves a list of two Options under that key.
                        FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues
                                .put(country_pojo.getKey(), country_pojo.getData());
                    }
                } catch (Exception e) {
                    Log.e("", "Error while convert JSON to Object", e);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (errorCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + errorCode);
        }

    }

    /**
     * Dispatches every reply by tag through a series of independent if blocks. A tag can match
     * more than one block, because most tests use contains. Only the recent-lead block returns
     * early.
     */
    @Override
    public void onTaskCompleted(String tag, String jsonResult, int errorCode)
    {
        // A today's-appointments reply always triggers an upcoming-months request, whatever its
        // code, so that list can be requested both from here and from hitApi3.
        if (tag.equals(E2EConstants.GET_TODAYS_APPOINTMENT))
        {
            ServerAPIWrapper.getUpcomingMonthsAppointment(this.activity, currentFragmentContext);
        }
        // Every master-data handler below checks 401 first and calls HomeFragment.logout401error
        // instead of parsing.
        if (tag.contains(E2EConstants.GET_STATES_MASTER))
        {
            if (errorCode == 401)
                HomeFragment.logout401error(activity);
            else
                extractDataFromStateJson(tag, jsonResult, errorCode);
        }
        if (tag.contains(E2EConstants.GET_COUNTYS)) {
            if (errorCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                extractDataFromCountyJson(tag, jsonResult, errorCode);
            }
        }
        if (tag.contains(E2EConstants.GET_AREA))
        {
            if (errorCode == 401) {
                HomeFragment.logout401error(activity);
            } else
                getDataForArea(tag, jsonResult, errorCode);
        }
        if (tag.equalsIgnoreCase(E2EConstants.POST_FIR_DROPDOWN_VALUES)) {
            if (errorCode == 401) {
                HomeFragment.logout401error(activity);
            } else
                getFIRDropDownValues(tag, jsonResult, errorCode);
        }
        if (tag.contains(E2EConstants.BRANCH_HUB)) {
            if (errorCode == 401) {
                HomeFragment.logout401error(activity);
            } else
                getBranchHub(tag, jsonResult, errorCode);
        }

        // Code 0 means no connection and gets an alert. Codes other than 0, 200 and 201 are
        // dropped, and then the chain stops here.
        if (tag.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), TAG,
                                             errorCode + "Couldn't establish internet connection.");
            } else if (errorCode == 200
                    || errorCode == 201) {
                try {
                    Gson gson = new Gson();
                    AssignedApplicationResponse[] assignedLeadData = gson.fromJson(jsonResult,
                                                                                   AssignedApplicationResponse[].class);
                    // The raw reply is committed to AssignLead before fillData1 runs, because
                    // fillData1 reads the data back from preferences rather than from jsonResult.
                    if (assignedLeadData != null && assignedLeadData.length > 0) {
                        SharedPreferences pref = this.activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                        Editor editor = pref.edit();
                        editor.putString("AssignLead", jsonResult);
                        editor.commit();
                        layout_applications_assigned.setVisibility(View.VISIBLE);
                        fillData1();
                    }
                    else {
                        newApplicants.setVisibility(View.GONE);
                        layout_applications_assigned.setVisibility(View.GONE);
                        no_record_1.setVisibility(View.VISIBLE);
                        hitApi2();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (tag.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), TAG,
                                             errorCode + "Couldn't establish internet connection.");
            } else if (errorCode == 200
                    || errorCode == 201) {
                try {
                    Gson gson = new Gson();
                    // The parsed array is used only for the emptiness check; fillData2 parses the
                    // committed copy again.
                    SearchMyLead[] myLeadData = gson.fromJson(jsonResult, SearchMyLead[].class);
                    // Prints the raw reply and its length to standard output.
                    System.out.println("Mleadd"+jsonResult);
                    System.out.println("Mleadd 1"+jsonResult.length());
                    if (myLeadData != null && myLeadData.length > 0) {
                        SharedPreferences pref = this.activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        Editor editor = pref.edit();
                        editor.putString("MyLeadList", jsonResult);
                        editor.commit();
                        fillData2();
                    } else {
                        // With no leads the list is hidden and stops nested scrolling, the
                        // no-record text is shown, and the chain moves on to upcoming
                        // appointments.
                        recentLeads.setVisibility(View.GONE);
                        recentLeads.setNestedScrollingEnabled(false);
                        no_record_2.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        hitApi3();
                    }
                } catch (Exception e) {
                    // A parse failure shows a toast and does not call hitApi3.
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (tag.contains(E2EConstants.GET_SEARCH_MY_QUEUE))
        {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                             errorCode + "Couldn't establish internet connection.");
            } else if (errorCode == 200
                    || errorCode == 201) {
                try {
                    Gson gson = new Gson();

                    // Stored in the field, not a local, because callGetLeadApi scans it after this
                    // handler.
                    myLeadData = gson.fromJson(jsonResult, SearchMyLead[].class);
                    if (myLeadData != null && myLeadData.length > 0) {
                        // Writes to the same MyLeadList preference that fillData2 reads, so the
                        // queue reply replaces the cached recent-leads data.
                        SharedPreferences pref = this.activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        Editor editor = pref.edit();
                        editor.putString("MyLeadList", jsonResult);
                        editor.commit();
                        callGetLeadApi();
                    } else {
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }

        }
        // The flag is cleared by the lead reply after a recent-lead click, and this block always
        // returns, so that reply never reaches the queue handlers below it.
        if (recentLeadSelected && tag.contains(E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS)) {
            recentLeadSelected = false;
            // Repeats the outer tag test, so it is always true inside this block.
            if (tag.contains(
                    E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS))
            {
                if (errorCode == 0)
                {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                            errorCode + "Couldn't establish internet connection.");
                } else if (errorCode == 200
                        || errorCode == 201)
                {
                    try
                    {
                        // Any exception from resetting the document buttons is printed and the
                        // flow continues.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Clears the per-lead preference files (Files, LevelData, L1, L2, L3) so the
                    // summary screen starts without another lead's saved data.
                    SharedPreferences filePrefs = this.activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                    Editor fileEd = filePrefs.edit();
                    fileEd.clear();
                    fileEd.commit();
                    SharedPreferences levelDataPrefs = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    Editor levelDataEd = levelDataPrefs.edit();
                    levelDataEd.clear();
                    levelDataEd.commit();
                    SharedPreferences L1Prefs = this.activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
                    Editor L1Ed = L1Prefs.edit();
                    L1Ed.clear();
                    L1Ed.commit();
                    SharedPreferences L2Prefs = this.activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                    Editor L2Ed = L2Prefs.edit();
                    L2Ed.clear();
                    L2Ed.commit();
                    SharedPreferences L3Prefs = this.activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                    Editor L3Ed = L3Prefs.edit();
                    L3Ed.clear();
                    L3Ed.commit();

                    // The summary store is cleared and committed, then refilled with the whole
                    // reply and the lead id chosen in itemClicked.
                    SharedPreferences leadSummaryPrefs = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    Editor leadSummaryEd = leadSummaryPrefs.edit();
                    leadSummaryEd.clear();
                    leadSummaryEd.commit();
                    leadSummaryEd.putString("myleadsummarydata", jsonResult);
                    leadSummaryEd.putString("leadid", leadId);
                    leadSummaryEd.commit();

                    // The DocsCheck preferences are emptied as well before the summary opens.
                    SharedPreferences myPrefs = this.activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                    Editor myEd = myPrefs.edit();
                    myEd.clear();
                    myEd.commit();

                    JSONObject obj = null;
                   try {
                       // Copies the sub-product name and id from the reply onto the lead
                       // itemClicked placed in MyleadsSummaryActivity.selectedLeadData. If either
                       // key is missing, the error is printed and the activity still starts.
                       obj = new JSONObject(jsonResult);
                       String subProductNames = obj.getString("subProductName");
                       MyleadsSummaryActivity.selectedLeadData
                               .setSubProductName(subProductNames);
                       MyleadsSummaryActivity.selectedLeadData
                               .setSubproductId(obj.getString("subproductId"));
                   } catch (JSONException e) {
                       e.printStackTrace();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }

                    startActivity(new Intent(activity, MyleadsSummaryActivity.class));
                } else {

                    // Codes other than 0, 200 and 201 show an alert with the code prepended to the
                    // message.
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                            errorCode + " Unknown Error. Contact Administrator. ");

                }
            }
            return;
        }

        // Handles the lead fetched by callGetLeadApi for an assigned application. It repeats the
        // same preference reset but targets MyQueueSummaryActivity.
        if (tag.contains(E2EConstants.GET_LEAD_BY_ID))
        {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                             errorCode + "Couldn't establish internet connection.");
            } else if (errorCode == 200
                    || errorCode == 201)
            {
                try
                {
                    // Unlike the recent-lead branch, an exception here is dropped without being
                    // printed.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                }   catch (Exception e) {

                }

                SharedPreferences filePrefs = this.activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                Editor fileEd = filePrefs.edit();
                fileEd.clear();
                fileEd.commit();
                SharedPreferences levelDataPrefs =activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                Editor levelDataEd = levelDataPrefs.edit();
                levelDataEd.clear();
                levelDataEd.commit();
                SharedPreferences L1Prefs = this.activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
                Editor L1Ed = L1Prefs.edit();
                L1Ed.clear();
                L1Ed.commit();
                SharedPreferences L2Prefs = this.activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                Editor L2Ed = L2Prefs.edit();
                L2Ed.clear();
                L2Ed.commit();
                SharedPreferences L3Prefs = this.activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                Editor L3Ed = L3Prefs.edit();
                L3Ed.clear();
                L3Ed.commit();


                SharedPreferences leadSummaryPrefs = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                Editor leadSummaryEd = leadSummaryPrefs.edit();
                leadSummaryEd.clear();
                leadSummaryEd.commit();
                leadSummaryEd.putString("myleadsummarydata", jsonResult);
                // leadId was set in callGetLeadApi from the selected assigned application.
                leadSummaryEd.putString("leadid", leadId);
                leadSummaryEd.commit();

                SharedPreferences myPrefs = this.activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                Editor myEd = myPrefs.edit();
                myEd.clear();
                myEd.commit();
                JSONObject obj = null;
              try {
                  obj = new JSONObject(jsonResult);
                  String subProductNames = obj.getString("subProductName");
                  // selectedLeadData was set by callGetLeadApi to the matching queue entry; only
                  // its sub-product fields are updated here.
                  MyQueueSummaryActivity.selectedLeadData.setSubProductName(subProductNames);
                  MyQueueSummaryActivity.selectedLeadData.setSubproductId(obj.getString("subproductId"));
              } catch (JSONException e) {
                  e.printStackTrace();
              } catch (Exception e) {
                  e.printStackTrace();
              }

                startActivity(new Intent(activity, MyQueueSummaryActivity.class));
            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                             errorCode + " Unknown Error. Contact Administrator. ");
            }
        }
        // This block matches the tag exactly, ignoring case, and does not check errorCode;
        // whatever body arrives is parsed as an array.
        if (tag.equalsIgnoreCase(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT))
        {
            try
            {
                // The list is replaced before parsing, so a body that is not an array throws into
                // the catch with an empty list and without refreshing the adapter.
                upcomingApplicantList = new ArrayList<ApplicantDetails>();
                Gson gson = new Gson();
                JSONArray array = new JSONArray(jsonResult);
                // An empty array hides the list and shows the no-record text; fillData3 still runs
                // and sets an empty adapter.
                if (array.length() == 0)
                {
                    upcomingAppointments.setVisibility(View.GONE);
                    upcomingAppointments.setNestedScrollingEnabled(false);
                    no_record_3.setVisibility(View.VISIBLE);

                } else
                {
                    geoLocationLeadPojoList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++)
                    {
                        ApplicantDetails details = new ApplicantDetails();
                        details = gson.fromJson(array.getJSONObject(i).toString(),
                                ApplicantDetails.class);
                        upcomingApplicantList.add(details);

                        // A location object is created for every appointment but added only when
                        // it passes the check below.
                        GeoLocationResultPojo geoLocationPojo = new GeoLocationResultPojo();

                        // Only leads with a usable location go into geoLocationLeadPojoList
                        if ((details.getLatitude() != null && details.getLongitude() != null) && !details.getLongitude().equals("0") && !details.getLongitude().equals("0.0") && !details.getLongitude().equals("null")) {
                            geoLocationPojo.setLatitude(details.getLatitude());
                            geoLocationPojo.setLongitude(details.getLongitude());
                            // The appointment date, first name and application number are reused
                            // as the marker's created date, creator and location name.
                            geoLocationPojo.setCreatedDate(details.getAppointmentDate());
                            geoLocationPojo.setCreatedBy(details.getFirstName());
                            geoLocationPojo.setLocationName(details.getApplicationNumber());
                            geoLocationLeadPojoList.add(geoLocationPojo);
                        }
                    }

                }
                fillData3();
            } catch (Exception e)
            {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onViewClick(View v, int position, boolean isCheckBox)
    {
        // Each callback overwrites both values, so unchecking a row sets isChecked back to false
        // and the last reported position wins.
        isChecked = isCheckBox;
        this.position = position;
    }

    private String createJsonObject()
    {
        // accumulate on a key not yet present behaves like put, so each filter ends up as a plain
        // empty string.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.accumulate("applicationStatus", "");
            jsonObject.accumulate("applicationNumber", "");
            jsonObject.accumulate("ProductId", "");
            jsonObject.accumulate("SubproductId", "");
            jsonObject.accumulate("BranchId", "");
            jsonObject.accumulate("customerName", "");
            jsonObject.accumulate("nextActionDateTime", "");
            jsonObject.accumulate("dispositionCode", "");
            jsonObject.accumulate("xSalesStageTSA", "");
            jsonObject.accumulate("xLeadStatusTSA", "");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    private void startMyQueueActivity()
    {
        // Sends a queue search with every filter empty. It starts no activity itself: the reply
        // goes to the GET_SEARCH_MY_QUEUE block, which calls callGetLeadApi.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.accumulate("applicationStatus", "");
            jsonObject.accumulate("applicationNumber", "");
            jsonObject.accumulate("productName", "");
            jsonObject.accumulate("subproductName", "");
            jsonObject.accumulate("BranchId", "");
            jsonObject.accumulate("customerName", "");
            jsonObject.accumulate("nextActionDateTime", "");
            jsonObject.accumulate("dispositionCode", "");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        String myLeadJson = jsonObject.toString();
        // Passes the fragment itself as the reply target, with the argument order differing from
        // the other wrapper calls.
        ServerAPIWrapper.getSearchMyQueue1(activity, this, myLeadJson);
    }

    private void callGetLeadApi()
    {

        // Needs both the queue results and the assigned list to be non-empty; otherwise it only
        // shows a toast.
        if (myLeadData != null && myLeadData.length > 0 && mListOfAssignLead != null && mListOfAssignLead.size() > 0)
        {
            // position comes from the last onViewClick, so it refers to the row that was last
            // checked.
            String lead_id=mListOfAssignLead.get(position).getLeadId();
            if (!TextUtils.isEmpty(lead_id))
            {
                isLeadMatched = false;
                for (int i = 0; i < myLeadData.length; i++)
                {
                    // Finds the first queue entry whose lead id matches, ignoring case; for
                    // example an assigned id "ab12" matches a queue entry "AB12", and the break
                    // stops at that first match.
                    if (!TextUtils.isEmpty(myLeadData[i].getLeadId()) && lead_id.equalsIgnoreCase(myLeadData[i].getLeadId()))
                    {
                        // Before fetching the lead, the document list and LevelData preferences
                        // are cleared and stored documents deleted, so nothing from a previous
                        // lead is carried over.
                        SharedPreferences docPrefs = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                        clearfieldData();
                        SharedPreferences.Editor editor = docPrefs.edit();
                        editor.clear();
                        editor.commit();
                        isLeadMatched = true;
                        SearchMyLead s = myLeadData[i];
                        // Remove all stored documents
                        E2EHelper.deleteDocuments();

                        CommonUploadDocActivity.makeFalseAllDocBtn();

                        leadId = mListOfAssignLead.get(position).getLeadId();
                        // The matched queue entry becomes the shared selected lead that the
                        // GET_LEAD_BY_ID handler later updates.
                        MyQueueSummaryActivity.selectedLeadData = s;
                        try {
                            ServerAPIWrapper.getLeadById1(activity,
                                                          this,
                                                          leadId);
                        } catch (Exception e) {
                            // If the first call throws, the same call is made once more, and a
                            // second throw leaves this method.
                            ServerAPIWrapper.getLeadById1(activity,this,leadId);
                        }
                        break;
                    }
                }
                // No match shows a toast, and no lead request is sent.
                if (!isLeadMatched) {
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    isLeadMatched = false;
                }
            } else {
                Toast.makeText(activity, "Sorry, No Lead Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
        }
    }

    private void clearfieldData()
    {
        // Only the LevelData preferences are cleared here; the callers clear the other stores
        // themselves.
        SharedPreferences.Editor sh_Pre = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
        sh_Pre.clear();
        sh_Pre.commit();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Removes the listeners set in onResume, so clicks cannot act while the fragment is
        // paused.
        layout_view.setOnClickListener(null);
        layout_search.setOnClickListener(null);
        layout_create_new_lead.setOnClickListener(null);
        layout_search_upcoming.setOnClickListener(null);
        layout_create_new_upcoming.setOnClickListener(null);
    }

    @Override
    public void itemClicked(View v, int position)
    {
        // Set before the request so the lead reply is handled by the recentLeadSelected branch
        // of onTaskCompleted, which returns before the GET_LEAD_BY_ID handler.
        recentLeadSelected = true;
        // Clears the document list and LevelData and deletes stored documents before fetching the
        // tapped lead, as callGetLeadApi does for assigned applications.
        SharedPreferences docPrefs = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
        clearfieldData();
        SharedPreferences.Editor editor = docPrefs.edit();
        editor.clear();
        editor.commit();
        // mLeadList is built by fillData2, so rows can be tapped only after recent leads have
        // loaded.
        SearchMyLead s = mLeadList.get(position);

        // Remove all stored documents
        E2EHelper.deleteDocuments();

        CommonUploadDocActivity.makeFalseAllDocBtn();

        // leadId is kept for the reply handler, which stores it in the myleadsummary preferences
        // next to the fetched data.
        leadId = s.getLeadId();
        mobileNumber = s.getMobileNumber();
        MyleadsSummaryActivity.selectedLeadData = s;
        try
        {
            ServerAPIWrapper.getLeadByIdToDashboard(activity, leadId, currentFragmentContext);
        }
        catch (Exception e)
        {
            // If the request throws, it is made again with a null reply target.
            ServerAPIWrapper.getLeadByIdToDashboard(activity, leadId, null);
        }
    }

    private void initilizeUserDetails()
    {
        // The agent from the local DAO is stored first, but getValuesFromSharedPref then replaces
        // it with the token-details copy.
        if (CommonDAO.getInstance(activity) != null) {
            HomeFragment.agentObj = CommonDAO.getInstance(activity).getAgentDetails();
        }
        getValuesFromSharedPref();

    }

    private void getValuesFromSharedPref() {
        Gson gson = new Gson();
        try {
            // With no stored token, Gson yields null, so HomeFragment.agentObj becomes null and
            // the following toString throws into the catch.
            SharedPreferences pref = activity.getSharedPreferences(
                    "TokenDetails", Context.MODE_PRIVATE);
            String json = pref.getString("tokenDetails", "");
            HomeFragment.agentObj = gson.fromJson(json, User.class);
            Log.d(TAG, HomeFragment.agentObj.toString());
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        try {
            SharedPreferences profileDetails = activity.getSharedPreferences(
                    "ProfileDetails",
                    Context.MODE_PRIVATE);
            String profileDetailsJson = profileDetails
                    .getString("profileDetails", "");
            if (profileDetailsJson != null) {
                HomeFragment.profileDetails = gson.fromJson(profileDetailsJson,
                                                            ProfileDetails.class);
            }
            if (HomeFragment.profileDetails != null)
                Log.i(TAG, HomeFragment.profileDetails.toString());
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        // The GPS service is bound here; location-settings checks follow in onServiceConnected.
        startGPSService();
        mFetchUserLocation = this;
        try {
            // Country, state and today's-appointment requests go out on every view creation. Their
            // replies are handled in onTaskCompleted.
            ServerAPIWrapper.getCountries(getActivity(), currentFragmentContext);
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
            ServerAPIWrapper.getTodaysAppointment(activity, currentFragmentContext);
        } catch (Exception e) {
            Log.e(TAG, "Message: "+e);
        }

        try {
            // welcomeUserNameSet throws when agentObj is null, and that is caught here.
            welcomeUserNameSet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new random lead id is generated each time the view is created.
        HomeFragment.autoGeneratedLeadId = UUID.randomUUID().toString();

        // Area, dropdown and branch-hub data are requested only while HomeFragment.isAPICalled is
        // false. The flag is set straight after sending, before any reply arrives.
        if (HomeFragment.isAPICalled == false) {
            ServerAPIWrapper.getAreaList(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getAllFirDropDowns(getActivity(), createFirJson(),
                                                currentFragmentContext);
            ServerAPIWrapper.getBranchDetails(getActivity(),
                                              currentFragmentContext);
            HomeFragment.isAPICalled = true;
        }
        // Loads the validation lists after the requests are sent; it does not wait for their
        // replies.
        ValidationHelper.getListOfValidations();

    }

    private void startGPSService()
    {
        // BIND_AUTO_CREATE creates GPSService2 if it is not running. A binding failure is only
        // printed, and onDestroy later unbinds the same connection.
        Intent intent = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bound service is published through the static HomeFragment.mGpsService field, which
     * checkLocationSettings reads.
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service)
        {
            // Bound to GPSService2, keep its instance
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            HomeFragment.mGpsService = binder.getService();
            // The settings check runs only after the service reference is stored, since it reads
            // the service's location request and client.
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            // Only the flag is reset; HomeFragment.mGpsService keeps its last value.
            mBound = false;
        }
    };

    private void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int allItemsHeight = 0;
        int listViewWidth = listView.getWidth();

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listViewWidth,
                View.MeasureSpec.EXACTLY);

        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(widthMeasureSpec, 0);
            allItemsHeight += listItem.getMeasuredHeight();// Get the height of all
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        int totalHeight = allItemsHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        // Get the height of all items including the dividers
        params.height = totalHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Check location settings.
     */
    private void checkLocationSettings()
    {
        // Builds a settings request from the service's own location request, so the check matches
        // what the service will ask for.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        HomeFragment.mGpsService.getGoogleClient(),
                        builder.build());
        // The result arrives asynchronously; only the three status codes below are handled, and
        // any other code does nothing.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>()
        {
            @Override
            public void onResult(LocationSettingsResult result)
            {
                final Status status = result.getStatus();
                switch (status.getStatusCode())
                {

                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied and go ahead with location update.
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        // Location updates start only when the settings check succeeds.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        try
                        {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        }
                        catch (IntentSender.SendIntentException e)
                        {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;

                    case
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i(TAG, "Oops Sorry");
                        break;
                }
            }
        });
    }

    /**
     * Parses the whole reply as a List of State through a TypeToken, because a plain List.class
     * would lose the element type.
     */
    private void extractDataFromStateJson(String tag, String jsonResult, int errorCode)
    {
        if (errorCode == 200
                || errorCode == 201)
        {
            try
            {
                List<State> stateList = null;
                Gson gson = new Gson();
                Type stateListType = new TypeToken<List<State>>()
                {
                }.getType();
                // A parse error leaves the previous HomeFragment.states, while an empty body makes
                // Gson return null, which is then stored.
                stateList = gson.fromJson(jsonResult, stateListType);
                HomeFragment.states = stateList;
            } catch (Exception e)
            {
                Log.e(TAG, e.getMessage());
            }
        } else if (errorCode == 401)
        {
            HomeFragment.logout401error(activity);
        } else
        {
            Log.e("Home activity", "" + errorCode);
        }

    }

    /**
     * Copies the profile's full name and first responsibility's description onto
     * HomeFragment.agentObj; it does nothing without a profile.
     */
    private void welcomeUserNameSet() {

        if (HomeFragment.profileDetails != null) {
            String fullName = null;
            if (HomeFragment.agentObj != null) {
                fullName = HomeFragment.profileDetails.getFullName();
            }
            try {
                List<ResponsibilityInfos> responsibilityInfosList = HomeFragment.profileDetails
                        .getResponsibilityInfos();
                if (responsibilityInfosList != null) {
                    // An empty responsibility list makes get(0) throw, and the silent catch below
                    // skips setting the role.
                    ResponsibilityInfos rp = responsibilityInfosList.get(0);
                    if (rp != null) {
                        HomeFragment.agentObj.setRole(rp.getDescription());
                    }
                }
            } catch (Exception e) {

            }
            // Runs outside the inner try, so a null agentObj throws here to the caller, which
            // catches it.
            HomeFragment.agentObj.setFullName(HomeFragment.profileDetails
                                                      .getFullName());
        }
    }

    /**
     * Rebuilds the shared area spinner list with a "Select" placeholder (empty id) first, and a
     * fresh autocomplete list of descriptions.
     */
    private void getDataForArea(String tag, String jsonResult, int errorCode) {
        if (errorCode == 200
                || errorCode == 201) {
            try {
                Gson gson = new Gson();
                Type areaListType = new TypeToken<List<Area>>() {
                }.getType();
                areas = gson.fromJson(jsonResult, areaListType);
                GenericSpinnerData area = new GenericSpinnerData();
                area.setId("");
                area.setName("Select");
                // Both branches leave the spinner list holding only the placeholder. For example,
                // a reply with two areas ends with three spinner items and two autocomplete
                // entries.
                if (ValidationHelper.areaListWithId.isEmpty()) {
                    ValidationHelper.areaListWithId.add(area);
                    HomeFragment.areaListForAutoComplete = new ArrayList<>();
                } else {
                    ValidationHelper.areaListWithId.clear();
                    ValidationHelper.areaListWithId.add(area);
                    HomeFragment.areaListForAutoComplete = new ArrayList<>();
                }

                // If the body parsed to null, this loop throws into the catch, leaving only the
                // placeholder and an empty autocomplete list.
                for (Area areaObject : areas) {
                    GenericSpinnerData dObject = new GenericSpinnerData();
                    dObject.setId(areaObject.getId());
                    dObject.setName(areaObject.getDescription());
                    ValidationHelper.areaListWithId.add(dObject);
                    HomeFragment.areaListForAutoComplete.add(areaObject.getDescription());
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (errorCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + errorCode);
        }
    }

    /**
     * Serializes a default FIRINputJson as the dropdown request body; if serializing fails, an
     * empty string is sent.
     */
    private String createFirJson() {

        String firJson = "";
        try {
            FIRINputJson inputJson = new FIRINputJson();
            Gson gson = new Gson();
            firJson = gson.toJson(inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firJson;
    }

    private void getFIRDropDownValues(String tag, String jsonResult, int errorCode) {
        if (errorCode == 200
                || errorCode == 201) {
            // Prints the raw reply to standard output before handing it on for conversion.
            System.out.print(jsonResult);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(jsonResult);
        } else if (errorCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            // Codes other than 200, 201 and 401 show an alert containing only the code.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                         "\n" + errorCode);
        }
    }

    /**
     * Converts branch hubs into dropdown options keyed "branchHub", using the nick name as label
     * and value, and caches the raw reply.
     */
    private void getBranchHub(String tag, String jsonResult, int errorCode) {
        if (errorCode == 200
                || errorCode == 201) {
            List<BranchHub> bdata = new ArrayList<>();
            BranchHub obj_bdata = new BranchHub();
            JSONArray itemArray = null;
            Gson gson = new Gson();
            try {
                itemArray = new JSONArray(jsonResult);

                for (int i = 0; i < itemArray.length(); i++) {
                    // One bad element throws to the outer catch, which also skips caching the
                    // reply below.
                    obj_bdata = gson.fromJson(itemArray.get(i).toString(), BranchHub.class);
                    bdata.add(obj_bdata);
                }
                if (bdata.size() > 0) {
                    DropdownArrayPojo bdata_pojo = new DropdownArrayPojo();
                    bdata_pojo.setKey("branchHub");
                    ArrayList<Options> arrBranch = new ArrayList<>();
                    for (BranchHub objbdata : bdata) {
                        Options objBranch = new Options();
                        objBranch.setId(objbdata.getId());
                        objBranch.setLabel(objbdata.getNickName());
                        objBranch.setValue(objbdata.getNickName());
                        arrBranch.add(objBranch);
                    }
                    bdata_pojo.setData(arrBranch);
                    // The options are wrapped in a one-element array and serialized, so they go
                    // through the same convertJsonIntoKeyData path as the dropdown reply.
                    ArrayList<DropdownArrayPojo> arrPojo = new ArrayList<>();
                    arrPojo.add(bdata_pojo);
                    String branchHubJson = gson.toJson(arrPojo);
                    FetchDropdownValuesFromServerJson
                            .convertJsonIntoKeyData(branchHubJson);
                }

// Branch Hub
                SharedPreferences pref = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
                // The raw reply is cached even when the array is empty and no options were built.
                Editor editor = pref.edit();
                editor.putString("BranchArray", jsonResult);
                editor.commit();
            } catch (Exception e) {
                Log.e("", "Error while convert JSON to Object", e);
            }
        } else if (errorCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + errorCode);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the bindService call in startGPSService; the binding is released when the
        // fragment is destroyed, not when it is paused.
        activity.unbindService(mConnection);
    }

    @Override
    public void onFetchUserLocation(Location location)
    {

        // Builds the object from LocationHelper's static coordinates; the location argument is not
        // read.
        JSONObject locationObject = new JSONObject();
        try
        {
            locationObject.put("Latitude", LocationHelper.latitude);
            locationObject.put("Longitude ", LocationHelper.longitude);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private boolean checkApiStatus() {
        return true;
    }

}
