package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry here serves:
 * a bottom sheet with a 取消/确定 title bar over one Android NumberPicker column per shown field (year,
 * month, day, hours, minutes, seconds, each with its label); 确定 hands the chosen time to the listener.
 * Fields that are not shown keep today's date and zero for the time of day.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean isDialog;
    private final FrameLayout rootView;
    private final LinearLayout containerLayout;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Integer titleBgColor, Integer submitColor, Integer cancelColor, boolean isDialog) {
        this.context = context;
        this.listener = listener;
        this.isDialog = isDialog;
        float density = context.getResources().getDisplayMetrics().density;

        rootView = new FrameLayout(context);
        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setBackgroundColor(Color.WHITE);
        containerLayout.setClickable(true);
        rootView.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        if (titleBgColor != null) {
            titleBar.setBackgroundColor(titleBgColor);
        }
        int padding = (int) (15 * density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        if (cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(padding, padding / 2, padding, padding / 2);
        if (submitColor != null) {
            submit.setTextColor(submitColor);
        }
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelect(getTime().getTime(), clickView);
            }
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        titleBar.addView(submit);
        containerLayout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            int value = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(i >= 3 && !type[i] ? 0 : value);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i] = picker;
            if (!type[i]) {
                continue;
            }
            columns.addView(picker);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            label.setPadding(0, 0, (int) (8 * density), 0);
            columns.addView(label);
        }
        pickers[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        pickers[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateDays();
        containerLayout.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the picker; v is handed back with the chosen time. */
    public void show(View v) {
        clickView = v;
        // The sheet appears and goes away at once in this stub, unlike Android-PickerView, which
        // slides it in from the bottom and out again.
        if (isDialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(rootView);
            }
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else if (rootView.getParent() == null) {
            // The overlay is added to the activity's content view in this stub, unlike
            // Android-PickerView, which by default adds it to the window's decor view.
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(view -> dismiss());
            content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The dialog the picker is shown in, or null when it is not shown as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return containerLayout;
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        return calendar;
    }

    /** Keeps the day column within the days of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
