/*
 * Part of the stand-in for the AMap search SDK (com.amap.api.services), which needs AMap's web
 * service, and that can't be had here. Not an AMap class: the places that PoiSearch and GeocodeSearch
 * answer from, read once from places.json beside this file (name, address, lat, lng, city, district,
 * adcode of each), the distances between points, and the main thread their callbacks come on.
 */
package com.amap.api.services;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    /** The search's answer codes: success (also when nothing matches) and a query that can't be asked. */
    public static final int SUCCESS = 1000;
    public static final int INVALID_PARAMETER = 1901;

    private static final double EARTH_RADIUS_METRES = 6371000;
    private static List<Place> places;

    private Places() {
    }

    public static final class Place {
        public final String name;
        public final String address;
        public final LatLonPoint point;
        public final String city;
        public final String district;
        public final String adcode;

        Place(JSONObject row) throws JSONException {
            name = row.getString("name");
            address = row.getString("address");
            point = new LatLonPoint(row.getDouble("lat"), row.getDouble("lng"));
            city = row.getString("city");
            district = row.getString("district");
            adcode = row.getString("adcode");
        }

        /** Whether the place lies in the city named (with or without 市), or the district or adcode given; "" is anywhere. */
        public boolean in(String area) {
            if (area == null || area.trim().isEmpty()) {
                return true;
            }
            String name = area.trim();
            return name.equals(city) || name.equals(strip(city)) || name.equals(district) || name.equals(adcode);
        }

        private static String strip(String city) {
            return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> read = new ArrayList<Place>();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray rows = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < rows.length(); i++) {
                    read.add(new Place(rows.getJSONObject(i)));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("com/amap/api/services/places.json can't be read", e);
            }
            places = Collections.unmodifiableList(read);
        }
        return places;
    }

    /** Great-circle distance in metres (haversine). */
    public static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }

    /** Runs the callback on the main thread, after the caller's call has returned, as an answer from the service would. */
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
