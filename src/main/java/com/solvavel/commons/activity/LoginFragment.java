/*
 * Runs the login screen inside its host activity. It builds the form with a five-letter captcha
 * made on the device, asks for runtime permissions, binds a GPS service to read the device
 * position, and registers with GCM in the background. A login click validates the fields. Online,
 * it posts a password-grant form to the server; offline, it compares a salted PBKDF2 hash of the
 * typed password with one saved by an earlier online login. Server replies come back through
 * onTaskCompleted and are told apart by URL. A token reply leads to a profile fetch. A profile
 * success posts attendance and position and caches the profile, and the position reply opens Home.
 * The latitude and longitude fields are shared by the GPS callbacks and the JSON builders, so each
 * request carries the last position read, or zero if none was read.
 */
package com.solvavel.commons.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Every ServerAPIWrapper call gets currentFragmentContext, which is this fragment. Its replies are
 * then sorted in onTaskCompleted by matching the request URL against the known endpoint constants.
 */
public class LoginFragment extends Fragment implements OnTaskCompleted {

    /**
     * Title of most alerts shown here. The geo-location result alerts use TAG as their title
     * instead.
     */
    private static final String FEATURE_NAME = "Login";
    public static final String REG_ID = "regId";

    /**
     * Static so it outlives this instance. While it is true, every onResume reads the position and
     * posts logout attendance again. Offline login clears it, and so does the handling of the
     * logout geo-location reply.
     */
    public static boolean logoutCalled = false;
    private static int id = 300;
    private User agentObj;
    private User agentObjOffline;
    private String usrName;
    private String pwd;
    /**
     * Access token from the last successful login reply. The profile, geo-location and OTP
     * requests reuse it. Before any login it is null.
     */
    private String token;
    /**
     * Static copy of token, written in the same place as token.
     */
    private static String variableToken;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult when the
     * location-settings dialog returns.
     */
    final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Written only in onActivityResult, after the location-settings dialog: true on RESULT_OK,
     * false on anything else.
     */
    public static boolean isGPSEnabled;
    private TextView userNameLable;
    private TextView passwordLable;
    private Fragment currentFragmentContext;
    private Activity activity;
    private TelephonyManager tel;
    private String imeiNumber;
    private EditText changeUrl;
    private ImageView mybankLogoLogin;

    private EditText captchaEditText;

    /**
     * The captcha letters without spaces. The typed captcha is compared with this exact string,
     * while the view shows a spaced-out copy.
     */
    private String captcha;

    /**
     * Textview with captcha
     */
    private TextView captchaTv;


    private final String TAG = "LoginFragment";
    /**
     * Static, so code outside this instance can reach it. A message whose what is 0 finishes the
     * host activity. It is nulled in onDestroy, so it must be checked for null before posting.
     */
    public static Handler exitHandler;
    private EditText customCaptchaET;
    /**
     * Logged if building exitHandler throws.
     */
    public static String LOGOUT_ERROR = "Error while logging out";
    private Button loginButton;
    private Button regdButtonPage;

    private Button refreshCaptchaBtn;
    private RelativeLayout layout;
    private EditText userName;
    private EditText password;
    private TextView resetPasswordLinkbtn;
    private TextView registerNewDevice;

    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;

    /**
     * Private preferences file named "permissionStatus". The key permissionsRequired[0] is set to
     * true once the permissions have been asked for.
     */
    private SharedPreferences permissionStatus;
    private ImageView ensourceChnageUrl;
    /**
     * Set when the user is sent to the app's system settings page to grant permissions by hand.
     */
    private boolean sentToSettings = false;
    private double latitude;
    private double longitude;

    /**
     * Filled in by mConnection.onServiceConnected and null until then. getGPSLocationObject and
     * checkLocationSettings both dereference it, so they rely on the bind having completed.
     */
    public static GPSService2 mGpsService;
    /**
     * Set to true after each bindService call that does not throw.
     */
    private static boolean iscalled = false;
    /**
     * Tracks the service connection: true after onServiceConnected, false after
     * onServiceDisconnected.
     */
    boolean mBound = false;
    Context context;
    GoogleCloudMessaging gcm;
    private String regId;
    /**
     * Milliseconds that BackgroundTask sleeps before it tries GCM registration.
     */
    private static final int SPLASH_SHOW_TIME = 1500;

    private static final int GET_UNIQUE_ID = 28210;
    /**
     * Static copies of the position. They are updated only when the service returns a fresh fix,
     * not when it falls back to the last known location.
     */
    public static double loginLon;
    public static double loginLat;

    /**
     * Order matters: checkPermission tests indexes 0 to 6 one by one, and index 0 (camera) also
     * serves as the permissionStatus key that records an earlier request.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};


    public LoginFragment() {
    }

    /**
     * Takes no arguments and puts none in a Bundle, so the fragment carries no state beyond its
     * defaults.
     */
    public static LoginFragment newInstance( ) {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for dialogs, preferences, service binding and network calls. The cast requires the
        // fragment to be attached to an Activity.
        activity = (Activity) context;
    }

