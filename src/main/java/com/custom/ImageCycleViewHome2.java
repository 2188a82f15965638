package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 首页轮播图：同 ImageCycleViewHome1，圆点靠右下
 */
public class ImageCycleViewHome2 extends ImageCycleViewHome1 {

    public ImageCycleViewHome2(Context context) {
        this(context, null);
    }

    public ImageCycleViewHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int indicatorGravity() {
        return Gravity.BOTTOM | Gravity.RIGHT;
    }
}
