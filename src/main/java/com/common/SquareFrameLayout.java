/*
 * A frame layout that forces its height to equal its measured width, so it always lays out as a
 * square sized by the width its parent allows.
 */
package com.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure normally first so getMeasuredWidth is valid, then replace the height with that
        // width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //高度以测量宽度为准
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
