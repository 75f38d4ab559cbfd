/*
 * Collects string and integer constants for the e-collect flows: validation and status messages
 * shown to the user, field names used in form and JSON bodies, keys read from JSON responses, and
 * a few numeric limits. The constants ending in _POST and _PS are JSON member names rather than
 * display text. The receipt constants are sentence fragments that only read correctly when joined
 * with values. Many distinct constants share one value, such as the several that equal "password",
 * "value" or "name", so the constant's name carries the meaning where the strings coincide.
 */
package com.solvavel.commons.constants;

/**
 *
 * <p>
 * Preparing Set of constants which are used in common across the Classes
 * </p>
 */
public class CommonECollectConstants {

	public static final String LOGIN_ERR = "The user name or password is incorrect";

	public static final String EXIT_APP = "Long press to exit application";

	// login page strings
	public static final String USER_NAME = "Username";
	/**
	 * Keys match by exact case, so "password" here, "Password" in USER_PASSWORD_REG, and
	 * "Username" against "UserName" are all different keys. USER_PWD, PASSWORD_PWD and
	 * PASSWORD_FOR_TOKEN hold the same string.
	 */
	public static final String CONFIRM_PWD = "confirmPassword";
	public static final String USER_PWD = "password";
	/**
	 * EMAIL_ID and EMAIL_PWD differ only in letter case ("eMail" against "email"), so they are
	 * distinct keys.
	 */
	public static final String EMAIL_ID = "eMail";
	public static final String EMAIL_PWD = "email";
	public static final String NEW_PWD = "newPassword";
	public static final String OLD_PWD = "oldPassword";
	public static final String PASSWORD_PWD = "password";
	public static final String CODE_PWD = "code";
	public static final String USER_NAME_FOR_TOKEN = "Username";
	public static final String PASSWORD_FOR_TOKEN = "password";
	/**
	 * Holds display text rather than a field name.
	 */
	public static final String MOBILE_NUMBER = "Invalid mobile no.";
	public static final String USER_NAME_REQUIRED = "Enter user name";
	public static final String PASSWORD_REQUIRED = "New Password and Confirm Password are required";
	public static final String OTP_REQUIRED = "Enter OTP";
	public static final String JSON_USER_NAME = "userName";

	// Token request keys
	public static final String MOBILE_USERS = "MOBILEUSERS";
	/**
	 * Each value constant pairs with the key constant above it; written as a form field,
	 * GRANT_TYPE_TOKEN with its value gives grant_type=password.
	 */
	public static final String CLIENT_ID = "Client_id";
	public static final String CLIENT_ID_VALUE = "YOUR_CLIENT_ID";
	public static final String CLIENT_SECRET = "Client_secret";
	public static final String CLIENT_SECRET_VALUE = "YOUR_CLIENT_SECRET";
	public static final String GRANT_TYPE_TOKEN = "grant_type";
	public static final String GRANT_TYPE_TOKEN_VALUE = "password";
	public static final String SCOPE = "Client_id";
	/**
	 * Already percent-encoded, with each %20 standing for a space; passing it through a URL
	 * encoder again would turn each %20 into %2520.
	 */
	public static final String SCOPE_VALUE = "openid%20profile%20entigerapinew";
	public static final String USER_GRANT_TYPE = "grant_type";
	public static final String USER_GRANT_TYPE_VAL = "password";
	/**
	 * Member names of an OAuth 2.0 token response: the token itself here, its lifetime under
	 * TOKEN_EXPIRE further down, and error_description on a failed request.
	 */
	public static final String ACCESS_TOKEN = "access_token";
	public static final String ERROR_DESC = "error_description";
	public static final String EMAIL_VALIDATION = "Please enter a valid email address";

	public static final String MANDATORY_LOGIN = "Enter user name and password";

	// JSON PARSING KEY VALUES
	public static final String CHANGE_MNO_TEXT = "CHANGE MOBILE NUMBER";
	/**
	 * The trailing space keeps any text appended after it separated.
	 */
	public static final String CHANGE_MNO_MESS = "Your changes has been saved. ";
	public static final String MOBILE_NO = "mobileNo";
	public static final String MODEL_STATE = "modelState";
	public static final String MODEL_STATE_EMAIL = "model.Email";
	public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
	/**
	 * URL-encoded form bodies are key=value pairs joined by &. JSON_CONTENT_TYPE also declares
	 * UTF-8, and both strings are repeated with the same values in CommonECollectURLs.
	 */
	public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
	public static final String VALUE = "value";
	public static final String ID = "id";
	public static final String MESSAGE = "message";
	public static final String TOKEN_EXPIRE = "expires_in";
	public static final String NEW_MOBILE_NO = "newMobileNumber";
	public static final String NEW_EMAIL = "newEmail";
	public static final String CHANGE_PWD = "CHANGE PASSWORD";

