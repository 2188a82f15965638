/*
 * MyWheelDialog builds and fills the district wheel only under ALL.
 */
package com.wheelview.library.dialog;

/**
 * How deep a region picker goes: ALL to the district, PROVINCE_CITY to the city.
 */
public enum LoadStyle {
    ALL,
    PROVINCE_CITY
}
