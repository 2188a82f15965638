/*
 * Shows image paths read-only. Rows are inflated from listview_image_item1 with a holder cached in
 * the tag. The delete icon is hidden on every bind, and the image is loaded through the inherited
 * LoadImage only when the path is non-empty.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.BaseAdapter;

import java.util.List;

import org.obvaren.dddc.R;

public class ListViewImageViewsAdapter2 extends BaseAdapter {
	private Context context;
	private List<String > list;
	public ListViewImageViewsAdapter2(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holderView=null;
		if (convertView == null) {
			holderView=new HolderView();
			convertView= LayoutInflater.from(context).inflate(R.layout.listview_image_item1,null);
			holderView.imageView= (ImageView) convertView.findViewById(R.id.imageview_item);
			holderView.ivDelete= (ImageView) convertView.findViewById(R.id.ivDelete);
			convertView.setTag(holderView);
		}
		else{
			holderView= (HolderView) convertView.getTag();
		}
		// The layout contains a delete icon, so it is hidden on each bind, whether the row is new
		// or recycled.
		holderView.ivDelete.setVisibility(View.GONE);
        String string = list.get(position);
		// A null or empty path skips the load and leaves the ImageView untouched for this row.
		if (!TextUtils.isEmpty(string)){
			LoadImage(holderView.imageView,string);
			holderView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		return convertView;
	}

	private class HolderView{
		ImageView imageView;
		ImageView ivDelete;
	}
}
