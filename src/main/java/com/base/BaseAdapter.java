/*
 * Base list adapter that gives subclasses the same helpers as the base activity, working from a
 * Context stored by the BaseAdapter(Context) method. The helpers cover HTTP through OkHttp,
 * switchable logging, image loading, starting activities, one reused toast and a loading dialog
 * with a choice of layouts. That method must run before toasts, loading or navigation are used,
 * because they read context and dialog. The default list methods report zero rows and echo
 * positions back.
 */
package com.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.ImageLoad;

import okhttp3.FormBody;

import org.obvaren.dddc.R;

public abstract class BaseAdapter extends android.widget.BaseAdapter {

	protected Context context;
	private Dialog dialog;
	private Toast toast = null;
	/**
	 * Bound to the creating thread's Looper and handles only what=999; the first message fixes the
	 * toast's gravity, margin and duration.
	 */
	private Handler toasthandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 999) {
				View toastRoot;
				if (toast == null) {
					toastRoot = View.inflate(context, R.layout.toast_layout, null);
					((TextView)toastRoot.findViewById(R.id.tv_toast)).setText(msg.getData().getString("info"));
					toast = new Toast(context.getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					// A vertical margin of 0.2 moves the centred toast away from the exact middle.
					toast.setMargin(0.0f,0.2f);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(toastRoot);
					toast.show();
				}else {
					toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
					((TextView)toastRoot.findViewById(R.id.tv_toast)).setText(msg.getData().getString("info"));
					toast.setView(toastRoot);
					toast.show();
				}
			}
		}
	};
	/**
	 * Declared with a void return type, so it runs only when a subclass calls it; it stores
	 * context, then builds the dialog from it.
	 */
	protected void BaseAdapter(Context context) {

		this.context = context;

		initDialog();

	}

	private void initDialog() {
		dialog = new Dialog(context, R.style.dialog_load);
		dialog.setContentView(R.layout.dialog_load);
		dialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不取消；
	}

	@Override
	public int getCount() {
		// Reports zero rows unless a subclass overrides it.
		return 0;

	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer.
		return position;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;

	}

	protected void httpPostRequset(IHttpRequest base,String url, FormBody.Builder builder,
			Class<?> t, SwipeRefreshLayout refreshLayout,int requestId) {
		OkHttp.PostRequset(base, url, builder, t, refreshLayout,requestId);
	}

	protected void httpGetRequset(IHttpRequest base,String url, Class<?> t,
			SwipeRefreshLayout refreshLayout,int code) {
		OkHttp.GetRequset(base, url, t, refreshLayout,code);
	}

	protected void Log(Object msg) {
		if (MyApplication.isLog) {
			Log.e("LOG", "" + msg);
		}
	}

	protected void Log(String LOGTAG, Object msg) {
		if (MyApplication.isLog) {
			Log.e(LOGTAG, "" + msg);
		}
	}

	protected void LoadImage(ImageView imageView, String url) {
		new ImageLoad(context).displayImage(imageView, url);

	}


	protected void LoadImage(ImageView imageView, String url, int width,
			int height) {
		new ImageLoad(context).displayImage(imageView, url, width, height);

	}

	protected void Toast(String msg) {
		Message msgs = new Message();
		Bundle b = new Bundle();// 存放数据
		b.putString("info", msg);
		msgs.setData(b);
		msgs.what = 999;
		toasthandler.sendMessage(msgs);
	}


	protected void StartActivity(Class<?> cls) {

		Intent intent = new Intent(context, cls);
		// Starts the activity from the stored context, with no extra flags.
		context.startActivity(intent);
	}

	protected void StartActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Maps 1 to dialog_load, 2 to dialog_loadone and 3 to dialog_loadtwo; any other value, such as
	 * 0 or 7, falls back to dialog_loadone.
	 */
	protected void startLoad(int layoutId) {
		if (layoutId == 1) {
			dialog.setContentView(R.layout.dialog_load);
		} else if (layoutId == 2) {
			dialog.setContentView(R.layout.dialog_loadone);
		} else if (layoutId == 3) {
			dialog.setContentView(R.layout.dialog_loadtwo);
		} else {
			dialog.setContentView(R.layout.dialog_loadone);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	protected void stopLoad() {
		// Has no effect when the dialog is hidden.
		if (dialog.isShowing()) {
			dialog.dismiss();
			dialog.cancel();
		}
	}

}
