/*
 * Renders the comment list of one friend-circle post, one row per CommentBean in the supplied
 * list. getView inflates a row for each position and fills the author name, time and content, and
 * the last row gets a different bottom divider. Tapping the author opens ActivityFocusPersonDetail
 * with the author's uid. When a comment is a reply, the replied-to name becomes a ClickableSpan
 * that opens the same screen with reply_id. Content passes through EmojiUtil so emoticon codes are
 * replaced inside the text.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityFocusPersonDetail;
import com.base.BaseAdapter;
import com.common.EmojiUtil;
import com.entity.FriendCicleItemEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class FriendCicleCommentAdapter extends BaseAdapter{
	private List<FriendCicleItemEntity.CommentBean> list;
	private Context context;

	public FriendCicleCommentAdapter(Context context,
			List<FriendCicleItemEntity.CommentBean> list) {
		this.context = context;
		this.list = list;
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
		private TextView userA;
		private TextView userB;
		private TextView huifu;
		private TextView time;
		private TextView content;
		private TextView companyname;
		private View line;
		private View linebottom;
		private View viewbottom;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, so the appends to
		// content below start from the layout's own text and never from an earlier comment's.
		ViewHolder viewHolder = new ViewHolder();
		convertView = View.inflate(context, R.layout.list_item_friendciclecomment, null);
		viewHolder.userA = (TextView) convertView.findViewById(R.id.userA);
		viewHolder.time = (TextView) convertView.findViewById(com.cjj.R.id.time);
		viewHolder.content = (TextView) convertView.findViewById(R.id.content);
		viewHolder.companyname = (TextView) convertView.findViewById(R.id.company_name);
		viewHolder.line = convertView.findViewById(R.id.line);
		viewHolder.linebottom = convertView.findViewById(R.id.linebottom);
		viewHolder.viewbottom = convertView.findViewById(R.id.viewbottom);
		convertView.setTag(viewHolder);
		final FriendCicleItemEntity.CommentBean bean = list.get(position);
		// Only the final row swaps linebottom for viewbottom; every other row keeps the visibility
		// its layout declares.
		if(position == getCount()-1){
			viewHolder.linebottom.setVisibility(View.GONE);
			viewHolder.viewbottom.setVisibility(View.VISIBLE);
		}
		viewHolder.userA.setText((bean.getUsername()));
		if(!bean.getCompany_name().equals("")){
			viewHolder.userA.setTextColor(context.getResources().getColor(R.color.friendcicle_companyname));
		}else{
			viewHolder.userA.setTextColor(context.getResources().getColor(R.color.friendcicle_companyname));
		}
		viewHolder.userA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("123", "company_id"+bean.getCompany_id());
				Intent in = new Intent(context, ActivityFocusPersonDetail.class);
				in.putExtra("id", bean.getUid());
				context.startActivity(in);
			}
		});
		
		// A non-empty reply_id marks a reply, and content is built as the reply string, then the
		// spanned name, then the body. For a reply_object of X the span text is " X : ", and the
		// span covers all of its characters.
		if(!bean.getReply_id().equals("")){			
			String name =" "+bean.getReply_object()+" : ";
			SpannableString sp= new SpannableString(name);
			sp.setSpan(new ShuoMClickableSpan(name,context,position), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			viewHolder.content.append(context.getString(R.string.reply));
			viewHolder.content.append(sp);
			viewHolder.content.append(getContent(bean.getContent()));
		}else {
			viewHolder.content.setText(getContent(bean.getContent()));
		}
			
		
		viewHolder.time.setText(bean.getCtime());
		return convertView;
	}
	
	/**
	 * Wraps the text in a SpannableStringBuilder, lets EmojiUtil replace emoticon codes in that
	 * builder, and returns the same builder.
	 */
	private SpannableStringBuilder getContent(String a){
		SpannableStringBuilder sb = new SpannableStringBuilder(a);
		EmojiUtil.replaceEmoticons(context, sb, a, 0.5f, 1);
		return sb;
	}
	/**
	 * Span for the replied-to name. It keeps only the row position and reads list.get(ps) both
	 * when drawing and when clicked, so that index must still exist in list at those times.
	 */
	class ShuoMClickableSpan extends ClickableSpan {
		String a;
		Context c;
		int ps;
		public ShuoMClickableSpan(String a,Context c,int position){
			this.a=a;
			this.c=c;
			this.ps = position;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(c.getResources().getColor(!list.get(ps).getReply_company_id().equals("")?R.color.friendcicle_companyname:R.color.friendcicle_companyname));
		}

		@Override
		public void onClick(View widget) {
				// Passes reply_id under the id key, the same key the author click uses for uid.
				Intent in = new Intent(c, ActivityFocusPersonDetail.class);
				in.putExtra("id", list.get(ps).getReply_id());
				c.startActivity(in);
			
		}
		
	}
}
