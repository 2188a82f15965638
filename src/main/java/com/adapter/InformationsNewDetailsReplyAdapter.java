/*
 * Binds each reply under a comment into a row of the listview_information_item_item layout through
 * BaseQuickAdapter's convert callback. convert gets the row's views and passes them to initData,
 * which fills in the avatar, user name, content and time from the reply. convert then attaches a
 * click handler to the user name. That handler opens the company screen with the reply's
 * company_id in the "id" extra. It does so only when the reply's company name is non-empty and
 * CommonUntil.onClick() returns false.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.InformationDetailsEntity;
import com.friendcicle.widget.ClickShowMoreLayout;

import java.util.List;

import org.obvaren.dddc.R;

public class InformationsNewDetailsReplyAdapter extends BaseQuickAdapter <InformationDetailsEntity.ListBean.CommentBean.ReplyBean> {
	private Context mContext;

	public InformationsNewDetailsReplyAdapter(Context context, List<InformationDetailsEntity.ListBean.CommentBean.ReplyBean> list) {
		super(context, R.layout.listview_information_item_item, list);
		mContext=context;

	}

	@Override
	protected void convert(BaseViewHolder holder, final InformationDetailsEntity.ListBean.CommentBean.ReplyBean item, int position) {
		holder.setIsRecyclable(false);
		ImageView ivHead = holder.getView(R.id.iv_head);
		TextView tvUserName = holder.getView(R.id.tvUserName);
		TextView tvCompany = holder.getView(R.id.tvCompany);
		TextView tvLine = holder.getView(R.id.tvLine);
		ClickShowMoreLayout tvContent=holder.getView(R.id.tvContent);
		// The content view is a ClickShowMoreLayout, so its clicked-text background is set up
		// before initData puts text into it.
		tvContent.setmClickTextBackgroundColor();
		initData(holder,item,ivHead,tvUserName,tvContent);
		tvUserName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When CommonUntil.onClick() returns true, the tap is dropped before any company
				// check.
				if (CommonUntil.onClick())return;
				// getCompany_name() is called with no null check, so every reply must carry a
				// company-name string. An empty string means the tap does nothing.
				if (!item.getCompany_name().equals("")){
					Bundle bundle=new Bundle();
					bundle.putString("id", item.getCompany_id());
					GoToActivity.gotoCompany(mContext, bundle);
				}
			}
		});
	}
	/**
	 * initData reads the time view from the holder itself, while the other views arrive already
	 * looked up by convert.
	 */
	private void initData(BaseViewHolder holder, final InformationDetailsEntity.ListBean.CommentBean.ReplyBean item, ImageView ivHead, TextView tvUserName, ClickShowMoreLayout tvContent) {
		TextView tvTime=holder.getView(R.id.tvTime);
		ImageLoad.getInstance().displayImage(mContext,ivHead,item.getHead_pic());
		tvUserName.setText(item.getUsername());
		tvUserName.setTextColor(item.getCompany_name().equals("")? mContext.getResources().getColor(R.color.app_home_color): mContext.getResources().getColor(R.color.app_home_color));
		tvContent.setText(item.getContent());
		tvTime.setText(item.getCtime());
	}


}
