package com.zxing.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the camera preview of the QR scanner, a device this machine has not: one frame is
 * the image file named by the intent extra "frame", or else by the system property zxing.frame.
 */
public class FrameSource {
    public static final String EXTRA_FRAME = "frame";
    public static final String PROPERTY_FRAME = "zxing.frame";

    private FrameSource() {
    }

    /**
     * The next frame, or null when no image file is named or it can't be read.
     */
    public static Bitmap nextFrame(Intent intent) {
        String path = intent == null ? null : intent.getStringExtra(EXTRA_FRAME);
        if (path == null || path.isEmpty()) {
            path = System.getProperty(PROPERTY_FRAME);
        }
        if (path == null || path.isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
