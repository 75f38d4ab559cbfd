// Stand-in for org.opencv.android.LoaderCallbackInterface, the Android glue of OpenCV (not
// served): what OpenCVLoader reports once OpenCV's native library is loaded.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
