/*
 * Lists the member's used and expired coupons of one type in pages, with pull-to-refresh and
 * load-more. page and flag are the shared state. onRefresh resets them to 1 and false, and
 * onLoadMoreRequested increments page and sets flag; both then call initData. responseSucceed then
 * either replaces the list or appends to it, depending on flag. An empty appended page ends
 * loading and adds an end footer, and the next refresh removes that footer.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.HistoryCouponAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.HistoryCouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityHistoryCouponBinding;

/**
 * 优惠券记录：已使用和已过期的优惠券；extra "type" 1 商品券，2 店铺券
 */
public class ActivityHistoryCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String MURL = "apps/member/couponList?token=";
    private ActivityHistoryCouponBinding mBinding = null;
    private HistoryCouponEntity mEntity = new HistoryCouponEntity();
    private HistoryCouponAdapter mAdapter = null;
    /**
     * Defaults to "1" without extras. It is sent to the server as given, and it decides the title.
     */
    private String type = "1";
    /**
     * One-based page number. The first load and every refresh ask for page 1.
     */
    private int page = 1;
    /**
     * false: the answer replaces the list; true: it is appended.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_coupon);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type", "1");
        }
        // Any type other than "2" gets the other title string; either way "记录" is appended.
        initToolBar(mBinding.toolbar, (type.equals("2") ? getString(R.string.title_coupon_shop) : getString(R.string.title_coupon_only)) + "记录");
        initView();
        initData(page);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HistoryCouponAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // The refresh spinner is shown before the first request is sent.
        CommonUntil.setRefreshing(mBinding.swipe, true);
    }

    /**
     * Takes the page as a parameter rather than reading the field. Every request uses code 0, and
     * responseSucceed does not check the code.
     */
    private void initData(int page) {
        // history=1 asks for the used and expired coupons of the type
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page + "&type=" + type + "&history=1", null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A code other than 40000 shows the hint and leaves the list as it was.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Parsed only after the code check has passed.
        mEntity = JSON.parseObject(result, HistoryCouponEntity.class);
        if (!flag) {
            mAdapter.setNewData(mEntity.getList().getCoupon_list());
            // A refresh clears the end footer that an earlier empty page may have added.
            mAdapter.removeAllFooterView();
            // The no-data text shows only when the refreshed first page is empty.
            mBinding.tvNodata.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // A non-empty page is simply appended, and loading more stays possible.
            mAdapter.addData(mEntity.getList().getCoupon_list());
            // 空页表示已到底
            if (mEntity.getList().getCoupon_list().size() == 0) {
                // For example, with pages 1 and 2 full and page 3 empty, nothing is added for page
                // 3: loading stops and the item_head footer marks the end.
                mAdapter.loadComplete();
                mAdapter.addFooterView(View.inflate(context, R.layout.item_head, null));
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only stops the spinner. page and flag keep the values of the failed request.
        CommonUntil.setRefreshing(mBinding.swipe, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so initData asks for the page after the last one
        // loaded.
        page++;
        flag = true;
        initData(page);
    }
}
