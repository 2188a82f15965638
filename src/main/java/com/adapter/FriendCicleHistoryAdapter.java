/*
 * Builds a timeline of past friend-circle posts in which each row is one CircleBean date group.
 * The group's DataBean posts are stacked as child views inside that row's LinearLayout. getView
 * inflates the row, walks the group's posts, and for each post picks a builder by share_model and
 * image count. The builder inflates the matching layout, fills in text and images, attaches a
 * click that opens ActivityFriendCicleDetail with the post's circle_id, and appends the view to
 * the row. Only a group's first post shows the day and month. The builders read dataBeanList and
 * bean, fields that getView sets, so they only make sense while getView's loop runs.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.base.BaseAdapter;
import com.entity.FriendCicleHistoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

public class FriendCicleHistoryAdapter extends BaseAdapter{
	private LayoutInflater mInfater;
	private List<FriendCicleHistoryEntity.ListBean.CircleBean> list;
	/**
	 * map, ids and views are shared by every row; views holds only the items built by the latest
	 * getView call, which clears it first.
	 */
	private HashMap<Integer, List<String>> map = new HashMap<Integer, List<String>>();
	private List<String> ids = new ArrayList<String>();
	private List<View> views = new ArrayList<View>();
	private  List<FriendCicleHistoryEntity.ListBean.CircleBean.DataBean> dataBeanList;
	private FriendCicleHistoryEntity.ListBean.CircleBean.DataBean bean;
	
	/**
	 * super.BaseAdapter(context) hands the context to the base class. The context, LoadImage and
	 * StartActivity used below are members of com.base.BaseAdapter.
	 */
	public FriendCicleHistoryAdapter(Context context,List<FriendCicleHistoryEntity.ListBean.CircleBean> list){
		super.BaseAdapter(context);
		this.list = list;
		mInfater = LayoutInflater.from(context);
		
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder{
		private LinearLayout lin;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Each call inflates a new row, so lin holds only what the layout declares before the loop
		// below adds this group's posts.
		convertView = View.inflate(context, R.layout.list_item_friendciclehistory, null);
		viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
		views.clear();
		// dataBeanList stays pointing at this group's posts after the call, and the builders index
		// it with the loop counter.
		dataBeanList = list.get(position).getData();
		// For example, a group whose posts have 0 images, 2 images and share_model news_detail
		// yields, in order, the no-image, two-image and share layouts, with day and month visible
		// only on the first.
		for(int i=0;i<dataBeanList.size();i++){
			bean = dataBeanList.get(i);
			if(i==0){
				// Shared news or company pages use the share layout whatever their images, and
				// getShare_model and getImg must be non-null because both are dereferenced.
				// Otherwise counts of 0 to 3 images each pick their own layout, and any count of 4
				// or more picks the four-image layout.
				if(bean.getShare_model().equals("news_detail")||bean.getShare_model().equals("company_home")){
					creatShareItem(position,i,viewHolder,true);
				}else{
					if(bean.getImg().size()==0){
						creatNoImgItem(position, i,viewHolder,true);
					}else if(bean.getImg().size()==1){
						creatImgOneItem(position,i, viewHolder,true);
					}else if(bean.getImg().size()==2){
						creatImgTwoItem(position, i,viewHolder,true);
					}else if(bean.getImg().size()==3){
						creatImgThreeItem(position, i,viewHolder,true);
					}else if(bean.getImg().size()>=4){
						creatImgFourItem(position, i,viewHolder,true);
					}
				}
			
			}else{
				// Same choice as above, but passing false so the date labels are hidden.
				if(bean.getShare_model().equals("news_detail")||bean.getShare_model().equals("company_home")){
					creatShareItem(position,i,viewHolder,false);
				}else{
					if(bean.getImg().size()==0){
						creatNoImgItem(position, i,viewHolder,false);
					}else if(bean.getImg().size()==1){
						creatImgOneItem(position, i,viewHolder,false);
					}else if(bean.getImg().size()==2){
						creatImgTwoItem(position, i,viewHolder,false);
					}else if(bean.getImg().size()==3){
						creatImgThreeItem(position, i,viewHolder,false);
					}else if(bean.getImg().size()>=4){
						creatImgFourItem(position, i,viewHolder,false);
					}
				}
			}
			
		}
		return convertView;
	}
	
	/**
	 * Each item view gets its own listener that captures its circle_id and sends it under the id
	 * key to ActivityFriendCicleDetail through the inherited StartActivity.
	 */
	private void setOnClick(View v,final String id){
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle=new Bundle();
				bundle.putString("id", id);
				StartActivity(ActivityFriendCicleDetail.class,bundle);
			}
		});
	}
	
	/*
	 * 没有图片的item
	 */
	private TextView rel0_date,rel0_month,rel0_content;
	/**
	 * The rel0_ fields, like every builder's view fields, are overwritten on each call and hold
	 * only the most recently built item's views. When b is true, the day and month come from the
	 * group at position. When b is false they are set INVISIBLE, so they keep their space and
	 * later posts stay aligned with the first.
	 */
	private void creatNoImgItem(int position,int index,ViewHolder viewHolder,Boolean b){
		View rel = mInfater.inflate(R.layout.item_friendhistory_imgno, null);
		rel0_date = (TextView) rel.findViewById(R.id.date);
		rel0_month = (TextView) rel.findViewById(R.id.month);
		rel0_content = (TextView) rel.findViewById(R.id.content);
		if(b){
			rel0_date.setVisibility(View.VISIBLE);
			rel0_month.setVisibility(View.VISIBLE);
			rel0_date.setText(list.get(position).getDay());
			rel0_month.setText(list.get(position).getMonth());
		}else{
			rel0_date.setVisibility(View.INVISIBLE);
			rel0_month.setVisibility(View.INVISIBLE);
		}
		rel0_content.setText(dataBeanList.get(index).getContent());
		views.add(rel);
		setOnClick(rel, dataBeanList.get(index).getCircle_id());
		viewHolder.lin.addView(rel);
	}
	
	/*
	 *有一张图片的item 
	 */
	private TextView rel1_date,rel1_month,rel1_content,rel1_number;
	private ImageView rel1_img;
	/**
	 * Needs at least one image URL; it shows the first one and sets the fixed one-image label.
	 */
	private void creatImgOneItem(int position,int index,ViewHolder viewHolder,Boolean b){
		View rel = mInfater.inflate(R.layout.item_friendhistory_imgone, null);
		rel1_date = (TextView) rel.findViewById(R.id.date);
		rel1_month = (TextView) rel.findViewById(R.id.month);
		rel1_content = (TextView) rel.findViewById(R.id.content);
		rel1_number = (TextView) rel.findViewById(R.id.number);
		rel1_img = (ImageView) rel.findViewById(R.id.iv);
		if(b){
			rel1_date.setVisibility(View.VISIBLE);
			rel1_month.setVisibility(View.VISIBLE);
			rel1_date.setText(list.get(position).getDay());
			rel1_month.setText(list.get(position).getMonth());
		}else{
			rel1_date.setVisibility(View.INVISIBLE);
			rel1_month.setVisibility(View.INVISIBLE);
		}
		LoadImage(rel1_img, dataBeanList.get(index).getImg().get(0));
		rel1_content.setText(dataBeanList.get(index).getContent());
		rel1_number.setText(context.getString(R.string.tips_img_one));
		views.add(rel);
		setOnClick(rel, dataBeanList.get(index).getCircle_id());
		viewHolder.lin.addView(rel);
	}
	
	/*
	 * 有两张图片的item 
	 */
	private TextView rel2_date,rel2_month,rel2_content,rel2_number;
	private ImageView rel2_img1,rel2_img2;
	/**
	 * Reads image indexes 0 and 1, relying on getView sending only posts with exactly two images.
	 */
	private void creatImgTwoItem(int position,int index,ViewHolder viewHolder,Boolean b){
		View rel = mInfater.inflate(R.layout.item_friendhistory_imgtwo, null);
		rel2_date = (TextView) rel.findViewById(R.id.date);
		rel2_month = (TextView) rel.findViewById(R.id.month);
		rel2_content = (TextView) rel.findViewById(R.id.content);
		rel2_number = (TextView) rel.findViewById(R.id.number);
		rel2_img1 = (ImageView) rel.findViewById(R.id.rel_two_img1);
		rel2_img2 = (ImageView) rel.findViewById(R.id.rel_two_img2);
		if(b){
			rel2_date.setVisibility(View.VISIBLE);
			rel2_month.setVisibility(View.VISIBLE);
			rel2_date.setText(list.get(position).getDay());
			rel2_month.setText(list.get(position).getMonth());
		}else{
			rel2_date.setVisibility(View.INVISIBLE);
			rel2_month.setVisibility(View.INVISIBLE);
		}
		LoadImage(rel2_img1, dataBeanList.get(index).getImg().get(0));
		LoadImage(rel2_img2, dataBeanList.get(index).getImg().get(1));
		rel2_content.setText(dataBeanList.get(index).getContent());
		rel2_number.setText(context.getString(R.string.tips_img_two));
		views.add(rel);
		setOnClick(rel, dataBeanList.get(index).getCircle_id());
		viewHolder.lin.addView(rel);
	}
	
	/*
	 * 有三张图片的item 
	 */
	private TextView rel3_date,rel3_month,rel3_content,rel3_number;
	private ImageView rel3_img1,rel3_img2,rel3_img3;
	/**
	 * Reads image indexes 0 to 2, relying on getView sending only posts with exactly three images.
	 */
	private void creatImgThreeItem(int position,int index,ViewHolder viewHolder,Boolean b){
		View rel = mInfater.inflate(R.layout.item_friendhistory_imgthree, null);
		rel3_date = (TextView) rel.findViewById(R.id.date);
		rel3_month = (TextView) rel.findViewById(R.id.month);
		rel3_content = (TextView) rel.findViewById(R.id.content);
		rel3_number = (TextView) rel.findViewById(R.id.number);
		rel3_img1 = (ImageView) rel.findViewById(R.id.rel_three_img1);
		rel3_img2 = (ImageView) rel.findViewById(R.id.rel_three_img2);
		rel3_img3 = (ImageView) rel.findViewById(R.id.rel_three_img3);
		if(b){
			rel3_date.setVisibility(View.VISIBLE);
			rel3_month.setVisibility(View.VISIBLE);
			rel3_date.setText(list.get(position).getDay());
			rel3_month.setText(list.get(position).getMonth());
		}else{
			rel3_date.setVisibility(View.INVISIBLE);
			rel3_month.setVisibility(View.INVISIBLE);
		}
		LoadImage(rel3_img1, dataBeanList.get(index).getImg().get(0));
		LoadImage(rel3_img2, dataBeanList.get(index).getImg().get(1));
		LoadImage(rel3_img3, dataBeanList.get(index).getImg().get(2));
		rel3_content.setText(dataBeanList.get(index).getContent());
		rel3_number.setText(context.getString(R.string.tips_img_three));
		views.add(rel);
		setOnClick(rel, dataBeanList.get(index).getCircle_id());
		viewHolder.lin.addView(rel);
	}
	
	/*
	 * 有四张及以上图片的item 
	 */
	private TextView rel4_date,rel4_month,rel4_content,rel4_number;
	private ImageView rel4_img1,rel4_img2,rel4_img3,rel4_img4;
	/**
	 * Shows only the first four images even when a post has more. For example, a post with 9
	 * images fills four views, and its number label is R.string.gong, then getTotal(), then
	 * R.string.tips_zhang.
	 */
	private void creatImgFourItem(int position,int index,ViewHolder viewHolder,Boolean b){
		View rel = mInfater.inflate(R.layout.item_friendhistory_imgfour, null);
		rel4_date = (TextView) rel.findViewById(R.id.date);
		rel4_month = (TextView) rel.findViewById(R.id.month);
		rel4_content = (TextView) rel.findViewById(R.id.content);
		rel4_number = (TextView) rel.findViewById(R.id.number);
		rel4_img1 = (ImageView) rel.findViewById(R.id.rel_four_img1);
		rel4_img2 = (ImageView) rel.findViewById(R.id.rel_four_img2);
		rel4_img3 = (ImageView) rel.findViewById(R.id.rel_four_img3);
		rel4_img4 = (ImageView) rel.findViewById(R.id.rel_four_img4);
		if(b){
			rel4_date.setVisibility(View.VISIBLE);
			rel4_month.setVisibility(View.VISIBLE);
			rel4_date.setText(list.get(position).getDay());
			rel4_month.setText(list.get(position).getMonth());
		}else{
			rel4_date.setVisibility(View.INVISIBLE);
			rel4_month.setVisibility(View.INVISIBLE);
		}
		LoadImage(rel4_img1, dataBeanList.get(index).getImg().get(0));
		LoadImage(rel4_img2, dataBeanList.get(index).getImg().get(1));
		LoadImage(rel4_img3, dataBeanList.get(index).getImg().get(2));
		LoadImage(rel4_img4, dataBeanList.get(index).getImg().get(3));
		rel4_content.setText(dataBeanList.get(index).getContent());
		// bean is getView's current loop item, so when called from there it is the same element as
		// dataBeanList.get(index).
		rel4_number.setText(context.getString(R.string.gong)+bean.getTotal()+context.getString(R.string.tips_zhang));
		views.add(rel);
		setOnClick(rel, dataBeanList.get(index).getCircle_id());
		viewHolder.lin.addView(rel);
	}
	
	private TextView tv1share,tv2share,dateshare,monthshare;
	private ImageView imgshare;
	/**
	 * Used for news_detail and company_home shares; it puts the post content in tv1share and the
	 * share title in tv2share.
	 */
	private void creatShareItem(int position,int index,ViewHolder viewHolder,Boolean b){
		View rel = mInfater.inflate(R.layout.item_friendhistory_share, null);
		tv1share = (TextView) rel.findViewById(R.id.tv1share);
		tv2share = (TextView) rel.findViewById(R.id.tv2share);
		imgshare = (ImageView) rel.findViewById(R.id.imgshare);
		dateshare = (TextView) rel.findViewById(R.id.date);
		monthshare = (TextView) rel.findViewById(R.id.month);
		if(b){
			dateshare.setVisibility(View.VISIBLE);
			monthshare.setVisibility(View.VISIBLE);
			dateshare.setText(list.get(position).getDay());
			monthshare.setText(list.get(position).getMonth());
		}else{
			dateshare.setVisibility(View.INVISIBLE);
			monthshare.setVisibility(View.INVISIBLE);
		}
		// An empty share_image skips loading and leaves imgshare as the layout defines it; a null
		// share_image would throw on this equals call.
		if(!dataBeanList.get(index).getShare_image().equals("")){
			LoadImage(imgshare, dataBeanList.get(index).getShare_image());
		}
		tv1share.setText(dataBeanList.get(index).getContent());
		tv2share.setText(dataBeanList.get(index).getShare_title());
		views.add(rel);
		setOnClick(rel, dataBeanList.get(index).getCircle_id());
		viewHolder.lin.addView(rel);
	}
}
