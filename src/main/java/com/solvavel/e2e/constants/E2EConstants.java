/*
 * Keeps the app's server endpoint URLs, user-facing message texts, identifier strings and a few
 * mutable flags as static fields of one class. Each endpoint field is built by appending a path to
 * SERVER_URL when the class initialises, so they all start out on the host held in
 * ENTIGER_SALES_POC. Reassigning SERVER_URL alone changes none of them. A caller must set
 * SERVER_URL first and then call changeBaseUrl, which rebuilds the endpoint fields from the new
 * base and then calls EcollectConstants.changeBaseUrl. Several rebuilt paths differ from their
 * initial ones, so some values depend on whether changeBaseUrl has run.
 */
package com.solvavel.e2e.constants;

/**
 * Has only static members, so callers read the fields through the class name. The URL fields and
 * flags are non-final so that changeBaseUrl and other code can reassign them at run time.
 */
public class E2EConstants {

    /**
     * These two store names are distinct strings, so data kept under SHAREDPREF_NAME and data kept
     * under BEFORE_SHAREDPREF_NAME stay apart.
     */
    public static final String SHAREDPREF_NAME = "LevelData";
    public static final String BEFORE_SHAREDPREF_NAME = "BeforeLevelData";

    // ensource
    public static String ENTIGER_SALES_POC = "https://203.0.113.10:8034/ENTigerSalesPOC";
    /**
     * changeBaseUrl never reads the host constants. They only affect endpoints by being assigned
     * to SERVER_URL before changeBaseUrl is called.
     */
    public static String ENSOURCE_UMEED = "https://203.0.113.11:6001/Flex5WebApi";



    public static String ENTIGER_UMEED = "https://203.0.113.12/ENTigerUmmeed";
    public static String ENTIGER_UMEED_QA = "https://203.0.113.12/entigerummeed";
    public static String ENTIGER_FE = "https://203.0.113.12:8060";
    public static String ENTIGER_UMEED_PROD = "https://203.0.113.13:8090";


    public static String ENTIGER_UMEED_UAT = "https://203.0.113.14:8090";

    /**
     * Java runs static initialisers in textual order, so every field below that reads SERVER_URL
     * captures this value once at class load. Assigning a different host here changes the starting
     * base of all of them.
     */
    public static String SERVER_URL = ENTIGER_SALES_POC;
    /**
     * SERVER_URL carries no trailing slash and each path starts with "/", so the join has exactly
     * one slash, giving ".../ENTigerSalesPOC/api/mvp/get/basebranches". A base ending in "/" would
     * produce a double slash in every endpoint.
     */
    public static String BRANCH_HUB = SERVER_URL +"/api/mvp/get/basebranches";
    /**
     * Final and independent of SERVER_URL, so changeBaseUrl leaves it alone.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

    public static String LOGIN_GEO_LOCATION = SERVER_URL + "/api/mvp/add/LoginFirstgeoTagDetails";
    public static String LOGIN_ATTENDENCE_GEO_LOCATION = SERVER_URL + "/api/mvp/add/userattendance";
    public static String LOGOUT_ATTENDENCE_GEO_LOCATION = SERVER_URL + "/api/mvp/edit/userattendance";

    /**
     * Ends in "/", so the caller appends a path segment. Endpoints ending in "=" instead take an
     * appended query value.
     */
    public static String GET_PROPERTY_USAGE = SERVER_URL + "/api/mvp/Lead/GetPropertyUsage/list/";
    public static String POST_FIR_DROPDOWN_VALUES = SERVER_URL + "/api/mvp/Lead/GetAllFirDropDowns";
    public static String POST_UPLOAD_DOC = SERVER_URL + "/api/mvp/lead/uploadDocs";

    /**
     * The caller appends the query value directly. Appending "5" yields
     * ".../primaryCategoryItems?categoryMasterId=5", and the value must already be URL-encoded.
     */
    public static String GET_PRODUCTS = SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
    public static String GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "/api/mvp/lead/getBusinessType?productId=";
    /**
     * Unlike its neighbours, this path has no "/api/mvp" prefix and resolves directly under the
     * base.
     */
    public static String GET_CUSTOM_FIELD = SERVER_URL + "/GetLeadfields?subProductId=";
    public static String POST_ADDLEAD_DATA = SERVER_URL + "/api/mvp/lead/add?SendOtp=";

