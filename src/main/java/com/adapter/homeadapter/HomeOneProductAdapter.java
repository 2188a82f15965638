/*
 * Binds recommended products into RecyclerView rows that show a title, a short title, a price and
 * an image. onBindViewHolder sets the texts, passes the whole price string to TextViewPrice,
 * requests the image at a size taken from the screen width, and attaches a click listener. Taps go
 * to an optional OnItemClickLitener that has only a single-click callback, resolved to the row's
 * layout position when tapped.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.HomeOneEntitly;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 推荐商品
 */

public class HomeOneProductAdapter extends RecyclerView.Adapter<HomeOneProductAdapter.MyViewHolder> {

	protected Context context;
	private LayoutInflater mInflater;
	private List<HomeOneEntitly.ListBean.ProductBean> mDatas;
	/**
	 * Holds the price string of the row last passed to setPrices.
	 */
	private String mPrice = "";

	public HomeOneProductAdapter(Context context, List<HomeOneEntitly.ListBean.ProductBean> mDatas) {
		this.mDatas = mDatas;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	private OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	/**
	 * 创建ViewHolder
	 */
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_item, parent, false));
		return holder;
	}

	/**
	 * 设置值
	 */
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		HomeOneEntitly.ListBean.ProductBean bean = mDatas.get(position);
		holder.mTvTitle.setText(bean.getTitle());
		holder.mTvContent.setText(bean.getShort_title());
		// getPrice() must be non-null; its string form goes whole to TextViewPrice and is not
		// split here.
		holder.mTextViewPrice.setmPrice(bean.getPrice().toString());
		// Width and height get the same value, half the screen width minus dip2px(context, 6), so
		// the image is requested as a square sized from the screen; the value is computed again on
		// every bind.
		LoadImage(holder.mImageView, bean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
		// FIT_XY stretches the loaded bitmap to fill the view on both axes, whatever its aspect
		// ratio.
		holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Only a click listener is attached, and only if a listener was set before this bind.
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Position is read at click time so it matches the row's current place after
					// moves that did not trigger a rebind.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});
		}
	}

	/**
	 * 自定义的ViewHolder，持有每个Item的的所有界面元素
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {

		ImageView mImageView;
		TextView mTvTitle;
		TextView mTvPrice;
		TextView mTvContent;
		TextViewPrice mTextViewPrice;
		CheckBox mCheckBox;

		TextView mTvPrice1;
		TextView mTvPrice2;
		TextView mTvPrice3;
		TextView mTvPrice4;
		LinearLayout mLinearLayout;

		public MyViewHolder(View view) {
			super(view);
			// The views used in onBindViewHolder (price view, image, title, content) must exist in
			// recyclerview_product_item, because findViewById returns null for ids it cannot find.
			mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
			mImageView = (ImageView) view.findViewById(R.id.ivImage);
			mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
			mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
			mTvContent = (TextView) view.findViewById(R.id.tvContent);
			// itemView is the view passed to super, so these lookups search the same tree as the
			// ones above.
			mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
			mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
			mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
			mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
			mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
		}
	}

	/**
	 * Splits the price into up to four views: "a,b" fills tvPrice1 to tvPrice4, "x.y" fills
	 * tvPrice1 and tvPrice2, and anything else fills tvPrice1 only.
	 */
	private void setPrices(MyViewHolder holder, HomeOneEntitly.ListBean.ProductBean bean) {
		mPrice = bean.getPrice().toString();
		// For "12.50,15", llPrice is shown, "12" and ".50" go to tvPrice1 and tvPrice2, "15" goes
		// to tvPrice3, and tvPrice4 is hidden.
		if (mPrice.contains(",")) {
			holder.mLinearLayout.setVisibility(View.VISIBLE);
			String[] prices = mPrice.split(",");
			String price1 = prices[0];
			String price2 = prices[1];
			if (price1.contains(".")) {
				String[] parts = price1.split("\\.");
				holder.mTvPrice1.setText(parts[0]);
				holder.mTvPrice2.setText("." + parts[1]);
			} else {
				holder.mTvPrice2.setVisibility(View.GONE);
				holder.mTvPrice1.setText(price1);
			}
			if (price2.contains(".")) {
				String[] parts = price2.split("\\.");
				holder.mTvPrice3.setText(parts[0]);
				holder.mTvPrice4.setText("." + parts[1]);
			} else {
				holder.mTvPrice4.setVisibility(View.GONE);
				holder.mTvPrice3.setText(price2);
			}
		} else if (mPrice.contains(".")) {
			// "9.9" splits on the escaped dot into "9" and "9", which show as "9" and ".9".
			String[] parts = mPrice.split("\\.");
			holder.mTvPrice1.setText(parts[0]);
			holder.mTvPrice2.setText("." + parts[1]);
		} else {
			holder.mTvPrice2.setVisibility(View.GONE);
			holder.mTvPrice1.setText(mPrice);
		}
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	/**
	 * 网络图片加载
	 */
	protected void LoadImage(ImageView mImageView, String url) {
		ImageLoad mImagerLoad = new ImageLoad(context);
		mImagerLoad.displayImage(mImageView, url);
	}

	/**
	 * 网络图片加载
	 */
	protected void LoadImage(ImageView mImageView, String url, int mWidth, int mHigh) {
		// Passes the requested width and height to ImageLoad.displayImage along with the view and
		// the url.
		ImageLoad mImagerLoad = new ImageLoad(context);
		mImagerLoad.displayImage(mImageView, url, mWidth, mHigh);
	}

	/**
	 * Reports single clicks only, with the layout position at the time of the click.
	 */
	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	/**
	 * 页面跳转
	 */
	protected void StartActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
