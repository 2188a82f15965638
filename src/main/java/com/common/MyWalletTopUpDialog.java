/*
 * Builds and shows a fresh CustomDialog on every call, with the title, the closing time and the
 * rules joined into one message and a single button that dismisses it.
 */
package com.common;

import android.content.Context;
import android.content.DialogInterface;

import com.custom.CustomDialog;

/**
 * The wallet's top-up promotion: its title, closing time and rules in a dialog.
 */
public class MyWalletTopUpDialog {

    /**
     * Strings are joined as given, so a null endTime or rule appears as "null".
     */
    public void initShow(Context context, String title, String endTime, String rule) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title)
                .setMessage("活动截止时间：" + endTime + "\n活动规则：" + rule)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
