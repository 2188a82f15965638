/*
 * Builds and shows a title-less dialog from the dialog_explain_coupon layout, centred and sized to
 * 90% of the activity's default display width; its btn_ok button dismisses it. Each initShow call
 * creates a new Dialog, and the context passed in must be an Activity because it is cast for the
 * display lookup.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import org.obvaren.dddc.R;

/**
 * 类描述:  优惠券说明页面
 */

public class ExplainCouponDialog {
    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog = null;

    public void initShow(Context context) {
        mContext = context;
        // A context that is not an Activity makes this cast throw ClassCastException before
        // anything is shown.
        mActivity = (Activity) context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_explain_coupon, null);
        Window window = mDialog.getWindow();
        mDialog.setContentView(layout);
        Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        final WindowManager.LayoutParams wlWindow = window.getAttributes();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        // For a 1080-pixel-wide display this gives (int)(1080 * 0.90) = 972 pixels.
        wlWindow.width = (int) ((display.getWidth()) * 0.90);
        window.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(wlWindow);
        window.setAttributes(wlWindow);
        mDialog.show();
    }
}
