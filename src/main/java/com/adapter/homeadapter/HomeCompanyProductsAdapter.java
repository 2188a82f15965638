/*
 * Binds one product card inside a company theme row with its title, price and image. Tapping the
 * card opens ActivityProductDetail with the product id under "id".
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

public class HomeCompanyProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> {

    private Context mContext;

    public HomeCompanyProductsAdapter(Context context, List<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> data) {
        super(R.layout.home_rv_them_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean item) {

        View mprice = helper.getView(R.id.tvmName);
        helper.setText(R.id.tvTitle, item.getTitle());
        // The view with id tvmName must be a TextViewPrice in home_rv_them_item, otherwise this
        // cast throws ClassCastException. The price string is handed to it as it comes from the
        // item.
        TextViewPrice textViewPrice = (TextViewPrice) mprice;
        textViewPrice.setmPrice(item.getPrice());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_iamge), item.getImg());
        // The listener sits on the whole card view, so a tap anywhere on the card opens the detail
        // page, not only a tap on the image or title.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id()); //商品ID
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }


}
