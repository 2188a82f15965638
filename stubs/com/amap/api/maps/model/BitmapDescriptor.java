/*
 * Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model); the AMap maps SDK is not served here.
 * The image of a marker or of the location dot, kept as what it was made from (a resource, a view, or
 * nothing for the default pin); the stand-in map draws no images.
 */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
