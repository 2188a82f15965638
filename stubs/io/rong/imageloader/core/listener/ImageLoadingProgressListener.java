/*
 * Stand-in for the Universal Image Loader's ImageLoadingProgressListener bundled in RongCloud IMKit
 * (io.rong.imageloader), which no registry here serves: told how much of an image has been loaded.
 */
package io.rong.imageloader.core.listener;

import android.view.View;

public interface ImageLoadingProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
