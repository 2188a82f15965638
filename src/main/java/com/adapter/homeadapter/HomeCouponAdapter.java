/*
 * Fills one coupon tile per activity content entry: condition, end time, an optional background
 * color, and the price shown without its fractional part. Tapping the tile opens
 * ActivityGetCoupon, but only while UserUntil.isLogin returns true.
 */
package com.adapter.homeadapter;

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
import com.common.UserUntil;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class HomeCouponAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> {

    private Context mContext;

    public HomeCouponAdapter(Context context, List<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> data) {
        super(R.layout.recycleview_company_coupon_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.ActivityListBean.ContentListBean item) {

        helper.setText(R.id.tv_title1, item.getCondition())
                .setText(R.id.tv_title2, item.getEnd_time());
        TextView tv_tvPrice = helper.getView(R.id.tv_price);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        String color = item.getBgcolor().toString(); //颜色
        // An empty bgcolor keeps the layout's own background. A non-empty value goes to
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        if (!color.equals("")) {
            ll_bg.setBackgroundColor(Color.parseColor(color));
        }

        String price = item.getPrice();  //价格
        // split takes a regular expression, hence the escaped dot. "12.50" gives ["12", "50"] and
        // shows "12", while a price with no dot is shown unchanged.
        if (price.contains(".")) {
            String[] mprice = price.split("\\.");
            tv_tvPrice.setText((mprice[0]));
        } else {
            tv_tvPrice.setText(item.getPrice());
        }

        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("companyid", "");
                    CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
                }
            }
        });
    }

}
