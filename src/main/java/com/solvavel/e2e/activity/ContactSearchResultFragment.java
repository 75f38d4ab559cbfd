/*
 * Shows contact search results in a ListView and reacts to taps on rows and row icons. Results
 * come from SearchContactFragment.contactstaticList when it already holds contacts; otherwise an
 * unfiltered search is posted and its reply arrives in onTaskCompleted. Every ServerAPIWrapper
 * call passes this fragment as the listener, so onTaskCompleted dispatches each reply by request
 * type and status code. Tapping a row requests the contact's sub-products and its full details,
 * and the details reply opens EditContactActivity. Row icons routed to onTouch dial, map or
 * compose an SMS for that row's contact.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactSearchResultFragment extends Fragment implements BundleConstants, View.OnTouchListener, OnTaskCompleted {

    private String TAG = "Contacts";
    /**
     * Static, so it is shared by every instance; each successful category load replaces it and
     * hands it to EditContactActivity.subProList.
     */
    public static List<SubProduct> subProList = new ArrayList<SubProduct>();
    /**
     * Backing list given to the adapter; it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private static Set<Contact> hiddenContactList = new LinkedHashSet<Contact>();
    private Button backButton, resetButton,
            dashBoardButton, saveButton, addContactBtn, forwardButton;
    private CheckBox unhideContactsCheckBox;
    private ListView mContactsListView;
    private ContactsAdapter mContactsAdapter;
    private Fragment currentFragmentContext;
    private String selectedContactJson;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Activity activity;
    private LinearLayout headerListView;
    private CustomTextView footerTV;
    private TextView noConatctsTV;
    private LinearLayout noContactsLayout;

    public static ContactSearchResultFragment newInstance() {
        ContactSearchResultFragment fragment = new ContactSearchResultFragment();
        return fragment;
    }

    /**
     * Holds the same list object as SearchContactFragment.contactstaticList, not a copy.
     */
    private List<Contact> contactList;

    /**
     * When the fragment becomes visible, the view is reloaded from the shared search results. The
     * list view null check skips this before onCreateView has run, because onCreateView performs
     * the same load itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            contactList = SearchContactFragment.contactstaticList;
            if (SearchContactFragment.contactstaticList != null && SearchContactFragment.contactstaticList.size() > 0) {
                if (mContactList != null && mContactsListView != null) {
                    mContactList.clear();
                    mContactList.addAll(contactList);
                    fillContactsListView();
                }

            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity or this cast throws; onAttach runs before onCreateView,
        // so activity is set before any server call or toast uses it.
        this.activity = (Activity) context;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_contact_result, container, false);

        // initializeViews must run first: setViewActions dereferences the buttons it assigns, and
        // it sets currentFragmentContext, which the search call below passes as its listener.
        initializeViews(view);
        setViewActions();
        contactList = SearchContactFragment.contactstaticList;
        // Cached non-empty results are shown directly; otherwise the list stays empty until
        // postSearchContact handles the server reply.
        if (SearchContactFragment.contactstaticList != null && SearchContactFragment.contactstaticList.size() > 0) {
            mContactList.clear();
            mContactList.addAll(contactList);
            fillContactsListView();
        } else {
            // No cached results yet: run an unfiltered search
            String searchJson = constructJsonObject();
            ServerAPIWrapper.postSearchContact(activity, searchJson, currentFragmentContext);
        }
        return view;
    }

    /**
     * Builds the request body for an unfiltered search. accumulate on a key not yet present stores
     * the value as put would, so each of the six keys maps to an empty string, e.g.
     * {"Mobile":"","Name":"",...}.
     */
    private String constructJsonObject() {
        JSONObject j_obj = new JSONObject();
        try {

            j_obj.accumulate("Mobile", "");
            j_obj.accumulate("Name", "");
            j_obj.accumulate("ProductId", "");
            j_obj.accumulate("SubProductId", "");
            j_obj.accumulate("BranchId", "");
            j_obj.accumulate("CampaignName", "");
        } catch (JSONException e) {
            Log.e(TAG, "Error while constructing the Json object for change password");
            e.printStackTrace();
        }
        return j_obj.toString();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Scales by densityDpi/160 and truncates toward zero: 10dp at 480 dpi gives 10 × 3 = 30 px,
     * while 3dp at 213 dpi gives 3 × 1.33125 = 3.99, which becomes 3 px.
     */
    public int convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    private void fillContactsListView() {

        // Because the field is cleared first, every call builds a fresh ContactsAdapter over
        // mContactList and sets it on the list view.
        this.mContactsAdapter = null;

        if (mContactsAdapter == null) {
            this.mContactsAdapter = new ContactsAdapter(activity, mContactList, this);
            this.mContactsListView.setAdapter(this.mContactsAdapter);
        } else {
            this.mContactsAdapter.notifyDataSetChanged();
        }

        if (mContactsListView != null) {
            // A row click sends up to two requests, and both replies come back through
            // onTaskCompleted. The sub-product lookup is skipped when the contact's product id is
            // empty. The detail request is always sent, and its reply opens the edit screen.
            mContactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Contact contact = (Contact) mContactsListView.getItemAtPosition(position);
                    String contactId = contact.getId();
                    if (!contact.getProductId().isEmpty()) {
                        ServerAPIWrapper.getCategoryItemByParentId(activity, contact.getProductId(), currentFragmentContext);
                    }
                    ServerAPIWrapper.view_Contact(activity, contactId, currentFragmentContext);

                }
            });
        }
    }


    /**
     * The back, reset and dashboard buttons use touch listeners that dim the button to 0.6 alpha
     * on ACTION_DOWN and restore it on ACTION_UP. Returning true on ACTION_DOWN is what makes the
     * matching ACTION_UP reach the same listener.
     */
    private void setViewActions() {
        this.logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });
        this.backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        ((com.solvavel.e2e.activity.converts.Contact) getParentFragment()).setPage(1);

                        return true;
                }
                return false;
            }
        });

        this.resetButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;
                    // Reset only restores the button's alpha; no other action is tied to it here.
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1f);
                        return true;
                }
                return false;
            }
        });
        this.dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        // Opens Home, then finishes the host activity so it is removed from the
                        // back stack.
                        startActivity(new Intent(activity, Home.class));
                        getActivity().finish();
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Binds every view field and sets currentFragmentContext to this fragment, the listener later
     * passed to each ServerAPIWrapper call. The footer text is filled in by
     * AppUtils.setDateandTime using the attached activity.
     */
    private void initializeViews(View view) {
        this.currentFragmentContext = this;
        this.logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        this.backButton = (Button) view.findViewById(R.id.backbutton);
        this.saveButton = (Button) view.findViewById(R.id.savebtn);
        saveButton.setBackgroundResource(R.drawable.search);
        this.dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        this.resetButton = (Button) view.findViewById(R.id.resetbtn);
        this.forwardButton = (Button) view.findViewById(R.id.nextbtn);
        this.addContactBtn = (Button) view.findViewById(R.id.addcontactbtn);
        this.noContactsLayout = (LinearLayout) view.findViewById(R.id.noContactsLayout);

        this.unhideContactsCheckBox = (CheckBox) view.findViewById(R.id.unhideContacts);
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(1f);
        this.myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        this.mContactsListView = (ListView) view.findViewById(R.id.contactsListView_newScreen);
        this.headerListView = (LinearLayout) view.findViewById(R.id.headerListView_newscreen);
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);
    }

    /**
     * Resolves the touched view's row with getPositionForView, so it acts on views inside list
     * rows. On ACTION_DOWN it stops the parents from intercepting the gesture, so the list does
     * not take over a press on an icon. On ACTION_UP it lifts that block and runs the action
     * chosen by the view id. Other actions, such as ACTION_MOVE, return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                int position = mContactsListView.getPositionForView(v);
                // A view no longer attached to a row yields INVALID_POSITION, and then no action
                // runs.
                if (position != AdapterView.INVALID_POSITION) {
                    Contact contact = mContactList.get(position);
                    switch (v.getId()) {
                        case R.id.phoneImage:
                            if (contact.getMobileNumber() != null) {
                                TelephonyManager telMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                                int simState = telMgr.getSimState();
                                // Only an absent SIM is refused; any other SIM state, including
                                // unknown, goes on to open the dialer.
                                if (simState != (TelephonyManager.SIM_STATE_ABSENT)) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);

                                    String number = contact.getMobileNumber().toString().trim();
                                    // Strips spaces at the ends, dashes and plus signs before
                                    // building the tel: URI, e.g. " +1-555-0100 " becomes
                                    // "15550100". The dialer is opened with the number filled in
                                    // but does not place the call.
                                    number = number.replace("-", "").replace("+", "");
                                    intent.setData(Uri.parse("tel:" + number));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(activity, "Please insert the SIM", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(activity, "Contact details are not available", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case R.id.temp_map:
                            boolean isAvaialble = false;
                            StringBuilder sb = new StringBuilder();

                            if (contact.getAddressLine1() != null) {
                                sb.append(contact.getAddressLine1() + ", ");
                                isAvaialble = true;
                            }
                            if (contact.getAddressLine2() != null) {
                                sb.append(contact.getAddressLine2() + ", ");
                                isAvaialble = true;
                            }

                            if (contact.getCityName() != null) {
                                sb.append(contact.getCityName() + ", ");
                                isAvaialble = true;
                            }
                            if (contact.getPinCode() != null) {
                                sb.append("-" + contact.getPinCode());
                                isAvaialble = true;
                            }

                            Intent intent = null;
                            if (isAvaialble) {
                                // A geo:0,0 URI with a q parameter asks a map app to search for
                                // the encoded address text rather than show fixed coordinates.
                                intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("geo:0,0?q=" + Uri.encode(sb.toString())));
                                startActivity(intent);
                            } else {
                                Toast.makeText(activity, "Contact details are not available", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case R.id.temp_message:
                            if (contact.getMobileNumber() != null) {
                                try {
                                    TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                                    int simState = telephonyManager.getSimState();
                                    if (simState != (TelephonyManager.SIM_STATE_ABSENT)) {
                                        // Opens the compose screen so the user writes and sends
                                        // the message. Any exception from here shows the failure
                                        // toast.
                                        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(contact.getMobileNumber())));
                                        startActivity(smsIntent);
                                    } else {
                                        Toast.makeText(activity, "Please insert the SIM", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(activity, "SMS failed, please try again later!", Toast.LENGTH_LONG).show();
                                    Log.e(TAG, "", e);
                                }
                            } else {
                                Toast.makeText(activity, "Contact details are not available", Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                }
                // Passes ACTION_UP on to the view's own handler so its pressed state and click
                // handling still run after the custom action.
                v.onTouchEvent(event);
                return true;
        }
        return false;
    }

    /**
     * A 401 is checked before the request type, so any request that returns it logs the user out.
     * Other replies are matched by substring of the request URL. Category replies with a status
     * other than 200 or 201 are dropped without a message, and request types that match nothing
     * are ignored.
     */
    @Override
    public void onTaskCompleted(String urlRequestType, String responseJson, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (urlRequestType.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            if (statusCode == 200 || statusCode == 201) {
                loadCategoryData(urlRequestType, responseJson, statusCode);
            }
        } else if (urlRequestType.contains(E2EConstants.VIEW_CONTACT)) {
            if (statusCode == 200 || statusCode == 201) {
                try {
                    selectedContactJson = responseJson;
                    // The raw detail JSON is committed synchronously under
                    // "selectedContactFromList" before EditContactActivity starts. The same JSON
                    // is also passed to it as the "selectedContact" extra.
                    SharedPreferences prefsContactModule = activity.getSharedPreferences("prefsContactModule", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefsContactModule.edit();
                    editor.putString("selectedContactFromList", responseJson);
                    editor.commit();
                    try {
                        Intent i = new Intent(activity, EditContactActivity.class);
                        i.putExtra("selectedContact", selectedContactJson);
                        startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }

            } else {
                Log.e("Home activity", statusCode + "");
            }
        } else if (urlRequestType.contains(E2EConstants.POST_SEARCH_CONTACT)) {
            postSearchContact(urlRequestType, responseJson, statusCode);
        }
    }

    /**
     * A status of 0 is treated as no network connection. On 200 or 201, each array element is
     * parsed into a Contact, and a contact is kept only if it is non-null and its first name is
     * not the empty string; a null first name is still kept. Any non-empty result replaces
     * SearchContactFragment.contactstaticList, which is what later visibility changes reload from.
     * An empty result leaves the shown list unchanged and only shows a toast.
     */
    private void postSearchContact(String urlRequestType, String responseJson, int statusCode) {

        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Contact mContact = null;
                List<Contact> contacts = new ArrayList<>();
                JSONArray jsonarray = new JSONArray(responseJson);

                Log.d("search contact", responseJson);

                for (int i = 0; i < jsonarray.length(); ++i) {


                    mContact = gson.fromJson(jsonarray.get(i).toString(), Contact.class);

                    try {
                        if (mContact != null && !"".equals(mContact.getFirstName())) {

                            contacts.add(mContact);
                        }
                    } catch (Exception e) {
                    }


                }
                if (contacts.size() > 0) {
                    SearchContactFragment.contactstaticList = contacts;
                    mContactList.clear();
                    mContactList.addAll(contacts);
                    fillContactsListView();
                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_LONG).show();
                }

            } catch (Exception ex) {
                Log.e(TAG, "Error while convert JSON to Object", ex);
                Toast.makeText(getActivity(), "Unable to load search results.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Any other status is shown in an alert with the code on its own line.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode);
        }
    }

    /**
     * Parses the reply as an array of SubProduct and replaces this class's subProList with a new
     * list holding those items. If SearchContactFragment.subProList exists, it is refilled in
     * place without a placeholder. Otherwise it is created with a "Select Loan Type" entry with an
     * empty id first. For example, three items with no existing list give four entries there but
     * three here. EditContactActivity always receives the list without the placeholder.
     */
    private void loadCategoryData(String urlRequestType, String responseJson, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            SubProduct[] subpro = gson.fromJson(responseJson, SubProduct[].class);
            subProList = new ArrayList<SubProduct>();
            if (SearchContactFragment.subProList != null) {
                SearchContactFragment.subProList.clear();
                SearchContactFragment.subProList.addAll(Arrays.asList(subpro));
                subProList.addAll(Arrays.asList(subpro));
                EditContactActivity.subProList = subProList;
            } else {
                SubProduct subProduct = new SubProduct();
                subProduct.setName("Select Loan Type");
                subProduct.setId("");
                SearchContactFragment.subProList = new ArrayList<SubProduct>();
                SearchContactFragment.subProList.add(subProduct);
                SearchContactFragment.subProList.addAll(Arrays.asList(subpro));
                subProList.addAll(Arrays.asList(subpro));
                EditContactActivity.subProList = subProList;
            }
        } else {
            // The status code is shown at the start of the alert text.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
        }
    }
}
