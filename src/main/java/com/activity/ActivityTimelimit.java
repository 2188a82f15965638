/*
 * Lists flash-sale products page by page in a two-column grid, with a carousel in the header. page
 * and fag are shared state. onRefresh resets to page 1 with fag false, while load-more sets fag
 * true and moves to the next page. responseSucceed then replaces the list or appends to it
 * according to fag. When a load-more request fails, page is rolled back. Every response also
 * rebuilds the carousel.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.adapter.TimeLimitAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.TimeLimitEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityTimelimitBinding;
import org.obvaren.dddc.databinding.RecyclerviewTiemLimitHeadBinding;

/**
 *  限时抢购
 */
public class ActivityTimelimit extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityTimelimitBinding mBinding = null;
    private RecyclerviewTiemLimitHeadBinding mHeadBinding = null;
    private TimeLimitAdapter mAdapter = null;
    private TimeLimitEntity mEntity = null;
    /**
     * The page number of the latest request, starting at 1.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more, so its result is appended rather than
     * replacing the list.
     */
    private boolean fag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_timelimit);
        initToolBar(mBinding.toolbar, getString(R.string.title_time_limit));
        initView();
        // Runs after initView, because the response handlers need mAdapter and mHeadBinding to
        // exist.
        onRefresh();
    }

    private void initView() {
        mAdapter = new TimeLimitAdapter(context, null);
        // The header is bound before any request, so initCarousel can use mHeadBinding.
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.isFirstOnly(false);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the spinner for the first load. responseSucceed or requestFailure clears it.
        CommonUntil.setRefreshing(mBinding.swipe, true);
    }

    private View getHadeView() {
        View headView = View.inflate(context, R.layout.recyclerview_tiem_limit_head, null);
        mHeadBinding = DataBindingUtil.bind(headView);
        return headView;
    }

    @Override
    public void onRefresh() {
        fag = false;
        page = 1;
        initData(page);
    }

    /**
     * 添加数据
     */
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getProduct_list());
        // An empty page means the end has been reached: loading is marked complete and an
        // item_head footer is added. For example, if page 3 returns 0 products, nothing is
        // appended and the footer appears.
        if (mEntity.getList().getProduct_list().size() == 0) {
            mAdapter.loadComplete();
            View footView = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(footView);
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getProduct_list());
        mBinding.rvView.setAdapter(mAdapter);
        // Removes any end-of-list footer that getUrlAddData added, so a refreshed first page does
        // not show it.
        mAdapter.removeAllFooterView();
    }

    private void initData(int page) {
        // The title query parameter is sent empty.
        httpGetRequset(this, "apps/activity/flash?token=" + UserUntil.getToken(context) + "&page=" + page + "&title=", TimeLimitEntity.class, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        mEntity = JSON.parseObject(result, TimeLimitEntity.class);
        if (!fag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
        // The carousel is rebuilt on every response, including load-more pages.
        initCarousel();
    }

    /**
     * 添加轮播图
     */
    private void initCarousel() {
        // Each carousel entry is copied into a map under five string keys before being handed to
        // ClassUtils.CommonCarouse.
        ArrayList<Map<String, String>> mlist = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarouselList().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getCarouselList().get(i).getData_id());
            map.put("href_type", mEntity.getList().getCarouselList().get(i).getHref_type());
            map.put("img", mEntity.getList().getCarouselList().get(i).getImg());
            map.put("href_model", mEntity.getList().getCarouselList().get(i).getHref_model());
            map.put("href", mEntity.getList().getCarouselList().get(i).getHref());
            mlist.add(map);
        }
        ClassUtils.CommonCarouse(context, mHeadBinding.banner, mlist);
    }
    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.swipe.setRefreshing(false);
        // Only a failed load-more rolls back. For example, at page 2 a load-more sets page to 3, a
        // failure returns it to 2, and the next load-more asks for page 3 again.
        if (fag) {
            page = page - 1;
        }
        stopLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        fag = true;
        page = page + 1;
        initData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the header banner's auto-play when the activity is destroyed.
        mHeadBinding.banner.stopAutoPlay();
    }
}
