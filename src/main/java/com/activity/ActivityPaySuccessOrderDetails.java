/*
 * Loads one order's details by the id passed in the intent, then shows address, consignee title,
 * total price and the order's items in rvView1. Opening the screen and pull-to-refresh both call
 * initData. On code "40000" responseSucceed fills the views; otherwise it shows the server's hint.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.adapter.PaySuccessOrderDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.entity.PaySuccessOrderDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPaySuccessOrderDetailsBinding;

public class ActivityPaySuccessOrderDetails extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The token follows this prefix directly, and "&id=" plus the order id is added after it.
     */
    private static final String MURL = "apps/order/detailNew?token=";
    private ActivityPaySuccessOrderDetailsBinding mBinding = null;
    private PaySuccessOrderDetailsEntity mEntity = null;
    private String mId = "";
    private PaySuccessOrderDetailsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success_order_details);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_details), mBinding.ivImg);
        // The id must be read and the adapter created before initData, since the response uses
        // both.
        initBunder();
        initView();
        initData();
    }

    private void initBunder() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
        }
    }

    private void initData() {
        // The swipe layout goes to httpGetRequset; this class never calls setRefreshing itself.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    private void initView() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        mEntity = new PaySuccessOrderDetailsEntity();
        mBinding.rvView1.setLayoutManager(new FullyLinearLayoutManager(context));
        // Starts without data; each successful response gives it the item list and attaches it to
        // rvView1.
        mAdapter = new PaySuccessOrderDetailsAdapter(context, null);
        mBinding.rvView2.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, PaySuccessOrderDetailsEntity.class);
                mBinding.tvAddress.setText(mEntity.getList().getAddress_info().getAddress_detail());
                mBinding.tvConsignee.setText(mEntity.getList().getAddress_info().getAddress_title());
                mBinding.tvPrice.setText(mEntity.getList().getTotal_price());
                // setNewData replaces the items, so repeated refreshes don't duplicate rows.
                mAdapter.setNewData(mEntity.getList().getOrder_detail());
                mBinding.rvView1.setAdapter(mAdapter);
            } else {
                Toast(object.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