    public static String UPDATE_LEAD = SERVER_URL + "/api/mvp/lead/update?level=";
    public static String GET_OTP = SERVER_URL + "/api/mvp/lead/verify/lead/otp?OTP=";
    public static String RESEND_OTP = SERVER_URL + "/api/mvp/resendOTP?Id=";
    public static String GET_LIST_OF_DOCUMENTS = SERVER_URL + "/api/mvp/lead/getleaddocdetails?subProductId=";

    public static String GET_PROFILE_ROLE = SERVER_URL + "/api/mvp/agent/viewbasicdetails";

    /**
     * changeBaseUrl replaces this with ".../api/mvp/account/upload/file", so the upload target
     * differs before and after a rebuild.
     */
    public static String UPLOAD_DOCUMENT = SERVER_URL + "/api/mvp/lead/upload/file";
    //my contact

    public static String POST_ADD_CONTACT = SERVER_URL + "/api/mvp/add/contact";
    /**
     * After changeBaseUrl this becomes ".../api/mvp/search/contact?SearchParameter=", which
     * carries a query parameter. Callers of this field see either form depending on whether a
     * rebuild has happened.
     */
    public static String POST_SEARCH_CONTACT = SERVER_URL + "/api/mvp/search/Contact";
    public static String GET_VIEW_CONTACT_BY_ID = SERVER_URL + "/api/mvp/view/contact/";
    public static String PUT_EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
    public static String GET_VIEW_LASTFIVE_CONTACT = SERVER_URL + "/api/mvp/view/five/contact";

    //FAQS
    public static String POST_SEARCH_FAQS = SERVER_URL + "/api/mvp/search/faq?searchParameter=";
    public static String GET_VIEW_FAQS_BY_ID = SERVER_URL + "/api/mvp/view/faq/";
    public static String GET_VIEW_FAQS = SERVER_URL + "/api/mvp/faq/list";

    //PRODUCT / PROGRAM

    public static String GET_VIEW_LAST_FIVE_PROGRAM = SERVER_URL + "/api/mvp/product/program/view/five";
    /**
     * changeBaseUrl rebuilds this under "/api/mvp/product/program/search?SearchParameter=", so the
     * path and parameter name both change after a rebuild.
     */
    public static String POST_SEARCH_PRODUCT_PROGRAM = SERVER_URL + "/api/mvp/search/getsearchproductprogram?ProductName=";
    public static String GET_VIEW_PRODUCT_BY_ID = SERVER_URL + "/api/mvp/product/program/view/";


    public static String POST_SEARCH_MYLEAD = SERVER_URL + "/api/mvp/lead/search";

    public static String GET_VIEW_MYLEAD = SERVER_URL + "/api/mvp/lead/view/";
    public static String IS_LEAD_VERIFIED = SERVER_URL + "/api/mvp/lead/IsVerified/";
    /**
     * After changeBaseUrl this becomes ".../api/mvp/lead/view/doc/", which ends in a slash and
     * expects an appended segment.
     */
    public static String GET_PREVIEW_DOC = SERVER_URL + "/api/mvp/lead/getleaddocument";
    public static String PUT_UPDATE_ACTION = SERVER_URL + "/api/mvp/lead/update/action";
    /**
     * Holds a literal "{fileName}" placeholder that the caller must substitute, so "a.pdf" gives
     * ".../download/file?fileName=a.pdf". The rebuilt form from changeBaseUrl has both "{path}"
     * and "{fileName}" placeholders.
     */
    public static String GET_FILE = SERVER_URL + "/api/mvp/lead/download/file?fileName={fileName}";




    public static String GET_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentUpdates";
    /**
     * The search text is appended after "searchLead=", so a term containing spaces or "&" must be
     * encoded first.
     */
    public static String SEARCH_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentsearchlead?searchLead=";
    public static String SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leaddocsSearch?searchparam=";
    public static String UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leadUploadDocs";



