/*
 * Runs a form for entering a new contact and posting it to the server as JSON. The state list
 * comes from the server when the device is online, while the branch and product lists come from
 * SharedPreferences. Picking a state asks the server for that state's cities, and picking a
 * product asks for its sub-products. Every reply comes back through onTaskCompleted, which routes
 * it by message to a parser that rebuilds the matching spinner. Saving reads all fields in
 * validate, checks the optional email, and then builds and posts the payload in createJson. The
 * sub-product list and the last product position are static, and selections are written to the
 * "LevelData" preferences, so this state is shared beyond one fragment instance.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.StateAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.StateDistrictCityHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.OnBackPressedListener;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted to receive the replies to the ServerAPIWrapper calls it makes,
 * TextWatcher to watch the pin-code field, and OnBackPressedListener so a back press shows the
 * same confirmation as the back button.
 */
public class AddContactFragment extends Fragment implements
        OnTaskCompleted, TextWatcher, OnBackPressedListener {

    private Button backButton,dashBoardButton,
            resetButton, forwardButton, controlsaveButton;
    private TextView cityTv;
    private TextView firstNameTV, lastNameTv, address1Tv, phoneTv, emailTv, pinCodeTv, productTv, subProductTv;
    private EditText firstNameEt, lastNameEt, address1Et, phoneEt, emailEt, pinCodeEt;
    private Spinner citySpinner, productSpinner, subProductSpinner;
    private TextView address2Tv;
    private EditText address2Et;
    private TextView areaTv;
    private LinearLayout layout;
    private EditText areaET;
    private ToggleButton logOut;
    public City cityPojo;
    private String product = "";
    private String subProduct = "";
    public static List<String> stateList;
    private Map<Integer, String> stateMap;
    public static List<String> cityList;
    private Spinner stateSpinner;
    private TextView campaign;
    private EditText campaignNameET;
    private Button cancelButton;
    private Button saveButton;
    public State statePojo;
    private String area;
    private String city;
    /**
     * Static, so it outlives the fragment instance. It starts at -1, and positions are never
     * negative, so the first loadSubProductData call always sees a change and clears LevelData.
     */
    private static int selectedProductPosition = -1;
    private TextView AreaTv;
    private List<Area> areas;
    private final int RED = Color.RED;
    private final int BLACK = Color.BLACK;
    private String TAG = "Add Contact";
    public static final String FEATURENAME = "Add Contact";
    private boolean fromHelp;
    private CustomTextView toolbarText;
    public static List<City> cityListEditContact;
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String pinCode;
    private String emailId;
    private String phoneNum;
    private Fragment currentFragmentContext;
    private Spinner hubSpinner;
    /**
     * getHubStr holds the id of the chosen branch, or null when no branch item is selected.
     * validate refreshes it, and createJson adds it to the payload only when it is set.
     */
    private String getHubStr = null, areaStr, getCampaignStr;
    private List<String> districtList;
    /**
     * These hold the server ids of the picked City and State. They stay null until a real row is
     * chosen, and they keep the last pick even when the spinner goes back to its placeholder row.
     */
    private String selectedCity = null, selectedStateData = null;
    /**
     * Static, and therefore shared across instances. loadCategoryData rebuilds it in place, with a
     * placeholder at index 0, and loadSubProductData builds its adapter from this field.
     */
    public static List<SubProduct> subProList;
    private String productId, productName;
    private AreaPojo areaDetails;
    private City cityDetails;
    private ProductPojo productDetails;
    private SubProduct subProductDetails;
    private List<AreaPojo> areaByPinCode;
    private ImageView img_hide, myBankLogo, back;
    private CustomTextView footerTV;
    private LinearLayout ll_hide_content;
    /**
     * Tracks whether the collapsible details section is open. It starts true, which matches the
     * section being visible when the layout is inflated.
     */
    private boolean isDetailsShowing = true;
    public static String selectedSubPro = "";
    /**
     * Set in onAttach and used by nearly every method below, so none of them may run before the
     * fragment is attached.
     */
    private Activity activity;

    /**
     * Casts the context to Activity, so the host must be an Activity or a ClassCastException
     * follows.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned root view itself.
        View rootView = inflater.inflate(R.layout.addcontact, container, false);

        // fromHelp must be read before initializeViews, which uses it to reveal the help-only
        // layout. If the extras are missing or reading them throws, fromHelp stays false.
        try {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                fromHelp = bundle.getBoolean("isFromHelp");
            }
        } catch (Exception e) {
        }
        // Has to run first: it assigns every view and sets currentFragmentContext, and the server
        // call, loaders and listeners that follow all rely on those.
        initializeViews(rootView);
        // States are requested only when online. Offline, an alert is shown and the state spinner
        // gets no adapter. Cities are fetched only from a state selection, so none can be loaded
        // either.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                    "Need internet connection to complete this action.");
        }
        // Branches and products are read from local preferences, so these spinners fill even
        // without a connection.
        loadBranches();
        setActionToViews();
        loadSpinnerData();
        return rootView;
    }

    /**
     * Reads the JSON array stored under "BranchArray" in the "BranchHub" preferences and turns
     * each element into a BranchHub by passing its text to Gson. For example, an array of three
     * branch objects gives three list items. If the stored value is missing or fails to parse, the
     * error is logged and the spinner gets whatever items were parsed before the failure.
     */
    private void loadBranches() {

        SharedPreferences sharedPrefHubs = activity.getSharedPreferences(
                "BranchHub", Context.MODE_PRIVATE);

        String responseBranch;
        responseBranch = sharedPrefHubs.getString("BranchArray", "");
        BranchHub branch = new BranchHub();
        List<BranchHub> branchArray = new ArrayList<BranchHub>();
        Gson gson = new Gson();
        JSONArray bArray;
        try {
            bArray = new JSONArray(responseBranch);
            for (int i = 0; i < bArray.length(); i++) {
                Object object = bArray.get(i);
                branch = gson.fromJson(object.toString(), BranchHub.class);
                branchArray.add(branch);
            }
        } catch (Exception e) {
            Log.e("", "Error while convert JSON to Object", e);
        }
        hubSpinner.setAdapter(new NothingSelectedSpinnerAdapter(new BranchAdapterClass(branchArray, activity),
                R.layout.emptylayout, activity));

    }

    private void autoPopulateStateName() {

        stateMap = StateDistrictCityHelper.stateMap;
        stateList = new ArrayList<String>();
        for (String value : stateMap.values()) {
            stateList.add(value);
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, stateList);
        stateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);

    }

    private void populateCity(String value) {
        for (Map.Entry<Integer, String> entry : stateMap.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(value)) {
                districtList = StateDistrictCityHelper.stateAndDistrictMap.get(entry.getKey());
                break;
            }
        }

    }

    private void setDistrictData() {
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, districtList);
        cityAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
    }

    /**
     * Looks for the given state name in StateDistrictCityHelper.stateMap, ignoring case, and
     * installs that state's cities from stateAndCityMap on the city spinner. If nothing matches,
     * the spinner is left as it is. An exception on one entry is logged, and the loop moves on to
     * the next entry.
     */
    protected void loadCityData(String selectedItem) {
        for (Map.Entry<Integer, String> entry : StateDistrictCityHelper.stateMap
                .entrySet()) {
            try {
                if (selectedItem.equalsIgnoreCase(entry
                        .getValue())) {

                    cityList = StateDistrictCityHelper.stateAndCityMap.get(entry.getKey());
                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(
                            getActivity(), android.R.layout.simple_spinner_item,
                            cityList);
                    cityAdapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    citySpinner.setAdapter(cityAdapter);
                }

            } catch (Exception e) {
                Log.e(TAG,
                        "error while loading city data", e);
            }

        }
    }

    private void setActionToViews() {
        pinCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        // Returning true on ACTION_DOWN makes the view receive the matching ACTION_UP. Press dims
        // the logo to 0.6 and release restores it. If the device is online, the release then opens
        // a web page through an ACTION_VIEW browser intent; otherwise it shows the no-connection
        // alert.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent m) {
                int eventCode = m.getAction();
                switch (eventCode) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0F);
                        if (CommonHelper.isOnline(activity)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-home.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        // Row 0 is the "Select State" placeholder that extractDataFromStateJson inserts, so only
        // real rows count. A real row stores the state id and requests that state's cities, and
        // the reply is handled by extractDataFromcityJson. A failed cast or request is caught and
        // printed.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                   @Override
                                                   public void onItemSelected(AdapterView<?> parent,
                                                                              View view, int position, long id) {
                                                       if (position > 0) {
                                                           try {
                                                               State stateData = (State) stateSpinner
                                                                       .getItemAtPosition(position);
                                                               selectedStateData = stateData
                                                                       .getId();
                                                               ServerAPIWrapper
                                                                       .get_City(
                                                                               activity,
                                                                               selectedStateData,
                                                                               currentFragmentContext);
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }
                                                       }
                                                   }

                                                   @Override
                                                   public void onNothingSelected(AdapterView<?> parent) {
                                                   }
                                               }

        );
        // Keeps the id of the chosen city for createJson. The placeholder at row 0 is ignored, so
        // it never overwrites an earlier pick.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position > 0) {
                    City cityD = (City) citySpinner.getItemAtPosition(position);
                    selectedCity = cityD.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Product row 0 is a placeholder with an empty id, so selecting it sends no request. A
        // real product requests its child categories by parent id. That reply arrives tagged
        // GET_CATEGORY_ID_BY_PARENT_ID and is passed to loadCategoryData, which rebuilds the
        // sub-product spinner.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ProductPojo productpojo = (ProductPojo) productSpinner.getSelectedItem();
                // On every product selection, before the null check, the shared
                // businessTypeListWithId is reset to a single "Select" entry with an empty id.
                ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData g = new GenericSpinnerData();
                g.setId("");
                g.setName("Select");
                ValidationHelper.businessTypeListWithId.add(g);
                if (productpojo != null) {
                    productId = productpojo.getId();
                    productName = productpojo.getName();
                    try {
                        // If productId is null, isEmpty throws. That case, and any failure of the
                        // request itself, falls to the catch block, which redraws the sub-product
                        // spinner from the cached static list.
                        if (!productId.isEmpty())
                            ServerAPIWrapper.getCategoryItemByParentId(activity, productId, currentFragmentContext);
                    } catch (Exception e) {
                        loadSubProductData(subProList, position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Skips placeholder row 0. For a real sub-product it stores the sub-product's id under
        // "subProductName" and the current product id under "productName" in LevelData. commit
        // writes them synchronously, before the listener returns.
        subProductSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView,
                                               View selectedItemView, int position, long id) {
                        try {
                            SubProduct subproductPojo = (SubProduct) subProductSpinner
                                    .getSelectedItem();
                            if (subproductPojo != null && position > 0) {
                                SharedPreferences myPref1 = activity
                                        .getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = myPref1.edit();
                                editor1.putString("subProductName",
                                        subproductPojo.getId());
                                editor1.putString("productName",
                                        productId);
                                editor1.commit();
                                if (!selectedSubPro.equals(subproductPojo.getName())) {
                                    selectedSubPro = subproductPojo.getId();
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }

                });

        // The logout toggle hands logging out to CommonHelper and does nothing else.
        logOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });
        // Uses the same press and release dimming as the logo. Releasing the button goes through
        // onBackFragment, which asks for confirmation before leaving.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent m) {
                int eventCode = m.getAction();
                switch (eventCode) {
                    case MotionEvent.ACTION_DOWN:

                        backButton.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1.0F);
                        onBackFragment();
                        return true;

                }

                return false;
            }

        });
        // On release, shows a confirmation dialog through AlertHelper that names the Home activity
        // class as its target.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent m) {
                int eventCode = m.getAction();
                switch (eventCode) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0F);
                        AlertHelper.displayAlert("",
                                "Are you sure you want to go to dashboard ?", "com.solvavel.e2e.activity.converts.Home",
                                getActivity().getLayoutInflater());

                        return true;

                }
                return false;
            }
        });

        // Behaves exactly like the back button: the release leads to onBackFragment's
        // confirmation.
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent m) {
                int eventCode = m.getAction();
                switch (eventCode) {
                    case MotionEvent.ACTION_DOWN:

                        cancelButton.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:
                        cancelButton.setAlpha(1.0F);
                        onBackFragment();

                        return true;

                }

                return false;
            }

        });

        // Offline, only an alert is shown and no field is read. Online, validate runs first,
        // because it copies every field into the members that the email checks and createJson
        // read.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent m) {
                int eventCode = m.getAction();
                switch (eventCode) {
                    case MotionEvent.ACTION_DOWN:

                        saveButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        saveButton.setAlpha(1.0F);

                        if (CommonHelper.isOnline(activity)) {
                            if (validate()) {
                                // Email is optional. An empty value skips both checks. A non-empty
                                // value must match the platform email pattern and end in an
                                // allowed suffix, and either failure shows the same message
                                // without posting.
                                if (!emailId.equalsIgnoreCase("")) {
                                    if (!isValidEmail(emailId))
                                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact", "Please Enter Valid E-mail id");
                                    else if (!domainValidate(emailId))
                                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact", "Please Enter Valid E-mail id");
                                    else
                                        createJson();
                                } else {
                                    createJson();
                                }
                            }
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        // On release, clears the form through resetData. The product list is reloaded from
        // preferences and the state and city spinners go back to row 0.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View v, MotionEvent m) {
                int eventCode = m.getAction();
                switch (eventCode) {
                    case MotionEvent.ACTION_DOWN:

                        resetButton.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0F);

                        resetData();
                        return true;
                }
                return false;
            }

        });
        // Puts the cursor in the first-name field once all listeners are attached.
        firstNameEt.requestFocus();
    }

    private boolean emailValidate() {

        if (isValidEmail(emailId)) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact", "Please enter valid Email Id");

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false for null. Otherwise it requires the whole text to match Android's
     * Patterns.EMAIL_ADDRESS, not just part of it. Because it is public and static, other code can
     * call it without an instance.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    private final static boolean domainValidate(String email) {
        List<String> domain = new ArrayList<String>();
        domain.add(".com");
        domain.add(".gov");
        domain.add(".org");
        domain.add(".net");
        domain.add(".int");
        domain.add(".edu");
        domain.add(".mil");
        domain.add(".co.in");
        boolean resultEmail = false;
        for (int i = 0; i < domain.size(); i++) {
            resultEmail = email.endsWith(domain.get(i));
            if (resultEmail == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires validate to have run, because it reads the member fields that validate fills.
     * serializeNulls makes Gson write fields that were never set as JSON null instead of leaving
     * them out.
     */
    private void createJson() {

        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        Gson gson = builder.create();
        AddContactPojo addContact = new AddContactPojo();
        addContact.setFirstName(firstName);
        addContact.setLastName(lastName);
        addContact.setEmailId(emailId);
        addContact.setMobileNumber(phoneNum);
        addContact.setPinCode(pinCode);
        // City, state and branch are set only when an id exists and is not a single space. Because
        // the listeners skip placeholder rows, these stay unset until a real choice has been made.
        if (selectedCity != null && !selectedCity.equalsIgnoreCase(" ")) {
            addContact.setCityId(selectedCity);
        }
        addContact.setAddressLine1(address1);
        addContact.setAddressLine2(address2);
        addContact.setAreaName(areaStr);
        if (selectedStateData != null
                && !selectedStateData.equalsIgnoreCase(" ")) {
            addContact.setState(selectedStateData);
        }
        // The campaign name is read again from the field here, not from getCampaignStr.
        addContact.setCampaignName(campaignNameET.getText().toString());
        if (getHubStr != null && !getHubStr.equalsIgnoreCase(" ")) {
            addContact.setBranchId(getHubStr);
        }
        // When opened from help, product and sub-product ids are not set. Otherwise subProduct
        // holds the sub-product id that validate read, not its name.
        if (!fromHelp) {
            addContact.setProductId(productId);
            addContact.setSubProductId(subProduct);
        }
        String addContactsJson = gson.toJson(addContact);
        Log.i("save add contacts", addContactsJson);
        // Connectivity is checked again just before posting. The server's answer comes back to
        // onTaskCompleted tagged POST_ADD_CONTACT.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.postAddContact(activity, addContactsJson,
                    currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                    "Need internet connection to complete this action.");

        }

    }

    /**
     * Copies the current text of every field into members, so createJson posts exactly what was
     * checked here.
     */
    private boolean validate() {
        firstName = firstNameEt.getText().toString();
        lastName = lastNameEt.getText().toString();
        address1 = address1Et.getText().toString();
        address2 = address2Et.getText().toString();
        phoneNum = phoneEt.getText().toString();
        emailId = emailEt.getText().toString();
        pinCode = pinCodeEt.getText().toString();
        areaStr = areaET.getText().toString();
        getCampaignStr = campaignNameET.getText().toString();
        // If no branch item is selected, getHubStr is set to null, and createJson then leaves the
        // branch id out.
        BranchHub branch = (BranchHub) hubSpinner.getSelectedItem();
        if (branch != null)
            getHubStr = branch.getId();
        else
            getHubStr = null;

        // Reads the product name and the sub-product id. If a spinner has no selected item, the
        // cast or the call throws and the error is printed. The old values remain, starting as "",
        // and a failure on the product means the sub-product is not read either.
        try {
            product = ((ProductPojo) productSpinner.getSelectedItem()).getName();
            subProduct = ((SubProduct) subProductSpinner.getSelectedItem()).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // validate

        boolean isSuccess = E2EHelper.isValidUmeed(activity,
                getActivity().getLayoutInflater(), firstName, lastName,
                phoneNum, firstNameEt,
                lastNameEt, phoneEt, fromHelp, getCampaignStr, campaignNameET,
                product, subProduct);

        // set text color of labels
        changeTextColor(firstName, lastName, address1, phoneNum, emailId, pinCode, city, product,
                subProduct, area, getCampaignStr);
        // The result comes only from E2EHelper.isValidUmeed. The label colouring above is visual
        // feedback and does not change it.
        return isSuccess;
    }

    /**
     * Turns a label red when its required value is empty and black otherwise. For example, first
     * name "" and phone "123" make firstNameTV red and phoneTv black. The sub-product placeholder
     * has id "", so leaving it selected marks its label red.
     */
    private void changeTextColor(String firstName, String lastName, String address1, String phone, String email,
                                 String pinCode, String city, String product, String subProduct,
                                 String area, String campaignName) {

        if (firstName.equals(""))
            firstNameTV.setTextColor(RED);
        else
            firstNameTV.setTextColor(BLACK);
        if (lastName.equals(""))
            lastNameTv.setTextColor(RED);
        else
            lastNameTv.setTextColor(BLACK);
        if (phone.equals(""))
            phoneTv.setTextColor(RED);
        else
            phoneTv.setTextColor(BLACK);

        if (campaignName.equals(""))
            campaign.setTextColor(BLACK);
        else
            campaign.setTextColor(BLACK);

        if (product.equalsIgnoreCase("") || product == null)
            productTv.setTextColor(RED);
        else
            productTv.setTextColor(BLACK);
        if (subProduct.equalsIgnoreCase("") || subProduct == null)
            subProductTv.setTextColor(RED);
        else
            subProductTv.setTextColor(BLACK);
    }

    /**
     * Empties every text field and sets the branch spinner to row 0. loadSpinnerData installs a
     * fresh product adapter, which brings the product back to its placeholder. State and city go
     * back to row 0 inside a try block, so a failure there is only logged.
     */
    private void resetData() {

        firstNameEt.setText("");
        lastNameEt.setText("");
        address1Et.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        pinCodeEt.setText("");
        address2Et.setText("");
        areaET.setText("");
        campaignNameET.setText("");
        hubSpinner.setSelection(0);

        try {
            loadSpinnerData();
            citySpinner.setSelection(0);
            stateSpinner.setSelection(0);
        } catch (Exception e) {
            Log.e("", "", e);
        }
    }

    /**
     * currentFragmentContext is set first, because the server calls pass it so that replies reach
     * this fragment.
     */
    private void initializeViews(View rootView) {
        currentFragmentContext = this;
        myBankLogo = (ImageView) rootView.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) rootView.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) rootView.findViewById(R.id.backbutton);
        saveButton = (Button) rootView.findViewById(R.id.savebtn);
        dashBoardButton = (Button) rootView.findViewById(R.id.homebutton);
        resetButton = (Button) rootView.findViewById(R.id.resetbtn);
        forwardButton = (Button) rootView.findViewById(R.id.nextbtn);
        img_hide = (ImageView) rootView.findViewById(R.id.img_hide);
        ll_hide_content = (LinearLayout) rootView.findViewById(R.id.ll_hide_content);
        // The forward button is only shown dimmed; this method gives it no listener.
        forwardButton.setAlpha(0.6f);
        firstNameTV = (TextView) rootView.findViewById(R.id.firstNameTV);
        lastNameTv = (TextView) rootView.findViewById(R.id.lastNameTV);
        cityTv = (TextView) rootView.findViewById(R.id.cityTV);
        address1Tv = (TextView) rootView.findViewById(R.id.addressTV);
        phoneTv = (TextView) rootView.findViewById(R.id.phoneTV);
        emailTv = (TextView) rootView.findViewById(R.id.emailTV);
        pinCodeTv = (TextView) rootView.findViewById(R.id.pincodeTV1);
        productTv = (TextView) rootView.findViewById(R.id.productTV);
        subProductTv = (TextView) rootView.findViewById(R.id.subproductTV);

        firstNameEt = (EditText) rootView.findViewById(R.id.firstNameET);
        lastNameEt = (EditText) rootView.findViewById(R.id.lastNameET);
        address1Et = (EditText) rootView.findViewById(R.id.addressET);
        phoneEt = (EditText) rootView.findViewById(R.id.phoneNumberET);
        emailEt = (EditText) rootView.findViewById(R.id.emailET);
        pinCodeEt = (EditText) rootView.findViewById(R.id.pincodeET);
        citySpinner = (Spinner) rootView.findViewById(R.id.citySpinner);
        productSpinner = (Spinner) rootView.findViewById(R.id.productSpinner);
        subProductSpinner = (Spinner) rootView
                .findViewById(R.id.subproductSpinner);
        layout = (LinearLayout) rootView.findViewById(R.id.fromHelpHideLayout);
        address2Tv = (TextView) rootView.findViewById(R.id.addressTV1);
        address2Et = (EditText) rootView.findViewById(R.id.addressET1);
        areaET = (EditText) rootView.findViewById(R.id.areaET);
        stateSpinner = (Spinner) rootView.findViewById(R.id.stateSpinner);
        campaignNameET = (EditText) rootView.findViewById(R.id.campaignNameET);
        hubSpinner = (Spinner) rootView.findViewById(R.id.hubSpinner);
        campaign = (TextView) rootView.findViewById(R.id.campaignNameTV);
        cancelButton = (Button) rootView.findViewById(R.id.cancelBtnaddContacts);
        // This assigns saveButton a second time. It replaces the savebtn view found above, so the
        // save touch listener is attached to the saveBtnaddContacts view.
        saveButton = (Button) rootView.findViewById(R.id.saveBtnaddContacts);
        firstNameEt.requestFocus();
        // This fragment is registered as the pin-code watcher, so every edit reaches
        // afterTextChanged.
        pinCodeEt.addTextChangedListener(this);
        // The help-only layout is made visible when opened from help. Otherwise it keeps whatever
        // visibility the layout file gives it.
        if (fromHelp) {
            layout.setVisibility(LinearLayout.VISIBLE);
        }
        // The back arrow's id comes from the com.solvavel.crop resources, not this module's R.
        back = (ImageView) rootView.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) rootView.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Contact");
        // The toolbar back arrow leads to the same confirmation as the back and cancel buttons.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackFragment();
            }
        });
        // Each tap flips isDetailsShowing. Collapsing hides the content with GONE, so it takes up
        // no space, and shows a right chevron; expanding shows it again with an up chevron.
        img_hide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isDetailsShowing) {
                    isDetailsShowing = false;
                    img_hide.setImageResource(R.drawable.ic_chevron_right);
                    ll_hide_content.setVisibility(View.GONE);
                } else {
                    isDetailsShowing = true;
                    img_hide.setImageResource(R.drawable.ic_chevron_top);
                    ll_hide_content.setVisibility(View.VISIBLE);
                }

            }
        });
        footerTV = (CustomTextView) rootView.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // a complete six-digit pin code hides the keyboard and moves on to the product
        if (s.length() == 6) {
            // The check is for an exact length of 6, not for digits. A seventh character does not
            // trigger it, but deleting back to six characters does. If nothing has focus, the
            // keyboard is not hidden, but focus still moves to the product spinner.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            productSpinner.requestFocus();
        }
    }

    /**
     * Routes each reply by testing whether msg contains a known constant. The first branch that
     * matches wins, so the order of the branches decides which handler runs when more than one
     * constant could match.
     */
    @Override
    public void onTaskCompleted(String msg, String response, int status) {
        if (msg.contains(E2EConstants.POST_ADD_CONTACT)) {
            // Both 200 and 201 count as success. The form is cleared and the parent fragment is
            // moved to page 1, which requires the parent to be a Contact, or the cast throws.
            if (status == 200 || status == 201) {
                Toast.makeText(activity, "Contact added successfully", Toast.LENGTH_SHORT).show();
                clearData();
                ((Contact) getParentFragment()).setPage(1);

            } else if (status == 400) {
                // For a 400 the reason is taken from the reply's "message" key. If the reply is
                // not valid JSON or has no such key, an empty message follows the newline.
                String errorMessage = "";
                try {
                    JSONObject object = new JSONObject(response);
                    errorMessage = object.getString("message");
                } catch (JSONException e) {
                }
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact",
                        "\n" + errorMessage);
            } else if (status == 401) {
                // A 401 on any request is handed to HomeFragment.logout401error.
                HomeFragment.logout401error(activity);
            } else {
                // Any other status shows only its number in the alert.
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact",
                        "\n" + status);
            }

        } else if (msg.contains(E2EConstants.GET_STATES_MASTER)) {
            extractDataFromStateJson(msg, response, status);
        } else if (msg.contains(E2EConstants.GET_CITY_MASTER)) {
            extractDataFromcityJson(msg, response, status);
        }
        else if (msg.contains(E2EConstants.GET_AREA)) {
            getDataForArea(msg, response, status);
        } else if (msg.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
            getAreaByPinCode(msg, response, status);
        } else if (msg.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // For the category reply only success and 401 are handled. Any other status is dropped
            // without a message.
            if (status == 200 || status == 201) {
                loadCategoryData(msg, response, status);
            } else if (status == 401) {
                HomeFragment.logout401error(activity);
            }
        }
    }

    /**
     * Parses the reply as a list of AreaPojo and installs it through loadAreaData. If parsing
     * fails, the error is logged and both areaByPinCode and the spinner keep their previous state.
     */
    private void getAreaByPinCode(String msg, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                areaByPinCode = gson.fromJson(response,
                        new TypeToken<List<AreaPojo>>() {
                        }.getType());

                loadAreaData();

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
     * Parses the reply into the areas field and logs it. No view is updated here.
     */
    private void getDataForArea(String msg, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                System.out.println(response);
                areas = gson.fromJson(response,
                        new TypeToken<List<Area>>() {
                        }.getType());
                Log.e("Areas", areas.toString());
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
     * Puts a "Select Sub Product" placeholder with an empty id at index 0, followed by the server
     * items. For example, three items in the reply give a four-entry list. If the static list
     * already exists, it is cleared and refilled in place, not replaced. The spinner is then
     * redrawn with position 0.
     */
    private void loadCategoryData(String msg, String response, int status) {
        if (status == 0)
            CommonHelper.showCustomAlert(activity, getActivity()
                    .getLayoutInflater(), "",
                    "Couldn't establish internet connection.");
        else if (status == 200 || status == 201) {
            Gson gson = new Gson();
            SubProduct[] subProductArray = gson.fromJson(response, SubProduct[].class);
            if (subProList != null) {
                subProList.clear();
                SubProduct subProductForList = new SubProduct();
                subProductForList.setName("Select Sub Product");
                subProductForList.setId("");
                subProList.add(subProductForList);
                subProList.addAll(Arrays.asList(subProductArray));
            } else {
                SubProduct subProductForList = new SubProduct();
                subProductForList.setName("Select Sub Product");
                subProductForList.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(subProductForList);
                subProList.addAll(Arrays.asList(subProductArray));
            }
            loadSubProductData(subProList, 0);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity()
                            .getLayoutInflater(), "",
                    status + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Reads the product JSON array stored under "productArray" in the "productList" preferences,
     * after a "Select Product" placeholder with empty ids. If the stored text is missing or is not
     * an array, parsing throws, the error is logged, and only the items read so far remain.
     * Setting the new adapter brings the selection back to the first row.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {
        SharedPreferences spfSpinnerData;
        String responseSubProductSpinner;
        spfSpinnerData = activity.getSharedPreferences("productList",
                Context.MODE_PRIVATE);
        responseSubProductSpinner = spfSpinnerData.getString("productArray", "");


        List<ProductPojo> productArray = new ArrayList<ProductPojo>();
        ProductPojo productPojoSelect = new ProductPojo();
        productPojoSelect.set$id("");
        productPojoSelect.setId("");
        productPojoSelect.setName("Select Product");
        SubProduct subProductSelect = new SubProduct();
        subProductSelect.set$id("");
        subProductSelect.setId("");
        List<SubProduct> subProductList = new ArrayList<>();
        subProductList.add(subProductSelect);
        subProductSelect.setName("Select Loan Type");
        productArray.add(productPojoSelect);
        ProductPojo product = new ProductPojo();
        Gson gson = new Gson();
        JSONArray spArray;
        try {
            spArray = new JSONArray(responseSubProductSpinner);
            for (int i = 0; i < spArray.length(); i++) {
                Object object = spArray.get(i);
                product = gson.fromJson(object.toString(), ProductPojo.class);
                productArray.add(product);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        PojoProductSpinnerAdapter adapter = new PojoProductSpinnerAdapter(
                activity, productArray);

        productSpinner.setAdapter(adapter);

        productSpinner
                .setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        SharedPreferences myPref1 = activity
                .getSharedPreferences("LevelData", Context.MODE_PRIVATE);
    }

    /**
     * Clears the whole LevelData file when the product position differs from the static one. That
     * also wipes the saved sub-product position, so the restore below falls back to 0. For
     * example, the first call compares 0 with -1, clears the file and records 0. A later call with
     * 0 keeps the saved data.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProList,
                                    int currentSelectedPosition) {

        SharedPreferences myPref1 = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = myPref1.edit();

        if (selectedProductPosition != currentSelectedPosition) {
            selectedProductPosition = currentSelectedPosition;
            editor1.clear();
            editor1.commit();
        }
        if (subProList != null) {
            try {
                // The adapter is built from the static AddContactFragment.subProList, not from the
                // parameter. The parameter only decides, by its null check, whether anything is
                // done.
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(activity, AddContactFragment.subProList);
                subProductSpinner.setAdapter(adapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

                // Restores the sub-product position saved in LevelData, or row 0 when none is
                // stored.
                int savedSubProductPosition = myPref1.getInt("subProductPosition", 0);
                subProductSpinner.setSelection(savedSubProductPosition);

            } catch (Exception e) {
                Log.e(TAG, "Error while extracting data from shared pref", e);
            }

            // Writes the current product and sub-product positions back to LevelData, so a later
            // call for the same product selects the same row again.
            editor1.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor1.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
            SubProduct subProductPojo1 = (SubProduct) subProductSpinner.getSelectedItem();
            editor1.commit();
        }

    }

    /**
     * Builds an adapter from the pin-code areas and wraps it in NothingSelectedSpinnerAdapter with
     * the empty layout before installing it.
     */
    private void loadAreaData() {
        AreaAdapterPincode areaAdapter = new AreaAdapterPincode(AddContactFragment.this.activity, areaByPinCode);
        stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                areaAdapter, R.layout.emptylayout, AddContactFragment.this.activity));

    }


    /**
     * On success, puts a "Select City" placeholder with an empty id in front of the parsed cities,
     * which the city listener skips at row 0. It also stores the raw reply under "citylist" in the
     * "prefcitylist" preferences. The local cityPojo hides the public field of the same name, so
     * that field is not changed.
     */
    private void extractDataFromcityJson(String msg, String response,
                                         int status) {

        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                List<City> cityArray = gson.fromJson(response,
                        new TypeToken<List<City>>() {
                        }.getType());

                City cityPojo = new City();
                cityPojo.setId("");
                cityPojo.setName("Select City");
                List<City> cityOptions = new ArrayList<City>();
                cityOptions.add(cityPojo);
                cityOptions.addAll(cityArray);

                SharedPreferences cityListPref = activity.getSharedPreferences("prefcitylist", Context.MODE_PRIVATE);
                SharedPreferences.Editor citylistEditor = cityListPref.edit();
                citylistEditor.putString("citylist", response);
                citylistEditor.commit();
                AddContactCityAdapter cityAdapter = new AddContactCityAdapter(
                        activity, cityOptions);
                citySpinner.setAdapter(cityAdapter);

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (status == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + status);
        }

    }

    /**
     * Builds the state options in the same way: a "Select State" placeholder with an empty id,
     * then the parsed states. The state listener relies on that placeholder being at row 0. The
     * local statePojo hides the public field, which stays unchanged.
     */
    private void extractDataFromStateJson(String msg, String response,
                                          int status) {

        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                List<State> stateArray = gson.fromJson(response,
                        new TypeToken<List<State>>() {
                        }.getType());
                State statePojo = new com.solvavel.e2e.pojo.State();
                statePojo.setId("");
                statePojo.setName("Select State");
                List<State> stateOptions = new ArrayList<State>();
                stateOptions.add(statePojo);
                stateOptions.addAll(stateArray);

                StateAdapter stateAdapter = new StateAdapter(
                        activity, stateOptions);
                stateSpinner.setAdapter(stateAdapter);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        } else if (status == 401) {
            HomeFragment.logout401error(activity);
        } else {
            Log.e("Home activity", "" + status);
        }
    }

    /**
     * A plain factory that passes no arguments to the new fragment.
     */
    public static AddContactFragment newInstance() {
        AddContactFragment addContactFragment = new AddContactFragment();
        return addContactFragment;
    }

    /**
     * The back button, the cancel button, the toolbar arrow and a back press all come here. It
     * shows a confirmation dialog that names the Home activity class, the same target the
     * dashboard button uses.
     */
    @Override
    public void onBackFragment() {
        AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?", "com.solvavel.e2e.activity.converts.Home",
                getActivity().getLayoutInflater());
    }

    /**
     * Runs after a successful save. Unlike resetData, it keeps the existing adapters and sets the
     * product and sub-product spinners back to row 0. The selected city, state and product id
     * fields are not cleared, so they hold their old values until new choices replace them.
     */
    private void clearData() {
        productSpinner.setSelection(0);
        subProductSpinner.setSelection(0);
        firstNameEt.setText("");
        lastNameEt.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        address1Et.setText("");
        address2Et.setText("");
        stateSpinner.setSelection(0);
        citySpinner.setSelection(0);
        areaET.setText("");
        pinCodeEt.setText("");
        hubSpinner.setSelection(0);
        campaignNameET.setText("");


    }

}
