/*
 * Same paging list as the type-1 connection screen, but for type 2, with its own adapter and the
 * views swipe1 and rvView1. It loads only when visible. onActivityCreated refreshes if the
 * user-visible hint is already set, and setUserVisibleHint refreshes each time the page becomes
 * visible after the view exists. Replies land in responseSucceed, where the flag field chooses
 * between replacing the list and total or appending a page.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyConnectionTwoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUntil;
import com.entity.ConnectionEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentMyConnectionTwoBinding;

public class FragmentMyConnectionTwo extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentMyConnectionTwoBinding mBinding = null;
    private static final String MURL = "apps/member/connection?token=";
    private int page = 1;
    private boolean flag = false;
    private MyConnectionTwoAdapter mAdapter = null;
    private static FragmentMyConnectionTwo mFragmentMyConnectionTwo = null;
    private ConnectionEntity mEntity = null;

    /**
     * Returns one instance cached in a static field, so paging state and the adapter persist
     * across uses.
     */
    public static FragmentMyConnectionTwo newFragmentMyConnectionTwo() {
        if (mFragmentMyConnectionTwo == null) {
            mFragmentMyConnectionTwo = new FragmentMyConnectionTwo();
        }
        return mFragmentMyConnectionTwo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_connection_two, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Skips the load while the page is hidden; setUserVisibleHint performs it when the page is
        // shown.
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    private void initView() {
        mEntity = new ConnectionEntity();
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe1.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.swipe1.setOnRefreshListener(this);
        mAdapter = new MyConnectionTwoAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int requestType, String result, Object flag) {
        stopLoad();
        mEntity = JSON.parseObject(result, ConnectionEntity.class);
        // this.flag is the field set by onRefresh or onLoadMoreRequested; the parameter that is
        // also named flag is not used.
        if (!this.flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    /**
     * Appends the new page. An empty page calls loadComplete and adds the item_head footer, which
     * ends further loading.
     */
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getMember_list());
        if (mEntity.getList().getMember_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    /**
     * Only this path attaches the adapter to rvView1, so the first reply must come from a refresh.
     * Removing footers lets a refreshed list page again.
     */
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView1.setAdapter(mAdapter);
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total());
        mAdapter.removeAllFooterView();
    }

    private void initData(int page) {
        // Sends type=2 with the page number, for example page=1 on refresh.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&type=2" + "&page=" + page, null, mBinding.swipe1, 1);
    }

    @Override
    public void onRefresh() {
        flag = false;
        page = 1;
        initData(page);

    }

    @Override
    public void onLoadMoreRequested() {
        flag = true;
        // Advanced before sending, so repeated load-mores ask for page 2, 3 and so on until a page
        // comes back empty.
        page++;
        initData(page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mBinding is null until onCreateView, so a visibility change before then is ignored.
        // After that, each show rebuilds the adapter through initView and reloads page 1.
        if (isVisibleToUser && mBinding != null) {
            initView();
            onRefresh();
        }
    }
}
