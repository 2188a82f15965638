/*
 * Renders the products of one theme inside the horizontal list that HomeThemAdapter builds for
 * each theme. convert sets the title, price and image of each product and attaches a click that
 * opens ActivityProductDetail with the product id under "id".
 */
package com.adapter.homeadapter;

import android.content.Context;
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

/*
 * 主题商品 的 adapter
 */

public class HomeThemProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ProductThemeBean.ProductListBean> {

	private Context mContext;

	public HomeThemProductsAdapter(Context context, List<HomeShopEntity.ListBean.ProductThemeBean.ProductListBean> data) {
		super(R.layout.home_rv_them_item, data);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.ProductThemeBean.ProductListBean productListBean) {

		helper.setText(R.id.tvTitle, productListBean.getTitle());
		// In home_rv_them_item the price view uses the id tvmName.
		TextViewPrice textViewPrice = helper.getView(R.id.tvmName);
		textViewPrice.setmPrice(productListBean.getPrice());

		// No target size is passed, unlike the banner in HomeThemAdapter.
		ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_iamge), productListBean.getImg());
		// Replaced on every bind, so the handler always refers to the item just bound.
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("id", productListBean.getProduct_id());
				CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
			}
		});
	}
}
