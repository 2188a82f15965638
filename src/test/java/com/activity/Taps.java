package com.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.CommonUntil;

import java.lang.reflect.Field;

/** Taps as a user makes them: apart in time (the app drops a second tap within a second), or on a dialog's button. */
public final class Taps {
    private Taps() {
    }

    /** Clicks the view as a tap that comes more than a second after the last one. */
    public static void tap(View view) {
        try {
            Field last = CommonUntil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /**
     * Lets a little more than a second pass, as before a user's next tap: the app keeps every answer for a second
     * (NetInterceptor's max-age=1), so a list asked for again sooner comes from that cache.
     */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clicks the dialog's button (or any text) that reads the text. */
    public static void tapText(Dialog dialog, String text) {
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
