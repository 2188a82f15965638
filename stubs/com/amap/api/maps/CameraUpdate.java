/*
 * Stand-in for AMap's CameraUpdate (com.amap.api.maps); the AMap maps SDK is not served here.
 * A change of the camera: a new centre, a new zoom level, or both (a null target or a NaN zoom keeps
 * the current one).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
