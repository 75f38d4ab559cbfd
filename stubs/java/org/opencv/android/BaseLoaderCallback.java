// Stand-in for org.opencv.android.BaseLoaderCallback, the Android glue of OpenCV (not served): the
// callback that activities extend; a status other than SUCCESS is logged.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e("OpenCVLoader", "OpenCV not loaded, status " + status);
        }
    }
}
