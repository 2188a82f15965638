/*
 * Stand-in for the Universal Image Loader's ImageLoadingListener bundled in RongCloud IMKit
 * (io.rong.imageloader), which no registry here serves: told when an image has been loaded and shown.
 */
package io.rong.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {
    /**
     * Only completion is reported here, where the library's listener also has started, failed and
     * cancelled callbacks.
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
