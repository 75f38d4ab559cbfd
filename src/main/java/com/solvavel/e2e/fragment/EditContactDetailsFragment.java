/*
 * Loads the contact saved in shared preferences into the static mContactPojo and shows it in an
 * edit form of text fields and of state, city, product, sub-product and hub spinners, each
 * preselected from the contact's ids. The lists come from cached JSON in shared preferences and
 * from static lists on HomeFragment and ContactSearchResultFragment. Picking a state sends a city
 * request through ServerAPIWrapper with this fragment as callback. onTaskCompleted then rebuilds
 * the city spinner, or passes a category response to loadCategoryData and loadSubProductData to
 * rebuild the sub-product spinner. Releasing the save button calls saveContact on the hosting
 * EditContactActivity, while validate and validationFields turn the form into an AddContactPojo
 * and check the phone and email.
 */
package com.solvavel.e2e.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.SearchContactFragment;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.StateAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.StateDistrictCityHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * UI component for editing the contact selected in the contact list: edit texts and spinners
 * for the contact details and a button to save them.
 *
 */

public class EditContactDetailsFragment extends Fragment implements BundleConstants, TextWatcher, OnTaskCompleted {

    private EditText  addressEt, address2Et, phoneEt, emailEt, pinCodeEt,
            areaET;
    /**
     * Takes no arguments because the contact to edit is read from shared preferences in
     * onCreateView rather than from a Bundle.
     */
    public static EditContactDetailsFragment newInstance() {
        EditContactDetailsFragment frag = new EditContactDetailsFragment();

        return frag;
    }

    private static String pincodeString = "";
    /**
     * Label colours that the validation methods switch between, red to mark a missing or invalid
     * field and black to clear the mark.
     */
    int RED = Color.RED;
    int BLACK = Color.BLACK;

    private TextView   cityTv, addressTv, address2Tv, phoneTv,
            emailTv, pinCodeTv;
    private EditText firstNameEt, lastNameEt, campaignNameET;
    /**
     * Raw JSON read from the "selectedContactFromList" preference, which is the source that
     * mContactPojo is parsed from.
     */
    private String mSelectedContactJsonString;
    private Product product;
    private SubProduct subProduct;
    /**
     * Set by loadSubProductData to the index of the contact's sub-product in
     * SearchContactFragment.subProList, or to -1 when that sub-product is absent, and passed on as
     * the spinner selection.
     */
    public int selectedProductPosition;
    /**
     * These fields are static, so every instance refers to the spinners of the most recently
     * created view, until that view is destroyed.
     */
    public static Spinner citySpinner, productSpinner, subProductSpinner;
    private ArrayList<City> cityList;
    /**
     * Per-instance sub-product list that loadCategoryData builds. On the first response it starts
     * with a "Select Loan Type" placeholder at index 0.
     */
    private List<SubProduct> subProList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getSelectedContactFromPrefs();
        View view = inflater.inflate(R.layout.edit_contact_fragment_layout, container, false);
        // Must come before every later step, because each of them uses the views and spinners
        // found here.
        initializeViews(view);
        try {
            // Any exception while copying fields is swallowed, so a partly filled form is still
            // returned.
            setContactData();
        } catch(Exception e){}
        // Added after setContactData, so prefilling a 6-character pincode does not hide the
        // keyboard or move focus to the product spinner.
        pinCodeEt.addTextChangedListener(this);
        // Besides filling the spinners, this attaches the spinner listeners and the save button
        // handler, so it has to run on every new view.
        loadSpinnerData();
        try {
            loadBranches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the save button, which casts it to EditContactActivity. A host of another
        // Activity type would make that cast throw ClassCastException on save.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // The spinners are static, so they are cleared only when they still refer to this view's
        // spinner (a reference comparison). This stops an older instance from clearing the
        // spinners of a newer one.
        if (root != null && citySpinner == root.findViewById(R.id.citySpinner)) {
            citySpinner = null;
            productSpinner = null;
            subProductSpinner = null;
        }
        super.onDestroyView();
    }
    private TextView areaTv, AreaTv;
    private AreaPojo areaSelected;
    private Fragment currentFragmentContext;
    private ArrayList<AreaPojo> areaList;
    private List<String>districtList;
    private City citySelected;
    private Spinner  hubSpinner, areaSpinner, stateSpinner;
    private String getCampaignStr, getHubStr;
    private EditContactDetailsFragment editContactDetailsFragment;
    private LoanEligibility loanEligibility;
    private LoanEligibilityFragment loanEligibilityFragment;
    private TextView campaign;

