/*
 * Stretches the first child of the scroll content while the user keeps dragging down at the top,
 * then animates it back on release. onTouchEvent turns finger travel into extra height, setZoom
 * writes that height into the child's layout params, and replyView animates the extra height back
 * to zero. All three work from a base height that is captured lazily on the first touch.
 */
package com.custom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 顶部下拉放大的 ScrollView：在顶部继续下拉时，内容里的第一个控件（头部图片）被拉高，松手后弹回
 */
public class ZoomScrollView extends ScrollView {

    /* 下拉距离换算成放大高度的比例 */
    private static final float SCROLL_RATE = 0.4f;

    /**
     * Null when the content has no children or isn't a ViewGroup, which turns stretching off
     * entirely.
     */
    private View mZoomView;
    /**
     * Zero until measured; setZoom does nothing until this is positive.
     */
    private int mZoomViewHeight = 0;
    private float mFirstPosition = 0;
    private boolean mScaling = false;

    public ZoomScrollView(Context context) {
        super(context);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                mZoomView = content.getChildAt(0);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView == null) {
            return super.onTouchEvent(ev);
        }
        if (mZoomViewHeight <= 0) {
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScaling) {
                    mScaling = false;
                    replyView();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaling) {
                    // A pull can start only at scroll position 0. That move becomes the anchor
                    // with distance 0, which already switches scaling on.
                    if (getScrollY() == 0) {
                        mFirstPosition = ev.getY();
                    } else {
                        break;
                    }
                }
                // Dragging 100 px below the anchor adds 40 px of height; dragging above the anchor
                // falls through to normal scrolling.
                int distance = (int) ((ev.getY() - mFirstPosition) * SCROLL_RATE);
                if (distance < 0) {
                    break;
                }
                mScaling = true;
                setZoom(distance);
                // Consumed so the ScrollView does not also scroll while the header stretches.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float zoom) {
        if (mZoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.height = (int) (mZoomViewHeight + zoom);
        mZoomView.setLayoutParams(lp);
    }

    /**
     * 松手后回弹到原来的高度
     */
    private void replyView() {
        final float distance = mZoomView.getMeasuredHeight() - mZoomViewHeight;
        // Runs from the current extra height down to 0 at half a millisecond per pixel, so 40
        // extra px return in 20 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * 0.5f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
