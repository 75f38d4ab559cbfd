/*
 * Collects an agent's registration form, checks the agency code with the server, and submits the
 * registration as a chain of server calls. On start it asks for the roles, and the roles handler
 * then asks for the ID proof catalogue; every server reply comes back through onTaskCompleted,
 * which picks a handler by URL. Submitting uploads the camera profile picture, then the captured
 * ID proof file, then posts a registration JSON built from the form and the file records those
 * uploads returned, each step started only by the previous step's successful reply. The profile
 * picture comes from the camera and a crop app through onActivityResult, while the ID proof file
 * path arrives as a filePath extra in onNewIntent. A successful registration stores the agent id
 * and the mobile number in shared preferences and opens OTPConfirmationActivity.
 */
package com.solvavel.commons.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.AgencyDetails;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.DocumentDetails;
import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.commons.pojo.ProfileIdentifications;
import com.solvavel.commons.pojo.RegistrationPojo;
import com.solvavel.commons.pojo.Role;
import com.solvavel.commons.pojo.ViewIdentificationDocTypes;
import com.solvavel.commons.pojo.profileIdentificationDocs;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends Activity implements OnTaskCompleted {

	/**
	 * Set by the date picker and false when the chosen birth date is less than 18 years back. The
	 * register button refuses to start the uploads while it is false. It starts true, so a form
	 * whose date was never picked is not blocked by this flag.
	 */
	private boolean checkAge = true;

	private static final String TAG = "REGISTRATION ACTIVITY";

	private static final String TAG_FEATURE = "Registration";
	private static final String CAMERA_TAG = "CameraTag";
	private static final String TAG_TOKEN_DETAILS = "TOKEN RESPONSE";
	private static final String TAG_CREATE_USER = "CREATE USER RESPONSE";
	private static final String TAG_IMAGE = "UPLOAD IMAGE RESPONSE";
	private static final String TAG_DOCS = "DOCS RESPONSE";
	private static final String TAG_FINAL_REG_RESULT = "REGISTRATION RESPONSE";

	private static final String TAG_VERIFY_AGENCY_CODE = "VALIDATE AGENCY CODE";
	private static final String TAG_GET_ROLES = "GET ROLES";
	private static final String TAG_GET_ID_PROOFS = "GET ID PROOFS";

	/**
	 * Extras for the crop intent built in doCrop; the capture intent also sets return-data.
	 */
	private static final boolean CAMERA_IS_SCALEABLE = true;
	private static final String RETURN_DATA = "return-data";
	private static final String CAMERA_SCALE = "scale";
	/**
	 * Request codes that onActivityResult switches on: 1 marks the camera capture and 2 the crop
	 * result.
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int CROP_FROM_CAMERA = 2;

	/**
	 * Built once when the class is loaded, so every capture in the same process writes to the same
	 * file name in external storage and a new capture overwrites the earlier one.
	 */
	private static final String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

	/**
	 * File the camera writes to and the crop app reads. It is kept across activity recreation by
	 * onSaveInstanceState and set to null when the crop chooser is cancelled.
	 */
	private Uri mImageCaptureUri;

	private String email;
	private String phone;
	/**
	 * Filled only from the LOGINPOSTURL reply. Both uploads and the final submit send the header
	 * value token_type, a space and then token.
	 */
	private String token;
	private String token_type;
	/**
	 * Overwritten with the current role selection every time validateForm runs.
	 */
	private String roleValue = "select role";

	/**
	 * Holds at most the one ID proof file from onNewIntent, which replaces any earlier file; reset
	 * clears it.
	 */
	private List<File> listOfUploadedDocs;

	private Boolean isProfilePickCapture = false;
	private Boolean isIdProofCapture = false;

	private String name_profileimage;
	private String path_profileimage;
	private String size_profileimage;

	private String name_idProofDocs;
	private String path_idProofDocs;
	private String size_idProofDocs;
	private String agencyId;
	private String mobileNo;

	/**
	 * Server-side name of the uploaded profile picture, read from the upload reply and sent as the
	 * photograph field.
	 */
	private String photoGraphString;

	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * idProofDocMap maps a proof type name to its document type names and feeds
	 * documentTypeSpinner. idProofKeyValMap maps a proof type name to its numeric id,
	 * idProofDocumentKeyValMap maps a document type name to its numeric id across all proof types,
	 * and RoleMap maps a role name to its id; createRegistrationJSON reads the last three.
	 */
	private Map<String, List<String>> idProofDocMap;
	private Map<String, Integer> idProofKeyValMap;
	private Map<String, Integer> idProofDocumentKeyValMap;
	private Map<String, String> RoleMap;

	/**
	 * Proof type names in server order, used as the data of idProofSpinner.
	 */
	private List<String> idProofDocList;

	private Button save, dashboard, reset, next, register, uploadIdProofsButton;

	private ImageView myBankLogo;

	private String cityValue;
	private EditText agencyCode, agencyName, agencyType, firstName,
			lastName, dateOfBirth, mobileNumber, emailId, mobileNumberTwo,
			password, confirmPassword;

	private String agencyCodeValue;

	private ImageView back;

	private TextView idProofAndDocsTV,agentImageTV;
	private ImageView capture_pic;

	private File userImage;

	private CustomTextView toolbarText;

	private TextView agencyCodeTV,agencyNameTV, cityTV, firstNameTV, lastNameTV, dobTV, roleTV, mobileNumber1TV, emailTV, passwordTV, confirmPasswordTV, documentTypeTV;

	/**
	 * Note this is the spinner which contains idProf type. It can be mobile
	 * etc.
	 */
	private Spinner idProofSpinner;
	/**
	 * This spinner Holds the idProofDocb type which has driving license,
	 * passport etc lists.
	 */
	private Spinner documentTypeSpinner;

	private Spinner city, roleSpinner;

	private String roleId;
	private int profileIdentificationDocTypeId;
	private String profileIdentificationType;
	private int profileIdentificationTypeId;

	/**
	 * File records from the ID proof upload reply; createRegistrationJSON turns each one into a
	 * document entry of the payload.
	 */
	private ArrayList<DocumentDetails> documentDetailsList = new ArrayList<>();

	/**
	 * Routes UPLOAD_PROFILE_IMAGE replies in onTaskCompleted: false sends the reply to the profile
	 * image handler, true to the ID proof handler.
	 */
	boolean isProfilePicUploaded = false;
	boolean isIdProofUploded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be looked up in initializeDisplayElements before setActionToView attaches
		// listeners to them. The roles request then starts the startup chain, whose handler asks
		// for the ID proof catalogue.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_main);

		listOfUploadedDocs = new ArrayList<File>();
		idProofDocMap = new HashMap<>();
		idProofKeyValMap = new HashMap<>();
		idProofDocumentKeyValMap = new HashMap<>();
		RoleMap = new HashMap<>();

		idProofDocList = new ArrayList<String>();
		Toast.makeText(this, "Enter agency code and press next",
				Toast.LENGTH_LONG).show();
		initializeDisplayElements();
		setActionToView();
		ServerAPIWrapper.getRoles(RegistrationActivity.this);
		// Save, home and next are shown at half opacity.
		save.setAlpha(0.5f);
		dashboard.setAlpha(0.5f);
		next.setAlpha(0.5f);
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event cancels the shared EcollectHelper counter, as onResume and
		// onPause also do.
		EcollectHelper.COUNTER_CLASS.cancel();
		Log.d(TAG, "user");
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.cancel();
		Log.d(TAG, "resume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "stop");
	}

	@Override
	protected void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.cancel();
		Log.d(TAG, "pause");
	}

	private void setActionToView() {

		// Dims the logo to 0.6 opacity on press and acts on release. Returning true for the down
		// event is what keeps the following up event coming to this view. Opening the web page
		// needs a connection, otherwise only an alert is shown.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.company-portal.example/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEATURE,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		// Same press and release pattern; the release clears the whole form through
		// resetAllDisplayElements.
		reset.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN:
					reset.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					reset.setAlpha(1.0f);
					resetAllDisplayElements();
					return true;
				}
				return false;
			}
		});

		dateOfBirth.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Process to get Current Date
				final Calendar c = Calendar.getInstance();
				// The picker opens on today's date, but the maximum set below caps the choice at
				// the same day 18 years back.
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				// Launch Date Picker Dialog
				DatePickerDialog dpd = new DatePickerDialog(
						RegistrationActivity.this,
						AlertDialog.THEME_HOLO_LIGHT,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view,
									int year, int monthOfYear, int dayOfMonth) {
								 
								// monthOfYear is zero-based, hence the plus one: day 5 with month
								// index 2 is shown as 5-3 followed by a dash and the year. This
								// day-month-year text is what createRegistrationJSON later passes
								// to DateHelper.dateFormater.
								dateOfBirth.setText(dayOfMonth + "-"
										+ (monthOfYear + 1) + "-" + year);
								// gc1 is the current moment minus 18 years. A birth date later
								// than that, even by one day, makes gc1.before(gc) true and clears
								// checkAge. A date exactly 18 years back passes, because gc sits
								// at midnight while gc1 keeps the current time of day, so gc1 is
								// not before it.
								GregorianCalendar gc = new GregorianCalendar(year, monthOfYear, dayOfMonth);
								GregorianCalendar gc1 = new GregorianCalendar();
								gc1.add(Calendar.YEAR, -18);
								
								if(gc1.before(gc)){
									checkAge = false;
									CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Age should be greater then 18 years");
								}else{
									checkAge = true;
								}
								 

							}
						}, mYear, mMonth, mDay);
				// Same 18-year cutoff as in onDateSet, applied to the picker itself so later days
				// cannot be chosen there.
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)-18);
				dpd.getDatePicker().setMaxDate(cal.getTimeInMillis());
				dpd.show();

				
			}
		});

		idProofSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Choosing a proof type refills documentTypeSpinner with that type's document
				// names from idProofDocMap, wrapped in NothingSelectedSpinnerAdapter. The null
				// check skips the refill when the spinner reports no selected item.
				String selectedDocType = (String) idProofSpinner
						.getSelectedItem();

				if (selectedDocType != null) {

					List<String> idProofDocs = idProofDocMap
							.get(selectedDocType);

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							RegistrationActivity.this,
							android.R.layout.simple_spinner_item, idProofDocs);
					documentTypeSpinner
							.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
									R.layout.emptylayout, RegistrationActivity.this));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Release finishes this screen and opens Login, the same as onBackPressed.
		back.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN:
					back.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha(1.0f);
					finish();
					Intent intent = new Intent(RegistrationActivity.this,
							Login.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});

		uploadIdProofsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d(TAG, "upload Id proof's clicked");

				// Launches the document capture screen only when the document spinner has entries,
				// a document type is chosen and the device has a camera. Any exception is only
				// logged.
				if (documentTypeSpinner.getCount() != 0) {
					String documentType = (String) documentTypeSpinner
							.getSelectedItem();

					// Note this activity shall work only if some document
					// is selected.
					if (documentType != null) {

						try{

						if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
							try {
								Intent intent = new Intent(
										getApplicationContext(),
										CommonUploadDocActivity.class);
								// proofType drops all spaces, so Voter Id becomes VoterId, while
								// the title extra keeps the name as shown. targetActivity names
								// this class by its full name.
								intent.putExtra(
										"proofType",
										documentType.replace(" ", ""));
								intent.putExtra(
										CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
										documentType);
								intent.putExtra(
										"targetActivity",
										"com.solvavel.commons.activity.RegistrationActivity");

								startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG_FEATURE,
									"Device doesn't support camera");
						}
						}
						catch(Exception e)
						{
							Log.e("Error", "While Capturing Image");
							e.printStackTrace();
						}
						
					}
				}
			}
		});

		register.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Submission runs only when online, with a valid form and checkAge true.
				// uploadProfilePic then starts the upload chain that ends in sendData once both
				// uploads succeeded.
				Log.d(TAG, "Submit button clicked");

				if (CommonHelper.isOnline(RegistrationActivity.this)) {

					if (validateForm()) {
						if(checkAge){
							uploadProfilePic();
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Age should be greater then 18 years");
						}
					}

				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG_FEATURE,
									"Please connect to internet to submit registration");

				}

			}
			// Builds a JSON object with UserName, Password and ConfirmPassword. A JSONException
			// leaves a partly filled object, whose text is still returned.
			private String createUserJson(String UserName, String Password,
					String ConfirmPassword) {

				JSONObject json = new JSONObject();
				try {

					json.accumulate("UserName", UserName);
					json.accumulate("Password", Password);
					json.accumulate("ConfirmPassword", ConfirmPassword);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				return json.toString();
			}

		});

		agencyName.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// agencyName takes no typed input, so focusing it is what triggers the lookup of
				// the agency code typed above it. An empty code only shows an alert.
				if (hasFocus) {

					// Validate the entered agency code with the server to
					// fetch the agency details.
					agencyCodeValue = agencyCode.getText().toString().trim();
					if (agencyCodeValue.equals("") || agencyCodeValue == null) {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG_FEATURE,
										"Please provide the agency code given by the bank");
					} else {
						if (CommonHelper.isOnline(RegistrationActivity.this)) {
							// The reply is matched in onTaskCompleted against the lookup URL with
							// this exact code appended.
							ServerAPIWrapper.validateAgencyCode(
									RegistrationActivity.this,
									agencyCodeValue);

						} else {
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											TAG_FEATURE,
											"Please connect to internet to submit registration");

						}

					}

				}

			}
		});

		/*Listener for taking image from camera*/
		capture_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Camera support is checked first; any exception from starting the capture is only
				// logged.
				try {
					if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
						captureImageFromCamera();
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEATURE, "Device doesn't support camera");
					}
				} catch (Exception e) {
					Log.e("CameraTag", "Error while capturing image "+ e.toString());
				}

			}
		});
	}

	protected void AuthorizeUser(String Email, String Password) {
		// Posts the form-encoded credentials with a null third argument. The LOGINPOSTURL reply,
		// handled in onTaskCompleted, stores the token that later calls send.
		android.support.v4.app.Fragment headerString = null;

		ServerAPIWrapper.authenticateUser(RegistrationActivity.this,
				createUserData(Email, Password), headerString);

	}

	/**
	 * Form body for a password grant: email u and password p give
	 * Username=u&password=p&grant_type=password, with the values inserted as they are.
	 */
	private String createUserData(String email, String password) {

		String userData = "Username=" + email + "&password=" + password
				+ "&grant_type=password";
		return userData;

	}

	protected boolean validateForm() {
		// Reads every input and hands it to RegistrationFormValidation, then marks the mandatory
		// labels whatever the outcome; only the first call's result is returned. As a side effect
		// cityValue and roleValue hold the current spinner selections.
		Log.d(TAG, "In validateForm()");
		String agecoseCodeInput = agencyCode.getText().toString().trim();
		String agencyNameInput = agencyName.getText().toString().trim();
		String agencyTypeInput = agencyType.getText().toString().trim();
		cityValue = (String) city.getSelectedItem();
		roleValue = (String) roleSpinner.getSelectedItem();
		String lastNameInput = lastName.getText().toString().trim();
		String firstNameInput = firstName.getText().toString().trim();
		String dateOfBirthInput = dateOfBirth.getText().toString().trim();
		String mobileNumberOneInput = mobileNumber.getText().toString();
		String mobileNumberTwoInput = mobileNumberTwo.getText().toString();
		String emailIdInput = emailId.getText().toString();
		String passwordInput = password.getText().toString();
		String confirmPasswordInput = confirmPassword.getText().toString();
		String documentTypeInput = (String) documentTypeSpinner.getSelectedItem();

		boolean isRegistationFormSucess = RegistrationFormValidation.validateRegistrationForm(RegistrationActivity.this, getLayoutInflater(), agecoseCodeInput, agencyNameInput, agencyTypeInput,
				cityValue, lastNameInput, firstNameInput,
				dateOfBirthInput, roleValue, mobileNumberOneInput,
				mobileNumberTwoInput, emailIdInput, passwordInput,
				confirmPasswordInput, userImage, listOfUploadedDocs, agencyCode, 
				agencyName, agencyType, firstName, lastName, dateOfBirth, 
				mobileNumber, emailId, mobileNumberTwo, password, confirmPassword, 
				documentTypeInput, documentTypeSpinner);
		//mark mandatory fields
		RegistrationFormValidation.markMandatoryFields(RegistrationActivity.this,agecoseCodeInput, agencyCodeTV, agencyNameInput, agencyNameTV, agencyTypeInput, cityValue, cityTV,
				lastNameInput, lastNameTV, firstNameInput, firstNameTV, dateOfBirthInput, dobTV, roleValue, roleTV, mobileNumberOneInput, mobileNumber1TV,mobileNumberTwoInput, 
				emailIdInput, emailTV, passwordInput, passwordTV, confirmPasswordInput, confirmPasswordTV, userImage ,listOfUploadedDocs,idProofAndDocsTV,agentImageTV,documentTypeInput,documentTypeTV);
		return isRegistationFormSucess;
	}

	/** Initializing resources. */
	private void initializeDisplayElements() {

		// Binds every view from registration_main; the back arrow comes from the crop library's
		// resource ids.
		roleSpinner = (Spinner) findViewById(R.id.role);
		roleTV = (TextView) findViewById(R.id.roleTV);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		city = (Spinner) findViewById(R.id.citySpinner);
		cityTV = (TextView) findViewById(R.id.cityTV);
		register = (Button) findViewById(R.id.registerButton);
		uploadIdProofsButton = (Button) findViewById(R.id.uploadIdProofDocuments);

		agencyCode = (EditText) findViewById(R.id.acencyCodeET);
		agencyCodeTV = (TextView)findViewById(R.id.agencyCodeTV);
		agencyName = (EditText) findViewById(R.id.acencyNameET);
		// A null key listener stops typing in the agency name while the field can still take
		// focus, which the focus listener in setActionToView relies on.
		agencyName.setKeyListener(null);
		agencyNameTV = (TextView) findViewById(R.id.agencyNameTV);
		agencyType = (EditText) findViewById(R.id.acencyTypeET);
		firstName = (EditText) findViewById(R.id.firstNameET);
		firstNameTV = (TextView) findViewById(R.id.firstNameTV);
		lastName = (EditText) findViewById(R.id.lastNameET);
		lastNameTV = (TextView) findViewById(R.id.lastNameTV);
		dateOfBirth = (EditText) findViewById(R.id.dobET);
		dobTV = (TextView) findViewById(R.id.dobTV);
		mobileNumber = (EditText) findViewById(R.id.mobileNumberOneET);
		mobileNumber1TV = (TextView) findViewById(R.id.mobileNumber1TV);
		mobileNumberTwo = (EditText) findViewById(R.id.mobileNumberTwoET);
		emailId = (EditText) findViewById(R.id.emailET);
		emailTV  = (TextView) findViewById(R.id.emailTV);
		password = (EditText) findViewById(R.id.passwordOneET);
		passwordTV  = (TextView) findViewById(R.id.passwordTV);
		confirmPassword = (EditText) findViewById(R.id.passwordTwoET);
		confirmPasswordTV = (TextView) findViewById(R.id.confirmPasswordTV);
		idProofSpinner = (Spinner) findViewById(R.id.IdProof);
		documentTypeSpinner = (Spinner) findViewById(R.id.IdProofDocument);
		documentTypeTV = (TextView) findViewById(R.id.idProofDocumentTV);

		capture_pic = (ImageView) findViewById(R.id.payeeImage);
		idProofAndDocsTV = (TextView) findViewById(R.id.idProofAndProfileImageTV);
		agentImageTV = (TextView) findViewById(R.id.agentImageTV);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogreg);
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);

		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.REGISTRATION));
	}

	@Override
	@SuppressLint("UseSparseArrays")
	public void onTaskCompleted(String apiURL, String serviceResult,
			int httpStatus) {
		/** Processing Request URL results. */
		if (apiURL.contains(CommonECollectURLs.GETROLES)) {
			Log.i(TAG_GET_ROLES, serviceResult);
			getRolesFromServer(serviceResult, httpStatus);
		} else if (apiURL
				.equals(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST)) {
			Log.i(TAG_GET_ID_PROOFS, serviceResult);
			getVerificationDocListFromServer(serviceResult, httpStatus);

		} else if (apiURL.equals(CommonECollectURLs.VALIDATEAGENCYCODE
				+ agencyCodeValue)) {

			validateAgencyCode(serviceResult, httpStatus);

		} else if (apiURL.equals(CommonECollectURLs.CREATE_USER_REGISTER)) {
			// Creating the user on 200 or 201 leads straight to authentication. The LOGINPOSTURL
			// response gives the token that the uploads and the registration send.
			if (httpStatus == 200 || httpStatus == 201) {
				AuthorizeUser(emailId.getText().toString(), password.getText().toString());
				Log.i(TAG_CREATE_USER, serviceResult);
			} else if (httpStatus == 400) {
				Log.d(TAG, serviceResult);
				String display = "Email " + emailId.getText().toString()
						+ " is already taken.";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEATURE, display);
			}

		} else if (apiURL.equals(CommonECollectURLs.LOGINPOSTURL)) {
			Log.i(TAG_TOKEN_DETAILS, serviceResult);
			// A parse failure leaves token and token_type as they were.
			try {
				JSONObject tokenDetails = new JSONObject(serviceResult);
				token = tokenDetails.getString("access_token");
				token_type = tokenDetails.getString("token_type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		else if (apiURL.equals(CommonECollectURLs.UPLOAD_PROFILE_IMAGE)) {
			// Both uploads reply under the same URL, so the flag decides which handler reads the
			// reply.
			if (isProfilePicUploaded == false) {

				Log.i(TAG_IMAGE, serviceResult);
				getResultOfProfileImage(serviceResult, httpStatus);

			} else {

				Log.i(TAG_DOCS, serviceResult);
				getResultOfPostedIdProofDocs(serviceResult, httpStatus);

			}

		} else if (apiURL.equals(CommonECollectURLs.POST_REGISTRATION_DATA)) {
			/*
			 * response when user registration is put to server
			 */

			Log.i(TAG_FINAL_REG_RESULT, serviceResult);
			// On status 200 or 201, the response body, with quotes removed, is stored as the agent
			// id. For example, "\"42\"" is stored as 42. The OTP preferences are cleared only then
			// as well.
			if (httpStatus == 201 || httpStatus == 200) {
			SharedPreferences agent = getSharedPreferences("AgentId", MODE_PRIVATE);
			Editor ed = agent.edit();
			ed.putString("ID", serviceResult.replace("\"", ""));
			ed.commit();
			
			SharedPreferences otpClear = getSharedPreferences("OTP", MODE_PRIVATE);
			Editor edit = otpClear.edit();
			edit.clear();
			edit.commit();
			}
			
			// Only success moves on: it passes the token to OTPConfirmationActivity and finishes
			// this screen. Every other status shows an alert and leaves the form as it is.
			if (httpStatus == 201 || httpStatus == 200) {
				Toast.makeText(RegistrationActivity.this, "Registration Successfully Done", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(RegistrationActivity.this, OTPConfirmationActivity.class);
				intent.putExtra("token", token);
				startActivity(intent);
				finish();
				
			} else if (httpStatus == 500) {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG_FEATURE,
						"Error Code " + httpStatus
								+ " Unknown Error. Contact Administrator. ");
			} else if (httpStatus == 400) {
				/*
				 * Bad Request or Duplicate Mobile Number
				 */
				
				try {
					JSONObject jObject = new JSONObject(serviceResult);
					String toast = jObject.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG_FEATURE, toast);

					
				} catch (JSONException e) {
					Log.d(TAG_VERIFY_AGENCY_CODE,
							"JSON Exception in printing toast for duplicate mobile number in onTaskComplete");
				}
			}

			else if (httpStatus == 401) {// 401 is for un-authorized access.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEATURE, "Error Code "
								+ httpStatus
								+ "Access Denied. Un-Authorized user.");
			} else if (httpStatus == 0) {// 0 Stands for problem with
				// Internet Connection
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEATURE, "Error Code "
								+ httpStatus
								+ "Couldn't establish internet connection.");
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEATURE,
								"Error Code " + httpStatus
										+ "500");
			}
		}

	}

	/**
	 * Handles the ID proof upload response. The flag is reset on every status, so a later submit
	 * starts again from the profile image. documentDetailsList is cleared and each entry in a 200
	 * response is added to it before sendData builds the payload from it.
	 */
	private void getResultOfPostedIdProofDocs(String serviceResult,
			int httpStatus) {
		isProfilePicUploaded = false;
		if (httpStatus == 200) {
			try {
				// The reply is one JSON object wrapped in a one-element array, so the loop adds
				// exactly one record to the cleared list.
				JSONArray idProofdocs = new JSONArray().put(new JSONObject(serviceResult));
				documentDetailsList.clear();
				Gson gson = new Gson();
				for (int i = 0; i < idProofdocs.length(); i++) {
					DocumentDetails docuDetails = gson.fromJson(
							idProofdocs.getJSONObject(i).toString(),
							DocumentDetails.class);
					documentDetailsList.add(docuDetails);
				}

				Log.d(TAG_DOCS, "The size is:" + size_idProofDocs);

				// The final submit starts only after the list holds the new record, because
				// createRegistrationJSON reads it.
				sendData();
			
				

			} catch (JSONException exc) {
				Log.e(TAG_DOCS,
						"JSON Exception in UPLOAD_IDPROOF_DOCS in onTaskComplete()");
			}

		} else if (httpStatus == 401) { // 401 is for un-authorized access.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "Access Denied. Un-Authorized user.");
		} else if (httpStatus == 0) {// 0 Stands for problem with Internet
			// Connection
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		}

	}

	/**
	 * Handles the profile image response. On status 200 it sets isProfilePicUploaded before
	 * calling uploadIdProof, so the next UPLOAD_PROFILE_IMAGE response is routed to the document
	 * handler. The reply is the one file record that the upload made.
	 */
	private void getResultOfProfileImage(String serviceResult, int httpStatus) {
		if (httpStatus == 200) {
			isProfilePicUploaded = true;

			// response when profile picture has been successfully posted
			try {
				// The reply is one JSON object wrapped in a one-element array, so photoGraphString
				// ends up as that record's name.
				JSONArray profileimage = new JSONArray().put(new JSONObject(serviceResult));
				Gson gson = new Gson();
				for (int i = 0; i < profileimage.length(); i++) {
					DocumentDetails documentDetails = gson.fromJson(
							profileimage.getJSONObject(i).toString(),
							DocumentDetails.class);
					photoGraphString = documentDetails.getName();
				}

				Log.d(TAG_IMAGE, "response from server after posting "
						+ "PROFILE IMAGE\n NAME: " + name_profileimage
						+ "PATH: " + path_profileimage + "SIZE: "
						+ size_profileimage);

				// The ID proof upload starts only from here, after the profile picture succeeded
				// and the flag was set.
				uploadIdProof();

			} catch (JSONException exc) {
				Log.e(TAG_IMAGE,
						"JSON exception in UPLOAD_PROFILE_IMAGE in onTaskComplete()");
				exc.printStackTrace();
			}

		} else if (httpStatus == 401) {// 401 is for un-authorized access.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Access Denied. Un-Authorized user.");
		} else if (httpStatus == 0) {// 0 Stands for problem with Internet
			// Connection
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		}

	}

	/**
	 * Starts the submit chain. With no captured image nothing is sent and the chain ends here
	 * without a message.
	 */
	private void uploadProfilePic() {
		try {

			ArrayList<File> arrayListToUpload = new ArrayList<File>();

			if (userImage != null) {
				arrayListToUpload.add(userImage);
				Log.i(TAG, "TOKEN TYPE PASSING FOR IMAGE UPLOAD:"
						+ token_type);
				ServerAPIWrapper.uploadProfileImage(RegistrationActivity.this,
						token_type + " " + token, arrayListToUpload);

			}

		} catch (Exception exc) {
			Log.e(TAG_TOKEN_DETAILS,
					"JSON Exception in LOGINPOSTURL onTaskComplete()");
			exc.printStackTrace();
		}
	}

	/**
	 * Called only from the profile image handler. An empty document list sends nothing, so no
	 * registration is posted in that case.
	 */
	private void uploadIdProof() {

		try {

			if (listOfUploadedDocs.size() > 0) {

				Log.i(TAG, "TOKEN TYPE PASSING FOR UPLOAD ID PROOF:"
						+ token_type);
				ServerAPIWrapper.uploadIdProofs(RegistrationActivity.this,
						token_type + " " + token, listOfUploadedDocs);
			}

		} catch (Exception exc) {
		}
	}

	/**
	 * Posts the registration JSON with the same token header; the reply comes back under
	 * POST_REGISTRATION_DATA.
	 */
	private void sendData() {
		try {

			String postData = createRegistrationJSON();
			ServerAPIWrapper.submitRegistrationData(RegistrationActivity.this,
					token_type + " " + token, postData);

		} catch (Exception exc) {

		}

	}
	
	

	private void validateAgencyCode(String serviceResult, int httpStatus) {

		// A 400 shows the server's message and clears the fields that depend on a valid agency.
		if (httpStatus == 400) {
			Log.d(TAG_VERIFY_AGENCY_CODE, serviceResult);
			try {
				JSONObject jObject = new JSONObject(serviceResult);
				String toast = jObject.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEATURE, toast);
			} catch (JSONException e) {
				Log.d(TAG_VERIFY_AGENCY_CODE,
						"JSON Exception in printing toast for invallied agency code in onTaskComplete");
			}
			resetDisplayElementsForIncorrectAgencyCode();

		} else if (httpStatus == 200) {
			Log.i(TAG_VERIFY_AGENCY_CODE, serviceResult);
 
			try {
				Gson gson = new Gson();
				List<AgencyDetails> agencyList = new ArrayList<AgencyDetails>();
				// A 200 body is an array of agency records. Each city is kept once in reply order,
				// so records with cities A, B, A give a city list of A, B.
				JSONArray agenctCodeInfoArray = new JSONArray(serviceResult);
				List<String> cities = new ArrayList<String>();
				List<String> customerFirstNameList = new ArrayList<String>();
				List<String> agencyTypeList = new ArrayList<String>();
				for (int i = 0; i < agenctCodeInfoArray.length(); i++) {
					AgencyDetails agencyDetails = gson.fromJson(
							agenctCodeInfoArray.get(i).toString(),
							AgencyDetails.class);
					agencyList.add(agencyDetails);

					String city = agencyDetails.getCity();
					if (!cities.contains(city)) {
						cities.add(city);
					}

					String customerFirstName = agencyDetails.getFirstName();
					if (!customerFirstNameList.contains(customerFirstName)) {
						customerFirstNameList.add(customerFirstName);
					}

					String agencyType = agencyDetails.getAgencyType();
					if (!agencyTypeList.contains(agencyType)) {
						agencyTypeList.add(agencyType);
					}

				}
				
				// An empty array shows a toast and returns focus to the code field; get(0) below
				// then throws, and its catch clears the name and type fields.
				if(agencyList.isEmpty())
				{
					agencyCode.requestFocus();
					Toast.makeText(RegistrationActivity.this, "Agent code doesn't exists.", Toast.LENGTH_LONG).show();
				}
				try {
					// Only the first record fills agencyId, the agency name and the agency type.
					AgencyDetails agninfo = agencyList.get(0);
					if (agninfo != null) {
						agencyId = agninfo.getId();
						agencyName.setText(agninfo.getFirstName());
						agencyType.setText(agninfo.getAgencyType());
					}

				} catch (Exception agExc) {
					/** No record found for particular agency Id. */
					agencyName.setText("");
					agencyType.setText("");
					
				}
								
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, cities);
				// The city spinner is replaced on every successful lookup, so it holds only the
				// cities of the latest code.
				city.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, this));
				

			} catch (JSONException exc) {
				Log.e(TAG_VERIFY_AGENCY_CODE,
						"JSON Exception in VALIDATE_AGENCY_CODE in onTaskComplete");
				exc.printStackTrace();
			}
		} else if (httpStatus == 500) {
			Log.e(TAG_GET_ROLES,
					"Error in VALIDATE_AGENCY onTaskComplet() status code is 500");

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		} else if (httpStatus == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Access Denied. Un-Authorized user.");
		} else if (httpStatus == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		}

	}

	/**
	 * Builds the two-level proof catalogue from a 200 reply: each proof type with its document
	 * names and numeric ids goes into the maps, and the names fill idProofSpinner. Other statuses
	 * only show an alert.
	 */
	private void getVerificationDocListFromServer(String serviceResult,
			int httpStatus) {
		if (httpStatus == 200) {

			try {
				Gson gson = new Gson();
				JSONArray idProofArray = new JSONArray(serviceResult);

				for (int i = 0; i < idProofArray.length(); i++) {
					IdProofDocuments idProofDoc = gson.fromJson(
							idProofArray.get(i).toString(),
							IdProofDocuments.class);
					List<String> idProofDocTypes = new ArrayList<String>();
					try {
						for (ViewIdentificationDocTypes viewIdentificationDocTypes : idProofDoc
								.getViewIdentificationDocTypes()) {
							idProofDocTypes.add(viewIdentificationDocTypes
									.getCustomId());
							// An id that does not parse as an integer is stored as 0.
							int val = 0;

							try {
								val = Integer.parseInt(viewIdentificationDocTypes
										.getId());
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Keyed by document name across all proof types, so a name listed
							// under two proof types keeps the id read last.
							idProofDocumentKeyValMap
									.put(viewIdentificationDocTypes
											.getCustomId(), val);

						}
					} catch (Exception noRecord) {
						
					}

					int idProofKey = 0;
					try {
						idProofKey = Integer.parseInt(idProofDoc.getId());
					} catch (Exception e) {
						e.printStackTrace();
					}

					idProofKeyValMap.put(idProofDoc.getCustomId(), idProofKey);

					idProofDocMap.put(idProofDoc.getCustomId(), idProofDocTypes);
					idProofDocList.add(idProofDoc.getCustomId());
				}

				// The spinner gets an adapter only when at least one proof type has been
				// collected.
				if (!idProofDocList.isEmpty()) {
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, idProofDocList);
					idProofSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, this));

				}

			} catch (JSONException exc) {
				Log.e(TAG_GET_ID_PROOFS,
						"Error in GETVERIFICATIONDOCUMENTLIST in onTaskComplete()");
				exc.printStackTrace();
			}

		} else if (httpStatus == 500) {
			Log.e(TAG_GET_ID_PROOFS,
					"Error in GET_VERIFICATION_DOCUMENTS onTaskComplet() status code is 500");
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		} else if (httpStatus == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Access Denied. Un-Authorized user.");
		} else if (httpStatus == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		}

	}

	/**
	 * Maps each role name to its id for createRegistrationJSON. A repeated name keeps the id read
	 * last, while the spinner lists it twice.
	 */
	private void getRolesFromServer(String serviceResult, int httpStatus) {
		Log.i(TAG_GET_ROLES, serviceResult);
		if (httpStatus == 200) {
			System.out.println("Not ok man");
			Log.i(TAG, "ROLE STATUS CODE" + httpStatus);
			try {
				Gson gson = new Gson();
				List<String> roleList = new ArrayList<String>();
				JSONArray roleDetailsArray = new JSONArray(serviceResult);
				for (int i = 0; i < roleDetailsArray.length(); i++) {
					Role role = gson.fromJson(roleDetailsArray.get(i)
							.toString(), Role.class);
					RoleMap.put(role.getName(), role.getId());
					roleList.add(role.getName());
				}

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, roleList);
				roleSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, this));

			} catch (JSONException exc) {
				Log.e(TAG_GET_ROLES, "Error in GETROLES onTaskComplet()");
				exc.printStackTrace();
			}
		} else if (httpStatus == 500) {
			Log.e(TAG_GET_ROLES,
					"Error in GETROLES onTaskComplet() status code is 500");

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code " + httpStatus
							+ "500");
		} else if (httpStatus == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Access Denied. Un-Authorized user.");
		} else if (httpStatus == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus
							+ "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Error Code "
							+ httpStatus + "500");
		}

		// Runs whatever the status, so the ID proof catalogue is requested once after every roles
		// reply, even a failed one.
		ServerAPIWrapper.getVerificationDocumentList(RegistrationActivity.this, null);
	}

	private String createRegistrationJSON() {
		// Builds the payload from the form fields, the lookup maps and the uploaded file records.
		// An exception part-way is printed and the object built so far is still serialized.
		RegistrationPojo regPojo = new RegistrationPojo();
		try {

			regPojo.setId("");
			regPojo.setFirstName(firstName.getText().toString());
			regPojo.setLastName(lastName.getText().toString());
			regPojo.setDateOfBirth(DateHelper.dateFormater(dateOfBirth.getText().toString()));
			mobileNo = mobileNumber.getText().toString();
			// The mobile number is saved to the MobileNumber preferences before the post, whatever
			// its outcome.
			SharedPreferences mobileNumbers = getSharedPreferences("MobileNumber", MODE_PRIVATE);
			Editor ed = mobileNumbers.edit();
			ed.putString("mobileNo", mobileNo);
			ed.commit();
			regPojo.setMobileNumber(mobileNo);
			List<String> roleIdList = new ArrayList<String>();
			String role = (String) roleSpinner.getSelectedItem();
			// The role is sent as a one-element list holding the id that RoleMap gives for the
			// selected name.
			roleIdList.add(RoleMap.get(role));
			regPojo.setAgentRole(roleIdList);
			regPojo.setEMailID(emailId.getText().toString());
			regPojo.setAccountPassword(password.getText().toString());
			regPojo.setConfirmPassword(confirmPassword.getText().toString());
			regPojo.setSecondaryContactNumber(mobileNumberTwo.getText()
					.toString());
			regPojo.setRemarks("");
			regPojo.setAgencyId(agencyId);
			regPojo.setPhotograph(photoGraphString);

			ProfileIdentifications profileIdentificationsPojo = new ProfileIdentifications();
			profileIdentificationsPojo.setId("");
			String proofType = (String) idProofSpinner.getSelectedItem();
			String typeIdProofDoc = (String) documentTypeSpinner
					.getSelectedItem();

			// The numeric ids come from the maps filled from the ID proof catalogue; a selection
			// missing from a map becomes the text null through String.valueOf.
			profileIdentificationsPojo
					.setProfileIdentificationTypeId(""
							+ String.valueOf(idProofKeyValMap.get(proofType)));
			profileIdentificationsPojo
					.setProfileIdentificationDocTypeId(""
							+ String.valueOf(idProofDocumentKeyValMap
									.get(typeIdProofDoc)));

			List<profileIdentificationDocs> identificationsList = new ArrayList<profileIdentificationDocs>();

			for (DocumentDetails docDetail : documentDetailsList) {

				// Each file record becomes a document entry with an empty id, the server's name
				// and path, and tracking state 1.
				profileIdentificationDocs identificationsPojo = new profileIdentificationDocs();
				identificationsPojo.setId("");
				identificationsPojo.setFileName(docDetail.getName());
				identificationsPojo.setPath(docDetail.getPath());
				identificationsPojo.setTrackingState("1");
				identificationsList.add(identificationsPojo);

			}

			profileIdentificationsPojo
					.setProfileIdentificationDocs(identificationsList);
			profileIdentificationsPojo.setTrackingState("1");

			List<ProfileIdentifications> profileIdentifications = new ArrayList<ProfileIdentifications>();
			profileIdentifications.add(profileIdentificationsPojo);
			regPojo.setProfileIdentifications(profileIdentifications);

		} catch (Exception exc) {
			exc.printStackTrace();
		}
		Gson gson = new Gson();

		String registrationDataJSON = gson.toJson(regPojo);
		return registrationDataJSON;
	}

	private void resetDisplayElementsForIncorrectAgencyCode() {
		// Used after a rejected agency code: clears the agency fields, gives the city spinner an
		// empty list, and also clears the mobile number and email.
		agencyName.setText("");
		agencyType.setText("");

		city.setAdapter(new NothingSelectedSpinnerAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new ArrayList<String>()), R.layout.emptylayout, this));
		mobileNumber.setText("");
		emailId.setText("");
	}

	private void resetAllDisplayElements() {

		// Clears every input, the captured image, the document list and the static data of
		// UploadDoc_Helper, and moves the spinners back to position 0.
		agencyCode.setText("");
		agencyName.setText("");
		agencyType.setText("");
		city.setSelection(0);
		firstName.setText("");
		lastName.setText("");
		dateOfBirth.setText("");
		roleSpinner.setSelection(0);
		mobileNumber.setText("");
		mobileNumberTwo.setText("");
		emailId.setText("");
		password.setText("");
		confirmPassword.setText("");

		userImage = null;
		capture_pic.setImageBitmap(null);
		listOfUploadedDocs.clear();

		idProofSpinner.setSelection(0);
		documentTypeSpinner.setSelection(0);
		UploadDoc_Helper.clearAllStaticData();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		try {
			// Takes the saved document path from the filePath extra and replaces the document list
			// with that single file. A blank path changes nothing, and missing extras throw and
			// are only printed.
			String documentPath = (String) intent.getExtras().get("filePath");
			if (!documentPath.trim().isEmpty()) {
				File doc = new File(documentPath);
				listOfUploadedDocs.clear();
				listOfUploadedDocs.add(doc);
				Toast.makeText(getApplicationContext(), "Document Saved",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void captureImageFromCamera() {
		try {
			// Asks the camera app to write the full picture to the external storage file, so the
			// result is read from mImageCaptureUri rather than from returned data.
			Intent intentForCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_NAME));

			intentForCapture.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intentForCapture.putExtra(RETURN_DATA, true);

			startActivityForResult(intentForCapture, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			Log.e(CAMERA_TAG, "Error while capturing image " + e.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The capture result decodes the file into the preview, records it as userImage and starts
		// cropping. The crop result shows the bitmap from the data extra and passes it with the
		// captured path to CommonHelper.saveCroppedBitmap. Failed and cancelled results are only
		// logged.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case PICK_FROM_CAMERA:

				if (mImageCaptureUri != null) {
					Bitmap bitmapForImage = BitmapFactory.decodeFile(mImageCaptureUri.getPath());
					capture_pic.setImageBitmap(bitmapForImage);
					userImage = new File(mImageCaptureUri.getPath());
					
					
					doCrop(); // Starting the cropping of Image
				}

				break;

			case CROP_FROM_CAMERA:
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap b = (Bitmap) extras.getParcelable("data");
					
					capture_pic.setImageBitmap(b);
					
					userImage = new File(mImageCaptureUri.getPath());
					CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(),b);
				}
			}
		} else if (resultCode != RESULT_CANCELED) {
			Log.e(CAMERA_TAG, "Error in call back method on result activity ");
		} else
			Log.e(CAMERA_TAG, " User canceled the image capture. ");
	}

	private void doCrop() {

		// Finds the apps that handle the crop action: none shows an alert, one is started
		// directly, and several are offered in a chooser dialog.
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");

		List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
		int resolveInfoListSize = resolveInfoList.size();

		if (resolveInfoListSize == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG_FEATURE, "Cropping Application not found.");

		} else {

			intent.setData(mImageCaptureUri);

			// Requests a 200 by 200 square with a 1 to 1 aspect and the result returned as data,
			// which the CROP_FROM_CAMERA branch reads.
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra(CAMERA_SCALE, CAMERA_IS_SCALEABLE);
			intent.putExtra(RETURN_DATA, true);

			if (resolveInfoListSize == 1) {

				Intent cropIntent = new Intent(intent);
				ResolveInfo res = resolveInfoList.get(0);

				cropIntent.setComponent(new ComponentName(
						res.activityInfo.packageName, res.activityInfo.name));

				startActivityForResult(cropIntent, CROP_FROM_CAMERA);

			} else {
				for (ResolveInfo res : resolveInfoList) {

					CropOption cropOption = new CropOption();
					cropOption.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
					cropOption.icon = getPackageManager().getApplicationIcon(	res.activityInfo.applicationInfo);
					cropOption.appIntent = new Intent(intent);
					cropOption.appIntent.setComponent(new ComponentName(res.activityInfo.packageName,res.activityInfo.name));
					cropOptions.add(cropOption);
				}

				CropOptionAdapter cropOptionAdapter = new CropOptionAdapter(getApplicationContext(),cropOptions);
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setTitle("Select app to crop image.");
				alertBuilder.setAdapter(cropOptionAdapter,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int dialogItem) {
						startActivityForResult(cropOptions.get(dialogItem).appIntent,CROP_FROM_CAMERA);

					}
				});
				alertBuilder.setOnCancelListener(new OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the chooser drops the capture URI, so a later crop result has
						// no path to refer to.
						if (mImageCaptureUri != null) {
							mImageCaptureUri = null;
							Log.d(CAMERA_TAG, " Cropping canceled ");
						}
					}
				});
				AlertDialog cropDailog = alertBuilder.create();
				cropDailog.show();
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);

		// Saving the camera image Uri to the bundle.
		if (mImageCaptureUri != null) {
			// Keeps the capture URI if the activity is recreated while the camera or crop app is
			// in front, so onActivityResult can still find the file.
			savedInstanceState.putString("cameraImageUri",mImageCaptureUri.toString());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Restoring the camera image Uri from the saved instance.
		if (savedInstanceState.containsKey("cameraImageUri")) {
			mImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes and opens Login instead of only returning to the previous screen.
		super.onBackPressed();
		finish();
		Intent intent = new Intent(RegistrationActivity.this, Login.class);
		startActivity(intent);
	}

}
