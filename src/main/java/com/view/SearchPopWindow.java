/*
 * A focusable popup lists search categories, and each row shows a type name plus an icon picked
 * from the row's type string. Callers load rows with refreshData, which swaps the adapter's list,
 * and register an IOnItemSelectListener. A tapped row first dismisses the popup, then reports only
 * its position, which the caller maps back to its own list.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.entity.SearchBean;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class SearchPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	private ListView mListView;
	private Context mContext;
	private listAdapter mAdapter;

	private IOnItemSelectListener mItemSelectListener;

	public SearchPopWindow(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public void setItemListener(IOnItemSelectListener listener) {
		this.mItemSelectListener = listener;
	}

	private void init() {
		View popview = LayoutInflater.from(mContext).inflate(
				R.layout.list_popwindows, null);
		setContentView(popview);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A fully transparent ColorDrawable draws nothing but still lets outside touches dismiss
		// the popup.
		setBackgroundDrawable(new ColorDrawable(0));
		mListView = (ListView) popview.findViewById(R.id.lv_search_pop);
		mAdapter = new listAdapter(mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	public void refreshData(List<SearchBean> list) {
		mAdapter.refreshData(list);
	}

	class listAdapter extends BaseAdapter {
		/**
		 * Starts empty, so getCount returns 0 until refreshData is called.
		 */
		private List<SearchBean> mObjects = new ArrayList<SearchBean>();
		private Context mContext;

		public listAdapter(Context context) {
			this.mContext = context;
		}

		public void refreshData(List<SearchBean> objects) {
			// The caller's list is kept by reference, not copied; passing null makes the next
			// getCount throw.
			this.mObjects = objects;
		}

		@Override
		public int getCount() {
			return mObjects.size();
		}

		@Override
		public Object getItem(int position) {
			return mObjects.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// New rows are inflated once and their child views cached in a tag; recycled rows read
			// the cached holder back instead of searching again.
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.list_search_item,
						null);
				viewHolder = new ViewHolder();
				viewHolder.mTextView = (TextView) convertView
						.findViewById(R.id.tv_pop);
				viewHolder.mImageView = (ImageView) convertView
						.findViewById(R.id.iv_pop);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			SearchBean bean = mObjects.get(position);
			viewHolder.mTextView.setText(bean.getTypeName());
			// The type is matched against six fixed strings, for example "news" picks
			// ic_search_zx. A null type throws here, and an unmatched type sets no icon, so a
			// recycled row keeps its previous one.
			if (bean.getType().equals("circle")) {
				viewHolder.mImageView
						.setBackgroundResource(R.mipmap.ic_search_hyq);
			} else if (bean.getType().equals("need")) {
				viewHolder.mImageView
						.setBackgroundResource(R.mipmap.ic_search_qg);
			} else if (bean.getType().equals("company")) {
				viewHolder.mImageView
						.setBackgroundResource(R.mipmap.ic_search_qy);
			} else if (bean.getType().equals("product")) {
				viewHolder.mImageView
						.setBackgroundResource(R.mipmap.ic_search_sp);
			} else if (bean.getType().equals("news")) {
				viewHolder.mImageView
						.setBackgroundResource(R.mipmap.ic_search_zx);
			} else if (bean.getType().equals("apply")) {
				viewHolder.mImageView
						.setBackgroundResource(R.mipmap.ic_search_gy);
			}
			return convertView;
		}

		class ViewHolder {
			TextView mTextView;
			ImageView mImageView;
		}
	}

	public interface IOnItemSelectListener {
		public void onItemClick(int index);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup closes before the listener runs, and the listener is optional; the position is
		// an index into the list last given to refreshData.
		SearchPopWindow.this.dismiss();
		if (mItemSelectListener != null)
			mItemSelectListener.onItemClick(position);

	}
}
