package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for TSnackbar (com.androidadvance.topsnackbar), which no registry here serves: a message bar
 * laid over the top of the screen's content for a while, then removed, telling its callback.
 */
public final class TSnackbar {
    public static final int LENGTH_SHORT = -1;
    private static final long SHORT_MS = 1500;
    private static final int DISMISS_EVENT_TIMEOUT = 2;

    private final ViewGroup parent;
    private final LinearLayout view;
    private Callback callback;

    /** Told when the bar goes away. */
    public abstract static class Callback {
        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        float density = parent.getResources().getDisplayMetrics().density;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(parent.getContext());
        textView.setId(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        int padding = (int) (12 * density);
        textView.setPadding(2 * padding, padding, 2 * padding, padding);
        view.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A bar over the content of the screen that holds view. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        // The duration argument is ignored here: every bar stays SHORT_MS, which is the 1.5 s of
        // LENGTH_SHORT, while the library keeps LENGTH_LONG bars longer and LENGTH_INDEFINITE bars
        // until they are dismissed.
        return new TSnackbar(findParent(view), text);
    }

    public View getView() {
        return view;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if (view.getParent() == null) {
            // The bar appears at once, without the slide-in from the top that the library
            // animates.
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        view.postDelayed(this::dismiss, SHORT_MS);
    }

    private void dismiss() {
        if (view.getParent() != null) {
            parent.removeView(view);
            if (callback != null) {
                callback.onDismissed(this, DISMISS_EVENT_TIMEOUT);
            }
        }
    }

    /** The screen's content frame, else the outermost FrameLayout above view. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }
}
