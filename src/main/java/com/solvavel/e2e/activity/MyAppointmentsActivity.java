/*
 * Provides a search form for appointments: it fills filter spinners from saved products and fixed
 * lists, reads dates, status and loan amount from the form, and sends them as one JSON request.
 * onCreate must bind the views first, then read products from shared preferences, then build the
 * spinner adapters, then attach listeners, because each step uses fields set by the one before.
 * Either search button serialises a MyAppointmnetSearchPojo with Gson and passes it to
 * ServerAPIWrapper.getAppoinments. The reply is handled in onTaskCompleted, which saves the parsed
 * list in shared preferences and opens the result screen when the list is not empty.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateComparisionHelperForAppAge;
import com.solvavel.e2e.helper.DateComparisionHelperForAppointments;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.MyAppointmnetSearchPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted, and passes itself to ServerAPIWrapper.getAppoinments, so replies to
 * the appointment search are handled in onTaskCompleted.
 */
public class MyAppointmentsActivity extends Activity implements OnTaskCompleted{
	private ToggleButton logOutButton;

	private Button  searchbtn,backButton,homeButton,forwardButton,resetButton;
	private EditText appointmentsFromEditText;
	private EditText appointmentsToEditText;
	private Spinner productSpinner;
	private Spinner subProductSpinner;
	private Spinner actionSpinner;
	private EditText ageFromEditText;
	private EditText ageToEditText;
	private Spinner statusSpinner;
	private SeekBar loanAmountSeekBar;
	/**
	 * Mirrors the seek bar, but the search reads this text rather than the seek bar, and after a
	 * reset the text is empty.
	 */
	private EditText loanAmountET;
	private Spinner leadContactedSpinner;
	private ImageView myBankLogo;
	/**
	 * Products decoded in getDataFromPrefs; always assigned there, and left empty when nothing is
	 * saved or the first element fails to decode.
	 */
	private ArrayList<Product> productList;
	private ArrayList<String> actionNeededList;
	private ArrayList<String> applicationStatusList;
	private ArrayList<String> leadContactedList;
	
