package com.networkbench.agent.impl.net;

import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Singleton holding a cache of entries that expire after 60 seconds, plus connection helpers.
 */
public class ConnectionHelper {


    private static final long EXPIRY_MILLIS = 60 * 1000;
    private static ConnectionHelper instance;
    /**
     * Shared by every caller; evictExpired assumes each entry's time is set, since a null time
     * fails when it is unboxed.
     */
    private static volatile HashMap<String, CacheEntry> cache = new HashMap<String, CacheEntry>();

    class CacheEntry {
        public String url;
        public int count;
        public Long time;
        public String label;
    }

    private synchronized void evictExpired() {
        Iterator<Map.Entry<String, CacheEntry>> entries = cache.entrySet().iterator();
        while (entries.hasNext()) {
            long key = entries.next().getValue().time.longValue();
            // Strictly greater than: an entry stamped 60,000 ms ago stays, and one stamped 60,001
            // ms ago is removed through the iterator.
            if (System.currentTimeMillis() - key > EXPIRY_MILLIS) {
                entries.remove();
            }
        }
    }


    private boolean isNull(String str) {
        if (str == null)
            return true;
        else
            return false;
    }

    public static synchronized ConnectionHelper getInstance() {
        if (instance == null) {
            instance = new ConnectionHelper();
        }
        return instance;
    }

    private String normalizeUrl(String url) {
        if (url != null) {
            return url.toLowerCase().replaceAll("https://", "").replaceAll("http://", "").replaceAll("www.", "");
        }
        return url;
    }

    public static boolean canInstantiatePlainSocket() {

        try {
            Class PlainSocketImpl = Class.forName("java.net.PlainSocketImpl");

            if (PlainSocketImpl != null) {
                Constructor construct = PlainSocketImpl.getDeclaredConstructor();

                if (construct != null) {
                    // Returns true only if the no-arg constructor runs without setAccessible; a
                    // missing class or an inaccessible or failing constructor lands in the catch
                    // and yields false.
                    construct.newInstance();
                    return true;
                }
            }

        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * get The 3 digits HTTP status code returned by a server. If get responseCode
     * occurs some error(readTimeoutException),then result is 0
     *
     * @return the result of 3 digits code or 0 if the HttpURLConnection is null,or HttpURLConnection occurs
     * some errors
     */
    public static final int getResponseCode2(URLConnection con) {
        final int DEFAULT_VALUE = 0;

        if (con == null) {
            return DEFAULT_VALUE;
        }

        if (con instanceof HttpURLConnection) {
            HttpURLConnection conn = (HttpURLConnection) con;
            try {
                return conn.getResponseCode();
            } catch (Exception e) {
                return DEFAULT_VALUE;
            }
        } else {
            if (con instanceof HttpsURLConnection) {
                HttpsURLConnection conn = (HttpsURLConnection) con;
                try {
                    return conn.getResponseCode();
                } catch (Exception e) {
                    return DEFAULT_VALUE;
                }
            } else {
                // Connections that are not HTTP, such as file URLs, have no status code and also
                // yield 0.
                return DEFAULT_VALUE;
            }
        }
    }
}
