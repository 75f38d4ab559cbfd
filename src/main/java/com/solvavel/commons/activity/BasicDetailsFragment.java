package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.ensource_fe.R;

/**
 * Page 0 of ProfileSettingsActivity. It shows the agent's basic details that the activity fetches
 * from GET_BASICDETAILS and stores under "basicDetails" in the "BasicDetails" preferences, and it
 * redraws whenever the activity stores a new reply.
 */
public class BasicDetailsFragment extends Fragment implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String TAG = "BasicDetailsFragment";
	private static final String PREFS_NAME = "BasicDetails";
	private static final String PREFS_KEY = "basicDetails";

	/**
	 * The details last shown; null until a reply has been stored. UpdateMobileNumberActivity
	 * reads the id from here.
	 */
	public static ProfileDetails basicDetails;

	private Activity activity;
	private SharedPreferences basicDetailsPrefs;
	private TextView fullName, role, mobileNumber, email;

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
		View v = inflater.inflate(R.layout.basicdetailsmain, container, false);
		fullName = (TextView) v.findViewById(R.id.basicdetailsfullname);
		role = (TextView) v.findViewById(R.id.basicdetailsrole);
		mobileNumber = (TextView) v.findViewById(R.id.basicdetailsmobile);
		email = (TextView) v.findViewById(R.id.basicdetailsemail);
		basicDetailsPrefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		showBasicDetails();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		basicDetailsPrefs.registerOnSharedPreferenceChangeListener(this);
		showBasicDetails();
	}

	@Override
	public void onPause() {
		super.onPause();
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
		String json = basicDetailsPrefs.getString(PREFS_KEY, "");
		if (json.equals("")) {
			return;
		}
		try {
			basicDetails = new Gson().fromJson(json, ProfileDetails.class);
		} catch (Exception e) {
			Log.e(TAG, "Error while reading the basic details", e);
			return;
		}
		fullName.setText(basicDetails.getFullName());
		if (basicDetails.getResponsibilityInfos() != null && basicDetails.getResponsibilityInfos().size() > 0) {
			role.setText(basicDetails.getResponsibilityInfos().get(0).getDescription());
		}
		mobileNumber.setText(basicDetails.getPrimaryMobileNumber());
		email.setText(basicDetails.getPrimaryEMail());
	}

}