    public static String POST_LOAN_ELIGIBILITY_DATA = SERVER_URL +"/api/mvp/loaneligibility";
    public static String GET_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/Search";
    public static String GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "/api/mvp/lead/myappointmentscount";
    public static String SEARCH_MY_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/QuickSearch?quickSearch=";

    /**
     * Each of these master lookups ends in "search=" and takes the search text appended.
     */
    public static String GET_COUNTYS = SERVER_URL + "/api/mvp/search/CountryMaster?search=";
    public static String GET_AREA = SERVER_URL + "/api/mvp/search/AreaMaster?search=";
    public static String GET_BANKNAME_LIST = SERVER_URL +"/api/mvp/lead/getBankName";
    public static String GET_STATES = SERVER_URL +"/api/mvp/search/StateMaster?search=";
    public static String GET_CITYS = SERVER_URL + "/api/mvp/search/CityMaster?search=";
    public static String GET_REGIONS = SERVER_URL + "/api/mvp/search/RegionMaster?search=";
    public static String GET_MYLEAD_SUMMARY = SERVER_URL + "/api/mvp/leadSummary?Id=";

    public static String GET_BRANCH_PREFS = SERVER_URL +"/api/mvp/Branch/weblist";
    public static String GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "/api/mvp/search/LeadSourceMaster?search=";


    public static String GET_MACHINE_TYPE = SERVER_URL + "/api/mvp/Machine/MachineType";
    /**
     * The machine lookups each end in a query key waiting for one appended value.
     */
    public static String GET_MACHINE_MANUFACTURER = SERVER_URL + "/api/mvp/Machine/MachineManufacturer?machineType=";
    public static String GET_MACHINE_DEALER  = SERVER_URL + "/api/mvp/Machine/MachineDealer?manufacturer=";
    public static String GET_MACHINE_MODEL  = SERVER_URL + "/api/mvp/Machine/MachineModel?dealerName=";
    public static String GET_AREA_BY_PINCODE  = SERVER_URL + "/api/mvp/AreasByPincode?pincode=";


    public static String POST_REGISTER_NEW_DEVICE = SERVER_URL + "/api/Account/RegisterNewDeviceFragment/VerifyUsername";
    public static String POST_REGISTER_NEW_DEVICE_OTP_IMEI = SERVER_URL + "/api/Account/RegisterNewDeviceFragment/VerifyOTPOfNewDevice";
    /**
     * The device id is appended after "deviceId=".
     */
    public static String POST_DEVICEID_AFTERLOGIN = SERVER_URL + "/api/Account/api/mvp/VerifyDeviceId?deviceId=";

    public static String GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "/api/mvp/LoanPeriodMaster/LoanPeriods?productId=";

    public static String POST_EKYC_OTP_REQUEST = SERVER_URL + "/api/mvp/ekycprocessOTPRequest";
    public static String POST_EKYC_OTP_VERIFICATION = SERVER_URL + "/api/mvp/ekycProcessRequest";

    public static String GET_SEARCH_MY_LEADS = SERVER_URL + "/api/mvp/lead/searchLeads";
    public static String GET_SEARCH_MY_QUEUE = SERVER_URL + "/api/mvp/lead/myqueue";


    public static String GET_TEMPLATE_ID =  SERVER_URL + "/api/mvp/dfb/gettemplatebytemplatecontext?context=";
    public static String GET_TEMPLATE = SERVER_URL + "/api/mvp/dfb/get/getDFBTemplate/?id=";
    public static String GET_CATEGORY_ID_BY_PARENT_ID = SERVER_URL +"/api/mvp/get/secondaryCategoryItemByParentId?parentId=";

    public static String GET_FIR_REPORT = SERVER_URL +"/api/mvp/Lead/GetFIRResult";


    public static String ADD_LEAD_UMEED =  SERVER_URL + "/api/mvp/lead/addLead";
    public static String GET_LEAD_BY_ID=  SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
    /**
     * Same URL as GET_LEAD_BY_ID. changeBaseUrl resets both fields, so they stay equal after a
     * rebuild.
     */
    public static String GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS=  SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
    public static String EDIT_LEAD_UMEED =  SERVER_URL + "/api/mvp/lead/editLead";

