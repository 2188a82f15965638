/*
 * Feeds news items into list rows that reuse the recycler_information_item layout. Each row binds
 * only the title, subtitle, comment and collect counts, time and the first image. getView inflates
 * a fresh row on each call, so no visibility reset is needed. The context field and LoadImage it
 * uses come from the base class.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 *
 *  四大创客---信息适配器
 */

public class InformationlistAdapter  extends BaseAdapter {

        private List<InformationEntity.ListBean.NewslistBean> mData;


        public InformationlistAdapter(Context context,List<InformationEntity.ListBean.NewslistBean> mData) {
            // The context goes only to the base class's BaseAdapter method; this class keeps no
            // context field of its own, and getView reads the inherited one.
            super.BaseAdapter(context);
            this.mData=mData;
        }


        @Override
        public int getCount() {
            // A null list counts as empty, so the list shows no rows instead of failing; getItem
            // and getView still index the list directly.
            if (mData == null) {
                return 0;
            }
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the news item itself, while getItemId returns the position.
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = new ViewHolder();
            View mView = View.inflate(context, R.layout.recycler_information_item, null);
            viewHolder.mTvTitle= (TextView) mView.findViewById(R.id.tvTitle);
            viewHolder.mTvTitleaSsistant= (TextView) mView.findViewById(R.id.tvTitleaSsistant);
            viewHolder.mTvComment= (TextView) mView.findViewById(R.id.tvComment);
            viewHolder.mTvCollectfalse= (TextView) mView.findViewById(R.id.tvCollectfalse);
            viewHolder.mTvTime= (TextView) mView.findViewById(R.id.tvTime);
            viewHolder.mImageView = (ImageView) mView.findViewById(R.id.ivImage);


            mView.setTag(viewHolder);
            InformationEntity.ListBean.NewslistBean newslistBean = mData.get(position);

            viewHolder.mTvTitle.setText(newslistBean.getTitle());
            viewHolder.mTvTitleaSsistant.setText(newslistBean.getShort_title());
            viewHolder.mTvComment.setText(newslistBean.getComment_count());
            viewHolder.mTvCollectfalse.setText(newslistBean.getCollect_count());
            viewHolder.mTvTime.setText(newslistBean.getAddtime());
            // With one or more images only the first is loaded into ivImage; with none, ivImage
            // keeps what the layout defines, since this row was just inflated.
            if (newslistBean.getImage().size() > 0) {
                LoadImage(viewHolder.mImageView, newslistBean.getImage().get(0));
            }


            return mView;
        }

        class ViewHolder {

            private TextView mTvTitle;//标题
            private TextView mTvTitleaSsistant;//副标题
            private TextView mTvComment;//评论人数
            private TextView mTvCollectfalse;//收藏人数
            private TextView mTvTime;//时间
            private ImageView mImageView;//图片
        }
    }
