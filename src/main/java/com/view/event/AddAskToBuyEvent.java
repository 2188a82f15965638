/*
 * Immutable carrier for a single type string, set once and read by subscribers.
 */
package com.view.event;

/**
 * EventBus event posted after a buying request or supply offer was published; type "1" asks the lists to reload.
 */
public class AddAskToBuyEvent {
    private String type;

    public AddAskToBuyEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
