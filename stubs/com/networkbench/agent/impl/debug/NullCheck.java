/*
 * Stand-in for the Tingyun agent's NullCheck (com.networkbench.agent.impl.debug), whose SDK no registry
 * here serves: notes in the agent's debug trace where a value turned out null, and lets the caller go on.
 */
package com.networkbench.agent.impl.debug;

import com.networkbench.agent.impl.logging.LogUtil;

public final class NullCheck {
    private NullCheck() {
    }

    public static void check(Object value) {
        if (value == null) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            LogUtil.log("null value at " + (stack.length > 1 ? stack[1] : "unknown place"));
        }
    }
}