    public static String DELETE_CONTACT =  SERVER_URL + "/api/mvp/delete/contact";
    /**
     * Same path as PUT_EDIT_CONTACT, and both are rebuilt identically.
     */
    public static String EDIT_CONTACT =  SERVER_URL + "/api/mvp/edit/contact";
    public static String GET_STATES_MASTER =  SERVER_URL + "/api/mvp/get/states";
    /**
     * Ends in "/", so the value goes in as a path segment rather than a query parameter.
     */
    public static String GET_CITY_MASTER =  SERVER_URL + "/api/mvp/collectionstaff/CitiesByState/";



    public static String VIEW_CONTACT =  SERVER_URL + "/api/mvp/contact/";
    public static String UPDATE_LEAD_STATUS =  SERVER_URL + "/api/mvp/lead/UpdateLeadStatus";


    public static String GET_TODAYS_APPOINTMENT =  SERVER_URL + "/api/mvp/lead/getmyappointments";
    public static String GET_UPCOMING_MONTHS_APPOINTMENT =  SERVER_URL + "/api/mvp/lead/getmyupcomingappointments";

    public static String GET_KYN =  SERVER_URL + "/api/mvp/lead/getleadkyn";



    public static String GET_ALL_ASSIGN_PROGRAM =  SERVER_URL + "/api/mvp/lead/queuenotification";

    public static String SEND_USER_LOCATIONS =  SERVER_URL + "/api/mvp/geopostloggedinusercurrentlocation";
    public static String SEARCH_USER_CURRENT_LOCATION =  SERVER_URL + "/api/mvp/geosearchusercurrentlocation";

    // Title Verification

    public static String GET_TITLE_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadTitleVerification";
    public static String ADD_TITLE_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addleadtitleverification";

    public static String ADD_VALUATION_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addLeadvaluation";
    public static String GET_VALUATION_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadvaluation";

    public static String GET_PD_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadPersonalDiscussion";
    public static String ADD_PD_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addleadpersonaldiscussion";


    /**
     * Starts on a fixed host rather than SERVER_URL. changeBaseUrl reassigns it to SERVER_URL plus
     * the same path, so after a rebuild it follows the chosen base.
     */
    public static String GET_LEAD_DOCUMENT_LIST = "https://services.example/e2emvpservices/api/mvp/account/profile/master/identificationtypes";
    public static String UPLOADLEADDOC = "https://services.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc";
    public static final String EDIT_CONTACT_SUCC_MSG = "Contact details updated successfully";

    /**
     * Typed as CharSequence rather than String. A String value satisfies that type, but code that
     * needs a String must convert it.
     */
    public static final CharSequence NO_DOCS_AVAILABLE = "No documents are available to upload";


    public static final String SAVE_ERROR = "Error while saving data";
    public static final String CREATING_VIEWS_ERROR = "Error while creating views";
    public static final String SHAREDPREF_ERROR = "Error while extracting data from shared pref";
    public static final String SET_DATA_ERROR = "Error while setting data to views";
    public static final String OBJ_TO_JSON_ERR = "Error while convert Object to JSON";
    public static final String JSON_TO_OBJ_ERR = "Error while convert JSON to Object";

