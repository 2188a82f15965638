/*
 * Sends GET and form POST requests asynchronously through one shared OkHttpClient with a 100 MB
 * disk cache, 15-second timeouts and two interceptors. Callers go through the static GetRequset or
 * PostRequset, which reach the lazily built singleton; a type below 10086 prefixes
 * Constant.APP_BASE_URL to the url. On a response, any SwipeRefreshLayout is stopped and the body
 * is read and logged. deliverDataSuccess then parses it on the main thread: code 40004 posts a
 * RefreshFriendCicleEvent instead of calling back, and any other JSON goes to responseSucceed with
 * the type as actionId. Transport errors, body read errors and non-JSON bodies reach
 * requestFailure through the same main-thread handler.
 */
package com.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.MyApplication;
import com.common.CommonUntil;
import com.common.Constant;
import com.custom.Loger;
import com.friendcicle.RefreshFriendCicleEvent;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttp {
    /**
     * Created lazily by getInstance; the constructor reads the cache directory from MyApplication,
     * so that instance must already exist.
     */
    private static OkHttp sOkHttpManager;

    /**
     * The constructor replaces this with a configured copy; the default client only serves as the
     * template for newBuilder.
     */
    private OkHttpClient mClient = new OkHttpClient();
    private Handler mHandler;

    /**
     * Holds the application context rather than the passed one, so no activity is kept alive by
     * the singleton.
     */
    private Context mContext;

    /**
     * Creates the singleton if needed and stores the application context on it.
     */
    public static void init(Context context) {
        OkHttp.getInstance().inits(context);
    }

    private void inits(Context context) {
        mContext = context.getApplicationContext();
    }

    private OkHttp() {
        File httpCacheDirectory = new File(MyApplication.getInstance().getApplicationContext().getCacheDir(), "rxCache");
        // 100 * 1024 * 1024 = 104,857,600 bytes is the maximum size of the rxCache directory.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);

        OkHttpClient.Builder b = mClient.newBuilder();
        b.connectTimeout(15, TimeUnit.SECONDS);
        b.readTimeout(15, TimeUnit.SECONDS);
        b.writeTimeout(15, TimeUnit.SECONDS);
        // NoNetInterceptor runs as an application interceptor on every call, including cache hits,
        // while NetInterceptor only sees exchanges that reach the network.
        b.cache(cache)
                .addInterceptor(new NoNetInterceptor())
                .addNetworkInterceptor(new NetInterceptor());
        mClient = b.build();

        // OkHttp runs callbacks on its worker threads; this main-looper handler moves all delivery
        // to the UI thread.
        mHandler = new Handler(Looper.getMainLooper());// in ui;
    }

    /**
     * Checks once without locking and again inside the lock, so that concurrent first callers
     * build only one instance.
     */
    public static OkHttp getInstance() {
        if (sOkHttpManager == null) {
            synchronized (OkHttp.class) {
                if (sOkHttpManager == null) {
                    sOkHttpManager = new OkHttp();
                }
            }
        }
        return sOkHttpManager;
    }

    public static void GetRequset(final IHttpRequest mIHttpRequst, String url, final Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.getInstance().initGet(mIHttpRequst, url, mClass, swipe,type);
    }

    private void initGet(final IHttpRequest mIHttpRequst, String url, final Class<?> mClass, final SwipeRefreshLayout swipe, final int type) {

        // A type such as 1 makes the url a relative path appended to APP_BASE_URL; a type of 10086
        // or higher uses it as a full address.
        if (type < 10086) {
            url = Constant.APP_BASE_URL + url;
        }
        final Request request = new Request.Builder().url(url).build();
        // Start time for the elapsed milliseconds shown in the end-of-request log line.
        final long startTime = System.currentTimeMillis();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Loger.e(e);
                deliverDataFailure(request, e, mIHttpRequst);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The refresh indicator is stopped only here; onFailure does not touch it.
                if (swipe != null) {
                    CommonUntil.setRefreshing(swipe, false);
                }
                String result = null;
                try {
                    // If reading the body fails, only failure is delivered.
                    result = response.body().string();
                } catch (IOException e) {
                    deliverDataFailure(request, e, mIHttpRequst);
                    return;
                }

                Loger.e("   \n");
                Loger.e("---------------------Request Log Start---------------------");
                Loger.e("| " + request.toString());
                Loger.e("| Response:" +result);
                // 毫秒 means milliseconds; the figure covers enqueue through body read and logging.
                Loger.e("---------------------Request Log End:"+ (System.currentTimeMillis()-startTime)+"毫秒---------------------");
                Loger.e("   \n");

                String finalResult = result;
                deliverDataSuccess(request, mIHttpRequst, finalResult, mClass, type);
            }
        });
    }

    /**
     * Posts to the main thread; with a null callback the error is dropped without notice.
     */
    private void deliverDataFailure(final Request request, final IOException e, final IHttpRequest mIHttpRequst) {
        mHandler.post(() -> {
            if (mIHttpRequst != null) {
                mIHttpRequst.requestFailure(request, e);
            }
        });
    }

    private void deliverDataSuccess(final Request request, final IHttpRequest mIHttpRequst, final String result, final Class<?> mClass, final int type) {
        mHandler.post(() -> {
            if (mIHttpRequst != null) {
                try {
                    // Non-JSON bodies throw here and are reported as a failure of the request.
                    JSONObject json = new JSONObject(result);
                    // optString turns a numeric 40004 into text, so it matches as well; a missing
                    // or different code goes to responseSucceed.
                    if ((json.optString("code")).equals("40004")) {
                        // For code 40004 neither callback runs; the event carries gotohome.
                        EventBus.getDefault().post(new RefreshFriendCicleEvent("gotohome"));
                    } else {
                        mIHttpRequst.responseSucceed(type, result, mClass);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mIHttpRequst.requestFailure(request, new IOException(e));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void PostRequset(final IHttpRequest mIHttpRequst, String url, FormBody.Builder builder, final Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.getInstance().initPost(mIHttpRequst, url, builder, mClass, swipe, type);
    }

    /**
     * @param type 小于10086时拼接基础地址
     */
    private void initPost(final IHttpRequest mIHttpRequst, String url, FormBody.Builder builder, final Class<?> mClass, final SwipeRefreshLayout swipe, final int type) {
        /**url拼接路径*/
        if (type < 10086) {
            url = Constant.APP_BASE_URL + url;
        }
        // The caller's builder is built here; a null builder throws before anything is enqueued.
        FormBody formBody = builder.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        final long startTime = System.currentTimeMillis();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Loger.e(e);
                deliverDataFailure(request, e, mIHttpRequst);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (swipe != null) {
                    CommonUntil.setRefreshing(swipe, false);
                }
                String result = null;
                // A body read error delivers failure and nothing else.
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    deliverDataFailure(request, e, mIHttpRequst);
                    return;
                }
                final String finalResult = result;
                try {
                    JSONObject json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Loger.e("   \n");
                Loger.e("---------------------Request Log Start---------------------");
                Loger.e("| " + request.toString());
                StringBuilder params = new StringBuilder();
                // The cast holds because initPost always sets a FormBody as the request body.
                FormBody body = (FormBody) request.body();
                // Example: fields a=1 and b=2 log as a=1,b=2; names and values appear in their
                // URL-encoded form.
                for (int i = 0; i < body.size(); i++) {
                    params.append((body.encodedName(i) + "=" + body.encodedValue(i)) + ",");
                }
                // Removes the trailing comma; an empty form leaves params empty and logs {}.
                if (params.length() > 0) {
                    params.delete(params.length() - 1, params.length());
                }
                Loger.e("| RequestParams:{" + params.toString() + "}");
                Loger.e("| Response:" + finalResult);
                Loger.e("---------------------Request Log End:" + (System.currentTimeMillis() - startTime) + "毫秒---------------------");
                Loger.e("   \n");

                deliverDataSuccess(request, mIHttpRequst, finalResult, mClass, type);
            }
        });
    }
}
