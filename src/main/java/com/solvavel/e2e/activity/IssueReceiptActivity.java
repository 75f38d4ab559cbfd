/*
 * Lets a field agent issue a payment receipt against an account, or shows a stored receipt
 * read-only when launched with a MyReceiptsDetails extra. onCreate takes the first unused receipt
 * number from the local DAO, binds and wires the views, and closes the screen again once today's
 * receipt count has reached the user's limit. The agent enters an account number, which is looked
 * up on the server or, offline, in the DAO. The agent then picks cash, cheque or DD, enters note
 * counts or instrument details, and may attach a payer photo and change-request documents. On
 * submit, validate and the daily amount and count limits gate a confirmation dialog. Online, the
 * image, the documents and the receipt are posted in a chain where each reply handled in
 * onTaskCompleted starts the next request; offline, the receipt is written to the DAO, and both
 * paths end at a prompt to print through BluetoothPrinetrActivity or return Home.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.DecimalInputTextWatcher;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.enums.PaymentMode;
import com.solvavel.e2e.enums.ReceiptStatus;
import com.solvavel.e2e.enums.RelationWithCustomer;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.pojo.CustomFileType;
import com.solvavel.e2e.pojo.LocationDetails;
import com.solvavel.e2e.pojo.MaxLimit;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.pojo.ReceiptPerDay;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;
import com.solvavel.myprinter.BluetoothPrinetrActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the listener for ServerAPIWrapper replies (onTaskCompleted,
 * onFileRequestCompleted) and the holder of all form state. The many fields below are therefore
 * shared between the UI handlers, the validation pass and the asynchronous upload chain, and a
 * value written in one step is often read several callbacks later.
 */
