/*
 * Binds comment-thread entries through the com.chad BaseQuickAdapter, choosing a heading string
 * from each entry's type and showing its content below it.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.ProductManageCommentDetailEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class ManageCommentDetailAdapter extends BaseQuickAdapter<ProductManageCommentDetailEntity.ListBean.CommentListBean> {
    private Context mContext;
    public ManageCommentDetailAdapter(Context context, List<ProductManageCommentDetailEntity.ListBean.CommentListBean> list) {
        super(R.layout.recycler_item_managecommentdetail, list);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, ProductManageCommentDetailEntity.ListBean.CommentListBean item) {
        // The title view id comes from com.cjj.R, not the app's own R class.
        TextView tvTitle = holder.getView(com.cjj.R.id.title);
        TextView tvContent = holder.getView(R.id.content);
        // Types "1", "2" and "3" pick the comment-details, my-reply and buyer-reply headings. For
        // example, type "2" shows tips_my_reply_head. Any other type leaves tvTitle unchanged, and
        // a null type throws before any heading is set.
        if (item.getType().equals("1")) {
            tvTitle.setText(mContext.getString(R.string.tips_comment_details_head));
        } else if (item.getType().equals("2")) {
            tvTitle.setText(mContext.getString(R.string.tips_my_reply_head));
        } else if (item.getType().equals("3")) {
            tvTitle.setText(mContext.getString(R.string.tips_buyer_reply_head));
        }
        tvContent.setText(item.getContent());



    }
}
