/*
 * Stand-in for AMap search's RegeocodeQuery (com.amap.api.services.geocoder); the AMap search SDK needs
 * AMap's web service, which can't be had here. A point to find the address of, and the radius in
 * metres that a place must lie within to lend it its street address. The kind of coordinates is taken
 * as given: the places are all in AMap's own (GeocodeSearch.AMAP).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    LatLonPoint getPoint() {
        return point;
    }

    float getRadius() {
        return radius;
    }
}
