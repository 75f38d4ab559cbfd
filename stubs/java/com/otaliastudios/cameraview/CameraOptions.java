// Stand-in for the CameraView library's CameraOptions (a camera device); not the real library.
package com.otaliastudios.cameraview;

/**
 * What the opened camera offers. Nothing of it is read by the app.
 */
public class CameraOptions {
}
