/*
 * Runs the first step of a password reset: the user types a user name or e-mail, and the fragment
 * sends it as a JSON object with an "email" field, then acts on the server's reply. onAttach keeps
 * the host activity, and onCreateView inflates the layout, binds the views and then attaches the
 * listeners. The OK button validates the text, checks connectivity and calls ServerAPIWrapper with
 * this fragment as the OnTaskCompleted listener. onTaskCompleted then either opens
 * ResetPasswordStepTwo with the entered text or shows alerts built from the status and body.
 * Cancel asks the host Login activity for page 0, and tapping the logo opens a web page when
 * online.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordStepOneFragment extends Fragment implements
		OnTaskCompleted {

	private EditText userEmailId;
	private Button resetPasswordOkbtn, resetPasswordCanclebtn;
	private ImageView myBankLogo;
	private TextView userNameLableForgotPass;
	private final String TAG = "ResetPasswordStepOneFragment";
	protected static final String FEATURE_NAME = "Forgot Password";
	/**
	 * Host activity saved in onAttach; the listeners use it as their Context, so it must be set
	 * before any click arrives.
	 */
	private Activity activity;
	/**
	 * Holds this fragment so the anonymous OK listener, where this means the listener, can pass
	 * the fragment as the result callback.
	 */
	private Fragment currentFragmentContext;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the fragment is attached to a Context that is not
		// an Activity.
		activity = (Activity) context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.reset_password_step_one,container, false);
		// Must run before onClickListners, which dereferences the fields assigned here and would
		// throw NullPointerException on unset views.
		initializeView(view);
		// Changes the background of the host activity's whole window, not just this fragment's
		// view.
		getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);
		onClickListners();
		return view;
	}


	private void initializeView(View view) {
		currentFragmentContext = this;
		resetPasswordOkbtn = (Button) view.findViewById(R.id.resetPasswordOkbtn);
		resetPasswordCanclebtn = (Button) view.findViewById(R.id.resetPasswordCanclebtn);
		userEmailId = (EditText) view.findViewById(R.id.userEmailId);
		userNameLableForgotPass = (TextView) view.findViewById(R.id.userNameLableForgotPass);
		userNameLableForgotPass.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) view.findViewById(R.id.mybanklogoresetpwdone);
	}

	private void onClickListners() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN claims the gesture, which is what lets the later
				// ACTION_UP reach this listener; with false there, no UP would be delivered.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						myBankLogo.setAlpha((float) 0.6);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						myBankLogo.setAlpha((float) 1.0);
						if (CommonHelper.isOnline(activity)) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://www.bank-portal.example/"));
							startActivity(intent);
						} else {
							CommonHelper.showCustomAlert(activity,
									getActivity().getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
							return true;
						}
						return true;
					}
				}
				// Other actions, such as moves, are not consumed.
				return false;
			}
		});

		resetPasswordOkbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(userEmailId.getWindowToken(), 0);

				String userEmail = userEmailId.getText().toString().trim();

				// Because the text is trimmed first, whitespace-only input such as "   " becomes
				// "" and takes this branch: the label turns red and an alert asks for the user
				// name.
				if (userEmail.equals("")) {
					userNameLableForgotPass.setTextColor(Color.RED);
					CommonHelper.showCustomAlert(activity,
							getActivity().getLayoutInflater(), FEATURE_NAME,
							"Enter user name");
					CommonHelper.focusEditText(userEmailId);
				} else {

					// Resets the label so that a red highlight from an earlier empty attempt
					// clears once valid text is entered.
					userNameLableForgotPass.setTextColor(Color.BLACK);

					String urlParameter = createJson(userEmail);
					if (CommonHelper.isOnline(activity)) {
						ServerAPIWrapper.sendEmailToServer(
								activity, urlParameter,
								currentFragmentContext);
					}
					// no internet connection
					else {
						CommonHelper
								.showCustomAlert(activity,getActivity().getLayoutInflater(),
												FEATURE_NAME,
												"Need internet connection to complete this action.");
					}
				}

			}

		});

		resetPasswordCanclebtn
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Assumes the host is the Login activity; any other host makes this cast
						// throw ClassCastException.
						Login loginActivity = ((Login) getActivity());
						loginActivity.setPage(0);
					}
				});

	}

	/**
	 * If put throws, the stack trace is printed and the object, possibly still empty, is
	 * serialized anyway, so the caller always receives a string.
	 */
	private String createJson(String userEmail) {
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("email", userEmail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonobject.toString();

	}


	@Override
	public void onTaskCompleted(String serviceName, String response,int httpStatus) {

		JSONObject jsonObject;
		// On success the e-mail is read from the field at response time rather than from the
		// request, and then the field is cleared before StepTwo is opened.
		if (httpStatus == 200) {
			// everything fine go for otp
			String emailId = userEmailId.getText().toString().trim();
			userEmailId.setText("");
			Intent nextActivity = new Intent(activity,ResetPasswordStepTwo.class);

			Bundle dataToSend = new Bundle();
			// ResetPasswordStepTwo reads the address back from the extras under this same
			// "userEmail" key.
			dataToSend.putString("userEmail", emailId);
			nextActivity.putExtras(dataToSend);
			startActivity(nextActivity);
		} else if ((httpStatus == 400) || (httpStatus == 401)) {
			try {
				jsonObject = new JSONObject(response);
				// Expects a "modelState" object; each element of the array becomes its own alert,
				// so an array of two messages shows two alerts one after another.
				JSONObject jsonObjectTmp = jsonObject.getJSONObject("modelState");
				JSONArray jsonArray = jsonObjectTmp.getJSONArray("");
				for (int i = 0; i < jsonArray.length(); i++) {
					CommonHelper.showCustomAlert(activity,
							getActivity().getLayoutInflater(), FEATURE_NAME,
							jsonArray.get(i).toString());
				}

			} catch (JSONException e1) {
				// Reached when the body is not JSON, has no "modelState", or lacks the first
				// array; the parse is then retried against the "model.Email" array.
				Log.e(TAG, "Json parsing error");

				try {
					jsonObject = new JSONObject(response);
					JSONObject jsonObjectTmp = jsonObject
							.getJSONObject("modelState");
					JSONArray jsonArray = jsonObjectTmp
							.getJSONArray("model.Email");
					for (int i = 0; i < jsonArray.length(); i++) {
						CommonHelper.showCustomAlert(activity,
								getActivity().getLayoutInflater(),
								FEATURE_NAME, jsonArray.get(i)
										.toString());
					}
					// Returning here skips the fallback alert below once the "model.Email"
					// messages have been shown.
					return;
				} catch (Exception e) {
					Log.e(TAG, "Json parsing error");
				}

				// Once the first parse fails, this alert is shown only if the second array
				// was not found.
				Log.e(TAG, "Json parsing error");
				CommonHelper
						.showCustomAlert(activity,getActivity()
										.getLayoutInflater(),
										FEATURE_NAME,
										"The user either does not exist or is not confirmed.");
			}
		} else if (httpStatus == 0) {
			// A status of 0 gets a connection-failure alert instead of an error code.
			CommonHelper.showCustomAlert(activity,
					getActivity().getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		}
		// any other status: show the error code
		else {
			// For example, a status of 500 produces "Error Code : 500  Unknown Error. Contact
			// Administrator. ".
			CommonHelper.showCustomAlert(activity,
					getActivity().getLayoutInflater(), FEATURE_NAME,
					"Error Code : " + httpStatus
							+ "  Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * Takes no arguments and sets no Bundle; all state is set up later by the lifecycle methods.
	 */
	public static ResetPasswordStepOneFragment newInstance() {
		return new ResetPasswordStepOneFragment();
	}

	
}
