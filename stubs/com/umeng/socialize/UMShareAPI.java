/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry here serves. No share
 * ever leaves the app (see ShareAction), so no platform screen returns a result for it to pass on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    private UMShareAPI() {
    }

    /**
     * The context is ignored here, while Umeng's get sets itself up with it.
     */
    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
