package com.solvavel.commons.notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.helper.E2EHelper;

/**
 * This {@code WakefulBroadcastReceiver} takes care of creating and managing a
 * partial wake lock for your app. It passes off the work of processing the GCM
 * message to an {@code IntentService}, while ensuring that the device does not
 * go back to sleep in the transition. The {@code IntentService} calls
 * {@code GcmBroadcastReceiver.completeWakefulIntent()} when it is ready to
 * release the wake lock.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	private CommonDAO commonDAO;

	/**
	 * Hands the GCM intent to the service only while a user record is stored. Otherwise the
	 * message is only logged, and no wake lock is taken.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		commonDAO = CommonDAO.getInstance(context);
		// Each getToken call does its own DAO lookup.
		if (getToken() != null && !getToken().equals("")) {
			// Explicitly specify that GCMNotificationIntentService will handle
			// the intent.
			ComponentName comp = new ComponentName(context.getPackageName(),
					GCMNotificationIntentService.class.getName());
			// Start the service, keeping the device awake while it is
			// launching.
			startWakefulService(context, (intent.setComponent(comp)));
			// Marks the ordered broadcast as handled.
			setResultCode(Activity.RESULT_OK);
		} else {
			E2EHelper.printDebugLog(
					"User logged out.Not synced with server.", Thread
							.currentThread().getStackTrace()[2]);
		}

	}

	/**
	 * Returns null when no user is stored. Otherwise returns the access token with "Bearer " in
	 * front.
	 */
	private String getToken() {
		User user = commonDAO.getAgentDetails();
		if (user != null) {
			return "Bearer " + user.getAccess_token();
		} else {
			return null;
		}
	}

}
