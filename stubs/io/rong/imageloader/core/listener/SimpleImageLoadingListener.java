/*
 * Stand-in for the Universal Image Loader's SimpleImageLoadingListener bundled in RongCloud IMKit
 * (io.rong.imageloader), which no registry here serves: a listener that does nothing unless overridden.
 */
package io.rong.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

public class SimpleImageLoadingListener implements ImageLoadingListener {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
