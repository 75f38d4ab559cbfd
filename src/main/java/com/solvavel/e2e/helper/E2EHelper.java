/*
 * Static helpers and shared state used across the app's screens. The three print*Log methods and
 * showToast write to Logcat or the screen and also append two entries each to the shared in-memory
 * logs list, with every log tag prefixed by FUNCTION_NAME. The view factories inflate a styled
 * layout and return the sample view defined in it. isValid and isValidUmeed check form fields in a
 * fixed order, and at the first failure they show an alert, usually focus the offending EditText,
 * and return false. The public static fields carry session and lead state between screens, and
 * deleteDocuments removes the lead's document files and empties LIST_OF_LEAD_DOCUMENTS.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.SelectedProductItemType;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * this class will provide generic methods which have to reuse over the application
 * for performing various operations, like logging, toasts, dialogs, view creation
 * and input validation
 *
 */

public class E2EHelper
{
	/**
	 * Used only by deleteDocuments, because the logging methods declare a local TAG that hides
	 * this field.
	 */
	private static String TAG = "E2EHelper";
	/**
	 * Placed before " @ " in every tag built by the print*Log methods, so it holds whatever value
	 * another screen last assigned.
	 */
	public static String FUNCTION_NAME = "";
	/**
	 * Each print*Log call or toast adds two elements here: a separator line and then the formatted
	 * message. No method in this class removes entries.
	 */
	public static List<String> logs = new ArrayList<String>();
	public final static String NOTIFICATION_MESSAGE = "notificationMessage";
	public static final String PROOF_TYPE_TAG = "proofType";
	public static final String TREMS_CONDITIONS = "termsAndConditionsAccepted";
	public static final String UPLOADDOC = "LEAD UPLOAD DOC";
	public static Set<String> leadIds = new HashSet<String>();
	public static String OTP_STATUS = "otpStatus";
	/**
	 * this method will print log as error
	 * @param msg;
	 * @param stackTraceElement;
	 */
	public static void printErrorLog(String msg, StackTraceElement stackTraceElement)
	{

		String TAG = stackTraceElement.getClassName();
		int pos = TAG.lastIndexOf(".");
		TAG = TAG.substring(pos + 1) + "." + stackTraceElement.getMethodName()
				+ "():" + stackTraceElement.getLineNumber();
		Log.e(E2EHelper.FUNCTION_NAME+" @ "+TAG, msg);
		// The separator goes in first, so the list alternates between separator and message
		// entries.
		logs.add("\n\n---------------------------------------------\n\n");
		logs.add("Error log "+ ":-" + "\n\nTAG :- "+E2EHelper.FUNCTION_NAME+" @ "+TAG +"\n\nMSG:-" +msg );

		
	}


	/**
	 * this method will print log as information
	 * @param msg;
	 * @param st;
	 */
	public static void printInfoLog(String msg, StackTraceElement st)
	{
		String TAG = st.getClassName();
		int pos = TAG.lastIndexOf(".");
		TAG = TAG.substring(pos + 1) + "." + st.getMethodName()
				+ "():" + st.getLineNumber();
		Log.i(E2EHelper.FUNCTION_NAME+" @ "+TAG, msg);
		
		logs.add("\n\n---------------------------------------------\n\n");
		logs.add("Info log "+ ":-" + "\n\nTAG :- "+E2EHelper.FUNCTION_NAME+" @ "+TAG +"\n\nMSG:-" +msg );
	
	}
	/**
	 * this method will print log as debug
	 * @param msg;
	 * @param st;
	 */

