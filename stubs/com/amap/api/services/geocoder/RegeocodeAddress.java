/*
 * Stand-in for AMap search's RegeocodeAddress (com.amap.api.services.geocoder); the AMap search SDK
 * needs AMap's web service, which can't be had here. The address of a point, written out, and its
 * district.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String district;

    RegeocodeAddress(String formatAddress, String district) {
        this.formatAddress = formatAddress;
        this.district = district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }
}
