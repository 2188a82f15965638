/*
 * Binds recommended products into grid cells, each with its title, short title, price, sales count
 * and a square picture sized to half the screen width. A tap on any part of the cell opens
 * ActivityProductDetail with the product's id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CompanyNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The company home's recommended products in a two-column grid: picture, title, subtitle, price
 * and sales; a tap opens the product.
 */
public class FragmentCompanyNewProductAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.ProductListBean> {
    private Context mContext;

    public FragmentCompanyNewProductAdapter(Context context, List<CompanyNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyNewEntity.ListBean.ProductListBean item) {
        // The sales line is blank when sale_num is empty; otherwise it reads the Sales string, a
        // space and the count, e.g. "<Sales> 12".
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title())
                .setText(R.id.tv_sale_num, CommonUntil.isEmpty(item.getSale_num()) ? "" : mContext.getString(R.string.Sales) + " " + item.getSale_num());
        TextViewPrice tvmPrice = helper.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(item.getPrice());
        // Half the screen width minus 6 dp: on a 1080 px screen where 6 dp is 18 px, side is 540 -
        // 18 = 522 px.
        int side = CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6.0F);
        // The picture is requested at side by side pixels, so every cell's image is square.
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), side, side);
        // The whole cell is the tap target, not just the picture.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
