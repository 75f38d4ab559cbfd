/*
 * Checks the values entered in dynamically built form views against their CustomField rules. On
 * failure it colours the field's label red, on success black, and shows alerts through
 * CommonHelper.showCustomAlert. Each validator takes three lists (labels, input views and field
 * definitions) matched by index, and returns true without checking anything when any list is null
 * or their sizes differ. validateRequiredFields and validateRequiredFieldsFIR mark every empty
 * required field before showing one alert. validateRequiredFields_ummeed stops at the first
 * failure with its own message, and validateData checks the format of filled-in text using the
 * static predicates at the end.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.pojo.CustomField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * validates data
 */
public class DataValidateHelper {

	/**
	 * Marks every required field left empty, unchecked or unselected in red and keeps going, so
	 * the user sees all gaps at once, then shows one alert if any failed. For example, with three
	 * required fields where the second EditText holds only spaces, trim leaves it empty, so its
	 * label turns red, filled ones turn black and the method returns false.
	 */
	public static boolean validateRequiredFields(String TAG,
			Context context, LinearLayout linearLayout,
			List<TextView> viewLevels, List<Object> viewObjects,
			List<CustomField> fields, LayoutInflater inflater ) {
		boolean isValid = true;
		if (viewLevels == null || viewObjects == null || fields == null) {
			return true;
		}
		int viewSize = viewLevels.size();
		int sizeValue = viewObjects.size();
		int fieldCount = fields.size();
		// The three lists are read with the same index, so a length mismatch skips validation
		// entirely and the form passes.
		if (sizeValue != viewSize || fieldCount != viewSize) {
			return true;
		}
		for (int i = 0; i < viewSize; i++) {
			// A failure at one index, such as a null field or label, is logged and only that field
			// is skipped; later fields are still checked.
			try {
				Object view = viewObjects.get(i);
				TextView label = viewLevels.get(i);
				CustomField field = fields.get(i);

				// Fields that are not required, and views of any type other than the four below,
				// are left alone, so their label colour stays as it was.
				if (field.isRequired()) {
					if (view instanceof EditText) {
						EditText editText = ((EditText) view);
						String value = editText.getText().toString().trim();
						if (value.equalsIgnoreCase("")) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					// Checking weather required fields are valid or not if it
					// is checkbox.
					else if (view instanceof CheckBox) {
						CheckBox checkBox = ((CheckBox) view);
						if (!checkBox.isChecked()) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					// Checking weather required field are valid or not, if it
					// is radio button
					else if (view instanceof RadioGroup) {
						RadioGroup radioGroup = ((RadioGroup) view);
						// getCheckedRadioButtonId gives -1 when nothing is checked, and
						// findViewById then yields null, which counts as missing.
						RadioButton radioButton = (RadioButton) radioGroup
								.findViewById(radioGroup.getCheckedRadioButtonId());
						if (radioButton == null) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					// Checking weather required field are valid or not, if it
					// is Spinner
					else if (view instanceof Spinner) {
						Spinner spinner = (Spinner) view;
						// Position 0 fails as well as -1 for no selection, so picking the first
						// entry of a spinner counts the same as picking nothing.
						if (spinner.getSelectedItemPosition() <= 0) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG,
						"Error while validating data", e);
			}
		}

		if (!isValid){
			CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please fill all mandatory fields");
		}
		
		
		return isValid;
	}

	/**
	 * Same emptiness check as validateRequiredFields, but only for fields whose label ID matches
	 * one of the names below, compared case-insensitively; any other field is neither checked nor
	 * recoloured even when required.
	 */
	public static boolean validateRequiredFieldsFIR(String TAG,
			Context context, LinearLayout linearLayout,
			List<TextView> viewLevels, List<Object> viewObjects,
			List<CustomField> fields,  LayoutInflater inflater) {
		boolean isValid = true;
		if (viewLevels == null || viewObjects == null || fields == null) {
			return true;
		}
		int viewSize = viewLevels.size();
		int sizeValue = viewObjects.size();
		int fieldCount = fields.size();
		if (sizeValue != viewSize || fieldCount != viewSize) {
			return true;
		}
		for (int i = 0; i < viewSize; i++) {
			try {
				Object view = viewObjects.get(i);
				TextView label = viewLevels.get(i);
				CustomField field = fields.get(i);
				// A null label ID throws here and is caught below, so that field is skipped rather
				// than failing the form.
				String labelId=field.getLabelId();
				if (labelId.equalsIgnoreCase("propertyUsage")
						|| labelId.equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")
						|| labelId.equalsIgnoreCase("isThisASeasonalBusiness")
						|| labelId.equalsIgnoreCase("experienceInBusiness(stability)")
						|| labelId.equalsIgnoreCase("placeOfBusiness")
						|| labelId.equalsIgnoreCase("anyLoanRunning")
						|| labelId.equalsIgnoreCase("monthlyFamilyIncome")
						|| labelId.equalsIgnoreCase("incomeType")
						|| labelId.equalsIgnoreCase("noOfDependants")
						|| labelId.equalsIgnoreCase("noOfEarningFamilyMembers")
						|| labelId.equalsIgnoreCase("noOfMembersInTheFamilydup")
						|| labelId.equalsIgnoreCase("ageOfBorrowers")
						|| labelId.equalsIgnoreCase("noOfMembersInTheFamily dup")) {
				
				if (field.isRequired()) {
					if (view instanceof EditText) {
						EditText editText = ((EditText) view);
						String value = editText.getText().toString().trim();
						if (value.equalsIgnoreCase("")) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					// Checking weather required fields are valid or not if it
					// is checkbox.
					else if (view instanceof CheckBox) {
						CheckBox checkBox = ((CheckBox) view);
						if (!checkBox.isChecked()) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					// Checking weather required field are valid or not, if it
					// is radio button
					else if (view instanceof RadioGroup) {
						RadioGroup radioGroup = ((RadioGroup) view);
						RadioButton radioButton = (RadioButton) radioGroup
								.findViewById(radioGroup.getCheckedRadioButtonId());
						if (radioButton == null) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}

					} 
					// Checking weather required field are valid or not, if it
					// is Spinner
					else if (view instanceof Spinner) {
						Spinner spinner = (Spinner) view;
						if (spinner.getSelectedItemPosition() <= 0) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
				}
			 }
			} catch (Exception e) {
				Log.e(TAG,
						"Error while validating data", e);
			}
		}

		if (!isValid){
			CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please fill all mandatory fields");
		}
		
		
		return isValid;
	}
	
	
	/**
	 * Returns false at the first failing field with a message naming it, leaving later fields
	 * unchecked and their labels uncoloured. A required EditText is checked only when its label ID
	 * is one of the six handled below; an unchecked CheckBox clears isValid without an alert, a
	 * RadioGroup fails only when its label ID is gender, and any Spinner at position 0 or below
	 * fails with a generic message.
	 */
	public static boolean validateRequiredFields_ummeed(String TAG,
			Context context, LinearLayout linearLayout,
			List<TextView> viewLevels, List<Object> viewObjects,
			List<CustomField> fields,  LayoutInflater inflater) {
		boolean isValid = true;
		if (viewLevels == null || viewObjects == null || fields == null) {
			return true;
		}
		int viewSize = viewLevels.size();
		int sizeValue = viewObjects.size();
		int fieldCount = fields.size();
		if (sizeValue != viewSize || fieldCount != viewSize) {
			return true;
		}
		for (int i = 0; i < viewSize; i++) {
			try {
				Object view = viewObjects.get(i);
				TextView label = viewLevels.get(i);
				CustomField field = fields.get(i);
				
				// A null label name throws here, so the whole field is skipped by the catch below.
				if(field.getLabelName().equals("ID Type"))
				{
					Log.d("Found",field.getLabelName());
				}
				
				
				if (field.isRequired()) {
					if (view instanceof EditText) {
						EditText editText = ((EditText) view);
						String value = editText.getText().toString().trim();
						String labelId=field.getLabelId();
						if(labelId.equalsIgnoreCase("mobileNumber")){
							if (value.equalsIgnoreCase("")) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter mobile number");
								return false;
							} else {
								label.setTextColor(Color.BLACK);
							}
						}else if(labelId.equalsIgnoreCase("firstName")){
							if (value.equalsIgnoreCase("")) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter first name.");
								return false;
							} else {
								label.setTextColor(Color.BLACK);
							}
						}else if(labelId.equalsIgnoreCase("lastName")){
							if (value.equalsIgnoreCase("")) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter last name.");
								return false;
							} else {
								label.setTextColor(Color.BLACK);
							}
						}else if(labelId.equalsIgnoreCase("dateOfBirth")){
							if (value.equalsIgnoreCase("")) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter date of birth field");
								return false;
							} else {
								label.setTextColor(Color.BLACK);
							}
						}else if(labelId.equalsIgnoreCase("iDNumber")){
							if (value.equalsIgnoreCase("")) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter Id number");
								return false;
							} else {
								label.setTextColor(Color.BLACK);
							}
						}else if(labelId.equalsIgnoreCase("country")){
							if (value.equalsIgnoreCase("")) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter Country");
								return false;
							} else {
								label.setTextColor(Color.BLACK);
							}
						}
					}
					// Checking weather required fields are valid or not if it
					// is checkbox.
					else if (view instanceof CheckBox) {
						CheckBox checkBox = ((CheckBox) view);
						if (!checkBox.isChecked()) {
							label.setTextColor(Color.RED);
							isValid = false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					// Checking weather required field are valid or not, if it
					// is radio button
					else if (view instanceof RadioGroup) {
						RadioGroup radioGroup = ((RadioGroup) view);
						RadioButton radioButton = (RadioButton) radioGroup
								.findViewById(radioGroup.getCheckedRadioButtonId());
						// An unchecked group whose label ID is not gender leaves both its label
						// and the result unchanged.
						if (radioButton == null) {
							if(field.getLabelId().equalsIgnoreCase("gender")){
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please select gender");
								label.setTextColor(Color.RED);
								return false;
							}
						} else {
							label.setTextColor(Color.BLACK);
						}
					}else if (view instanceof Spinner) {
						Spinner spinner = (Spinner) view;
						if (spinner.getSelectedItemPosition() <= 0) {
							CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter Mandatory fields");
							label.setTextColor(Color.RED);
							return false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG,
						"Error while validating data", e);
			}
		}

		
		// Reached only when no early return fired, so false here can only come from an unchecked
		// required CheckBox, which shows no alert.
		return isValid;
	}
	
	/**
	 * Checks the format of filled-in text fields whose required flag equals isRequired, so a
	 * caller can run it once for required and once for optional fields. Empty values skip every
	 * rule, and the first failing rule returns false after an alert; rules run in the order
	 * minimum length, mobile number, email, UID, gender. For example, a field with minimum length
	 * 6 holding "abc" turns red and shows its min message before any other rule is tried.
	 */
	public static boolean validateData(boolean isRequired, String TAG,
			Context context, LinearLayout linearLayout,
			List<TextView> viewLevels, List<Object> viewObjects,
			List<CustomField> fields, LayoutInflater inflater) {
		if (viewLevels == null || viewObjects == null || fields == null) {
			return true;
		}
		int viewSize = viewLevels.size();
		int sizeValue = viewObjects.size();
		int fieldCount = fields.size();
		if (sizeValue != viewSize || fieldCount != viewSize) {
			return true;
		}
		for (int i = 0; i < viewSize; i++) {
			try {
				Object view = viewObjects.get(i);
				TextView label = viewLevels.get(i);
				CustomField field = fields.get(i);
				String minMessage = field.getMinMessage();
				if (field.isRequired() == isRequired) {
					if (view instanceof EditText) {
						EditText editText = ((EditText) view);
						String value = editText.getText().toString().trim();
						if (!value.equals("")
								&& value.length() < field.getMinLength()) {
							label.setTextColor(Color.RED);
							CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, minMessage);
							return false;
		
						}
						if (!value.equals("")
								&& field.getLabelId().equalsIgnoreCase("mobileNumber")) {
							// A true result from validateMobilleNo with length 10 is treated as a
							// rejection; a value that gets past it but starts with 0 is rejected
							// next.
							if(MobileNoValidateHelper
									.validateMobilleNo(value, 10)){
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please enter 10-digit number");
								return false;
							}
							else if (value.startsWith("0")){
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Mobile number should not start with zero.");
								return false;
							}
							 else {
								label.setTextColor(Color.BLACK);
							}
						} else {
							// Each rule ends by resetting the label to black when it does not
							// apply, so a field that passes every rule ends up black.
							label.setTextColor(Color.BLACK);
						}
						if (!value.equals("") && field.getLabelId().equalsIgnoreCase("emailID")) {
							
							if(!isValidEmail(value)){
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Enter Valid E-mail ID");
								return false;
							}
							if(!domainValidate(value)){
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Enter Valid E-mail ID");
								return false;
							}
							
							
							else{
								label.setTextColor(Color.BLACK);
							}
						}
						else{
							label.setTextColor(Color.BLACK);
						}
						if (!value.equals("") && field.getLabelId().equalsIgnoreCase("uIDNumber")) {
							
							// isValidUid returns true for values shorter than 12 characters, and
							// that result is the rejection here; "12345" fails while any
							// 12-character value passes.
							if(isValidUid(value)){
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Enter Valid UID Number");
								return false;
							}
							else{
								label.setTextColor(Color.BLACK);
							}
						}
						else{
							label.setTextColor(Color.BLACK);
						}
						if (!value.equals("") && field.getLabelId().equalsIgnoreCase("gender")) {
							
							label.setTextColor(Color.RED);
							CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "Please select Gender");
							return false;
							
							
						}
						else{
							label.setTextColor(Color.BLACK);
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG,
						"Error while validating data", e);
			}
		}
		// Fields whose required flag differs from isRequired, views other than EditText, and empty
		// values never cause a failure.
		return true;
	}
	
	/**
	 * Null gives false; otherwise the whole sequence must match Android's Patterns.EMAIL_ADDRESS.
	 */
	public final static boolean isValidEmail(CharSequence target) {
	    if (target == null)
	        return false;
	    else
	        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}
	private final static boolean domainValidate(String email){
		ArrayList<String> domainList=new ArrayList<String>();
		domainList.add(".com");
		domainList.add(".gov");
		domainList.add(".org");
		domainList.add(".net");
		domainList.add(".int");
		domainList.add(".edu");
		domainList.add(".mil");
		domainList.add(".co.in");
		
		for(int ey=0;ey < domainList.size();ey++){
			String domain=domainList.get(ey).toString();
			if(email.endsWith(domain)){
				return true;
			}
		}
		
		return false;
	}
	/**
	 * Takes the third dash-separated part as a year and returns true when the current year minus
	 * it is above 80 or below 18, comparing whole years only. For a year five years before the
	 * current one the difference is 5, so the result is true; a missing part or non-numeric year
	 * is caught and gives false.
	 */
	public final static boolean isValidDob(String value){
		boolean isValid=false;
		try{
			String e_date=value.split("-")[2];
			int age_comp = Calendar.getInstance().get(Calendar.YEAR)-Integer.parseInt(e_date);
			if(age_comp > 80 || age_comp <18){
				isValid=true;
			}
		}
		catch(Exception e){
			
		}
		return isValid;
		
	}
	/**
	 * Returns true for any value shorter than 12 characters; a null value throws, since nothing
	 * here catches it.
	 */
	public final static boolean isValidUid(String value){
		
		return ((value.length()<12)?true:false);
		
	}
	/**
	 * Returns true when the value contains the literal text "dd/mm/"; a null value throws inside
	 * the try and gives false.
	 */
	public final static boolean isValidDob_Year(String value){
		boolean isValid=false;
		try{
			isValid=value.contains("dd/mm/");
			
		}
		catch(Exception e){
			
		}
		return isValid;
		
	}
	
}
