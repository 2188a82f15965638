/*
 * Stand-in for the JsonPrimitive of the Gson copy that the Tingyun agent bundles
 * (com.networkbench.com.google.gson), which no registry here serves: hands on to Gson 2.8.9's
 * JsonPrimitive (a null value throws, as there).
 */
package com.networkbench.com.google.gson;

public final class JsonPrimitive extends JsonElement {

    public JsonPrimitive(Number number) {
        super(new com.google.gson.JsonPrimitive(number));
    }

    public JsonPrimitive(String string) {
        super(new com.google.gson.JsonPrimitive(string));
    }
}
