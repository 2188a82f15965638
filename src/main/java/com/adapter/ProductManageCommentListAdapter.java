/*
 * Binds buyer comments on the seller's product into rows, and opens the comment detail for a reply
 * when a row is tapped.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.activity.ActivityProductManageCommentDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CommentListEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Buyers' comments on one of my products: avatar, name, rating, time and text; a tap opens the
 * comment to reply to it.
 */
public class ProductManageCommentListAdapter extends BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean> {
    private Context mContext;

    public ProductManageCommentListAdapter(Context context, List<CommentListEntity.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentListEntity.ListBean.CommentListBean entity) {
        holder.setText(R.id.name, entity.getName());
        holder.setText(R.id.time, entity.getTime_spec_info());
        holder.setText(R.id.comment, entity.getContent());
        ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.icon), entity.getHead_pic());
        RatingBar mRatingBar = holder.getView(R.id.ratingbar);
        // praise is parsed as a float, so "4" gives a rating of 4; a null or non-numeric value
        // throws.
        mRatingBar.setRating(Float.valueOf(entity.getPraise()));
        // The listener is set on each bind, so a reused row opens the comment it now shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the comment id, under the key "id".
                bundle.putString("id", entity.getComment_id());
                CommonUntil.StartActivity(mContext, ActivityProductManageCommentDetail.class, bundle);
            }
        });
    }
}
