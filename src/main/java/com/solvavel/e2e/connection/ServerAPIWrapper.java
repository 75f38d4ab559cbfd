/*
 * Builds and starts the app's HTTP calls. Each static method puts together a target URL, usually a
 * constant from E2EConstants or EcollectConstants with an id or query fragment appended. It adds a
 * "Bearer " authorization value, creates a new GetFromServer, PostToServer, PutToServer or
 * download object, calls execute on it and returns that same object. Most methods read the token
 * from the shared static HomeFragment.agentObj, so that object must hold a logged-in agent first;
 * a few take the token as a parameter, read E2EHelper.TOKEN, or send none. Many take an optional
 * Fragment and build the request object from it when it is non-null, falling back to the Context
 * otherwise. The class has no fields, so nothing carries over from one call to the next.
 */
package com.solvavel.e2e.connection;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.solvavel.commons.connection.AudioDownload;
import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetImageFromServer;
import com.solvavel.commons.connection.GetPdfFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.connection.PutToServer;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * MVP APIs
 */
public class ServerAPIWrapper implements HelperInterface {
    /**
     * Fetches the signed-in member's profile using the token passed in rather than
     * HomeFragment.agentObj, so it does not depend on that shared object being filled. A null
     * token still yields the header "Bearer null", because Java string concatenation turns a null
     * reference into that text.
     */
    public static GetFromServer getNameAndRole(Context context, String access_tokken) {
        // The address is written inline rather than taken from E2EConstants, so a change of server
        // host must also be made here and in the other inline URLs below.
        String url = "http://apidev.example/e2emvpservices/api/mvp/account/profile/member/my";
        String authenticate = "Bearer " + access_tokken;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url, authenticate);
        return getFromServer;
    }

    /**
     * Same shape as getNameAndRole but aimed at the fixed product-programs address; the token
     * again comes from the argument, not from the shared agent.
     */
    public static GetFromServer getProducts(Context context, String access_tokken) {
        String url = "http://apidev.example/e2emvpservices/api/mvp/merchandise/product/programs";
        String authenticate = "Bearer " + access_tokken;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url, authenticate);
        return getFromServer;
    }

    /**
     * Takes the complete URL from the caller and adds only the bearer header, so any query string
     * must already be assembled and encoded in url, since nothing here alters it.
     */
    public static GetFromServer getProductsDetails(Context context, String url, String access_tokken) {
        String authenticate = "Bearer " + access_tokken;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url, authenticate);
        return getFromServer;
    }

    /**
     * Body identical to getProductsDetails, with both URL and token supplied by the caller. It is
     * overloaded with getCities(Context, Fragment) further down, which instead reads the token
     * from HomeFragment.agentObj and uses the fixed E2EConstants.GET_CITYS address.
     */
    public static GetFromServer getCities(Context context, String url, String access_tokken) {
        String authenticate = "Bearer " + access_tokken;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url, authenticate);
        return getFromServer;
    }

    /**
     * Sends no bearer value at all. The execute arguments after the URL are a JSON content type
     * and two nulls, a layout unlike the two-argument (url, header) calls used elsewhere here. Any
     * change to this call means checking how GetFromServer reads each position.
     */
    public static GetFromServer getListOfDocsToUpload(Context context) {

        String url = E2EConstants.GET_LEAD_DOCUMENT_LIST;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url, "application/json; charset=UTF-8", null, null);
        return getFromServer;
    }

    /**
     * Uses the dedicated GetBranchLocationFromServer request type and passes only the caller's
     * full URL, with no authorization header, so it can run without a logged-in agent.
     */
    public static GetBranchLocationFromServer getBranchesAPi(Context context, String url) {

        GetBranchLocationFromServer getBranchLocationFromServer = new GetBranchLocationFromServer(context);
        getBranchLocationFromServer.execute(url);
        return getBranchLocationFromServer;
    }

    /**
     * The file list goes to the PostToServer constructor, while the content type and body slots
     * are null. A fifth execute argument carries the fixed text "LEAD UPLOAD DOC" after the URL
     * and bearer header.
     */
    public static PostToServer uploadLeadDocs(Context context, String access_token, List<File> file) {

        String url = E2EConstants.UPLOADLEADDOC;
        String authenticate = "Bearer " + access_token;
        PostToServer docUpload = new PostToServer(context, file);
        docUpload.execute(url, null, authenticate, null, "LEAD UPLOAD DOC");
        return docUpload;
    }

    /**
     * Posts with no body and no content type to a fixed lead address, taking the token from
     * E2EHelper.TOKEN instead of HomeFragment.agentObj. E2EHelper.POST_LEVEL_1 is passed as an
     * extra fifth argument to execute.
     */
    public static PostToServer storeLead(Context context) {

        String url = "http://apidev.example/e2emvpservices/api/mvp/account/profile/lead";
        String authenticate = "Bearer " + E2EHelper.TOKEN;
        PostToServer storeLead = new PostToServer(context);
        storeLead.execute(url, null, authenticate, null, E2EHelper.POST_LEVEL_1);
        return storeLead;
    }

    /**
     * Uses the same URL, token source and POST_LEVEL_1 argument as storeLead, so the two methods
     * issue identical requests.
     */
    public static PostToServer storeLeadStaticData(Context context) {

        String url = "http://apidev.example/e2emvpservices/api/mvp/account/profile/lead";
        String authenticate = "Bearer " + E2EHelper.TOKEN;
        PostToServer storeLead = new PostToServer(context);
        storeLead.execute(url, null, authenticate, null, E2EHelper.POST_LEVEL_1);
        return storeLead;
    }

    /**
     * Differs from the two lead posts above only in its inline address and in passing
     * E2EHelper.POST_LEVEL_2 as the fifth argument. The token again comes from E2EHelper.TOKEN.
     */
    public static PostToServer storeLeadDyanmicData(Context context) {

        String url = "http://apidev.example/e2emvpservices/api/mvp/trading/apply";
        String authenticate = "Bearer " + E2EHelper.TOKEN;
        PostToServer storeLead = new PostToServer(context);
        storeLead.execute(url, null, authenticate, null, E2EHelper.POST_LEVEL_2);
        return storeLead;
    }

    /**
     * product is appended straight to E2EConstants.GET_PRODUCTS with no separator or encoding, so
     * it must carry any path or query text itself. For product "7" the URL is that constant
     * followed by "7".
     */
    public static GetFromServer getProductList(Context context, String product, Fragment mvpfragment) {
        // Reading HomeFragment.agentObj before anything else means a null agentObj throws
        // NullPointerException here, before any request object is created. The same holds for
        // every method below that reads it.
        String token = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_PRODUCTS + product;
        GetFromServer getFromServer;
        // This is the fragment-or-context choice repeated throughout the class. A null fragment
        // builds the request from the Context, otherwise from the fragment. Both branches send the
        // same URL and header, so only the constructor argument differs.
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, token);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, token);
        }
        return getFromServer;
    }

    /**
     * Appends appidandstatus to E2EConstants.GET_PRODUCTS, the same base as getProductList, so
     * only the appended text distinguishes the two requests.
     */
    public static GetFromServer getDispostionCode(Context context, String appidandstatus, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_PRODUCTS + appidandstatus;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);

        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * The url parameter is only a suffix here: it is appended to
     * E2EConstants.GET_DATA_FOR_BUSINESSTYPE rather than used as a full address as in
     * getProductsDetails.
     */
    public static GetFromServer getDataForBusinessType(Context context, String url, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_DATA_FOR_BUSINESSTYPE + url;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * Appends categoryId, then "&level=" and stage. With categoryId "12" and stage "2" the URL
     * ends in "12&level=2", so GET_CUSTOM_FIELD must end exactly where the first query value
     * belongs.
     */
    public static GetFromServer getCustomFiled(Context context, String categoryId, String stage) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_CUSTOM_FIELD + categoryId + "&level=" + stage;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Posts the caller's JSON text in dynamic under a JSON content type. productId and level go
     * into the URL as in getCustomFiled: productId "3" and level "1" give the suffix "3&level=1".
     */
    public static PostToServer postAddLeadData(Context context, String dynamic, String productId, String level) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_ADDLEAD_DATA + productId + "&level=" + level;
        PostToServer dynamicDataToServer = new PostToServer(context);
        dynamicDataToServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, dynamic);
        return dynamicDataToServer;
    }


    /**
     * Despite its name, append_url is not added to the URL. It is passed in the fourth execute
     * slot, the one other methods fill with request bodies, with
     * EcollectConstants.CURRENT_APP_STATUS as the fixed target.
     */
    public static PostToServer postCurrentStatus(Context context, String append_url, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer postToServer;
        if (mvpfragment == null) {
            postToServer = new PostToServer(context);
            postToServer.execute(EcollectConstants.CURRENT_APP_STATUS, "application/json; charset=UTF-8",
                    authenticate, append_url);
        } else {
            postToServer = new PostToServer(mvpfragment);
            postToServer.execute(EcollectConstants.CURRENT_APP_STATUS, "application/json; charset=UTF-8",
                    authenticate, append_url);
        }
        return postToServer;
    }

    /**
     * Same request shape as postCurrentStatus, but always built from the Context and aimed at
     * EcollectConstants.SUBMIT_APPSTATUS.
     */
    public static PostToServer postAppStatus(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer postToServer = new PostToServer(context);
        postToServer.execute(EcollectConstants.SUBMIT_APPSTATUS, "application/json; charset=UTF-8",
                authenticate, append_url);
        return postToServer;
    }

    /**
     * Plain authenticated read of the fixed EcollectConstants.ASSIGNEE_VALUES address, with
     * nothing appended.
     */
    public static GetFromServer getAssignee(Context context) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.ASSIGNEE_VALUES;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Named like a getter but issues a POST through PostToServer, with append_url in the fourth
     * slot under a JSON content type and the fixed TRAIL_HISTORY target.
     */
    public static PostToServer getTrailHistory(Context context, String append_url) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.TRAIL_HISTORY;
        PostToServer getTrackHistory = new PostToServer(context);
        getTrackHistory.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return getTrackHistory;
    }

    /**
     * Uses PUT. leadid is appended to E2EConstants.UPDATE_LEAD to select the record, and body
     * carries the JSON update text.
     */
    public static PutToServer updateLead(Context context, String body, String leadid) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.UPDATE_LEAD + leadid;
        PutToServer updateLead = new PutToServer(context);
        updateLead.execute(URL, "application/json; charset=UTF-8", authenticate, body);
        return updateLead;
    }

    /**
     * Posts body as JSON to E2EConstants.GET_KYN. When a fragment is given, it replaces the
     * Context as the request object's constructor argument.
     */
    public static PostToServer getKynDetails(Context context, String body, Fragment mvpfragment) {//(String URL, String header, String authenticate, String append_url)
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer getKynDetails;
        if (mvpfragment == null) {
            getKynDetails = new PostToServer(context);
            getKynDetails.execute(E2EConstants.GET_KYN, "application/json; charset=UTF-8",
                    authenticate, body);
        } else {
            getKynDetails = new PostToServer(mvpfragment);
            getKynDetails.execute(E2EConstants.GET_KYN, "application/json; charset=UTF-8",
                    authenticate, body);
        }
        return getKynDetails;
    }

    /**
     * appendid is concatenated onto E2EConstants.GET_LIST_OF_DOCUMENTS as it is, so a null id
     * appends the literal text "null".
     */
    public static GetFromServer getListOfDocuments(Context context, String appendid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_LIST_OF_DOCUMENTS + appendid;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    //=======verification apis
    public static PostToServer postOTP(Context context, String leadid, String phoneNo) {
        // Posts with no content type and no body, so the server gets everything from the query
        // string. It appends leadid, then "&PhoneNo=" and the number, so GET_OTP must end at its
        // first parameter.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_OTP + leadid + "&PhoneNo=" + phoneNo;
        PostToServer getOTP = new PostToServer(context);
        getOTP.execute(URL, null,
                authenticate, null);
        return getOTP;
    }

    /**
     * Extends postOTP's query with "&leadId=" plus actionId and "&isOTPSkipped=" plus the boolean,
     * which Java renders as "true" or "false". For leadid "L1", phone "999", actionId "A2" and
     * false, the suffix is "L1&PhoneNo=999&leadId=A2&isOTPSkipped=false".
     */
    public static PostToServer postOTPSkipped(Context context, String leadid, String phoneNo, String actionId, boolean checkIsOtpChecked, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_OTP + leadid + "&PhoneNo=" + phoneNo + "&leadId=" + actionId + "&isOTPSkipped=" + checkIsOtpChecked;
        PostToServer getOTP;
        if (mvpfragment == null) {
            getOTP = new PostToServer(context);
            getOTP.execute(URL, null,
                    authenticate, null);
        } else {
            getOTP = new PostToServer(mvpfragment);
            getOTP.execute(URL, null,
                    authenticate, null);
        }
        return getOTP;
    }

/*Get profile name and Role*/

    public static GetFromServer getProfileNameAndRole(Context context) {
        // Reads E2EConstants.GET_PROFILE_ROLE with the shared agent's token. getMyProfile hits the
        // same constant with a caller-supplied token instead.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        GetFromServer profileHeaderRole = new GetFromServer(context);
        profileHeaderRole.execute(E2EConstants.GET_PROFILE_ROLE, authenticate);
        return profileHeaderRole;
    }

    /*post Payer Documents*/
    public static PostToServer postPayerDocuments(Context context, List<File> newImageList, Fragment mvpfragment) {
        // The image list goes into the PostToServer constructor, and the content type and body
        // slots are null, so the files are the whole payload. postPayerImage reuses this
        // UPLOAD_DOCUMENT call for a single file.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer server;
        if (mvpfragment == null) {
            server = new PostToServer(context, newImageList);
            server.execute(E2EConstants.UPLOAD_DOCUMENT, null, authenticate, null);
        } else {
            server = new PostToServer(mvpfragment, newImageList);
            server.execute(E2EConstants.UPLOAD_DOCUMENT, null, authenticate, null);
        }
        return server;
    }

    /**
     * Sends requestBody as JSON to E2EConstants.POST_ADD_CONTACT. The local variable name is
     * shared with the OTP methods, but the target is the contact constant.
     */
    public static PostToServer postAddContact(Context context, String requestBody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer getOTP;
        if (mvpfragment == null) {
            getOTP = new PostToServer(context);
            getOTP.execute(E2EConstants.POST_ADD_CONTACT, "application/json; charset=UTF-8",
                    authenticate, requestBody);
        } else {
            getOTP = new PostToServer(mvpfragment);
            getOTP.execute(E2EConstants.POST_ADD_CONTACT, "application/json; charset=UTF-8",
                    authenticate, requestBody);
        }
        return getOTP;
    }

    /**
     * Same shape as postAddContact, differing only in the POST_SEARCH_CONTACT target.
     */
    public static PostToServer postSearchContact(Context context, String requestBody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer getOTP;
        if (mvpfragment == null) {
            getOTP = new PostToServer(context);
            getOTP.execute(E2EConstants.POST_SEARCH_CONTACT, "application/json; charset=UTF-8",
                    authenticate, requestBody);
        } else {
            getOTP = new PostToServer(mvpfragment);
            getOTP.execute(E2EConstants.POST_SEARCH_CONTACT, "application/json; charset=UTF-8",
                    authenticate, requestBody);
        }
        return getOTP;
    }


    /**
     * The one method here that takes a Fragment and no Context, so the request object is always
     * built from that fragment. append_url is joined to POST_SEARCH_FAQS and no body or content
     * type is sent.
     */
    public static PostToServer postSearchFaqs(Fragment fragment, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_SEARCH_FAQS;
        PostToServer getOTP = new PostToServer(fragment);
        getOTP.execute(URL + append_url, null,
                authenticate, null);
        return getOTP;
    }

    /**
     * postid is appended directly to GET_VIEW_CONTACT_BY_ID, so the constant must end where the id
     * belongs.
     */
    public static GetFromServer getViewContactById(Context context, String postid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VIEW_CONTACT_BY_ID;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + postid, authenticate);
        return getFromServer;
    }

    /**
     * Fixed-address read with no parameters beyond the Context.
     */
    public static GetFromServer getViewLastFiveContact(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VIEW_LASTFIVE_CONTACT;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Same by-id pattern as getViewContactById, aimed at the FAQ constant.
     */
    public static GetFromServer getViewFaqsById(Context context, String postid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VIEW_FAQS_BY_ID;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + postid, authenticate);
        return getFromServer;
    }

    /**
     * Despite the name append_url, the string is passed as the fourth PUT argument under a JSON
     * content type; it is not added to PUT_EDIT_CONTACT.
     */
    public static PutToServer putEditContact(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.PUT_EDIT_CONTACT;
        PutToServer putToServer = new PutToServer(context);
        putToServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return putToServer;
    }

    /**
     * Reads the FAQ list, using the usual fragment-or-context choice of constructor.
     */
    public static GetFromServer getViewFaqs(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VIEW_FAQS;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * Appends postid to GET_VIEW_PRODUCT_BY_ID, matching the other by-id readers above.
     */
    public static GetFromServer getViewProductById(Context context, String postid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VIEW_PRODUCT_BY_ID;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + postid, authenticate);
        return getFromServer;
    }

