/*
 * Shows a change-password form, checks its three fields on the device, sends them to the server as
 * a JSON string and reports the server's reply. onCreateView finds the views, attaches the
 * listeners and dims the forward button. The save button and the change password button run the
 * same steps, but only when CommonHelper.isOnline reports a connection: changeTextViews, then
 * validated, then constructJsonObject, then ServerAPIWrapper.changePassword. The fragment passes
 * itself as the OnTaskCompleted callback, so the reply arrives in onTaskCompleted. On HTTP 200 or
 * 201 that method opens ShowMessageActivity, and for any other result it shows an alert.
 */
package com.solvavel.commons.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.interfaces.OnBackPressedListener;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * The toolbar back image set up in intializeDisplayElements calls onBackFragment, which is the
 * OnBackPressedListener method.
 */
public class ChangePasswordFragment extends Fragment implements
		OnTaskCompleted, OnBackPressedListener {
	private Button saveBtn, forwardBtn, backwardBtn, resetBtn, homeBtn,
			changePasswordBtn, logout;
	private EditText oldPassword, newPassword, confirmPassword;
	private TextView oldPasswordTV, newPasswordTV, confirmPasswordTV;
	/**
	 * Holds this fragment so the anonymous listeners can pass it to ServerAPIWrapper as the
	 * OnTaskCompleted callback, because inside those listeners this refers to the listener object.
	 */
	private Fragment currentFragmentContext;
	private static final String TAG = "ChangePasswordFragment";
	private ImageView back, myBankLogo;
	private CustomTextView toolbarText;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host context to be an Activity. The listeners, the alerts and
		// onTaskCompleted all read this field, so they depend on onAttach having run first.
		activity = (Activity) context;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout must be inflated and its views looked up before eventListners and
		// enableDisableEditing run, because both dereference the button fields and would throw
		// NullPointerException on null views.
		View v = inflater.inflate(R.layout.changepasswordmain, container, false);
		intializeDisplayElements(v);
		eventListners();
		enableDisableEditing();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "resume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "stop");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "pause");
	}
	// Color values
	private int RED_COLOR = Color.RED;
	private int BLACK_COLOR = Color.BLACK;
	private Activity activity;

	// Method to intialize all display elements
	private void intializeDisplayElements(View v) {
		currentFragmentContext = this;
		saveBtn = (Button) v.findViewById(R.id.savebtn);
		forwardBtn = (Button) v.findViewById(R.id.nextbtn);
		backwardBtn = (Button) v.findViewById(R.id.backbutton);
		resetBtn = (Button) v.findViewById(R.id.resetbtn);
		homeBtn = (Button) v.findViewById(R.id.homebutton);
		changePasswordBtn = (Button) v.findViewById(R.id.changepasswordbtn);
		oldPassword = (EditText) v.findViewById(R.id.oldpassword);
		newPassword = (EditText) v.findViewById(R.id.newpassword);
		confirmPassword = (EditText) v.findViewById(R.id.confirmpassword);
		oldPasswordTV = (TextView) v.findViewById(R.id.oldpasswordtv);
		newPasswordTV = (TextView) v.findViewById(R.id.newpasswordtv);
		confirmPasswordTV = (TextView) v.findViewById(R.id.confirmpasswordtv);
		logout = (Button) v.findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) v.findViewById(R.id.mybanklogo);

		// This id comes from com.solvavel.crop.R, not from this module's R like the other views.
		back = (ImageView) v.findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) v.findViewById(R.id.toolbarText);
		// The toolbar title comes from a string resource, so it follows the device language like
		// other resources.
		toolbarText.setText(getResources().getString(R.string.CHANGEPASSWORD));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackFragment();
			}
		});
	}

	// Event listners for all elements
	private void eventListners() {
		// A touch listener gives press feedback. ACTION_DOWN dims the button to 60% opacity and
		// returns true so the matching ACTION_UP is delivered. ACTION_UP restores full opacity and
		// then runs the action. Other actions, such as ACTION_MOVE, return false.
		saveBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha(1.0f);
					if (CommonHelper.isOnline(activity)) {
						// changeTextViews runs before validated, so every label is recoloured in
						// one pass. validated then stops at the first failing field and shows only
						// one alert.
						changeTextViews();
						if (validated()) {
							// The JSON string is built only after validation passes, so the server
							// never receives empty or mismatched fields from this path.
							String jsonObject = constructJsonObject();
							// Invoking server API
							ServerAPIWrapper.changePassword(activity,
									jsonObject, currentFragmentContext);
						}
					} else {
						CommonHelper
								.showCustomAlert(
										activity,
										getActivity()
												.getLayoutInflater(),
										"Change Password",
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		// The back button finishes the host activity and then opens ProfileSettingsActivity, the
		// same steps as onBackFragment.
		backwardBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backwardBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backwardBtn.setAlpha(1.0f);
					getActivity().finish();
					startActivity(new Intent(activity,
							ProfileSettingsActivity.class));
					return true;
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					getActivity().finish();
					startActivity(new Intent(activity, Home.class));
					return true;
				}
				return false;
			}
		});

		// Reset empties all three fields but leaves the label colours from the last validation.
		resetBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha(1.0f);
					oldPassword.setText("");
					newPassword.setText("");
					confirmPassword.setText("");
					return true;
				}
				return false;
			}
		});
		// Runs the same online check, validation and server call as the save button, but as a
		// plain click with no opacity feedback.
		changePasswordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (CommonHelper.isOnline(activity)) {
					changeTextViews();
					if (validated()) {
						String jsonObject = constructJsonObject();
						// Invoking server API
						ServerAPIWrapper.changePassword(activity, jsonObject,
								currentFragmentContext);
					}
				} else {
					CommonHelper
							.showCustomAlert(
									activity,
									getActivity()
											.getLayoutInflater(),
									"Change Password",
									"Need internet connection to complete this action.");
				}

			}
		});
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonHelper.logout(activity);
			}
		});
		// When online, the logo opens a web page with an ACTION_VIEW intent, which the system
		// hands to whatever app handles it. When offline, an alert is shown with the class name as
		// its title.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(activity)) {
						Intent webIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor-site.example/"));
						startActivity(webIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										activity,
										getActivity()
												.getLayoutInflater(),
										"ChangePasswordFragment",
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * This only dims the forward button to half opacity. The class attaches no listener to
	 * forwardBtn.
	 */
	private void enableDisableEditing() {
		forwardBtn.setAlpha(0.5f);
	}

	/**
	 * Checks the fields in a fixed order: old password present, new password present, confirm
	 * password present, confirm matches new, then new is strong. The first failure shows an alert,
	 * moves focus to that field and returns false. A null field counts as empty. For example, new
	 * "Abc123!x" with confirm "Abc123!y" fails at the match step and focuses the confirm field, so
	 * the strength check is never reached.
	 */
	private boolean validated() {
		if (oldPassword != null && !oldPassword.getText().toString().equals("")) {
			if (newPassword != null
					&& !newPassword.getText().toString().equals("")) {
				if (confirmPassword != null
						&& !confirmPassword.getText().toString().equals("")) {
					// Confirm password must match the new password
					if (!newPassword.getText().toString()
							.equals(confirmPassword.getText().toString())) {
						CommonHelper
								.showCustomAlert(
										activity,
										getActivity()
												.getLayoutInflater(),
										"Change Password",
										"Confirm password must match with New password.");
						CommonHelper.focusEditText(confirmPassword);
						return false;
					} else {
						// Strength is checked only after the match succeeds, so a user who
						// mistyped the confirmation sees the mismatch alert first.
						if (!RegistrationFormValidation
								.isValidPassword(newPassword.getText()
										.toString())) {
							// Warn user about strong password
							newPasswordTV.setTextColor(RED_COLOR);
							CommonHelper
									.showCustomAlert(
											activity,
											getActivity()
													.getLayoutInflater(),
											"Change Password",
											"Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
							CommonHelper.focusEditText(newPassword);
							return false;
						} else {
							// Password is strong
							return true;
						}
					}
				} else {
					CommonHelper
							.showCustomAlert(
									activity,
									getActivity()
											.getLayoutInflater(),
									"Change Password",
									"Confirm password is required.");
					CommonHelper.focusEditText(confirmPassword);
					return false;
				}
			} else {
				CommonHelper
						.showCustomAlert(
								activity,
								getActivity()
										.getLayoutInflater(),
								"Change Password",
								"New password is required.");
				CommonHelper.focusEditText(newPassword);
				return false;
			}

		} else {
			CommonHelper
					.showCustomAlert(
							activity,
							getActivity()
									.getLayoutInflater(),
							"Change Password",
							"Old password is required.");
			CommonHelper.focusEditText(oldPassword);
			return false;
		}
	}

	// Method to change textviews color on Error
	private void changeTextViews() {
		if (oldPassword != null && !oldPassword.getText().toString().equals("")) {
			oldPasswordTV.setTextColor(BLACK_COLOR);

		} else {
			oldPasswordTV.setTextColor(RED_COLOR);
		}
		if (newPassword != null && !newPassword.getText().toString().equals("")) {
			newPasswordTV.setTextColor(BLACK_COLOR);
		} else {
			newPasswordTV.setTextColor(RED_COLOR);
		}
		if (confirmPassword != null
				&& !confirmPassword.getText().toString().equals("")) {
			confirmPasswordTV.setTextColor(BLACK_COLOR);
			if (!newPassword.getText().toString()
					.equals(confirmPassword.getText().toString())) {
				confirmPasswordTV.setTextColor(RED_COLOR);
			} else {
				confirmPasswordTV.setTextColor(BLACK_COLOR);
			}
		} else {
			confirmPasswordTV.setTextColor(RED_COLOR);
		}
		if (RegistrationFormValidation.isValidPassword(newPassword.getText()
				.toString())) {
			newPasswordTV.setTextColor(BLACK_COLOR);
		}
	}

	// Method to construct Json string to send over internet
	private String constructJsonObject() {
		// accumulate on a fresh key stores the value as put would, giving for example
		// {"oldPassword":"x","newPassword":"Abc123!x","confirmPassword":"Abc123!x"}. If a
		// JSONException occurs, the error is logged and whatever keys were added so far are
		// returned.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("oldPassword",
					oldPassword.getText().toString());
			jsonObject.accumulate("newPassword",
					newPassword.getText().toString());
			jsonObject.accumulate("confirmPassword",
					confirmPassword.getText().toString());
		} catch (JSONException e) {
			Log.e(TAG,
					"Error while constructing the Json object for change password");
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Replies for other request types are ignored. errorCode carries the HTTP status, and 0 is
	 * reported as a failed connection. 200 and 201 mean success, 400 is shown as an incorrect
	 * password and 401 as access denied. Any other status is shown with its number, so a 500
	 * becomes "Error code : 500  Unknown Error. Contact Administrator.".
	 */
	@Override
	public void onTaskCompleted(String requestType, String output,
			int errorCode) {
		if (requestType.equals(CommonECollectURLs.CHANGE_PASSWORD)) {
			if (errorCode != 0) {
				if (errorCode == HttpURLConnection.HTTP_OK
						|| errorCode == HttpURLConnection.HTTP_CREATED) {
					Bundle bundle = new Bundle();
					bundle.putString("headerText", "CHANGE PASSWORD");
					bundle.putString("message", "Your password has been changed !");
					// ShowMessageActivity receives its title and text as the extras headerText and
					// message.
					activity.startActivity(new Intent(activity, ShowMessageActivity.class).putExtras(bundle));
				} else if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
					CommonHelper
							.showCustomAlert(
									activity,
									activity
											.getLayoutInflater(),
									"Change Password",
									"Incorrect Password.");
				} else if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
					CommonHelper
							.showCustomAlert(
									activity,
									activity
											.getLayoutInflater(),
									"Change Password",
									"Access Denied. Un-Authorized user.");
				} else {
					CommonHelper
							.showCustomAlert(
									activity,
									activity
											.getLayoutInflater(),
									"Change Password",
									"Error code : "
											+ errorCode
											+ "  Unknown Error. Contact Administrator. ");
				}
			} else {
				CommonHelper
						.showCustomAlert(
								activity,
								activity
										.getLayoutInflater(),
								"Change Password",
								"Couldn't establish internet connection.");
			}
		}
	}

	/**
	 * Creates the fragment without an arguments bundle, since the fragment reads all its input
	 * from its own views.
	 */
	public static ChangePasswordFragment newInstance() {
		ChangePasswordFragment fragment = new ChangePasswordFragment();
		return fragment;
	}

	@Override
	public void onBackFragment() {
		// Finishes the host activity before opening ProfileSettingsActivity, so the
		// change-password screen is not left on the back stack.
		getActivity().finish();
		startActivity(new Intent(activity, ProfileSettingsActivity.class));
	}
	
}
