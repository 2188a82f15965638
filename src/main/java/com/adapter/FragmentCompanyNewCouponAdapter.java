/*
 * Fills each coupon card with its condition, its end time, the whole part of its amount and its
 * background colour. Every card opens ActivityGetCoupon for the companyId given at construction,
 * not for anything on the coupon itself, so all cards lead to the same list.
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
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The company home's coupon cards (amount, condition, end date on the coupon's colour); a tap opens
 * this company's coupons to claim.
 */
public class FragmentCompanyNewCouponAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.CompanyCouponBean> {
    private Context mContext;
    /**
     * One company id shared by every card; it is passed on to the coupon screen.
     */
    private String companyId;

    public FragmentCompanyNewCouponAdapter(Context context, List<CompanyNewEntity.ListBean.CompanyCouponBean> data, String companyId) {
        super(R.layout.recycleview_company_coupon_item, data);
        this.mContext = context;
        this.companyId = companyId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyNewEntity.ListBean.CompanyCouponBean item) {
        helper.setText(R.id.tv_title1, item.getCondition())
                .setText(R.id.tv_title2, item.getEnd_time());
        TextView tv_price = helper.getView(R.id.tv_price);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // An empty bgcolor leaves the layout's background; otherwise it must be a form
        // Color.parseColor accepts, such as "#RRGGBB".
        if (!CommonUntil.isEmpty(item.getBgcolor())) {
            ll_bg.setBackgroundColor(Color.parseColor(item.getBgcolor()));
        }
        // The money value must not be null, because contains is called on it next.
        String money = item.getMoney();
        // Only the whole part of the amount is shown: "12.50" shows as "12".
        tv_price.setText(money.contains(".") ? money.split("\\.")[0] : money);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The coupon screen reads the id under the key "companyid".
                bundle.putString("companyid", companyId);
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        });
    }
}
