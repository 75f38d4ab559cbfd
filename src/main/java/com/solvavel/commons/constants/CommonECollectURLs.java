/*
 * Holds server endpoint addresses as mutable static strings, most built by appending a path to
 * E2EConstants.SERVER_URL when the class initializes. changeBaseURl later rebuilds every address
 * from the SERVER_URL value read at that moment, and changes the login, profile and basic-details
 * paths along the way. Code that copies one of these fields into its own variable keeps the old
 * address after that call, so read the field when the request is made.
 */
package com.solvavel.commons.constants;

import com.solvavel.e2e.constants.E2EConstants;

/**
 * <p>
 * Preparing Set of constants which are used in common across the Classes
 * </p>
 */
public class CommonECollectURLs {

    // Main API call

    public static String LOGINPOSTURL = "https://203.0.113.10:8034/FlexAuthSalesPOC/connect/token";
    /**
     * GET_MY_PROFILE and GET_BASICDETAILS start as the same address and diverge after
     * changeBaseURl.
     */
    public static String GET_MY_PROFILE = E2EConstants.SERVER_URL + "/api/mvp/um/loggedinuser/details";
    public static String GETROLES = E2EConstants.SERVER_URL + "/api/Account/member/getRoles";
    public static String GETVERIFICATIONDOCUMENTLIST = E2EConstants.SERVER_URL + "/api/mvp/lead/master/getdocs";
    /**
     * This URL, UPDATE_MOBILENO_WITH_OTP, REG_VERIFICATION_CODE and RESEND_VERIFICATION_CODE end
     * at "=", so the value goes straight after it. Appending 482910 gives ...?OTP=482910; a value
     * containing & or a space would need encoding first.
     */
    public static String VALIDATEAGENCYCODE = E2EConstants.SERVER_URL + "/api/mvp/registration/searchAgencies?searchparam=";
    /**
     * Both upload fields point to the same endpoint.
     */
    public static String UPLOAD_PROFILE_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
    public static String UPLOAD_IDPROOF_DOCS = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
    public static String CREATE_USER_REGISTER = E2EConstants.SERVER_URL + "/api/account/register";
    public static String SEND_DEVICE_ID = E2EConstants.SERVER_URL + "/api/Account/saveDevice";
    public static String GET_TOKEN = E2EConstants.SERVER_URL + "/Token";
    public static String POST_REGISTRATION_DATA = E2EConstants.SERVER_URL + "/api/mvp/create/fos";
    public static String POST_EMAIL_TO_SERVER_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/Account/ForgotPassword/Mobile";
    public static String POST_OTP_TO_SERVER_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/Account/validateForgotPasswordOTP";
    public static String RESET_PASSWORD_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/Account/ResetPassword/mobile";
    public static String GET_BASICDETAILS = E2EConstants.SERVER_URL + "/api/mvp/um/loggedinuser/details";
    /**
     * The trailing slash means a value appended directly becomes the last path segment.
     */
    public static String REQUEST_FOR_UPDATE_MOBILENO = E2EConstants.SERVER_URL + "/api/mvp/account/profile/member/edit/";
    public static String REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL = E2EConstants.SERVER_URL + "/api/mvp/agent/editBasicDetails";
    public static String UPDATE_MOBILENO_WITH_OTP = E2EConstants.SERVER_URL + "/api/mvp/agent/validateProfileSettingOtp?OTP=";
    public static String CHANGE_PASSWORD = E2EConstants.SERVER_URL + "/api/Account/ChangePassword";
    /**
     * {path} and {fileName} are replaced using the FILE_PATH and FILE_NAME tokens in
     * CommonECollectConstants.
     */
    public static String GET_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/get/file?path={path}&fileName={fileName}";
    public static String REG_VERIFICATION_CODE = E2EConstants.SERVER_URL + "/api/mvp/verifyotp/fos?OTP=";
    public static String RESEND_VERIFICATION_CODE = E2EConstants.SERVER_URL + "/api/mvp/resendfosOTP?Id=";

    /**
     * Final literals, so unlike the addresses above these never change and are copied into callers
     * at compile time.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
    public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * Reassigns every address field, so it must run after E2EConstants.SERVER_URL holds the wanted
     * base. Calling it again repeats the same assignments with whatever base is current.
     */
    public static void changeBaseURl() {

        // LOGINPOSTURL switches from its fixed initial address to one built from SERVER_URL.
        LOGINPOSTURL = E2EConstants.SERVER_URL + "/token";
        // Only this path, LOGINPOSTURL and GET_BASICDETAILS differ from their initial values;
        // every other field is rebuilt with an unchanged path.
        GET_MY_PROFILE = E2EConstants.SERVER_URL + "/api/Account/api/mvp/member/my";
        GETROLES = E2EConstants.SERVER_URL + "/api/Account/member/getRoles";
        GETVERIFICATIONDOCUMENTLIST = E2EConstants.SERVER_URL + "/api/mvp/lead/master/getdocs";
        VALIDATEAGENCYCODE = E2EConstants.SERVER_URL + "/api/mvp/registration/searchAgencies?searchparam=";
        UPLOAD_PROFILE_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
        UPLOAD_IDPROOF_DOCS = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
        CREATE_USER_REGISTER = E2EConstants.SERVER_URL + "/api/account/register";
        SEND_DEVICE_ID = E2EConstants.SERVER_URL + "/api/Account/saveDevice";
        GET_TOKEN = E2EConstants.SERVER_URL + "/Token";
        POST_REGISTRATION_DATA = E2EConstants.SERVER_URL + "/api/mvp/create/fos";
        POST_EMAIL_TO_SERVER_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/Account/ForgotPassword/Mobile";
        POST_OTP_TO_SERVER_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/Account/validateForgotPasswordOTP";
        RESET_PASSWORD_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/Account/ResetPassword/mobile";
        // Gives basic details a path of its own, no longer shared with GET_MY_PROFILE.
        GET_BASICDETAILS = E2EConstants.SERVER_URL + "/api/mvp/agent/viewbasicdetails";
        REQUEST_FOR_UPDATE_MOBILENO = E2EConstants.SERVER_URL + "/api/mvp/account/profile/member/edit/";
        REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL = E2EConstants.SERVER_URL + "/api/mvp/agent/editBasicDetails";
        UPDATE_MOBILENO_WITH_OTP = E2EConstants.SERVER_URL + "/api/mvp/agent/validateProfileSettingOtp?OTP=";
        CHANGE_PASSWORD = E2EConstants.SERVER_URL + "/api/Account/ChangePassword";
        GET_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/get/file?path={path}&fileName={fileName}";
        REG_VERIFICATION_CODE = E2EConstants.SERVER_URL + "/api/mvp/verifyotp/fos?OTP=";
        RESEND_VERIFICATION_CODE = E2EConstants.SERVER_URL + "/api/mvp/resendfosOTP?Id=";
    }
}
