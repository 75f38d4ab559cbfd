/*
 * Collects the first page of an insurance lead form: a profile photo, personal and address details
 * and identity numbers, which are passed on to InsuranceLevelTwo as serializable pojos. onCreate
 * binds the views, fills the spinners and either restores a pojo that came in through the intent
 * or waits for a policy to be chosen. The photo goes through a chain of activity results: camera
 * capture into a temp file, EXIF-based rotation of that file, then a square crop whose Bitmap is
 * stored in the static Insurance_Helper.LEADIMAGE. The forward button validates that image and the
 * mandatory fields, copies the inputs into a new InsuranceLevelOnePojo and starts the second page
 * with both pojos.
 */
package com.solvavel.e2e.insurance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InsuranceLevelOne extends Activity {

	private static final String FEATURE_NAME = "";
	private static final String TAG_PROFILE_IMAGE = "PROFILE IMAGE";
	private static final String CANNOT_BE_EMPTY = "cannot be empty";
	/**
	 * Bundle keys under which the camera file path and its Uri survive recreation of this activity
	 * while another app is in front.
	 */
	private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";
	private static final String STATE_CONTENT_URI = "STATE_CONTENT_URI";
	/**
	 * Request codes that onActivityResult uses to tell the album, capture and crop results apart.
	 */
	private static final int REQUEST_IMAGE_ALBUM = 2;
	private static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int REQUEST_IMAGE_CROP = 3;
	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * Extras key used both to read the incoming page-one pojo in onCreate and to send it on in the
	 * forward handler.
	 */
	public static String PART_ONE_KEY = "PART_ONE_KEY";
	/**
	 * Request code for a gallery pick whose file path onActivityResult resolves through
	 * MediaStore.
	 */
	public static final int LOAD_IMAGE_RESULTS = 7;

	/**
	 * Today's date, refreshed on each birth-date click and used as the picker's starting value.
	 */
	private int mDay;
	private int mMonth;
	private int mYear;

	/**
	 * Absolute path of the camera output file. It is set by createImageFile, rewritten in place by
	 * rotation and cropping, and reset to null once the cropped image has been saved.
	 */
	private String mCurrentPhotoPath;
	/**
	 * Uri of the camera file or of an album pick; rotatePhoto falls back to its path and cropImage
	 * receives it as input.
	 */
	private Uri contentUri;
	/**
	 * Static, so the last captured or picked file stays shared across instances of this activity.
	 */
	private static File payeeImage;
	/**
	 * Spinner labels whose index 0 is a placeholder; the policy listener, fillViewsWithSavedData
	 * and validateFields depend on this order.
	 */
	private List<String> policyList;
	private List<String> genderList;

	/**
	 * Page-one data, received from the intent or rebuilt by saveUiData. Page-two data is passed
	 * through unchanged, so it survives a trip back to this page.
	 */
	private InsuranceLevelOnePojo levelOneData = null;
	private InsuranceLevelTwoPojo levelTwoData = null;

	private Spinner policySpinner;
	private Button backButton;
	private Button forwardButton;
	private Button dashboardButton;
	private Button saveButton;
	private Button cancelButton;
	private Button level2Button;
	private CustomTextView proposedInsuredNameTV;
	private CustomTextView homeNumberTV;
	private CustomTextView legalResidenceAddressStreetTV;
	private CustomTextView legalResidenceAddressStateTV;
	private CustomTextView legalResidenceAddressZipTV;
	private CustomTextView mailingAddressStreetTV;
	private CustomTextView mailingAddressStateTV;
	private CustomTextView mailingAddressZipTV;
	private CustomTextView birthDateTV;
	private CustomTextView socialSecurityNumberTV;
	private CustomTextView DriverLicenseNumberTV;
	private CustomTextView genderTV;
	private ToggleButton logoutButton;
	private ImageView addLeadImageView;
	private Spinner gender;
	private CustomEditText proposedInsuredName;
	private CustomEditText formerName;
	private CustomEditText homeNumber;
	private CustomEditText legalResidenceAddressStreet;
	private CustomEditText legalResidenceAddressState;
	private CustomEditText legalResidenceAddressZip;
	private CustomEditText mailingAddressStreet;
	private CustomEditText mailingAddressState;
	private CustomEditText mailingAddressZip;
	private CustomEditText birthPlace;
	private CustomEditText socialSecurityNumber;
	private CustomEditText DriverLicenseNumber;
	private CustomEditText stateOfIssue;
	private CustomEditText bussinessPhoneNumber;
	private CustomEditText occupation;
	private CustomEditText duties;
	private CustomButton birthDate;
	private LinearLayout insuranceLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Saved photo state must be restored before any result from the camera or crop arrives,
		// since those handlers read mCurrentPhotoPath and contentUri.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_level_one_insurance_main);
		if (savedInstanceState != null) {
			mCurrentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
			contentUri = savedInstanceState.getParcelable(STATE_CONTENT_URI);
		}
		// Views are bound first because every later step dereferences these fields.
		initializeUiElements();
		setContentToSpinners();

		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Returning from page two brings the pojos back, and the form is refilled from them.
			// The policy spinner listener is attached only when the intent has no extras at all.
			if (b.getSerializable(PART_ONE_KEY) != null) {
				levelOneData = (InsuranceLevelOnePojo) b.getSerializable(PART_ONE_KEY);
				levelTwoData = (InsuranceLevelTwoPojo) b.getSerializable("PART_TWO");
				fillViewsWithSavedData();
			}
		} else {
			setContentToPolicySpinners();
		}
		setActionsToViews();
		// Runs last so the dimmed save button state is not overridden by the earlier setup.
		setButtonsDisabled();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending photo path across recreation, for example when the camera app is in
		// front and this activity is destroyed.
		outState.putString(STATE_PHOTO_PATH, mCurrentPhotoPath);
		outState.putParcelable(STATE_CONTENT_URI, contentUri);
	}

	/**
	 * Copies every stored field into its view. Gender is matched case-insensitively against the
	 * stored label and mapped to genderList positions 1 (Male) and 2 (Female). Any other value
	 * leaves the spinner where it is.
	 */
	private void fillViewsWithSavedData() {
		InsuranceLevelOnePojo p = levelOneData;
		proposedInsuredName.setText(p.getProposedInsuredName());
		formerName.setText(p.getFormerName());
		homeNumber.setText(p.getHomeNumber());
		legalResidenceAddressStreet.setText(p.getLegalResidenceAddressStreet());
		legalResidenceAddressState.setText(p.getLegalResidenceAddressState());
		legalResidenceAddressZip.setText(p.getLegalResidenceAddressZip());
		mailingAddressStreet.setText(p.getMailingAddressStreet());
		mailingAddressState.setText(p.getMailingAddressState());
		mailingAddressZip.setText(p.getMailingAddressZip());
		birthDate.setText(p.getBirthDate());
		birthPlace.setText(p.getBirthPlace());
		socialSecurityNumber.setText(p.getSocialSecurityNumber());
		DriverLicenseNumber.setText(p.getDriverLicenseNumber());
		stateOfIssue.setText(p.getStateOfIssue());
		bussinessPhoneNumber.setText(p.getBussinessPhoneNumber());
		occupation.setText(p.getOccupation());
		duties.setText(p.getDuties());
		if (p.getGender().equalsIgnoreCase("male")) {
			gender.setSelection(1);
		} else if (p.getGender().equalsIgnoreCase("female")) {
			gender.setSelection(2);
		}
	}

	private void setContentToSpinners() {
		createSpinnerData();
		CustomGenderSpinnerAdaptor adaptor = new CustomGenderSpinnerAdaptor(this, genderList);
		gender.setAdapter(adaptor);
	}

	/**
	 * Fills the policy spinner and reacts to its choice. Index 0 hides the form and dims and
	 * disables the forward and reset buttons. Any real policy shows the form, enables both buttons
	 * and wipes all inputs, so switching policies discards what was typed.
	 */
	private void setContentToPolicySpinners() {
		final CustomGenderSpinnerAdaptor adaptor;
		policyList = new ArrayList<String>();
		policyList.add("Select Policy");
		policyList.add("Endowment Plan");
		policyList.add("Health Insurance");
		policyList.add("Pension Plan");
		policyList.add("Term Insurance");
		policyList.add("Unit linked Insurance");
		adaptor = new CustomGenderSpinnerAdaptor(this, policyList);
		policySpinner.setAdapter(adaptor);
		policySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					insuranceLayout.setVisibility(View.GONE);
					forwardButton.setEnabled(false);
					forwardButton.setAlpha(0.6f);
					cancelButton.setEnabled(false);
					cancelButton.setAlpha(0.6f);
				} else {
					insuranceLayout.setVisibility(View.VISIBLE);
					forwardButton.setEnabled(true);
					forwardButton.setAlpha(1.0f);
					cancelButton.setEnabled(true);
					cancelButton.setAlpha(1.0f);
					clearAllFields();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	/**
	 * Index 0 holds the placeholder text that validateFields and markMandatoryFields compare
	 * against, so the two must change together.
	 */
	private void createSpinnerData() {
		genderList = new ArrayList<String>();
		genderList.add("Select Gender");
		genderList.add("Male");
		genderList.add("Female");

	}

	/**
	 * The change is only visual: alpha 0.5 and a cleared selected state. Nothing in this class
	 * attaches a click listener to the save button.
	 */
	private void setButtonsDisabled() {
		saveButton.setAlpha(0.5f);
		saveButton.setSelected(false);
	}

	private void setActionsToViews() {
		// Tapping the image starts the capture chain, which continues in onActivityResult, but
		// only if CommonHelper reports a camera. Otherwise an alert is shown. Exceptions are
		// logged and the tap has no effect.
		addLeadImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
						dispatchTakePictureIntent();
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Camera Feature",
								"Device doesn't support camera");
					}
				} catch (Exception e) {
					Log.e("Camera tag", "Error while capturing image " + e.toString());
				}
			}
		});

		// Opens a constrained date picker that starts on today's date.
		birthDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePickerDialog = DatePickerHelper.getDatePickerDialogWithConstraints(
						InsuranceLevelOne.this, new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								// Builds a day-month-year string from the zero-based month without
								// zero padding. For example, 5 March 1990 arrives as (1990, 2, 5)
								// and becomes "5-3-1990".
								birthDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
							}
						}, mYear, mMonth, mDay, 1);
				datePickerDialog.show();
			}

		});

		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Nothing is saved or sent unless validation passes.
				if (validateFields()) {
					saveUiData();
					Intent intent = new Intent(InsuranceLevelOne.this, InsuranceLevelTwo.class);
					// Both pojos travel in the intent. This activity finishes before the next one
					// starts, so the data survives only in these extras.
					intent.putExtra(PART_ONE_KEY, levelOneData);
					intent.putExtra("PART_TWO", levelTwoData);
					moveTaskToBack(false);
					finish();
					startActivity(intent);
				}
			}
		});

		dashboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves for Home only after confirmation. Entered data is not saved on this path.
				AlertDialog.Builder builder = new AlertDialog.Builder(InsuranceLevelOne.this);
				builder.setMessage("Are you sure you want to go back ?").setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								finish();
								Intent intent = new Intent(InsuranceLevelOne.this, Home.class);
								startActivity(intent);
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				builder.show();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(InsuranceLevelOne.this);
				builder.setMessage("Do you want to Reset all fields ?").setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// A reset clears the inputs and the shared LEADIMAGE and puts the
								// placeholder drawable back. After this, validateFields fails
								// until a new photo is cropped.
								clearAllFields();
								Insurance_Helper.LEADIMAGE = null;
								addLeadImageView.setImageBitmap(null);
								addLeadImageView.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.photo_edit));
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		logoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(InsuranceLevelOne.this);
			}
		});
	}

	/**
	 * Empties every input and returns gender to its placeholder at index 0, then focuses the name
	 * field. Both the reset dialog and a policy selection call this.
	 */
	private void clearAllFields() {
		proposedInsuredName.setText("");
		formerName.setText("");
		homeNumber.setText("");
		legalResidenceAddressStreet.setText("");
		legalResidenceAddressState.setText("");
		legalResidenceAddressZip.setText("");
		mailingAddressStreet.setText("");
		mailingAddressState.setText("");
		mailingAddressZip.setText("");
		birthDate.setText("");
		birthPlace.setText("");
		socialSecurityNumber.setText("");
		DriverLicenseNumber.setText("");
		stateOfIssue.setText("");
		bussinessPhoneNumber.setText("");
		occupation.setText("");
		duties.setText("");
		gender.setSelection(0);
		CommonHelper.focusEditText(proposedInsuredName);

	}

	/**
	 * Replaces levelOneData with a fresh pojo holding the raw, untrimmed text of each field.
	 * Gender is stored as the selected label, for example "Male", which fillViewsWithSavedData
	 * later matches. The chosen policy is not copied.
	 */
	private void saveUiData() {
		InsuranceLevelOnePojo d = new InsuranceLevelOnePojo();
		d.setProposedInsuredName(proposedInsuredName.getText().toString());
		d.setFormerName(formerName.getText().toString());
		d.setBirthDate(birthDate.getText().toString());
		d.setBirthPlace(birthPlace.getText().toString());
		d.setBussinessPhoneNumber(bussinessPhoneNumber.getText().toString());
		d.setDriverLicenseNumber(DriverLicenseNumber.getText().toString());
		d.setDuties(duties.getText().toString());
		d.setGender(gender.getSelectedItem().toString());
		d.setHomeNumber(homeNumber.getText().toString());
		d.setLegalResidenceAddressState(legalResidenceAddressState.getText().toString());
		d.setLegalResidenceAddressStreet(legalResidenceAddressStreet.getText().toString());
		d.setLegalResidenceAddressZip(legalResidenceAddressZip.getText().toString());
		d.setMailingAddressState(mailingAddressState.getText().toString());
		d.setMailingAddressStreet(mailingAddressStreet.getText().toString());
		d.setMailingAddressZip(mailingAddressZip.getText().toString());
		d.setOccupation(occupation.getText().toString());
		d.setProposedInsuredName(proposedInsuredName.getText().toString());
		d.setSocialSecurityNumber(socialSecurityNumber.getText().toString());
		d.setStateOfIssue(stateOfIssue.getText().toString());
		levelOneData = d;

	}

	/**
	 * checks the validation for all fields And highlights the field name with
	 * highlightError color if error occurs:
	 * 
	 * OnError: Shows the dialog box with message
	 */
	private boolean validateFields() {
		// Recolors all mandatory labels first, so every empty field shows red at once, even though
		// only the first failure below is reported.
		markMandatoryFields();
		String cannotBeEmpty = "cannot be empty";
		String proposedInsuredNames = proposedInsuredName.getText().toString().trim();
		String homeNumbers = homeNumber.getText().toString().trim();
		String legalResidenceAddressStreets = legalResidenceAddressStreet.getText().toString().trim();
		String legalResidenceAddressStates = legalResidenceAddressState.getText().toString().trim();
		String legalResidenceAddressZips = legalResidenceAddressZip.getText().toString().trim();
		String mailingAddressStreets = mailingAddressStreet.getText().toString().trim();
		String mailingAddressStates = mailingAddressState.getText().toString().trim();
		String mailingAddressZips = mailingAddressZip.getText().toString().trim();
		String birthDates = birthDate.getText().toString().trim();
		String socialSecurityNumbers = socialSecurityNumber.getText().toString().trim();
		String DriverLicenseNumbers = DriverLicenseNumber.getText().toString().trim();
		String gender1 = gender.getSelectedItem().toString();
		// Checks run in a fixed order and stop at the first failure. The photo comes first, then
		// name, phone, both addresses, birth date, SSN, licence number and gender. Because values
		// are trimmed, whitespace-only input counts as empty. Former name, birth place, state of
		// issue, business phone, occupation and duties are optional.
		if (Insurance_Helper.LEADIMAGE == null) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Profile Image is mandatory");
			return false;
		} else if (proposedInsuredNames.isEmpty()) {
			CommonHelper.focusEditText(proposedInsuredName);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Proposed Insured's Name " + cannotBeEmpty);
			return false;
		} else if (homeNumbers.isEmpty()) {
			CommonHelper.focusEditText(homeNumber);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Home Phone Number " + cannotBeEmpty);
			return false;
		} else if (legalResidenceAddressStreets.isEmpty()) {
			CommonHelper.focusEditText(legalResidenceAddressStreet);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Legal Residence Address (Street No., Apt. No.) " + cannotBeEmpty);
			return false;
		} else if (legalResidenceAddressStates.isEmpty()) {
			CommonHelper.focusEditText(legalResidenceAddressState);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Legal Residence Address (City, State) " + cannotBeEmpty);
			return false;
		} else if (legalResidenceAddressZips.isEmpty()) {
			CommonHelper.focusEditText(legalResidenceAddressZip);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Legal Residence Address (Zip) " + cannotBeEmpty);
			return false;
		} else if (mailingAddressStreets.isEmpty()) {
			CommonHelper.focusEditText(mailingAddressStreet);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Mailing Address (Street No., Apt. No.) " + cannotBeEmpty);
			return false;
		} else if (mailingAddressStates.isEmpty()) {
			CommonHelper.focusEditText(mailingAddressState);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Mailing Address (City, State) " + cannotBeEmpty);
			return false;
		} else if (mailingAddressZips.isEmpty()) {
			CommonHelper.focusEditText(mailingAddressZip);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Mailing Address (Zip) " + cannotBeEmpty);
			return false;
		} else if (birthDates.isEmpty()) {
			// The birth date is entered through a button, so no edit text is focused, unlike the
			// other failures.
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Birth Date " + cannotBeEmpty);
			return false;
		} else if (socialSecurityNumbers.isEmpty()) {
			CommonHelper.focusEditText(socialSecurityNumber);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Social Security Number " + cannotBeEmpty);
			return false;
		} else if (DriverLicenseNumbers.isEmpty()) {
			CommonHelper.focusEditText(DriverLicenseNumber);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Driver\u2019s License Number " + cannotBeEmpty);
			return false;
		} else if (gender1.equalsIgnoreCase("Select Gender")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Gender is Mandatory");
			return false;
		}

		return true;
	}

	/**
	 * sets the reference of XML ui components to respective fields of this
	 * class
	 */
	private void initializeUiElements() {
		// Must run before any other method, because all of them read these fields. It also hides
		// the level-two shortcut and dims the back button, which gets no listener here.
		addLeadImageView = (ImageView) findViewById(R.id.level1_profile_image);
		insuranceLayout = (LinearLayout) findViewById(R.id.insuranceLayout);
		proposedInsuredName = (CustomEditText) findViewById(R.id.proposedInsuredNameET);
		formerName = (CustomEditText) findViewById(R.id.formerNameET);
		homeNumber = (CustomEditText) findViewById(R.id.homeNumberET);
		legalResidenceAddressStreet = (CustomEditText) findViewById(R.id.legalResidenceAddressStreetET);
		legalResidenceAddressState = (CustomEditText) findViewById(R.id.legalResidenceAddressStateET);
		legalResidenceAddressZip = (CustomEditText) findViewById(R.id.legalResidenceAddressZipET);
		mailingAddressStreet = (CustomEditText) findViewById(R.id.mailingAddressStreetET);
		mailingAddressState = (CustomEditText) findViewById(R.id.mailingAddressStateET);
		mailingAddressZip = (CustomEditText) findViewById(R.id.mailingAddressZipET);
		birthDate = (CustomButton) findViewById(R.id.dobET);
		birthPlace = (CustomEditText) findViewById(R.id.birthPlaceET);
		socialSecurityNumber = (CustomEditText) findViewById(R.id.ssnET);
		DriverLicenseNumber = (CustomEditText) findViewById(R.id.dlnET);
		stateOfIssue = (CustomEditText) findViewById(R.id.stateOfIssueET);
		bussinessPhoneNumber = (CustomEditText) findViewById(R.id.bussinessPhoneNumberET);
		occupation = (CustomEditText) findViewById(R.id.occupationET);
		duties = (CustomEditText) findViewById(R.id.dutiesET);
		gender = (Spinner) findViewById(R.id.gender);
		policySpinner = (Spinner) findViewById(R.id.part1_policy_type);
		level2Button = (Button) findViewById(R.id.level2Button);
		level2Button.setVisibility(View.GONE);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setAlpha(0.5f);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		logoutButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		// These labels are what markMandatoryFields colors. They mirror the mandatory inputs
		// checked in validateFields, except for the photo.
		proposedInsuredNameTV = (CustomTextView) findViewById(R.id.proposedInsuredNameTV);
		homeNumberTV = (CustomTextView) findViewById(R.id.homeNumberTV);
		legalResidenceAddressStreetTV = (CustomTextView) findViewById(R.id.legalResidenceAddressStreetTV);
		legalResidenceAddressStateTV = (CustomTextView) findViewById(R.id.legalResidenceAddressStateTV);
		legalResidenceAddressZipTV = (CustomTextView) findViewById(R.id.legalResidenceAddressZipTV);
		mailingAddressStreetTV = (CustomTextView) findViewById(R.id.mailingAddressStreetTV);
		mailingAddressStateTV = (CustomTextView) findViewById(R.id.mailingAddressStateTV);
		mailingAddressZipTV = (CustomTextView) findViewById(R.id.mailingAddressZipTV);
		birthDateTV = (CustomTextView) findViewById(R.id.dobTV);
		socialSecurityNumberTV = (CustomTextView) findViewById(R.id.ssnTV);
		DriverLicenseNumberTV = (CustomTextView) findViewById(R.id.dlnTV);
		genderTV = (CustomTextView) findViewById(R.id.genderTV);

	}

	/**
	 * Recomputes every mandatory label from scratch: red when the trimmed value is empty, black
	 * otherwise. A label that was red therefore turns black once its field is filled. Gender is
	 * red when the placeholder is selected.
	 */
	private void markMandatoryFields() {
		String proposedInsuredNames = proposedInsuredName.getText().toString().trim();
		String homeNumbers = homeNumber.getText().toString().trim();
		String legalResidenceAddressStreets = legalResidenceAddressStreet.getText().toString().trim();
		String legalResidenceAddressStates = legalResidenceAddressState.getText().toString().trim();
		String legalResidenceAddressZips = legalResidenceAddressZip.getText().toString().trim();
		String mailingAddressStreets = mailingAddressStreet.getText().toString().trim();
		String mailingAddressStates = mailingAddressState.getText().toString().trim();
		String mailingAddressZips = mailingAddressZip.getText().toString().trim();
		String birthDates = birthDate.getText().toString().trim();
		String socialSecurityNumbers = socialSecurityNumber.getText().toString().trim();
		String DriverLicenseNumbers = DriverLicenseNumber.getText().toString().trim();
		String gender1 = gender.getSelectedItem().toString();
		if (proposedInsuredNames == null || proposedInsuredNames.equals("")) {
			proposedInsuredNameTV.setTextColor(Color.RED);
		} else {
			proposedInsuredNameTV.setTextColor(Color.BLACK);
		}
		if (homeNumbers == null || homeNumbers.equals("")) {
			homeNumberTV.setTextColor(Color.RED);
		} else {
			homeNumberTV.setTextColor(Color.BLACK);
		}
		if (legalResidenceAddressStreets == null || legalResidenceAddressStreets.equals("")) {
			legalResidenceAddressStreetTV.setTextColor(Color.RED);
		} else {
			legalResidenceAddressStreetTV.setTextColor(Color.BLACK);
		}
		if (legalResidenceAddressStates == null || legalResidenceAddressStates.equals("")) {
			legalResidenceAddressStateTV.setTextColor(Color.RED);
		} else {
			legalResidenceAddressStateTV.setTextColor(Color.BLACK);
		}
		if (legalResidenceAddressZips == null || legalResidenceAddressZips.equals("")) {
			legalResidenceAddressZipTV.setTextColor(Color.RED);
		} else {
			legalResidenceAddressZipTV.setTextColor(Color.BLACK);
		}
		if (mailingAddressStreets == null || mailingAddressStreets.equals("")) {
			mailingAddressStreetTV.setTextColor(Color.RED);
		} else {
			mailingAddressStreetTV.setTextColor(Color.BLACK);
		}
		if (mailingAddressStates == null || mailingAddressStates.equals("")) {
			mailingAddressStateTV.setTextColor(Color.RED);
		} else {
			mailingAddressStateTV.setTextColor(Color.BLACK);
		}
		if (mailingAddressZips == null || mailingAddressZips.equals("")) {
			mailingAddressZipTV.setTextColor(Color.RED);
		} else {
			mailingAddressZipTV.setTextColor(Color.BLACK);
		}
		if (birthDates == null || birthDates.equals("")) {
			birthDateTV.setTextColor(Color.RED);
		} else {
			birthDateTV.setTextColor(Color.BLACK);
		}
		if (socialSecurityNumbers == null || socialSecurityNumbers.equals("")) {
			socialSecurityNumberTV.setTextColor(Color.RED);
		} else {
			socialSecurityNumberTV.setTextColor(Color.BLACK);
		}
		if (DriverLicenseNumbers == null || DriverLicenseNumbers.equals("")) {
			DriverLicenseNumberTV.setTextColor(Color.RED);
		} else {
			DriverLicenseNumberTV.setTextColor(Color.BLACK);
		}
		if (gender1 == null || gender1.equals("") || gender1.equalsIgnoreCase("Select Gender")) {
			genderTV.setTextColor(Color.RED);
		} else {
			genderTV.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Starts the first step of the photo chain. If no app can handle ACTION_IMAGE_CAPTURE, or the
	 * file cannot be created, nothing is launched and only a log entry is left.
	 */
	protected void dispatchTakePictureIntent() {
		try {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// Ensure that there's a camera activity to handle the intent
			if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
				// Create the File where the photo should go
				File photoFile = null;
				try {
					// Also sets mCurrentPhotoPath as a side effect, which the capture and crop
					// results later rely on.
					photoFile = createImageFile();
					Log.d(TAG_PROFILE_IMAGE, "" + photoFile.exists());
					Log.d(TAG_PROFILE_IMAGE, "" + photoFile.getPath());
				} catch (Exception ex) {
					Log.e(TAG_PROFILE_IMAGE, "Error occurred while creating the File");
				}
				// Continue only if the File was successfully created
				if (photoFile != null) {
					try {
						// Keeps the Uri in a field so that the later crop can be pointed at the
						// same file the camera writes to through EXTRA_OUTPUT.
						contentUri = Uri.fromFile(photoFile);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
						startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
					} catch (Exception e) {
						Log.e(TAG_PROFILE_IMAGE, "Error while creating creating an file for captured image");
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG_PROFILE_IMAGE, "Error in call of dispatchTakePictureIntent()");
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// The name is "JPEG_", then the timestamp and an underscore. createTempFile appends a
		// unique part and ".jpg", so repeated captures within the same second do not collide.
		String imageFileName = "JPEG_" + timeStamp + "_";
		// The file goes in the shared public Pictures directory, not app-private storage.
		File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);

		// Remember the file path for later processing
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	/**
	 * Asks a crop activity for a 1:1 selection scaled to 256x256. With return-data set, the result
	 * comes back as a Bitmap under the "data" extra, which the REQUEST_IMAGE_CROP branch reads.
	 */
	private void cropImage(Uri mImageCaptureUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(mImageCaptureUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_IMAGE_CROP);
	}

	/** Decodes the bitmap stored at the current photo path **/
	public Bitmap getBitmap() {

		// Decodes the full-size image (inJustDecodeBounds is false) through a 32 KB temp buffer.
		// Returns null if the file cannot be opened or read, and closes the stream in every case.
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inInputShareable = true;
		options.inDither = false;
		options.inTempStorage = new byte[32 * 1024];
		options.inPurgeable = true;
		options.inJustDecodeBounds = false;

		final File file = new File(mCurrentPhotoPath);
		FileInputStream is = null;
		Bitmap bitmap = null;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e2) {
			Log.e(TAG_PROFILE_IMAGE, "Error while creating an bit map image for captured picture");
			e2.printStackTrace();
		}
		try {
			if (is != null) {
				bitmap = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
			}

		} catch (IOException e) {
			Log.e(TAG_PROFILE_IMAGE, "Error while decode an bit map image for captured picture");
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				Log.e(TAG_PROFILE_IMAGE, "Error in bit map image for captured picture");
				e.printStackTrace();
			}

		}

		return bitmap;
	}

	/**
	 * Runs between capture and crop so the crop app receives an upright image. With no saved path,
	 * it uses the Uri's path instead.
	 */
	public void rotatePhoto() {

		try {
			if (mCurrentPhotoPath == null) {
				mCurrentPhotoPath = contentUri.getPath();
			}
			ExifInterface exif = new ExifInterface(mCurrentPhotoPath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only pure rotations cause any work. For example, ORIENTATION_ROTATE_90 maps to 90,
			// so the file is decoded, rotated 90 degrees and written back over itself. A tag of 0
			// leaves the file untouched.
			int rotate = exifOrientationToDegrees(orientation);
			if (rotate != 0) {
				Bitmap bm = getBitmap();
				Bitmap scaledBitmap = rotate(bm, rotate);

				saveBitmap(scaledBitmap);
			}
		} catch (IOException e) {
			Log.e(TAG_PROFILE_IMAGE, "Error in rotatePhoto()");
			e.printStackTrace();
		}

	}

	/**
	 * Overwrites the file at mCurrentPhotoPath with the bitmap as JPEG at quality 100. Callers
	 * must make sure that path is not null.
	 */
	private void saveBitmap(Bitmap scaledBitmap) {
		File path = new File(mCurrentPhotoPath);
		OutputStream out = null;
		try {
			out = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			Log.e(TAG_PROFILE_IMAGE, "Erroe while saving the bit map image");
			e.printStackTrace();
		}
		scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		try {
			out.close();
		} catch (IOException e) {
			Log.e(TAG_PROFILE_IMAGE, "Erroe while saving the bit map image");
			e.printStackTrace();
		}

	}

	/**
	 * Rotates by the given degrees with filtering and recycles the source once a new bitmap has
	 * been produced. If memory runs out, or the rotation is 0, or the bitmap is null, the input is
	 * returned as it is.
	 */
	private Bitmap rotate(Bitmap bm, int rotation) {
		if (rotation != 0 && bm != null) {
			Matrix matrix = new Matrix();
			// createBitmap shifts the rotated result to fit its new bounds, so the pivot does not
			// offset the output. A 90-degree turn of a 4000x3000 image yields 3000x4000.
			matrix.setRotate(rotation, bm.getWidth(), bm.getHeight());
			try {
				Bitmap bmOut = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
				if (bm != bmOut) {
					bm.recycle();
					bm = bmOut;
				}
			} catch (OutOfMemoryError ex) {
				Log.e(TAG_PROFILE_IMAGE, "Error in rotate() OUT OF MEMORY ");
				ex.printStackTrace();
			}
		}
		return bm;
	}

	/**
	 * True when the package manager reports either a front camera or the general camera feature.
	 * The image click handler uses CommonHelper's check instead.
	 */
	protected boolean isDeviceSupportCamera(Context mContext) {
		// this device has a front camera
		// this device has any camera
		return (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) || mContext
				.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// An album pick only records the returned Uri. Any exception is swallowed and the earlier
		// value stays.
		if (requestCode == REQUEST_IMAGE_ALBUM) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					contentUri = intent.getData();
				} catch (Exception e) {
				}
			}
		} else if (requestCode == REQUEST_IMAGE_CAPTURE) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					// Rotation must finish before the crop is launched, because the crop reads the
					// same file through contentUri.
					rotatePhoto();
					cropImage(contentUri);
				} catch (Exception e) {
					Log.e(TAG_PROFILE_IMAGE, "Error in onActivityResult() while capturing image");
					e.printStackTrace();
				}
			}
		} else if (requestCode == REQUEST_IMAGE_CROP) {
			// The result code is not checked here. A cancelled crop changes nothing, because
			// either the extras lack a Bitmap or the exception from missing data is swallowed.
			try {
				Bundle extras = intent.getExtras();
				if (extras != null && extras.get("data") instanceof Bitmap) {
					Bitmap photo = (Bitmap) extras.get("data");
					addLeadImageView.setImageBitmap(photo);
					// Publishing the cropped Bitmap is what lets validateFields pass its photo
					// check.
					Insurance_Helper.LEADIMAGE = photo;
					if (mCurrentPhotoPath != null) {
						// The camera file is deleted and recreated with the 256x256 cropped image
						// at the same path. That path is then exposed through Insurance_Helper,
						// and the field is cleared so the next capture starts fresh.
						payeeImage = new File(mCurrentPhotoPath);
						if (payeeImage.exists()) {
							payeeImage.delete();
						}
						saveBitmap(photo);
						Insurance_Helper.FILE_PATH_PROFILE_IMAGE = mCurrentPhotoPath;
						mCurrentPhotoPath = null;
					}
				}
			} catch (Exception e) {
			}
		} else if (requestCode == LOAD_IMAGE_RESULTS) {
			if (resultCode == Activity.RESULT_OK && intent != null) {
				// Resolves the picked content Uri to a file path through the MediaStore DATA
				// column and stores it in payeeImage. The displayed image and LEADIMAGE are left
				// as they are.
				Uri pickedImage = intent.getData();
				String[] filePath = { MediaStore.Images.Media.DATA };

				Cursor cursor = getApplicationContext().getContentResolver().query(pickedImage, filePath, null, null,
						null);

				cursor.moveToFirst();
				String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
				payeeImage = new File(imagePath);
				cursor.close();
			}
		}

	}

	/**
	 * Maps the three EXIF rotation values to 90, 180 and 270 degrees. Normal, flipped, transposed
	 * and unknown orientations all map to 0, so rotatePhoto leaves those files unchanged.
	 */
	private int exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

	/**
	 * Empty on purpose of the code's effect: the back key does nothing, so this page is left only
	 * through the home confirmation, the forward button or logout.
	 */
	@Override
	public void onBackPressed() {
	}
}
