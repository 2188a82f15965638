package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 轮播图：每张图是一个 Map，图片地址放在 "image" 下，其余键由调用方自用
 */
public class ImageCycleViewHome1 extends BaseImageCycleView {

    private List<Map<String, String>> mInfos = new ArrayList<>();
    private ImageCycleViewListener mImageCycleViewListener;

    public ImageCycleViewHome1(Context context) {
        this(context, null);
    }

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, indicatorGravity());
        lp.bottomMargin = dp(8);
        addView(mIndicatorLayout, lp);
    }

    protected int indicatorGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * 设置图片并开始自动翻页
     */
    public void setImageResources(List<Map<String, String>> infos, ImageCycleViewListener imageCycleViewListener) {
        mInfos = infos;
        mImageCycleViewListener = imageCycleViewListener;
        setCount(infos.size());
        startCycle();
    }

    @Override
    protected void displayImage(int position, ImageView imageView) {
        if (mImageCycleViewListener != null) {
            mImageCycleViewListener.displayImage(mInfos.get(position).get("image"), imageView);
        }
    }

    @Override
    protected void onImageClick(int position, View imageView) {
        if (mImageCycleViewListener != null) {
            mImageCycleViewListener.onImageClick(mInfos.get(position), position, imageView);
        }
    }

    public interface ImageCycleViewListener {

        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }
}
