/*
 * Binds my shop coupons into the shared coupon layout, showing the company name, condition,
 * validity and amount.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * My shop coupons: amount, the shop, condition and validity.
 */
public class MyCouponShopAdapter extends BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> {

    public MyCouponShopAdapter(Context context, List<MyCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity.ListBean.CouponListBean item) {
        // The shop's company name takes the place where MyCouponAdapter shows the coupon title.
        helper.setText(R.id.tv_title, item.getCompany_name())
                .setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_effect_time, item.getEffect_time());
        TextViewPrice tv_money = helper.getView(R.id.tv_money);
        // Uses the same setmPrice arguments as MyCouponAdapter, so both coupon lists display their
        // amounts alike.
        tv_money.setmPrice(item.getMoney(), 25, 13, true, true);
        // The coupon is already mine, so the claim button stays hidden.
        helper.getView(R.id.btn_get).setVisibility(View.GONE);
    }
}
