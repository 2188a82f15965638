package com.mvp.view;

import android.graphics.Bitmap;

import java.util.List;

/**
 * MVP
 *
 */

public interface IGetImageActivityResult {
    /**
     * Delivers picked image paths with their bitmaps, plus the status and code given when
     * selection started.
     */
    void getImageResult(List<String> backSelectPath,List<Bitmap> bitmapList,String userImage,String code,int status,List<String> listImg,String upReson);
}
