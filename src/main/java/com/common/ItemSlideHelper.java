/*
 * Tracks one row per gesture: ACTION_DOWN records where the touch began and asks the Callback for
 * the row under it, and a move that goes farther sideways than the touch slop and than it goes
 * vertically takes the gesture over. From then onTouchEvent scrolls the row's content by each step
 * of the finger, kept between 0 and the Callback's range, and on release animates it fully open or
 * shut. An open row stays the target, so the next touch elsewhere can close it.
 */
package com.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a row of a RecyclerView slide left to uncover the buttons laid out past its right edge;
 * the Callback says how far a row may slide and finds the row under a touch.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {
    private final Callback mCallback;
    private final int mTouchSlop;
    /**
     * Row that is open or was last touched; null when the touch hit no row or after an open row
     * was closed.
     */
    private View mTargetView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public ItemSlideHelper(Context context, Callback callback) {
        this.mCallback = callback;
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownX = mLastX = x;
                mDownY = y;
                View touched = mCallback.findTargetView(x, y);
                // A touch anywhere but the open row closes it and is consumed.
                if (mTargetView != null && mTargetView != touched && mTargetView.getScrollX() != 0) {
                    smoothScrollTo(mTargetView, 0);
                    mTargetView = null;
                    // Consuming the DOWN sends the rest of the gesture to onTouchEvent, which
                    // returns at once because the target was cleared, so the closing tap never
                    // reaches another row.
                    return true;
                }
                mTargetView = touched;
                return false;
            case MotionEvent.ACTION_MOVE:
                // With no target or a range of 0 no drag starts, and the event is left to the
                // list.
                if (mTargetView == null || getRange() == 0) {
                    return false;
                }
                float dx = x - mDownX;
                float dy = y - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Starting from here rather than from mDownX keeps the row from jumping by the
                    // slop distance on the first move.
                    mLastX = x;
                    // Stops the list's parent from taking the gesture over as its own scroll while
                    // the row slides.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null) {
            return;
        }
        int range = getRange();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Moving the finger left makes mLastX - x positive, raising scrollX to uncover
                    // the buttons; with range 200, a sum of 250 is held at 200.
                    int scrollX = mTargetView.getScrollX() + (int) (mLastX - e.getX());
                    mTargetView.scrollTo(Math.max(0, Math.min(range, scrollX)), 0);
                    mLastX = e.getX();
                }
                break;
            // With range 200, a release at scrollX 120 opens to 200 and one at 90 closes to 0;
            // range / 2 is integer division.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles open when dragged past half the range, closed otherwise.
                smoothScrollTo(mTargetView, mTargetView.getScrollX() > range / 2 ? range : 0);
                mDragging = false;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private int getRange() {
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
        return holder == null ? 0 : mCallback.getHorizontalRange(holder);
    }

    private void smoothScrollTo(final View view, int x) {
        if (mAnimator != null) {
            // A running animation is cancelled so two animators never fight over the same scroll
            // position.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(view.getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    public interface Callback {
        /**
         * How far the row may slide, in pixels; 0 keeps it still.
         */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }
}
