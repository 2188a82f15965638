/*
 * Shows the products of one category, optionally limited to a company, inside an embedded
 * fragment, and lets a logged-in user collect or uncollect that company. getBundler must run
 * before initView, because initView reads the category id, company id and collect code that
 * getBundler stores. The collect code is the shared state: 40005 means not collected and 40006
 * means collected. It picks the icon and the request a click sends, and the Collect callback flips
 * it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.base.BaseActivity;
import com.common.Collects;
import com.common.UserUntil;
import com.fragment.FragmentCategoryProduct;
import com.view.interfaces.ICollects;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCategoryProductBinding;

/**
 * 分类操作
 */

public class ActivityCategoryProduct extends BaseActivity implements ICollects {

    private ActivityCategoryProductBinding mBinding = null;
    private String cid = "", titlename;
    private String company_id;
    private FragmentCategoryProduct fragmentCategoryProduct;
    /**
     * 收藏状态码
     */
    private String mCollectCode;

    /**
     * 收藏对象
     */
    private Collects mCollects = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_product);
        initToolBar(mBinding.toolbar,"",mBinding.ivImg);
        getBundler();
        initView();
        initOnClick();
    }

    private void getBundler() {
        mCollects = new Collects(this);
        if (getIntent().getExtras() != null) {
            cid = getIntent().getExtras().getString("cid", "");
            titlename = getIntent().getExtras().getString("title", "");
            company_id = getIntent().getExtras().getString("company_id", "");
            // Without a collect_code extra the screen starts in the not-collected state, 40005.
            mCollectCode = getIntent().getExtras().getString("collect_code", "40005");
            // Taken together, the two checks show the search layout for a non-empty company id and
            // the search button only when company_id is empty.
            if (company_id != null) {
                mBinding.btnsearch.setVisibility(View.GONE);
                mBinding.llsearch.setVisibility(View.VISIBLE);
            }
            if (company_id.equals("")) {
                mBinding.btnsearch.setVisibility(View.VISIBLE);
                mBinding.llsearch.setVisibility(View.GONE);
            }
            mBinding.title.setText(titlename);
        }
    }

    private void initView() {
        // The icon is set only for a logged-in user and only for the two known codes; any other
        // code keeps the layout's default background.
        if (UserUntil.getLogin(context)) {
            if (mCollectCode.equals("40005")) {
                mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectn);
            } else if (mCollectCode.equals("40006")) {
                mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collects);
            }
        }
        fragmentCategoryProduct = new FragmentCategoryProduct();
        // The fragment gets cid and company_id through its arguments, so it works with the values
        // read from the intent.
        Bundle mbundle = new Bundle();
        mbundle.putString("cid", cid);
        mbundle.putString("company_id", company_id);
        fragmentCategoryProduct.setArguments(mbundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, fragmentCategoryProduct);
        // commitAllowingStateLoss lets the swap go through even after the activity state was
        // saved, at the cost of possibly losing it on restore.
        ft.commitAllowingStateLoss();

    }

    private void initOnClick() {
        mBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds or removes the company from collects depending on the current code, with
                // type "3"; the add request also carries the title. Nothing is sent when logged
                // out or when the code is neither known value.
                if (UserUntil.isLogin(context)) {
                    if (mCollectCode.equals("40005")) {
                        startLoad(1);
                        mCollects.collect(context, "apps/general/collectAdd", titlename, "3", company_id, 1);
                    } else if (mCollectCode.equals("40006")) {
                        startLoad(1);
                        mCollects.collect(context, "apps/general/collectDel", null, "3", company_id,2);
                    }
                }
            }
        });

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "product");
                StartActivity(ActivitySearchNew.class, bundle);
            }
        });
    }


    /**
     * Type 1 marks the company collected and any other type marks it uncollected, keeping the icon
     * and mCollectCode in step so the next click sends the opposite request.
     */
    @Override
    public void Collect(int type) {

        stopLoad();
        if (type == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collects);
            mCollectCode = "40006";
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectn);
            mCollectCode = "40005";

        }
    }
}
