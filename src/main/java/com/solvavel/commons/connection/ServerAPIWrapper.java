/*
 * Starts asynchronous HTTP calls to the app's server. Most methods pick an endpoint URL constant
 * and pack a String array that they pass to execute on a new task (PostToServer, GetFromServer,
 * PutToServer, GetImageFromServer or GetPdfFromServer), then return that task rather than a
 * response. The POST and PUT arrays hold, in order, the URL, a content type, a "Bearer " token (or
 * null) and a body. When a Fragment is given, the task is built from it instead of the Context.
 * Many methods read the token from the static HomeFragment.agentObj, which must therefore hold a
 * logged-in agent before they run.
 */
package com.solvavel.commons.connection;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ServerAPIWrapper {
	
	/**
	 * User login web call.
	 * */
	public static PostToServer authenticateUser(Context lnContext, String urlParams, Fragment fragment) {
		
		// The constructor depends only on whether a fragment was passed. Either way, urlParams
		// goes to the login URL as a form-encoded body with no token.
		if (fragment == null) {
			return (PostToServer) (new PostToServer(lnContext)
					.execute(new String[] { CommonECollectURLs.LOGINPOSTURL,
							"application/x-www-form-urlencoded", null,
							urlParams }));
		} else {
			return (PostToServer) (new PostToServer(fragment)
					.execute(new String[] {
							CommonECollectURLs.LOGINPOSTURL,
							"application/x-www-form-urlencoded", null,
							urlParams }));
		}
	}
	
	/**
	 * Get roles web call.
	 * */
	public static GetFromServer getRoles(Context context) {
		// The roles request carries only the URL and a JSON content type; its null third entry
		// means no token is sent.
		return (GetFromServer) (new GetFromServer(context)
				.execute(new String[] { CommonECollectURLs.GETROLES,
						"application/json; charset=UTF-8", null }));
	}
	

	/**
	 * Verification document list web call.
	 * */
	public static GetFromServer getVerificationDocumentList(Context context ,Fragment fragment) {
		// The array here has four entries with both trailing entries null, so no token or body
		// goes with the document list request.
		if (fragment == null) {
			return (GetFromServer) (new GetFromServer(context)
					.execute(new String[] { CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST,
							"application/json; charset=UTF-8", null, null }));
		} else {
			return (GetFromServer) (new GetFromServer(fragment)
					.execute(new String[] {
							CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST,
							"application/json; charset=UTF-8", null, null }));
		}
		
	}
	
	/**
	 * Agency code validate web call.
	 * */
	public static GetFromServer validateAgencyCode(Context lnContext,String agencyCode) {
		// The agency code is appended to the URL unencoded, so the caller's text must already be
		// valid in a URL; this array has no content type.
		return (GetFromServer) (new GetFromServer(lnContext)
				.execute(new String[] {CommonECollectURLs.VALIDATEAGENCYCODE +agencyCode, null, null }));

	}
	/**
	 * Upload Profile Image web call
	 * */
	public static PostToServer uploadProfileImage(Context lnContext,String urlParams,
			List<File> files) {

		// The files list goes to the PostToServer constructor rather than into the array;
		// urlParams sits in the third entry and the content type is null.
		return (PostToServer) ( new PostToServer(lnContext,files).execute(
				new String[] { CommonECollectURLs.UPLOAD_PROFILE_IMAGE,
						null, urlParams,
						null }));
	}

	/**
	 * Upload IdProofs web call
	 * */
	public static PostToServer uploadIdProofs(Context context,String urlParams,
			List<File> files) {

		// Apart from the endpoint constant, this builds the same request as uploadProfileImage.
		return (PostToServer) ( new PostToServer(context,files).execute(
				new String[] { CommonECollectURLs.UPLOAD_IDPROOF_DOCS,
						null, urlParams,
						null }));
	}
	
	/**
	 * Create User Login web call.
	 * */
	public static PostToServer createUserLogin(Context lnContext,String urlParams)
	{

		// The urlParams string is sent as the JSON body with no token, since the user does not yet
		// have one.
		return  (PostToServer) (new PostToServer(lnContext).execute(new String[]{
				CommonECollectURLs.CREATE_USER_REGISTER,
				"application/json; charset=UTF-8",
				null,urlParams }));
	}
	
	/**
	 * getToken For Created User web call.
	 * */
	public static PostToServer getTokenForCreatedUser(Context lnContext,String urlParams)
	{

		// The token endpoint takes a form body, as the login's does.
		return  (PostToServer) (new PostToServer(lnContext).execute(new String[]{
				CommonECollectURLs.GET_TOKEN,
				"application/x-www-form-urlencoded",
				 null,urlParams }));
	}
	
	
	/**
	 * Post Registration Data web call.
	 * */
	public static PostToServer submitRegistrationData(Context context,String accessToken,String urlParams)
	{
		// No "Bearer " prefix is added here, unlike in getMyProfile, so the third entry gets
		// exactly the string the caller passes.
		return  (PostToServer) (new PostToServer(context).execute(new String[]{ CommonECollectURLs.POST_REGISTRATION_DATA,
				"application/json; charset=UTF-8",
				accessToken,urlParams }));
	}
	
	
	/**
	 * MY Profile Details web call.
	 * */
	public static GetFromServer getMyProfile(Context lnContext, String accessToken, Fragment fragment)
	{
		// The parameter is reassigned with the scheme prefix, so "abc" becomes "Bearer abc", and a
		// null token becomes the text "Bearer null". The GET array is then just the URL and this
		// value.
		accessToken = "Bearer "+accessToken;
		if (fragment == null) {
			return  (GetFromServer) (new GetFromServer(lnContext).execute(new String[]{
					CommonECollectURLs.GET_MY_PROFILE, 
					accessToken }));
		} else {
			return  (GetFromServer) (new GetFromServer(fragment).execute(new String[]{
					CommonECollectURLs.GET_MY_PROFILE, 
					accessToken }));
		}
	}
	
	/**
	 * MY User Name and Role name Details web call.
	 * */
	public static GetFromServer getProfileNameAndRole(Context lnContext)
	{
		// If HomeFragment.agentObj is null, this line throws NullPointerException before any task
		// starts. The request matches the one getBasicDetails builds.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		return  (GetFromServer) (new GetFromServer(lnContext).execute(new String[]{
				CommonECollectURLs.GET_BASICDETAILS, 
				accessToken }));
	
	}
	
	/**
	 * send OPT web call.
	 * */
	public static PostToServer sendOPT(Context lnContext,String accessToken)
	{
		// The header token comes from agentObj, while the accessToken parameter is appended to the
		// URL. The request has the same shape as requestForUpdateMobileNo.
		String	Token = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		return  (PostToServer) (new PostToServer(lnContext).execute(new String[]{
				CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO+accessToken, 
				null,Token,null }));
	
	}
	
	/**
	 * getBasicDetails web call.
	 * */
	public static GetFromServer getBasicDetails(Context context)
	{
		// The URL and header are identical to those in getProfileNameAndRole; only the parameter
		// name differs.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		return  (GetFromServer) (new GetFromServer(context).execute(new String[]{
				CommonECollectURLs.GET_BASICDETAILS, 
				accessToken }));
	
	}
	/**
	 * requestForUpdateMobileNo web call.
	 * */
	public static PostToServer requestForUpdateMobileNo(Context lnContext,String mobileNo, Fragment fragment)
	{
		// The token is read once, before the branch, so both constructors send the same header.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		
		if (fragment == null) {
			// The mobile number is appended to the URL as is, without encodeQueryValue.
			return  (PostToServer) (new PostToServer(lnContext).execute(new String[]{
					CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO+mobileNo, 
					null, accessToken,null }));
		} else {
			return  (PostToServer) (new PostToServer(fragment).execute(new String[]{
					CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO+mobileNo, 
					null, accessToken,null }));
		}
		
	}
	/**
	 * getOTPToUpdateBasicDetails web call.
	 * */
	public static PostToServer getOTPToUpdateBasicDetails(Context lnContext,String otp,String id,String mobileno,String email)
	{
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		return  (PostToServer) (new PostToServer(lnContext).execute(new String[]{
				CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP+encodeQueryValue(otp)+"&id="+encodeQueryValue(id)+"&mobile="+encodeQueryValue(mobileno)+"&email="+encodeQueryValue(email), 
				null, accessToken,null }));
	
	}
	
	/**
	 * Encodes one query value with URLEncoder's form encoding in UTF-8, so a space becomes "+" and
	 * "&" becomes "%26"; null input returns null. Java always supports UTF-8, so the checked
	 * exception is rethrown as an unchecked IllegalStateException rather than declared.
	 */
	public static String encodeQueryValue(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * updateMobileNo web call.
	 * */
	public static PostToServer updateMobileNo(Context context,String OTP,String userId)
	{
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		// The OTP and userId are joined with "/" onto the same constant that
		// getOTPToUpdateBasicDetails extends with query parameters, and neither value is encoded.
		return  (PostToServer) (new PostToServer(context).execute(new String[]{
				CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP+OTP+"/"+userId, 
				null, accessToken,null }));
	
	}
	
	/**
	 * updateMobileAndEmailId web call.
	 * */
	public static PutToServer updateMobileAndEmailId(Context lnContext, String userParentData, Fragment fragment)
	{
		// This sends a PUT with userParentData as the JSON body; the fragment choice works as in
		// the POST helpers.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		if (fragment == null) {
			return  (PutToServer) (new PutToServer(lnContext).execute(new String[]{
					CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL, 
					"application/json; charset=UTF-8", accessToken,userParentData }));
		} else {
			return  (PutToServer) (new PutToServer(fragment).execute(new String[]{
					CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL, 
					"application/json; charset=UTF-8", accessToken,userParentData }));
		}
		
	}

	
	/**
	 * changePassword web call.
	 * */
	public static PostToServer changePassword(Context lnContext,String changePasswordData,Fragment fragment)
	{
		// The token is read before the branch, and the JSON body changePasswordData is sent
		// unchanged.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		if (fragment == null) {
			return  (PostToServer) (new PostToServer(lnContext).execute(new String[]{
					CommonECollectURLs.CHANGE_PASSWORD, 
					"application/json; charset=UTF-8", accessToken,changePasswordData }));
		} else {
			return  (PostToServer) (new PostToServer(fragment).execute(new String[]{
					CommonECollectURLs.CHANGE_PASSWORD, 
					"application/json; charset=UTF-8", accessToken,changePasswordData }));
		}
		
	}
	
	/**
	 * Get Image from Server.
	 * */
	public static GetImageFromServer getImage(Context lnContext,String imageName,String type,Fragment fragment) {

		// String.replace substitutes every "{fileName}" and "{path}" in the GET_IMAGE template. A
		// null imageName or type makes replace throw NullPointerException. The imageName is also
		// passed as the third array entry to the image task.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		
		if (fragment == null) {
			return (GetImageFromServer) ( new GetImageFromServer(lnContext).execute(new String[] {
					CommonECollectURLs.GET_IMAGE.replace("{fileName}", imageName).replace("{path}", type), 
					accessToken,imageName}));
		} else {
			return (GetImageFromServer) ( new GetImageFromServer(fragment).execute(new String[] {
					CommonECollectURLs.GET_IMAGE.replace("{fileName}", imageName).replace("{path}", type), 
					accessToken,imageName }));
		}
		
	}

	
	/**
	 * Get PDF from Server.
	 * */
	public static GetPdfFromServer getPDF(Context lnContext, String imageName, String type,Fragment fragment) {

		// This uses the same GET_IMAGE template and array as getImage; only the task type that
		// handles the response differs.
		String	accessToken = "Bearer "	+ HomeFragment.agentObj.getAccess_token();
		
		if (fragment == null) {
			return (GetPdfFromServer) ( new GetPdfFromServer(lnContext).execute(new String[] {
					CommonECollectURLs.GET_IMAGE.replace("{fileName}", imageName).replace("{path}", type), 
					accessToken,imageName}));
		} else {
			return (GetPdfFromServer) ( new GetPdfFromServer(fragment).execute(new String[] {
					CommonECollectURLs.GET_IMAGE.replace("{fileName}", imageName).replace("{path}", type), 
					accessToken,imageName }));
		}
		
	}
	
	/**
	 * POST OTP Code for server.
	 * */
	public static PostToServer postVerificationCodeToServer(Context lnContext, String code,
			String mobileNo) {

		// The code is appended directly after the URL constant, and mobileNo is joined as a second
		// query parameter with "&". Both values are encoded.
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				CommonECollectURLs.REG_VERIFICATION_CODE+encodeQueryValue(code)+"&mobilenumber="+encodeQueryValue(mobileNo),
				null,
				null,
				null }));
	}	
	
	/**
	 * POST OTP for resend.
	 * */
	public static PostToServer  postToResendVerificationCode(Context lnContext, String code) {

		// The code is appended to the URL unencoded. Unlike in postVerificationCodeToServer, a
		// JSON content type is set even though the body is null.
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				CommonECollectURLs.RESEND_VERIFICATION_CODE +code,"application/json; charset=UTF-8",
				null,
				null }));
	}
	
	/**
	 * POST EMAIL Code for server.
	 * */
	public static PostToServer sendEmailToServer(Context lnContext,String urlParams,Fragment fragment) {

		// Both branches send urlParams as a JSON body with no token.
		if(fragment == null){
			return (PostToServer) (new PostToServer(lnContext).execute(new String[] { CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE,
					"application/json; charset=UTF-8",null,
					urlParams }));
		} else {
			return (PostToServer) (new PostToServer(fragment).execute(new String[] { CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE,
					"application/json; charset=UTF-8",
					null,urlParams }));
		}
		
	}
	
	/**
	 * POST OTP for password change.
	 * */
	public static PostToServer  sendOTPToServer(Context lnContext, String code) {

		// The code is appended to the URL as is, and content type, token and body are all null.
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				CommonECollectURLs.POST_OTP_TO_SERVER_PASS_CHANGE +code, null,
				null,
				null }));
	}
	
	/**
	 * POST reset password.
	 * */
	public static PostToServer  sendResetPassword(Context lnContext, String urlParams) {

		// The password reset body is posted as JSON without a token.
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE, "application/json; charset=UTF-8",
				null,
				urlParams }));
	}
	
	/**
	 * POST device id.
	 * */
	public static PostToServer  sendDeviceId(Context lnContext, String urlParams, Fragment fragment) {

		// The device id data travels in the body, not the URL, and the request has no token in
		// either branch.
		if (fragment == null) {
			return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
					CommonECollectURLs.SEND_DEVICE_ID, "application/json; charset=UTF-8",
					null,
					urlParams }));
		} else {
			return (PostToServer) (new PostToServer(fragment).execute(new String[] {
					CommonECollectURLs.SEND_DEVICE_ID, "application/json; charset=UTF-8",
					null,
					urlParams }));
		}
		
	}
	
	/**
	 * POST  IMEI NUMBER after login.
	 * */
	public static PostToServer  sendIMEINumberAfterLogin(Context lnContext, String IMEIcode,String AccessToken) {
		
		// The token comes from the caller rather than agentObj, so this works before
		// HomeFragment.agentObj is filled. The IMEI is appended to the URL unencoded.
		String authAccesstoken = "Bearer "+AccessToken;
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				E2EConstants.POST_DEVICEID_AFTERLOGIN+IMEIcode, "application/json; charset=UTF-8",
				authAccesstoken,
				null }));
	}
	
	
	/**
	 * POST  user Geo location login ATTENDENCE to the server.
	 * */
	public static PostToServer  sendLoginGeoLoAttendence(Context lnContext, String params,String AccessToken, Fragment fragment) {

		// The caller-supplied token gets the "Bearer " prefix, and params is sent as the JSON
		// body.
		String authAccesstoken = "Bearer "+AccessToken;
		
		if (fragment == null) {
			return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
					E2EConstants.LOGIN_ATTENDENCE_GEO_LOCATION, "application/json; charset=UTF-8",
					authAccesstoken,
					params }));
		} else {
			return (PostToServer) (new PostToServer(fragment).execute(new String[] {
					E2EConstants.LOGIN_ATTENDENCE_GEO_LOCATION, "application/json; charset=UTF-8",
					authAccesstoken,
					params }));
		}
		
	}
	
	/**
	 * POST  user Geo location logout ATTENDENCE to the server.
	 * */
	public static PostToServer  sendLoginGeoLogoutAttendence(Context lnContext, String params,String AccessToken, Fragment fragment) {

		// This matches sendLoginGeoLoAttendence except for the logout endpoint constant.
		String authAccesstoken = "Bearer "+AccessToken;
		if (fragment == null) {
			return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
					E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION, "application/json; charset=UTF-8",
					authAccesstoken,
					params }));
		} else {
			return (PostToServer) (new PostToServer(fragment).execute(new String[] {
					E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION, "application/json; charset=UTF-8",
					authAccesstoken,
					params }));
		}
		
	}
	/**
	 * POST  user Geo location to the server.
	 * */
	public static PostToServer  sendUserLatLong(Context lnContext, String params,Fragment fragment) {

		// Location data is posted form-encoded with no token.
		if (fragment == null) {
			return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
					E2EConstants.SEND_USER_LOCATIONS, 
					"application/x-www-form-urlencoded",
					null,
					params }));
		} else {
			return (PostToServer) (new PostToServer(fragment).execute(new String[] {
					E2EConstants.SEND_USER_LOCATIONS, 
					"application/x-www-form-urlencoded",null,params }));
		}
		
	}
	
	/**
	 * Search User Current Location web call.
	 * */
	public static PostToServer  searchUserCurrentLocation(Context lnContext, String params) {
		
		// "Bearer"+" " yields the same "Bearer " prefix that the other methods use.
		String accesstoken = "Bearer"+" "+HomeFragment.agentObj.getAccess_token();
		
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				E2EConstants.SEARCH_USER_CURRENT_LOCATION, 
				"application/json; charset=UTF-8",
				accesstoken,
				params }));
	}
	
	/**
	 * Search User Current Location web call.
	 * */
	public static PostToServer  searchUserCurrentLocation(Context lnContext, JSONObject params) {
		
		// String.valueOf turns the JSONObject into its compact JSON text, so {"lat":1.5} is sent
		// as that string. A null params reference becomes the four characters "null", since the
		// overload taking Object is chosen.
		String accesstoken = "Bearer"+" "+HomeFragment.agentObj.getAccess_token();
		
		return (PostToServer) (new PostToServer(lnContext).execute(new String[] {
				E2EConstants.SEARCH_USER_CURRENT_LOCATION, 
				"application/json; charset=UTF-8",
				accesstoken,
				String.valueOf(params) }));
	}
}
