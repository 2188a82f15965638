/*
 * Stand-in for the Tingyun agent's HarvestableArray (com.networkbench.agent.impl.harvest.type), whose
 * SDK no registry here serves: collected data that is reported as a JSON array.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonArray;

public abstract class HarvestableArray {
    public abstract JsonArray asJsonArray();
}