    public static final String UPLOAD_DOCS_SUCCESS_MSG = "Documents uploaded successfully..!";
    public static final String EMAIL_VALID_MSG = "Please enter valid Email Id";
    public static final String MANDATORY_FIELD = "Please enter the mandatory values marked in red below.";
    public static final String LEAD_SAVED_MSG = "Lead details saved successfully.";
    public static final String LEVEL1_SAVED_MSG = "Lead(Level-1) details saved successfully.";
    public static final String LEVEL2_SAVED_MSG = "Lead(Level-2) details saved successfully.";
    public static final String LEVEL3_SAVED_MSG = "Lead(Level-3) details saved successfully.";
    public static final String SELECT_PRO_ERR = "Please select the Product name";
    public static final String SELECT_SUB_PRO_ERR = "Please select the Sub Product name";
    /**
     * Only the text; nothing here enforces the 10-digit rule it states.
     */
    public static final String MOBILE_VALID_MSG = "Mobile number should be 10 digits only";
    public static final String NO_DOC_FOUND = "No documents found!";
    public static final String SMS_FAILED_MSG = "SMS failed, please try again later!";
    public static final String ENTER_SEARCH_STRING = "Please enter product name/contact name";
    public static final String TOAST_SEARCH_CONTACT = "No data found!";
    public static final String SEARCH_ERR_LEAD = "Please enter mobile no/applicant name";
    public static final String NO_CONTACT_DETAILS_MSG = "Contact details are not available";
    public static final String ENTER_VALID_OPT_MSG = "Please enter valid OTP.";
    public static final String CONTACT_HIDDEN_MSG = "Contact hidden successfully... ";
    public static final String CONTACT_UNHIDDEN_MSG = "Contact(s) unhidden successfully... ";
    public static final String TOAST_RECENT_UPDATE_MSG = "No recent updates!";
    public static final String ERR_SEARCH_RECENT_UPDATES = "Please enter lead name/product name";
    public static final String MANDATORY_FIELDS_ERR = "Please fill all mandatory fields";
    /**
     * Identifier-style values rather than display text. Changing one of these strings changes
     * every comparison or lookup made against it.
     */
    public static final String HOME = "dashBoard";
    public static final String ACTION_NEEDED = "actionNeeded";
    public static final String FROM_MYLEADS = "myleads";
    public static final String FROM_ADDLEADS = "addleads";
    public static final String FROM_APPOINTMENT_DATE = "appointmentFrom";
    public static final String TO_APPOINTMENT_DATE = "appointmentTo";
    public static final String FROM_APPLICATION_DATE = "doaFrom";
    public static final String TO_APPLICATION_DATE = "doaTo";
    /**
     * The range lives only in this text. Any check that enforces 21 to 60 must be kept in step by
     * hand.
     */
    public static final String APP_AGE_ERR_MSG = "Applicants Age should be between 21 and 60.";
    /**
     * Uses Indian digit grouping, so "10,00,000" is one million and "25,000" is twenty-five
     * thousand.
     */
    public static final String GROSS_MONTHLY_INCOME_ERR_MSG = "Gross monthly income should be between 25,000 and 10,00,000.";
    public static final String TOTAL_CURRENT_EMIS_ERR_MSG = "Total current emi's should be between 0 and 5,00,000.";
    public static final String INTEREST_RATE_ERR_MSG = "Interest rate should be between 0 and 20.";
    /**
     * Read with INTEREST_RATE_ERR_MSG, this gives zero its own message apart from the 0 to 20
     * range message.
     */
    public static final String INTEREST_RATE_ERR = "Interest rate should not be  0.";
    /**
     * The stated 0 to 240 bound exists only in this text.
     */
    public static final String LOAN_TERM_ERR_MSG = "Loan Term should be between 0 and 240.";
    public static final String EGL_ERRORMESSAGE = "EGL is not supported in mobile. Please add EGL leads from browser";
    public static final String EGL_MYLEAD_VIEWMESSAGE = "EGL is not supported in mobile. Please view EGL leads from browser";
    public static final String EMP_STATUS_ERR_MSG = "Employment status is mandatory";
    public static final String OPT_MSG = "Enter the OTP number sent to your lead's phone";
    public static final String NO = "No";
    /**
     * NOT_FOUND and TOAST_SEARCH_CONTACT carry different texts for the empty-result case.
     */
    public static final String NOT_FOUND = "No records found!";

    public static final String VALIDATE_ERROR = "Error while validating data";


    public static final String YES = "Yes";

    //Bank statement

    public static final String FIR = "FIR";
    public static final String BANK_STATEMENT = "Bank Statement";
    public static final String INCOME_PROOF = "Income Proof";
    public static final String ID_PROOF = "ID Proof";
    public static final String RESIDENT_PROOF = "Residence Proof";
    /**
     * The value is "subProductName" even though the constant's name ends in ID. PRODUCT_ID below
     * likewise holds "productName", while PRODUCTID holds "productId".
     */
    public static final String SUB_PRODUCT_ID = "subProductName";
    public static final String PRODUCT_ID = "productName";

    public static final String PRODUCTID = "productId";



    public static final String PREVIOUS_MESSAGE = "Are you sure you want to go to previous page ?";
    public static final String DASHBOARD_MESSAGE = "Are you sure you want to go to dashboard ?";

