/*
 * Adds a plain View, as tall as the status bar and pinned to the top, to the window's decor view;
 * it starts hidden, is shown or hidden by the enable switch and takes its colour from a colour
 * resource.
 */
package com.common;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar with a view laid over the top of the window.
 */
public class SystemBarTintManager {
    private Activity mActivity;
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        // Set first: getStatusBarHeight, called just below, reads resources through mActivity.
        this.mActivity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int colorRes) {
        mStatusBarTintView.setBackgroundColor(ContextCompat.getColor(mActivity, colorRes));
    }

    private int getStatusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform dimen status_bar_height; when it cannot be found the
        // tint view gets zero height and stays invisible even when enabled.
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
