/*
 * Image view that loads a url with Glide, center-cropped, and shows ic_acquiescent while loading
 * and when the load fails.
 */
package com.friendcicle.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import org.obvaren.dddc.R;

/**
 * 朋友圈的头像和分享缩略图：带默认图加载网络图片
 */
public class SuperImageView extends AppCompatImageView {

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载图片，加载中和失败时显示默认图
     */
    public void loadImageDefault(String url) {
        // Glide.with(getContext()) ties the load to the context's lifecycle, and loading into the
        // same view again replaces its earlier request.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.ic_acquiescent)
                .error(R.mipmap.ic_acquiescent)
                .centerCrop()
                .into(this);
    }
}
