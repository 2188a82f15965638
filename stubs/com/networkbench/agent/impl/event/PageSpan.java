/*
 * Stand-in for the Tingyun agent's PageSpan (com.networkbench.agent.impl.event), whose SDK no registry
 * here serves: the time a user spent on one page of a session, written as [pageName, duration].
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

public class PageSpan extends HarvestableArray {
    private final String pageName;
    private final int duration;

    public PageSpan(String pageName, int duration) {
        this.pageName = pageName;
        this.duration = duration;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray result = new JsonArray();
        result.add(new JsonPrimitive(pageName == null ? "" : pageName));
        result.add(new JsonPrimitive(duration));
        return result;
    }
}
