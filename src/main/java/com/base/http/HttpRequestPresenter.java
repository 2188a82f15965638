/*
 * Forwards GET and POST calls to the OkHttp helpers, passing the IHttpRequest given at
 * construction so its callbacks receive each result.
 */
package com.base.http;

import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.FormBody;

public class HttpRequestPresenter {
    IHttpRequest mIHttpRequst;

    public HttpRequestPresenter(IHttpRequest mIHttpRequst){
        this.mIHttpRequst = mIHttpRequst;
    }

    /**
     * type comes back as actionId on success; below 10086 the url is treated as a path on the base
     * address.
     */
    public void httpPostRequset(String url,FormBody.Builder builder,Class<?> mClass, SwipeRefreshLayout swipe, int type){
        OkHttp.PostRequset(mIHttpRequst,  url, builder, mClass, swipe,type);
    }

    public void httpGetRequset(String url,Class<?> mClass, SwipeRefreshLayout swipe, int type){
        OkHttp.GetRequset(mIHttpRequst,url, mClass, swipe, type);
    }
}
