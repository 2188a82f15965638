/*
 * Takes all of its WeChat callback handling from the share library's callback activity and adds
 * nothing.
 */
package org.obvaren.dddc.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity
{
    
}
