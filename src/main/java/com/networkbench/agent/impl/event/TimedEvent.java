/*
 * Holds a named, typed event with string-keyed attributes and a creation time, and flattens it for
 * harvesting into a four-slot JSON array of timestamp, name, type and an attributes object. The
 * timestamp is set at construction, and every field can be replaced through setters before
 * asJsonArray builds the array.
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimedEvent extends HarvestableArray {
    private String name;
    private String type;
    private HashMap<String, Object> attributes;
    private long timestamp;

    public TimedEvent(String name, String type, HashMap<String, Object> attributes) {
        this.name = name;
        this.type = type;
        this.attributes = attributes;
        // Whole seconds since the epoch, truncated: a clock reading of 12,999 ms gives 12.
        this.timestamp = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JsonArray asJsonArray() {

        JsonArray json = new JsonArray();



        json.add(new JsonPrimitive(getTimestamp())); // timestamp
        json.add(new JsonPrimitive(getName())); // name
        // A null type is replaced by an empty string and written back to the field, so the type
        // slot holds a string and later getType calls return "" as well.
        if (getType() == null)
            setType("");
        json.add(new JsonPrimitive(getType())); // type

        // Null or empty attributes still fill the fourth slot with an empty object, keeping the
        // array length at four.
        if (attributes == null || attributes.size() == 0) {
            json.add(new JsonObject());
            return json;
        }

        JsonObject jsonObj = new JsonObject();
        Iterator it = attributes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object obj = entry.getValue();

            // A null value is kept under its key as JSON null rather than dropped.
            if (obj == null) {
                jsonObj.add(key, null);
                continue;
            }

            // Non-null values are sent as their toString text, so an Integer 5 appears as the
            // string "5" rather than a number.
            jsonObj.add(key, new JsonPrimitive(obj.toString()));
        };

        json.add(jsonObj);

        return json;
    }

}
