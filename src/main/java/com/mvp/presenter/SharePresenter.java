/*
 * Builds and shows a share dialog for a titled link and sends it to the target the user picks.
 * initShare and initShareMini each store the title, text, link and thumbnail in fields, inflate
 * the item_share layout and wire click handlers that read those fields only when tapped, so the
 * latest call decides what any open dialog shares. WeChat chat, WeChat Moments and QQ taps go
 * through the Umeng ShareAction, with umShareListener reporting the outcome; the copy entry puts
 * the link on the clipboard and the Sina entry hands off to the IShare callback. In initShareMini
 * the llQZINE entry instead loads a thumbnail into bmp, downloading it on a background task when a
 * URL is given, and then sends a WeChat mini program message through sendMiniProgram.
 */
package com.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.LSharePreference;
import com.custom.Loger;
import com.mvp.view.IShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

import org.obvaren.dddc.R;

/**
 * Extends BaseActivity so it can forward onActivityResult to the share SDK, but its dialogs are
 * drawn on the Activity passed to the constructor, not on itself.
 */
public class SharePresenter extends BaseActivity {
    /**
     * Same object as mContext, cast once so ShareAction and the window manager lookups get an
     * Activity.
     */
    private Activity mActivity;
    private Context mContext;
    private Dialog mDialog;

    /**
     * Thumbnail shared by every Umeng share handler; rebuilt on each initShare or initShareMini
     * call.
     */
    private UMImage image = null;
    private String mShareUrl = "";
    private String mShareTitle = "";
    private String mShareContent = "";
    /**
     * Left null by the one-argument constructor, yet the Sina entry's click handler calls it
     * directly.
     */
    private IShare mInformationsShare = null;
    private ViewGroup dialogView = null;
    /**
     * Set only by initShareMini; the mini program entry uses them to load the thumbnail and pick
     * the page.
     */
    private String shareimage;
    private String miniPage;


    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public SharePresenter(Context mContext) {
        this.mContext = mContext;
        mActivity = (Activity) mContext;
    }


    /**
     * Use this form when the Sina entry can be visible, since its handler needs a non-null IShare.
     */
    public SharePresenter(Context mContext, IShare mInformationsShare) {
        this.mContext = mContext;
        mActivity = (Activity) mContext;
        this.mInformationsShare = mInformationsShare;
    }

