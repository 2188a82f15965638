/*
 * Binds one footer entry per item: its title and two icon images, where getIcon_true() picks which
 * image gets the selected icon and which title color is used. The TvNum badge is hidden for the
 * entry whose href is "mine".
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.WelcomeEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class HomeBottomAdapter extends BaseQuickAdapter<WelcomeEntity.ListBean.FooterListBean> {

    private Context mContext;
    public TextView textView;

    public HomeBottomAdapter(Context mContext, List<WelcomeEntity.ListBean.FooterListBean> data) {
        super(mContext, R.layout.rv_home_bottom, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WelcomeEntity.ListBean.FooterListBean item, int position) {
        //重用导致的bug
        helper.setIsRecyclable(false);
        textView = helper.getView(R.id.TvNum);
        // A null href throws NullPointerException here. Because this holder is not recycled, a
        // badge hidden here is not carried into another entry's row.
        if (item.getHref().equals("mine")) {
            textView.setVisibility(View.GONE);
        }
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getTitle().toString());

        // A value of 0 puts the selected icon in iv_image and uses app_home_color. Any other value
        // swaps the two icons between iv_image and iv_images and uses app_text_dark.
        if(item.getIcon_true()== 0){
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.getIcon_selected());
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_images), item.getIcon_normal());
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
        }else{
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_images), item.getIcon_selected());
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.getIcon_normal());
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        }
    }
}
