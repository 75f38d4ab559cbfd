// Stand-in for the CameraView library's CameraException (a camera device); not the real library.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {

    public CameraException(Throwable cause) {
        super(cause);
    }
}