//==================================================================MYLEAD APIS

    public static PostToServer postSearchMyLead(Context context, String append_url) {
        // Posts append_url as the JSON fourth argument to POST_SEARCH_MYLEAD. The local is named
        // getFromServer but holds a PostToServer.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_SEARCH_MYLEAD;
        PostToServer getFromServer = new PostToServer(context);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return getFromServer;
    }

    /**
     * Here append_url really is appended: the GET goes to GET_VIEW_MYLEAD followed directly by
     * that text.
     */
    public static GetFromServer getMyLeadSummary(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VIEW_MYLEAD;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + append_url, authenticate);
        return getFromServer;
    }

    /**
     * leadid is appended to RESEND_OTP and nothing else is sent. The null content type and body
     * match postOTP.
     */
    public static PostToServer resendOTP(Context context, String leadid, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.RESEND_OTP + leadid;
        PostToServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, null,
                    authenticate, null);
        } else {
            getFromServer = new PostToServer(mvpfragment);
            getFromServer.execute(URL, null,
                    authenticate, null);
        }
        return getFromServer;
    }

/**
 * Posts requestBody as JSON to GET_PREVIEW_DOC, so despite the getter name the preview is
 * requested with POST.
 */
public static PostToServer getPreviewDoc(Context context, String requestBody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
    PostToServer getOTP;
    if (mvpfragment==null )
    {
    getOTP = new PostToServer(context);
    getOTP.execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8",
            authenticate, requestBody);
    }else
    {
    getOTP = new PostToServer(mvpfragment);
    getOTP.execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8",
            authenticate, requestBody);
    }
        return getOTP;
    }

    /**
     * PUT to the fixed PUT_UPDATE_ACTION address; since nothing is appended, any record id must
     * travel inside body.
     */
    public static PutToServer putUpdateAction(Context context, String body) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.PUT_UPDATE_ACTION;
        PutToServer putToServer = new PutToServer(context);
        putToServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, body);
        return putToServer;
    }


    /**
     * Fills the GET_FILE template by replacing every "{fileName}" with imageName, then every
     * "{path}" with params. String.replace changes all matches and throws NullPointerException on
     * a null replacement. If GET_FILE held "{path}/{fileName}", imageName "a.jpg" and params
     * "docs" would give "docs/a.jpg". Unlike getPDF, the name is not URL-encoded first.
     */
    public static GetImageFromServer getImage(Context context, String imageName, String params) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        GetImageFromServer getImageFromServer = new GetImageFromServer(context);
        String actual_url = E2EConstants.GET_FILE.replace("{fileName}", imageName).replace("{path}", params);
        getImageFromServer.execute(actual_url, authenticate, imageName);
        return getImageFromServer;
    }

    /**
     * Encodes fileName as an application/x-www-form-urlencoded value before it fills the template,
     * so "my file.pdf" becomes "my+file.pdf". The encoded name, not the original, is also passed
     * as the third execute argument.
     */
    public static GetPdfFromServer getPDF(Context context, String fileName, String filePath) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        // UTF-8 is a charset every Java platform must support, so this catch is not expected to
        // run. If it did, only the stack trace would be printed and fileName would stay unencoded.
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetPdfFromServer getPdfFromServer = new GetPdfFromServer(context);
        // filePath is inserted unencoded, so any separators or spaces in it reach the URL
        // unchanged.
        String actual_url = E2EConstants.GET_FILE.replace("{fileName}", fileName).replace("{path}", filePath);
        getPdfFromServer.execute(actual_url, authenticate, fileName);
        return getPdfFromServer;
    }

    /**
     * Same encoding and template steps as getPDF, but the request object is an AudioDownload,
     * which also receives the encoded name.
     */
    public static AudioDownload getAudioFile(Context context, String fileName, String filePath) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AudioDownload getAudioFile = new AudioDownload(context);
        String actual_url = E2EConstants.GET_FILE.replace("{fileName}", fileName).replace("{path}", filePath);
        getAudioFile.execute(actual_url, authenticate, fileName);
        return getAudioFile;
    }

    /**
     * Fixed-address read of GET_RECENTUPDATES with the shared agent token.
     */
    public static GetFromServer getRecentUpdates(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_RECENTUPDATES;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    //=========================================UPLOAD DOCS APIS
    public static PostToServer searchRecentUpdates(Context context, String searchKey) {
        // searchKey is joined to SEARCH_RECENTUPDATES unencoded, so the caller must encode any
        // spaces or '&' beforehand. No body or content type is posted.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.SEARCH_RECENTUPDATES;
        PostToServer recentUpdates = new PostToServer(context);
        recentUpdates.execute(URL + searchKey, null,
                authenticate, null);
        return recentUpdates;
    }

    /**
     * Appends appid to SEARCH_LEAD_UPLOADDOCS for a GET.
     */
    public static GetFromServer getLeadDeatilsToUploadDocs(Context context, String appid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.SEARCH_LEAD_UPLOADDOCS;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + appid, authenticate);
        return getFromServer;
    }

    /**
     * Posts the JSON requestBody to UPLOADDOCS. No files are passed to PostToServer here, unlike
     * postPayerDocuments.
     */
    public static PostToServer uploadingDocuments(Context context, String requestBody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.UPLOADDOCS;
        PostToServer uploadDocs = new PostToServer(context);
        uploadDocs.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestBody);
        return uploadDocs;
    }

    /**
     * Posts requestBody as JSON to POST_LOAN_ELIGIBILITY_DATA with the shared agent token.
     */
    public static PostToServer postLoanEligibilityData(Context context, String requestBody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_LOAN_ELIGIBILITY_DATA;
        PostToServer loanEligibility = new PostToServer(context);
        loanEligibility.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestBody);
        return loanEligibility;
    }

    //get Your Profile details
    public static GetFromServer getMyProfile(Context context, String access_tokken) {
        // Takes the token as an argument, so it does not depend on HomeFragment.agentObj, yet
        // targets the same GET_PROFILE_ROLE address as getProfileNameAndRole.
        String url = E2EConstants.GET_PROFILE_ROLE;
        String authenticate = "Bearer " + access_tokken;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url, authenticate);
        return getFromServer;
    }

    //get my Appoinments details
    public static GetFromServer getMyAppointmentsCount(Context context) {
        // Fixed-address read of the appointment count with the shared agent token.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_MY_APPOINTMENTS_COUNT;
        GetFromServer getmyAppointmentCount = new GetFromServer(context);
        getmyAppointmentCount.execute(URL, authenticate);
        return getmyAppointmentCount;
    }

    /**
     * Issues a POST to GET_APPOINMENTS with requestbody as JSON, although the name suggests a
     * read.
     */
    public static PostToServer getAppoinments(Context context, String requestbody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_APPOINMENTS;
        PostToServer getFromServer = new PostToServer(context);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestbody);
        return getFromServer;
    }

    /**
     * append_url is joined to SEARCH_MY_APPOINMENTS, and no body or content type is sent.
     */
    public static PostToServer searchAppoinments(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.SEARCH_MY_APPOINMENTS;
        PostToServer getOTP = new PostToServer(context);
        getOTP.execute(URL + append_url, null,
                authenticate, null);
        return getOTP;
    }

    /**
     * searchQuery goes in the fourth slot as JSON rather than into the URL, unlike
     * searchAppoinments.
     */
    public static PostToServer getMyReceiptsDetails(Context context, String searchQuery) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.MY_RECEIPT_SEARCH_RESULT;
        PostToServer getMyReceipt = new PostToServer(context);
        getMyReceipt.execute(URL, "application/json; charset=UTF-8",
                authenticate, searchQuery);
        return getMyReceipt;
    }

    /**
     * The whole request is a GET to SEND_EMAIL with appendUrl concatenated on. The two-argument
     * call carries no body, so every value the server needs must be in appendUrl.
     */
    public static GetFromServer sendDuplicateReceiptNumberByEmail(Context context, String appendUrl) {

        String url = EcollectConstants.SEND_EMAIL;
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url + appendUrl, authenticate);
        return getFromServer;
    }

    /**
     * Fixed-address read of DISP_CODE_GROUP.
     */
    public static GetFromServer getDispCodeGroup(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.DISP_CODE_GROUP;
        GetFromServer productProgramServer = new GetFromServer(context);
        productProgramServer.execute(url, authenticate);
        return productProgramServer;
    }

    /**
     * Fixed-address read of DISP_CODE, sibling of getDispCodeGroup.
     */
    public static GetFromServer getDispCode(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.DISP_CODE;
        GetFromServer productProgramServer = new GetFromServer(context);
        productProgramServer.execute(url, authenticate);
        return productProgramServer;
    }

    /**
     * Reads today's appointments. The parameter spelled mvpfragemnt plays the same role as
     * mvpfragment elsewhere.
     */
    public static GetFromServer getTodaysAppointment(Context context, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = E2EConstants.GET_TODAYS_APPOINTMENT;
        GetFromServer productProgramServer;
        if (mvpfragemnt == null) {

            productProgramServer = new GetFromServer(context);
            productProgramServer.execute(url, authenticate);
        } else {

            productProgramServer = new GetFromServer(mvpfragemnt);
            productProgramServer.execute(url, authenticate);
        }
        return productProgramServer;
    }

    /**
     * Same as getTodaysAppointment, against the upcoming-months constant.
     */
    public static GetFromServer getUpcomingMonthsAppointment(Context context, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT;
        GetFromServer productProgramServer;
        if (mvpfragemnt == null) {
            productProgramServer = new GetFromServer(context);
            productProgramServer.execute(url, authenticate);
        } else {
            productProgramServer = new GetFromServer(mvpfragemnt);
            productProgramServer.execute(url, authenticate);
        }
        return productProgramServer;
    }

    /**
     * SMS counterpart of sendDuplicateReceiptNumberByEmail: a GET to SEND_SMS with append_url
     * concatenated on.
     */
    public static GetFromServer sendDuplicateReceiptNumberBySms(Context context, String append_url) {
        String url = EcollectConstants.SEND_SMS;
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(url + append_url, authenticate);
        return getFromServer;
    }

    /**
     * GET with accountNumber appended to GETACCOUNTDETAILS_ECOLLECT. getAccountIdDetails sends a
     * POST to the same base and suffix.
     */
    public static GetFromServer getAccountDetails(Context context, String accountNumber) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.GETACCOUNTDETAILS_ECOLLECT;
        GetFromServer productProgramServer = new GetFromServer(context);
        productProgramServer.execute(url + accountNumber, authenticate);
        return productProgramServer;
    }

    /**
     * Posts append_url as the JSON fourth argument to POSTRECEIPT.
     */
    public static PostToServer postReceipt(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.POSTRECEIPT;
        PostToServer productProgramServer = new PostToServer(context);
        productProgramServer.execute(url, "application/json; charset=UTF-8", authenticate, append_url);
        return productProgramServer;
    }

    /**
     * Posts append_url as JSON to TRAIL_SUBMIT.
     */
    public static PostToServer postFeedback(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.TRAIL_SUBMIT;
        PostToServer productProgramServer = new PostToServer(context);
        productProgramServer.execute(url, "application/json; charset=UTF-8", authenticate, append_url);
        return productProgramServer;
    }

    /**
     * Wraps the single file in a new one-element list so it can use the list-taking PostToServer
     * constructor and the same UPLOAD_DOCUMENT call as postPayerDocuments.
     */
    public static PostToServer postPayerImage(Context context, File imagePAth) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        List<File> images = new ArrayList<>();
        images.add(imagePAth);
        PostToServer serverPayer = new PostToServer(context, images);
        serverPayer.execute(E2EConstants.UPLOAD_DOCUMENT, null, authenticate, null);
        return serverPayer;
    }

    /**
     * Passes null in the authorization slot and posts userName as the JSON body, so this call
     * neither reads HomeFragment.agentObj nor sends a bearer value.
     */
    public static PostToServer sendUserNameToServerToRegisterDevice(Context context, String userName, Fragment mvpFragment) {
        PostToServer postToServer;
        if (mvpFragment == null) {
            postToServer = new PostToServer(context);
            postToServer.execute(E2EConstants.POST_REGISTER_NEW_DEVICE, "application/json; charset=UTF-8", null, userName);
        } else {
            postToServer = new PostToServer(mvpFragment);
            postToServer.execute(E2EConstants.POST_REGISTER_NEW_DEVICE, "application/json; charset=UTF-8", null, userName);

        }
        return postToServer;
    }

    /**
     * Same token-free shape as sendUserNameToServerToRegisterDevice; otpwithNumber is posted as
     * the JSON body to the OTP/IMEI constant.
     */
    public static PostToServer sendOTPAndIMEINUmberTOServer(Context context, String otpwithNumber, Fragment mvpFragment) {
        PostToServer postToServer;
        if (mvpFragment == null) {
            postToServer = new PostToServer(context);
            postToServer.execute(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI, "application/json; charset=UTF-8", null, otpwithNumber);
        } else {
            postToServer = new PostToServer(mvpFragment);
            postToServer.execute(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI, "application/json; charset=UTF-8", null, otpwithNumber);
        }
        return postToServer;
    }


    /**
     * POST with no body or content type; accountNumber travels only in the URL, appended to
     * GETACCOUNTDETAILS_ECOLLECT.
     */
    public static PostToServer getAccountIdDetails(Context context, String accountNumber) {
        String postUrl = EcollectConstants.GETACCOUNTDETAILS_ECOLLECT;
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        PostToServer getAccountID = new PostToServer(context);
        getAccountID.execute(postUrl + accountNumber, null, authenticate, null);
        return getAccountID;
    }

    /**
     * Builds the header from the accessToken argument rather than HomeFragment.agentObj, and posts
     * deviceID as the JSON body to POST_DEVICEID_AFTERLOGIN.
     */
    public static PostToServer sendIMEINumberAfterLogin(Context context, String deviceID, String accessToken) {
        String authenticate = "Bearer " + accessToken;
        PostToServer postToServer = new PostToServer(context);
        postToServer.execute(E2EConstants.POST_DEVICEID_AFTERLOGIN, "application/json; charset=UTF-8", authenticate, deviceID);
        return postToServer;
    }

    /**
     * Tests the fragment for non-null first, the reverse of most methods here, but the result is
     * the same: the fragment when present, otherwise the Context.
     */
    public static GetFromServer getCountries(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_COUNTYS;
        GetFromServer getFromServer;
        if (mvpfragment != null) {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);

        } else {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);

        }
        return getFromServer;
    }

    /**
     * Same reversed test as getCountries, reading the GET_AREA list.
     */
    public static GetFromServer getAreaList(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA;
        GetFromServer getFromServer;
        if (mvpfragment != null) {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);

        } else {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);

        }
        return getFromServer;
    }

    /**
     * Fixed-address read of the bank name list.
     */
    public static GetFromServer getBankNameList(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_BANKNAME_LIST;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Fixed-address read of lead source details.
     */
    public static GetFromServer getLeadSource(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_LEAD_SOUCRE_DETAILS;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Fixed-address read of machine types.
     */
    public static GetFromServer getMachineType(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_MACHINE_TYPE;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * categoryId is appended to GET_MACHINE_MANUFACTURER.
     */
    public static GetFromServer getMachineManufacturer(Context context, String categoryId) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_MACHINE_MANUFACTURER + categoryId;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * pincode is appended to GET_MACHINE_DEALER.
     */
    public static GetFromServer getMachineDealer(Context context, String pincode) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_MACHINE_DEALER + pincode;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * categoryId is appended to GET_MACHINE_MODEL, in parallel with getMachineManufacturer.
     */
    public static GetFromServer getMachineModel(Context context, String categoryId) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_MACHINE_MODEL + categoryId;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Six methods build this same URL, GET_AREA_BY_PINCODE followed by the pin code, and differ
     * only in the request class that runs it. This one uses the general GetFromServer.
     */
    public static GetFromServer getAreaBasedOnPinCode(Context context, String pinCode) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA_BY_PINCODE + pinCode;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Same URL as getAreaBasedOnPinCode, executed by GetFromServerPincode, which is also the
     * returned type.
     */
    public static GetFromServerPincode getAreaBasedOnPinCode1(Context context, String pinCode) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA_BY_PINCODE + pinCode;
        GetFromServerPincode getFromServer = new GetFromServerPincode(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Same URL again, executed by GetFromServerZipCode.
     */
    public static GetFromServerZipCode getAreaBasedOnPinCode2(Context context, String pinCode) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA_BY_PINCODE + pinCode;

        GetFromServerZipCode getFromServer = new GetFromServerZipCode(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Same URL again, executed by GetFromServerCoApplicantZipCode.
     */
    public static GetFromServerCoApplicantZipCode getAreaBasedOnPinCode3(Context context, String pinCode) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA_BY_PINCODE + pinCode;
        GetFromServerCoApplicantZipCode getFromServer = new GetFromServerCoApplicantZipCode(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Same URL again, executed by GetFromServerOfficePincode.
     */
    public static GetFromServerOfficePincode getAreaBasedOnPinCode4(Context context, String pinCode) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA_BY_PINCODE + pinCode;
        GetFromServerOfficePincode getFromServer = new GetFromServerOfficePincode(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Last of the six pin-code lookups, executed by GetFromServerDealerPincode.
     */
    public static GetFromServerDealerPincode getAreaBasedOnPincodeDealerArea(Context context, String pinCode) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_AREA_BY_PINCODE + pinCode;
        GetFromServerDealerPincode getFromServer = new GetFromServerDealerPincode(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Reads GET_STATES. get_States below reads GET_STATES_MASTER instead, with the same
     * fragment-or-context choice.
     */
    public static GetFromServer getStates(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_STATES;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * Master-list variant of getStates.
     */
    public static GetFromServer get_States(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_STATES_MASTER;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * stateID is appended to GET_CITY_MASTER, so a null id appends the text "null".
     */
    public static GetFromServer get_City(Context context, String stateID, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_CITY_MASTER;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + stateID, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL + stateID, authenticate);
        }
        return getFromServer;
    }

    /**
     * Builds the same GET_CITY_MASTER URL with stateID as get_City.
     */
    public static GetFromServer get_City_Contact(Context context, String stateID, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_CITY_MASTER;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + stateID, authenticate);
        } else {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + stateID, authenticate);
        }
        return getFromServer;
    }

    /**
     * contactNumber is appended to VIEW_CONTACT for a GET.
     */
    public static GetFromServer view_Contact(Context context, String contactNumber, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.VIEW_CONTACT;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + contactNumber, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL + contactNumber, authenticate);
        }
        return getFromServer;
    }

    /**
     * Fixed-address read of GET_REGIONS.
     */
    public static GetFromServer getRegions(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_REGIONS;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * Overload of getCities that uses the stored agent token and the fixed GET_CITYS address
     * instead of caller-supplied values.
     */
    public static GetFromServer getCities(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_CITYS;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * leadid is appended to GET_MYLEAD_SUMMARY; getMyLeadSummary above appends free text to a
     * different constant.
     */
    public static GetFromServer getMyLeadSummaryData(Context context, String leadid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_MYLEAD_SUMMARY;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + leadid, authenticate);
        return getFromServer;
    }

    /**
     * Reads IS_LEAD_VERIFIED with leadid appended.
     */
    public static GetFromServer isLeadVerified(Context context, String leadid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.IS_LEAD_VERIFIED;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + leadid, authenticate);
        return getFromServer;
    }


    /**
     * Fixed-address read of EcollectConstants.GETRECEIPTSALLOCATIONS.
     */
    public static GetFromServer receiptAllocationFromServer(Context context) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.GETRECEIPTSALLOCATIONS;
        GetFromServer productProgramServer = new GetFromServer(context);
        productProgramServer.execute(url, authenticate);
        return productProgramServer;
    }


    /**
     * Reads the fixed GET_BRANCH_PREFS address with the shared agent token.
     */
    public static GetFromServer getBrachPrefDetails(Context context, String branchid) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_BRANCH_PREFS;
        GetFromServer getBranchPrefs = new GetFromServer(context);
        getBranchPrefs.execute(URL, authenticate);
        return getBranchPrefs;
    }

    /**
     * Appends productId, then "&subProductId=" and subProductId. productId "4" with subProductId
     * "9" gives the suffix "4&subProductId=9".
     */
    public static GetFromServer getvaluesForComfortableLoanTenure(Context context, String productId, String subProductId) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN + productId + "&subProductId=" + subProductId;
        GetFromServer getLoanReq = new GetFromServer(context);
        getLoanReq.execute(URL, authenticate);
        return getLoanReq;
    }

    //=================EKYC VERIFICATION=========================================
    public static PostToServer getEKYCOTPRequest(Context context, String jsobObject) {
        // First of the two EKYC posts. Both send the caller's JSON string unchanged with the agent
        // token and a JSON content type.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_EKYC_OTP_REQUEST;
        PostToServer getKycOtpRequest = new PostToServer(context);
        getKycOtpRequest.execute(URL, "application/json; charset=UTF-8", authenticate, jsobObject);
        return getKycOtpRequest;
    }

    /**
     * Second EKYC post, aimed at POST_EKYC_OTP_VERIFICATION.
     */
    public static PostToServer getEKYCOTPVerifcation(Context context, String jsonObjest) {

        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_EKYC_OTP_VERIFICATION;
        PostToServer kycOtpVerification = new PostToServer(context);
        kycOtpVerification.execute(URL, "application/json; charset=UTF-8", authenticate, jsonObjest);
        return kycOtpVerification;
    }

    /**
     * Posts requestbody as JSON to GET_SEARCH_MY_LEADS, using the fragment-or-context choice.
     */
    public static PostToServer getSearchMyLeads(Context context, String requestbody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_SEARCH_MY_LEADS;
        PostToServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        } else {
            getFromServer = new PostToServer(mvpfragment);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        }
        return getFromServer;
    }

    /**
     * Context-only version of the queue search.
     */
    public static PostToServer getSearchMyQueue(Context context, String requestbody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_SEARCH_MY_QUEUE;
        PostToServer getFromServer = new PostToServer(context);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestbody);
        return getFromServer;
    }

    /**
     * Hands both the Context and an AssignedApplicationFragment to PostToServer's two-argument
     * constructor, whereas the fragment-or-context methods pass only one of them.
     */
    public static PostToServer getSearchMyQueue1(Context context, AssignedApplicationFragment fragment, String requestbody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_SEARCH_MY_QUEUE;
        PostToServer getFromServer = new PostToServer(context, fragment);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestbody);
        return getFromServer;
    }

    /**
     * Same as the overload above, for a DashboardFragment. Java picks the overload from the static
     * type of fragment, so a reference typed as plain Fragment matches neither.
     */
    public static PostToServer getSearchMyQueue1(Context context, DashboardFragment fragment, String requestbody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_SEARCH_MY_QUEUE;
        PostToServer getFromServer = new PostToServer(context, fragment);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestbody);
        return getFromServer;
    }

    /**
     * Joins productTypeId and programcode with a colon before appending. productTypeId "5" and
     * programcode "HL" give the suffix "5:HL".
     */
    public static GetFromServer getTempleteID(Context context, String productTypeId, String programcode, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_TEMPLATE_ID;
        GetFromServer getProductList;
        if (mvpfragment == null) {
            getProductList = new GetFromServer(context);
            getProductList.execute(URL + productTypeId + ":" + programcode, authenticate);
        } else {
            getProductList = new GetFromServer(mvpfragment);
            getProductList.execute(URL + productTypeId + ":" + programcode, authenticate);
        }
        return getProductList;
    }

    /**
     * templeteid is appended to GET_TEMPLATE.
     */
    public static GetFromServer getTemplete(Context context, String templeteid, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_TEMPLATE;
        GetFromServer getProductList;
        if (mvpfragment == null) {
            getProductList = new GetFromServer(context);
            getProductList.execute(URL + templeteid, authenticate);
        } else {
            getProductList = new GetFromServer(mvpfragment);
            getProductList.execute(URL + templeteid, authenticate);
        }
        return getProductList;
    }

    /**
     * categoryId is appended to GET_CATEGORY_ID_BY_PARENT_ID.
     */
    public static GetFromServer getCategoryItemByParentId(Context context, String categoryId, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID;
        GetFromServer getProductList;
        if (mvpfragment == null) {
            getProductList = new GetFromServer(context);
            getProductList.execute(URL + categoryId, authenticate);
        } else {
            getProductList = new GetFromServer(mvpfragment);
            getProductList.execute(URL + categoryId, authenticate);
        }
        return getProductList;
    }

    //=========================FIR APIS================================================
    public static PostToServer getFIRReport(Context context, String requestBody, Fragment mvpfragemnt) {
        // Posts requestBody as JSON to GET_FIR_REPORT, so the report is requested with POST.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_FIR_REPORT;
        PostToServer getFromServer;
        if (mvpfragemnt == null) {
            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestBody);
        } else {
            getFromServer = new PostToServer(mvpfragemnt);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestBody);
        }
        return getFromServer;
    }

    /**
     * The contactNumber string is sent as the JSON body to ADD_LEAD_UMEED, not appended to the
     * URL.
     */
    public static PostToServer addLeadUmeed(Context context, String contactNumber, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.ADD_LEAD_UMEED;
        PostToServer getFromServer;
        if (mvpfragemnt == null) {
            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, contactNumber);
        } else {
            getFromServer = new PostToServer(mvpfragemnt);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, contactNumber);
        }
        return getFromServer;
    }

    /**
     * Sends contactNumber as the JSON body of a POST to DELETE_CONTACT. The local is named
     * putToServer but is a PostToServer.
     */
    public static PostToServer deleteContact(Context context, String contactNumber) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.DELETE_CONTACT;
        PostToServer putToServer = new PostToServer(context);
        putToServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, contactNumber);
        return putToServer;
    }

    /**
     * PUT with requestBody as JSON to EDIT_CONTACT; putEditContact earlier PUTs to
     * PUT_EDIT_CONTACT instead.
     */
    public static PutToServer postEditContact(Context context, String requestBody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.EDIT_CONTACT;
        PutToServer getFromServer = new PutToServer(context);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestBody);
        return getFromServer;
    }

    /**
     * requestBody is appended to GET_LEAD_BY_ID for a GET, so it acts as an id or path fragment,
     * not a body.
     */
    public static GetFromServer getLeadById(Context context, String requestBody, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_LEAD_BY_ID;
        GetFromServer getFromServer;
        if (mvpfragemnt == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + requestBody, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragemnt);
            getFromServer.execute(URL + requestBody, authenticate);
        }
        return getFromServer;
    }

    /**
     * Same as getLeadById, against GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS.
     */
    public static GetFromServer getLeadByIdToDashboard(Context context, String requestBody, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS;
        GetFromServer getFromServer;
        if (mvpfragemnt == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + requestBody, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragemnt);
            getFromServer.execute(URL + requestBody, authenticate);
        }
        return getFromServer;
    }

    /**
     * Uses the two-argument GetFromServer constructor with both Context and
     * AssignedApplicationFragment, mirroring getSearchMyQueue1.
     */
    public static GetFromServer getLeadById1(Context context, AssignedApplicationFragment fragment, String requestBody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_LEAD_BY_ID;
        GetFromServer getFromServer = new GetFromServer(context, fragment);
        getFromServer.execute(URL + requestBody, authenticate);
        return getFromServer;
    }

    /**
     * DashboardFragment overload; as with getSearchMyQueue1, Java picks it from the static type of
     * fragment.
     */
    public static GetFromServer getLeadById1(Context context, DashboardFragment fragment, String requestBody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_LEAD_BY_ID;
        GetFromServer getFromServer = new GetFromServer(context, fragment);
        getFromServer.execute(URL + requestBody, authenticate);
        return getFromServer;
    }

    /**
     * Edit counterpart of addLeadUmeed: contactNumber is the JSON body posted to EDIT_LEAD_UMEED.
     */
    public static PostToServer editLeadUmeed(Context context, String contactNumber, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.EDIT_LEAD_UMEED;
        PostToServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, contactNumber);
        } else {
            getFromServer = new PostToServer(mvpfragment);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, contactNumber);
        }
        return getFromServer;
    }

    //=========================================BRANCH APIS

    public static GetFromServer getBranchDetails(Context context, Fragment mvpfragment) {
        // Reads BRANCH_HUB, using the fragment-or-context choice.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.BRANCH_HUB;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * Reads EcollectConstants.GET_MYPERFORMANCE_TILLDATE.
     */
    public static GetFromServer getperformanceDetails(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.GET_MYPERFORMANCE_TILLDATE;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /**
     * Month counterpart of getperformanceDetails, reading GET_MYPERFORMANCE_TILLMONTH.
     */
    public static GetFromServer getperformanceDetailsMonth(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.GET_MYPERFORMANCE_TILLMONTH;
        GetFromServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate);

        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate);
        }
        return getFromServer;
    }

    /*   getPerformance  Details Queue Details */
    public static GetFromServer getperformanceQueueDetailsMonth(Context context) {
        // Context-only read of GET_MYPERFORMANCE_QUEUE.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.GET_MYPERFORMANCE_QUEUE;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL, authenticate);
        return getFromServer;
    }

    /**
     * productId is appended to GET_PROPERTY_USAGE.
     */
    public static GetFromServer getPropertUsage(Context context, String productId, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_PROPERTY_USAGE;
        GetFromServer getFromServer;
        if (mvpfragment == null) {

            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL + productId, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL + productId, authenticate);
        }
        return getFromServer;
    }

    /**
     * Posts requestbody as JSON to POST_FIR_DROPDOWN_VALUES.
     */
    public static PostToServer getAllFirDropDowns(Context context, String requestbody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_FIR_DROPDOWN_VALUES;
        PostToServer getFromServer;
        if (mvpfragment == null) {

            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        } else {
            getFromServer = new PostToServer(mvpfragment);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        }
        return getFromServer;
    }

    /**
     * Posts requestbody as JSON to POST_UPLOAD_DOC. No files are passed to PostToServer, unlike
     * postPayerDocuments.
     */
    public static PostToServer postUploadDocs(Context context, String requestbody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_UPLOAD_DOC;
        PostToServer getFromServer;
        if (mvpfragment == null) {

            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        } else {
            getFromServer = new PostToServer(mvpfragment);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        }
        return getFromServer;
    }


    /**
     * Posts requestbody as JSON to EcollectConstants.VIEW_GETFOSTRACKERLIST.
     */
    public static PostToServer getGeoLocationDetails(Context context, String requestbody) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.VIEW_GETFOSTRACKERLIST;
        PostToServer getFromServer = new PostToServer(context);
        getFromServer.execute(URL, "application/json; charset=UTF-8",
                authenticate, requestbody);
        return getFromServer;
    }

    /**
     * Posts requestBody as JSON to POSTGEOLOCATION, using the fragment-or-context choice.
     */
    public static PostToServer sendGeoLocationToServer(Context context, String requestBody, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = EcollectConstants.POSTGEOLOCATION;
        PostToServer server;
        if (mvpfragemnt == null) {
            server = new PostToServer(context);
            server.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestBody);

        } else {
            server = new PostToServer(mvpfragemnt);
            server.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestBody);

        }
        return server;
    }

    /**
     * Takes the token as an argument instead of reading HomeFragment.agentObj, so it does not
     * depend on that shared object. Its fragment parameter plays the usual role.
     */
    public static PostToServer sendLoginGeoLocationToServer(Context context, String requestBody, String token, Fragment fragment) {
        String authenticate = "Bearer " + token;
        String URL = E2EConstants.LOGIN_GEO_LOCATION;
        PostToServer server;
        if (fragment == null) {
            server = new PostToServer(context);
            server.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestBody);

        } else {
            server = new PostToServer(fragment);
            server.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestBody);

        }
        return server;
    }

    /**
     * userID is appended to GET_USER_DETAILS_TRIP.
     */
    public static GetFromServer getUserDetails(Context context, String userID, Fragment mvpfragemnt) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String url = EcollectConstants.GET_USER_DETAILS_TRIP;
        GetFromServer getFromServer;
        if (mvpfragemnt == null) {
            getFromServer = new GetFromServer(context);
            getFromServer.execute(url + userID, authenticate);
        } else {
            getFromServer = new GetFromServer(mvpfragemnt);
            getFromServer.execute(url + userID, authenticate);
        }
        return getFromServer;
    }


    /**
     * Posts requestbody as JSON to UPDATE_LEAD_STATUS.
     */
    public static PostToServer updateLeadStatus(Context context, String requestbody, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.UPDATE_LEAD_STATUS;
        PostToServer getFromServer;
        if (mvpfragment == null) {
            getFromServer = new PostToServer(context);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        } else {
            getFromServer = new PostToServer(mvpfragment);
            getFromServer.execute(URL, "application/json; charset=UTF-8",
                    authenticate, requestbody);
        }
        return getFromServer;
    }

    /**
     * Passes the content type as a third execute argument after the bearer value. In
     * getListOfDocsToUpload the content type comes second instead, so GetFromServer sees a
     * different argument order from each.
     */
    public static GetFromServer getAllAssignApplication(Context context, Fragment mvpfragment) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_ALL_ASSIGN_PROGRAM;
        GetFromServer getFromServer;
        if (mvpfragment == null) {

            getFromServer = new GetFromServer(context);
            getFromServer.execute(URL, authenticate, "application/json; charset=UTF-8");
        } else {
            getFromServer = new GetFromServer(mvpfragment);
            getFromServer.execute(URL, authenticate, "application/json; charset=UTF-8");

        }
        return getFromServer;
    }

    /**
     * GET on POST_SEARCH_PRODUCT_PROGRAM plus appendUrl. postSearchProductProgram below sends a
     * POST to the same URL shape.
     */
    public static GetFromServer getViewLastFiveProgram(Context context, String appendUrl) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_SEARCH_PRODUCT_PROGRAM;
        GetFromServer getFromServer = new GetFromServer(context);
        getFromServer.execute(URL + appendUrl, authenticate);
        return getFromServer;
    }

    //======================POST SEARCH PROGRAM==========================================
    public static PostToServer postSearchProductProgram(Context context, String append_url) {
        // No body or content type is sent, so the search terms live only in append_url on the URL.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.POST_SEARCH_PRODUCT_PROGRAM;
        PostToServer getOTP = new PostToServer(context);
        getOTP.execute(URL + append_url, null,
                authenticate, null);
        return getOTP;
    }

    //====================================Add and view  Tab details====================
    //======================Title Tab==========================================
    public static PostToServer getTitleTab(Context context, String append_url) {
        // Title tab read, sent as a POST with append_url as the JSON fourth argument.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_TITLE_TAB_DETAILS;
        PostToServer getTitleTabDetails = new PostToServer(context);
        getTitleTabDetails.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return getTitleTabDetails;
    }

    /**
     * Add counterpart of getTitleTab, posting to ADD_TITLE_TAB_DETAILS.
     */
    public static PostToServer addTitleTab(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.ADD_TITLE_TAB_DETAILS;
        PostToServer titleTabDetails = new PostToServer(context);
        titleTabDetails.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return titleTabDetails;
    }

    //======================Valuation Tab==========================================

    public static PostToServer addValuationTab(Context context, String append_url) {
        // Valuation add, posting append_url as JSON. The local name titleTabDetails is carried
        // over from the title tab methods.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.ADD_VALUATION_TAB_DETAILS;
        PostToServer titleTabDetails = new PostToServer(context);
        titleTabDetails.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return titleTabDetails;
    }

    /**
     * Valuation read, same request shape as getTitleTab, against GET_VALUATION_TAB_DETAILS.
     */
    public static PostToServer getValuationTab(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_VALUATION_TAB_DETAILS;
        PostToServer getTitleTabDetails = new PostToServer(context);
        getTitleTabDetails.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return getTitleTabDetails;
    }

    //======================PD Tab==========================================

    public static PostToServer getPDTab(Context context, String append_url) {
        // PD tab read, posting append_url as JSON to GET_PD_TAB_DETAILS.
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.GET_PD_TAB_DETAILS;
        PostToServer getTitleTabDetails = new PostToServer(context);
        getTitleTabDetails.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return getTitleTabDetails;
    }

    /**
     * PD tab add, posting to ADD_PD_TAB_DETAILS.
     */
    public static PostToServer addPdTab(Context context, String append_url) {
        String authenticate = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String URL = E2EConstants.ADD_PD_TAB_DETAILS;
        PostToServer titleTabDetails = new PostToServer(context);
        titleTabDetails.execute(URL, "application/json; charset=UTF-8",
                authenticate, append_url);
        return titleTabDetails;
    }
}
