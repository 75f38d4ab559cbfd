/*
 * Session countdown built on CountDownTimer. When it expires, it logs out through
 * CommonHelper.logout, but only if EcollectHelper.currentActivityName is a Home; any other current
 * activity leaves the session as it is. Each tick records the time remaining, which getPausedTime
 * hands back to callers.
 */
package com.solvavel.commons.helper;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.EcollectHelper;

import java.util.concurrent.TimeUnit;

public class CounterClass extends CountDownTimer {
    private long currentMilliSecond = 0;

    public CounterClass(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        Log.d("millisInFuture ", millisInFuture + "");
    }

    @Override
    public void onFinish() {
        Activity currentActivity = EcollectHelper.currentActivityName;
        if (currentActivity instanceof Home) {
            CommonHelper.logout((Home) currentActivity);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are stored, then formatted as minutes and seconds within the
        // hour. For 3725000 ms: 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds give "02:05".
        currentMilliSecond = millisUntilFinished;
        //Convert milliseconds into minute and seconds
        String hms = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS
                        .toMinutes(TimeUnit.MILLISECONDS
                                .toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(millisUntilFinished)));
    }

    /**
     * Returns the remaining time from the last tick, or 0 before the first tick.
     */
    public long getPausedTime() {
        return currentMilliSecond;
    }
}
