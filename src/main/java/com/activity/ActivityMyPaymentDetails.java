/*
 * Paged list of the user's commission records, with pull-to-refresh and load-more. onRefresh and
 * onLoadMoreRequested set page and flag and then call initData. responseSucceed parses each reply
 * and either replaces the adapter data when flag is false or appends it when flag is true. The
 * adapter is created once in initView with no data and is attached to the RecyclerView on the
 * first replace.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyPamentDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.MyPaymentDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyPaymentDetailsBinding;

/**
 * 我的提成
 */
public class ActivityMyPaymentDetails extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String MURL = "apps/member/commissionDetail?token=";
    private ActivityMyPaymentDetailsBinding mBinding = null;
    /**
     * False means the next reply replaces the list; true means it is appended.
     */
    private boolean flag = false;
    private int page = 1;
    private MyPaymentDetailsEntity mEntity = new MyPaymentDetailsEntity();
    private MyPamentDetailsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityMyPaymentDetailsBinding) DataBindingUtil.setContentView(ActivityMyPaymentDetails.this, R.layout.activity_my_payment_details);
        initToolBar(mBinding.toolbar, getString(R.string.title_payment_details));
        initView();
        // onCreate triggers the first load directly; this screen does not reload in onResume.
        onRefresh();

    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data; getUrlData gives it the list and attaches it.
        mAdapter = new MyPamentDetailsAdapter(null);
        //刷新控件默认true
        CommonUntil.setRefreshing(mBinding.swipe, true);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    private void initData(int page) {
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page, null, mBinding.swipe, 0);

    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        // Each reply is parsed without checking the request code, since only code 0 is ever sent.
        mEntity = JSON.parseObject(response, MyPaymentDetailsEntity.class);
        if (flag == false) {
            getUrlData();
        } else {
            getUrlAddData();
        }

    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCommissionList());
        // An empty page ends load-more and adds a footer view; getUrlData removes the footer on
        // the next refresh.
        if (mEntity.getList().getCommissionList().size() == 0) {
            mAdapter.loadComplete();
            //添加FooterView
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getCommissionList());
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request is sent; a failed load steps it back so
        // that page is requested again on the next attempt.
        page++;
        flag = true;
        initData(page);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // For example, a failed request for page 3 leaves page at 2, so the next load-more asks
        // for page 3 again; a failed refresh (flag false) leaves page unchanged.
        if (flag && page > 1) {
            page--;
        }
    }
}
