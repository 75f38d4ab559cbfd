/*
 * Turns each incoming cloud message intent into a system notification. onHandleIntent reads the
 * message type and builds text for the send-error, deleted-messages and normal-message types. It
 * passes that text to sendNotification and then releases the wake lock that GcmBroadcastReceiver
 * acquired. sendNotification posts a notification that opens ProductProgramActivity when tapped.
 * Each post takes the next ID from the static counter NOTIFICATION_ID, which every instance in the
 * process shares.
 */
package com.solvavel.e2e.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.solvavel.e2e.activity.ProductProgramActivity;
import com.solvavel.ensource_fe.R;

/**
 * IntentService runs this on one worker thread, so intents are handled one at a time in arrival
 * order, and onHandleIntent may block.
 */
public class GCMNotificationIntentService extends IntentService {

    // Sets an ID for the notification, so it can be updated
    public static int NOTIFICATION_ID = 1;
    PendingIntent contentIntent;


    public static final String NOTIFICATION_MESSAGE = "notificationMessage";
    public static final String TAG = "GCMNotificationIntentService";

    private NotificationManager mNotificationManager;

    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        Log.d(TAG,"calling GCMNotificationIntentService class");
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // An empty bundle skips every branch, so no notification appears, but the wake lock below
        // is still released.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
      /*
       * Filter messages based on message type; any other message type
       * is ignored.
       */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
                sendNotification("Deleted messages on server: "
                        + extras.toString());
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
          /*
           * This loop represents the service doing some work.
           */
                for (int i=0; i<3; i++) {
                    // Three passes of five seconds each delay the notification by about 15
                    // seconds. Later intents queue behind this wait on the same worker thread.
                    Log.d(TAG, "Working... " + (i+1)
                            + "/5 @ " + SystemClock.elapsedRealtime());
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts the current sleep short; the loop goes on to its
                        // next pass.
                        e.printStackTrace();
                    }
                }
                // After the wait, the message text is made by appending an empty string to the
                // message value, so a missing key gives the text null instead of throwing.
                Log.d(TAG, "Completed work @ " + SystemClock.elapsedRealtime()+ SystemClock.elapsedRealtime());
				/*
				 * Post notification of received message.
				 */
                sendNotification(extras.get("message")+"");
                Log.d(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);

    }

    private void sendNotification(String msg) {
        Log.d(TAG, "Preparing to send notification...: " + msg);
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Logs the first character of msg, or nothing when msg is empty.
        Log.e(TAG, "intent value for notification is " + (msg.isEmpty() ? "" : msg.charAt(0)));
        Log.i(TAG, "in reg condition");
        Intent notificationIntent = new Intent(GCMNotificationIntentService.this,
                ProductProgramActivity.class);
        // Request code 0 and flags 0 with the same target Intent give every notification an equal
        // PendingIntent, and all of them open ProductProgramActivity.
        contentIntent = PendingIntent.getActivity(GCMNotificationIntentService.this, 0,
                notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this)
                .setSmallIcon(R.drawable.ensource_launcher)
                .setContentTitle("ENSource")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg).setSound(alarmSound)
                .setAutoCancel(true);

        // The ID advances before use and wraps from 9 to 0. Starting at 1, the first post uses 2,
        // the eighth uses 9, the ninth uses 0 and the tenth uses 1, cycling over the ten values 0
        // to 9.
        if(NOTIFICATION_ID < 9) {
            NOTIFICATION_ID+=1;
        }else {
            NOTIFICATION_ID=0;
        }

        builder.setContentIntent(contentIntent);
        // Posting under an ID that is already shown replaces that notification instead of adding
        // another.
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        Log.d(TAG, "Notification sent successfully.");
    }


}
