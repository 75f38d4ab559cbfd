/*
 * Lets a user filter their leads, sends the search to a server and opens a list screen when
 * results come back. onCreate binds the views, asks the server for products, fills the fixed-value
 * spinners and wires the listeners. Server replies for products, sub-products and searches all
 * return through onTaskCompleted, which routes on the service name. Choosing a product requests
 * its sub-products. The search button runs setSpinnerData, which turns every spinner and text
 * field into a SearchCriteria and stores it as JSON in the json field before that string is sent.
 * The product and subProduct strings are shared state written by the spinner listeners and read
 * when the criteria are built, so reset must clear them along with the views.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateComparisionHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.Criteria;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MyLeadSearch;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lint suppression covers the touch listeners below, which handle taps in onTouch without
 * calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyLeadsActivity extends Activity implements OnTaskCompleted {
	private Spinner actionSpinner;
	private String actionNeeded;
	/**
	 * Holds the id of the chosen product; the empty string means no product filter, and
	 * setSpinnerData skips that criterion.
	 */
	private String product = "";
	/**
	 * Holds the id of the chosen sub-product and follows the same empty-means-no-filter rule. A
	 * new product selection resets it to empty.
	 */
	private String subProduct = "";
	private Spinner productSpinner;
	private Spinner subProducSpinner;
	private EditText loanValueEt;
	private LinearLayout loanValueLayout;
	private EditText applicationAgeFromET;
	private EditText applicationAgeToET;
	private Spinner applicationStatusSpinner;
	private String applicationStatus;
	/**
	 * Backing list for the application status spinner. The names in it are the values sent to the
	 * server, and every id is empty.
	 */
	private List<GenericSpinnerData> applicationStatusListWithId;
	private String leadContcated;
	private String loanValue;
	private String leadStatus;
	private String leadDocumentStatus;
	private String applicationAgeFrom;
	private String applicationAgeTo;
	/**
	 * Last product array returned by the server. Reset reuses it to rebuild the product spinner
	 * without a new request. It stays null until the product reply arrives.
	 */
	private Product[] productList;
	/**
	 * Holds the item picked in the application status spinner during the last search build, or
	 * null when the placeholder row is selected.
	 */
	private GenericSpinnerData applicationStatusAdapter;
	private GenericSpinnerData actionNeededAdapter;
	private Spinner leadContactedSpinner;
	private GenericSpinnerData leadContactedAdapter;
	private Spinner leadStatusSpinner;
	private GenericSpinnerData leadStatusAdapter;
	private Spinner leadDocumentStatusSpinner;
	private GenericSpinnerData leadDocumentStatusAdapter;
	private List<GenericSpinnerData> actionNeededListWithId;
	private List<GenericSpinnerData> leadContactedListWithId;
	private List<GenericSpinnerData> leadStatusListWithId;
	private List<GenericSpinnerData> leadDocumentStatusListWithId;
	/**
	 * JSON request body built by setSpinnerData and read by the search button handler right after
	 * it is built.
	 */
	private String json;
	/**
	 * Sub-product list shown in the sub-product spinner. It is created once with a "Select
	 * SubProduct" head entry and then refilled in place on each product change.
	 */
	private List<SubProduct> subProList;
	private ToggleButton logOut;
	private Button backButton;
	private Button saveButton;
	private Button dashBoardButton;
	private Button resetButton;
	private Button forwardButton;
	private ImageView myBankLogo;
	private Button searchBtn;
	/**
	 * Set by setSpinnerData when no field or spinner carries a value; the search handler then
	 * shows an extra toast before searching.
	 */
	private boolean isEmpty;
	private final String TAG = "MyLeadActivity";
	private CustomTextView toolbarText;
	private ImageView back;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initializeViews, because every findViewById call there
		// depends on it.
		setContentView(R.layout.my_leads);
		initializeViews();
		// This call returns before the reply arrives. The product list comes back later through
		// onTaskCompleted, which is why this activity passes itself as the callback.
		ServerAPIWrapper.getProductList(MyLeadsActivity.this, "1", null);
		// Fills the fixed-value spinners before the listeners are attached. setActionOnView also
		// sets up the date helper on the two age fields.
		loadSpinnersData();
		setActionOnView();
		E2EConstants.ON_BACK_PRESSED = 0;

	}

	private void setActionOnView() {
		// Each touch handler dims its view to 0.6 alpha on ACTION_DOWN and restores it on
		// ACTION_UP. Returning true on ACTION_DOWN is what makes Android deliver the matching
		// ACTION_UP to this listener.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1f);
					// Checks connectivity before firing the browser intent; offline, it shows an
					// alert instead of opening the page.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mybank.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});
		searchBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					searchBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					searchBtn.setAlpha(1f);

					// setSpinnerData must run first because it fills json and isEmpty, and both
					// are read in the next lines.
					if (E2EHelper.isOnline(MyLeadsActivity.this)) {
						setSpinnerData();
						// Only an informational toast: the search is sent anyway, with a request
						// whose criteria lists are all empty.
						if (isEmpty) {
							Toast.makeText(getApplicationContext(),
									"No search criteria given, leads created in the last 3 days are displayed",
									Toast.LENGTH_LONG).show();
						}
						ServerAPIWrapper.getSearchMyLeads(MyLeadsActivity.this, json, null);

					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The logout toggle uses a plain click listener, so it gets no alpha feedback like
				// the touch-handled buttons.
				CommonHelper.logout(MyLeadsActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					backButton.setAlpha(1f);

					onBackPressed();
					return true;
				}

				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					dashBoardButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					dashBoardButton.setAlpha(1f);
					// Asks for confirmation before going to Home; the dialog's Yes button starts
					// the dashboard.
					confirmationAlertBox();
					return true;
				}

				}
				return false;
			}
		});

		resetButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					resetButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					resetButton.setAlpha(1f);
					// Rebuilding the spinner adapters resets every selection to the placeholder.
					// The product spinner reuses the cached productList. If that list is still
					// null, the loop in loadProductSpinnerData throws, the exception is caught and
					// logged, and the spinner is left empty.
					loadSpinnersData();
					loadProductSpinnerData(productList);
					loadSubProductData(subProList);
					applicationAgeFromET.setText("");
					applicationAgeToET.setText("");
					loanValueEt.setText("");
					// product and subProduct are kept apart from the spinners, so they must be
					// cleared by hand or the next search would still filter on the old choice.
					product = "";
					subProduct = "";
					return true;
				}
				}
				return false;
			}
		});
		// Registers both date fields with the shared helper. The click handlers below depend on
		// this registration, and onDestroy undoes it.
		DateComparisionHelper.datePickerDailog(this, TAG, applicationAgeFromET, applicationAgeToET);
		applicationAgeFromET.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the soft keyboard when one is showing, so it does not cover the date
				// picker the helper opens.
				View view = MyLeadsActivity.this.getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) MyLeadsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelper.actionForStartDate();
			}
		});

		applicationAgeToET.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View view = MyLeadsActivity.this.getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) MyLeadsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelper.actionForEndDate();
			}
		});
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A null item is skipped, which leaves product and subProduct unchanged.
				Product pr = (Product) productSpinner.getSelectedItem();
				if (pr != null) {
					product = pr.getId();
					// Clears any earlier sub-product choice, because it belonged to the previous
					// product.
					subProduct = "";

					// The loan value field is shown only for a product whose name matches this
					// text, ignoring case. setSpinnerData reads the field only while it is
					// visible.
					if ((pr.getName() != null) && pr.getName().equalsIgnoreCase("Secured Car Loan")) {
						loanValueLayout.setVisibility(View.VISIBLE);
					} else {
						loanValueLayout.setVisibility(View.GONE);
					}

					// Requests the sub-products for the chosen product id; the reply is handled by
					// loadCategoryData through onTaskCompleted.
					ServerAPIWrapper.getCategoryItemByParentId(MyLeadsActivity.this, product, null);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		subProducSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				SubProduct sp = (SubProduct) subProducSpinner.getSelectedItem();
				if (sp != null) {
					// Picking the head "Select SubProduct" entry sets this to its empty id, so no
					// sub-product filter is sent.
					subProduct = sp.getId();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Reads every input into string fields, computes isEmpty, and builds four filter groups joined
	 * with AND. The teleCaller and tFlex groups are always empty. lifeCycleFilters gets the
	 * contacted, action, status, loan value, lead status and document status criteria, and filters
	 * gets the product, sub-product and date criteria. Example: with only lead status "Hot"
	 * chosen, lifeCycleFilters holds one entry, LeadStatus Equals Hot, filters holds none, and
	 * isEmpty is false.
	 */
	private void setSpinnerData() {

		SearchCriteria criteria = new SearchCriteria();
		Filters filters1 = new Filters();
		// position 0 is the "nothing selected" placeholder
		int actionNPo = actionSpinner.getSelectedItemPosition();

		// Position 0 maps to null here and then to an empty string below, so an empty string in
		// the criteria stands for no choice.
		actionNeededAdapter = actionNPo != 0 ? (GenericSpinnerData) actionSpinner.getSelectedItem() : null;
		if (actionNeededAdapter != null) {
			actionNeeded = actionNeededAdapter.getName();
		} else {
			actionNeeded = "";
		}

		int applicatioNStatPo = applicationStatusSpinner.getSelectedItemPosition();
		applicationStatusAdapter = applicatioNStatPo != 0 ? (GenericSpinnerData) applicationStatusSpinner.getSelectedItem() : null;
		if (applicationStatusAdapter != null) {
			applicationStatus = applicationStatusAdapter.getName();
		} else {
			applicationStatus = "";
		}

		int leadContactedPo = leadContactedSpinner.getSelectedItemPosition();
		leadContactedAdapter = leadContactedPo != 0 ? (GenericSpinnerData) leadContactedSpinner.getSelectedItem() : null;
		if (leadContactedAdapter != null) {
			leadContcated = leadContactedAdapter.getName();
		} else {
			leadContcated = "";
		}

		// A value left in the loan field after the layout was hidden by another product choice is
		// ignored.
		loanValue = loanValueLayout.getVisibility() == View.VISIBLE ? loanValueEt.getText().toString().trim() : "";

		int leadStatusPo = leadStatusSpinner.getSelectedItemPosition();
		leadStatusAdapter = leadStatusPo != 0 ? (GenericSpinnerData) leadStatusSpinner.getSelectedItem() : null;
		if (leadStatusAdapter != null) {
			leadStatus = leadStatusAdapter.getName();
		} else {
			leadStatus = "";
		}

		int leadDocumentStatusPo = leadDocumentStatusSpinner.getSelectedItemPosition();
		leadDocumentStatusAdapter = leadDocumentStatusPo != 0 ? (GenericSpinnerData) leadDocumentStatusSpinner.getSelectedItem() : null;
		if (leadDocumentStatusAdapter != null) {
			leadDocumentStatus = leadDocumentStatusAdapter.getName();
		} else {
			leadDocumentStatus = "";
		}

		// Both date strings are reread from the text fields on every call, so the end-of-day
		// suffix added later never piles up across searches.
		applicationAgeFrom = applicationAgeFromET.getText().toString().trim();
		applicationAgeTo = applicationAgeToET.getText().toString().trim();

		Log.d("",
				"" + actionNeeded + " a " + product + " d " + subProduct + " f " + applicationStatus + " t " + leadContcated + " w "
						+ loanValue + " e " + leadStatus + " t  " + leadDocumentStatus + " e " + applicationAgeFrom + " " + applicationAgeTo);

		// Picking "All" for lead or document status counts as a value here, so isEmpty is false
		// and no toast shows, yet no criterion is added for it further down.
		isEmpty = actionNeeded.equals("") && product.equals("") && subProduct.equals("") && applicationStatus.equals("")
				&& leadContcated.equals("") && loanValue.equals("") && leadStatus.equals("") && leadDocumentStatus.equals("")
				&& applicationAgeFrom.equals("") && applicationAgeTo.equals("");

		try {
			filters1.setGroupOperation("AND");
			// This group is sent with an empty criteria list rather than left null, so it still
			// appears in the JSON.
			filters1.setCriteria(new ArrayList<Criteria>());
			criteria.setTeleCallerFilters(filters1);
		} catch (Exception e) {
			Log.e("", "", e);
		}

		// Filters 2
		Filters filters2 = new Filters();
		List<Criteria> criteria2All = new ArrayList<Criteria>();
		if (leadContcated != null && !leadContcated.equals("")) {
			Criteria criteria2 = new Criteria();

			criteria2.setField("LeadContactedOnPhone");
			criteria2.setFieldData(leadContcated);
			criteria2.setOperation("Equals");
			criteria2All.add(criteria2);
		}

		if (actionNeeded != null && !actionNeeded.equals("")) {
			Criteria criteria2 = new Criteria();
			criteria2.setField("ActionNeeded");
			criteria2.setFieldData(actionNeeded);
			criteria2.setOperation("Equals");
			criteria2All.add(criteria2);
		}

		// "All" is not in the application status list, so only the empty check below ever decides
		// whether this criterion is added.
		if (applicationStatus != null && !applicationStatus.equals("All")) {
			if (applicationStatus != null && !applicationStatus.equals("")) {
				Criteria criteria3 = new Criteria();
				criteria3.setField("ApplicationStatus");
				criteria3.setFieldData(applicationStatus);
				criteria3.setOperation("Equals");
				criteria2All.add(criteria3);
			}

		}

		if (loanValue != null && !loanValue.equals("")) {

			Criteria criteria5 = new Criteria();
			criteria5.setField("LoanAmount");
			criteria5.setFieldData(loanValue);
			criteria5.setOperation("Equals");
			criteria2All.add(criteria5);
		}
		// "All" in the lead status list means no filter, so it is dropped just like the
		// placeholder.
		if (leadStatus != null && !leadStatus.equals("") && !leadStatus.equals("All")) {

			Criteria criteria6 = new Criteria();
			criteria6.setField("LeadStatus");
			criteria6.setFieldData(leadStatus);
			criteria6.setOperation("Equals");
			criteria2All.add(criteria6);
		}
		if (leadDocumentStatus != null && !leadDocumentStatus.equals("") && !leadDocumentStatus.equals("All")) {

			Criteria criteria7 = new Criteria();
			criteria7.setField("DocumentStatus");
			criteria7.setFieldData(leadDocumentStatus);
			criteria7.setOperation("Equals");
			criteria2All.add(criteria7);
		}
		try {
			filters2.setGroupOperation("AND");
			filters2.setCriteria(criteria2All);
			criteria.setLifeCycleFilters(filters2);
		} catch (Exception e) {
			Log.e("", "", e);
		}

		// Filters 3

		Filters filters3 = new Filters();
		try {
			filters3.setGroupOperation("AND");
			filters3.setCriteria(new ArrayList<Criteria>());
			criteria.settFlexFilters(filters3);
		} catch (Exception e) {
			Log.e("", "", e);
		}

		Filters filters = new Filters();
		List<Criteria> criteriaAll = new ArrayList<Criteria>();

		if (product != null && !product.equals("")) {
			Criteria criteria1 = new Criteria();
			criteria1.setField("ProductId");
			criteria1.setFieldData(product);
			criteria1.setOperation("Equals");
			criteriaAll.add(criteria1);
		}
		if (subProduct != null && !subProduct.equals("")) {
			Criteria criteria2 = new Criteria();
			criteria2.setField("SubProductId");
			criteria2.setFieldData(subProduct);
			criteria2.setOperation("Equals");
			criteriaAll.add(criteria2);
		}

		if (applicationAgeFrom != null && !applicationAgeFrom.equals("")) {

			Criteria criteria12 = new Criteria();
			criteria12.setField("ApplicationFromDate");
			criteria12.setFieldData(applicationAgeFrom);
			criteria12.setOperation("GreaterThanOrEquals");
			criteriaAll.add(criteria12);

		}
		// The suffix is applied after isEmpty was computed, so it never affects that flag.
		if (applicationAgeTo != null && !applicationAgeTo.equals("")) {

			Criteria criteria13 = new Criteria();
			criteria13.setField("ApplicationToDate");
			// include the whole end day
			applicationAgeTo = applicationAgeTo + " 23:59:59.0000000";
			criteria13.setFieldData(applicationAgeTo);
			criteria13.setOperation("LessThanOrEquals");
			criteriaAll.add(criteria13);

		}

		try {
			filters.setGroupOperation("AND");
			filters.setCriteria(criteriaAll);
			criteria.setFilters(filters);
			// Requests the first page of up to 1000 rows, sorted by Id in descending order.
			criteria.setPage(1);
			criteria.setRows(1000);
			criteria.setSortIndex("Id");
			criteria.setSortDescendingOrder(true);

			MobileFilter filter = new MobileFilter();
			filter.setMobileRequest(true);
			criteria.setMobileFilters(filter);
			// Gson's default settings take JSON keys from the field names of SearchCriteria and
			// MobileFilter, so renaming those fields changes the request body.
			this.json = new Gson().toJson(criteria);

		} catch (Exception e) {
		}

	}

	/**
	 * A null list is ignored, which leaves the sub-product spinner as it was before any product
	 * was chosen.
	 */
	private void loadSubProductData(List<SubProduct> subProList2) {
		if (subProList2 != null) {
			try {
				SubProductSpinnerAdapter spatpro = new SubProductSpinnerAdapter(getApplicationContext(), subProList2);
				// Wraps the adapter so the spinner opens on the empty placeholder row, matching
				// how position 0 is treated for the other spinners.
				subProducSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spatpro, R.layout.emptylayout, this));
			} catch (Exception ex) {
				Log.e("", "Error while extracting data from shared pref", ex);
			}
		}

	}

	@SuppressWarnings("unused")
	private String createJson(MyLeadSearch myLeadSearch) {
		// Serializes with a default Gson instance, so keys follow the field names of MyLeadSearch.
		return new Gson().toJson(myLeadSearch);
	}

	/**
	 * Builds the five fixed spinners from hard-coded names. Every id is set to empty, and
	 * setSpinnerData sends only getName, so changing the text shown here changes the value the
	 * server receives. Calling this again replaces each adapter, which is how reset clears the
	 * selections.
	 */
	private void loadSpinnersData() {
		List<String> actionList = new ArrayList<String>();
		actionList.add("Call back to sell");
		actionList.add("Call back with further details");
		actionList.add("Pursue loan approval");
		actionList.add("Send Field Agent to complete application");
		actionList.add("Send Field Agent with further details");
		actionNeededListWithId = new ArrayList<GenericSpinnerData>();
		for (String actionName : actionList) {
			GenericSpinnerData data = new GenericSpinnerData();
			data.setId("");
			data.setName(actionName);
			actionNeededListWithId.add(data);
		}
		GenericAdapter actionAdapter = new GenericAdapter(this, actionNeededListWithId);

		actionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(actionAdapter, R.layout.emptylayout, this));

		List<String> applicationStatusList = new ArrayList<String>();
		applicationStatusList.add("Archived");
		applicationStatusList.add("CreditApproved");
		applicationStatusList.add("CreditRejected");
		applicationStatusList.add("DisbursedAtBranch");
		applicationStatusList.add("DisbursedAtHO");
		applicationStatusList.add("DueDiligenceApproved");
		applicationStatusList.add("DueDiligenceRejected");
		applicationStatusList.add("HiMarkRejected");
		applicationStatusList.add("HiMarkApproved");
		applicationStatusList.add("LeadDropped");
		applicationStatusList.add("LeadLoanCancelled");
		applicationStatusList.add("LoggedIn");
		applicationStatusList.add("OTPVerificationSent");
		applicationStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String appStatusName : applicationStatusList) {
			GenericSpinnerData data = new GenericSpinnerData();
			data.setId("");
			data.setName(appStatusName);
			applicationStatusListWithId.add(data);
		}
		GenericAdapter appStatusAdapter = new GenericAdapter(this, applicationStatusListWithId);
		applicationStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(appStatusAdapter, R.layout.emptylayout, this));

		List<String> leadContactedList = new ArrayList<String>();

		leadContactedList.add("Call Back");
		leadContactedList.add("No Answer");
		leadContactedList.add("Not Interested");
		leadContactedList.add("Scheme Explained");
		leadContactedList.add("To be dialed");
		leadContactedList.add("Wrong Number");
		leadContactedListWithId = new ArrayList<GenericSpinnerData>();
		for (String appStatusName : leadContactedList) {
			GenericSpinnerData data = new GenericSpinnerData();
			data.setId("");
			data.setName(appStatusName);
			leadContactedListWithId.add(data);
		}
		GenericAdapter leadcontactedAdapter = new GenericAdapter(this, leadContactedListWithId);
		leadContactedSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadcontactedAdapter, R.layout.emptylayout, this));

		List<String> leadStatusList = new ArrayList<String>();

		// This "All" entry is treated by setSpinnerData as no lead status filter.
		leadStatusList.add("All");
		leadStatusList.add("Hot");
		leadStatusList.add("Warm");
		leadStatusList.add("Cold");
		leadStatusList.add("Dropped");
		leadStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String appStatusName : leadStatusList) {
			GenericSpinnerData data = new GenericSpinnerData();
			data.setId("");
			data.setName(appStatusName);
			leadStatusListWithId.add(data);
		}
		GenericAdapter leadStatusAdapter = new GenericAdapter(this, leadStatusListWithId);
		leadStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadStatusAdapter, R.layout.emptylayout, this));

		List<String> documentStatusList = new ArrayList<String>();

		// This "All" entry is treated by setSpinnerData as no document status filter.
		documentStatusList.add("All");
		documentStatusList.add("Upload Completed");
		documentStatusList.add("Document Verified");
		documentStatusList.add("Document missing");
		documentStatusList.add("Document Discrepant");
		documentStatusList.add("Originals to be submitted");
		leadDocumentStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String appStatusName : documentStatusList) {
			GenericSpinnerData data = new GenericSpinnerData();
			data.setId("");
			data.setName(appStatusName);
			leadDocumentStatusListWithId.add(data);
		}
		GenericAdapter leadDocumentAdapter = new GenericAdapter(this, leadDocumentStatusListWithId);
		leadDocumentStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadDocumentAdapter, R.layout.emptylayout, this));

	}

	private void initializeViews() {

		actionSpinner = (Spinner) findViewById(R.id.action_id);
		productSpinner = (Spinner) findViewById(R.id.product_id);
		applicationStatusSpinner = (Spinner) findViewById(R.id.applicationstatusidspinner);
		leadContactedSpinner = (Spinner) findViewById(R.id.leadcontactedidspinner);
		subProducSpinner = (Spinner) findViewById(R.id.subproductidspinner);
		loanValueEt = (EditText) findViewById(R.id.loanvalueidet);
		loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
		leadStatusSpinner = (Spinner) findViewById(R.id.leadstatusidspinner);
		leadDocumentStatusSpinner = (Spinner) findViewById(R.id.leaddocumentstatus_idspinner);
		applicationAgeFromET = (EditText) findViewById(R.id.ageFromEditText);
		applicationAgeToET = (EditText) findViewById(R.id.ageToEditText);

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		searchBtn = (Button) findViewById(R.id.searchButton_id);
		// The forward and save buttons start dimmed to the same 0.6 alpha that the pressed buttons
		// use.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);

		// This id comes from the R class of the crop package, not this module's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.myleads));

	}

	private void confirmationAlertBox() {
		// Only a positive button is added here, so the Yes choice is the only one that navigates
		// away.
		AlertDialog.Builder dashboardDialog = E2EHelper.defaultDialog(MyLeadsActivity.this,
				"Are you sure you want to go to dashboard ?");
		dashboardDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogBox, int id) {
				Intent i = new Intent(MyLeadsActivity.this, Home.class);
				startActivity(i);
			}
		});

		AlertDialog alertDialog = dashboardDialog.create();
		// The window is styled after create and before show, the point at which it exists but has
		// not yet been displayed.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.show();
	}

	/**
	 * Request body model. Gson serializes its fields directly into the JSON sent by the search.
	 * page, rows, the sort settings and the four filter groups are all set by setSpinnerData.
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
					+ ", lifeCycleFilters=" + lifeCycleFilters + ", tFlexFilters=" + tFlexFilters + ", filters="
					+ filters + ", page=" + page + ", rows=" + rows + ", sortIndex=" + sortIndex
					+ ", sortDescendingOrder=" + sortDescendingOrder + ", mobileFilters=" + mobileFilters + "]";
		}
	}

	/**
	 * Serialized under the mobileFilters key as a single flag, which setSpinnerData sets to true
	 * on every search.
	 */
	class MobileFilter {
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

	@Override
	public void onTaskCompleted(String servicename, String response, int statusCode) {
		if(statusCode == 401){
			HomeFragment.logout401error(MyLeadsActivity.this);
		}else if (servicename.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {

			// A status of 0 is treated as a connection failure, apart from HTTP error codes.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				SearchMyLead[] leads = new Gson().fromJson(response, SearchMyLead[].class);
				System.out.println("Mleadd" + response);
				// A null result from Gson, for example an empty response body, gets the same toast
				// as an empty array.
				if (!(leads != null && leads.length > 0)) {
					Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
				} else {
					SharedPreferences shaprefmyLead = getSharedPreferences("MyLeadList", MODE_PRIVATE);
					SharedPreferences.Editor editorNew = shaprefmyLead.edit();
					editorNew.putString("MyLeadList", response);
					// commit writes synchronously, so the stored response is on disk before the
					// list screen starts and reads it.
					editorNew.commit();
					Intent search = new Intent(MyLeadsActivity.this, MyLeadListActivity.class);
					startActivity(search);

				}

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ " Unknown Error. Contact Administrator. ");
			}
		} else if (servicename.contains(E2EConstants.GET_PRODUCTS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// The array is cached here so reset can rebuild the product spinner later.
				productList = new Gson().fromJson(response, Product[].class);
				loadProductSpinnerData(productList);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ " Unknown Error. Contact Administrator. ");
			}
		} else if (servicename.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
			loadCategoryData(servicename, response, statusCode);
		}

	}

	private void loadCategoryData(String servicename, String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			SubProduct[] subProducts = new Gson().fromJson(response, SubProduct[].class);
			// Each product selection replaces the sub-products after the head entry. The "Select
			// SubProduct" entry with an empty id is added only when the list is first created, so
			// it stays at the head. Choosing it leaves subProduct empty, which setSpinnerData
			// treats as no filter.
			if (subProList != null) {
				// Clears everything after index 0 in place. For example, the list [Select, A, B]
				// plus a reply of [C] becomes [Select, C].
				subProList.subList(1, subProList.size()).clear();
				subProList.addAll(Arrays.asList(subProducts));
			} else {
				SubProduct sp = new SubProduct();
				sp.setName("Select SubProduct");
				sp.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(sp);
				subProList.addAll(Arrays.asList(subProducts));
			}
			loadSubProductData(subProList);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Copies the array into a list for the adapter. A null array throws inside the try, is logged,
	 * and yields an empty spinner.
	 */
	private void loadProductSpinnerData(Product[] productList) {
		List<Product> productNewList = new ArrayList<Product>();
		try {
			for (Product pd : productList) {
				productNewList.add(pd);
			}
		} catch (Exception ex) {
			Log.e("", "error", ex);
		}

		ProductSpinnerAdapter prad = new ProductSpinnerAdapter(MyLeadsActivity.this, productNewList);
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(prad, R.layout.emptylayout, this));

	}

	@Override
	protected void onDestroy() {
		// Releases the date helper's hold on this activity before the framework tears it down.
		DateComparisionHelper.release(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		try{
		Intent intent1 = new Intent(this, Home.class);
		startActivity(intent1);
		}catch(Exception e){
			
		}
	}
}
