/*
 * Shows a paged list of shop coupons fetched from the coupon-list endpoint with type=2, with
 * pull-to-refresh and load-more. A fetch starts when the fragment is created while visible, when
 * it later becomes visible, on refresh, or on load-more. page and flag record which page is
 * pending and whether its response replaces or appends rows. responseSucceed parses into mEntity
 * and sends it to getUrlData to replace or getUrlAddData to append. A failed or unparsable
 * load-more response steps page back.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityHistoryCoupon;
import com.adapter.MyCouponShopAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.ExplainCouponDialog;
import com.common.UserUntil;
import com.entity.MyCouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentShopCouponBinding;

/**
 * 商铺优惠券
 */

public class FragmentShopCoupon extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Relative path; initData appends the token, page number and type=2.
     */
    private static final String MURL = "apps/member/couponList?token=";
    private FragmentFragmentShopCouponBinding mBinding = null;
    private MyCouponEntity mEntity = new MyCouponEntity();
    /**
     * Page number of the latest request: reset to 1 on refresh, raised by onLoadMoreRequested,
     * lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * false means the pending response replaces the list, true means it appends; always set
     * together with page before a request.
     */
    private boolean flag = false;
    private MyCouponShopAdapter mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentFragmentShopCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_coupon, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
        // Skips the fetch while hidden in a pager; if the visible hint arrived before
        // onCreateView, setUserVisibleHint saw a null mBinding and did nothing, so this call makes
        // the first fetch.
        if (getUserVisibleHint()) {
            page = 1;
            flag = false;
            initData(page);
        }
        Log("11111");
    }

    private void initClick() {
        //领取记录
        mBinding.tvCouponHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type","2");
                StartActivity(ActivityHistoryCoupon.class, bundle);
            }
        });
        //优惠券使用说明
        mBinding.tvTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExplainCouponDialog().initShow(context);
            }
        });
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data and attached to the RecyclerView only in getUrlData, after the
        // first page arrives.
        mAdapter = new MyCouponShopAdapter(context, null);

        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        CommonUntil.setRefreshing(mBinding.swipe, true);
        //获取颜色绑定
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.tvCouponHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initData(int page) {
        // Example: page 3 builds "apps/member/couponList?token=<token>&page=3&type=2", with
        // request code 0 and the swipe layout passed to the request helper.
        httpGetRequset(this, MURL + UserUntil.getToken(context)+"&page="+page+"&type=2", null, mBinding.swipe, 0);
    }
    private void getUrlData() {
        // Replaces all rows with the first page; removing footers clears the end-of-list marker
        // that an earlier load-more may have added.
        mAdapter.setNewData(mEntity.getList().getCoupon_list());
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.tvWillExpire.setText(mEntity.getList().getWill_expire());
        mAdapter.removeAllFooterView();
    }
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCoupon_list());
        // An empty page is taken as the end of the list: load-more is completed and the item_head
        // layout is added as a footer until the next refresh.
        if (mEntity.getList().getCoupon_list().size() == 0) {
            mAdapter.loadComplete();
            View v = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(v);
        }
    }
    @Override
    public void requestFailure(Request request, IOException e) {
        // Only load-more raises page, so only then is it rolled back; e.g. page 3 fails, page
        // becomes 2, and the next load-more asks for 3 again.
        if (flag) {
            page--;
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object attachObj) {
        // Overwritten on every response, so mEntity holds only the latest page, not the
        // accumulated rows.
        mEntity = JSON.parseObject(result, MyCouponEntity.class);
        if (mEntity == null || mEntity.getList() == null) {
            if (flag) {
                page--;
            }
            return;
        }
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the URL asks for the next page.
        page++;
        flag = true;
        initData(page);
    }
    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null binding means the view does not exist yet; onActivityCreated then performs the
        // fetch instead.
        if (isVisibleToUser && mBinding != null) {
            page = 1;
            flag = false;
            initData(page);
        }
    }
}
