/*
 * Shared contract for MVP views: toolbar and bar setup, toasts, image loading, logging, activity
 * navigation and results, a loading display, and HTTP GET and POST calls. Each HTTP call takes an
 * IHttpRequest handler, a class for the response, a SwipeRefreshLayout and a requestCode. A
 * presenter can drive any screen through these methods without knowing its concrete activity.
 */
package com.mvp.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.base.http.IHttpRequest;

import okhttp3.FormBody;

/**
 * MVP
 *
 */
public interface IBaseView {

    void initBar(String barTitle);

    void Toast(String msg);

    void ToastComment(String message);

    void LoadImage(ImageView img, String url, int width, int heigle);

    void LoadImage(ImageView img, String url);

    void Log(Object str);

    void Log(String tag, Object str);

    void StartActivity(Class<?> mClass);

    void StartActivity(Class<?> mClass, Bundle data);

    void StartActivityForResult(Class<?> cls, Bundle data, int requestCode);

    void StartActivityForResult(Class<?> cls, int requestCode);

    void SetResult(int resultCode, Bundle data);

    /**
     * layoutId picks the loading layout where an implementation has several.
     */
    void startLoad(int layoutId);

    /**
     * Counterpart of startLoad; it takes no layout id, so one call ends whichever loading layout
     * was shown.
     */
    void stopLoad();

    /**
     * The GET call takes no parameters beyond the url, while the POST call below takes a
     * FormBody.Builder for form fields.
     */
    void httpGetRequset(IHttpRequest iHttpRequest, String url, Class<?> calzz, SwipeRefreshLayout swipeRefreshLayout, int requestCode);

    void httpPostRequset(IHttpRequest iHttpRequest, String url, FormBody.Builder params, Class<?> className, SwipeRefreshLayout swipeRefreshLayout, int requestCode);

    /**
     * Each overload drops one argument from the right: first the right icon, then the title.
     */
    void initToolBar(Toolbar mToolbar, String title, ImageView iconRighter);

    void initToolBar(Toolbar mToolbar, String title);

    void initToolBar(Toolbar mToolbar);

}
