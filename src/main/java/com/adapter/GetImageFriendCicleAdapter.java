/*
 * Shows image URLs in which an empty URL acts as the add slot: that item gets the store_bigadd
 * icon and no delete icon. Taps on an image and on its delete icon go to the two callbacks with
 * the adapter position. The adapter itself changes no data, so the owner must update the list.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;

import java.util.ArrayList;

import org.obvaren.dddc.R;

/**
 * @ClassName: GetImageFriendCicleAdapter
 * @Description:(本类的作用：朋友圈图片显示Adapter)
 */
public class GetImageFriendCicleAdapter extends BaseQuickAdapter<String> {
	private Context mContext;
	private  OnClickPicture onClickPicture;
	private OnDelPicture onDelPicture;
	/**
	 * When false, no item shows the delete icon; when true, every item except the empty add slot
	 * does.
	 */
	private boolean flag;

	public GetImageFriendCicleAdapter(Context mContext, ArrayList<String> data, boolean flag) {
		super(R.layout.listview_image_item_friendcicle, data);
		this.mContext = mContext;
		this.flag = flag;
	}

	public void setClickInterface(OnClickPicture onClickPicture) {
		this.onClickPicture = onClickPicture;
	}

	public void setOnDelPictureInterface(OnDelPicture onDelPicture) {
		this.onDelPicture = onDelPicture;
	}

	@Override
	protected void convert(final BaseViewHolder baseViewHolder, final String s) {



				final ImageView mIvDelete = baseViewHolder.getView(R.id.ivDelete);
				if (flag){
					mIvDelete.setVisibility(View.VISIBLE);
				}else {
					mIvDelete.setVisibility(View.GONE);
				}

						final ImageView iv = baseViewHolder.getView(R.id.imageview_item);
				if (!s.equals("")){
					ImageLoad.getInstance().displayImage(iv, s);
				}else {
					// 空地址显示添加按钮
					iv.setImageResource(R.mipmap.store_bigadd);
					// Hides the delete icon even when flag is true, so the add slot never offers
					// deletion.
					mIvDelete.setVisibility(View.GONE);

				}


				// onDelPicture and onClickPicture are called without a null check, so both setters
				// must run before the user can tap.
				mIvDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onDelPicture.onDelPicture(baseViewHolder.getAdapterPosition());
					}
				});
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onClickPicture.onClickPicture(baseViewHolder.getAdapterPosition());
					}
				});

	}
	public interface OnClickPicture {
		void onClickPicture(int index);
	}
	public interface  OnDelPicture {
		void onDelPicture(int index);
	}

}
