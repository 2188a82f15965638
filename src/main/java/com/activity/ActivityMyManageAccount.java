/*
 * Shows the user's withdrawal accounts in a paged, pull-to-refresh list and deletes the ones
 * ticked in the adapter. Every fetch goes through initData with request code 0. responseSucceed
 * parses the page and, depending on flag, either replaces the list through getUrlData or appends
 * it through getUrlAddData. Deletion posts the selected ids with request code 1, and on a reply
 * code of "40000" it calls onRefresh. onRefresh resets page, flag and the static selection list in
 * MyManageAccountAdapter before it reloads. onResume also calls onRefresh, so the list reloads
 * each time the screen comes back to the front.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyManageAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.MySelectAccountEntity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyManageAccountBinding;

public class ActivityMyManageAccount extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String MURL = "apps/member/withdrawalsAccount?token=";
    private static final String MURLDEL = "apps/member/withdrawalsAccountDel?=token";
    private ActivityMyManageAccountBinding mBinding = null;
    private MyManageAccountAdapter mAdapter = null;
    /**
     * Holds only the most recently parsed page, not the whole list shown so far.
     */
    private MySelectAccountEntity mEntity = new MySelectAccountEntity();
    /**
     * Page number sent as the page query parameter; onRefresh resets it to 1 and
     * onLoadMoreRequested increments it.
     */
    private int page = 1;
    /**
     * When false, the next list reply replaces the adapter data; when true, it is appended.
     * onRefresh sets it false and onLoadMoreRequested sets it true.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityMyManageAccountBinding) DataBindingUtil.setContentView(ActivityMyManageAccount.this, R.layout.activity_my_manage_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_manage_account));
        initView();
        initClick();

    }

    private void initClick() {
        mBinding.ivImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true, the click does nothing.
                if (CommonUntil.onClick()) return;

                StartActivity(ActivityMyAddAcount.class);
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick())return;
                initDataDel();
            }
        });
    }

    /**
     * 删除
     */
    private void initDataDel() {
        // Builds a comma-separated id string: selected ids 5 and 9 give "5,9," and the substring
        // below cuts the trailing comma to give "5,9".
        String id = "";
        // With nothing selected, the user is asked to choose and no request is sent; this early
        // return also keeps the substring call from running on an empty id string.
        if (MyManageAccountAdapter.mDataId.size() == 0) {
            Toast(getString(R.string.tips_choose));
            return;
        } else {
            for (int i = 0; i < MyManageAccountAdapter.mDataId.size(); i++) {
                id = id + MyManageAccountAdapter.mDataId.get(i) + ",";
            }
            String substring = id.substring(0, id.length() - 1);
            Log(substring+"--0-0-0");
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUntil.getToken(context));
            builder.add("id", substring);
            // Request code 1 sends the reply to the delete branch of responseSucceed.
            httpPostRequset(this, MURLDEL, builder, null, mBinding.swipe, 1);
        }
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));

        // Only shows the refresh indicator; the first load itself starts from onResume through
        // onRefresh.
        CommonUntil.setRefreshing(mBinding.swipe, true);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        stopLoad();
        if (requestCode == 0) {
            // The adapter is rebuilt only for a first page; getUrlAddData appends a later page
            // to the adapter already attached to the list.
            mEntity = JSON.parseObject(response, MySelectAccountEntity.class);
            // 判断公司账号是否删除按钮
            mBinding.btnSave.setVisibility(mEntity.getList().getAccount_list().size() == 1 ? View.GONE : View.VISIBLE);
            if (flag == false) {
                mAdapter = new MyManageAccountAdapter(context, mEntity.getList().getAccount_list());
                mAdapter.setOnLoadMoreListener(this);
            }
            if (flag == false) {
                getUrlData();
            } else {
                getUrlAddData();
            }

        }
        if (requestCode == 1){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only a code of "40000" reloads the list (through onRefresh, which also clears
                // the selection); in both cases the server's hint text is shown.
                if (jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint").toString());
                    onRefresh();
                }else{
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * 上拉加载
     */
    private void getUrlAddData() {
        // Appends the new page first; if that page is empty, load-more is marked complete and a
        // footer view inflated from item_head is added.
        mAdapter.addData(mEntity.getList().getAccount_list());
        if (mEntity.getList().getAccount_list().size() == 0) {
            mAdapter.loadComplete();
            //添加FooterView
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    /**
     * 下拉刷新
     */

    private void getUrlData() {
        // Replaces the data, then re-attaches the adapter, which may be a new instance built in
        // responseSucceed, and removes any footer added when an earlier load-more came back empty.
        mAdapter.setNewData(mEntity.getList().getAccount_list());
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onRefresh() {
        flag = false;
        page = 1;
        // Clears the static selection shared with the adapter, so ids from the old list are not
        // sent in a later delete.
        MyManageAccountAdapter.mDataId.clear();
        initData(page);
    }

    private void initData(int page) {
        startLoad(1);
        // Request code 0 sends the reply to the list branch of responseSucceed.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page, null, mBinding.swipe, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        flag = true;
        // The page goes up before the request is sent, e.g. from 1 to 2 on the first load-more
        // after a refresh.
        page++;
        initData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }
}
