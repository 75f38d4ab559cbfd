// Stand-in for Google Play services' PendingResult (a device service); not the real library.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a result that is already known and hands it to the callback later on the main thread.
 */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
