/*
 * Asks for a user name and sends it to the server to start registering this device. The submit
 * handler validates the trimmed text and wraps it as JSON under "userName". When online, it passes
 * the JSON to ServerAPIWrapper with this fragment as the OnTaskCompleted callback. onTaskCompleted
 * then routes by HTTP status: 200 opens RegisterNewDeviceOTP, 400 and 401 show the server's error
 * text, 0 reports no connection, and any other code shows a generic error. The Activity saved in
 * onAttach serves as the context for system services, alerts and intents.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ensource_fe.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewDeviceFragment extends Fragment implements OnTaskCompleted{
    private final String TAG = "RegisterNewDeviceFragment";
    private ImageView myBankLogo;
    /**
     * Captured in onAttach, so it is set before onCreateView and the listeners use it.
     */
    private Activity activity;
    private EditText userNameEmailId;
    private TextView userNameLable;
    private Button submitBtn;
    /**
     * Holds this fragment so the click listener can pass it as the callback; inside the anonymous
     * class, this would refer to the listener instead.
     */
    private Fragment currentFragmentContext;

    /**
     * Uses the empty constructor and sets no arguments.
     */
    public static RegisterNewDeviceFragment newInstance() {

        RegisterNewDeviceFragment fragment = new RegisterNewDeviceFragment();
        return fragment;
    }

    protected static final String FEATURE_NAME = "Register New Device";

    public RegisterNewDeviceFragment(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, otherwise ClassCastException is
        // thrown here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.register_new_device_start,container,false);
        initializeView(view);
        // Replaces the host window's background, which stays changed for the whole activity.
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);
        onClickListners();
        return view;
    }

    private void initializeView(View view) {

        currentFragmentContext = this;
        submitBtn = (Button) view.findViewById(R.id.submitBTN);
        userNameEmailId = (EditText) view.findViewById(R.id.usernameEmail);
        userNameLable = (TextView) view.findViewById(R.id.userNameEmailId);
        userNameLable.setTextColor(Color.BLACK);

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo1);

    }

    private void onClickListners(){

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        }else{
                            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),TAG,"Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden before validating, so any alert is not covered by it.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userNameEmailId.getWindowToken(), 0);

                String userName = userNameEmailId.getText().toString().trim();
                // Whitespace-only input counts as empty after trim. The label turns red, an alert
                // is shown and focus returns to the field.
                if(userName.equals("")){
                    userNameLable.setTextColor(Color.RED);
                    CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME,"Enter user name");
                    CommonHelper.focusEditText(userNameEmailId);
                }else{
                    userNameLable.setTextColor(Color.BLACK);
                    String jsonRequestObject = createJson(userName);
                    if(CommonHelper.isOnline(activity)) {
                        // The request runs asynchronously; its outcome arrives later through
                        // onTaskCompleted.
                        ServerAPIWrapper.sendUserNameToServerToRegisterDevice(activity, jsonRequestObject, currentFragmentContext);
                    }else{
                        CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME,"Need internet connection to complete this action.");
                    }

                }
            }
        });
    }

    /**
     * On JSONException the stack trace is printed and the object built so far is returned,
     * possibly "{}".
     */
    private String createJson(String userName){
        JSONObject object =  new JSONObject();
        try {
            object.put("userName",userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void onTaskCompleted(String requestName, String result, int statusCode) {
        Log.d(TAG, "statusCode sssss " + statusCode);
        Log.d(TAG, "result sss " + result);
        // The user name is read again from the field at callback time, so any edit after
        // submitting changes the value passed on.
        if(statusCode == 200){
            Intent intent = new Intent(activity,RegisterNewDeviceOTP.class);
            Bundle bundle = new Bundle();
            bundle.putString("userEmail",userNameEmailId.getText().toString().trim());
            intent.putExtras(bundle);
            startActivity(intent);

        }else if(statusCode == 400 || statusCode == 401){
            // Error text may come under modelState[""], modelState["model.Email"] or "message"
            try{
                // Each getJSONArray or getString call throws when the key is missing, which moves
                // on to the next fallback. One alert is shown for each array element.
                JSONObject jsonRootObject = new JSONObject(result);
                JSONObject modelState= jsonRootObject.getJSONObject("modelState");
                final JSONArray emptyTagArray = modelState.getJSONArray("");
                for (int itr = 0; itr < emptyTagArray.length(); itr++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, emptyTagArray.get(itr).toString());
                }
            }
            catch (JSONException e) {
                Log.e(TAG , "Json parsing error");
                try{
                    JSONObject jsonRootObject = new JSONObject(result);
                    JSONObject modelState= jsonRootObject.getJSONObject("modelState");
                    // Second fallback, used when the array under the empty-string key is absent or
                    // the body is not JSON.
                    final JSONArray modelEmailArray = modelState.getJSONArray("model.Email");
                    for (int itr = 0; itr < modelEmailArray.length(); itr++) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,  modelEmailArray.get(itr).toString());
                    }
                }catch (Exception e1) {
                    Log.e(TAG , "Json parsing error");
                    try{

                        JSONObject jsonRootObject = new JSONObject(result);
                        // Last fallback; if "message" is also missing, the failure is only logged
                        // and no alert is shown.
                        String message = jsonRootObject.getString("message");
                        Log.d(TAG, "error_description " + message);
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, message);

                    } catch (Exception e2) {
                        Log.e(TAG , "Json parsing error");
                    }
                }

                // Runs after the fallback chain, whichever fallback succeeded.
                Log.e(TAG , "Json parsing error");
            }
        }else if(statusCode == 0){
            // A status of 0 is treated as no connection being made.
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME,"Couldn't establish internet connection.");
        }else{
            // Any other code, including other 2xx codes, is shown with the numeric code in the
            // alert text.
            CommonHelper.showCustomAlert(activity,getActivity().getLayoutInflater(),FEATURE_NAME,"Error Code : "+statusCode+"  Unknown Error. Contact Administrator. ");
        }
    }
}
