/*
 * Builds an AlertDialog holding a date picker above a 24-hour time picker, both preset from the
 * given moment. The positive button joins their fields into one Date with zero seconds and
 * milliseconds and passes it to the listener; the negative button only closes. The dialog is built
 * once in the constructor and hideOrShow only toggles it, so the pickers keep what the user last
 * chose between showings.
 */
package com.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker dialog; the chosen moment goes to MyOnDateSetListener.
 */
public class DateTimeDialog {
    private Dialog mDialog;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private MyOnDateSetListener mListener;

    /**
     * @param date the moment shown first, now when null
     */
    public DateTimeDialog(Context context, Date date, MyOnDateSetListener listener) {
        this.mListener = listener;
        // Calendar.getInstance starts at the current time, which is what a null date leaves in
        // place.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        // No change listener is given; the pickers are only read when the positive button is
        // pressed.
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        mDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh Calendar is used so the result does not depend on the initial
                        // moment; the month stays zero-based, as DatePicker reports it.
                        Calendar picked = Calendar.getInstance();
                        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                                mTimePicker.getHour(), mTimePicker.getMinute(), 0);
                        // set with six fields leaves the current milliseconds in place, so they
                        // are cleared here.
                        picked.set(Calendar.MILLISECOND, 0);
                        if (mListener != null) {
                            mListener.onDateSet(picked.getTime());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Shows the dialog, or closes it when it is showing.
     */
    public void hideOrShow() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }
}
