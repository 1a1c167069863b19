// Stand-in for AndroidUtilCode's SPUtils: one SharedPreferences file per name.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences preferences;

    private SPUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String name) {
        // Builds a new wrapper on each call; AndroidUtilCode caches one instance per name.
        return new SPUtils(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    // Written asynchronously.
    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value, boolean commit) {
        save(preferences.edit().putBoolean(key, value), commit);
    }

    public void put(String key, long value, boolean commit) {
        save(preferences.edit().putLong(key, value), commit);
    }

    public void put(String key, String value, boolean commit) {
        save(preferences.edit().putString(key, value), commit);
    }

    public long getLong(String key) {
        // A missing key gives 0 here, while AndroidUtilCode's getLong(key) defaults to -1.
        return preferences.getLong(key, 0L);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
