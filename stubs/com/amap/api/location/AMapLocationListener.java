/*
 * Stand-in for AMap location's AMapLocationListener (com.amap.api.location); the AMap location SDK is
 * not served here. Told of each fix (or failure) of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
