/*
 * Stand-in for AMap search's GeocodeSearch (com.amap.api.services.geocoder); the AMap search SDK needs
 * AMap's web service, which can't be had here. Answers from the places of
 * com/amap/api/services/places.json instead. Reverse geocoding: the nearest place within the query's
 * radius gives its address and district; a point farther from every place but within 20 km of one gets
 * that place's city and district only; a point farther still has no address. Geocoding: the places
 * named so, then those whose name or address holds the name or that lie in the area it names, in the
 * city if one is given. The listener is told on the main thread with code 1000 (also when nothing
 * matches: no address, or an empty list), or 1901 when there is no point or name to look up. Nothing
 * reaches a host.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** AMap's own coordinates (GCJ-02), the only kind the places are in. */
    public static final String AMAP = "autonavi";

    private static final double AREA_REACH_METRES = 20000;

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored in this stub.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The lookup runs on the calling thread, which includes reading places.json on first use, and
     * only the callback is posted, whereas the SDK does its lookup off the calling thread.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener told = listener;
        final RegeocodeResult result = query == null || query.getPoint() == null ? null
                : new RegeocodeResult(addressAt(query));
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (told != null) {
                    told.onRegeocodeSearched(result, result == null ? Places.INVALID_PARAMETER : Places.SUCCESS);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener told = listener;
        final GeocodeResult result = query == null || query.getLocationName() == null
                || query.getLocationName().trim().isEmpty() ? null : new GeocodeResult(addressesOf(query));
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (told != null) {
                    told.onGeocodeSearched(result, result == null ? Places.INVALID_PARAMETER : Places.SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress addressAt(RegeocodeQuery query) {
        Places.Place nearest = null;
        double metres = Double.MAX_VALUE;
        for (Places.Place place : Places.all()) {
            double distance = Places.metres(query.getPoint(), place.point);
            if (distance < metres) {
                nearest = place;
                metres = distance;
            }
        }
        if (nearest == null || metres > Math.max(query.getRadius(), AREA_REACH_METRES)) {
            return null;
        }
        String address = metres <= query.getRadius() ? nearest.address : nearest.city + nearest.district;
        return new RegeocodeAddress(address, nearest.district);
    }

    private static List<GeocodeAddress> addressesOf(GeocodeQuery query) {
        String name = query.getLocationName().trim();
        List<GeocodeAddress> named = new ArrayList<GeocodeAddress>();
        List<GeocodeAddress> others = new ArrayList<GeocodeAddress>();
        for (Places.Place place : Places.all()) {
            if (!place.in(query.getCity())) {
                continue;
            }
            GeocodeAddress address = new GeocodeAddress(place.point, place.address);
            if (place.name.equals(name)) {
                named.add(address);
            } else if (place.name.contains(name) || place.address.contains(name) || place.in(name)) {
                others.add(address);
            }
        }
        named.addAll(others);
        return named;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
