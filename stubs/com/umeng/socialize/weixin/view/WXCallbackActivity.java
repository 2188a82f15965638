/*
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view), which no registry here
 * serves: the screen WeChat returns to after a share. No share reaches WeChat through Umeng here, so there
 * is never an answer to pass on and the screen closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
