/*
 * An ImageView whose measured height is always set to its measured width, so the image area stays
 * square whatever height the layout asks for.
 */
package com.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquaredImageView extends ImageView {


    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure pass must run first, because getMeasuredWidth is read only after it
        // has finished.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //这样可以使ImageView的高度始终和宽度相等
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

    }
}
