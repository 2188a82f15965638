/*
 * Shows a full-screen dialog listing the coupons available for one order, marks the coupon already
 * chosen, and writes the user's new choice back into the order data held statically by
 * ActivityConfirmOrder, then refreshes that screen's adapter and closes. initShow must run first:
 * it builds and shows the dialog, styles the toolbar, then binds the list and its click handlers.
 * The shared flag ConfirmOrderAdapter.mLin records whether "no coupon" is the current choice.
 * Picking a coupon sets it to "0", and tapping the no-coupon row sets it to "1". A coupon id of
 * "0" means that no coupon is selected.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.activity.ActivityConfirmOrder;
import com.adapter.ConfirmOrderAdapter;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * description:    可用优惠券列表对话框
 */


public class SelectCouponDialog {
    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;
    private CheckBox checkBox;

    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;
    /**
     * Coupon list for a single order, shared with the adapter. Clicks index into it by adapter
     * position.
     */
    List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mData;

    public SelectCouponDialog() {

    }

    /**
     * positon is one greater than the order's index in ActivityConfirmOrder's order list. couponId
     * is the current selection, or "0" for none. The context is cast to Activity, so any other
     * kind of context throws ClassCastException.
     */
    public void initShow(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mData, int positon, String couponId) {
        this.mContext = context;
        mActivity = (Activity) mContext;
        this.mData = mData;
        initDialog(context);
        setToolBar(context);
        setRvData(positon, couponId);

    }

    private void initDialog(Context context) {
        mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);

        LayoutInflater inf = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inf.inflate(R.layout.dialog_select_coupon, null);
        mDialog.setContentView(view);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_view);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_select);
        checkBox = (CheckBox) view.findViewById(R.id.cbx_item);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Dialog_animstyle);

        // The dialog is shown before the toolbar and list are set up, so rows appear once
        // setRvData attaches the adapter.
        mDialog.show();

    }

    private void setRvData(final int positon, final String couponid) {

        // couponid must not be null. The value "0" pre-checks the no-coupon box.
        if (couponid.equals("0")) {
            checkBox.setChecked(true);
        }


        mAdapter = new BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean>(
                mContext, R.layout.recycleview_get_coupon_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean item, final int position) {
                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_condition, item.getCondition())//使用条件
                        .setText(R.id.tv_effect_time, item.getEffect_time());//有效期
                TextViewPrice price = helper.getView(R.id.tv_money);
                price.setmPrice(item.getMoney(), 25, 13, true, true);


                final Button btn_get = helper.getView(R.id.btn_get);
                // Hide the button first because rows are recycled. Otherwise a reused row would
                // keep the "selected" label from another coupon.
                btn_get.setVisibility(View.GONE);
                if (couponid.equals(item.getCoupon_id())) {
                    btn_get.setVisibility(View.VISIBLE);
                    btn_get.setText(mContext.getString(R.string.tips_has_selected));
                    btn_get.setEnabled(false);
                }
            }

        };

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {

            // A real coupon is now the choice, so a later tap on the no-coupon row will clear it
            // instead of just closing.
            ConfirmOrderAdapter.mLin = "0";

            // Tapping the coupon that is already selected only closes the dialog.
            if (couponid.equals(mData.get(position).getCoupon_id())) {
                mDialog.dismiss();
            } else {
                for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {


                    for (int j = 0; j < ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCoupon_list().size(); j++) {
                        // Every write targets the order at positon - 1. It sets the coupon id and
                        // a display name of "¥ " plus the coupon amount.
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).setCouponId(mData.get(position).getCoupon_id());
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).setCouponName("¥ " + mData.get(position).getMoney());

                        // A zero discount can appear as "0", "0.00" or "0.0". In any of these
                        // cases the coupon amount becomes the item discount. For example,
                        // preferential "0.00" with coupon money "10" gives preferential_item "10".
                        // Otherwise the existing preferential is kept.
                        if (ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).getPreferential().equals("0")
                                || ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).getPreferential().equals("0.00")
                                || ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).getPreferential().equals("0.0")
                                ) {

                            ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).setPreferential_item(mData.get(position).getMoney());

                        } else {

                            ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).setPreferential_item(ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).getPreferential());
                        }
                    }

                }

                // Redraw the confirm-order list so the new coupon name and discount show up.
                ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });


        relativeLayout.setOnClickListener(v -> {

            // "1" means no coupon is already the choice, so there is nothing to change.
            if (ConfirmOrderAdapter.mLin.equals("1")) {
                mDialog.dismiss();
            } else {
                ConfirmOrderAdapter.mLin = "1";
                // Store the "0" sentinel, the same value that initShow's couponId uses to
                // pre-check the box.
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).setCouponId("0");
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(positon - 1).setCouponName(mContext.getString(R.string.tips_no_use_coupon));
                ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });
    }


    /**
     * 标题栏布局
     */
    private void setToolBar(Context context) {
        //初始化 toolbar
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        //设置Navigation 图标
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(mContext.getString(R.string.title_select_coupon));
        //toolbar点击事件监听
        toolbar.setNavigationOnClickListener(v -> mDialog.dismiss());
    }


}
