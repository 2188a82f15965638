/*
 * Configures a given WebView for pages that need JavaScript and DOM storage, routes its link and
 * title callbacks to the listener, then loads the first page. Nothing is set on the web view until
 * initView runs, so call it once after construction.
 */
package com.mvp.presenter;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mvp.view.IMyWebView;

/**
 * Sets up a web view for the detail pages: links the page opens go to IMyWebView.getWebUrl, which
 * decides what to do with them, and the page title to getWebTitle.
 */
public class MyWebView {
    private WebView mWebView;
    private IMyWebView mListener;

    public MyWebView(Context context, WebView webView, IMyWebView listener) {
        this.mWebView = webView;
        this.mListener = listener;
    }

    /**
     * Loads the page at the url.
     */
    public void initView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes a page laid out for a wider screen zoom
        // out to fit the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mListener.getWebUrl(view, url);
                // Returning true stops the web view from following the link itself, so a tapped
                // link loads only if the listener loads it.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The superclass is called first and the title is then passed to the listener on
                // every title change.
                super.onReceivedTitle(view, title);
                mListener.getWebTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }
}
