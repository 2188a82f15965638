/*
 * Stand-in for RongCloud IMLib's Conversation model (io.rong.imlib.model), which no registry here
 * serves: one conversation with the user or group it is held with.
 */
package io.rong.imlib.model;

public class Conversation {
    private String targetId;

    public String getTargetId() {
        // Always null: nothing here sets it.
        return targetId;
    }

    public enum ConversationType {
        PRIVATE
    }
}
