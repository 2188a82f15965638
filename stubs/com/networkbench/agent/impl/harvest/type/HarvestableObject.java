/*
 * Stand-in for the Tingyun agent's HarvestableObject (com.networkbench.agent.impl.harvest.type), whose
 * SDK no registry here serves: collected data that is reported as a JSON object.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonObject;

public abstract class HarvestableObject {
    public abstract JsonObject asJsonObject();
}
