/*
 * Shows a list of image URLs, each with a delete icon. Deleting posts a removal event tagged with
 * the adapter's two positions and the item index, then drops the item. Tapping an image opens a
 * full preview of the whole list starting at that index. The mType value picks which event class
 * carries the deletion.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.view.event.MsgAddProductEvent;
import com.view.event.MsgsEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * @ClassName: GetImageAdapter
 * @Description:(本类的作用：服务与发布产品图片显示Adapter)
 */
public class GetImageAdapter extends BaseQuickAdapter<String> {
	private Context mContext;
	private String mType;
	/**
	 * Indexes fixed at construction and forwarded unchanged in every delete event.
	 */
	private int mPos,mPos0;

	public GetImageAdapter(Context mContext, List<String> data,int pos0,int pos, String type) {
		super(R.layout.listview_image_item, data);
		this.mContext = mContext;
		this.mType = type;
		mPos = pos;
		mPos0 = pos0;
	}

	@Override
	protected void convert(final BaseViewHolder baseViewHolder, String s) {
				ImageView mIvDelete = baseViewHolder.getView(R.id.ivDelete);

				ImageView iv = baseViewHolder.getView(R.id.imageview_item);

				ImageLoad.getInstance().displayImage(iv, s);

				mIvDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 2 表示删除
						if (mType.equals("addProduct")) {
							// The event is posted before remove, so getAdapterPosition still names
							// the deleted image; any other mType posts nothing and the image is
							// only removed locally.
							EventBus.getDefault().post(new MsgsEvent(2, "", mPos0,mPos,baseViewHolder.getAdapterPosition()));
						}
						if (mType.equals("addProductItem")) {
							EventBus.getDefault().post(new MsgAddProductEvent(2, "", mPos0,mPos,baseViewHolder.getAdapterPosition()));
						}
						remove(baseViewHolder.getAdapterPosition());//移除对应的数据项
						notifyDataSetChanged();

					}
				});
				baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, ActivityImageWebPerview.class);
						Bundle bundle = new Bundle();
						// The cast needs the adapter's data list to be an ArrayList, because
						// putStringArrayList takes that type.
						bundle.putStringArrayList("list", (ArrayList<String>) getData());
						bundle.putInt("position", baseViewHolder.getAdapterPosition());
						bundle.putString("flag", "flagtwo");
						intent.putExtras(bundle);
						mContext.startActivity(intent);

					}
				});
	}
}