    private void loadArea() {
        // Builds the area spinner from areaList, so areaList must be non-null before this runs.
        AreaAdapterPincode adapter = new AreaAdapterPincode(getActivity(),
                areaList);
        areaSpinner.setAdapter(adapter);


        int index = -1;
         // Has no break, so when several area ids match the contact's area id (case-insensitive),
         // the last one wins.
         for (int i=0;i<areaList.size();i++){
             if (areaList.get(i).getId().equalsIgnoreCase(mContactPojo.getAreaId())){
                 index = i;
             }
                         }
         if (index != -1){
             // The selection is one position past the list index. For a match at list index 2,
             // position 3 is selected.
             areaSpinner.setSelection(index+1);

         }
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       final int position, long id) {
                AreaPojo area = (AreaPojo) arg0
                        .getItemAtPosition(position);
                // Remembers the chosen area. validate only reads areaSelected inside a try block.
                areaSelected = area;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }
    private void loadBranches() {


        // Reads the branch list that is cached as a JSON array string under
        // "BranchHub"/"BranchArray".
        SharedPreferences sp = getActivity().getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
        String jsonString = sp.getString("BranchArray", "");
        BranchHub branch = new BranchHub();
        List<BranchHub> branches = new ArrayList<BranchHub>();
        Gson gson = new Gson();
        int index = -1;
        try {
            // With nothing cached, the "" default makes the JSONArray constructor throw. The catch
            // below then logs it, and the spinner gets an empty list.
            JSONArray jArray = new JSONArray(jsonString);
            for (int i = 0; jArray != null && i < jArray.length(); i++) {
                branch = gson.fromJson(jArray.get(i).toString(),    BranchHub.class);
                branches.add(branch);
                // Has no break, so the last branch whose id matches the contact's branch id wins.
                // A null branch id, or a null mContactPojo, throws here and ends the loop with the
                // branches parsed so far.
                if (branch.getId().equalsIgnoreCase(mContactPojo.getBranchId())){
                    index = i;
                }
            }
        } catch (Exception e) {
            Log.e("", "Error while convert JSON to Object", e);
        }
        BranchAdapterClass branchAdapterClass = new BranchAdapterClass(branches, getActivity());
        // NothingSelectedSpinnerAdapter wraps the branches and shows the emptylayout row at
        // position 0. That is why a match at list index i is selected at i+1, for example index 0
        // becomes position 1.
        hubSpinner.setAdapter(new NothingSelectedSpinnerAdapter(branchAdapterClass, R.layout.emptylayout, getActivity()));
        if (index != -1){
            hubSpinner.setSelection(index+1);
        }


    }


    private Button saveBtn, cancelBtn;
    private String selectedCity = null;
    private String selectedStateData = null;
    private Map<Integer, String> stateMap;

