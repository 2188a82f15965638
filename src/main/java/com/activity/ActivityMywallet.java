/*
 * Wallet screen that shows the balance and an optional promotion image, and can switch into a
 * top-up panel. On opening it sets "wxpay" to "1" and fetches wallet info under code 1. The
 * success callback shows the balance and either loads the image or hides it. The top-up button
 * hides the main panel, retitles the toolbar and fetches payment options under code 0 into
 * mPayWayEntity. The pay button then hands those options and the typed amount to PayUtils.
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
import com.common.MyWalletTopUpDialog;
import com.common.PayUtils;
import com.common.UserUntil;
import com.entity.MyWallet;
import com.entity.PayWayEntity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMywalletBinding;

public class ActivityMywallet extends BaseActivity implements View.OnClickListener, IHttpRequest {
    private ActivityMywalletBinding mBinding = null;
    private String money = "";
    private PayUtils mPayUtils = null;
    private PayWayEntity mPayWayEntity = new PayWayEntity();
    /**
     * Starts empty and is replaced by the code 1 response. Tapping the promotion image reads
     * activity_info from it.
     */
    private MyWallet myWallet = new MyWallet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mywallet);
        initToolBar(mBinding.toolbar, getString(R.string.title_mywallet));
        LSharePreference.getInstance(context).setString("wxpay", "1");
        startLoad(1);
        initView();
        httpGetRequset(this, "apps/member/wallet?token=" + UserUntil.getToken(context), null, null, 1);
    }

    /***
     * 充值接口请求
     */
    private void initData() {
        startLoad(1);
        httpGetRequset(this, "apps/member/recharge?token=" + UserUntil.getToken(context), null, null, 0);
    }

    private void initView() {
        // The "Mywallet" argument here differs from ActivityMyTopUp, which passes an empty string.
        mPayUtils = new PayUtils(context, "Mywallet");
        mBinding.btnBill.setOnClickListener(this);
        mBinding.btnTopUp.setOnClickListener(this);
        mBinding.btnWithdraw.setOnClickListener(this);
        mBinding.btnTopUps.setOnClickListener(this);
        mBinding.llTopUp.setOnClickListener(this);
        mBinding.ivImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The bill and withdraw buttons are registered but have no action in this switch.
            case R.id.btn_bill://账单
                break;
            case R.id.btn_top_up://T充值
                mBinding.llMy.setVisibility(View.GONE);
                mBinding.llTopUp.setVisibility(View.VISIBLE);
                // The toolbar is re-initialised with the recharge title because the same activity
                // now shows the top-up panel.
                initToolBar(mBinding.toolbar, getString(R.string.tips_recharge));
                initData();
                break;
            case R.id.btn_withdraw://提现
                break;
            case R.id.btn_top_ups://账户充值
                if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString())) {
                    Toast(getString(R.string.tips_input_money));
                    return;
                }
                // The payment list is serialised back to JSON with Gson before being passed on.
                // ActivityMyTopUp instead passes the list object to initTopUp.
                mPayUtils.initTopUpCommon(new Gson().toJson(mPayWayEntity.getList().getPayment_list()), mBinding.editMoney.getText().toString());
                break;
            case R.id.iv_image://广播
                new MyWalletTopUpDialog().initShow(context, myWallet.getList().getActivity_info().getCopyright(), myWallet.getList().getActivity_info().getEnd_time(), myWallet.getList().getActivity_info().getRule());
                break;
        }
    }

    @Override
    public void responseSucceed(int code, String result, Object extra) {
        stopLoad();
        if (code == 1) {//基本信息
            myWallet = JSON.parseObject(result, MyWallet.class);
            mBinding.tvMoney.setText("¥ " + myWallet.getList().getBalance().toString());
            // An empty image URL hides the promotion image, which also removes it as a tap target
            // for the dialog.
            if (!myWallet.getList().getActivity_info().getImg().equals("")) {
                LoadImage(mBinding.ivImage, myWallet.getList().getActivity_info().getImg());
            } else {
                mBinding.ivImage.setVisibility(View.GONE);
            }
        }
        // This is a separate if rather than else-if, but the codes 0 and 1 never overlap, so each
        // response takes at most one branch.
        if (code == 0) {//充值pay_way基本信息
            mPayWayEntity = JSON.parseObject(result, PayWayEntity.class);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
