/*
 * Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch); the AMap search SDK needs
 * AMap's web service, which can't be had here. Searches the places of com/amap/api/services/places.json
 * instead: those whose name or address holds the keyword, in the city if one is given (its name, with
 * or without 市, a district or an adcode), within the bound if one is set (nearest first when it asks
 * for that, else in the file's order), one page of them. The listener is told on the main thread with
 * code 1000 and the places, an empty list when none matches, or with 1901 and no result when the query
 * has no keyword (the type is not used: the places have none). Nothing reaches a host.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs on the calling thread, which includes reading places.json on first use, and
     * only the answer is posted, whereas the SDK searches off the calling thread.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener told = listener;
        final PoiResult result = search(query, bound);
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (told != null) {
                    told.onPoiSearched(result, result == null ? Places.INVALID_PARAMETER : Places.SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query query, final SearchBound bound) {
        if (query == null || query.keyword == null || query.keyword.trim().isEmpty()) {
            return null;
        }
        String keyword = query.keyword.trim();
        List<Places.Place> found = new ArrayList<Places.Place>();
        for (Places.Place place : Places.all()) {
            if ((place.name.contains(keyword) || place.address.contains(keyword)) && place.in(query.city)
                    && (bound == null || Places.metres(bound.center, place.point) <= bound.radiusInMeters)) {
                found.add(place);
            }
        }
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.metres(bound.center, a.point), Places.metres(bound.center, b.point));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int first = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = first; i < found.size() && page.size() < query.pageSize; i++) {
            page.add(new PoiItem(found.get(i).point, found.get(i).name, found.get(i).address));
        }
        return new PoiResult(query, page);
    }

    /** What to look for: a keyword, a type and a city ("" for anywhere); pages count from 1 (0 is the first too). */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(pageSize, 1);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around the centre, its radius in metres; isDistanceSort puts the nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
