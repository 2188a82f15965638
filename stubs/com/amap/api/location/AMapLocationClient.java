/*
 * Stand-in for AMap location's AMapLocationClient (com.amap.api.location); the AMap location SDK is not
 * served here, and this machine has no positioning. The location comes from the system property
 *
 *     amap.location=latitude,longitude[,city[,district[,adCode[,address]]]]
 *
 * e.g. -Damap.location=30.27415,120.15515,杭州市,西湖区,330106,浙江省杭州市西湖区文三路 (the address is
 * last and may hold commas). Without it every answer is a failure with error code 13 (no positioning
 * available); a value that does not parse gives error code 1. The property is read at each fix.
 * startLocation answers on the main thread, then every interval until stopLocation, or just once when
 * the option asks for setOnceLocationLatest.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String LOCATION_PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocationLatest) {
                started = false;
            }
            AMapLocation location = currentLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    /**
     * The context is ignored here; the real client uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return AMapLocation.failure(13, "定位失败，没有可用的定位来源（未设置 " + LOCATION_PROPERTY + "）");
        }
        String[] parts = setting.split(",", 6);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            return AMapLocation.fix(latitude, longitude, part(parts, 2), part(parts, 3), part(parts, 4),
                    part(parts, 5));
        } catch (RuntimeException e) {
            return AMapLocation.failure(1, "定位参数错误：" + LOCATION_PROPERTY + "=" + setting);
        }
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
