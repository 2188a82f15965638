/*
 * Stand-in for the JsonArray of the Gson copy that the Tingyun agent bundles
 * (com.networkbench.com.google.gson), which no registry here serves: hands on to Gson 2.8.9's JsonArray.
 */
package com.networkbench.com.google.gson;

public final class JsonArray extends JsonElement {

    public JsonArray() {
        super(new com.google.gson.JsonArray());
    }

    /** A null element is added as JSON null. */
    public void add(JsonElement value) {
        ((com.google.gson.JsonArray) element).add(value == null ? null : value.element);
    }
}
