/*
 * Stand-in for the Tingyun agent's BaseRequestTask (com.networkbench.agent.impl.monitor), whose SDK no
 * registry here serves: an AsyncTask that runs one agent request in the background. Its subclass
 * publishes (-1, error) when the request fails and then cancels itself; the callback, if any, hears of
 * that error or of the task's result.
 */
package com.networkbench.agent.impl.monitor;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BaseRequestTask extends AsyncTask<Object, Object, Object> {
    /** The app key the agent was started with, sent along with each request. */
    protected String appKey = AgentConfig.appKey;
    private final TaskCallback callback;

    public BaseRequestTask(Context context) {
        this(context, null);
    }

    public BaseRequestTask(Context context, TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (callback != null && values.length >= 2 && Integer.valueOf(-1).equals(values[0])) {
            callback.onError(values[1]);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
