/*
 * Stand-in for the JsonObject of the Gson copy that the Tingyun agent bundles
 * (com.networkbench.com.google.gson), which no registry here serves: hands on to Gson 2.8.9's JsonObject.
 */
package com.networkbench.com.google.gson;

public final class JsonObject extends JsonElement {

    public JsonObject() {
        super(new com.google.gson.JsonObject());
    }

    /** A null value is kept as JSON null under its name. */
    public void add(String property, JsonElement value) {
        ((com.google.gson.JsonObject) element).add(property, value == null ? null : value.element);
    }
}
