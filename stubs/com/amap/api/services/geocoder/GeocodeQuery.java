/*
 * Stand-in for AMap search's GeocodeQuery (com.amap.api.services.geocoder); the AMap search SDK needs
 * AMap's web service, which can't be had here. A name to find, and the city to look in: its name (with
 * or without 市), a district or an adcode, or "" for anywhere.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    String getLocationName() {
        return locationName;
    }

    String getCity() {
        return city;
    }
}
