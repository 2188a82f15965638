/*
 * Immutable event holding one type string, fixed at construction, for subscribers.
 */
package com.view.event;

/**
 * EventBus event for the Mine tab; type "1" asks it to reload the member data.
 */
public class FragmentMy {
    private String type;

    public FragmentMy(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
