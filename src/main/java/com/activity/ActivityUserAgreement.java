/*
 * Loads the registration agreement from apps/register/agreement and shows its HTML body in a
 * WebView. The server's title replaces the fixed toolbar title when it is not empty. Any code
 * other than 40000 only shows the hint.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityUserAgreementBinding;

/**
 * 用户注册协议：协议正文（HTML）由服务器给出
 */
public class ActivityUserAgreement extends BaseActivity implements IHttpRequest {
    private ActivityUserAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
        initToolBar(binding.toolbar, "用户注册协议");
        // Sets the default text encoding of the WebView to UTF-8 for the HTML the server returns.
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The request starts right away; stopLoad in both callbacks ends the loading state.
        startLoad(1);
        httpGetRequset(this, "apps/register/agreement", null, null, 0);
    }

    @Override
    public void responseSucceed(int code, String response, Object object) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(response);
            // Here the code is compared as an int, so a code of 40000 sent as a number or as a
            // string both match.
            if (json.optInt("code") == 40000) {
                // getJSONObject throws when "list" is missing, and the catch then leaves the page
                // blank.
                JSONObject list = json.getJSONObject("list");
                if (!CommonUntil.isEmpty(list.optString("title"))) {
                    binding.toolbar.setTitle(list.optString("title"));
                }
                // Content is loaded with a null base URL, so relative links in the HTML have
                // nothing to resolve against.
                binding.webView.loadDataWithBaseURL(null, list.optString("content"), "text/html", "utf-8", null);
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络出错");
    }
}
