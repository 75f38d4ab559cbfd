package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.enums.PaymentMode;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static validation and date-format helpers for the issue receipt screens. Each validate method
 * shows one alert for the first failing check and returns false, so the order of the checks
 * decides which message and which focused field the user sees.
 */
@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {

	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	/**
	 * Used with String.matches, so the whole string must fit. It allows only letters and digits
	 * and needs at least one letter next to a digit: "ABCDE1234F" passes, while "ABCDE" and
	 * "12345" fail.
	 */
	public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";
	/**
	 * The mode text is built from the enum's name with only the first letter capitalised. An enum
	 * text of CASH yields "Cash". Mode strings are compared case-sensitively against these values.
	 */
	@SuppressLint("DefaultLocale")
	public static final String CASH_MODE = Character.toString(PaymentMode.CASH.toString().charAt(0)).toUpperCase() + PaymentMode.CASH.toString().toLowerCase().substring(1);
	/**
	 * Same rule as CASH_MODE: an enum text of CHEQUE yields "Cheque".
	 */
	public static final String CHEQUE_MODE = Character.toString(PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase() + PaymentMode.CHEQUE.toString().toLowerCase().substring(1);
	
	
	/**
	 * function to validate the Customer data in issue receipts.
	 * 
	 * @param context
	 * @param mLi
	 * @param leadCode
	 * @param et_leadCode
	 * @param customerName
	 * @param et_customerName
	 * @return
	 */
	public static boolean validateBasicDetails(final Context context, final LayoutInflater mLi, String leadCode, EditText et_leadCode,String customerName, EditText et_customerName) {
		
		// Null and empty are treated alike. The lead code is checked before the name, so only the
		// lead code field gets focus when both are missing.
		if(leadCode == null || leadCode.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_leadCode);
			return false;
		}else if(customerName == null || customerName.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please Enter Customer Name");
			CommonHelper.focusEditText(et_customerName);
			return false;
		}
		return true;
	}
	
	/**
	 * function to validate the amounts for accountAmount section and
	 * account receipt amount.
	 * 
	 * @param context
	 * @param mLi
	 * @param dueAmount
	 * @param bonusCharges
	 * @param penaltyInterests
	 * @param foreclosureAmount
	 * @param totalAmount
	 * @param et_dueAmount
	 * @param et_bonusCharges
	 * @param et_penaltyInterests
	 * @param et_foreclosureAmount
	 * @return
	 */
	public static boolean validateAmountDescription(Context context, LayoutInflater mLi, double dueAmount, String bonusCharges, String penaltyInterests, String foreclosureAmount,double totalAmount, EditText et_dueAmount, EditText et_bonusCharges, EditText et_penaltyInterests, EditText et_foreclosureAmount) {
		
		// All three strings must be non-null. Only emptiness is checked here, not whether the text
		// is a number.
		if(bonusCharges.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Bonus Charges should not be empty");
			CommonHelper.focusEditText(et_bonusCharges);
			return false;
		}
		else if(penaltyInterests.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Penalty Interests should not be empty");
			CommonHelper.focusEditText(et_penaltyInterests);
			return false;
		}
		else if(foreclosureAmount.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Foreclosure amount should not be empty");
			CommonHelper.focusEditText(et_foreclosureAmount);
			return false;
		}
		else if(totalAmount == 0){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Total amount should not be equal to 0");
			return false;
		}
		return true;
	}
	
	/**
	 * function to check the amount paid against the grand total.
	 * 
	 * @param context
	 * @param mLi
	 * @param amountPaid
	 * @param grandTotal
	 * @param et_amountPaid
	 * @return
	 */
	public static boolean validateAmountPaid(Context context, LayoutInflater mLi, double amountPaid, double grandTotal, EditText et_amountPaid) {
		if(amountPaid != grandTotal){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Entered amount paid is not equal to grandtotal");
			CommonHelper.focusEditText(et_amountPaid);
			return false;
		}
		return true;
	}
	
	/**
	 * function to validate the mobile number and the email id entered.
	 * At least one of them has to be given.
	 * 
	 * @param context
	 * @param mLi
	 * @param mobileNumber
	 * @param emailId
	 * @param listImageFile
	 * @param isMobile1Mandatory
	 * @param isEmailMandatory
	 * @param et_mobile
	 * @param editText
	 * @return
	 */
	public static boolean validateChangeInMobileOrEmail(Context context, LayoutInflater mLi, String mobileNumber, String emailId, List<File> listImageFile, boolean isMobile1Mandatory, boolean isEmailMandatory, EditText et_mobile, EditText editText) {
		
		// The mandatory-mobile check runs first and needs a non-null mobileNumber. The next branch
		// then requires at least one of mobile or email.
		if(isMobile1Mandatory == true && mobileNumber.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_mobile);
			return false;
		}
		else if((mobileNumber == null || mobileNumber.equals("")) && (emailId == null || emailId.equals(""))){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_mobile);
			return false;
		}else if(!(mobileNumber == null || mobileNumber.equals("")) && (mobileNumber.length() < 10)){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Invalid mobile no.");
			CommonHelper.focusEditText(et_mobile);
			return false;
		}
		
		else if((isEmailMandatory == true) && (emailId.equals(""))){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "please provide a valid email id");
			CommonHelper.focusEditText(editText);
			return false;
		}
		else if((emailId != null && !emailId.equals("")) && !isValidEmail(emailId)){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "please provide a valid email id");
			CommonHelper.focusEditText(editText);
			return false;
		}
		
		return true;
	}

	/**
	 * function to return the camelcase for the string passed.
	 * 
	 * @param s
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String s) {

		// Null passes through unchanged.
		if (s == null) {
			return null;
		}

		final StringBuilder result = new StringBuilder(s.length());
		// Splits on single spaces, so repeated spaces give empty words. Those words add no letters
		// but still get a space, which keeps the spacing: "a  b" becomes "A  B".
		String[] words = s.split(" ");
		for (String word : words) {
			if (!word.isEmpty()) {
				result.append(word.substring(0, 1).toUpperCase());
				result.append(word.substring(1).toLowerCase());
			}
			// A space is added until the result reaches the input length. This stops a space being
			// appended after the last word: "hello world" gives "Hello" (5), then "Hello " (6),
			// then "Hello World" (11), with no trailing space.
			if (!(result.length() == s.length())) {
				result.append(" ");
			}
		}
		return result.toString();

	}

	/**
	 * function to validate the email entered.
	 * 
	 * @param email
	 * @return if the email entered is valid then return true otherwise return false.
	 */
	public static boolean isValidEmail(String email){
	    Pattern pattern;
	    Matcher matcher;
	    // The pattern is compiled on every call.
	    pattern = Pattern.compile(EMAIL_PATTERN);
	    matcher = pattern.matcher(email);
	    return matcher.matches();   	
	}
	
	/**
	 * 
	 * to convert the date format from dd-MM-yyyy to dd-MMM-yyyy 
	 */
	public static String converDate(String dateStr) { 
	
		// SimpleDateFormat parses leniently by default, so "32-01-2021" rolls over to 01-Feb-2021
		// instead of failing.
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateStr); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateStr; 
		} 
		// MMM uses the device's default locale. In English, "05-03-2021" becomes "05-Mar-2021".
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy"); 
		String dateString = sdf.format(dt1); 
		return dateString; 
	}
	
	/**
	 * 
	 * to convert the date format from yyyy-MM-dd to dd/MMM/yy;
	 * the input is returned unchanged if it cannot be parsed
	 */
	public static String converDateFormat(String dateString) { 
	
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"); 
		try {
			Date dt1 = sdf1.parse(dateString); 
			// Two-digit year: "2021-03-05" becomes "05/Mar/21".
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yy");
			dateString = sdf.format(dt1); 
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateString; 
	}
	
	/**
	 * 
	 * to convert the date format from yyyy-MM-dd to dd/MM/yyyy 
	 */
	public static String converDateFormat1(String dateStr) { 
	
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateStr); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateStr; 
		} 
		// For example, "2021-03-05" becomes "05/03/2021".
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"); 
		String dateString = sdf.format(dt1); 
		return dateString; 
	}
	
	/**
	 * 
	 * to convert the date format from dd/MM/yyyy to yyyy-MM-dd
	 */
	public static String converDateFormat5(String dateStr) { 
	
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateStr); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateStr; 
		} 
		// For example, "05/03/2021" becomes "2021-03-05".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		String dateString = sdf.format(dt1); 
		return dateString; 
	}

	/**
	 * 
	 * to convert the date format from yyyy-MM-dd to dd MMM
	 */
	public static String converDateToMonth(String dateString) { 
	
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateString); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateString; 
		} 
		// The year is dropped: "2021-03-05" becomes "05 Mar".
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
		String dateValue = sdf.format(dt1); 
		return dateValue; 
	}
	
	/**
	 * 
	 * to convert the date format from dd-MM-yyyy to dd MMM
	 */
	public static String converDateToYear(String dateString) {
	
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateString); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateString; 
		} 
		// The output has day and month only: "05-03-2021" becomes "05 Mar".
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
		String dateValue = sdf.format(dt1); 
		return dateValue; 
	}
	
	/**
	 * 
	 * to convert the date format from dd-MM-yyyy to yyyy-MM-dd
	 */
	public static String converDateFormatForTrail(String dateString) {
	
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateString); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateString; 
		} 
		// For example, "05-03-2021" becomes "2021-03-05".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateValue = sdf.format(dt1); 
		return dateValue; 
	}
	
	/**
	 * function to create the custom dialog box
	 * 
	 * @param context
	 * @param message
	 * @return
	 */
	public static AlertDialog.Builder defaultDialog(Context context, String message){
		
		// Returns an unshown builder; the caller adds any positive button and shows it. Because it
		// is not cancelable, back or an outside tap does not close it, and "No" is the only
		// built-in exit.
		AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.DialogTheme);
		ad.setMessage(message).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		
		return ad;
	}
	
	/**
	 * 
	 * to convert the date format from MM/dd/yyyy to dd-MMM-yyyy
	 * @param dateStr
	 * @return string with required  date format
	 */
	@SuppressLint("SimpleDateFormat")
	public static String converFormatDate(String dateStr) { 
	
		// The input is month first: "03/05/2021" becomes "05-Mar-2021".
		SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy"); 
		Date dt1 = null; 
		try { 
			dt1 = sdf1.parse(dateStr); 
		} catch (ParseException e) { 
			e.printStackTrace(); 
			return dateStr; 
		} 
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy"); 
		String dateString = sdf.format(dt1); 
		return dateString; 
	}
	
	/**
	 * function to validate the payment details entered.
	 * First it checks the payment mode, whether it is cash, cheque or DD payment.
	 * 
	 * @param context
	 * @param mLi
	 * @param grandTotal
	 * @param amountPaid
	 * @param panNumber
	 * @param paymentMode
	 * @param bankName
	 * @param branchName
	 * @param chequeDDNumber
	 * @param instrumentAmount
	 * @param customerName
	 * @param leadCode
	 * @param instrumentDate
	 * @param micrCode
	 * @param et_bank
	 * @param et_branch
	 * @param et_chequeDDNumber
	 * @param et_instrumentAmount
	 * @param et_micr
	 * @param compareDate
	 * @return if payment details are valid then return true otherwise false.
	 */
	public static boolean validatePaymentDetails(Context context, LayoutInflater mLi, double grandTotal, double amountPaid, String panNumber, String paymentMode, String bankName, String branchName, String chequeDDNumber, double instrumentAmount, String customerName, String leadCode, String instrumentDate, String micrCode, EditText et_bank,EditText et_branch, EditText et_chequeDDNumber, EditText et_instrumentAmount,EditText et_micr, int compareDate) {
		// Cash checks come first, then the three non-cash modes, and the PAN checks last. A cash
		// record therefore reaches the PAN rule only after its amount checks pass.
		if(paymentMode == null || paymentMode.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			return false;
		} 
		else if(paymentMode.equals(CASH_MODE) && amountPaid != grandTotal){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Grand Total Amount should be equal to Total Amount");
			return false;
		}
		else if (paymentMode.equals(CASH_MODE) && grandTotal == 0 ) {
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Grand Total should not be equal to 0");
			return false;
		}
		else if(paymentMode.equals(CHEQUE_MODE + "/" +PaymentMode.DD.toString())
				&& !validateChequePaymentMode(context, mLi, bankName, branchName, chequeDDNumber, instrumentDate, micrCode,  et_bank, et_branch, et_chequeDDNumber,  et_micr, compareDate)){
			return false;
		}
		else if(paymentMode.equals(CHEQUE_MODE)
				&& !validateChequePaymentMode(context, mLi, bankName, branchName, chequeDDNumber, instrumentDate, micrCode,  et_bank, et_branch, et_chequeDDNumber,  et_micr,compareDate)){
			return false;
		}
		else if(paymentMode.equals(PaymentMode.DD.toString())
				&& !validateChequePaymentMode(context, mLi, bankName, branchName, chequeDDNumber, instrumentDate, micrCode, et_bank, et_branch, et_chequeDDNumber,  et_micr,compareDate)){
			return false;
		}
		// cash payments of 50000 or more need a valid PAN number
		else if(paymentMode.equals(CASH_MODE) && grandTotal >= 50000 && panNumber.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please give the PAN number for this record");
			return false;
		}
		else if(paymentMode.equals(CASH_MODE) && grandTotal >= 50000 && !vaidatePanNumber(panNumber)){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Enter alphanumeric only for Citizen ID");
			return false;
		}
		return true;
		
	}
	
	/**
	 * function to check that the PAN number is alphanumeric.
	 * 
	 * @param panNumber
	 * @return
	 */
	public static boolean vaidatePanNumber(String panNumber){
		String panNumberRegEx = PAN_NUMBER_PATTERN;
        // matches() must cover the whole input, so "ABC12 " with a trailing space fails.
        if(panNumber.matches(panNumberRegEx)) {
        	return true;
        }
		return false;
		
	}
	
	/**
	 * function to validate the details entered in payment section if payment mode is cheque.
	 * 
	 * @param context
	 * @param mLi
	 * @param bankName
	 * @param branchName
	 * @param chequeDDNumber
	 * @param instrumentDate
	 * @param micrCode
	 * @param et_bank
	 * @param et_branch
	 * @param et_chequeDDNumber
	 * @param et_micr
	 * @param compareDate
	 * @return if cheque details entered are valid then return true otherwise it return false.
	 */
	private static boolean validateChequePaymentMode(Context context, LayoutInflater mLi, String bankName, String branchName, String chequeDDNumber, String instrumentDate,String micrCode, EditText et_bank, EditText et_branch, EditText et_chequeDDNumber,EditText et_micr, int compareDate ){
		
		// Fields are checked in the order bank, branch, cheque/DD number, instrument date, MICR,
		// and finally compareDate. A MICR code needs at least 9 characters; only the length is
		// checked. A compareDate of 90 or more is rejected, while 89 passes.
		if(bankName == null || bankName.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_bank);
			return false;
		}else if(branchName == null || branchName.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_branch);
			return false;
		}else if(chequeDDNumber == null || chequeDDNumber.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_chequeDDNumber);
			return false;
		}
		else if(instrumentDate == null || instrumentDate.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			return false;
		}
		
		else if(micrCode == null || micrCode.equals("") || micrCode.length()< 9 ){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter valid micr code of 9 digit number");
			CommonHelper.focusEditText(et_micr);
			return false;
		}

		else if((instrumentDate != null || !instrumentDate.equals("")) && (( compareDate) >= 90)){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please Enter valid Instrument date which should be before 90 days");
			return false;
		}
		return true;
	}
	
	/**
	 * This lighter overload has no MICR or date checks and requires instrumentAmount above 0. Its
	 * callers pass amountPaid as the instrument amount and et_amountPaid as the field to focus.
	 */
	private static boolean validateChequePaymentMode(Context context, LayoutInflater mLi, String bankName, String branchName, String chequeDDNumber, EditText et_bank, EditText et_branch, EditText et_chequeDDNumber, EditText et_instrumentAmount, double instrumentAmount) {
		
		if(bankName == null || bankName.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_bank);
			return false;
		}else if(branchName == null || branchName.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_branch);
			return false;
		}else if(chequeDDNumber == null || chequeDDNumber.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(et_chequeDDNumber);
			return false;
		}else if(instrumentAmount <= 0){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Amount paid sould not be equal to 0");
			CommonHelper.focusEditText(et_instrumentAmount);
			return false;
		}
		return true;
	}
	
	/**
	 * function to validate the payment details entered for cash, cheque or DD payment.
	 * 
	 * @param context
	 * @param mLi
	 * @param grandTotal
	 * @param amountPaid
	 * @param payeeName
	 * @param paymentMode
	 * @param bankName
	 * @param branchName
	 * @param chequeDDNumber
	 * @param et_bank
	 * @param et_branch
	 * @param et_chequeDDNumber
	 * @param et_payee
	 * @param et_amountPaid
	 * @return if payment details are valid then return true otherwise false.
	 */
	public static boolean validatePaymentSkyeBank(Context context, LayoutInflater mLi, double grandTotal, double amountPaid, String payeeName, String paymentMode, String bankName, String branchName, String chequeDDNumber, EditText et_bank, EditText et_branch, EditText et_chequeDDNumber, EditText et_payee, EditText et_amountPaid) {
		// Unlike validatePaymentDetails, this path has no PAN rule and no MICR or instrument-date
		// checks.
		if(paymentMode == null || paymentMode.equals("")){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			return false;
		}
		else if(paymentMode.equals(CASH_MODE) && amountPaid != grandTotal){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Entered amount paid is not equal to grandtotal");
			return false;
		}
		else if(paymentMode.equals(CASH_MODE) && grandTotal == 0){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Grand Total should not be equal to 0");
			return false;
		}
		else if(paymentMode.equals(CASH_MODE) && grandTotal != amountPaid){
			CommonHelper.showCustomAlert(context, mLi, "IssueReceipt", "Entered amount paid is not equal to grandtotal");
			CommonHelper.focusEditText(et_amountPaid);
			return false;
		}
		else if(paymentMode.equals(CHEQUE_MODE + "/" + PaymentMode.DD.toString())
				&& !validateChequePaymentMode(context, mLi, bankName, branchName, chequeDDNumber, et_bank, et_branch, et_chequeDDNumber, et_amountPaid, amountPaid)){
			return false;
		}
		else if(paymentMode.equals(CHEQUE_MODE)
				&& !validateChequePaymentMode(context, mLi, bankName, branchName, chequeDDNumber, et_bank, et_branch, et_chequeDDNumber, et_amountPaid, amountPaid)){
			return false;
		}
		// DD is checked last in the return. Any mode string not matched above, including unknown
		// values, returns true.
		return !paymentMode.equals(PaymentMode.DD.toString())
				|| validateChequePaymentMode(context, mLi, bankName, branchName, chequeDDNumber, et_bank, et_branch, et_chequeDDNumber, et_amountPaid, amountPaid);
	}
	
	/**
	 * function to create the dialog box without a negative button
	 * 
	 * @param context
	 * @param message
	 * @return
	 */
	public static AlertDialog.Builder defaultDialog_logout(Context context, String message){
		
		// It has no buttons and cannot be cancelled. The caller must add a button or dismiss it in
		// code, otherwise it stays on screen.
		AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.DialogTheme);
		ad.setMessage(message).setCancelable(false);
		
		return ad;
	}
}