	/**
	 * Used both as the log tag and as the title passed to every custom alert.
	 */
	private String TAG="My Appointments";
	/**
	 * Sub-products of the chosen product; replaced on each product selection and reset to an empty
	 * list by loadSpinnerData.
	 */
	protected List<SubProduct> subProList;
	/**
	 * Assigned only when a 200 response is parsed; the search handlers and getDataFromPrefs use
	 * their own local Gson instances.
	 */
	private Gson gson;
	/**
	 * Holds the collection point spinner; shown only while the selected product is named
	 * Enterprise Group Loan.
	 */
	private LinearLayout collectionLayout;
	private Spinner collectionpointSpinner;
	private ImageView back;
	private CustomButton searchButton;
	private CustomTextView toolbarText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointments_layout_new);
		initializeViews();
		getDataFromPrefs();
		loadSpinnerData();
		setListeners();
		
	}
	
	private void initializeViews() {
		logOutButton=(ToggleButton) findViewById(R.id.issuereceiptlogout);
		searchbtn = (Button)findViewById(R.id.savebtn);
		searchbtn.setBackgroundResource(R.drawable.search);

        backButton =(Button) findViewById(R.id.backbutton);
        homeButton =(Button) findViewById(R.id.homebutton);
        forwardButton =(Button) findViewById(R.id.nextbtn);
        resetButton=(Button) findViewById(R.id.resetbtn);
        appointmentsFromEditText=(EditText) findViewById(R.id.appointmentsFromEditText);
        appointmentsToEditText=(EditText) findViewById(R.id.appointmentsToEditText);
        productSpinner=(Spinner) findViewById(R.id.productSpinner);
        subProductSpinner=(Spinner) findViewById(R.id.subproductSpinner);
        actionSpinner=(Spinner) findViewById(R.id.actionSpinner);
        ageFromEditText=(EditText) findViewById(R.id.ageFromEditText);
        ageToEditText=(EditText) findViewById(R.id.ageToEditText);
        statusSpinner=(Spinner) findViewById(R.id.statusSpinner);
        loanAmountSeekBar=(SeekBar) findViewById(R.id.loanAmountSeekBar);
        loanAmountET=(EditText) findViewById(R.id.loanAmountET);
        // Seeds the amount field from the seek bar's starting progress, so an untouched form
        // submits that value; a value of 0 is treated as no loan filter.
        loanAmountET.setText(""+loanAmountSeekBar.getProgress());
        leadContactedSpinner=(Spinner) findViewById(R.id.leadContactedSpinner);
        myBankLogo=(ImageView) findViewById(R.id.mybanklogo);
        collectionLayout =(LinearLayout) findViewById(R.id.collectionLayout);
        collectionpointSpinner=(Spinner) findViewById(R.id.collectionPointSpinner);
        forwardButton.setAlpha(0.5f); 
		// The back arrow is looked up in the crop module's resources and goes through
		// onBackPressed, which opens Home.
		back=(ImageView)findViewById(com.solvavel.crop.R.id.back);
		searchButton=(CustomButton)findViewById(R.id.btnSearch);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.my_app_title));
	}
	
	/**
	 * Reads the product array JSON saved under key productArray and decodes each element with
	 * Gson. A missing value gives an empty string, which JSONArray rejects, so the list stays
	 * empty; a failure part way through keeps the items decoded before it.
	 */
	private void getDataFromPrefs() {
		SharedPreferences prefs = getSharedPreferences("productList",  MODE_PRIVATE);
		String productObjListString = prefs.getString("productArray", "");
		productList = new ArrayList<>();
		Product product = new Product();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray = new JSONArray(productObjListString);
			for (int i = 0; i < jsonArray.length(); i++) {
				product = gson.fromJson(jsonArray.get(i).toString(), Product.class);
				productList.add(product);
			}
		} catch (Exception e) {
			Log.e("", "Error while convert JSON to Object", e);
		}
		ProductSpinnerAdapter dataAdapter_product = new ProductSpinnerAdapter(this, productList);
		// This adapter is replaced again by setDataToProductSpinner when onCreate calls
		// loadSpinnerData next.
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter_product, R.layout.emptylayout, MyAppointmentsActivity.this));
	}
	
	private void setListeners() {
		// Registers both date field pairs with their helpers, which keep them until release in
		// onDestroy; the click listeners below then ask those helpers to open the start or end
		// picker.
		DateComparisionHelperForAppAge.datePickerDailog(this,TAG, ageFromEditText, ageToEditText);
		DateComparisionHelperForAppointments.datePickerDailog(this,TAG, appointmentsFromEditText, appointmentsToEditText);
		searchbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity is checked before the form is read; when offline only the alert is
				// shown.
				if (CommonHelper.isOnline(getApplicationContext())) {
				JSONObject searchObj = new JSONObject();

				// A spinner with no choice made yields null here, and the null checks below treat
				// null as no filter.
				Product product = (Product) productSpinner.getSelectedItem();
				SubProduct subproduct = (SubProduct) subProductSpinner.getSelectedItem();
				String action = (String) actionSpinner.getSelectedItem();
				String ageFrom = ageFromEditText.getText().toString();
				String ageTo = ageToEditText.getText().toString();
				String appointmentTo = appointmentsToEditText.getText().toString();
				String appointmentFrom = appointmentsFromEditText.getText().toString();
				String status = (String) statusSpinner.getSelectedItem();
				String loanAmount = loanAmountET.getText().toString();
				String leadContacted = (String) leadContactedSpinner.getSelectedItem();
				String collectionPoint=(String) collectionpointSpinner.getSelectedItem();
				Gson gson = new Gson();
				MyAppointmnetSearchPojo pojoClass=new MyAppointmnetSearchPojo();
				System.out.println(pojoClass);
				// stays true only when no product and no other criterion was given
				boolean criteriaeZero=false;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				String requestString=null;
				try
				{
				// Worked case: with no product and only status Archived chosen, the flag is set
				// true here and back to false at the status check, so the request carries only
				// that status.
				if(product!=null)
				{
					pojoClass.setProductId(product.getId());
				}
				else{
					pojoClass.setProductId("");
					criteriaeZero=true;
				}
				// A sub-product also clears the flag, so choosing a sub-product alone counts as a
				// criterion.
				if(subproduct!=null)
				{
					criteriaeZero=false;
					pojoClass.setSubProductId(subproduct.getId());
				}
				else{
					pojoClass.setSubProductId("");	
				}
					if (action != null && !action.isEmpty()) {
					}
					// Age range text goes through DateHelper.dateFormaterInMyAppointments into the
					// DoaFrom and DoaTo fields; an empty field is sent as an empty string rather
					// than left unset.
					if (ageFrom != null && !ageFrom.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setDoaFrom(DateHelper.dateFormaterInMyAppointments(ageFrom));
					}
					else{
						pojoClass.setDoaFrom("");	
					}
				
				
					if (ageTo != null && !ageTo.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setDoaTo(DateHelper.dateFormaterInMyAppointments(ageTo));
					}
					else{
						pojoClass.setDoaTo("");	
					}
					
				// Appointment dates use the same formatter as the age dates, and empty fields are
				// also sent as empty strings.
				if (appointmentFrom != null && !appointmentFrom.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setAppointmentFrom(DateHelper.dateFormaterInMyAppointments(appointmentFrom));
				}
				else{
					pojoClass.setAppointmentFrom("");	
				}
				
				if (appointmentTo != null && !appointmentTo.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setAppointmentTo(DateHelper.dateFormaterInMyAppointments(appointmentTo));
				}
				else{
					pojoClass.setAppointmentTo("");	
				}
				
				// Any non-empty status counts as a criterion and clears the no-criteria flag.
				if (status != null && !status.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setApplicationStatus(status);
				}
				else{
					pojoClass.setApplicationStatus("");	
				}
				
				// A seek bar left at zero gives the text "0", which means no loan filter. Empty
				// text means the same; any other text is sent as given and counts as a criterion.
				if (loanAmount.isEmpty() || loanAmount.equals("0")) {
					pojoClass.setLoanAmount("");
				} else {
					// JSONObject.put declares JSONException, which is why the first catch below
					// exists.
					searchObj.put("loanAmount", loanAmount);
					criteriaeZero=false;
					pojoClass.setLoanAmount(loanAmount);
				}
				
				// Gson writes the fields filled above, empty strings included.
				requestString = gson.toJson(pojoClass);

				} 
				catch (JSONException e) {
					Log.e(TAG, "Error while convert Object to JSON", e);
				} catch (Exception e) {
					Log.e(TAG, "Error while convert Object to JSON", e);
				}
				
				// With no criteria the request is rebuilt with today as both appointment bounds:
				// the current time is formatted as yyyy-MM-dd in Locale.US and passed through the
				// same DateHelper formatter as typed dates.
				if (criteriaeZero) {
					Calendar c=Calendar.getInstance();
					pojoClass.setAppointmentFrom(DateHelper.dateFormaterInMyAppointments(sdf.format(c.getTime())));
					pojoClass.setAppointmentTo(DateHelper.dateFormaterInMyAppointments(sdf.format(c.getTime())));
					try
					{
					requestString = gson.toJson(pojoClass);
					}
					catch(Exception e)
					{
						Log.e(TAG, e.getMessage());
					}
					// The toast tells the user why the results cover only today.
					Toast.makeText(MyAppointmentsActivity.this, "No search criteria given, all appointments for today displayed", Toast.LENGTH_LONG).show();
				}
				
				// A second check with E2EHelper.isOnline guards the send itself; if either check
				// fails, the user sees the same alert.
				if(E2EHelper.isOnline(MyAppointmentsActivity.this))
				{
				 // This activity is passed to the wrapper and implements OnTaskCompleted;
				 // onTaskCompleted handles replies named GET_APPOINMENTS.
				 ServerAPIWrapper.getAppoinments(MyAppointmentsActivity.this, requestString);
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
				else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,"Need internet connection to complete this action.");
			}

	
		});
		
		// Each date field hides the soft keyboard before asking its helper to open a picker;
		// getCurrentFocus can return null when no view has focus, hence the check.
		ageFromEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelperForAppAge.actionForStartDate();
			}
		});
		
		ageToEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// End-date clicks call actionForEndDate on the same helper that received this
				// field pair in setListeners.
				DateComparisionHelperForAppAge.actionForEndDate();
			}
		});
		
		appointmentsFromEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager)
							getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// Appointment fields call the appointments helper rather than the age helper,
				// matching the pairing registered above.
				DateComparisionHelperForAppointments.actionForStartDate();
			}
		});
		
		appointmentsToEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelperForAppointments.actionForEndDate();
			}
		});
		
		// Returning true on ACTION_DOWN is needed to receive the matching ACTION_UP; the logo is
		// dimmed while pressed and restored on release.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The browser is opened only when online; otherwise the shared connectivity
					// alert is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Uri uri = Uri
								.parse("http://www.partnerbank.example/");
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
								uri);
						startActivity(launchBrowser);
					}
					else
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					return true;
				}
				// Other actions, such as moves, are not consumed.
				return false;
			}
		});

		
		logOutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyAppointmentsActivity.this);
			}
		});
		
		loanAmountSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// progress is cached on every change but written to the amount field only when
					// the finger lifts, so dragging from 0 to 250 leaves the field unchanged until
					// release, then shows 250.
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						loanAmountET.setText("" + progress);
					}

				});
		

		
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going home needs a Yes in the confirmation dialog; only the Yes button is added
				// here, and it starts Home.
				AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(MyAppointmentsActivity.this, "Are you sure you want to go to dashboard ?");
				alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent=new Intent(MyAppointmentsActivity.this, Home.class);
						startActivity(intent);
					}
				});
				AlertDialog alert=alertDialog.create();
				// The background and title feature are set after create but before show, since
				// requestWindowFeature must run before the dialog's content is shown.
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
			}
		});

	
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Goes through the overridden onBackPressed, so this button also opens Home.
				onBackPressed();
			}
		});
	
		
		
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rebuilding all adapters clears every spinner choice and empties the sub-product
				// list.
				loadSpinnerData();
				ageFromEditText.setText("");
				ageToEditText.setText("");
				loanAmountET.setText("");
				// setProgress from code does not call onStopTrackingTouch, so the amount field
				// stays empty, which the search treats the same as 0.
				loanAmountSeekBar.setProgress(0);
				appointmentsFromEditText.setText("");
				appointmentsToEditText.setText("");
				
			}
		});
		
		productSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				// When the selection is null nothing changes, so the collection layout and
				// sub-products keep their previous state.
				Product product = (Product) productSpinner.getSelectedItem();
				if (product != null) {
					// The name comparison ignores case; only a product with this name shows the
					// collection point section.
					if(product.getProductName().equalsIgnoreCase("Enterprise Group Loan"))
					{
						collectionLayout.setVisibility(View.VISIBLE);
					}
					else{
						collectionLayout.setVisibility(View.GONE);
					}
					// If the product has no sub-product list, loadSubProductData leaves the
					// previous sub-product adapter in place.
					subProList=product.getSubProducts();
					loadSubProductData(subProList, position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Same search logic as the searchbtn handler, so changes to the criteria rules have to be
		// made in both handlers.
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext())) {
				JSONObject searchObj = new JSONObject();

				Product product = (Product) productSpinner.getSelectedItem();
				SubProduct subproduct = (SubProduct) subProductSpinner.getSelectedItem();
				String action = (String) actionSpinner.getSelectedItem();
				String ageFrom = ageFromEditText.getText().toString();
				String ageTo = ageToEditText.getText().toString();
				String appointmentTo = appointmentsToEditText.getText().toString();
				String appointmentFrom = appointmentsFromEditText.getText().toString();
				String status = (String) statusSpinner.getSelectedItem();
				String loanAmount = loanAmountET.getText().toString();
				String leadContacted = (String) leadContactedSpinner.getSelectedItem();
				String collectionPoint=(String) collectionpointSpinner.getSelectedItem();
				Gson gson = new Gson();
				MyAppointmnetSearchPojo pojoClass=new MyAppointmnetSearchPojo();
				System.out.println(pojoClass);
				// stays true only when no product and no other criterion was given
				boolean criteriaeZero=false;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				String requestString=null;
				try
				{
				if(product!=null)
				{
					pojoClass.setProductId(product.getId());
				}
				else{
					pojoClass.setProductId("");
					criteriaeZero=true;
				}
				if(subproduct!=null)
				{
					criteriaeZero=false;
					pojoClass.setSubProductId(subproduct.getId());
				}
				else{
					pojoClass.setSubProductId("");	
				}
					if (action != null && !action.isEmpty()) {
					}
					if (ageFrom != null && !ageFrom.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setDoaFrom(DateHelper.dateFormaterInMyAppointments(ageFrom));
					}
					else{
						pojoClass.setDoaFrom("");	
					}
				
				
					if (ageTo != null && !ageTo.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setDoaTo(DateHelper.dateFormaterInMyAppointments(ageTo));
					}
					else{
						pojoClass.setDoaTo("");	
					}
					
				if (appointmentFrom != null && !appointmentFrom.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setAppointmentFrom(DateHelper.dateFormaterInMyAppointments(appointmentFrom));
				}
				else{
					pojoClass.setAppointmentFrom("");	
				}
				
				if (appointmentTo != null && !appointmentTo.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setAppointmentTo(DateHelper.dateFormaterInMyAppointments(appointmentTo));
				}
				else{
					pojoClass.setAppointmentTo("");	
				}
				
				if (status != null && !status.isEmpty()) {
					criteriaeZero=false;
					pojoClass.setApplicationStatus(status);
				}
				else{
					pojoClass.setApplicationStatus("");	
				}
				
				if (loanAmount.isEmpty() || loanAmount.equals("0")) {
					pojoClass.setLoanAmount("");
				} else {
					searchObj.put("loanAmount", loanAmount);
					criteriaeZero=false;
					pojoClass.setLoanAmount(loanAmount);
				}
				
				requestString = gson.toJson(pojoClass);

				} 
				catch (JSONException e) {
					Log.e(TAG, "Error while convert Object to JSON", e);
				} catch (Exception e) {
					Log.e(TAG, "Error while convert Object to JSON", e);
				}
				
				// Same today-only fallback as in the searchbtn handler, driven by the same flag
				// rules.
				if (criteriaeZero) {
					Calendar c=Calendar.getInstance();
					pojoClass.setAppointmentFrom(DateHelper.dateFormaterInMyAppointments(sdf.format(c.getTime())));
					pojoClass.setAppointmentTo(DateHelper.dateFormaterInMyAppointments(sdf.format(c.getTime())));
					try
					{
					requestString = gson.toJson(pojoClass);
					}
					catch(Exception e)
					{
						Log.e(TAG, e.getMessage());
					}
					Toast.makeText(MyAppointmentsActivity.this, "No search criteria given, all appointments for today displayed", Toast.LENGTH_LONG).show();
				}
				
				// As in the other handler, the request is sent only if this second online check
				// also passes.
				if(E2EHelper.isOnline(MyAppointmentsActivity.this))
				{
				 ServerAPIWrapper.getAppoinments(MyAppointmentsActivity.this, requestString);
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
				else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,"Need internet connection to complete this action.");
			}

	
		});
		
	}
	
	/**
	 * Wraps the given sub-products in a new adapter; a null list leaves the spinner unchanged, and
	 * adapter errors are only logged.
	 */
	private void loadSubProductData(List<SubProduct> subProList, int position) {
		if(subProList != null) {
			try {
				SubProductSpinnerAdapter dataAdapter_product = new SubProductSpinnerAdapter(this, subProList);
				subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter_product,
										R.layout.emptylayout, MyAppointmentsActivity.this));
			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}
		}
	}
	
	/**
	 * Rebuilds every spinner adapter from productList and the fixed lists; used at start and by
	 * reset, and it expects productList to be assigned already.
	 */
	private void loadSpinnerData() {
		setDataToProductSpinner();
		setDataToActionNeededSpinner();
		setDataToAppStatusSpinner();
		setDataToLeadContactedSpinner();
		
		subProList = new ArrayList<SubProduct>();
		SubProductSpinnerAdapter dataAdapter_product = new SubProductSpinnerAdapter(this, subProList);
		subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter_product,
								R.layout.emptylayout, MyAppointmentsActivity.this));
	}
	
	/**
	 * productList is never null here, since getDataFromPrefs assigns it before any decoding can
	 * fail.
	 */
	private void setDataToProductSpinner() {
		ProductSpinnerAdapter dataAdapter_product = new ProductSpinnerAdapter(this, productList);
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter_product, 
										R.layout.emptylayout, MyAppointmentsActivity.this));
	}
	
	/**
	 * Fixed action choices, using the same row layout and text view id as the other string
	 * spinners.
	 */
	private void setDataToActionNeededSpinner() {
		actionNeededList = new ArrayList<String>();
		actionNeededList.add("All");
		actionNeededList.add("Call back with further details");
		actionNeededList.add("Call back to sell");
		actionNeededList.add("Send Field Agent to complete application");
		actionNeededList.add("Send Field Agent with further details");
		actionNeededList.add("Pursue loan approval");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(MyAppointmentsActivity.this,
										R.layout.emptylayout, R.id.spinnertextview,actionNeededList);
		actionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.emptylayout, MyAppointmentsActivity.this));
	}

	
	/**
	 * Fixed status list; the chosen string is copied unchanged into the request's
	 * applicationStatus, so its exact spelling is part of the request.
	 */
	private void setDataToAppStatusSpinner() {
		applicationStatusList = new ArrayList<String>();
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
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(MyAppointmentsActivity.this,
										R.layout.emptylayout, R.id.spinnertextview, applicationStatusList);
		statusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.emptylayout, MyAppointmentsActivity.this));
	}

	private void setDataToLeadContactedSpinner() {
		leadContactedList = new ArrayList<String>();
		leadContactedList.add("Yes");
		leadContactedList.add("No");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(MyAppointmentsActivity.this,
										R.layout.emptylayout, R.id.spinnertextview, leadContactedList);
		leadContactedSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,
										R.layout.emptylayout, MyAppointmentsActivity.this));
	}

	
	
	@Override
	protected void onDestroy() {
		// Releases both date helpers that were given this activity in setListeners, before the
		// framework's own teardown runs.
		DateComparisionHelperForAppAge.release(this);
		DateComparisionHelperForAppointments.release(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back navigation always starts Home; super is not called, so this activity is not
		// finished here.
		Intent in = new Intent(this,Home.class);
		startActivity(in);
	}

	@Override
	public void onTaskCompleted(String taskName, String jasonResponceString,
			int statusCode) {
		// A 401 is handled before the task name is checked, so an unauthorised reply to any task
		// logs the user out through HomeFragment.logout401error.
		if(statusCode==401)
		{
			HomeFragment.logout401error(this);
		}
		else if (taskName.equals(E2EConstants.GET_APPOINMENTS)) {
			Log.i(TAG, jasonResponceString);
			// The status code is passed on so getAppoinmentDetailsFromServer can choose between
			// parsing and an error message.
			getAppoinmentDetailsFromServer(jasonResponceString,statusCode);
			
			
		}
	}


	private void getAppoinmentDetailsFromServer(String responseJsonObjLeadData,
			int statusCode) {
		// Only a 200 reply is parsed; its body is read as a JSON array of MyAppoinmentPojo
		// objects.
		if (statusCode == 200) {

			gson = new Gson();
			MyAppoinmentPojo[] appointmentsArray = gson.fromJson(responseJsonObjLeadData,MyAppoinmentPojo[].class);
			List<MyAppoinmentPojo> appointmentList = Arrays.asList(appointmentsArray);
			SharedPreferences  prfs=getSharedPreferences("MyAppoinments", MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor=prfs.edit();
			// The list is stored as JSON under key myAppoinments in the MyAppoinments preferences;
			// commit writes synchronously, so the value is saved before the result screen is
			// started.
			prefsEditor.putString("myAppoinments", gson.toJson(appointmentList));
			prefsEditor.commit();
			
			
			// An empty array still overwrites the saved list but opens no screen, only a toast.
			if(!appointmentList.isEmpty())//Appointment List not Empty 
			{
				Intent in = new Intent(this,MyAppointmentResultActivity.class);
				startActivity(in);
			}
			else
			{
				 Toast.makeText(this, "No records found!", Toast.LENGTH_LONG).show();	
			}
			
			
		}
		else if (statusCode == 500) {

			// Each failure path shows an alert whose message starts with Error Code followed by
			// the status code.
			Log.e(TAG,
					"Error in GET_VERIFICATION_DOCUMENTS onTaskComplet() status code is 500");
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code " +statusCode + "500");
		}else if (statusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code "+statusCode +"Access Denied. Un-Authorized user.");
		} else if (statusCode == 0) {
			// A status code of 0 is reported as a failed internet connection rather than a server
			// error.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code " +statusCode +"Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code "+statusCode +"500");
		}
		
	}
	
}
