/*
 * Stand-in for AMap location's AMapLocationClientOption (com.amap.api.location); the AMap location SDK
 * is not served here. How an AMapLocationClient locates: its mode, the interval between fixes, and
 * whether it gives one fix only (setOnceLocationLatest).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * The mode and the Wi-Fi scan setting are only kept, and nothing here reads them; the real SDK
     * chooses its positioning sources by them.
     */
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean onceLocationLatest;
    boolean wifiActiveScan = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving,
        Hight_Accuracy
    }
}
