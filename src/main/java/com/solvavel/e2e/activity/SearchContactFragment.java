/*
 * Runs a contact search screen: the user enters name, mobile number and campaign name and picks a
 * product, sub-product and branch, and a search posts them to the server as JSON. Product and
 * branch lists come from JSON cached in SharedPreferences by getListOfProducts and getBranchHub.
 * Picking a real product requests its sub-products. Every server reply returns through
 * onTaskCompleted, which routes it by URL. Matches go into the static contactstaticList and the
 * parent pager moves to page 2; the add-contact button moves it to page 0.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.swipelistview.SwipeListView;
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

@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
public class SearchContactFragment extends Fragment implements BundleConstants, OnTaskCompleted {
	private EditText mSearchContactET;
	private SwipeListView mContactsListView;
	private ContactsAdapter mContactsAdapter;
	private Activity mActivity;
	private String TAG = "Contacts";
	// Typed with the fully qualified pager class because the simple name Contact here means the
	// search result POJO.
	private List<com.solvavel.e2e.activity.converts.Contact> mContactList = new ArrayList<com.solvavel.e2e.activity.converts.Contact>();
	private ImageView myBankLogo;
	private Button addContactBtn;
	private EditText name;
	private EditText mobNum;
	public Spinner branchHubSpinner;
	private Spinner productSpinner;
	private Spinner subproductSpinner;
	public EditText campaignNameEditText;
	private CheckBox unhideContactsCheckBox;
	// Id of the chosen branch, written by the branch spinner listener and sent as BranchId; it
	// keeps its last value when a selection cannot be read as a BranchHub.
	public String branchHubID;
	// productId is set by the product spinner listener and sent as ProductId; it is still null
	// until the first selection event.
	private String productId, getProduct,getSubProduct , productName;
	// Static, so the latest sub-product list outlives this fragment instance; it is replaced
	// wholesale by loadCategoryData.
	public static List<SubProduct> subProList;
	// Static result of the last search that found at least one contact; a search with no matches
	// leaves the previous list in place.
	public static List<Contact> contactstaticList ;
	// Static and insertion-ordered with no duplicates; only its emptiness is read here, to show or
	// hide the unhide checkbox.
	private static Set<Contact> hiddenContactList = new LinkedHashSet<Contact>();
	// Static, so it survives fragment recreation; -1 means no list has been loaded yet, which
	// forces the first loadSubProductData call to clear the saved positions.
	private static int selectedProductPosition = -1;
	private Fragment currentFragmentContext;
	private String searchString = "";
	private String product = "";
	private String subProduct = "";
	private String getName, getMobNum;
	private ImageView back;
	private CustomTextView toolbarText;

	private Button backButton, saveButton, resetButton, forwardButton; 
	private Button dashBoardButton, searchContacts;
	private ToggleButton logOut;
	private LinearLayout noContactsLayout;
	private TextView noConatctsTV;
	private ProductPojo productDetails;
	private SubProduct subProductDetails;
	private String contactId;
	private CustomTextView footerTV;
	private String city, area;
	private String selectedContactJson; 

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Kept as an Activity because SharedPreferences, alerts and intents below all need it,
		// even after the view is rebuilt.
		mActivity = (Activity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.contacts_layout, container, false);
		// Must run first: it finds every view and sets currentFragmentContext, and the next three
		// calls dereference those fields.
		initializeViews(fragmentView);
		setActionToViews();
		loadSpinnerData();
		loadBranches();

		return fragmentView;
	}

	@SuppressLint("NewApi")
	private void loadSpinnerData()
	{	

		// Reads the product JSON that getListOfProducts cached; the default "" makes the JSONArray
		// constructor throw, so with no cache the spinner holds only the placeholder.
		SharedPreferences sharedPrefs = mActivity.getSharedPreferences("productList", Context.MODE_PRIVATE);
		String productArray = sharedPrefs.getString("productArray", "");		
		//product spinner data
		List<ProductPojo> productList = new ArrayList<ProductPojo>();
		ProductPojo product ;
		product = new ProductPojo();
		product.set$id("");
		product.setId("");
		// Placeholder at index 0 with an empty id; the product listener sends no request while it
		// is selected.
		product.setName("Select Product");
		
		//sub Product
		SubProduct subproduct = new SubProduct();
		subproduct.set$id("");
		subproduct.setId("");
		List<SubProduct> subList = new ArrayList<>();
		subList.add(subproduct);
		subproduct.setName("Select Loan Type");
		
		productList.add(product); 
		Gson gson = new Gson();
		try {
			// Each array element is re-serialized and mapped by Gson, so one malformed element
			// aborts the loop and keeps only the products added before it.
			JSONArray jArr = new JSONArray(productArray); 
			for (int i = 0; i < jArr.length(); i++) {
				ProductPojo productPojo = gson.fromJson(jArr.get(i).toString(), ProductPojo.class);
				productList.add(productPojo);				
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		PojoProductSpinnerAdapter adpt = new PojoProductSpinnerAdapter(mActivity, productList);
		productSpinner.setAdapter(adpt);
		productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
	}

	private void setActionToViews() {
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {			
				ProductPojo productDetails = (ProductPojo) productSpinner.getSelectedItem();
				// Every product selection, placeholder included, resets the shared business-type
				// list to a single "Select" entry before anything else happens.
				ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.businessTypeListWithId.add(genericSpinnerData);
				if(productDetails != null){
					productId = productDetails.getId();
					productName = productDetails.getName();
				try {
					// A null id throws inside the try and is silently ignored, so no request is
					// made in that case either.
					if(!productId.isEmpty())
					{
						// The reply arrives later in onTaskCompleted and is handled by
						// loadCategoryData, which fills the sub-product spinner.
						ServerAPIWrapper.getCategoryItemByParentId(mActivity, productId,currentFragmentContext);
					}

				} catch (Exception e) {
				}
			}}


			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		subproductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				try {
					SubProduct pojo = (SubProduct) arg0.getItemAtPosition(arg2);
					// Both the whole object and its id are kept; the id is what
					// constructJsonObject sends as SubProductId.
					subProductDetails = (SubProduct) arg0.getItemAtPosition(arg2);
					subProduct = pojo.getId();
				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		branchHubSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				try {
					// A null or non-BranchHub item makes this throw; the exception is swallowed
					// and branchHubID is left unchanged.
					BranchHub pojo = (BranchHub) arg0.getItemAtPosition(arg2);
					branchHubID = pojo.getId();
				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});	

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered here;
				// the dimmed alpha acts as press feedback.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The external page is opened only when CommonHelper reports a connection;
					// otherwise an alert explains why nothing happened.
					if (CommonHelper.isOnline(mActivity)) {
						Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bankportal.example/"));
						startActivity(newIntent);
					} else {
						CommonHelper
						.showCustomAlert(mActivity, getActivity().getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		addContactBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					addContactBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					addContactBtn.setAlpha(1f);

					// Assumes this fragment is a child of the pager fragment; any other parent
					// makes this cast fail.
					com.solvavel.e2e.activity.converts.Contact contactPager = (com.solvavel.e2e.activity.converts.Contact) getParentFragment();
					contactPager.setPage(0);
					return true;
				}
				return false;
			}
		});

		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		searchContacts.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveButton.setAlpha(1f);
					// The fields must be read before constructJsonObject, which takes name and
					// mobile from these members rather than from the views.
					getMobNum = mobNum.getText().toString();
					getName = name.getText().toString();
					String jsonObj = constructJsonObject();
					// The search result comes back asynchronously through onTaskCompleted to
					// postSearchContact.
					ServerAPIWrapper.postSearchContact(mActivity, jsonObj,currentFragmentContext);
					return true;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CommonHelper.logout(mActivity);					
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					Intent selectedProductIntent = new Intent(mActivity, Home.class);
					startActivity(selectedProductIntent);
					// Finishing the host activity after starting Home keeps this screen off the
					// back stack.
					getActivity().finish();
					return true;
				}
				return false;
			}
		});


		resetButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					resetButton.setAlpha(1f);
					// Actions run only on ACTION_UP, so a press that never lifts does nothing
					// beyond dimming.
					resetData();
					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					Intent selectedProductIntent = new Intent(mActivity, Home.class);
					startActivity(selectedProductIntent);
					getActivity().finish();
					return true;
				}
				return false;
			}
		});
	}

	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProList, int myProductPosition) {
		SharedPreferences sharedPrefs = mActivity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor levelEditor = sharedPrefs.edit();

		// Positions saved under LevelData are wiped only when the product position differs from
		// the last one seen. loadCategoryData always passes 0, so the first load clears them (-1
		// to 0) and later loads reuse the saved subProductPosition.
		if (selectedProductPosition != myProductPosition) {
			selectedProductPosition = myProductPosition;
			levelEditor.clear();
			levelEditor.commit();
		}

		if (subProList != null) {
			try {
				SubProductSpinnerAdapter adpt = new SubProductSpinnerAdapter(mActivity, subProList);
				subproductSpinner.setAdapter(adpt);
				subproductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				// Restores the last saved sub-product index, defaulting to 0, the placeholder,
				// when nothing is stored.
				subproductSpinner.setSelection(sharedPrefs.getInt("subProductPosition", 0));
			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			// Records the positions now in effect so the next load can restore them;
			// subProductName actually stores the sub-product's id.
			levelEditor.putInt("productPosition", productSpinner.getSelectedItemPosition());
			levelEditor.putInt("subProductPosition", subproductSpinner.getSelectedItemPosition());
			SubProduct pojo = (SubProduct) subproductSpinner.getSelectedItem();
			if(pojo != null)

				levelEditor.putString("subProductName", pojo.getId());
			// commit writes synchronously, so the values are in place before any later read of
			// LevelData.
			levelEditor.commit();
		}
	}

	private void resetData() {
		campaignNameEditText.setText("");
		name.setText("");
		mobNum.setText("");
		try {
			// Reloading both adapters from the caches returns the product and branch spinners to
			// their first rows; the null adapter empties the sub-product spinner until a product
			// is picked again.
			loadSpinnerData();
			loadBranches();
			subproductSpinner.setAdapter(null);
		} catch (Exception e) {
			Log.e("","",e);
		}
	}

	private String constructJsonObject() {
		JSONObject customerObject = new JSONObject();
		try {
			// On a fresh object accumulate acts like put; Android's JSONObject drops a key whose
			// value is null, so an unset productId or branchHubID is left out of the request.
			customerObject.accumulate("Mobile", getMobNum);
			customerObject.accumulate("Name", getName);
			customerObject.accumulate("ProductId", productId);
			customerObject.accumulate("SubProductId", subProduct);
			customerObject.accumulate("BranchId", branchHubID);
			customerObject.accumulate("CampaignName", campaignNameEditText.getText().toString());

		} catch (JSONException e) {
			Log.e(TAG, "Error while constructing the Json object for change password");
			e.printStackTrace();
		}
		return customerObject.toString();
	}

	private void addSwipeCustomization() {
		// Configures the swipe list from fixed values; only the left offset is density-dependent,
		// through convertDpToPixel.
		mContactsListView.setSwipeMode(3);
		mContactsListView.setSwipeActionLeft(0);
		mContactsListView.setSwipeActionRight(2);
		mContactsListView.setOffsetLeft(convertDpToPixel(260f));
		mContactsListView.setOffsetRight(convertDpToPixel(0f));
		mContactsListView.setAnimationTime(200);
		mContactsListView.setSwipeOpenOnLongPress(false);
		mContactsListView.setAdapter(mContactsAdapter);
		mContactsListView.setSelection(0);
	}

	public int convertDpToPixel(float dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// densityDpi / 160 is the dp-to-pixel scale: at 320 dpi it is 2, so 260 dp gives 520 px,
		// and at 480 dpi it gives 780 px; the int cast truncates any fraction.
		float fpixels = metrics.densityDpi / 160f;
		float pixels = dp * fpixels;
		return (int) pixels;
	}

	private void initializeViews(View customContent) {

		// The fragment itself is handed to every ServerAPIWrapper call, and the replies return to
		// its onTaskCompleted.
		currentFragmentContext = this;
		mContactsListView = (SwipeListView) customContent.findViewById(R.id.contactsListView);
		logOut = (ToggleButton) customContent.findViewById(R.id.issuereceiptlogout);
		backButton = (Button) customContent.findViewById(R.id.backbutton);
		saveButton = (Button) customContent.findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) customContent.findViewById(R.id.homebutton);
		resetButton = (Button) customContent.findViewById(R.id.resetbtn);
		forwardButton = (Button) customContent.findViewById(R.id.nextbtn);
		addContactBtn = (Button) customContent.findViewById(R.id.addcontactbtn);
		noContactsLayout = (LinearLayout) customContent.findViewById(R.id.noContactsLayout);
		noConatctsTV = (TextView) customContent.findViewById(R.id.noContactsTV);
		unhideContactsCheckBox = (CheckBox) customContent.findViewById(R.id.unhideContacts);
		name = (EditText)customContent.findViewById(R.id.contactnameET);	
		mobNum = (EditText)customContent.findViewById(R.id.contactMobIDET);
		productSpinner = (Spinner)customContent.findViewById(R.id.contactproductSpinner);
		subproductSpinner = (Spinner)customContent.findViewById(R.id.contactsubproductSpinner);
		searchContacts = (Button) customContent.findViewById(R.id.contactSearchBtn);
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(1f);
		myBankLogo= (ImageView) customContent.findViewById(R.id.mybanklogo);
		campaignNameEditText = (EditText) customContent.findViewById(R.id.campaignNameET);
		branchHubSpinner = (Spinner) customContent.findViewById(R.id.branchHubSpinner);
		
		// This id comes from a different module's R class than the other views.
		back = (ImageView) customContent.findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) customContent.findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.contact));
		// registering onclick event listener to the button
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getActivity().onBackPressed();
			}
		});
		
		
		footerTV = (CustomTextView) customContent.findViewById(R.id.footerTV);
		// Fills the footer with the current date and time through AppUtils.
		AppUtils.setDateandTime(footerTV, mActivity);

	}

	@SuppressLint("NewApi")
	private String createDeleteJson() {
		JSONObject deleteObj = new JSONObject();
		try {
			// Wraps only contactId under the key "contactId".
			deleteObj.accumulate("contactId", contactId);
		} catch (JSONException e) {
			Log.e(TAG, "Error while constructing the Json object for change password");
			e.printStackTrace();
		}
		return deleteObj.toString();
	}

	public static SearchContactFragment newInstance() {
		// Plain factory with no arguments bundle; all state is built in onCreateView.
		SearchContactFragment contactFragment = new SearchContactFragment();
		return contactFragment;
	}

	@Override
	public void onTaskCompleted(String url, String response, int responseCode) {
		// A 401 is handled before any URL check, so an unauthorized reply to any request leads to
		// logout handling.
		if (responseCode == 401)
			HomeFragment.logout401error(mActivity);
		else if (url.contains(E2EConstants.POST_SEARCH_CONTACT)) {
			postSearchContact(url, response, responseCode);
		} else if (url.equals(E2EConstants.GET_PRODUCTS)) {
			getListOfProducts(url, response, responseCode);
		} else if (url.contains(E2EConstants.GET_CITYS)) {
			extractDataFromCityJson(url, response, responseCode);
		}else if (url.contains(E2EConstants.GET_AREA)) {
			getDataForArea(url, response, responseCode);
		}else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
			getAreaByPinCode(url, response, responseCode);
		}  else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
			// Category replies are parsed only on 200 or 201; other codes are dropped here without
			// a message.
			if(responseCode==200 || responseCode==201){
				loadCategoryData(url, response, responseCode); 
			}
		} else if(url.contains(E2EConstants.BRANCH_HUB))
		{
			getBranchHub(url, response, responseCode);	
		}
		else if(url.contains(E2EConstants.DELETE_CONTACT)){
			// Success and failure both show the code joined to the response body, and failure adds
			// "no".
			if(responseCode == 200 || responseCode == 201)
				CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), "", responseCode + response);
			else 
				CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), "", responseCode + response + "no");
		}

	}

	private void loadCategoryData(String request,
			String response, int errorCode) {
		// A code of 0 is treated as no network connection.
		if (errorCode == 0) {
			CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (errorCode == 200 || errorCode == 201) {
			Gson gson = new Gson();
			// Gson maps the whole reply as an array of SubProduct, which must be a JSON array.
			SubProduct[] subProductObj = gson.fromJson(response, SubProduct[].class);
			if (subProList != null) {
				subProList.clear();
				SubProduct subproduct = new SubProduct();
				subproduct.setName("Select Loan Type");
				subproduct.setId("");
				// A new list is built in both branches: placeholder first, then the server items,
				// so a reply with two items gives three entries with the placeholder at index 0.
				subProList = new ArrayList<>();
				subProList.add(subproduct);
				subProList.addAll(Arrays.asList(subProductObj));
			} else {
				SubProduct subproduct = new SubProduct();
				subproduct.setName("Select Loan Type");
				subproduct.setId("");
				subProList = new ArrayList<>();
				subProList.add(subproduct);
				subProList.addAll(Arrays.asList(subProductObj));
			}
			loadSubProductData(subProList, 0);

		} else {
			CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), "",
					errorCode + " Unknown Error. Contact Administrator. ");
		}
	}
	
	private void getBranchHub(String request, String response, int errorCode) {
		if (errorCode == 200 || errorCode == 201) {
			SharedPreferences sharedPrefs = mActivity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPrefs.edit();
			// Caches the raw reply only; the branch spinner picks it up the next time loadBranches
			// runs, at view creation or on reset.
			editor.putString("BranchArray", response);
			editor.commit();
		} else {
			Log.e("Home activity", "" + errorCode);
		}
	}

	private void loadBranches()
	{
		SharedPreferences sharedPrefs = mActivity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
		// With nothing cached, the default "" makes the JSONArray constructor throw, so the
		// spinner gets an empty branch list.
		String array = sharedPrefs.getString("BranchArray", "");
		BranchHub pojo ;
		pojo = new BranchHub();

		List<BranchHub> branch = new ArrayList<BranchHub>();

		Gson gson = new Gson();
		try {
			JSONArray jArr = new JSONArray(array); 
			for (int i = 0; i < jArr.length(); i++) {
				BranchHub branchHub = gson.fromJson(jArr.get(i).toString(), BranchHub.class);
				branch.add(branchHub);				
			}

		} catch (Exception e) {
			Log.e("", "Error while convert JSON to Object", e);
		}
		BranchAdapterClass branchAdapter = new BranchAdapterClass(branch, mActivity);
		// The branch adapter is wrapped with a layout for the not-yet-chosen state, so branch rows
		// are not the only items the spinner can report.
		branchHubSpinner.setAdapter(new com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter(branchAdapter,
				R.layout.emptylayout, mActivity));
	}
	
	
	private void getAreaByPinCode(String request, String response, int errorCode) {
		if (errorCode == 200 || errorCode == 201) {
			try {
				Gson gson = new Gson();
				// The area list is written into EditContactActivity's static field before that
				// activity starts, so it is in place when the activity reads it; a parse failure
				// is logged and the activity is not started.
				EditContactActivity.areaByPinCode=(ArrayList<AreaPojo>)gson.fromJson(response, new TypeToken<List<AreaPojo>>(){}.getType());
				Intent editContactIntent = new Intent(mActivity, EditContactActivity.class);
				editContactIntent.putExtra("selectedContact", selectedContactJson);
				startActivity(editContactIntent);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", "" + errorCode);
		}
	}

	private void getDataForArea(String request, String response, int errorCode) {
		if (errorCode == 200 || errorCode == 201) {
			try {
				// Keeps the raw response string; it is not parsed here.
				area = response;
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", "" + errorCode);
		}
	}

	private void extractDataFromCityJson(String request, String response, int errorCode) {
		if (errorCode == 200 || errorCode == 201) {
			try {
				// Stores the raw city reply as a string, as getDataForArea does for areas.
				city = response;
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", "" + errorCode);
		}
	}

	private void getListOfProducts(String request, String response, int errorCode) {

		if (errorCode == 200 || errorCode == 201) {
			SharedPreferences sharedPrefs = mActivity.getSharedPreferences("productList", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPrefs.edit();
			// Caches the product array for loadSpinnerData, which reads it on the next view
			// creation or reset, not immediately.
			editor.putString("productArray", response);
			editor.commit();

		}else {
			CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), TAG,
					"\n" + errorCode);
		}

	}

	private boolean validateField() {
		// True only when both name and mobile contain something other than whitespace.
		if (!name.getText().toString().trim().equalsIgnoreCase("") && !mobNum.getText().toString().trim().equalsIgnoreCase("")
				) {
			return true;
		}
		return false;
	}

	private void postSearchContact(String request, String response, int errorCode) {
		if (errorCode == 0) {
			CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (errorCode == 200 || errorCode == 201) {			
			try {
				Gson gson = new Gson();				
				Contact contactPojo;
				List<Contact> contacts = new ArrayList<Contact>();
				JSONArray jArr = new JSONArray(response); 
				Log.d("search contact", response);
				for (int i = 0; i < jArr.length(); i++) {
					// Each element is mapped on its own, so a bad element ends the loop through
					// the outer catch and nothing is shown.
					contactPojo = gson.fromJson(jArr.get(i).toString(), Contact.class);
					try
					{
						// Only contacts with a non-empty first name are kept; a null first name
						// throws and is skipped by the inner catch. Three items with one blank
						// first name leave two contacts.
						if(contactPojo != null && !contactPojo.getFirstName().equals("")){
							contacts.add(contactPojo);							
						}
					}
					catch(Exception e)
					{

					}
				}
				// The static list is replaced and the pager moves to page 2 only when at least one
				// contact survived the filter.
				if(contacts.size() > 0 ){
					contactstaticList = contacts;
					com.solvavel.e2e.activity.converts.Contact contactPager = (com.solvavel.e2e.activity.converts.Contact) getParentFragment();
					contactPager.setPage(2);
				}
				else
				{
					Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_LONG).show();
				}

				// The checkbox follows the static hidden set, so it reflects hidden contacts from
				// any instance of this fragment.
				if (!hiddenContactList.isEmpty()) {
					unhideContactsCheckBox.setVisibility(View.VISIBLE);
				} else {
					unhideContactsCheckBox.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			// Any other status shows an alert with just the code on a new line.
			CommonHelper.showCustomAlert(mActivity, getActivity().getLayoutInflater(), TAG,
					"\n" + errorCode);
		}
	}

}
