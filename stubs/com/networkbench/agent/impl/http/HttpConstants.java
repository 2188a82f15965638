/*
 * Stand-in for the Tingyun agent's HttpConstants (com.networkbench.agent.impl.http), whose SDK no
 * registry here serves: the User-Agent the agent's own reports are sent with.
 */
package com.networkbench.agent.impl.http;

public final class HttpConstants {
    public static final String USER_AGENT = "TingyunAgent-Android";

    private HttpConstants() {
    }
}
