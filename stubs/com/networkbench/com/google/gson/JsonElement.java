/*
 * Stand-in for the JsonElement of the Gson copy that the Tingyun agent bundles
 * (com.networkbench.com.google.gson), which no registry here serves: wraps an element of Gson 2.8.9 and
 * writes it the same way.
 */
package com.networkbench.com.google.gson;

public abstract class JsonElement {
    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
