/*
 * Paged withdrawal log for members or merchants. The "urlshop" extra picks the endpoint: "1" is
 * member, anything else is merchant. Pull-to-refresh resets to page 1, and load-more increments
 * the page; both set flag so the shared success callback knows whether to replace or append.
 * Replacing also fills the two commission totals and attaches the adapter. An empty appended page
 * adds a footer view.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyWithdrawalsLosgsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.MyWithdrawalsLosgsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityWithdrawalsLosgsBinding;

/**
 * 提现明细
 */

public class ActivityMyWithdrawalsLosgs extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String MURL = "apps/member/withdrawalsLosgs?token=";
    private static final String MURLSHOP = "apps/merchants/withdrawalsLogs?token=";
    private ActivityWithdrawalsLosgsBinding mBinding = null;
    private MyWithdrawalsLosgsEntity mEntity = null;
    /**
     * Page to request next. It resets to 1 on refresh and is incremented before each load-more, so
     * one refresh followed by two load-mores fetches pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * False means the last request was a refresh and the list is replaced. True means a load-more
     * and the page is appended.
     */
    private boolean flag = false;
    private MyWithdrawalsLosgsAdapter mAdapter = null;
    private String mFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals_losgs);
        initToolBar(mBinding.toolbar, getString(R.string.title_mywithdrawals_losgs));
        initView();
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityAddStandards.class);
            }
        });
    }

    private void initView() {
        // Like the withdrawal screen, this needs a Bundle extra named "urlshop"; callers pass "2"
        // for merchant.
        mFlag = getIntent().getExtras().getString("urlshop");
        mEntity = new MyWithdrawalsLosgsEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter = new MyWithdrawalsLosgsAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // Shows the refresh spinner before the first request, which onCreate starts right after
        // initView.
        CommonUntil.setRefreshing(mBinding.swipe, true);
    }


    private void initData(int pageNum) {
        httpGetRequset(this, (mFlag.equals("1") ? MURL : MURLSHOP) + UserUntil.getToken(context) + "&page=" + pageNum, null, mBinding.swipe, 0);
    }


    @Override
    public void responseSucceed(int code, String result, Object extra) {
        // Every response is parsed the same way, whatever its request code. flag decides whether
        // it is handled as a refresh or an append.
        mEntity = JSON.parseObject(result, MyWithdrawalsLosgsEntity.class);
        if (!flag) {//下拉
            getUrlData();
        } else {//上拉
            getUrlAddData();
        }
    }

    /***
     * 下拉刷新
     */
    private void getUrlData() {
        // The two price views are filled only when exactly two commission entries come back. Index
        // 0 goes to tvPriceZ and index 1 to tvPriceD.
        if (mEntity.getList().getCommission_info().size() == 2) {
            mBinding.tvPriceZ.setmPrice(mEntity.getList().getCommission_info().get(0).getMoney(), 25, 15, false);
            mBinding.tvPriceD.setmPrice(mEntity.getList().getCommission_info().get(1).getMoney(), 25, 15, false);
        }
        mAdapter.setNewData(mEntity.getList().getWithdrawals_list());
        // The adapter is attached to the RecyclerView only here, so the first refresh must finish
        // before load-more can fire.
        mBinding.rvView.setAdapter(mAdapter);
        // Clears the end-of-list footer that an earlier empty load-more may have added.
        mAdapter.removeAllFooterView();
    }

    /**
     * 上拉加载更多
     */
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getWithdrawals_list());
        // An empty page marks loading complete and adds the item_head layout as a footer.
        // Non-empty pages are simply appended.
        if (mEntity.getList().getWithdrawals_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        flag = true;
        initData(page);
    }
}
