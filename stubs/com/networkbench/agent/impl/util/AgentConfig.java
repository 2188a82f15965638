/*
 * Stand-in for the Tingyun agent's util.AgentConfig (com.networkbench.agent.impl.util), whose SDK no
 * registry here serves: the app's licence key and the agent's token that reports carry. Both are
 * settings, the system properties tingyun.license_key and tingyun.token (empty when unset).
 */
package com.networkbench.agent.impl.util;

public final class AgentConfig {
    private static final AgentConfig INSTANCE = new AgentConfig();

    private AgentConfig() {
    }

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public String getLicenseKey() {
        return System.getProperty("tingyun.license_key", "");
    }

    public String getToken() {
        return System.getProperty("tingyun.token", "");
    }
}