    /**
     * Lower-case step keys. They differ from the LEVEL1_SAVED_MSG style messages, which are
     * display text.
     */
    public static final String LEVEL1 = "level1";
    public static final String LEVEL2 = "level2";
    public static final String LEVEL3 = "level3";

    public static final String LEAD_CONTACTED_ONPHONE = "leadContactedOnPhone";
    public static final String APPLICATION_STATUS = "applicationStatus";

    public static final String EKYC_MSG = "Have you taken permission from customer to proceed for E-KYC? ";
    public static final String EKYC_MSG1 = "Please note that the OTP will be sent to the Aadhaar linked mobile number only.";
    /**
     * The minimum of 3 characters appears only in the message text.
     */
    public static final String PLEASE_ENTER_AT_LEAST = "Please enter minimum 3 characters to perform the action";
    public static final String LOAN_CONDITION_OK = "Condition satisfied";
    public static final String PRODUCT_POSITION = "productPosition";
    public static final String SUB_PRODUCT_POSITION = "subProductPosition";

    public static final String LOAN_AMOUNT = "loanAmount";

    public static final String INSERT_SIM_MSG = "Please insert the SIM";


    /**
     * Mutable, process-wide state that any code can read or overwrite. changeBaseUrl does not
     * touch it.
     */
    public static String value = "";

    /**
     * Starts at 0 and is shared by all readers. Nothing in this class resets it.
     */
    public static int ON_BACK_PRESSED = 0;

    /**
     * Shared counter-style state starting at 0. It is kept apart from the LEVEL1 to LEVEL3 string
     * keys.
     */
    public static  int LEVEL_INDICATOR = 0;





