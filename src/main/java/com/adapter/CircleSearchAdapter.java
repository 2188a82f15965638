/*
 * Fills the text fields and avatar on every bind, then decides from the post's image list whether
 * a picture shows.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CircleListEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Circle posts found by a search: the poster's avatar and name, the time, the text and the first
 * picture.
 */
public class CircleSearchAdapter extends BaseCommonAdapter<CircleListEntity.ListBean> {

    public CircleSearchAdapter(Context context, List<CircleListEntity.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewolder holder, CircleListEntity.ListBean item, int position) {
        holder.setText(R.id.tv_name, item.getUsername());
        holder.setText(R.id.tv_time, item.getCtime());
        holder.setText(R.id.tv_content, item.getContent());
        // The avatar is reloaded on every bind, replacing whatever a reused row showed.
        ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_head), item.getHead_pic());
        ImageView ivImage = holder.getView(R.id.iv_image);
        // A post without pictures hides the picture, so a reused row shows none.
        if (item.getImage() == null || item.getImage().size() == 0 || CommonUntil.isEmpty(item.getImage().get(0))) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            ImageLoad.glideLoader(mContext, ivImage, item.getImage().get(0));
        }
    }
}
