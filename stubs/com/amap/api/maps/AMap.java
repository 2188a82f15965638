/*
 * Stand-in for AMap's AMap (com.amap.api.maps); the AMap maps SDK is not served here. The map of a
 * MapView, kept in memory only (no tiles or markers are drawn, and it takes no touches): its camera,
 * its markers and its location layer. Each camera move tells the camera listener at once
 * (onCameraChange) and, when the moves of the moment are done, once from the main thread
 * (onCameraChangeFinish), as the real map does when it settles; an animated move makes that move
 * when its short animation is over. The camera starts over Beijing at zoom 10.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final double EARTH_RADIUS_METRES = 6378137;
    private static final int TILE_SIZE = 256;
    private static final long ANIMATION_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    /** Kept for the app, but the stand-in map takes no touches, so it is never asked. */
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The fix is only stored here; the real map draws it as the user's location,
                    // styled by the MyLocationStyle that was set.
                    myLocation = location;
                }
            };

    private final Runnable cameraChangeFinish = new Runnable() {
        @Override
        public void run() {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    /** Turning the location layer on activates the location source; turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            myLocationEnabled = true;
            if (locationSource != null) {
                locationSource.activate(locationListener);
            }
        } else if (myLocationEnabled) {
            myLocationEnabled = false;
            myLocation = null;
            if (locationSource != null) {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(target, zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        handler.removeCallbacks(cameraChangeFinish);
        handler.post(cameraChangeFinish);
    }

    /** The camera gets there, as moveCamera takes it, once the animation's time is over. */
    public void animateCamera(CameraUpdate update) {
        handler.postDelayed(() -> moveCamera(update), ANIMATION_MS);
    }

    /** Metres per screen pixel at the camera's centre and zoom (256-pixel Web Mercator tiles). */
    public float getScalePerPixel() {
        double worldPixels = TILE_SIZE * Math.pow(2, camera.zoom);
        return (float) (2 * Math.PI * EARTH_RADIUS_METRES * Math.cos(Math.toRadians(camera.target.latitude)) / worldPixels);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** A resumed map activates its location source again while the location layer is on. */
    void onResume() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(locationListener);
        }
    }

    void onDestroy() {
        handler.removeCallbacks(cameraChangeFinish);
        cameraChangeListener = null;
        markerClickListener = null;
        markers.clear();
    }

    void saveState(Bundle outState) {
        outState.putDouble("amap_camera_lat", camera.target.latitude);
        outState.putDouble("amap_camera_lng", camera.target.longitude);
        outState.putFloat("amap_camera_zoom", camera.zoom);
    }

    void restoreState(Bundle savedState) {
        if (savedState.containsKey("amap_camera_lat")) {
            camera = new CameraPosition(new LatLng(savedState.getDouble("amap_camera_lat"),
                    savedState.getDouble("amap_camera_lng")), savedState.getFloat("amap_camera_zoom"));
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
