/*
 * Drives a loan eligibility form inside its host activity. It keeps five seek bars and their value
 * text fields in step, fills a product spinner from JSON cached in shared preferences, and asks
 * the server for sub-products whenever a product is picked. The server reply comes back through
 * onTaskCompleted, which passes it to loadCategoryData and then loadSubProductData; these fill the
 * sub-product spinner and store spinner positions in the LevelData preferences. Reading input
 * takes two calls in order: getValuesFromView builds a fresh LoanEligibility and reads raw values
 * into fields, then setValuesToLoanEligibilityPojo copies those fields into it. validateData and
 * createJsonObject read only that object.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoanEligibilityFragment extends Fragment implements OnTaskCompleted {

    /**
     * Root of the inflated layout; every view lookup, including the checked radio button in
     * getValuesFromView, goes through it.
     */
    private View view;
    private EditText applicationAgeEditText;
    private Spinner productSpinner, subProductSpinner;
    private TextView textView1, textView2, textView3, textView4, textView5, tcEmiTV, gmiTV, productTV,
            subProductTV, empStatusTV, appAgeTV, loanTermTV, roiTV;
    private SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5;
    private Button searchBtn;
    /**
     * This fragment, passed to ServerAPIWrapper as the OnTaskCompleted callback so the sub-product
     * reply reaches onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    /**
     * Set in onAttach; used for the server call, the LevelData preferences and the search button's
     * cast to EditContactActivity.
     */
    private Activity activity;

    /**
     * Sub-products for the chosen product; replaced on each product selection and filled from the
     * server reply.
     */
    private List<SubProduct> subProList = new ArrayList<>();
    private Gson gson = new Gson();

    /**
     * Product position last used by loadSubProductData, starting at 0; a different position clears
     * the LevelData preferences.
     */
    private int selectedProductPosition;
    private RadioGroup employeeStatusRadioGroup;
    private String productName;
    private String subProductName;
    private double grossMonthlyIncome;
    private double totalCurrentEMIs;
    private double interestRate;
    private int loanTerm;
    private String employeeStatus;
    private int applicantsAge;
    /**
     * Title for the range and validation alerts; the alerts in loadCategoryData pass an empty
     * title instead.
     */
    private String TAG = "Loan Eligibity";

    /**
     * Replaced by each getValuesFromView call, filled by setValuesToLoanEligibilityPojo and read
     * by validateData and createJsonObject.
     */
    public LoanEligibility loanEligibility;

    public static LoanEligibilityFragment newInstance() {
        LoanEligibilityFragment fragment = new LoanEligibilityFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.loan_eligibility_fragment, container, false);
        currentFragmentContext = this;
        // initialize must run before the listener setup, which uses the views it looks up. The
        // starting texts are set there before any TextWatcher is attached, so they do not move the
        // seek bars, which keep their layout progress.
        initialize();
        onTouchButtonsListners();
        loadSpinnerData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    private void initialize() {
        // Replaces the list from the field initializer; onItemSelected and loadCategoryData
        // replace or refill it later.
        subProList = new ArrayList<>();
        seekBar1 = (SeekBar) view.findViewById(R.id.seek_loan1);
        textView1 = (TextView) view.findViewById(R.id.seek_loan1_value);
        seekBar2 = (SeekBar) view.findViewById(R.id.seek_loan2);
        textView2 = (TextView) view.findViewById(R.id.seek_loan2_vlaue);
        seekBar3 = (SeekBar) view.findViewById(R.id.seek_loan3);
        textView3 = (TextView) view.findViewById(R.id.seek_loan3_value);
        seekBar4 = (SeekBar) view.findViewById(R.id.seek_loan4);
        textView4 = (TextView) view.findViewById(R.id.seek_loan4_value);
        productSpinner = (Spinner) view.findViewById(R.id.levelOneProductSpinner);
        subProductSpinner = (Spinner) view.findViewById(R.id.levelOneSubProductSpinner);
        employeeStatusRadioGroup = (RadioGroup) view.findViewById(R.id.radio_emp_status);
        seekBar5 = (SeekBar) view.findViewById(R.id.seek_applicationAge);
        textView5 = (TextView) view.findViewById(R.id.seek_appAge_value);
        searchBtn = (Button) view.findViewById(R.id.saveBtn);
        // Starting values: income 25000, loan term 6, age 20; the EMI and interest texts copy
        // their bars' current progress.
        textView1.setText("25000");
        textView2.setText(seekBar2.getProgress() + "");
        textView3.setText(seekBar3.getProgress() + "");
        textView4.setText("6");
        textView5.setText("20");
        productTV = (TextView) view.findViewById(R.id.chooseProductTextViewz);
        subProductTV = (TextView) view.findViewById(R.id.subproductTV);
        gmiTV = (TextView) view.findViewById(R.id.gmiTV);
        tcEmiTV = (TextView) view.findViewById(R.id.tcEmiTV);
        roiTV = (TextView) view.findViewById(R.id.roiTV);
        loanTermTV = (TextView) view.findViewById(R.id.loanTermTV);
        empStatusTV = (TextView) view.findViewById(R.id.empStatusTV);
        appAgeTV = (TextView) view.findViewById(R.id.appAgeTV);
        // Same view id as textView5, so the age edit field and textView5 are one view, and
        // getValuesFromView reads the age from it.
        applicationAgeEditText = (EditText) view.findViewById(R.id.seek_appAge_value);
    }

    private void loadSpinnerData() {
        // Products come from a JSON array string stored under productArray in the productList
        // preferences; a missing key yields the empty default.
        String productJson = getActivity().getSharedPreferences("productList",
                Context.MODE_PRIVATE).getString("productArray", "");
        List<Product> productsList = new ArrayList<Product>();
        Product pro = new Product();
        Gson gson = new Gson();
        try {
            // An empty or malformed string makes the JSONArray constructor throw, which the catch
            // logs, leaving an empty product list; a failure partway keeps the products already
            // parsed.
            JSONArray jsonArray = new JSONArray(productJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                pro = gson.fromJson(jsonArray.get(i).toString(), Product.class);
                productsList.add(pro);
            }
        } catch (Exception e) {
            Log.e("", "Error while convert JSON to Object", e);
        }
        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(getActivity(),
                productsList);
        // The product adapter is wrapped with the emptylayout resource; the selection listener and
        // getValuesFromView both allow getSelectedItem to return null.
        productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout,
                getActivity()));
    }


    private void onTouchButtonsListners() {

        // Income watcher: seek bar progress is income minus 25,000, so typing 100000 gives
        // progress 75000; values up to 25,000 and empty text both give 0.
        textView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textView1.getText().toString().equals("")) {
                    // Integer.valueOf throws NumberFormatException for text that is not a whole
                    // number, so the field is expected to hold digits only.
                    int value = Integer.valueOf(textView1.getText().toString());
                    if (value <= 25000) {
                        seekBar1.setProgress(0);
                    } else if (value <= 1000000) {
                        seekBar1.setProgress(value - 25000);
                    } else {
                        seekBar1.setProgress(1000000);
                        // Above 1,000,000 the text is clamped; this setText re-enters the watcher
                        // with 1000000, which then sets progress 975000 before the alert is shown.
                        textView1.setText(String.valueOf(1000000));
                        CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
                                getActivity().getLayoutInflater(), TAG,
                                "Gross monthly income should be between 25,000 and 10,00,000.");
                    }
                } else {
                    seekBar1.setProgress(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // EMI watcher: progress equals the value with no offset, clamped at 500,000 the same way.
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textView2.getText().toString().equals("")) {
                    int value = Integer.valueOf(textView2.getText().toString());
                    if (value <= 500000) {
                        seekBar2.setProgress(value);
                    } else {
                        seekBar2.setProgress(500000);
                        textView2.setText(String.valueOf(500000));
                        CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
                                getActivity().getLayoutInflater(), TAG,
                                "Total current emi's should be between 0 and 5,00,000.");
                    }
                } else {
                    seekBar2.setProgress(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Interest watcher: progress equals the value, clamped at 20, so typing 25 becomes 20 with
        // an alert.
        textView3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textView3.getText().toString().equals("")) {
                    int value = Integer.valueOf(textView3.getText().toString());
                    if (value <= 20) {
                        seekBar3.setProgress(value);
                    } else {
                        seekBar3.setProgress(20);
                        textView3.setText(String.valueOf(20));
                        CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
                                getActivity().getLayoutInflater(), TAG,
                                "Interest rate should be between 0 and 20.");
                    }
                } else {
                    seekBar3.setProgress(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loan term watcher: progress is months minus 6, so 60 gives 54; values up to 6 give 0,
        // and values above 240 are clamped to 240.
        textView4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textView4.getText().toString().equals("")) {
                    int value = Integer.valueOf(textView4.getText().toString());
                    if (value <= 6) {
                        seekBar4.setProgress(0);
                    } else if (value <= 240) {
                        seekBar4.setProgress(value - 6);
                    } else {
                        seekBar4.setProgress(240);
                        textView4.setText(String.valueOf(240));
                        CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
                                getActivity().getLayoutInflater(), TAG,
                                "Loan Term should be between 0 and 240.");
                    }
                } else {
                    seekBar4.setProgress(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Age watcher: progress is age minus 21, so 30 gives 9; values up to 21 give 0, and values
        // above 60 are clamped to 60, which re-enters and sets progress 39.
        textView5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textView5.getText().toString().equals("")) {
                    int value = Integer.valueOf(textView5.getText().toString());
                    if (value <= 21) {
                        seekBar5.setProgress(0);
                    } else if (value <= 60) {
                        seekBar5.setProgress(value - 21);
                    } else {
                        seekBar5.setProgress(60);
                        textView5.setText(String.valueOf(60));
                        CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
                                getActivity().getLayoutInflater(), TAG,
                                "Applicants Age should be between 21 and 60.");
                    }
                } else {
                    seekBar5.setProgress(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Text is only written when the drag ends. val maps progress back to income, so
                // 75000 becomes 100000; it is capped at 1,000,000, and progress 0 shows 25000. The
                // setText fires the watcher, which sets the same progress again.
                int val = (progress + 25000);
                if (val >= 1000000)
                    textView1.setText(String.valueOf(1000000));
                else
                    if (progress <= 0){
                        textView1.setText(String.valueOf(25000));
                }else
                    textView1.setText(String.valueOf(val));

            }
        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the latest progress from onProgressChanged, including changes made by the
            // watcher's setProgress, and is copied to the text only when a drag ends.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                progress = progressValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                textView2.setText(progress + "");
            }
        });

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Same scheme as the EMI bar, applied to the interest rate.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                progress = progressValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                textView3.setText(progress + "");
            }
        });

        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Months are progress plus 6, so progress 54 gives 60; capped at 240, and progress
                // 0 shows 6.
                int val = (progress + 6);
                if (val >= 240)
                    textView4.setText(String.valueOf(240));
                else if(progress <= 0){
                    textView4.setText(String.valueOf(6));
                }else {
                    textView4.setText(String.valueOf(val));
                }
            }
        });

        seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Age is progress plus 21, so progress 9 gives 30; capped at 60, and progress 0
                // shows 21.
                int val = (progress + 21);
                if (val >= 60)
                    textView5.setText(String.valueOf(60));
                else if(progress <= 0){
                    textView5.setText(String.valueOf(21));
                }else {
                    textView5.setText(String.valueOf(val));
                }

            }
        });

        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                // Reads the product from the spinner rather than from position; the result may be
                // null.
                Product selectProduct = (Product) productSpinner
                        .getSelectedItem();
                // Dropping the old list here means loadCategoryData refills a fresh list for the
                // newly chosen product.
                subProList = new ArrayList<SubProduct>();

                // Only a product with a non-empty id triggers a request; the reply arrives in
                // onTaskCompleted because this fragment is passed as the callback.
                if (null != selectProduct && !selectProduct.getId().isEmpty())
                    ServerAPIWrapper.getCategoryItemByParentId(activity,
                            selectProduct.getId(), currentFragmentContext);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The click casts the host to EditContactActivity, so a host of any other type makes it
        // throw ClassCastException.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditContactActivity) activity).saveContact();

            }
        });


    }

    /**
     * Serializes loanEligibility, so getValuesFromView and setValuesToLoanEligibilityPojo must
     * have run first. Android's JSONObject.put removes a key whose value is null, so an unset
     * product, sub-product or employment status is left out rather than written as null.
     */
    public String createJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Product", loanEligibility.getProduct());
            jsonObject.put("SubProduct", loanEligibility.getSubProduct());
            jsonObject.put("GrossMonthlyIncome", loanEligibility.getGrossMonthlyIncome());
            jsonObject.put("TotalCurrentEMIs", loanEligibility.getTotalCurrentEMIs());
            jsonObject.put("InterestRate", loanEligibility.getInterestRate());
            jsonObject.put("LoanTerm", loanEligibility.getLoanTerm());
            jsonObject.put("EmploymentStatus", loanEligibility.getEmploymentStatus());
            jsonObject.put("ApplicantsAge", loanEligibility.getApplicantsAge());
        } catch (Exception e) {
            // If a put fails, the keys added so far are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Copies the fields captured by getValuesFromView into loanEligibility; it must follow that
     * call, which creates the object written here.
     */
    public void setValuesToLoanEligibilityPojo(){
        loanEligibility.setProduct(this.productName);
        loanEligibility.setSubProduct(this.subProductName);
        loanEligibility.setGrossMonthlyIncome(this.grossMonthlyIncome);
        loanEligibility.setTotalCurrentEMIs(this.totalCurrentEMIs);
        loanEligibility.setInterestRate(this.interestRate);
        loanEligibility.setLoanTerm(this.loanTerm);
        loanEligibility.setEmploymentStatus(this.employeeStatus);
        loanEligibility.setApplicantsAge(this.applicantsAge);
    }

    public void getValuesFromView(){
        // A new object is made on every call, so values reach it only through the fields copied
        // afterwards.
        loanEligibility = new LoanEligibility();
        Product selectedProduct = (Product) productSpinner.getSelectedItem();
        // With no product selected, productName keeps its previous value; the sub-product name
        // below behaves the same way.
        if(selectedProduct!=null){
            this.productName = selectedProduct.getName();
        }
        SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
        if(selectedSubProduct!=null){
            this.subProductName = selectedSubProduct.getName();
        }
        try{
            // Empty or unparsable text resets the numeric fields to 0, which validateData then
            // rejects for income, interest and term.
            this.grossMonthlyIncome = Double.parseDouble(textView1.getText().toString());
        }catch (Exception e){
            this.grossMonthlyIncome = 0;
        }
        try{
            this.totalCurrentEMIs = Double.parseDouble(textView2.getText().toString());
        }catch (Exception e){
            this.totalCurrentEMIs = 0;
        }
        try{
            this.interestRate = Double.parseDouble(textView3.getText().toString());
        }catch (Exception e){
            this.interestRate = 0;
        }
        try{
            this.loanTerm = Integer.parseInt(textView4.getText().toString());
        }catch (Exception e){
            this.loanTerm = 0;
        }
        // With no button checked, getCheckedRadioButtonId returns -1 and findViewById returns
        // null. getText then throws inside the try, and employeeStatus keeps its previous value,
        // which is null on first use.
        RadioButton radioButton = (RadioButton) view.findViewById(employeeStatusRadioGroup.getCheckedRadioButtonId());
        try{
            this.employeeStatus = radioButton.getText().toString();
        } catch (Exception e){

        }
        try{
            // Reads the age view shared with textView5; a parse failure leaves applicantsAge
            // unchanged, which is 0 on first use.
            this.applicantsAge = Integer.parseInt(applicationAgeEditText.getText().toString());
        }catch (Exception e){

        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, where it shows an alert,
     * turns that label red and returns false. Labels of checks already passed go back to black;
     * later labels keep their colour. Returns true when loanEligibility is null.
     */
    public boolean validateData(){
        if(loanEligibility != null){
            if(loanEligibility.getProduct() == null || loanEligibility.getProduct().isEmpty()){
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(),
                        TAG, "Please select the Product name");
                productTV.setTextColor(Color.RED);
                return false;
            } else{
                productTV.setTextColor(Color.BLACK);
            }
            if(loanEligibility.getSubProduct() == null || loanEligibility.getSubProduct().isEmpty()) {
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG,
                        "Please select the Sub Product name");
                subProductTV.setTextColor(Color.RED);
                return false;
            } else{
                subProductTV.setTextColor(Color.BLACK);
            }
            // Only lower bounds are checked here; the text watchers enforce the upper bounds by
            // clamping the text.
            if(loanEligibility.getGrossMonthlyIncome() < 25000){
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG,
                        "Gross monthly income should be between 25,000 and 10,00,000.");
                gmiTV.setTextColor(Color.RED);
                return false;
            } else{
                gmiTV.setTextColor(Color.BLACK);
            }
            // Zero is rejected, so the interest bar at its lowest position fails validation.
            if(loanEligibility.getInterestRate() <= 0){
                CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG,
                        "Interest rate should not be  0.");
                roiTV.setTextColor(Color.RED);
                return false;
            } else{
                roiTV.setTextColor(Color.BLACK);
            }
            // A term below 6 months fails, for example the 0 set when the field could not be
            // parsed.
            if(loanEligibility.getLoanTerm() < 6){
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG,
                        "Loan Term should be between 0 and 240.");
                loanTermTV.setTextColor(Color.RED);
                return false;
            } else{
                loanTermTV.setTextColor(Color.BLACK);
            }
            if(loanEligibility.getEmploymentStatus() == null || loanEligibility.getEmploymentStatus().isEmpty()){
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG,
                        "Employment status is mandatory");
                empStatusTV.setTextColor(Color.RED);
                return false;
            } else{
                empStatusTV.setTextColor(Color.BLACK);
            }
            // An age of 0, the value when nothing was parsed, passes; ages 1 to 20 fail, so the
            // starting text 20 fails until it is changed.
            if(loanEligibility.getApplicantsAge() != 0 &&  loanEligibility.getApplicantsAge() < 21){
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG,
                        "Applicants Age should be between 21 and 60.");
                appAgeTV.setTextColor(Color.RED);
                return false;
            } else{
                appAgeTV.setTextColor(Color.BLACK);
            }
        }
        return true;
    }


    @Override
    public void onTaskCompleted(String requestId, String response, int statusCode) {
        // Handles only sub-product requests, matched by the request id containing the constant.
        // 200 and 201 load the list, 401 triggers logout, and other codes are ignored here.
        if (requestId.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            if (statusCode == 200 || statusCode == 201) {
                loadCategoryData(requestId, response, statusCode);
            } else if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            }
        }
    }

    private void loadCategoryData(String requestId, String response, int statusCode) {

        // Status 0 shows a connectivity alert, 200 and 201 fill the sub-product list, and any
        // other code shows an alert that includes the code.
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                    "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // The response body must be a JSON array of sub-products.
            SubProduct subProductArray[] = gson.fromJson(response, SubProduct[].class);
            // The list is refilled in place; only when it is null is a new one made, with a
            // placeholder entry whose id is empty at the top.
            if (subProList != null) {
                subProList.clear();
                subProList.addAll(Arrays.asList(subProductArray));
            } else {
                SubProduct dummySubProduct = new SubProduct();
                dummySubProduct.setName("Select Sub Product");
                dummySubProduct.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(dummySubProduct); // add dummy product
                subProList.addAll(Arrays.asList(subProductArray));
            }

            // Position 0 is always passed; loadSubProductData compares it with
            // selectedProductPosition to decide whether LevelData is cleared.
            loadSubProductData(subProList, 0);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                    statusCode + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Binds the sub-product list to its spinner and keeps the chosen positions in the LevelData
     * preferences, so a later load can restore the sub-product selection.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProList, int prodPosition) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A changed product position clears LevelData, so a subProductPosition stored for another
        // product is not restored; commit writes synchronously.
        if (selectedProductPosition != prodPosition) {
            selectedProductPosition = prodPosition;
            editor.clear();
            editor.commit();
        }

        if (null != subProList) {
            try {
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(activity, subProList);
                subProductSpinner.setAdapter(adapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                // Restores the stored sub-product position, defaulting to 0 when none is stored.
                subProductSpinner.setSelection(sharedPreferences.getInt("subProductPosition", 0));
            } catch (Exception e) {
                Log.e(TAG, "Error while extracting data from shared pref", e);
            }

            // Saves the current product and sub-product positions after the restore, so the next
            // load starts from them.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
            SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();

            editor.commit();
        }
    }
}
