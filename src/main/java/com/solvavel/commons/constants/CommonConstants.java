/*
 * Holds shared compile-time constants: user-facing message strings, a few string keys, two hex
 * colours, two opacity levels, HTTP status codes and a mobile-number length. Every field is a
 * static final String or primitive set from a literal, so the compiler copies the value into each
 * class that reads it. Changing a value here therefore needs those classes recompiled as well.
 */
package com.solvavel.commons.constants;

/**
 * <p>
 * Preparing Set of constants Values which are used in common Across the
 * Application
 * </p>
 */
public class CommonConstants {

    public static final String COMING_SOON = "Coming soon!!";
    public static final String CONFIRMATION_MESSAGE_LOGIN = "Are you sure you want to go to the login page ?";
    public static final String TARGET_ACTIVITY = "targetActivity";
    public static final String ONLINE_FEATURE_ERR_MESSAGE = "Need internet connection to complete this action.";
    public static final String TERMS_CONDITIONS = "Please agree to Terms and Conditions.";
    /**
     * Six-digit hex colours in #RRGGBB form, with no alpha component.
     */
    public static final String COLOR_RED = "#E96F5A";
    public static final String COLOR_GREEN = "#71b872";
    /**
     * Opacity levels on a 0 to 1 scale, where 1.0 is fully opaque; ALPHA_HALF holds 0.6 rather
     * than 0.5.
     */
    public static final float ALPHA_FULL = 1.0f;
    public static final float ALPHA_HALF = 0.6f;
    public static final String REGISTER_DEVICE = "The device is not registered,Please register device";
    public static final String ERROR_DESCRIPTION_NOT_VERIFIED = "Unauthorized : The user is not verified.";
    public static final String ERROR_DESCRIPTION_AWAITING_APPROVAL = "The user is awaiting approval.";
    public static final String DOC_CROP_FILE_PATH = "filePath";
    public static final String NO_INTERNET_CONNECTION = "Couldn't establish internet connection.";

    /*
     * API call status codes
     */

    public static final int NO_STATUS = 0;
    /**
     * Zero is not a valid HTTP status, so NO_STATUS cannot equal any of the codes that follow.
     * Those codes are not listed in numeric order.
     */
    public static final int OK = 200;
    public static final int CREATED = 201;
    public static final int ACCEPTED = 202;
    public static final int PARTIAL_ACCEPTED = 206;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int UN_AUTHORIZED = 401;
    public static final int NO_CONTENT = 204;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 503;
    public static final int DNS_LOOK_UP_FAILED = 502;

    /*
     * Displayed error messages
     */
    public static final String UN_AUTHORIZED_MESSAGE = "Access Denied. Un-Authorized user.";

    /**
     * Starts and ends with a space, which stays in the text wherever it is shown or joined.
     */
    public static final String INTERNAL_SERVER_ERROR_MESSAGE = " Unknown Error. Contact Administrator. ";
    public static final String NOT_FOUND_ERROR_MESSAGE = "File/URL not found. Contact Administrator. ";

    /**
     * A count of digits, so a number such as 1234567890 has exactly this length.
     */
    public static final int MOBILE_NO_LEN = 10;

    public static final String OTP_ERROR = "Enter the OTP";
    public static final String OTP_ERROR_DB = "Please enter valid OTP";
}
