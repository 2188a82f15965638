package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Stand-in for ScrollableLayout (ru.noties scrollable), which no registry here serves: a FrameLayout whose
 * first child is a header that scrolls away (up to its height) before the inner content scrolls, and comes
 * back when the content, as the delegate tells, is at its top. Children below the header that match the
 * parent's height are made taller by the header's height, so they fill the layout once it is scrolled away.
 */
public class ScrollableLayout extends FrameLayout {
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnFlingOverListener onFlingOverListener;
    private OnScrollChangedListener onScrollChangedListener;

    private int maxScrollY;
    private float downY;
    private float lastY;
    private boolean dragging;
    private long flingStart;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches FrameLayout here, whereas the library's layout reads its own
     * XML attributes for things such as the largest scroll and close-up behaviour.
     */
    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener onFlingOverListener) {
        this.onFlingOverListener = onFlingOverListener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            maxScrollY = 0;
            return;
        }
        // The library lets the largest scroll be set through setMaxScrollY or attributes, while
        // this stub always takes it from the first child's measured height and has no setter for
        // it.
        maxScrollY = getChildAt(0).getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                continue;
            }
            int height = getMeasuredHeight() - params.topMargin - params.bottomMargin + maxScrollY;
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
        if (getScrollY() > maxScrollY) {
            scrollTo(0, maxScrollY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(t, oldt, maxScrollY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfScrollable(ev.getY());
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfScrollable(ev.getY());
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        flingStart = AnimationUtils.currentAnimationTimeMillis();
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                        postInvalidateOnAnimation();
                    }
                }
                // The library can run a close-up animation through a CloseUpAlgorithm once the
                // finger lifts; this stub only flings or stops where the drag ended.
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Takes the drag when the finger moves up while the header shows, or down while the content is at its top. */
    private void startDragIfScrollable(float y) {
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        boolean up = dy < 0;
        if (up ? getScrollY() < maxScrollY : getScrollY() > 0 && !contentCanScrollUp()) {
            dragging = true;
            lastY = y;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private boolean contentCanScrollUp() {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(-1);
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        if (y >= maxScrollY && scroller.getFinalY() > getScrollY()) {
            // The header is gone: what is left of the fling goes to the content.
            int left = scroller.getFinalY() - maxScrollY;
            long duration = Math.max(0, scroller.getDuration() - timePassed());
            scrollTo(0, maxScrollY);
            scroller.abortAnimation();
            if (onFlingOverListener != null && left > 0) {
                onFlingOverListener.onFlingOver(left, duration);
            }
            return;
        }
        if (y <= 0) {
            scrollTo(0, 0);
            scroller.abortAnimation();
            return;
        }
        scrollTo(0, y);
        postInvalidateOnAnimation();
    }

    private long timePassed() {
        return AnimationUtils.currentAnimationTimeMillis() - flingStart;
    }
}
