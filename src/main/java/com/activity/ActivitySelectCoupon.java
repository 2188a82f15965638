/*
 * Opens the coupon selection screen. It binds the layout, sets the toolbar title from a string
 * resource and gives the list a vertical LinearLayoutManager.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ConfirmOrderEntity;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySelectCouponBinding;

public class ActivitySelectCoupon extends BaseActivity {

    private ActivitySelectCouponBinding mBinding = null;
    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_coupon));
        // initView runs before initData, so the list has its layout manager before any data setup.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

    }

    private void initClick() {

    }

    private void initData() {

    }
}
