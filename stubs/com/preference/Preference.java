// Stand-in for the PowerPreference library (not served by any registry): one preference file, its
// values read and written through SharedPreferences.
package com.preference;

import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file; each put or set saves through apply() and returns this, and
 * one-argument getters default to an empty string or 0.
 */
public class Preference {

    private final SharedPreferences prefs;

    Preference(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public Preference putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public Preference setString(String key, String value) {
        return putString(key, value);
    }

    public Preference setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public Preference putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public Preference setInt(String key, int value) {
        return putInt(key, value);
    }

    public Preference clear() {
        prefs.edit().clear().apply();
        return this;
    }
}
