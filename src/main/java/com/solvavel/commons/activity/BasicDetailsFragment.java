/*
 * Shows the agent's stored profile details and starts a change of mobile number. The views are
 * filled by parsing a JSON string from shared preferences into ProfileDetails with Gson. The
 * fragment hears changes to that string only while resumed, so it also redraws on create and on
 * resume. The update button checks the entered number, remembers it and sends it through
 * ServerAPIWrapper. The reply comes back in onTaskCompleted, which either opens the confirmation
 * screen with the remembered number or shows an alert chosen by the status code. onAttach must run
 * before onCreateView, because the preferences and the click handler both use the stored activity.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Page 0 of ProfileSettingsActivity. It shows the agent's basic details that the activity fetches
 * from GET_BASICDETAILS and stores under "basicDetails" in the "BasicDetails" preferences, and it
 * redraws whenever the activity stores a new reply. A new mobile number is sent to
 * REQUEST_FOR_UPDATE_MOBILENO, and UpdateMobileNumberActivity then confirms it by its code.
 */
public class BasicDetailsFragment extends Fragment implements
		SharedPreferences.OnSharedPreferenceChangeListener, OnTaskCompleted {

	private static final String TAG = "BasicDetailsFragment";
	private static final String PREFS_NAME = "BasicDetails";
	/**
	 * Only a change to this key triggers a redraw; other keys in the same preferences file are
	 * ignored.
	 */
	private static final String PREFS_KEY = "basicDetails";
	/**
	 * Title of every alert this fragment shows.
	 */
	private static final String FEATURE_NAME = "Update Mobile Number";

	/**
	 * The details last shown; null until a reply has been stored. UpdateMobileNumberActivity
	 * reads the id from here.
	 */
	public static ProfileDetails basicDetails;

	/**
	 * Set in onAttach; the cast throws ClassCastException if the host context is not an Activity.
	 */
	private Activity activity;
	/**
	 * Opened in onCreateView, so onResume and onPause rely on the view having been created first.
	 */
	private SharedPreferences basicDetailsPrefs;
	private TextView fullName, role, mobileNumber, email;
	private EditText newMobileNumber;
	private Button updateMobileNumber;
	/** The number last sent, for UpdateMobileNumberActivity. */
	private String sentMobileNumber;

	public static BasicDetailsFragment newInstance() {
		return new BasicDetailsFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.basicdetailsmain, container, false);
		fullName = (TextView) v.findViewById(R.id.basicdetailsfullname);
		role = (TextView) v.findViewById(R.id.basicdetailsrole);
		mobileNumber = (TextView) v.findViewById(R.id.basicdetailsmobile);
		email = (TextView) v.findViewById(R.id.basicdetailsemail);
		newMobileNumber = (EditText) v.findViewById(R.id.basicdetailsnewmobile);
		updateMobileNumber = (Button) v.findViewById(R.id.basicdetailsupdatemobilebtn);
		updateMobileNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the trimmed length is checked below: "  9876543210 " trims to 10 characters
				// and is sent.
				String mobile = newMobileNumber.getText().toString().trim();
				if (mobile.equals("")) {
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Please enter mobile number");
					CommonHelper.focusEditText(newMobileNumber);
				} else if (mobile.length() != 10) {
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Mobile number should be 10 digits only");
					CommonHelper.focusEditText(newMobileNumber);
				} else {
					// Stored before the request goes out because onTaskCompleted reads it when the
					// reply arrives, to hand it to the next screen.
					sentMobileNumber = mobile;
					ServerAPIWrapper.requestForUpdateMobileNo(activity, mobile, BasicDetailsFragment.this);
				}
			}
		});
		// Must be set before showBasicDetails below, which reads from it.
		basicDetailsPrefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Draws a reply that was stored before the fragment was shown.
		showBasicDetails();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Changes stored while paused were not heard, so the views are redrawn here as well.
		basicDetailsPrefs.registerOnSharedPreferenceChangeListener(this);
		showBasicDetails();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Balances the registration in onResume so no callback reaches the fragment while it is
		// paused.
		basicDetailsPrefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (PREFS_KEY.equals(key)) {
			showBasicDetails();
		}
	}

	/**
	 * Fills the views from the stored reply. Nothing stored, or a reply that does not parse,
	 * leaves the views as they are.
	 */
	private void showBasicDetails() {
		// A missing key and a stored empty string are both treated as having nothing to show.
		String json = basicDetailsPrefs.getString(PREFS_KEY, "");
		if (json.equals("")) {
			return;
		}
		try {
			// The shared static is replaced only on a successful parse; a failed parse keeps the
			// previous value.
			basicDetails = new Gson().fromJson(json, ProfileDetails.class);
		} catch (Exception e) {
			Log.e(TAG, "Error while reading the basic details", e);
			return;
		}
		fullName.setText(basicDetails.getFullName());
		// The role view shows the first responsibility's description; with a null or empty list it
		// keeps its earlier text.
		if (basicDetails.getResponsibilityInfos() != null && basicDetails.getResponsibilityInfos().size() > 0) {
			role.setText(basicDetails.getResponsibilityInfos().get(0).getDescription());
		}
		mobileNumber.setText(basicDetails.getPrimaryMobileNumber());
		email.setText(basicDetails.getPrimaryEMail());
	}

	@Override
	public void onTaskCompleted(String requestType, String output, int errorCode) {
		// Matches by contains, so a request type that includes this URL with more text still
		// counts; replies to other requests are ignored.
		if (requestType.contains(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO)) {
			// Both 200 and 201 count as success and open the confirmation screen with the number
			// that was sent.
			if (errorCode == HttpURLConnection.HTTP_OK || errorCode == HttpURLConnection.HTTP_CREATED) {
				activity.startActivity(new Intent(activity, UpdateMobileNumberActivity.class)
						.putExtra("newMobileNumber", sentMobileNumber));
			} else if (errorCode == 0) {
				// A status of 0 is taken as no connection at all.
				CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
			} else if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
			} else if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
				// For 400 the body's "message" is shown; if the body is not JSON or has no
				// message, the stack trace is printed and no alert appears.
				try {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
							new JSONObject(output).getString("message"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Any other status, such as 500, shows "Error code : 500  Unknown Error. Contact
				// Administrator. ".
				CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
						"Error code : " + errorCode + "  Unknown Error. Contact Administrator. ");
			}
		}
	}

}
