/*
 * Wraps the single private preferences file named dddc: getters fall back to "" or 0 unless the
 * caller gives a default, and each setter writes one key with apply.
 */
package com.common;

import android.content.Context;

import com.MyApplication;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper holding the app's stored settings; a missing key reads as "" or 0.
 */
public class LSharePreference {
    private static final String NAME = "dddc";
    private SharedPreferences mPreferences;

    private LSharePreference(Context context) {
        // The application context keeps the wrapper from holding on to an Activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The platform keeps one SharedPreferences per name and process, so a wrapper per call reads
     * and writes the same store; a fragment not yet attached (no context) reaches it through the app.
     */
    public static LSharePreference getInstance(Context context) {
        return new LSharePreference(context != null ? context : MyApplication.getInstance());
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply writes to disk in the background; the in-memory value changes at once, so a read
        // right after sees it.
        mPreferences.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }
}
