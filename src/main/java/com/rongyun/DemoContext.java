/*
 * Process-wide singleton, created eagerly when the class loads, that holds one location callback.
 * One screen stores the callback and another reads it back later, and setting a new callback
 * replaces the old one.
 */
package com.rongyun;

import io.rong.imkit.RongIM;

/**
 * Holds what the chat screens share, such as the callback waiting for a location to send.
 */
public class DemoContext {
    private static final DemoContext sInstance = new DemoContext();
    private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

    private DemoContext() {
    }

    public static DemoContext getInstance() {
        return sInstance;
    }

    public RongIM.LocationProvider.LocationCallback getLastLocationCallback() {
        return mLastLocationCallback;
    }

    public void setLastLocationCallback(RongIM.LocationProvider.LocationCallback callback) {
        this.mLastLocationCallback = callback;
    }
}
