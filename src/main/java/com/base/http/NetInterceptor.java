/*
 * Network interceptor that, while a connection is reported, rewrites response caching headers so
 * the disk cache may reuse a response for one second.
 */
package com.base.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {

    public NetInterceptor(){}

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // When NetUtil reports no connection, the response passes through with its headers
        // unchanged.
        if (NetUtil.isNetworkConnected()){
            Log.e("jdoe","print");
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 1)
                    .build();
        }else{
            return chain.proceed(request);
        }
    }
}
