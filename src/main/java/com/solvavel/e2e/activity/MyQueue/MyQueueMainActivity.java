/*
 * Builds a lead-search form, turns its spinners and text fields into a JSON filter object, sends
 * it to the server, and hands the matching leads to a list screen. onCreate binds the views, fills
 * the spinners whose choices are local, and asks the server for the product and disposition-code
 * lists; every server reply comes back through onTaskCompleted, which fills the server-backed
 * spinners or opens the results. Spinner listeners keep plain string fields such as product,
 * subProduct, dispositionCode, saleStageStr and leadStageStr in step with the user's choices.
 * Choosing a product triggers a sub-product request, and choosing a sales stage rebuilds the
 * lead-status choices. On search, setSpinnerData must run before createJsonObject, because the
 * JSON is built only from those fields.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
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
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as the listener for its own server calls: each request passes this activity,
 * and onTaskCompleted tells the replies apart by their URL.
 */
public class MyQueueMainActivity extends Activity implements OnTaskCompleted{
    private ImageView back;
	private Button saveButton, backButton, dashBoardButton, resetButton, forwardButton, searchBtn;
	private ToggleButton  logOut;
	private TextView  docNameId, applicationStatusTV, productLabel, subProductTV, diposiotionTV, branchIdTV;
	private CustomTextView  toolbarText, applicationNumberTV, customerNameTV, actionDateTV;
	private Spinner  applicationstatusidspinner, productSpinner, subproductidspinner, 
	branchidspinner, leadstatusidspinner, dispositionSpinner, leadStatusSpinner, salesStageSpinner;
	private CustomEditText  applicationNumber, customerName;
	private EditText nextActionDateEditText;
	private LinearLayout rootView , loanValueLayout  ;
    private CustomEditText loanValueEt;
    /**
     * Sales-stage labels in display order; index 0 is an empty entry, so the spinner can start
     * with no stage.
     */
    private ArrayList<String> salesStageList;
    /**
     * Lead-status labels for the sales stage currently chosen, rebuilt in place by
     * loadLeadForSales.
     */
    private ArrayList<String> leadStatusList;
    /**
     * Spinner rows built from the string lists; leadStatusListId is replaced with a new list on
     * every sales-stage selection.
     */
    private List<GenericSpinnerData> applicationStatusListWithId, saleStageListId, leadStatusListId;
	/**
	 * Item chosen in the application-status spinner at search time, or null when the placeholder
	 * at position 0 is chosen.
	 */
	private GenericSpinnerData applicationStatusAdapter;
	private ImageView myBankLogo;
    /**
     * Last disposition codes parsed from the server, kept so the reset button can refill the
     * spinner without a new request.
     */
    private DispositionCodePojo[] dispositionCodePojos;
    private List<SubProduct> subProList;
    private Spinner visitTypeSpinner;
    private List<GenericSpinnerData> dispositionCodeListWithId;
    private  final  String TAG= "My Lead Activity";
    /**
     * isEmpty is written by setSpinnerData from whether a product id is set.
     */
    private boolean isEmpty, isdataFound;
    /**
     * product and subProduct hold ids, not names; an empty string means nothing is chosen, and
     * that empty string is what goes into the JSON.
     */
    private String  applicationStatus, product = "", subProduct = "";
    private String  loanValue, branchNameSting="", applicationNumberString, branchIDSting="";
    /**
     * saleStageStr and leadStageStr hold the display labels themselves, which are sent as the
     * sales-stage and lead-status filters.
     */
    private String dispositionCode = "", customerNameString = "",
    actionDateString = "", saleStageStr="", leadStageStr="", json;
    /**
     * Products as parsed from the server reply, kept for the reset button; null until that reply
     * arrives.
     */
    private Product[] productList;
    /**
     * The selected* objects mirror the spinner choices; setSpinnerData derives the id strings from
     * them before each search.
     */
    private Product selectedProduct;
    private SubProduct selectedSubProduct;
    private DispositionCodePojo selectedDispostion;

 /**
  * Holds paging, sort order and several filter groups, with only accessors and a toString that
  * prints every field. Because it is an inner class, each instance is tied to an activity
  * instance.
  */
 class SearchCriteria {
    private Filters teleCallerFilters;
    private Filters lifeCycleFilters;
    private Filters tFlexFilters;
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
    
