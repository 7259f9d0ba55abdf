/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv), written from this app's calls. MMKV's native
 * memory-mapped store does not load on the JVM; this one keeps each store in the app's
 * SharedPreferences file "mmkv_<id>" (apart from the app's own SharedPreferences, so
 * importFromSharedPreferences copies as it does with the real store). Doubles are kept as the
 * long bits of the value. A value read with a type other than the one it was written with gives
 * the default instead of failing.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static final String FILE_PREFIX = "mmkv_";
    private static Context context;

    private final String mmapID;
    private final SharedPreferences preferences;

    private MMKV(String mmapID, SharedPreferences preferences) {
        this.mmapID = mmapID;
        this.preferences = preferences;
    }

    /** Must run before mmkvWithID; returns the store's root directory. */
    public static synchronized String initialize(Context context) {
        Context application = context.getApplicationContext();
        MMKV.context = application != null ? application : context;
        return new File(MMKV.context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /** The mode does not change how SharedPreferences are kept in this stand-in. */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID, context.getSharedPreferences(FILE_PREFIX + mmapID, Context.MODE_PRIVATE));
    }

    public String mmapID() {
        return mmapID;
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return preferences.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return preferences.edit().putStringSet(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Long ? Double.longBitsToDouble((Long) value) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Copies every entry of the given SharedPreferences into this store; returns how many. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences source) {
        Map<String, ?> entries = source.getAll();
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        editor.commit();
        return entries.size();
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).commit();
    }

    public void clearAll() {
        preferences.edit().clear().commit();
    }
}