    public static void changeBaseUrl() {
        GET_PRODUCTS = SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
        GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "/api/mvp/lead/getBusinessType?productId=";
        GET_CUSTOM_FIELD = SERVER_URL + "/GetLeadfields?subProductId=";
        POST_ADDLEAD_DATA = SERVER_URL + "/api/mvp/lead/add?SendOtp=";

        UPDATE_LEAD = SERVER_URL + "/api/mvp/lead/update?level=";
        GET_OTP = SERVER_URL + "/api/mvp/lead/verify/lead/otp?OTP=";
        RESEND_OTP = SERVER_URL + "/api/mvp/resendOTP?Id=";
        GET_LIST_OF_DOCUMENTS = SERVER_URL + "/api/mvp/lead/getleaddocdetails?subProductId=";

        GET_PROFILE_ROLE = SERVER_URL + "/api/mvp/agent/viewbasicdetails";

        // This path differs from the field's initialiser ("/api/mvp/lead/upload/file"), so the
        // upload endpoint moves after the first rebuild.
        UPLOAD_DOCUMENT = SERVER_URL + "/api/mvp/account/upload/file";

        //my contact
        POST_ADD_CONTACT = SERVER_URL + "/api/mvp/add/contact";
        // Adds a "SearchParameter=" query that the initial value lacks. Code that builds the
        // contact search request sees a different URL shape after a rebuild.
        POST_SEARCH_CONTACT = SERVER_URL + "/api/mvp/search/contact?SearchParameter=";
        GET_VIEW_CONTACT_BY_ID = SERVER_URL + "/api/mvp/view/contact/";
        PUT_EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
        GET_VIEW_LASTFIVE_CONTACT = SERVER_URL + "/api/mvp/view/five/contact";

        //FAQS

        POST_SEARCH_FAQS = SERVER_URL + "/api/mvp/search/faq?searchParameter=";
        GET_VIEW_FAQS_BY_ID = SERVER_URL + "/api/mvp/view/faq/";
        GET_VIEW_FAQS = SERVER_URL + "/api/mvp/faq/list";

        //PRODUCT / PROGRAM

        GET_VIEW_LAST_FIVE_PROGRAM = SERVER_URL + "/api/mvp/product/program/view/five";
        // Replaces the initial "/search/getsearchproductprogram?ProductName=" with a different
        // path and parameter name.
        POST_SEARCH_PRODUCT_PROGRAM = SERVER_URL + "/api/mvp/product/program/search?SearchParameter=";
        GET_VIEW_PRODUCT_BY_ID = SERVER_URL + "/api/mvp/product/program/view/";

        //MY LEADS

        POST_SEARCH_MYLEAD = SERVER_URL + "/api/mvp/lead/search";
        GET_VIEW_MYLEAD = SERVER_URL + "/api/mvp/lead/view/";
        IS_LEAD_VERIFIED = SERVER_URL + "/api/mvp/lead/IsVerified/";
        // Replaces the initial "/lead/getleaddocument" with a slash-terminated path that expects
        // an appended segment.
        GET_PREVIEW_DOC = SERVER_URL + "/api/mvp/lead/view/doc/";
        PUT_UPDATE_ACTION = SERVER_URL + "/api/mvp/lead/update/action";

        // The rebuilt template adds a "{path}" placeholder, so substitution must fill two tokens
        // instead of one.
        GET_FILE = SERVER_URL + "/api/mvp/account/get/file?path={path}&fileName={fileName}";
        GET_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentUpdates";
        SEARCH_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentsearchlead?searchLead=";
        SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leaddocsSearch?searchparam=";
        UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leadUploadDocs";


        POST_LOAN_ELIGIBILITY_DATA = SERVER_URL + "/api/mvp/loaneligibility";
        GET_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/Search";
        GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "/api/mvp/lead/myappointmentscount";
        SEARCH_MY_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/QuickSearch?quickSearch=";

        GET_COUNTYS = SERVER_URL + "/api/mvp/search/CountryMaster?search=";
        GET_STATES = SERVER_URL + "/api/mvp/search/StateMaster?search=";
        GET_CITYS = SERVER_URL + "/api/mvp/search/CityMaster?search=";
        GET_REGIONS = SERVER_URL + "/api/mvp/search/RegionMaster?search=";
        GET_MYLEAD_SUMMARY = SERVER_URL + "/api/mvp/leadSummary?Id=";

        GET_BRANCH_PREFS = SERVER_URL + "/api/mvp/Branch/weblist";


        // Device-registration paths sit under "/api/Account" rather than "/api/mvp", and they are
        // rebuilt unchanged.
        POST_REGISTER_NEW_DEVICE = SERVER_URL + "/api/Account/RegisterNewDeviceFragment/VerifyUsername";
        POST_REGISTER_NEW_DEVICE_OTP_IMEI = SERVER_URL + "/api/Account/RegisterNewDeviceFragment/VerifyOTPOfNewDevice";
        POST_DEVICEID_AFTERLOGIN = SERVER_URL + "/api/Account/api/mvp/VerifyDeviceId?deviceId=";


        GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "/api/mvp/LoanPeriodMaster/LoanPeriods?productId=";



        GET_AREA = SERVER_URL + "/api/mvp/search/AreaMaster?search=";
        GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "/api/mvp/search/LeadSourceMaster?search=";
        GET_BANKNAME_LIST = SERVER_URL +"/api/mvp/lead/getBankName";

        GET_MACHINE_TYPE = SERVER_URL + "/api/mvp/Machine/MachineType";
        GET_MACHINE_MANUFACTURER = SERVER_URL + "/api/mvp/Machine/MachineManufacturer?machineType=";
        GET_MACHINE_DEALER  = SERVER_URL + "/api/mvp/Machine/MachineDealer?manufacturer=";
        GET_MACHINE_MODEL  = SERVER_URL + "/api/mvp/Machine/MachineModel?dealerName=";
        GET_AREA_BY_PINCODE  = SERVER_URL + "/api/mvp/AreasByPincode?pincode=";


        POST_EKYC_OTP_REQUEST = SERVER_URL + "/api/mvp/ekycprocessOTPRequest";
        POST_EKYC_OTP_VERIFICATION = SERVER_URL + "/api/mvp/ekycProcessRequest";


        GET_PROPERTY_USAGE = SERVER_URL + "/api/mvp/Lead/GetPropertyUsage/list/";
        POST_FIR_DROPDOWN_VALUES = SERVER_URL + "/api/mvp/Lead/GetAllFirDropDowns";
        POST_UPLOAD_DOC = SERVER_URL + "/api/mvp/lead/uploadDocs";

        // the constants above missed these, so they stayed on the old server
        BRANCH_HUB = SERVER_URL + "/api/mvp/get/basebranches";
        // Rebuilt with the same paths as their initialisers, so these change only their host.
        LOGIN_GEO_LOCATION = SERVER_URL + "/api/mvp/add/LoginFirstgeoTagDetails";
        LOGIN_ATTENDENCE_GEO_LOCATION = SERVER_URL + "/api/mvp/add/userattendance";
        LOGOUT_ATTENDENCE_GEO_LOCATION = SERVER_URL + "/api/mvp/edit/userattendance";
        GET_SEARCH_MY_LEADS = SERVER_URL + "/api/mvp/lead/searchLeads";
        GET_SEARCH_MY_QUEUE = SERVER_URL + "/api/mvp/lead/myqueue";
        GET_TEMPLATE_ID = SERVER_URL + "/api/mvp/dfb/gettemplatebytemplatecontext?context=";
        GET_TEMPLATE = SERVER_URL + "/api/mvp/dfb/get/getDFBTemplate/?id=";
        GET_CATEGORY_ID_BY_PARENT_ID = SERVER_URL + "/api/mvp/get/secondaryCategoryItemByParentId?parentId=";
        GET_FIR_REPORT = SERVER_URL + "/api/mvp/Lead/GetFIRResult";
        ADD_LEAD_UMEED = SERVER_URL + "/api/mvp/lead/addLead";
        GET_LEAD_BY_ID = SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
        GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS = SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
        EDIT_LEAD_UMEED = SERVER_URL + "/api/mvp/lead/editLead";
        DELETE_CONTACT = SERVER_URL + "/api/mvp/delete/contact";
        EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
        GET_STATES_MASTER = SERVER_URL + "/api/mvp/get/states";
        GET_CITY_MASTER = SERVER_URL + "/api/mvp/collectionstaff/CitiesByState/";
        VIEW_CONTACT = SERVER_URL + "/api/mvp/contact/";
        UPDATE_LEAD_STATUS = SERVER_URL + "/api/mvp/lead/UpdateLeadStatus";
        GET_TODAYS_APPOINTMENT = SERVER_URL + "/api/mvp/lead/getmyappointments";
        GET_UPCOMING_MONTHS_APPOINTMENT = SERVER_URL + "/api/mvp/lead/getmyupcomingappointments";
        GET_KYN = SERVER_URL + "/api/mvp/lead/getleadkyn";
        GET_ALL_ASSIGN_PROGRAM = SERVER_URL + "/api/mvp/lead/queuenotification";
        SEND_USER_LOCATIONS = SERVER_URL + "/api/mvp/geopostloggedinusercurrentlocation";
        SEARCH_USER_CURRENT_LOCATION = SERVER_URL + "/api/mvp/geosearchusercurrentlocation";
        GET_TITLE_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadTitleVerification";
        ADD_TITLE_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addleadtitleverification";
        ADD_VALUATION_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addLeadvaluation";
        GET_VALUATION_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadvaluation";
        GET_PD_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadPersonalDiscussion";
        ADD_PD_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addleadpersonaldiscussion";
        // These two start on a fixed host. After this line they resolve under SERVER_URL instead,
        // keeping the same path.
        GET_LEAD_DOCUMENT_LIST = SERVER_URL + "/api/mvp/account/profile/master/identificationtypes";
        UPLOADLEADDOC = SERVER_URL + "/api/mvp/account/profile/leaduploadidentificationdoc";

        // Runs last, after every field above has been reassigned from the new base.
        EcollectConstants.changeBaseUrl();
    }

    /**
     * Mutable flags and a counter shared across the app, starting false and 0. changeBaseUrl
     * leaves them unchanged.
     */
    public static boolean AREA_MYLEAD= false;
    public static int count = 0;

    /**
     * Four more flags alongside AREA_MYLEAD. Each starts false and has no reset in this class.
     */
    public static boolean AREA_MYLEAD_GUANATOR= false;
    public static boolean AREA_MYLEAD_COAPPLICANT_RESIDENCE= false;
    public static boolean AREA_MYLEAD_OFFICEAREA= false;
    public static boolean AREA_MYLEAD_DEALERAREA= false;

}
