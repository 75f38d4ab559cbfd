/*
 * Static helpers shared across screens: a network check, two logout paths, date-string conversion,
 * toasts and dialogs, keyboard and focus handling, file extensions, camera detection and saving
 * bitmaps as JPEG. As a LogoutCallBackInterface, its instance method deletes the agent's stored
 * token through CommonDAO before restarting the login screen. The static logout instead stores a
 * logout flag in "MyPref" and tears down shared static state: upload data, the session countdown,
 * and the Bluetooth printer handler and worker. It then sets flags on the login and home
 * fragments, starts Login, and blanks the token in "TokenDetails". Many methods catch and log
 * exceptions and return null or false instead of throwing, so callers must check what they get
 * back.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;
import com.solvavel.myprinter.BluetoothPrinetrActivity;
import com.solvavel.myprinter.DrawerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommonHelper implements LogoutCallBackInterface, Serializable {

    /**
     * 120 * 1000 = 120000 ms, two minutes.
     */
    private static final int CONNECTIONTIMEOUT = 120 * 1000;//in milli seconds
    private static final String TAG = "CommonHelper";
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "content-type";
    private static List<File> listOfDocsToBeUploaded;
    private List<ContractPaymentDocuments> documentsFromLocalDB;

    private Context context;
    private static final String IMAGE_FILE_KEY = "Image/jpg";
    private static final String PDF_FILE_KEY = "Document/pdf";
    private static int statusCode;

    /**
     * Reports whether the active network is connected or connecting. When there is no active
     * network, getActiveNetworkInfo returns null and the call on it throws; the catch turns that
     * into false.
     */
    public static boolean isOnline(Context context) {
        boolean isOnline = false;
        try {

            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            isOnline = manager.getActiveNetworkInfo().isConnectedOrConnecting();

        } catch (Exception e) {
            Log.e(TAG, "Error while checking network connectivity");
        }
        return isOnline;
    }


    /**
     * Deletes the token for HomeFragment.agentObj through CommonDAO. Only if that succeeds does it
     * clear the upload static data and open Login with page 0 as the root of a fresh task. If
     * deletion fails it only logs, and the user stays on the current screen.
     */
    @Override
    public void cropAARlogout(Activity activity) {

        Intent suIntent = null;
        try {
            CommonDAO commonDAO = CommonDAO.getInstance(activity);
            boolean isDelete = commonDAO.deleteToken(HomeFragment.agentObj);
            if (isDelete) {
                UploadDoc_Helper.clearAllStaticData();
                suIntent = new Intent(activity, Login.class);
                suIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK); // To clean up all activities
                suIntent.putExtra("page", 0);

                // The calling activity is finished before Login starts; the clear-task flag also
                // removes whatever else is on the back stack.
                activity.finish();
                activity.startActivity(suIntent);
            } else {
                Log.e(TAG, " Error cannot logout ");
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Logout also used by CounterClass when the session timer runs out. Every step sits in one
     * try, so a throwing step skips the ones after it up to the catch. The token is still cleared
     * afterwards.
     */
    public static void logout(Activity activity) {
        try {

 		// commit() writes synchronously, so the flag is stored before the activity finishes.
 		SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("logoutStatus",true);
            editor.commit();

            // Once the flag is stored, static state that outlives this activity is reset: upload
            // data, the session countdown and the printer handler registration.
            activity.finish();
            UploadDoc_Helper.clearAllStaticData();
            EcollectHelper.COUNTER_CLASS.cancel();
            // The handler is unregistered from DrawerService before the static reference is
            // nulled, so the service no longer holds this screen's handler.
            DrawerService.delHandler(BluetoothPrinetrActivity.mHandler);
            BluetoothPrinetrActivity.mHandler = null;
            // The Bluetooth link is only disconnected when a worker thread exists.
            if (DrawerService.workThread != null)
                DrawerService.workThread.disconnectBt();
            // Both flags are static, so their new values are what the next login and home screens
            // see.
            LoginFragment.logoutCalled = true;
            HomeFragment.isAPICalled = false;
            Toast.makeText(activity, "Logout successfully completed.", Toast.LENGTH_LONG).show();
            Intent suIntent = new Intent(activity, Login.class);
            activity.startActivity(suIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Clear the stored token on logout
        SharedPreferences preferences = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", "");
        editor.commit();
    }

    /**
     * Turns text in the pattern yyyy-MM-dd'T'HH:mm:ss into dd-MM-yyyy, dropping the time of day.
     * It returns null when the input does not parse.
     */
    public static String dobDateToJavaDate(String dobDate) {
        String parsedDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sqlFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = sqlFormatter.parse(dobDate);
            parsedDate = formatter.format(date).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    public static void showToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a non-cancelable builder with the message and a "No" button that only cancels the
     * dialog. The caller adds any positive button and shows it.
     */
    public static AlertDialog.Builder defaultDialog(Context context,String message){
        AlertDialog.Builder builder = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setMessage(message).setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        return builder;
    }

    /**
     * Shows a long custom_toast with the feature name as heading above the message. The keyboard
     * is hidden first; a context that is not an Activity makes the cast throw, which is caught so
     * the toast still appears.
     */
    public static void showCustomAlert(Context context, LayoutInflater layoutInflater,String featureName, String message) {
        try {
            hideKeyboard((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = layoutInflater.inflate(R.layout.custom_toast, null);
        TextView viewFeatureName = (TextView) view.findViewById(R.id.featurename);
        TextView viewMessage = (TextView) view.findViewById(R.id.message);

        viewFeatureName.setText(featureName);
        viewMessage.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        // Pinned to the bottom and stretched full width, shifted 10 px horizontally and 20 px up.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 10, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Same as showCustomAlert but inflated from the customsuccesstoast layout.
     */
    public static void showCustomAlertSuccess(Context context, LayoutInflater layoutInflater,String featureName, String message) {
        try {
            hideKeyboard((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = layoutInflater.inflate(R.layout.customsuccesstoast, null);
        TextView viewFeatureName = (TextView) view.findViewById(R.id.featurename);
        TextView viewMessage = (TextView) view.findViewById(R.id.message);

        viewFeatureName.setText(featureName);
        viewMessage.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 10, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }



    /**
     * Needs both a non-null activity and a focused view, because the window token used to hide the
     * keyboard comes from that focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            try {
                View view = activity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests focus, then dispatches a synthetic touch down and up at (0,0) with the current
     * uptime, so the field reacts as if it were tapped.
     */
    @SuppressLint("Recycle")
    public static void focusEditText(EditText editText) {
        try{
            editText.requestFocus();
            long eventTime = SystemClock.uptimeMillis();
            MotionEvent motionEvent = MotionEvent
                    .obtain(eventTime, eventTime,
                            MotionEvent.ACTION_DOWN, 0, 0, 0);
            editText.dispatchTouchEvent(motionEvent);

            eventTime = SystemClock.uptimeMillis();
            motionEvent = MotionEvent.obtain(eventTime, eventTime,
                    MotionEvent.ACTION_UP, 0, 0, 0);
            editText.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            Log.e(TAG,"error while focusing on edit text");
        }
    }

    /**
     * Same focus and synthetic tap sequence as the EditText overload, for AutoCompleteTextView
     * fields.
     */
    @SuppressLint("Recycle")
    public static void focusEditText(AutoCompleteTextView editText) {
        try{
            editText.requestFocus();
            long eventTime = SystemClock.uptimeMillis();
            MotionEvent motionEvent = MotionEvent
                    .obtain(eventTime, eventTime,
                            MotionEvent.ACTION_DOWN, 0, 0, 0);
            editText.dispatchTouchEvent(motionEvent);

            eventTime = SystemClock.uptimeMillis();
            motionEvent = MotionEvent.obtain(eventTime, eventTime,
                    MotionEvent.ACTION_UP, 0, 0, 0);
            editText.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            Log.e(TAG,"error while focusing on edit text");
        }
    }

    /**
     * Parses text in the pattern "E MMM dd HH:mm:ss Z yyyy", reading day and month names in the
     * device's default locale. It returns null when parsing fails.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date sqlDateToJavaDate(String stringDate) {
        Date date = null;
        SimpleDateFormat formate = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy");
        try {
            date = formate.parse(stringDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @SuppressLint("DefaultLocale")
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf <= 0 || lastIndexOf >= name.length() - 1) {
            return ""; // empty extension
        }
        return name.substring(lastIndexOf+1).toLowerCase();
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static boolean isDeviceSupportCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)||
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        }
        return false;
    }

    /**
     * The uri is used as a plain file path. Any existing file there is deleted, then bmp is
     * written as a JPEG at quality 100; failures are logged, not thrown.
     */
    public static void saveCroppedBitmap(String uri, Bitmap bmp) {
        File croppedFile = new File(uri);
        try {
            if(croppedFile.exists()) {
                Log.d(TAG, "Original imaged deleted " +  croppedFile.delete());
            }
            FileOutputStream fOut = new FileOutputStream(croppedFile);

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Log.d(TAG, "cropped image saved to " + uri);
        } catch (Exception e){
            Log.e(TAG, " Error while saving bitmap " + e.toString());
        }
    }
}
