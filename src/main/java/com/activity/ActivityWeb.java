/*
 * Shows a web page from the "url" extra through MyWebView, which reports the page title and the
 * links that are opened back through IMyWebView. The toolbar keeps the "title" extra if one was
 * given, and takes the page's own title otherwise. Leaving the page, by the toolbar or by back
 * after the web history runs out, goes through close(), which opens the home screen first when
 * guideurl is "guideurl".
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.mvp.presenter.MyWebView;
import com.mvp.view.IMyWebView;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityWebBinding;

/**
 * 网页：打开 url，标题取 title，没有时取网页自己的标题；
 * guideurl 为 "guideurl"（从启动广告进来）时，离开后进入首页
 */
public class ActivityWeb extends BaseActivity implements IMyWebView {
    private ActivityWebBinding binding;
    private String url = "";
    private String title = "";
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", "");
            title = bundle.getString("title", "");
            guideurl = bundle.getString("guideurl", "");
        }
        initToolBar();
        // MyWebView drives the page and calls getWebTitle and getWebUrl on this activity.
        new MyWebView(context, binding.webView, this).initView(url);
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setTitle(title);
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void getWebTitle(String webTitle) {
        // The page title is used only when the caller gave no title, so a given title is never
        // replaced.
        if (CommonUntil.isEmpty(title)) {
            binding.toolbar.setTitle(webTitle);
        }
    }

    @Override
    public void getWebUrl(WebView webView, String url) {
        // Phone links open the dialer; every other link loads in this page.
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            // Other links load in this same WebView, so they join its history and back returns
            // through them.
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the web history, and only closes the screen once there is
        // nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            close();
        }
    }

    private void close() {
        // The home screen is opened before finish(), so leaving a page reached from the start
        // advert does not leave the user with no screen.
        if (guideurl.equals("guideurl")) {
            StartActivity(ActivityMainHome.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() so it is released while the activity
        // is still being torn down.
        binding.webView.destroy();
        super.onDestroy();
    }
}
