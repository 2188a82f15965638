/*
 * Shows a drop-down popup under a given image view with three entries: messages, home and customer
 * service. Each call to show rebuilds the popup and its click listeners through initViews, so
 * nothing from an earlier popup is reused. The message entry opens only when UserUntil.isLogin
 * passes. The home entry opens the home screen and finishes the hosting activity. The service
 * entry asks in a dialog before dialing the stored phone number.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;

import org.obvaren.dddc.R;

/**
 * 消息和客服弹出框
 */
public class ScaleView {
	private Context mContext;
	private PopupWindow mPopupWindow;
	private Activity mActivity;

	public ScaleView(Context context) {
		this.mContext = context;
		// The context must be an Activity, because the home entry calls finish() on it; any other
		// Context fails here with ClassCastException.
		mActivity = (Activity) context;
	}

	private void initViews() {
		// inflate布局
		View view = View.inflate(mContext, R.layout.popupwindow_home, null);
		mPopupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setOutsideTouchable(true);
		// Outside touches dismiss a PopupWindow only when it has a background drawable, so an
		// empty one is set.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		LinearLayout ll_message = (LinearLayout) view
				.findViewById(R.id.ll_message);
		LinearLayout ll_home = (LinearLayout) view.findViewById(R.id.ll_home);
		LinearLayout ll_kefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
		ll_message.setOnClickListener(v -> {
			// When the user is not logged in, nothing happens and the popup stays open.
			if (UserUntil.isLogin(mContext)) {
				CommonUntil.StartActivity(mContext, ActivityMyMessage.class);
				mPopupWindow.dismiss();
			}
		});
		ll_home.setOnClickListener(v -> {
			CommonUntil.StartActivity(mContext, ActivityMainHome.class);
			mPopupWindow.dismiss();
			// The current screen is finished after the home screen starts, so it leaves the back
			// stack.
			mActivity.finish();
		});
		ll_kefu.setOnClickListener(v -> {
			CustomDialog.Builder mBuilder = new CustomDialog.Builder(mContext);
			mBuilder.setMessage(mContext.getString(R.string.tips_callphone))
					.setNegativeButton(mContext.getString(R.string.confirm), (dialog, which) -> {
                        // The negative button, labelled confirm, is the one that dials, using the
                        // number stored in preferences under "callphone".
                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + LSharePreference.getInstance(mContext).getString("callphone").toString())));
                        dialog.dismiss();
                    }).setPositiveButton(mContext.getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
			mBuilder.create().show();
			// The popup closes at once, leaving only the dialog on screen.
			mPopupWindow.dismiss();
		});
	}

	public void show(ImageView rl_scale) {
		this.initViews();
		mPopupWindow.showAsDropDown(rl_scale);
	}

}
