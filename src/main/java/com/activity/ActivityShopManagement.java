/*
 * Shows a merchant's shop dashboard. On create it requests the shop data with the saved user
 * token. The response fills the background image, the logo, the shop name and a three-column grid
 * of sections. Tapping a grid item branches on that section's href string to open the matching
 * screen, passing the company id where one is needed. Pull-to-refresh repeats the same request.
 * Item clicks read the section list from mEntity, which every successful response replaces, so
 * grid positions line up with the adapter data set there.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.adapter.ShopManagementAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ShopManagement;
import com.view.barlibrary.ImmersionBar;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityShopManagementBinding;

/**
 * 店铺管理
 */
public class ActivityShopManagement extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityShopManagementBinding mBinding = null;
    /**
     * The user token from UserUntil is appended to this path in initData.
     */
    private static final String MURL = "apps/merchants/index?token=";
    /**
     * Starts as an empty entity from initView and is replaced by each parsed response. The item
     * click handler reads sections and company info from it.
     */
    private ShopManagement mEntity = null;
    private ShopManagementAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_management);
        ImmersionBar.with(this).transparentStatusBar().init();
        // The loading state started here is ended by the guide branch below, by responseSucceed or
        // by requestFailure.
        startLoad(1);
        // This runs only when the stored index_template is "1" and no guide-shop flag is saved
        // yet. It ends loading, hides ivIamge and saves "guideshop", so once the flag is saved the
        // branch is skipped.
        if (LSharePreference.getInstance(context).getString("index_template").equals("1")
                && UserUntil.getGuideShop(context).equals("")) {
            stopLoad();
            mBinding.ivIamge.setVisibility(View.GONE);
            //店铺引导页显示
            UserUntil.setGuideShop(context, "guideshop");
        }
        // initView must come before initClick, because initClick sets a listener on mAdapter,
        // which is created in initView. In the other order that call would throw a
        // NullPointerException.
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.ivIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ivIamge.setVisibility(View.GONE);
            }
        });
        mBinding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMyMessage.class);
            }
        });
        mBinding.ivG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early, ignoring this tap, whenever CommonUntil.onClick() reports true.
                if (CommonUntil.onClick()) {
                    return;
                }
                // Branches on the href of the section at the tapped position, and an href matching
                // none of the branches does nothing. For example, "merchants_order" opens
                // ActivityOrderManager with no extras.
                if (mEntity.getList().getSection().get(position).getHref().equals("merchants_product")) {
                    StartActivity(ActivityProductManageNew.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_order")) {
                    StartActivity(ActivityOrderManager.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_assets")) {
                    StartActivity(ActivityMyShopWithdrawal.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_comment")) {
                    StartActivity(ActivityProductManageComment.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_freight")) {
                    StartActivity(ActivityFreightTemplate.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_show")) {
                    Bundle bundle = new Bundle();
                    // The company page receives the company id under the key "id".
                    bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                    GoToActivity.gotoCompany(context, bundle);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_need")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                    StartActivity(ActivityAskToBuy.class, bundle);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_marketing")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                    StartActivity(ActivityMarketingActivity.class, bundle);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_setting")) {
                    Bundle bundle = new Bundle();
                    // The settings screen uses the key "cid" rather than "id". It also gets
                    // editable set to true and an empty company_apply string.
                    bundle.putString("cid", mEntity.getList().getCompany_info().getCompany_id());
                    bundle.putBoolean("editable", true);
                    bundle.putString("company_apply", "");
                    StartActivity(ActivityApplyCompany.class, bundle);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_group")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.tips_group_seeting));
                    // Here "type" is passed as the string "true", not as a boolean extra.
                    bundle.putString("type", "true");
                    bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                    StartActivity(ActivityProductManageGroupSetting.class, bundle);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("curve_show")) {
                    Bundle bundle = new Bundle();
                    // The curve page is a web view whose URL is built on Constant.APP_BASE_URL.
                    bundle.putString("url", Constant.APP_BASE_URL + "index.php?g=app&m=apps&a=curvepv");
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        });
    }

    private void initView() {
        mEntity = new ShopManagement();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter starts with no data and is attached to rvView only in responseSucceed.
        mAdapter = new ShopManagementAdapter(context, null);
    }

    private void initData() {
        // The class argument is null, so the raw result is parsed in responseSucceed. The swipe
        // layout goes with the request, and the request code is 0.
        httpGetRequset(this, MURL + UserUntil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        // If the bgimg or logo is empty, the matching image view keeps whatever it already shows.
        mEntity = JSON.parseObject(result, ShopManagement.class);
        if (!mEntity.getList().getCompany_info().getBgimg().equals("")) {
            LoadImage(mBinding.ivBg, mEntity.getList().getCompany_info().getBgimg());
        }
        if (!mEntity.getList().getCompany_info().getLogo().equals("")) {
            LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        }
        mBinding.tvUsername.setText(mEntity.getList().getCompany_info().getCompany_name());
        mAdapter.setNewData(mEntity.getList().getSection());
        // The adapter is attached again on every success, after setNewData has replaced its
        // sections.
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // On failure the refresh spinner is cleared and the data already shown is left as it is.
        mBinding.swipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
