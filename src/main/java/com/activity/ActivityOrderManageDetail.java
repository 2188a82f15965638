/*
 * Shows one order's details on the merchant side, loading apps/merchantsOrder/detail for the id
 * passed in the intent. onCreate builds the action label sets, reads the id, reason list and
 * prices from the intent and wires the contact button. Each onResume, and each refreshData call
 * through OrderManageDetailView, repeats the request. responseSucceed parses the JSON into
 * OrderDetailsEntity and fills the views and three lists. It then builds a new presenter and
 * action adapter holding the order detail, id, reasons and prices, and the order status picks
 * which labels the bottom grid shows.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderManageDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.OrderDetailsEntity;
import com.friendcicle.RefreshOrderEvent;
import com.mvp.presenter.OrderManageDetailPresenter;
import com.mvp.view.OrderManageDetailView;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderManageDetailBinding;

public class ActivityOrderManageDetail extends BaseActivity implements IHttpRequest, OrderManageDetailView {

    private String mToolbarName;
    /**
     * Order id from the "id" extra. It is public and static, so the latest instance's value is
     * visible through the class.
     */
    public static String mId = "";

    /**
     * Last parsed merchant order detail. It is replaced on each successful response and read by
     * the contact listener at tap time.
     */
    public static OrderDetailsEntity mEntity = new OrderDetailsEntity();
    private ActivityOrderManageDetailBinding mBinding = null;
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;
    private OrderManageDetailsAdapter mAdapter4 = null;
    public static String mCompanyId = "";
    public static String mCompanyName = "";

    public static String payment_id = "";
    /**
     * Action label sets indexed by status: status "n" uses listn, for "0" through "9".
     */
    private String[] list0, list1, list2, list3, list4, list5, list6, list7, list8, list9;
    private OrderManageDetailPresenter mPresenter;

    /**
     * initView replaces this with the intent's "reasonlist" extra, which is null when absent, and
     * the list is passed on to the action adapter.
     */
    private List<String> reasonlist = new ArrayList<>();
    /**
     * Freight and paid prices come from the intent extras as strings and are handed unchanged to
     * OrderManageDetailsAdapter.
     */
    private String freight_price = "";
    private String pay_price = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_detail);
        mToolbarName = getString(R.string.title_order_details);

        // Several sets share R.string.tips. Each set's length becomes the grid's column count,
        // e.g. list0's four labels give four columns.
        list0 = new String[]{getString(R.string.tips_changeprice), getString(R.string.tips_close), getString(R.string
                .tips), getString(R.string.tips_contact_buyer)};

        list1 = new String[]{getString(R.string.delivery), getString(R.string.tips), getString(R.string
                .tips_contact_buyer)};

        list2 = new String[]{getString(R.string.tips), getString(R.string.tips_logistics), getString(R.string
                .tips_contact_buyer)};

        list3 = new String[]{getString(R.string.tips), getString(R.string.tips_remind_buyer), getString(R.string
                .tips_logistics)};

        list4 = new String[]{getString(R.string.tips_contact_buyer), getString(R.string.tips_logistics)};

        list5 = new String[]{getString(R.string.tips), getString(R.string.tips_see_reason)};

        list6 = new String[]{getString(R.string.tips_agree_refund), getString(R.string.tips_refuse_refund), getString
                (R.string.tips_look_reason), getString(R.string.tips_logistics)};

        list7 = new String[]{getString(R.string.tips_contact_buyer), getString(R.string.tips_see_reason)};

        list8 = new String[]{getString(R.string.tips), getString(R.string.tips_logistics)};

        list9 = new String[]{getString(R.string.tips), getString(R.string.tips_see_reason)};
        // The lists are built before initView reads the intent extras. The first request is not
        // sent here but by onResume, which runs after onCreate.
        initView();
        initToolBar(mBinding.toolbar, mToolbarName);
        initClick();
    }

    /**
     * 点击事件统一处理
     */
    private void initClick() {
        //联系商家
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.ToRongYun(context, ActivityOrderManageDetail.mEntity.getList().getOrder_detail()
                        .getCompany_id(), ActivityOrderManageDetail.mEntity.getList().getOrder_detail()
                        .getCompany_name());

            }
        });
    }

    /**
     * Shows the loader and sends a GET for the merchant order detail, with the user token and mId
     * as query parameters. The reply is handled by responseSucceed with type 0, or by
     * requestFailure.
     */
    private void initData() {
        startLoad(1);
        String params = "apps/merchantsOrder/detail?token=" + UserUntil.getToken(context) + "&id=" + mId;
        httpGetRequset(this, params, null, null, 0);
    }

    private void initView() {
        // Requires extras with an "id" string. The reason list and the two prices are optional and
        // become null when missing.
        mId = getIntent().getExtras().getString("id");
        reasonlist = getIntent().getStringArrayListExtra("reasonlist");
        freight_price = getIntent().getStringExtra("freight_price");
        pay_price = getIntent().getStringExtra("pay_price");
        mAdapter1 = new OrderDetails1Adapter(context, null);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(context, null);
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    public void responseSucceed(int type, String response, Object tag) {
        stopLoad();
        mEntity = JSON.parseObject(response, OrderDetailsEntity.class);
        payment_id = mEntity.getList().getPayment_id();
        mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();
        mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();

        // Hides llAddress when the logistics message is empty; nothing here shows it again.
        if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
            mBinding.llAddress.setVisibility(View.GONE);
        }
        mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
        mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
        if (!mEntity.getList().getLogistics_info().getLogistics_icon().equals("")) {
            mBinding.iviamge.setVisibility(View.VISIBLE);
            LoadImage(mBinding.iviamge, mEntity.getList().getLogistics_info().getLogistics_icon());
        }
        mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
        mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());
        LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());
        mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());
        LoadImage(mBinding.ivImge, mEntity.getList().getOrder_status_pic());
        mBinding.tvFirst.setText(mEntity.getList().getOrder_status_first());
        mBinding.tvSecond.setText(mEntity.getList().getOrder_status_second());
        mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
        mBinding.rvView1.setAdapter(mAdapter1);

        mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
        mBinding.rvView2.setAdapter(mAdapter2);

        mAdapter3.setNewData(mEntity.getList().getOrder_info());
        mBinding.rvView3.setAdapter(mAdapter3);
        // A new presenter and action adapter are created on each response, so the adapter holds
        // this response's order detail. The presenter receives this activity as its
        // OrderManageDetailView.
        mPresenter = new OrderManageDetailPresenter(this, context);
        mAdapter4 = new OrderManageDetailsAdapter(context, null, mPresenter, mEntity.getList().getOrder_detail(), mId,
                reasonlist, freight_price, pay_price);

        // Status strings "0" to "9" map one-to-one onto list0 to list9. For example, status "6"
        // gives a four-column grid of agree-refund, refuse-refund, look-reason and logistics
        // labels. Any other status leaves rvView4 without this response's adapter.
        if (mEntity.getList().getOrder_status().equals("0")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list0.length));
            mAdapter4.setNewData(Arrays.asList(list0));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("1")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list1.length));
            mAdapter4.setNewData(Arrays.asList(list1));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("2")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list2.length));
            mAdapter4.setNewData(Arrays.asList(list2));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("3")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list3.length));
            mAdapter4.setNewData(Arrays.asList(list3));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("4")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list4.length));
            mAdapter4.setNewData(Arrays.asList(list4));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("5")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list5.length));
            mAdapter4.setNewData(Arrays.asList(list5));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("6")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list6.length));
            mAdapter4.setNewData(Arrays.asList(list6));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("7")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list7.length));
            mAdapter4.setNewData(Arrays.asList(list7));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("8")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list8.length));
            mAdapter4.setNewData(Arrays.asList(list8));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("9")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list9.length));
            mAdapter4.setNewData(Arrays.asList(list9));
            mBinding.rvView4.setAdapter(mAdapter4);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void refreshData() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求接口
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
    }

}
