/*
 * Shows a text screen whose toolbar title is the look-reason string and whose body is the
 * launching intent's "reason" string extra.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderLookReasonBinding;

public class ActivityOrderLookReason extends BaseActivity {
    private ActivityOrderLookReasonBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_look_reason);
        initToolBar(mBinding.toolbar, getString(R.string.tips_look_reason));
        mBinding.tv.setText(getIntent().getStringExtra("reason"));
    }
}
