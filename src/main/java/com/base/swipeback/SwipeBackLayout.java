/*
 * Wraps an activity's content view in a FrameLayout and moves it sideways with ViewDragHelper when
 * a touch starts at the left edge. Touches pass through onInterceptTouchEvent and onTouchEvent
 * into the helper. Its DragCallback keeps mContentLeft and mScrollPercent in step with the
 * content's position, and onLayout and drawChild read them to place the content and shade the
 * uncovered strip. On release, or on scrollToFinishActivity, the helper settles the content at 0
 * or at the full width, and computeScroll drives that animation. Reaching the full width finishes
 * the activity without a transition; attachToActivity must run first, since the touch paths and
 * the finish call check mContentView.
 */
package com.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content and lets a drag from the left edge push it off to the right; let
 * go past a third of the width, the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * With no rightward fling, a release past this fraction slides the content out: at width 1080,
     * left 330 gives 0.306 and finishes, while left 320 gives 0.296 and slides back.
     */
    private static final float FINISH_FRACTION = 0.3f;
    /**
     * Scrim alpha at zero offset, 153 of 255; drawChild scales it down as the offset grows.
     */
    private static final int SCRIM_ALPHA = 0x99;

    private Activity mActivity;
    private View mContentView;
    private final ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    /**
     * Last left position reported by the drag helper, reused by onLayout so a layout pass keeps
     * the content where the drag put it.
     */
    private int mContentLeft;
    /**
     * left divided by width: 0 when closed, 1 when fully off; drives the scrim and the finish
     * check.
     */
    private float mScrollPercent;
    /**
     * Once set, onViewReleased always settles to the full width; nothing clears it.
     */
    private boolean mFinishing;

    public SwipeBackLayout(Context context) {
        super(context);
        // The callback reads mContentView and mActivity, both set later by attachToActivity; until
        // then tryCaptureView never captures.
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that start at the left edge are tracked, and tryCaptureView checks that edge
        // again.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        final float density = getResources().getDisplayMetrics().density;
        // Flings slower than 400 dp per second reach onViewReleased as zero velocity; on a
        // density-3 screen that is 1200 px per second.
        mDragHelper.setMinVelocity(400 * density);
    }

    /**
     * Turns the swipe gesture on or off.
     */
    public void setEnableGesture(boolean enable) {
        // Read on every touch, so switching it off mid-gesture stops the layout taking further
        // events.
        mEnable = enable;
    }

    /**
     * Moves the activity's content into this layout, which takes its place in the window.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // Reads the theme's window background as a resource id; a value that is not a resource
        // gives 0 and leaves the content without a background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        // recycle hands the array back to the pool, so it must not be read afterwards.
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child has to leave the decor first, because a view that has a parent cannot be added
        // to another; this layout then takes its place as the decor's child.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * Slides the content away and finishes the activity.
     */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            return;
        }
        mFinishing = true;
        // Slides the content to the right edge; computeScroll drives the frames, and reaching full
        // width in onViewPositionChanged finishes the activity.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        // Schedules a draw so that computeScroll runs and the slide begins.
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // True only while a drag is active; otherwise the event goes back up to the parent.
        return mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // Ignores the given bounds and lays the content at mContentLeft with its measured
            // size, so a relayout during or after a drag does not snap it back to 0.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
                    mContentView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Shades only after the content has been drawn, and only once it has moved.
        if (child == mContentView && mScrollPercent > 0) {
            // Darkens the uncovered strip left of the content, fading as it slides out.
            int alpha = (int) (SCRIM_ALPHA * (1 - mScrollPercent));
            canvas.save();
            // Clips to the strip between the layout's left edge and the content's left edge, the
            // part the content has uncovered.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        // True while the settle animation still has frames; each frame moves the content and calls
        // onViewPositionChanged.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Captures only the content, and only for a pointer that went down on the left edge.
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any positive range lets the helper take over a horizontal drag that begins over
            // clickable children; the value is not used as a bound here.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and its width: it cannot move left of its place or past
            // fully off.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // Example: left 540 on a width of 1080 gives 0.5.
            mScrollPercent = Math.abs((float) left / changedView.getWidth());
            invalidate();
            // Fires at full width; the isFinishing check stops a second finish when later frames
            // report the same position.
            if (mScrollPercent >= 1 && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                // No exit animation, since the content has already slid away.
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward velocity finishes, however short the drag; mScrollPercent comes from
            // the last reported position.
            boolean finish = mFinishing || xvel > 0 || mScrollPercent > FINISH_FRACTION;
            // The settle animation then runs through computeScroll.
            mDragHelper.settleCapturedViewAt(finish ? width : 0, 0);
            invalidate();
        }
    }
}
