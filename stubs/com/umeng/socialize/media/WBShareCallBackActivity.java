/*
 * Stand-in for Umeng share's WBShareCallBackActivity (com.umeng.socialize.media), which no registry here
 * serves: the screen Weibo returns to after a share. No share reaches Weibo here, so there is never an
 * answer to pass on and the screen closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
