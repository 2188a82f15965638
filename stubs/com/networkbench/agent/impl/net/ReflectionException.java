/*
 * Stand-in for the Tingyun agent's ReflectionException (com.networkbench.agent.impl.net), whose SDK no
 * registry here serves: a field could not be found, read or written by reflection.
 */
package com.networkbench.agent.impl.net;

public class ReflectionException extends Exception {
    public ReflectionException(String message) {
        super(message);
    }

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
