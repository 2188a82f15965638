/*
 * Shows one order-state tab of the order list as a paged RecyclerView. Every GET to the order
 * index carries the token, the state string from the arguments and the current page, and every
 * answer lands in responseSucceed. There, flag decides whether the page replaces the adapter data
 * or is appended to it. The first load, pull-to-refresh and refreshData all reset to page 1 with
 * flag false. Load-more raises page and sets flag true, and a failed load-more takes the page back
 * down.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.OrderEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentOrderBinding;

/**
 * 我的订单的一个状态页：arguments "id" 为订单状态（-2 全部，0 待付款，1 待发货，2 待收货，3 待评价，4 退款/售后），
 * 下拉刷新、上拉加载
 */
public class FragmentOrder extends BaseFragment implements IHttpRequest, OrderAdapter.RefreshData,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Path of the order index; initData appends the token, the state and the page to it.
     */
    private static final String MURL = "apps/order/index?token=";
    private FragmentFragmentOrderBinding mBinding = null;
    private OrderEntity mEntity = new OrderEntity();
    private OrderAdapter mAdapter = null;
    private String state = "-2";
    /**
     * Page sent with the next request, starting at 1; load-more raises it and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * false: the answer replaces the list; true: it is appended.
     */
    private boolean flag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_order, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Because getString is given a default, a bundle without an id key also gives -2.
            state = getArguments().getString("id", "-2");
        }
        initView();
        initData(page);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new OrderAdapter(context, null);
        mAdapter.setRefreshData(this);
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the spinner for the first load, which onActivityCreated starts right after
        // initView.
        CommonUntil.setRefreshing(mBinding.swipe, true);
    }

    private void initData(int page) {
        // The swipe layout goes to the base request helper together with request code 0;
        // responseSucceed never reads that code.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&state=" + state + "&page=" + page, null, mBinding.swipe, 0);
    }

    /**
     * 重新加载第一页（订单操作成功后，或 ActivityOrder 收到 "ORDER" 时）
     */
    @Override
    public void refreshData() {
        // ActivityOrder may call this for a page whose view is not made yet
        if (mBinding == null || mAdapter == null) {
            return;
        }
        page = 1;
        flag = false;
        CommonUntil.setRefreshing(mBinding.swipe, true);
        initData(page);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        // Answers are dropped while there is no binding to draw into.
        if (mBinding == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than 40000 shows the server hint and leaves the list as it was.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The same text is parsed a second time, now into the entity, once the code check has
        // passed.
        mEntity = JSON.parseObject(result, OrderEntity.class);
        if (!flag) {
            mAdapter.setNewData(mEntity.getList().getOrder_list());
            // A first page removes the end footer that an earlier empty load-more may have added.
            mAdapter.removeAllFooterView();
            // The no-data text shows only when the replacing page is empty.
            mBinding.tvNodata.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.addData(mEntity.getList().getOrder_list());
            // 空页表示已到底
            if (mEntity.getList().getOrder_list().size() == 0) {
                // An empty appended page adds the item_head layout as a footer, and the footer
                // stays until a first-page answer removes it.
                mAdapter.loadComplete();
                mAdapter.addFooterView(View.inflate(context, R.layout.item_head, null));
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        if (flag) {
            // A failed load-more undoes its page step, so the next attempt asks for the same page:
            // page 2 fails, page goes back to 1, and the next load-more asks for 2 again.
            page--;
        }
        if (mBinding != null) {
            CommonUntil.setRefreshing(mBinding.swipe, false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 in replace mode; the swipe layout shows its spinner
        // from the pull itself.
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent, and requestFailure lowers it again if the
        // request fails.
        page++;
        flag = true;
        initData(page);
    }
}
