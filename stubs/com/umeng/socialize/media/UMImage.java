/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry here serves: the
 * image of a share, from a bitmap or from a web address.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
