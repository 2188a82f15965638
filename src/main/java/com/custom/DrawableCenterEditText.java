/*
 * EditText that, unless told to align left, shifts its whole drawing so the left compound drawable
 * and the text sit centred in the padded width. When the field is empty, the hint is centred
 * instead of the text.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 搜索框：左侧图标和文字（或提示）居中显示，获得焦点后可改为居左
 */
public class DrawableCenterEditText extends AppCompatEditText {

    private boolean isLeft = false;

    public DrawableCenterEditText(Context context) {
        super(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true 居左显示，false 居中显示
     */
    public void translationLeft(boolean left) {
        this.isLeft = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isLeft) {
            Drawable drawableLeft = getCompoundDrawables()[0];
            CharSequence content = TextUtils.isEmpty(getText()) ? getHint() : getText();
            float textWidth = content == null ? 0 : getPaint().measureText(content.toString());
            float bodyWidth = textWidth;
            if (drawableLeft != null) {
                bodyWidth += drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
            }
            // Free space is split in half. With width 300, padding 10 and 10, text 100 and a 24px
            // icon with 8px padding, the body is 132 and dx is (280 − 132) / 2 = 74. When the
            // content is wider than the space, dx is not positive and nothing shifts.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            if (dx > 0) {
                canvas.translate(dx, 0);
            }
        }
        super.onDraw(canvas);
    }
}
