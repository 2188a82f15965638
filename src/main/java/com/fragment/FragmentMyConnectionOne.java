/*
 * Shows the user's type-1 connection list with pull-to-refresh and paging. onRefresh and
 * onLoadMoreRequested set the page and the flag field, then initData sends a GET with the token,
 * type and page. responseSucceed parses a ConnectionEntity and, according to that flag, either
 * replaces the list and total or appends a page. An empty appended page ends paging and adds a
 * footer.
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

import com.adapter.MyConnectionAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUntil;
import com.entity.ConnectionEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentMyConnectionOneBinding;

public class FragmentMyConnectionOne extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentMyConnectionOneBinding mBinding = null;
    private static final String MURL = "apps/member/connection?token=";
    private int page = 1;
    private boolean flag = false;
    private MyConnectionAdapter mAdapter = null;
    private static FragmentMyConnectionOne mFragmentMyConnectionOne = null;
    private ConnectionEntity mEntity = null;

    /**
     * Returns one instance cached in a static field, so page, flag and adapter state persist
     * across uses.
     */
    public static FragmentMyConnectionOne newFragmentMyConnectionOne() {
        if (mFragmentMyConnectionOne == null) {
            mFragmentMyConnectionOne = new FragmentMyConnectionOne();
        }
        return mFragmentMyConnectionOne;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_connection_one, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The first load runs straight after initView, which must come first because it builds
        // mAdapter.
        onRefresh();
    }

    private void initView() {
        mEntity = new ConnectionEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter = new MyConnectionAdapter(context, null);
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
     * Appends the new page. An empty page, such as page 3 after pages 1 and 2 were full, calls
     * loadComplete and adds the item_head footer.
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
     * The adapter is attached to the RecyclerView only here, so the first reply must come from a
     * refresh. Old footers are removed so that a refreshed list can page again.
     */
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total().toString());
        mAdapter.removeAllFooterView();
    }

    private void initData(int page) {
        // For page 2 the path ends with the token followed by "&type=1&page=2". Request type 1 is
        // not checked in responseSucceed.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&type=1" + "&page=" + page, null, mBinding.swipe, 1);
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
        // The page is advanced before the request, so after a refresh the first load-more asks for
        // page 2.
        page++;
        initData(page);

    }
}
