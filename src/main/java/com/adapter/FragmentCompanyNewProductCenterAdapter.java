/*
 * Shows each advert's picture in a grid cell and opens ActivityProductDetail for the advert's
 * product_id when that picture is tapped.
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

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The company home's advert pictures in a two-column grid; a tap opens the advertised product.
 */
public class FragmentCompanyNewProductCenterAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.AdListBean> {
    private Context mContext;

    public FragmentCompanyNewProductCenterAdapter(Context context, List<CompanyNewEntity.ListBean.AdListBean> data) {
        super(R.layout.recyclerview_company_product_center_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyNewEntity.ListBean.AdListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoad.glideLoader(mContext, ivImage, item.getAd_img());
        // Only the picture takes taps; the rest of the cell does not react.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same "id" key as the product grid, so both kinds of cell open the
                // detail screen the same way.
                bundle.putString("id", item.getProduct_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
