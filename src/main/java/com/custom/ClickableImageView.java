/*
 * An ImageView that darkens while pressed and clicks on release. Each constructor installs
 * VIEW_TOUCH_DARK, which is already set at that point because field initializers run right after
 * super().
 */
package com.custom;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 自定义ImageView
 */

public class ClickableImageView extends ImageView {

    public ClickableImageView(Context context) {
        super(context);
        this.setOnTouchListener(VIEW_TOUCH_DARK);
    }

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(VIEW_TOUCH_DARK);
    }

    public ClickableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(VIEW_TOUCH_DARK);
    }

    public View.OnTouchListener VIEW_TOUCH_DARK = new View.OnTouchListener() {

        // A colour matrix that keeps alpha and subtracts 50 from red, green and blue.
        public final float[] BT_SELECTED_DARK = new float[]{
                1, 0, 0, 0, -50,
                0, 1, 0, 0, -50,
                0, 0, 1, 0, -50,
                0, 0, 0, 1, 0};

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event is consumed, so the framework's own click handling never runs. UP clears
            // the tint and calls mPerformClick; CANCEL only clears the tint.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((ImageView) v).setColorFilter(new ColorMatrixColorFilter(
                        BT_SELECTED_DARK));
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP){
                ((ImageView) v).clearColorFilter();
                mPerformClick();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                ((ImageView) v).clearColorFilter();
                return true;
            }
            return true;
        }

    };

    /**
     * Calls ImageView's performClick, which fires any OnClickListener set on this view.
     */
    private void mPerformClick() {
        super.performClick();
    }
}
