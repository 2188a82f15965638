/*
 * Stand-in for AMap search's GeocodeResult (com.amap.api.services.geocoder); the AMap search SDK needs
 * AMap's web service, which can't be had here. The addresses GeocodeSearch found for a name, the best
 * first; empty when none matches.
 */
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
