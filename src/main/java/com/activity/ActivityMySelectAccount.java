/*
 * Lists the user's withdrawal accounts for selection, from the same endpoint as the manage screen
 * but without paging, and links to the manage screen. initData runs on every onResume and on each
 * pull-to-refresh. responseSucceed parses the reply, and getUrlData replaces the adapter's list
 * and attaches it. There is no load-more and no footer handling.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MySelectAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.MySelectAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMySelectAccountBinding;

/**
 * 我的账号选择
 */
public class ActivityMySelectAccount extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private static final String MURL = "apps/member/withdrawalsAccount?token=";
    private ActivityMySelectAccountBinding mBinding = null;
    private MySelectAccountAdapter mAdapter = null;
    /**
     * Created empty in initView and replaced by each parsed reply.
     */
    private MySelectAccountEntity mEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityMySelectAccountBinding) DataBindingUtil.setContentView(ActivityMySelectAccount.this, R.layout.activity_my_select_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_account));
        initView();
        initClick();

    }

    private void initClick() {
        mBinding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick())return;

                StartActivity(ActivityMyManageAccount.class);
            }
        });
    }

    private void initView() {
        mEntity = new MySelectAccountEntity();

        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with null data; the first reply fills it.
        mAdapter = new MySelectAccountAdapter(context, null);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        stopLoad();

        mEntity = JSON.parseObject(response, MySelectAccountEntity.class);

        getUrlData();

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void getUrlData() {
        // setAdapter runs on every reply and re-attaches the same adapter instance.
        mAdapter.setNewData(mEntity.getList().getAccount_list());
        mBinding.rvView.setAdapter(mAdapter);

    }


    @Override
    public void onRefresh() {
        initData();

    }

    private void initData() {
        startLoad(1);
        // No page parameter is sent, only the token.
        httpGetRequset(this, MURL + UserUntil.getToken(context), null, mBinding.swipe, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the front, so the list is fetched again after
        // the manage screen closes.
        initData();

    }


}
