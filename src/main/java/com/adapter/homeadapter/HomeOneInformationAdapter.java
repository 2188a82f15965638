/*
 * Binds a list of news entries into RecyclerView rows that show a title, a short title, a time and
 * an optional image. The list passed to the constructor is kept by reference and read on every
 * bind, so the caller owns it and must notify the adapter after changing it. Taps are handed to an
 * OnItemClickLitener, which only takes effect on rows bound after it is set.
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
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * u惠Groups奖励资讯
 */

public class HomeOneInformationAdapter extends RecyclerView.Adapter<HomeOneInformationAdapter.MyViewHolder> {

	protected Context context;
	private LayoutInflater mInflater;
	/**
	 * Backing list that getItemCount and onBindViewHolder index into directly, so it must not be
	 * null.
	 */
	private List<HomeOneEntitly.ListBean.NewsBean> mDatas;

	public HomeOneInformationAdapter(Context context, List<HomeOneEntitly.ListBean.NewsBean> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Read when a row is bound, not when it is clicked, so rows bound before a listener is set
	 * have no click handlers until they are bound again.
	 */
	private OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	/**
	 * 创建ViewHolder
	 */
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.recycleview_home_informations_item, parent, false));
		return holder;
	}

	/**
	 * 设置值
	 */
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		HomeOneEntitly.ListBean.NewsBean bean = mDatas.get(position);
		holder.mTitle.setText(bean.getTitle());
		holder.mSTitle.setText(bean.getShort_title());
		holder.mTime.setText(bean.getAddtime());
		// getImage() must not return null, since equals is called on it; an empty string hides the
		// image view instead of loading an image.
		if (bean.getImage().equals("")) {
			holder.mImageView.setVisibility(View.GONE);
			holder.mImageView.setBackgroundResource(R.mipmap.ic_acquiescent);
		} else {
			// Visibility is set back because a recycled holder may still be GONE from an earlier
			// row that had no image.
			holder.mImageView.setVisibility(View.VISIBLE);
			LoadImage(holder.mImageView, bean.getImage());
		}
		initClick(holder);
	}

	void initClick(final MyViewHolder holder) {
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reading the position at click time, rather than keeping the bind-time
					// position, keeps the index right after items move without a rebind.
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
					// deliver a click for the same touch.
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
		TextView mTime;

		public MyViewHolder(View view) {
			super(view);
			mImageView = (ImageView) view.findViewById(R.id.ivImage);
			mSTitle = (TextView) view.findViewById(R.id.tvStitle);
			mTime = (TextView) view.findViewById(R.id.tvTime);
			mTitle = (TextView) view.findViewById(R.id.tvTitle);
		}
	}

	/**
	 * 网络图片加载
	 */
	protected void LoadImage(ImageView mImageView, String url) {
		ImageLoad mImagerLoad = new ImageLoad(context);
		mImagerLoad.displayImage(mImageView, url);
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);

		void onItemLongClick(View view, int position);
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
