/*
 * Hides a floating action button while the content under a CoordinatorLayout scrolls up and shows
 * it again when the content scrolls down. Any vertical nested scroll is accepted, so each later
 * scroll step reaches onNestedScroll, which checks the sign of the consumed vertical distance.
 */
package com.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior from a layout
     * attribute; both arguments go unused.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * Returning true for vertical scrolls subscribes this behavior to that scroll's later
     * nested-scroll callbacks.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, final FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // 如果返回true,那么坐标容器允许这个孩子处理这个事件
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, final FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0) { // 已经被消费的在y轴上大于0,即内容一直往上走.然后,我们让FAB隐藏
            // hide and show are called only when the visibility would change; a step with
            // dyConsumed of 0 leaves the button as it is.
            if (child.getVisibility() == View.VISIBLE) {
                child.hide();
            }
        } else if (dyConsumed < 0) {
            if (child.getVisibility() != View.VISIBLE) { // 除此之外,就让FAB显示出来
                child.show();
            }
        }
    }
}
