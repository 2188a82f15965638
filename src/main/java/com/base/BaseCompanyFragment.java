/*
 * Base for fragments that color their own page and give subclasses a loading dialog, a queued
 * custom toast, a dropdown menu popup, toolbar setup, and shortcuts for HTTP calls, logging, image
 * loading and activity launches. It extends BaseFragment but redeclares its private state and most
 * of its helpers, so subclass calls reach the versions here. onAttach creates the loading dialog
 * from the host, which must be a BaseActivity. onActivityCreated then builds the popup once, and
 * initToolBar only wires a button to show it. The scroll-delegate and fling-over interfaces of the
 * scrollable library are declared here, but their methods are left to subclasses.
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

import io.rong.imkit.RongIM;

import okhttp3.FormBody;

import org.obvaren.dddc.R;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class BaseCompanyFragment extends BaseFragment implements CanScrollVerticallyDelegate,OnFlingOverListener {

    /**
     * Argument key for a color int; getColor reads it and onViewCreated paints it as the page
     * background.
     */
    static final String ARG_COLOR = "arg.Color";

    /**
     * Host activity, set by the cast in onAttach; it is null before attach, so every helper that
     * uses it needs the fragment attached.
     */
    protected BaseActivity context;
    /**
     * Loading dialog, created in onAttach and reused by startLoad and stopLoad for the fragment's
     * whole life.
     */
    private Dialog dialog;
    private PopupWindow mPopupWindow;
    private ViewGroup viewGroup;

    /**
     * Created on the first message and reused for every later one.
     */
    private Toast toast = null;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; Toast() can send from any thread while inflation and show happen here. Only
     * what == 999 is handled.
     */
    private Handler toasthandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 999) {
                View view = null;
                // On the first message the layout is inflated and the Toast is set up once:
                // centered with 10 px offsets, a 0.2 vertical margin and short duration.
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

    /**
     * Unchecked cast to whatever type the caller assigns, so a wrong target type fails with
     * ClassCastException at the call site.
     */
    protected <V> V findView(View v, int id) {
        return (V) v.findViewById(id);
    }

    /**
     * Needs arguments that carry ARG_COLOR: a null Bundle throws here, and a missing key gives 0,
     * which is a fully transparent color.
     */
    protected int getColor() {
        return getArguments().getInt(ARG_COLOR);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(getColor());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity. The super call has already
        // run BaseFragment's own cast and dialog setup; this one builds this class's dialog.
        this.context = (BaseActivity) activity;
        initDialog();
    }

    /**
     * Uses the dialog_load style and ignores touches outside, so tapping around the dialog does
     * not close it.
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
        // The popup is built only here, and initToolBar's click handler just shows it, so that
        // handler relies on this step having run first.
        initViews();
    }

    /**
     * Builds the menu popup with three entries: the message list, the home screen, and a
     * confirmation before calling service. Each entry dismisses the popup after it acts.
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
                // Opens the RongIM conversation list with the host activity.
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
                // preference key callphone. Cancel is the positive button and only closes the
                // dialog.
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

    /**
     * Colors and titles the given toolbar and makes the more view open the popup anchored below
     * it.
     */
    protected void initToolBar(Toolbar toolbar,String title,ImageView more){
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(ContextCompat.getColor(context,R.color.app_text_bar));
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.showAsDropDown(v);
                boolean isShowing = mPopupWindow.isShowing();
            }
        });
    }

    /**
     * Passes everything unchanged to the static OkHttp helper, including the refresh layout and
     * type for it to use.
     */
    protected void httpPostRequset(IHttpRequest iHttpRequest,String url,FormBody.Builder requestBody,Class<?> cls,SwipeRefreshLayout swipeRefreshLayout,int type){
        OkHttp.PostRequset(iHttpRequest,url,requestBody,cls,swipeRefreshLayout,type);
    }

    protected void httpGetRequset(IHttpRequest iHttpRequest,String url,Class<?> cls,SwipeRefreshLayout swipeRefreshLayout,int type){
        OkHttp.GetRequset(iHttpRequest,url,cls,swipeRefreshLayout,type);
    }

    /**
     * Writes at error level under the tag LOG only when MyApplication.isLog is true; the string
     * concatenation turns a null msg into the text null.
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
     * Works on the toolbar found in the host activity's layout by R.id.toolbar, not in this
     * fragment's view. The navigation button finishes the activity.
     */
    protected void initBar(String title){
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Wraps the text in a Bundle under info with what set to 999, the two values the handler
     * checks. It queues the message instead of showing the toast directly.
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
     * Intents are started through the fragment, so the ForResult variants deliver their results to
     * this fragment's onActivityResult.
     */
    protected void StartActivity(Class<?> className) {
        Intent it = new Intent(context, className);
        startActivity(it);
    }

    protected void StartActivityForResult(Class<?> className, int requestCode) {
        Intent it = new Intent(context, className);
        startActivityForResult(it, requestCode);
    }

    protected void StartActivityForResult(Class<?> className, Bundle data, int requestCode) {
        Intent it = new Intent(context, className);
        it.putExtras(data);
        startActivityForResult(it, requestCode);
    }

    protected void StartActivity(Class<?> className, Bundle data) {
        Intent it = new Intent(context, className);
        it.putExtras(data);
        startActivity(it);
    }

    /**
     * Sets the result on the host activity, where it takes effect when that activity finishes.
     */
    protected void SetResult(int resultCode, Bundle Data) {
        Intent it = new Intent();
        it.putExtras(Data);
        context.setResult(resultCode, it);
    }

    /**
     * Builds a new ImageLoad for every call; the sized overload also passes width and height on to
     * displayImage.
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
     * Resets the content layout on every call but shows the dialog only when it is hidden, so
     * repeated calls do not open a second one.
     */
    public void startLoad(int rotate) {
        dialog.setContentView(R.layout.dialog_load);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog is not showing. BaseFragment.onDestroy calls stopLoad, and that
     * call reaches this override.
     */
    public void stopLoad() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

}