    /**
     * Order matters here. Views are bound before checkPermission and clickListener because both
     * use the view fields. When permissions are already granted, checkPermission also calls
     * startGPSService and clickListener, so both run twice; the second clickListener call just
     * replaces the same listeners.
     */
    @SuppressLint("HandlerLeak")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login, container, false);


        // Runs on a worker thread. It waits SPLASH_SHOW_TIME (1500 ms) and then registers with GCM
        // if regId is still empty.
        BackgroundTask geoLocationSending = new BackgroundTask();
        geoLocationSending.execute();


        initializeAllViews(view);

        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);

        // MODE_PRIVATE is a static Context constant reached here through the activity instance.
        // The file is visible only to this app.
        permissionStatus = getActivity().getSharedPreferences("permissionStatus",
                getActivity().MODE_PRIVATE);

        checkPermission(getContext());

        clickListener();
        startGPSService();

        try {
            // Created on the main thread, so handleMessage runs on the main thread too, where
            // finishing the activity is allowed.
            exitHandler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        getActivity().finish();
                    }

                }

            };
        } catch (Exception e) {
            Log.e(TAG, LOGOUT_ERROR);
        }
        return view;
    }

    /**
     * Has three outcomes when any of the seven permissions is missing. If the system asks for a
     * rationale on any of them, a dialog explains and then re-requests. Otherwise, if the "asked
     * before" flag is set, a dialog sends the user to the app settings page. Otherwise the
     * permissions are requested directly. For example, on a first launch the flag is false, so the
     * plain request is made. After the user has refused with no rationale shown, the flag is
     * already true, so the settings route is taken. With everything granted, it goes straight to
     * GPS binding and listeners.
     */
    private void checkPermission(final Context context) {
        if ((ActivityCompat.checkSelfPermission(context, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(context, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(context, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(context, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(context, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(context, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(context, permissionsRequired[6]) != PackageManager.PERMISSION_GRANTED)
                ) {
            // Explain the request again if the system asks for a rationale on any permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[5])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[6])) {

                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(getActivity(), permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });

                builder.show();
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                // Permissions were requested before,
                // redirect to Settings after showing why the permissions are needed
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Records that the user has left for the settings screen.
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        // The settings screen is opened for a result under
                        // REQUEST_PERMISSION_SETTING.
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);

                        // The toast uses the context argument, while the dialog in this branch was
                        // built from getActivity().
                        Toast.makeText(context, "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(getActivity(), permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }


            // Written after every branch, whether or not the user has answered yet. This is why
            // the next call with no rationale takes the settings route. commit() writes
            // synchronously.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        } else {
            // Everything is already granted, so location binding and button wiring can start at
            // once.
            startGPSService();
            clickListener();
        }

    }



    /**
     * Builds a JSON body with an empty id, the GCM regId and the type "Android", then posts it
     * with this fragment as the callback target. If regId is still null, JSONObject.put removes
     * the deviceId key instead of storing a null.
     */
    private void sendDeviceId() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "");
            jsonObject.put("deviceId", regId);
            jsonObject.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServerAPIWrapper.sendDeviceId(activity, jsonObject.toString(), currentFragmentContext);

    }


    /**
     * Runs on every return to the foreground. The shared COUNTER_CLASS is cancelled, and the GPS
     * service is bound again because onStop unbinds it. When logoutCalled is set, the current
     * position is read and logout attendance is posted through whatever mGpsService is connected.
     */
    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.cancel();
        startGPSService();
        if (logoutCalled) {
            getGPSLocationObject();
            callLogout();
        }
        Log.d(TAG,"resume");
    }

    /**
     * Sends the logout coordinates with the token held by the User singleton, not with the token
     * field, so it works even when this instance never logged in.
     */
    private void callLogout() {

        String geoLocation = createGeoLocationAttendenceLogoutJson();

        ServerAPIWrapper.sendLoginGeoLogoutAttendence(getActivity(), geoLocation, User.getInstance().getAccess_token(),
                currentFragmentContext);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG,"stop");
        // Pairs with the bind in onResume. Once unbound, the connection gets no further callbacks
        // until the next bind.
        activity.unbindService(mConnection);
    }

    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.COUNTER_CLASS.cancel();
        Log.d(TAG,"pause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static handler so it no longer points at this fragment's activity after
        // destruction.
        exitHandler = null;
    }

    private void initializeAllViews(View view) {

        // Set here so that every later network call in this class has a non-null callback target.
        currentFragmentContext = this;

        loginButton = view.findViewById(R.id.loginbtn);
        layout = view.findViewById(R.id.relative_layout);
        userName = view.findViewById(R.id.userName);
        password = view.findViewById(R.id.password);
        regdButtonPage = view.findViewById(R.id.regButton);
        userNameLable = view.findViewById(R.id.userNameLable);
        passwordLable = view.findViewById(R.id.passwordLable);
        resetPasswordLinkbtn = view.findViewById(R.id.resetPasswordLinkbtn);

        // the color of the field labels
        userNameLable.setTextColor(Color.BLACK);
        passwordLable.setTextColor(Color.BLACK);

        mybankLogoLogin = view.findViewById(R.id.mybanklogologin);

        refreshCaptchaBtn = view.findViewById(R.id.refreshcaptcha);
        captchaEditText = view.findViewById(R.id.captchaet);
        captchaTv = view.findViewById(R.id.captchatv);
        customCaptchaET = view.findViewById(R.id.customcaptchaet);
        // Needs customCaptchaET, bound just above, so it cannot move earlier. It also sets captcha
        // before any login click can compare against it.
        setCustomizedCaptcha();
        registerNewDevice =view.findViewById(R.id.registerNewDevice);
        ensourceChnageUrl = view.findViewById(R.id.ensourceChangeUrl);

    }

    /**
     * Can run more than once, from onCreateView, checkPermission and the permission result. Each
     * call simply replaces the listener on each view.
     */
    private void clickListener(){

        registerNewDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the host activity to be Login. This click switches it to page
                // 2.
                final Login login=(Login)  getActivity();
                login.setPage(2);
            }
        });

        refreshCaptchaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCustomizedCaptcha();
            }
        });

        // Registration Activity
        regdButtonPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    if (CommonHelper.isOnline(activity)) {
                        // The shared static list is emptied before each launch of
                        // RegistrationActivity.
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        Intent intent = new Intent(activity, RegistrationActivity.class);
                        startActivity(intent);
                    } else {
                        // Registration needs the network, so offline the user gets an alert
                        // instead of the screen.
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME,  "Need internet connection to complete this action.");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Ofline regestriation exception occured");
                }

            }
        });

        // Login Button Click
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the soft keyboard from both fields before validating, so that alerts are
                // not covered.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(userName.getWindowToken(), 0);

                // The username and password are trimmed but the captcha is not. A typed " ABCDE"
                // therefore fails against the captcha "ABCDE".
                usrName = userName.getText().toString().trim();
                pwd = password.getText().toString().trim();
                String captchaString = captchaEditText.getText().toString();

                // Verify all the text fields
                boolean validate = validateUserFields(usrName, pwd, captchaString);
                // AuthorizeUser runs only when the username, password and captcha all pass. A
                // failure has already shown its alert and recoloured its label.
                if (validate) {
                    // Authenticate the current user
                    AuthorizeUser(usrName, pwd);
                }
            }
        });

        // Text focus to user name (Username field)
        userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
            }
        });

        // Text focus to password (Password field)
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
            }
        });

        // forget password page
        resetPasswordLinkbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Switches the Login host activity to page 1.
                final Login login=(Login)  getActivity();
                login.setPage(1);
            }
        });

        // A long press on this image opens the same base-URL dialog as the change_url menu item.
        // Returning true consumes the press.
        ensourceChnageUrl.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                changeBaseUrlOfTheApi();
                return true;
            }
        });

        // Dims the logo to 0.6 alpha on ACTION_DOWN and restores it on ACTION_UP, where the
        // browser is opened if the device is online. Returning true on ACTION_DOWN is what makes
        // the view receive the ACTION_UP.
        mybankLogoLogin.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mybankLogoLogin.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mybankLogoLogin.setAlpha((float) 1);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Checks the same fields as the three-argument overload but skips the captcha. When both
     * fields are empty it shows one combined alert and leaves the label colours as they are.
     */
    private boolean validateUserFields(String usr, String pwd) {
        boolean bflag = true;

        if (usr.equals("") && pwd.equals("")) {
            CommonHelper.focusEditText(userName);
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "Enter user name and password");
            bflag = false;
        } else {
            if (usr.equals("")) {
                bflag = false;
                userNameLable.setTextColor(Color.RED);
                CommonHelper.focusEditText(userName);
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "username is required");
            } else {
                userNameLable.setTextColor(Color.BLACK);
            }

            if (pwd.equals("")) {
                CommonHelper.focusEditText(password);
                bflag = false;
                passwordLable.setTextColor(Color.RED);
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "password is required");
            } else {
                passwordLable.setTextColor(Color.BLACK);
            }

        }
        return bflag;
    }

    /**
     * Returns true only when every check passes. For example, with usr "a" and pwd "" the username
     * label turns black, the password label red, and the captcha check is skipped. Comparing with
     * captcha is exact and case-sensitive, so "abcde" fails against "ABCDE".
     */
    private boolean validateUserFields(String usr, String pwd, String captchaString) {
        boolean bflag = true;

        if (usr.equals("") && pwd.equals("")) {
            bflag = false;
            CommonHelper.focusEditText(userName);
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "Enter user name and password");
        } else {
            if (usr.equals("")) {
                bflag = false;
                userNameLable.setTextColor(Color.RED);
                CommonHelper.focusEditText(userName);
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "username is required");
            } else {
                userNameLable.setTextColor(Color.BLACK);
            }
            if (pwd.equals("")) {
                bflag = false;
                CommonHelper.focusEditText(password);
                passwordLable.setTextColor(Color.RED);
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "password is required");
            } else {
                passwordLable.setTextColor(Color.BLACK);
            }
        }

        // The captcha is checked only when both fields are filled, so the user sees at most one
        // alert per click.
        if ((!usr.equals("") && !pwd.equals("")) && (!captchaString.equals(captcha))) {
            bflag = false;
            CommonHelper.focusEditText(captchaEditText);
            captchaTv.setTextColor(Color.RED);
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "Enter the valid captcha");
        } else {
            captchaTv.setTextColor(Color.BLACK);
        }

        return bflag;
    }

    /**
     * Online, it posts the form body and waits for the reply in onTaskCompleted. Offline, it uses
     * the agent saved by a past online login. The username matches case-insensitively. The
     * password must hash to exactly the stored "salt:hash" string when salted with the part before
     * the first colon.
     */
    private void AuthorizeUser(String usr, String pwd) {
        String userData = createUserData(usr, pwd);
        // Only the connectivity check picks the path, so a reachable network always goes to the
        // server even when offline data exists.
        if (CommonHelper.isOnline(activity)) {
            ServerAPIWrapper.authenticateUser(activity, userData, currentFragmentContext);
        } else {
            // offline login against the locally stored agent details
            agentObjOffline = CommonDAO.getInstance(activity).getAgentDetails();
            System.out.println(agentObjOffline);
            if (agentObjOffline != null) {
                String user_name = agentObjOffline.getUser_name();
                String password = agentObjOffline.getPassword();
                // For example, with a stored value "S:H", split gives "S" as the salt, and
                // hashPassword(pwd, "S") must return "S:H" exactly. A stored value that is not
                // Base64 makes hashPassword return null, and equals(null) is false.
                if (usr.equalsIgnoreCase(user_name) && password != null
                        && password.equals(hashPassword(pwd, password.split(":")[0]))) {
                    // Clears the saved logout flag, as the online profile handling also does,
                    // before opening Home at page 0.
                    activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("logoutStatus", false).commit();
                    Intent intent = new Intent(activity, Home.class);
                    intent.putExtra("page",0);
                    startActivity(intent);
                    logoutCalled = false;
                } else {
                    // A new captcha is drawn after every failed attempt and the typed one is
                    // cleared, so each retry needs a new captcha.
                    setCustomizedCaptcha();
                    captchaEditText.setText("");
                    CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME, "Username and password doesn't match, Please try once again");
                }
            } else {
                setCustomizedCaptcha();
                captchaEditText.setText("");
                CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME, "No data avaiable in the data base " + "Please login through online mode");
            }
        }
    }

    /**
     * Builds a form-encoded body in which only the username and password are URL-encoded; the rest
     * is fixed text. For example, the username "a b&c" becomes "a+b%26c", so spaces and ampersands
     * cannot split the form.
     */
    private String createUserData(String usr, String pwd) {
        return "Username=" + encodeFormValue(usr) + "&password=" + encodeFormValue(pwd) + "&grant_type=password&Client_id=YOUR_CLIENT_ID&Client_id=" + "openid%20profile%20entigerapinew&Client_secret=YOUR_CLIENT_SECRET";
    }

    // Only "salt:hash" (PBKDF2) of the password is stored; offline login hashes what is typed with the stored salt.
    // Null where the salt is not one, as when an older install stored the password itself.
    private static String hashPassword(String pwd, String salt) {
        try {
            // Runs 10000 PBKDF2 iterations with a 256-bit key, giving 32 bytes and 44 Base64
            // characters. A 16-byte salt encodes to 24 characters. The Base64 alphabet has no
            // colon, so the first ":" always separates the salt from the hash.
            PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
            return salt + ":" + Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    // Escapes a value for the form-encoded login body
    private static String encodeFormValue(String value) {
        try {
            // Java requires every platform to support UTF-8, so the catch is there only to satisfy
            // the checked exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Replies are sorted by URL, in this order: login token, profile, device id, device id after
     * login, geo location, login attendance and logout attendance. The login match uses equals,
     * while the others use endsWith, contains or equalsIgnoreCase, so overlapping URLs would be
     * caught by the earlier branch. A statusCode of 0 is treated as no connection throughout.
     */
    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {

        // ======= this is the login end point of ECollect =========
        if (url.equals(CommonECollectURLs.LOGINPOSTURL)) {
            if (statusCode == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing access_token throws JSONException, which is caught below and shown
                    // as an unreadable login response.
                    token = jsonObject.getString("access_token");
                    variableToken = token;
                    Log.d(TAG,"token received");
                    // Changes the shared User singleton in place, so any other reader of
                    // User.getInstance() sees the new token and name at once.
                    agentObj = User.getInstance();
                    agentObj.setAccess_token(jsonObject.getString("access_token"));
                    agentObj.setUser_name(usrName);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token", token);
                    editor.commit();
                    // expires_in is read as seconds. For example, "3600" gives now plus 3,600,000
                    // ms. A value that is not an integer throws NumberFormatException, which falls
                    // to the generic catch.
                    long timeinmil = Long.parseLong(jsonObject.getString("expires_in"));
                    long time = System.currentTimeMillis() + timeinmil * 1000L;
                    Date date = new Date(time);
                    agentObj.setToken_expiry(date);
                    // The next step in the chain: the profile reply carries on the login in the
                    // GET_MY_PROFILE branch.
                    ServerAPIWrapper.getMyProfile(activity, token, currentFragmentContext);

                } catch (JSONException e) {
                    Log.e(TAG,"Json exception");
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Unable to process the login response. Contact Administrator.");
                } catch (Exception e) {
                    Log.e(TAG,"Exception occured");
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Unable to process the login response. Contact Administrator.");
                }
            } else if (statusCode != 400
                    && statusCode != 401) {
                // Every failure clears and redraws the captcha, so the user must enter a new one
                // before retrying.
                if (statusCode == 0) {
                    setCustomizedCaptcha();
                    captchaEditText.setText("");
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,"Couldn't establish internet connection.");
                } else {
                    setCustomizedCaptcha();
                    captchaEditText.setText("");
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,
                            "Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
                }
            } else {
                // For 400 and 401, the server's error_description is shown as-is. If the body is
                // not JSON or lacks that key, a fixed access-denied text is shown instead.
                setCustomizedCaptcha();
                captchaEditText.setText("");
                try {
                    JSONObject jobject_message = new JSONObject(result);

                    String msg = jobject_message.getString("error_description");
                    Log.d(TAG,"error_description "+msg);
                    // Both outcomes show the same message.
                    if (msg.equals("The user is awaiting approval.")) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, msg);
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, msg);
                    }
                } catch (Exception e) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
                    e.printStackTrace();

                }
            }


        }
        // ======= this is the end point of my profile of ECollect =========
        else if (url.endsWith(CommonECollectURLs.GET_MY_PROFILE)) {
            Log.d(TAG,"profile response received");
            Log.d(TAG,"result sss profile "+result);
            if (statusCode == 200) {

                // Attendance and position are posted before the profile is parsed. The position
                // reply opens Home whether or not parsing below succeeds.
                String geoLocation = createGeoLocationAttendenceJson();

                ServerAPIWrapper.sendLoginGeoLoAttendence(activity, geoLocation, token,
                        currentFragmentContext);

                System.out.println(result);

                // latitude and longitude of user
                String gpsLocation = createGeoLocationJson();

                com.solvavel.e2e.connection.ServerAPIWrapper.sendLoginGeoLocationToServer(activity, gpsLocation, token,
                        currentFragmentContext);

                try {
                    Gson gson = new Gson();
                    // Stays null if the body is not a JSON array. jArray.get(0) then throws, and
                    // the outer catch shows the save-failed alert.
                    JSONArray jArray = null;

                    try {
                        jArray = new JSONArray(result);
                    } catch (Exception e) {


                        e.printStackTrace();
                    }

                    // A new random 16-byte salt is used on each online login, so the stored hash
                    // differs from one login to the next even for the same password.
                    byte[] salt = new byte[16];
                    new SecureRandom().nextBytes(salt);
                    // Hashes the password box's current contents, trimmed as in the click handler.
                    // The result is the "salt:hash" form that offline login checks against.
                    agentObj.setPassword(hashPassword(password.getText().toString().trim(), Base64.encodeToString(salt, Base64.NO_WRAP)));

                    SharedPreferences sharedPreferences = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Written before the profile is parsed, so the token, expiry and hashed
                    // password are saved even if the parsing below fails.
                    editor.putString("tokenDetails", gson.toJson(agentObj));
                    editor.commit();
                    activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("logoutStatus", false).commit();

                    // Only the first element of the profile array is used. An empty array throws
                    // JSONException, which is caught as a save failure.
                    ProfileDetails profileDetails = gson.fromJson(jArray.get(0).toString(), ProfileDetails.class);

                    if (profileDetails != null) {
                        Log.d("Profile",profileDetails.toString());

                        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                        editor1.putString("profileDetails", gson.toJson(profileDetails));
                        editor1.commit();

                        List<ResponsibilityInfos> responsibilityInfos = profileDetails.getResponsibilityInfos();
                        // The role comes from the first responsibility only. Without one, any role
                        // already in the agent object is kept.
                        if (responsibilityInfos != null && !responsibilityInfos.isEmpty()) {
                            ResponsibilityInfos responsibilityInfos1 = responsibilityInfos.get(0);
                            if (responsibilityInfos1 != null) {
                                agentObj.setRole(responsibilityInfos1.getDescription());
                            }
                        }

                        agentObj.setFullName(profileDetails.getFullName());
                        // The same agentObj, with token, expiry, hashed password, role and full
                        // name, is stored in both DAOs.
                        CommonDAO.getInstance(activity).insertTokenDetails(agentObj);

                        EcollectDAO.getInstance(activity).insertTokenDetails(agentObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Unable to save the profile details. Offline login may not be available.");
                }
            } else if (statusCode == 400) {
                try {
                    JSONObject jobject_message = new JSONObject(result);
                    String msg = jobject_message.getString("message");
                    Log.d(TAG,"error_description "+msg);
                    // Only this exact message opens OTP confirmation, passing the current token.
                    // Any other 400 message is shown as an alert.
                    if (msg.equals("Unauthorized : The user is not verified.")) {
                        Intent intent = new Intent(activity, OTPConfirmationActivity.class);
                        intent.putExtra("token", token);
                        startActivity(intent);

                    }
                    else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, msg);

                    }

                }catch (Exception e){
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),FEATURE_NAME, "Access Denied. Un-Authorized user.");
                }

            } else if (statusCode == 401) {
                logout401error(activity);
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
            }


        }
        else if (url.endsWith(CommonECollectURLs.SEND_DEVICE_ID)) {
            Log.d(TAG,"result device id "+result);
            // These three codes produce no alert. 0 reports no connection, and any other code
            // shows its number.
            if (statusCode == 200 || statusCode == 400
                    || statusCode == 401) {
                // nothing to show for these codes
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else if (statusCode == 401) {
                logout401error(activity);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
            }
        }

        // On success continue by fetching the profile
        else if (url.contains(E2EConstants.POST_DEVICEID_AFTERLOGIN)) {

            // Success on the post-login device-id call moves on to fetching the profile with the
            // same token.
            if (statusCode == 201 || statusCode == 200) {
                Log.d(TAG,"Successful got the verification code");
                ServerAPIWrapper.getMyProfile(activity, token, currentFragmentContext);

            } else if (statusCode == 500
                    || statusCode == 502 || statusCode == 503) {
                // A 500, 502 or 503 shows an alert made of the code followed by the text " 500";
                // for example, 503 gives "503 500". Codes not handled in this chain show nothing.
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, statusCode + " 500");
            } else if (statusCode == 400 || statusCode == 404) {

                // If not then there is a dialog to register the device
                CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME,statusCode + " The device is not registered,Please register device");
            } else if (statusCode == 401) {
                logout401error(activity);
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, statusCode + " Couldn't establish internet connection.");
            }

        }

        else if (url.equalsIgnoreCase(E2EConstants.LOGIN_GEO_LOCATION)) {
            // Except for 401, this reply always opens Home at page 0 after the result alert,
            // including after a connection error or a server error.
            if (statusCode == 401) {
                logout401error(activity);
            } else {
                postGeoLocation(url, result, statusCode);

                Intent intent = new Intent(activity, Home.class);
                intent.putExtra("page",0);
                startActivity(intent);

            }
        } else if (url.equalsIgnoreCase(E2EConstants.LOGIN_ATTENDENCE_GEO_LOCATION)) {
            // Attendance replies only give feedback and never move to another screen.
            if (statusCode == 401) {
                logout401error(activity);
            } else {
                postGeoLocation(url, result, statusCode);
            }
        } else if (url.equalsIgnoreCase(E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION)) {
            if (statusCode == 401) {
                logout401error(activity);
            } else {
                postLogoutGeoLocation(url, result, statusCode);
            }
        }
    }

    /**
     * Empties the username, password and captcha inputs.
     */
    private void clearLoginCredentials() {
        userName.setText("");
        password.setText("");
        captchaEditText.setText("");
    }

    /**
     * Shows the outcome of posting the geo location of the current user
     */
    private void postGeoLocation(String url, String result, int statusCode) {

        if (statusCode == 0) {
            JSONObject jObject = new JSONObject();
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(), TAG,statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 ||
                statusCode == 201) {

        } else if (statusCode == 400) {
            String message = result;
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),TAG,"" + message);
        } else if (statusCode == 404) {
            JSONObject jObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            JSONObject jObject = new JSONObject();
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Clears the logout flag and shows the outcome of posting the logout geo location
     */
    private void postLogoutGeoLocation(String url, String result, int statusCode) {
        // Cleared before the code is checked, so a failed logout post is not sent again on the
        // next onResume.
        logoutCalled = false;
        if (statusCode == 0) {
            JSONObject jObject = new JSONObject();
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(), TAG,statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 ||
                statusCode == 201) {

        } else if (statusCode == 400) {
            String message = result;
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),TAG,"" + message);
        } else if (statusCode == 404) {
            JSONObject jObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(), TAG,"\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            JSONObject jObject = new JSONObject();
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Sends the user to the home screen with a new-task intent. The login activity is not
     * finished.
     */
    public void exitAppMethod() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns the stored GCM id from the DEVICE_ID preferences, or "" when none is stored, so
     * callers can test it with isEmpty or TextUtils.isEmpty.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = activity.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE);
        String registrationId = prefs.getString(REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }

        return registrationId;
    }


    /**
     * Returns the stored GCM registration id, registering in the background
     * when none is stored.
     */
    private String registerGCM() {

        // registerInBackground only starts a task. When nothing is stored, this returns "" at
        // once, and regId is filled in later by the worker thread.
        gcm = GoogleCloudMessaging.getInstance(activity);
        regId = getRegistrationId(activity);

        if (TextUtils.isEmpty(regId)) {

            registerInBackground();

            Log.d(TAG,
                    "registerGCM - successfully registered with GCM server - regId: "
                            + regId);
        } else {
            Log.d(TAG, "RegId already available. RegId: " + regId);
        }

        return regId;
    }

    /**
     * Registers with GCM on a worker thread. On success it sets regId and saves it under REG_ID.
     * An IOException is only logged, with no retry, and regId keeps its old value.
     */
    private void registerInBackground() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    // gcm.register blocks on network I/O, which is why it must stay off the main
                    // thread.
                    regId = gcm.register("YOUR_GCM_SENDER_ID");
                    Log.d("RegisterActivity", "registerInBackground - regId: "
                            + regId);
                    msg = "Device registered, registration ID=" + regId;

                    storeRegistrationId(context, regId);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                    Log.d("RegisterActivity", "Error: " + msg);
                }
                Log.d("RegisterActivity", "AsyncTask completed: " + msg);
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                Log.i(TAG, "Registered with GCM Server." + msg);
            }
        }.execute(null, null, null);
    }

    /**
     * Uses the activity's DEVICE_ID preferences, the same file getRegistrationId reads. commit()
     * writes synchronously, which is acceptable on the worker thread that calls it.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = activity.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE);
        Log.d("Device Id", regId);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.commit();

    }

    /**
     * Makes five uppercase letters. Math.random()*26 falls in [0, 26), and adding 'A' (65) gives
     * 65 to 90. For example, 0.5 gives 13 + 65 = 78, the letter 'N'. replace("", " ") puts a space
     * at every boundary, turning "ABCDE" into " A B C D E ", which trim reduces to "A B C D E".
     */
    private void setCustomizedCaptcha() {
        StringBuilder captchaTemp = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            int codePoint = (int) (Math.random() * 26 + 'A');
            captchaTemp.append((char) codePoint);
        }
        customCaptchaET.setText(captchaTemp.toString());
        // Read back after setText, so captcha holds exactly the unspaced letters that were set.
        captcha = customCaptchaET.getText().toString();
        // show the letters spaced apart
        String result = captcha.replace("", " ").trim();
        customCaptchaET.setText(result);
    }

    /**
     * TelephonyManager.getDeviceId needs READ_PHONE_STATE, which is one of the permissions
     * requested at start-up.
     */
    private String getIMEINumber() {

        tel = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        imeiNumber = tel.getDeviceId().toString();
        return imeiNumber;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The change_url menu item opens the same dialog as a long press on the URL image.
        if (id == R.id.change_url) {
            changeBaseUrlOfTheApi();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a dialog pre-filled with the current E2EConstants.SERVER_URL. On a valid entry it
     * replaces that static field and asks both URL-constant classes to rebuild their endpoints.
     * The dialog cannot be cancelled by touching outside; only Cancel or a valid Change closes it.
     */
    private void changeBaseUrlOfTheApi() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("Please enter new Base URl");
        alert.setCancelable(false);

        LinearLayout lay = new LinearLayout(activity);
        android.app.ActionBar.LayoutParams params = new android.app.ActionBar.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.app.ActionBar.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 50, 10, 50);
        lay.setLayoutParams(params);
        lay.setOrientation(LinearLayout.VERTICAL);

        changeUrl = new EditText(activity);
        changeUrl.setInputType(InputType.TYPE_CLASS_TEXT);
        changeUrl.setBackgroundResource(R.drawable.styled_edittext);
        lay.addView(changeUrl);
        changeUrl.setText(E2EConstants.SERVER_URL);

        alert.setView(lay);
        alert.setPositiveButton("Change", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        final AlertDialog dialog = alert.create();
        dialog.show();
        // replaced after show() so the dialog stays open on invalid input
        Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean wantToCloseDialog = false;
                String baseURl = changeUrl.getText().toString().trim();
                System.out.println(E2EConstants.SERVER_URL);
                // The untrimmed text must be non-empty and the trimmed text must pass validateURL.
                // Whitespace alone trims to "" and fails the regex.
                if (!changeUrl.getText().toString().equals("") && validateURL(baseURl)) {
                    E2EConstants.SERVER_URL = baseURl;
                    E2EConstants.changeBaseUrl();
                    CommonECollectURLs.changeBaseURl();
                    Toast.makeText(activity, "Base Url changed successfully", Toast.LENGTH_LONG).show();
                    wantToCloseDialog = true;
                } else {
                    Toast.makeText(activity, "Please Enter " + "Proper Base URL", Toast.LENGTH_LONG).show();

                    wantToCloseDialog = false;
                }
                if (wantToCloseDialog)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Requires a scheme of 2 to 121 characters starting with a letter, then a colon, then one
     * character from [A-Za-z0-9/], then 1 to 333 allowed characters or %XX escapes, then an
     * optional fragment. For example, "ab:/c" passes, "a:/c" fails because the scheme is one
     * letter, and any value with a space fails.
     */
    private boolean validateURL(String url) {
        String regex = "^[A-Za-z][A-Za-z0-9+.-]{1,120}:[A-Za-z0-9/](([A-Za-z0-9$_.+!*,;/?:@&~=-])|%[A-Fa-f0-9]{2}){1,333}(#([a-zA-Z0-9][a-zA-Z0-9$_.+!*,;/?:@&~=%-]{0,1000}))?$";
        return url.matches(regex);
    }


    /**
     * Asks Play Services whether the device settings meet the service's location request. On
     * SUCCESS it starts updates and reads the position. On RESOLUTION_REQUIRED it shows the system
     * dialog. On SETTINGS_CHANGE_UNAVAILABLE it only logs. Both getLocationRequest and
     * getGoogleClient come from mGpsService, so it must already be connected.
     */
    private void checkLocationSettings() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mGpsService.getLocationRequest());

        LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG,"Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Oops Sorry");
                        break;
                }

            }
        });
    }


    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The connection arrives later
     * through mConnection, so mGpsService is still unset when this returns.
     */
    private void startGPSService() {
        Intent gps = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(gps, mConnection, Context.BIND_AUTO_CREATE);
            iscalled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast to GPSService2.GPSLocalBinder needs the service to return that binder type. Every
     * connection runs a location-settings check, so every rebind in onResume checks again.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mGpsService = ((GPSService2.GPSLocalBinder) binder).getService();
            checkLocationSettings();
            mBound = true;
        }

        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };


    /**
     * Tries a fresh fix first, which updates both the fields and the static loginLat and loginLon.
     * Next it tries the last known location, which updates only the fields. If neither is
     * available, it runs a settings check and leaves the fields at their earlier values, which are
     * 0 before any fix.
     */
    private void getGPSLocationObject() {

        android.location.Location pointerLocation;
        pointerLocation = mGpsService.getLocation();
        if (pointerLocation != null) {

            latitude = pointerLocation.getLatitude();
            longitude = pointerLocation.getLongitude();
            loginLon = longitude;
            loginLat = latitude;
            Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);

        } else {
            pointerLocation = mGpsService.getLastKnownLocation();

            if (pointerLocation != null) {
                latitude = pointerLocation.getLatitude();
                longitude = pointerLocation.getLongitude();

                Log.d(TAG,"last_latitude=" + latitude + "last_longitude=" + longitude);
            } else {
                checkLocationSettings();
            }
        }

        if (latitude == 00) {
            return;
        }
        if (longitude > 0) {

        } else if (longitude == 0) {

        } else {

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the parent implementation first, then handles only the location-settings dialog
        // result.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User gave permissions, requesting location updates");
                        // The user accepted the settings change, so updates start and the position
                        // is read straight away.
                        mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        isGPSEnabled = false;
                        Log.i(TAG, "User gave no permissions, NOT requesting location updates");
                        break;
                    default:
                        isGPSEnabled = false;
                        break;
                }
                break;
        }
    }

    /**
     * On a new JSONObject, accumulate acts like put. The coordinates are sent as strings through
     * "" + double, so 12.5 becomes "12.5" and an unread position becomes "0.0". The other three
     * fields are sent as empty strings.
     */
    private String createGeoLocationJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.accumulate("latitude", "" + latitude);
            jObject.accumulate("longitude", "" + longitude);
            jObject.accumulate("locationName", "");
            jObject.accumulate("createdBy", "");
            jObject.accumulate("createdDate", "");

        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Login attendance body. It uses the same coordinate fields as the geo-location body, read at
     * the time the profile reply arrives.
     */
    private String createGeoLocationAttendenceJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.accumulate("logInLongitude", "" + longitude);
            jObject.accumulate("logInLatitude", "" + latitude);
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }

        return jObject.toString();
    }

    /**
     * If isProviderEnabled throws, gps_enabled stays false, so the code goes to the settings check
     * rather than reading a position.
     */
    private void checkGPSLocation() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        } catch (Exception e) {
        }

        // ask to enable location when GPS is off
        if (!gps_enabled) {
            checkLocationSettings();

        } else {
            try {
                getGPSLocationObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as the login attendance body, but under the logOut keys, with the coordinates read
     * during onResume.
     */
    private String createGeoLocationAttendenceLogoutJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.accumulate("logOutLongitude", "" + longitude);
            jObject.accumulate("logOutLatitude", "" + latitude);
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }

        return jObject.toString();
    }

    /**
     * Only shows the session-timeout alert. The alert is built with the activity argument and this
     * fragment's inflater.
     */
    public void logout401error(Activity activity) {
        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Session timed out, please Re-Login to continue.");
    }

    /**
     * Starts the loop with false, sets it to true for each grant, and stops at the first denial.
     * For example, [granted, granted, denied] ends false. An empty result, as from a cancelled
     * request, also leaves it false. Partial denial with a rationale shows the re-request dialog,
     * which tests indexes 0 to 5. Otherwise a toast is shown and GPS and listeners start anyway.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                startGPSService();
                clickListener();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionsRequired[5])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(getActivity(), permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });

                builder.show();
            } else {
                Toast.makeText(getActivity(), "Unable to get all Permission", Toast.LENGTH_LONG).show();

                startGPSService();
                clickListener();

            }
        }
    }

    /**
     * Non-static inner task, so it writes this fragment's regId field from its worker thread.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The 1500 ms wait comes before the GCM check. If the thread is interrupted during
                // the sleep, registration is skipped for this launch.
                Thread.sleep(SPLASH_SHOW_TIME);
                try {
                    if (TextUtils.isEmpty(regId)) {
                        regId = registerGCM();
                        Log.d(TAG, "GCM RegId: " + regId);
                    } else {
                        Log.d(TAG, "Already Registered with GCM Server!");
                    }
                }catch (Exception e){
                    Log.e(TAG,"Eroor while registering device with gcm");
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
