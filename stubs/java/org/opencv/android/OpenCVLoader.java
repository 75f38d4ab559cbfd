// Stand-in for org.opencv.android.OpenCVLoader, the Android glue of OpenCV (not served): loads the
// native library of the served org.openpnp OpenCV package, which carries it for Linux x86_64 and
// Arm64 and picks the one for this machine.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {
    private static boolean sLoaded;

    /** Loads OpenCV now; true when it is loaded. */
    public static synchronized boolean initDebug() {
        if (!sLoaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                sLoaded = true;
            } catch (Throwable t) {
                Log.e("OpenCVLoader", "Could not load OpenCV", t);
            }
        }
        return sLoaded;
    }

    /** Loads OpenCV and, when loaded, tells the callback SUCCESS. The version is not used. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        if (!initDebug()) {
            return false;
        }
        callback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        return true;
    }
}
