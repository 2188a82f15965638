/*
 * Withdrawal form shared by members and merchants. The "urlshop" extra picks the mode: "2" uses
 * the merchant endpoints and any other value uses the member endpoints. On load and on refresh, a
 * GET with code 0 fills the account image and name, the withdrawable amount and a message, and
 * sets mId to the account id the server returns. Choosing an account in ActivityMySelectAccount
 * replaces mId and reloads. Submitting POSTs the token, mId and the amount under code 1, and the
 * server's hint is shown as a toast. The screen closes only when the returned code is "40000".
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.Withdrawals;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyWithdrawalBinding;

public class ActivityMyWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMyWithdrawalBinding mBinding = null;
    private static final String MURL = "apps/member/withdrawals?token=";
    private static final String MURLSHOP = "apps/merchants/withdrawals?token=";
    /**
     * Account id sent with every load and submit. It is empty until the first response, or until
     * an account is picked, sets it.
     */
    private String mId = "";
    /**
     * Account type from the selection screen. It is stored and logged here, and nothing else in
     * this class reads it.
     */
    private String mType = "";
    private Withdrawals mWithdrawals = null;
    /**
     * Mode taken from the "urlshop" extra. "2" means merchant; anything else means member.
     */
    private String isFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_withdrawal));
        // Reads the extra without a default, so callers must supply a Bundle with "urlshop". Both
        // callers shown put in "2".
        isFlag = getIntent().getExtras().getString("urlshop");
        initView();
        if(isFlag.equals("2")){
            initDataShop();
        }else{
            initData();
        }
        initClick();
    }

    private void initClick() {
        mBinding.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CommonUntil.onClick returning true makes the tap do nothing. The same check
                // guards the submit button.
                if (CommonUntil.onClick()) {
                    return;
                }
                // Request code 0 matches the check in onActivityResult.
                StartActivityForResult(ActivityMySelectAccount.class, 0);
            }
        });
        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提现
                if (CommonUntil.onClick()) {
                    return;
                }
                if (isFlag.equals("2")) {
                    setPastCommissionShop();
                } else {
                    setPastCommission();
                }
            }
        });
    }

    /***
     * 提现
     */
    private void setPastCommissionShop() {

        // A blank or whitespace-only amount shows a tip and sends nothing.
        if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast(getString(R.string.tips_input_withdrawal_money));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mId);
        // The merchant endpoint takes the amount as "withdrawals", while the member endpoint takes
        // it as "commission".
        builder.add("withdrawals", mBinding.editMoney.getText().toString().trim());
        // Removing "?token=" turns the GET-style constant into a bare path, because the token
        // travels in the form body. Code 1 routes the reply to the submit branch.
        httpPostRequset(this, MURLSHOP.replace("?token=", ""), builder, null, mBinding.swipe, 1);
    }

    /***
     * 提现
     */
    private void setPastCommission() {
        if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast(getString(R.string.tips_input_withdrawal_money));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mId);
        builder.add("commission", mBinding.editMoney.getText().toString().trim());
        httpPostRequset(this, MURL.replace("?token=", ""), builder, null, mBinding.swipe, 1);
    }


    /***
     * 初始化view
     */
    private void initView() {
        mWithdrawals = new Withdrawals();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int code, String result, Object extra) {
        stopLoad();
        if (code == 0) {
            // A code 0 response is parsed into Withdrawals. The phone number is saved under
            // "mphone", the account fields are shown, and mId is taken from
            // account_info.account_id.
            mWithdrawals = JSON.parseObject(result, Withdrawals.class);
            //保存mobile
            LSharePreference.getInstance(context).setString("mphone", mWithdrawals.getList().getMobile().toString());
            LoadImage(mBinding.ivImg, mWithdrawals.getList().getAccount_info().getImg());
            mBinding.tvAccount.setText(mWithdrawals.getList().getAccount_info().getAccount());
            mId = mWithdrawals.getList().getAccount_info().getAccount_id();
            // The text is built as the tip string, then " ¥", then the amount, all inside
            // parentheses, for example "(… ¥100)".
            mBinding.tvWithdrawalsMoney.setText("(" + getString(R.string.tips_input_withdrawal_money_more) + " ¥" + mWithdrawals.getList().getAccount_info().getWithdrawals_money() + ")");
            mBinding.tvMsg.setText(mWithdrawals.getList().getMsg());
        } else if (code == 1) {//提现
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The "code" field is compared as a string. Only "40000" closes the screen, and
                // the hint is shown in both cases.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void initData() {
        startLoad(1);
        Log(mId + "----0-0-0");
        // On the first load mId is still empty, so the URL ends with "&id=". After a selection it
        // carries the chosen id.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    private void initDataShop() {
        startLoad(1);
        httpGetRequset(this, MURLSHOP + UserUntil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, for example when the selection screen is backed out of, leaves the
        // account unchanged.
        if (requestCode == 0 && data != null) {
            Bundle bundleExtra = data.getBundleExtra("selectaccount");
            String account_id = bundleExtra.getString("selectaccount_id");
            String account_type = bundleExtra.getString("selectaccount_type");
            mType = account_type;
            mId = account_id;
            Log(mId + "---" + mType);
            // Reloads through the same mode switch, so the server details match the newly chosen
            // account.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (isFlag.equals("2")) {
            initDataShop();
        } else {
            initData();
        }
    }
}
