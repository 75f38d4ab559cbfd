/*
 * Builds the My Leads search form, sends the search to the server and stores any matches for the
 * parent fragment to show. The form's lists are filled from three places: fixed lists defined
 * here, values the server returns (products, disposition codes and sub products), and the branch
 * entries already held by FetchDropdownValuesFromServerJson. Each spinner listener copies its
 * choice into a string field, and setSpinnerData re-reads the widgets just before a search.
 * createJsonObject then turns those fields into the request body. All server replies come back
 * through onTaskCompleted, which routes on the request string and updates the spinners or saves
 * the results in SharedPreferences.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search-form fragment that acts as its own OnTaskCompleted callback, so every ServerAPIWrapper
 * call it makes passes currentFragmentContext and gets its reply in onTaskCompleted.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyLeadsSearchFragment extends Fragment implements
        OnTaskCompleted {

    /**
     * Used as the log tag and as the title of the alerts shown from this screen.
     */
    private final String TAG = "My Lead Activity";
    /**
     * Key looked up in FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues to get the
     * branch options.
     */
    private static final String ALL_BRANCH_KEY = "branchHub";

    private LinearLayout rootView;
    private Button backButton, saveButton, dashBoardButton, resetButton, searchBtn,
            forwardButton;
    private DispositionCodePojo selectedDispostion;
    private ImageView myBankLogo;
    /**
     * Current filter values sent by createJsonObject; the empty string means no filter for that
     * field, and the reset button puts most of them back to it.
     */
    private String product = "",
            subProduct = "",
            branchNameSting = "",
            branchIDSting = "",
            dispositionCode = "",
            customerNameString = "",
            actionDateString = "",
            saleStageStr = "",
            leadStageStr = "";
    private CustomTextView footerTV;
    private String loanValue;
    private CustomEditText loanValueEt;


    private TextView applicationStatusTV;
    private String applicationStatus;
    private Spinner applicationstatusidspinner;

    private CustomTextView applicationNumberTV;
    private CustomEditText applicationNumber;
    private String applicationNumberString;

    private CustomTextView customerNameTV;
    private CustomEditText customerName;

    private CustomTextView actionDateTV;
    private EditText nextActionDateEditText;

    private ToggleButton logOut;
    private Spinner branchidspinner, subproductidspinner, dispositionSpinner, leadstatusidspinner, productSpinner;
    private TextView subProductTV, productLabel, branchIdTV, diposiotionTV, docNameId;
    private LinearLayout loanValueLayout;
    /**
     * Host activity captured in onAttach; every adapter, dialog, server call and preferences
     * lookup in this class uses it as the Context.
     */
    private Activity activity;
    /**
     * Set only by the GET_SEARCH_MY_QUEUE branch of onTaskCompleted and read when a My Leads
     * search returns a status other than 0, 200, 201 or 401; it starts as false.
     */
    private boolean isdataFound;
    private boolean isEmpty;
    private Spinner visitTypeSpinner, salesStageSpinner, leadStatusSpinner;
    /**
     * salesStageList is filled once by addleadandsalesData; leadStatusList is rebuilt by
     * loadLeadForSales each time a sales stage is picked.
     */
    private ArrayList<String> salesStageList, leadStatusList;
    private List<SubProduct> subProList;
    private Product selectedProduct;
    private SubProduct selectedSubProduct;


    /**
     * Factory that returns a fresh fragment with no arguments; all state is built later in
     * onCreateView.
     */
    public static MyLeadsSearchFragment newInstance() {

        MyLeadsSearchFragment mSearchFragment = new MyLeadsSearchFragment();
        return mSearchFragment;
    }

    /**
     * Search request shape that bundles several Filters groups with paging (page, rows), a sort
     * key and a descending flag; toString prints every field. As a non-static inner class, each
     * instance keeps a reference to the enclosing fragment.
     */
    class SearchCriteria {

        private Filters teleCallerFilters;
        public Filters getTeleCallerFilters() {
            return teleCallerFilters;
        }
        public void setTeleCallerFilters(Filters teleCallerFilters) {
            this.teleCallerFilters = teleCallerFilters;
        }
        public Filters getFilters() {
            return filters;
        }
        public void setFilters(Filters filters) {
            this.filters = filters;
        }
        private Filters tFlexFilters;
        public Filters gettFlexFilters() {
            return tFlexFilters;
        }
        public void settFlexFilters(Filters tFlexFilters) {
            this.tFlexFilters = tFlexFilters;
        }
        private Filters filters;
        private int page;
        private int rows;
        private String sortIndex;
        private boolean sortDescendingOrder;
        private MobileFilter mobileFilters;

        public MobileFilter getMobileFilters() {
            return mobileFilters;
        }
        public void setMobileFilters(MobileFilter mobileFilters) {
            this.mobileFilters = mobileFilters;
        }

        public Filters getLifeCycleFilters() {
            return lifeCycleFilters;
        }

        public void setLifeCycleFilters(Filters lifeCycleFilters) {
            this.lifeCycleFilters = lifeCycleFilters;
        }

        private Filters lifeCycleFilters;

        public int getPage() {
            return page;
        }
        public void setPage(int page) {
            this.page = page;
        }
        public int getRows() {
            return rows;
        }
        public void setRows(int rows) {
            this.rows = rows;
        }
        public String getSortIndex() {
            return sortIndex;
        }
        public void setSortIndex(String sortIndex) {
            this.sortIndex = sortIndex;
        }
        public boolean getSortDescendingOrder() {
            return sortDescendingOrder;
        }
        public void setSortDescendingOrder(boolean sortDescendingOrder) {
            this.sortDescendingOrder = sortDescendingOrder;
        }
        @Override
        public String toString() {
            return "SearchCriteria [teleCallerFilters=" + teleCallerFilters + ", lifeCycleFilters="
                    + lifeCycleFilters + ", tFlexFilters=" + tFlexFilters + ", filters=" + filters
                    + ", page=" + page + ", rows=" + rows + ", sortIndex=" + sortIndex
                    + ", sortDescendingOrder=" + sortDescendingOrder + ", mobileFilters="
                    + mobileFilters + "]";
        }


    }
    /**
     * Small holder for one flag marking a request as coming from the mobile app; SearchCriteria
     * carries it as mobileFilters.
     */
    class MobileFilter{
        private boolean isMobileRequest;

        public boolean isMobileRequest() {
            return isMobileRequest;
        }

        public void setMobileRequest(boolean isMobileRequest) {
            this.isMobileRequest = isMobileRequest;
        }

        @Override
        public String toString() {
            return "MobileFilter [isMobileRequest=" + isMobileRequest + "]";
        }


    }
    /**
     * Last product and disposition arrays parsed from the server; the reset button rebuilds the
     * spinners from them without another request.
     */
    private Product[] productList;
    private DispositionCodePojo[] dispositionCodePojos;
    private List<GenericSpinnerData> leadStatusListId;
    private GenericSpinnerData applicationStatusAdapter;
    private String json;
    /**
     * Points to this fragment once initializeViews runs and is passed to ServerAPIWrapper so
     * replies reach onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    private List<GenericSpinnerData> saleStageListId;
    private List<GenericSpinnerData> applicationStatusListWithId;
    private List<GenericSpinnerData> dispositionCodeListWithId;
    private CustomTextView toolbarText;
    private ImageView back;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity; onAttach runs
        // before onCreateView, so activity is set before any view code uses it.
        activity = (Activity) context;
    }
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order below matters: views and currentFragmentContext must exist before the server
        // calls and loaders use them, and salesStageList must be filled before loadSpinnersData
        // copies it into the sales stage adapter.
        View rootView = inflater.inflate(R.layout.my_queue, container, false);
        initializeViews(rootView);
        salesStageList = new ArrayList<>();
        leadStatusList = new ArrayList<>();
        addleadandsalesData();
        // Product list request made with "1" and disposition request made with "4";
        // onTaskCompleted tells their replies apart by testing the request string against
        // E2EConstants.GET_PRODUCTS followed by 1 or 4.
        ServerAPIWrapper.getProductList(activity, "1",currentFragmentContext);
        ServerAPIWrapper.getDispostionCode(activity,"4",currentFragmentContext);
        loadSpinnersData();
        setActionOnView();
        // Resets the static back-press counter shared through E2EConstants each time this view is
        // built.
        E2EConstants.ON_BACK_PRESSED =0;
        return rootView;
    }



    /**
     * Fills the fixed sales stage names; the first entry is blank so the spinner can start with no
     * stage. These exact strings are the keys that loadLeadForSales compares against.
     */
    private void addleadandsalesData() {

        salesStageList.add("");
        salesStageList.add("P- Xử lý");
        salesStageList.add("Cuộc hẹn");
        salesStageList.add("N- Mới");
        salesStageList.add("F1- Theo dõi lần 1");
        salesStageList.add("F2- Theo dõi lần 2");
        salesStageList.add("F3- Theo dõi lần 3");
        salesStageList.add("NI- Không thích");
        salesStageList.add("NE- Không thỏa điều kiện");
        salesStageList.add("M- Kết quả cuộc hẹn");

    }

    /**
     * Replaces leadStatusList with the statuses allowed for sales stage s, using case-insensitive
     * matches on the full stage text. A blank stage gives a single blank entry, and F1, F2 and F3
     * share the same ten C-coded statuses. A stage that matches no branch leaves the list as it
     * was.
     */
    private void loadLeadForSales(String s) {
        if(s.equalsIgnoreCase("")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("");
        }
        else if(s.equalsIgnoreCase("P- Xử lý")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        }else if(s.equalsIgnoreCase("Cuộc hẹn")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("Hồ sơ hoàn tất");
        }else if(s.equalsIgnoreCase("N- Mới")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("N1- Mới");
        }else if(s.equalsIgnoreCase("F1- Theo dõi lần 1")||s.equalsIgnoreCase("F2- Theo dõi lần 2")||s.equalsIgnoreCase("F3- Theo dõi lần 3")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("C1- Không chắc - Đang băn khoăn về khoản vay");
            leadStatusList.add("C2- Không chắc - Đang băn khoăn về lãi suất");
            leadStatusList.add("C3- Không chắc - Cần tham khảo gia đình");
            leadStatusList.add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
            leadStatusList.add("C5- Không chắc - Khả năng trả khoản vay");
            leadStatusList.add("C6- Không chắc - Cần chuẩn bị giấy tờ");
            leadStatusList.add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
            leadStatusList.add("C8- Số điện thoại không có thực");
            leadStatusList.add("C9- Đang bận - Không thể nói chuyện");
            leadStatusList.add("C10- Không nghe máy");

        }else if(s.equalsIgnoreCase("NI- Không thích")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("NI1- Lãi suất cao");
            leadStatusList.add("NI2- Khoản vay thấp");
            leadStatusList.add("NI3- Thời hạn vay quá dài/ngắn");
            leadStatusList.add("NI4- Thủ tục lâu/ phức tạp");
            leadStatusList.add("NI5- Nhận được đề nghị cho vay khác");
            leadStatusList.add("NI6- Không có nhu cầu");
            leadStatusList.add("NI7- Có thành kiến về dịch vụ của VP Bank/ FE Credit");
            leadStatusList.add("NI8- Không nghe máy- Sau 3 lần theo dõi");
        }else if(s.equalsIgnoreCase("NE- Không thỏa điều kiện")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
            leadStatusList.add("NE2- Đã có hồ sơ trong LG/CRC");
            leadStatusList.add("NE3- CIC - Khoản vay tại FE");
            leadStatusList.add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
            leadStatusList.add("NE5- Không thể cung cấp đầy đủ giấy tờ");
            leadStatusList.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
            leadStatusList.add("NE7- Lý do khác");
        }else if(s.equalsIgnoreCase("NE- Không thỏa điều kiện")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");

        }else if(s.equalsIgnoreCase("M- Kết quả cuộc hẹn")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("M1- Hủy khoản vay - Không thể cung cấp giấy tờ");
            leadStatusList.add("M2- Hủy khoản vay - Không có nhu cầu vay nữa");
            leadStatusList.add("M3- Hoàn tất hồ sơ");
        }

    }

    /**
     * Attaches every click, touch and selection handler on the form; call it after
     * initializeViews, because it uses the view fields that method sets.
     */
    private void setActionOnView() {

        // Each touch listener here returns true on ACTION_DOWN so the view receives the matching
        // ACTION_UP; the button dims to 0.6 alpha while pressed, and the action runs on release.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // When online, opens the fixed web address in a browser through
                        // ACTION_VIEW; otherwise it shows the no-connection alert and starts
                        // nothing.
                        if (CommonHelper.isOnline(activity)) {
                            Intent web = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor-home.example/"));
                            startActivity(web);
                        } else {
                            CommonHelper
                                    .showCustomAlert(
                                            activity,
                                            getActivity().getLayoutInflater(),
                                            TAG,
                                            "Need internet connection to complete this action.");
                        }
                        return true;

                }
                return false;
            }

        });

        // The toggle acts as a plain button: any click logs out through CommonHelper, whatever its
        // checked state.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        // Only gives pressed feedback; releasing restores full alpha and starts no navigation.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        return true;
                }
                return false;
            }

        });


        // Releasing the dashboard button asks for confirmation before leaving, see
        // confirmationAlertBox.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:

                        dashBoardButton.setAlpha(1.0f);
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }
        });

        // Reset rebuilds every spinner and clears the stored filter strings so the next search
        // starts from empty filters.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0f);
                        // Rebuilds the application status, branch and sales stage adapters; the
                        // new sales stage adapter drives the lead status list again through its
                        // listener.
                        loadSpinnersData();
                        // If no product reply has arrived yet, productList is null, the loop
                        // inside loadProductSpinnerData throws and is caught, and the spinner
                        // holds only "Please Select"; loadDispostionSpinnerData below behaves the
                        // same way.
                        loadProductSpinnerData(productList);
                        // Clears the sub product choices, since the server only sends them after a
                        // product is picked.
                        loadSubProductData(null);
                        subproductidspinner.setAdapter(null);
                        loadDispostionSpinnerData(dispositionCodePojos);

                        // Mirrors of the spinner and text values are cleared too, because
                        // setSpinnerData and createJsonObject read these fields rather than the
                        // widgets alone.
                        product="";
                        subProduct="";
                        selectedProduct=null;
                        selectedSubProduct=null;
                        selectedDispostion=null;
                        dispositionCode="";
                        customerName.setText("");
                        customerNameString="";
                        nextActionDateEditText.setText("");
                        actionDateString="";
                        applicationStatus="";
                        applicationNumberString="";
                        branchIDSting="";
                        applicationNumber.setText("");

                        return true;
                }
                return false;
            }
        });

        // Stores the chosen product's id (the "Please Select" entry has id ""), shows the loan
        // value row only for the product named "Secured Car Loan", and asks the server for that
        // product's sub products.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Product selectedItem_product = (Product) productSpinner.getSelectedItem();
                if (selectedItem_product != null) {
                    product = selectedItem_product.getId();
                    selectedProduct = selectedItem_product;
                    if(selectedItem_product.getProductName()!=null && selectedItem_product.getProductName().equalsIgnoreCase("Secured Car Loan")){
                        loanValueLayout.setVisibility(View.VISIBLE);
                    }else{
                        loanValueLayout.setVisibility(View.GONE);
                    }
                    // Position 0 is the "Please Select" entry added by loadProductSpinnerData, so
                    // no sub product request is sent for it; real products start at 1.
                    if(position>0){
                        ServerAPIWrapper.getCategoryItemByParentId(activity,product,currentFragmentContext);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps both the id and the display value of the chosen branch; only the id goes into the
        // search body.
        branchidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Options selectedItem_branch = (Options) branchidspinner.getSelectedItem();
                if (selectedItem_branch != null) {
                    branchIDSting = selectedItem_branch.getId();
                    branchNameSting = selectedItem_branch.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The sub product spinner is wrapped in NothingSelectedSpinnerAdapter, so its selected
        // item can be null; that case clears the sub product filter.
        subproductidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                SubProduct selectedItem_subproduct = (SubProduct) subproductidspinner.getSelectedItem();
                if (selectedItem_subproduct != null) {
                    subProduct=selectedItem_subproduct.getId();
                    selectedSubProduct = selectedItem_subproduct;
                } else {
                    subProduct="";
                    selectedSubProduct = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Picking a sales stage rebuilds the lead status spinner with that stage's statuses, so
        // lead status choices always follow the current stage.
        salesStageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                GenericSpinnerData selectedItem_sales = (GenericSpinnerData) salesStageSpinner.getSelectedItem();
                if(selectedItem_sales != null){
                    saleStageStr = selectedItem_sales.getName();
                }
                // If the selected item is null, saleStageStr keeps its last value, and the lead
                // status list is rebuilt for that earlier stage.
                loadLeadForSales(saleStageStr);
                // Wraps each status text in a GenericSpinnerData with only a name set, because
                // GenericAdapter takes that type.
                leadStatusListId = new ArrayList<>();
                for(String statusList : leadStatusList){
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setName(statusList);
                    leadStatusListId.add(spinnerData);

                }
                GenericAdapter genericAdapter = new GenericAdapter(activity,leadStatusListId);
                leadStatusSpinner.setAdapter(genericAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Copies the chosen status text into leadStageStr, which createJsonObject sends as
        // xLeadStatusTSA.
        leadStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                GenericSpinnerData selectedItem_leadStatus = (GenericSpinnerData)leadStatusSpinner.getSelectedItem();
                if(selectedItem_leadStatus != null){
                    leadStageStr = selectedItem_leadStatus.getName();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The filter uses the disposition's code, not its id; setSpinnerData uses the id only to
        // spot the placeholder.
        dispositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                DispositionCodePojo selectedItem_disposition = (DispositionCodePojo)dispositionSpinner.getSelectedItem();
                if (selectedItem_disposition != null) {
                    dispositionCode=selectedItem_disposition.getCode();
                    selectedDispostion = selectedItem_disposition;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens a date picker that starts on today and writes the picked date into the field as
        // dd-MM-yyyy; setSpinnerData converts that text later.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear3 = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, so 1 is added; day 5 with month index 2
                        // gives "05-03-" followed by the year, each part zero-padded to two
                        // digits.
                        int mnth = month + 1;
                        nextActionDateEditText.setText((day < 10 ? "0" + day
                                : day)
                                + "-"
                                + (mnth < 10 ? "0" + mnth : mnth)
                                + "-" + year);
                    }
                }, mYear3, mMonth, mDay);

                // Limit the selectable range to one month before and after today
                try {

                    java.util.Calendar cal = java.util.Calendar.getInstance();
                    // Calendar is lenient by default, so stepping past December or before January
                    // rolls the year. For example, the 15th of March gives a range from the 15th
                    // of February to the 15th of April, and the 31st of March moves on to the 1st
                    // of May because April has no 31st.
                    cal.set(java.util.Calendar.MONTH, java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1);

                    Calendar calMin = Calendar.getInstance();
                    calMin.set(Calendar.MONTH, c
                            .get(Calendar.MONTH) - 1);
                    // Both limits keep the current time of day, so the picker allows the days from
                    // one month back to one month ahead.
                    datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMinDate(calMin.getTimeInMillis());

                } catch (Exception e) {
                }
                datePickerDialog.show();

            }
        });

        // On release, and only when online, the search re-reads the form, builds the JSON body and
        // sends it; the reply is handled in the GET_SEARCH_MY_LEADS branch of onTaskCompleted.
        searchBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {


                    case MotionEvent.ACTION_DOWN:

                        searchBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        searchBtn.setAlpha(1.0f);
                        if(E2EHelper.isOnline(activity)) {
                            // Must run before createJsonObject, because it copies the current
                            // widget values into the fields that createJsonObject serializes.
                            setSpinnerData();
                            String jsonObject = createJsonObject();
                            ServerAPIWrapper.getSearchMyLeads(activity,jsonObject,currentFragmentContext);
                        } else {
                            CommonHelper.showCustomAlert(activity,
                                    getActivity().getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Serializes the current filter fields into the search request body; each key is accumulated
     * once into a fresh object, so each holds a single value. onTaskCompleted calls it again to
     * hand the same filters to the parent fragment.
     */
    private String createJsonObject() {
        // actionDateString has already been converted once by DateHelper.dateFormater_Ummeed in
        // setSpinnerData; this second helper makes the value sent as nextActionDateTime.
        String createdFrom = DateHelper.dateFormater_My_Lead(actionDateString);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.accumulate("applicationStatus", applicationStatus);
            jsonObject.accumulate("applicationNumber", applicationNumberString);
            jsonObject.accumulate("ProductId", product);
            jsonObject.accumulate("SubproductId", subProduct);
            jsonObject.accumulate("BranchId", branchIDSting);
            jsonObject.accumulate("customerName", customerNameString);
            jsonObject.accumulate("nextActionDateTime", createdFrom);
            jsonObject.accumulate("dispositionCode", dispositionCode);
            jsonObject.accumulate("xSalesStageTSA", saleStageStr);
            jsonObject.accumulate("xLeadStatusTSA", leadStageStr);
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Re-reads every widget into its mirror field just before a search; for each spinner, the
     * placeholder entry maps to "".
     */
    private void setSpinnerData() {
        // Position 0 is "Please Select", so it gives an empty status; any other position sends the
        // entry's name.
        applicationStatusAdapter = applicationstatusidspinner.getSelectedItemPosition() != 0 ? (GenericSpinnerData) applicationstatusidspinner.getSelectedItem():null;
        if(applicationStatusAdapter!= null){
            applicationStatus = applicationStatusAdapter.getName();
        }else{
            applicationStatus = "" ;
        }

        loanValue=loanValueEt.getText().toString().trim();
        applicationNumberString=applicationNumber.getText().toString().trim();

        // Product and sub product use the selected object's id; a null selection or the
        // placeholder's empty id both give "".
        if(selectedProduct==null && selectedProduct==null){
            product="";
        }else if(selectedProduct!=null && !selectedProduct.getId().equalsIgnoreCase("")){
            product=selectedProduct.getId();
        }else if(selectedProduct!=null && selectedProduct.getId().equalsIgnoreCase("")){
            product="";
        }
        // The placeholder disposition has id "" and no code set here, so an empty id sends ""
        // while any other entry sends its code.
        if(selectedDispostion==null){
            dispositionCode="";
        }else if(selectedDispostion!=null && !selectedDispostion.getId().equalsIgnoreCase("")){
            dispositionCode=selectedDispostion.getCode();
        }else if(selectedDispostion!=null && selectedDispostion.getId().equalsIgnoreCase("")){
            dispositionCode="";
        }
        try {
            if(selectedSubProduct==null && selectedSubProduct==null){
                subProduct="";
            }else if(selectedSubProduct!=null && !selectedSubProduct.getId().equalsIgnoreCase("")){
                subProduct=selectedSubProduct.getId();
            }else if(selectedSubProduct!=null && selectedSubProduct.getId().equalsIgnoreCase("")){
                subProduct="";
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            if(product.equals("")){
                isEmpty=false;
            }else{
                isEmpty=true;

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The date field holds dd-MM-yyyy text from the picker, or "" after a reset; DateHelper
        // turns it into the form createJsonObject expects.
        actionDateString = DateHelper.dateFormater_Ummeed(nextActionDateEditText.getText().toString());
        customerNameString = customerName.getText().toString();
    }

    /**
     * Builds the application status, branch and sales stage spinners from data held locally, so it
     * needs no server reply and is safe to call again on reset.
     */
    private void loadSpinnersData() {

        // "Please Select" becomes the first entry with id "", and setSpinnerData treats position 0
        // as no status; every other status uses its own text as both id and name.
        ArrayList<String> applicationStatusArray = new ArrayList<>();
        applicationStatusArray.add("Please Select");
        applicationStatusArray.add("Level1Submitted");
        applicationStatusArray.add("Level2Submitted");
        applicationStatusArray.add("LoggedIn");
        applicationStatusArray.add("CreditQueryOpened");
        applicationStatusArray.add("CreditQueryClosed");
        applicationStatusArray.add("CreditRejected");
        applicationStatusArray.add("HCMAppraised");
        applicationStatusArray.add("SavedAsDraft");
        applicationStatusArray.add("FinalApproved");
        applicationStatusArray.add("LeadDropped");
        applicationStatusArray.add("Stopped");

        applicationStatusListWithId = new ArrayList<>();
        for(String appStatus: applicationStatusArray){
            GenericSpinnerData spinnerData = new GenericSpinnerData();
            if(appStatus.equalsIgnoreCase("Please Select")){
                spinnerData.setId("");
            }else{
                spinnerData.setId(appStatus);
            }
            spinnerData.setName(appStatus);
            applicationStatusListWithId.add(spinnerData);
        }

        // Sales stage entries carry only a name, which is the exact text loadLeadForSales matches
        // on.
        saleStageListId = new ArrayList<>();
        for(String appStatus: salesStageList){
            GenericSpinnerData spinnerData = new GenericSpinnerData();
            spinnerData.setName(appStatus);
            saleStageListId.add(spinnerData);
        }

        GenericAdapter genericAdapter = new GenericAdapter(activity, applicationStatusListWithId);
        applicationstatusidspinner.setAdapter(genericAdapter);

        // The branch list comes from getDropDownData; if no branch values are cached under
        // ALL_BRANCH_KEY, this spinner gets an empty list with no placeholder.
        UmeedGenericAdapter umeedGenericAdapter = new UmeedGenericAdapter(activity, getDropDownData(ALL_BRANCH_KEY));
        branchidspinner.setAdapter(umeedGenericAdapter);

        GenericAdapter salesadapter = new GenericAdapter(activity, saleStageListId);
        salesStageSpinner.setAdapter(salesadapter);

    }

    /**
     * Puts a "Please Select" product with id "" first and then the server products in order, so
     * real products start at position 1, which the product listener depends on.
     */
    private void loadProductSpinnerData(Product[] productList) {
        List<Product> productListWithId = new ArrayList<>();
        Product object=new Product();
        object.setProductName("Please Select");
        object.setName("Please Select");
        object.setId("");
        productListWithId.add(object);
        // A null array makes the for-each throw NullPointerException; it is caught and logged,
        // leaving only the placeholder.
        try {
            for(Product category: productList){
                productListWithId.add(category);
            }
        }catch (Exception ex){
            Log.e("","error",ex);
        }

        ProductSpinnerAdapter productSpinnerAdapter=new ProductSpinnerAdapter(activity, productListWithId);

        this.productSpinner.setAdapter(productSpinnerAdapter);
    }
    /**
     * Same layout as the product spinner: a placeholder with id "" first, then the server codes,
     * and a null array leaves only the placeholder.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] dispotionList){

        List<DispositionCodePojo> dispotionListWithId;
        dispotionListWithId = new ArrayList<DispositionCodePojo>();
        DispositionCodePojo object=new DispositionCodePojo();
        object.setName("Please Select");
        object.setId("");
        dispotionListWithId.add(object);

        try {
            for(DispositionCodePojo dispotionCode: dispotionList){
                dispotionListWithId.add(dispotionCode);
            }
        }catch(Exception ex){
            Log.e("","error",ex);
        }

        DispostionCodeAdapter dispostionCodeAdapter=new DispostionCodeAdapter(activity, dispotionListWithId);
        this.dispositionSpinner.setAdapter(dispostionCodeAdapter);
    }

    /**
     * A non-null list is shown through NothingSelectedSpinnerAdapter, which uses
     * R.layout.emptylayout for the state where nothing is picked; null removes the adapter so the
     * spinner shows nothing.
     */
    private void loadSubProductData(List<SubProduct> SubproductList) {
        if(SubproductList!=null){
            try {
                SubProductSpinnerAdapter subProductSpinnerAdapter=new SubProductSpinnerAdapter(activity, SubproductList);
                subproductidspinner.setAdapter(new NothingSelectedSpinnerAdapter(
                        subProductSpinnerAdapter,
                        R.layout.emptylayout, activity)
                );
            }catch (Exception ex){
                Log.e("","Error while extracting data from shared pref", ex);
            }
        }
        else{
            subproductidspinner.setAdapter(null);
        }

    }

    private void initializeViews(View rootView) {
        // Must be set before onCreateView makes its first server call, which passes this field as
        // the callback.
        currentFragmentContext=this;
        backButton = (Button) rootView.findViewById(R.id.backbutton);
        saveButton = (Button) rootView.findViewById(R.id.savebtn);
        dashBoardButton = (Button) rootView.findViewById(R.id.homebutton);
        resetButton = (Button) rootView.findViewById(R.id.resetbtn);
        forwardButton = (Button) rootView.findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) rootView.findViewById(R.id.mybanklogo);
        // Save and forward buttons start dimmed to 0.6 alpha, the same level the touch handlers
        // use for a pressed button.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        this.rootView = (LinearLayout)rootView.findViewById(0);
        docNameId = (TextView) rootView.findViewById(R.id.docName_id);
        applicationStatusTV = (TextView)rootView.findViewById(R.id.applicationStatusTV);
        applicationstatusidspinner = (Spinner)rootView.findViewById(R.id.applicationstatusidspinner);
        productLabel = (TextView)rootView.findViewById(R.id.product_label);
        productSpinner = (Spinner)rootView.findViewById(R.id.product_id);
        subProductTV = (TextView)rootView.findViewById(R.id.subProductTV);
        subproductidspinner = (Spinner)rootView.findViewById(R.id.subproductidspinner);
        applicationNumberTV = (CustomTextView)rootView.findViewById(R.id.applicationNumberTV);
        applicationNumber = (CustomEditText)rootView.findViewById(R.id.application_number);
        customerNameTV = (CustomTextView)rootView.findViewById(R.id.customerNameTV);
        customerName = (CustomEditText)rootView.findViewById(R.id.customer_name);
        actionDateTV = (CustomTextView)rootView.findViewById(R.id.actionDateTV);
        nextActionDateEditText = (EditText) rootView.findViewById(R.id.nextActionDateEditText);
        diposiotionTV = (TextView)rootView.findViewById(R.id.diposiotionTV);
        dispositionSpinner = (Spinner)rootView.findViewById(R.id.dispospinner);
        branchIdTV = (TextView)rootView.findViewById(R.id.branchIdTV);
        branchidspinner = (Spinner)rootView.findViewById(R.id.branchidspinner);
        loanValueLayout = (LinearLayout)rootView.findViewById(R.id.loanvalueLayout);
        loanValueEt = (CustomEditText)rootView.findViewById(R.id.loanvalueidet);
        leadstatusidspinner = (Spinner)rootView.findViewById(R.id.leadstatusidspinner);
        searchBtn = (Button) rootView.findViewById(R.id.searchButton_id);
        logOut=(ToggleButton) rootView.findViewById(R.id.issuereceiptlogout);
        visitTypeSpinner = (Spinner)rootView.findViewById(R.id.visitTypeSpinner);
        leadStatusSpinner = (Spinner)rootView.findViewById(R.id.leadStatusSpinnerId);
        salesStageSpinner = (Spinner)rootView.findViewById(R.id.salesStageSpinnerId);
        // This id comes from com.solvavel.crop.R, not this app's R class.
        back = (ImageView)rootView.findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView)rootView.findViewById(R.id.toolbarText);
        toolbarText.setText("My Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Fills the footer through AppUtils.setDateandTime.
        footerTV=(CustomTextView)rootView.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,activity);
    }

    /**
     * Asks for confirmation and opens the Home activity only when "Yes" is tapped.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder dialog = E2EHelper.defaultDialog(activity, "Are you sure you want to go to dashboard ?");
        dialog.setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(
                            DialogInterface dialog, int which) {
                        Intent i = new Intent(activity, Home.class);
                        startActivity(i);
                    }
                });

        // requestWindowFeature must run before the dialog's content is set up, which AlertDialog
        // does on show, so it has to come before show().
        AlertDialog alert = dialog.create();
        alert.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alert.show();
    }

    /**
     * Single callback for every request this fragment makes: a 401 logs out first whatever the
     * request was, then jsonReq is matched by substring to pick the handler. A status of 0 is
     * reported as a lost connection.
     */
    @Override
    public void onTaskCompleted(String jsonReq, String response, int statusCode) {
        if(statusCode==401){

            HomeFragment.logout401error(activity);

        }else if (jsonReq.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
            if(statusCode == 0){
                CommonHelper
                        .showCustomAlert(
                                activity,
                                this.getActivity().getLayoutInflater(),
                                TAG,
                                statusCode+"Couldn't establish internet connection.");
            }else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED){
                try{

                    // Any exception here, including malformed JSON or a parent fragment that is
                    // not a MyLeadsParentFragment, falls into the catch below and shows the "no
                    // data" toast.
                    SearchMyLead[] searchList = new Gson().fromJson(
                            response, SearchMyLead[].class);
                    if(searchList != null && searchList.length >0){
                        SharedPreferences pref = activity.getSharedPreferences(
                                "MyLeadList",
                                activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("MyLeadList",response);
                        // commit writes at once, so the saved list is in place before the parent
                        // fragment is told to switch page.
                        editor.commit();
                        MyLeadsParentFragment page = (MyLeadsParentFragment) getParentFragment();
                        page.setPage(createJsonObject());
                    }else{
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }

            }else {
                // For any other status, the result depends on the last queue reply: if it had
                // data, the stored lead list is set to an empty array and MyLeadListActivity
                // opens; otherwise only the "no data" toast appears.
                if(isdataFound==true){

                    SharedPreferences pref = activity.getSharedPreferences("MyLeadList", activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("MyLeadList","[]");
                    editor.commit();

                    Intent intent = new Intent(activity, MyLeadListActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }
            }

        }else if (jsonReq.contains(E2EConstants.GET_PRODUCTS+1)) {

            if(statusCode == 0){
                CommonHelper
                        .showCustomAlert(
                                activity,
                                this.getActivity().getLayoutInflater(),
                                TAG,
                                statusCode+"Couldn't establish internet connection.");
            }else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED){

                productList = new Gson().fromJson(
                        response, Product[].class);
                loadProductSpinnerData(productList);

            }else {
                CommonHelper
                        .showCustomAlert(
                                activity,
                                this.getActivity().getLayoutInflater(),
                                TAG,
                                statusCode+" Unknown Error. Contact Administrator. ");
            }
        }else if (jsonReq.contains(E2EConstants.GET_PRODUCTS+4)) {

            if(statusCode == 0){
                CommonHelper
                        .showCustomAlert(
                                activity,
                                this.getActivity().getLayoutInflater(),
                                TAG,
                                statusCode+"Couldn't establish internet connection.");
            }else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED){

                dispositionCodePojos = new Gson().fromJson(
                        response, DispositionCodePojo[].class);
                loadDispostionSpinnerData(dispositionCodePojos);
            }else {
                CommonHelper
                        .showCustomAlert(
                                activity,
                                this.getActivity().getLayoutInflater(),
                                TAG,
                                statusCode+" Unknown Error. Contact Administrator. ");
            }
        } else if (jsonReq.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            loadCategoryData(jsonReq, response, statusCode);
        }else if(jsonReq.contains(E2EConstants.GET_SEARCH_MY_QUEUE)){
            if(statusCode == 0){
                CommonHelper
                        .showCustomAlert(
                                activity,
                                this.getActivity().getLayoutInflater(),
                                TAG,
                                statusCode+"Couldn't establish internet connection.");
            }else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED){

                try{
                    SearchMyLead[] searchList = new Gson().fromJson(
                            response, SearchMyLead[].class);
                    if(searchList != null && searchList.length >0){
                        SharedPreferences pref = activity.getSharedPreferences(
                                "MyLeadList",
                                activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("MyLeadList1",response);
                        editor.commit();
                        isdataFound=true;
                    }else{
                        SharedPreferences pref = activity.getSharedPreferences(
                                "MyLeadList",
                                activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("MyLeadList1",response);
                        editor.commit();
                        isdataFound=false;
                    }

                }catch (Exception e){
                    SharedPreferences pref = activity.getSharedPreferences(
                            "MyLeadList",
                            activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("MyLeadList1","[]");
                    editor.commit();
                    isdataFound=false;
                }
            }else{
                SharedPreferences pref = activity.getSharedPreferences(
                        "MyLeadList",
                        activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("MyLeadList1","[]");
                editor.commit();
                isdataFound=false;
            }


        }

    }
    /**
     * Turns a sub product reply into the sub product spinner's contents, with a "Please Select"
     * entry with id "" always first; connection and server errors only show an alert and leave the
     * spinner as it was.
     */
    private void  loadCategoryData(String jsonReq,String response, int statusCode) {
        if(statusCode == 0){
            CommonHelper
                    .showCustomAlert(
                            activity,
                            this.getActivity().getLayoutInflater(),
                            "" ,
                            "Couldn't establish internet connection.");

        }else if (statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED){

            // Fetch the sub products and load them in the sub product spinner
            SubProduct[] subList = new Gson().fromJson(
                    response, SubProduct[].class);
            // Gson returns null for an empty body, which the else branch below handles, so the
            // spinner always gets at least the placeholder entry.
            subProList = new ArrayList<>();
            if(subList != null){
                SubProduct subpro = new SubProduct();
                subpro.setName("Please Select");
                subpro.setId("");
                subProList=new ArrayList<SubProduct>();
                subProList.add(subpro);
                subProList.addAll(Arrays.asList(subList));

            }
            else{
                SubProduct subpro = new SubProduct();
                subpro.setName("Please Select");
                subpro.setId("");
                subProList = new ArrayList<>();
                subProList.add(subpro);
            }

            // After a successful reply the list is never null here, so loadSubProductData always
            // wraps it in NothingSelectedSpinnerAdapter.
            loadSubProductData(subProList);

        }else{
            CommonHelper
                    .showCustomAlert(
                            activity,
                            this.getActivity().getLayoutInflater(),
                            "" ,
                            statusCode+" Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Returns the cached options for the given key with a "PLease Select" entry first. If the key
     * has no entry, it returns an empty list with no placeholder, so the first real option then
     * sits at position 0.
     */
    private static ArrayList<Options> getDropDownData(String masterSpinner){
        ArrayList<Options> dropdownOtions = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(masterSpinner);
        ArrayList<Options> obOptionList=new ArrayList<>();
        if(dropdownOtions!=null){
            obOptionList = new ArrayList<Options>();

            Options obOptions = new Options();
            obOptions.setValue("PLease Select");
            obOptions.setLabel("PLease Select");
            obOptionList.add(obOptions);
            obOptionList.addAll(dropdownOtions);
        }
        return obOptionList;

    }
}
