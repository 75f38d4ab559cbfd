/*
 * Second page of a two-page insurance lead form: it collects physician details, height and weight,
 * three health checkboxes and two dates, checks them, and passes them on. onCreate binds the
 * views, attaches listeners, dims the save button and then refills the screen from intent extras.
 * Every button that leaves the screen except logout and the home dialog's "No" first runs
 * saveData, which rebuilds levelTwoPojo from the views and returns false at the first missing
 * value. Both pojos then travel as serializable extras under PART_ONE_KEY and PART_TWO_KEY to the
 * next activity, and this one finishes, so the form's state lives in those extras rather than on
 * the back stack.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.DatePickerHelperAfterValidation;
import com.solvavel.commons.helper.DatePickerHelperBeforeValidation;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.uploadDoc.MainActivityFileChooser;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity for the second insurance page; the three date fields below are scratch values, and the
 * form data is held in the two pojo fields.
 */
public class InsuranceLevelTwo extends Activity
{
	/**
	 * Appended to a field label in validation alerts, e.g. "Height " + this gives "Height cannot
	 * be empty".
	 */
	private static final String CANNOT_BE_EMPTY = "cannot be empty";
	private static final String FEATURE_NAME = "";
	/**
	 * Shared by both loading-dialog methods; each delayed runnable reads this field rather than a
	 * local, so it checks whichever dialog was created last.
	 */
	private ProgressDialog dialog;
	private Context context;
	private CustomEditText physicianName;
	private CustomEditText physicianAddress;
	private CustomEditText physicianTelephoneNum;
	private CustomEditText physicianSeenReason;
	private CustomEditText physiciansFinding;
	private CustomEditText physiciansTreatment;
	private CustomEditText height;
	private CustomEditText weight;
	private CustomButton physicianLastSeen;
	private CustomButton pregnanceyDate;
	private CheckBox unexplainedFeverCB;
	private CheckBox hadXraysCB;
	private CheckBox surgicalOperationCB;
	private Button level2ControlBarForwardBtn;
	private Button level2ControlBarBackBtn;
	private Button level2ControlBarSaveBtn;
	private Button level2ControlBarHomeBtn;
	private Button level2Resetbtn;
	private ToggleButton logOut;
	private CustomButton uploadDocumentButton;
	/**
	 * Labels of the nine required inputs, turned red or black by markMandatoryFields on every
	 * saveData call.
	 */
	private CustomTextView physicianNameTV, physicianAddressTV, physicianTelephoneNumTV, physicianSeenReasonTV,
			physiciansFindingTV, physiciansTreatmentTV, heightTV, weightTV, physicianLastSeenTV;
	/**
	 * Null until an extra supplies it or saveData runs; saveData assigns a new object before
	 * validating, so after a failed check it holds a pojo none of whose setters this screen has
	 * called.
	 */
	private InsuranceLevelTwoPojo levelTwoPojo=null;
	/**
	 * Only received from the extras and forwarded to the next screen; this class never reads its
	 * fields.
	 */
	private InsuranceLevelOnePojo levelOnePojo=null;
	/**
	 * Overwritten by each date picker method with its starting date, so neither picker keeps the
	 * other's values.
	 */
	private int mDay;
	private int mMonth;
	private int mYear;
	/**
	 * Extra key under which levelTwoPojo is read in getBundleFromPartOne and written on every
	 * outgoing intent.
	 */
	public static final String PART_TWO_KEY = "PART_TWO";
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_level_two_insurance_main);
		context = getApplicationContext();
		// Views must be bound before getButtons attaches listeners to them, and restoring from
		// extras comes last so the values land on bound views.
		getUiViews();
		getButtons();
		setButtonsDisabled();
		getBundleFromPartOne();
	}
	/**
	 * method to get the object passed from level 1, if yes set all its values on fields on this screen
	 */
	private void getBundleFromPartOne()
	{
		// Started without any extras, both pojos stay null and the form stays empty.
		if(getIntent().getExtras() != null)
		{
			// getSerializable gives null for an absent key, so either pojo may be null here; only
			// the level-two one is checked before use.
			levelOnePojo = (InsuranceLevelOnePojo) getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			levelTwoPojo = (InsuranceLevelTwoPojo) getIntent().getExtras().getSerializable(PART_TWO_KEY);
			System.out.println(levelOnePojo);
			System.out.println(levelTwoPojo);
			if(levelTwoPojo != null)
			{
				setAllFields(levelTwoPojo);
			}
			// The toast appears only when this extra equals "files" ignoring case and the static
			// UploadDoc_Helper.FILES list holds at least one entry.
			boolean fileChooserBundle = getIntent().getExtras().containsKey("FILE_CHOOSER");
			if(fileChooserBundle)
			{
				String stringExtra = getIntent().getExtras().getString("FILE_CHOOSER");
				if(stringExtra.equalsIgnoreCase("files")&&UploadDoc_Helper.FILES.size()>0)
				{
					Toast.makeText(this, "Files are uploaded Successfully", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	/**
	 * method to get all view from XML
	 */
	private void getUiViews()
	{
		physicianName = (CustomEditText) findViewById(R.id.physicianName);
		physicianAddress = (CustomEditText) findViewById(R.id.physicianAddress);
		physicianTelephoneNum = (CustomEditText) findViewById(R.id.physicianTelephoneNum);
		physicianSeenReason = (CustomEditText) findViewById(R.id.physicianSeenReason);
		physiciansFinding = (CustomEditText) findViewById(R.id.physiciansFinding);
		physiciansTreatment = (CustomEditText) findViewById(R.id.physiciansTreatment);
		height = (CustomEditText) findViewById(R.id.height);
		weight = (CustomEditText) findViewById(R.id.weight);
		physicianLastSeen = (CustomButton) findViewById(R.id.physicianLastSeen);
		pregnanceyDate = (CustomButton) findViewById(R.id.pregnanceyDate);
		unexplainedFeverCB = (CheckBox) findViewById(R.id.unexplainedFeverCB);
		hadXraysCB = (CheckBox) findViewById(R.id.had_X_rays);
		surgicalOperationCB = (CheckBox) findViewById(R.id.surgicalOperation);
		
		level2ControlBarForwardBtn = (Button) findViewById(R.id.nextbtn);
		level2ControlBarBackBtn = (Button) findViewById(R.id.backbutton);
		level2ControlBarSaveBtn = (Button) findViewById(R.id.savebtn);
		level2ControlBarHomeBtn = (Button) findViewById(R.id.homebutton);
		level2Resetbtn = (Button) findViewById(R.id.resetbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		uploadDocumentButton = (CustomButton) findViewById(R.id.uploadDocuments);
		
		physicianNameTV = (CustomTextView) findViewById(R.id.physicianNameTV);
		physicianAddressTV = (CustomTextView) findViewById(R.id.physicianAddressTV);
		physicianTelephoneNumTV = (CustomTextView) findViewById(R.id.physicianTelephoneNumTV);
		physicianSeenReasonTV = (CustomTextView) findViewById(R.id.physicianSeenReasonTV);
		physiciansFindingTV = (CustomTextView) findViewById(R.id.physiciansFindingTV);
		physiciansTreatmentTV = (CustomTextView) findViewById(R.id.physiciansTreatmentTV);
		heightTV = (CustomTextView) findViewById(R.id.heightTV);
		weightTV = (CustomTextView) findViewById(R.id.weightTV);
		physicianLastSeenTV = (CustomTextView) findViewById(R.id.physicianLastSeenTV);
		
		
	}
	/**
	 * method to attach onclick listener on all buttons
	 */
	private void getButtons()
	{
		// Logout replaces four static E2EHelper fields with fresh empty objects before logging
		// out, so data from this lead is not left for the next one.
		logOut.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				E2EHelper.PROFILE_IMAGE=new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
				CommonHelper.logout(InsuranceLevelTwo.this);
			}
		});
		level2ControlBarHomeBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// "Yes" validates and, on success, goes through the loading dialog to the success
				// screen, not the dashboard; on failure the dialog is already closed and the user
				// stays here. "No" goes to the dashboard without saving or forwarding either pojo.
				AlertDialog.Builder builder = new AlertDialog.Builder(InsuranceLevelTwo.this);
				builder.setMessage("Do you want to save Policy details?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								if(saveData())
								{
									createLoadingDialogForCoverLetter();
								}
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								dialog.cancel();
								goToDashBoard();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		// Reset only clears the views after confirmation; the pojos keep their values until the
		// next saveData.
		level2Resetbtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(InsuranceLevelTwo.this);
				builder.setMessage("Do you want to Reset all fields ?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								clearAllFields();
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		
		physicianLastSeen.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				physicianDate();
			}
		});
		pregnanceyDate.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				pregnanceyDate();
			}
		});
		// Going back also requires every required field to pass validation, because saveData must
		// succeed before the part-one screen is opened.
		level2ControlBarBackBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if(saveData())
				{
					goToPartOne();
				}
			}
		});
		level2ControlBarForwardBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if(saveData())
				{
					createLoadingDialogForCoverLetter();
				}
			}
		});
		// Validates, then finishes this screen and opens the file chooser directly, carrying both
		// pojos as extras.
		uploadDocumentButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if(saveData())
				{
					moveTaskToBack(false);
					finish();
					Intent uploadFileIntent = new Intent(context, MainActivityFileChooser.class);
					uploadFileIntent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
					uploadFileIntent.putExtra(PART_TWO_KEY, levelTwoPojo);
					startActivity(uploadFileIntent);
				}
			}
		});
	}
	/**
	 * user has click on physician last date, open a calendar on clicking button
	 */
	private void physicianDate()
	{
		// Process to get Current Date
		final Calendar c = Calendar.getInstance();
		// The picker opens on today's date; the trailing 0 is passed through to the helper
		// unchanged.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dpd = DatePickerHelperBeforeValidation.getDatePickerDialogWithConstraints(this,
				new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
					{
						// monthOfYear is zero-based, hence the +1; day 7 of the third month is
						// shown as "7-3-" followed by the year, with no zero padding.
						physicianLastSeen.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
					}
				}, mYear, mMonth, mDay, 0);
		dpd.show();
	}
	/**
	 * user has click on pregnant date, open a calendar on clicking button
	 */
	private void pregnanceyDate()
	{
		// Process to get Current Date
		final Calendar c = Calendar.getInstance();
		// The picker starts one year ahead of today, on the same month and day.
		mYear = c.get(Calendar.YEAR) + 1;
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dpd = DatePickerHelperAfterValidation.getDatePickerDialogWithAfterCurrentDate(this,
				new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
					{
						// Same unpadded day-month-year text as the physician date; this text is
						// stored in the pojo as it is.
						pregnanceyDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
					}
				}, mYear, mMonth, mDay);
		dpd.show();
	}
	/**
	 * move to dashboard
	 */
	private void goToDashBoard()
	{
		// moveTaskToBack(false) only has an effect when this activity is the root of its task;
		// finish then removes it before the dashboard starts.
		moveTaskToBack(false);
		finish();
		startActivity(new Intent(context, Home.class));
	}
	/**
	 * move to next success screen
	 */
	private void goToSuccessScreen()
	{
		// Uses the application context for the toast, so it stays visible after this activity
		// finishes.
		CommonHelper.showToast(getApplicationContext(), "Policy details submitted Successfully");
		moveTaskToBack(false);
		finish();
		// Both pojos go to the success screen under the same keys this screen reads.
		Intent successIntent = new Intent(context, InsuranceSuccess.class);
		successIntent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
		successIntent.putExtra(PART_TWO_KEY, levelTwoPojo);
		startActivity(successIntent);
	}
	/**
	 * move to part one screen
	 */
	private void goToPartOne()
	{
		moveTaskToBack(false);
		finish();
		// Part one receives levelTwoPojo too, so it can be handed back when the user returns here.
		Intent partOneIntent = new Intent(context, InsuranceLevelOne.class);
		partOneIntent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
		partOneIntent.putExtra(PART_TWO_KEY, levelTwoPojo);
		startActivity(partOneIntent);
	}
	/**
	 * method to set all value if coming back from other screens
	 * 
	 * @param pojo
	 *            saved values of this screen
	 */
	private void setAllFields(InsuranceLevelTwoPojo pojo)
	{
		physicianName.setText(pojo.getPhysicianName());
		physicianAddress.setText(pojo.getPhysicianAddress());
		
		// The telephone number is stored as a long and the height and weight as floats, so they
		// come back as text, e.g. a stored height of 170 appears as "170.0".
		physicianTelephoneNum.setText(String.valueOf(pojo.getPhysicianTelephoneNum()));
		physicianSeenReason.setText(pojo.getPhysicianSeenReason());
		physiciansFinding.setText(pojo.getPhysiciansFinding());
		physiciansTreatment.setText(pojo.getPhysiciansTreatment());
		height.setText(String.valueOf(pojo.getHeight()));
		weight.setText(String.valueOf(pojo.getWeight()));
		// Checkbox state is restored from the pojo's booleans, unchecked when they are false.
		unexplainedFeverCB.setChecked(pojo.isUnexplainedFeverCB());
		hadXraysCB.setChecked(pojo.isHadXrays());
		surgicalOperationCB.setChecked(pojo.isSurgicalOperation());
		// Date buttons get back the stored text, which saveData took from their labels.
		physicianLastSeen.setText(pojo.getPhysicianLastSeen());
		pregnanceyDate.setText(pojo.getPregnanceyDate());
	}
	/**
	 * user selected reset, clear all values
	 */
	private void clearAllFields()
	{
		// Label colours set by markMandatoryFields are left as they are; they change on the next
		// saveData.
		physicianName.setText("");
		physicianAddress.setText("");
		physicianTelephoneNum.setText("");
		physicianSeenReason.setText("");
		physiciansFinding.setText("");
		physiciansTreatment.setText("");
		height.setText("");
		weight.setText("");
		physicianLastSeen.setText("");
		pregnanceyDate.setText("");
		unexplainedFeverCB.setChecked(false);
		hadXraysCB.setChecked(false);
		surgicalOperationCB.setChecked(false);
	}
	private void setButtonsDisabled()
	{
		// The save button is only dimmed to half opacity and unselected; no click listener is
		// attached to it.
		level2ControlBarSaveBtn.setAlpha((float) 0.5);
		level2ControlBarSaveBtn.setSelected(false);
	}
	@Override
	public void onBackPressed()
	{
		//do nothing already handled in forward and back
	}
	/**
	 * method to check all fields are entered, return true only if all are entered
	 * 
	 * @return true only if all fields are entered with valid input
	 */
	private boolean saveData()
	{
		// A new pojo is made on every call, so values from the extras are not merged; the screen's
		// current contents fully replace them.
		levelTwoPojo = new InsuranceLevelTwoPojo();
		// Values are trimmed, so an input of only spaces counts as empty.
		String physicianNameValue = physicianName.getText().toString().trim();
		String physicianAddressValue = physicianAddress.getText().toString().trim();
		String physicianLastSeenValue = physicianLastSeen.getText().toString().trim();
		String heightValue = height.getText().toString().trim();
		String weightValue = weight.getText().toString().trim();
		String physicianSeenReasonValue = physicianSeenReason.getText().toString().trim();
		String physiciansFindingValue = physiciansFinding.getText().toString().trim();
		String physiciansTreatmentValue = physiciansTreatment.getText().toString().trim();
		String physicianTelephoneNumValue = physicianTelephoneNum.getText().toString().trim();
		String pregnanceyDateValue = pregnanceyDate.getText().toString().trim();
		boolean unexplainedFeverValue = unexplainedFeverCB.isChecked();
		boolean hadXraysValue = hadXraysCB.isChecked();
		boolean surgicalOperationValue = surgicalOperationCB.isChecked();
		// Colouring runs before the checks, so every empty required label turns red at once even
		// though only the first missing field raises an alert.
		markMandatoryFields(physicianNameValue,physicianAddressValue,physicianTelephoneNumValue,physicianSeenReasonValue,physiciansFindingValue,physiciansTreatmentValue,heightValue,weightValue,physicianLastSeenValue);
		// Checks run in this order: name, address, telephone, reason, findings, treatment, height,
		// weight, last-seen date; the first empty one shows an alert and returns false. The
		// pregnancy date is not checked and may be empty.
		if (physicianNameValue.isEmpty())
		{
			CommonHelper.focusEditText(physicianName);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Name " + CANNOT_BE_EMPTY);
			return false;
		}
		if (physicianAddressValue.isEmpty())
		{
			CommonHelper.focusEditText(physicianAddress);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Address " + CANNOT_BE_EMPTY);
			return false;
		}
		if (physicianTelephoneNumValue.isEmpty())
		{
			CommonHelper.focusEditText(physicianTelephoneNum);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Telephone Number " + CANNOT_BE_EMPTY);
			return false;
		}
		if (physicianSeenReasonValue.isEmpty())
		{
			CommonHelper.focusEditText(physicianSeenReason);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Seen Reason " + CANNOT_BE_EMPTY);
			return false;
		}
		
		if (physiciansFindingValue.isEmpty())
		{
			CommonHelper.focusEditText(physiciansFinding);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Findings " + CANNOT_BE_EMPTY);
			return false;
		}
		if (physiciansTreatmentValue.isEmpty())
		{
			CommonHelper.focusEditText(physiciansTreatment);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Treatment " + CANNOT_BE_EMPTY);
			return false;
		}
		
		if (heightValue.isEmpty())
		{
			CommonHelper.focusEditText(height);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Height " + CANNOT_BE_EMPTY);
			return false;
		}
		if (weightValue.isEmpty())
		{
			CommonHelper.focusEditText(weight);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Weight " + CANNOT_BE_EMPTY);
			return false;
		}
		// No focus call here because the last-seen date is a button, not an edit text.
		if (physicianLastSeenValue.isEmpty())
		{
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician last seen Date " + CANNOT_BE_EMPTY);
			return false;
		}
		
		
	
		// Setters run only after every emptiness check has passed, so the pojo is filled from
		// values that are all non-empty.
		levelTwoPojo.setPhysicianName(physicianNameValue);
		levelTwoPojo.setPhysicianAddress(physicianAddressValue);
		levelTwoPojo.setPhysicianSeenReason(physicianSeenReasonValue);
		// The telephone text must parse as a long, otherwise an alert is shown and false is
		// returned. Leading zeros are not kept: "0123" is stored as 123 and later shown as "123".
		try
		{
			levelTwoPojo.setPhysicianTelephoneNum(Long.valueOf(physicianTelephoneNumValue));
		}
		catch (NumberFormatException e)
		{
			CommonHelper.focusEditText(physicianTelephoneNum);
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME, "Physician Telephone Number must contain digits only");
			return false;
		}
		levelTwoPojo.setPhysiciansFinding(physiciansFindingValue);
		levelTwoPojo.setPhysiciansTreatment(physiciansTreatmentValue);
		// Float.valueOf parses decimal text, e.g. "70.5" becomes 70.5f.
		levelTwoPojo.setWeight(Float.valueOf(weightValue));
		levelTwoPojo.setHeight(Float.valueOf(heightValue));
		levelTwoPojo.setHadXrays(hadXraysValue);
		levelTwoPojo.setSurgicalOperation(surgicalOperationValue);
		levelTwoPojo.setUnexplainedFeverCB(unexplainedFeverValue);
		levelTwoPojo.setPhysicianLastSeen(physicianLastSeenValue);
		// Stored even when empty, since this date is optional.
		levelTwoPojo.setPregnanceyDate(pregnanceyDateValue);
		return true;
	}
	/**
	 * method to show a non-cancellable progress dialog, then move to the success screen after a delay
	 */
	private void createLoadingDialogForCoverLetter()
	{
		
		// The dialog cannot be dismissed by the user; only the delayed runnable closes it.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait..");
		dialog.setCancelable(false);
		dialog.show();
		// setTimer
		
		final Handler handler = new Handler();
		final Runnable r = new Runnable()
		{
			public void run()
			{
				// The move happens only if the dialog is still showing when the delay ends;
				// whichever runnable runs first and still finds the shared dialog showing
				// dismisses it, so another runnable finding it closed does nothing.
				if(dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
					goToSuccessScreen();
				}
			}
		};
		// new Handler() binds to the calling thread's looper, here the main thread, so the
		// runnable runs on the UI thread after 3000 ms.
		handler.postDelayed(r, 3000);
	}
	
	/**
	 * method to show a non-cancellable progress dialog, then open the file chooser after a delay
	 */
	private void createLoadingDialogForUploadDocs()
	{
		
		// Same timed pattern as the cover-letter dialog, but the runnable opens the file chooser
		// with both pojos instead of the success screen.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Processing Documents..");
		dialog.setCancelable(false);
		dialog.show();
		// setTimer
		
		final Handler handler = new Handler();
		final Runnable r = new Runnable()
		{
			public void run()
			{
				if(dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
					moveTaskToBack(false);
					finish();
					Intent uploadFileIntent = new Intent(context, MainActivityFileChooser.class);
					uploadFileIntent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
					uploadFileIntent.putExtra(PART_TWO_KEY, levelTwoPojo);
					startActivity(uploadFileIntent);
				}
			}
		};
		handler.postDelayed(r, 3000);
	}
	/**
	 * Each label turns black when its value is non-null and non-empty and red otherwise; the
	 * pregnancy date has no label and is never marked.
	 */
	private void markMandatoryFields(String physicianNameValue, String physicianAddressValue, String physicianTelephoneNumValue, String physicianSeenReasonValue, String physiciansFindingValue,
			String physiciansTreatmentValue, String heightValue, String weightValue, String physicianLastSeenValue)
	{
		
		if(physicianNameValue != null&&!physicianNameValue.equals(""))
		{
			physicianNameTV.setTextColor(Color.BLACK);
		}
		else
		{
			physicianNameTV.setTextColor(Color.RED);
			
		}
		if(physicianAddressValue != null&&!physicianAddressValue.equals(""))
		{
			physicianAddressTV.setTextColor(Color.BLACK);
		}
		else
		{
			physicianAddressTV.setTextColor(Color.RED);
			
		}
		if(physicianTelephoneNumValue != null&&!physicianTelephoneNumValue.equals(""))
		{
			physicianTelephoneNumTV.setTextColor(Color.BLACK);
		}
		else
		{
			physicianTelephoneNumTV.setTextColor(Color.RED);
			
		}
		if(physicianSeenReasonValue != null&&!physicianSeenReasonValue.equals(""))
		{
			physicianSeenReasonTV.setTextColor(Color.BLACK);
		}
		else
		{
			physicianSeenReasonTV.setTextColor(Color.RED);
			
		}
		if(physiciansFindingValue != null&&!physiciansFindingValue.equals(""))
		{
			physiciansFindingTV.setTextColor(Color.BLACK);
		}
		else
		{
			physiciansFindingTV.setTextColor(Color.RED);
			
		}
		if(physiciansTreatmentValue != null&&!physiciansTreatmentValue.equals(""))
		{
			physiciansTreatmentTV.setTextColor(Color.BLACK);
		}
		else
		{
			physiciansTreatmentTV.setTextColor(Color.RED);
			
		}
		if(physicianLastSeenValue != null&&!physicianLastSeenValue.equals(""))
		{
			physicianLastSeenTV.setTextColor(Color.BLACK);
		}
		else
		{
			physicianLastSeenTV.setTextColor(Color.RED);
			
		}
		if(heightValue != null&&!heightValue.equals(""))
		{
			heightTV.setTextColor(Color.BLACK);
		}
		else
		{
			heightTV.setTextColor(Color.RED);
			
		}
		if(weightValue != null&&!weightValue.equals(""))
		{
			weightTV.setTextColor(Color.BLACK);
		}
		else
		{
			weightTV.setTextColor(Color.RED);
			
		}
	}
	
	
}
