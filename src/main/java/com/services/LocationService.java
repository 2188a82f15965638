/*
 * Bound service that starts continuous high-accuracy AMap location updates as soon as it is
 * created and stops and frees the client when it is destroyed. Clients bind, call getService on
 * the returned LocationBinder and register one listener. Each good fix is then split into address
 * parts and passed on. Fixes that arrive before a listener is set, or that carry an error, are
 * dropped.
 */
package com.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * A bound service that locates the device with AMap and hands each fix to its listener.
 */
public class LocationService extends Service implements AMapLocationListener {
    private final LocationBinder mBinder = new LocationBinder();
    private AMapLocationClient mLocationClient;
    private OnGetLocationListener mListener;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval between fixes in milliseconds, so about one fix every two seconds while the
        // service lives.
        option.setInterval(2000);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnGetLocationListener(OnGetLocationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 means a usable fix, and with no listener there is nobody to tell.
        if (location == null || location.getErrorCode() != 0 || mListener == null) {
            return;
        }
        String address = location.getAddress();
        String district = location.getDistrict();
        // The street part is what the address holds after the district, e.g. "文三路" for
        // "浙江省杭州市西湖区文三路".
        int at = district.isEmpty() ? -1 : address.indexOf(district);
        // When the district is empty or not found in the address, the street is empty rather than
        // the whole address, and the text before the district is always cut off.
        String street = at >= 0 ? address.substring(at + district.length()) : "";
        // Coordinates go out as decimal strings from String.valueOf, and the city fills both the
        // city and the locality arguments.
        mListener.onGetLocation(address, location.getCity(), String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()), district, location.getCity(), street);
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            // Updates are stopped before the client is destroyed so no callback arrives into a
            // freed client.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Binder handed to every binding client; getService returns this same service object, which
     * works only for clients in the same process.
     */
    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    /**
     * One fix: the full address, city, latitude, longitude, district, the place name to show (the
     * city) and the street.
     */
    public interface OnGetLocationListener {
        void onGetLocation(String address, String city, String latitude, String longitude,
                           String district, String locality, String street);
    }
}
