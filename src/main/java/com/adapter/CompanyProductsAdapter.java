/*
 * Binds company products through BaseQuickAdapter's convert callback, showing the title, sales
 * count, formatted price and a square image. Tapping a row opens the product detail screen,
 * passing the product id under the key "id".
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
import com.entity.CompanyEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

public class CompanyProductsAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.ProductListBean> {
    private Context mContext;

    public CompanyProductsAdapter(Context context, List<CompanyEntity.ListBean.ProductListBean> data) {
        super(R.layout.recycleview_company_product_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyEntity.ListBean.ProductListBean recommendProdcutBean) {
        helper.setText(R.id.tvTitle, recommendProdcutBean.getTitle())
                .setText(R.id.tv_smn, recommendProdcutBean.getSale_num());
        ((TextViewPrice) helper.getView(R.id.tvmPrice)).setmPrice(recommendProdcutBean.getPrice());
        // Uses the shared ImageLoad instance. The image is square, half the screen width minus
        // 6dp.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage),
                recommendProdcutBean.getImg(),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // The listener is replaced on every convert, so a recycled row always opens the product it
        // currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", recommendProdcutBean.getProduct_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
