package com.solvavel.e2e.notifications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

/**
 * Hands every received intent to GCMNotificationIntentService while holding a wake lock. The
 * service releases it with completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GCMNotificationIntentService will handle the intent.
        Log.d("GcmBroadcastReceiver","calling WakefulBroadcastReceiver class");
        ComponentName comp = new ComponentName(context.getPackageName(),
                GCMNotificationIntentService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // RESULT_OK is the result reported back to the sender of the ordered broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
