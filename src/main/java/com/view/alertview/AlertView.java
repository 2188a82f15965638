/*
 * Builds the whole dialog in code at construction: a rounded white column with an optional title
 * and message, then one button per option, each preceded by a divider. Construction only builds
 * the dialog; show displays it. A tap closes the dialog first and then tells the listener which
 * position was chosen, passing this AlertView as the first argument.
 */
package com.view.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of options in a dialog, centred (Alert) or at the bottom (ActionSheet). Options are
 * numbered from 0, the red ones first; cancel buttons report -1.
 */
public class AlertView {
    /**
     * The single cancel button and every entry of cancels share this value, so the listener cannot
     * tell them apart.
     */
    private static final int CANCEL_POSITION = -1;

    public enum Style {
        ActionSheet,
        Alert
    }

    private final Dialog mDialog;
    private final Context mContext;
    private final OnItemClickListener mListener;

    /**
     * @param title       shown on top when not null
     * @param msg         shown under the title when not null
     * @param cancel      a cancel button, or null
     * @param destructive options drawn in red, or null
     * @param others      further options, or null
     * @param cancels     more cancel buttons, or null
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, String[] cancels,
                     Context context, Style style, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mDialog = new Dialog(context);
        // This turns off the system title bar; the title, when given, is drawn as a text row
        // inside the content instead.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(270));

        // TextUtils.isEmpty hides both null and empty strings here, while the buttons below check
        // only for null, so an empty label still makes a button.
        if (!TextUtils.isEmpty(title)) {
            root.addView(text(title, 17, Color.parseColor("#333333")));
        }
        if (!TextUtils.isEmpty(msg)) {
            root.addView(text(msg, 14, Color.parseColor("#666666")));
        }
        // One counter runs through the destructive options and then the others, e.g. destructive
        // {"Delete"} with others {"Edit", "Share"} gives 0, 1 and 2.
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                addButton(root, item, Color.parseColor("#E4393C"), position++);
            }
        }
        if (others != null) {
            for (String item : others) {
                addButton(root, item, Color.parseColor("#333333"), position++);
            }
        }
        if (cancel != null) {
            addButton(root, cancel, Color.parseColor("#999999"), CANCEL_POSITION);
        }
        if (cancels != null) {
            for (String item : cancels) {
                addButton(root, item, Color.parseColor("#999999"), CANCEL_POSITION);
            }
        }
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The window's own background is cleared so the rounded corners of the white drawable
            // show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ActionSheet pins the dialog to the bottom of the screen, and every other style
            // centres it.
            window.setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    public void show() {
        mDialog.show();
    }

    private void addButton(LinearLayout root, String label, int color, final int position) {
        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // The divider is one pixel tall, not one dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView button = text(label, 16, color);
        button.setMinHeight(dp(46));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whatever the listener does, and with a null listener a tap
                // only closes it.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(AlertView.this, position);
                }
            }
        });
        root.addView(button);
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 46 dp at density 2.625 is 120.75, plus 0.5 is 121.25, which
        // truncates to 121.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
