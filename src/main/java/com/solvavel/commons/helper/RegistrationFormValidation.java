/*
 * Checks a registration form's values in a fixed order and reports only the first problem, and
 * separately colours the form's labels to flag empty mandatory entries. validateRegistrationForm
 * walks the values in turn. On the first failure it shows an alert through
 * CommonHelper.showCustomAlert titled REGISTRATION, moves focus to the matching EditText for most
 * text fields, and returns false. It uses isValidEmail and isValidPassword for the format checks.
 * markMandatoryFields only recolours TextViews, and the class keeps no state between calls.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationFormValidation {
	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * Four lookaheads each demand at least one digit, lowercase letter, uppercase letter and
	 * listed symbol anywhere, and .{8,20} bounds the total length under matches(), so "Abcdef1!"
	 * (8 characters) passes and a 21-character variant fails.
	 */
	private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!#$%&'()*+,-./:;<=>?@^_`~{|}~]).{8,20})";

	/**
	 * Title of every alert shown by validateRegistrationForm.
	 */
	public static final String REGISTRATION = "Registration";

	/**
	 * Returns true only when every check passes; the ET_ parameters serve only to move focus, and
	 * nothing is changed on success.
	 */
	public static boolean validateRegistrationForm(final Context context, LayoutInflater inflater, String referDS, String agencyCode,
												   String ifsCode, String state, String lastName, String firstName, String dateOfBirth, String userRole,
												   String mobileNumber, String ifscode, String emailId, String createPassword, String confirmPassword,
												   File photo, List<File> fileList, EditText ET_referDS, EditText ET_agencyCode,EditText ET_state,
												   EditText ET_firstName, EditText ET_lastName, EditText ET_dateOfBirth,
												   EditText mobile_no_et, EditText ET_emailId, EditText ET_ifsCode, EditText ET_createPassword,
												   EditText ET_confirmPassword, String documentType, Spinner idTypeSpinner) {
		// A null referDS, or a form whose listed text fields are all empty with state and userRole
		// null, gets one short toast; any partly filled form goes on to the per-field chain below.
		if (referDS == null || (referDS.equals("") && agencyCode.equals("") && ifsCode.equals("")
				&& state == null && firstName.equals("")
				&& lastName.equals("") && dateOfBirth.equals("")
				&& userRole == null && mobileNumber.equals("")
				&& createPassword.equals("") && confirmPassword.equals(""))) {
			
			Toast.makeText(context, "Please enter the mandatory values marked in red", 
					Toast.LENGTH_SHORT).show();
			return false;
			
		} else {
			// An empty referDS reaches here whenever some other field is filled.
			if (referDS == null || referDS.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please provide the agency code given by the bank");
				CommonHelper.focusEditText(ET_referDS);		
				return false;
			} else if (agencyCode == null || agencyCode.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please provide the agency code given by the bank");
				CommonHelper.focusEditText(ET_agencyCode);
				
				return false;
			} else if (state == null || state.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please choose your location");
				
				return false;
			} else if (firstName == null || firstName.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please give your first name");
				CommonHelper.focusEditText(ET_firstName);
				return false;
			} else if (lastName == null || lastName.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please give your last name");
				CommonHelper.focusEditText(ET_lastName);
				return false;
				
			} else if (dateOfBirth == null || dateOfBirth.equals("")) {
				
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please give your date of birth");
				CommonHelper.focusEditText(ET_dateOfBirth);
				return false;
			} else if (userRole == null || userRole.isEmpty()) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Chose your role type");
				return false;
			} else if (mobileNumber == null || mobileNumber.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please enter mobile number");
				CommonHelper.focusEditText(mobile_no_et);
				return false;
			} else if (mobileNumber.length() < 10) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Mobile number should be 10 digits only");
				CommonHelper.focusEditText(mobile_no_et);
				return false;
			} else if (emailId == null || emailId.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please enter your EmailId");
				CommonHelper.focusEditText(ET_emailId);
				return false;
			} else if (!isValidEmail(emailId)) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please enter a valid email address");
				CommonHelper.focusEditText(ET_emailId);
				return false;
			} else if (createPassword == null || createPassword.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please create your account password");
				CommonHelper.focusEditText(ET_createPassword);
				return false;
			} else if (createPassword.equals(emailId)) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Password should not match with User's Login Id");
				CommonHelper.focusEditText(ET_createPassword);
				return false;
			} else if (!isValidPassword(createPassword)) {				
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Password should contain atleast 8 characters"
						+ " that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
				CommonHelper.focusEditText(ET_createPassword);
				return false;
			} else if (confirmPassword == null || confirmPassword.equals("")) {
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please confirm your password by retyping");
				CommonHelper.focusEditText(ET_confirmPassword);
				return false;
			} else if (!createPassword.equals(confirmPassword)) {		
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Password and confirm password were not same");
				return false;
			} else if (photo == null) {				
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please upload the photo which should be"
						+ " 1 MB in .jpg format");
				return false;
			} else if (fileList.size() == 0) {				
				CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please upload your ID Proof document.");
				return false;
			} else {
				// With ifscode filled, at least 10 characters are required and documentType is
				// skipped; with it empty, a document type is required instead, e.g. "123" fails,
				// while "1234567890" returns true with no document type.
				if (ifscode.length() > 0) {
					if (ifscode.length() < 10) {
						CommonHelper.showCustomAlert(context, inflater,REGISTRATION,"Please enter only numeric"
								+ " values of 10 digit");
						CommonHelper.focusEditText(ET_ifsCode);
						return false;
					}

					return true;
				} else {
					if (documentType == null || documentType.isEmpty()) {
						CommonHelper.showCustomAlert(context, inflater,REGISTRATION, "Please select document type");
						return false;
					}

					return true;
				}
			}
		}
	}

	/**
	 * The pattern is compiled on each call, and matches() requires the whole string to fit, not a
	 * substring.
	 */
	public static boolean isValidPassword(String password) {
		Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	public static boolean isValidEmail(String email) {
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
	
	/**
	 * Colours the labels of the mandatory fields red when the field is empty
	 * and black when it is filled.
	 */
	public static void markMandatoryFields(Context context,String referDS,
			TextView referDS_text, String agencyCode, TextView agencyCode_text,
			String ifsCode, String state, TextView state_text,
			String lastName, TextView lastName_text, String firstName,
			TextView firstName_text, String dateOfBirth,
			TextView dateOfBirth_text, String userRole, TextView userRole_text,
			String mobileNumber, TextView mobileNumber_text, String ifscode,
			String emailId, TextView emailId_text, String createPassword,
			TextView createPassword_text, String confirmPassword,
			TextView confirmPassword_text, File compImage, List<File> fileList,
			TextView fileList_text, TextView compImage_text, String documentType,
			TextView idTypeText) {

		// Every label is set on each call, independently of the others, unlike the validator,
		// which stops at the first failure.
		if (referDS != null && !referDS.equals("")) {
			referDS_text.setTextColor(Color.BLACK);
		} else {
			referDS_text.setTextColor(Color.RED);
		}

		if (agencyCode != null && !agencyCode.equals("")) {
			agencyCode_text.setTextColor(Color.BLACK);
		} else {
			agencyCode_text.setTextColor(Color.RED);
		}

		if (state != null && !state.equals("")) {
			state_text.setTextColor(Color.BLACK);
		} else {
			state_text.setTextColor(Color.RED);
		}

		if (firstName != null && !firstName.equals("")) {
			firstName_text.setTextColor(Color.BLACK);
		} else {
			firstName_text.setTextColor(Color.RED);
		}

		if (lastName != null && !lastName.equals("")) {
			lastName_text.setTextColor(Color.BLACK);
		} else {
			lastName_text.setTextColor(Color.RED);
		}

		if (dateOfBirth != null && !dateOfBirth.equals("")) {
			dateOfBirth_text.setTextColor(Color.BLACK);
		} else {
			dateOfBirth_text.setTextColor(Color.RED);
		}

		if (userRole != null && !userRole.equals("")) {
			userRole_text.setTextColor(Color.BLACK);
		} else {
			userRole_text.setTextColor(Color.RED);
		}

		if (mobileNumber != null && !mobileNumber.equals("")) {
			mobileNumber_text.setTextColor(Color.BLACK);
		} else {
			mobileNumber_text.setTextColor(Color.RED);
		}
	
		
		if (emailId != null && !emailId.equals("")) {
			emailId_text.setTextColor(Color.BLACK);
		} else {			
			emailId_text.setTextColor(Color.RED);
		} 

		if (createPassword != null && !createPassword.equals("")) {
			createPassword_text.setTextColor(Color.BLACK);
		} else {
			createPassword_text.setTextColor(Color.RED);
		} 

		if (confirmPassword != null && !confirmPassword.equals("")) {
			confirmPassword_text.setTextColor(Color.BLACK);
		} else {			
			confirmPassword_text.setTextColor(Color.RED);
		}

		// The test is reversed here: a null photo means red.
		if (compImage == null) {
			compImage_text.setTextColor(Color.RED);
		} else {
			compImage_text.setTextColor(Color.BLACK);
		}

		// fileList is read directly, so callers must pass a list, even an empty one.
		if (fileList.size() == 0) {
			fileList_text.setTextColor(Color.RED);
		} else {
			fileList_text.setTextColor(Color.BLACK);
		}
		
		if (documentType != null && !documentType.isEmpty()) {
			idTypeText.setTextColor(Color.BLACK);
		} else {
			idTypeText.setTextColor(Color.RED);
		}
	}
}
