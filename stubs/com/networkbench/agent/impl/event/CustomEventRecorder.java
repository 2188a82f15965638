/*
 * Stand-in for the Tingyun agent's CustomEventRecorder (com.networkbench.agent.impl.event), whose SDK
 * no registry here serves: the custom events waiting to be reported, written as a JSON array of their
 * own arrays.
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomEventRecorder extends HarvestableArray {
    private static final CustomEventRecorder INSTANCE = new CustomEventRecorder();

    private final Collection<TimedEvent> events = new CopyOnWriteArrayList<TimedEvent>();

    private CustomEventRecorder() {
    }

    public static CustomEventRecorder getInstance() {
        return INSTANCE;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray result = new JsonArray();
        for (TimedEvent event : events) {
            result.add(event.asJsonArray());
        }
        return result;
    }

    public boolean isEmpty() {
        return events.isEmpty();
    }

    public void clear() {
        events.clear();
    }
}
