/*
 * Binds recommended shop products into home_rv_product_item items through BaseQuickAdapter, which
 * calls convert once for each bound item. Each item shows a title, a short title, a price and an
 * image, and tapping it opens ActivityProductDetail with the product id.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 首页悠惠铺子
 */

public class HomeProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.RecommendProdcutBean> {

	private Context mContext;

	public HomeProductsAdapter(Context context, List<HomeShopEntity.ListBean.RecommendProdcutBean> data) {
		super(R.layout.home_rv_product_item, data);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.RecommendProdcutBean item) {
		// setText returns the helper, which lets both text fields be set in one chain.
		helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvContent, item.getShort_title());
		TextViewPrice textViewPrice = helper.getView(R.id.tvmPrice);
		textViewPrice.setmPrice(item.getPrice());
		// Width and height get the same value, half the screen width less dip2px(mContext, 6), so
		// the image is requested as a square.
		ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));

		// The listener is replaced on every bind, so a recycled view always opens the item bound
		// to it last.
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ActivityProductDetail.class);
				Bundle bundle = new Bundle();
				// The detail screen receives the product id under the key "id".
				bundle.putString("id", item.getProduct_id());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}
}
