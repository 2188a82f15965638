/*
 * Stand-in for AMap search's RegeocodeResult (com.amap.api.services.geocoder); the AMap search SDK needs
 * AMap's web service, which can't be had here. The address GeocodeSearch found for a point, or null
 * when no place is near it.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
