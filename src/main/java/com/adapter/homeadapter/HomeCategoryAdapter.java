/*
 * Shows one category cell per item, with its name and logo, and opens the category product list
 * when a cell is tapped. The tap handler passes the category id under "cid" and the name under
 * "title" in a Bundle to ActivityCategoryProduct.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityCategoryProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CategoryBean> {

    private Context mContext;

    /**
     * Takes a raw List, so the element type is not checked at compile time; each element must be a
     * CategoryBean by the time convert runs.
     */
    public HomeCategoryAdapter(Context context, List list) {
        super(R.layout.recyclerview_home_category_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CategoryBean item) {

        helper.setText(R.id.tvName, item.getName());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getLogo());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true the tap is dropped and no activity
                // starts.
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getCategory_id());
                bundle.putString("title", item.getName());
                CommonUntil.StartActivity(mContext, ActivityCategoryProduct.class, bundle);
            }
        });
    }


}
