/*
 * Binds each product to a card showing its title, short title, sales count, price and a square
 * image. Tapping the card opens ActivityProductDetail with the product id.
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
import com.entity.PaySuccessEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Uses the com.chad BaseQuickAdapter, whose convert does not receive a position.
 */
public class PaySuccessAdapter extends BaseQuickAdapter<PaySuccessEntity.ListBean.ProductListBean> {

    private Context mContext;

    public PaySuccessAdapter(Context context, List<PaySuccessEntity.ListBean.ProductListBean> datas) {
        super(R.layout.recyclerview_product_item, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessEntity.ListBean.ProductListBean item) {
        // Each setText returns the holder, which lets the three fields be set in one chain.
        helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvContent, item.getShort_title()).setText(R.id.tv_sale_num,item.getSale_num());
        TextViewPrice tvmPrice = helper.getView(R.id.tvmPrice);
        // The price goes through TextViewPrice.setmPrice instead of setText.
        tvmPrice.setmPrice(item.getPrice());
        ImageView imageView = helper.getView(R.id.ivImage);
        // Width and height are both half the screen width minus dip2px(6), so the requested image
        // is square. For example, a 1080-wide screen with dip2px returning 18 gives 522 by 522.
        ImageLoad.getInstance().displayImage(imageView, item.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // The whole row view acts as the tap target.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
