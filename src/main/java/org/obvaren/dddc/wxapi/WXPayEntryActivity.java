/*
 * Shows the recharge result layout and passes WeChat payment callbacks on to the app's pay-result
 * flow. onCreate and onNewIntent both give the incoming intent to the WeChat API, which calls back
 * onResp. onResp turns the response's error code into a success flag and a message. It then reads
 * the order identifiers saved earlier in shared preferences and forwards all of it to
 * GoToActivity.payResult.
 */
package org.obvaren.dddc.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.base.BaseActivity;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.obvaren.dddc.R;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler 
{
	private IWXAPI api;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_succeed);
		
		// The API object is created only here, so onNewIntent depends on onCreate having run
		// first.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the newest callback before it
		// is handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Toast.makeText(getApplicationContext(), "onReq", Toast.LENGTH_SHORT).show();
		Log.e("xxx",req.toString()+"1");
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		boolean payResult =false;
		String resultMsg="";
		// Only error code 0 counts as a successful payment; any other code is reported as a
		// failure.
		if(resp.errCode ==0){
			payResult = true;
			resultMsg="支付成功";
		}else{
			payResult = false;
			resultMsg="支付失败";
		}
		String numOrderId = LSharePreference.getInstance(context).getString("numOrderId");
		String orderNum =	LSharePreference.getInstance(context).getString("order_num");
		String wxOrderId =	LSharePreference.getInstance(context).getString("wxorderid");
		String mFlag = LSharePreference.getInstance(context).getString("wxmflag");
		GoToActivity.payResult(context, "103", orderNum, wxOrderId, numOrderId, payResult, resultMsg, mFlag);

	}
}
