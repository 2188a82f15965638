/*
 * Image view that draws a translucent dark layer over itself while pressed, so taps give visible
 * feedback.
 */
package com.friendcicle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按下时盖一层半透明灰色的图片，点击有明显的反馈
 */
public class ForceClickImageView extends AppCompatImageView {

    private static final int PRESSED_COLOR = Color.parseColor("#33000000");

    public ForceClickImageView(Context context) {
        super(context);
        // Each constructor makes the view clickable so it takes touches and enters the pressed
        // state even without a click listener.
        setClickable(true);
    }

    public ForceClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public ForceClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws whenever the pressed state changes; without this the overlay would not appear or
        // clear until something else invalidated the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // Painted after the image, so the color sits on top of it.
            canvas.drawColor(PRESSED_COLOR);
        }
    }
}
