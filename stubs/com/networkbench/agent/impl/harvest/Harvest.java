/*
 * Stand-in for the Tingyun agent's Harvest (com.networkbench.agent.impl.harvest), whose SDK no registry
 * here serves. The real agent learns from its server which data to collect; here that is the system
 * property tingyun.user_action (true turns user-action reports on; off when unset).
 */
package com.networkbench.agent.impl.harvest;

public final class Harvest {
    private Harvest() {
    }

    public static boolean isUser_action_enabled() {
        return Boolean.getBoolean("tingyun.user_action");
    }
}
