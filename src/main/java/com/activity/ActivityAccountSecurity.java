/*
 * Account security menu whose only entry opens the reset-password screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAccountSecurityBinding;

public class ActivityAccountSecurity extends BaseActivity {
    private ActivityAccountSecurityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context field from the base class as the activity that receives the bound
        // layout.
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_account_security);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    /**
     * Only the account-security row has a listener; it starts ActivityResetPassword without
     * extras.
     */
    private void initClick() {
        mBinding.rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            StartActivity(ActivityResetPassword.class);
            }
        });
    }
}
