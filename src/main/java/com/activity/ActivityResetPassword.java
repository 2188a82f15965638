/*
 * Lets a signed-in user change their password by posting the stored token with the old, new and
 * confirmation fields to the reset endpoint. The reply's hint is shown whether or not the change
 * succeeded, and only a code of "40000" closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityResetPasswordBinding;

/**
 * 类描述：重置密码
 */
public class ActivityResetPassword extends BaseActivity implements IHttpRequest {
    private ActivityResetPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_reset_password);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    /**
     * 事件监听
     */
    private void initClick() {
        //提交
        mBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 提交修改密码
     */
    private void submit() {
        final FormBody.Builder body = new FormBody.Builder();
        body.add("token", UserUntil.getToken(context));
        // Field values are sent exactly as typed, with no trimming or local checks.
        body.add("password", mBinding.loginPwdOld.getText().toString());
        body.add("new_psd", mBinding.loginPwdNew.getText().toString());
        body.add("again_new_psd", mBinding.loginPwdNewConfirm.getText().toString());
        // The loader is stopped in both responseSucceed and requestFailure.
        startLoad(1);
        httpPostRequset(this, "apps/login/reset_password", body, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        stopLoad();
        try {
            JSONObject result = new JSONObject(response);
            // The code is compared as a string; optString turns a numeric 40000 into "40000", so
            // both a number and a string in the reply match.
            if (result.optString("code").equals("40000")) {
                Toast(result.optString("hint"));
                finish();
            } else {
                Toast(result.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // A network failure shows a fixed message and keeps the screen open for another try.
        Toast("网络异常");
    }
}
