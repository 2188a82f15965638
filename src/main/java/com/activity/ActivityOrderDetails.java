/*
 * Shows one order's details on the buyer side. onCreate binds the layout, reads the order id from
 * the intent and builds the label sets for the action buttons, and every onResume requests
 * apps/order/detail for that id. responseSucceed parses the JSON into OrderDetailsEntity, keeps it
 * and a few of its fields in public static fields, fills the logistics, address, company and
 * status views, and hands three lists to their adapters. The order status string then picks which
 * label set the bottom button grid shows, and each call to finish posts a RefreshOrderEvent.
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
import com.adapter.OrderDetails4Adapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.entity.OrderDetailsEntity;
import com.friendcicle.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderDetailsBinding;

public class ActivityOrderDetails extends BaseActivity implements IHttpRequest {
    /**
     * Order id from the launching intent's "id" extra. It is static, so it can be read through the
     * class and is overwritten by each new instance.
     */
    public static String mId = "";
    /**
     * Reason text copied from the last successful response; nothing in this class reads it back.
     */
    public static String mReason = "";
    private String mToolbarName;
    /**
     * Last parsed order detail. It starts as an empty entity and is replaced on each successful
     * response. The click listeners read it at tap time, so they use the most recently loaded
     * order.
     */
    public static OrderDetailsEntity mEntity = new OrderDetailsEntity();
    private ActivityOrderDetailsBinding mBinding = null;
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;
    private OrderDetails4Adapter mAdapter4 = null;
    public static String mCompanyId = "";
    public static String mCompanyName = "";
    /**
     * Payment id of the last loaded order, public and static like the company fields above it.
     */
    public static String payment_id = "";
    /**
     * Label sets for the bottom button grid, one per handled order status; responseSucceed picks
     * one by status, e.g. status "8" uses list6.
     */
    private String[] list, list1, list2, list3, list4, list5, list6, list7, list8, list9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        initView();
        initToolBar(mBinding.toolbar, mToolbarName, mBinding.ivImg);
        mToolbarName = getString(R.string.title_order_details);
        // Each array is built from string resources once per creation. Its length also becomes the
        // grid's column count, so all buttons for a status sit on one row.
        list = new String[]{getString(R.string.tips_contact_shop), getString(R.string.tips_delete_order), getString(R.string.tips_pay)};
        list1 = new String[]{getString(R.string.tips_contact_shop), getString(R.string.tips_refund), getString(R.string.tips_delivery)};
        list2 = new String[]{getString(R.string.tips_refund), getString(R.string.tips_logistics), getString(R.string.tips_confirm_receipt)};
        list3 = new String[]{getString(R.string.tips_delete_order), getString(R.string.tips_logistics), getString(R.string.tips_comment)};
        list4 = new String[]{getString(R.string.tips_contact_shop), getString(R.string.tips_pay_money)};
        list5 = new String[]{getString(R.string.tips_delete_order)};
        list6 = new String[]{getString(R.string.tips_delete_order), getString(R.string.tips_logistics)};
        list7 = new String[]{getString(R.string.tips_contact_shop), getString(R.string.tips_delete_order)};
        list8 = new String[]{getString(R.string.tips_contact_shop), getString(R.string.tips_refund_cancle)};
        list9 = new String[]{getString(R.string.tips_look_reason), getString(R.string.tips_refund), getString(R.string.tips_refund_cancle)};
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求接口
        initData();
    }

    /**
     * 点击事件统一处理
     */
    private void initClick() {
        //跳转至公司首页
        mBinding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The company id is read from mEntity when the click happens, so it reflects the
                // latest loaded order.
                bundle.putString("id", mEntity.getList().getOrder_detail().getCompany_id());
                GoToActivity.gotoCompany(context, bundle);

            }
        });
        //联系商家
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current order's company id and name to CommonUntil.ToRongYun.
                CommonUntil.ToRongYun(context, ActivityOrderDetails.mEntity.getList().getOrder_detail().getCompany_id(), ActivityOrderDetails.mEntity.getList().getOrder_detail().getCompany_name());

            }
        });
    }

    /**
     * Shows the loader, then sends a GET with the user token and mId as query parameters. The
     * reply goes to responseSucceed with type 0, or to requestFailure.
     */
    private void initData() {
        startLoad(1);
        String params = "apps/order/detail?token=" + UserUntil.getToken(context) + "&id=" + mId;
        httpGetRequset(this, params, null, null, 0);
    }

    /**
     * Requires the launching intent to carry extras with an "id" string. The first three adapters
     * start empty and their RecyclerViews get vertical LinearLayoutManagers here. rvView4 gets no
     * layout manager until a response chooses its grid width.
     */
    private void initView() {
        mId = getIntent().getExtras().getString("id");
        mAdapter1 = new OrderDetails1Adapter(context, null);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(context, null);
        mAdapter4 = new OrderDetails4Adapter(context, null);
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
        mReason = mEntity.getList().getOrder_detail().getReason();
        // Only hides llAddress. When a message is present, the visibility is left as it already
        // was.
        if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
            mBinding.llAddress.setVisibility(View.GONE);
        }
        // The points row is toggled both ways, so reloading an order that gains or loses score
        // info updates the row.
        if (mEntity.getList().getOrder_detail().getScore_info().equals("")) {
            mBinding.llIntegral.setVisibility(View.GONE);
        } else {
            mBinding.llIntegral.setVisibility(View.VISIBLE);
            mBinding.tvIntegral.setText(mEntity.getList().getOrder_detail().getScore_info());
        }
        mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
        mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
        // The logistics icon is loaded and shown only when its string is non-empty; otherwise the
        // view keeps its current visibility.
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
        // On every response each adapter receives its new data and is set again on its
        // RecyclerView.
        mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
        mBinding.rvView1.setAdapter(mAdapter1);

        mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
        mBinding.rvView2.setAdapter(mAdapter2);

        mAdapter3.setNewData(mEntity.getList().getOrder_info());
        mBinding.rvView3.setAdapter(mAdapter3);

        // Maps the status string to a label set: "0" to "3" use list to list3, "4" uses list4, "5"
        // list5, "6" list8, "7" list9, "8" list6 and "9" list7. For example, status "6" gives a
        // two-column grid. Any other status leaves rvView4 untouched, which on the first load
        // means no grid at all.
        if (mEntity.getList().getOrder_status().equals("0")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list.length));
            mAdapter4.setNewData(Arrays.asList(list));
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
        } else if (mEntity.getList().getOrder_status().equals("5")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list5.length));
            mAdapter4.setNewData(Arrays.asList(list5));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("4")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list4.length));
            mAdapter4.setNewData(Arrays.asList(list4));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("8")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list6.length));
            mAdapter4.setNewData(Arrays.asList(list6));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("9")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list7.length));
            mAdapter4.setNewData(Arrays.asList(list7));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("6")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list8.length));
            mAdapter4.setNewData(Arrays.asList(list8));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("7")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list9.length));
            mAdapter4.setNewData(Arrays.asList(list9));
            mBinding.rvView4.setAdapter(mAdapter4);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络出错");
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
    }
}
