/*
 * Stand-in for AMap's LocationSource (com.amap.api.maps); the AMap maps SDK is not served here.
 * Where the map's location layer gets its fixes from: the map activates it when the layer is turned on
 * (and again when the map resumes) and is told of each fix through the listener it hands over.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
