package com.solvavel.commons.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.solvavel.crop.R;
import com.solvavel.e2e.activity.NotificationResultActivity;
import com.solvavel.e2e.helper.E2EHelper;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GCMNotificationIntentService extends IntentService {

	/**
	 * Every notification is posted under this one id, so each new one replaces the previous one
	 * instead of stacking.
	 */
	public static final int NOTIFICATION_ID = 1;

	private NotificationManager mNotificationManager;

	public GCMNotificationIntentService() {
		// This name labels the worker thread. Intents are handled one at a time, in arrival order.
		super("GcmIntentService");
	}

	/**
	 * Runs on the IntentService worker thread, so the sleeps below do not block the UI. The wake
	 * lock must be released on every path, which is why completeWakefulIntent comes after all the
	 * type checks.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

		E2EHelper.printDebugLog("calling GCMNotificationIntentService class",
				Thread.currentThread().getStackTrace()[2]);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// A bundle with no extras skips all handling but still falls through to the wake-lock
		// release.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type; message types that are
			 * not recognized are ignored.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				createNotification("Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				createNotification("Deleted messages on server: "
						+ extras.toString());
				// If it's a regular GCM message, do some work.
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				// This loop represents the service doing some work.
				for (int i = 0; i < 3; i++) {
					E2EHelper.printDebugLog("Working... " + (i + 1) + "/5 @ "
							+ SystemClock.elapsedRealtime(), Thread
							.currentThread().getStackTrace()[2]);
					try {
						// Each pass blocks for 5000 ms, so a regular message waits about 15 s
						// before it is posted. Queued intents wait too.
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						E2EHelper.printErrorLog(e.getMessage(), Thread
								.currentThread().getStackTrace()[2]);
					}
				}
				E2EHelper.printDebugLog("Completed work @ "
						+ SystemClock.elapsedRealtime(), Thread
						.currentThread().getStackTrace()[2]);
				// Post notification of received message.
				createNotification("Message Received :"
						+ extras.get("message"));
				// If there is no "message" key, the text above ends in "null".
				E2EHelper.printDebugLog("Received: " + extras.toString(), Thread.currentThread().getStackTrace()[2]);
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void createNotification(String msg) {
		E2EHelper.printDebugLog("Preparing to send notification...: " + msg,
				Thread.currentThread().getStackTrace()[2]);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(this, NotificationResultActivity.class);
		intent.putExtra("notificationMessage", msg);
		// Intents that differ only in extras match the same PendingIntent. FLAG_UPDATE_CURRENT
		// replaces its extras with this message's.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.bank)
				.setContentTitle("GCM Notification").setContentText(msg);
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
		E2EHelper.printDebugLog("Notification sent successfully.", Thread
				.currentThread().getStackTrace()[2]);

	}
}
