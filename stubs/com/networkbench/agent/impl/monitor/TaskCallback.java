/*
 * Stand-in for the Tingyun agent's TaskCallback (com.networkbench.agent.impl.monitor), whose SDK no
 * registry here serves: told how a BaseRequestTask ended, with its result (the RequestData) or with the
 * error it published (an AgentException or a message).
 */
package com.networkbench.agent.impl.monitor;

public interface TaskCallback {
    void onResult(Object result);

    void onError(Object error);
}