	public static final String MOBILE_NOTCHANGED_MESS = "Change in mobile number and email id can be saved.";
	public static final String SUCCESS_CHANGE_PWD = "Your password has been changed !";
	public static final String INCORRECT_PWD = "Incorrect Password.";

	public static final String PWD_MISMATCH = "Confirm password must match with New password.";
	public static final String OLD_PWD_REQUIRED = "Old password is required.";
	public static final String NEW_PWD_REQUIRED = "New password is required.";
	public static final String CONFIRM_PWD_REQUIRED = "Confirm password is required.";
	public static final String FAILED_GETTING_IDPROOF_MESS = "Failed to fetch id proof document from server.";
	public static final String FAILED_GETTING_PROFILEIMG_MESS = "Failed to fetch profile image from server.";

	/********************************* Registration Page *************************************/

	/*
	 * Error Messages
	 */
	public static final String ENTER_FIRST_NAME = "Please give your first name";
	public static final String ENTER_LAST_NAME = "Please give your last name";
	public static final String ENTER_DOB = "Please give your date of birth";
	public static final String CHECK_AGE = "Age should be greater then 18 years";
	public static final String ENTER_MOBILE = "Please enter mobile number";
	/**
	 * The 10 digits here match CommonConstants.MOBILE_NO_LEN, but the two are separate literals,
	 * so changing one leaves the other as it is.
	 */
	public static final String ENTER_TEN_DIGIT_MOBILE = "Please enter only numeric values of 10 digit";
	public static final String ENTER_EMAIL = "Please enter your EmailId";
	public static final String ENTER_USRNAME = "username is required";
	public static final String EMAIL_Id = "please provide a valid email id";
	public static final String ENTER_PWD = "password is required";
	public static final String ENTER_CITY = "Please choose your location";
	public static final String ENTER_AGENCY_CODE = "Please provide the agency code given by the bank";
	public static final String ENTER_ALL_FIELDS = "Please enter the mandatory values marked in red";
	public static final String CONNECT_NET = "Please connect to internet to submit registration";

	/**
	 * Differs from ENTER_ALL_FIELDS only by the trailing " below.".
	 */
	public static final String MANDATORY_FIELD = "Please enter the mandatory values marked in red below.";
	public static final String ENTER_CAPTCHA = "Enter the valid captcha";

	/**
	 * States the password rule only as text: at least 8 characters, with an uppercase letter, a
	 * lowercase letter, a digit and a special character. Nothing in this class enforces it.
	 */
	public static final String PASSWORD_VALIDATION = "Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.";

	/**
	 * Capitalised keys, distinct from the lowercase "password" and "Username" keys above.
	 */
	public static final String USER_PASSWORD_REG = "Password";
	public static final String USER_NAME_REG = "UserName";
	public static final String CONFIRM_PASSWORD_REG = "ConfirmPassword";
	public static final String ENTER_PASSWORD = "Please create your account password";
	public static final String PASSWORD_EMAIL_SAME = "Password should not match with User's Login Id";
	public static final String ENTER_CONFIRM_PASSWORD = "Please confirm your password by retyping";
	public static final String PASSWORD_CONFIRM_PASSWORD = "Password and confirm password were not same";

	public static final String NO_CROP_APPS_MESSAGE = "Cropping Application not found.";
	public static final String CHOOSE_CROPPING_APP_MESSAGE = "Select app to crop image.";
	public static final String CAMERA_NOT_SUPPORTED = "Device doesn't support camera";
	public static final String CAMERA_NOT_SUPPORTED_MESSAGE = "No camera found on the device.";

	/*
	 * Basic Details pojo initialization
	 */
	public static final String BASIC_DETAILS_RESULT = "profileData";

	/**
	 * Several of these are generic names such as "value", "description" and "name", so each
	 * identifies a field only within whichever nested object it is looked up in.
	 */
	public static final String ORGANISATION_INFO_PS = "organizationInfo";
	public static final String COLLECTOR_ID_PS = "customId";
	public static final String ROLE_INFO_PS = "roleInfo";
	public static final String ROLE_PS = "value";
	public static final String ROLE_DESCRIPTION_PS = "description";
	public static final String LOCATION_INFO_PS = "locationInfo";
	public static final String CITY_PS = "name";

	public static final String AGENT_NAME_PS = "fullName";
	public static final String DOB_PS = "dateOfBirth";
	public static final String CONTACT_PS = "primaryMobileNumber";
	public static final String EMAIL_PS = "primaryEMail";
	public static final String RESPONSIBILITY_INFO_PS = "responsibilityInfos";

