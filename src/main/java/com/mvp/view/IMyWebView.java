/*
 * Callbacks that pass a page title, or a WebView with a url, to the listener.
 */
package com.mvp.view;

import android.webkit.WebView;

/**
 * MVP
 *
 */

public interface IMyWebView {
    void getWebTitle(String webTitle);
    void getWebUrl(WebView webView, String url);

}
