/*
 * Stand-in for AMap location's AMapLocation (com.amap.api.location); the AMap location SDK is not
 * served here. One answer of AMapLocationClient: a fix with its city, district, area code and address
 * (error code 0), or a failure with a non-zero error code and why.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String district = "";
    private String adCode = "";
    private String address = "";

    AMapLocation(String provider) {
        super(provider);
    }

    static AMapLocation failure(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        return location;
    }

    static AMapLocation fix(double latitude, double longitude, String city, String district, String adCode,
                            String address) {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.city = city;
        location.district = district;
        location.adCode = adCode;
        location.address = address;
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
