/*
 * Stand-in for the Tingyun agent's AgentLogManager (com.networkbench.agent.impl.logging), whose SDK no
 * registry here serves: hands out the agent's log, which writes to android.util.Log under the tag
 * "TingYun".
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public final class AgentLogManager {
    static final String TAG = "TingYun";

    private static final AgentLog LOG = new AgentLog() {
        @Override
        public void warning(String message) {
            Log.w(TAG, message);
        }

        @Override
        public void error(String message) {
            Log.e(TAG, message);
        }

        @Override
        public void logException(String message, Throwable cause) {
            Log.e(TAG, message, cause);
        }
    };

    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return LOG;
    }
}
