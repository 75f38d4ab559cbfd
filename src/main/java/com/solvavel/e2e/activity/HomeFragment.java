package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.notification.ShareExternalServer;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.HomeGridRecyclerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.insurance.Insurance_Helper;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.BankNamePojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Country;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.FIRINputJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSource;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MachineTypePojo;
import com.solvavel.e2e.pojo.MaxLimit;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.activity.MyTripActivity;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;
import com.solvavel.geoLocation.pojo.UserAgent;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements OnTaskCompleted, OnFetchUserLocation,HomeGridRecyclerAdapter.ItemClickListener {

    /**
     * Log tag for most of the Log calls below; several handlers log under "Home activity" or
     * "MapActivity" instead.
     */
    private final String TAG = "HomeFragment";
    /**
     * Static list replaced by extractDataFromStateJson on each 2xx GET_STATES_MASTER reply and
     * read by extractDataFromCityJson, which nests every state under every country. It stays null
     * until the first such reply, and while it is null the city parser throws inside its try and
     * only logs.
     */
    public static List<State> states;
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Integer> firsavedValue = new ArrayList<>();
    private Button profileSettingsBtn, myIncentives;
    private Button addLeadBtn, help, profileSettingsBtn1;
    private TextView welcomeUserName, userRole;
    /**
     * Products parsed from the last successful GET_PRODUCTS reply; the same raw JSON is also
     * written to the productList preferences under productArray.
     */
    private Product[] productList;
    /**
     * Set in onAttach from the host context and used for every request, preference file, dialog
     * and intent here, so no method may run before the fragment is attached.
     */
    private Activity activity;
    /**
     * Agents parsed from a 2xx GET_USER_DETAILS_TRIP reply; the raw body is also saved under
     * userAgentList before MyTripActivity starts.
     */
    private UserAgent[] userAgentsList;
    private CustomTextView footerTV;
    private EcollectDAO dao;
    /**
     * Static id replaced with a fresh random UUID string every time onCreateView runs, so any
     * reader sees a new value after each rebuild of the home view.
     */
    public static String autoGeneratedLeadId = "";
    private ProgressDialog dialog;
    /**
     * Holds this fragment, assigned in initializeAllViews, and is passed to every ServerAPIWrapper
     * call so replies reach onTaskCompleted. initializeAllViews runs before the first request in
     * onCreateView, so the value is set when requests go out.
     */
    private Fragment currentFragmentContext;
    private Button myAppointments;
    private Button productPrograms;
    private List<LeadSource> leadSources;
    private List<BankNamePojo> bankNameList;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineModelName> machineModelNameList;
    private List<MachineTypePojo> machineTypeList;
    private List<Area> areas;
    /**
     * Static list of area descriptions for autocomplete, recreated by getDataForArea on each 2xx
     * reply. It has no "Select" placeholder, so its index i matches index i + 1 of areaListWithId.
     */
    public static ArrayList<String> areaListForAutoComplete;
    /**
     * Static logged-in user: loaded from CommonDAO by initilizeUserDetails, replaced by the stored
     * token user in getValuesFromSharedPref when one parses, then given role and full name by
     * welcomeUserNameSet. setMaxLimtData reads its user name without a null check.
     */
    public static User agentObj;
    private List<Country> countries;
    private List<City> cities;
    private List<Receipt> receiptList;
    /**
     * GCM registration id: read from CommonDAO by getRegistrationId, overwritten by the background
     * register call, and sent to the app server by shareRegisterKeyWithServer.
     */
    private String regId;
    private GoogleCloudMessaging gcm;
    private ShareExternalServer appUtil;
    private AsyncTask<Void, Void, String> shareRegidTask;
    private Button myLeadBtn;
    private Button myReceiptsBtn;
    private Button cashWithdrawalBtn;
    private DeviceGCMRegistration deviceGCMRegistration;
    private Button uploadDocBtn;
    private ImageView myBankLogo;
    private Button myTripBtn;
    /**
     * These three flags record which action is waiting on the product list or started from it. The
     * 2xx GET_PRODUCTS branch of onTaskCompleted acts on the first one set, in this order, then
     * clears all three.
     */
    private boolean isFromAddLead = false;
    private boolean isFromMyAppointments = false;
    private boolean isFromContacts = false;
    private Button btnGeoLocation;
    private static final String FEATURE_ISSUERECEIPT = "Issue Receipt";
    private static final String FEATURE_MYRECEIPT = "My Receipts";
    private LinearLayout emptyy,addempty,myleadempty,profileEmpty,profileEmpty1,myQueuempty;
    private Intent geoLocation;
    private Button myQueueButton,nearestBranchButton,kynButton2,nearestBranchButon2;
    private Button emiButton;

    /**
     * True between onServiceConnected and onServiceDisconnected of the GPSService2 binding.
     */
    boolean mBound = false;
    /**
     * Request code 101 (100 + 1) handed to startResolutionForResult; the location-settings dialog
     * result returns to the host activity's onActivityResult under this code.
     */
    final int REQUEST_CHECK_SETTINGS = 100 + 1;
    /**
     * Static GPSService2 instance set when the binding connects. checkLocationSettings reads it
     * and is only called from onServiceConnected after the assignment. A disconnect clears mBound
     * but leaves this reference in place.
     */
    public static GPSService2 mGpsService;
    public static boolean isGPSEnabled = false;

    /**
     * Android map points built from the KYN results by createLatitudeLongutiduData and serialised
     * by storeGeoLocationInShrepref; an entry is null where a result's coordinates failed to
     * parse.
     */
    private ArrayList<LatLng> mapLatLongList;
    /**
     * When true, the next onTaskCompleted call clears it and runs onAddLeadTile.
     */
    public static boolean openAddLead = false;
    private OnFetchUserLocation mFetchUserLocation;
    /**
     * Static guard so the area, FIR dropdown and branch detail requests go out from the first
     * onCreateView in the process only; later fragment instances skip them until the flag is set
     * back to false.
     */
    public static boolean isAPICalled = false;
    private double latitude;
    private double longitude;
    private RecyclerView recyclerView;
    /**
     * Grid tile models in R.array.home_titles order. The GET_TODAYS_APPOINTMENT handler writes
     * into index 6, so setupAdapter must have built this list before that reply arrives.
     */
    private List<HomeGridRecyclerAdapter.GridItems> list;
    private Button contact;
    private HomeGridRecyclerAdapter adapter;
    private TextView countTV;
    public static int AREA_PIN_CODE;
    private TextView buildVersionName;
    /**
     * Today's appointments count as text, taken from the length of the GET_TODAYS_APPOINTMENT
     * array.
     */
    private String appointmentLength = "";
    private Button issueReportsLandingLayout;
    private Button kynActivity;
    private Button kynButton1;
    private LinearLayout kynButton3;
    /**
     * KYN results for the map screen, rebuilt on each 2xx GET_KYN reply, with the login position
     * appended as a last entry when there is more than one result.
     */
    private ArrayList<KynGeoLocPojo> geoLocationLeadPojoList;
    private ToggleButton logOut;
    /**
     * Static profile parsed from the ProfileDetails preferences in getValuesFromSharedPref. When
     * it is null, welcomeUserNameSet leaves the header untouched and the trip button treats the
     * user as having no qualifying role.
     */
    public static ProfileDetails profileDetails;

    /**
     * The cast throws ClassCastException if the host context is not an Activity. Keeping the
     * Activity in a field lets handlers and callbacks use it without calling getActivity each
     * time.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        CommonHelper.hideKeyboard(activity);

    }

    /**
     * Order matters here. Views and currentFragmentContext come first because every request passes
     * the fragment as reply target. The stored user comes before the greeting, which reads
     * profileDetails. The grid comes before requests whose replies write tile counts.
     */
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landing, container, false);

        // The agentObj loaded from the database here is replaced by getValuesFromSharedPref two
        // lines below when a token is stored.
        initilizeUserDetails();
        System.out.println("Called");

        initializeAllViews(view);
        getValuesFromSharedPref();

        // Builds the tile list before any reply can arrive; the GET_TODAYS_APPOINTMENT handler
        // writes into list index 6.
        setupAdapter();
        // Binding is asynchronous; location settings are checked only once mConnection reports the
        // connected service.
        startGPSService();
        mFetchUserLocation = this;
        // Both requests share one try, so if get_States throws, getTodaysAppointment is not sent
        // and the error is only logged.
        try {
            ServerAPIWrapper.get_States(activity,currentFragmentContext);
            ServerAPIWrapper.getTodaysAppointment(activity,currentFragmentContext);;

        } catch (Exception e) {
            Log.e(TAG, "Message: " + e);


        }

        // The welcome text has its own try, so if setting it throws, the button listeners are
        // still attached.
        try {
            welcomeUserNameSet();
        }catch (Exception e ){e.printStackTrace();}
        try {
            onTouchButtonsListners();
            clickListener();
        }catch (Exception e ){e.printStackTrace();}



        // dao must be assigned before setMaxLimtData, which stores through it. That call sits
        // outside any try, so a failure there aborts view creation.
        dao = EcollectDAO.getInstance(activity);
        setMaxLimtData();
        autoGeneratedLeadId = UUID.randomUUID().toString();
        // Runs the three one-time loads only for the first view built in this process; their
        // replies arrive later through onTaskCompleted.
        if (!isAPICalled) {
            ServerAPIWrapper.getAreaList(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getAllFirDropDowns(getActivity(), createFirJson(),currentFragmentContext);
            ServerAPIWrapper.getBranchDetails(getActivity(),currentFragmentContext);;
            isAPICalled = true;
        }
        ValidationHelper.getListOfValidations();
        return view;
    }

    /**
     * Builds one grid tile per entry in R.array.home_titles, in two columns. Each tile takes the
     * icon at the same index from R.array.home_images (0 when missing) and starts with a count of
     * 0. The tile position is what onItemClick switches on, so both arrays must stay in the order
     * of onMyLeadsTile to onLogoutTile.
     */
    private void setupAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        list = new ArrayList<>();

        TypedArray homeImages = getResources().obtainTypedArray(R.array.home_images);

        String[] homeTitles = getResources().getStringArray(R.array.home_titles);
        HomeGridRecyclerAdapter.GridItems items;
        for (int i = 0; i < homeTitles.length; i++) {
            items = new HomeGridRecyclerAdapter.GridItems();
            items.setImage(homeImages.getResourceId(i, 0));
            items.setText(homeTitles[i]);
            items.setCount(0);
            // i always equals the list size here, so add(i, ...) appends and tile i keeps the
            // index that onItemClick switches on.
            list.add(i, items);

        }

        adapter = new HomeGridRecyclerAdapter(activity, list);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Serialises a default FIRINputJson with Gson as the body of the FIR dropdown request. If
     * serialisation throws, the error is printed and the empty string it started with is returned.
     */
    private String createFirJson() {
        String inputJson = "";
        try {
            Gson gson = new Gson();
            inputJson = gson.toJson(new FIRINputJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputJson;
    }

    /**
     * Stores a limit of 5 receipts and an amount of 50000.0 under agentObj's user name each time
     * the home view is created. agentObj must be non-null, or the user-name read throws.
     */
    private void setMaxLimtData() {
        MaxLimit limitMax = new MaxLimit();
        limitMax.setUserId(agentObj.getUser_name());
        limitMax.setMaxReceipts(5);
        limitMax.setMaxAmount(50000.0);
        dao.storeMaxLimitsDetails(limitMax);
    }

    /**
     * An empty or missing token string makes Gson return null; agentObj then keeps the database
     * copy. The profile step has its own try and runs even when the token step fails.
     */
    private void getValuesFromSharedPref() {
        Gson gson = new Gson();

        try {
            SharedPreferences tokenDetails = activity.getSharedPreferences("TokenDetails", 0);
            String tokenJson = tokenDetails.getString("tokenDetails", "");
            User tokenUser = gson.fromJson(tokenJson, User.class);
            if (tokenUser != null) {
                agentObj = tokenUser;
            }
            // This line sits inside the try, so when both the token and the database copy are
            // absent, the null dereference is caught and the profile step below still runs.
            Log.d(TAG, agentObj.toString());
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        try {
            SharedPreferences profileDetailsPrefs = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
            String profileDetailsStr = profileDetailsPrefs.getString("profileDetails", "");
            // With no stored profile the string is "" and Gson yields null, so a profileDetails
            // left by an earlier instance is replaced with null rather than kept.
            if (profileDetailsStr != null) {
                profileDetails = gson.fromJson(profileDetailsStr,ProfileDetails.class);
            }
            if(profileDetails != null){
                Log.i("HomeFragment",profileDetails.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

    }

    private void initializeAllViews(View view) {
        // Set before any request is made; every ServerAPIWrapper call in this class passes it as
        // the reply target.
        currentFragmentContext = this;

        recyclerView = view.findViewById(R.id.rvNumbers);

        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        welcomeUserName = (TextView) view
                .findViewById(R.id.welcomeUserNames);
        userRole = (TextView) view.findViewById(R.id.userRole);
        addLeadBtn = (Button) view.findViewById(R.id.addlead);
        profileSettingsBtn = (Button) view
                .findViewById(R.id.profilesettingsButton);
        profileSettingsBtn1 = (Button) view.findViewById(R.id.profilesettingsButton1);

        myAppointments = (Button) view.findViewById(R.id.myAppointmentsButton);
        productPrograms = (Button) view.findViewById(R.id.productSchemesButton);
        myIncentives = (Button) view.findViewById(R.id.myPerofrmance);
        help = (Button) view.findViewById(R.id.helpButton);
        contact = (Button) view.findViewById(R.id.contactButton);
        myLeadBtn = (Button) view.findViewById(R.id.myleadbtn);
        uploadDocBtn = (Button) view.findViewById(R.id.uploadDocBtn);
        countTV = (TextView) view.findViewById(R.id.appointmentsCountTV);
        btnGeoLocation = (Button) view.findViewById(R.id.btnGeoLocation);
        buildVersionName = (TextView) view.findViewById(R.id.buildVersionName);
        // Fixed label text, not read from the package, so it changes only when this string is
        // edited.
        buildVersionName.setText("ENSource-Sales-1.0.7V");

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        myTripBtn = (Button) view.findViewById(R.id.myTripBtn);
        myQueueButton = (Button) view.findViewById(R.id.myQueueHomeId);
        emiButton = (Button) view.findViewById(R.id.emiHomeButton);
        addempty=(LinearLayout) view.findViewById(R.id.addEmpty);
        myleadempty=(LinearLayout) view.findViewById(R.id.myleadEmpty);
        profileEmpty=(LinearLayout) view.findViewById(R.id.profileEmpty);
        kynButton2=(Button) view.findViewById(R.id.kynHomePage2);
        nearestBranchButton=(Button) view.findViewById(R.id.findNearestBranch);
        nearestBranchButon2=(Button) view.findViewById(R.id.findNearestBranch2);
        emptyy=(LinearLayout) view.findViewById(R.id.queueemptyy);

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);

        AppUtils.setDateandTime(footerTV, activity);
    }


    /**
     * Wires the bank logo, the geolocation button and the logout toggle. The touch handlers here
     * and in onTouchButtonsListners share one pattern. ACTION_DOWN dims the view to 0.60 alpha and
     * returns true so the later events of the same gesture are delivered. ACTION_UP restores full
     * alpha and performs the action, and any other action returns false.
     */
    public void clickListener(){

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);

                        // Opens the portal address in a browser with ACTION_VIEW only when
                        // CommonHelper reports the device online; otherwise an alert says a
                        // connection is needed.
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });


        // This handler starts SelectUserLocationActivity on ACTION_DOWN, not ACTION_UP, so the
        // screen opens as soon as the finger touches; ACTION_UP only restores the alpha.
        btnGeoLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnGeoLocation.setAlpha((float) 0.60);

                        geoLocation = new Intent(activity, SelectUserLocationActivity.class);
                        startActivity(geoLocation);
                        return true;
                    case MotionEvent.ACTION_UP:
                        btnGeoLocation.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });


        // A plain click listener: each click logs out, whatever checked state the toggle ends in.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonHelper.logout(activity);
            }
        });
    }

    /**
     * Runs only when profileDetails is loaded. The first letter of the full name is upper-cased,
     * so "abc" shows as "Welcome Abc". The role shown is the description of the first
     * responsibility; an empty responsibility list throws, the exception is swallowed, and the
     * role text stays unchanged. Afterwards agentObj takes its full name from the profile.
     */
    private void welcomeUserNameSet() {

        if(profileDetails != null ){

        // A null agentObj skips only the greeting. The role step below then fails inside its try,
        // and setFullName throws up to the try around this call in onCreateView.
        if (agentObj != null) {
            if (profileDetails.getFullName() != null) {
                // An empty full name makes substring(0, 1) throw. The exception leaves this method
                // before the role and full name are set, and onCreateView's try catches it.
                welcomeUserName.setText("Welcome "
                        + HomeFragment.profileDetails.getFullName().substring(0, 1).toUpperCase()
                        + HomeFragment.profileDetails.getFullName().substring(1,
                        HomeFragment.profileDetails.getFullName().length()));

            } else {
                welcomeUserName.setText("Welcome ");
            }


        }

            try {
                List<ResponsibilityInfos> responsibilityInfos = profileDetails.getResponsibilityInfos();
                if(responsibilityInfos != null){
                    ResponsibilityInfos responsibilityInfoObj = responsibilityInfos.get(0);
                    if(responsibilityInfoObj != null){
                        agentObj.setRole(responsibilityInfoObj.getDescription());
                        userRole.setText("[ " + agentObj.getRole() + " ]");
                    }
                }
            } catch (Exception e){}

            agentObj.setFullName(profileDetails.getFullName());
        }
    }



    /**
     * Attaches the touch handlers for the remaining home buttons, using the dim-on-down, act-on-up
     * pattern described at clickListener. Handlers that begin a data-entry flow reset that flow's
     * static fields and preference files first, so the next screen starts from empty values
     * instead of those left by an earlier visit.
     */
    private void onTouchButtonsListners() {
        // Before Home switches to page 2, this clears the "myleadsummary" preferences and the
        // static state of MyLeadLevel2Fragment, then requests countries, states and cities for the
        // spinners. The host activity must be Home, or the cast throws. onMyLeadsTile repeats these steps
        // for the grid tile.
        myLeadBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myLeadBtn.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:

                        myLeadBtn.setAlpha((float) 1);

                        // commit writes synchronously, so the cleared summary is on disk before
                        // the next screen can read it.
                        SharedPreferences summary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = summary.edit();
                        editor.clear();
                        editor.commit();
                        // A new map rather than clear(), so any holder of the old map keeps its
                        // entries while later reads through the field see an empty one.
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        MyLeadLevel2Fragment.countAdd = 0;
                        MyLeadLevel2Fragment.enableFirBtn = false;
                        MyLeadLevel2Fragment.countAdd = 0;
                        MyLeadLevel2Fragment.firstatus = new ArrayList<>();
                        MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        // Resets the machine and pin-code spinner lists to a single "Select" entry
                        // before fresh data loads.
                        clearMachineModelValues();
                        // Replies arrive later through onTaskCompleted. A country reply triggers
                        // one more states request, and the city reply can only be parsed after the
                        // countries and states replies have been stored.
                        ServerAPIWrapper.getCountries(getActivity(), currentFragmentContext);
                        ServerAPIWrapper.getStates(getActivity(), currentFragmentContext);
                        ServerAPIWrapper.getCities(activity, currentFragmentContext);
                        ((Home) getActivity()).setPage(2);

                        return true;
                }
                return false;
            }
        });


        // Clears the same summary preferences and the static state of MyQueueLevel2Fragment before
        // MyQueueMainActivity starts, then refreshes countries, states and cities. onMyQueueTile repeats
        // these steps.
        myQueueButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myQueueButton.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:

                        myQueueButton.setAlpha((float) 1);

                        SharedPreferences summary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = summary.edit();
                        editor.clear();
                        editor.commit();
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        MyQueueLevel2Fragment.countAdd = 0;
                        MyQueueLevel2Fragment.enableFirBtn = false;
                        MyQueueLevel2Fragment.countAdd = 0;
                        MyQueueLevel2Fragment.firstatus = new ArrayList<>();
                        MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        clearMachineModelValues();
                        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
                        ServerAPIWrapper.getStates(activity, currentFragmentContext);
                        ServerAPIWrapper.getCities(activity, currentFragmentContext);
                        startActivity(new Intent(activity, MyQueueMainActivity.class));

                        return true;
                }
                return false;
            }
        });



        // The task is moved to the back before ProfileSettingsActivity starts; onProfileSettingsTile does the
        // same.
        profileSettingsBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        profileSettingsBtn.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:
                        profileSettingsBtn.setAlpha((float) 1);

                        activity.moveTaskToBack(false);
                        startActivity(new Intent(activity,
                                ProfileSettingsActivity.class));


                        return true;
                }
                return false;
            }
        });
        kynButton2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        kynButton2.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:
                        kynButton2.setAlpha((float) 1);

                        // Sends the login coordinates held in LoginFragment.loginLat and loginLon.
                        // The map opens later from the GET_KYN reply, and only when that reply
                        // holds more than one result.
                        ServerAPIWrapper.getKynDetails(activity,constructKynJson(),currentFragmentContext);
                        return true;
                }
                return false;
            }
        });
        // Unlike most buttons, this handler also catches ACTION_MOVE, ACTION_CANCEL,
        // ACTION_HOVER_MOVE and ACTION_SCROLL, restoring full alpha and consuming them, so a press
        // that is dragged off or cancelled by a parent does not leave the button dimmed.
        nearestBranchButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nearestBranchButton.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:
                        nearestBranchButton.setAlpha((float) 1);

                        // Online, LocatebranchMainActivity starts and then the task moves to the
                        // back. Offline, no screen starts and an alert asks for a connection.
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(activity, LocatebranchMainActivity.class);
                            startActivity(intent);
                            activity.moveTaskToBack(false);
                        } else {
                                CommonHelper.showCustomAlert(activity, getActivity().
                                        getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");

                        }

                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        nearestBranchButton.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });

        // Same behaviour as nearestBranchButton, for the second branch button.
        nearestBranchButon2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nearestBranchButon2.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:
                        nearestBranchButon2.setAlpha((float) 1);

                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(activity, LocatebranchMainActivity.class);
                            startActivity(intent);
                            activity.moveTaskToBack(false);

                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().
                                    getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");
                        }

                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        nearestBranchButon2.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });





        // Second profile button, with the same steps as profileSettingsBtn.
        profileSettingsBtn1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        profileSettingsBtn1.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:
                        profileSettingsBtn1.setAlpha((float) 1);

                        activity.moveTaskToBack(false);
                        startActivity(new Intent(activity,
                                ProfileSettingsActivity.class));


                        return true;
                }
                return false;
            }
        });

        // Opens PerformanceActivity with no request or reset beforehand.
        myIncentives.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myIncentives.setAlpha((float) 0.60);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myIncentives.setAlpha((float) 1);

                        startActivity(new Intent(activity, PerformanceActivity.class));


                        return true;
                }
                return false;

            }
        });


        // Online, AddLead opens later, from the GET_PRODUCTS response through isFromAddLead.
        // Offline, it opens at once from the bundled product list, and only when that list has at
        // least one product. Before either, the static state of both add-lead fragments, the
        // document types and the LevelData, ProfilePic and BusinessType preferences are cleared,
        // so a new lead starts from empty values. onAddLeadTile repeats this sequence.
        addLeadBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        addLeadBtn.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:
                        addLeadBtn.setAlpha((float) 1);
                        // A failure resetting the upload-document buttons is printed, and the rest
                        // of the reset still runs.
                        try{
                            CommonUploadDocActivity.makeFalseAllDocBtn();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        // Set before the product request so the 2xx GET_PRODUCTS reply knows to
                        // open AddLead.
                        isFromAddLead = true;
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
                        // Resets AddLeadLevel1DynamicFragment's selected sub-product, lead id,
                        // upload and FIR flags so a new lead does not reuse the previous lead's
                        // values.
                        AddLeadLevel1DynamicFragment.selectedSubPro = "";
                        AddLeadLevel1DynamicFragment.enableFirBtn = false;
                        AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
                        AddLeadLevel1DynamicFragment.countAdd = 0;
                        AddLeadLevel1DynamicFragment.leadIDStatic = "";
                        AddLeadLevel2DynamicFragment.countAdd = 0;
                        AddLeadLevel2DynamicFragment.enableFirBtn = false;
                        AddLeadLevel2DynamicFragment.countAdd = 0;
                        AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
                        AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        SharedPreferences levelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = levelData.edit();
                        editor.clear();
                        editor.commit();

                        SharedPreferences profilePiv = activity.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorprofilepic = profilePiv.edit();
                        editorprofilepic.clear();
                        editorprofilepic.commit();

                        SharedPreferences machineDetails = activity.getSharedPreferences("BusinessType", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorMachineDetaials = machineDetails.edit();
                        editorMachineDetaials.clear();
                        editorMachineDetaials.commit();
                        clearfieldData();
                        AddLeadLevel1DynamicFragment.isVisted = false;
                        if (CommonHelper.isOnline(activity)) {
                            clearMachineModelValues();
                            ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);

                        } else {
                            Gson gson = new Gson();
                            String json = GetMasterFieldsHelper.readProducts(activity);
                            // Both paths leave the product JSON under productList/productArray:
                            // online from the server reply, offline from the bundled file. The
                            // add-lead screens therefore find products under the same key either
                            // way.
                            Product[] products = gson.fromJson(json, Product[].class);
                            SharedPreferences productDetails = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorProduct = productDetails.edit();
                            editorProduct.putString("productArray", json);
                            editorProduct.commit();
                            // Offline with an empty product array, nothing opens and no message is
                            // shown.
                            if (products.length > 0) {
                                startActivity(new Intent(activity, AddLead.class));
                            }
                        }


                        return true;
                }
                return false;

            }
        });


        productPrograms.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        productPrograms.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:
                        productPrograms.setAlpha((float) 1);

                        startActivity(new Intent(activity, ProductProgramActivity.class));

                        return true;
                }
                return false;

            }
        });
        myAppointments.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myAppointments.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myAppointments.setAlpha((float) 1);

                        // The screen opens at once; the flag itself is acted on and cleared only
                        // by the next 2xx GET_PRODUCTS reply.
                        isFromMyAppointments = true;

                        startActivity(new Intent(activity, MyAppointmentActivity.class));

                        return true;
                }
                return false;

            }
        });
        help.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        help.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:

                        help.setAlpha((float) 1);

                        startActivity(new Intent(activity, HelpBaseActivity.class));

                        return true;
                }
                return false;

            }
        });

        contact.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        contact.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:

                        contact.setAlpha((float) 1);

                        // No screen starts here. The 2xx GET_PRODUCTS reply switches Home to page
                        // 1 when no earlier flag in its order is set.
                        isFromContacts = true;
                        ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);

                        return true;
                }
                return false;

            }
        });
        // Users whose first responsibility role ends with "BIHP" or "BIBP" get the agent list from
        // the server, and MyTripActivity opens from the GET_USER_DETAILS_TRIP response. Everyone
        // else gets "[]" written to userAgentList, so the trip screen finds an empty list rather
        // than one stored earlier. Without profileDetails or a responsibility the user is treated
        // like everyone else; onMyTripTile does the same but needs both.
        myTripBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myTripBtn.setAlpha((float) 0.60);

                        return true;
                    case MotionEvent.ACTION_UP:

                        myTripBtn.setAlpha((float) 1);

                        // The && chain checks null and empty before get(0) is reached, so a
                        // missing profile or responsibility falls to the else branch instead of
                        // throwing.
                        if (profileDetails != null && profileDetails.getResponsibilityInfos() != null && !profileDetails.getResponsibilityInfos().isEmpty()
                                && (profileDetails.getResponsibilityInfos().get(0).getRole().endsWith("BIHP") || profileDetails.getResponsibilityInfos().get(0).getRole().endsWith("BIBP"))) {
                             // Requests the agent list; MyTripActivity starts from the
                             // GET_USER_DETAILS_TRIP reply after the body is saved to
                             // userAgentList.
                             ServerAPIWrapper.getUserDetails(activity, "BankToFrontEndInternalFOS", currentFragmentContext);
                        } else {
                            SharedPreferences userAgentList = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = userAgentList.edit();
                            editor.putString("userAgentList", "[]");
                            editor.commit();
                            Intent intent = new Intent(activity, MyTripActivity.class);
                            startActivity(intent);

                        }


                        return true;
                }
                return false;

            }
        });

        // A plain click listener, so this button is not dimmed on press.
        emiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,EMICalculatorScreenActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a two-key object from the login position: loginLat 12.5 and loginLon 77.25 give
     * Latitude "12.5" and Longitude "77.25". Values become strings through String.valueOf, and
     * accumulate on a fresh key behaves like put. On JSONException the partial object is still
     * returned.
     */
    private String constructKynJson(){
        JSONObject locationJson = new JSONObject();

        try {
            locationJson.accumulate("Latitude", String.valueOf(LoginFragment.loginLat));
            locationJson.accumulate("Longitude", String.valueOf(LoginFragment.loginLon));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return locationJson.toString();
    }

    /**
     * Clears every key in LevelData, the same file the add-lead handlers clear just before calling
     * this.
     */
    private void clearfieldData() {
        SharedPreferences fieldData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fieldData.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Shows a non-cancelable "Please wait.." dialog and posts a task 1000 ms later on this
     * thread's Looper. If the dialog is still showing then, the task dismisses it, clears
     * Insurance_Helper's levels, document types and lead image, moves the task back and opens
     * AddLead. If the dialog was already dismissed, the task does nothing.
     */
    private void createLoadingDialog() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    Insurance_Helper.LEVEL1 = null;
                    Insurance_Helper.LEVEL2 = null;
                    Insurance_Helper.LIST_OF_DOCUMENT_TYPE = new ArrayList<>(0);
                    Insurance_Helper.LEADIMAGE = null;
                    activity.moveTaskToBack(false);
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                    Intent intent = new Intent(activity, AddLead.class);
                    startActivity(intent);
                }
            }
        }, 1000);
    }


    /**
     * Registers only when regId is null or empty, as TextUtils.isEmpty treats both alike;
     * otherwise it just logs. The id registerGCM returns is the one read from CommonDAO, because
     * the network registration finishes later on a background thread.
     */
    private void registerUser() {
        if (TextUtils.isEmpty(regId)) {
            regId = registerGCM();
            if (regId != null) {
                E2EHelper.printDebugLog("GCM RegId obtained", Thread.currentThread().getStackTrace()[2]);
            } else {
                E2EHelper.printDebugLog("GCM is not registered ", Thread.currentThread().getStackTrace()[2]);
            }
        } else {
            E2EHelper.printDebugLog("Already Registered with GCM Server!", Thread.currentThread().getStackTrace()[2]);
        }
    }

    /**
     * Register GCM and get Register ID
     *
     * @return registerID
     */
    public String registerGCM() {
        // getRegistrationId replaces regId with the stored value, and only an empty result starts
        // background registration. A new id reaches regId and CommonDAO only when that background
        // call completes, after this method has returned.
        gcm = GoogleCloudMessaging.getInstance(activity);
        regId = getRegistrationId(activity);
        if (TextUtils.isEmpty(regId) || regId == null) {
            registerInBackground();
            E2EHelper.printDebugLog("registerGCM - successfully registered with GCM server", Thread.currentThread().getStackTrace()[2]);
        } else {
            E2EHelper.printDebugLog("RegId already available.", Thread.currentThread()
                    .getStackTrace()[2]);
        }
        return regId;
    }

    /**
     * Reads the stored GCM record from CommonDAO and keeps it in deviceGCMRegistration for
     * shareRegisterKeyWithServer to update. It also copies the record's id into regId as well as
     * returning it.
     */
    private String getRegistrationId(Context context) {
        CommonDAO commonDao = CommonDAO.getInstance(context);
        deviceGCMRegistration = commonDao.getGCMDeviceId();
        regId = deviceGCMRegistration.getRegistrationId();
        return regId;
    }

    /**
     * Registers the application with GCM servers asynchronously
     */
    private void registerInBackground() {
        // gcm.register is a blocking network call, so it runs in doInBackground. Its lasting
        // effects are the new regId value and the id stored through storeRegistrationId. An
        // IOException is logged and leaves the stored id unchanged.
        try {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String msg;
                    try {
                        // gcm is null when this runs without registerGCM having set it first, so
                        // an instance is fetched here.
                        if (gcm == null) {
                            gcm = GoogleCloudMessaging.getInstance(activity);
                        }
                        regId = gcm.register("YOUR_GCM_SENDER_ID");
                        if (!regId.isEmpty() || regId != null || !regId.equals("null")) {
                            msg = "Device registered, registration ID=" + regId;
                            if (msg != null || msg != "") {
                                storeRegistrationId(activity, regId);
                            }

                        } else {
                            msg = "Device  is un-registered";
                        }
                    } catch (IOException ex) {
                        msg = "Error :" + ex.getMessage();
                        E2EHelper.printErrorLog("Error: " + msg, Thread.currentThread().getStackTrace()[2]);
                    }
                    return msg;
                }
            }.execute(null, null, null);
        } catch (Exception e) {
            E2EHelper.printErrorLog("Error: " + e, Thread.currentThread().getStackTrace()[2]);
        }
    }


    /**
     * Clears each static machine and pin-code spinner list and puts back a single placeholder with
     * empty id and the name "Select". The same GenericSpinnerData object is added to every list,
     * so a change to index 0 of one list shows in all of them. It also clears
     * AddLeadLevel1DynamicFragment's mobile-number and eKYC flags.
     */
    private void clearMachineModelValues() {
        ValidationHelper.machineManufactureListWithId.clear();
        ValidationHelper.machineDealerNameListWithid.clear();
        ValidationHelper.machineModelNameListWithid.clear();
        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
        ValidationHelper.areaPinCodeListWithID.clear();
        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
        ValidationHelper.areaPinCodeListWithID.clear();
        ValidationHelper.officeareaPinCodeWithId.clear();
        ValidationHelper.dealerAreaPincodeWithId.clear();

        GenericSpinnerData spinnerData = new GenericSpinnerData();
        spinnerData.setId("");
        spinnerData.setName("Select");

        ValidationHelper.machineManufactureListWithId.add(spinnerData);
        ValidationHelper.machineDealerNameListWithid.add(spinnerData);
        ValidationHelper.machineModelNameListWithid.add(spinnerData);
        ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
        ValidationHelper.areaPinCodeListWithID.add(spinnerData);
        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
        ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
        ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
        AddLeadLevel1DynamicFragment.IsFromMobileNumber = false;
        AddLeadLevel1DynamicFragment.isEKYCVerificationSucess = false;

    }


    /**
     * Writes the new id through CommonDAO so getRegistrationId returns it on the next call and
     * registration is not repeated.
     */
    private void storeRegistrationId(Context context, String regId) {
        CommonDAO commonDao = CommonDAO.getInstance(context);
        commonDao.storeGCMDeviceId(regId);
    }

    /**
     * Sends regId to the app server on a background thread. onPostExecute runs on the main thread,
     * drops the task reference and records the share in CommonDAO. It marks deviceGCMRegistration
     * registered only when that update returns true, so getRegistrationId must already have set
     * deviceGCMRegistration.
     */
    private void shareRegisterKeyWithServer() {
        appUtil = new ShareExternalServer();

        E2EHelper.printDebugLog("Sharing regId with app server", Thread.currentThread().getStackTrace()[2]);
        final Context context = activity;
        shareRegidTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String result = appUtil.shareRegIdWithAppServer(context,
                        regId);
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                shareRegidTask = null;
                CommonDAO commonDao = CommonDAO.getInstance(context);
                boolean isStatusUpdated = commonDao.updateGCMDeviceId(regId);

                if (isStatusUpdated) {
                    deviceGCMRegistration.setRegistrationStatus(true);
                }
            }
        };
        shareRegidTask.execute(null, null, null);
    }


    /**
     * Parses each result's latitude and longitude strings twice, into the maps client LatLng and
     * the Android maps LatLng; only the Android list is kept, in mapLatLongList. Entries whose
     * strings fail to parse are added as null, so three results with one bad latitude give three
     * entries, one of them null.
     */
    private void createLatitudeLongutiduData(ArrayList<KynGeoLocPojo> kynGeoLocPojos) {
        ArrayList<com.google.maps.model.LatLng> mapLatLngList = new ArrayList<>();
        mapLatLongList = new ArrayList<>();
        System.out.println("mapstoredlistsize1:" + mapLatLongList.size());
        for (KynGeoLocPojo geoLocPojo : kynGeoLocPojos) {
            com.google.maps.model.LatLng mapsLatLng = convertStringtoLatLngObject(
                    geoLocPojo.getLatitude(), geoLocPojo.getLongitude());
            LatLng latLng = convertStringtoLatLngObject1(
                    geoLocPojo.getLatitude(), geoLocPojo.getLongitude());
            mapLatLngList.add(mapsLatLng);
            mapLatLongList.add(latLng);


        }
    }

    /**
     * Double.parseDouble throws on null or non-numeric text; the exception is logged and null is
     * returned, so callers must accept null entries. "12.97" and "77.59" parse to 12.97 and 77.59.
     */
    private com.google.maps.model.LatLng convertStringtoLatLngObject(
            String latitude, String longitude) {
        com.google.maps.model.LatLng latlngObj = null;
        try {
            latlngObj = new com.google.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }
        return latlngObj;

    }

    /**
     * Same parsing as convertStringtoLatLngObject, but builds the Android maps LatLng that
     * storeGeoLocationInShrepref serialises; failures also give null.
     */
    private LatLng convertStringtoLatLngObject1(
            String latitude, String longitude) {
        LatLng latlngObj1 = null;
        try {
            latlngObj1 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            Log.e("MapActivity", "error while fetching list of trackfos details", e);
        }
        return latlngObj1;

    }

    /**
     * Writes mapLatLongList as a Gson JSON array under latLngList in TripDetails_KYN with commit,
     * so the file is written before this method returns.
     */
    private void storeGeoLocationInShrepref() {

        SharedPreferences tripDetailsShrPref = activity.getSharedPreferences("TripDetails_KYN", Context.MODE_PRIVATE);
        String geoLocationList = null;
        Gson gson = new Gson();
        try {
            SharedPreferences.Editor tripDetailseditor = tripDetailsShrPref.edit();
            geoLocationList = gson.toJson(mapLatLongList);
            tripDetailseditor.putString("latLngList", geoLocationList);
            tripDetailseditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Points are built, then stored, then the map screen is started, so TripDetails_KYN is written
     * before that screen exists. The full pojo list, including the appended current position,
     * travels as the geotagResultsList extra. As an ArrayList it is put as a Serializable, so its
     * elements must be Serializable too.
     */
    private void sendLocationListToActivity() {
        createLatitudeLongutiduData(geoLocationLeadPojoList);
        storeGeoLocationInShrepref();
        Intent mapIntent = new Intent(activity, KnowYourNeighbourhoodActivity.class);
        mapIntent.putExtra("geotagResultsList", geoLocationLeadPojoList);
        startActivity(mapIntent);
    }


    /**
     * Replaces the static agentObj with the CommonDAO copy; getValuesFromSharedPref may replace it
     * again with the token user.
     */
    private void initilizeUserDetails() {
        CommonDAO commonDAO = CommonDAO.getInstance(activity);
        if (commonDAO != null) {
            agentObj = commonDAO.getAgentDetails();
        }

    }


    /**
     * Single reply entry point for every request this fragment sends. The appointment and KYN
     * checks stand alone. From GET_PRODUCTS on, the branches form one else-if chain, most matched
     * with contains, so an identifier containing two constants reaches only the first branch
     * listed. Status 0 means no connection, 200 and 201 mean success, and 401 opens the re-login
     * dialog.
     */
    @Override
    public void onTaskCompleted(String identifier, String response, int statusCode) {
        if (identifier.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {
            // The upcoming months request goes out before this reply is parsed, so it is sent even
            // when parsing fails.
            ServerAPIWrapper.getUpcomingMonthsAppointment(activity,currentFragmentContext);
            try {
                Gson gson = new Gson();

                // The count is the number of array elements: a body holding three objects gives
                // "3" on countTV and on tile 6. A non-array body throws here, and both stay
                // unchanged.
                JSONArray jsonArray = new JSONArray(response);
                appointmentLength = String.valueOf(jsonArray.length());

                countTV.setText(appointmentLength);
                // Index 6 is the seventh grid tile, the one onItemClick sends to onMyAppointmentsTile, so
                // R.array.home_titles must keep that tile at that position. With fewer than seven
                // titles this throws and is caught below, after countTV has already been updated.
                list.get(6).setCount(Integer.parseInt(appointmentLength));

                adapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        if(identifier.equals(E2EConstants.GET_KYN)){
            // Status 0 shows a connection alert. On 2xx, each array element is parsed into a
            // KynGeoLocPojo.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try{
                    Gson gson = new Gson();

                    JSONArray jsonArray = new JSONArray(response);
                    int length=response.length();
                    KynGeoLocPojo kynGeoLocPojo = new KynGeoLocPojo();

                    // A new list per reply, so results never accumulate across KYN requests.
                    geoLocationLeadPojoList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        kynGeoLocPojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), KynGeoLocPojo.class);
                        geoLocationLeadPojoList.add(kynGeoLocPojo);
                    }

                    // More than one result is needed for the map. Two results become three entries
                    // after the login position is added with customId "current position", and the
                    // map opens. One result or none shows "No Data found".
                    if (geoLocationLeadPojoList.size() > 1) {
                        KynGeoLocPojo kynGeoLocPojo1 = new KynGeoLocPojo();
                        kynGeoLocPojo1.setLatitude(String.valueOf(LoginFragment.loginLat));
                        kynGeoLocPojo1.setLongitude(String.valueOf(LoginFragment.loginLon));
                        kynGeoLocPojo1.setCustomId("current position");
                        geoLocationLeadPojoList.add(kynGeoLocPojo1);

                        sendLocationListToActivity();
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Know Your Neighbourhood", "No Data found");
                    }


                }catch (Exception e){e.printStackTrace();}
            } else if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "" + statusCode + " Unknown Error. Contact Administrator. ");
            }


        }

        if (identifier.contains(E2EConstants.GET_PRODUCTS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                // The body is parsed into productList and saved raw under productArray before any
                // screen is started.
                productList = gson.fromJson(response, Product[].class);
                SharedPreferences productDetails = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = productDetails.edit();
                editor.putString("productArray", response);
                editor.commit();
                // Only the first true flag is acted on, in the order add lead, appointments,
                // contacts. All three are then cleared, so an earlier action does not take
                // precedence on later product responses.
                if (isFromAddLead) {
                    // AddLead opens for the add-lead flag and MyAppointmentsActivity for the
                    // appointments flag. The contacts flag switches Home to page 1, which needs
                    // Home as host activity.
                    startActivity(new Intent(activity, AddLead.class));
                } else if (isFromMyAppointments) {
                    startActivity(new Intent(activity, MyAppointmentsActivity.class));
                } else if (isFromContacts) {
                    ((Home) getActivity()).setPage(1);
                }
                isFromAddLead = isFromMyAppointments = isFromContacts = false;
            } else if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (identifier.equals(E2EConstants.GET_MY_APPOINTMENTS_COUNT)) {
            // Reads the myAppointmentCount string, so {"myAppointmentCount":"4"} shows 4. Only
            // countTV changes; tile 6 keeps the count set from today's appointments. A missing key
            // is printed, and countTV keeps its text.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    JSONObject appointmentCountJson = new JSONObject(response);
                    String myAppointmentCount = appointmentCountJson.getString("myAppointmentCount");
                    countTV.setText(myAppointmentCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println(response);
            } else if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (identifier.contains(E2EConstants.GET_COUNTYS)) {
            // Every non-401 status goes to extractDataFromCountyJson, which parses only 200 or
            // 201, and states are requested again whatever the outcome.
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {

                extractDataFromCountyJson(identifier, response, statusCode);
                ServerAPIWrapper.getStates(activity,currentFragmentContext);
            }
        } else if (identifier.contains(E2EConstants.GET_CITYS)) {
            // The city parser nests cities under the countries and states already held, so its
            // result depends on those replies having arrived first.
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {

                extractDataFromCityJson(identifier, response, statusCode);
            }
        }
        else if (identifier.contains(E2EConstants.GET_BRANCH_PREFS)) {
            // Branch preferences, areas, lead sources and bank names follow one shape: 401 shows
            // the re-login dialog, and anything else goes to a parser that fills its
            // ValidationHelper list only on 200 or 201.
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {

               getDataForBranchPrefs(identifier, response, statusCode);
            }
        }

        else if (identifier.contains(E2EConstants.GET_AREA)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {

              getDataForArea(identifier, response, statusCode);
            }
        }
        else if (identifier.contains(E2EConstants.GET_LEAD_SOUCRE_DETAILS)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
               getDataForLeadSource(identifier, response, statusCode);
            }
        }
        else if (identifier.contains(E2EConstants.GET_BANKNAME_LIST)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getBankNameListDetails(identifier, response, statusCode);
            }
        }


        else if (identifier.equalsIgnoreCase(E2EConstants.POST_FIR_DROPDOWN_VALUES)) {
            // Matched with equalsIgnoreCase, not contains, so only this exact identifier, in any
            // letter case, reaches the FIR parser.
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getFIRDropDownValues(identifier, response, statusCode);
            }
        }
        else if(identifier.contains(E2EConstants.GET_STATES_MASTER)){
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                extractDataFromStateJson(identifier, response, statusCode);
            }
        }
        else if (identifier.contains(EcollectConstants.GET_USER_DETAILS_TRIP)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                userAgentsList = gson.fromJson(response, UserAgent[].class);
                SharedPreferences userAgentListPref = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = userAgentListPref.edit();
                editor.putString("userAgentList", response);
                editor.commit();
                startActivity(new Intent(activity, MyTripActivity.class));
            } else if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
        else if (identifier.contains(E2EConstants.BRANCH_HUB)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            }else {
                getBranchHub(identifier, response, statusCode);
            }
        }else if (identifier.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
            // Saves the raw body to AssignLead only when it parses to a non-empty array; an empty
            // array or a parse error leaves the earlier stored value.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", statusCode + "" +"Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    AssignedApplicationResponse[] assignedApplicationResponse = gson.fromJson(response, AssignedApplicationResponse[].class);
                    if (assignedApplicationResponse != null && assignedApplicationResponse.length > 0) {
                        SharedPreferences assignLead = activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = assignLead.edit();
                        editor.putString("AssignLead", response);
                        editor.commit();
                    }
                } catch (Exception e) {
                }
            }
        }

        // openAddLead is cleared before onAddLeadTile runs because onAddLeadTile sends new requests whose
        // responses come back through this method. Clearing it afterwards would reopen the
        // add-lead flow on every later response. The flag is checked after every identifier,
        // including ones no branch above matched.
        if (openAddLead) {
            openAddLead = false;
            onAddLeadTile();
        }
    }

    /**
     * Turns branch hubs into one dropdown entry keyed branchHub, with one option per hub whose id
     * is the hub id and whose label and value are both the hub's nickname. The entry is wrapped in
     * a one-element list and passed to FetchDropdownValuesFromServerJson.convertJsonIntoKeyData,
     * the same call the FIR dropdown reply uses. A parse error skips both the dropdown step and
     * the preference write.
     */
    private void getBranchHub(String identifier, String responseData, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<BranchHub> branchHubList = new ArrayList<BranchHub>();
            BranchHub branchHubResponse = new BranchHub();
            Gson gson = new Gson();
            try {
                JSONArray hubArray = new JSONArray(responseData);
                for (int i = 0; i < hubArray.length(); i++) {
                    branchHubList.add(gson.fromJson(hubArray.get(i).toString(), BranchHub.class));
                }
                // With no hubs, convertJsonIntoKeyData is not called, but the raw body is still
                // saved under BranchHub/BranchArray below.
                if (branchHubList.size() > 0) {
                    DropdownArrayPojo obj = new DropdownArrayPojo();
                    obj.setKey("branchHub");
                    ArrayList<Options> options = new ArrayList<>();
                    for (BranchHub hub : branchHubList) {
                        Options o = new Options();
                        o.setId(hub.getId());
                        o.setLabel(hub.getNickName());
                        o.setValue(hub.getNickName());
                        options.add(o);
                    }
                    obj.setData(options);
                    ArrayList<DropdownArrayPojo> listDropdown = new ArrayList<>();
                    listDropdown.add(obj);
                    String dropdownjson = gson.toJson(listDropdown);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownjson);

                }
                SharedPreferences branchHubPref = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = branchHubPref.edit();
                editor.putString("BranchArray", responseData);
                editor.commit();

            } catch (Exception e) {
                Log.e("", "Error while convert JSON to Object", e);
            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }
    /**
     * Rebuilds branchPreferenceList with a "Please Select" placeholder followed by one id and
     * branch name per entry. A parse error mid-array leaves the entries added so far. Statuses
     * other than 2xx and 401 leave the list as it was.
     */
    private void getDataForBranchPrefs(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            try {
                JSONArray branchArray = new JSONArray(response);
                GenericSpinnerData s = new GenericSpinnerData();
                ValidationHelper.branchPreferenceList.clear();
                s.setId("");
                s.setName("Please Select");
                ValidationHelper.branchPreferenceList.add(s);
                for (int i = 0; i < branchArray.length(); i++) {
                    BranchPrefenceId obj = new BranchPrefenceId();
                    obj = gson.fromJson(branchArray.getJSONObject(i).toString(), BranchPrefenceId.class);


                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(obj.getId());
                    spinnerData.setName(obj.getBranchName());
                    ValidationHelper.branchPreferenceList.add(spinnerData);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        }
    }

    /**
     * Builds the country, state and city spinner lists from the countries and states already held
     * plus this reply's cities. Names are de-duplicated through the String lists, and a WithId
     * entry is added only together with a new name. The child maps pair each country with all
     * state names and each state with all city names: countries [C], states [A, B] and cities [x,
     * y] give {C: [A, B]} and {A: [x, y], B: [x, y]}.
     */
    private void extractDataFromCityJson(String requestTag, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                List<City> cityList = gson.fromJson(response, new TypeToken<List<City>>() {
                }.getType());

                Map<String, List<String>> childDataMap = new HashMap<String, List<String>>();
                Map<String, List<String>> addEditChildDataMap = new HashMap<String, List<String>>();
                // The three name lists gain a "Select" on every call, while the WithId lists get
                // their shared placeholder only when countryListWithId is empty.
                ValidationHelper.countryList.add("Select");
                ValidationHelper.cityList.add("Select");
                ValidationHelper.stateList.add("Select");

                GenericSpinnerData spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.countryListWithId.isEmpty()) {
                    ValidationHelper.countryListWithId.add(spinnerData);
                    ValidationHelper.cityListWithId.add(spinnerData);
                    ValidationHelper.stateListWithId.add(spinnerData);
                }

                for (Country countryObj : countries) {
                    String countryName = countryObj.getName();
                    String countryId = countryObj.getId();
                    spinnerData = new GenericSpinnerData();
                    // Country entries carry an empty id, while state and city entries carry their
                    // server ids.
                    spinnerData.setId("");
                    spinnerData.setName(countryName);
                    if (!ValidationHelper.countryList.contains(countryName)) {
                        ValidationHelper.countryListWithId.add(spinnerData);
                        ValidationHelper.countryList.add(countryName);
                    }

                    for (State stateObj : states) {
                        String stateName = stateObj.getName();
                        String stateId = stateObj.getId();
                        if (childDataMap.containsKey(countryName)) {
                            List<String> l = childDataMap.get(countryName);
                            if (!l.contains(stateName)) {
                                l.add(stateName);
                            }
                        } else {
                            List<String> l = new ArrayList<>();
                            l.add(stateName);
                            childDataMap.put(countryName, l);
                        }
                        spinnerData = new GenericSpinnerData();
                        spinnerData.setId(stateId);
                        spinnerData.setName(stateName);
                        if (!ValidationHelper.stateList.contains(stateName)) {
                            ValidationHelper.stateList.add(stateName);
                            ValidationHelper.stateListWithId.add(spinnerData);
                        }
                        for (City city : cityList) {
                            String cityName = city.getDescription();
                            String cityId = city.getId();
                            if (addEditChildDataMap.containsKey(stateName)) {
                                List<String> l = addEditChildDataMap.get(stateName);
                                if (!l.contains(cityName)) {
                                    l.add(cityName);
                                }
                            } else {
                                List<String> l = new ArrayList<>();
                                l.add(cityName);
                                addEditChildDataMap.put(stateName, l);
                            }
                            spinnerData = new GenericSpinnerData();
                            spinnerData.setId(cityId);
                            spinnerData.setName(cityName);
                            if (!ValidationHelper.cityList.contains(cityName)) {
                                ValidationHelper.cityList.add(cityName);
                                ValidationHelper.cityListWithId.add(spinnerData);
                            }
                        }
                    }
                }

                // State keys are merged first and country keys second, so if a country and a state
                // share a name, the country's state list is the value left in the map.
                LevelSeparateHelper.childSpinnersDataMap.putAll(addEditChildDataMap);
                LevelSeparateHelper.childSpinnersDataMap.putAll(childDataMap);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * On 2xx the static states list is replaced outright; a parse error logs and keeps the
     * previous list.
     */
    private void extractDataFromStateJson(String requestTag, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                states = gson.fromJson(response, new TypeToken<List<State>>() {
                }.getType());

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Both branches leave areaListWithId holding only the "Select" placeholder before the loop, so
     * the list is rebuilt, not appended to: two areas give three spinner entries and two
     * autocomplete names.
     */
    private void getDataForArea(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                areas = gson.fromJson(response, new TypeToken<List<Area>>() {
                }.getType());
                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.areaListWithId.isEmpty()) {
                    ValidationHelper.areaListWithId.add(spinnerData);
                    areaListForAutoComplete = new ArrayList<String>();
                } else {
                    ValidationHelper.areaListWithId.clear();
                    ValidationHelper.areaListWithId.add(spinnerData);
                    areaListForAutoComplete = new ArrayList<String>();

                }
                for (Area areaObj : areas) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaObj.getId());
                    spinnerData.setName(areaObj.getDescription());
                    ValidationHelper.areaListWithId.add(spinnerData);
                    areaListForAutoComplete.add(areaObj.getDescription());
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }


    /**
     * Rebuilds the machine dealer spinner list: one "Select" placeholder, then one id and dealer
     * name per entry. Any status other than 200 or 201, 401 included, is only logged.
     */
    private void getMachineDealerName(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                machineDealerNameList = gson.fromJson(response, new TypeToken<List<MachineDealerNamePojo>>() {
                }.getType());

                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(spinnerData);
                } else {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(spinnerData);
                }

                for (MachineDealerNamePojo obj : machineDealerNameList) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId(obj.getId());
                    spinnerData.setName(obj.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(spinnerData);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Same rebuild for machine model names, with the model name as label; failures only log.
     */
    private void getMachineModelName(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                machineModelNameList = gson.fromJson(response, new TypeToken<List<MachineModelName>>() {
                }.getType());

                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(spinnerData);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(spinnerData);
                }

                for (MachineModelName obj : machineModelNameList) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId(obj.getId());
                    spinnerData.setName(obj.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(spinnerData);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Same rebuild for manufacturers, with the manufacturer name as label; failures only log.
     */
    private void getMachineManufactureList(String identifier, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                machineManufactureList = gson.fromJson(response, new TypeToken<List<MachineManufacturePojo>>() {
                }.getType());


                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(spinnerData);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(spinnerData);
                }

                for (MachineManufacturePojo obj : machineManufactureList) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId(obj.getId());
                    spinnerData.setName(obj.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(spinnerData);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Rebuilds machineTypeListWithId in the same way, then replaces the contents of one further
     * list with a single entry: the manufacturer list when it has entries, or else the dealer list
     * when that one has entries.
     */
    private void getMachineListDetails(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                machineTypeList = gson.fromJson(response, new TypeToken<List<MachineTypePojo>>() {
                }.getType());


                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.machineTypeListWithId.isEmpty()) {
                    ValidationHelper.machineTypeListWithId.add(spinnerData);
                } else {
                    ValidationHelper.machineTypeListWithId.clear();
                    ValidationHelper.machineTypeListWithId.add(spinnerData);
                }

                for (MachineTypePojo obj : machineTypeList) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId(obj.getId());
                    spinnerData.setName(obj.getMachineType());
                    ValidationHelper.machineTypeListWithId.add(spinnerData);
                }

                if (!ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(spinnerData);
                } else if (!ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(spinnerData);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Bank name entries get an empty id, so only the name identifies a selection.
     */
    private void getBankNameListDetails(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                bankNameList = gson.fromJson(response, new TypeToken<List<BankNamePojo>>() {
                }.getType());


                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.bankNameListWithId.isEmpty()) {
                    ValidationHelper.bankNameListWithId.add(spinnerData);
                } else {
                    ValidationHelper.bankNameListWithId.clear();
                    ValidationHelper.bankNameListWithId.add(spinnerData);
                }

                for (BankNamePojo obj : bankNameList) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId("");
                    spinnerData.setName(obj.getBankName());
                    ValidationHelper.bankNameListWithId.add(spinnerData);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Lead sources keep their server id, with sourceName as the label.
     */
    private void getDataForLeadSource(String identifier, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                leadSources = gson.fromJson(response, new TypeToken<List<LeadSource>>() {
                }.getType());

                GenericSpinnerData spinnerData = null;
                spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                if (ValidationHelper.leadSourcewithId.isEmpty()) {
                    ValidationHelper.leadSourcewithId.add(spinnerData);
                } else {
                    ValidationHelper.leadSourcewithId.clear();
                    ValidationHelper.leadSourcewithId.add(spinnerData);
                }

                for (LeadSource obj : leadSources) {
                    spinnerData = new GenericSpinnerData();
                    spinnerData.setId(obj.getId());
                    spinnerData.setName(obj.getSourceName());
                    ValidationHelper.leadSourcewithId.add(spinnerData);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * Replaces the countries list that extractDataFromCityJson reads. A null result, as Gson gives
     * for an empty body, makes the log line throw; the catch logs, and countries stays null.
     */
    private void extractDataFromCountyJson(String requestTag, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                countries = gson.fromJson(response, new TypeToken<List<Country>>() {
                }.getType());

                Log.e("Countries", countries.toString());


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    /**
     * On 2xx the raw body goes straight to convertJsonIntoKeyData. Statuses other than 2xx and 401
     * show an alert holding only a newline and the code.
     */
    private void getFIRDropDownValues(String identifier, String response,
                                      int statusCode) {

        if (statusCode == 200 || statusCode == 201) {


            System.out.print(response);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);


        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);

        }
        else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "\n" + statusCode);
        }
    }




    /**
     * Asks Play services whether the device settings satisfy the service's location request.
     * SUCCESS starts location updates. RESOLUTION_REQUIRED shows the system dialog, whose result
     * returns to the host activity with request code 101. SETTINGS_CHANGE_UNAVAILABLE is only
     * logged, and any other code is ignored.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.
                checkLocationSettings(mGpsService.getGoogleClient(),
                        builder.build()
                );

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {

                final com.google.android.gms.common.api.Status status = locationSettingsResult.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        mGpsService.requestLocationUpdates();
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        try {
                            status.startResolutionForResult(activity,
                                    REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Oops Sorry");
                        break;
                }

            }
        });

    }

    /**
     * BIND_AUTO_CREATE creates GPSService2 if it is not running, and the connection is reported
     * later through mConnection. A failing bind is printed, and the fragment carries on without
     * location updates.
     */
    private void startGPSService() {
        Intent gpsServiceIntent = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(gpsServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Services connection
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to GPSService2, cast the IBinder and get GPSService2 instance
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            // mGpsService must be stored before checkLocationSettings, which reads it.
            mGpsService = binder.getService();
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; mGpsService still points at the old instance.
            mBound = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in startGPSService.
        activity.unbindService(mConnection);
    }


    /**
     * Static so any screen can show the session-timeout dialog with its own activity. The dialog
     * has a transparent background and no title, cannot be closed by touching outside, and its Yes
     * button logs out. Any failure building or showing it is printed, and nothing is shown.
     */
    public static void logout401error(final Activity act) {
        try {
            AlertDialog.Builder alertDialog = com.solvavel.e2e.helper.IssueReceiptHelper.defaultDialog_logout(act, "Session timed out, please Re-Login to continue.");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog,
                                    int which) {
                    CommonHelper.logout(act);
                }
            });
            AlertDialog alert1 = alertDialog.create();
            alert1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alert1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert1.setCanceledOnTouchOutside(false);
            alert1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchUserLocation(Location location) {

        JSONObject locationJson = new JSONObject();

        try {
            locationJson.put("Latitude", latitude);
            locationJson.put("Longitude ", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        CommonHelper.hideKeyboard(activity);
        // Sent on every resume, including returns from the screens started here; the reply comes
        // back through onTaskCompleted.
        ServerAPIWrapper.getAllAssignApplication(activity, currentFragmentContext);

    }

    public static HomeFragment newInstance() {

        return new HomeFragment();
    }

    /**
     * position is the tile's index in R.array.home_titles; positions above 14 do nothing. Each
     * tile handler, onMyLeadsTile to onLogoutTile, repeats the action of one of the home buttons.
     */
    @Override
    public void onItemClick(View view, int position) {

        switch (position) {
            case 0:
                onMyLeadsTile();
                break;
            case 1:
                onAddLeadTile();
                break;
            case 2:
                onMyQueueTile();
                break;
            case 3:
                onProductProgramsTile();
                break;
            case 4:
                onContactsTile();
                break;
            case 5:
                onMyPerformanceTile();
                break;
            case 6:
                onMyAppointmentsTile();
                break;
            case 7:
                onHelpTile();
                break;
            case 8:
                onMyTripTile();
                break;
            case 9:
                onEmiCalculatorTile();
                break;
            case 10:
                onProfileSettingsTile();
                break;
            case 11:
                onNearestBranchTile();
                break;
            case 12:
               onGeoLocationTile();
                break;
            case 13:
                onKnowYourNeighbourhoodTile();
                break;
                case 14:
                onLogoutTile();
                break;


        }


    }

    /**
     * Tile version of the My Leads button: the same resets and requests, then Home page 2.
     */
    private void onMyLeadsTile() {
        myLeadBtn.setAlpha((float) 1);

        SharedPreferences summary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = summary.edit();
        editor.clear();
        editor.commit();
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        MyLeadLevel2Fragment.countAdd = 0;
        MyLeadLevel2Fragment.enableFirBtn = false;
        MyLeadLevel2Fragment.countAdd = 0;
        MyLeadLevel2Fragment.firstatus = new ArrayList<>();
        MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        clearMachineModelValues();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        ServerAPIWrapper.getStates(activity, currentFragmentContext);
        ServerAPIWrapper.getCities(activity, currentFragmentContext);
        ((Home) getActivity()).setPage(2);
    }
    /**
     * Also called from onTaskCompleted when openAddLead is set. It sets isFromAddLead again, so
     * the resulting GET_PRODUCTS reply opens AddLead.
     */
    private void onAddLeadTile() {
        addLeadBtn.setAlpha((float) 1);
        try{
            CommonUploadDocActivity.makeFalseAllDocBtn();
        }
        catch (Exception e){
           e.printStackTrace();
        }
        isFromAddLead = true;
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        AddLeadLevel1DynamicFragment.selectedSubPro = "";
        AddLeadLevel1DynamicFragment.enableFirBtn = false;
        AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
        AddLeadLevel1DynamicFragment.countAdd = 0;
        AddLeadLevel1DynamicFragment.leadIDStatic = "";
        AddLeadLevel2DynamicFragment.countAdd = 0;
        AddLeadLevel2DynamicFragment.enableFirBtn = false;
        AddLeadLevel2DynamicFragment.countAdd = 0;
        AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
        AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        SharedPreferences levelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = levelData.edit();
        editor.clear();
        editor.commit();

        SharedPreferences profilePiv = activity.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorprofilepic = profilePiv.edit();
        editorprofilepic.clear();
        editorprofilepic.commit();

        SharedPreferences machineDetails = activity.getSharedPreferences("BusinessType", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorMachineDetaials = machineDetails.edit();
        editorMachineDetaials.clear();
        editorMachineDetaials.commit();
        clearfieldData();
        AddLeadLevel1DynamicFragment.isVisted = false;
        if (CommonHelper.isOnline(activity)) {
            clearMachineModelValues();
            ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);

        } else {
            Gson gson = new Gson();
            String json = GetMasterFieldsHelper.readProducts(activity);
            Product[] products = gson.fromJson(json, Product[].class);
            SharedPreferences productDetails = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorProduct = productDetails.edit();
            editorProduct.putString("productArray", json);
            editorProduct.commit();
            if (products.length > 0) {
                startActivity(new Intent(activity, AddLead.class));
            }
        }

    }
    private void onMyQueueTile() {
        myQueueButton.setAlpha((float) 1);

        SharedPreferences summary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = summary.edit();
        editor.clear();
        editor.commit();
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        MyQueueLevel2Fragment.countAdd = 0;
        MyQueueLevel2Fragment.enableFirBtn = false;
        MyQueueLevel2Fragment.countAdd = 0;
        MyQueueLevel2Fragment.firstatus = new ArrayList<>();
        MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        clearMachineModelValues();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        ServerAPIWrapper.getStates(activity, currentFragmentContext);
        ServerAPIWrapper.getCities(activity, currentFragmentContext);
        startActivity(new Intent(activity, MyQueueMainActivity.class));
    }
    private void onProductProgramsTile() {
        productPrograms.setAlpha((float) 1);

        startActivity(new Intent(activity, ProductProgramActivity.class));

    }

    /**
     * Requests products; the 2xx reply switches Home to page 1 when neither the add-lead nor the
     * appointments flag is set.
     */
    private void onContactsTile() {
        contact.setAlpha((float) 1);

        isFromContacts = true;
        ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
    }
    private void onMyPerformanceTile() {
        myIncentives.setAlpha((float) 1);

        startActivity(new Intent(activity, PerformanceActivity.class));
    }

    /**
     * Sets the flag that the GET_PRODUCTS branch checks, although this path makes no product
     * request itself.
     */
    private void onMyAppointmentsTile() {

        isFromMyAppointments = true;

        startActivity(new Intent(activity, MyAppointmentActivity.class));
    }

    private void onHelpTile() {

        startActivity(new Intent(activity, HelpBaseActivity.class));
    }
    /**
     * A role ending in BIHP or BIBP requests the agent list; any other role writes "[]" and opens
     * the trip screen at once.
     */
    private void onMyTripTile() {

        myTripBtn.setAlpha((float) 1);


        if (profileDetails.getResponsibilityInfos().get(0).getRole().endsWith("BIHP") || profileDetails.getResponsibilityInfos().get(0).getRole().endsWith("BIBP")) {
            ServerAPIWrapper.getUserDetails(activity, "BankToFrontEndInternalFOS", currentFragmentContext);
        } else {
            SharedPreferences userAgentList = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = userAgentList.edit();
            editor.putString("userAgentList", "[]");
            editor.commit();
            startActivity(new Intent(activity, MyTripActivity.class));

        }
    }

    private void onEmiCalculatorTile() {

        startActivity(new Intent(activity, EMICalculatorScreenActivity.class));
    }


    /**
     * Moves the task back before starting ProfileSettingsActivity, as both profile buttons do.
     */
    private void onProfileSettingsTile() {

        profileSettingsBtn.setAlpha((float) 1);
        activity.moveTaskToBack(false);
        startActivity(new Intent(activity,
                ProfileSettingsActivity.class));

    }
    private void onNearestBranchTile() {
        nearestBranchButton.setAlpha((float) 1);

        if (CommonHelper.isOnline(activity)) {
            startActivity(new Intent(activity, LocatebranchMainActivity.class));
            activity.moveTaskToBack(false);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().
                    getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");
        }
    }

    /**
     * Starts at tap time; the matching button starts the same screen on ACTION_DOWN.
     */
    private void onGeoLocationTile() {
        btnGeoLocation.setAlpha((float) 1);
        geoLocation = new Intent(activity, SelectUserLocationActivity.class);
        startActivity(geoLocation);
    }
    /**
     * Same KYN request as kynButton2, built from the login position.
     */
    private void onKnowYourNeighbourhoodTile() {
        kynButton2.setAlpha((float) 1);
        ServerAPIWrapper.getKynDetails(activity, constructKynJson(), currentFragmentContext);
    }

    /**
     * Logs out directly, with no confirmation dialog.
     */
    private void onLogoutTile() {
        CommonHelper.logout(activity);
    }





}
