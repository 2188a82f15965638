/*
 * Stand-in for the Tingyun agent's AgentLog (com.networkbench.agent.impl.logging), whose SDK no
 * registry here serves: the agent's log.
 */
package com.networkbench.agent.impl.logging;

public interface AgentLog {
    void warning(String message);

    void error(String message);

    void logException(String message, Throwable cause);
}
