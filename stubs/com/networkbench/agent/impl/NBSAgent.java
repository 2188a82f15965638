/*
 * Stand-in for the Tingyun agent's NBSAgent (com.networkbench.agent.impl), whose SDK no registry here
 * serves; only what the agent's own first-commit files call: the version of the data format the
 * reports are written in.
 */
package com.networkbench.agent.impl;

public final class NBSAgent {
    private static final String DATA_VERSION = "1.0";

    private NBSAgent() {
    }

    public static String getDataVersion() {
        return DATA_VERSION;
    }
}
