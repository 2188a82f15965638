/*
 * Stand-in for the Universal Image Loader copy bundled in RongCloud IMKit (io.rong.imageloader), which no
 * registry here serves: hands each load on to Glide 3.7.0, shows the bitmap in the view and then tells
 * the listeners.
 */
package io.rong.imageloader.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.rong.imageloader.core.listener.ImageLoadingListener;
import io.rong.imageloader.core.listener.ImageLoadingProgressListener;

public class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return sInstance;
    }

    /**
     * Glide reports no progress, so the progress listener hears once, when the whole bitmap is in
     * (current and total are its byte count).
     */
    public void displayImage(final String uri, final ImageView imageView, DisplayImageOptions options,
                             final ImageLoadingListener listener,
                             final ImageLoadingProgressListener progressListener) {
        // Options are ignored, and a failed load reaches no listener, unlike the Universal Image
        // Loader, which applies default options and reports onLoadingFailed.
        Glide.with(imageView.getContext()).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
                if (progressListener != null) {
                    progressListener.onProgressUpdate(uri, imageView, resource.getByteCount(), resource.getByteCount());
                }
                if (listener != null) {
                    listener.onLoadingComplete(uri, imageView, resource);
                }
            }
        });
    }
}
