/*
 * Binds company coupon cards showing the condition, end time and amount, and tints each card with
 * the coupon's own background colour when one is given. Tapping a card opens the coupon-claim
 * screen with an empty "companyid" extra.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityGetCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class CompanyCouponAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.CompanyCouponBean> {

    private Context mContext;

    public CompanyCouponAdapter(Context context, List<CompanyEntity.ListBean.CompanyCouponBean> data) {
        super(R.layout.recycleview_company_coupon_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity.ListBean.CompanyCouponBean item) {
        helper.setText(R.id.tv_title1, item.getCondition())
                .setText(R.id.tv_title2, item.getEnd_time());
        TextView tv_price = helper.getView(R.id.tv_price);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // An empty colour string keeps the layout's background. Any other value goes to
        // Color.parseColor, which accepts #RRGGBB or #AARRGGBB and throws on anything else.
        if (!item.getBgcolor().toString().equals("")) {
            ll_bg.setBackgroundColor(Color.parseColor(item.getBgcolor().toString()));
        }
        String money = item.getMoney();
        // Keeps only the part before the first dot, so "50.00" shows as "50" and "50" is shown
        // unchanged; the dot is escaped because split takes a regex.
        tv_price.setText(money.contains(".") ? money.split("\\.")[0] : item.getMoney());

        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        });
    }
}
