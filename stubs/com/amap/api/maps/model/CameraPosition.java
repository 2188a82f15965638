/*
 * Stand-in for AMap's CameraPosition (com.amap.api.maps.model); the AMap maps SDK is not served here.
 * Where the map looks: the centre point and the zoom level.
 */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
