/*
 * Grid that drops every move event before its own handling, so it never scrolls; down and up
 * events still pass through, so cells stay tappable.
 */
package com.custom.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 表情页里的 GridView：自己不上下滚动，左右滑动交给外面的 ViewPager
 */
public class NoMoveGridView extends GridView {

    public NoMoveGridView(Context context) {
        super(context);
    }

    public NoMoveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMoveGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A parent that intercepts, such as a ViewPager, still sees the move first in its own
            // intercept step.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
