/*
 * ViewPager whose swipe paging can be switched off with setScrollable.
 */
package com.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动的 ViewPager
 */
public class ChangeSlideViewPager extends ViewPager {

    private boolean isScrollable = true;

    public ChangeSlideViewPager(Context context) {
        super(context);
    }

    public ChangeSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.isScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the && skips super, so the pager never intercepts and children
        // still get the touches. onTouchEvent then returns false, passing the event back up.
        return isScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollable && super.onTouchEvent(ev);
    }
}