	public static void printDebugLog(String msg, StackTraceElement st)
	{
		// LOG_FLAG is a private constant set to true, so at present debug entries are written
		// whenever this is called.
		if (LOG_FLAG)
		{
			String TAG = st.getClassName();
			int pos = TAG.lastIndexOf(".");
			TAG = TAG.substring(pos + 1) + "." + st.getMethodName()
					+ "():" + st.getLineNumber();
			Log.d(E2EHelper.FUNCTION_NAME+" @ "+TAG, msg);
			logs.add("\n\n---------------------------------------------\n\n");
			logs.add("Debug log "+ ":-" + "\n\nTAG :- "+E2EHelper.FUNCTION_NAME+" @ "+TAG +"\n\nMSG:-" +msg );
		}
	}
	/**
	 * this method will show Toast
	 * @param context;
	 * @param toastMessage;
	 */
	public static void showToast(Context context, String toastMessage)
	{
		// The toast is recorded in logs with its message only, with no tag or stack frame.
		Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
		logs.add("\n\n---------------------------------------------\n\n");
		logs.add("Toast log "+ ":-" + "\n\nMSG:-" +toastMessage );
	}
	/**
	 * this method will show AlertDialog
	 * @param message;
	 * @param context;
	 */
	public static void createAlertDialogBox(String message, Context context) 
	{
		// The dialog is cancelable and has no buttons, so the user closes it with back or by
		// tapping outside.
		final AlertDialog alert1 = new AlertDialog.Builder(context).create();
		alert1.setTitle("Details ");
		alert1.setMessage(message);
		alert1.setCancelable(true);
		alert1.show();
	}
	
	public static boolean isConnected(Context context)
	{
		// Returns true only when an active network exists and reports itself as connected.
		// getActiveNetworkInfo returns null when there is no active network, and the null check
		// covers that case.
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * this method return true if internet connection is available.
	 * This method will return false if no internet connection.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isOnline(Context context)
	{
		try
		{
			// Unlike isConnected, this also counts a network that is still connecting. Any
			// exception, including the one thrown when getActiveNetworkInfo returns null, is
			// logged and reported as offline.
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			return cm.getActiveNetworkInfo().isConnectedOrConnecting();
		} catch (Exception e)
		{
			printErrorLog("Error while checking network connectivity", Thread.currentThread().getStackTrace()[2]);
		}
		return false;
	}
	/**
	 * this method will change provide String to CamelCase
	 * @param inputString
	 * @return returns the string in CamelCase
	 */
	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String inputString) 
	{
		if (inputString == null) 
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(inputString.length());
		// Splits on single spaces and capitalises each word, lowering the rest of it. Tracing
		// "hello WORLD": "Hello" gives length 5, which is not 11, so a space is added. "World"
		// then brings the length to 11, which equals the input length, so no space follows.
		for (String word : inputString.split(" ")) 
		{
			if (!word.isEmpty()) 
			{
				sb.append(word.substring(0, 1).toUpperCase());
				sb.append(word.substring(1).toLowerCase());
			}
			// The space is skipped only once the output is as long as the input, which keeps a
			// trailing space off the last word.
			if (!(sb.length() == inputString.length())) 
			{
				sb.append(" ");
			}
		}
		return sb.toString();
	}
	
