/*
 * Shows the merchant's withdrawable balance and links to the withdrawal log and the withdrawal
 * form. On creation, and again on each swipe-to-refresh, it sends a GET to the merchant assets
 * endpoint with the user token under request code 0. The success callback reads list.withdrawals
 * from the JSON and shows it as a yuan amount. Both buttons pass "urlshop" as "2", so the screens
 * they open use the merchant endpoints.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyShopWithdrawalBinding;

public class ActivityMyShopWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMyShopWithdrawalBinding mBinding = null;
    /**
     * The token is appended straight after "token=", so the query ends with the token value.
     */
    private static final String MURL = "apps/merchants/assets?token=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_shop_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_shop_withdrawal));
        initView();
        // The first load reuses the refresh handler, so opening the screen and pulling down send
        // the same request.
        onRefresh();
        initClick();
    }


    private void initClick() {
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //明细
                Bundle bundle = new Bundle();
                // "2" makes ActivityMyWithdrawalsLosgs use its merchant log URL, since that screen
                // picks the member URL only for "1".
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawalsLosgs.class, bundle);
            }
        });
        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提现
                Bundle bundle = new Bundle();
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawal.class, bundle);
            }
        });
    }


    /***
     * 初始化view
     */
    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        // Request code 0 is the tag that responseSucceed checks. The swipe layout goes to the
        // request helper along with it.
        httpGetRequset(this, MURL + UserUntil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int code, String result, Object extra) {
        if (code == 0) {
            String rest = "";
            try {
                // The value is nested under "list". optString gives an empty string when
                // "withdrawals" is absent, and the label then shows only "¥ ".
                rest = new JSONObject(result).optJSONObject("list").optString("withdrawals");
                mBinding.tvRest.setText("¥ " + rest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
