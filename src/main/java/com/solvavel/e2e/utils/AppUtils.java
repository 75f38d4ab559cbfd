package com.solvavel.e2e.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.e2e.pojo.request.UpdateLeadStatusRequest;
import com.solvavel.ensource_fe.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Small helpers shared by the e2e screens: the footer date and time, the lead-status request
 * bodies and the single-choice dialog.
 */
public class AppUtils {

	private static final String TAG = "AppUtils";

	/**
	 * Writes the current date and time into the footer, in the device's date and time formats.
	 */
	public static void setDateandTime(TextView textView, Context context) {
		Date now = new Date();
		String date = DateFormat.getLongDateFormat(context).format(now);
		String time = DateFormat.getTimeFormat(context).format(now);
		textView.setText(date + " " + time);
	}

	/**
	 * Body of UPDATE_LEAD_STATUS: {"ApplicationStatus", "LeadId", "WorkFlowName"}.
	 */
	public static String createJsonForUpdateLeadStatus(String applicationStatus, String leadId, String workFlowName) {
		UpdateLeadStatusRequest request = new UpdateLeadStatusRequest();
		request.setApplicationStatus(applicationStatus);
		request.setLeadId(leadId);
		request.setWorkFlowName(workFlowName);
		return new Gson().toJson(request);
	}

	/**
	 * Body of UPDATE_LEAD_STATUS with the status-change details as well: the three keys of the
	 * short form plus "Remarks", "AssignTo", "StatusDate" and "NextActionDate". Empty strings are
	 * sent as they are.
	 */
	public static String createJsonForUpdateLeadStatus(String applicationStatus, String remarks, String assignTo,
			String statusDate, String nextActionDate, String leadId, String workFlowName) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ApplicationStatus", applicationStatus);
			jsonObject.put("Remarks", remarks);
			jsonObject.put("AssignTo", assignTo);
			jsonObject.put("StatusDate", statusDate);
			jsonObject.put("NextActionDate", nextActionDate);
			jsonObject.put("LeadId", leadId);
			jsonObject.put("WorkFlowName", workFlowName);
		} catch (JSONException e) {
			Log.e(TAG, "Error while creating the lead status json", e);
		}
		return jsonObject.toString();
	}

	/**
	 * Builds, without showing it, a dialog listing items with one choice. checkedItem -1 starts
	 * with nothing chosen. A tap closes the dialog and hands the item's index to listener.
	 */
	public static AlertDialog getSingleChoiceDialog(Context context, String title, String[] items, int checkedItem,
			final DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
		builder.setTitle(title);
		builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				listener.onClick(dialog, which);
			}
		});
		return builder.create();
	}

}
