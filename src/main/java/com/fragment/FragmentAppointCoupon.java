/*
 * Shows the user's coupons of type 1 in a RecyclerView with pull-to-refresh and load-more, plus
 * links to the coupon history and to a dialog explaining coupons. The first page is requested once
 * the activity is created, and onRefresh and onLoadMoreRequested set page and flag and then send
 * the same request. When flag is false, a reply replaces the adapter's data, attaches the adapter
 * and shows the will-expire text. When flag is true, the reply is appended.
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
import com.adapter.MyCouponAdapter;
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
import org.obvaren.dddc.databinding.FragmentFragmentAppointCouponBinding;

public class FragmentAppointCoupon extends BaseFragment implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private FragmentFragmentAppointCouponBinding mBinding = null;
    /**
     * Path prefix; the token, page and type=1 are appended in initData.
     */
    private static final String MURL="apps/member/couponList?token=";
    private MyCouponEntity mEntity=new MyCouponEntity();
    private int page=1;
    /**
     * False when the next reply replaces the list, true when it is appended after a load-more.
     */
    private boolean flag=false;
    private MyCouponAdapter mAdapter=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_appoint_coupon, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
        initData(page);
    }

    private void initClick() {
        mBinding.tvCouponHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // Type "1" matches the type=1 of the list request.
                bundle.putString("type", "1");
                StartActivity(ActivityHistoryCoupon.class, bundle);
            }
        });
        mBinding.tvTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExplainCouponDialog dialog=new ExplainCouponDialog();
                dialog.initShow(context);
            }
        });
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Built without data; it is attached to the RecyclerView only when a first page arrives in
        // getUrlData.
        mAdapter=new MyCouponAdapter(context ,null);
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The refresh spinner is shown before the first request is sent from onActivityCreated.
        CommonUntil.setRefreshing(mBinding.swipe, true);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.tvCouponHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initData(int page){
        // For example, page 2 asks for &page=2&type=1. The swipe layout is passed along with the
        // request, and the reply comes back with what 0.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page + "&type=1", null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
            // Parsed without checking the response code. A reply without a list is ignored.
            mEntity= JSON.parseObject(result, MyCouponEntity.class);
            if (mEntity == null || mEntity.getList() == null) {
                return;
            }
            if (!flag){
                getUrlData();
            }else {
                getUrlAddData();
            }

    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getCoupon_list());
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.tvWillExpire.setText(mEntity.getList().getWill_expire());
        // Removes any end-of-list footer left from an earlier load-more.
        mAdapter.removeAllFooterView();
    }


    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCoupon_list());
        // An empty page ends paging: loadComplete is called and the item_head view is added as a
        // footer. A non-empty page is only appended.
        if (mEntity.getList().getCoupon_list().size()==0){
            mAdapter.loadComplete();
            View emptyView= null;
                emptyView = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(emptyView);


        }
    }


    @Override
    public void onRefresh() {
        page=1;
        flag=false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is appended; for example, after page 1 this asks for page 2.
        page++;
        flag=true;
        initData(page);
    }

    /**
     * Failures show no message and change no state.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
