/*
 * Handles an incoming broadcast by creating a WeChat API object from the broadcast's context and
 * registering this app's WeChat app id with it.
 */
package org.obvaren.dddc.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver 
{
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{//这里调用微信API提交appid到微信
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		// 将该app注册到微信
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}
}
