/*
 * Callbacks that OkHttp invokes on the main thread to report request outcomes.
 */
package com.base.http;

import java.io.IOException;

import okhttp3.Request;

public interface IHttpRequest {

    void requestFailure(Request request, IOException e);

    void responseSucceed( int actionId,String response, Object mClass);
}
