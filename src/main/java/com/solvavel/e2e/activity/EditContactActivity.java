/*
 * Screen for editing an existing contact. onCreate binds the views, parses the contact JSON from
 * the intent extras, wires the listeners, requests the product list and shows the contact-details
 * tab. Two tab buttons swap either the contact fragment or the loan-eligibility fragment into
 * mainFrame. The save button sends the visible fragment's data to the server: a contact PUT or a
 * loan-eligibility POST. Replies come back through onTaskCompleted, which routes on the request
 * URL to handlers that cache products in SharedPreferences, fill static spinners and lists on
 * EditContactDetailsFragment and SearchContactFragment, store the areas for a pincode, or open the
 * loan result screen.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.EditContactAdapter;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditContactActivity extends FragmentActivity implements BundleConstants, OnTaskCompleted {

	private ImageView myBankLogo,back;
	private View resetButton, homeButton, backButton, forwardButton, saveButton;
	private LinearLayout contactInfoButton, loanButton;
	private FrameLayout mainFrame;
	private View view1, view2;
	private ViewPager viewPager;
	private EditText emailEt, phoneEt, firstNameEt, lastNameEt, pinCodeEt,
			address1Et, address2Et, areaET, campaignNameET;
	private TextView emailTv, phoneTv, firstNameTV, lastNameTv, AreaTv,
			areaTv, address1Tv, address2Tv, cityTv, productTv, subProductTv,
			pinCodeTv, campaign;
	private Spinner productSpinner,subProductSpinner,hubSpinner,stateSpinner,citySpinner;
	private ToggleButton logOut;
	private Button saveData, cancelData;
	private CustomTextView toolbarText;
	private EditContactAdapter adapter;
	
	private String firstName, lastName, emailId, phoneNum, address1, address2, area,
			pinCode, city, product = "", subProduct = "", areaStr;

	private Intent intent;
	private String TAG = "Edit Contact";
	private Gson gson = new Gson();
	private  EditContactDetailsFragment editContactDetailsFragment;
	private LoanEligibilityFragment loanEligibilityFragment;
	private LoanEligibility loanEligibility;
	/**
	 * Product position last handled by loadSubProductData, kept across instances because it is
	 * static; -1 means none yet, so the first call always clears the LevelData preferences.
	 */
	private static int selectedProductPosition = -1;
	public static List<SubProduct> subProList;
	/**
	 * Set in onCreate so the static callPinCodeAPI has a context to pass to the request; it is
	 * null before any instance has been created.
	 */
	private static Context context;
	/**
	 * Replaced wholesale by getAreaByPinCode with each successful pincode reply, never merged with
	 * the previous list.
	 */
	public static ArrayList<AreaPojo> areaByPinCode;
	private ArrayList<Area> areas;
	private String mSelectedContactString;
	/**
	 * Parsed from the "selectedContact" extra; loadCategoryData matches its sub-product name when
	 * preselecting the loan type.
	 */
	public static Contact mContactPojo;

	private ArrayList<City> cityList;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = EditContactActivity.this;
		setContentView(R.layout.edit_contact_main_layout);
		// Views are looked up before setActionToViews runs, because every listener is attached to
		// a field that initializeViews fills.
		initializeViews();
		fetchContactDetailsFromBundle();
		setActionToViews();

		if (E2EHelper.isOnline(this)) {
			// The reply is handled by the GET_PRODUCTS branch of onTaskCompleted, which only
			// caches the raw response.
			ServerAPIWrapper.getProductList(this, "1", null);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Need internet connection to complete this action.");
		}

		// Opens on the contact-details tab.
		setSelection(1);
	}

	/**
	 * Only positions 1 and 2 do anything. Each call builds a new fragment and replaces whatever
	 * mainFrame holds, so the field for the other tab may still hold an older instance;
	 * saveContact therefore checks isVisible rather than just null.
	 */
	private void setSelection(int position) {

		if (position == 1) {

			// view1 and view2 mark which tab is active; exactly one of them is shown.
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);

			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			editContactDetailsFragment = new EditContactDetailsFragment();

			fragmentTransaction.replace(R.id.mainFrame, editContactDetailsFragment);
			fragmentTransaction.commit();
		} else if (position == 2) {
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			loanEligibilityFragment = new LoanEligibilityFragment();
			fragmentTransaction.replace(R.id.mainFrame, loanEligibilityFragment);
			fragmentTransaction.commit();

		}

	}

	private void setActionToViews() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true on ACTION_DOWN keeps this view receiving the matching ACTION_UP.
				// The 0.6 alpha is pressed feedback that is restored on release.
				int action = event.getAction();
				switch (action) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);

					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);

					Intent browserIntent = null;
					// The browser is opened only when online; otherwise the standard connection
					// alert is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}

					return true;
				}
				return false;
			}
		});

		contactInfoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setSelection(1);
			}
		});

		loanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setSelection(2);
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(EditContactActivity.this);
			}
		});

		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Asks for confirmation; on "Yes" the Home activity is started, and a "No" answer
				// leaves the screen unchanged.
				AlertDialog.Builder dialogBuilder = E2EHelper.defaultDialog(
						EditContactActivity.this,
						"Are you sure you want to go to dashboard ?");

				dialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										EditContactActivity.this, Home.class);
								startActivity(intent);

							}
						});

				AlertDialog dialog = dialogBuilder.create();
				// The dialog background and title settings are applied before show() so the dialog
				// appears with them.
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.show();

			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder dialogBuilder = E2EHelper.defaultDialog(
						EditContactActivity.this,
						"Are you sure you want to go to previous page ?");

				// On "Yes" this screen is left through the back handling and then finished.
				dialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								onBackPressed();
								finish();
							}
						});

				AlertDialog dialog = dialogBuilder.create();
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.show();

			}
		});

		saveButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				int action = event.getAction();
				switch (action) {

				// Same pressed feedback as the logo: dim on down and save on up. saveContact
				// restores the alpha.
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha((float) 0.6);

					return true;
				case MotionEvent.ACTION_UP:
					saveContact();

					return true;
				}
				return false;
			}
		});

	}
	
	public void saveContact() {
		// The alpha is restored first, so it comes back even when validation fails or neither
		// fragment is visible.
		saveButton.setAlpha((float) 1);
		// Whichever fragment is visible decides what is saved. If neither is visible, nothing
		// happens.
		if(editContactDetailsFragment!=null
				&&editContactDetailsFragment.isVisible()){
			AddContactPojo addContactPojo = editContactDetailsFragment.validate();
			// validate() must return a pojo and validationFields() must also pass; otherwise the
			// mandatory-fields alert is shown and nothing is sent.
			if(addContactPojo!=null
					&&editContactDetailsFragment.validationFields()){
				Gson gson = new Gson();
				try {
					String jsondata = gson.toJson(addContactPojo);
					if (E2EHelper.isOnline(EditContactActivity.this)) {
						// The result comes back through the PUT_EDIT_CONTACT branch of
						// onTaskCompleted.
						ServerAPIWrapper.putEditContact(EditContactActivity.this,jsondata);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
				} catch (Exception e) {
					Log.e(TAG, "Error while convert Object to JSON", e);
				}

			}else{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
						TAG, "Please enter the mandatory values marked in red below.");

			}
		}else if(loanEligibilityFragment!=null
				&&loanEligibilityFragment.isVisible()){
			// View values are read before the pojo is built from them. The pojo is then kept in
			// loanEligibility so that loanEligibility() can store it once the server replies.
			loanEligibilityFragment.getValuesFromView();
			loanEligibilityFragment.setValuesToLoanEligibilityPojo();
			loanEligibility = loanEligibilityFragment.loanEligibility;

			// When validation fails, no request is made and this method shows no alert.
			if(loanEligibilityFragment.validateData()){
				if (E2EHelper.isOnline(EditContactActivity.this)) {
					ServerAPIWrapper.postLoanEligibilityData(EditContactActivity.this, 
							loanEligibilityFragment.createJsonObject());

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
							TAG, "Need internet connection to complete this action.");
				}
			}
		}
		
	}

	

	/**
	 * Reads the selected contact from the intent extras; without extras it goes back to the contact list.
	 * 
	 */
	private void fetchContactDetailsFromBundle() {

		Bundle extras = getIntent().getExtras(); 
		if (extras != null) { 
			// A missing key gives null, and Gson returns null for a null string, so mContactPojo
			// can still end up null even when extras exist.
			mSelectedContactString = extras.getString("selectedContact");
			Gson gson = new Gson();
			mContactPojo = gson.fromJson(mSelectedContactString, Contact.class);
		}else{
			Toast.makeText(getApplicationContext(), "Failed to Fetch Contact", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getApplicationContext(), Home.class);
			intent.putExtra("page", 1);
			// Home is opened on page 1, but this method returns normally, so onCreate goes on to
			// wire the views and show the contact tab.
			startActivity(intent);
		}
	}
	
	/**
	 * Static so it can be called without an activity reference. The reply is routed to
	 * getAreaByPinCode through the GET_AREA_BY_PINCODE branch.
	 */
	public static void callPinCodeAPI( String pincode) {

		ServerAPIWrapper.getAreaBasedOnPinCode(context,pincode);

	}


	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		contactInfoButton = (LinearLayout) findViewById(R.id.personalInfoButton);
		loanButton = (LinearLayout) findViewById(R.id.loadButton);
		mainFrame = (FrameLayout) findViewById(R.id.mainFrame);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		saveButton = findViewById(R.id.savebtn);
		resetButton = findViewById(R.id.resetbtn);
		homeButton = findViewById(R.id.homebutton);
		backButton = findViewById(R.id.backbutton);
		forwardButton = findViewById(R.id.nextbtn);
		// The forward button is only dimmed here; no listener is attached to it anywhere in this
		// class.
		forwardButton.setAlpha((float) 0.5);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		saveData = (Button) findViewById(R.id.saveBtnaddContacts);
		cancelData = (Button) findViewById(R.id.cancelBtnaddContacts);
		// This id comes from a different R class than the rest of the layout.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.editContact));
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	@Override
	/**
	 * Handles the server responses of the requests made from this screen, based on the request URL.
	 */
	public void onTaskCompleted(String requestURL, String strResponse,
			int responseCode) {
		// A 401 is handled before URL routing for every request, so none of the branches below
		// ever see it.
		if (responseCode == 401) {
			HomeFragment.logout401error(EditContactActivity.this);
		} else {
			String errorMessage;
			// Edit-contact and the lookup URLs are matched with contains, so URLs with appended
			// path or query values still match. Products and loan eligibility must equal their
			// constants exactly. The first matching branch wins.
			if (requestURL.contains(E2EConstants.PUT_EDIT_CONTACT)) {
				errorMessage = "";
				// A response code of 0 is treated as "no connection" here and in the other
				// handlers.
				if (responseCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"",
									"Couldn't establish internet connection.");

				} else if (responseCode == 200 || responseCode == 201) {// Success
					// On success the screen closes right after the toast.
					Toast.makeText(this, "Contact details updated successfully", Toast.LENGTH_LONG).show();
					finish();

				} else if (responseCode == 400 || responseCode == 401) {
					// Show the message returned by the server
					try {
						JSONObject jsonResponse = new JSONObject(strResponse);
						// The server's "message" field is shown. An unparsable body or a missing
						// field leaves the message empty.
						errorMessage = jsonResponse.getString("message");
					} catch (JSONException e) {
						errorMessage = "";
					}
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "\n" + errorMessage);
				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"",
									responseCode
											+ " Unknown Error. Contact Administrator. ");

				}


			}  else if (requestURL.equals(E2EConstants.GET_PRODUCTS)) {

				if (responseCode == 0) {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"",
									"Couldn't establish internet connection.");

				} else if (responseCode == 200 || responseCode == 201) {// Success


					// The raw product JSON overwrites any earlier value under
					// productList/productArray; it is not parsed here.
					SharedPreferences sharedPref = getSharedPreferences("productList",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putString("productArray", strResponse);
					editor.commit();
				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"",
									responseCode
											+ " Unknown Error. Contact Administrator. ");
				}
			}

			else if (requestURL.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA)) {
				System.out.println("Loan"+responseCode);
				loanEligibility(strResponse, responseCode);


			}else if (requestURL.contains(E2EConstants.GET_AREA_BY_PINCODE)){
				getAreaByPinCode(requestURL, strResponse, responseCode);

			}else if (requestURL.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)){
				
				// Only success codes reach loadCategoryData; other category replies are ignored
				// silently.
				if (responseCode == 200 || responseCode == 201) {
					loadCategoryData(requestURL, strResponse, responseCode);
				}

			}else if (requestURL.contains(E2EConstants.GET_CITY_MASTER)){
				
				extractDataFromcityJson(requestURL, strResponse, responseCode);
			}
		}

	}

	/**
	 * Parses the city list, puts a "Select City" placeholder with an empty id at index 0, and
	 * publishes the result as EditContactDetailsFragment.cities. It then preselects the contact's
	 * city. Example: reply [A id "5", B id "7"] with contact city "7" gives [Select, A, B] and
	 * index 2.
	 */
	private void extractDataFromcityJson(String requestURL, String strResponse, int responseCode) {
		int  selectindex=0;
		if (responseCode == 200 || responseCode == 201) {
			
			
			try {
				
				List<City> cityLists = null;
				
				Type preDeclaredTypes = new TypeToken<List<City>>() {}.getType();
				// For an empty body Gson returns null, addAll then throws, and the catch below
				// returns before any adapter is set.
				cityLists = new Gson().fromJson(strResponse, preDeclaredTypes);
				
				City cityobj= new City();
				cityobj.setId("");
				cityobj.setName("Select City");
				List<City> citySelect = new ArrayList<City>();
				citySelect.add(cityobj);
				
				citySelect.addAll(cityLists);
				EditContactDetailsFragment.cities = citySelect;
				
				for (int index = 0; index < EditContactDetailsFragment.cities.size(); index++) {
					
					// Ids are compared ignoring case against the fragment's own mContactPojo, not
					// this activity's. With no match, selectindex stays 0, the placeholder.
					if (EditContactDetailsFragment.cities.get(index).getId().equalsIgnoreCase(
							EditContactDetailsFragment.mContactPojo.getCityId())) 
					{
						selectindex = index;
						break;
					}
				}
			} catch (Exception e) {

				Log.e(TAG, e.getMessage());
				return;
			}
			
			try{
				
				AddContactCityAdapter cityAdapter = new AddContactCityAdapter(this,EditContactDetailsFragment.cities);
				EditContactDetailsFragment.citySpinner.setAdapter(cityAdapter);
				
				// Index 0 is already the spinner's default, so setSelection is called only for a
				// real match.
				if (selectindex != 0) {
					
					EditContactDetailsFragment.citySpinner.setSelection(selectindex);
				}
				
			} catch (Exception e) {
			}
			
		} else {
			Log.e("Home activity", ""+responseCode);
		}
		
	}

	/**
	 * Fills SearchContactFragment.subProList from the reply and shows it in the contact fragment's
	 * sub-product spinner, preselecting the contact's loan type.
	 */
	private void loadCategoryData(String url, String strResponse, int responseCode) {

		if (responseCode == 0) {

			CommonHelper
			.showCustomAlert(
					getApplicationContext(),
					this.getLayoutInflater(),
					"",
					"Couldn't establish internet connection.");

		} else if (responseCode == 200 || responseCode == 201) {// Success


			Gson gson = new Gson();
			SubProduct[] subProductArray = gson.fromJson(strResponse, SubProduct[].class);
			// An existing list is cleared and refilled with the reply only. A new list is created
			// with the "Select Loan Type" placeholder first.
			if(SearchContactFragment.subProList != null){
				SearchContactFragment.subProList.clear();
				SearchContactFragment.subProList.addAll(Arrays.asList(subProductArray));
			}else{
				SubProduct selectProduct = new SubProduct();
				selectProduct.setName("Select Loan Type");
				selectProduct.setId("");
				SearchContactFragment.subProList = new ArrayList<SubProduct>();
				SearchContactFragment.subProList.add(selectProduct);
				SearchContactFragment.subProList.addAll(Arrays.asList(subProductArray));
			}
			try {
				int selectindex=-1;
				for(int i = 0 ; i< SearchContactFragment.subProList.size(); i++){
					// Names are matched ignoring case. Example: list [placeholder, Home, Car] with
					// contact sub-product "car" gives i = 2, so the spinner selection is 3. A null
					// contact throws here and is logged, and the adapter is then never set.
					if(SearchContactFragment.subProList.get(i).getName().equalsIgnoreCase(mContactPojo.getSubproductName())){
						selectindex = i;
						break;
					}
				}
				SubProductSpinnerAdapter subproductAdapter = new SubProductSpinnerAdapter(EditContactActivity.this, SearchContactFragment.subProList);
				EditContactDetailsFragment.subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(subproductAdapter,
						R.layout.emptylayout, this));
				if(selectindex != -1){
					// offset by one for the "nothing selected" row
					EditContactDetailsFragment.subProductSpinner.setSelection(selectindex+1);
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while loading sub-product spinner", e);
			}

		} else {

			CommonHelper
			.showCustomAlert(
					getApplicationContext(),
					this.getLayoutInflater(),
					"",
					responseCode
					+ " Unknown Error. Contact Administrator. ");
		}
	}

	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProduct, int position) {
		SharedPreferences levelPrefs = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor levelEditor = levelPrefs.edit();
		// Moving to a different product position wipes the saved LevelData, so the restored
		// sub-product position falls back to 0.
		if (selectedProductPosition != position) {
			selectedProductPosition = position;
			levelEditor.clear();
			levelEditor.commit();
		}

		if (subProduct != null) {
			try {
				SubProductSpinnerAdapter subproductAdapter = new SubProductSpinnerAdapter(EditContactActivity.this, subProList);
				EditContactDetailsFragment.subProductSpinner.setAdapter(subproductAdapter);
				EditContactDetailsFragment.subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				EditContactDetailsFragment.subProductSpinner.setSelection(levelPrefs.getInt("subProductPosition", 0));
			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}


			// Stores the current product and sub-product positions. The selected sub-product's id,
			// not its name, is written under "subProductName".
			levelEditor.putInt("productPosition", EditContactDetailsFragment.productSpinner.getSelectedItemPosition());
			levelEditor.putInt("subProductPosition",EditContactDetailsFragment. subProductSpinner.getSelectedItemPosition());
			SubProduct subProductObject = (SubProduct) EditContactDetailsFragment.subProductSpinner
					.getSelectedItem();
			if(subProductObject != null){
				levelEditor.putString("subProductName", subProductObject.getId());
			}
			levelEditor.commit();
		} 

	}
	
	@SuppressWarnings("unchecked")
	private void getAreaByPinCode(String url, String strResponse, int responseCode) {
		if (responseCode == 200 || responseCode == 201) {
			
			try {
				
				areaByPinCode = new Gson().fromJson(strResponse, new TypeToken<List<AreaPojo>>() {}.getType());
				setSelection(1);
			} catch (Exception e) {

				Log.e(TAG, e.getMessage());
			}

		} else {
			Log.e("Home activity", ""+responseCode);
		}
		
	}
	
	/**
	 * Only 200 counts as success here; 201 falls through every branch and does nothing.
	 */
	private void loanEligibility(String strResponse, int responseCode) {

		Log.i(TAG,strResponse);
		LoanResultPojo loanResultPojo = null;
		if(responseCode == 200){

			try {

				SharedPreferences sharedPref = getSharedPreferences("LoanEligibity",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();
				// The submitted request, saved in saveContact, and the parsed result are both
				// written as JSON. commit runs only after both steps succeed, so a parse failure
				// writes nothing.
				editor.putString("loanEligibilty", gson.toJson(loanEligibility)); 
				loanResultPojo = gson.fromJson(strResponse, LoanResultPojo.class);
				editor.putString("loanResult", gson.toJson(loanResultPojo));
				editor.commit();
			}catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object",e);
			}

			// A failed parse leaves loanResultPojo null, and the screen stays as it is.
			if (loanResultPojo == null) {
				return;
			}

			// The message is compared ignoring case. "Condition satisfied" opens the result
			// screen; any other message is shown as a toast.
			if(loanResultPojo.getMessage().equalsIgnoreCase("Condition satisfied")){

				intent = new Intent(EditContactActivity.this, LoanEligibilityResultActivity.class);
				startActivity(intent);

			}

			else
			{

				Toast.makeText(getApplicationContext(), loanResultPojo.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

		else if (responseCode == 500) {

			Log.e(TAG, "Error in GETROLES onTaskComplet() status code is 500");
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
					TAG, "Error Code " + responseCode + " Unknown Error. Contact Administrator. ");

		} else if (responseCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code " + responseCode
					+ "Access Denied. Un-Authorized user.");

		} else if (responseCode == 0) {

			CommonHelper
			.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					"Error Code "
							+ responseCode
							+ "Couldn't establish internet connection.");



		}
	}

	/**
	 * Returns false in every case. The check used when saving loan data is the fragment's own
	 * validateData.
	 */
	protected boolean validateData() {
		return false;
	}

}