    public Filters getTeleCallerFilters() {
        return teleCallerFilters;
    }
    public void setTeleCallerFilters(Filters teleCallerFilters) {
        this.teleCallerFilters = teleCallerFilters;
    }
    public Filters getLifeCycleFilters() {
        return lifeCycleFilters;
    }
    public void setLifeCycleFilters(Filters lifeCycleFilters) {
        this.lifeCycleFilters = lifeCycleFilters;
    }
    public Filters gettFlexFilters() {
        return tFlexFilters;
    }
    public void settFlexFilters(Filters tFlexFilters) {
        this.tFlexFilters = tFlexFilters;
    }
    public Filters getFilters() {
        return filters;
    }
    public void setFilters(Filters filters) {
        this.filters = filters;
    }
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
        return "SearchCriteria [teleCallerFilters=" + teleCallerFilters
            + ", lifeCycleFilters=" + lifeCycleFilters + ", tFlexFilters="
            + tFlexFilters + ", filters=" + filters + ", page=" + page
            + ", rows=" + rows + ", sortIndex=" + sortIndex
            + ", sortDescendingOrder=" + sortDescendingOrder
            + ", mobileFilters=" + mobileFilters + "]";
    }
  }

 /**
  * Holds one flag marking a request as coming from the mobile client; toString prints it.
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
  * Looks up the server-supplied master options for key and returns a new list with a "PLease
  * Select" row first, so spinner position 0 is always the prompt; for example, 3 branch options
  * become 4 rows. When the key has no entry, the returned list is empty and has no prompt row. The
  * shared master list itself is not modified; its entries are copied into the new list.
  */
 private static ArrayList<Options> getDropDownData(String key) {
     ArrayList<Options> listOptions=FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
     ArrayList<Options> arrList=new ArrayList<Options>();
     if(listOptions!=null) {
         arrList = new ArrayList<>();
         Options options = new Options();
         options.setValue("PLease Select");
         options.setLabel("PLease Select");
         arrList.add(options);
         arrList.addAll(listOptions);
     }
     return arrList;
 }
    /**
     * Order matters here: views must be bound before any listener or adapter is set, and
     * salesStageList must exist and be filled before loadSpinnersData turns it into spinner rows.
     * The two server requests pass this activity as the callback, so the product and disposition
     * spinners are filled later in onTaskCompleted, not here.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_queue_main);
        initializeViews();
        salesStageList = new ArrayList<String>();
        leadStatusList = new ArrayList<String>();
        addleadandsalesData(); 
        // Until the product reply is handled, productList stays null, and a reset in that window
        // shows only the placeholder row.
        ServerAPIWrapper.getProductList(MyQueueMainActivity.this, "1", null);
        ServerAPIWrapper.getDispostionCode(MyQueueMainActivity.this, "4", null);
        loadSpinnersData();
        setActionOnView();
        E2EConstants.ON_BACK_PRESSED = 0;
    }
    /**
     * Fills the fixed sales-stage labels; the leading empty string becomes the first spinner row,
     * and loadLeadForSales maps that empty label to a single empty lead status. Each label here
     * must match a branch string in loadLeadForSales, ignoring case, or the lead-status list is
     * left unchanged when that stage is picked.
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
     * Replaces leadStatusList with the statuses allowed for the given sales-stage label, matched
     * ignoring case. Each matched branch clears the list first, so entries from a previous stage
     * never mix in; a label that matches no branch leaves the list as it was. For example, the
     * stages starting F1, F2 and F3 all yield the same ten statuses, while the empty label yields
     * one empty entry.
     */
    private void loadLeadForSales(String saleStageStr) {
        if(saleStageStr.equalsIgnoreCase("")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("");  
        }else if(saleStageStr.equalsIgnoreCase("P- Xử lý")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
            
        }else if( saleStageStr.equalsIgnoreCase("Cuộc hẹn")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("Hồ sơ hoàn tất");
        }else if(saleStageStr.equalsIgnoreCase("N- Mới")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }  
            leadStatusList.add("N1- Mới");  
        }else if( saleStageStr.equalsIgnoreCase("F1- Theo dõi lần 1") || saleStageStr.equalsIgnoreCase("F2- Theo dõi lần 2") ||   saleStageStr.equalsIgnoreCase("F3- Theo dõi lần 3")){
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
        }else if( saleStageStr.equalsIgnoreCase("NI- Không thích")){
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
        }else if( saleStageStr.equalsIgnoreCase("NE- Không thỏa điều kiện")){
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
        }else if( saleStageStr.equalsIgnoreCase("NE- Không thỏa điều kiện")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        }else if( saleStageStr.equalsIgnoreCase("M- Kết quả cuộc hẹn")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("M1- Hủy khoản vay - Không thể cung cấp giấy tờ");
            leadStatusList.add("M2- Hủy khoản vay - Không có nhu cầu vay nữa");
            leadStatusList.add("M3- Hoàn tất hồ sơ");
        }
        
    }


    /**
     * Wires every listener on the screen. The image-style buttons use touch listeners rather than
     * click listeners so they can dim on press: ACTION_DOWN sets alpha 0.6 and returns true, which
     * keeps the later events of the same gesture coming to the listener, and ACTION_UP restores
     * full alpha and runs the action.
     */
    private void setActionOnView() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    // On cancel nothing is changed here, and the method falls through to return
                    // false.
                    case MotionEvent.ACTION_CANCEL:

                        break;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The external page is opened only when a connection is reported;
                        // otherwise a custom alert explains that the action needs internet.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(), "My Lead Activity",
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyQueueMainActivity.this);
            }

        });

        // The back and dashboard buttons follow the same press pattern; back reuses onBackPressed,
        // so both routes reach Home the same way.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_CANCEL:

                        break;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_CANCEL:

                        break;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        // Leaving for the dashboard goes through a confirmation dialog with a Yes
                        // button.
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }
        });
        // Reset rebuilds every spinner from scratch rather than moving selections, so each spinner
        // returns to its placeholder row. productList and dispositionCodePojos are the cached
        // server lists; if a reply has not arrived yet, they are null and only the placeholder row
        // is shown.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_CANCEL:

                        break;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0f);

                        // loadSpinnersData also recreates the application-status, branch and
                        // sales-stage adapters.
                        loadSpinnersData();
                        loadProductSpinnerData(productList);
                        loadSubProductData(null);
                        subproductidspinner.setAdapter(null);
                        loadDispostionSpinnerData(dispositionCodePojos);

                        // The string fields must be cleared as well as the widgets, because
                        // createJsonObject reads the fields, not the widgets. saleStageStr,
                        // leadStageStr and branchNameSting are not cleared here; they change only
                        // when their spinners report a selection.
                        product = "";
                        subProduct = "";
                        selectedProduct = null;
                        selectedSubProduct = null;
                        selectedDispostion = null;

                        dispositionCode = "";
                        customerName.setText("");
                        customerNameString = "";
                        nextActionDateEditText.setText("");
                        actionDateString = "";

                        applicationStatus = "";
                        applicationNumberString = "";
                        branchIDSting = "";
                        applicationNumber.setText("");
                        return true;
                }
                return false;
            }
        });

        // Product selection stores the id and, for any real product, asks the server for its
        // sub-products, whose reply arrives in loadCategoryData. Choosing the placeholder instead
        // drops the sub-product adapter and clears the sub-product choice, so a sub-product left
        // over from another product is not sent.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                     @Override
                                                     public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                                                int position, long arg3) {
                                                         Product selectedProduct = (Product) productSpinner.getSelectedItem();
                                                         if (selectedProduct != null) {

                                                             product = selectedProduct.getId();
                                                             MyQueueMainActivity.this.selectedProduct = selectedProduct;
                                                             // The loan-value row is shown only for a product
                                                             // named "Secured Car Loan", compared ignoring case,
                                                             // and is hidden for every other product, including
                                                             // the placeholder.
                                                             if (selectedProduct.getProductName() != null && selectedProduct.getProductName().equalsIgnoreCase("Secured Car Loan")) {
                                                                 loanValueLayout.setVisibility(View.VISIBLE);
                                                             } else {
                                                                 loanValueLayout.setVisibility(View.GONE);
                                                             }
                                                             // Position 0 is the placeholder added in
                                                             // loadProductSpinnerData, so only later positions
                                                             // trigger a request; each new product choice issues
                                                             // a new request.
                                                             if (position > 0) {

                                                                 ServerAPIWrapper.getCategoryItemByParentId(MyQueueMainActivity.this, product, null);

                                                             } else {
                                                                 loadSubProductData(null);
                                                                 MyQueueMainActivity.this.selectedSubProduct = null;
                                                                 subProduct = "";
                                                             }
                                                         }
                                                     }

                                                     @Override
                                                     public void onNothingSelected(AdapterView<?> arg0) {

                                                     }

                                                 }
        );
        // Branch selection keeps both the option's id, which is sent as BranchId, and its value; a
        // null item leaves the previous branch in place.
        branchidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                      @Override
                                                      public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                                                 int position, long arg3) {
                                                          Options branchLoad = (Options) branchidspinner.getSelectedItem();
                                                          if (branchLoad != null) {
                                                              branchIDSting = branchLoad.getId();
                                                              branchNameSting = branchLoad.getValue();
                                                          }
                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> arg0) {

                                                      }

                                                  }
        );

        // A null selected item clears both the sub-product id string and the object, so the two
        // stay consistent.
        subproductidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                          @Override
                                                          public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                                                     int position, long arg3) {
                                                              SubProduct selectedSubProduct = (SubProduct) subproductidspinner
                                                                  .getSelectedItem();
                                                              if (selectedSubProduct != null) {

                                                                  subProduct = selectedSubProduct.getId();
                                                                  MyQueueMainActivity.this.selectedSubProduct = selectedSubProduct;
                                                              } else {
                                                                  subProduct = "";
                                                                  MyQueueMainActivity.this.selectedSubProduct = null;
                                                              }
                                                          }

                                                          @Override
                                                          public void onNothingSelected(AdapterView<?> arg0) {

                                                          }

                                                      }
        );

        // Only a non-null item updates the code. The placeholder row is a real item with an empty
        // id, and setSpinnerData turns that into an empty code.
        dispositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                         @Override
                                                         public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                                                    int position, long arg3) {
                                                             DispositionCodePojo selectedDisPosition = (DispositionCodePojo) dispositionSpinner
                                                                 .getSelectedItem();
                                                             if (selectedDisPosition != null) {
                                                                 dispositionCode = selectedDisPosition.getCode();
                                                                 selectedDispostion = selectedDisPosition;
                                                             }
                                                         }

                                                         @Override
                                                         public void onNothingSelected(AdapterView<?> arg0) {

                                                         }

                                                     }
        );
        // Choosing a sales stage rebuilds the lead-status choices: the label is stored,
        // loadLeadForSales refills leadStatusList, and a fresh adapter of name-only rows replaces
        // the lead-status spinner's adapter. leadStageStr is not touched here; it is updated by
        // the lead-status listener once that spinner reports a selection.
        salesStageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                        @Override
                                                        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                                                   int position, long arg3) {
                                                            GenericSpinnerData salesload = (GenericSpinnerData) salesStageSpinner.getSelectedItem();
                                                            // If no item is reported, the previous stage label
                                                            // is reused, so the lead list is rebuilt for the old
                                                            // stage.
                                                            if (salesload != null) {
                                                                saleStageStr = salesload.getName();
                                                            }

                                                            loadLeadForSales(saleStageStr);

                                                            // Rows carry only a name, so leadStageStr later
                                                            // receives the label text itself rather than an id.
                                                            leadStatusListId = new ArrayList<GenericSpinnerData>();
                                                            for(String leadStatus : leadStatusList){
                                                                GenericSpinnerData genericSpinnerData =new GenericSpinnerData();
                                                                genericSpinnerData.setName(leadStatus);
                                                                leadStatusListId.add(genericSpinnerData);
                                                            }
                                                            GenericAdapter leadAdapter = new GenericAdapter(
                                                                MyQueueMainActivity.this, leadStatusListId);
                                                            // A new adapter is set even when the same stage is
                                                            // chosen again, so the lead-status choices always
                                                            // start over.
                                                            leadStatusSpinner.setAdapter(leadAdapter);

                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> arg0) {

                                                        }

                                                    }
        );

        // Keeps the displayed lead-status label as the value sent under xLeadStatusTSA.
        leadStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                        @Override
                                                        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                                                   int position, long arg3) {
                                                            GenericSpinnerData genericSpinnerData = (GenericSpinnerData) leadStatusSpinner.getSelectedItem();
                                                            if (genericSpinnerData != null) {
                                                                leadStageStr = genericSpinnerData.getName();
                                                            }

                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> arg0) {

                                                        }

                                                    }
        );


        // Tapping the date field opens a date picker that starts on today, writes the choice as
        // dd-MM-yyyy, and limits the choice to about one month either side of now.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {

                                                      @Override
                                                      public void onClick(View v) {
                                                          @SuppressWarnings("deprecation")
                                                          Calendar cm = Calendar.getInstance();
                                                          int year = cm.get(Calendar.YEAR);
                                                          int month = cm.get(Calendar.MONTH);
                                                          int day = cm.get(Calendar.DAY_OF_MONTH);

// date picker dialog
                                                          DatePickerDialog datePickerDialog = new DatePickerDialog(
                                                              MyQueueMainActivity.this,
                                                              DatePickerDialog.THEME_HOLO_LIGHT,
                                                              new DatePickerDialog.OnDateSetListener() {

                                                                  @Override
                                                                  public void onDateSet(DatePicker view,
                                                                                        int year, int monthOfYear, int dayOfMonth) {

                                                                      // DatePicker months are zero-based, so 1 is added
                                                                      // before display; with dayOfMonth 5 and monthOfYear
                                                                      // 2, the text becomes "05-03-" followed by the year.
                                                                      monthOfYear = monthOfYear + 1;

                                                                      // Day and month are zero-padded to two digits, so
                                                                      // setSpinnerData always receives a fixed-width
                                                                      // dd-MM-yyyy string.
                                                                      nextActionDateEditText.setText(new StringBuilder()
                                                                              .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).append("-").append((monthOfYear < 10) ? "0" + monthOfYear : monthOfYear)
                                                                              .append("-").append(year).toString());
                                                                  }
                                                              }, year, month, day);
                                                          // Calendar is lenient by default, so a month of 12
                                                          // or -1 rolls into the next or previous year; from a
                                                          // December date, the maximum lands in January of the
                                                          // following year. Any exception while setting the
                                                          // limits is ignored, and the picker opens without
                                                          // them.
                                                          try {
                                                              Calendar cFutMax = Calendar.getInstance();
                                                              cFutMax.set(Calendar.MONTH, cFutMax.get(Calendar.MONTH) + 1);
                                                              Calendar cFutMin = Calendar.getInstance();
                                                              cFutMin.set(Calendar.MONTH, cFutMin.get(Calendar.MONTH) - 1);
                                                              datePickerDialog.getDatePicker().setMaxDate(cFutMax.getTimeInMillis());
                                                              datePickerDialog.getDatePicker().setMinDate(cFutMin.getTimeInMillis());
                                                          } catch (Exception ex) {
                                                          }
                                                          datePickerDialog.show();

                                                      }
                                                  }
        );
        // Search copies the widgets into the fields, builds the JSON and sends it; the reply is
        // handled in the GET_SEARCH_MY_QUEUE branch of onTaskCompleted. Unlike the other buttons,
        // cancel restores full alpha here.
        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        searchBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        searchBtn.setAlpha(1.0f);
                        break;
                    case MotionEvent.ACTION_UP:
                        searchBtn.setAlpha(1.0f);
                        if (E2EHelper.isOnline(MyQueueMainActivity.this)) {
                            // setSpinnerData must come first, because createJsonObject reads only
                            // the fields it fills.
                            setSpinnerData();
                            String json = createJsonObject();
                            ServerAPIWrapper.getSearchMyQueue(MyQueueMainActivity.this, json);
                        } else {
                            CommonHelper.showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(), "My Lead Activity",
                                "Need internet connection to complete this action.");}
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Builds the search body with ten keys from the fields filled by setSpinnerData and the
     * spinner listeners; empty strings stand for no filter. The action date passes through a
     * second DateHelper conversion here, after setSpinnerData has already converted the field text
     * once.
     */
    private String createJsonObject() {
        String nextActionDateTime = DateHelper.dateFormater_My_Lead(actionDateString);
        JSONObject jsonobj = new JSONObject();

        try {
            jsonobj.accumulate("applicationStatus", applicationStatus);
            jsonobj.accumulate("applicationNumber", applicationNumberString);
            jsonobj.accumulate("ProductId", product);
            jsonobj.accumulate("SubproductId", subProduct);
            jsonobj.accumulate("BranchId", branchIDSting);
            jsonobj.accumulate("customerName", customerNameString);
            jsonobj.accumulate("nextActionDateTime", nextActionDateTime);
            jsonobj.accumulate("dispositionCode", dispositionCode);
            jsonobj.accumulate("xSalesStageTSA", saleStageStr);
            jsonobj.accumulate("xLeadStatusTSA", leadStageStr);

        } catch (JSONException e) {
            // On a JSONException, the keys added before the failure are kept and the partial
            // object is still returned.
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }

        return jsonobj.toString();
    }


    /**
     * Copies the current form state into the fields that createJsonObject sends. For product,
     * disposition and sub-product, a null selection and a selection with an empty id (the
     * placeholder rows) both yield an empty string. Otherwise the id is used for product and
     * sub-product, and the code is used for disposition.
     */
    private void setSpinnerData() {

        // Position 0 of the application-status spinner is its "Please Select" row, so it maps to a
        // null item and then to an empty status.
        applicationStatusAdapter = applicationstatusidspinner.getSelectedItemPosition() == 0 ? null
            : (GenericSpinnerData) applicationstatusidspinner.getSelectedItem();
        applicationStatus = applicationStatusAdapter != null ? applicationStatusAdapter.getName() : "";
        // loanValue is read from its field even when the loan-value row is hidden.
        loanValue = loanValueEt.getText().toString().trim();
        applicationNumberString = applicationNumber.getText().toString().trim();
        if (selectedProduct == null) {
            product = "";
        } else if (selectedProduct != null && !selectedProduct.getId().equalsIgnoreCase("")) {
            product = selectedProduct.getId();
        } else if (selectedProduct != null && selectedProduct.getId().equalsIgnoreCase("")) {
            product = "";
        } else {
            product = "";
        }
        if (selectedDispostion == null) {
            dispositionCode = "";
        } else if (selectedDispostion != null && !selectedDispostion.getId().equalsIgnoreCase("")) {
            dispositionCode = selectedDispostion.getCode();
        } else if (selectedDispostion != null && selectedDispostion.getId().equalsIgnoreCase("")) {
            dispositionCode = "";
        } else {
            dispositionCode = "";
        }
        try {
            if (selectedSubProduct == null) {
                subProduct = "";
            } else if (selectedSubProduct != null && !selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = selectedSubProduct.getId();
            } else if (selectedSubProduct != null && selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = "";
            } else {
                subProduct = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // isEmpty ends up false when no product id is set and true when one is.
        try {
            if (product.equals("")) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The raw dd-MM-yyyy text from the date field is converted by DateHelper before being
        // stored; an empty field is passed through the same call.
        actionDateString = DateHelper.dateFormater_Ummeed(nextActionDateEditText.getText().toString());
        customerNameString = customerName.getText().toString();
    }

    /**
     * Builds the adapters for the spinners whose choices are fixed or come from the master
     * dropdown data: application status, branch and sales stage. Sales-stage rows carry only a
     * name taken from salesStageList, so that list must be filled before this runs.
     */
    private void loadSpinnersData() {

        List<String> applicationStatusList = new ArrayList<String>();
        applicationStatusList.add("Please Select");
        applicationStatusList.add("Level1Submitted");
        applicationStatusList.add("Level2Submitted");
        applicationStatusListWithId = new ArrayList<GenericSpinnerData>();
        for(String applicationStatus : applicationStatusList){
            GenericSpinnerData genericSpinnerData =new GenericSpinnerData();
            // Application-status rows use the status name as their id, except the "Please Select"
            // row, which gets an empty id.
            if(applicationStatus.equalsIgnoreCase("Please Select")) {
                genericSpinnerData.setId("");
            }else {
                genericSpinnerData.setId(applicationStatus);
            }
            genericSpinnerData.setName(applicationStatus);
            applicationStatusListWithId.add(genericSpinnerData);
        }

        saleStageListId = new ArrayList<GenericSpinnerData>();
        for(String salesStage : salesStageList){
            GenericSpinnerData genericSpinnerData =new GenericSpinnerData();
            genericSpinnerData.setName(salesStage);
            saleStageListId.add(genericSpinnerData);
        }
        GenericAdapter genericAdapter = new GenericAdapter(MyQueueMainActivity.this, applicationStatusListWithId);
        applicationstatusidspinner.setAdapter(genericAdapter);
        // Branch options come from the "branchHub" master list with a prompt row first; if the key
        // is missing, the spinner gets an adapter over an empty list.
        UmeedGenericAdapter umeedGenericAdapter = new UmeedGenericAdapter(this, getDropDownData("branchHub"));
        branchidspinner.setAdapter(umeedGenericAdapter);
        GenericAdapter salesAdapter = new GenericAdapter(MyQueueMainActivity.this, saleStageListId);
        salesStageSpinner.setAdapter(salesAdapter);
    }

    /**
     * Puts a "Please Select" product with an empty id at position 0, then the server products in
     * their given order; the product listener treats position 0 as no product. A null array makes
     * the loop throw, which is caught and logged, leaving only the placeholder row.
     */
    private void loadProductSpinnerData(Product[] pl) {

        List<Product> productList = new ArrayList<Product>();
        Product objectProduct = new Product();

        objectProduct.setProductName("Please Select");
        objectProduct.setName("Please Select");
        objectProduct.setId("");
        productList.add(objectProduct);

        try {
            for (Product product : pl) {
                productList.add(product);
            }
        } catch (Exception e) {
            Log.e("", "error", e);
        }
        ProductSpinnerAdapter productsListAdapter = new ProductSpinnerAdapter(
                MyQueueMainActivity.this, productList);
        productSpinner.setAdapter(productsListAdapter);
    }

    /**
     * Uses the same pattern for disposition codes: a placeholder with an empty id first, then the
     * server list. A null array leaves only the placeholder.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] dispostionCodePojos) {

        List<DispositionCodePojo> dispostionCodeList = new ArrayList<DispositionCodePojo>();
        DispositionCodePojo dispositionCodePojo = new DispositionCodePojo();

        dispositionCodePojo.setName("Please Select");
        dispositionCodePojo.setId("");
        dispostionCodeList.add(dispositionCodePojo);

        try {
            for (DispositionCodePojo dcPojo : dispostionCodePojos) {
                dispostionCodeList.add(dcPojo);
            }
        } catch (Exception e) {
            Log.e("", "error", e);
        }
        DispostionCodeAdapter dispostionCodeAdapter = new DispostionCodeAdapter(
            MyQueueMainActivity.this, dispostionCodeList);
        dispositionSpinner.setAdapter(dispostionCodeAdapter);
    }

    /**
     * A non-null list is shown through NothingSelectedSpinnerAdapter wrapping the sub-product
     * adapter with the empty layout. Null removes the adapter, so the spinner shows nothing.
     * Exceptions while building the adapter are caught and logged.
     */
    private void loadSubProductData(List<SubProduct> subProList) {
        if (subProList != null) {
            try {
                SubProductSpinnerAdapter subProductAdapter = new SubProductSpinnerAdapter(
                    getApplicationContext(), subProList);
                subproductidspinner.setAdapter(new NothingSelectedSpinnerAdapter(subProductAdapter,
                    R.layout.emptylayout, MyQueueMainActivity.this));

            } catch (Exception e) {
                Log.e("", "Error while extracting data from shared pref", e);
            }
        } else {
            subproductidspinner.setAdapter(null);
        }

    }

    /**
     * Going back always starts the Home activity instead of finishing this one, so this screen
     * stays on the back stack beneath Home. Any exception from starting it is swallowed.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent i = new Intent(MyQueueMainActivity.this, Home.class);
            startActivity(i);
        } catch (Exception e) {

        }
    }

    /**
     * Binds every view by id. The save and forward buttons are only dimmed here and get no
     * listeners in this class. The toolbar title is fixed to "My Queue", and the toolbar back icon
     * reuses onBackPressed.
     */
    private void initializeViews() {
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        rootView = (LinearLayout) findViewById(0);
        docNameId = (TextView) findViewById(R.id.docName_id);
        applicationStatusTV = (TextView) findViewById(R.id.applicationStatusTV);
        applicationstatusidspinner = (Spinner) findViewById(R.id.applicationstatusidspinner);
        productLabel = (TextView) findViewById(R.id.product_label);
        productSpinner = (Spinner) findViewById(R.id.product_id);
        subProductTV = (TextView) findViewById(R.id.subProductTV);
        subproductidspinner = (Spinner) findViewById(R.id.subproductidspinner);
        applicationNumberTV = (CustomTextView) findViewById(R.id.applicationNumberTV);
        applicationNumber = (CustomEditText) findViewById(R.id.application_number);
        customerNameTV = (CustomTextView) findViewById(R.id.customerNameTV);
        customerName = (CustomEditText) findViewById(R.id.customer_name);
        actionDateTV = (CustomTextView) findViewById(R.id.actionDateTV);
        nextActionDateEditText = (EditText) findViewById(R.id.nextActionDateEditText);
        diposiotionTV = (TextView) findViewById(R.id.diposiotionTV);
        dispositionSpinner = (Spinner) findViewById(R.id.dispospinner);
        branchIdTV = (TextView) findViewById(R.id.branchIdTV);
        branchidspinner = (Spinner) findViewById(R.id.branchidspinner);
        loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
        loanValueEt = (CustomEditText) findViewById(R.id.loanvalueidet);
        leadstatusidspinner = (Spinner) findViewById(R.id.leadstatusidspinner);
        searchBtn = (Button) findViewById(R.id.searchButton_id);
        logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
        visitTypeSpinner = (Spinner) findViewById(R.id.visitTypeSpinner);
        leadStatusSpinner = (Spinner) findViewById(R.id.leadStatusSpinnerId);
        salesStageSpinner = (Spinner) findViewById(R.id.salesStageSpinnerId);
        // The back icon id comes from the com.solvavel.crop resource class, not from this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Queue");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Asks for confirmation before opening Home; only a Yes button is added here, and Yes starts
     * Home without finishing this activity.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder builder = E2EHelper.defaultDialog(MyQueueMainActivity.this, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent in = new Intent(MyQueueMainActivity.this, Home.class);
                startActivity(in);
            }
        });
        AlertDialog alert = builder.create();
        // The window background is made transparent and the no-title feature is requested before
        // show, since window features have to be requested before the dialog's content is set up.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }
    /**
     * Single callback for every server reply. Replies are routed by URL substring: GET_PRODUCTS
     * followed by "1" means products, followed by "4" means disposition codes;
     * GET_CATEGORY_ID_BY_PARENT_ID means sub-products, and GET_SEARCH_MY_QUEUE means search
     * results. Within each branch, status 0 is reported as no connection, 200 and 201 as success,
     * and any other code as an error with the code prefixed to the text, for example "0Couldn't
     * establish internet connection." for status 0.
     */
    @Override
    public void onTaskCompleted(String urlString, String result, int statusCode) {
         // The 401 check comes before any URL check, so a 401 on any request logs the user out
         // regardless of which request it answered.
         if (statusCode == 401) {
            HomeFragment.logout401error(MyQueueMainActivity.this);
        } else if (urlString.contains(E2EConstants.GET_PRODUCTS + "1")) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(), "My Lead Activity", statusCode
                        + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The parsed array is kept in productList so the reset button can rebuild the
                // spinner later without a new request.
                productList = new Gson().fromJson(result, Product[].class);
                loadProductSpinnerData(productList);
            } else {
                CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(), "My Lead Activity", statusCode
                        + " Unknown Error. Contact Administrator. ");
            }

        } else if (urlString.contains(E2EConstants.GET_PRODUCTS + "4")) {
            // This branch fills the disposition-code spinner, with the same status handling as the
            // product branch.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(), "My Lead Activity", statusCode
                        + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The codes are stored in dispositionCodePojos for the reset button, then shown
                // with a placeholder row first.
                dispositionCodePojos = new Gson().fromJson(result, DispositionCodePojo[].class);
                loadDispostionSpinnerData(dispositionCodePojos);
            } else {
                CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(), "My Lead Activity", statusCode
                        + " Unknown Error. Contact Administrator. ");
            }
        }
        else if (urlString.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Sub-product replies are passed on with the raw status, so loadCategoryData applies
            // its own status handling.
            loadCategoryData(urlString, result, statusCode);
        }
        else if (urlString.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Lead Activity",
                    statusCode + "Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201){
                try {
                    // A reply that parses to a non-empty array leads to the list screen; the raw
                    // response string, not the parsed array, is what gets saved.
                    SearchMyLead[] searchMyLeads = new Gson().fromJson(result, SearchMyLead[].class);
                    System.out.println("My Queue"+result);
                    if(searchMyLeads!=null && searchMyLeads.length>0) {
                        // commit writes synchronously, so the saved list is stored before
                        // MyQueueListActivity starts.
                        SharedPreferences myQueuePref = getSharedPreferences("MyLeadList", MODE_PRIVATE);
                        SharedPreferences.Editor editor = myQueuePref.edit();
                        editor.putString("MyLeadList",result);
                        editor.commit();
                        Intent intent = new Intent(MyQueueMainActivity.this, MyQueueListActivity.class);
                        startActivity(intent);
                    }else{
                        Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                        // A response that Gson cannot parse is reported the same way as an empty
                        // result.
                        Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Any status other than 0, 200 or 201 also shows the no-data toast rather than
                    // an error alert.
                    Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }
            }
        }

    /**
     * Handles the sub-product reply for the product chosen earlier; urlString is not read. On
     * success, the list starts with a "Please Select" row with an empty id, followed by the parsed
     * sub-products, so a product with 2 sub-products gives 3 rows. Gson returns null for an empty
     * body, and that case yields the placeholder row alone. The list is kept in subProList and
     * handed to loadSubProductData.
     */
    private void loadCategoryData(String urlString, String result, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            SubProduct[] subProducts = new Gson().fromJson(result, SubProduct[].class);
            subProList = new ArrayList<SubProduct>();
            if (subProducts != null) {
                SubProduct subProduct = new SubProduct();
                subProduct.setName("Please Select");
                subProduct.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(subProduct);
                List<SubProduct> list = Arrays.asList(subProducts);
                subProList.addAll(list);
            } else {
                SubProduct defaultSelect = new SubProduct();
                defaultSelect.setName("Please Select");
                defaultSelect.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(defaultSelect);
            }
            loadSubProductData(subProList);
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                "", statusCode + " Unknown Error. Contact Administrator. ");
        }

    }
}