	public static final String AGENCY_NAME = "agencyName";
	public static final String AGENCY_CODE_LOAD = "Enter agency code and press next";
	public static final String AGENCY_TYPE = "agencyType";

	public static final String ALERT_DIALOG_MESS = "Changes made are not saved. Tap 'Yes' to save and 'No' to quit.";
	/**
	 * The \n splits the message over two lines when it is displayed.
	 */
	public static final String CONFIRMATION_MESSAGE = "Are you sure you want to go to the \n previous page ?";
	public static final String ENTER_AGENCY_TYPE = "Please provide the agency type given by the bank";
	public static final String SELECT_ID_PROOF = "choose the ID proof type";
	public static final String SELECT_DOCUMENT_TYPE = "Please select document type";
	public static final String IMAGE_UPLOAD_MESSAGE = "Please upload a payee Image";
	/**
	 * The 1MB limit exists only in this text; no constant here holds it as a number.
	 */
	public static final String IMAGE_DOUMENT_UPLOAD_MESSAGE = "Please upload a pdf file of size not extending 1MB.";

	public static final String IDENTIFICATION_DOC_TYPE = "identificationDocTypes";
	public static final String IDENTIFICATION_DOC = "identificationDoc";
	public static final String IDENTIFICATION_TYPE = "identificationType";
	/**
	 * IDENTIFICATION_DOCS, PROFILE_IDENTIFICATION_DOCS and PROFILE_IDENTIFICATION_DOCS__POST all
	 * hold "profileIdentificationDocs".
	 */
	public static final String IDENTIFICATION_DOCS = "profileIdentificationDocs";
	public static final String VALUE_POST = "value";
	public static final String AGENCY_CODE_POST = "agencyCode";

	/**
	 * A JSON member name, unlike the similar-looking TERMS_CONDITIONS message in CommonConstants.
	 */
	public static final String TREMS_CONDITIONS = "termsAndConditionsAccepted";

	public static final String TOTAL_AMOUNT = "Total amount should not be equal to 0";
	public static final String GRAND_TOTAL = "Grand Total should not be equal to 0";
	public static final String OVERDUE_AMOUNT = "OverDueAmount should not be equal to empty and 0(zero)";
	public static final String PENALTY_INTEREST = "PenaltyCharge should not be equal to empty";
	public static final String GRAND_TOTALAMOUNT = "Grand Total Amount should be equal to Total Amount";
	public static final String BOUNCE_CHARGE = "BonusCharge should not be empty";
	public static final String UPLOAD_ID_PROOF = "Please upload your ID Proof document.";
	public static final String ACCOUNT_NUMBER = "invalid account #";
	public static final String PAN_NUMBER = "Please give the PAN number for this record";
	/**
	 * Plain int values. Comparing GRAND_TOTAL_AMOUNT with a decimal amount widens it, so 50000
	 * becomes 50000.0 when compared with a double.
	 */
	public static final int GRAND_TOTAL_AMOUNT = 50000;
	public static final int TEN = 10;
	public static final int ZERO = 0;

	// Receipt messages
	public static final String CONFIRM_PAYMENT1 = "Confirm the amount received from customer is Rs ";
	/**
	 * CONFIRM_PAYMENT1 through CONFIRM_PAYMENT4 read as one sentence only when joined in order
	 * with the amount, the account number and the customer name between them. For example, "...is
	 * Rs " + 500 + "/- for the account # -" + ... works because the spaces at the fragment edges
	 * supply the word breaks.
	 */
	public static final String CONFIRM_PAYMENT2 = "/- for the account # -";
	public static final String CONFIRM_PAYMENT3 = " customer name ";
	public static final String CONFIRM_PAYMENT4 = ",and proceed to print receipt. ";
	/**
	 * Joined around an amount, FAILURE_PAYMENT1 + 500 + FAILURE_PAYMENT2 reads "Receipt for amount
	 * of Rs 500 is NOT SUBMITTED".
	 */
	public static final String FAILURE_PAYMENT1 = "Receipt for amount of Rs ";
	public static final String FAILURE_PAYMENT2 = " is NOT SUBMITTED";
	/**
	 * Three fragments that wrap a receipt number, then the email and mobile values, with their own
	 * leading and trailing spaces.
	 */
	public static final String RECEIPT_WITHOUT_PRINT1 = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : ";
	public static final String RECEIPT_WITHOUT_PRINT2 = " Emailed and SMS sent to : ";
	public static final String RECEIPT_WITHOUT_PRINT3 = " respectively.";
	public static final String SUCCESSFULL_INSERT_MESSAGE = "Receipts details saved.";

