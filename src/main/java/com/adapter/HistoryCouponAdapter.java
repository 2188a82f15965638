/*
 * Binds past coupons into the same item layout used for claimable coupons. It fills in title,
 * condition, effect time and amount, and hides the claim button on every item.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HistoryCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

public class HistoryCouponAdapter extends BaseQuickAdapter<HistoryCouponEntity.ListBean.CouponListBean> {
    private Context mContext;

    public HistoryCouponAdapter(Context context, List<HistoryCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item,data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_condition,item.getCondition())
                .setText(R.id.tv_effect_time,item.getEffect_time());
        TextViewPrice tv_money = helper.getView(R.id.tv_money);
        // Amount formatting is left to TextViewPrice, with fixed arguments that are the same for
        // every row.
        tv_money.setmPrice(item.getMoney(),25,13,true,true);
        Button btn_get = helper.getView(R.id.btn_get);
        // GONE also removes the button's space from the layout, so history items show no empty
        // claim area.
        btn_get.setVisibility(View.GONE);
    }
}
