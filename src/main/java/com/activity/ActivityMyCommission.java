/*
 * Shows the user's commission totals and links to withdrawal, withdrawal records, commission
 * details and the relationship screen. initData sends a GET with the stored token and request code
 * 0, and responseSucceed fills the amount texts from the reply. Pull-to-refresh and every onResume
 * call initData again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyCommissionBinding;

public class ActivityMyCommission extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMyCommissionBinding mBinding = null;
    /**
     * Endpoint path ending in "token=", so initData appends the token directly.
     */
    private static final String MUEL = "apps/member/commission?token=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_commission);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_commission));
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true the tap is dropped. Every button in this
                // method uses the same guard.
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle mBundle = new Bundle();
                // Both withdrawal screens receive the "urlshop" extra set to "1".
                mBundle.putString("urlshop", "1");
                StartActivity(ActivityMyWithdrawal.class, mBundle);
            }
        });

        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putString("urlshop", "1");
                StartActivity(ActivityMyWithdrawalsLosgs.class, mBundle);
            }
        });

        /**
         * 提成明细
         */
        mBinding.tvDetail.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            StartActivity(ActivityMyPaymentDetails.class);
        });

        /**
         * 我的关系网
         */
        mBinding.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                StartActivity(ActivityMyConnection.class);
            }
        });
    }

    private void initView() {
        // Underlines the two link-style texts by replacing their paint flags.
        mBinding.tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int i, String s, Object o) {
        stopLoad();
        JSONObject mObject = null;
        try {
            mObject = new JSONObject(s);
            // Expects a "list" object containing "commission_info". If either is missing,
            // the reply is ignored.
            JSONObject object = mObject.optJSONObject("list");
            if (object == null) {
                return;
            }
            object = object.optJSONObject("commission_info");
            if (object == null) {
                return;
            }
            object.optString("commission_all");
            String unconfirm = object.optString("commission_unconfirm");
            // optString returns an empty string for a missing key, so a missing amount shows only
            // the currency sign, e.g. "¥ ".
            mBinding.tvUnconfirm.setText("¥ " + unconfirm);
            String commission_withdraw = object.optString("commission_withdraw");
            mBinding.tvWithdraw.setText("¥  " + commission_withdraw);
            String commission_transfer = object.optString("commission_transfer");
            mBinding.tvTransfer.setText("¥ " + commission_transfer);

            String rest = object.optString("commission_rest");
            mBinding.tvRest.setText("¥ " + rest);

            String loss = object.optString("commission_loss");
            mBinding.tvLoss.setText("¥ " + loss);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void initData() {
        // startLoad here is matched by stopLoad in both response callbacks.
        startLoad(1);
        String url = "";
        url = MUEL + UserUntil.getToken(context);
        httpGetRequset(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Reloads whenever the screen comes to the front. Since onCreate also calls initData and
     * onResume follows it, the first display sends the request twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

}
