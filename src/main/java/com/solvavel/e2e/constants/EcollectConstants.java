/*
 * Holds the e-collect endpoints as mutable static strings, each made by joining
 * E2EConstants.SERVER_URL with a fixed path. The field initialisers run once, when the class is
 * first used, so they capture whatever SERVER_URL holds at that moment. changeBaseUrl repeats
 * every assignment so the strings follow a later change of SERVER_URL. Callers read the fields
 * when they build a request, so the host they get depends on whether changeBaseUrl has run since
 * SERVER_URL last changed.
 */
package com.solvavel.e2e.constants;

public class EcollectConstants {

    // lead application status
    public static String CURRENT_APP_STATUS = E2EConstants.SERVER_URL + "/api/mvp/lead/getNextWorkFlowStatus";
    public static String SUBMIT_APPSTATUS = E2EConstants.SERVER_URL + "/api/mvp/lead/updateApplicationStatus";
    public static String ASSIGNEE_VALUES = E2EConstants.SERVER_URL + "/api/mvp/get/assignees";

    // trail (disposition)
    public static String DISP_CODE = E2EConstants.SERVER_URL + "/api/mvp/get/dispositionCodes";
    public static String DISP_CODE_GROUP = E2EConstants.SERVER_URL + "/api/mvp/get/dispositionGroups";
    public static String TRAIL_SUBMIT = E2EConstants.SERVER_URL + "/api/mvp/add/feedback";
    public static String TRAIL_HISTORY = E2EConstants.SERVER_URL + "/api/mvp/feedback/history";

    // geo tagging and trip
    public static String POSTGEOLOCATION = E2EConstants.SERVER_URL + "/api/mvp/add/geoTagDetails";
    public static String VIEW_GETFOSTRACKERLIST = E2EConstants.SERVER_URL + "/api/mvp/view/fostrackerlist";
    /**
     * Ends in an open query parameter, so the caller appends the role value directly and the
     * string is not a usable request on its own.
     */
    public static String GET_USER_DETAILS_TRIP = E2EConstants.SERVER_URL + "/api/mvp/get/usersByRole?role=";

    // my performance
    public static String GET_MYPERFORMANCE_TILLDATE = E2EConstants.SERVER_URL + "/api/mvp/performance/tilldate";
    public static String GET_MYPERFORMANCE_TILLMONTH = E2EConstants.SERVER_URL + "/api/mvp/performance/tillmonth";
    public static String GET_MYPERFORMANCE_QUEUE = E2EConstants.SERVER_URL + "/api/mvp/performance/queue";

    // e-collect receipts
    public static String GETACCOUNTDETAILS_ECOLLECT = E2EConstants.SERVER_URL + "/api/mvp/ecollect/accountdetails?accountNo=";
    public static String POSTRECEIPT = E2EConstants.SERVER_URL + "/api/mvp/ecollect/add/receipt";
    public static String SEND_EMAIL = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receipt/email?receiptId=";
    public static String SEND_SMS = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receipt/sms?receiptId=";
    public static String MY_RECEIPT_SEARCH_RESULT = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receipt/search";
    public static String GET_BRANCH = E2EConstants.SERVER_URL + "/api/mvp/ecollect/get/branch";
    public static String GETRECEIPTSALLOCATIONS = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receiptsallocations";
    public static String GETACCOUNTSALLOCATIONS = E2EConstants.SERVER_URL + "/api/mvp/ecollect/accountsallocations";
    public static String UPLOADPAYEEDOCUMENT = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";

    /**
     * Reassigns every field above from the current SERVER_URL, so it must be called after
     * SERVER_URL changes. Nothing here depends on earlier values, so calling it twice with the
     * same SERVER_URL gives the same strings.
     */
    public static void changeBaseUrl() {
        CURRENT_APP_STATUS = E2EConstants.SERVER_URL + "/api/mvp/lead/getNextWorkFlowStatus";
        SUBMIT_APPSTATUS = E2EConstants.SERVER_URL + "/api/mvp/lead/updateApplicationStatus";
        ASSIGNEE_VALUES = E2EConstants.SERVER_URL + "/api/mvp/get/assignees";

        DISP_CODE = E2EConstants.SERVER_URL + "/api/mvp/get/dispositionCodes";
        DISP_CODE_GROUP = E2EConstants.SERVER_URL + "/api/mvp/get/dispositionGroups";
        TRAIL_SUBMIT = E2EConstants.SERVER_URL + "/api/mvp/add/feedback";
        TRAIL_HISTORY = E2EConstants.SERVER_URL + "/api/mvp/feedback/history";

        POSTGEOLOCATION = E2EConstants.SERVER_URL + "/api/mvp/add/geoTagDetails";
        VIEW_GETFOSTRACKERLIST = E2EConstants.SERVER_URL + "/api/mvp/view/fostrackerlist";
        GET_USER_DETAILS_TRIP = E2EConstants.SERVER_URL + "/api/mvp/get/usersByRole?role=";

        GET_MYPERFORMANCE_TILLDATE = E2EConstants.SERVER_URL + "/api/mvp/performance/tilldate";
        GET_MYPERFORMANCE_TILLMONTH = E2EConstants.SERVER_URL + "/api/mvp/performance/tillmonth";
        GET_MYPERFORMANCE_QUEUE = E2EConstants.SERVER_URL + "/api/mvp/performance/queue";

        GETACCOUNTDETAILS_ECOLLECT = E2EConstants.SERVER_URL + "/api/mvp/ecollect/accountdetails?accountNo=";
        POSTRECEIPT = E2EConstants.SERVER_URL + "/api/mvp/ecollect/add/receipt";
        SEND_EMAIL = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receipt/email?receiptId=";
        SEND_SMS = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receipt/sms?receiptId=";
        MY_RECEIPT_SEARCH_RESULT = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receipt/search";
        GET_BRANCH = E2EConstants.SERVER_URL + "/api/mvp/ecollect/get/branch";
        GETRECEIPTSALLOCATIONS = E2EConstants.SERVER_URL + "/api/mvp/ecollect/receiptsallocations";
        GETACCOUNTSALLOCATIONS = E2EConstants.SERVER_URL + "/api/mvp/ecollect/accountsallocations";
        UPLOADPAYEEDOCUMENT = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
    }
}
