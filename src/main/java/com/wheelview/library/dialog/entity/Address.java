/*
 * Holds six strings that are set once in the constructor and read through getters. It has no
 * setters, so an Address never changes after it is built.
 */
package com.wheelview.library.dialog.entity;

/**
 * A region chosen in a picker; "country" is the district or county. Parts not chosen are "".
 */
public class Address {
    private String provinceID;
    private String provinceName;
    private String cityID;
    private String cityName;
    private String countryID;
    private String countryName;

    /**
     * Arguments go province, city, district, each as ID then name. MyWheelDialog passes "" for an
     * unchosen level, so values it builds are never null.
     */
    public Address(String provinceID, String provinceName, String cityID, String cityName,
                   String countryID, String countryName) {
        this.provinceID = provinceID;
        this.provinceName = provinceName;
        this.cityID = cityID;
        this.cityName = cityName;
        this.countryID = countryID;
        this.countryName = countryName;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryID() {
        return countryID;
    }

    public String getCountryName() {
        return countryName;
    }
}
