/*
 * Stand-in for the Tingyun agent's LogUtil (com.networkbench.agent.impl.logging), whose SDK no registry
 * here serves: the agent's debug trace, written to android.util.Log under the tag "TingYun".
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(AgentLogManager.TAG, message);
    }
}
