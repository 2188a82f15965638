/*
 * Starts multi-image selection from an Activity, limited by maxCount, with a requestCode, a
 * selection list and an IGetImageActivityResult to receive the result.
 */
package com.mvp.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * MVP
 *
 */

public interface IStartMultiImageSelect {
    void  startMultiImageSelectorActivityForResult(int maxCount, int requestCode,ArrayList<String> selectList,IGetImageActivityResult iGetImageActivityResult,Activity activity);
}
