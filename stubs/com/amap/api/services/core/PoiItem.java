/*
 * Stand-in for AMap search's PoiItem (com.amap.api.services.core); the AMap search SDK needs AMap's web
 * service, which can't be had here (see com/amap/api/services/Places). A place PoiSearch found: its
 * name (title), its address (snippet) and where it is.
 */
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;

    public PoiItem(LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
