/*
 * Stand-in for the Tingyun agent's RequestData (com.networkbench.agent.impl.monitor), whose SDK no
 * registry here serves: one request of the agent to its server and the answer it got. method 2 posts
 * the payload as JSON; any other method goes through HttpSender.send (0 is a GET, others a POST).
 */
package com.networkbench.agent.impl.monitor;

public class RequestData {
    public int method;
    public String payload;
    public boolean cancelled;
    private final String url;
    private String response;

    public RequestData(int method, String url, String payload) {
        this.method = method;
        this.url = url;
        this.payload = payload;
    }

    public boolean isValid() {
        return url != null && url.length() > 0;
    }

    public String getUrl() {
        return url;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
