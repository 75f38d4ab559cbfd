// Stand-in for the CameraView library's CameraView (a camera device); not the real library.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A camera with no picture: shows a dark area, reports opening and closing to its listeners, and
 * a stopped video capture writes a small valid MP4 (a header with no tracks) to the named file.
 */
public class CameraView extends View {

    private final List<CameraListener> listeners = new ArrayList<CameraListener>();
    private boolean opened;
    private File videoFile;

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        CameraOptions options = new CameraOptions();
        for (CameraListener listener : listeners) {
            listener.onCameraOpened(options);
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        if (videoFile != null) {
            stopCapturingVideo();
        }
        opened = false;
        for (CameraListener listener : listeners) {
            listener.onCameraClosed();
        }
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public void startCapturingVideo(File file) {
        videoFile = file;
    }

    public void stopCapturingVideo() {
        File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(emptyMp4());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            for (CameraListener listener : listeners) {
                listener.onCameraError(new CameraException(e));
            }
            return;
        }
        for (CameraListener listener : listeners) {
            listener.onVideoTaken(file);
        }
    }

    /**
     * An ISO base media file: an "ftyp" box and a "moov" box holding only a movie header
     * (timescale 1000, duration 0, identity matrix, next track id 1).
     */
    private static byte[] emptyMp4() {
        ByteBuffer b = ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200)
                .put("isom".getBytes()).put("mp41".getBytes());
        b.putInt(116).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes());
        b.putInt(0);                // version 0, no flags
        b.putInt(0).putInt(0);      // creation and modification time
        b.putInt(1000).putInt(0);   // timescale, duration
        b.putInt(0x00010000);       // rate 1.0
        b.putShort((short) 0x0100); // volume 1.0
        b.put(new byte[10]);        // reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            b.putInt(m);
        }
        b.put(new byte[24]);        // pre-defined
        b.putInt(1);                // next track id
        return b.array();
    }
}
