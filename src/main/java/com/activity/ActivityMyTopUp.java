/*
 * Account top-up screen. On opening it sets the "wxpay" preference to "1" and starts a loading
 * indicator. It then fetches the recharge payment options under request code 0, and the success
 * callback stores them in mPayWayEntity. When the button is pressed with a non-blank amount, the
 * payment list and the typed amount go to PayUtils.initTopUp.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUntil;
import com.entity.PayWayEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyTopUpBinding;

public class ActivityMyTopUp extends BaseActivity implements IHttpRequest, View.OnClickListener {
    private ActivityMyTopUpBinding mBinding = null;
    private PayUtils mPayUtils = null;
    /**
     * Starts as an empty entity so the field is not null before the recharge response arrives. The
     * click handler reads its payment list.
     */
    private PayWayEntity mPayWayEntity = new PayWayEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_top_up);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_top_up));
        // The "wxpay" preference is written before any request or payment is started from this
        // screen.
        LSharePreference.getInstance(context).setString("wxpay", "1");
        startLoad(1);
        initView();
        initData();
    }


    private void initData() {
        httpGetRequset(this, "apps/member/recharge?token=" + UserUntil.getToken(context), null, null, 0);
    }

    private void initView() {
        mPayUtils = new PayUtils(context, "");
        mBinding.btnTopUps.setOnClickListener(this);

    }

    /***
     * 请求成功回调
     */
    @Override
    public void responseSucceed(int code, String result, Object extra) {
        stopLoad();
        if (code == 0) {
            //充值pay_way基本信息
            mPayWayEntity = JSON.parseObject(result, PayWayEntity.class);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_ups://账户充值
                // Only a blank amount is rejected here. Any other text is passed on to PayUtils as
                // typed.
                if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString())) {
                    Toast(getString(R.string.tips_input_money));
                    return;
                }
                mPayUtils.initTopUp(mPayWayEntity.getList().getPayment_list(), mBinding.editMoney.getText().toString());
                break;
        }
    }
}
