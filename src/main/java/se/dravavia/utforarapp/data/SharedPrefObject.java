package se.dravavia.utforarapp.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Base for the preference stores: one named SharedPreferences file, with null-safe writers.
 */
public abstract class SharedPrefObject {
    public final SharedPreferences mPreferences;

    public SharedPrefObject(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }

    public void edit(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void edit(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void edit(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Dates are stored as milliseconds, so getLong reads them back.
     */
    public void edit(String key, Date value) {
        mPreferences.edit().putLong(key, value.getTime()).apply();
    }

    public String getStringOrEmpty(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * A copy, so callers never change the stored set.
     */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(mPreferences.getStringSet(key, new HashSet<>()));
    }

    /**
     * A null value removes the key, so no stale value from an earlier session is left.
     */
    public void nullBoolean(SharedPreferences.Editor editor, String key, Boolean value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putBoolean(key, value);
        }
    }

    public void nullInt(SharedPreferences.Editor editor, String key, Integer value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
    }

    public void nullIntOrZero(SharedPreferences.Editor editor, String key, Integer value) {
        editor.putInt(key, value == null ? 0 : value);
    }

    public void nullString(SharedPreferences.Editor editor, String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }
}
