package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the 1.x banner ImageLoader (com.youth.banner), which no registry here serves: the base of
 * the app's loaders, which put the image at a path (a URL, a resource id, ...) into a Banner page.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
