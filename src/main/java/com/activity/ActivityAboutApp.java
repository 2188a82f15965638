package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.AboutAppEntity;
import com.friendcicle.RefreshFriendCicleEvent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityActivityAboutAppBinding;

public class ActivityAboutApp extends BaseActivity {

    private ActivityActivityAboutAppBinding mBinding = null;

    /**
     * Created empty with the activity and replaced only by a successful about response; click
     * handlers read whichever instance is current at click time.
     */
    private AboutAppEntity mAboutAppEntity = new AboutAppEntity();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
        initToolBar(mBinding.toolbar);
        initData();
        initClick();
    }

    private void initData() {
        // The version label is the localized "version" text followed directly by the installed
        // version name.
        mBinding.tvVersion.setText(getString(R.string.version)+ CommonUntil.getVersionName(context));
        // Relative path with the current user's token appended as the only query parameter.
        String requestUrl = "apps/member/about?"+"token="+ UserUntil.getToken(context);
        Log("url:" + requestUrl);
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int what, String result, Object tag) {
                Log("json:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the string code "40000" is applied. getString throws JSONException when
                    // "code" is missing, and that is caught below, so entity and views stay
                    // unchanged.
                    if (object.getString("code").equals("40000")) {
                        mAboutAppEntity = JSON.parseObject(result, AboutAppEntity.class);
                        // The views are not touched here; message 1 hands the work to the handler,
                        // which was created with the activity.
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, requestUrl,null,null,0);
    }

    private void initClick() {
        mBinding.rvguide.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            // The advertisement screen is opened with "guide" under the "stringurl" key.
            bundle.putString("stringurl", "guide");
            StartActivity(ActivityAdvertisement.class, bundle);
        });
        mBinding.aboutUs.setOnClickListener(v -> {
            // Uses the web address from the latest loaded entity, passed to the web screen under
            // "url".
            String url = mAboutAppEntity.getList().getAbout_weburl();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            StartActivity(ActivityWeb.class, bundle);
        });
        mBinding.customerTel.setOnClickListener((v) -> {
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(getString(R.string.tips_callphone))
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        // ACTION_CALL dials without a second confirmation and needs the CALL_PHONE
                        // permission at run time.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The dial URI is the tips_tel string followed by the loaded telephone
                        // number.
                        Uri data = Uri.parse(getString(R.string.tips_tel) + mAboutAppEntity.getList().getTelephone());
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                    });
            builder.setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create();
            builder.create().show();
        });
        mBinding.btnOutLogin.setOnClickListener((v) -> {
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(getString(R.string.tips_loginout))
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                        // Logout order: end the IM session, clear local login data, open the home
                        // screen, post "home_finish" to subscribers, then finish this screen.
                        RongIM.getInstance().logout();
                        UserUntil.OutLogin(context);
                        StartActivity(ActivityMainHome.class);
                        EventBus.getDefault().post(new RefreshFriendCicleEvent("home_finish"));
                        finish();
                        dialog.dismiss();
                    });
            builder.setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create();
            builder.create().show();
        });
        mBinding.feedback.setOnClickListener((v) -> {
            StartActivity(ActivityFeedBack.class);
        });
    }

    /**
     * Handles only what == 1, sent after a successful about response; any other message is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.customerTelephone.setText(mAboutAppEntity.getList().getTelephone());
                mBinding.tvCopyright.setText(mAboutAppEntity.getList().getCopyright());
            }
        }
    };

}
