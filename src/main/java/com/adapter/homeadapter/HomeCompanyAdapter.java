/*
 * Renders one company theme per row: a wide logo on top and, under it, a horizontal list of that
 * company's products handled by a nested HomeCompanyProductsAdapter. Tapping anywhere on the row
 * opens the company page through GoToActivity.gotoCompany, with the company id under "id".
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class HomeCompanyAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean> {

    private Context mContext;
    /**
     * Refers only to the nested adapter made by the latest convert call; every bind creates a
     * fresh one for its own row.
     */
    private HomeCompanyProductsAdapter homeThemProductsAdapter;

    public HomeCompanyAdapter(Context context, List<HomeShopEntity.ListBean.CompanyThemeBean> data) {
        super(R.layout.recycleview_home_them, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CompanyThemeBean item) {

        // Requests the logo at screen width by half the screen width minus dip2px(6). On a
        // 1080-pixel-wide screen where dip2px(mContext, 6) returns 18, that is 1080 by 522.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getLogo(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        RecyclerView rv_them = helper.getView(R.id.rv_them);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_them.setLayoutManager(linearLayoutManager);
        homeThemProductsAdapter = new HomeCompanyProductsAdapter(mContext, item.getProduct_list());
        rv_them.setAdapter(homeThemProductsAdapter);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id()); //企业ID
                GoToActivity.gotoCompany(mContext, bundle);
            }
        });
    }


}
