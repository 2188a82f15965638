/*
 * Renders theme sections, each with a banner image and a nested horizontal RecyclerView of that
 * theme's products backed by HomeThemProductsAdapter. convert rebuilds the nested list's layout
 * manager and adapter on every bind, so a recycled item always shows the products of the theme
 * bound to it. Tapping an item opens ActivitySecondaryClassify with the theme id.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivitySecondaryClassify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 首页主题专区
 */

public class HomeThemAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ProductThemeBean> {

	private Context mContext;
	/**
	 * Overwritten on each convert, so it refers only to the nested adapter of the item bound most
	 * recently.
	 */
	private HomeThemProductsAdapter homeThemProductsAdapter;

	public HomeThemAdapter(Context context, List<HomeShopEntity.ListBean.ProductThemeBean> data) {
		super(R.layout.recycleview_home_them, data);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.ProductThemeBean item) {
		// The banner is requested at the full screen width and a height of half the screen width
		// less dip2px(mContext, 6).
		ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.ivImage), item.getTheme_img(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));

		RecyclerView mProductsView = (RecyclerView) baseViewHolder.getView(R.id.rv_them);
		// A new manager is made on every bind; a RecyclerView needs one before it can lay out its
		// children.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mProductsView.setLayoutManager(linearLayoutManager);

		homeThemProductsAdapter = new HomeThemProductsAdapter(mContext, item.getProduct_list());
		mProductsView.setAdapter(homeThemProductsAdapter);

		baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// The theme id is sent under the key "cid", not "id".
				bundle.putString("cid", item.getTheme_id());
				CommonUntil.StartActivity(mContext, ActivitySecondaryClassify.class, bundle);
			}
		});
	}
}
