/*
 * Shows one site message that the caller passes as a Serializable under "site_detail": its title,
 * its time after a localized prefix, and its body text.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.entity.SiteMessageEntity;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySiteMessageDetailBinding;

/**
 * 站内信详情
 */
public class ActivitySiteMessageDetail extends BaseActivity {
    private ActivitySiteMessageDetailBinding mBinding = null;
    private SiteMessageEntity.ListBean.SiteMessageBean siteMessageBean = new SiteMessageEntity.ListBean.SiteMessageBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_site_message_detail);
        initToolBar(mBinding.toolbar);
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set, and the views keep their layout defaults.
        if (bundle != null) {
            siteMessageBean = (SiteMessageEntity.ListBean.SiteMessageBean) bundle.getSerializable("site_detail");
            mBinding.tvTitle.setText(siteMessageBean.getTitle());
            mBinding.tvTime.setText(getString(R.string.tips_time_head) + siteMessageBean.getAddtime());
            // The leading spaces indent the first line of the body.
            mBinding.tvContent.setText("        " + siteMessageBean.getMessage());
        }
    }
}
