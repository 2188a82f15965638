/*
 * Binds pending-claim entries into RecyclerView rows that show a title, a short title, an image
 * and a price split into integer and fractional text views. onBindViewHolder fills the text,
 * chooses between a placeholder and a loaded image, then calls setPrices and initClick in that
 * order. setPrices reads the price as a string and picks one of three layouts: two comma-separated
 * prices, one price with a decimal point, or a plain price. Taps go to the optional
 * OnItemClickLitener, resolved to the row's current layout position.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 待认领列表
 */

public class HomeOneNeddAdapter extends RecyclerView.Adapter<HomeOneNeddAdapter.MyViewHolder> {

	protected Context context;
	private LayoutInflater mInflater;
	private List<HomeOneEntitly.ListBean.NeedBean> mDatas;
	/**
	 * Scratch value for the price string of the row being bound; it is overwritten on every
	 * setPrices call.
	 */
	private String mPrice = "";

	public HomeOneNeddAdapter(Context context, List<HomeOneEntitly.ListBean.NeedBean> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
	}

	private OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.recycleview_home_information_item, parent, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		HomeOneEntitly.ListBean.NeedBean bean = mDatas.get(position);
		holder.mTitle.setText(bean.getTitle());
		holder.mSTitle.setText(bean.getShort_title());

		// getImg() must not return null. When it is empty the drawable is cleared first, so a
		// recycled holder does not keep the previous row's image in front of the placeholder
		// background.
		if (bean.getImg().equals("")) {
			holder.mImageView.setImageDrawable(null);
			holder.mImageView.setBackgroundResource(R.mipmap.ic_acquiescent);
		} else {
			LoadImage(holder.mImageView, bean.getImg());
		}
		setPrices(holder, bean);
		initClick(holder);
	}

	/**
	 * Registers click and long-click listeners only when a listener is already set; otherwise the
	 * row keeps whatever listeners an earlier bind attached.
	 */
	void initClick(final MyViewHolder holder) {
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});

			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
					// Returning false leaves the long press unconsumed, so the framework may also
					// deliver a click.
					return false;
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	/**
	 * 自定义的ViewHolder，持有每个Item的的所有界面元素
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {

		ImageView mImageView;
		TextView mSTitle;
		TextView mTitle;
		TextView mTvPrice1;
		TextView mTvPrice2;
		TextView mTvPrice3;
		TextView mTvPrice4;
		LinearLayout mLinearLayout;

		public MyViewHolder(View view) {
			super(view);
			mImageView = (ImageView) view.findViewById(R.id.ivImage);
			mSTitle = (TextView) view.findViewById(R.id.tvStitle);
			mTitle = (TextView) view.findViewById(R.id.tvTitle);
			mTvPrice1 = (TextView) view.findViewById(R.id.tvPrice1);
			mTvPrice2 = (TextView) view.findViewById(R.id.tvPrice2);
			mTvPrice3 = (TextView) view.findViewById(R.id.tvPrice3);
			mTvPrice4 = (TextView) view.findViewById(R.id.tvPrice4);
			mLinearLayout = (LinearLayout) view.findViewById(R.id.llPrice);
		}
	}

	/**
	 * 网络图片加载
	 */
	protected void LoadImage(ImageView mImageView, String url) {
		ImageLoad mImagerLoad = new ImageLoad(context);
		mImagerLoad.displayImage(mImageView, url);
	}

	/**
	 * 页面跳转
	 */
	protected void StartActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 价格拆成整数与小数部分显示，"a,b" 形式显示为两个价格
	 */
	private void setPrices(MyViewHolder holder, HomeOneEntitly.ListBean.NeedBean bean) {
		// getPrice() must be non-null, and the text of its toString() result decides which layout
		// is used.
		mPrice = bean.getPrice().toString();
		// Hidden first so that a recycled row which showed two prices does not keep the second
		// group visible when this row has only one.
		holder.mLinearLayout.setVisibility(View.GONE);
		if (mPrice.contains(",")) {
			holder.mLinearLayout.setVisibility(View.VISIBLE);
			// Only the first two parts are read; for "12.50,15", price1 is "12.50" and price2 is
			// "15".
			String[] prices = mPrice.split(",");
			String price1 = prices[0];
			String price2 = prices[1];
			if (price1.contains(".")) {
				// The dot is escaped because split takes a regex, so "12.50" yields "12" in
				// tvPrice1 and ".50" in tvPrice2.
				String[] parts = price1.split("\\.");
				holder.mTvPrice1.setText(parts[0]);
				holder.mTvPrice2.setVisibility(View.VISIBLE);
				holder.mTvPrice2.setText("." + parts[1]);
			} else {
				holder.mTvPrice2.setVisibility(View.GONE);
				holder.mTvPrice1.setText(price1);
			}
			if (price2.contains(".")) {
				String[] parts = price2.split("\\.");
				holder.mTvPrice3.setText(parts[0]);
				holder.mTvPrice4.setVisibility(View.VISIBLE);
				holder.mTvPrice4.setText("." + parts[1]);
			} else {
				// With no fraction, "15" goes whole into tvPrice3 and tvPrice4 is hidden.
				holder.mTvPrice4.setVisibility(View.GONE);
				holder.mTvPrice3.setText(price2);
			}
		} else if (mPrice.contains(".")) {
			String[] parts = mPrice.split("\\.");
			holder.mTvPrice1.setText(parts[0]);
			holder.mTvPrice2.setVisibility(View.VISIBLE);
			holder.mTvPrice2.setText("." + parts[1]);
		} else {
			// A plain single price such as "20" shows in tvPrice1 alone.
			holder.mTvPrice2.setVisibility(View.GONE);
			holder.mTvPrice1.setText(mPrice);
		}
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);

		void onItemLongClick(View view, int position);
	}
}
