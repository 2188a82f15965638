/*
 * Shared base for screens. onCreate registers the activity with MyApplication, styles the status
 * bar through ImmersionBar and builds one reusable loading dialog. The class then implements the
 * view interface with helpers: HTTP calls handed to OkHttp, switchable logging, image loading,
 * toolbar setup, navigation, results and the loading dialog. Toast requests become Messages
 * handled by toasthandler, which keeps reusing a single Toast. A toolbar's right menu opens a
 * popup with message, home and customer-service entries. onDestroy passes the activity to
 * MyApplication.finishActivity, closes the dialog and releases the status bar helper.
 */
package com.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.SystemBarTintManager;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IBaseView;
import com.view.barlibrary.ImmersionBar;

import okhttp3.FormBody;

import org.obvaren.dddc.R;

public abstract class BaseActivity extends BaseBackActiviy implements
		IBaseView {
	/**
	 * Set to this activity in onCreate, and every helper below reads it, so none of them works
	 * before onCreate has run.
	 */
	protected Activity context;
	//状态栏工具;
	private ImmersionBar mImmersionBar;
	private TextView title;
	/**
	 * Built again by initViews on every right-menu tap, then shown below the tapped view.
	 */
	private PopupWindow mPopupWindow;
	/**
	 * Built once in onCreate and reused by startLoad and stopLoad.
	 */
	protected Dialog dialog;
	/**
	 * One Toast is shared by all messages: the first message the handler gets creates it, and
	 * later messages only swap its view.
	 */
	protected Toast toast = null;
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the activity, so
	 * Toast and ToastComment can be called from a worker thread while the views are still built on
	 * the UI thread.
	 */
	private Handler toasthandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 999, sent by Toast, uses layout toast_layout, and 888, sent by ToastComment,
			// uses layout toast; the branches are otherwise the same.
			if (msg.what == 999) {
				View toastRoot;
				// Gravity and duration are set only on first creation: Toast("a") then
				// ToastComment("b") shows b in the toast layout on the same centred Toast.
				if (toast == null) {
					toastRoot = LayoutInflater.from(context).inflate(
							R.layout.toast_layout, null);
					((TextView)toastRoot.findViewById(R.id.tv_toast)).setText(msg.getData().getString("info"));
					toast = new Toast(context.getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(toastRoot);
					toast.show();
				} else {
					toastRoot = LayoutInflater.from(context).inflate(
							R.layout.toast_layout, null);
					((TextView)toastRoot.findViewById(R.id.tv_toast)).setText(msg.getData().getString("info"));
					// A fresh view is inflated on each call instead of updating the old TextView.
					toast.setView(toastRoot);
					toast.show();
				}
			}
			if (msg.what == 888) {
				View toastRoot;
				if (toast == null) {
					toastRoot = LayoutInflater.from(context).inflate(
							R.layout.toast, null);
					((TextView) toastRoot.findViewById(R.id.tv_toast)).setText(msg.getData().getString("info"));
					toast = new Toast(context.getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(toastRoot);
					toast.show();
				} else {
					toastRoot = LayoutInflater.from(context).inflate(
							R.layout.toast, null);
					((TextView)toastRoot.findViewById(R.id.tv_toast)).setText(msg.getData().getString("info"));
					toast.setView(toastRoot);
					toast.show();
				}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onDestroy later passes this same activity to finishActivity.
		MyApplication.getInstance().addActivity(this);
		mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.app_bar);
		mImmersionBar.init();
		// context must be assigned before initDialog, which builds the Dialog from it.
		context = BaseActivity.this;
		initDialog();
	}
	
	/**
	 * Builds a new popup with three entries each time it is called; each entry closes the popup
	 * once it acts.
	 */
	private void initViews() {
        View conentView = View.inflate(context,R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(conentView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting can dismiss the popup on older
        // Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout ll_message = (LinearLayout) conentView.findViewById(R.id.ll_message);
        LinearLayout ll_home = (LinearLayout) conentView.findViewById(R.id.ll_home);
		LinearLayout ll_kefu = (LinearLayout) conentView.findViewById(R.id.ll_kefu);
        //通知消息;
        ll_message.setOnClickListener((View v)->{
        	// When the user is not logged in, the tap does nothing and the popup stays open.
        	if (UserUntil.isLogin(context)) {
				StartActivity(ActivityMyMessage.class);
				mPopupWindow.dismiss();
			}
        });
		//首页;
		ll_home.setOnClickListener((View v)->{
			StartActivity(ActivityMainHome.class);
			mPopupWindow.dismiss();
			// This activity finishes after starting the home screen, so it leaves the back stack.
			finish();
		});
		//联系客服;
		ll_kefu.setOnClickListener((View v)->{
			CustomDialog.Builder builder = new CustomDialog.Builder(context);
			builder.setMessage(context.getString(R.string.tips_callphone))
					.setNegativeButton(context.getString(R.string.confirm),(DialogInterface dialog, int which)->{
								CommonUntil.callPhone(context, LSharePreference.getInstance(context).getString("callphone").toString());
								dialog.dismiss();
							}).setPositiveButton(context.getString(R.string.cancle),(DialogInterface dialog, int which)-> {
						dialog.dismiss();
					}).create();
			builder.create().show();
			// The popup closes at once while the confirm dialog stays up.
			mPopupWindow.dismiss();
		});
    }
	
	/**
	 * requestId goes to OkHttp unchanged, along with the callback, the target class and the
	 * refresh layout.
	 */
	@Override
    public void httpPostRequset(IHttpRequest base,String url, FormBody.Builder builder,
                                Class<?> t, SwipeRefreshLayout refreshLayout,int requestId) {
        OkHttp.PostRequset(base, url, builder, t, refreshLayout,requestId);
    }

    @Override
    public void httpGetRequset(IHttpRequest base,String url, Class<?> t, SwipeRefreshLayout refreshLayout,int code) {
        OkHttp.GetRequset(base, url, t, refreshLayout,code);
    }

	private void initDialog() {
		dialog = new Dialog(context, R.style.dialog_load);
		dialog.setContentView(R.layout.dialog_load);
		// The loading dialog is still cancelable by default, so only touches outside it are
		// blocked from closing it.
		dialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不取消；
	}

	/**
	 * 创建状态栏;<br />
	 * 设置半透明状态栏并统一着色;
	 */
	private void initTop() {
		// Translucent status needs API 19; on older versions the bar keeps its default look.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.app_toolbar);
		}
	}

	/**
	 * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit, keeps the other window flags, then
	 * applies the attributes again.
	 */
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Logs only while MyApplication.isLog is set; the "" + msg joins turn a null msg into the text
	 * null.
	 */
	@Override
	public void Log(Object msg) {
		if (MyApplication.isLog) {
			Log.e("LOG", "" + msg);
		}
	}
	
	@Override
	public void Log(String LOGTAG, Object msg) {
		if (MyApplication.isLog) {
			Log.e(LOGTAG, "" + msg);
		}
	}

	/**
	 * A new ImageLoad is created on every call.
	 */
	@Override
	public void LoadImage(ImageView imageView, String url) {
		new ImageLoad(context).displayImage(imageView, url);

	}

	@Override
	public void LoadImage(ImageView imageView, String url, int width,
						  int height) {
		new ImageLoad(context).displayImage(imageView, url, width, height);

	}

	/**
	 * Looks up R.id.toolbar in the current layout, so setContentView must run first or the lookup
	 * returns null.
	 */
	@Override
	public void initBar(String str) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		toolbar.setTitle(str);
		toolbar.inflateMenu(R.menu.menu_menu);
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar)); //设置背景颜色
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	/**
	 * Puts the text under key info in a what=999 Message, so the handler shows it on its own
	 * thread.
	 */
	@Override
	public void Toast(String msg) {
		Message msgs = new Message();
		Bundle b = new Bundle();// 存放数据
		b.putString("info", msg);
		msgs.setData(b);
		msgs.what = 999;
		toasthandler.sendMessage(msgs);

	}

	/**
	 * Same as Toast but with what=888, which picks the toast layout.
	 */
	@Override
	public void ToastComment(String msg) {
		Message msgs = new Message();
		Bundle b = new Bundle();// 存放数据
		b.putString("info", msg);
		msgs.setData(b);
		msgs.what = 888;
		toasthandler.sendMessage(msgs);

	}

	@Override
	public void initToolBar(Toolbar toolBar) {
		toolBar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar)); //设置背景颜色
		toolBar.setNavigationIcon(R.mipmap.ic_back);
		toolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The back arrow finishes this activity, and the title text gets the app_text_bar colour.
	 */
	@Override
	public void initToolBar(Toolbar toolbar, String title) {
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar)); //设置背景颜色
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setTitle(title);
		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar)); //设置标题文字颜色
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initToolBar(Toolbar toolbar, String title, ImageView menu_right) {
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar)); //设置背景颜色
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setTitle(title);
		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar)); //设置标题文字颜色
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// A tap on menu_right builds a fresh popup and anchors it under the tapped view.
		menu_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initViews();
				mPopupWindow.showAsDropDown(v);
			}
		});
	}

	@Override
	public void StartActivity(Class<?> cls) {
		Loger.e("跳转类名-----" + cls);
		Intent intent = new Intent(context, cls);
		startActivity(intent);

	}

	@Override
	public void StartActivityForResult(Class<?> cls, int code) {
		Loger.e("跳转类名-----" + cls);
		Intent intent = new Intent(context, cls);
		startActivityForResult(intent, code);

	}

	/**
	 * The bundle's extras are copied into the Intent; the result comes back to onActivityResult
	 * with code as requestCode.
	 */
	@Override
	public void StartActivityForResult(Class<?> cls, Bundle bundle, int code) {
		Loger.e("跳转类名-----" + cls);
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		startActivityForResult(intent, code);

	}

	@Override
	public void StartActivity(Class<?> cls, Bundle bundle) {
		Loger.e("跳转类名-----" + cls);
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		startActivity(intent);

	}

	/**
	 * Wraps bundle in an empty Intent as the result data, which the caller gets when this activity
	 * finishes.
	 */
	@Override
	public void SetResult(int code, Bundle bundle) {
		Intent it = new Intent();
		it.putExtras(bundle);
		setResult(code, it);

	}

	/**
	 * Sets the dialog_load content again and shows the dialog only if it is hidden, so repeated
	 * calls do not stack.
	 */
	@Override
	public void startLoad(int layoutId) {
		dialog.setContentView(R.layout.dialog_load);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		// finishActivity runs before super.onDestroy, and the dialog is closed afterwards so it is
		// not left on a destroyed window.
		MyApplication.getInstance().finishActivity(this);
		super.onDestroy();
		stopLoad();
		if (mImmersionBar != null)
			mImmersionBar.destroy();
	}

	@Override
	public void stopLoad() {
		// Has no effect when the dialog is not showing.
		if (dialog.isShowing()) {
			dialog.dismiss();
			dialog.cancel();
		}
	}

	/**
	 * resultCode == RESULT_OK 时交给多选图片处理；
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For example, a picker closed with RESULT_CANCELED reaches only the superclass.
		if (resultCode == RESULT_OK) {
			GetMultiImagePresenter.getBaseActivityRequestCodeAndData(
					requestCode, data);
		}
	}

}