@SuppressLint("DefaultLocale")
public class IssueReceiptActivity extends Activity  implements
		OnTaskCompleted,OnFileRequestCompleted 
{

	/* Constants are starts */
	public static final String FEATURENAME = "IssueReceipt";
	/**
	 * Prefix joined with the HTTP status in the generic error alerts, so a reply with code 500
	 * shows this text, then 500, then the contact-administrator note.
	 */
	private static final String ERROR_MESS = "Error code : ";
	/**
	 * Sent as the value of the scale extra on the crop intent built in doCrop.
	 */
	private static final boolean CAMERA_IS_SCALEABLE = true;
	private static final String CAMERA_TAG = "CameraTag";
	private static final String CAMERA_SCALE = "scale";
	/**
	 * Extra name set to true on both the camera and the crop intents; onActivityResult reads the
	 * cropped bitmap from the crop result's data extra.
	 */
	private static final String RETURN_DATA = "return-data";
	/**
	 * Intent extra key under which a MyReceiptsDetails is passed; when it is present, onCreate
	 * opens the screen read-only for that receipt instead of issuing a new one.
	 */
	public static final String MYRECEIPT_DETAILS = "myReceiptDetails";
	private static final String TAG = "Issue Receipt Activity";
	
	/* Global Variable are starts */
	private EcollectDAO dao;
	/**
	 * Launch extras, kept for later reads such as autoPopulateForAccountNumber. When the activity
	 * starts without extras this is null, and each guarded read in onCreate falls into its catch
	 * block.
	 */
	private Bundle bundle;
	/**
	 * Built by createReceiptDetailsObj just before each post or offline store. The result handlers
	 * and the print step read the receipt number, account and amount back from it, so it must be
	 * set before any of them runs.
	 */
	private ReceiptDetails receiptDetails;
	private LocationDetails locationDetails;
	private PaymentDenominationDetails paymentDenominationDetails;
	private PaymentOtherCharges paymentOtherCharges;

	/* Views are starts from here */
	private EditText receiptNoEditText, accountNoEditText, customerNameEditText,
			ptpAmountEditText, emiAmountEditText,
			overDueAmountEditText, bonusChargeEditText,
			penaltyInterestsEditText, totalAmountEditText,
			thousandNumberEditText, fiveHundredNumberEditText,
			hundredNumberEditText, fiftyNumberEditText, twentyNumberEditText,
			tenNumberEditText, othersNumberEditText, grandTotalEditText,
			panNumberEditText, mobileNumberEditText, emailIdEditText,
			bankNameEditText,instrumentDateEditText, branchNameEditText, instrumentNoEditText, foreClosureAmountEditText,micrEditText;
	private TextView thousandTotalTextView, fiveHundredTotalTextView,
			hundredTotalTextView, fiftyTotalTextView, twentyTotalTextView,
			tenTotalTextView, instNumberTextView, acntNumberTextView,
			mobileNoTextView, emailTextView, relationwithcustomerTextView,
			paymentmodeTextView, bankNameTextView, branchNameTextView,
			panNumberTextView, overDueAmountTextView, bonusChargeTextView,
			penaltyInterestsTextView,instrumentDateTextView,foreClosureAmountTextView,micrTextView;

	private LinearLayout cashModeLayout, chequeLayout,issueReceiptLevelLinearLayout,
			viewReceiptLevelLinearLayout, searchLevelLinearLayout,paymentStatusLinearLayout,
			ptpAmntLinearLayout,mobileCheckBoxLinearLayout,emailCheckBoxLinearLayout;

	private CheckBox changeMobileNoCheckBox, changeEmailIdCheckBox;
	private Button submitBtn, backBtn, homeBtn, nextBtn, resetBtn, saveBtn, uploadChangeDocBtn,duplicateEmailBtn,duplicateSmsBtn;
	private Spinner paymentModeSpinner, relationWithCustomerSpinner;
	private ImageView capturePicImageView, myBankLogo;
	private ToggleButton logOut;
	private TextView paymentStatusTv,mobileCheckBoxTv,emailCheckBoxTv;
	private View mobileCheckBoxView,emailCheckBoxView;
	
	/* Global Variable are starts */
	private String receiptNumber,tempAccountNumber,customerRelation,paymentMode,bankName,branchName,micrCode,instrumentNo,accountNumber,
	customerNameValue,panNo,mobNo,userEmail,userName;
	/**
	 * Note counts per face value, filled by validate in cash mode, where a blank or unparsable
	 * count becomes 0, and zeroed for the cheque and DD modes; createReceiptDetailsObj copies them
	 * into the denomination record.
	 */
	private int d1000x,d500x,d100x,d50x,d20x,d10x,noOfDays;
	/**
	 * amountpaidString is a double: the amount-paid field as parsed by validate. grandTotal is the
	 * parsed denomination total, and the payment checks compare the two.
	 */
	private double grandTotal,dOthers,amountpaidString,overDueAmount,bounceCharges,penaltyInterest,foreClosureAmount,totalAmount;
	/**
	 * Accounts allocated to the current user, loaded from the DAO by loadAccountDetails;
	 * isValidAccountNumber searches these objects and stores the match in accountAllocated.
	 */
	private List<AccountAllocated> accountAllocatedList;
	private AccountAllocated accountAllocated;
	/**
	 * accountDetails holds the server reply for the typed account and is what the change-mobile
	 * and change-email check boxes restore from; applicationIDDetails is the copy passed in by an
	 * add-lead launch.
	 */
	private ApplicationIDDetails accountDetails;
	private ApplicationIDDetails applicationIDDetails;
	/**
	 * Account numbers only, built from accountAllocatedList at start-up.
	 */
	private List<String> accountList = new ArrayList<String>();
	
	/* Camera Starts from here*/
	private Uri mImageCaptureUri;
	/**
	 * Payer photo taken through the camera. It is set in onActivityResult, posted first in the
	 * online chain, and cleared by resetAllFields or after an offline store.
	 */
	private File payeeImageFile;
	/**
	 * Change-request documents collected through onNewIntent. The check-box handlers replace this
	 * list, and unchecking the mobile box while the email box is clear leaves it null, so the
	 * readers below test for null before use.
	 */
	private List<File> listOfUploadedDocsFile= new ArrayList<File>();
	/**
	 * payeeImageName is the name returned by the payer-image upload; payeeImageNameForViewReceipt
	 * is the stored name of a viewed receipt, used to fetch its photo.
	 */
	private String payeeImageName,payeeImageNameForViewReceipt,instrumentDate;
	/**
	 * Label colours used by the changeTextColor methods; red marks a field that failed its check,
	 * black one that passed.
	 */
	private final int RED = Color.RED,BLACK = Color.BLACK;
	/**
	 * Evaluated once when the class is loaded, so every capture in the same process writes to the
	 * same file name and replaces the previous photo.
	 */
	private static final String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis())+ ".jpg";
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; a camera
	 * result leads on to a crop request.
	 */
	private static final int CROP_FROM_CAMERA = 2;
	private static final int PICK_FROM_CAMERA = 1;
	/**
	 * amountPaidEditText supplies the amount posted with the receipt and checked against the daily
	 * limit; branchEditText shows the text returned by the GET_BRANCH request.
	 */
	private EditText branchEditText,amountPaidEditText;
	private TextView branchTextView,amountPaidTextView;
	private LinearLayout branchNameLayout,amountPaitLayout;
	/**
	 * Unused receipt numbers allocated to the user, loaded by doIssueReceipt; only the first entry
	 * is taken.
	 */
	private List<Receipt> receiptList;
	/**
	 * Replacement receipt number returned as the body of a 206 reply to the receipt post.
	 */
	private String newRecNum;
	/**
	 * Receipt numbers to remove from the local pool after a post: the submitted one, plus the
	 * replacement on a 206.
	 */
	private List<String> receiptNumberList;
	/**
	 * Set only in view mode; its presence switches onCreate, loadSpinnerData and the duplicate
	 * email and SMS buttons to the stored receipt.
	 */
	private MyReceiptsDetails myReceipt;
	/**
	 * isPayerImagePosted is true from the moment the payer image is posted until its reply is
	 * handled. It is how onTaskCompleted tells that reply apart from a document-upload reply,
	 * which reports the same URL.
	 */
	private boolean isFromSearchReceipt, isFromDashBoard,isFromAddleads,isPayerImagePosted;
	private List<ContractPaymentDocuments> uploadedDocsResposeList;
	/**
	 * Day tally to store once the receipt is accepted: the submit handler builds it with today's
	 * count plus one and today's amount plus this payment, and the success handlers or the offline
	 * store write it.
	 */
	protected ReceiptPerDay receiptPerDay;

	/**
	 * Order matters here: doIssueReceipt must fill receiptNumber before initializeAllViews copies
	 * it into the receipt-number field, and the views must exist before the add-lead and view-mode
	 * blocks write to them. Each bundle read sits in its own try block, so an absent extra only
	 * skips that block.
	 */
	@SuppressLint({ "HandlerLeak", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.issue_receipt);
		super.onCreate(savedInstanceState);
		try {
			dao = EcollectDAO.getInstance(IssueReceiptActivity.this);
			bundle = getIntent().getExtras();
			// The ReceiptNumber extra is read first, but doIssueReceipt below replaces it with the
			// first unused number from the DAO whenever one exists.
			receiptNumber = bundle.getString("ReceiptNumber");
		} catch (Exception e) {
			Log.e(TAG, "Error while fetching receipt # " + e.toString());
		}
		// doIssueReceipt may call finish when no numbers are left; onCreate still runs to its end,
		// and the activity closes afterwards.
		doIssueReceipt();
		try {
			myReceipt = (MyReceiptsDetails) bundle.getSerializable(MYRECEIPT_DETAILS);
			isFromSearchReceipt = bundle.getBoolean("isFromSearchReceipts");
		} catch (Exception e) {
			Log.e(TAG, "Error while fetching my receipt details "+e);
		}

		try {
			isFromDashBoard = bundle.getBoolean("isFromDashBoard");
		} catch (Exception e) {
			Log.e(TAG, "Error while fetching home activity details "+e);
		}
		initializeAllViews();
		
		try {
			// When the extra is absent, the toString call on the next line throws, and the catch
			// skips the whole add-lead block, leaving the account field editable.
			applicationIDDetails = (ApplicationIDDetails)bundle.getSerializable("applicationIDDetails");
			Log.e(TAG, applicationIDDetails.toString());
			String leadId = bundle.getString("leadId");
			setAccountDetailsFromAddLead(applicationIDDetails);
			isFromAddleads = bundle.getBoolean("isFromAddLeads");
			// The lead id is shown with four leading zeros, the display form the account field's
			// focus listener strips off again; accountNumber keeps the bare id, so lead 1234 shows
			// as 00001234 and posts as 1234.
			tempAccountNumber = "0000" + leadId;
			accountNoEditText.setText(tempAccountNumber);
			accountNoEditText.setEnabled(false);
			accountNumber = leadId;
		} catch (Exception e) {
			Log.e(TAG, "Error while fetching my account details details "+e);
		}
		
		try {
			if (myReceipt != null) {
				setVisibilityForReceipt();
				disableAllViewForViewReceipt();
				setDataToView();
				// The image request is skipped when the stored name is absent, empty or the text
				// null, which is what createReceiptDetailsObj stores when no photo was taken; the
				// bitmap arrives in onFileRequestCompleted.
				if (payeeImageNameForViewReceipt != null && !payeeImageNameForViewReceipt.equals("null") && !payeeImageNameForViewReceipt.equals("")) {
					ServerAPIWrapper.getImage(IssueReceiptActivity.this,  payeeImageNameForViewReceipt, "", null);
				}
			}else{
				// Issue mode: the view-only sections and the duplicate email and SMS buttons are
				// hidden.
				viewReceiptLevelLinearLayout.setVisibility(View.GONE);
				paymentStatusLinearLayout.setVisibility(View.GONE);
				duplicateEmailBtn.setVisibility(View.GONE);
				duplicateSmsBtn.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Log.e(TAG, "error while displaying view recipt",e);
		}
		System.out.println(myReceipt);
		loadAccountDetails();
		loadSpinnerData();
		clickListeners();
		setTextWatchers();
		// Runs last, so the screen may be fully built and then closed at once if today's receipt
		// count is already at the user's maximum.
		checkNoOfReceipts();
	}
	
	/**
	 * Shows the max-limit message and finishes when isNoOfReceiptsReached reports that today's
	 * count is at or over the user's maximum.
	 */
	private void checkNoOfReceipts() {
		if (isNoOfReceiptsReached()) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME,
					getResources().getString(R.string.maxLimitErrMsg));
			finish();
		}
	}
	
	private boolean isNoOfReceiptsReached() {
		EcollectDAO dao = EcollectDAO.getInstance(IssueReceiptActivity.this);
		Calendar cal = Calendar.getInstance();
		int date = cal.get(Calendar.DATE);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		// The day key is day-month-year built from Calendar fields without padding; Calendar.MONTH
		// counts from 0, so the first month of the year appears as 0. The submit handler builds
		// the key the same way and stores it in receiptPerDay, so reads and writes agree.
		String todayDate = String.valueOf(date + "-" + month + "-" + year);
		
			MaxLimit maxLimitForUser = dao.getMaxLimitForUser(HomeFragment.agentObj.getUser_name());
			int maxReceipts = maxLimitForUser.getMaxReceipts();
			ReceiptPerDay receiptsForUser = dao.getReceiptsForUser(HomeFragment.agentObj.getUser_name(), todayDate);
			int totalReceipts = receiptsForUser.getTotalReceipts();
			// At or over the limit counts as reached: with a maximum of 10, a stored count of 10
			// returns true and 9 returns false.
			if (totalReceipts >= maxReceipts) {
				return true;
			}
		return false;
	}

	/**
	 * Fills the customer fields from an ApplicationIDDetails. The name is locked when present and
	 * left editable when absent so the agent can type it, while mobile and email are copied as
	 * given; used for add-lead launches and for offline lookups in setAccountDetails.
	 */
	private void setAccountDetailsFromAddLead(ApplicationIDDetails applicationIDDetails) {
		if (applicationIDDetails !=null) {
			if (applicationIDDetails.getCustomerName() != null) {
				customerNameEditText.setText(applicationIDDetails.getCustomerName());
				customerNameEditText.setEnabled(false);
			}else {
				customerNameEditText.setEnabled(true);
			}
			
			mobileNumberEditText.setText(applicationIDDetails.getMobileNo());
			emailIdEditText.setText(applicationIDDetails.getEmailID());
		
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		try {
			if (isFromSearchReceipt) {
				super.onBackPressed();
			} else {
				Intent homeAct = new Intent(IssueReceiptActivity.this,
						Home.class);
				startActivity(homeAct);
				finish();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Binds every view by id and must run after setContentView. The cash and cheque sections start
	 * hidden until a payment mode is chosen, the next button is shown dimmed, and the customer
	 * name starts locked until an account lookup decides otherwise.
	 */
	private void initializeAllViews() {

		receiptNoEditText = (EditText) findViewById(R.id.receiptno);
		accountNoEditText = (EditText) findViewById(R.id.accountno);
		customerNameEditText = (EditText) findViewById(R.id.cust_name);
		ptpAmountEditText = (EditText) findViewById(R.id.ptp_amnt);
		emiAmountEditText = (EditText) findViewById(R.id.emiamount);
		overDueAmountEditText = (EditText) findViewById(R.id.overdueamount);
		bonusChargeEditText = (EditText) findViewById(R.id.bonuscharge);
		penaltyInterestsEditText = (EditText) findViewById(R.id.penalty_interests);
		totalAmountEditText = (EditText) findViewById(R.id.totalamount);
		thousandNumberEditText = (EditText) findViewById(R.id.thousandnumber);
		fiveHundredNumberEditText = (EditText) findViewById(R.id.fivehundrednumber);
		hundredNumberEditText = (EditText) findViewById(R.id.hundrednumber);
		fiftyNumberEditText = (EditText) findViewById(R.id.fiftynumber);
		twentyNumberEditText = (EditText) findViewById(R.id.twentynumber);
		tenNumberEditText = (EditText) findViewById(R.id.tennumber);
		othersNumberEditText = (EditText) findViewById(R.id.othersno);
		grandTotalEditText = (EditText) findViewById(R.id.grandtotal);
		panNumberEditText = (EditText) findViewById(R.id.panno);
		mobileNumberEditText = (EditText) findViewById(R.id.mobileno);
		emailIdEditText = (EditText) findViewById(R.id.emailid);
		relationWithCustomerSpinner = (Spinner) findViewById(R.id.relationwithcustomer);
		paymentModeSpinner = (Spinner) findViewById(R.id.paymentmode);
		thousandTotalTextView = (TextView) findViewById(R.id.thousandtotal);
		fiveHundredTotalTextView = (TextView) findViewById(R.id.fivehundredtotal);
		hundredTotalTextView = (TextView) findViewById(R.id.hundredtotal);
		fiftyTotalTextView = (TextView) findViewById(R.id.fiftytotal);
		twentyTotalTextView = (TextView) findViewById(R.id.twentytotal);
		tenTotalTextView = (TextView) findViewById(R.id.tentotal);
		capturePicImageView = (ImageView) findViewById(R.id.capture_pic);
		uploadChangeDocBtn = (Button) findViewById(R.id.upload_docs);
		submitBtn = (Button) findViewById(R.id.submit);
		changeMobileNoCheckBox = (CheckBox) findViewById(R.id.changemobileno);
		changeEmailIdCheckBox = (CheckBox) findViewById(R.id.change_email);
		cashModeLayout = (LinearLayout) findViewById(R.id.cashmodelayout);
		chequeLayout = (LinearLayout) findViewById(R.id.bychequeLayout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		bankNameEditText = (EditText) findViewById(R.id.bankname);
		branchNameEditText = (EditText) findViewById(R.id.branchname);
		instrumentNoEditText = (EditText) findViewById(R.id.instrumentname);
		mobileNoTextView = (TextView) findViewById(R.id.mobilenumbertv);
		emailTextView = (TextView) findViewById(R.id.useremailidtv);
		relationwithcustomerTextView = (TextView) findViewById(R.id.relationcustomertv);
		paymentmodeTextView = (TextView) findViewById(R.id.modeofpaymenttv);
		acntNumberTextView = (TextView) findViewById(R.id.acntnumtv);
		bankNameTextView = (TextView) findViewById(R.id.banknametv);
		branchNameTextView = (TextView) findViewById(R.id.branchnametv);
		instNumberTextView = (TextView) findViewById(R.id.instrumenttv);
		panNumberTextView = (TextView) findViewById(R.id.pannumbertv);
		cashModeLayout.setVisibility(View.GONE);
		chequeLayout.setVisibility(View.GONE);
		// receiptNumber must already hold the number picked by doIssueReceipt for the field to
		// show it.
		receiptNoEditText.setText(receiptNumber);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		overDueAmountTextView = (TextView) findViewById(R.id.overdueamounttextview);
		bonusChargeTextView = (TextView) findViewById(R.id.bouncechargetextview);
		penaltyInterestsTextView = (TextView) findViewById(R.id.penaltyinteresttextview);
		nextBtn.setAlpha(0.5f);
		instrumentDateEditText = (EditText) findViewById(R.id.instrumentdateET);
		instrumentDateTextView = (TextView) findViewById(R.id.instrumentdatetv);
		micrEditText =(EditText) findViewById(R.id.micrEditText);
		micrTextView = (TextView) findViewById(R.id.micrTV);
		foreClosureAmountEditText =(EditText) findViewById(R.id.foreclosureamount);
		foreClosureAmountTextView =(TextView) findViewById(R.id.foreclosureamounttv);
		issueReceiptLevelLinearLayout =(LinearLayout) findViewById(R.id.issuereceiptlevellinearlayout);
		viewReceiptLevelLinearLayout = (LinearLayout) findViewById(R.id.viewreceiptlevellinearlayout);
		searchLevelLinearLayout = (LinearLayout) findViewById(R.id.searchlevellinearlayout);	
		paymentStatusLinearLayout = (LinearLayout) findViewById(R.id.paymentstatuslinearlayout);
		paymentStatusTv = (TextView) findViewById(R.id.paymentstatusTv);
		ptpAmntLinearLayout = (LinearLayout) findViewById(R.id.ptpamntlinearlayout);
		mobileCheckBoxTv = (TextView) findViewById(R.id.mobilecheckboxtv);
		mobileCheckBoxLinearLayout = (LinearLayout) findViewById(R.id.mobilecheckboxlinearlayout);
		emailCheckBoxTv = (TextView) findViewById(R.id.emailcheckboxtv);
		emailCheckBoxLinearLayout = (LinearLayout) findViewById(R.id.emailcheckboxlinearlayout);
		
		duplicateEmailBtn = (Button) findViewById(R.id.duplicateemailbtn);
		duplicateSmsBtn = (Button) findViewById(R.id.duplicatesmsbtn);
		
		mobileCheckBoxView = findViewById(R.id.mobilecheckboxView);
		emailCheckBoxView = findViewById(R.id.emailcheckboxView);
		
		branchTextView = (TextView)findViewById(R.id.branchTextView);
		branchEditText = (EditText)findViewById(R.id.branchEditText);
		branchNameLayout = (LinearLayout)findViewById(R.id.branchNameLayoutIssueReceipt);
		amountPaidTextView =(TextView)findViewById(R.id.amountPaidTextView);
		amountPaidEditText =(EditText)findViewById(R.id.amountPaidEditText);
		amountPaitLayout =(LinearLayout)findViewById(R.id.amountPaidLayout);
		customerNameEditText.setEnabled(false);
	}

	/**
	 * Adds the numbers of the user's allocated accounts to accountList. accountList is not cleared
	 * first, so this is meant to run once per activity from onCreate; a DAO failure is logged and
	 * leaves the lists as they were.
	 */
	private void loadAccountDetails() {
		try {
			// userName is read here once and later keys the receipt-number deletions in
			// postReceiptDetailsToServer.
			userName = HomeFragment.agentObj.getUser_name();
			accountAllocatedList = dao.getAccountsAllocated(userName);
			if (accountAllocatedList.size() > 0) {
				for (AccountAllocated accountAllocated : accountAllocatedList) {
					accountList.add(accountAllocated.getAccountNo());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while loading accounts for "+userName);
		}
	}

	/**
	 * Builds the payment-mode choices, cased by IssueReceiptHelper.toCamelCase except DD, and
	 * wraps them in NothingSelectedSpinnerAdapter with the empty layout. The selection listener
	 * ignores position 0 of the spinner. resetAllFields also calls this, and the fresh adapter
	 * drops any earlier choice.
	 */
	public void loadSpinnerData() {
		List<String> relationWithCustomerList = new ArrayList<String>();
		List<String> paymentModeList = new ArrayList<String>();

		relationWithCustomerList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.SELF.toString()));
		relationWithCustomerList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.BROTHER.toString()));
		relationWithCustomerList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.HUSBAND.toString()));
		relationWithCustomerList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.FATHER.toString()));
		relationWithCustomerList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.OTHER.toString()));

		paymentModeList.add(IssueReceiptHelper.toCamelCase(PaymentMode.CASH.toString()));
		paymentModeList.add(IssueReceiptHelper.toCamelCase(PaymentMode.CHEQUE.toString()));
		paymentModeList.add(PaymentMode.DD.toString());

		ArrayAdapter<String> paymentModeSpinnerDataAdapter;
		if (myReceipt != null) {
			paymentModeSpinnerDataAdapter = new ArrayAdapter<String>(
					IssueReceiptActivity.this, R.layout.spinneritems,
					paymentModeList);
		} else {
			paymentModeSpinnerDataAdapter = new ArrayAdapter<String>(
					IssueReceiptActivity.this,
					android.R.layout.simple_spinner_item, paymentModeList);
		}

		// The second setDropDownViewResource call replaces the first, so the drop-down rows use
		// the platform simple_spinner_dropdown_item layout.
		paymentModeSpinnerDataAdapter
				.setDropDownViewResource(R.layout.emptylayout);
		paymentModeSpinnerDataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		paymentModeSpinner
				.setAdapter(new NothingSelectedSpinnerAdapter(
						paymentModeSpinnerDataAdapter, R.layout.emptylayout,
						IssueReceiptActivity.this));
		// In view mode the wrapper is swapped for the plain adapter, so the indexes below are
		// positions in paymentModeList. The stored mode is matched case-insensitively; DD is
		// looked up as stored, the other modes after toCamelCase.
		if (myReceipt != null) {
			if (myReceipt.getPaymentDenominationDetailsInfo().getPaymentMode() != null) {
				paymentModeSpinner.setAdapter(paymentModeSpinnerDataAdapter);
				String paymentModeValue = myReceipt
						.getPaymentDenominationDetailsInfo().getPaymentMode();
				if (paymentModeValue.equalsIgnoreCase(PaymentMode.CHEQUE
						.toString()
						+ "/" + PaymentMode.DD.toString())
						|| paymentModeValue
								.equalsIgnoreCase(PaymentMode.CHEQUE
										.toString())) {
					paymentModeSpinner.setSelection(paymentModeList
							.indexOf(IssueReceiptHelper
									.toCamelCase(paymentModeValue)));
				} else if (paymentModeValue.equalsIgnoreCase(PaymentMode.DD
						.toString())) {
					paymentModeSpinner
							.setSelection(paymentModeList
									.indexOf(myReceipt
											.getPaymentDenominationDetailsInfo()
											.getPaymentMode()));
				} else {
					if (paymentModeValue.equalsIgnoreCase(PaymentMode.CASH
							.toString())) {
						paymentModeSpinner.setSelection(paymentModeList
								.indexOf(IssueReceiptHelper
										.toCamelCase(paymentModeValue)));
					}
				}
			}
		}
	}

	private void clickListeners() {

		// Returning true on ACTION_DOWN keeps the gesture with this view so that ACTION_UP
		// arrives. The logo is dimmed while pressed, and on release the web page opens only when
		// CommonHelper.isOnline reports a connection.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						startActivity(myIntent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		accountNoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus commits the typed number: the name is cleared, the field locks, and
				// the lookup below refills the form or re-opens the field on error.
				if (!hasFocus) {
					customerNameEditText.setText("");
					accountNoEditText.setEnabled(false);
					tempAccountNumber = accountNoEditText.getText().toString();
					// Long entries must carry the four-zero display prefix, which is stripped, so
					// 00001234 gives 1234. Entries of four characters or fewer are used as typed;
					// lengths five to seven, like long entries without the prefix, show the
					// not-found alert and re-enable the field.
					if (tempAccountNumber.length() >= 8) {
						if (tempAccountNumber.startsWith("0000")) {
							accountNumber = tempAccountNumber.substring(4);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(),
									FEATURENAME,
									"Entered Account Number doesn’t exist, please contact administrator");
							accountNoEditText.setEnabled(true);
						}
					} else if(tempAccountNumber.length() <= 4){
						accountNumber = tempAccountNumber;
					}else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								"Entered Account Number doesn’t exist, please contact administrator");
						accountNoEditText.setEnabled(true);
					}
					// Runs after every branch above, using accountNumber as it stands after the
					// checks.
					setAccountDetails();
				}
			}
		});
		
		// Each denomination field recomputes the grand total on every change through
		// setGrandTotal; the other two watcher methods do nothing. The same pattern repeats for
		// every note field below.
		thousandNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		fiveHundredNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		hundredNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		fiftyNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		twentyNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		tenNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// othersNumberEditText also gets a DecimalInputTextWatcher in setTextWatchers, so both
		// watchers run on each change.
		othersNumberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				setGrandTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		paymentModeSpinner
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					@SuppressLint("DefaultLocale")
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Position 0 of the wrapping adapter is skipped. The chosen text is kept
						// in paymentMode and compared with the IssueReceiptHelper mode constants
						// and DD; each match shows either the cash or the cheque section and hides
						// the other, and every matched mode enables the PAN field.
						if (position > 0) {
							paymentMode = (String) parent
									.getItemAtPosition(position);
							
							if (paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {
								cashModeLayout.setVisibility(View.VISIBLE);
								chequeLayout.setVisibility(View.GONE);
								panNumberEditText.setEnabled(true);
								
							} else if (paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE+"/" +PaymentMode.DD.toString())) {
								chequeLayout.setVisibility(View.VISIBLE);
								cashModeLayout.setVisibility(View.GONE);
								panNumberEditText.setEnabled(true);
							
								
							} else if (paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {
								paymentMode = IssueReceiptHelper.CHEQUE_MODE;
								chequeLayout.setVisibility(View.VISIBLE);
								cashModeLayout.setVisibility(View.GONE);
								panNumberEditText.setEnabled(true);
						
							} else if (paymentMode
									.equals("DD")) {
								paymentMode = "DD";
								chequeLayout.setVisibility(View.VISIBLE);
								cashModeLayout.setVisibility(View.GONE);
								panNumberEditText.setEnabled(true);
							
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Starts the camera only when CommonHelper reports camera support; the photo comes back
		// through onActivityResult.
		capturePicImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (CommonHelper
							.isDeviceSupportCamera(getApplicationContext())) {
						captureImageFromCamera();
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME,
								"Device doesn't support camera");
					}
				} catch (Exception e) {
					Log.e(TAG, "While Capturing Image");
				}
			}
		});

		uploadChangeDocBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (CommonHelper
							.isDeviceSupportCamera(getApplicationContext())) {
						try {
							Intent intent = new Intent(getApplicationContext(),CommonUploadDocActivity.class);
							// The title for the upload screen follows the check boxes: both
							// checked, email only, mobile only, or neither, which asks for the
							// change request form. targetActivity names this class, and
							// onNewIntent takes in any filePath extra delivered back.
							if (changeMobileNoCheckBox.isChecked() && changeEmailIdCheckBox.isChecked()) {
								intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,"Upload Mobile No. and Email Id");
							} else if (changeEmailIdCheckBox.isChecked()) {
								intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Upload Email Id");
							} else if (changeMobileNoCheckBox.isChecked()) {
								intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Upload Mobile No.");
							} else {
								intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Upload Change Request Form");
							}
							intent.putExtra("targetActivity","com.solvavel.e2e.activity.IssueReceiptActivity");
							startActivity(intent);
						} catch (Exception e) {
							Log.e(TAG,"Error while uploading documents "+e.toString());
						}
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURENAME,"Device Doesn't Support Camera");
					}
				} catch (Exception e) {
					Log.e("Tag ", "While capturing image!");
				}
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				// Release asks for confirmation; Yes runs onBackPressed, which opens Home unless
				// the screen came from the search list.
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
							IssueReceiptActivity.this, "Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									onBackPressed();
								}
							});
					AlertDialog alertDialog = builder.create();
					alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
									android.graphics.Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					return true;
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				// Same press pattern as the back button; Yes opens Home and finishes without
				// storing anything from the form.
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
							IssueReceiptActivity.this, "Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent homeAct = new Intent(
									IssueReceiptActivity.this, Home.class);
							startActivity(homeAct);
							finish();
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(
									android.graphics.Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					return true;
				}
				return false;
			}
		});

		resetBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha(0.6f);
					return true;
				// Reset acts on release without confirmation and clears the form through
				// resetAllFields.
				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha(1f);
					resetAllFields();
					return true;
				}
				return false;
			}
		});

		submitBtn.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// validate parses every field into the activity's fields and colours failing
				// labels; only a passing form goes on to the limit check.
				if (validate()) {
					String amountPaidString = amountPaidEditText.getText().toString();
					EcollectDAO dao = EcollectDAO.getInstance(IssueReceiptActivity.this);
					Calendar cal = Calendar.getInstance();
					int date = cal.get(Calendar.DATE);
					int month = cal.get(Calendar.MONTH);
					int year = cal.get(Calendar.YEAR);
					// Same day key as isNoOfReceiptsReached; the tally read below is today's count
					// and amount before this receipt.
					String todayDate = String.valueOf(date + "-" + month + "-" + year);
					
						MaxLimit maxLimitForUser = dao.getMaxLimitForUser(HomeFragment.agentObj.getUser_name());
						ReceiptPerDay receiptsForUser = dao.getReceiptsForUser(HomeFragment.agentObj.getUser_name(), todayDate);
						double totalAmount = receiptsForUser.getTotalAmount();
						int totalReceipts = receiptsForUser.getTotalReceipts();
						
						double maxAmount = maxLimitForUser.getMaxAmount();
						int maxReceipts = maxLimitForUser.getMaxReceipts();
						
						Log.e(TAG, maxLimitForUser.toString());
						Log.e(TAG, receiptsForUser.toString());
						// Both daily limits are checked with this receipt included, using
						// amountpaidString as parsed by validate. With maxAmount 50000 and 45000
						// already taken, 5000 passes since 50000 ≤ 50000, but 5001 is refused;
						// with maxReceipts 10 and 9 issued, this 10th receipt passes.
						if (totalAmount + Double.valueOf(amountpaidString) <= maxAmount
								&& totalReceipts + 1 <= maxReceipts) {
							// The new tally is only prepared here. It is written by the online
							// success handlers or by processIssueReceiptOffline, so a dismissed
							// dialog or a failed post leaves today's stored tally unchanged.
							IssueReceiptActivity.this.receiptPerDay = new ReceiptPerDay();
							IssueReceiptActivity.this.receiptPerDay.setUserId(HomeFragment.agentObj.getUser_name());
							IssueReceiptActivity.this.receiptPerDay.setTotalReceipts(receiptsForUser.getTotalReceipts() + 1);
							IssueReceiptActivity.this.receiptPerDay.setDate(todayDate);
							if (amountPaidString !=null) {
								IssueReceiptActivity.this.receiptPerDay.setTotalAmount( receiptsForUser.getTotalAmount() + Double.valueOf(amountpaidString));
							}
							
							// The confirmation shows the amount as typed, the account number as
							// displayed with its prefix, and the customer name read by validate.
							String message = "Confirm the amount received from customer is "+ '\u20a6' + " " + amountPaidString+ "/-"
									+ " for the Account Number #: " +tempAccountNumber
									+ " Customer name - "+customerNameValue;
							AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
									IssueReceiptActivity.this, message);
							builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// Connectivity is checked again when Yes is pressed. Online
									// starts the upload chain, whose replies continue in
									// onTaskCompleted; offline stores the receipt locally and
									// offers printing at once.
									if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
										processIssueReceiptOnline();
									} else {
										processIssueReceiptOffline();
										bluetoothPrinterConnectivity();
									}	
								}
							});
							AlertDialog alertDialog = builder.create();
							alertDialog.getWindow().setBackgroundDrawable(
									new ColorDrawable(Color.TRANSPARENT));
							alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							alertDialog.show();
						} else {
							// The maxAmountErrMessage string is shown for either limit.
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), FEATURENAME, getResources().getString(R.string.maxAmountErrMessage));
						}
					
				}
			}
		});
		
		duplicateEmailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The duplicate buttons are visible only in view mode; they ask the server to
				// resend the stored receipt by email or SMS using myReceipt's id, and
				// onTaskCompleted reports the result.
				if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
					if (myReceipt != null) {
						com.solvavel.e2e.connection.ServerAPIWrapper.sendDuplicateReceiptNumberByEmail(IssueReceiptActivity.this, myReceipt.getId());
					}
				} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME,
								"Need internet connection to complete this action.");
				}
			}
		});
		
		duplicateSmsBtn.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
					if (myReceipt != null) {
					
						com.solvavel.e2e.connection.ServerAPIWrapper.sendDuplicateReceiptNumberBySms(IssueReceiptActivity.this, myReceipt.getId());

					}
				} else {
					CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(), FEATURENAME,
										"Need internet connection to complete this action.");
				
				}
			}
		});
		
		/* When check box checked then only the upload button will be enabled */
		changeMobileNoCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every click starts a fresh document list, so documents attached before the box
				// was toggled are dropped and must be uploaded again.
				listOfUploadedDocsFile = new ArrayList<File>();
				// Checking makes the mobile field editable and empty for the new number and
				// enables the upload button.
				if (changeMobileNoCheckBox.isChecked()) {
					uploadChangeDocBtn.setEnabled(true);
					mobileNumberEditText.setEnabled(true);
					mobileNumberEditText.setText("");
				} else {
					// Unchecked while the email change stays on: the number from the last account
					// lookup is restored and locked, and uploads stay enabled for the email
					// change.
					if (changeEmailIdCheckBox.isChecked()) {
						if (accountDetails != null) {
							mobileNumberEditText.setText(""+ accountDetails.getMobileNo());
						} else {
							mobileNumberEditText.setText("");
						}
						uploadChangeDocBtn.setEnabled(true);
						mobileNumberEditText.setEnabled(false);
					} else {
						if (accountDetails != null) {
							if (accountDetails.getMobileNo() != null) {
								mobileNumberEditText.setText(""+ accountDetails.getMobileNo());
							} else {
								mobileNumberEditText.setText("");
							}
						
						} else {
							mobileNumberEditText.setText("");
						}
						uploadChangeDocBtn.setEnabled(false);
						mobileNumberEditText.setEnabled(false);
						// With neither box checked no documents are needed, and the list is left
						// null here.
						listOfUploadedDocsFile = null;
					}
				}
			}
		});

		changeEmailIdCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirror of the mobile handler for the email field; when both boxes end unchecked,
				// this handler leaves an empty list rather than null.
				listOfUploadedDocsFile = new ArrayList<File>();
				if (changeEmailIdCheckBox.isChecked()) {
					uploadChangeDocBtn.setEnabled(true);
					emailIdEditText.setEnabled(true);
					emailIdEditText.setText("");
				} else {
					if (changeMobileNoCheckBox.isChecked()) {
						if (accountDetails != null) {
							emailIdEditText.setText(""+ accountDetails.getEmailID());
						} else {
							emailIdEditText.setText("");
						}
						uploadChangeDocBtn.setEnabled(true);
						emailIdEditText.setEnabled(false);
					} else {
						if (accountDetails != null) {
							if (accountDetails.getEmailID() != null) {
								emailIdEditText.setText(""+ accountDetails.getEmailID());
							} else {
								emailIdEditText.setText("");
							}
						} else {
							emailIdEditText.setText("");
						}
						uploadChangeDocBtn.setEnabled(false);
						emailIdEditText.setEnabled(false);
						listOfUploadedDocsFile = new ArrayList<File>();
					}
				}
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout goes straight to CommonHelper.logout without a confirmation dialog.
				CommonHelper.logout(IssueReceiptActivity.this);
			}
		});
	}
	
	/**
	 * Starts the account lookup; the reply comes back through onTaskCompleted, whose
	 * GETACCOUNTDETAILS_ECOLLECT branch passes it to getAccountDetailsBasedOnAccountNumber.
	 */
	private void getAccountDetailsFromServer(String accountNumber) {
		com.solvavel.e2e.connection.ServerAPIWrapper.getAccountIdDetails(IssueReceiptActivity.this, accountNumber);
	}
	
	/**
	 * Copies the form into the activity's fields, then runs three IssueReceiptHelper checks in
	 * turn: basic details, payment, and mobile or email change, each only if the previous passed.
	 * The colour updates after them always run, so every wrong label turns red even when the first
	 * check already failed. Parse failures are logged and leave the earlier value in grandTotal
	 * and amountpaidString.
	 */
	private boolean validate() {

		try {
			mobNo = mobileNumberEditText.getText().toString();
		} catch (Exception e) {
			Log.e(TAG, "While parsing mobile number");
		}
		
		try {
			grandTotal = Double.valueOf(grandTotalEditText.getText().toString()
					.trim());
		} catch (Exception e) {
			Log.e(TAG, "While parsing amount paid");
		}
		
		try {
			receiptNumber = receiptNoEditText.getText().toString();
		} catch (Exception e) {
			Log.e(TAG, "While parsing receipt number");
		}

		try {
			customerNameValue = customerNameEditText.getText().toString()
					.trim();
		} catch (Exception e) {
			Log.e(TAG, "While parsing receipt number");
		}		

		// Cash mode takes the note counts, each blank or unparsable count becoming 0, and clears
		// the instrument fields so a cash receipt carries no bank, branch, instrument or date from
		// an earlier choice.
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {
			try {
				d1000x = Integer.valueOf(thousandNumberEditText.getText()
						.toString().trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the d1000x");
				d1000x = 0;
			}
			try {
				d500x = Integer.valueOf(fiveHundredNumberEditText.getText()
						.toString().trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the d500x");
				d500x = 0;
			}
			try {
				d100x = Integer.valueOf(hundredNumberEditText.getText()
						.toString().trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the d100x");
				d100x = 0;
			}
			try {
				d50x = Integer.valueOf(fiftyNumberEditText.getText().toString()
						.trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the d50x");
				d50x = 0;
			}
			try {
				d20x = Integer.valueOf(twentyNumberEditText.getText()
						.toString().trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the d20x");
				d20x = 0;
			}
			try {
				d10x = Integer.valueOf(tenNumberEditText.getText().toString()
						.trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the d10x");
				d10x = 0;
			}
			try {
				dOthers = Double.valueOf(othersNumberEditText.getText()
						.toString().trim());
			} catch (Exception e) {
				Log.e(TAG, "Error during parsing the others");
				dOthers = 0;
			}
			bankName = null;
			branchName = null;
			instrumentNo = null;
			instrumentDate = null;
			noOfDays = 0;
		} else if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE+"/" +PaymentMode.DD.toString())) {
			bankName = bankNameEditText.getText().toString().trim();
			branchName = branchNameEditText.getText().toString().trim();
			instrumentNo = instrumentNoEditText.getText().toString().trim();
			micrCode = "0";
			d1000x = 0;
			d500x = 0;
			d100x = 0;
			d50x = 0;
			d20x = 0;
			d10x = 0;
			dOthers = 0;
		} else if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {
			bankName = bankNameEditText.getText().toString().trim();
			branchName = branchNameEditText.getText().toString().trim();
			instrumentNo = instrumentNoEditText.getText().toString().trim();
			micrCode = "0";
			d1000x = 0;
			d500x = 0;
			d100x = 0;
			d50x = 0;
			d20x = 0;
			d10x = 0;
			dOthers = 0;
		} else if (paymentMode != null && paymentMode.equals(PaymentMode.DD.toString())) {
			bankName = bankNameEditText.getText().toString().trim();
			branchName = branchNameEditText.getText().toString().trim();
			instrumentNo = instrumentNoEditText.getText().toString().trim();
			micrCode = "0";
				d1000x = 0;
				d500x = 0;
				d100x = 0;
				d50x = 0;
				d20x = 0;
				d10x = 0;
				dOthers = 0;
		}
		
		panNo = panNumberEditText.getText().toString().trim();
		userEmail = emailIdEditText.getText().toString().trim();
		bonusChargeEditText.getText().toString();
		penaltyInterestsEditText.getText().toString();
		foreClosureAmountEditText.getText().toString();
		// amountpaidString keeps its previous value when the field is empty or not a number.
		try {
			amountpaidString =Double.valueOf(amountPaidEditText.getText().toString().trim());
		} catch (Exception e) {
			Log.e(TAG, "While parsing amount paid");
		}
		
		boolean validationResult = IssueReceiptHelper.validateBasicDetails(
				getApplicationContext(), getLayoutInflater(), accountNumber, accountNoEditText, customerNameValue, customerNameEditText);

		if (validationResult) {
			validationResult = IssueReceiptHelper.validatePaymentSkyeBank(getApplicationContext(),
					getLayoutInflater(), grandTotal,amountpaidString, panNo, paymentMode,bankName, branchName, instrumentNo,
					bankNameEditText, branchNameEditText, instrumentNoEditText,panNumberEditText,amountPaidEditText);
			if (validationResult) {
				validationResult = IssueReceiptHelper.validateChangeInMobileOrEmail(getApplicationContext(),
						getLayoutInflater(), mobNo, userEmail,
						listOfUploadedDocsFile,
						changeMobileNoCheckBox.isChecked(),
						changeEmailIdCheckBox.isChecked(), mobileNumberEditText,
						emailIdEditText);
			}
		}

		changeTextColorForBasicDetails(changeMobileNoCheckBox.isChecked(),
				changeEmailIdCheckBox.isChecked(), accountNumber,
				customerNameValue, userEmail, mobNo);

		changeTextColorForPaymentDetails(paymentMode, panNo, bankName,
				branchName, instrumentNo, grandTotal,amountpaidString);
		changeTextColorForMobileAndEmailId(changeMobileNoCheckBox.isChecked(),
				changeEmailIdCheckBox.isChecked(), mobNo, userEmail);
		return validationResult;

	}

	/**
	 * Multiplies each note count by its face value and shows the line total, then adds the decimal
	 * others amount. For example, 3 thousands and 2 fifties with others 25.5 show 3000.0 and
	 * 100.0, and a grand total of 3125.5. A blank count shows 0.0, and one that fails to parse
	 * also shows 0.0, since its line total is never assigned.
	 */
	private void setGrandTotal() {

		double d1000 = 0, d500 = 0, d100 = 0, d50 = 0, d20 = 0, d10 = 0, dothers = 0, gTotal = 0;

		try {
			if (!thousandNumberEditText.getText().toString().equals("")) {
				d1000 = (Integer.valueOf(thousandNumberEditText.getText().toString()))*1000;
				thousandTotalTextView.setText(d1000 + "");
			} else {
				thousandTotalTextView.setText(0.0 + "");
				d1000 = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing thousands amount");
			thousandTotalTextView.setText(d1000 + "");
		}

		try {
			if (!fiveHundredNumberEditText.getText().toString().equals("")) {
				d500 = (Integer.valueOf(fiveHundredNumberEditText.getText().toString()))*500;
				fiveHundredTotalTextView.setText(d500 + "");
			} else {
				fiveHundredTotalTextView.setText(0.0 + "");
				d500 = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing fiveHundredNumber amount");
			fiveHundredTotalTextView.setText(d500 + "");
		}

		try {
			if (!hundredNumberEditText.getText().toString().equals("")) {
				d100 = (Integer.valueOf(hundredNumberEditText.getText().toString()))*100;
				hundredTotalTextView.setText(d100 + "");
			} else {
				hundredTotalTextView.setText(0.0 + "");
				d100 = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing hundredNumber amount");
			hundredTotalTextView.setText(d100 + "");
		}

		try {
			if (!fiftyNumberEditText.getText().toString().equals("")) {
				d50 = (Integer.valueOf(fiftyNumberEditText.getText().toString()))*50;
				fiftyTotalTextView.setText(d50 + "");
			} else {
				fiftyTotalTextView.setText(0.0 + "");
				d50 = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing fiftyNumber amount");
			fiftyTotalTextView.setText(d50 + "");
		}

		try {
			if (!twentyNumberEditText.getText().toString().equals("")) {
				d20 = (Integer.valueOf(twentyNumberEditText.getText().toString()))*20;
				twentyTotalTextView.setText(d20 + "");
			} else {
				twentyTotalTextView.setText(0.0 + "");
				d20 = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing twentyNumber amount");
			twentyTotalTextView.setText(d20 + "");
		}

		try {
			if (!tenNumberEditText.getText().toString().equals("")) {
				d10 = (Integer.valueOf(tenNumberEditText.getText().toString()))*10;
				tenTotalTextView.setText(d10 + "");
			} else {
				tenTotalTextView.setText(0.0 + "");
				d10 = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing tenNumber amount");
			tenTotalTextView.setText(d10 + "");
		}

		try {
			if (!othersNumberEditText.getText().toString().equals("")) {
				dothers = (Double.valueOf(othersNumberEditText.getText().toString()));
			} else {
				dothers = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing others amount");
			dothers = 0;
		}

		gTotal = d1000 + d500 + d100 + d50 + d20 + d10 + dothers;
		try {
			grandTotalEditText.setText(gTotal + "");
		} catch (Exception e) {
			Log.e(TAG, "While parsing grandTotalAmount amount");
		}
	}

	/**
	 * Sums overdue amount, bounce charges, penalty interest and foreclosure amount into the total
	 * field with the pattern ###.##, so at most two decimals show: 1200 plus 10.456 gives 1210.46.
	 * A blank field counts as 0, while an unparsable one keeps the value from the previous call.
	 */
	private void setTotalAmount(){
		try {
			if (!overDueAmountEditText.getText().toString().equals("")) {
				overDueAmount = (Double.parseDouble(overDueAmountEditText
						.getText().toString()));
			} else {
				overDueAmount = 0;
			}
		} catch (Exception e) {
			
			Log.e(TAG, "While parsing overDueAmount amount");
		}

		try {
			if (!bonusChargeEditText.getText().toString().equals("")) {
				bounceCharges = (Double.valueOf(bonusChargeEditText.getText()
						.toString()));
			} else {
				bounceCharges = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing bounceCharges amount");
		}

		try {
			if (!penaltyInterestsEditText.getText().toString().equals("")) {
				penaltyInterest = (Double
						.valueOf(penaltyInterestsEditText.getText().toString()));
			} else {
				penaltyInterest = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing penaltyInterest amount");
		}

		try {
			if (!foreClosureAmountEditText.getText().toString().equals("")) {
				foreClosureAmount = (Double
						.valueOf(foreClosureAmountEditText.getText().toString()));
			} else {
				foreClosureAmount = 0;
			}
		} catch (Exception e) {
			Log.e(TAG, "While parsing foreclosure amount");
		}

		try {
			double totalAmount = overDueAmount + bounceCharges
					+ penaltyInterest + foreClosureAmount;
			DecimalFormat df = new DecimalFormat("###.##");
			String amount = df.format(totalAmount);
			totalAmountEditText.setText(amount + "");
		} catch (Exception e) {
			Log.e(TAG, "While parsing totalAmount");
		}
	}

	/**
	 * Empty or null input clears the customer, PTP, EMI, email and mobile fields and returns
	 * false. Otherwise it looks for a case-insensitive match among the allocated accounts and,
	 * when found, keeps the match in accountAllocated before returning true.
	 */
	private boolean isValidAccountNumber(String accNumber) {
		String tempAccNumber = null;
		if (accNumber == null || accNumber.equals("")) {
			customerNameEditText.setText("");
			ptpAmountEditText.setText("");
			emiAmountEditText.setText("");
			emailIdEditText.setText("");
			mobileNumberEditText.setText("");
			return false;
		}

		else {
			for (AccountAllocated aa : accountAllocatedList) {

				tempAccNumber = aa.getAccountNo();

				if (tempAccNumber.equalsIgnoreCase(accNumber)) {
					accountAllocated = aa;
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Returns the form to its empty issue state, also clearing the static upload data held by
	 * UploadDoc_Helper. receiptNumber, micrCode, payeeImageName and receiptDetails are left as
	 * they are; the print step copies what it needs from receiptDetails before calling this.
	 */
	private void resetAllFields() {
		UploadDoc_Helper.clearAllStaticData();
		uploadChangeDocBtn.setEnabled(false);
		accountNoEditText.setEnabled(true);
		// loadSpinnerData installs a fresh adapter, which drops the chosen mode, and paymentMode
		// is cleared right after to match.
		loadSpinnerData();
		paymentMode = null;
		customerRelation = null;
		accountNoEditText.setText("");
		customerNameEditText.setText("");
		ptpAmountEditText.setText("");
		emiAmountEditText.setText("");
		overDueAmountEditText.setText("");
		bonusChargeEditText.setText("");
		penaltyInterestsEditText.setText("");
		totalAmountEditText.setText("");
		thousandNumberEditText.setText("");
		fiveHundredNumberEditText.setText("");
		hundredNumberEditText.setText("");
		fiftyNumberEditText.setText("");
		twentyNumberEditText.setText("");
		tenNumberEditText.setText("");
		othersNumberEditText.setText("");
		grandTotalEditText.setText("");
		panNumberEditText.setText("");
		mobileNumberEditText.setText("");
		emailIdEditText.setText("");
		bankNameEditText.setText("");
		instrumentDateEditText.setText("");
		branchNameEditText.setText("");
		instrumentNoEditText.setText("");
		thousandTotalTextView.setText("");
		fiveHundredTotalTextView.setText("");
		hundredTotalTextView.setText("");
		fiftyTotalTextView.setText("");
		twentyTotalTextView.setText("");
		tenTotalTextView.setText("");
		changeMobileNoCheckBox.setChecked(false);
		changeEmailIdCheckBox.setChecked(false);
		capturePicImageView.setImageDrawable(null);
		bankName = null;
		branchName = null;
		instrumentNo = null;
		instrumentDate = null;
		noOfDays = 0;
		d1000x=0;
		d500x=0;
		d100x=0;
		d50x=0;
		d20x=0;
		d10x=0;
		dOthers=0;
		accountNumber = null;
		customerNameValue = null;
		panNo = null;
		mobNo = null;
		userEmail = null;
		overDueAmount = 0;
		bounceCharges = 0;
		penaltyInterest = 0;
		foreClosureAmount = 0;
		totalAmount = 0;
		grandTotal = 0;
		payeeImageFile = null;
		listOfUploadedDocsFile = new ArrayList<File>();
		amountPaidEditText.setText("");
	}
	
	/**
	 * Label colouring for the account, relation and contact fields, run by validate whatever the
	 * check results were.
	 */
	private void changeTextColorForBasicDetails( boolean changeMobileNo, boolean emailId, String accountNumber,String custName,
			String email, String mobile ) {
		
		if(accountNumber == null || accountNumber.equals("")){
			acntNumberTextView.setTextColor(RED);
		}
		else {
			acntNumberTextView.setTextColor(BLACK);
		}
		// customerRelation is read here and cleared by resetAllFields; the relation label is red
		// whenever it is null or empty.
		if(customerRelation!=null && !customerRelation.equals("")){
			relationwithcustomerTextView.setTextColor(BLACK);
		}
		else {
			relationwithcustomerTextView.setTextColor(RED);
		}
		if( (mobile!=null && !mobile.equals("")) || (email!=null && !email.equals(""))){
			mobileNoTextView.setTextColor(BLACK);
			emailTextView.setTextColor(BLACK);
		}else {
			mobileNoTextView.setTextColor(RED);
			emailTextView.setTextColor(RED);
		}
		// These two checks overwrite the colours set just above, so the final mobile label is red
		// only for a non-empty number under 10 characters, such as 98765, and the email label only
		// for a non-empty address that IssueReceiptHelper.isValidEmail rejects.
		if(mobile!=null  && !mobile.equals("") && mobile.length()<10){
			mobileNoTextView.setTextColor(RED);
		}else{
			mobileNoTextView.setTextColor(BLACK);
		}
		if(email!=null && !email.equals("") && !IssueReceiptHelper.isValidEmail(email)){
			emailTextView.setTextColor(RED);
		}else{
			emailTextView.setTextColor(BLACK);
		}
	}
	
	/**
	 * Label colouring for the payment part of validate. bankName, branchName and instrumentNo are
	 * read with equals, which relies on validate having set them from the fields for the cheque
	 * and DD modes just before.
	 */
	private void changeTextColorForPaymentDetails(String paymentMode, String panNumber,
			String bankName, String branchName, String instrumentNo,double gTotal,double amountPaid) {
		if( paymentMode!=null && !paymentMode.equals("")){
			paymentmodeTextView.setTextColor(BLACK);
		}
		else {
			paymentmodeTextView.setTextColor(RED);
		}
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {
			// Exact double comparison: a denomination total of 3100.0 against 3000 paid turns the
			// amount label red, and equal values turn it black.
			if (gTotal!= amountPaid) {
				amountPaidTextView.setTextColor(RED);
			} else {
				amountPaidTextView.setTextColor(BLACK);
			}
		}
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE +"/"+PaymentMode.DD.toString())) {
			if (bankName.equals("")) {
				bankNameTextView.setTextColor(RED);
			} else {
				bankNameTextView.setTextColor(BLACK);
			}
			if (branchName.equals("")) {
				branchNameTextView.setTextColor(RED);
			} else {
				branchNameTextView.setTextColor(BLACK);
			}
			if (instrumentNo.equals("")) {
				instNumberTextView.setTextColor(RED);
			} else {
				instNumberTextView.setTextColor(BLACK);
			}
			// Instrument modes need a positive amount, so 0 or below is red; the PAN label is
			// black in these modes.
			if (amountPaid <= 0) {
				amountPaidTextView.setTextColor(RED);
			} else {
				amountPaidTextView.setTextColor(BLACK);
			}
			panNumberTextView.setTextColor(BLACK);
		}
		
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {
			if (bankName.equals("")) {
				bankNameTextView.setTextColor(RED);
			} else {
				bankNameTextView.setTextColor(BLACK);
			}
			if (branchName.equals("")) {
				branchNameTextView.setTextColor(RED);
			} else {
				branchNameTextView.setTextColor(BLACK);
			}
			if (instrumentNo.equals("")) {
				instNumberTextView.setTextColor(RED);
			} else {
				instNumberTextView.setTextColor(BLACK);
			}
			if (amountPaid <= 0) {
				amountPaidTextView.setTextColor(RED);
			} else {
				amountPaidTextView.setTextColor(BLACK);
			}
			panNumberTextView.setTextColor(BLACK);
		}
		if (paymentMode!=null && paymentMode.equals(PaymentMode.DD.toString())){
			if(bankName.equals("")){
				bankNameTextView.setTextColor(RED);
			}
			else {
				bankNameTextView.setTextColor(BLACK);
			}
			if(branchName.equals("")){
				branchNameTextView.setTextColor(RED);
			}
			else {
				branchNameTextView.setTextColor(BLACK);
			}
			if(instrumentNo.equals("")){
				instNumberTextView.setTextColor(RED);
			}
			else {
				instNumberTextView.setTextColor(BLACK);
			}
			if (amountPaid <= 0) {
				amountPaidTextView.setTextColor(RED);
			} else {
				amountPaidTextView.setTextColor(BLACK);
			}
			panNumberTextView.setTextColor(BLACK);
		}	
	}
	
	private void changeTextColorForMobileAndEmailId(boolean changeMobileNo,boolean emailId, String mobile, String email){
		
		if(changeMobileNo){
			if(mobile!=null && !mobile.equals("")){
				mobileNoTextView.setTextColor(BLACK);
			}
			else {
				mobileNoTextView.setTextColor(RED);
			}
		}
		if(emailId){
			if(email!=null && !email.equals("")){
				emailTextView.setTextColor(BLACK);
			}
			else {
				emailTextView.setTextColor(RED);
			}
		}
	}
	
	/**
	 * Fuller colouring variant that also covers bounce charge, penalty interest, foreclosure
	 * amount, instrument date with its age in days, and the MICR code. Every string argument is
	 * read with equals, so none may be null for the mode being checked.
	 */
	private void changeTextColorForPaymentDetails(String paymentMode,
			String panNumber, String bankName, String branchName,
			String instrumentNo, double gTotal, double amountPaid, String bonusCharge,
			 String penaltyInterests, String foreclosureAmount,String instrumentDateValue, String MICRCode, int noOfDaysValue) {
		if (bonusCharge.equals("")){
			bonusChargeTextView.setTextColor(RED);
		}else{
			bonusChargeTextView.setTextColor(BLACK);
		}
		if (penaltyInterests.equals("")){
			penaltyInterestsTextView.setTextColor(RED);
		}else{
			penaltyInterestsTextView.setTextColor(BLACK);
		}
		if( paymentMode!=null && !paymentMode.equals("")){
			paymentmodeTextView.setTextColor(BLACK);
		}
		else {
			paymentmodeTextView.setTextColor(RED);
		}
		
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {
			// In cash mode the PAN label stays black when the PAN is non-empty and passes
			// IssueReceiptHelper.vaidatePanNumber, or when the grand total is under 50000: 49999.0
			// with no PAN is black, 50000.0 with no PAN is red.
			if ((!panNumber.equals("") && IssueReceiptHelper.vaidatePanNumber(panNumber)) || !(gTotal >= 50000.0)){
				panNumberTextView.setTextColor(BLACK);
			} else {
				panNumberTextView.setTextColor(RED);
			}
		}
			
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE +"/"+PaymentMode.DD.toString())) {
			if (bankName.equals("")) {
				bankNameTextView.setTextColor(RED);
			} else {
				bankNameTextView.setTextColor(BLACK);
			}
			if (branchName.equals("")) {
				branchNameTextView.setTextColor(RED);
			} else {
				branchNameTextView.setTextColor(BLACK);
			}
			if (instrumentNo.equals("")) {
				instNumberTextView.setTextColor(RED);
			} else {
				instNumberTextView.setTextColor(BLACK);
			}
			if(foreclosureAmount.equals("")){
				foreClosureAmountTextView.setTextColor(RED);
			}else{
				foreClosureAmountTextView.setTextColor(BLACK);
			}
			// The instrument date is red when empty, or when noOfDaysValue is 90 or more: 89 days
			// is black, 90 is red.
			if(instrumentDateValue.equals("") || instrumentDateValue.equals(null)){
				instrumentDateTextView.setTextColor(RED);
			}else if (instrumentDateValue != null && !instrumentDateValue.equals("")) {
					if (noOfDaysValue >= 90) {
						instrumentDateTextView.setTextColor(RED);
					} else {
						instrumentDateTextView.setTextColor(BLACK);
					}
			}else{
				instrumentDateTextView.setTextColor(BLACK);
			}
			
			panNumberTextView.setTextColor(BLACK);
			
			// The MICR code needs at least 9 characters: 8 characters give red, 9 give black.
			if (MICRCode != null && !MICRCode.equals("") && MICRCode.length() >=9) {
				micrTextView.setTextColor(BLACK);
			} else {
				micrTextView.setTextColor(RED);
			}
		}
		
		if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {
			if (bankName.equals("")) {
				bankNameTextView.setTextColor(RED);
			} else {
				bankNameTextView.setTextColor(BLACK);
			}
			if (branchName.equals("")) {
				branchNameTextView.setTextColor(RED);
			} else {
				branchNameTextView.setTextColor(BLACK);
			}
			if (instrumentNo.equals("")) {
				instNumberTextView.setTextColor(RED);
			} else {
				instNumberTextView.setTextColor(BLACK);
			}
			if(foreclosureAmount.equals("")){
				foreClosureAmountTextView.setTextColor(RED);
			}else{
				foreClosureAmountTextView.setTextColor(BLACK);
			}
			if(instrumentDateValue.equals("") || instrumentDateValue.equals(null)){
				instrumentDateTextView.setTextColor(RED);
			}else if (instrumentDateValue != null && !instrumentDateValue.equals("")) {
					if (noOfDaysValue >= 90) {
						instrumentDateTextView.setTextColor(RED);
					} else {
						instrumentDateTextView.setTextColor(BLACK);
					}
			}else{
				instrumentDateTextView.setTextColor(BLACK);
			}
			
			panNumberTextView.setTextColor(BLACK);
			
			if (MICRCode != null && !MICRCode.equals("") && MICRCode.length() >=9) {
				micrTextView.setTextColor(BLACK);
			} else {
				micrTextView.setTextColor(RED);
			}
		}
		
		if (paymentMode!=null && paymentMode.equals(PaymentMode.DD.toString())){
			if(bankName.equals("")){
				bankNameTextView.setTextColor(RED);
			}
			else {
				bankNameTextView.setTextColor(BLACK);
			}
			if(branchName.equals("")){
				branchNameTextView.setTextColor(RED);
			}
			else {
				branchNameTextView.setTextColor(BLACK);
			}
			if(instrumentNo.equals("")){
				instNumberTextView.setTextColor(RED);
			}
			else {
				instNumberTextView.setTextColor(BLACK);
			}
			if(foreclosureAmount.equals("")){
				foreClosureAmountTextView.setTextColor(RED);
			}else{
				foreClosureAmountTextView.setTextColor(BLACK);
			}
			if(instrumentDateValue.equals("") || instrumentDateValue.equals(null)){
				instrumentDateTextView.setTextColor(RED);
			}else if(instrumentDateValue!=null && !instrumentDateValue.equals("")){
					if (noOfDaysValue >= 90) {
						instrumentDateTextView.setTextColor(RED);
					} else {
						instrumentDateTextView.setTextColor(BLACK);
					}
			}else{
				instrumentDateTextView.setTextColor(BLACK);
			}								
			panNumberTextView.setTextColor(BLACK);
			if(MICRCode!=null  && !MICRCode.equals("") && MICRCode.length()>=9){
				micrTextView.setTextColor(BLACK);
			}else{
				micrTextView.setTextColor(RED);
			}
		}	
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		if(statusCode == 401){
			HomeFragment.logout401error(this);
		}else {
			if (url.contains(EcollectConstants.GETACCOUNTDETAILS_ECOLLECT)) {
					getAccountDetailsBasedOnAccountNumber(response, statusCode);
			}else if(url.equals(E2EConstants.UPLOAD_DOCUMENT) && isPayerImagePosted){
				uploadImageToServer(response,statusCode);
			} else if(url.equals(E2EConstants.UPLOAD_DOCUMENT)){
				uploadDocumentToServer(response,statusCode);
			}else if(url.equals(EcollectConstants.POSTRECEIPT)){
				postReceiptDetailsToServer(response,statusCode);
			}else if(url.contains(EcollectConstants.SEND_EMAIL)){
				// Status 0 means no connection was made, 200 and 201 mean success, and any other
				// code is shown with the error prefix.
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
				}else if (statusCode == 200 || statusCode == 201) {
					CommonHelper.showToast(getApplicationContext(), "Successfully sent the receipt number to the customer registered with ENCollect");
				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
				}
			}else if(url.contains(EcollectConstants.SEND_SMS)){
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
				}else if (statusCode == 200 || statusCode == 201) {
					CommonHelper.showToast(getApplicationContext(), "Successfully sent the receipt number to the customer registered with ENCollect");
				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
				}
			}else if(url.contains(EcollectConstants.GET_BRANCH)){
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
				}else if (statusCode == 200 || statusCode == 201) {
					String res = response;
					// Double quotes are removed from the body before display, so a reply that is a
					// quoted JSON string shows without its quotes.
					res = res.replace("\"", "");
					branchEditText.setText(res);
				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
				}
			}
		}
		
	}

	/**
	 * Final step of the online chain, deciding from the status what happens to the local receipt
	 * pool and the day tally. 200, 201 and 206 count as submitted and lead to the print prompt.
	 * Status 0 and 401 only show an alert, and any other code shows a not-submitted dialog; none
	 * of these change local data.
	 */
	private void postReceiptDetailsToServer(String response, int statusCode) {
		String message = "";
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
		}else if(statusCode == 200 || statusCode == 201){
			// Full success. The used receipt number is removed from the local pool, printed or not.
			// The cached account details are dropped, and the day tally is replaced with the values
			// prepared in the submit handler.
			receiptNumberList = new ArrayList<String>();
			receiptNumberList.add(receiptDetails.getReceiptNo());
			dao.deleteAccountNumberDetails(receiptDetails.getAccountNo());
			dao.deleteReceiptsForUser(HomeFragment.agentObj.getUser_name());
			dao.storeReceiptsPerDayDetails(receiptPerDay);
			// userName is the value loadAccountDetails read from HomeFragment.agentObj when the
			// screen opened, and it keys the pool entries.
			dao.deleteReceiptNumberByNum(userName, receiptNumberList);
			try {
				// The success text depends on which contacts were entered: both, mobile only, or
				// email only. If building it throws, the dialog opens with an empty message.
				if (mobNo != null && !mobNo.equals("")) {
					if (userEmail != null && !userEmail.equals("")) {
						message = "RECEIPT SUBMITTED SUCCESSFULLY "+
								"Acknowledgement receipt # : "+receiptDetails.getReceiptNo()+". Emailed and SMS sent to : "+receiptDetails.getPaymentBasic().geteMailId()+" / "+receiptDetails.getPaymentBasic().getMobileNo()+" respectively. Click Yes to print the receipt";
					} else {
						message = "RECEIPT SUBMITTED SUCCESSFULLY "+
									"Acknowledgement receipt # : "+receiptDetails.getReceiptNo()+". SMS sent to : "+receiptDetails.getPaymentBasic().getMobileNo()+" respectively. Click Yes to print the receipt";
					}
				} else {
					message = "RECEIPT SUBMITTED SUCCESSFULLY "+
									"Acknowledgement receipt # : "+receiptDetails.getReceiptNo()+". Email sent to : "+receiptDetails.getPaymentBasic().geteMailId()+" respectively. Click Yes to print the receipt";
				}
			} catch (Exception e) {
				Log.e(TAG, "Error during getting the receipt details");
			}
			AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(IssueReceiptActivity.this, message);
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Yes writes the same day tally again before printing.
					if(receiptNumberList !=null || receiptNumberList.size()>0){
						try {
							dao.deleteReceiptsForUser(HomeFragment.agentObj.getUser_name());
							dao.storeReceiptsPerDayDetails(receiptPerDay);
						} catch (Exception e) {
							Log.e(TAG, "error while deleting receipt number after postion to server");
						}
					}
					callBlueToothPrinterClass();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick( DialogInterface dialog, int which) {
					Toast.makeText(getApplicationContext(),"Receipt submitted and not printed", Toast.LENGTH_LONG).show();
					// No discards the attached files and the form and returns Home; the receipt is
					// already on the server.
					deleteExistFile();
					resetAllFields();
					Intent homeAct = new Intent(IssueReceiptActivity.this,Home.class);
					startActivity(homeAct);
					finish();
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show();
		}else if(statusCode == 401){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
		}else if(statusCode == 206){
			// 206 means the server accepted the receipt under a different number, sent back as the
			// response body. Both the submitted and the new number are removed from the local
			// pool, and the day tally is replaced as on full success.
			receiptNumberList = new ArrayList<String>();
			try {
				newRecNum = response;
				receiptNumberList.add(receiptDetails.getReceiptNo());
				receiptNumberList.add(newRecNum);
				if (mobNo != null && !mobNo.equals("")) {
					if (userEmail != null && !userEmail.equals("")) {
						message = "RECEIPT SUBMITTED SUCCESSFULLY "+
									"Acknowledgement receipt # : "
									+ receiptDetails.getReceiptNo()
									+ " replaced with new receipt #: "+ newRecNum+ ". Emailed and SMS sent to : "
									+ receiptDetails.getPaymentBasic()
									.geteMailId()
									+ " / "
									+ receiptDetails.getPaymentBasic()
									.getMobileNo()
									+ " respectively. Click Yes to print the receipt";
					} else {
							message = "RECEIPT SUBMITTED SUCCESSFULLY "+
										"Acknowledgement receipt # : "
										+ receiptDetails.getReceiptNo()
										+ " replaced with new receipt #: "+ newRecNum+ ". SMS sent to : "
										+ receiptDetails.getPaymentBasic()
										.getMobileNo()
										+ " respectively. Click Yes to print the receipt";
					}
				} else {
					message = "RECEIPT SUBMITTED SUCCESSFULLY "+
								"Acknowledgement receipt # : "
								+ receiptDetails.getReceiptNo()
								+ " replaced with new receipt #: "+ newRecNum+ ". Email sent to : "
								+ receiptDetails.getPaymentBasic().geteMailId()
								+ " respectively. Click Yes to print the receipt";
				}
				if(receiptNumberList !=null || receiptNumberList.size()>0){
					dao.deleteReceiptNumberByNum(userName, receiptNumberList);
				}
				dao.deleteAccountNumberDetails(receiptDetails.getAccountNo());
				dao.deleteReceiptsForUser(HomeFragment.agentObj.getUser_name());
				dao.storeReceiptsPerDayDetails(receiptPerDay);
			} catch (Exception e) {
				Log.e(TAG, "Error during getting the receipt details");
			}
			AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(IssueReceiptActivity.this, message);
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Swapped in just before printing so the slip carries the number the server
					// kept.
					receiptDetails.setReceiptNo(newRecNum);
					callBlueToothPrinterClass();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(getApplicationContext(), "Receipt submitted and not printed", Toast.LENGTH_LONG).show();
					deleteExistFile();
					resetAllFields();
					Intent homeAct = new Intent(IssueReceiptActivity.this,
							Home.class);
					startActivity(homeAct);
					finish();
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show();
		}else {
			// Not submitted: nothing local is changed, the receipt number stays in the pool, and
			// the dialog can only be left through its dashboard button because it is not
			// cancelable.
			String message1 = "Receipt for amount of Rs "
					+ receiptDetails.getAmount() + "/-"
					+ " for the Account Number #: "
					+ receiptDetails.getAccountNo() + " Customer name - "
					+ customerNameValue + " is NOT SUBMITTED";
			AlertDialog.Builder builder1 = new AlertDialog.Builder(
					IssueReceiptActivity.this, R.style.DialogTheme);
			builder1.setMessage(message1)
					.setCancelable(false)
					.setNegativeButton("Go to Dashboard",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent homeAct = new Intent(
											IssueReceiptActivity.this,
											Home.class);
									startActivity(homeAct);
									finish();
								}
							});
			AlertDialog alertDialog1 = builder1.create();
			alertDialog1.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog1.show();
			// A second, generic alert with the status code is shown alongside the dialog.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Handles the change-request document upload and always goes on to post the receipt, even
	 * after a failed upload, in which case uploadedDocsResposeList keeps whatever it held before.
	 */
	private void uploadDocumentToServer(String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
		}else if(statusCode == 200 || statusCode == 201){
			try {
				// The reply is one JSON object wrapped in a one-element array, so the loop runs
				// once and the list ends with that single document's name, size and path.
				JSONArray arr = new JSONArray().put(new JSONObject(response));
				for (int indx = 0; indx < arr.length(); indx++) {
					uploadedDocsResposeList = new ArrayList<ContractPaymentDocuments>();
					ContractPaymentDocuments uploadedDoc = new ContractPaymentDocuments();
					JSONObject jsonObject = arr.getJSONObject(indx);
					uploadedDoc.setFileName(jsonObject.getString("name"));
					uploadedDoc.setFileSize(jsonObject.getInt("size"));
					uploadedDoc.setPath(jsonObject.getString("path"));
					uploadedDocsResposeList.add(uploadedDoc);
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while converting json contract doc object to java object");
			}
		}else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
		}
		// createReceiptDetailsObj runs after the upload so the uploaded-document list is attached
		// to the receipt.
		createReceiptDetailsObj();
		com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(IssueReceiptActivity.this, new Gson().toJson(receiptDetails));
	}

	/**
	 * Takes the payer image name from the reply, then moves the online chain on.
	 */
	private void uploadImageToServer(String response, int statusCode) {
		// Cleared first so the next UPLOAD_DOCUMENT reply, which comes from the document upload,
		// is routed to uploadDocumentToServer.
		isPayerImagePosted = false;
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
		}else if(statusCode == 200 || statusCode == 201){
			try {
				JSONArray arr = new JSONArray().put(new JSONObject(response));
				for (int indx = 0; indx < arr.length(); indx++) {
					JSONObject jsonObject = arr.getJSONObject(indx);
					// Only the name field of the reply is kept; it becomes the payor image name in
					// createReceiptDetailsObj. On failure payeeImageName keeps its earlier value.
					payeeImageName = jsonObject.getString("name");
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while converting json contract doc object to java object");
			}
		}else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
		}
		
		// The chain carries on whatever the status: documents next if any were attached, otherwise
		// the receipt itself.
		if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
			com.solvavel.e2e.connection.ServerAPIWrapper.postPayerDocuments(IssueReceiptActivity.this, listOfUploadedDocsFile, null);
		} else {
			createReceiptDetailsObj();
			com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(IssueReceiptActivity.this, new Gson().toJson(receiptDetails));
		}
	}

	/**
	 * Result of the account lookup. A 200 or 201 body is parsed with Gson into accountDetails and
	 * copied into the form; a parse failure leaves accountDetails null. A 400 reports the account
	 * as unknown and re-opens the account field.
	 */
	private void getAccountDetailsBasedOnAccountNumber(String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
		}else if(statusCode == 200 || statusCode == 201){
			try {
				accountDetails = new Gson().fromJson(response, ApplicationIDDetails.class);
				autoPopulateFileds();
			} catch (Exception e) {
				accountDetails = null;
				Log.e(TAG, "Error while converting json account details object to java object");
			}
		}else if(statusCode == 401){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
		}else if(statusCode == 400){
			try {
				JSONObject jsonObj = new JSONObject(response);
				// The returned message is not used. If the body is not JSON or has no message key,
				// the alert and the re-enable are skipped, but the field clears below still run.
				jsonObj.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Entered Account Number doesn’t exist, please contact administrator");
				accountNoEditText.setEnabled(true);
			} catch (JSONException e) {
				Log.d(TAG,"JSON Exception in printing toast for invallied Account Number in onTaskComplete");
			}
			customerNameEditText.setText("");
			emailIdEditText.setText("");
			mobileNumberEditText.setText("");
		}else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
		}
		
	}

	/**
	 * The name is always copied, while email and mobile are copied only when present, so a reply
	 * without them keeps what those fields held.
	 */
	private void autoPopulateFileds() {
		if (accountDetails != null) {
			customerNameEditText.setText(accountDetails.getCustomerName());
			if (accountDetails.getEmailID() != null) {
				emailIdEditText.setText("" + accountDetails.getEmailID());
			}
			if (accountDetails.getMobileNo() != null) {
				mobileNumberEditText.setText("" + accountDetails.getMobileNo());
			}
		} else {
			customerNameEditText.setText("");
			emailIdEditText.setText("");
			mobileNumberEditText.setText("");
		}
	}

	@SuppressLint("DefaultLocale")
	private void processIssueReceiptOnline() {
		if (payeeImageFile != null && payeeImageFile.exists()) {
			isPayerImagePosted = true;
			com.solvavel.e2e.connection.ServerAPIWrapper.postPayerImage(IssueReceiptActivity.this,payeeImageFile);
		} else {
			if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
				com.solvavel.e2e.connection.ServerAPIWrapper.postPayerDocuments(IssueReceiptActivity.this,listOfUploadedDocsFile, null);
			} else {
				createReceiptDetailsObj();
				com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(IssueReceiptActivity.this, new Gson().toJson(receiptDetails));
			}
		}
	}

	/**
	 * Builds receiptDetails from the fields validate filled; it must run after validate and after
	 * any uploads whose results it attaches. Absent optional values are sent as the text null
	 * rather than left empty.
	 */
	private void createReceiptDetailsObj() {
		receiptDetails = new ReceiptDetails();
		receiptDetails.setPaymentBasic(new PaymentBasic());
		
		if (payeeImageName != null && !payeeImageName.equals("")) {
			receiptDetails.getPaymentBasic().setPayorImageName(payeeImageName);
		} else {
			receiptDetails.getPaymentBasic().setPayorImageName("null");
		}
		
		// The posted amount comes from the amount-paid field, not the denomination total. The
		// field takes whole numbers only (inputType number in issue_receipt.xml); Integer.parseInt
		// still throws NumberFormatException on empty text.
		int gTotal = Integer.parseInt(amountPaidEditText.getText().toString());
		
		receiptDetails.setAccountNo(accountNumber);
		receiptDetails.setAmount(gTotal);
		receiptDetails.setReceiptNo(receiptNumber);
		receiptDetails.getPaymentBasic().seteMailId(userEmail);
		receiptDetails.getPaymentBasic().setMobileNo(mobNo);
		receiptDetails.getPaymentBasic().setPanNo(panNo);
		receiptDetails.getPaymentBasic().setCustomername(customerNameValue);
		if (changeMobileNoCheckBox.isChecked()) {
			receiptDetails.getPaymentBasic().setIsNewMobileNo(true);
		} else {
			receiptDetails.getPaymentBasic().setIsNewMobileNo(false);
		}
		if (changeEmailIdCheckBox.isChecked()) {
			receiptDetails.getPaymentBasic().setIsNewPrimaryEmail(true);
		} else {
			receiptDetails.getPaymentBasic().setIsNewPrimaryEmail(false);
		}

		paymentDenominationDetails = new PaymentDenominationDetails();
		if (bankName == null) {
			paymentDenominationDetails.setBankName("null");
		} else {
			paymentDenominationDetails.setBankName(bankName);
		}
		if (branchName == null) {
			paymentDenominationDetails.setBranchName("null");
		} else {
			paymentDenominationDetails.setBranchName(branchName);
		}
		
		if (instrumentNo == null) {
			paymentDenominationDetails.setInstrumentNo("null");
		} else {
			paymentDenominationDetails.setInstrumentNo(instrumentNo);
		}
		
		if (instrumentDate == null) {
			paymentDenominationDetails.setInstrumentDate("null");
		} else {
			paymentDenominationDetails.setInstrumentDate(instrumentDate);
		}
		
		if (micrCode == null) {
			paymentDenominationDetails.setMicrCode("null");
		} else {
			paymentDenominationDetails.setMicrCode(micrCode);
		}
		
		paymentDenominationDetails.setTransactionType("Debit");
		paymentDenominationDetails.setD1000x(d1000x);
		paymentDenominationDetails.setD500x(d500x);
		paymentDenominationDetails.setD100x(d100x);
		paymentDenominationDetails.setD50x(d50x);
		paymentDenominationDetails.setD20x(d20x);
		paymentDenominationDetails.setD10x(d10x);
		paymentDenominationDetails.setdOther(dOthers);
		// paymentMode must be non-null here; it is upper-cased with the default locale, so Cheque
		// becomes CHEQUE.
		paymentDenominationDetails.setPaymentMode(paymentMode.toUpperCase());

		paymentOtherCharges = new PaymentOtherCharges();

		if (paymentDenominationDetails != null) {
			receiptDetails.setPaymentDenominationDetails(paymentDenominationDetails);
		} else {
			receiptDetails.setPaymentDenominationDetails(new PaymentDenominationDetails());
		}

		if (paymentOtherCharges != null) {
			receiptDetails.setPaymentOtherCharges(paymentOtherCharges);
		} else {
			receiptDetails.setPaymentOtherCharges(new PaymentOtherCharges());
		}

		// uploadedDocsResposeList is only filled by uploadDocumentToServer; when it is null, an
		// empty list is attached instead.
		if (uploadedDocsResposeList != null) {
			receiptDetails.setContractPaymentDocs(uploadedDocsResposeList);
		} else {
			receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDocuments>());
		}
		
		// The location is the same fixed pair of coordinate strings on every receipt.
		locationDetails = new LocationDetails();
		locationDetails.setLattitude("40.76");
		locationDetails.setLongitude("73.984");
		
		receiptDetails.setLocation(locationDetails);

	}

	/**
	 * Stores the receipt for later sync: the main record, then its basic, denomination, document
	 * and other-charge rows, all keyed by receiptNumber. Finally it marks that number USED, so
	 * doIssueReceipt, which loads NOT_USED numbers, does not offer it again.
	 */
	private void processIssueReceiptOffline() {

		createReceiptDetailsObj();

		boolean statusReceiptDetailsObj = dao.storeReceiptDetails(receiptDetails);
		System.out.println(receiptDetails.getPaymentBasic());
		dao.storePaymentBasic(receiptDetails.getPaymentBasic(), receiptNumber);
		dao.storePaymentDenomiantions(	receiptDetails.getPaymentDenominationDetails(),receiptNumber);
		List<ContractPaymentDocuments> uploadedDocumentsList = new ArrayList<ContractPaymentDocuments>();

		if (payeeImageFile != null && payeeImageFile.exists()) {
			ContractPaymentDocuments cpd = new ContractPaymentDocuments();
			// The payer photo and the change documents are stored as absolute paths tagged with
			// their CustomFileType, so the two kinds can be told apart later.
			cpd.setCustomType(CustomFileType.PAYERIMAGE);
			cpd.setPath(payeeImageFile.getAbsolutePath());
			uploadedDocumentsList.add(cpd);
		}

		if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() >= 1) {
			for (File file : listOfUploadedDocsFile) {
				ContractPaymentDocuments cpd = new ContractPaymentDocuments();
				cpd.setCustomType(CustomFileType.PAYERDOCUMENT);
				cpd.setPath(file.getAbsolutePath());
				uploadedDocumentsList.add(cpd);
			}
		}

		for (ContractPaymentDocuments obj : uploadedDocumentsList) {
			dao.storePaymentDocs(obj, receiptNumber);
		}
		// The stored paths are read again at sync time, so the files are detached from the form
		// here and deleteExistFile leaves them on the device.
		payeeImageFile = null;
		listOfUploadedDocsFile = new ArrayList<File>();

		dao.storeOtherCharges(receiptDetails.getPaymentOtherCharges(),receiptNumber);
		dao.updateReceiptStatus(ReceiptStatus.USED, receiptNumber);
		
			// The day tally is replaced only when the main record was stored; the other writes run
			// regardless of statusReceiptDetailsObj.
			if(statusReceiptDetailsObj){
				dao.deleteReceiptsForUser(HomeFragment.agentObj.getUser_name());
				dao.storeReceiptsPerDayDetails(receiptPerDay);
			}
	}

	/**
	 * Removes the payer photo and attached documents from storage and logs any failure. After an
	 * offline store both references were cleared, so nothing is deleted on that path.
	 */
	private void deleteExistFile() {
		try {
			if (payeeImageFile != null && payeeImageFile.exists()) {
				payeeImageFile.delete();
			}
			if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() >= 1) {
				for (File file : listOfUploadedDocsFile) {
					file.delete();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "error during deleting the file");
		}
	}

	/**
	 * Intercepts the hardware back key to ask for confirmation; returning true stops the default
	 * back handling, and Yes then runs onBackPressed. Other keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
					IssueReceiptActivity.this, "Are you sure you want to go to the previous page ?");
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							onBackPressed();
						}
					});
			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
							android.graphics.Color.TRANSPARENT));
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Online, a non-empty account number locks the name field and asks the server, and the form is
	 * filled when the reply arrives. Offline, details come from the DAO copy; when none is stored,
	 * the name field opens for manual entry.
	 */
	private void setAccountDetails() {
		if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
			if (accountNumber != null && !accountNumber.equals("")) {
				customerNameEditText.setEnabled(false);
				getAccountDetailsFromServer(accountNumber);
			} else {
				customerNameEditText.setText("");
				emailIdEditText.setText("");
				mobileNumberEditText.setText("");
			}
		}else{
			ApplicationIDDetails applicationIDDetails = dao.getAccountsIDDetails(accountNumber);
			if (applicationIDDetails != null) {
				setAccountDetailsFromAddLead(applicationIDDetails);
			} else {
				customerNameEditText.setEnabled(true);
			}
		}
	}
	
	/**
	 * Reads AccountNumber from the launch extras, shows it in the account field and runs the
	 * lookup. Any exception, including one from an absent bundle, is logged and leaves the form as
	 * it was.
	 */
	private void autoPopulateForAccountNumber(){
		try {
			accountNumber = bundle.getString("AccountNumber");
			if(accountNumber!=null || !accountNumber.equals("")){
				accountNoEditText.setText(accountNumber);
				setAccountDetails();
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while auto populating fileds for account # "+e.toString());
		}
	}

	/**
	 * Attaches DecimalInputTextWatcher with argument 2 to the overdue, bounce, penalty and others
	 * fields; othersNumberEditText thereby has two watchers, this one and the grand-total watcher
	 * added in clickListeners.
	 */
	private void setTextWatchers() {
		try {
			overDueAmountEditText.addTextChangedListener(new DecimalInputTextWatcher(overDueAmountEditText, 2));
			bonusChargeEditText.addTextChangedListener(new DecimalInputTextWatcher(bonusChargeEditText, 2));
			penaltyInterestsEditText.addTextChangedListener(new DecimalInputTextWatcher(	penaltyInterestsEditText, 2));
			othersNumberEditText.addTextChangedListener(new DecimalInputTextWatcher(othersNumberEditText, 2));
		} catch (Exception e) {
			Log.e(TAG, "Error while setting text watchers.");
		}
	}

	/**
	 * Asks the camera app to write the photo to IMAGE_NAME in external storage; mImageCaptureUri
	 * keeps that location for onActivityResult. When no camera app handles the intent, the error
	 * is logged and nothing else happens.
	 */
	private void captureImageFromCamera() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File file = new File(Environment.getExternalStorageDirectory(),IMAGE_NAME);
			mImageCaptureUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intent.putExtra(RETURN_DATA, true);
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			Log.e(CAMERA_TAG, "Error while capturing image " + e.toString());
		}
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (reqCode) {
			case PICK_FROM_CAMERA:
				if (mImageCaptureUri != null) {
					// The full-size photo is decoded from the capture file itself, not from the
					// result intent.
					Bitmap bmpPic = BitmapFactory.decodeFile(mImageCaptureUri.getPath());
					capturePicImageView.setImageBitmap(bmpPic);
					payeeImageFile = new File(mImageCaptureUri.getPath());
					doCrop();
				}
				break;
			case CROP_FROM_CAMERA:
				// The cropped image arrives as a bitmap in the data extra because the crop intent
				// set the return-data extra.
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap bmpPic = extras.getParcelable("data");
					capturePicImageView.setImageBitmap(bmpPic);
					payeeImageFile = new File(mImageCaptureUri.getPath());
					CommonHelper.saveCroppedBitmap(
							mImageCaptureUri.getPath(), bmpPic);
				}
				break;
			default:
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			Log.e(CAMERA_TAG, " User canceled the image capture. ");
		} else {
			Log.e(CAMERA_TAG, "Error in call back method on result activity ");
		}
	}

	/**
	 * Looks for apps that handle the camera crop action. With none, the uncropped photo stays as
	 * the payer image; with one, it is started directly; with several, the user picks from a list.
	 * Each crop request asks for a square 200 by 200 result returned in the data extra.
	 */
	private void doCrop() {
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> listCrop = getPackageManager().queryIntentActivities(	intent, 0);

		int size = listCrop.size();
		if (size == 0) {
			CommonHelper
					.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURENAME,
							"Cropping Application not found.");
			return;
		}
		intent.setData(mImageCaptureUri);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(CAMERA_SCALE, CAMERA_IS_SCALEABLE);
		intent.putExtra(RETURN_DATA, true);

		if (size == 1) {
			Intent i = new Intent(intent);
			ResolveInfo resolveInfo = listCrop.get(0);
			i.setComponent(new ComponentName(
					resolveInfo.activityInfo.packageName,
					resolveInfo.activityInfo.name));
			startActivityForResult(i, CROP_FROM_CAMERA);
		} else {
			for (ResolveInfo resolveInfo : listCrop) {
				CropOption cropOption = new CropOption();
				cropOption.title = getPackageManager().getApplicationLabel(	resolveInfo.activityInfo.applicationInfo);
				cropOption.icon = getPackageManager().getApplicationIcon(resolveInfo.activityInfo.applicationInfo);
				cropOption.appIntent = new Intent(intent);
				cropOption.appIntent.setComponent(new ComponentName(
						resolveInfo.activityInfo.packageName,
						resolveInfo.activityInfo.name));
				cropOptions.add(cropOption);
			}

			CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select app to crop image.");
			builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					startActivityForResult( cropOptions.get(item).appIntent,CROP_FROM_CAMERA);
				}
			});

			// Cancelling the chooser drops mImageCaptureUri, while payeeImageFile still points at
			// the uncropped photo.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					if (mImageCaptureUri != null) {
						mImageCaptureUri = null;
						Log.d(CAMERA_TAG, " Cropping canceled ");
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * The capture URI is saved and restored so onActivityResult can still find the photo if the
	 * activity is recreated while the camera app is in front.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mImageCaptureUri != null) {
			outState.putString("cameraImageUri", mImageCaptureUri.toString());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("cameraImageUri")) {
			mImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
		}
	}

	@Override
	protected void onNewIntent(Intent i) {
		super.onNewIntent(i);
		try {
			String filePath = (String) i.getExtras().get("filePath");
			if (!filePath.trim().isEmpty()) {
				File savedFile = new File(filePath);
				if (!listOfUploadedDocsFile.contains(savedFile)) {
					listOfUploadedDocsFile.add(savedFile);
					Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Read-only view: the inputs are disabled so the stored receipt cannot be edited, the reset
	 * button is disabled and dimmed, and the save button is dimmed.
	 */
	private void disableAllViewForViewReceipt(){
		accountNoEditText.setEnabled(false);
		capturePicImageView.setEnabled(false);
		paymentModeSpinner.setClickable(false);
		paymentModeSpinner.setEnabled(false);
		thousandNumberEditText.setEnabled(false);
		fiveHundredNumberEditText.setEnabled(false);
		hundredNumberEditText.setEnabled(false);
		fiftyNumberEditText.setEnabled(false);
		twentyNumberEditText.setEnabled(false);
		tenNumberEditText.setEnabled(false);
		othersNumberEditText.setEnabled(false);
		bankNameEditText.setEnabled(false);
		branchNameEditText.setEnabled(false);
		mobileNumberEditText.setEnabled(false);
		emailIdEditText.setEnabled(false);
		branchEditText.setEnabled(false);
		resetBtn.setAlpha(0.5f);
		resetBtn.setEnabled(false);
		saveBtn.setAlpha(0.5f);
		amountPaidEditText.setEnabled(false);
		branchNameLayout.setVisibility(View.GONE);
		panNumberEditText.setEnabled(false);
	}
	/**
	 * Hides the issue-only parts: search, PTP amount, the change check boxes with their labels and
	 * separators, upload and submit.
	 */
	private void setVisibilityForReceipt(){
		issueReceiptLevelLinearLayout.setVisibility(View.GONE);
		searchLevelLinearLayout.setVisibility(View.GONE);
		ptpAmntLinearLayout.setVisibility(View.GONE);
		mobileCheckBoxTv.setVisibility(View.GONE);
		mobileCheckBoxLinearLayout.setVisibility(View.GONE);
		emailCheckBoxTv.setVisibility(View.GONE);
		emailCheckBoxLinearLayout.setVisibility(View.GONE);
		uploadChangeDocBtn.setVisibility(View.GONE);
		submitBtn.setVisibility(View.GONE);
		mobileCheckBoxView.setVisibility(View.GONE);
		emailCheckBoxView.setVisibility(View.GONE);
		setTextColor();
	}

	/**
	 * Copies the stored receipt into the form. The account number gets the same four-zero display
	 * prefix; cheque and DD receipts show their bank, branch and instrument number, while cash
	 * shows neither section. The stored image name is kept for the request made right after in
	 * onCreate.
	 */
	private void setDataToView(){
		paymentStatusTv.setText(myReceipt.getPaymentStatus());
		tempAccountNumber = "0000"+myReceipt.getCustomerAccountNo();
		accountNoEditText.setText(tempAccountNumber);
		String paymentModeValue = myReceipt
				.getPaymentDenominationDetailsInfo().getPaymentMode();
		
		if (paymentModeValue.equalsIgnoreCase(PaymentMode.CASH
				.toString())) {
						cashModeLayout.setVisibility(View.GONE);
			chequeLayout.setVisibility(View.GONE);
			
		}else if (paymentModeValue.equalsIgnoreCase(PaymentMode.CHEQUE
				.toString() + "/" + PaymentMode.DD.toString()) || paymentModeValue.equalsIgnoreCase(PaymentMode.CHEQUE
						.toString()) || paymentModeValue.equalsIgnoreCase(PaymentMode.DD.toString())) {
			chequeLayout.setVisibility(View.VISIBLE);
			cashModeLayout.setVisibility(View.GONE);
			bankNameEditText.setText(""+myReceipt.getPaymentDenominationDetailsInfo().getBankName());
			branchNameEditText.setText(""+myReceipt.getPaymentDenominationDetailsInfo().getBranchName());
			instrumentNoEditText.setText(""+myReceipt.getPaymentDenominationDetailsInfo().getInstrumentNo());
		}
		panNumberEditText.setText(myReceipt.getPaymentBasic().getPanNo());
		mobileNumberEditText.setText(""+myReceipt.getPaymentBasic().getMobileNo());
		emailIdEditText.setText(""+myReceipt.getPaymentBasic().geteMailId());
		customerNameEditText.setText(myReceipt.getCustomerName());
		receiptNoEditText.setText(myReceipt.getReceiptNo());
		payeeImageNameForViewReceipt = myReceipt.getPaymentBasic().getPayorImageName();
		amountPaidEditText.setText(""+myReceipt.getAmount());
	}
	/**
	 * Greys the read-only text with a fixed colour and gives the instrument fields the
	 * styled_nonedittext background.
	 */
	private void setTextColor(){
		mobileNumberEditText.setTextColor(Color.parseColor("#6f7278"));
		emailIdEditText.setTextColor(Color.parseColor("#6f7278"));
		accountNoEditText.setTextColor(Color.parseColor("#6f7278"));
		bankNameEditText.setBackgroundResource(R.drawable.styled_nonedittext);
		branchNameEditText.setBackgroundResource(R.drawable.styled_nonedittext);
		instrumentNoEditText.setBackgroundResource(R.drawable.styled_nonedittext);
		amountPaidEditText.setTextColor(Color.parseColor("#6f7278"));
	}
	@Override
	public void onFileRequestCompleted(String url, Bitmap b,
			int status_code) {
		// The reply is matched by filling the GET_IMAGE template with the stored image name and an
		// empty path, the two values given to getImage in onCreate. A failed fetch is logged and
		// leaves the image view empty.
		if (url.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}",
				payeeImageNameForViewReceipt).replace("{path}", ""))) {
			if (status_code == 200 || status_code == 201) {
				capturePicImageView.setImageBitmap(b);
			}else{
				Log.e(TAG, "Failed to get the user Image from server ");
			}
		}
	}
	/**
	 * Offline counterpart of the success dialog: it drops the cached account details and offers
	 * printing. The message names both the email and the mobile from receiptDetails, whichever
	 * were entered.
	 */
	private void bluetoothPrinterConnectivity(){
		dao.deleteAccountNumberDetails(receiptDetails.getAccountNo());
		String message = "RECEIPT SUBMITTED SUCCESSFULLY "+
		"Acknowledgement receipt # : "
		+ receiptDetails.getReceiptNo()
		+ ". Emailed and SMS sent to : "
		+ receiptDetails.getPaymentBasic().geteMailId()
		+ " / "
		+ receiptDetails.getPaymentBasic()
		.getMobileNo()
		+ " respectively. Click Yes to print the receipt";
		
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(IssueReceiptActivity.this, message);
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				callBlueToothPrinterClass();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int which) {
				Toast.makeText(getApplicationContext(),"Receipt submitted and not printed", Toast.LENGTH_LONG).show();
				deleteExistFile();
				resetAllFields();
				Intent homeAct = new Intent(IssueReceiptActivity.this,Home.class);
				startActivity(homeAct);
				finish();
			}
		});
		
		AlertDialog alertDialog = builder.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.show();
	}
	/**
	 * Copies account, mode, receipt number and amount from receiptDetails before the files and
	 * form are cleared. It then starts BluetoothPrinetrActivity with them under the btp extra and
	 * closes this screen.
	 */
	private void callBlueToothPrinterClass(){
		BluetoothPrinter bp = new BluetoothPrinter();
		bp.setAccNumber(receiptDetails.getAccountNo());
		bp.setModeOfPayment(receiptDetails.getPaymentDenominationDetails().getPaymentMode());
		bp.setReceiptNo(receiptDetails.getReceiptNo());
		bp.setTotalAmount(""+receiptDetails.getAmount());
		deleteExistFile();
		resetAllFields();
		Intent printerIntent = new Intent(IssueReceiptActivity.this,BluetoothPrinetrActivity.class);
		printerIntent.putExtra("btp",bp);
		startActivity(printerIntent);
		finish();
	}
	/**
	 * Runs before the views exist, so it only sets receiptNumber, which initializeAllViews then
	 * shows; load failures are printed.
	 */
	private void doIssueReceipt() {
		try {
			receiptList = EcollectDAO.getInstance(getApplicationContext()).getReceiptNumbersAllocated(ReceiptStatus.NOT_USED,HomeFragment.agentObj.getUser_name());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Only the first NOT_USED number is taken. If the list could not be loaded it stays
			// null and is treated like an empty list.
			if (receiptList != null && receiptList.size() > 0) {
				if (HomeFragment.agentObj != null) {
					receiptNumber = receiptList.get(0).getReceiptNumber();
					
				}else {
					startActivity(new Intent(IssueReceiptActivity.this, Home.class));
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"No receipts are allocated.");
					finish();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"No receipts allocated.");
				startActivity(new Intent(IssueReceiptActivity.this, Home.class));
				// A receipt opened from the search list is only viewed and needs no number.
				if (!getIntent().getBooleanExtra("isFromSearchReceipts", false)) {
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFileRequestCompleted(String url, File f, int status_code) {
		
	}

	@Override
	public void onUserInteraction() {
		
	}

}
