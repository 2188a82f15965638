/*
 * Shows two entries, one opening coupon management and one opening ActivityAddActivityProduct.
 * Each entry sits behind the same CommonUntil.onClick() check.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMarketingBinding;

/**
 * 营销工具：店铺优惠券和限时活动两个入口
 */
public class ActivityMarketingActivity extends BaseActivity {
    private ActivityMarketingBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_marketing);
        initToolBar(mBinding.toolbar, "营销工具");
        initClick();
    }

    private void initClick() {
        //优惠券
        mBinding.relCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CommonUntil.onClick() returns true the tap is ignored and no screen opens.
                if (CommonUntil.onClick())
                    return;
                StartActivity(ActivityCouponManage.class);
            }
        });
        //限时活动
        mBinding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUntil.onClick())
                    return;
                // Same check as the coupon entry; a passing tap opens ActivityAddActivityProduct.
                StartActivity(ActivityAddActivityProduct.class);
            }
        });
    }
}
