/*
 * Builder for one activity's status and navigation bar styling. Each chained call only records a
 * choice in fields, and nothing reaches the window until init runs. Later calls override earlier
 * ones, so statusBarColor after transparentStatusBar turns transparency off again, and the reverse
 * resets the colour. init needs Android 5.0 or newer and an activity; below that, after destroy,
 * or for a fragment with no activity, it does nothing.
 */
package com.view.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets up the status bar of a screen: its colour, dark or light icons, or a see-through bar over
 * the content. Settings are collected by the chained calls and applied by init().
 */
public class ImmersionBar {
    private Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mTransparentStatusBar;
    private boolean mTransparentNavigationBar;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * @param colorRes a colour resource
     */
    public ImmersionBar statusBarColor(int colorRes) {
        // The resource id is turned into an ARGB value at call time, and only that value is kept.
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        mTransparentStatusBar = false;
        return this;
    }

    /**
     * Dark status bar icons; where the system cannot draw them, the bar colour is darkened by
     * alpha instead so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    /**
     * A see-through status bar with the content drawn under it.
     */
    public ImmersionBar transparentStatusBar() {
        mTransparentStatusBar = true;
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * See-through status and navigation bars with the content drawn under both.
     */
    public ImmersionBar transparentBar() {
        transparentStatusBar();
        mTransparentNavigationBar = true;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        // Clearing translucent mode and asking the window to draw the bar backgrounds is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_STABLE keeps the insets given to the content steady when bars are shown or
        // hidden.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mTransparentStatusBar) {
            // The content is laid out from the very top of the screen, under the status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mTransparentNavigationBar) {
            // The content also extends under the navigation bar, and that bar is made see-through.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        int color = mStatusBarColor;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android 6.0 the system draws dark icons itself, so the bar colour is left
                // as it was set.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Older versions keep light icons, so the bar is darkened so they stay readable.
                color = blendBlack(color, mDarkFontAlpha);
            }
        }
        // This replaces all earlier system UI visibility flags on the decor view, not only the
        // ones set here.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    /**
     * Lets go of the screen.
     */
    public void destroy() {
        // Drops the activity reference, after which init returns at once.
        mActivity = null;
    }

    /**
     * Each colour channel is scaled by 1 - alpha: white with alpha 0.2 becomes 204, 204, 204 at
     * full opacity. A fully transparent colour becomes black at opacity 255 × alpha, which is 51
     * for 0.2.
     */
    private static int blendBlack(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color) == 0 ? (int) (255 * alpha) : Color.alpha(color),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
