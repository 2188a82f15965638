/*
 * Stand-in for the Tingyun agent's HttpSender (com.networkbench.agent.impl.monitor), whose SDK no
 * registry here serves: sends one agent request over HttpURLConnection, with the timeout of the agent's
 * AgentConfig, and returns the answer's body. The URL comes from the request (the agent's server is
 * the setting described in util.HttpUtil). A failed connection throws AgentException("network"); an
 * answer with status 400 or more throws AgentException("server_error_" + status).
 */
package com.networkbench.agent.impl.monitor;

import android.content.Context;

import com.networkbench.agent.impl.http.HttpConstants;
import com.networkbench.agent.impl.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpSender {
    private static HttpSender instance;

    private HttpSender() {
    }

    public static synchronized HttpSender getInstance(Context context) {
        if (instance == null) {
            instance = new HttpSender();
        }
        return instance;
    }

    /** method 0 is a GET; any other method POSTs body (null sends an empty body). */
    public String send(String appKey, int method, String url, String body) throws AgentException {
        return request(url, method == 0 ? "GET" : "POST", appKey, "text/plain", method == 0 ? null : body == null ? "" : body);
    }

    public String sendPayload(String url, String payload) throws AgentException {
        return request(url, "POST", null, "application/json", payload == null ? "" : payload);
    }

    private String request(String url, String httpMethod, String appKey, String contentType, String body)
            throws AgentException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int timeout = AgentConfig.getInstance().getTimeout();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(httpMethod);
            connection.setRequestProperty("User-Agent", HttpConstants.USER_AGENT);
            if (appKey != null && appKey.length() > 0) {
                connection.setRequestProperty("X-License-Key", appKey);
            }
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new AgentException("server_error_" + status);
            }
            InputStream in = connection.getInputStream();
            try {
                return StreamUtil.readString(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new AgentException("network");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
