/*
 * Shows a list of in-memory Bitmaps, one per row of listview_image_item1. It uses the view-holder
 * pattern: a new row is inflated and its ImageView is stored in the row's tag, while a recycled
 * row reads that holder back from the tag. Each bitmap becomes the ImageView's background, not its
 * image content.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.BaseAdapter;

import java.util.List;

import org.obvaren.dddc.R;

public class ListViewImageViewAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Only keeps the drawable made in the most recent getView call. Each row gets its own drawable
	 * object.
	 */
	private Drawable drawable;
	private List<Bitmap> list;

	public ListViewImageViewAdapter(Context context, List<Bitmap> list) {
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
		// The id is the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (convertView == null) {
			holderView=new HolderView();
			convertView= LayoutInflater.from(context).inflate(R.layout.listview_image_item1,null);
			holderView.imageView= (ImageView) convertView.findViewById(R.id.imageview_item);
			convertView.setTag(holderView);
		}
		else{
			holderView= (HolderView) convertView.getTag();
		}

		// A new BitmapDrawable wraps the bitmap on every bind, including rebinds of the same
		// position.
		drawable=new BitmapDrawable(list.get(position));
		holderView.imageView.setBackgroundDrawable(drawable);
		return convertView;
	}
	private class HolderView{
		ImageView imageView;
	}
}
