package com.mvp.view;

import android.graphics.Bitmap;

import java.util.List;

/**
 * MVP
 *
 */

public interface IGetImageActivityResult {
    /**
     * Delivers picked image paths with their bitmaps, their base64 data and suffixes, the
     * requestCode given when selection started, and the uploaded urls, also as joinedUrls.
     */
    void getImageResult(List<String> paths,List<Bitmap> bitmaps,String base64Images,String suffixes,int requestCode,List<String> urls,String joinedUrls);
}
