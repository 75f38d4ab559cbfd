// Stand-in for org.opencv.android.Utils, the Android glue of OpenCV (not served): copies the pixels
// of an android.graphics.Bitmap into an OpenCV Mat (RGBA, CV_8UC4) and back (from a CV_8U Mat of
// 1, 3 or 4 channels: gray, RGB or RGBA).
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            rgba[i * 4] = (byte) Color.red(c);
            rgba[i * 4 + 1] = (byte) Color.green(c);
            rgba[i * 4 + 2] = (byte) Color.blue(c);
            rgba[i * 4 + 3] = (byte) Color.alpha(c);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** The bitmap must have the Mat's size. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = mat.cols();
        int h = mat.rows();
        int channels = mat.channels();
        if (bmp.getWidth() != w || bmp.getHeight() != h || CvType.depth(mat.type()) != CvType.CV_8U
                || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("Mat " + mat + " does not fit bitmap " + bmp.getWidth() + "x" + bmp.getHeight());
        }
        byte[] data = new byte[w * h * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = i * channels;
            if (channels == 1) {
                int g = data[p] & 0xff;
                pixels[i] = Color.argb(255, g, g, g);
            } else {
                int a = channels == 4 ? data[p + 3] & 0xff : 255;
                pixels[i] = Color.argb(a, data[p] & 0xff, data[p + 1] & 0xff, data[p + 2] & 0xff);
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
