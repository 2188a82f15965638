/*
 * Binds product comments into rows showing the author's name, the time, the text, an avatar and a
 * star rating. A tap on a row opens the comment detail page, but only for a logged-in user.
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
import com.common.UserUntil;
import com.entity.ProductComment;

import java.util.List;

import org.obvaren.dddc.R;

public class ProductCommentAdapter extends BaseQuickAdapter<ProductComment.ListBean.CommentListBean> {


    private Context mContext;

    public ProductCommentAdapter(Context mContext, List<ProductComment.ListBean.CommentListBean> datas) {
        super(R.layout.recyclerview_comment_item, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductComment.ListBean.CommentListBean entity) {

        holder.setText(R.id.name, entity.getName());
        holder.setText(R.id.time, entity.getTime_spec_info());
        holder.setText(R.id.comment, entity.getContent());
        ImageView mImageview = (ImageView) holder.getView(R.id.icon);
        ImageLoad.getInstance().displayImage(mImageview, entity.getHead_pic());

        // The praise value arrives as text and must hold a number. For example, "4.5" gives 4.5
        // stars, while non-numeric text makes Float.valueOf throw NumberFormatException.
        String ic_rating = entity.getPraise();
        RatingBar mRatingBar = (RatingBar) holder.getView(R.id.ratingbar);
        mRatingBar.setRating(Float.valueOf(ic_rating));

        holder.getConvertView().setOnClickListener(view -> {
            // For a user who is not logged in, the tap does nothing.
            if (UserUntil.isLogin(mContext)) {
                Bundle mBundle = new Bundle();
                // The detail page finds the comment by its id under the key "id".
                mBundle.putString("id", entity.getComment_id());
                CommonUntil.StartActivity(mContext, ActivityProductManageCommentDetail.class,
                        mBundle);
            }
        });

    }

}
