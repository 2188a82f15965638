package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for MaterialRefreshLayout (com.cjj), which no registry here serves: a container around a list
 * that starts a refresh when it is pulled down while the list is at its top, and a load-more (when
 * turned on) when it is dragged up while the list can't scroll further down. A spinner shows at the top
 * or the bottom until the caller finishes the refresh or the load-more.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final int PULL_DISTANCE_DP = 70;
    private static final int SPINNER_DP = 36;

    private final int touchSlop;
    private final int pullDistance;
    private final ProgressBar headerSpinner;
    private final ProgressBar footerSpinner;

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private boolean pulling;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        pullDistance = (int) (PULL_DISTANCE_DP * density);
        headerSpinner = newSpinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL, density);
        footerSpinner = newSpinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, density);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener materialRefreshListener) {
        this.listener = materialRefreshListener;
    }

    /** Turns the load-more gesture on or off. */
    public void setLoadMore(boolean isLoadMore) {
        this.loadMore = isLoadMore;
    }

    /** Shows the top spinner and starts a refresh, as a pull would. */
    public void autoRefresh() {
        startRefresh();
    }

    public void finishRefresh() {
        refreshing = false;
        headerSpinner.setVisibility(GONE);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        footerSpinner.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (loadMore && !loadingMore && !refreshing && downY - ev.getY() > touchSlop
                        && !canScroll(content(), 1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > touchSlop && !canScroll(content(), -1)) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling && content != null) {
                    float offset = Math.max(0, (ev.getY() - downY - touchSlop) / 2);
                    content.setTranslationY(Math.min(offset, pullDistance * 1.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && content != null) {
                    boolean far = content.getTranslationY() >= pullDistance / 2f;
                    content.animate().translationY(0).setDuration(200).start();
                    pulling = false;
                    if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        headerSpinner.setVisibility(VISIBLE);
        headerSpinner.bringToFront();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        footerSpinner.setVisibility(VISIBLE);
        footerSpinner.bringToFront();
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    /** The wrapped view: the first child that is not one of the spinners. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a shown view inside it, can scroll in that direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A plain platform ProgressBar stands in here for the material circle-progress header and
     * footer that the library's MaterialRefreshLayout draws.
     */
    private ProgressBar newSpinner(Context context, int gravity, float density) {
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        int size = (int) (SPINNER_DP * density);
        LayoutParams params = new LayoutParams(size, size, gravity);
        params.topMargin = params.bottomMargin = (int) (8 * density);
        addView(spinner, params);
        return spinner;
    }
}
