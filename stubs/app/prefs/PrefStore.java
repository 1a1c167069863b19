// Stand-in for the renamed AndroidUtilCode SPUtils: one SharedPreferences file per name.
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class PrefStore {
    private final SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefStore instance() {
        return getInstance("spUtils");
    }

    public static PrefStore getInstance(String name) {
        return new PrefStore(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    // The value comes first, the key second; written asynchronously.
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        save(preferences.edit().putBoolean(key, value), commit);
    }

    public void putLong(String key, long value, boolean commit) {
        save(preferences.edit().putLong(key, value), commit);
    }

    public void putString(String key, String value, boolean commit) {
        save(preferences.edit().putString(key, value), commit);
    }

    public long getLong(String key) {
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
