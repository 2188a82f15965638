/*
 * Shows a list of bank names fetched from the withdrawalsAccountAdd endpoint and returns the
 * tapped one to the calling screen. initData sends a GET request with code 3. responseSucceed
 * parses the reply, builds a new adapter over the bank list and attaches the click listener to it.
 * A tap puts the name under the key "backname" and finishes with result code 0.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.WithdrawalsAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySelectOpenAccountBinding;

/**
 * 我的银行账号选择
 */
public class ActivityMySelectOpenAccount extends BaseActivity implements IHttpRequest{
    private static final String MURL_ADD = "apps/member/withdrawalsAccountAdd";
    private ActivitySelectOpenAccountBinding mBinding = null;
    /**
     * Built anew on each reply, so initClick must run after initDatas to attach the listener to
     * the current adapter.
     */
    private com.custom.baserecycleviewadapter.BaseQuickAdapter<String> mAdapter = null;
    private WithdrawalsAccountEntity mEntity = new WithdrawalsAccountEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivitySelectOpenAccountBinding) DataBindingUtil.setContentView(ActivityMySelectOpenAccount.this, R.layout.activity_select_open_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_open_account));
        initView();
        initData();


    }


    private void initData() {
        // The add path is used here as a GET with the token in the query; request code 3.
        httpGetRequset(this, MURL_ADD + "?token=" + UserUntil.getToken(context), null, null, 3);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        mEntity = JSON.parseObject(response, WithdrawalsAccountEntity.class);

        initDatas();

        initClick();

    }

    /**
     * A failure does nothing, so the list stays empty.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }


    private void initDatas() {
        mAdapter = new com.custom.baserecycleviewadapter.BaseQuickAdapter<String>(context, R.layout.recyclerview_my_select_open_account_item, mEntity.getList().getDetail().getBank_list()) {

            @Override
            protected void convert(com.custom.baserecycleviewadapter.BaseViewHolder viewHolder, String item, int position) {
                // Each row shows the bank-name string as it is.
                viewHolder.setText(R.id.tv_back_name, item.toString());
            }
        };
        mBinding.rvView.setAdapter(mAdapter);

    }

    private void initClick() {
        mAdapter.setOnRecyclerViewItemClickListener(new com.custom.baserecycleviewadapter.BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the same bank list the adapter was built from.
                bundle.putString("backname", mEntity.getList().getDetail().getBank_list().get(position));
                SetResult(0, bundle);
                finish();
            }
        });
    }

}
