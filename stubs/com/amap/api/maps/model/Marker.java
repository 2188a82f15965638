/*
 * Stand-in for AMap's Marker (com.amap.api.maps.model); the AMap maps SDK is not served here.
 * A marker the map keeps in memory (nothing is drawn): its place, title, icon, z-index, the object the
 * app attaches to it, and whether its info window is the one shown.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private final LatLng position;
    private final String title;
    private final boolean draggable;
    private final float zIndex;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private Object object;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker, which passes the map's own marker list. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        this.position = options.position;
        this.title = options.title;
        this.draggable = options.draggable;
        this.zIndex = options.zIndex;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public float getZIndex() {
        return zIndex;
    }

    /** Only one info window is shown at a time. */
    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void remove() {
        mapMarkers.remove(this);
        infoWindowShown = false;
    }
}
