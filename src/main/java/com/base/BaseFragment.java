/*
 * Base for the app's support-library fragments, giving subclasses a loading dialog, a queued
 * custom toast, a dropdown menu popup, toolbar setup, and shortcuts for HTTP calls, logging, image
 * loading and activity launches. onAttach casts the host to BaseActivity and creates the loading
 * dialog, and the helpers then use that host through context. The menu popup is not built ahead of
 * time: initToolBar's click handler builds a new one on each press and shows it. onDestroy closes
 * any loading dialog that is still showing.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityMainHome;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.custom.CustomDialog;
import com.custom.Loger;

import io.rong.imkit.RongIM;

import okhttp3.FormBody;

import org.obvaren.dddc.R;

public abstract class BaseFragment extends Fragment {

    private ViewGroup viewGroup;
    private Dialog dialog;
    private PopupWindow mPopupWindow;
    /**
     * Host activity, cast in onAttach; any helper that uses it needs the fragment attached.
     */
    protected BaseActivity context;

    private Toast toast = null;
    /**
     * Bound to the looper of the thread that creates the fragment. Toast() sends to it, and only
     * what == 999 is handled.
     */
    private Handler toasthandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 999) {
                View view = null;
                // The Toast is created and configured only once: centered with 10 px offsets, a
                // 0.2 vertical margin and short duration.
                if (toast == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_toast);
                    textView.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.setMargin(0,0.2f);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }else{
                    view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_toast);
                    textView.setText(msg.getData().getString("info"));
                }
                toast.setView(view);
                toast.show();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        context = (BaseActivity) activity;
        initDialog();
    }

    /**
     * Touches outside the loading dialog do not dismiss it.
     */
    private void initDialog(){
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Makes a new popup on each call. The message entry opens the RongIM conversation list, home
     * launches ActivityMainHome, and the service entry asks before dialing. Each entry dismisses
     * the popup after it acts.
     */
    private void initViews(){
        View contentView = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建popupwindow
        mPopupWindow.setOutsideTouchable(true);//响应外部点击事件
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//响应外部点击事件，需要背景支持

        LinearLayout ll_message = (LinearLayout) contentView.findViewById(R.id.ll_message);
        LinearLayout ll_home = (LinearLayout) contentView.findViewById(R.id.ll_home);
        LinearLayout ll_kefu = (LinearLayout) contentView.findViewById(R.id.ll_kefu);

        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startConversationList(context);
                mPopupWindow.dismiss();
            }
        });

        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();
            }
        });

        ll_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is wired as the negative button and dials the number saved under the
                // preference key callphone. Cancel only closes the dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(context.getString(R.string.tips_callphone))
                        .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                CommonUntil.callPhone(context, LSharePreference.getInstance(context).getString("callphone").toString());
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).create();
                builder.create().show();
                mPopupWindow.dismiss();
            }
        });
    }

    protected void initToolBar(Toolbar toolbar,String title,ImageView more){
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(ContextCompat.getColor(context,R.color.app_text_bar));
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on every press, so mPopupWindow refers to the popup that is about to be
                // shown.
                initViews();
                mPopupWindow.showAsDropDown(v);
                boolean isShowing = mPopupWindow.isShowing();
            }
        });
    }

    /**
     * Delegates unchanged to the static OkHttp helper.
     */
    protected void httpPostRequset(IHttpRequest iHttpRequest,String url,FormBody.Builder requestBody,Class<?> cls,SwipeRefreshLayout swipeRefreshLayout,int type){
        OkHttp.PostRequset(iHttpRequest,url,requestBody,cls,swipeRefreshLayout,type);
    }

    protected void httpGetRequset(IHttpRequest iHttpRequest,String url,Class<?> cls,SwipeRefreshLayout swipeRefreshLayout,int type){
        OkHttp.GetRequset(iHttpRequest,url,cls,swipeRefreshLayout,type);
    }

    /**
     * Logs at error level under the tag LOG only when MyApplication.isLog is true; a null msg
     * becomes the text null.
     */
    protected void Log(Object msg){
        if(MyApplication.isLog)
            android.util.Log.e("LOG",""+msg);
    }

    protected void Log(String tag,Object msg){
        if(MyApplication.isLog)
            android.util.Log.e(tag,""+msg);
    }

    /**
     * Uses the toolbar in the host activity's layout, not one in this fragment's view. Its
     * navigation button finishes the activity.
     */
    protected void initBar(String title){
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.app_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Packs the text under info with what set to 999 and queues it for the handler.
     */
    protected void Toast(String msg){
        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("info",msg);
        message.setData(data);
        message.what = 999;
        toasthandler.sendMessage(message);
    }

    /**
     * Logs the target class through Loger, then starts it via the fragment. The ForResult variants
     * route their results to this fragment's onActivityResult.
     */
    protected void StartActivity(Class<?> className) {
        Loger.e("跳转类名-----"+className);
        Intent it = new Intent(context, className);
        startActivity(it);
    }

    protected void StartActivityForResult(Class<?> className, int requestCode) {
        Loger.e("跳转类名-----"+className);
        Intent it = new Intent(context, className);
        startActivityForResult(it, requestCode);
    }

    protected void StartActivityForResult(Class<?> className, Bundle data, int requestCode) {
        Loger.e("跳转类名-----"+className);
        Intent it = new Intent(context, className);
        it.putExtras(data);
        startActivityForResult(it, requestCode);
    }

    protected void StartActivity(Class<?> className, Bundle data) {
        Loger.e("跳转类名-----"+className);
        Intent it = new Intent(context, className);
        it.putExtras(data);
        startActivity(it);
    }

    /**
     * Sets the result on the host activity, using the first argument as the result code.
     */
    protected void SetResult(int requetcode, Bundle Data) {
        Intent it = new Intent();
        it.putExtras(Data);
        context.setResult(requetcode, it);
    }

    /**
     * Creates a new ImageLoad on each call.
     */
    protected void LoadImage(ImageView iv, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(iv, url);
    }

    protected void LoadImage(ImageView iv, String url, int width, int height) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(iv, url, width, height);
    }

    /**
     * Reapplies the layout on each call but shows the dialog only when it is hidden.
     */
    public void startLoad(int rotate) {
        dialog.setContentView(R.layout.dialog_load);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void stopLoad() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog left open so it does not remain after the fragment is
        // destroyed. The call is virtual, so a subclass that redefines stopLoad, as
        // BaseCompanyFragment does, closes its own dialog instead.
        stopLoad();
    }
}