	// Registration result string
	public static final String SUCCESS_REGISTRTION = "Registration Successfully Done";
	/**
	 * Ends with a space so that a mobile number appended directly after it reads as a separate
	 * word.
	 */
	public static final String RESEND_VERIFICATION_CODE_SUCCESS_MESS = "Verification code has been sent to mobile number ";

	public static final String DOCUMENTS_CAPTURED = "Document Saved";

	public static final String PROFILE_IDENTIFICATION_DOCS = "profileIdentificationDocs";

	/*
	 * Addreess pojo initialization
	 */
	public static final String ADDRESS_LINE_2_POST = "addressLine2";
	/**
	 * Member names for each address entry; ADDRESS_LIST_POST names the list that holds them.
	 */
	public static final String ADDRESS_LINE_1_POST = "addressLine1";
	public static final String ADDRESS_LIST_POST = "address";
	public static final String ADDRESS_LOCATION_ID_POST = "locationId";
	public static final String ADDRESS_LINE_3_POST = "addressLine3";

	/*
	 * Post Pojo Bank Details.
	 */
	public static final String BANK_DETAILS_LIST_POST = "profileBankDetails";
	/**
	 * Member names for each entry under BANK_DETAILS_LIST_POST.
	 */
	public static final String BANK_ACCOUNT_NO_POST = "bankAccountNo";
	public static final String BRANCH_CODE_POST = "branchCode";
	public static final String BRANCH_CODE_TYPE_POST = "branchCodeType";
	public static final String BRANCH_NAME_POST = "branchName";
	public static final String PROFILE_BANK_MASTER_ID_POST = "profileBankMasterId";
	public static final String ACCOUNT_HOLDER_NAME_POST = "accountHolderName";
	public static final String PROFILE_IDENTIFICATIONS_POST = "profileIdentifications";
	public static final String PROFILE_IDENTIFICATION_TYPE_ID_POST = "profileIdentificationTypeId";
	public static final String PROFILE_IDENTIFICATION_DOC_TYPE_ID_POST = "profileIdentificationDocTypeId";
	public static final String PROFILE_IDENTIFICATION_DOCS__POST = "profileIdentificationDocs";
	public static final String FILE_NAME_POST = "fileName";
	public static final String PATH_POST = "path";

	// Placeholders in the file download URL
	public static final String FILE_NAME = "{fileName}";
	/**
	 * The literal tokens inside CommonECollectURLs.GET_IMAGE, braces included. Replacing "{path}"
	 * with docs and "{fileName}" with a.jpg gives ...get/file?path=docs&fileName=a.jpg.
	 */
	public static final String FILE_PATH = "{path}";

	/*
	 * Basic Details pojo.
	 */
	public static final String DOB_POST = "dateOfBirth";
	public static final String LAST_NAME_POST = "lastName";
	public static final String FIRST_NAME_POST = "firstName";
	public static final String MIDDLE_NAME_POST = "middleName";
	public static final String PROFILE_IMAGE_POST = "profileImage";
	public static final String ROLE_ID_POST = "roleId";
	/**
	 * PRIMARY_MOBILE_NUMBER_POST and PRIMARY_EMAIL_POST share their values with CONTACT_PS and
	 * EMAIL_PS above.
	 */
	public static final String PRIMARY_MOBILE_NUMBER_POST = "primaryMobileNumber";
	public static final String PRIMARY_EMAIL_POST = "primaryEMail";
	public static final String SECONDARY_MOBILE_NUMBER_POST = "secondaryContactNumber";

	public static final String HEADER_TEXT = "headerText";
	/**
	 * Same value as MESSAGE, so either constant reads the same key.
	 */
	public static final String MESSAGE_TEXT = "message";
	public static final String UPLOAD_PHOTO = "Please upload the photo which should be 1 MB in .jpg format";

	public static final String ENTER_ROLE = "Chose your role type";
	public static final String CITY = "city";

	public static final String AGENCY_CODE_PS = "organizationCode";
	public static final String AGENCY_NAME_PS = "firstName";
	public static final String ID_PROOF_PS = "identificationDoc";
	public static final String PROFILE_IMAGE_PS = "profileImage";
	/**
	 * The name, path and size keys repeat for the profile image and the ID proof, each pair of
	 * constants holding the same strings.
	 */
	public static final String PROFILE_IMAGE_NAME = "name";
	public static final String PROFILE_IMAGE_PATH = "path";
	public static final String PROFILE_IMAGE_SIZE = "size";
	public static final String IDENTIFICATION_DOC_TYPE_PS = "profileIdentificationDocType";
	public static final String PROFILE_ID_PROOF_NAME = "name";
	public static final String PROFILE_ID_PROOF_PATH = "path";
	public static final String PROFILE_ID_PROOF_SIZE = "size";


}
