/*
 * Renders activity content entries as home_rv_them_item items through BaseQuickAdapter's convert
 * callback. Each item shows a title, a price in TextViewPrice and an image loaded without a set
 * size; tapping it opens ActivityProductDetail.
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
 * 优惠铺子 商品的 adapter
 */

public class HomeRuspProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> {

	private Context mContext;

	public HomeRuspProductsAdapter(Context context, List<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> data) {
		super(R.layout.home_rv_them_item, data);
		mContext = context;
	}
	@Override
	protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.ActivityListBean.ContentListBean productListBean) {
		helper.setText(R.id.tvTitle, productListBean.getTitle());
		// In this layout the price view has the id tvmName.
		TextViewPrice textViewPrice = helper.getView(R.id.tvmName);
		textViewPrice.setmPrice(productListBean.getPrice());

		// Uses the two-argument displayImage, so no target size is passed.
		ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_iamge), productListBean.getImg());
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The content id, not a product id, is sent under the key "id".
				bundle.putString("id", productListBean.getContent_id());
				// Hands the context, the target class and the bundle to CommonUntil.StartActivity.
				CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
			}
		});
	}
}
