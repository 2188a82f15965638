/*
 * Stand-in for AMap search's PoiResult (com.amap.api.services.poisearch); the AMap search SDK needs
 * AMap's web service, which can't be had here. One page of the places PoiSearch found, with the query
 * it answers (the same object, so a screen can tell the answer to its latest search).
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