	/**
	 * this method will check whether the email input by the user is correct or not
	 * @param email i/p the email input by the user
	 */
	public static boolean isValidEmail(String email) 
	{
		return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
	}
	/**
	 * This method will return File Extension
	 * @param f : Pass file from which u wanna exyract extension
	 * @return Extension
	 */
	@SuppressLint("DefaultLocale")
	public static String getFileExtension(File f) 
	{
		String ext = "";
		String fname = f.getName();
		// For example, "photo.JPG" gives "jpg" and "a.tar.gz" gives "gz". A leading dot (".cfg")
		// or a trailing dot ("file.") gives "".
		int i = fname.lastIndexOf('.');

		if (i > 0 && i < fname.length() - 1) {
			ext = fname.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	/**
	 * @param activity Context to use get custom View
	 * @return CustomTextView object reference
	 */
	public static CustomTextView getCustomTextView(Context activity) 
	{
		LayoutInflater inflaterDialog = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Each call inflates a fresh copy of the style layout, so every call returns a different
		// view instance.
		View layout = inflaterDialog.inflate(com.solvavel.ensource_fe.R.layout.text_view_layout_style, null);

		CustomTextView listItemTest = new CustomTextView(activity);
		// The returned view is whatever the layout defines under this id, with its XML styling.
		// The other view factories below follow the same pattern with their own layouts and ids.
		listItemTest = (CustomTextView) layout.findViewById(com.solvavel.ensource_fe.R.id.sampleTextView);
		return listItemTest;
	}

	/**
	 * @param activity
	 *            Context to use get custom View
	 * @return Spinner object reference
	 */
	public static Spinner getSpinner(Context activity) 
	{
		LayoutInflater inflaterDialog = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDialog.inflate(com.solvavel.ensource_fe.R.layout.spinner_layout_style, null);
		Spinner testSpinner = new Spinner(activity);
		testSpinner = (Spinner) layout.findViewById(com.solvavel.ensource_fe.R.id.sampleSpinner);
		
		return testSpinner;
	}

	/**
	 * @param activity
	 *            Context to use get custom View
	 * @return CustomEditText object reference
	 */
	public static CustomEditText getCustomEditText(Context activity) 
	{
		LayoutInflater inflaterDialog = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDialog.inflate(com.solvavel.ensource_fe.R.layout.edit_text_layout_style, null);

		CustomEditText customEditText = new CustomEditText(activity);
		customEditText = (CustomEditText) layout.findViewById(com.solvavel.ensource_fe.R.id.sampleEditText);

		return customEditText;
	}

	/**
	 * @param activity
	 *            Context to use get custom View
	 * @return Button object reference
	 */
	public static Button getButton(Context activity) 
	{
		LayoutInflater inflaterDialog = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDialog.inflate(com.solvavel.ensource_fe.R.layout.button_layout_style, null);

		Button button = new Button(activity);
		button = (Button) layout.findViewById(com.solvavel.ensource_fe.R.id.sampleButton);

		return button;
	}

	/**
	 * @param activity
	 *            Context to use get custom View
	 * @return LinearLayout object reference
	 */
	public static LinearLayout getLinearLayout(Context activity) 
	{
		LayoutInflater inflaterDialog = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterDialog.inflate(com.solvavel.ensource_fe.R.layout.linear_layout_style, null);

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout = (LinearLayout) layout.findViewById(com.solvavel.ensource_fe.R.id.sampleLinearLayout);
		
		// setPadding replaces all four sides, so any left, top or right padding from the layout
		// becomes 0 and the bottom becomes 17dp.
		linearLayout.setPadding(0, 0, 0, E2EHelper.dpToPx(17, activity));

		return linearLayout;
	}
	
	/**
	 * It will convert dp into pixels
	 * @param dP : DP value to be converted
	 * @param ctx : Application context
	 * @return Pixel conversion for given dp
	 */
	public static int dpToPx(int dP, Context ctx)
	{
		// Multiplies by the screen density and rounds. At density 1.5, 17dp gives round(25.5) = 26
		// px.
		float scale = ctx.getResources().getDisplayMetrics().density;
		return Math.round((float) dP * scale);
	}

	/**
	 * this method will show a toast telling that there is no internet connection.
	 * @param activity : i/p the context used to show the toast
	 */
	public static void showNoInternetAlertBox(Context activity) 
	{
		showToast(activity, "No internet connection!");
	}
	/**
	 * this method will save the token value  in static variable
	 * @param context
	 */
	public static void tokenCheck(Context context)
	{       
		// Loads the access token from the stored agent details only while TOKEN still refers to
		// its initial empty literal, so once it has been assigned, later calls leave it unchanged.
		if(TOKEN == "" && null != CommonDAO.getInstance(context))
		{
			TOKEN = CommonDAO.getInstance(context).getAgentDetails().getAccess_token();
		}

	}
	

	
	/**
	 * this will create a default alert dial box while workign on any thing
	 */

	public static AlertDialog.Builder defaultDialog(Context context, String message)
	{
		// Returns the builder without showing it. The dialog cannot be dismissed by back or by
		// tapping outside, and "No" only cancels it, so the caller adds the positive action and
		// calls show().
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme);

		alertDialog.setMessage(message)
		.setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.cancel();	
			}
		});

		return alertDialog;		
	}

	/**
	 * this will make the field valid if the value satisfies all the conditional checks.
	 * @return true if values provided are as per the mandatory condition else false
	 * @param firstName
	 * @param lastName
	 * @param dob
	 * @param address
	 * @param mobile
	 * @param email
	 * @param pincode
	 */
	public static boolean isValid(Context context,LayoutInflater inflater,String firstName,String lastName,String address,String mobile,String email,String pincode,
			String dob,EditText firstNameEdit,EditText lastNameEdit,EditText addressEdit,EditText mobileEdit,EditText emailEdit,EditText pincodeEdit,boolean password,String gender,String state,String city)
	{
		// Checks run in this order: first name, last name, dob, gender, address, mobile, email,
		// pincode, state, city. Only the first failing field triggers an alert. dob, gender, state
		// and city have no EditText here, so a failure on them shows the alert without moving
		// focus.
		if(firstName == null || firstName.equals("")){
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(firstNameEdit);
			return false;
		}else if(lastName == null || lastName.equals("")){
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(lastNameEdit);
			return false;
		}else if(dob ==null || dob.equals("")){
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			return false;
		}else if(gender == null || gender.equals(""))
        {
            CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
            return false;
        }
        else if(address == null || address.equals(""))
        {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(addressEdit);
			return false;
		}else if(mobile == null || mobile.equals(""))
        {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(mobileEdit);
			return false;
		}else if(mobile.length() < 10)
        {
			// Mobile is checked in three stages: empty, then length, then leading zero. This check
			// rejects fewer than 10 characters, so "98765" fails here and "0987654321" reaches the
			// zero check.
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Mobile number should be 10 digits only");
			CommonHelper.focusEditText(mobileEdit);
			return false;
		} else if (mobile.startsWith("0"))
		{
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Phone Number should not be start with zero");	
			CommonHelper.focusEditText(mobileEdit);
			return false;
		}else if(email == null || email.equals(""))
        {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(emailEdit);
			return false;
		}else if (!isValidEmail(email))
		{
			// A String argument binds to the regex-based isValidEmail(String) overload, not to the
			// CharSequence one below.
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","please provide a valid email id");	
			CommonHelper.focusEditText(emailEdit);			
			return false;
		}else if(pincode == null || pincode.equals(""))
        {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(pincodeEdit);
			return false;				
		}else if(state == null || state.equals("")) {
            CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
            return false;

        }else if(city == null || city.equals("")){
            CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
            return false;
        }

		return true;

	}


	public static boolean isValidUmeed(Context context,LayoutInflater inflater,String contactName,String contactRelation,
									   String contactMobileNumber,EditText contactNameEdit,EditText contactRelationEdit,EditText contactMobileNumberEdit,boolean isGuarantor,
									   String rentalValue,EditText rentalValueEdit, String city, String state){
		// Checks run in this order: contact name, relation, mobile (empty, under 10 characters,
		// leading zero), rental value, city, then state. Only the first failure is reported. City
		// and state have no EditText to focus.
		if (contactName == null || contactName.equals("")){
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(contactNameEdit);
			return false;
		} else if (contactRelation == null || contactRelation.equals("")){
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(contactRelationEdit);
			return false;
		} else if(contactMobileNumber == null || contactMobileNumber.equals(""))
        {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(contactMobileNumberEdit);
			return false;
		}else if(contactMobileNumber.length() < 10)
        {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Mobile number should be 10 digits only");
			CommonHelper.focusEditText(contactMobileNumberEdit);
			return false;
		} else if (contactMobileNumber.startsWith("0"))
		{
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Mobile Number should not start with zero");
			CommonHelper.focusEditText(contactMobileNumberEdit);
			return false;
		} else if (rentalValue == null || rentalValue.equals("")) {
			CommonHelper.showCustomAlert(context,inflater,"Add Contact","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(rentalValueEdit);
			return false;
		} else if (city == null || city.equalsIgnoreCase("")) {
			CommonHelper.showCustomAlert(context, inflater, "Add Contact", "Please enter the mandatory values marked in red below.");
			return false;
		}
		else if (state == null || state.equalsIgnoreCase("")) {
			CommonHelper.showCustomAlert(context, inflater, "Add Contact", "Please enter the mandatory values marked in red below.");
			return false;
		}

		return true;
	}

	/**
	 * Uses the platform's Patterns.EMAIL_ADDRESS and returns false for null. Java picks this
	 * overload only when the argument's static type is not String, for example an Editable from
	 * EditText.getText().
	 */
	public static final boolean isValidEmail(CharSequence target)
	{
		if(target == null)
		{
			return false;
		}
		else
		{
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	/**
	 * Deletes the file at every IdentificationDocType path in every lead document, then empties
	 * the shared list. File.delete returns false for a missing file, and that result is ignored.
	 * An exception anywhere in the loop jumps to the catch, which skips the clear.
	 */
	public static void deleteDocuments() {
		Log.d(TAG, "Delete Documents");
		try {
			// This refers to the same shared list as LIST_OF_LEAD_DOCUMENTS, so the clear below
			// empties the static list itself.
			List<UploadDocumentPojo> uploadedListOfDocuments = LIST_OF_LEAD_DOCUMENTS;
			for (int i = 0; i < uploadedListOfDocuments.size(); i++) {
				List<IdentificationDocType> documentTypes = uploadedListOfDocuments.get(i).getIdentificationDocTypes();
				for (IdentificationDocType type : documentTypes) {
					File deleteFile = new File(type.getFilePath());
					deleteFile.delete();
				}
			}
			LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			Log.e("", "", e);
		}
		Log.d(TAG, "Delete Documents");
	}

	/**
	 * Controls printDebugLog only. Error and info logs are always written.
	 */
	private static final boolean LOG_FLAG = true;


	public static String LOGIN_MODULE = "LOGIN";
	public static String LOGGEDIN_EMAILID;
	public static String LOGGEDIN_ROLE = "( Agent )";
	public static String ADD_LEAD_LEVEL_1 = "ADD_LEAD_LEVEL_1";
	public static String ADD_LEAD_LEVEL_2 = "ADD_LEAD_LEVEL_2";
	public static String POST_LEVEL_1 = "POST_LEVEL_1";
	public static String POST_LEVEL_2 = "POST_LEVEL_2";
	public static List<UploadField> ADD_LEADS_LEVEL_1_UPLOAD_FIELDS;
	public static List<UploadField> ADD_LEADS_LEVEL_2_UPLOAD_FIELDS;
	public static List<CustomField> ADD_LEAD1_DYMANIC_FIELDS_LIST;
	public static List<CustomField> ADD_LEAD2_DYMANIC_FIELDS_LIST;


	public static LeadDetails LEVEL1DATA;
	public static SelectedProductItemType SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER;
	public static String PROFILE_ID_FROM_LEAD_1;
	public static ImagePojo PROFILE_IMAGE = new ImagePojo();
	/**
	 * tokenCheck fills this the first time it runs while the value is still this initial empty
	 * literal.
	 */
	public static String TOKEN = "";
	public static int LEVEL_INDICATOR = 0;
	public static String PROOF_TYPE = "";
	/**
	 * A shared list of the current lead's documents. deleteDocuments removes their files and then
	 * empties it.
	 */
	public static List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
	public static int LEAD_DETAILS_ID = 0;

	public static boolean CHECK_WHETHER_COMING_FROM_LEVELE_2;

}
