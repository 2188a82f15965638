/*
 * Sends one RequestData through HttpSender on the task's background path and stores the reply on
 * that same object. Errors are reported through publishProgress with -1 and either a message or a
 * network marker, after which the task cancels itself.
 */
package com.networkbench.agent.impl.monitor;

import android.content.Context;

public class HttpRequestTask extends BaseRequestTask {

    private static final String TAG = "HttpAsyncTask";

    private Context context;

    public HttpRequestTask(Context context) {
        super(context);
        this.context = context;
    }

    public HttpRequestTask(Context context, TaskCallback callback) {
        super(context, callback);
        this.context = context;
    }

    protected RequestData executeRequest(Object... params) {
        RequestData data = (RequestData) params[0];
        Object originData = null;
        if (params.length >= 2) {
            originData = params[1];
        }
        try {
            // Null, cancelled or invalid data is returned untouched; only a null request on a
            // still-active task becomes an error, which the catch below reports.
            if (data == null || data.cancelled || !data.isValid()) {
                if (data == null && !isCancelled()) {
                    throw new AgentException("Request is null or cancelled!");
                }
                return data;
            }
            String url = data.getUrl();
            if (url == null && !isCancelled()) {
                return data;
            }
            // Method 2 sends the request payload; every other method goes through the generic send
            if (data.method != 2) {
                data.setResponse(HttpSender.getInstance(context).send(appKey, data.method, url, null));
            } else {
                data.setResponse(HttpSender.getInstance(context).sendPayload(url, data.payload));
            }
        } catch (AgentException e) {
            // Network keys publish a fresh AgentException keyed "network"; other keys publish the
            // message string looked up by toString.
            if (e.isNetworkError()) {
                publishProgress(-1,
                        new AgentException("network"));
            } else {
                publishProgress(-1, e.toString());

            }
            cancel(true);
        }
        return data;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return executeRequest(objects);
    }
}
