/*
 * Binds news search results into rows showing title, subtitle, time and an optional picture taken
 * from the first entry of the item's image list.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.NewsListEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Articles found by a search: title, subtitle, time and the first picture.
 */
public class NewsSearchAdapter extends BaseCommonAdapter<NewsListEntity.ListBean.NewslistBean> {

    public NewsSearchAdapter(Context context, List<NewsListEntity.ListBean.NewslistBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewolder holder, NewsListEntity.ListBean.NewslistBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getShort_title());
        holder.setText(R.id.tvTime, item.getAddtime());
        ImageView ivImage = holder.getView(R.id.ivImage);
        // The picture is hidden when the list is null or empty, or when its first entry is empty.
        // Visibility is set in both branches so a reused row never keeps the state of the item it
        // showed before.
        if (item.getImage() == null || item.getImage().size() == 0 || CommonUntil.isEmpty(item.getImage().get(0))) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            ImageLoad.glideLoader(mContext, ivImage, item.getImage().get(0));
        }
    }
}
