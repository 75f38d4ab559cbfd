/*
 * Checks the values typed into a receipt-issuing form and reformats date strings between text
 * layouts. Each validate method runs its checks in a fixed order and stops at the first failure.
 * On failure it shows one alert titled "IssueReceipt" through CommonHelper.showCustomAlert,
 * usually focuses the matching EditText, and returns false; it returns true only when every check
 * passes. Payment-mode text is compared against the CASH_MODE and CHEQUE_MODE constants built from
 * PaymentMode. Cheque, DD and combined modes hand off to one of two private
 * validateChequePaymentMode overloads. Each date converter parses with one SimpleDateFormat
 * pattern and formats with another, returning the input unchanged if parsing fails.
 */
package com.solvavel.e2e.activity;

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
 * The case conversions and SimpleDateFormat instances in this class use the device default locale,
 * so mode labels and month names follow that locale.
 */
@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {

    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Matches only whole strings of letters and digits that contain at least one letter and at
     * least one digit. "AB12" matches the first branch, "12AB" matches the second, and "AB12CD"
     * matches with "CD" taken by the tail; "ABCD", "1234" and "" fail.
     */
    public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";

    /**
     * Capitalises the first character of CASH's string form and lower-cases the rest, so a string
     * form "CASH" gives "Cash". Mode strings passed to the validators must match this exactly,
     * because equals is case-sensitive.
     */
    @SuppressLint("DefaultLocale")
    public static final String CASH_MODE = Character.toString(PaymentMode.CASH
            .toString().charAt(0)).toUpperCase()
            + PaymentMode.CASH.toString().toLowerCase().substring(1);
    /**
     * Built the same way as CASH_MODE; it is also joined with "/" and DD's string form to
     * recognise the combined cheque/DD mode.
     */
    public static final String CHEQUE_MODE = Character.toString(
            PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase()
            + PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

    /**
     * Checks the agreement number first and then the customer name, so an empty agreement number
     * is reported even when the name is also empty.
     */
    public static boolean validateBasicDetails(Context context, LayoutInflater inflater,
                                               String agreementNumber, EditText editAgrNumber,
                                               String customername, EditText editCustomerName) {
        // Checking for null before calling equals lets a null field be reported like an empty one
        // instead of throwing.
        if (agreementNumber == null || agreementNumber.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(editAgrNumber);
            return false;
        }

        if (customername == null || customername.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please Enter Customer Name");
            CommonHelper.focusEditText(editCustomerName);
            return false;
        }
        return true;
    }

    /**
     * Checks the three charge fields in order and then the total. The string arguments must be
     * non-null, because equals is called on them directly and a null would throw
     * NullPointerException.
     */
    public static boolean validateAmountDescription(Context context,
                                                    LayoutInflater inflator, double amtOverdue, String bonusCharges,
                                                    String penalityInterest, String foreClosure, double totalAmt,
                                                    EditText amtOverdueEditText, EditText bouncedChargeEditText,
                                                    EditText penalityInterestEditText,
                                                    EditText forClosureEditText) {
        if (bonusCharges.equals("")) {
            CommonHelper.showCustomAlert(context, inflator, "IssueReceipt",
                    "Bonus Charges should not be empty");
            CommonHelper.focusEditText(bouncedChargeEditText);
            return false;
        }

        if (penalityInterest.equals("")) {
            CommonHelper.showCustomAlert(context, inflator, "IssueReceipt",
                    "Penalty Interests should not be empty");
            CommonHelper.focusEditText(penalityInterestEditText);
            return false;
        }

        if (foreClosure.equals("")) {
            CommonHelper.showCustomAlert(context, inflator, "IssueReceipt",
                    "Foreclosure amount should not be empty");
            CommonHelper.focusEditText(forClosureEditText);
            return false;
        }

        // This is an exact double comparison, so only a total of exactly zero is rejected;
        // negative totals pass.
        if (totalAmt == 0) {
            CommonHelper.showCustomAlert(context, inflator, "IssueReceipt",
                    "Total amount should not be equal to 0");
            return false;
        }

        return true;
    }

    /**
     * Requires the paid amount to equal the total exactly as doubles. For example, 100.0 against
     * 100.0 passes, while any fractional difference fails and focuses the amount field.
     */
    public static boolean validateAmountPaid(Context context, LayoutInflater inflater, double paidAmount,
                                             double totalAmt, EditText editAmountPaid) {
        if (paidAmount != totalAmt) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Entered amount paid is not equal to grandtotal");
            CommonHelper.focusEditText(editAmountPaid);
            return false;
        }
        return true;
    }

    // Validation for Mobile Number or Email
    public static boolean validateChangeInMobileOrEmail(Context context,
                                                        LayoutInflater inflater, String mobileNumber, String emailAddress,
                                                        List<File> filePath, boolean numbermandatory, boolean emailmandatory,
                                                        EditText mobileNumberEdittext, EditText emailAddressEditText) {
        // When numbermandatory is true, mobileNumber must be non-null, since equals is called on
        // it before any null check.
        if (numbermandatory && mobileNumber.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(mobileNumberEdittext);
            return false;
        }

        // Even when neither field is mandatory, at least one contact value is required; focus goes
        // to the mobile field.
        if ((mobileNumber == null || mobileNumber.equals(""))
                && (emailAddress == null || emailAddress.equals(""))) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(mobileNumberEdittext);
            return false;
        }

        // Only the length is checked: any non-empty value of ten or more characters passes,
        // whatever those characters are.
        if (mobileNumber != null && !mobileNumber.equals("")
                && mobileNumber.length() < 10) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Invalid mobile no.");
            CommonHelper.focusEditText(mobileNumberEdittext);
            return false;
        }

        // When emailmandatory is true, emailAddress must be non-null for the same reason as the
        // mobile check above.
        if (emailmandatory && emailAddress.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "please provide a valid email id");
            CommonHelper.focusEditText(emailAddressEditText);
            return false;
        }

        // The format is tested only for a non-empty address, so an optional empty email skips
        // isValidEmail and avoids passing it null.
        if (emailAddress != null && !emailAddress.equals("")
                && !isValidEmail(emailAddress)) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "please provide a valid email id");
            CommonHelper.focusEditText(emailAddressEditText);
            return false;
        }


        return true;
    }

    // Validate Main Payment Details
    public static boolean validatePaymentDetails(Context context,
                                                 LayoutInflater inflater, double graTotal, double totalAmt,
                                                 String pannumber, String paymentmode, String bankname,
                                                 String chequenumber, String accountnumber, double amountPaid,
                                                 String remarks, String instrumentReference,
                                                 String instrumentDate, String microCode, EditText editPannumber,
                                                 EditText paymentModeEditText, EditText editTextBankName,
                                                 EditText editTextRemarks, EditText editAmountPaid, int dateDiff1) {
        // The mode is checked first because every later check calls equals on it.
        if (paymentmode == null || paymentmode.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            return false;
        }

        // For cash, the grand total must equal the total exactly. For example, 500.0 against 450.0
        // is rejected here before the zero check runs.
        if (paymentmode.equals(CASH_MODE)
                && totalAmt != graTotal) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Grand Total Amount should be equal to Total Amount");
            return false;
        }

        // This is reached only when both totals already match, so it rejects a cash receipt whose
        // totals are both zero.
        if (paymentmode.equals(CASH_MODE)
                && graTotal == 0) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Grand Total should not be equal to 0");
            return false;
        }

        // The combined cheque/DD mode is the text CHEQUE_MODE + "/" + DD's string form. It, plain
        // cheque and plain DD all run the same 12-argument overload, which includes the instrument
        // date and MICR checks.
        if (paymentmode.equals(CHEQUE_MODE + "/"
                + PaymentMode.DD.toString())) {
            boolean validate = validateChequePaymentMode(context, inflater,
                    bankname, chequenumber, accountnumber, instrumentDate,
                    microCode, editPannumber, paymentModeEditText, editTextBankName, editAmountPaid, dateDiff1);
            if (!validate) {
                return false;
            }
        }

        // Only one of these three mode branches can match a given string, so the cheque checks run
        // at most once.
        if (paymentmode.equals(CHEQUE_MODE)) {
            boolean validate = validateChequePaymentMode(context, inflater,
                    bankname, chequenumber, accountnumber, instrumentDate,
                    microCode, editPannumber, paymentModeEditText, editTextBankName, editAmountPaid, dateDiff1);
            if (!validate) {
                return false;
            }
        }

        // DD's string form is used as it is, without the capitalisation applied to CASH_MODE and
        // CHEQUE_MODE.
        if (paymentmode.equals(PaymentMode.DD.toString())) {
            boolean validate = validateChequePaymentMode(context, inflater,
                    bankname, chequenumber, accountnumber, instrumentDate,
                    microCode, editPannumber, paymentModeEditText, editTextBankName, editAmountPaid, dateDiff1);
            if (!validate) {
                return false;
            }
        }

        // PAN is required only for cash at a grand total of 50000 or more. For example, 49999.99
        // skips both PAN checks, and non-cash modes never reach them.
        if (paymentmode.equals(CASH_MODE)
                && graTotal >= 50000) {
            if (pannumber.equals("")) {
                CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                        "Please give the PAN number for this record");
                return false;
            }
        }

        // Runs after the emptiness check, so an empty PAN gets the "give the PAN" message rather
        // than the format message.
        if (paymentmode.equals(CASH_MODE)
                && graTotal >= 50000) {
            if (!vaidatePanNumber(pannumber)) {
                CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                        "Enter alphanumeric only for Citizen ID");
                return false;
            }
        }

        return true;
    }

    /**
     * Returns whether the whole string matches PAN_NUMBER_PATTERN. The argument must be non-null,
     * because matches is called on it.
     */
    public static boolean vaidatePanNumber(String panNumber) {
        if (panNumber.matches(PAN_NUMBER_PATTERN)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used by validatePaymentDetails. It requires bank name, cheque number, account number and
     * instrument date, then a MICR code of at least nine characters, then an instrument date age
     * below 90. Because dateDiff1 is supplied by the caller, how the age is counted is decided
     * outside this method.
     */
    private static boolean validateChequePaymentMode(Context context,
                                                     LayoutInflater inflater, String bankname, String chequenumber,
                                                     String accountnumber, String instrumentDate, String microCode, EditText bankNameEditText,
                                                     EditText chequenumberEditText, EditText accountNumberEditText,
                                                     EditText microCodeEditText, int dateDiff1) {
        if (bankname == null || bankname.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(bankNameEditText);
            return false;
        }

        if (chequenumber == null || chequenumber.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(chequenumberEditText);
            return false;
        }

        if (accountnumber == null || accountnumber.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(accountNumberEditText);
            return false;
        }

        if (instrumentDate == null || instrumentDate.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            return false;
        }

        // Only the length is checked, so nine or more characters of any kind pass.
        if (microCode == null || microCode.equals("")
                || microCode.length() < 9) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter valid micr code of 9 digit number");
            CommonHelper.focusEditText(microCodeEditText);
            return false;
        }

        if (instrumentDate != null && !instrumentDate.equals("")) {

            // The boundary is inclusive: a dateDiff1 of 89 passes and 90 is rejected.
            if (dateDiff1 >= 90) {
                CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Please Enter valid Instrument date which should be before 90 days");
                return false;
            }
        }

        return true;
    }

    /**
     * Used by validatePaymentSkyeBank. It requires the same three bank fields but has no date or
     * MICR checks; instead it requires a positive amount paid.
     */
    private static boolean validateChequePaymentMode(Context context,
                                                     LayoutInflater inflater, String bankname, String chequenumber,
                                                     String accountnumber, EditText bankNameEditText,
                                                     EditText chequenumberEditText, EditText accountNumberEditText,
                                                     EditText amountPaidEditText, double amountPaid) {
        if (bankname == null || bankname.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(bankNameEditText);
            return false;
        }

        if (chequenumber == null || chequenumber.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(chequenumberEditText);
            return false;
        }

        if (accountnumber == null || accountnumber.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(accountNumberEditText);
            return false;
        }

        // Rejects both zero and negative amounts, so 0.01 passes and -5 fails.
        if (amountPaid <= 0) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Amount paid sould not be equal to 0");
            CommonHelper.focusEditText(amountPaidEditText);
            return false;
        }
        return true;
    }

    /**
     * Capitalises the first letter of each space-separated word and lower-cases the rest, keeping
     * the original spacing. A null input returns null, and "" returns "".
     */
    @SuppressLint("DefaultLocale")
    public static String toCamelCase(String str) {
        if (str == null)
            return null;

        StringBuilder output = new StringBuilder(str.length());
        // split drops trailing empty strings, so trailing spaces are not visited as words and are
        // restored by the length check below.
        for (String s1 : str.split(" ")) {
            if (!s1.isEmpty()) {
                output.append(s1.substring(0, 1).toUpperCase());
                output.append(s1.substring(1).toLowerCase());
            }
            // A space is added after each piece until the output is as long as the input, so each
            // original space is restored. For "hello WORLD" (11 characters), "Hello" gives length
            // 5, a space is added to make 6, and "World" brings it to 11, so no final space. For
            // "a  b", the empty middle piece still adds its space, giving "A  B".
            if (output.length() != str.length()) {
                output.append(" ");
            }
        }

        return output.toString();
    }

    /**
     * Returns whether the whole address matches EMAIL_PATTERN. The pattern is compiled again on
     * each call, and a null address throws from matcher.
     */
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Turns dd-MM-yyyy text into dd-MMM-yyyy, so the month number 03 becomes the short name "Mar"
     * in an English locale, while the day and year are kept.
     */
    public static String converDate(String date1) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("dd-MM-yyyy");

        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
            // into the next month instead of failing. Trailing text after a valid date is also
            // ignored.
            date = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is returned unchanged, so callers cannot tell from the result
            // whether a conversion happened.
            return date1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(date);
    }

    /**
     * Turns yyyy-MM-dd into dd/MMM/yy, for example month 03 becomes "Mar" and the year keeps only
     * its last two digits.
     */
    public static String converDateFormat(String date1) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = format.parse(date1);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yy");
            // Reassigning date1 inside the try means that when parsing fails the original text
            // reaches the return unchanged, matching the fallback of the other converters.
            date1 = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;

    }

    /**
     * Turns yyyy-MM-dd into dd/MM/yyyy by reordering the same numbers; unparseable input is
     * returned as given.
     */
    public static String converDateFormat1(String date1) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return date1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(date);
    }

    /**
     * Turns dd/MM/yyyy into yyyy-MM-dd, the reverse of converDateFormat1; unparseable input is
     * returned as given.
     */
    public static String converDateFormat5(String date1) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("dd/MM/yyyy");

        Date date = null;
        try {
            date = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return date1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Reads yyyy-MM-dd and returns only the day and short month name, such as "05 Mar"; the year
     * is dropped.
     */
    public static String converDateToMonth(String date) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");

        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        return sdf.format(date2);
    }

    /**
     * Reads dd-MM-yyyy and returns the same "dd MMM" output as converDateToMonth, so the year is
     * dropped here as well.
     */
    public static String converDateToYear(String date) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("dd-MM-yyyy");

        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        return sdf.format(date2);
    }

    /**
     * Returns an unshown builder, so the caller can add more buttons before creating and showing
     * the dialog.
     */
    public static AlertDialog.Builder defaultDialog(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        // With setCancelable(false), the back key and outside touches do not dismiss the dialog;
        // the "No" button closes it through cancel.
        builder.setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });
        return builder;
    }

    /**
     * Reads month-first MM/dd/yyyy text and writes day-first dd-MMM-yyyy, so the first two numbers
     * swap roles.
     */
    @SuppressLint("SimpleDateFormat")
    public static String converFormatDate(String date1) {

        SimpleDateFormat format;
        format = new SimpleDateFormat("MM/dd/yyyy");

        Date date = null;
        try {
            date = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return date1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(date);
    }

    // Validate payment details on the bank payment screen
    public static boolean validatePaymentSkyeBank(Context context,
                                                  LayoutInflater inflater, double grandTotal, double paidAmount,
                                                  String tah, String paymentmode, String bankname,
                                                  String chequenumber, String accountnumber, EditText editTextPaymentMode,
                                                  EditText editTextBanckName,
                                                  EditText editTextChequeDOccumentNnumber,
                                                  EditText editTextAHNumber, EditText editAmountPaid) {
        // Checks the mode first, because every later comparison calls equals on it.
        if (paymentmode == null || paymentmode.equals("")) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Please enter the mandatory values marked in red below.");
            return false;
        }

        // For cash, the paid amount must equal the grand total exactly; this alert does not move
        // focus.
        if (paymentmode.equals(CASH_MODE) && paidAmount != grandTotal) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Entered amount paid is not equal to grandtotal");
            return false;
        }

        // Reached only when paid and grand totals already match, so it rejects a cash payment
        // where both are zero.
        if (paymentmode.equals(CASH_MODE) && grandTotal == 0) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Grand Total should not be equal to 0");
            return false;
        }

        if (paymentmode.equals(CASH_MODE) && grandTotal != paidAmount) {
            CommonHelper
                    .showCustomAlert(context, inflater, "IssueReceipt",
                            "Entered amount paid is not equal to grandtotal");
            CommonHelper.focusEditText(editAmountPaid);
            return false;
        }

        // All three cheque and DD spellings use the 10-argument overload, which checks the bank
        // fields and requires a positive amount paid, but has no date or MICR check.
        if (paymentmode.equals(CHEQUE_MODE + "/"
                + PaymentMode.DD.toString())) {
            boolean validate = validateChequePaymentMode(context, inflater,
                    bankname, chequenumber, accountnumber, editTextBanckName,
                    editTextChequeDOccumentNnumber, editTextAHNumber,
                    editAmountPaid, paidAmount);
            if (!validate) {
                return false;
            }
        }

        if (paymentmode.equals(CHEQUE_MODE)) {
            boolean validate = validateChequePaymentMode(context, inflater,
                    bankname, chequenumber, accountnumber, editTextBanckName,
                    editTextChequeDOccumentNnumber, editTextAHNumber,
                    editAmountPaid, paidAmount);
            if (!validate) {
                return false;
            }
        }

        if (paymentmode.equals(PaymentMode.DD.toString())) {
            boolean validate = validateChequePaymentMode(context, inflater,
                    bankname, chequenumber, accountnumber, editTextBanckName,
                    editTextChequeDOccumentNnumber, editTextAHNumber,
                    editAmountPaid, paidAmount);
            if (!validate) {
                return false;
            }
        }

        return true;
    }

    /**
     * Has no buttons and cannot be cancelled, so the user cannot close the dialog unless the
     * caller adds a button or dismisses it in code.
     */
    public static AlertDialog.Builder defaultDialog_logout(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setMessage(msg).setCancelable(false);
        return builder;
    }

    /**
     * Parses an ISO-style yyyy-MM-dd'T'HH:mm:ss timestamp and keeps only the date as dd-MMM-yyyy.
     * Any text after the seconds, such as a zone suffix, is ignored by parse.
     */
    public static String converDate_Instrumentdate(String date1) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date = null;
        try {
            date = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return date1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(date);
    }

    /**
     * Same parsing as converDate_Instrumentdate, but keeps the time, so a 14:30:00 timestamp is
     * written as dd-MMM-yyyy 14:30:00.
     */
    public static String converDate_Instrumentdate_time(String date1) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date = null;
        try {
            date = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return date1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        return sdf.format(date);
    }
}