    private Activity activity;
    public static Contact mContactPojo;
    public static List<City> cities;
    private  TextView  subProductTv;
    private void loadSpinnerData() {

        /**
         *
         * Fills the state, city, product and sub-product spinners with the contact's values
         * and attaches their listeners.
         */

        State placeholderState = new State();
        // The placeholder gets id "" and sits at index 0. The state listener only reacts to
        // positions above 0, so choosing it sends no request.
        placeholderState.setId("");
        placeholderState.setName("Select State");
        List<State> mStates = new ArrayList<State>();
        mStates.add(placeholderState);
        // When HomeFragment.states is null, only the placeholder is shown.
        if (HomeFragment.states != null) {
            mStates.addAll(HomeFragment.states);
        }
        StateAdapter stateadptr = new StateAdapter(getActivity(), mStates);

        areaSpinner.setAdapter(stateadptr);

        // Stays 0 when there is no contact or no matching state id, and that skips the whole city
        // block below. For example, a contact whose state id equals mStates[3]'s id gives
        // stateIndex 3.
        int stateIndex = 0;
        int i = 0;
        for (i=0;i<mStates.size();i++) {
            if (mContactPojo != null && mStates.get(i).getId().equalsIgnoreCase(mContactPojo.getStateId())){
                stateIndex = i;
            }
        }
        System.out.println("State id "+stateIndex);
        if (HomeFragment.states != null){
            System.out.println("Home activity "+HomeFragment.states.size());
        }

        int cityPosition = -1;
        if (stateIndex != 0){

            try {
                // No wrapping adapter is used here, so the index is selected directly without the
                // +1 offset.
                areaSpinner.setSelection(stateIndex);
                // The cache holds the raw response of the last city request that onTaskCompleted
                // handled. Those cities may belong to a different state than the contact's.
                SharedPreferences sp = getActivity().getSharedPreferences(
                        "prefcitylist", Context.MODE_PRIVATE);
                String JsonCity = sp.getString(
                        "citylist", "");
                Gson gson = new Gson();
                Type collectionType = new TypeToken<List<City>>() {
                }.getType();
                // Gson returns null for the "" default, so cities.size() throws. The empty catch
                // then leaves the city spinner without an adapter.
                cities = gson.fromJson(JsonCity, collectionType);

                int j = 0;
                // Stops at the first city whose id matches. cityPosition is -1 when none matches,
                // and then the spinner keeps its empty row.
                for (j=0;j<cities.size();j++){
                    if (cities.get(j).getId().equalsIgnoreCase(mContactPojo.getCityId())){
                        cityPosition = j;
                        break;
                    } else {
                        cityPosition = -1;
                    }
                }
                AddContactCityAdapter cityAdaptr = new AddContactCityAdapter(getActivity(), cities);
                citySpinner.setAdapter(new NothingSelectedSpinnerAdapter(cityAdaptr, R.layout.emptylayout, getActivity()));
                if (cityPosition != -1){
                   citySpinner.setSelection(cityPosition+1);
                }

            } catch(Exception e){}
        }

        SharedPreferences sp = getActivity().getSharedPreferences(
                "productList", Context.MODE_PRIVATE);
        // Products are cached as a JSON array string under "productList"/"productArray". Parsing
        // failures are handled by the outer catch.
        String JsonProduct = sp.getString("productArray", "");
        List<Product> productList = new ArrayList<>();
        Product product = new Product();
        int productIndex=-1;
        Gson gson1 = new Gson();
        try {
            JSONArray jArray = new JSONArray(JsonProduct);

            for (i = 0; jArray != null && i < jArray.length(); i++) {
                product = gson1.fromJson(jArray.get(i).toString(),
                        Product.class);
                productList.add(product);
                // Has no break, so the last matching product index wins. The product variable ends
                // up holding the last parsed element, or the initial empty Product when the array
                // is empty.
                if (product.getId().equalsIgnoreCase(mContactPojo.getProductId())){
                    productIndex = i;
                }

            }
            System.out.println(productIndex+" POsition");

            ProductSpinnerAdapter prodAdaptr = new ProductSpinnerAdapter(getActivity(), productList);
            productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(prodAdaptr, R.layout.emptylayout, getActivity()));
            if(productIndex != -1){
                productSpinner.setSelection(productIndex+1);
            }



            int subProductPosition = -1;
            if (product != null){
                // Sub-products come from the static ContactSearchResultFragment.subProList. When
                // it is null, the exception reaches the outer catch, but the listeners below are
                // still attached because they are outside the try.
                for (i= 0;i<ContactSearchResultFragment.subProList.size();i++){
                    if (ContactSearchResultFragment.subProList.get(i).getId().equalsIgnoreCase(mContactPojo.getSubProductId())){
                        subProductPosition = i;
                        break;
                    } else {
                        subProductPosition = -1;
                    }
                }

                try {
                    SubProductSpinnerAdapter subProdAadptr = new SubProductSpinnerAdapter(getActivity(), ContactSearchResultFragment.subProList);
                    subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(subProdAadptr, R.layout.emptylayout, getActivity()));
                    if(subProductPosition != -1){
                        subProductSpinner.setSelection(subProductPosition+1);
                    }
                } catch (Exception e){e.printStackTrace();}
            }

        } catch (Exception e) {
            Log.e("", "Error while convert JSON to Object", e);
            e.printStackTrace();
        }

        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Product product = (Product) productSpinner.getSelectedItem();
                // Every product selection, including the one made while the spinner is set up,
                // replaces ValidationHelper.businessTypeListWithId with a list that holds only a
                // "Select" entry with id "".
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData selectBs = new GenericSpinnerData();
                selectBs.setId("");
                selectBs.setName("Select");
                ValidationHelper.businessTypeListWithId.add(selectBs);
                if (product != null) {
                    product.getId();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select State" placeholder and is ignored. For any real state,
                // its id is stored in selectedStateData and sent to get_City_Contact, with this
                // fragment as the callback whose onTaskCompleted receives the cities.
                if (position > 0) {
                    try {
                        State state = (State) areaSpinner
                                .getItemAtPosition(position);
                        selectedStateData = state.getId();
                        ServerAPIWrapper.get_City_Contact(getActivity(), selectedStateData, currentFragmentContext);
                    } catch(Exception e){e.printStackTrace();}
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, so selectedCity keeps its earlier value, which is null
                // until a real city is chosen. changeTextColor only copies a non-empty
                // selectedCity.
                if (position > 0) {
                    City city = (City) citySpinner
                            .getItemAtPosition(position);
                    selectedCity = city.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        saveBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN has to return true so the button also receives ACTION_UP. The button
                // is dimmed to 60% alpha while pressed, and the release restores it and triggers
                // the save.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveBtn.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveBtn.setAlpha(1f);
                        ((EditContactActivity) activity).saveContact();
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Fills the state spinner with the names from the state map.
     */
    private void autoPopulateStateName() {
        // The spinner order follows the iteration order of stateMap's values. The static
        // AddContactFragment.stateList is replaced each time, so that class sees the new list.
        stateMap = StateDistrictCityHelper.stateMap;
        AddContactFragment.stateList = new ArrayList<String>();
        for (String string : stateMap.values())
            AddContactFragment.stateList.add(string);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item,
                AddContactFragment.stateList);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        stateSpinner.setAdapter(dataAdapter);

        // Replaces the adapter set just above with a wrapped copy that puts the emptylayout row at
        // position 0.
        stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                dataAdapter, R.layout.emptylayout, getActivity()));

    }

    /**
     *
     * method to set the selected contact data.
     */
    private void setContactData() {
        if (mContactPojo != null) {

            // The "" + prefix turns a null contact field into the text "null". phoneEt and emailEt
            // get the raw value, and a null there shows as empty text.
            areaET.setText(""+mContactPojo.getAreaName());

            String pincode = mContactPojo.getPinCode();

            firstNameEt.setText(""+mContactPojo.getFirstName());
            lastNameEt.setText(""+mContactPojo.getLastName());
            addressEt.setText("" + mContactPojo.getaddressline1());
            address2Et.setText("" + mContactPojo.getaddressline2());
            campaignNameET.setText("" + mContactPojo.getCampaignName());
            phoneEt.setText(mContactPojo.getMobileNumber());
            emailEt.setText(mContactPojo.getEmailId());
            pinCodeEt.setText("" + mContactPojo.getPinCode());
            areaET.setText(""+mContactPojo.getAreaName());
        }

    }



    private LinearLayout ll_hide_content;

    private ImageView img_hide;

    private void initializeViews(View view) {
        // This fragment is the callback target that the state spinner passes to
        // ServerAPIWrapper.get_City_Contact.
        currentFragmentContext = EditContactDetailsFragment.this;
        loanEligibilityFragment = new LoanEligibilityFragment();
        editContactDetailsFragment = new EditContactDetailsFragment();

        firstNameTv = (TextView) view.findViewById(R.id.firstNameTV);
        lastNameTv = (TextView) view.findViewById(R.id.lastNameTV);
        cityTv = (TextView) view.findViewById(R.id.cityTV);
        addressTv = (TextView) view.findViewById(R.id.addressTV);
        phoneTv = (TextView) view.findViewById(R.id.phoneTV);
        emailTv = (TextView) view.findViewById(R.id.emailTV);
        pinCodeTv = (TextView) view.findViewById(R.id.pincodeTV1);
        productTv = (TextView) view.findViewById(R.id.productTV);
        subProductTv = (TextView) view.findViewById(R.id.subproductTV);

        firstNameEt = (EditText) view.findViewById(R.id.firstNameET);
        lastNameEt = (EditText) view.findViewById(R.id.lastNameET);
        addressEt = (EditText) view.findViewById(R.id.addressET);
        phoneEt = (EditText) view.findViewById(R.id.phoneNumberET);
        emailEt = (EditText) view.findViewById(R.id.emailET);
        pinCodeEt = (EditText) view.findViewById(R.id.pincodeET);


        // These assignments overwrite the static spinners, so every instance works on the spinners
        // of the most recent view until onDestroyView clears them.
        citySpinner = (Spinner) view.findViewById(R.id.citySpinner);
        productSpinner = (Spinner) view.findViewById(R.id.productSpinner);
        subProductSpinner = (Spinner) view.findViewById(R.id.subproductSpinner);
        address2Tv = (TextView) view.findViewById(R.id.addressTV1);
        address2Et = (EditText) view.findViewById(R.id.addressET1);

        areaET = (EditText) view.findViewById(R.id.areaET);
        AreaTv = (TextView) view.findViewById(R.id.AreaTv);
        // areaTv and AreaTv both refer to the same TextView.
        areaTv = (TextView) view.findViewById(R.id.AreaTv);
        // The state spinner is held in areaSpinner
        areaSpinner = (Spinner) view.findViewById(R.id.stateSpinner);

        campaignNameET = (EditText) view.findViewById(R.id.campaignNameET);
        hubSpinner = (Spinner) view.findViewById(R.id.hubSpinner);
        campaign = (TextView) view.findViewById(R.id.campaignNameTV);



        saveBtn = (Button) view
                .findViewById(R.id.saveBtnaddContacts);
        cancelBtn = (Button) view
                .findViewById(R.id.cancelBtnaddContacts);

        img_hide = (ImageView) view.findViewById(R.id.img_hide);
        ll_hide_content = (LinearLayout) view.findViewById(R.id.ll_hide_content);

        // Toggles the collapsible section and swaps the chevron icon. isDetailsShowing starts as
        // true, so the first tap hides the section.
        img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDetailsShowing) {
                    isDetailsShowing = false;
                    img_hide.setImageResource(R.drawable.ic_chevron_top);
                    ll_hide_content.setVisibility(View.GONE);
                } else {
                    isDetailsShowing = true;
                    img_hide.setImageResource(R.drawable.ic_chevron_right);
                    ll_hide_content.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private boolean isDetailsShowing = true;

    private void getSelectedContactFromPrefs() {
        SharedPreferences sh = getActivity().getSharedPreferences(
                "prefsContactModule", Context.MODE_PRIVATE);
        // Returns "" when nothing is stored, so the null check passes. Gson then parses "" to
        // null, which leaves mContactPojo null, and that static is shared with every instance.
        String jsonObject = sh.getString("selectedContactFromList", "");
        if (jsonObject != null) {
            mSelectedContactJsonString = jsonObject;
            mContactPojo = new Gson().fromJson(mSelectedContactJsonString,
                    Contact.class);
            System.out.println(mContactPojo);
        }

    }
    private TextView firstNameTv, lastNameTv, productTv;

    public void myData(){
    }
    /**
     *
     * Validation methods for the entire forms fields. Red symbol and red text is
     * shown if the fields are not entered
     */
    public AddContactPojo validate() {
        String getFirstNameSt = firstNameEt.getText().toString();
        String getLastNameSt = lastNameEt.getText().toString();
        String getAddressSt = addressEt.getText().toString();
        String getPhoneNoSt = phoneEt.getText().toString();
        String getCampaignSt = campaignNameET.getText().toString();
        // This field is what changeTextColor uses for the product id. When the selection is null,
        // that method falls back to the contact's stored product id.
        product = (Product) productSpinner
                .getSelectedItem();
        try {
            String name = product.getProductName();
        } catch(Exception e){}
        subProduct = (SubProduct) subProductSpinner.getSelectedItem();
        try {
            String name = subProduct.getSubProductName();
        } catch(Exception e){}

        // Only probes areaSelected and citySelected, and any exception is ignored. Neither value
        // reaches the result.
        try {
            areaSelected.getValue();
            citySelected.getDescription();
        } catch(Exception e){}
        // Returns null when the mobile number is empty, so callers must check for null before
        // saving.
        AddContactPojo addContactPojo = changeTextColor(getFirstNameSt, getLastNameSt, getPhoneNoSt, getCampaignSt);

        return addContactPojo;

    }

    /**
     *
     * method to add red symbol and red text when the particular field is not
     * entered.
     *
     * @param firstName
     * @param lastName
     * @param mobileNumber
     */
    private AddContactPojo changeTextColor(String firstName, String lastName,
                                           String mobileNumber,String getCampaignSt) {
        AddContactPojo addContactPojo = new AddContactPojo();
        // Keeps the contact's own id so the result updates the existing record. A null
        // mContactPojo throws here.
        addContactPojo.setId(mContactPojo.getId());
        boolean isValid = true;
        addContactPojo.setFirstName(firstName);
        addContactPojo.setLastName(lastName);
        addContactPojo.setEmailId(emailEt.getText().toString());
        addContactPojo.setMobileNumber(mobileNumber);
        addContactPojo.setPinCode(pinCodeEt.getText().toString());
        // City and state are only set when the user chose them in this view. Otherwise those
        // fields of the result stay unset.
        if (selectedCity != null && !selectedCity.equalsIgnoreCase("")){
            addContactPojo.setCityId(selectedCity);
        }

        addContactPojo.setAreaName(areaET.getText().toString());

        if (selectedStateData != null && !selectedStateData.equalsIgnoreCase("")){
            addContactPojo.setState(selectedStateData);
        }
        addContactPojo.setAddressLine1(addressEt.getText().toString());

        addContactPojo.setAddressLine2(address2Et.getText().toString());
        try {
            // A null hub selection throws NPE, which is swallowed. The campaign name is set again
            // below in any case.
            getHubStr = ((BranchHub) hubSpinner
                    .getSelectedItem()).getId();
            addContactPojo.setCampaignName(campaignNameET.getText().toString());
            if (getHubStr != null && !getHubStr.equalsIgnoreCase(" ")) {
                addContactPojo.setBranchId(getHubStr);
            }
        } catch (Exception e) {

        }
        try {
            // A null product (nothing selected) throws here, and the contact's stored product id
            // is used instead.
            addContactPojo.setProductId(product.getId());
        } catch (Exception e) {
            addContactPojo.setProductId(mContactPojo.getProductId());
        }
        try {
            SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
            try {
                // Round-trips the id through an int, so "007" becomes "7". A null selection, a
                // non-numeric id such as the placeholder's "", a value past Integer.MAX_VALUE, or
                // a selected item that is not a SubProduct keeps the contact's stored id.
                int parseStatusId = Integer.valueOf(subProduct.getId());
                addContactPojo.setSubProductId(String.valueOf(parseStatusId));
            } catch (Exception e) {
                e.printStackTrace();
                addContactPojo.setSubProductId(mContactPojo.getSubProductId());
            }

        } catch(Exception e){
            addContactPojo.setSubProductId(mContactPojo.getSubProductId());
        }

        addContactPojo.setCampaignName(getCampaignSt);

        // Mobile number is the only mandatory field. An empty value turns its label red, shows an
        // alert and makes the method return null.
        if (mobileNumber.isEmpty()) {
            isValid = false;
            phoneTv.setTextColor(RED);

        } else {
            phoneTv.setTextColor(BLACK);
            addContactPojo.setMobileNumber(mobileNumber);
        }
        if (!isValid) {
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), "EditContact", "Please enter the mandatory values marked in red below.");
            return null;
        }
        return addContactPojo;

    }
    private String TAG = "Edit Contact";
    /**
     *
     * method to validate the email and phone no.
     */
    public boolean validationFields() {

        boolean isEmailIdValid = false;
        boolean isEmailIdDomainValid = false;
        boolean isAllValidationErr = true;

        String getEmailSt = emailEt.getText().toString();
        String getPhoneNumberSt = phoneEt.getText().toString();
        // Phone checks run before email checks, and the first failure returns false. "98765" fails
        // on length (5 < 10), and "0987654321" fails on the leading zero.
        if (getPhoneNumberSt != null) {
            if (getPhoneNumberSt.length() < 10) {
                phoneTv.setTextColor(RED);
                CommonHelper.showCustomAlert(
                        getActivity().getApplicationContext(),
                        getActivity().getLayoutInflater(), TAG,
                        "Mobile number should be 10 digits only");


                return false;
            } else if (getPhoneNumberSt.startsWith("0")) {
                phoneTv.setTextColor(RED);
                CommonHelper.showCustomAlert(
                        getActivity().getApplicationContext(),
                        getActivity().getLayoutInflater(), TAG,
                        "Mobile number should not start with zero");


                return false;
            }
        }

        // An empty email skips both email checks and resets both labels to black.
        if (getEmailSt != null && !getEmailSt.equalsIgnoreCase("")) {

            // The format check in EcollectHelper runs first. Only a well-formed address goes on to
            // the domain suffix check.
            isEmailIdValid = EcollectHelper.isValidEmail(getEmailSt);
            if (!isEmailIdValid) {
                phoneTv.setTextColor(BLACK);
                emailTv.setTextColor(RED);
                CommonHelper.showCustomAlert(
                        getActivity().getApplicationContext(),
                        getActivity().getLayoutInflater(), TAG,
                        "Please enter valid Email Id");
                return false;
            } else {
                isEmailIdDomainValid = domainValidate(getEmailSt);
                if (!isEmailIdDomainValid) {
                    phoneTv.setTextColor(BLACK);
                    emailTv.setTextColor(RED);
                    isAllValidationErr = false;
                    CommonHelper.showCustomAlert(
                            getActivity().getApplicationContext(),
                            getActivity().getLayoutInflater(), TAG,
                            "Please enter valid Email Id");
                    return false;
                }
                return true;
            }

        } else {
            emailTv.setTextColor(BLACK);
            phoneTv.setTextColor(BLACK);
        }

        return true;

    }

    /**
     * Method to check the validity of the Email domain
     *
     * @param getEmailSt
     * @return
     */
    private static final boolean domainValidate(String getEmailSt) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(".com");
        arrayList.add(".gov");
        arrayList.add(".org");
        arrayList.add(".net");
        arrayList.add(".int");
        arrayList.add(".edu");
        arrayList.add(".mil");
        arrayList.add(".co.in");
        for (int i = 0; i < arrayList.size(); i++) {
            if (getEmailSt.endsWith(arrayList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * Method to clear the spinner and edit text datas
     */
    public void clearData() {

        // Resets the spinners to position 0 and empties the text fields. Emptying pinCodeEt calls
        // afterTextChanged with length 0, which does nothing.
        citySpinner.setSelection(0);
        productSpinner.setSelection(0);
        subProductSpinner.setSelection(0);
        firstNameEt.setText("");
        lastNameEt.setText("");
        addressEt.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        pinCodeEt.setText("");
        address2Et.setText("");

        areaET.setText("");
        areaSpinner.setSelection(0);
        campaignNameET.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only pinCodeEt registers this watcher. When the pincode reaches exactly 6 characters,
        // the keyboard is hidden and focus moves to the product spinner, and longer input does
        // nothing.
        if (s.length() == 6) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            productSpinner.requestFocus();

        }

    }

    @Override
    public void onTaskCompleted(String url, String result,
                                int statusCode) {
        // Any URL containing the category path goes to loadCategoryData, and only for 200 or 201.
        // Every other response is treated as the city list.
        if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)){
            if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                loadCategoryData(url, result, statusCode);
            }
            return;
        } else {
            Log.e("City activity", ""+statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {

                try {

                    // The response is parsed into the static cities list. A "Select City"
                    // placeholder with id "" is then put at index 0 of a new list.
                    cities = (List<City>) new Gson()
                            .fromJson(result, new TypeToken<List<City>>(){}.getType());

                    City placeholderCity = new City();
                    placeholderCity.setId("");
                    placeholderCity.setName("Select City");
                    List<City> citiesList = new ArrayList<City>();
                    citiesList.add(placeholderCity);
                    citiesList.addAll(cities);

                    SharedPreferences.Editor editor1 = getActivity().getSharedPreferences(
                            "prefcitylist", Context.MODE_PRIVATE).edit();
                    // Stores the raw response, which loadSpinnerData reads as the city cache the
                    // next time the form is built.
                    editor1.putString("citylist", result);
                    editor1.commit();

                    AddContactCityAdapter cityAdaptr = new AddContactCityAdapter(
                            getActivity(), citiesList);


                    // This plain adapter has its own placeholder, so index k is selected directly.
                    // If the contact's city is the second real city, k is 2.
                    citySpinner.setAdapter(cityAdaptr);
                    for (int k = 0; k < citiesList.size(); k++) {
                        if (citiesList.get(k).getId().equalsIgnoreCase(mContactPojo.getCityId())) {
                            citySpinner.setSelection(k);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            } else {
                Log.e("Home activity", ""+statusCode);
            }
        }


    }

    private void loadCategoryData(String url, String result, int statusCode) {
        // Status 0 shows the connection alert, and any other status outside 200/201 shows an alert
        // containing the code.
        if (statusCode != 0) {
            if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {
                Gson gson = new Gson();
                SubProduct[] products = gson.fromJson(result, SubProduct[].class);
                // Later responses replace the contents with the server items only, so the
                // placeholder is lost. Those responses also leave SearchContactFragment.subProList
                // unchanged.
                if (subProList != null) {
                    subProList.clear();
                    subProList
                            .addAll(Arrays.asList(products));
                } else {
                    SubProduct subProduct = new SubProduct();
                    subProduct.setName("Select Loan Type");
                    subProduct.setId("");

                    subProList = new ArrayList<SubProduct>();
                    subProList.add(subProduct);
                    subProList.addAll(Arrays.asList(products));
                    // Only the first response appends the new list, placeholder included, to the
                    // static SearchContactFragment.subProList.
                    SearchContactFragment.subProList.addAll(subProList);
                }

                loadSubProductData(subProList, 0);

            } else {

                CommonHelper.showCustomAlert(
                        getActivity().getApplicationContext(), getActivity()
                                .getLayoutInflater(), "",
                        statusCode
                                + " Unknown Error. Contact Administrator. ");
            }

        } else {
            CommonHelper
                    .showCustomAlert(
                            getActivity().getApplicationContext(),
                            getActivity().getLayoutInflater(),
                            "",
                            "Couldn't establish internet connection.");
        }

    }
    /**
     * setPopupBackgroundResource needs API 16, hence the lint suppression. The selectedPosition
     * argument is overwritten: the position is searched in SearchContactFragment.subProList and
     * stays -1 when the contact's sub-product is absent. Only the null check reads the subProducts
     * parameter; the adapter is built from the field subProList.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProducts, int selectedPosition) {
        int j = 0;
        selectedPosition = -1;
        // The position is found in the static SearchContactFragment.subProList but applied to an
        // adapter built from subProList. It points at the same item only while both lists share
        // the same order.
        for (j=0;j< SearchContactFragment.subProList.size();j++){
            if (SearchContactFragment.subProList.get(j).getId().equalsIgnoreCase(mContactPojo.getSubProductId())){
                selectedPosition = j;
                break;
            } else {
                selectedPosition = -1;
            }
        }

        selectedProductPosition = selectedPosition;

        if (subProducts != null){
            try {
                SubProductSpinnerAdapter subProdAapter = new SubProductSpinnerAdapter(
                        getActivity(), subProList);
                subProductSpinner.setAdapter(subProdAapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                // Passes -1 when the contact's sub-product was not found.
                subProductSpinner.setSelection(selectedProductPosition);
            } catch (Exception e){
                Log.e(TAG,"Error while extracting data from shared pref",e);
            }

            SubProduct product1 = (SubProduct) subProductSpinner
                    .getSelectedItem();
        }

    }
}
