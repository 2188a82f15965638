/*
 * Supplies the rows for a list of replies, each built from list_informationreply_item with an
 * avatar, user name, time and text. getView inflates a new row on every call and binds the reply
 * at that position. It marks the last row by hiding its bottom line and showing bottom spacing.
 */
package com.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.InformationReplyEntity;
import com.friendcicle.widget.SuperImageView;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 四大创客 --- 信息详情--评论适配器
 *
 */

public class InformationCommentAdapter extends BaseAdapter{


    private Context context;
    /**
     * Read directly on every call; getCount returns its size, so the list must not be null.
     */
    private List<InformationReplyEntity.ListBean.CommentBean.ReplyBean> list;
    public InformationCommentAdapter(Context context, List<InformationReplyEntity.ListBean.CommentBean.ReplyBean> list) {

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


         // A new row and holder are built on each call, so no state from another reply carries
         // over; the holder is still set as the row's tag.
         ViewHolder viewHolder = new ViewHolder();
         View mView = View.inflate(context, R.layout.list_informationreply_item, null);
         viewHolder.imageView = (SuperImageView)mView.findViewById(R.id.avatar);//头像
         viewHolder.userA = (TextView)mView.findViewById(R.id.userA);// 用户名
         viewHolder.time = (TextView)mView.findViewById(R.id.time);// 时间
         viewHolder.content = (TextView)mView.findViewById(R.id.content);// 文字
         viewHolder.linebottom = mView.findViewById(R.id.linebottom);// 底部横线
         viewHolder.viewbottom = mView.findViewById(R.id.viewbottom);// 底部布局留白
         mView.setTag(viewHolder);
         final InformationReplyEntity.ListBean.CommentBean.ReplyBean item = list.get(position);

        // Only the last row changes the bottom views. With 3 replies, position 2 equals
        // getCount()-1, so that row hides its divider and shows the spacer, while rows 0 and 1
        // keep the layout's defaults.
        if(position==getCount()-1){
            viewHolder.linebottom.setVisibility(View.GONE);
            viewHolder.viewbottom.setVisibility(View.VISIBLE);
        }

          viewHolder.userA.setText(item.getUsername());

          // An empty company name gives the user name the app_text_dark color; any other value
          // gives it app_home_color.
          if(item.getCompany_name().equals("")){
              viewHolder.userA.setTextColor(context.getResources().getColor(R.color.app_text_dark));
          }else {
              viewHolder.userA.setTextColor(context.getResources().getColor(R.color.app_home_color));
          }

          viewHolder.imageView.loadImageDefault(item.getHead_pic());//加载头像
          viewHolder.time.setText(item.getCtime());
          viewHolder.content.setText(item.getContent());

          return mView;
    }

    class ViewHolder{

          private View linebottom,viewbottom;
          private TextView time,content;
          private SuperImageView imageView;//头像
          private TextView userA;//用户名
     }
}
