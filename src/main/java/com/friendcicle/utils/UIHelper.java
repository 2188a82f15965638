/*
 * Static helpers for dp-to-pixel conversion, the screen and status bar heights, and watching an
 * activity's layout to detect the soft keyboard.
 */
package com.friendcicle.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.friendcicle.interfaces.OnSoftKeyboardChangeListener;

/**
 * 尺寸换算、屏幕信息和软键盘监听
 */
public class UIHelper {

    public static int dipToPx(Context context, float dip) {
        // The cast truncates the result: 10dp at density 1.5 gives 15, and 1dp at density 1.75
        // gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static int getScreenPixHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // Reads the platform dimension status_bar_height and returns 0 when the system has no such
        // resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 监听 Activity 可见区域的变化来判断软键盘的弹出和收起，高度或状态变化时回调
     */
    public static void observeSoftKeyboard(Context context, final OnSoftKeyboardChangeListener listener) {
        // context must be an Activity, otherwise the cast throws ClassCastException. The layout
        // listener is added and never removed.
        final View decorView = ((Activity) context).getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int previousKeyboardHeight = -1;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom;
                int height = decorView.getHeight();
                // The keyboard height is the decor height minus the bottom of the visible frame.
                // For example, 1920 - 1100 = 820 while the keyboard is up; without a keyboard this
                // is the space below the visible area.
                int keyboardHeight = height - displayHeight;
                // The first layout only records a baseline, and nothing is reported while the
                // height stays the same, so every callback marks a change. For example, with a
                // height of 1920 a quarter is 480, so 820 counts as visible.
                if (previousKeyboardHeight != -1 && previousKeyboardHeight != keyboardHeight) {
                    // 可见区域少了屏幕高度的四分之一以上才算键盘弹出
                    boolean visible = keyboardHeight > height / 4;
                    listener.onSoftKeyBoardChange(keyboardHeight, visible);
                }
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }
}
