/*
 * Hosts FragmentCategoryProduct in the content area and forwards searches to it; the category
 * button opens ActivityClassifyProduct. Both the search button and the Enter key pass the raw,
 * untrimmed edit text to the fragment's search. finish is overridden so that a screen opened with
 * the guideurl marker also opens the home screen as it closes.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.fragment.FragmentCategoryProduct;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductBinding;

/**
 * 全部商品：分类按钮、搜索框，下面是商品页 FragmentCategoryProduct
 */
public class ActivityProduct extends BaseActivity {

    private ActivityProductBinding mBinding = null;
    private FragmentCategoryProduct fragmentCategoryProduct;
    /**
     * "guideurl" when opened from the start advert: leaving then opens the home screen.
     */
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        initToolBar(mBinding.toolbar);
        if (getIntent().getExtras() != null) {
            guideurl = getIntent().getExtras().getString("guideurl", "");
        }
        initView();
        initOnClick();
    }

    private void initView() {
        mBinding.edittext.setOnFocusChangeListener((view, focus) -> mBinding.edittext.translationLeft(focus));
        fragmentCategoryProduct = new FragmentCategoryProduct();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, fragmentCategoryProduct);
        // commitAllowingStateLoss lets the fragment be added even after the activity state has
        // been saved.
        ft.commitAllowingStateLoss();
    }

    private void initOnClick() {
        mBinding.btnFenlei.setOnClickListener(v -> StartActivity(ActivityClassifyProduct.class));

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                // Search is skipped whenever CommonUntil.onClick() returns true.
                fragmentCategoryProduct.search(mBinding.edittext.getText().toString());
            }
        });

        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    fragmentCategoryProduct.search(mBinding.edittext.getText().toString());
                }
                // Returning false keeps the key available to the edit text's own handling.
                return false;
            }
        });
    }

    @Override
    public void finish() {
        // The literal is compared against the field, so an empty or missing extra never matches.
        if ("guideurl".equals(guideurl)) {
            StartActivity(ActivityMainHome.class);
        }
        // The home screen is started before the normal finish, so it takes this screen's place.
        super.finish();
    }
}
