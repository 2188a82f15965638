/*
 * Makes an activity closable by a swipe from the left edge by handing its window content to a
 * SwipeBackLayout. onCreate clears the window and decor backgrounds and creates the layout.
 * onPostCreate runs after a subclass's onCreate has set its content view, and moves that content
 * into the layout. The other methods pass the gesture switch and a finish request on to the
 * layout, so they rely on onCreate having run.
 */
package com.base.swipeback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity the user can close by swiping from the left edge.
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is see-through so the screen below shows while this one slides away; the
        // theme's background moves onto the content in attachToActivity.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without this, the decor view could still paint an opaque background behind the sliding
        // content.
        getWindow().getDecorView().setBackground(null);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // By onPostCreate the subclass's setContentView has run, so the decor already holds the
        // content this call moves.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // Does nothing before onPostCreate, since the layout returns early while it holds no
        // content.
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