    /**
     * imageUrl must be non-null: equals is called on it, and an empty string selects the bundled
     * logo instead of a remote image.
     */
    public void initShare(final String mShareTitle, final String mShareContent,
                          final String mShareUrl, final String imageUrl,boolean isShowSina) {
        this.mShareTitle = mShareTitle;
        this.mShareContent = mShareContent;
        this.mShareUrl = mShareUrl;
        if (imageUrl.equals("")) {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
        } else {
            image = new UMImage(mContext, imageUrl);//远程网络

        }

        // Uses the transparent frame style and a full-width, wrap-content content view so the
        // panel spans the screen.
        mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_share, null);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams
                (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        Window window = mDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        // The vertical offset is the display height in pixels, for example 1920 on a
        // 1920-pixel-tall screen, and is applied through onWindowAttributesChanged rather than
        // setAttributes.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        mDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        mDialog.setCanceledOnTouchOutside(true);
        LinearLayout llWEIXIN = dialogView.findViewById(R.id.llWEIXIN);
        LinearLayout llWEIXIN_CIRCLE = dialogView.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout LLQQ = dialogView.findViewById(R.id.LLQQ);
        LinearLayout llQZINE = dialogView.findViewById(R.id.llQZINE);
        LinearLayout llSINA = dialogView.findViewById(R.id.llSINA);
        LinearLayout llCopy = dialogView.findViewById(R.id.llCopy);
        LinearLayout llClose = dialogView.findViewById(R.id.ll_close);
        // QQ and llQZINE are hidden here, so the visible entries are WeChat, Moments, copy, close,
        // cancel and, when isShowSina is true, Sina.
        LLQQ.setVisibility(View.GONE);
        llQZINE.setVisibility(View.GONE);
        llQZINE.setVisibility(View.GONE);

        if(!isShowSina){
            llSINA.setVisibility(View.GONE);
        }

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        // Fields are read when tapped, not when wired. A space is appended to title and
        // description, so an empty title reaches the SDK as a single space.
        llWEIXIN.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.mShareUrl);
            web.setTitle(this.mShareTitle + " ");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(this.mShareContent + " ");//描述

            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
            mDialog.dismiss();
        });


        llWEIXIN_CIRCLE.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.mShareUrl);
            web.setTitle(this.mShareTitle + " ");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(this.mShareContent + " ");//描述

            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
            mDialog.dismiss();
        });

        LLQQ.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.mShareUrl);
            web.setTitle(this.mShareTitle + " ");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(this.mShareContent + " ");//描述

            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
            mDialog.dismiss();
        });


        llQZINE.setOnClickListener(v -> {
        });

        // Does not share anything itself; it hands control to the IShare callback and closes the
        // dialog.
        llSINA.setOnClickListener(v -> {
            mInformationsShare.shareIndustryCircle();
            mDialog.dismiss();
        });

        // Copies only the link, not the title or text, then confirms with a toast.
        llCopy.setOnClickListener(v -> {
            CommonUntil.copy(this.mShareUrl, mContext);
            CommonUntil.Toast(mContext, mContext.getString(R.string.tips_copy_success));
            mDialog.dismiss();
        });


        // Cancel, close and a touch outside the panel all dismiss without any callback.
        btnCancel.setOnClickListener(v -> mDialog.dismiss());
        llClose.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }



    /**
     * Same sheet as initShare, plus a WeChat mini program entry; shareimage must be non-null
     * because equals is called on it here and again in the click handler.
     */
    public void initShareMini(final String mShareTitle,
                              final String mShareContent,
                              final String mShareUrl,
                              final String shareimage,
                              boolean showSINA,
                              String miniPage) {
        this.mShareTitle = mShareTitle;
        this.mShareContent = mShareContent;
        this.mShareUrl = mShareUrl;
        this.shareimage = shareimage;
        this.miniPage = miniPage;

        if (shareimage.equals("")) {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
        } else {
            image = new UMImage(mContext, shareimage);//远程网络
        }

        // Default dialog style, centred, with width set from Constant.WIDTH below instead of
        // full-screen bottom placement.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();// 获得对话框的布局参数
        // Constant.WIDTH is a fraction of the display width: at 0.8 on a 1080-pixel display the
        // dialog is 864 pixels wide; exactly 1.0 takes the full width. Both branches centre the
        // window.
        if (Constant.WIDTH == 1.0) {
            p.width = display.getWidth();
            window.setGravity(Gravity.CENTER);
        } else {
            p.width = (int) (display.getWidth() * Constant.WIDTH);
            window.setGravity(Gravity.CENTER);
        }
        // Both notifies the dialog and writes the attributes back to the window so the new width
        // takes effect.
        mDialog.onWindowAttributesChanged(p);
        window.setAttributes(p);


        LinearLayout llWEIXIN = (LinearLayout) view.findViewById(R.id.llWEIXIN);
        LinearLayout llWEIXIN_CIRCLE = (LinearLayout) view.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout LLQQ = (LinearLayout) view.findViewById(R.id.LLQQ);
        LinearLayout llQZINE = (LinearLayout) view.findViewById(R.id.llQZINE);
        LinearLayout llSINA = (LinearLayout) view.findViewById(R.id.llSINA);
        LinearLayout llCopy = (LinearLayout) view.findViewById(R.id.llCopy);
        LLQQ.setVisibility(View.GONE);
        llQZINE.setVisibility(View.GONE);

        if(!showSINA){
            llSINA.setVisibility(View.GONE);
        }

        // Templates "3" and "4" hide Sina even when showSINA is true; the stored index_template
        // string must be non-null for equals to run.
        if(LSharePreference.getInstance(mContext).getString("index_template").equals("3") ||
                LSharePreference.getInstance(mContext).getString("index_template").equals("4")){
            llSINA.setVisibility(View.GONE);
        }

        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        llWEIXIN.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.mShareUrl);
            web.setTitle(this.mShareTitle + " ");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(this.mShareContent + " ");//描述

            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
            mDialog.dismiss();
        });

        llWEIXIN_CIRCLE.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.mShareUrl);
            web.setTitle(this.mShareTitle + " ");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(this.mShareContent + " ");//描述

            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
            mDialog.dismiss();
        });

        LLQQ.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.mShareUrl);
            web.setTitle(this.mShareTitle + " ");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(this.mShareContent + " ");//描述

            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
            mDialog.dismiss();
        });

        // Read once while building the dialog; a later change to the stored ID does not reach this
        // dialog's handler.
        String miniProgramID = LSharePreference.getInstance(mContext).getString("miniProgramID");
        //根据开关判断是否显示小程序
        if(LSharePreference.getInstance(mContext).getInt("miniProgramS") == 1){
            llQZINE.setVisibility(View.VISIBLE);
        }

        // With no image URL the logo is decoded on the main thread and sent at once; otherwise the
        // send waits for the download to finish.
        llQZINE.setOnClickListener(v -> {
            if (shareimage.equals("")) {
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo);
                sendMiniProgram(miniPage, miniProgramID);
                return;
            }
            // The download runs off the main thread; the callback stores the result in bmp before
            // calling sendMiniProgram, which needs bmp to be set.
            new DownloadUrlBitmap(new SharePresenter.BitmapCall() {
                @Override
                public void getBitmap(Bitmap bmp) {
                    SharePresenter.this.bmp = bmp;
                    sendMiniProgram(miniPage, miniProgramID);
                }
            }).execute(shareimage);
        });
        llSINA.setOnClickListener(v -> {
            mInformationsShare.shareIndustryCircle();
            mDialog.dismiss();
        });

        llCopy.setOnClickListener(v -> {
            CommonUntil.copy(this.mShareUrl, mContext);
            CommonUntil.Toast(mContext, mContext.getString(R.string.tips_copy_success));
            mDialog.dismiss();
        });


        btnCancel.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * Hand-off between the mini program click handler and sendMiniProgram; sendMiniProgram
     * recycles it after scaling.
     */
    Bitmap bmp = null;

    /**
     * Fetches one image URL on a worker thread and reports the decoded Bitmap back on the main
     * thread through BitmapCall.
     */
    private class DownloadUrlBitmap extends AsyncTask<String, Void, Bitmap> {
        SharePresenter.BitmapCall mBitmapCall;

        public DownloadUrlBitmap(SharePresenter.BitmapCall call) {
            mBitmapCall = call;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadImageFromNetwork(params[0]);
        }


        /**
         * Runs on the main thread, so the callback may touch the dialog; a null bitmap skips the
         * callback, so no mini program message is sent.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                Loger.e("aaa DownloadUrlBitmap onPostExecute line:352 ");
                mBitmapCall.getBitmap(bitmap);
            }
            //必须要用主线程返回
        }
    }

    /**
     * Wraps the stored link, title and text into a WeChat mini program message with a 150x150 PNG
     * thumbnail and sends it to a chat.
     */
    private void sendMiniProgram(String page, String miniId) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = mShareUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = miniId;// 小程序原始id
        // An empty or null page leaves path unset, so the mini program opens on its default page.
        if (!TextUtils.isEmpty(page)) {
            miniProgramObj.path = page;//小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mShareTitle;
        msg.description = mShareContent;
        // The scale ignores aspect ratio: a 600x300 image becomes 150x150 and is stretched.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // createScaledBitmap may hand back the source itself when it is already 150x150
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        // Passing true recycles the thumbnail once its PNG bytes are captured, so neither bitmap
        // is usable after this point.
        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        // A new IWXAPI is created on every send; the dialog closes right after the request is
        // handed over, whatever WeChat does next.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
        mDialog.dismiss();
    }

    /**
     * Shared by all Umeng share actions; only success and error show a toast, while start and
     * cancel do nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUntil.Toast(mContext, mContext.getString(R.string.tips_share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUntil.Toast(mContext, mContext.getString(R.string.tips_share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Passes results on to UMShareAPI after the base handling so the share SDK can complete its
     * callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback the download task uses to return a non-null Bitmap on the main thread.
     */
    interface BitmapCall {
        void getBitmap(Bitmap bmp);
    }

    /**
     * Returns simpleNetworkImage's result unchanged; a null result is only logged.
     */
    private Bitmap loadImageFromNetwork(String imageUrl) {
        Bitmap drawable = null;
        drawable = simpleNetworkImage(imageUrl);

        if (drawable == null) {
            Log.i("aaa", "bitmap is null");
        }
        return drawable;
    }

    /**
     * Blocking network call, so it must not run on the main thread. A malformed URL or read
     * failure is an IOException and yields null, as does data BitmapFactory cannot decode.
     */
    public Bitmap simpleNetworkImage(String uri) {

        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(uri);
            bitmap = BitmapFactory.decodeStream(myFileUrl.openStream());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Bitmap转换为Byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes as PNG, which is lossless, so the quality value of 100 has no effect; with
        // needRecycle true the caller's bitmap is recycled once its bytes are in the stream.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // Safe after recycling because the bytes were already written; closing a
        // ByteArrayOutputStream has no effect, so the catch only guards the declared exception.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
